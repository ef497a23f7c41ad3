package com.renvovia.voyo.utils.helpers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the picture at url with Glide and puts the bitmap into imageBitmap once it arrives; the
 * state stays as it is while loading or when the load fails, and goes back to null when Glide
 * releases the bitmap it holds. signature keys Glide's cache, so a
 * new signature loads the picture again. The load is cancelled when the caller leaves the
 * composition.
 */
@Composable
fun loadPicture(url: String, imageBitmap: MutableState<Bitmap?>, signature: Key) {
    // The application context keeps Glide usable when the activity is already gone on dispose.
    val context = LocalContext.current.applicationContext
    DisposableEffect(url, signature) {
        val target = object : CustomTarget<Bitmap>() {
            private var shown: Bitmap? = null

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                shown = resource
                imageBitmap.value = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (shown != null && imageBitmap.value === shown) imageBitmap.value = null
                shown = null
            }
        }
        Glide.with(context).asBitmap().load(url).signature(signature).into(target)
        onDispose {
            Glide.with(context).clear(target)
        }
    }
}
