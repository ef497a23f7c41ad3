package com.renvovia.voyo.details

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.fragments.HomeFragment
import com.renvovia.voyo.fragments.MyChoiceFragment
import com.renvovia.voyo.fragments.VideoDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail screen's button puts a title on the user's list at the server, "my list" shows
 * it, and the same button takes it off again.
 */
@RunWith(RobolectricTestRunner::class)
class MyListTest : StandInTest() {
    @get:Rule val failOnUncaught = FailOnUncaught()

    private fun MainActivity.openMyList(): RecyclerView {
        awaitTrue("the home page") { currentFragment() is HomeFragment }
        findViewById<View>(R.id.toMyFavoritesNormal).performClick()
        awaitTrue("my list") { currentFragment() is MyChoiceFragment }
        awaitTrue("my list's items") { myListPosters(this) != null }
        return myListPosters(this)!!
    }

    /** The posters of my list (the grid inside its one box). */
    private fun myListPosters(activity: MainActivity): RecyclerView? =
        activity.findViewById<RecyclerView>(R.id.myFavoritesRecycler)?.findViewById(R.id.carouselRecycler)

    @Test
    fun anItemAddedIsOnTheServersListAndInMyListAndRemovingTakesItOff() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.tapHomePoster("Novo v katalogu", 3)
        awaitTrue("the detail screen") { activity.currentFragment() is VideoDetailsFragment }
        val list = activity.detailsList()
        awaitTrue("the header") { shownTexts(list, R.id.videoDetailsSubtitle).isNotEmpty() }
        val plus = { activity.detailsList().findViewById<ImageView>(R.id.plusIcon).tag }
        assertEquals(R.drawable.ic_plus_icon, plus())
        list.findViewById<View>(R.id.detailsButton).performClick()
        awaitTrue("the added mark") { plus() == R.drawable.ic_check }
        assertEquals(listOf("102", "CAT_50001", "103"), serverBookmarks()["GRP_DEFAULT"])

        // My list (from the home page) shows the server's list, newest first.
        activity.onBackPressedDispatcher.onBackPressed()
        var posters = activity.openMyList()
        assertEquals(3, posters.adapter!!.itemCount)
        awaitTrue("the first poster") { posters.findViewHolderForAdapterPosition(0) != null }
        posters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitTrue("its detail screen") { activity.currentFragment() is VideoDetailsFragment }
        awaitTrue("its header") { shownTexts(activity.detailsList(), R.id.videoDetailsSubtitle) == listOf("Poletje v Piranu • Summer in Piran") }
        assertEquals(R.drawable.ic_check, plus())

        // The same button takes it off the list, at the server and in my list.
        activity.detailsList().findViewById<View>(R.id.detailsButton).performClick()
        awaitTrue("the removed mark") { plus() == R.drawable.ic_plus_icon }
        assertEquals(listOf("CAT_50001", "103"), serverBookmarks()["GRP_DEFAULT"])
        activity.onBackPressedDispatcher.onBackPressed()
        awaitTrue("my list again") { activity.currentFragment() is MyChoiceFragment }
        awaitTrue("my list without it") { myListPosters(activity)?.adapter?.itemCount == 2 }
    }

    @Test
    fun anEmptyListShowsTheEmptyListNotice() {
        // Bor has nothing on his list.
        logIn(app, "bor@example.com", "geslo456")
        val activity = startMainFront()
        activity.findViewById<View>(R.id.toMyFavoritesNormal).performClick()
        awaitTrue("my list") { activity.currentFragment() is MyChoiceFragment }
        awaitTrue("the empty-list notice") { activity.findViewById<View>(R.id.emptyListConstraint) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myFavoritesRecycler).visibility)
    }

    @Test
    fun whenAddingFailsTheButtonKeepsShowingTheTitleIsNotOnTheList() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.tapHomePoster("Novo v katalogu", 3)
        awaitTrue("the detail screen") { activity.currentFragment() is VideoDetailsFragment }
        val list = activity.detailsList()
        awaitTrue("the header") { shownTexts(list, R.id.videoDetailsSubtitle).isNotEmpty() }
        serverGoesAway()
        // The helper marks the screen busy until the list's answer arrives.
        val idle = activity.getIdlingResource()
        list.findViewById<View>(R.id.detailsButton).performClick()
        assertFalse(idle.isIdleNow)
        // The failed request answers with nothing, and the mark stays as it was.
        awaitTrue("the answer") { idle.isIdleNow }
        assertEquals(R.drawable.ic_plus_icon, list.findViewById<ImageView>(R.id.plusIcon).tag)
    }
}
