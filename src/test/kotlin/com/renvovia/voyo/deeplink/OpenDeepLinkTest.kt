/*
 * Checks, under Robolectric, that each kind of app link reaches the right screen when the user is
 * logged in. open first has the package manager resolve the link, to prove the manifest's filter
 * sends it to MainActivity, and then builds that activity with the link. Some tests wait for the
 * shown fragment and read its navigation arguments. Others search what MainActivity started for
 * the activity they expect, using startedFor.
 */
package com.renvovia.voyo.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.OtoActivity
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.activities.SettingsActivity
import channels.ChannelsFragment
import channels.ChannelsFragmentArgs
import com.renvovia.voyo.details.detailsList
import com.renvovia.voyo.details.hasOperation
import com.renvovia.voyo.details.rowTexts
import com.renvovia.voyo.fragments.HomeFragment
import com.renvovia.voyo.fragments.VideoCategoryFragment
import com.renvovia.voyo.fragments.SectionFragment
import com.renvovia.voyo.fragments.SettingsDetailsFragment
import com.renvovia.voyo.fragments.VideoDetailsFragmentArgs
import com.renvovia.voyo.fragments.VideoDetailsFragment
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.drainRequests
import com.renvovia.voyo.front.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's links open the main front, which opens the screen each link names. */
@RunWith(RobolectricTestRunner::class)
class OpenDeepLinkTest : StandInTest() {

    /**
     * The intent names no component, so it can be matched against intent filters and can also
     * serve as the activity's launch intent.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /** As the system does: the link's intent goes to the activity whose intent filter takes it. */
    private fun open(link: String): MainActivity {
        // setPackage keeps the match inside this app. MATCH_DEFAULT_ONLY keeps only filters with
        // the DEFAULT category, which an implicit start needs.
        val target = app.packageManager.resolveActivity(view(link).setPackage(app.packageName), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!
        assertEquals(MainActivity::class.java.name, target.activityInfo.name)
        // The activity gets a second intent without the package. setup drives it to resumed before
        // get returns.
        return Robolectric.buildActivity(MainActivity::class.java, view(link)).setup().get()
    }

    /** The activity this one started for [link]'s target, among all it started (the permission question too). */
    private fun MainActivity.startedFor(target: Class<*>): Intent =
        generateSequence { shadowOf(this).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun aVideoLinkOpensThatVideosDetails() {
        logIn(app, "ana@example.com", "geslo123")
        val main = open("https://voyo.si/film/zadnji-vlak")
        awaitTrue("the video's details") { main.currentFragment() is VideoDetailsFragment }
        // The link carries only the slug zadnji-vlak, so the id 101 has to come from resolving
        // that slug.
        assertEquals("101", VideoDetailsFragmentArgs.fromBundle(main.currentFragment()!!.requireArguments()).initDescriptionData.id)
    }

    @Test
    fun aGuideLinkWithAChannelOpensTheGuideOnThatChannel() {
        logIn(app, "ana@example.com", "geslo123")
        val guide = open("https://voyo.si/tv-v-zivo?channel=kanal-a")
        awaitTrue("the TV guide") { guide.currentFragment() is ChannelsFragment }
        assertEquals("kanal-a", ChannelsFragmentArgs.fromBundle(guide.currentFragment()!!.requireArguments()).channelId)
        val requests = ArrayList<String>()
        // requests keeps every batch that drainRequests returns, so a match from an earlier poll
        // still counts. The body must name EpgCatchUp with exactly the variables
        // {"channel":"kanal-a"}.
        awaitTrue("Kanal A's programmes") { requests.addAll(drainRequests(server)); requests.hasOperation("EpgCatchUp", "{\"channel\":\"kanal-a\"}") }

        // A channel the guide doesn't have still opens the guide.
        val unknown = open("https://voyo.si/tv-v-zivo?channel=nikakrsen")
        // Only the fragment type is checked here, because the guide has no channel with this id to
        // select.
        awaitTrue("the TV guide") { unknown.currentFragment() is ChannelsFragment }
    }

    @Test
    fun aSeriesLinkWithASeasonOpensThatSeason() {
        logIn(app, "ana@example.com", "geslo123")
        val series = open("https://voyo.si/serije/reka/sezona-2")
        awaitTrue("the series screen") { series.currentFragment() is VideoCategoryFragment }
        val list = series.detailsList()
        // More than two items means episode rows follow the header and season rows. flatten drops
        // the rows that have no episodeTitle.
        awaitTrue("the episodes") { (list.adapter?.itemCount ?: 0) > 2 }
        assertEquals(listOf("Reka S2 E1 – Obala", "Reka S2 E2 – Plima"), rowTexts(list, R.id.episodeTitle).flatten())
    }

    @Test
    fun aSettingsLinkOpensTheSettingsPage() {
        logIn(app, "ana@example.com", "geslo123")
        val main = open("https://voyo.si/nastavitve/naprave")
        // The settings page is picked out from the other activities started, such as the
        // permission question.
        val settings = main.startedFor(SettingsActivity::class.java)
        assertEquals("naprave", settings.getStringExtra("section_setting_deep_link_extra"))
        // Robolectric does not launch the activities that were started, so the test builds
        // SettingsActivity from the captured intent itself.
        val page = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
        awaitTrue("the devices page") { page.currentFragment() is SettingsDetailsFragment }
        assertEquals(app.getString(R.string.devices_setting), page.findViewById<TextView>(R.id.settingsDetailsTitle).text)
    }

    @Test
    fun kidsProfilesSectionAndUnknownLinksGoWhereTheCodeSends() {
        logIn(app, "ana@example.com", "geslo123")
        // The kids' front reads the link itself.
        val kids = open("https://voyo.si/oto/mali-zmaj").startedFor(OtoActivity::class.java)
        // The kids' link is passed on unchanged as the started intent's data.
        assertEquals("https://voyo.si/oto/mali-zmaj", kids.dataString)

        // If no ProfilesActivity intent is found, first throws once nextStartedActivity runs out,
        // and the test fails.
        open("https://voyo.si/profili").startedFor(ProfilesActivity::class.java)

        // A section of the normal profile opens that section.
        val films = open("https://voyo.si/filmi")
        awaitTrue("the films section") { films.currentFragment() is SectionFragment }
        // The path, with its leading slash, becomes the section argument.
        assertEquals("/filmi", films.currentFragment()!!.requireArguments().getString("sectionUrl"))

        // A link the server doesn't know leaves the home front.
        val unknown = open("https://voyo.si/neznano/nic")
        // Once the link has been handled, its data is cleared, and the home fragment should still
        // be the one shown.
        awaitTrue("the server's answer") { unknown.intent.data == null }
        assertTrue(unknown.currentFragment() is HomeFragment)

        // The home link and the site's root stay on the home front.
        val home = open("https://voyo.si/domov")
        // This is checked with no wait, so the home link is consumed during setup itself.
        assertNull(home.intent.data)
        assertTrue(home.currentFragment() is HomeFragment)
        // The site's root with a query parameter stays on the home front as well.
        assertTrue(open("https://voyo.si/?scrollSection=top10").currentFragment() is HomeFragment)
    }
}
