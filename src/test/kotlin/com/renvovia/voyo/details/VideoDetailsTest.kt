package com.renvovia.voyo.details

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.drainRequests
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.viewsWithId
import com.renvovia.voyo.fragments.HomeFragment
import com.renvovia.voyo.fragments.VideoCategoryFragment
import com.renvovia.voyo.fragments.VideoDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A poster opens the video's detail screen with what the server says about the video: its
 * title and original title, description, properties and the titles like it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailsTest : StandInTest() {
    @get:Rule val failOnUncaught = FailOnUncaught()

    @Test
    fun aPosterOpensTheVideosDetailsFromTheServer() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        drainRequests(server)
        // "Novo v katalogu": Otok, Reka, Sever, Poletje v Piranu, Zadnji vlak.
        activity.tapHomePoster("Novo v katalogu", 4)
        awaitTrue("the detail screen") { activity.currentFragment() is VideoDetailsFragment }
        val list = activity.detailsList()
        awaitTrue("the header") { shownTexts(list, R.id.videoDetailsSubtitle).isNotEmpty() }
        assertTrue(drainRequests(server).hasOperation("Video", "{\"id\":101}"))

        // The title comes as an image, so the subtitle names it beside the original title.
        assertEquals(listOf("Zadnji vlak • The Last Train"), shownTexts(list, R.id.videoDetailsSubtitle))
        assertEquals(listOf("Strojevodja na zadnji vožnji pred upokojitvijo sreča svojo preteklost."),
            shownTexts(list, R.id.videoDetailsSummary))
        // The properties, and how long the server offers the video.
        val properties = shownTexts(list, R.id.propertiesTitle).zip(shownTexts(list, R.id.propertiesText)).toMap()
        assertEquals("Marko Zorec, Petra Lah", properties["Igralci:"])
        assertEquals("Drama", properties["Žanr:"])
        assertEquals("Anja Kralj", properties["Režija:"])
        assertEquals("Slovenija", properties["Država:"])
        assertTrue(properties.containsKey("Na voljo še:"))

        // The similar titles of the same section, the same genre first: Sever, then Poletje v Piranu.
        awaitTrue("the similar titles") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shownTexts(list, R.id.carouselTitle) == listOf("Drugi gledajo")
        }
        val similar = list.findViewById<RecyclerView>(R.id.carouselRecycler)
        assertEquals(2, similar.adapter!!.itemCount)
        // Each tile shows its title's poster.
        awaitTrue("the similar titles' posters") {
            viewsWithId(similar, R.id.movie_item_img).let { posters -> posters.size == 2 && posters.all { (it as ImageView).drawable != null } }
        }
    }

    @Test
    fun aVideoTheServerDoesNotKnowLeadsHome() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        val home = activity.currentFragment()
        activity.openTitle("999")
        // The detail screen gets no video and opens the home page again.
        awaitTrue("the way home") { activity.currentFragment() is HomeFragment && activity.currentFragment() !== home }
        assertTrue(drainRequests(server).hasOperation("Video", "{\"id\":999}"))
    }

    @Test
    fun aVideoShownAsACategoryOpensItsSeriesAtItsSeason() {
        // The server shows Reka's S2 E1 as its series.
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.openTitle("204")
        awaitTrue("the series screen") { activity.currentFragment() is VideoCategoryFragment }
        val list = activity.detailsList()
        awaitTrue("the episodes") { (list.adapter?.itemCount ?: 0) > 2 }
        assertEquals(listOf("Reka S2 E1 – Obala", "Reka S2 E2 – Plima"), rowTexts(list, R.id.episodeTitle).flatten())
    }
}
