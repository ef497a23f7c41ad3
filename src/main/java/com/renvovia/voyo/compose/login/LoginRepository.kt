/*
 * Runs the login and logout GraphQL queries through the shared Apollo client and wraps each
 * outcome in a MyResult. A successful login also passes the returned token, email, subscription
 * flag and id to the app's saveUserPreferencesInfo before it returns. Failures carry a string
 * resource id, and the message depends on which step failed.
 */
package com.renvovia.voyo.compose.login

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.LoginQuery
import com.renvovia.voyo.LogoutQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.MyResult

class LoginRepository(private val app: globalapp) {

    suspend fun login(email: String?, pass: String?): MyResult<LoginQuery.Login> {
        val user = LoginQuery.builder().email(email).pass(pass).build()
        return try {
            val response = apolloClient.query(user).await()
            val data = response.data
            // A response with no data is reported as a connection problem, not as wrong
            // credentials.
            if (data == null) MyResult.Error(R.string.no_internet_snackbar_text)
            else {
                val result = data.login()
                // When data is present but the login field is null, the credentials were rejected.
                if (result == null)
                    MyResult.Error(R.string.wrong_email_or_pass)
                else {
                    // The save runs before Success is built, so it has already happened when
                    // callers get the result.
                    app.saveUserPreferencesInfo(
                        result.token(),
                        result.email(),
                        result.isSubscribed,
                        result.id()
                    )
                    MyResult.Success(result)
                }
            }
        } catch (e: Exception) {
            // Any exception becomes the same generic wrong-response error, and its stack trace is
            // only printed.
            e.printStackTrace()
            MyResult.Error(R.string.error_wrong_response)
        }
    }

    /**
     * Unlike login, logout saves nothing, and any non-null data counts as success whatever it
     * holds.
     */
    suspend fun logout(): MyResult<LogoutQuery.Data> {
        val user = LogoutQuery.builder().build()
        return try {
            val response = apolloClient.query(user).await()
            val data = response.data
            if (data == null) MyResult.Error(R.string.no_internet_snackbar_text)
            else MyResult.Success(data)
        } catch (e: Exception) {
            e.printStackTrace()
            MyResult.Error(R.string.error_wrong_response)
        }
    }

}
