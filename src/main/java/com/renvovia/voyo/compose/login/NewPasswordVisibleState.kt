/*
 * Factory that returns a new Compose MutableState<Boolean> set to false on each call.
 */
package com.renvovia.voyo.compose.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NewPasswordVisibleState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
