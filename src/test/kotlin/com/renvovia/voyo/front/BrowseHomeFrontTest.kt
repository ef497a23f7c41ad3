package com.renvovia.voyo.front

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.adapters.HomeSplashAdapter
import com.renvovia.voyo.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main front opens on the home page with the rows of the server's front "/" and the
 * user's continue-watching row; the next part of the front loads once the list is scrolled.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseHomeFrontTest : StandInTest() {
    @Test
    fun homeShowsTheFrontsRowsAndScrollingLoadsTheNextPart() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitTrue("the home page") { activity.currentFragment() is HomeFragment }
        val recycler = activity.findViewById<RecyclerView>(R.id.homeRecycler)
        val rowTexts = { position: Int -> rowTexts(recycler, position) }

        // The front's first row is the hero with its three items.
        awaitTrue("the hero") { recycler.findViewById<RecyclerView>(R.id.newSplashRecycler)?.adapter != null }
        assertTrue((recycler.adapter as ConcatAdapter).adapters.first() is HomeSplashAdapter)
        assertEquals(3, recycler.findViewById<RecyclerView>(R.id.newSplashRecycler).adapter!!.itemCount)
        // The user's progress fills the continue-watching row: an episode of Reka, Zadnji vlak.
        val continueWatching = rowTexts(1)
        assertEquals("Nadaljuj z ogledom", continueWatching.first())
        assertTrue(continueWatching.containsAll(listOf("Reka", "S1 E2", "Zadnji vlak")))

        // Only the first part was asked for; its last row is "Moj seznam", the next part's rows
        // are not there yet.
        val frontParts = { drainRequests(server).filter { it.contains("onl_web_basic_front") } }
        assertEquals(listOf(true), frontParts().map { it.contains("part%3A1") })
        val lastOfFirstPart = rowTexts(recycler.adapter!!.itemCount - 1)
        assertEquals("Moj seznam", lastOfFirstPart.first())

        // At the end of the list the second part is asked for and its rows follow.
        assertTrue(frontParts().any { it.contains("part%3A2") })
        awaitTrue("the second part's rows") {
            val last = recycler.adapter!!.itemCount - 1
            recycler.scrollToPosition(last)
            recycler.findViewHolderForAdapterPosition(last)?.itemView?.let { texts(it).firstOrNull() } == "Drame"
        }
    }
}
