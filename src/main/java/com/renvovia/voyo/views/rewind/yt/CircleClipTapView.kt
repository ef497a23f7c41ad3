package com.renvovia.voyo.views.rewind.yt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Draws the tap feedback of a double-tap seek: the left or right side of the view, bounded by an
 * arc, in a background colour, and a circle growing from the tap point clipped to it.
 */
class CircleClipTapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = 0x30FFFFFF
    }
    private val circlePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = 0x18FFFFFF
    }

    private var widthPx = 0
    private var heightPx = 0

    private val shapePath = Path()
    private var isLeft = true

    private var cX = 0f
    private var cY = 0f
    private var currentRadius = 0f
    private var minRadius = 0
    private var maxRadius = 0

    private var forceReset = false

    /** Runs when the circle has grown to its full size. */
    var performAtEnd: () -> Unit = {}

    /** Depth of the arc, in pixels. */
    var arcSize: Float = 80f
        set(value) {
            field = value
            updatePathShape()
        }

    var circleColor: Int
        get() = circlePaint.color
        set(value) {
            circlePaint.color = value
        }

    var circleBackgroundColor: Int
        get() = backgroundPaint.color
        set(value) {
            backgroundPaint.color = value
        }

    private val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 650
        addUpdateListener {
            currentRadius = minRadius + (maxRadius - minRadius) * (it.animatedValue as Float)
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!forceReset) performAtEnd()
            }
        })
    }

    var animationDuration: Long
        get() = valueAnimator.duration
        set(value) {
            valueAnimator.duration = value
        }

    init {
        val density = context.resources.displayMetrics.density
        minRadius = (30f * density).toInt()
        maxRadius = (400f * density).toInt()
    }

    /** Moves the circle's centre to the tap; the side (left or right half) follows from x. */
    fun updatePosition(x: Float, y: Float) {
        cX = x
        cY = y
        val newIsLeft = x <= widthPx / 2
        if (isLeft != newIsLeft) {
            isLeft = newIsLeft
            updatePathShape()
        }
    }

    /** Stops the running animation, runs body, and starts the circle again from its smallest size. */
    fun resetAnimation(body: () -> Unit) {
        forceReset = true
        valueAnimator.end()
        body()
        forceReset = false
        valueAnimator.start()
    }

    private fun updatePathShape() {
        val halfWidth = widthPx * 0.5f
        shapePath.reset()
        val w = if (isLeft) 0f else widthPx.toFloat()
        val f = if (isLeft) 1 else -1
        shapePath.moveTo(w, 0f)
        shapePath.lineTo(f * (halfWidth - arcSize) + w, 0f)
        shapePath.quadTo(f * (halfWidth + arcSize) + w, heightPx.toFloat() / 2, f * (halfWidth - arcSize) + w, heightPx.toFloat())
        shapePath.lineTo(w, heightPx.toFloat())
        shapePath.close()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthPx = w
        heightPx = h
        updatePathShape()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipPath(shapePath)
        canvas.drawPath(shapePath, backgroundPaint)
        canvas.drawCircle(cX, cY, currentRadius, circlePaint)
    }
}
