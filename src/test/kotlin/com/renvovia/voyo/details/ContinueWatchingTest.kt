package com.renvovia.voyo.details

import android.view.View
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.texts
import com.renvovia.voyo.fragments.HomeFragment
import com.renvovia.voyo.fragments.VideoDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail screen of a video the user is watching offers to take it out of "continue
 * watching"; the server then leaves it out and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingTest : StandInTest() {
    @get:Rule val failOnUncaught = FailOnUncaught()

    /** Opens Zadnji vlak, which Ana stopped at a quarter, and waits for its remove button. */
    private fun openStartedVideo(): MainActivity {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        // "Nadaljuj z ogledom": Reka, Zadnji vlak.
        activity.tapHomePoster("Nadaljuj z ogledom", 1)
        awaitTrue("the detail screen") { activity.currentFragment() is VideoDetailsFragment }
        awaitTrue("the remove button") {
            activity.detailsList().findViewById<View>(R.id.removeFromContinueContainer)?.visibility == View.VISIBLE
        }
        return activity
    }

    @Test
    fun theItemLeavesContinueWatching() {
        val activity = openStartedVideo()
        assertEquals(listOf("202", "101"), serverBookmarks()["stayedAt"])
        activity.detailsList().findViewById<View>(R.id.removeFromContinueContainer).performClick()

        awaitTrue("the way back") { activity.currentFragment() is HomeFragment }
        assertTrue(texts(activity.window.decorView).contains("Odstranjeno iz seznama Nadaljuj z ogledom."))
        assertEquals(listOf("202"), serverBookmarks()["stayedAt"])
    }

    @Test
    fun whenTheServerCannotBeReachedTheItemStaysAndTheUserIsTold() {
        val activity = openStartedVideo()
        serverGoesAway()
        activity.detailsList().findViewById<View>(R.id.removeFromContinueContainer).performClick()

        awaitTrue("the error") { texts(activity.window.decorView).contains("Napaka pri povezavi s strežnikom.") }
        assertTrue(activity.currentFragment() is VideoDetailsFragment)
        assertEquals(View.VISIBLE, activity.detailsList().findViewById<View>(R.id.removeFromContinueContainer).visibility)
    }
}
