package com.renvovia.voyo.utils.helpers.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.Target
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Crops the top away: the image is scaled to the target's width and only its bottom part, as tall
 * as the target, is kept. The target is a strip at the bottom of the poster, so the strip shows
 * the part of the picture that lies behind it.
 */
class CropTopTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = if (outWidth == Target.SIZE_ORIGINAL) toTransform.width else outWidth
        val height = if (outHeight == Target.SIZE_ORIGINAL) toTransform.height else outHeight

        val scale = width.toFloat() / toTransform.width
        // Height of the kept part in the source's pixels, at most the whole image.
        val sourceHeight = (height / scale).toInt().coerceIn(1, toTransform.height)
        val resultHeight = (sourceHeight * scale).toInt().coerceAtLeast(1)

        val bitmap = pool.get(width, resultHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val source = Rect(0, toTransform.height - sourceHeight, toTransform.width, toTransform.height)
        val destination = Rect(0, 0, width, resultHeight)
        Canvas(bitmap).drawBitmap(toTransform, source, destination, Paint(Paint.FILTER_BITMAP_FLAG))
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean {
        return other is CropTopTransformation
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    companion object {
        private const val ID = "com.renvovia.voyo.utils.helpers.blur.CropTopTransformation"
    }
}
