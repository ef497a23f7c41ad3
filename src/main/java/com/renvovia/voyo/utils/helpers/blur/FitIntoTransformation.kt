/*
 * Center-crops every image to a size fixed at construction and ignores the size Glide asks for.
 * The fixed width and height go into the disk cache key, equals and hashCode, so instances with
 * different sizes count as different transformations and cache separately.
 */
package com.renvovia.voyo.utils.helpers.blur

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Scales the image to exactly width x height px, whatever the target's size, cropping the centre
 * when the proportions differ.
 */
class FitIntoTransformation(private val width: Int, private val height: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight are not used. A zero or negative size is raised to 1 px before
        // centerCrop.
        return TransformationUtils.centerCrop(pool, toTransform, width.coerceAtLeast(1), height.coerceAtLeast(1))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both sizes follow the ID, so a 200x300 key differs from a 300x200 key.
        messageDigest.update("$ID$width$height".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean {
        return other is FitIntoTransformation && other.width == width && other.height == height
    }

    override fun hashCode(): Int {
        // For example, 200x300 gives ID.hashCode() + 200300.
        return ID.hashCode() + width * 1000 + height
    }

    companion object {
        private const val ID = "com.renvovia.voyo.utils.helpers.blur.FitIntoTransformation"
    }
}
