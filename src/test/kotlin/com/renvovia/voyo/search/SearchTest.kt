package com.renvovia.voyo.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.details.detailsList
import com.renvovia.voyo.details.rowTexts
import com.renvovia.voyo.details.serverGoesAway
import com.renvovia.voyo.fragments.NoNetworkFragment
import channels.ChannelDetailsFragment
import com.renvovia.voyo.details.shownTexts
import com.renvovia.voyo.details.startMainFront
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.onlineWithInternet
import com.renvovia.voyo.front.texts
import com.renvovia.voyo.fragments.SearchFragment
import com.renvovia.voyo.fragments.VideoCategoryFragment
import com.renvovia.voyo.SearchQuery
import com.renvovia.voyo.api.getApolloClient
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bottom bar's search asks the server for a query and lists the on-demand titles and the
 * TV archive's programmes that match; a query with no match shows the no-result view.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest : StandInTest() {
    private fun MainActivity.openSearch() {
        findViewById<View>(R.id.searchButtonView).performClick()
        awaitTrue("the search screen") { currentFragment() is SearchFragment }
    }

    private fun MainActivity.search(query: String) {
        findViewById<SearchView>(R.id.searchView).setQuery(query, true)
    }

    /** The result grid of the pager's page [tab] (0 on demand, 1 the TV archive). */
    private fun MainActivity.results(tab: Int): RecyclerView? =
        findViewById<ViewPager>(R.id.searchViewPager).getChildAt(tab)?.findViewById(R.id.searchRecycler)

    /** The TV archive's programmes the server finds for [query], as "title" lines. */
    private fun serverArchive(query: String): List<String> = runBlocking {
        getApolloClient().query(SearchQuery.builder().query(query).build()).await()
            .data!!.searchTimeshift()!!.items()!!.map { (it as SearchQuery.AsEpgItemType).title()!! }
    }

    @Test
    fun aQueryListsTheMatchingTitlesAndOneWithoutMatchShowsTheNoResultView() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.openSearch()
        activity.search("reka")
        awaitTrue("the results") { activity.results(0)?.adapter != null }

        // On demand: the series Reka (its episodes' names don't match); in the TV archive: the
        // programmes called Reka of the catch-up days.
        val archive = serverArchive("reka")
        assertTrue(archive.isNotEmpty())
        assertEquals(listOf("Na zahtevo", "1", "Ogled za nazaj", archive.size.toString()), texts(activity.findViewById(R.id.searchTabs)))
        assertEquals(1, activity.results(0)!!.adapter!!.itemCount)
        assertEquals(archive, rowTexts(activity.results(1)!!, R.id.epgItemTitle).flatten())

        // The result opens its title's screen.
        val vod = activity.results(0)!!
        awaitTrue("the poster") { vod.findViewHolderForAdapterPosition(0) != null }
        vod.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.videoGridImage).performClick()
        awaitTrue("the series screen") { activity.currentFragment() is VideoCategoryFragment }
        awaitTrue("its header") { shownTexts(activity.detailsList(), R.id.videoDetailsSubtitle).isNotEmpty() }
        assertTrue(shownTexts(activity.detailsList(), R.id.videoDetailsSubtitle).single().startsWith("Reka • The River"))

        // Nothing matches: the no-result view and notice, and empty tabs.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitTrue("the search screen again") { activity.currentFragment() is SearchFragment }
        activity.search("xyz")
        awaitTrue("the no-result view") { activity.findViewById<View>(R.id.no_search).visibility == View.VISIBLE }
        assertEquals(listOf("Na zahtevo", "0", "Ogled za nazaj", "0"), texts(activity.findViewById(R.id.searchTabs)))
        assertTrue(texts(activity.window.decorView).contains("Ni rezultatov."))
    }

    /** On a tablet the programme's screen has a back button only when it was opened from search. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun anArchiveProgrammeOpensItsScreenWhoseBackLeadsToTheResults() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.openSearch()
        activity.search("reka")
        awaitTrue("the archive results") { (activity.results(1)?.adapter?.itemCount ?: 0) > 0 }
        val archive = activity.results(1)!!
        awaitTrue("the first programme") { archive.findViewHolderForAdapterPosition(0) != null }
        archive.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.epgSearchConstraint).performClick()

        awaitTrue("the programme's screen") { activity.currentFragment() is ChannelDetailsFragment }
        awaitTrue("its header") { shownTexts(activity.detailsList(), R.id.videoDetailsTitle).isNotEmpty() }
        assertEquals(listOf("Reka"), shownTexts(activity.detailsList(), R.id.videoDetailsTitle))
        // Opened from search, its back button shows and returns to the results.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backIcon).visibility)
        activity.findViewById<View>(R.id.backView).performClick()
        awaitTrue("the results again") { activity.currentFragment() is SearchFragment }
    }

    @Test
    fun aQueryStillSearchesAfterTheAppWasLeftAndReopened() {
        logIn(app, "ana@example.com", "geslo123")
        onlineWithInternet(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        activity.openSearch()
        main.pause().stop().restart().start().resume()
        activity.search("reka")
        awaitTrue("the results") { activity.results(0)?.adapter?.itemCount == 1 }
    }

    @Test
    fun withoutTheServerSearchGivesWayToTheNoNetworkScreen() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.openSearch()
        serverGoesAway()
        activity.search("reka")
        awaitTrue("the no-network screen") { activity.currentFragment() is NoNetworkFragment }
    }
}
