package com.renvovia.voyo.utils.helpers.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Blurs the image. It is first shrunk by sampling, then blurred with the given radius (in pixels
 * of the shrunk image); the result stays shrunk, so a later transformation scales it to its size.
 */
class BlurTransformation(private val radius: Int = 25, private val sampling: Int = 5) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Three box blurs in a row come close to a Gaussian blur.
        val boxRadius = (radius / 3).coerceAtLeast(1)
        repeat(3) {
            boxBlurHorizontal(pixels, width, height, boxRadius)
            boxBlurVertical(pixels, width, height, boxRadius)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun boxBlurHorizontal(pixels: IntArray, width: Int, height: Int, r: Int) {
        val row = IntArray(width)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                row[x] = average(pixels, offset, 1, width, x, r)
            }
            System.arraycopy(row, 0, pixels, offset, width)
        }
    }

    private fun boxBlurVertical(pixels: IntArray, width: Int, height: Int, r: Int) {
        val column = IntArray(height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                column[y] = average(pixels, x, width, height, y, r)
            }
            for (y in 0 until height) pixels[x + y * width] = column[y]
        }
    }

    /**
     * Average colour of the 2r+1 pixels around index i of a line of length count, which starts at
     * start and advances by step; pixels beyond the line's ends repeat the end pixel.
     */
    private fun average(pixels: IntArray, start: Int, step: Int, count: Int, i: Int, r: Int): Int {
        var a = 0
        var red = 0
        var green = 0
        var blue = 0
        for (k in -r..r) {
            val p = pixels[start + (i + k).coerceIn(0, count - 1) * step]
            a += p ushr 24
            red += (p shr 16) and 0xFF
            green += (p shr 8) and 0xFF
            blue += p and 0xFF
        }
        val n = 2 * r + 1
        return ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.radius == radius && other.sampling == sampling
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    companion object {
        private const val ID = "com.renvovia.voyo.utils.helpers.blur.BlurTransformation"
    }
}
