/*
 * Registers a receiver for the on_websocket_logout_action local broadcast as soon as it is
 * constructed, and unregister removes it.
 */
package com.renvovia.voyo.modules.websocket

import android.app.Activity
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BroadcastHelper(val activity: Activity) {
    private lateinit var localBroadcastManager: LocalBroadcastManager
    private lateinit var onWebSocketReceiver: OnWebSocketReceiver

    init {
        register()
    }

    /**
     * Each call creates a new receiver and overwrites the fields, so unregister acts only on the
     * receiver stored last.
     */
    fun register(){
        localBroadcastManager = LocalBroadcastManager.getInstance(activity)
        onWebSocketReceiver = OnWebSocketReceiver(activity)

        localBroadcastManager.registerReceiver(onWebSocketReceiver, IntentFilter("on_websocket_logout_action"))
    }

    fun unregister() {
        localBroadcastManager.unregisterReceiver(onWebSocketReceiver)
    }

}
