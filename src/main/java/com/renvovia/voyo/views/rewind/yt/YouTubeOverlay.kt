/*
 * Acts as the PlayerDoubleTapListener of a DoubleTapPlayerView and turns each tap reported in
 * double-tap mode into a seek on the Player, with feedback from a CircleClipTapView and a
 * SecondsView. onDoubleTapProgressUp picks the side by comparing x with 35 % and 65 % of the
 * player view's width, restarts the circle and adds seekSeconds to the label. seekToPosition
 * clamps to the ends of the video and extends the mode through keepInDoubleTapMode only for seeks
 * inside them. When the circle finishes without a further tap, the seconds are hidden and reset.
 * playerView and player must be set before any tap has an effect.
 */
package com.renvovia.voyo.views.rewind.yt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.common.C
import androidx.media3.common.Player
import com.renvovia.voyo.databinding.YtOverlayLayoutBinding
import com.renvovia.voyo.utils.listeners.PlayerDoubleTapListener
import com.renvovia.voyo.utils.listeners.SeekListener

/**
 * The double-tap seek overlay over a DoubleTapPlayerView: a double tap in the left 35 % of the
 * player seeks back, in the right 35 % forward, seekSeconds each, and so does every further tap
 * while the double-tap mode lasts; a growing circle and the skipped seconds show on that side.
 * Taps in the middle do nothing.
 */
class YouTubeOverlay(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), PlayerDoubleTapListener {

    private val binding = YtOverlayLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var playerView: DoubleTapPlayerView? = null
    private var player: Player? = null
    private var seekListener: SeekListener? = null
    private var performListener: PerformListener? = null

    /** Seconds skipped by one tap. */
    var seekSeconds: Int = 10
        private set

    init {
        // Runs only when the circle ends uninterrupted, about animationDuration after the last
        // tap, because each tap restarts the circle through resetAnimation.
        binding.circleClipTapView.performAtEnd = {
            performListener?.onAnimationEnd()
            binding.secondsView.visibility = View.INVISIBLE
            binding.secondsView.seconds = 0
            binding.secondsView.stop()
        }
    }

    fun playerView(playerView: DoubleTapPlayerView) = apply { this.playerView = playerView }

    fun player(player: Player) = apply { this.player = player }

    fun seekListener(listener: SeekListener) = apply { seekListener = listener }

    fun performListener(listener: PerformListener) = apply { performListener = listener }

    fun seekSeconds(seconds: Int) = apply { seekSeconds = seconds }

    fun animationDuration(duration: Long) = apply { binding.circleClipTapView.animationDuration = duration }

    fun arcSize(arcSize: Float) = apply { binding.circleClipTapView.arcSize = arcSize }

    fun tapCircleColorInt(@ColorInt color: Int) = apply { binding.circleClipTapView.circleColor = color }

    fun circleBackgroundColorInt(@ColorInt color: Int) = apply { binding.circleClipTapView.circleBackgroundColor = color }

    fun iconAnimationDuration(duration: Long) = apply { binding.secondsView.cycleDuration = duration }

    fun icon(@DrawableRes resId: Int) = apply { binding.secondsView.icon = resId }

    fun textAppearance(resId: Int) = apply { binding.secondsView.textView.setTextAppearance(resId) }

    override fun onDoubleTapProgressUp(x: Float, y: Float) {
        val player = player ?: return
        val width = playerView?.width ?: return
        val current = player.currentPosition
        // Taps that cannot move the position are ignored and get no feedback: a backward tap
        // within the first 500 ms, or a forward tap once a known end is reached. For example, at
        // 300 ms a tap at x 100 on a view 1000 wide (below 350) returns here.
        if (current < 500 && x < width * 0.35) return
        val duration = player.duration
        if (duration != C.TIME_UNSET && current >= duration && x > width * 0.65) return

        // This is the overlay's own visibility. While the overlay is not visible, only a side tap
        // gets through, which starts the seconds' loop and tells the PerformListener.
        if (visibility != View.VISIBLE) {
            if (x < width * 0.35 || x > width * 0.65) {
                performListener?.onAnimationStart()
                binding.secondsView.visibility = View.VISIBLE
                binding.secondsView.start()
            } else {
                return
            }
        }

        // Changing side moves and turns the label and sets it to zero, so it counts one side only.
        // With 10 s per tap, two right taps show 20 s, and a following left tap shows 10 s.
        if (x < width * 0.35) {
            if (binding.secondsView.isForward) {
                changeConstraints(false)
                binding.secondsView.isForward = false
                binding.secondsView.seconds = 0
            }
            binding.circleClipTapView.resetAnimation { binding.circleClipTapView.updatePosition(x, y) }
            binding.secondsView.seconds += seekSeconds
            // Positions are in milliseconds: at 25 000 ms with 10 s per tap, the target is 15 000
            // ms.
            seekToPosition(player.currentPosition - seekSeconds * 1000L)
        } else if (x > width * 0.65) {
            if (!binding.secondsView.isForward) {
                changeConstraints(true)
                binding.secondsView.isForward = true
                binding.secondsView.seconds = 0
            }
            binding.circleClipTapView.resetAnimation { binding.circleClipTapView.updatePosition(x, y) }
            binding.secondsView.seconds += seekSeconds
            seekToPosition(player.currentPosition + seekSeconds * 1000L)
        }
    }

    private fun seekToPosition(newPosition: Long) {
        val player = player ?: return
        // A target of −6 000 ms, from 4 000 ms less 10 s, seeks to 0 and does not extend the mode.
        if (newPosition <= 0) {
            player.seekTo(0)
            seekListener?.onVideoStartReached()
            return
        }
        val duration = player.duration
        // While the duration is unknown (TIME_UNSET), forward seeks are passed through without
        // clamping.
        if (duration != C.TIME_UNSET && newPosition >= duration) {
            player.seekTo(duration)
            seekListener?.onVideoEndReached()
            return
        }
        playerView?.keepInDoubleTapMode()
        player.seekTo(newPosition)
    }

    /** Puts the seconds on the side that is being tapped. */
    private fun changeConstraints(forward: Boolean) {
        // Only the label's horizontal anchor changes. Clearing the opposite side matters because a
        // view tied to both parent edges is centred between them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootConstraintLayout)
        val id = binding.secondsView.id
        if (forward) {
            constraintSet.clear(id, ConstraintSet.START)
            constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            constraintSet.clear(id, ConstraintSet.END)
            constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }
        binding.secondsView.start()
        constraintSet.applyTo(binding.rootConstraintLayout)
    }

    interface PerformListener {
        fun onAnimationStart()
        fun onAnimationEnd()
    }
}
