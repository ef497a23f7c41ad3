/*
 * Robolectric tests that drive the settings pages and check their effects. openPage opens each
 * page from a new SettingsActivity, through the settings list. page and switches read a page's
 * rows, keyed by the row title, and serverSettings reads the state back from the server through
 * SettingsViewModel. The first test changes a play option and the player's check that reads it, a
 * newsletter subscription, and the parental age level given the PIN. The others cover a too-short
 * PIN (refused locally, with no request sent), a wrong PIN (refused by the server), and a
 * forgotten PIN that is mailed and replaces the old one.
 */
package com.renvovia.voyo.settings

import android.view.View
import android.widget.EditText
import android.widget.Switch
import com.renvovia.voyo.R
import com.renvovia.voyo.SettingsQuery
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.fragments.SettingsDetailsFragment
import com.renvovia.voyo.fragments.SettingsFragment
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.viewmodels.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings pages change what they show: a play option in the app's preferences (read by
 * the player's check), the newsletters and the parental PIN on the server; a bad PIN is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest : StandInTest() {

    /** From the hub (account icon) through the settings list to the page of [row]. */
    private fun openPage(row: Int): SettingsActivity {
        // A new activity on every call, so each page in a test lives in its own activity.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.settingsView).performClick()
        awaitTrue("the settings list") { activity.currentFragment() is SettingsFragment }
        // [row] is the view id of an entry in the settings list.
        activity.currentFragment()!!.requireView().findViewById<View>(row).performClick()
        awaitTrue("the page") { activity.currentFragment() is SettingsDetailsFragment }
        return activity
    }

    private fun SettingsActivity.page(): View = currentFragment()!!.requireView().findViewById(R.id.settingsLinear)

    /** The switches of the page's rows, by the row's title. */
    private fun SettingsActivity.switches(titleId: Int, switchId: Int): Map<String, Switch> {
        // Only rows that contain the switch view are kept. associate keeps the last row when two
        // rows share a title.
        val linear = page() as android.view.ViewGroup
        return (0 until linear.childCount).map { linear.getChildAt(it) }
            .filter { it.findViewById<View>(switchId) != null }
            .associate { it.findViewById<android.widget.TextView>(titleId).text.toString() to it.findViewById(switchId) }
    }

    private fun serverSettings(): SettingsQuery.Settings {
        // A new view model queries the server, so the result reflects the server's state rather
        // than the page's switches.
        val live = SettingsViewModel(app).GetSettings()
        awaitTrue("the settings") { live.value != null }
        return live.value!!.settings()!!
    }

    @Test
    fun eachPageChangesWhatItShows() {
        logIn(app, "ana@example.com", "geslo123")

        // Play: mobile data off, and the player's check refuses to play.
        val play = openPage(R.id.playView)
        val data = play.page().findViewById<Switch>(R.id.dataSwitch)
        assertTrue(data.isChecked)
        assertFalse(MainOto5kaHelper.checkIfPlayIsAvailableAndShowWarnings(play))
        // The click turns off the app's mobile-data preference, which the play check then reads.
        data.performClick()
        assertFalse(app.isAllowedUsingMobileData)
        assertTrue(MainOto5kaHelper.checkIfPlayIsAvailableAndShowWarnings(play))

        // Newsletters: the second list is taken on the server.
        val mailing = openPage(R.id.mailingView)
        // The newsletter rows load from the server; two are expected, the first subscribed and the
        // second not.
        awaitTrue("the newsletters") { mailing.switches(R.id.mailName, R.id.mailSwitch).size == 2 }
        val lists = mailing.switches(R.id.mailName, R.id.mailSwitch)
        assertEquals(listOf(true, false), lists.values.map { it.isChecked })
        lists.getValue("Posebne ponudbe").performClick()
        // Polls the server until every newsletter reports subscribed, the second included after
        // the click.
        awaitTrue("the server's list") { serverSettings().mailing()!!.all { it.subscribed() == true } }

        // Parental guidance: with the PIN, adult content is allowed on the server.
        val parental = openPage(R.id.parentalView)
        awaitTrue("the age levels") { parental.switches(R.id.titleRestriction, R.id.switchRestriction).size == 3 }
        // The PIN is entered before the click, because the click sends the level change with it.
        parental.page().findViewById<EditText>(R.id.parentalPinEdit).setText("1234")
        parental.switches(R.id.titleRestriction, R.id.switchRestriction).getValue("18").performClick()
        awaitTrue("the server's restriction") {
            serverSettings().supervision()!!.fragments().supervisionParts().restriction() == "18"
        }
        // Choosing "18" leaves all three level switches checked.
        assertTrue(parental.switches(R.id.titleRestriction, R.id.switchRestriction).values.all { it.isChecked })
    }

    @Test
    fun aWrongOrShortPinIsRefusedAndTheLevelStays() {
        logIn(app, "ana@example.com", "geslo123")
        val parental = openPage(R.id.parentalView)
        awaitTrue("the age levels") { parental.switches(R.id.titleRestriction, R.id.switchRestriction).size == 3 }
        val adult = parental.switches(R.id.titleRestriction, R.id.switchRestriction).getValue("18")
        val pin = parental.page().findViewById<EditText>(R.id.parentalPinEdit)
        // Drains already recorded requests, each poll waiting up to 100 ms, so the later null
        // check sees only new requests.
        while (server.takeRequest(100) != null) Unit

        // Too short: refused here, nothing is sent.
        pin.setText("12")
        adult.performClick()
        idle()
        assertFalse(adult.isChecked)
        assertEquals(app.getString(R.string.settings_pin_too_short), snackbarText(parental))
        // No request reaches the server within 300 ms, so the refusal came from the app.
        assertNull(server.takeRequest(300))

        // Wrong: the server refuses it.
        pin.setText("9999")
        adult.performClick()
        awaitTrue("the refusal", shown = { snackbarText(parental) }) { snackbarText(parental) == app.getString(R.string.settings_pin_wrong) }
        assertFalse(adult.isChecked)
        // The server's level is still "15", unchanged by the refused request.
        assertEquals("15", serverSettings().supervision()!!.fragments().supervisionParts().restriction())
    }

    @Test
    fun aForgottenPinIsMailedAndANewOneIsSetOnTheServer() {
        logIn(app, "ana@example.com", "geslo123")
        val parental = openPage(R.id.parentalView)
        awaitTrue("the age levels") { parental.switches(R.id.titleRestriction, R.id.switchRestriction).size == 3 }
        parental.page().findViewById<View>(R.id.forgotPinView).performClick()
        awaitTrue("the mail", shown = { snackbarText(parental) + "; outbox: " + server.catalogue().recorded("outbox") }) { snackbarText(parental) == app.getString(R.string.settings_new_pin_sent) }
        // Exactly one mail is recorded, and it starts with the account's address followed by "PIN
        // ".
        val mail = server.catalogue().recorded("outbox").single().toString()
        assertTrue(mail.startsWith("ana@example.com: PIN "))
        // The old PIN no longer works.
        parental.page().findViewById<EditText>(R.id.parentalPinEdit).setText("1234")
        parental.switches(R.id.titleRestriction, R.id.switchRestriction).getValue("18").performClick()
        awaitTrue("the refusal") { snackbarText(parental) == app.getString(R.string.settings_pin_wrong) }
    }
}
