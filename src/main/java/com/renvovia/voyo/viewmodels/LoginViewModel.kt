/*
 * Runs the app's login requests. callLogin goes through the repository in a viewModelScope
 * coroutine and reports Loading, Error or Success through loginState, while profile, login info
 * and logout go straight to Apollo. Each of those getters swaps in a new LiveData, and the
 * callback posts the result, or null on failure, to the one captured when the request began.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.LoginInfoQuery
import com.renvovia.voyo.LoginProfileQuery
import com.renvovia.voyo.LoginQuery
import com.renvovia.voyo.LogoutQuery
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.compose.login.LoginRepository
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UIStateIdle

import kotlinx.coroutines.launch

class LoginViewModel(
    val app: globalapp,
    val repository: LoginRepository,
) : ViewModel() {
    /**
     * Replaced by GetProfile, GetLoginInfo and LogOut on each call, so callers must observe the
     * LiveData returned to them rather than any earlier one.
     */
    private var LoginProfileQueryData = MutableLiveData<LoginProfileQuery.LoginProfile>()
    private var LoginInfoQueryData = MutableLiveData<LoginInfoQuery.Data>()
    private var LogoutQueryData = MutableLiveData<LogoutQuery.Data>()
    private val TAG = "LoginViewModel"

    /**
     * Written only here; the UI reads it through the read-only loginState.
     */
    private val _loginState = MutableLiveData<UIStateIdle<LoginQuery.Login>>()
    val loginState: LiveData<UIStateIdle<LoginQuery.Login>> = _loginState

    // List of function calls
    fun GetProfile(profileId: Int): LiveData<LoginProfileQuery.LoginProfile> {
        // A fresh LiveData per call. The callbacks post to the LiveData that was current when
        // the request was made.
        LoginProfileQueryData = MutableLiveData()
        getLoginProfile(profileId)
        return LoginProfileQueryData
    }

    fun GetLoginInfo(token: String): LiveData<LoginInfoQuery.Data> {
        LoginInfoQueryData = MutableLiveData()
        callLoginInfo(token)
        return LoginInfoQueryData
    }

    /**
     * Observers get null both when the request fails and when the response holds no data.
     */
    fun LogOut(): LiveData<LogoutQuery.Data> {
        LogoutQueryData = MutableLiveData()
        callLogOut()
        return LogoutQueryData
    }

    //calls
    private fun callLogOut() {
        val query = LogoutQuery.builder().build()
        val target = LogoutQueryData
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<LogoutQuery.Data>() {
                override fun onResponse(response: Response<LogoutQuery.Data>) {
                    target.postValue(response.data)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                }
            })
    }

    fun callLogin(email: String, pass: String) {
        // Posted before the coroutine starts, so the UI shows loading while the repository works.
        _loginState.postValue(UIStateIdle.Loading(0))

        viewModelScope.launch {
            // An Error carries a string resource id, which app.getString turns into the message
            // shown.
            when (val result = repository.login(email, pass)) {
                is MyResult.Error ->
                    _loginState.postValue(
                        UIStateIdle.Error(message = app.getString(result.errorResId))
                    )
                is MyResult.Success<*> -> {
                    // The unchecked cast throws ClassCastException if the repository's Success
                    // holds anything other than LoginQuery.Login.
                    val loginData = result.data as LoginQuery.Login
                    _loginState.postValue(UIStateIdle.Success(data = loginData))
                }
            }
        }
    }

    private fun getLoginProfile(profileId: Int) {
        val target = LoginProfileQueryData
        val query: LoginProfileQuery = LoginProfileQuery.builder().profileId(profileId).build()
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<LoginProfileQuery.Data>() {
                override fun onResponse(response: Response<LoginProfileQuery.Data>) {
                    // Null when the response has no data.
                    val profile: LoginProfileQuery.LoginProfile? = response.data?.loginProfile()
                    target.postValue(profile)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                }
            })
    }


    /**
     * The site id is fixed in the query; only the token varies between calls.
     */
    private fun callLoginInfo(tkn: String) {
        val query: LoginInfoQuery = LoginInfoQuery.builder()
            .tkn(tkn).siteId(30005).build()
        val target = LoginInfoQueryData
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<LoginInfoQuery.Data>() {
                override fun onResponse(response: Response<LoginInfoQuery.Data>) {
                    val info: LoginInfoQuery.Data? = response.data
                    target.postValue(info)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                }
            })
    }
}
