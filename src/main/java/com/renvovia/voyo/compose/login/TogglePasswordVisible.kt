/*
 * Callback that flips the shared Boolean state it holds.
 */
package com.renvovia.voyo.compose.login

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisible (private val passwordVisible: MutableState<Boolean>) : Function0<Unit> {
    public override fun invoke(): Unit {
        // Xor with true inverts the value: false becomes true, and true becomes false.
        passwordVisible.value = passwordVisible.value.xor(true)
    }
}
