/*
 * Drives the "up next" overlay that counts down near the end of playback and then moves the player
 * to the next media item. A caller invokes setOnNextLabel repeatedly with the end-credit second.
 * That call works out the seconds left, arms or resets the countdown, redraws the counter and, on
 * expiry, seeks to the next item. The label only arms while playingNext is true, and
 * setOnNextViews sets the title and a click handler that triggers the same switch early.
 */
package com.renvovia.voyo.utils.helpers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.viewmodels.PlayerViewModel

class PlayNextLabelHelper(
    private val player: ExoPlayer,
    val playerViewModel: PlayerViewModel,
    val activity: PlayerActivity
) {
    private var startPreviousTime: Long = 0

    /**
     * When true, neither a click nor expiry moves playback to the next item.
     */
    var onCloseNextLabelClicked = false

    /**
     * Cleared once the next item starts, so the label cannot arm again until this is set back to
     * true.
     */
    var playingNext = false
    private var showingNextAutoSkipLabel: Boolean = false

    private val nextOnView: ConstraintLayout = activity.findViewById(R.id.upNextView)
    private val nextOnEpisode: TextView = activity.findViewById(R.id.upNextEpisode)
    private val nextOnTimer: TextView = activity.findViewById(R.id.upNextCounter)

    private val TAG = PlayNextLabelHelper::class.simpleName

    /**
     * Countdown in milliseconds. It is lowered on each visible tick and held no higher than the
     * remaining time; a value below zero signals expiry.
     */
    var currentEndTime: Float = 8400F

    fun setOnNextLabel(currentEndCredit: Int) {
        if (this.player.duration <= 0) return

        val timeTillEnd = (player.duration - player.currentPosition).toInt() / 1000
        // Seconds left once the end credit is reached: a duration of 3000 s with a credit at 2940
        // gives 60, so the label arms with under 60 s remaining.
        val nextLabelShowTime = (player.duration / 1000 - currentEndCredit).toInt()

        // A missing credit (0), or one that leaves under 10 s, falls back to an 8 s window.
        setOnOffNextLabel(timeTillEnd, if (nextLabelShowTime < 10 || currentEndCredit == 0) 8 else nextLabelShowTime)
        onLabelExpireListenerPlayNext()
    }

    private fun onLabelExpireListenerPlayNext() {
        if (showingNextAutoSkipLabel && currentEndTime < 0) {
            playNextSkipClickedOrExpired()
            resetLabel()
        }
    }

    private fun setOnOffNextLabel(timeTillEnd: Int, endLabelShowTime: Int) {
        // start the countdown once the remaining time falls below the label show time
        if (playingNext && timeTillEnd < endLabelShowTime && !showingNextAutoSkipLabel) {
            // A negative remaining time, from a position past the reported duration, does not arm
            // the label.
            if (timeTillEnd >=0 ){
                showingNextAutoSkipLabel = true
            }
        }

        // moving back before the label show time resets the timer
        if (timeTillEnd > endLabelShowTime) {
            resetLabel()
        }

        setLabelVisibility(timeTillEnd)
    }

    fun resetLabel() {
        showingNextAutoSkipLabel = false
        currentEndTime = 8400F
    }

    private fun setLabelVisibility(timeTillEnd: Int) {
        if (!player.isPlaying) {
            return
        }


        if (playingNext && showingNextAutoSkipLabel && playerViewModel.nextPlayData != null && !player.isPlayingAd) {

            currentEndTime -= 400F
            // The countdown never shows more than the time actually left, e.g. 8000 with 5 s
            // remaining becomes 5000 and displays "5".
            if (currentEndTime > timeTillEnd*1000) currentEndTime = timeTillEnd.toFloat()*1000

            toggleNextLabelVisibility(true)
            // toInt truncates toward zero, so values between -1000 and 0 are kept while showing
            // "0". For example 400 drops to -400, which lets onLabelExpireListenerPlayNext fire in
            // the same setOnNextLabel call.
            if ((currentEndTime/1000).toInt() < 0) currentEndTime = 0F
            nextOnTimer.text = (currentEndTime/1000).toInt().toString()
        } else {
            toggleNextLabelVisibility(false)
        }

    }


    fun toggleNextLabelVisibility(visible: Boolean) {
        this.nextOnView.visibility = if (visible) View.VISIBLE else View.GONE
    }


    private fun playNextSkipClickedOrExpired(clicked: Boolean = false){
        // Does nothing when there is no next item or the label was closed; on expiry resetLabel
        // still runs afterwards.
        if (player.hasNextMediaItem() && !onCloseNextLabelClicked) {
            activity.sendOnLabelClickedOrExpiredEvent(clicked)
            player.seekToNextMediaItem()
            playingNext = false
            // Dropping the listener stops a later tap from seeking a second time.
            nextOnView.setOnClickListener(null)
        }
    }

    fun setOnNextViews(playData: PlayData?){
        if (playData != null) {
            toggleNextLabelVisibility(false)
            val extraPlayData = playData.extraPlayData
            nextOnEpisode.text = extraPlayData?.episodeTitleLong
        }

        // The listener is installed even when playData is null, so tapping still skips to the next
        // item.
        nextOnView.setOnClickListener {
            playNextSkipClickedOrExpired(true)
        }
    }

    fun setKidsBackgroundResource() {
        nextOnView.setBackgroundResource(R.drawable.corner_next_kids)
    }
}
