package com.renvovia.voyo.player

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.EpgCatchUpQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.adapters.TvProgramsChildAdapter
import com.renvovia.voyo.api.ServerAddress
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.AdBreak
import com.renvovia.voyo.views.previewseekbar.exo.PreviewTimeBar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** J15: an EPG programme plays from its EPG address, and its ad breaks cannot be skipped. */
@RunWith(RobolectricTestRunner::class)
class PlayEpgProgrammeTest {
    private lateinit var server: StandInServer
    private val app get() = ApplicationProvider.getApplicationContext<globalapp>()

    @Before
    fun startServer() {
        server = StandInServer().start(0)
        System.setProperty(ServerAddress.PROPERTY, server.url())
        logIn(app, "ana@example.com", "geslo123")
        connectToInternet(app)
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerAddress.PROPERTY)
        server.close()
    }

    @Test
    fun tvProgrammeTileOpensThePlayerOnTheChannelsEpgAddress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.homeRecycler)
        awaitTrue("the home rows") { home.adapter != null && home.childCount > 0 }
        val programmes = findRow<RecyclerView>(home, R.id.tvProgramsRecycler)
        awaitTrue("the programme tiles") { programmes.childCount > 0 }
        val channel = (programmes.adapter as TvProgramsChildAdapter).channels[0].channel

        programmes.getChildAt(0).performClick()
        val intent = nextStarted(main, "the player")
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)

        val player = startPlayer(intent).get().getPlayer()!!
        assertEquals("${server.url()}/media/live/$channel/0-0.m3u8", player.uri)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun catchUpProgrammeBringsItsAdBreaksAndNoSeekingInsideThem() {
        // "Reka" on channel pop has one break, 900 s to 1020 s into the programme.
        val programme = runBlocking { apolloClient.query(EpgCatchUpQuery.builder().channel("pop").build()).await() }
            .data!!.epgCatchUp()!!.assets()!!.first { it.title() == "Reka" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.playEpg("pop", programme.startChunk()!!, programme.endChunk()!!, "Reka", "S1 E1", null, false)
        val activity = startPlayer(nextStarted(main, "the player")).get()
        val player = activity.getPlayer()!!
        assertEquals("${server.url()}/media/live/pop/${programme.startChunk()}-${programme.endChunk()}.m3u8", player.uri)
        assertEquals(listOf(AdBreak(900.0, 1020.0)), activity.epgAdsHelper.adBreaks)

        val timeBar = activity.findViewById<PreviewTimeBar>(R.id.exo_progress)
        awaitTrue("the programme's length") { player.duration > 0 }
        player.seekTo(950_000)
        awaitTrue("seeking blocked inside the break") { !timeBar.isSeekingEnabled }
        assertFalse(timeBar.isEnabled)
        player.seekTo(1_100_000)
        awaitTrue("seeking allowed after the break") { timeBar.isSeekingEnabled }
    }
}
