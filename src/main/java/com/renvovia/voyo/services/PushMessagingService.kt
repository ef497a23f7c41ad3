/*
 * Turns incoming Firebase Cloud Messaging data messages into notifications and forwards new
 * registration tokens. onMessageReceived sends Dorsalin payloads to that SDK along with the
 * platform notification manager. Other payloads go through createNotification, which returns a
 * PushNotification only when four required keys exist, and then through sendNotification.
 * sendNotification wraps a PushActivity intent in a PendingIntent and posts it, but only if
 * notification permission is granted.
 */
package com.renvovia.voyo.services

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.PushActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.pushdata.PushNotification

class PushMessagingService : FirebaseMessagingService() {
    companion object {
        @Suppress("unused")
        private val TAG = PushMessagingService::class.java.name
    }

    /**
     * Created on first use, once the service has a context; the shown code only ever hands it to
     * the Dorsalin SDK.
     */
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Dorsalin payloads go to its SDK whole; only other non-empty data payloads are turned into
        // a local notification.
        if (Dorsalin.isDorsalinPushNotification(remoteMessage.data)) {
            Dorsalin.handleRemoteMessage(applicationContext, remoteMessage.data, notificationManager)
        } else if (remoteMessage.data.isNotEmpty()) {
            // The shown text comes from "body", not "newBody", so a message without "body" posts
            // nothing even when the other four keys are present.
            val body: String? = remoteMessage.data["body"]
            val notification = createNotification(remoteMessage.data)
            if (notification != null && body != null) {
                sendNotification(notification, body)
            }
        }
    }

    /**
     * Returns null unless "mailing", "newBody", "openUrl" and "title" are all present; the values
     * are passed by position in that order, so the PushNotification constructor's parameter order
     * must match.
     */
    private fun createNotification(data: MutableMap<String, String>): PushNotification? {

        return if (data["mailing"] != null
            && data["newBody"] != null
            && data["openUrl"] != null
            && data["title"] != null
        ) {
            PushNotification(
                data["mailing"]!!, data["newBody"]!!,
                data["openUrl"]!!, data["title"]!!
            )
        } else {
            null
        }
    }

    /**
     * Needs the application object to be globalapp; any other Application class makes this cast
     * throw.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        (applicationContext as globalapp).dorsalinHelper.handleNewToken(s)
    }

    fun sendNotification(notification: PushNotification, body: String?) {
        val channelID = applicationContext.getString(R.string.channel_id_notification)

        val intent = Intent(this,  PushActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK discards the activity's existing task, so PushActivity
            // opens as the root of a fresh one. Only three fields go in as extras; the title
            // appears only in the notification.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("newBody", notification.newBody)
            putExtra("openUrl", notification.openUrl)
            putExtra("mailing", notification.mailing)
        }

        // An explicit mutability flag is required when targeting Android 12 or later; immutable
        // means the extras cannot be changed by whoever fires it.
        // The id is epoch seconds, so notifications posted within the same second share an id and
        // the later one replaces the earlier.
        val notificationId = (System.currentTimeMillis() / 1000).toInt()
        // The id is also the request code, and FLAG_UPDATE_CURRENT swaps in the new extras on a
        // matching PendingIntent, so two pushes in the same second both open with the later
        // payload.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, notificationId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelID)
            .setSmallIcon(R.drawable.ic_small_notification_icon)
            .setContentTitle(notification.title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setColor(ContextCompat.getColor(this, R.color.push_notification_icon))
            .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(this)

        // If POST_NOTIFICATIONS is not granted, the built notification is dropped without any
        // signal.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
