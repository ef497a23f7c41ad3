/*
 * Logs in, opens the settings activity and signs out in one of two ways: straight from its
 * sign-out view, or, with a download listed, through the settings screen, whose confirmation
 * dialog must be answered. openSettings keeps the session token before anything signs out.
 * assertLoggedOut uses that token to ask the server about the session after the app has cleared
 * its own copy. assertLoggedOut also waits for the profile picker to start and checks the device's
 * login, token and active profile.
 */
package com.renvovia.voyo.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.fragments.SettingsFragment
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.utils.helpers.DownloadUtil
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
import org.robolectric.shadows.ShadowAlertDialog

/** Signing out in the settings ends the session on the server and on the device. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : StandInTest() {
    private lateinit var activity: SettingsActivity
    /**
     * A copy of the token, kept because the app's own token is emptied by signing out.
     */
    private lateinit var token: String

    @Before
    fun openSettings() {
        logIn(app, "ana@example.com", "geslo123")
        token = app.userToken
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Running the main looper's queued tasks lets the activity finish starting before the
        // tests tap its views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertLoggedOut() {
        awaitTrue("the profile picker") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ProfilesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(app.isUserLoggedIn)
        assertEquals("", app.userToken)
        assertFalse(app.isActiveProfile)
        assertNull(server.catalogue().sessionProfile(token))
    }

    @Test
    fun signingOutEndsTheSessionOnTheServerAndHere() {
        // This direct path expects no listed downloads. The second test shows that a listed
        // download makes the settings screen ask first.
        assertTrue(DownloadUtil.getDownloadTracker(app).downloads.isEmpty())
        activity.findViewById<View>(R.id.signView).performClick()
        assertLoggedOut()
    }

    @Test
    fun withDownloadsTheSettingsScreenAsksFirstAndOnlyYesSignsOut() {
        val downloads = DownloadUtil.getDownloadTracker(app).downloads
        // A download in the list, as the download service reports one.
        DownloadUtil.getDownloadTracker(app).setDownload("201", null)
        // The finally block removes the entry through the list read before it was added, so the
        // tracker is not left holding it.
        try {
            activity.findViewById<View>(R.id.settingsView).performClick()
            awaitTrue("the settings screen") { activity.currentFragment() is SettingsFragment }
            val settings = activity.currentFragment()!!.requireView()

            settings.findViewById<View>(R.id.signView).performClick()
            var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // The negative button only closes the dialog. The user stays signed in and the server
            // still reports the session with profile 0.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // Idling runs any queued work, so a sign-out that happened anyway would show in the
            // checks below.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(app.isUserLoggedIn)
            assertEquals(0, server.catalogue().sessionProfile(token))

            settings.findViewById<View>(R.id.signView).performClick()
            dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // Only the positive button signs out, and it leads to the same end state as the direct
            // path.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertLoggedOut()
        } finally {
            downloads.remove("201")
        }
    }
}
