package com.renvovia.voyo.front

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.adapters.HomeLuckyButtonAdapter
import com.renvovia.voyo.fragments.BrowseFragment
import com.renvovia.voyo.fragments.HomeFragment
import com.renvovia.voyo.fragments.SectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the front's jobs rest on: the kept front and its last part, the browse menu's
 * toggle and the way back from a tag, and play refused or unanswered.
 */
@RunWith(RobolectricTestRunner::class)
class FrontRulesTest : StandInTest() {
    /**
     * Runs before each test so that the app's internet check passes for logging in, loading the
     * front and playing.
     */
    @Before
    fun goOnline() {
        onlineWithInternet(app)
    }

    /**
     * Logging in must come before the activity is built, so that the front loads with the stored
     * session.
     */
    private fun openHome(email: String, password: String): Pair<MainActivity, RecyclerView> {
        logIn(app, email, password)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.homeRecycler)
        awaitTrue("the hero") { (recycler.findViewById<RecyclerView>(R.id.newSplashRecycler)?.childCount ?: 0) > 0 }
        return activity to recycler
    }

    /**
     * drainRequests empties the server's queue as it reads, so each call counts only the requests
     * made since the previous drain. The filter keeps the lines whose URL or body contains
     * onl_web_basic_front.
     */
    private fun frontRequests() = drainRequests(server).filter { it.contains("onl_web_basic_front") }

    /**
     * texts skips any view that is not VISIBLE, so a text in a hidden view never matches a
     * warning.
     */
    private fun shownTexts(activity: MainActivity) = texts(activity.window.decorView)

    @Test
    fun noPartBeyondTheFrontsLastIsAskedAndHomeAgainKeepsTheLoadedFront() {
        val (activity, recycler) = openHome("ana@example.com", "geslo123")
        // Each poll re-reads itemCount and scrolls to the end again, because the second part's
        // rows are appended only after it loads. The wait ends when the last row's first text is
        // "Drame".
        awaitTrue("the last row of the front's last part") {
            val last = recycler.adapter!!.itemCount - 1
            recycler.scrollToPosition(last)
            recycler.findViewHolderForAdapterPosition(last)?.itemView?.let { texts(it).firstOrNull() } == "Drame"
        }
        // The front has two parts: at its end nothing more is asked for.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        // The always-true wait idles the main looper once, so the scroll is laid out.
        awaitTrue("the list to settle") { true }
        // The sleep gives any further front request time to reach the server before counting. Two
        // requests means one for each of the front's two parts.
        Thread.sleep(300)
        assertEquals(2, frontRequests().size)

        // Away and back home: the kept front is shown again, both parts, without a request.
        activity.findViewById<View>(R.id.searchButtonView).performClick()
        awaitTrue("the search screen") { activity.currentFragment() !is HomeFragment }
        activity.findViewById<View>(R.id.homeButtonView).performClick()
        awaitTrue("home again") {
            val rows = activity.findViewById<RecyclerView>(R.id.homeRecycler)
            activity.currentFragment() is HomeFragment && rows?.adapter != null
        }
        val rows = activity.findViewById<RecyclerView>(R.id.homeRecycler)
        assertEquals("Drame", rowTexts(rows, rows.adapter!!.itemCount - 1).first())
        // The drain above already took the first two requests, so any front request here means the
        // kept front was fetched again.
        assertTrue(frontRequests().isEmpty())
    }

    @Test
    fun theBrowseButtonClosesItsMenuAndBackFromATagReturnsToTheSection() {
        val (activity, _) = openHome("ana@example.com", "geslo123")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A lambda, so every call re-reads the fragment list: the BrowseFragment is added when the
        // menu opens and removed when it closes.
        val browseMenu = { navHost.childFragmentManager.fragments.filterIsInstance<BrowseFragment>().firstOrNull() }
        val browse = activity.findViewById<View>(R.id.browseButtonView)

        browse.performClick()
        awaitTrue("the browse menu") { browseMenu()?.view != null }
        browse.performClick()
        awaitTrue("the menu to close") { browseMenu() == null }
        // The button's selected state goes off together with the menu.
        assertFalse(browse.isSelected)

        browse.performClick()
        awaitTrue("the browse menu again") { browseMenu()?.view != null }
        val menu = browseMenu()!!.requireView().findViewById<android.view.ViewGroup>(R.id.browseConstraint)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuText)?.text == "Filmi" }.performClick()
        awaitTrue("the section") { activity.currentFragment() is SectionFragment }
        val boxes = activity.findViewById<RecyclerView>(R.id.mainSectionRecycler)
        val tags = activity.findViewById<RecyclerView>(R.id.tagRecycler)
        // A ConcatAdapter on the boxes recycler marks the section's boxes. A tag's grid puts a
        // different adapter there, and that is how the next waits tell the two states apart.
        awaitTrue("the section's tags") { (tags.adapter?.itemCount ?: 0) > 0 && boxes.adapter is ConcatAdapter }

        tags.getChildAt(0).findViewById<View>(R.id.colorTile).performClick()
        awaitTrue("the tag's grid") { boxes.adapter != null && boxes.adapter !is ConcatAdapter }

        // Back from the tag shows the section's boxes again, in the same screen.
        val section = activity.currentFragment()
        // The back press goes through the dispatcher, the same path the system back takes.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitTrue("the section's boxes") { boxes.adapter is ConcatAdapter }
        // Comparing identity shows the same SectionFragment instance is still shown, so back left
        // the tag's grid without leaving the screen.
        assertTrue(activity.currentFragment() === section)
        assertEquals("Filmi", activity.findViewById<TextView>(R.id.sectionTitle).text.toString())
        // Three items: the hero and the two rows of the Filmi front.
        assertEquals(3, boxes.adapter!!.itemCount)
    }

    @Test
    fun withoutSubscriptionPlayIsRefusedWithItsWarning() {
        // With bor's login, the hero's play button must end in the subscription snackbar.
        val (activity, recycler) = openHome("bor@example.com", "geslo456")
        recycler.findViewById<View>(R.id.playSplashBtn).performClick()
        awaitTrue("the subscription warning") { shownTexts(activity).contains(activity.getString(R.string.subscription_snackbar_text)) }
        // generateSequence drains every queued started activity until null. A player start
        // anywhere in the queue, even behind another start, fails the test.
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == PlayerActivity::class.java.name })
    }

    @Test
    fun aLuckyButtonWithoutAnAnswerWarnsAndPlaysNothing() {
        val (activity, recycler) = openHome("ana@example.com", "geslo123")
        // The index of the HomeLuckyButtonAdapter among the ConcatAdapter's adapters is used as
        // the scroll position for the lucky row.
        val luckyRow = (recycler.adapter as ConcatAdapter).adapters.indexOfFirst { it is HomeLuckyButtonAdapter }
        recycler.scrollToPosition(luckyRow)
        awaitTrue("the lucky button") { recycler.findViewById<View>(R.id.luckyBtn) != null }

        // The server is closed only after the front has loaded, so only the lucky button's request
        // goes unanswered.
        server.close()
        recycler.findViewById<View>(R.id.luckyBtn).performClick()
        awaitTrue("the playing error") { shownTexts(activity).contains(activity.getString(R.string.error_playing)) }
        // assertNull on firstOrNull checks the whole queue for a player start, in the same way as
        // the subscription test.
        assertNull(generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == PlayerActivity::class.java.name })
    }
}
