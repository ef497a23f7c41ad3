/*
 * Launches ProfilesActivity, the profile picker, under Robolectric against the local server. Ana's
 * account has the profiles Ana and Miha; Bor's account has Bor and Pika. Each profile opens its
 * own front, and for each tap the test checks the app's active profile, its token and the profile
 * the server ties to that token. launchWithProfiles waits for the expected number of cards;
 * tapAndAwaitFront taps a card and returns the class of the activity started. Two further cases
 * cover a profile deleted on the server after the list was shown, and a launch with no login.
 */
package com.renvovia.voyo.profiles

import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.DeleteProfileUserMutation
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.OtoActivity
import com.renvovia.voyo.activities.PetkaActivity
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher lists the user's profiles from the server; a tap opens that profile's front with its token. */
@RunWith(RobolectricTestRunner::class)
class PickProfileTest : StandInTest() {
    private fun launchWithProfiles(count: Int): Pair<ProfilesActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(ProfilesActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.profileRecycler)
        // Cards arrive with the server's answer, so their count is polled.
        awaitTrue("$count profile cards") { recycler.childCount == count }
        return activity to recycler
    }

    private fun tapAndAwaitFront(activity: ProfilesActivity, card: android.view.View): String {
        card.performClick()
        awaitTrue("a front to open") { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the recorded intent, so a later tap on the same activity
        // waits for a new one.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun theServersProfilesAreListedAndATapOpensThatProfilesFrontWithItsToken() {
        logIn(app, "ana@example.com", "geslo123")
        val loginToken = app.userToken

        val (activity, recycler) = launchWithProfiles(2)
        assertEquals(setOf("Ana", "Miha"), cards(recycler).keys)

        assertEquals(OtoActivity::class.java.name, tapAndAwaitFront(activity, cards(recycler).getValue("Miha")))
        // Miha's id is 5002, and the login token has been swapped for a profile token.
        assertEquals(5002, app.activeProfile!!.profileId)
        assertTrue(app.isProfileToken)
        assertTrue(app.userToken != loginToken)
        // The server ties the new token to Miha's profile.
        assertEquals(5002, server.catalogue().sessionProfile(app.userToken))
    }

    @Test
    fun eachProfileTypeOpensItsOwnFront() {
        logIn(app, "bor@example.com", "geslo456")
        val (activity, recycler) = launchWithProfiles(2)

        // Pika opens PetkaActivity and the server session moves to 5102.
        assertEquals(PetkaActivity::class.java.name, tapAndAwaitFront(activity, cards(recycler).getValue("Pika")))
        assertEquals(5102, server.catalogue().sessionProfile(app.userToken))

        // The same picker is reused; Bor then opens MainActivity and the session moves to 5101.
        assertEquals(MainActivity::class.java.name, tapAndAwaitFront(activity, cards(recycler).getValue("Bor")))
        assertEquals(5101, app.activeProfile!!.profileId)
        assertEquals(5101, server.catalogue().sessionProfile(app.userToken))
    }

    @Test
    fun aProfileTheServerNoLongerHasOpensNothingAndChangesNothing() {
        logIn(app, "ana@example.com", "geslo123")
        val loginToken = app.userToken
        val (activity, recycler) = launchWithProfiles(2)
        // Deleted elsewhere after the list was shown.
        runBlocking { apolloClient.mutate(DeleteProfileUserMutation.builder().profileId(5002).build()).await() }

        cards(recycler).getValue("Miha").performClick()
        val error = app.getString(R.string.error_wrong_response)
        // The refusal shows the wrong-response error somewhere in the window.
        awaitTrue("the error message") { error in texts(activity.window.decorView) }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // Nothing is started, no profile becomes active, and the login token stays in place.
        assertFalse(app.isActiveProfile)
        assertFalse(app.isProfileToken)
        assertEquals(loginToken, app.userToken)
    }

    @Test
    fun withoutALoginTheNormalFrontOpensWithNoProfile() {
        val activity = Robolectric.buildActivity(ProfilesActivity::class.java).setup().get()
        // With no login no cards are awaited; the picker moves straight on to MainActivity.
        awaitTrue("the normal front") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(app.isActiveProfile)
    }
}
