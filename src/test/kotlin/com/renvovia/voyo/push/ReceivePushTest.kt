/*
 * Robolectric tests that feed a data-only message to the push messaging service and check the
 * notification it posts. They also open the PushActivity built from that notification's intent and
 * follow its buttons. The shared payload is `data`, which wraps `body`; `receive` makes a new
 * service for each message, and `notifications` reads back whatever the notification manager
 * holds. Permission must be granted before `receive`, because the second test shows that nothing
 * is posted without it or with any key missing. The last test starts PushActivity directly with a
 * short body and passes a new token to the SDK.
 */
package com.renvovia.voyo.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.RemoteMessage
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.activities.PushActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.fragments.SettingsDetailsFragment
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.currentFragment
import com.renvovia.voyo.front.logIn
import com.renvovia.voyo.front.texts
import com.renvovia.voyo.services.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push with the app's keys becomes a notification that opens PushActivity with its content. */
@RunWith(RobolectricTestRunner::class)
class ReceivePushTest : StandInTest() {

    /**
     * Five parts in this order: title, message with bold markup, image, message with an empty
     * click URL, and redirect. The first test expects the markup shown as plain text, the image's
     * own title "Reka" listed, and the empty-URL message still shown. The redirect's url is what
     * the watch button is expected to open.
     */
    private val body = """[
        {"type": "title", "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/1/VISITOR_ID/DIGEST/link/0", "title": "Nova sezona serije Reka"},
        {"type": "message", "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/1/VISITOR_ID/DIGEST/link/1", "message": "Prva epizoda je <b>že na voljo</b>."},
        {"type": "image", "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/1/VISITOR_ID/DIGEST/link/2", "image": {"title": "Reka", "src": "https://images.news.example/PLACEHOLDER/reka.jpg"}},
        {"type": "message", "clickUrlMobile": "", "message": "Ogled brez oglasov."},
        {"type": "redirect", "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/1/VISITOR_ID/DIGEST/link/3", "redirect": {"url": "https://voyo.si/serije/reka"}}
    ]"""

    /**
     * The service needs all five keys (see the second test). "title" and "body" become the
     * notification's title and text, "newBody" is passed through to the intent unchanged, and the
     * mailing's "title" is expected on PushActivity's screen.
     */
    private val data = mapOf(
        "title" to "Reka", "body" to "Nova sezona", "newBody" to body,
        "openUrl" to "https://log-event.api.news.example/v1/logImage/push-open/1/VISITOR_ID/DIGEST/logo.png",
        "mailing" to """{"title": "Novosti", "color": "#0f72ea"}"""
    )

    /**
     * A getter, so each read asks the shadow manager again and counts everything posted so far in
     * the test.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(data: Map<String, String>) {
        // create() runs the service's onCreate before the message arrives, as the system would.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // Only data is set, with no notification part, so the notification is built by the
        // service's own code from these keys.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
    }

    @Test
    fun aPushPostsTheNotificationThatOpensPushActivityWithItsContent() {
        logIn(app, "ana@example.com", "geslo123")
        // Without this grant the service posts nothing (see the second test).
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive(data)

        // single() fails on zero or on more than one notification, so one message must give
        // exactly one.
        val notification = notifications.single()
        assertEquals(app.getString(R.string.channel_id_notification), notification.channelId)
        // "android.title" and "android.text" are the Notification extras keys for the title and
        // text.
        assertEquals("Reka", notification.extras.getString("android.title"))
        assertEquals("Nova sezona", notification.extras.getString("android.text"))
        // The shadow of the PendingIntent returns the Intent it wraps, so the target and extras
        // can be checked without sending it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushActivity::class.java.name, intent.component!!.className)
        assertEquals(body, intent.getStringExtra("newBody"))

        // setup() runs create, start and resume with the notification's own intent, as a tap on it
        // would.
        val push = Robolectric.buildActivity(PushActivity::class.java, intent).setup().get()
        val shown = texts(push.findViewById<LinearLayout>(R.id.pushLinear))
        // containsAll ignores order and any other texts on the screen.
        assertTrue(shown.containsAll(listOf("Novosti", "Nova sezona serije Reka", "Prva epizoda je že na voljo.", "Reka", "Ogled brez oglasov.")))

        // The footer opens the notification settings, the account's push topics; back goes to the profiles.
        push.findViewById<View>(R.id.subscribeButton).performClick()
        // nextStartedActivity takes the oldest started intent off the queue, so each call sees a
        // new one.
        val settings = shadowOf(push).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        val page = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
        // The topics load asynchronously, so this polls until the details fragment is current and
        // shows both topic names.
        awaitTrue("the push topics") { page.currentFragment() is SettingsDetailsFragment && texts(page.currentFragment()!!.requireView()).containsAll(listOf("Novosti", "Šport")) }
        assertEquals(app.getString(R.string.notifications_setting), page.findViewById<TextView>(R.id.settingsDetailsTitle).text)
        push.findViewById<View>(R.id.backButtonPush).performClick()
        assertEquals(ProfilesActivity::class.java.name, shadowOf(push).nextStartedActivity.component!!.className)

        // The redirect leads into the app: the link goes to the app's own screen for it.
        push.findViewById<View>(R.id.watchButton).performClick()
        val link = shadowOf(push).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://voyo.si/serije/reka", link.dataString)
        // The package is set to the app's own, so the view intent is resolved only by this app's
        // screens.
        assertEquals(app.packageName, link.`package`)
    }

    @Test
    fun aPushWithoutAllTheKeysOrWithoutPermissionPostsNothing() {
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // `data - key` builds a new map without that one key, so each of the five calls misses
        // exactly one key and none may post.
        for (key in listOf("mailing", "newBody", "openUrl", "title", "body")) receive(data - key)
        assertEquals(0, notifications.size)

        // Even the complete payload posts nothing once the permission is denied.
        shadowOf(app as Application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive(data)
        assertEquals(0, notifications.size)
    }

    @Test
    fun aBodyOfFewerThanThreePartsShowsNothingAndANewTokenGoesToTheSdk() {
        // PushActivity is started directly, without the service. The body has a single part, the
        // test's case of fewer than three.
        val intent = Intent(app, PushActivity::class.java)
            .putExtra("newBody", """[{"type": "title", "clickUrlMobile": "", "title": "Sam naslov"}]""")
            .putExtra("openUrl", "").putExtra("mailing", "{}")
        val push = Robolectric.buildActivity(PushActivity::class.java, intent).setup().get()
        assertEquals(0, push.findViewById<LinearLayout>(R.id.pushLinear).childCount)

        // onNewToken is expected to hand the token to the SDK's pushToken.
        Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", Dorsalin.pushToken)
    }
}
