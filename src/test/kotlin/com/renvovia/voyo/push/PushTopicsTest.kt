package com.renvovia.voyo.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main front's start subscribes the account's push topics, tells the server, and asks to notify. */
@RunWith(RobolectricTestRunner::class)
class PushTopicsTest : StandInTest() {

    private fun pushEvents(): List<String> = server.catalogue().recorded("events")
        .map { it as Map<*, *> }.filter { it["type"] == "push-subscribe" }.map { it["data"].toString() }

    /** Waits for the app's topics query to reach the server, then runs what its answer posts. */
    private fun awaitTopicsAnswered() {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            val request = server.takeRequest(100) ?: continue
            if (request.body.readUtf8().contains("PushSubscriptions")) break
        }
        repeat(5) { Thread.sleep(60); idle() }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun theServersTopicsAreSubscribedAndTheEventSent() {
        logIn(app, "ana@example.com", "geslo123")
        val main = start()
        awaitTrue("two push-subscribe events") { pushEvents().size == 2 }
        assertEquals(setOf("novosti", "sport"), ShadowFirebaseMessaging.topics)
        assertEquals(
            setOf("""{"topic":"novosti","subscribe":true}""", """{"topic":"sport","subscribe":true}"""),
            pushEvents().toSet()
        )
        assertTrue(app.getSubscribedTopic("sport"))
        // Android 13 and later: the app asks for the permission to notify, once.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(!app.shouldShowPopupApi33())

        // The next start changes nothing: no event, no question.
        while (server.takeRequest(50) != null) Unit
        val again = start()
        awaitTopicsAnswered()
        assertEquals(2, pushEvents().size)
        assertNull(shadowOf(again).lastRequestedPermission)
    }

    @Test
    fun withNotificationsOffTheTopicsAreLeftAndTheServerTold() {
        logIn(app, "ana@example.com", "geslo123")
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        start()
        awaitTrue("two push-subscribe events") { pushEvents().size == 2 }
        assertTrue(ShadowFirebaseMessaging.topics.isEmpty())
        assertTrue(pushEvents().all { it.endsWith("\"subscribe\":false}") })
        // The server now has no topic for the account.
        val topics = com.renvovia.voyo.viewmodels.SettingsViewModel(app).getPushSubscriptions()
        awaitTrue("the topics") { topics.value != null }
        assertTrue(topics.value!!.subscriptions()!!.subscriptions()!!.none { it.subscribed() == true })
    }

    @Test
    fun aTopicTurnedOffOnThisDeviceStaysOffAtTheNextStart() {
        logIn(app, "ana@example.com", "geslo123")
        app.setSubscribedTopic("sport", false)
        start()
        awaitTrue("the novosti event") { pushEvents().isNotEmpty() }
        assertEquals(setOf("novosti"), ShadowFirebaseMessaging.topics)
        // sport was already off here: nothing new to tell.
        assertEquals(listOf("""{"topic":"novosti","subscribe":true}"""), pushEvents())
    }
}
