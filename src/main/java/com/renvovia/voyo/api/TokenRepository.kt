/*
 * Reads the user token and device UUID from the application object that init stores. Before init,
 * both are null and setToken does nothing.
 */
package com.renvovia.voyo.api

import android.content.Context
import com.renvovia.voyo.globalapp

object TokenRepository {

    private var app: globalapp? = null

    fun init(context: Context) {
        app = context.applicationContext as globalapp

    }

    val token get() = app?.getUserToken()
    val deviceUUID get() = app?.getDeviceUUID()
    fun setToken(token: String) {
        app?.setUserToken(token)
    }
}
