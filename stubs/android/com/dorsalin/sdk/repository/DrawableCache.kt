/*
 * Stand-in for the Dorsalin engagement SDK's image cache interface (com.dorsalin.sdk.repository),
 * which no public registry serves: the members its repository/DrawableCacheImpl.kt implements.
 */
package com.dorsalin.sdk.repository

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

internal interface DrawableCache {
    fun showImage(url: String?, target: ImageView, onImageNotLoaded: ((ImageView) -> Unit)? = null)
    fun getDrawable(url: String?): Drawable?
    fun getDrawable(@DrawableRes resource: Int): Drawable?
    fun clear()
    fun getFile(url: String): File?
    fun has(url: String): Boolean
    fun preload(urls: List<String>, callback: ((Boolean) -> Unit)? = null)
}
