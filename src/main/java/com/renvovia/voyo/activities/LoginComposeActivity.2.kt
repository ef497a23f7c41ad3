package com.renvovia.voyo.activities

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.renvovia.voyo.compose.login.InputLoginScreen
import com.renvovia.voyo.compose.login.LoginNavigator
import com.renvovia.voyo.compose.login.StartLoginScreen
import com.renvovia.voyo.theme.Voyo3Theme
import com.renvovia.voyo.viewmodels.LoginViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun LoginNavigationComponent(navController: NavHostController, loginNavigator: LoginNavigator, loginViewModel: LoginViewModel) {
    // The constant key starts this collector once per composition, and it is cancelled when the
    // composable leaves. Each target emitted by the navigator is opened by its label.
    LaunchedEffect(key1 = "navigation") {
        loginNavigator.sharedFlow.onEach {
            navController.navigate(it.label)
        }.launchIn(this)
    }

    // Route strings here must equal the labels the navigator emits, or navigate() finds no
    // destination.
    NavHost(navController = navController, startDestination = LoginNavigator.NavTarget.StartLoginScreen.label) {
        composable(LoginNavigator.NavTarget.StartLoginScreen.label) {
            StartLoginScreen(loginNavigator = loginNavigator)
        }
        composable(LoginNavigator.NavTarget.InputLoginScreen.label) {
            InputLoginScreen(loginViewModel)
        }
    }
}
@Composable
@Preview
fun LoginPreview() {
    MyAppTheme {
    }
}

@Composable
fun MyAppTheme(
    content: @Composable () -> Unit
) {
    Voyo3Theme(
    ) {
        Surface(
        ) {
            content()
        }
    }
}
