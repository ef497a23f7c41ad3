package com.renvovia.voyo.compose.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.UIStateIdle
import com.renvovia.voyo.viewmodels.LoginViewModel

/**
 * The cast assumes the application context is a globalapp; any other Application type throws
 * ClassCastException.
 */
internal val inputLoginContent: @Composable () -> Unit = {
    val application = LocalContext.current.applicationContext as globalapp
    val repository = remember(application) { LoginRepository(application) }
    val loginViewModel = remember(application, repository) { LoginViewModel(application, repository) }
    ContentLayout(loginViewModel.loginState.observeAsState(initial = UIStateIdle.Idle()).value, loginViewModel)
}
