package com.renvovia.voyo.front

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.adapters.HomeLuckyButtonAdapter
import com.renvovia.voyo.utils.classes.PlayData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The hero's play button and the lucky button start the player at once, with the item the
 * server implies: a series from where the user stopped, the lucky button's pick.
 */
@RunWith(RobolectricTestRunner::class)
class QuickPlayTest : StandInTest() {
    /** The play data of the next player start (other starts, such as a permission request, are passed over). */
    private fun awaitPlayer(activity: MainActivity): PlayData {
        val started = activity.awaitStarted("the player to start") { it.component?.className == PlayerActivity::class.java.name }
        @Suppress("DEPRECATION")
        return started.getParcelableExtra("play_data_extra")!!
    }

    @Test
    fun heroPlaysTheSeriesWhereTheUserStoppedAndLuckyPlaysTheServersPick() {
        onlineWithInternet(app)
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.homeRecycler)
        awaitTrue("the hero") { (recycler.findViewById<RecyclerView>(R.id.newSplashRecycler)?.childCount ?: 0) > 0 }

        // The hero's second item is the series Reka; the user stopped in its 2nd episode (202).
        val hero = recycler.findViewById<RecyclerView>(R.id.newSplashRecycler)
        hero.scrollToPosition(1)
        awaitTrue("the hero's second item") { hero.findViewHolderForAdapterPosition(1) != null }
        hero.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.playSplashBtn).performClick()
        val heroPlay = awaitPlayer(activity)
        assertEquals("202", heroPlay.id)
        assertEquals("normal_type", heroPlay.type)
        assertEquals("${server.url()}/media/vod/202/index.m3u8", heroPlay.urlTokenData!!.url)

        // The lucky button plays the first video of the server's lucky list (101).
        val luckyRow = (recycler.adapter as ConcatAdapter).adapters.indexOfFirst { it is HomeLuckyButtonAdapter }
        recycler.scrollToPosition(luckyRow)
        awaitTrue("the lucky button") { recycler.findViewById<View>(R.id.luckyBtn) != null }
        recycler.findViewById<View>(R.id.luckyBtn).performClick()
        val luckyPlay = awaitPlayer(activity)
        assertEquals("101", luckyPlay.id)
        assertEquals("lucky_type", luckyPlay.type)
    }
}
