/*
 * Turns touches into a double-tap mode driven by a PlayerDoubleTapListener. onTouchEvent feeds
 * each event to a GestureDetectorCompat whose listener holds the mode flag and a main-looper
 * timer. The first double tap sets the flag, arms the timer and calls onDoubleTapStarted, and
 * later taps report onDoubleTapProgressDown and onDoubleTapProgressUp. The timer ends the mode
 * unless keepInDoubleTapMode re-arms it, so the listener must call that for each tap it wants to
 * lengthen the mode.
 */
package com.renvovia.voyo.views.rewind.yt

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.media3.ui.PlayerView
import com.renvovia.voyo.utils.listeners.PlayerDoubleTapListener

/**
 * A PlayerView that recognises double taps. The first double tap starts the double-tap mode and
 * hands it to the controller (the YouTubeOverlay); every further tap within doubleTapDelay
 * continues it, and the mode ends doubleTapDelay after the last tap. A single tap outside the mode
 * toggles the player controls as usual.
 */
open class DoubleTapPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    private val gestureListener = DoubleTapGestureListener(this)
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)

    /**
     * Every set is passed on to the gesture listener, and that is the object the tap callbacks are
     * sent to.
     */
    private var controller: PlayerDoubleTapListener? = null
        set(value) {
            gestureListener.controls = value
            field = value
        }

    /** With double taps off, touches go straight to the PlayerView. */
    var isDoubleTapEnabled = true

    /** Milliseconds the double-tap mode lasts after the last tap. */
    var doubleTapDelay: Long
        get() = gestureListener.doubleTapDelay
        set(value) {
            gestureListener.doubleTapDelay = value
        }

    fun controller(controller: PlayerDoubleTapListener) = apply { this.controller = controller }

    fun isInDoubleTapMode(): Boolean = gestureListener.isDoubleTapping

    fun keepInDoubleTapMode() {
        gestureListener.keepInDoubleTapMode()
    }

    fun cancelInDoubleTapMode() {
        gestureListener.cancelInDoubleTapMode()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While double taps are on, every event is consumed, so PlayerView's own touch handling
        // never runs. A plain tap reaches the view only through performClick.
        if (isDoubleTapEnabled) {
            gestureDetector.onTouchEvent(ev)
            return true
        }
        return super.onTouchEvent(ev)
    }

    private class DoubleTapGestureListener(private val rootView: View) : GestureDetector.SimpleOnGestureListener() {

        private val handler = Handler(Looper.getMainLooper())
        private val runnable = Runnable {
            isDoubleTapping = false
            controls?.onDoubleTapFinished()
        }

        var controls: PlayerDoubleTapListener? = null
        var isDoubleTapping = false
        var doubleTapDelay: Long = 650

        /**
         * Removing the pending end before posting keeps a single countdown: with the 650 ms
         * default, taps at 0 and 400 ms end the mode at 1050 ms, not at 650 ms.
         */
        fun keepInDoubleTapMode() {
            isDoubleTapping = true
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, doubleTapDelay)
        }

        fun cancelInDoubleTapMode() {
            handler.removeCallbacks(runnable)
            isDoubleTapping = false
            controls?.onDoubleTapFinished()
        }

        override fun onDown(e: MotionEvent): Boolean {
            if (isDoubleTapping) {
                controls?.onDoubleTapProgressDown(e.x, e.y)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (isDoubleTapping) {
                controls?.onDoubleTapProgressUp(e.x, e.y)
                return true
            }
            return super.onSingleTapUp(e)
        }

        /**
         * Fires only once no second tap has followed; inside the mode it is swallowed, so no click
         * happens.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isDoubleTapping) return true
            return rootView.performClick()
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!isDoubleTapping) {
                isDoubleTapping = true
                keepInDoubleTapMode()
                controls?.onDoubleTapStarted(e.x, e.y)
            }
            return true
        }

        /**
         * Sees the second tap's own events. Its ACTION_UP is what reports the first double tap as
         * a tap in progress, because onDoubleTap fires on the second down and has just set
         * isDoubleTapping.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_UP && isDoubleTapping) {
                controls?.onDoubleTapProgressUp(e.x, e.y)
                return true
            }
            return super.onDoubleTapEvent(e)
        }
    }
}
