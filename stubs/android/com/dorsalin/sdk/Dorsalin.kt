/*
 * Stand-in for the Dorsalin engagement SDK (com.dorsalin.sdk), which no public registry serves.
 * A plain stand-in with only what the app calls (services/PushMessagingService.kt,
 * utils/helpers/DorsalinHelper.kt): it recognises none of its own push payloads, so every push
 * takes the app's own path, and it keeps the last push token it was handed.
 */
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.Context

object Dorsalin {
    /** The push token last handed over (onNewToken); null until then. */
    @JvmStatic
    var pushToken: String? = null
        private set

    /** The stand-in knows no payload of its own: always false. */
    @JvmStatic
    fun isDorsalinPushNotification(messageData: Map<String, String>): Boolean = false

    /** Shows nothing (no payload is its own) and says so with false. */
    @JvmStatic
    fun handleRemoteMessage(
        applicationContext: Context,
        messageData: Map<String, String>?,
        manager: NotificationManager
    ): Boolean = false

    @JvmStatic
    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }
}
