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
import com.renvovia.voyo.fragments.SectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The browse button lists the sections of the master front; a section opens with its own
 * front's boxes and the colour tags of its category.
 */
@RunWith(RobolectricTestRunner::class)
class SectionMenuTest : StandInTest() {
    @Test
    fun aSectionFromTheBrowseMenuOpensWithItsBoxesAndTags() {
        onlineWithInternet(app)
        logIn(app, "ana@example.com", "geslo123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitTrue("the home rows") { activity.findViewById<RecyclerView>(R.id.homeRecycler)?.adapter != null }

        activity.findViewById<View>(R.id.browseButtonView).performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var menu: View? = null
        awaitTrue("the browse menu") {
            // Re-read on every poll, because the BrowseFragment and its view appear only after the
            // click has been processed on the looper.
            menu = navHost.childFragmentManager.fragments.filterIsInstance<BrowseFragment>().firstOrNull()?.view
            menu != null
        }
        // Children without a menuText are filtered out, so only section entries take part in the
        // comparison and the click.
        val items = (0 until (menu!!.findViewById<ViewGroup>(R.id.browseConstraint)).childCount)
            .map { menu!!.findViewById<ViewGroup>(R.id.browseConstraint).getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.menuText) != null }
        assertEquals(listOf("Filmi", "Serije", "TV v živo"), items.map { it.findViewById<TextView>(R.id.menuText).text.toString() })

        items.first { it.findViewById<TextView>(R.id.menuText).text == "Filmi" }.performClick()
        awaitTrue("the section Filmi") { activity.currentFragment() is SectionFragment }
        val boxes = activity.findViewById<RecyclerView>(R.id.mainSectionRecycler)
        val tags = activity.findViewById<RecyclerView>(R.id.tagRecycler)
        // Boxes and tags load separately, so both recyclers must have items before anything is
        // checked.
        awaitTrue("the section's boxes and tags") { (boxes.adapter?.itemCount ?: 0) > 0 && (tags.adapter?.itemCount ?: 0) > 0 }
        // The section's front "/filmi": its title, the hero, then the rows Drama and Komedija;
        // the tags are the genres of its category.
        assertEquals("Filmi", activity.findViewById<TextView>(R.id.sectionTitle).text.toString())
        // texts reads every visible TextView under the tag recycler, so an extra visible label in
        // a tag would also fail this check.
        assertEquals(listOf("Drama", "Komedija"), texts(tags))
        // Three items: the hero, then the rows Drama and Komedija.
        assertEquals(3, boxes.adapter!!.itemCount)
        // The hero carousel of the Filmi front holds two items.
        assertEquals(2, boxes.findViewById<RecyclerView>(R.id.newSplashRecycler).adapter!!.itemCount)
        // Row 1's texts are narrowed to the three names of interest, so other texts in the row do
        // not matter. The order checks the row title first, then Zadnji vlak, then Sever.
        assertEquals(listOf("Drama", "Zadnji vlak", "Sever"), rowTexts(boxes, 1).filter { it in listOf("Drama", "Zadnji vlak", "Sever") })
        assertEquals("Komedija", rowTexts(boxes, 2).first())
        // Poletje v Piranu must appear among row 2's bound texts, whatever position it has there.
        assertTrue(rowTexts(boxes, 2).contains("Poletje v Piranu"))
    }
}
