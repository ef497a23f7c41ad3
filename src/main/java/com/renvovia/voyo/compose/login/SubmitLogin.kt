/*
 * Two-argument callback that passes the email and password, in that order, to the view model's
 * callLogin.
 */
package com.renvovia.voyo.compose.login

import com.renvovia.voyo.viewmodels.LoginViewModel

internal class SubmitLogin (private val loginViewModel: LoginViewModel) : Function2<String, String, Unit> {
    override fun invoke(email: String, password: String) {
        loginViewModel.callLogin(email, password)
    }
}
