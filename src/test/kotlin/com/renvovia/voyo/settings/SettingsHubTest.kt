/*
 * Robolectric tests of SettingsActivity, built through launch either plainly or with the two
 * deep-link extras from section. A plain start shows the profiles hub, and the server's profiles
 * fill its list once loaded. A section name, matched without regard to case, opens one settings
 * page. An unknown section or a missing extra keeps the hub. A logged-out start is expected to end
 * loading with no rows and no retry button.
 */
package com.renvovia.voyo.settings

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.fragments.ProfileSettingsFragment
import com.renvovia.voyo.fragments.SettingsDetailsFragment
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings hub lists the account's profiles; the deep-link extras open one settings page. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest : StandInTest() {

    /**
     * The default intent carries no extras, which opens the hub.
     */
    private fun launch(intent: Intent = Intent(app, SettingsActivity::class.java)): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

    /**
     * Sets both extras; the last test shows that either one alone keeps the hub.
     */
    private fun section(section: String?) = Intent(app, SettingsActivity::class.java)
        .putExtra("setting_deep_link_extra", "https://voyo.si/nastavitve/x")
        .putExtra("section_setting_deep_link_extra", section)

    @Test
    fun theHubListsTheServersProfilesAndTheExtrasOpenASettingsPage() {
        logIn(app, "ana@example.com", "geslo123")
        val hub = launch()
        // Checked without waiting: the hub fragment is already current when setup() returns.
        assertTrue(hub.currentFragment() is ProfileSettingsFragment)
        val profiles = hub.findViewById<RecyclerView>(R.id.profileRecyclerSettings)
        // The profiles arrive from the server later, so this waits for exactly two rows.
        awaitTrue("the profiles") { profiles.childCount == 2 }
        // Takes the first text of each row, in list order.
        assertEquals(listOf("Ana", "Miha"), (0 until 2).map { texts(profiles.getChildAt(it)).first() })
        // Some text on the screen ends with this device's UUID.
        assertTrue(texts(hub.window.decorView).any { it.endsWith(app.deviceUUID) })

        // The section is matched whatever its case: "NAPRAVE" is the devices page.
        val page = launch(section("NAPRAVE"))
        awaitTrue("the devices page") { page.currentFragment() is SettingsDetailsFragment }
        assertEquals(app.getString(R.string.devices_setting), page.findViewById<TextView>(R.id.settingsDetailsTitle).text)
        // The devices page lists this device's name.
        assertTrue(texts(page.findViewById(R.id.settingsLinear)).contains(app.deviceName))

        // The newsletter's link name opens the mailing page.
        val mailing = launch(section("novice"))
        awaitTrue("the mailing page") { mailing.currentFragment() is SettingsDetailsFragment }
        assertEquals(app.getString(R.string.mailing_setting), mailing.findViewById<TextView>(R.id.settingsDetailsTitle).text)
    }

    @Test
    fun anUnknownSectionOrAMissingExtraLeavesTheHub() {
        // An unknown section, a section without the link extra, and a link without the section
        // extra.
        for (intent in listOf(
            section("kuhinja"),
            Intent(app, SettingsActivity::class.java).putExtra("section_setting_deep_link_extra", "naprave"),
            Intent(app, SettingsActivity::class.java).putExtra("setting_deep_link_extra", "x")
        )) {
            val hub = launch(intent)
            // idle() lets any queued fragment change run before the check, so a late switch away
            // from the hub would be caught.
            idle()
            assertTrue(hub.currentFragment() is ProfileSettingsFragment)
        }
    }

    @Test
    fun withoutALoginTheHubShowsNoProfilesAndNoRetry() {
        val hub = launch()
        val retry = hub.findViewById<android.view.View>(R.id.profilesTryAgainButton)
        // The progress bar leaving the visible state marks the server's answer for the profiles.
        awaitTrue("the profiles' answer") { hub.findViewById<android.view.View>(R.id.progressBarProfiles).visibility != android.view.View.VISIBLE }
        assertEquals(0, hub.findViewById<RecyclerView>(R.id.profileRecyclerSettings).childCount)
        assertEquals(android.view.View.GONE, retry.visibility)
    }
}
