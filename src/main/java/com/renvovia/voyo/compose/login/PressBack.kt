/*
 * Callback that calls the dispatcher's onBackPressed each time it is invoked.
 */
package com.renvovia.voyo.compose.login

import androidx.activity.OnBackPressedDispatcher

internal class PressBack (private val dispatcher: OnBackPressedDispatcher) : Function0<Unit> {
    override fun invoke(): Unit = dispatcher.onBackPressed()
}
