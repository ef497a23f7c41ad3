/*
 * Tests that the server's ending of this device's session reaches the app over the websocket
 * service and logs it out, while removals for another device or another account do not. startFront
 * starts MainActivity and builds the websocket service from the very intent the activity started.
 * It then waits until the server lists this device's UUID as connected, so no removal is sent
 * before the socket is up. Each test destroys the service in finally.
 */
package com.renvovia.voyo.session

import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.services.WebSocketsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The server's "logout" for this device, over the device's websocket, logs the app out. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest : StandInTest() {

    /** The main front, and the websocket service it starts, connected to the server. */
    private fun startFront(): Pair<MainActivity, ServiceController<WebSocketsService>> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = shadowOf(main).nextStartedService
        assertEquals(WebSocketsService::class.java.name, started.component!!.className)
        // Building from the started intent keeps its extras; startCommand(0, 1) passes no flags
        // and start id 1.
        val service = Robolectric.buildService(WebSocketsService::class.java, started).create().startCommand(0, 1)
        awaitTrue("the device's websocket") { server.connectedDevices().contains(app.deviceUUID) }
        return main to service
    }

    /**
     * generateSequence stops at the first null from nextStartedActivity, so this drains every
     * activity started so far; an intent without a component maps to null.
     */
    private fun startedActivities(main: MainActivity): List<String?> =
        generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun aLogoutFromTheServersWebsocketLogsTheAppOut() {
        logIn(app, "ana@example.com", "geslo123")
        val (main, service) = startFront()
        try {
            // The account's device list on the web ends this device's session.
            assertTrue(server.catalogue().removeDevice("ana@example.com", app.deviceUUID))
            awaitTrue("the logout") { !app.isUserLoggedIn }
            // Logging out leaves the token as an empty string.
            assertEquals("", app.userToken)
            assertTrue(startedActivities(main).contains(ProfilesActivity::class.java.name))
        } finally {
            // Destroyed in finally so the websocket is closed even when an assertion fails.
            service.destroy()
        }
    }

    @Test
    fun anotherDevicesEndLeavesThisOneLoggedIn() {
        logIn(app, "ana@example.com", "geslo123")
        val (main, service) = startFront()
        try {
            // removeDevice returns false here because no device matches this account and UUID
            // pair.
            assertFalse(server.catalogue().removeDevice("ana@example.com", "another-device"))
            assertFalse(server.catalogue().removeDevice("bor@example.com", app.deviceUUID))
            // There is no event to await when nothing should happen, so this waits about 300 ms in
            // five idled steps, enough time for a logout to arrive.
            repeat(5) { Thread.sleep(60); idle() }
            assertTrue(app.isUserLoggedIn)
            assertFalse(startedActivities(main).contains(ProfilesActivity::class.java.name))
        } finally {
            service.destroy()
        }
    }
}
