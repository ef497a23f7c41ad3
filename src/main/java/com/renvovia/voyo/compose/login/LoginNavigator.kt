/*
 * Carries one-shot navigation requests from callers to whoever collects sharedFlow, naming screens
 * through the enum below.
 */
package com.renvovia.voyo.compose.login

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginNavigator {
    /**
     * Replay 0 and one buffer slot let tryEmit pass a target on without suspending; targets sent
     * before anyone collects are not replayed.
     */
    private val _sharedFlow = MutableSharedFlow<NavTarget>(replay = 0, extraBufferCapacity = 1)
    val sharedFlow: SharedFlow<NavTarget> = _sharedFlow.asSharedFlow()

    fun navigateTo(navTarget: NavTarget) {
        _sharedFlow.tryEmit(navTarget)
    }

    enum class NavTarget(val label: String) {
        StartLoginScreen("start_login"),
        InputLoginScreen("input_login")
    }
}
