package com.renvovia.voyo.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Pans a drawable endlessly from right to left, repeated side by side and scaled to the view's
 * height (the moving picture behind the lucky button).
 */
class ScrollingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var scrollDrawable: Drawable? = null
    private var offset = 0f
    /** One dp per frame. */
    private val speed = resources.displayMetrics.density

    /** Starts panning the drawable; it replaces the view's still background. */
    fun initScroll(drawable: Drawable) {
        scrollDrawable = drawable
        background = null
        offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = scrollDrawable ?: return
        if (width == 0 || height == 0) return

        val tileWidth = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
            drawable.intrinsicWidth * height / drawable.intrinsicHeight else width
        if (tileWidth <= 0) return

        var left = -offset.toInt()
        while (left < width) {
            drawable.setBounds(left, 0, left + tileWidth, height)
            drawable.draw(canvas)
            left += tileWidth
        }
        offset = (offset + speed) % tileWidth
        if (isShown) postInvalidateOnAnimation()
    }
}
