/*
 * Robolectric tests of the catch-up TV guide against the local server that StandInTest starts for
 * each test. Each test logs in, starts MainActivity's front and presses the bottom bar's TV
 * button. Expected programme lists come from the server itself through serverDays, and
 * shownProgrammes reads what the screen lists, so most checks compare the two. openFirstProgramme
 * is shared by the test of a programme's screen. The last test takes the server away after the
 * front has loaded and expects NoNetworkFragment.
 */
package com.renvovia.voyo.catchup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import channels.ChannelDetailsFragment
import channels.ChannelsFragment
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.EpgCatchUpQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.details.rowTexts
import com.renvovia.voyo.details.shownTexts
import com.renvovia.voyo.details.serverGoesAway
import com.renvovia.voyo.details.startMainFront
import com.renvovia.voyo.fragments.NoNetworkFragment
import com.renvovia.voyo.activities.PlayerActivity
import com.renvovia.voyo.front.awaitStarted
import com.renvovia.voyo.utils.classes.PlayData
import org.junit.Assert.assertTrue
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bottom bar's TV button lists the server's catch-up channels and the programmes of a
 * day; another day or channel lists its programmes, and a programme opens its detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class CatchUpGuideTest : StandInTest() {
    /** The server's catch-up programmes of [channel], by TV day, in the server's order. */
    private fun serverDays(channel: String): List<List<String>> = runBlocking {
        // groupBy keeps the order in which tvDay values first appear and the order inside each
        // group. Day i here is therefore the i-th day the server returns, and it is matched
        // against day position i on screen.
        getApolloClient().query(EpgCatchUpQuery.builder().channel(channel).build()).await()
            .data!!.epgCatchUp()!!.assets()!!.groupBy { it.tvDay() }.values.map { day -> day.map { it.title()!! } }
    }

    /** The titles of the programme list shown (the pager's current day). */
    private fun MainActivity.shownProgrammes(): List<String> {
        // ViewPager2's first child is its internal RecyclerView. Each page's item view is itself
        // the RecyclerView of that day's programmes.
        val pager = findViewById<ViewPager2>(R.id.watchbackViewpager)
        val pages = pager.getChildAt(0) as RecyclerView
        // A page or adapter that is not ready yet gives an empty list rather than an error, so a
        // waiting condition just stays false.
        val page = pages.findViewHolderForAdapterPosition(pager.currentItem) ?: return emptyList()
        val list = page.itemView as RecyclerView
        if (list.adapter == null) return emptyList()
        return rowTexts(list, R.id.watchbackTitle).flatten()
    }

    @Test
    fun theServersChannelsAndADaysProgrammesAreListedAndAProgrammeOpensItsDetails() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        activity.findViewById<View>(R.id.watchbackButtonView).performClick()
        awaitTrue("the TV guide") { activity.currentFragment() is ChannelsFragment }

        // The channels for catch-up (the live-only stream is left out) and today's programmes
        // of the first one, as the server has them.
        val channels = activity.findViewById<RecyclerView>(R.id.watchbackChannels)
        awaitTrue("the channels") { channels.adapter?.itemCount == 2 }
        val pop = serverDays("pop")
        awaitTrue("today's programmes") { activity.shownProgrammes() == pop[0] }
        val days = activity.findViewById<RecyclerView>(R.id.watchbackDates)
        // The date list offers three days.
        assertEquals(3, days.adapter!!.itemCount)

        // The day before: the whole schedule.
        days.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.channelDayView).performClick()
        awaitTrue("yesterday's programmes") { activity.shownProgrammes() == pop[1] }
        // Both sides of the comparison come from the server, so this count pins the server's day
        // that the comparison above relies on.
        assertEquals(11, pop[1].size)

        // Another channel, on the day chosen.
        channels.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.channelLogoView).performClick()
        // The chosen day stays at position 1 across the channel change, so Kanal A is compared
        // with its own second day.
        val kanalA = serverDays("kanal-a")
        awaitTrue("Kanal A's programmes") { activity.shownProgrammes() == kanalA[1] }

        // A programme opens its detail screen.
        val pager = activity.findViewById<ViewPager2>(R.id.watchbackViewpager)
        val list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as RecyclerView
        val sever = kanalA[1].indexOf("Sever")
        // RecyclerView binds only rows near the screen, so the row is scrolled to and awaited
        // before its view holder can be clicked.
        list.scrollToPosition(sever)
        awaitTrue("the programme") { list.findViewHolderForAdapterPosition(sever) != null }
        list.findViewHolderForAdapterPosition(sever)!!.itemView.performClick()
        awaitTrue("its detail screen") { activity.currentFragment() is ChannelDetailsFragment }
        val details = activity.findViewById<RecyclerView>(R.id.downloadContainer)
        awaitTrue("its header") { shownTexts(details, R.id.videoDetailsTitle).isNotEmpty() }
        assertEquals(listOf("Sever"), shownTexts(details, R.id.videoDetailsTitle))
        assertEquals(listOf("North"), shownTexts(details, R.id.videoDetailsSubtitle))
        assertEquals(listOf("Odprava na ledenik se zaplete."), shownTexts(details, R.id.videoDetailsSummary))
    }

    /** Opens the guide and the first programme of today on POP TV (the night programme at 00:00). */
    private fun openFirstProgramme(activity: MainActivity): RecyclerView {
        activity.findViewById<View>(R.id.watchbackButtonView).performClick()
        awaitTrue("today's programmes") { activity.shownProgrammes().isNotEmpty() }
        val pager = activity.findViewById<ViewPager2>(R.id.watchbackViewpager)
        val list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as RecyclerView
        list.scrollToPosition(0)
        awaitTrue("the first programme") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitTrue("its detail screen") { activity.currentFragment() is ChannelDetailsFragment }
        val details = activity.findViewById<RecyclerView>(R.id.downloadContainer)
        awaitTrue("its header") { shownTexts(details, R.id.videoDetailsTitle).isNotEmpty() }
        return details
    }

    @Test
    fun aProgrammesScreenHasNoListOrShareButtonsAndPlaysTheProgramme() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        val details = openFirstProgramme(activity)
        assertEquals(listOf("Nočni program"), shownTexts(details, R.id.videoDetailsTitle))
        // The share and list buttons sit in buttonsLayout, which is hidden for a programme.
        assertEquals(View.GONE, details.findViewById<View>(R.id.buttonsLayout).visibility)

        details.findViewById<View>(R.id.startPlayBtn).performClick()
        val started = activity.awaitStarted("the player") { it.component?.className == PlayerActivity::class.java.name }
        // The untyped getParcelableExtra is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val play = started.getParcelableExtra<PlayData>("play_data_extra")!!
        assertEquals("pop", play.id)
        // The stream URL is built on the local server's address, so the player would fetch the
        // stream from it.
        assertTrue(play.urlTokenData!!.url.startsWith("${server.url()}/media/live/pop/"))
    }

    @Test
    fun withoutTheServerTheGuideGivesWayToTheNoNetworkScreen() {
        logIn(app, "ana@example.com", "geslo123")
        val activity = startMainFront()
        // The server goes away after the front has loaded, so the request that fails is the
        // guide's own.
        serverGoesAway()
        activity.findViewById<View>(R.id.watchbackButtonView).performClick()
        awaitTrue("the no-network screen") { activity.currentFragment() is NoNetworkFragment }
    }
}
