package com.renvovia.voyo.utils.helpers

import android.content.Context
import com.dorsalin.sdk.Dorsalin

/**
 * The app's side of the Dorsalin engagement SDK (globalapp.dorsalinHelper): a new push token goes
 * to the SDK, which sends its own pushes to it.
 */
class DorsalinHelper(private val context: Context) {

    fun handleNewToken(token: String) {
        Dorsalin.handleNewToken(context, token)
    }
}
