package com.renvovia.voyo.deeplink

import android.content.Intent
import android.net.Uri
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tv link with the TV's code pairs that TV with the account on the server. */
@RunWith(RobolectricTestRunner::class)
class PairTvTest : StandInTest() {

    private fun open(link: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /**
     * Reading stops at the first null from takeRequest. Only bodies that contain "mutation Tv" are
     * kept.
     */
    private fun tvMutations(): List<String> = generateSequence { server.takeRequest(100) }
        .map { it.body.readUtf8() }.filter { it.contains("mutation Tv") }.toList()

    @Test
    fun aTvCodeLinkReachesTheServerAndShowsTheSuccess() {
        logIn(app, "ana@example.com", "geslo123")
        val main = open("https://voyo.si/tv?tvcode=TV4821")
        awaitTrue("the snackbar") { snackbarText(main) != null }
        assertEquals(app.getString(R.string.tv_qr_code_activation_success), snackbarText(main))
        // Exactly one pairing request carries the code, so the link is sent once.
        assertEquals(1, tvMutations().filter { it.contains("TV4821") }.size)
        assertNull(main.intent.data)
    }

    @Test
    fun anUnknownOrUsedCodeGivesTheError() {
        logIn(app, "ana@example.com", "geslo123")
        val unknown = open("https://voyo.si/tv?tvcode=TV0000")
        awaitTrue("the snackbar") { snackbarText(unknown) != null }
        assertEquals(app.getString(R.string.tv_qr_code_activation_error), snackbarText(unknown))

        // A code pairs once.
        val first = open("https://voyo.si/tv?tvcode=TV7315")
        // The shown lambda adds the lifecycle state and the pairing requests seen to the failure
        // message.
        awaitTrue("the first snackbar", shown = { "${first.lifecycle.currentState}; tv mutations: ${tvMutations()}" }) { snackbarText(first) != null }
        val again = open("https://voyo.si/tv?tvcode=TV7315")
        // A second link with the code TV7315, which was already used, is expected to produce the
        // error text.
        awaitTrue("the second snackbar") { snackbarText(again) != null }
        assertEquals(app.getString(R.string.tv_qr_code_activation_error), snackbarText(again))
    }
}
