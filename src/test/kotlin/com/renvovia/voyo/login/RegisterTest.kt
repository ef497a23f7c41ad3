/*
 * Opens the Compose login screen and taps its register buttons. The start screen's button must
 * start a view intent for the registration address. The button under the login form must only show
 * an explanation and start nothing. The class builds on no shared test base, so app is read from
 * the test application context on each use.
 */
package com.renvovia.voyo.login

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.LoginComposeActivity
import com.renvovia.voyo.globalapp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screens' register buttons send the user to the registration page in the browser. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val compose = createAndroidComposeRule<LoginComposeActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<globalapp>()

    private fun assertBrowserOpenedOnRegister() {
        compose.waitForIdle()
        // waitForIdle above lets the click's work finish first. nextStartedActivity then takes the
        // intent off the queue.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.url_register), intent.dataString)
    }

    @Test
    fun theRegisterButtonOpensTheRegistrationPage() {
        compose.onNodeWithText(app.getString(R.string.register).uppercase()).performClick()
        assertBrowserOpenedOnRegister()
    }

    @Test
    fun underTheFormRegisterOnlyExplainsInThisFlavour() {
        compose.onNodeWithText(app.getString(R.string.login_yourself).uppercase()).performClick()
        compose.waitForIdle()
        // hasClickAction narrows the match to the clickable register node among any other nodes
        // with that text.
        compose.onNode(hasText(app.getString(R.string.register)) and hasClickAction()).performClick()
        compose.waitForIdle()
        // The dialog explains where to register; its browser button belongs to the play flavour only.
        compose.onNodeWithText(app.getString(R.string.register_explanation)).assertExists()
        // peek is used because there should be nothing to take.
        assertNull(shadowOf(compose.activity).peekNextStartedActivity())
    }
}
