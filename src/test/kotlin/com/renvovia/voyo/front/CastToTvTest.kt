package com.renvovia.voyo.front

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.utils.classes.PlayData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Casting goes through the Cast framework (CastTvHelper); with no cast session the media
 * route button offers nothing and play goes to the device's player.
 */
@RunWith(RobolectricTestRunner::class)
class CastToTvTest : StandInTest() {
    @Test
    fun withNoCastSessionPlayStaysOnTheDevice() {
        onlineWithInternet(app)
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.homeRecycler)
        awaitTrue("the hero") { (recycler.findViewById<RecyclerView>(R.id.newSplashRecycler)?.childCount ?: 0) > 0 }

        // The host has no Google Play services, so the Cast framework has no session to offer: the
        // media route button stays hidden and play is local.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mediaButtonHome).visibility)
        assertTrue(activity.isLocal())

        // The hero's first item (Zadnji vlak) opens in the device's player with its stream.
        recycler.findViewById<View>(R.id.playSplashBtn).performClick()
        var started: Intent? = null
        awaitTrue("the player to start") {
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == PlayerActivity::class.java.name
        }
        @Suppress("DEPRECATION")
        val playData = started!!.getParcelableExtra<PlayData>("play_data_extra")!!
        assertEquals("101", playData.id)
        assertEquals("${server.url()}/media/vod/101/index.m3u8", playData.urlTokenData!!.url)
    }
}
