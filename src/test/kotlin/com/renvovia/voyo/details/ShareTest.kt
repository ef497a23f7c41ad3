/*
 * Checks that the detail screen's share button starts a chooser titled "Deli" that wraps a
 * plain-text send intent carrying the title's web address. The share helper taps a poster in the
 * "Novo v katalogu" home row and waits until the share button is shown. It then clicks the button,
 * catches the started chooser and unwraps the inner send intent. Each test passes a different
 * poster position and compares the intent's text with the address it expects.
 */
package com.renvovia.voyo.details

import android.content.Intent
import android.view.View
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.front.awaitStarted
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail screen's share button offers the title's web address to the apps that take text.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest : StandInTest() {
    /** Taps the share button of the title the home row's poster opens; gives the text it shares. */
    private fun share(activity: MainActivity, position: Int): Intent {
        activity.tapHomePoster("Novo v katalogu", position)
        // The button exists and shows only once the detail screen has loaded, so the safe call and
        // the isShown check keep the click from landing on a missing or hidden view.
        awaitTrue("the share button") { activity.findViewById<View>(R.id.shareButton)?.isShown == true }
        activity.findViewById<View>(R.id.shareButton).performClick()
        val chooser = activity.awaitStarted("the chooser") { it.action == Intent.ACTION_CHOOSER }
        assertEquals("Deli", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        return send
    }

    @Test
    fun theChooserCarriesTheVideosAddress() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        // Position 4 of the row opens the film.
        val send = share(activity, 4)
        assertEquals("https://streaming.example/vsebina/film/zadnji-vlak", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSeriesSharesTheSeriesAddress() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        // Position 1 opens a series, whose shared address has a different path from the film's.
        val send = share(activity, 1)
        assertEquals("https://streaming.example/vsebina/serije/reka", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
