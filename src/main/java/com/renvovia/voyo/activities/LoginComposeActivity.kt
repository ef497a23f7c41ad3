/*
 * Sets up a Compose login flow. The activity gets its LoginViewModel from ParentViewModelFactory
 * and applies a fade transition. It then shows a themed NavHost. Screens request navigation by
 * emitting targets on LoginNavigator's sharedFlow. LoginNavigationComponent collects that flow and
 * navigates to each target's label.
 */
package com.renvovia.voyo.activities

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvovia.voyo.R
import com.renvovia.voyo.compose.login.InputLoginScreen
import com.renvovia.voyo.compose.login.LoginNavigator
import com.renvovia.voyo.compose.login.StartLoginScreen
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.theme.Voyo3Theme
import com.renvovia.voyo.viewmodels.LoginViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginComposeActivity : ComponentActivity() {
  /**
   * Assigned in onCreate before setContent reads it. Accessing it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var loginViewModel: LoginViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Activity transition animation override
    setActivityTransitionAnimation()

    // The provider is scoped to this activity, so the same LoginViewModel survives configuration
    // changes. The cast throws ClassCastException if the application is not globalapp.
    loginViewModel = ViewModelProvider(
      this, ParentViewModelFactory(applicationContext as globalapp)
    )[LoginViewModel::class.java]

    // Set the activity content to your composable function
    setContent {
      val navController = rememberNavController() // Create a NavController instance

      // Your custom theme layout
      MyAppTheme {
        // Your main content of the app
        LoginNavigationComponent(navController = navController, LoginNavigator(), loginViewModel)
      }
    }
  }

  private fun setActivityTransitionAnimation() {
    // API 34 and above uses the newer open-transition override; older versions fall back to the
    // deprecated call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
      overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.fadein, R.anim.fadeout)
    else
      @Suppress("DEPRECATION")
      overridePendingTransition(R.anim.fadein, R.anim.fadeout)
  }
}

@Composable
fun LoginNavigationComponent(navController: NavHostController, loginNavigator: LoginNavigator, loginViewModel: LoginViewModel) {
    // Because the key is constant, recomposition does not restart this collection. It is cancelled
    // when the composable leaves the composition.
    LaunchedEffect(key1 = "navigation") {
        loginNavigator.sharedFlow.onEach {
            // Each label is used as a route and must match one registered in the NavHost below.
            navController.navigate(it.label)
        }.launchIn(this)
    }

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
    // Renders only an empty themed surface.
    MyAppTheme {
    }
}

@Composable
fun MyAppTheme(
    content: @Composable () -> Unit
) {
    Voyo3Theme(
    ) {
        // Surface gives content the theme's background and content colours.
        Surface(
        ) {
            content()
        }
    }
}
