/*
 * Drives MainActivity's home front to its live row and checks two things: a live tile opens
 * PlayerActivity on the server's live playlist, and the dialog offering a channel's several
 * streams keeps its list when its activity is recreated. Both tests log in, go online, wait for
 * the home rows, and then use findRow, which scrolls until the nested live RecyclerView is laid
 * out. Robolectric does not launch started activities on its own, so nextStarted catches the
 * intent and startPlayer builds the player from it.
 */
package com.renvovia.voyo.player

import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.adapters.LiveChildAdapter
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.onlineWithInternet
import com.renvovia.voyo.front.texts
import com.renvovia.voyo.views.dialogs.MultipleStreamsTVDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A live tile on the home front plays that channel's live stream in the player. */
@RunWith(RobolectricTestRunner::class)
class WatchLiveChannelTest : StandInTest() {
    @Test
    fun liveTileOpensThePlayerOnTheChannelsLiveStream() {
        logIn(app, "ana@example.com", "geslo123")
        onlineWithInternet(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.homeRecycler)
        awaitTrue("the home rows") { home.adapter != null && home.childCount > 0 }
        val live = findRow<RecyclerView>(home, R.id.liveRecycler)
        awaitTrue("the live tiles") { live.childCount > 0 }

        // The media id comes from the first child's adapter position, not index 0, because after
        // scrolling the first visible tile need not be the first stream.
        val mediaId = (live.adapter as LiveChildAdapter).liveStreams[live.getChildAdapterPosition(live.getChildAt(0))].mediaId
        live.getChildAt(0).performClick()
        val intent = nextStarted(main, "the player")
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)

        val player = startPlayer(intent).get().getPlayer()!!
        assertEquals("${server.url()}/media/live/$mediaId/index.m3u8", player.uri)
        assertTrue(player.playWhenReady)
        // The live flag is only known once the playlist has loaded, so it is polled.
        awaitTrue("the live playlist") { player.isCurrentMediaItemLive }
        // Buffering and ready are both accepted because a live stream may still be filling its
        // buffer.
        assertTrue(player.playbackState == Player.STATE_BUFFERING || player.playbackState == Player.STATE_READY)
    }

    @Test
    fun theStreamChoiceKeepsItsStreamsWhenTheScreenIsRecreated() {
        logIn(app, "ana@example.com", "geslo123")
        onlineWithInternet(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get().findViewById<RecyclerView>(R.id.homeRecycler)
        awaitTrue("the home rows") { home.adapter != null && home.childCount > 0 }
        val live = findRow<RecyclerView>(home, R.id.liveRecycler)
        awaitTrue("the live tiles") { live.childCount > 0 }
        // Only a channel with substreams leads to the multiple-stream dialog.
        val channel = (live.adapter as LiveChildAdapter).liveStreams.first { !it.substreams.isNullOrEmpty() }

        // What casting a channel with more than one stream shows (there is no cast session here).
        MultipleStreamsTVDialog(channel.substreamsWithMainStream, controller.get()).show(controller.get().supportFragmentManager, "stream_dialog")
        // Idling commits the dialog's fragment transaction, so the dialog exists before the
        // activity is recreated.
        idle()
        // recreate() replaces the activity instance, which is why controller.get() is read again
        // afterwards and the dialog is looked up by its tag.
        controller.recreate()
        idle()
        val main = controller.get()
        val dialog = main.supportFragmentManager.findFragmentByTag("stream_dialog") as MultipleStreamsTVDialog
        val streams = dialog.dialog!!.findViewById<RecyclerView>(R.id.trailerRecyclerView)
        // The main stream and the channel's two cameras; the first two fit in the dialog.
        awaitTrue("the streams") { streams.adapter?.itemCount == 3 && streams.childCount >= 2 }
        // Each stream row is expected to hold exactly one text, which single() enforces.
        assertEquals(listOf("GLAVNI PRENOS", "Kamera 1"), (0 until 2).map { texts(streams.getChildAt(it)).single() })

        // The second row, Kamera 1, is tapped; it starts the player on the server's 9031 live
        // playlist.
        streams.getChildAt(1).findViewById<View>(R.id.trailerListContainer).performClick()
        val player = startPlayer(nextStarted(main, "the player")).get().getPlayer()!!
        assertEquals("${server.url()}/media/live/9031/index.m3u8", player.uri)
    }
}
