package com.renvovia.voyo.player

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.LoginComposeActivity
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.details.tapHomePoster
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.onlineWithInternet
import com.renvovia.voyo.views.previewseekbar.exo.PreviewTimeBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The play button of a video's detail screen plays it in the player from where the viewer
 * stayed; without a login it opens the login screen instead.
 */
@RunWith(RobolectricTestRunner::class)
class PlayVideoTest : StandInTest() {
    @Before
    fun goOnline() {
        onlineWithInternet(app)
    }

    private fun playButton(main: MainActivity): View {
        var button: View? = null
        awaitTrue("the detail screen's play button") { button = main.findViewById(R.id.startPlayBtn); button?.isShown == true }
        return button!!
    }

    /** Logged in as Ana, taps play on Zadnji vlak's detail screen; the intent the app starts next. */
    private fun playZadnjiVlak(): Intent {
        logIn(app, "ana@example.com", "geslo123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapHomePoster("Drame", 0) // Zadnji vlak
        playButton(main).performClick()
        return nextStarted(main, "the player")
    }

    @Test
    fun playButtonPlaysTheVideoFromWhereTheViewerStayed() {
        val intent = playZadnjiVlak()
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        val player = startPlayer(intent).get().getPlayer()!!
        assertEquals("${server.url()}/media/vod/101/index.m3u8", player.uri)
        // Ana stayed at 1500 s of it.
        assertEquals(1_500_000.0, player.currentPosition.toDouble(), 1_000.0)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun scrubbingShowsTheSeekThumbnailOfThatTime() {
        val player = startPlayer(playZadnjiVlak()).get()

        // The stand-in's WebVTT has a 160 x 90 cue of its sprite per 10 s.
        val bar = player.findViewById<PreviewTimeBar>(R.id.exo_progress)
        val preview = player.findViewById<ImageView>(R.id.thumbnailView)
        awaitTrue("the seek thumbnail at 65 s") {
            bar.onScrubMove(bar, 65_000)
            preview.drawable is BitmapDrawable
        }
        val thumbnail = (preview.drawable as BitmapDrawable).bitmap
        assertEquals(160 to 90, thumbnail.width to thumbnail.height)
    }

    @Test
    fun withoutALoginThePlayButtonOpensTheLoginScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapHomePoster("Drame", 0) // Zadnji vlak

        playButton(main).performClick()
        assertEquals(LoginComposeActivity::class.java.name, nextStarted(main, "the login screen").component!!.className)
        assertTrue(main.isFinishing)
    }
}
