/*
 * Picks the education profile through the launcher, starts PetkaActivity with the intent that pick
 * produced, and checks the class tiles, subject titles and video titles it shows from the server's
 * data. openPetkaFront can set a class link as the intent's data before the activity is built,
 * which selects that class at start. The tests wait with awaitTrue because the lists fill
 * asynchronously. They read the shown texts by view id, tap a tile or a title, and wait for the
 * new lists. The last test also checks that the colour picked with the switch is kept by the app
 * and used by a new activity.
 */
package com.renvovia.voyo.petka

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.PetkaActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.viewsWithId
import com.renvovia.voyo.kids.pickProfile
import com.renvovia.voyo.kids.textsWithId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The education (5ka) profile's front lists the root category's classes from the server; a
 * class shows its subjects as boxes of videos, and another class changes them.
 */
@RunWith(RobolectricTestRunner::class)
class EducationFrontTest : StandInTest() {
    private fun openPetkaFront(classLink: String? = null): PetkaActivity {
        val intent = pickProfile(app, "bor@example.com", "geslo456", "Pika")
        // The pick has to lead to PetkaActivity, or the activity built below would not match the
        // front the profile opens.
        assertEquals(PetkaActivity::class.java.name, intent.component!!.className)
        // With a null link no data is set, and the tests expect the first class's subjects.
        classLink?.let { intent.data = Uri.parse(it) }
        return Robolectric.buildActivity(PetkaActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickingThe5kaProfileShowsTheServersClassesAndAnotherClassChangesTheBoxes() {
        val root = openPetkaFront().window.decorView

        awaitTrue("the classes") { textsWithId(root, R.id.colorText) == listOf("1. razred", "2. razred") }
        awaitTrue("the subjects of the first class", shown = { textsWithId(root, R.id.carouselTitle) }) {
            textsWithId(root, R.id.carouselTitle) == listOf("Matematika", "Slovenščina")
        }
        assertEquals(listOf("Štejemo do deset", "Črke A, B in C"), textsWithId(root, R.id.movie_item_title))

        // The second colour tile is the second class, and its single subject replaces the first
        // class's two.
        viewsWithId(root, R.id.colorTile)[1].performClick()
        awaitTrue("the subjects of the second class") {
            textsWithId(root, R.id.carouselTitle) == listOf("Spoznavanje okolja")
        }
        assertEquals(listOf("Letni časi"), textsWithId(root, R.id.movie_item_title))
    }

    @Test
    fun aSubjectsTitleOpensItsVideosAndBackReturnsToTheClass() {
        val activity = openPetkaFront()
        val root = activity.window.decorView
        awaitTrue("the subjects") { textsWithId(root, R.id.carouselTitle) == listOf("Matematika", "Slovenščina") }

        // Tapping the second subject's title narrows the page to that subject and its one video.
        viewsWithId(root, R.id.carouselTitle)[1].performClick()
        awaitTrue("the subject alone") { textsWithId(root, R.id.carouselTitle) == listOf("Slovenščina") }
        assertEquals(listOf("Črke A, B in C"), textsWithId(root, R.id.movie_item_title))

        // The first back press leaves the single subject and returns to the class, and the
        // activity stays open, which isFinishing checks.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitTrue("the class again") { textsWithId(root, R.id.carouselTitle) == listOf("Matematika", "Slovenščina") }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aClassLinkPicksItsClassAndTheGirlColoursStayForTheNextVisit() {
        val activity = openPetkaFront("https://voyo.si/petka/2-razred")
        val root = activity.window.decorView
        awaitTrue("the linked class's subjects") { textsWithId(root, R.id.carouselTitle) == listOf("Spoznavanje okolja") }

        val background = activity.findViewById<View>(R.id.petkaBackground)
        fun backgroundColor() = (background.background as ColorDrawable).color
        // Before the switch is touched, the background has the boy colour.
        assertEquals(ContextCompat.getColor(app, R.color.petka_background_boy), backgroundColor())

        // Setting isChecked directly fires the switch's change listener, as a user toggle would.
        // Unchecked gives the girl colours and clears the app's setting.
        viewsWithId(root, R.id.backgroundSwitch).single().let { (it as SwitchCompat).isChecked = false }
        assertEquals(ContextCompat.getColor(app, R.color.petka_background_girl), backgroundColor())
        assertFalse(app.isBoyColorsPetka)

        // The same intent is reused with its link cleared, so the new activity opens the first
        // class. Its girl colour can then only come from the stored setting.
        val again = Robolectric.buildActivity(PetkaActivity::class.java, activity.intent.setData(null)).setup().get()
        assertEquals(ContextCompat.getColor(app, R.color.petka_background_girl),
            (again.findViewById<View>(R.id.petkaBackground).background as ColorDrawable).color)
        awaitTrue("the first class's subjects") {
            textsWithId(again.window.decorView, R.id.carouselTitle) == listOf("Matematika", "Slovenščina")
        }
    }
}
