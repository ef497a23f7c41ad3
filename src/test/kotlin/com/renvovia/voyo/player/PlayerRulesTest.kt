/*
 * Runs PlayerActivity under Robolectric on hand-built play intents against the local server, then
 * checks the player's queue, the up-next label, the bookmark posted on leaving, the start position
 * and double-tap seeking. Before each test, logInOnline logs in as Ana and puts the app online.
 * playIntent builds the PlayData extra, pointing the player at the server's vod or live playlist,
 * and startPlayer waits until an item is loaded. stayedAtRequests drains the server's recorded
 * requests and keeps only the bookmark mutations. Playback, queueing and posting happen
 * asynchronously, so every check polls with awaitTrue.
 */
package com.renvovia.voyo.player

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.onlineWithInternet
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.ImageHolderPL
import com.renvovia.voyo.utils.classes.PlayData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The player's own rules, on the intent FrontParentActivity.startPlayerActivity sends: the next
 * episode queued and played from the up-next label, the position saved on leaving (not for live
 * channels), a bookmark at the very end ignored, and double taps seeking.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest : StandInTest() {
    @Before
    fun logInOnline() {
        logIn(app, "ana@example.com", "geslo123")
        onlineWithInternet(app)
    }

    /** The intent FrontParentActivity sends once the stand-in has given the video's address. */
    private fun playIntent(id: String, categoryId: String?, length: Int, startTime: Int, type: String = "normal_type"): Intent {
        // The address follows the type: "live_type" gives /media/live/<id>/index.m3u8 and any
        // other type /media/vod/<id>/index.m3u8. Lengths and start times are in seconds;
        // playIntent("101", "40001", 5400, 1500) asks for vod/101 at 1500 s of 5400 s. startTime
        // is passed before length, which is the reverse of this function's parameter order.
        val playData = PlayData(id, categoryId, "title $id", startTime, length, type, null,
            UrlTokenData("${server.url()}/media/${if (type == "live_type") "live" else "vod"}/$id/index.m3u8"),
            null, ImageHolderPL(null, null), true, false)
        return Intent(app, PlayerActivity::class.java).putExtra("play_data_extra", playData)
    }

    /**
     * The sequence ends at the first null from takeRequest(50), so it stops once 50 ms pass with
     * no request. Every request it takes is consumed, including those it filters out, so a later
     * call never sees them again.
     */
    private fun stayedAtRequests(): List<String> =
        generateSequence { server.takeRequest(50) }.map { it.body.readUtf8() }.filter { it.contains("voyoStayedAtBookmarkAdd") }.toList()

    @Test
    fun theNextEpisodeIsQueuedAndTheUpNextLabelPlaysIt() {
        // Episode 201 of category 50001 is 2700 s long and starts at 0.
        val activity = startPlayer(playIntent("201", "50001", 2700, 0)).get()
        val player = activity.getPlayer()!!
        // Only the current episode is queued at first; a count of 2 means the app has appended the
        // next one.
        awaitTrue("the next episode queued") { player.mediaItemCount == 2 }
        assertEquals("${server.url()}/media/vod/202/index.m3u8", player.getMediaItemAt(1).localConfiguration!!.uri.toString())

        // In the end credits (from 2620 s) the label counts down to the next episode.
        awaitTrue("the length") { player.duration > 0 }
        // 2650 s lies between the credits at 2620 s and the end at 2700 s, and the seek waits for
        // the length so that it lands inside a known timeline.
        player.seekTo(2_650_000)
        val label = activity.findViewById<View>(R.id.upNextView)
        awaitTrue("the up-next label") { label.visibility == View.VISIBLE }
        assertEquals("Reka S1 E2 – Stari mlin", activity.findViewById<TextView>(R.id.upNextEpisode).text.toString())

        label.performClick()
        awaitTrue("the next episode playing") { player.currentMediaItem?.mediaId == "202" }
        // The view model follows the switch too, not only the player's current item.
        assertEquals("202", activity.playerViewModel.currentPlayData?.id)
        // After moving on to 202, the app appends the episode that follows it, making three items.
        awaitTrue("the episode after it queued") { player.mediaItemCount == 3 }
    }

    @Test
    fun leavingSavesWhereTheViewerStayedButNotForALiveChannel() {
        // A live channel is left first: had it sent a bookmark, that would come before the video's.
        val live = startPlayer(playIntent("9001", null, -1, 0, "live_type"))
        // The live test waits until the item is flagged live and has a window, so the stream is
        // fully loaded before the activity is left.
        awaitTrue("the live window") { live.get().getPlayer()!!.isCurrentMediaItemLive && live.get().getPlayer()!!.duration > 0 }
        // pause() then stop() takes the activity through the lifecycle a user's leaving would.
        live.pause().stop()
        val video = startPlayer(playIntent("101", "40001", 5400, 1500))
        awaitTrue("the length") { video.get().getPlayer()!!.duration > 0 }
        video.pause().stop()

        val saved = ArrayList<String>()
        // Each poll consumes what it reads, so results are collected in saved rather than re-read.
        awaitTrue("the stayed-at bookmark") { saved.addAll(stayedAtRequests()); saved.isNotEmpty() }
        // Exactly one bookmark means the live channel sent none.
        assertEquals(1, saved.size)
        assertTrue(saved[0], saved[0].contains("\"itemId\":\"101\""))
        // 1500 to 1502 allows up to two seconds of playback between start and stop; \b keeps
        // longer numbers such as 15000 from matching.
        assertTrue(saved[0], Regex("\"duration\":150[0-2]\\b").containsMatchIn(saved[0]))
        // 1500 of 5400 s is 27.8 %, so the percent sent is truncated to 27, not rounded to 28.
        assertTrue(saved[0], saved[0].contains("\"percent\":27"))
    }

    @Test
    fun aBookmarkInTheLastTenSecondsStartsFromTheBeginning() {
        // Starting at 5395 s of 5400 leaves 5 s, inside the last ten seconds.
        val player = startPlayer(playIntent("101", "40001", 5400, 5395)).get().getPlayer()!!
        assertTrue("${player.currentPosition}", player.currentPosition < 5_000)
    }

    @Test
    fun doubleTapsOnTheSidesSeekTenSeconds() {
        val activity = startPlayer(playIntent("101", "40001", 5400, 1500)).get()
        val player = activity.getPlayer()!!
        awaitTrue("the length") { player.duration > 0 }
        // Pausing freezes the position, so the exact equalities below hold.
        player.pause()
        val view = activity.findViewById<View>(R.id.video_view)
        fun doubleTap(x: Float) {
            val t = SystemClock.uptimeMillis()
            // All four events share the down time t and follow each other 40 ms apart (t, t+40,
            // t+80, t+120), at the view's vertical centre.
            for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, x, view.height / 2f, 0))
            }
        }
        val start = player.currentPosition
        // At 90 % of the width the tap is on the right side and seeks forward.
        doubleTap(view.width * 0.9f)
        awaitTrue("10 s forward") { player.currentPosition == start + 10_000 }
        // The left taps wait until the view has left double-tap mode, so they begin a new double
        // tap.
        awaitTrue("the end of the double-tap mode") { !activity.binding.videoView.isInDoubleTapMode() }
        // At 10 % of the width the tap is on the left side and seeks back to the start position.
        doubleTap(view.width * 0.1f)
        awaitTrue("back again") { player.currentPosition == start }
    }
}
