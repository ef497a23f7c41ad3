package com.renvovia.voyo.kids

import android.content.Intent
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.OtoActivity
import com.renvovia.voyo.adapters.BoxAdapter
import com.renvovia.voyo.adapters.CircleAdapter
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.viewsWithId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The kids profile's front is the kids section ("Oto") of the server: its rows and, above
 * them, a circle per sub-category; a circle opens its category's grid.
 */
@RunWith(RobolectricTestRunner::class)
class KidsFrontTest : StandInTest() {
    private fun pickKidsProfile(): Intent {
        val intent = pickProfile(app, "ana@example.com", "geslo123", "Miha")
        assertEquals(OtoActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun pickingTheKidsProfileShowsTheKidsSectionWithItsCirclesFromTheServer() {
        val activity = Robolectric.buildActivity(OtoActivity::class.java, pickKidsProfile()).setup().get()
        val circles = activity.findViewById<RecyclerView>(R.id.tagRecycler)
        val main = activity.findViewById<RecyclerView>(R.id.mainSectionRecycler)
        awaitTrue("the kids rows", shown = { textsWithId(main, R.id.carouselTitle) }) {
            textsWithId(main, R.id.carouselTitle) == listOf("Risanke", "Pesmice")
        }
        awaitTrue("two circles", shown = { circles.adapter }) { circles.adapter is CircleAdapter && circles.childCount == 2 }

        // The circles show the server's pictures of the kids sub-categories (Glide fetches them in
        // parallel, so in any order; the first circle opening the cartoons checks the order).
        val images = ArrayList<String>()
        awaitTrue("the circles' pictures", shown = { images }) {
            generateSequence { server.takeRequest(1) }.map { it.requestUrl!!.encodedPath }
                .filter { it.endsWith("-submenu.png") }.toCollection(images)
            images.size == 2
        }
        assertEquals(setOf("risanke-submenu.png", "pesmice-submenu.png"), images.map { it.substringAfterLast('/') }.toSet())

        // A circle opens its category as a grid: the cartoons' one series.
        viewsWithId(circles, R.id.movie_item_img)[0].performClick()
        awaitTrue("the cartoons' grid") { main.adapter is BoxAdapter && viewsWithId(main, R.id.movie_item_img).size == 1 }
        (viewsWithId(main, R.id.carouselRecycler).single() as RecyclerView).getChildAt(0).performLongClick()
        assertEquals("Mali zmaj", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDownloadsExtraOpensTheKidsDownloadsAndBackLeavesTheApp() {
        val intent = pickKidsProfile()

        // Settings open the kids downloads with this extra.
        val downloads = Robolectric.buildActivity(OtoActivity::class.java,
            Intent(intent).putExtra("openDownloads", true)).setup().get()
        val downloadsNav = Navigation.findNavController(downloads, R.id.nav_host_fragment)
        awaitTrue("the kids downloads") { downloadsNav.currentDestination?.id == R.id.downloadFragment2 }

        // Back on the kids section closes the app's screens, the profile picker too.
        val front = Robolectric.buildActivity(OtoActivity::class.java, intent).setup().get()
        awaitTrue("the kids section") {
            Navigation.findNavController(front, R.id.nav_host_fragment).currentDestination?.id == R.id.sectionFragment
        }
        front.onBackPressedDispatcher.onBackPressed()
        assertTrue(front.isFinishing)
    }
}
