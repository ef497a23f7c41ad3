package com.renvovia.voyo.modules.websocket

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.helpers.GlobalHelper

/**
 * Receives WebSocketsService's logout broadcast (the server ended this session): the session is
 * forgotten and the app starts over at the profile picker.
 */
class OnWebSocketReceiver(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Const.LOGOUT_ACTION || activity.isFinishing) return
        (activity.applicationContext as globalapp).clearSession()
        GlobalHelper.startProfileActivity(activity)
    }
}
