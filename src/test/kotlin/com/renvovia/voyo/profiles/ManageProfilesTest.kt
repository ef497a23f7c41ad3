/*
 * Drives SettingsActivity's profile screens against the server and checks every change twice: in
 * the list shown and in a fresh ProfilesQuery answer. The screens are the edit list
 * (ManageMyProfilesFragment), the add/edit screen (ManageProfileFragment) and its avatar dialog.
 * openSettings logs in as Ana and waits for her two profile cards before each test. Fragment
 * transactions and server answers arrive asynchronously, so awaitScreen, awaitList and
 * awaitProfileScreen poll for them. pickMiha first moves the app onto Miha's profile token for the
 * tests about the active profile.
 */
package com.renvovia.voyo.profiles

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.fragments.ManageMyProfilesFragment
import com.renvovia.voyo.fragments.ManageProfileFragment
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.utils.classes.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the settings, a profile is added, renamed and deleted, on the server and in the list. */
@RunWith(RobolectricTestRunner::class)
class ManageProfilesTest : StandInTest() {
    /**
     * Set anew by openSettings before each test.
     */
    private lateinit var activity: SettingsActivity

    @Before
    fun openSettings() {
        logIn(app, "ana@example.com", "geslo123")
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        awaitTrue("the settings' profile cards") {
            // Two cards: the account's profiles Ana and Miha.
            activity.findViewById<RecyclerView>(R.id.profileRecyclerSettings).childCount == 2
        }
    }

    private fun shown(): Fragment = activity.currentFragment()!!

    private inline fun <reified T : Fragment> awaitScreen(): View {
        // The view is checked as well because requireView throws while the fragment has none yet.
        awaitTrue("${T::class.simpleName}") { shown() is T && shown().view != null }
        return shown().requireView()
    }

    /** The "edit profiles" list with [names] on it. */
    private fun awaitList(vararg names: String): RecyclerView {
        val list = awaitScreen<ManageMyProfilesFragment>().findViewById<RecyclerView>(R.id.profileRecycler)
        // Names are compared as a set here; their order is checked against the server with
        // serverProfileNames.
        awaitTrue("the list ${names.toList()}") { shown() is ManageMyProfilesFragment && cards(list).keys == names.toSet() }
        return list
    }

    /** The add/edit screen once its avatars have come (a new profile needs one). */
    private fun awaitProfileScreen(): View {
        val screen = awaitScreen<ManageProfileFragment>()
        awaitTrue("the avatars") { screen.findViewById<View>(R.id.avatarImage).hasOnClickListeners() }
        return screen
    }

    private fun openEditProfiles(): RecyclerView {
        activity.findViewById<View>(R.id.editProfiles).performClick()
        // Ana and Miha are the account's two profiles before any change.
        return awaitList("Ana", "Miha")
    }

    @Test
    fun aProfileIsAddedRenamedAndDeletedOnTheServerAndInTheList() {
        openEditProfiles()

        awaitScreen<ManageMyProfilesFragment>().findViewById<View>(R.id.createProfile).performClick()
        var screen = awaitProfileScreen()
        screen.findViewById<EditText>(R.id.inputNameText).setText("Nina")
        screen.findViewById<View>(R.id.confirmProfile).performClick()
        var list = awaitList("Ana", "Miha", "Nina")
        // The new profile is appended after the existing ones on the server.
        assertEquals(listOf("Ana", "Miha", "Nina"), serverProfileNames())

        cards(list).getValue("Nina").performClick()
        screen = awaitProfileScreen()
        val name = screen.findViewById<EditText>(R.id.inputNameText)
        assertEquals("Nina", name.text.toString())
        // The name is only changed in the field and is sent with the confirm below, together with
        // the avatar.
        name.setText("Nika")
        // The avatar offers the server's avatars; one other than Nina's is picked.
        screen.findViewById<View>(R.id.avatarImage).performClick()
        val avatars = serverAvatars()
        // picked is the first avatar that differs from Nina's, so the server's stored value must
        // change.
        val picked = avatars.indexOfFirst { it != serverAvatar("Nina") }
        lateinit var icons: RecyclerView
        // The dialog is looked up under "icons_dialog" in the shown fragment's child fragment
        // manager; the wait lasts until it lays out one icon per server avatar, so the picked
        // position has a view holder.
        awaitTrue("the avatars to pick from") {
            icons = (shown().childFragmentManager.findFragmentByTag("icons_dialog") as DialogFragment)
                .requireDialog().findViewById(R.id.profileIconsRecyclerView)
            icons.childCount == avatars.size
        }
        icons.findViewHolderForAdapterPosition(picked)!!.itemView.performClick()
        screen.findViewById<View>(R.id.confirmProfile).performClick()
        list = awaitList("Ana", "Miha", "Nika")
        assertEquals(listOf("Ana", "Miha", "Nika"), serverProfileNames())
        // The server now stores the avatar at the picked position for the renamed profile.
        assertEquals(avatars[picked], serverAvatar("Nika"))

        cards(list).getValue("Nika").performClick()
        screen = awaitProfileScreen()
        // Deleting returns to the list without the profile, on screen and on the server.
        screen.findViewById<View>(R.id.deleteProfile).performClick()
        awaitList("Ana", "Miha")
        assertEquals(listOf("Ana", "Miha"), serverProfileNames())
    }

