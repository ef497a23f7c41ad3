/*
 * Logs in and marks the app online before each test, then starts MainActivity and follows taps
 * until a PlayerActivity intent is started. The first test opens the player from the home screen's
 * TV programme row and checks the live playlist address and that playback keeps going. The second
 * queries the server's catch-up list itself and walks the TV guide to the same programme. It then
 * checks the player's address, built from the programme's chunk numbers, the programme's ad break,
 * and that the time bar refuses seeking while the position is inside the break.
 */
package com.renvovia.voyo.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.EpgCatchUpQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.adapters.TvProgramsChildAdapter
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.onlineWithInternet
import com.renvovia.voyo.utils.classes.AdBreak
import com.renvovia.voyo.views.previewseekbar.exo.PreviewTimeBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A TV programme tile plays its channel live from the EPG address; a catch-up programme (from the TV
 * guide) brings its ad breaks to the player, which allows no seeking inside them.
 */
@RunWith(RobolectricTestRunner::class)
class PlayEpgProgrammeTest : StandInTest() {
    @Before
    fun logInOnline() {
        logIn(app, "ana@example.com", "geslo123")
        onlineWithInternet(app)
    }

    @Test
    fun tvProgrammeTileOpensThePlayerOnTheChannelsEpgAddress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.homeRecycler)
        // The home rows load asynchronously, so the adapter and its children must exist before the
        // programme row is searched.
        awaitTrue("the home rows") { home.adapter != null && home.childCount > 0 }
        val programmes = findRow<RecyclerView>(home, R.id.tvProgramsRecycler)
        awaitTrue("the programme tiles") { programmes.childCount > 0 }
        // The first tile's channel is read from the adapter, so the expected address below follows
        // whatever channel the server lists first.
        val channel = (programmes.adapter as TvProgramsChildAdapter).channels[0].channel

        programmes.getChildAt(0).performClick()
        val intent = nextStarted(main, "the player")
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)

        // The tile asks for the channel's programme now (0/0): the live stream, which plays on.
        val activity = startPlayer(intent).get()
        val player = activity.getPlayer()!!
        assertEquals("${server.url()}/media/live/$channel/index.m3u8", player.uri)
        assertTrue(player.playWhenReady)
        awaitTrue("the live playlist") { player.isCurrentMediaItemLive }
        // After a 1.5 s pause the player must still be playing, so a stream that stops soon after
        // starting fails the test.
        Thread.sleep(1500)
        awaitTrue("still playing") { player.isPlaying }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCatchUpProgrammeBringsItsAdBreaksAndNoSeekingInsideThem() {
        // Yesterday's "Reka" on POP TV, as the server lists it; it has one break, 900 s to 1020 s in.
        val yesterday = runBlocking { apolloClient.query(EpgCatchUpQuery.builder().channel("pop").build()).await() }
            .data!!.epgCatchUp()!!.assets()!!.groupBy { it.tvDay() }.values.toList()[1]
        val reka = yesterday.first { it.title() == "Reka" }

        // The TV guide: POP TV, the day before, the programme, its play button.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.watchbackButtonView).performClick()
        var days: RecyclerView? = null
        // Position 1 in the guide's day list matches the second day group taken above.
        awaitTrue("the guide's days") { days = main.findViewById(R.id.watchbackDates); days?.findViewHolderForAdapterPosition(1) != null }
        days!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.channelDayView).performClick()
        val pager = main.findViewById<ViewPager2>(R.id.watchbackViewpager)
        var programmes: RecyclerView? = null
        awaitTrue("yesterday's programmes") {
            // Child 0 of a ViewPager2 is its internal RecyclerView. The holder at the current item
            // is that day's programme list.
            programmes = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? RecyclerView
            // An item count equal to the queried day's size confirms that the page shows the same
            // day.
            programmes?.adapter?.itemCount == yesterday.size
        }
        val position = yesterday.indexOf(reka)
        // A view holder exists only for a laid-out position, so the list is scrolled there first.
        programmes!!.scrollToPosition(position)
        awaitTrue("the programme") { programmes!!.findViewHolderForAdapterPosition(position) != null }
        programmes!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        var play: View? = null
        awaitTrue("its play button") { play = main.findViewById(R.id.startPlayBtn); play?.isShown == true }
        play!!.performClick()

        val activity = startPlayer(nextStarted(main, "the player")).get()
        val player = activity.getPlayer()!!
        // The catch-up address is built from the programme's start and end chunk numbers.
        assertEquals("${server.url()}/media/live/pop/${reka.startChunk()}-${reka.endChunk()}.m3u8", player.uri)
        assertEquals(listOf(AdBreak(900.0, 1020.0)), activity.epgAdsHelper.adBreaks)

        val timeBar = activity.findViewById<PreviewTimeBar>(R.id.exo_progress)
        awaitTrue("the programme's length") { player.duration > 0 }
        // The position is in milliseconds: 950 s falls inside the 900–1020 s break, so seeking
        // turns off. 1_100_000 is 1100 s, past the break's end, so seeking is allowed again.
        player.seekTo(950_000)
        awaitTrue("seeking blocked inside the break") { !timeBar.isSeekingEnabled }
        assertFalse(timeBar.isEnabled)
        player.seekTo(1_100_000)
        awaitTrue("seeking allowed after the break") { timeBar.isSeekingEnabled }
    }
}
