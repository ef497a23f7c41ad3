/*
 * Checks that a profile card in the settings switches profiles: with Ana set active, tapping
 * Miha's card starts OtoActivity, makes profile 5002 active in the app, and ties the app's token
 * to 5002 on the server.
 */
package com.renvovia.voyo.profiles

import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.OtoActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.utils.classes.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A profile card in the settings makes that profile the active one and opens its front. */
@RunWith(RobolectricTestRunner::class)
class SwitchProfileTest : StandInTest() {
    @Test
    fun aProfileCardInTheSettingsSwitchesTheActiveProfile() {
        logIn(app, "ana@example.com", "geslo123")
        val ana = runBlocking { apolloClient.query(ProfilesQuery.builder().build()).await() }
            .data!!.userProfiles()!!.profiles()!!.first { it.name() == "Ana" }
        // Ana is set active directly, so the switch starts from an active profile other than Miha.
        app.setActiveProfile(UserProfile(ana))

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.profileRecyclerSettings)
        // The account's two profiles, Ana and Miha, must both be shown before one is tapped.
        awaitTrue("the profile cards") { recycler.childCount == 2 }

        cards(recycler).getValue("Miha").performClick()
        awaitTrue("the kids front") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OtoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(5002, app.activeProfile!!.profileId)
        // The server's session for the app's current token is Miha's, so the token was exchanged,
        // not just the local profile.
        assertEquals(5002, server.catalogue().sessionProfile(app.userToken))
    }
}
