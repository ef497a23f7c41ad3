package com.renvovia.voyo.details

import android.os.Looper
import android.view.View
import androidx.media3.ui.PlayerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.drainRequests
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.fragments.VideoDetailsFragment
import com.renvovia.voyo.fragments.VideoSlidePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A video the user hasn't started shows its trailer on the detail screen; the trailer's page
 * asks the server for the trailer's address and hands it to its player.
 */
@RunWith(RobolectricTestRunner::class)
class TrailerTest : StandInTest() {
    private fun openZadnjiVlak(): com.renvovia.voyo.activities.MainActivity {
        val activity = startMainFront()
        activity.tapHomePoster("Novo v katalogu", 4)
        awaitTrue("the detail screen") { activity.currentFragment() is VideoDetailsFragment }
        awaitTrue("the header") { shownTexts(activity.detailsList(), R.id.videoDetailsSubtitle).isNotEmpty() }
        return activity
    }

    private fun trailerPages(activity: com.renvovia.voyo.activities.MainActivity) =
        activity.currentFragment()!!.childFragmentManager.fragments.filterIsInstance<VideoSlidePageFragment>()

    @Test
    fun theTrailerPlayerGetsTheTrailersAddressFromTheServer() {
        // Bor hasn't watched Zadnji vlak, whose trailer is video 190.
        logIn(app, "bor@example.com", "geslo456")
        val activity = openZadnjiVlak()
        awaitTrue("the trailer page") { trailerPages(activity).isNotEmpty() }
        drainRequests(server)
        // The first trailer waits three seconds before it asks for its address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val page = trailerPages(activity).single()
        awaitTrue("the trailer's address") { page.uri != null }
        val address = "${server.url()}/media/vod/190/index.m3u8"
        assertEquals(address, page.uri.toString())
        assertTrue(drainRequests(server).hasOperation("VideoUrl", "{\"id\":190}"))
        val player = page.requireView().findViewById<PlayerView>(R.id.videoViewSlider).player!!
        assertEquals(address, player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // The sound setting is kept in the app: on, then off again.
        val mute = page.requireView().findViewById<View>(R.id.muteBtnLayout)
        mute.performClick()
        assertTrue(app.isTrailerMuteOn)
        assertEquals(1f, player.volume)
        mute.performClick()
        assertFalse(app.isTrailerMuteOn)
        assertEquals(0f, player.volume)
    }

    @Test
    fun aStartedVideoShowsItsPictureInsteadOfTheTrailer() {
        // Ana stopped Zadnji vlak at a quarter: the picture with its play button replaces the trailer.
        logIn(app, "ana@example.com", "geslo123")
        val activity = openZadnjiVlak()
        val list = activity.detailsList()
        awaitTrue("the picture") { list.findViewById<View>(R.id.playButton).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.findViewById<View>(R.id.trailersPager).visibility)
        assertEquals(listOf("Nadaljuj"), shownTexts(list, R.id.startPlayBtn))
    }
}