    @Test
    fun aNameEmptyOrLongerThanFifteenIsRefusedAndNothingIsSent() {
        openEditProfiles()
        awaitScreen<ManageMyProfilesFragment>().findViewById<View>(R.id.createProfile).performClick()
        val screen = awaitProfileScreen()
        val name = screen.findViewById<EditText>(R.id.inputNameText)
        val layout = screen.findViewById<TextInputLayout>(R.id.inputNameLayout)

        // An empty name is refused with the minimum-length hint.
        screen.findViewById<View>(R.id.confirmProfile).performClick()
        // Idling runs the posted main-looper work, so the error is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.name_hint_min_profile), layout.error)

        // "Abcdefghijklmnop" has 16 characters, one more than the limit of 15.
        name.setText("Abcdefghijklmnop")
        screen.findViewById<View>(R.id.confirmProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.name_hint_max_profile), layout.error)

        // Neither refusal leaves the screen or adds a profile on the server.
        assertTrue(shown() is ManageProfileFragment)
        assertEquals(listOf("Ana", "Miha"), serverProfileNames())
    }

    /** Makes Miha the active profile as the picker does: the profile's token replaces the login's. */
    private fun pickMiha() {
        // The query goes through the app's client with Ana's login token, which lists both
        // profiles.
        val miha = runBlocking { apolloClient.query(ProfilesQuery.builder().build()).await() }
            .data!!.userProfiles()!!.profiles()!!.first { it.name() == "Miha" }
        app.updateActiveProfile(UserProfile(miha), false, activity, null)
        // The switch completes asynchronously; isProfileToken turning true marks it done.
        awaitTrue("Miha's token") { app.isProfileToken }
    }

    @Test
    fun renamingTheActiveProfileRenamesItInTheApp() {
        pickMiha()
        cards(openEditProfiles()).getValue("Miha").performClick()
        val screen = awaitProfileScreen()
        screen.findViewById<EditText>(R.id.inputNameText).setText("Mihec")
        screen.findViewById<View>(R.id.confirmProfile).performClick()
        awaitList("Ana", "Mihec")
        // The app's active profile takes the new name, not only the list.
        assertEquals("Mihec", app.getActiveProfile()!!.name)
    }

    @Test
    fun deletingTheActiveProfileGoesBackToTheProfilePicker() {
        pickMiha()
        val list = openEditProfiles()

        cards(list).getValue("Miha").performClick()
        awaitProfileScreen().findViewById<View>(R.id.deleteProfile).performClick()
        // Deleting the active profile starts ProfilesActivity instead of returning to the list.
        awaitTrue("the profile picker") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ProfilesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(listOf("Ana"), serverProfileNames())

        // The picker lists the profile left, and picking it opens its front.
        val picker = Robolectric.buildActivity(ProfilesActivity::class.java).setup().get()
        val profiles = picker.findViewById<RecyclerView>(R.id.profileRecycler)
        awaitTrue("Ana's card") { cards(profiles).keys == setOf("Ana") }
        cards(profiles).getValue("Ana").performClick()
        awaitTrue("Ana's front") { shadowOf(picker).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // Picking Ana ties the app's token to profile 5001 on the server.
        assertEquals(5001, server.catalogue().sessionProfile(app.userToken))
    }
}
