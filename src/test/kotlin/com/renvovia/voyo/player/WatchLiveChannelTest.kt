package com.renvovia.voyo.player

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

        val mediaId = (live.adapter as LiveChildAdapter).liveStreams[live.getChildAdapterPosition(live.getChildAt(0))].mediaId
        live.getChildAt(0).performClick()
        val intent = nextStarted(main, "the player")
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)

        val player = startPlayer(intent).get().getPlayer()!!
        assertEquals("${server.url()}/media/live/$mediaId/index.m3u8", player.uri)
        assertTrue(player.playWhenReady)
        awaitTrue("the live playlist") { player.isCurrentMediaItemLive }
        assertTrue(player.playbackState == Player.STATE_BUFFERING || player.playbackState == Player.STATE_READY)
    }
}
