package com.renvovia.voyo.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.fragments.VideoCategoryFragment
import com.renvovia.voyo.fragments.VideoDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A series' poster opens its screen with the server's seasons and the episodes of the season
 * the user is in; picking another season lists that season's episodes.
 */
/** For each episode row, whether its watched-progress bar shows. */
private fun episodeProgress(list: RecyclerView): List<Boolean> =
    (0 until list.adapter!!.itemCount).mapNotNull { position ->
        list.scrollToPosition(position)
        awaitTrue("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (row.findViewById<View>(R.id.episodeTitle) == null) null
        else row.findViewById<View>(R.id.progressStayedAt).visibility == View.VISIBLE
    }

@RunWith(RobolectricTestRunner::class)
class SeriesDetailsTest : StandInTest() {
    @get:Rule val failOnUncaught = FailOnUncaught()

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodesAndAnotherSeasonCanBePicked() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        // A film's screen first, so the series' screen is the second one (with the bookmarks home reloads).
        activity.tapHomePoster("Novo v katalogu", 4)
        awaitTrue("the film's screen") { activity.currentFragment() is VideoDetailsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        // "Novo v katalogu": Otok, Reka, ...
        activity.tapHomePoster("Novo v katalogu", 1)
        awaitTrue("the series screen") { activity.currentFragment() is VideoCategoryFragment }
        val list = activity.detailsList()
        awaitTrue("the episodes") { (list.adapter?.itemCount ?: 0) > 2 }
        // The user stopped in S1 E2 (the server's startWith), so the first season is picked.
        assertEquals(listOf("Reka • The River • Reka S1 E2 – Stari mlin"), shownTexts(list, R.id.videoDetailsSubtitle))
        assertEquals(listOf("Nadaljuj"), shownTexts(list, R.id.startPlayBtn))
        assertEquals(listOf("17 min od 44 min"), shownTexts(list, R.id.timeLeft))
        assertEquals(listOf("1", "2"), rowTexts(list, R.id.seasonText).flatten())
        assertEquals(listOf("Reka S1 E1 – Truplo", "Reka S1 E2 – Stari mlin", "Reka S1 E3 – Jez"),
            rowTexts(list, R.id.episodeTitle).flatten())
        // The server's watched bookmarks mark the two episodes the user has seen.
        assertEquals(listOf(true, true, false), episodeProgress(list))

        list.scrollToPosition(1)
        awaitTrue("the season tabs") { list.findViewById<RecyclerView>(R.id.seasonsRecycler)?.findViewHolderForAdapterPosition(1) != null }
        list.findViewById<RecyclerView>(R.id.seasonsRecycler).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.seasonText).performClick()
        awaitTrue("the second season") { rowTexts(list, R.id.episodeTitle).flatten() == listOf("Reka S2 E1 – Obala", "Reka S2 E2 – Plima") }
        assertEquals(listOf(false, false), episodeProgress(list))
    }

    @Test
    fun aOneSeasonSeriesNamesItsSeasonAndShowsTheSeasonsInfo() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        // "Novo v katalogu" starts with Otok, a series of one season.
        activity.tapHomePoster("Novo v katalogu", 0)
        awaitTrue("the series screen") { activity.currentFragment() is VideoCategoryFragment }
        val list = activity.detailsList()
        awaitTrue("the episodes") { (list.adapter?.itemCount ?: 0) > 2 }
        assertEquals(listOf("Otok S1 E1 – Zadnji trajekt", "Otok S1 E2 – Svetilnik"), rowTexts(list, R.id.episodeTitle).flatten())
        list.scrollToPosition(1)
        awaitTrue("the season row") { list.findViewById<View>(R.id.seasonPicker) != null }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.seasonPicker).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.seasonsRecycler).visibility)
        assertEquals(listOf("1"), shownTexts(list, R.id.seasonTextTitle))

        list.findViewById<View>(R.id.seasonPicker).findViewById<View>(R.id.seasonInfoBtn).performClick()
        awaitTrue("the season's info") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val info = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Otok - 1"), shownTexts(info, R.id.titleSeasonInfo))
        assertEquals(listOf("Na otoku brez trajekta nihče ne more oditi."), shownTexts(info, R.id.descriptionSeasonInfo))
    }
}
