package com.renvovia.voyo.front

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.fragments.BrowseFragment
import com.renvovia.voyo.fragments.FilterFragment
import com.renvovia.voyo.fragments.SectionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * In the section Filmi the tag Drama turns the page into the grid of that genre's films,
 * newest first (Filmi's default filter); the filter screen's "Abecedno Ž–A" orders it by title.
 */
@RunWith(RobolectricTestRunner::class)
class FilterSectionTest : StandInTest() {
    /**
     * Opens a section by clicking its entry in the browse menu, then waits until a SectionFragment
     * is the nav host's primary fragment. The menu is looked up through the nav host's child
     * fragment manager, because that is where BrowseFragment is added.
     */
    private fun openSection(activity: MainActivity, name: String) {
        activity.findViewById<View>(R.id.browseButtonView).performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var menu: ViewGroup? = null
        // The wait asks for more than one child in browseConstraint, so a menu that holds only a
        // single child is not yet taken as loaded. The later first call throws
        // NoSuchElementException if no entry's menuText equals name.
        awaitTrue("the browse menu") {
            menu = navHost.childFragmentManager.fragments.filterIsInstance<BrowseFragment>().firstOrNull()
                ?.view?.findViewById(R.id.browseConstraint)
            (menu?.childCount ?: 0) > 1
        }
        (0 until menu!!.childCount).map { menu!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuText)?.text == name }.performClick()
        // Navigation finishes on the main looper, so the click alone does not make the section
        // current.
        awaitTrue("the section $name") { activity.currentFragment() is SectionFragment }
    }

    /**
     * The titles of the grid's posters, in grid order. The grid shows posters only; each poster
     * keeps its (hidden) title.
     */
    private fun gridTitles(activity: MainActivity): List<String> {
        // Returns an empty list while the section recycler holds no carouselRecycler yet, so
        // callers can poll it inside awaitTrue without a null check.
        val grid = activity.findViewById<RecyclerView>(R.id.mainSectionRecycler)
            .findViewById<RecyclerView>(R.id.carouselRecycler) ?: return emptyList()
        // Positions whose view holder is not bound give null and are dropped, so the result can be
        // shorter than itemCount. The wait for size 2 therefore also waits for both posters to be
        // bound.
        return (0 until (grid.adapter?.itemCount ?: 0)).mapNotNull { position ->
            grid.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<TextView>(R.id.movie_item_title)?.text?.toString()
        }
    }

    @Test
    fun aTagGivesItsGenresGridAndAFilterReordersIt() {
        onlineWithInternet(app)
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitTrue("the home rows") { activity.findViewById<RecyclerView>(R.id.homeRecycler)?.adapter != null }
        openSection(activity, "Filmi")

        // Tags arrive asynchronously. The click goes to a tag's colorTile, not to its text view.
        val tags = activity.findViewById<RecyclerView>(R.id.tagRecycler)
        awaitTrue("the tags") { (tags.adapter?.itemCount ?: 0) > 0 }
        (0 until tags.childCount).map { tags.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.colorText).text == "Drama" }
            .findViewById<View>(R.id.colorTile).performClick()
        // Newest first, the Drama grid is Sever and then Zadnji vlak. The section title switches
        // to the tag's name.
        awaitTrue("the Drama grid") { gridTitles(activity).size == 2 }
        assertEquals("Drama", activity.findViewById<TextView>(R.id.sectionTitle).text.toString())
        assertEquals(listOf("Sever", "Zadnji vlak"), gridTitles(activity))

        // filterView opens FilterFragment. Choosing a sort there brings back the section, which is
        // why the wait below checks for SectionFragment as well as the new order.
        activity.findViewById<View>(R.id.filterView).performClick()
        awaitTrue("the filter screen") { activity.currentFragment() is FilterFragment }
        val filters = activity.findViewById<ViewGroup>(R.id.filterLinear)
        (0 until filters.childCount).map { filters.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.seasonText).text == "Abecedno Ž–A" }.performClick()

        // Polling compares the whole list, so a half-bound grid or the old order keeps the wait
        // going until the timeout.
        awaitTrue("the Drama grid by title, Ž to A") {
            activity.currentFragment() is SectionFragment && gridTitles(activity) == listOf("Zadnji vlak", "Sever")
        }
        // The title is still Drama after sorting, which shows the sort applies to the tag's grid
        // and does not reset to the section's boxes.
        assertEquals("Drama", activity.findViewById<TextView>(R.id.sectionTitle).text.toString())
    }
}
