/*
 * Drives the Compose login screen from the start screen's button into the form, types an e-mail
 * and a password, taps the form's button, and then checks where the app goes and what it keeps.
 * Each test calls submit first and then waits with awaitCompose, because the result of a submit
 * arrives asynchronously. The success case expects a started profile picker, a finishing login
 * activity, a logged-in and subscribed app, and a server session whose profile is reported as 0.
 * The failure cases expect no started activity and no stored login.
 */
package com.renvovia.voyo.login

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.LoginComposeActivity
import com.renvovia.voyo.activities.ProfilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E-mail and password typed into the login screen log in against the stand-in and open the profile picker. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : StandInTest() {
    @get:Rule
    val compose = createAndroidComposeRule<LoginComposeActivity>()


    private fun string(id: Int) = app.getString(id)

    /** From the start screen's "log in" to the form, then the two fields and the form's button. */
    private fun submit(email: String, password: String) {
        // The start screen's button shows the string upper-cased, so this match picks it rather
        // than the form's button that the last step taps.
        compose.onNodeWithText(string(R.string.login_yourself).uppercase()).performClick()
        compose.waitForIdle()
        // A field is found by its shown text together with a set-text action, so the match only
        // lands on editable nodes.
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_text))).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText(string(R.string.pass))).performTextInput(password)
        compose.onNodeWithText(string(R.string.login_yourself)).performClick()
    }

    /**
     * Polls for up to 8000 ms. Each round lets Compose settle, checks done and sleeps 20 ms. When
     * time runs out it throws an AssertionError naming what.
     */
    private fun awaitCompose(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aKnownUsersEmailAndPasswordLogInAndOpenTheProfilePicker() {
        submit("ana@example.com", "geslo123")

        // peek leaves the intent queued, so the next line can take it.
        awaitCompose("the profile picker") { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(ProfilesActivity::class.java.name, started.component!!.className)
        assertEquals(LoginComposeActivity::class.simpleName, started.getStringExtra("activity_extra_previous"))
        assertTrue(compose.activity.isFinishing)

        assertTrue(app.isUserLoggedIn)
        assertEquals("ana@example.com", app.userEmail)
        assertTrue(app.isSubscribed)
        assertFalse(app.isProfileToken)
        assertEquals(0, server.catalogue().sessionProfile(app.userToken))
    }

    @Test
    fun aWrongPasswordShowsTheScreensErrorAndStoresNothing() {
        submit("ana@example.com", "napacno")

        awaitCompose("the error") { shown(string(R.string.wrong_email_or_pass)) }
        assertNull(shadowOf(compose.activity).peekNextStartedActivity())
        assertFalse(app.isUserLoggedIn)
        assertEquals("", app.userToken)
    }

    @Test
    fun anEmptyOrTooShortEmailIsRefusedBeforeAnythingIsSent() {
        submit("", "geslo123")
        awaitCompose("required") { shown(string(R.string.field_required)) }

        // The e-mail field is still empty and so is still matched by its text. Two characters are
        // typed to get the invalid-e-mail message instead of the required one.
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_text))).performTextInput("an")
        compose.onNodeWithText(string(R.string.login_yourself)).performClick()
        awaitCompose("invalid e-mail") { shown(string(R.string.invalid_email)) }

        // A null here means no request reached the server, so both refusals happened on the
        // device.
        assertNull(server.takeRequest(200))
        assertFalse(app.isUserLoggedIn)
    }
}
