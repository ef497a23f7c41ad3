package com.renvovia.voyo.api

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.LoginQuery
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.StandInTest
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own Apollo client and OkHttp client (AuthorizationInterceptor, then the server setting)
 * reach the stand-in server: a new operation (LoginQuery) and a first-commit one (ProfilesQuery) come
 * back parsed, with the headers AuthorizationInterceptor adds.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloStandInTest : StandInTest() {
    @Test
    fun operationsGoThroughTheAppClientsToTheStandIn() = runBlocking {
        val login = getApolloClient().query(LoginQuery.builder().email("ana@example.com").pass("geslo123").build()).await()
        val token = login.data!!.login()!!.token()!!
        assertEquals(true, login.data!!.login()!!.isSubscribed)
        val loginRequest = server.takeRequest(5000)!!
        assertEquals("/gql.streaming.example/graphql/", loginRequest.path)
        assertEquals(app.userToken, loginRequest.getHeader("Authorization"))
        assertEquals(app.deviceUUID, loginRequest.getHeader("Device-id"))

        app.userToken = token
        val profiles = apolloClient.query(ProfilesQuery.builder().build()).await()
        assertEquals(listOf("Ana", "Miha"), profiles.data!!.userProfiles()!!.profiles()!!.map { it!!.name() })
        val profilesRequest = server.takeRequest(5000)!!
        assertEquals(token, profilesRequest.getHeader("Authorization"))
        assertEquals(app.deviceUUID, profilesRequest.getHeader("Device-id"))

        // The raw front/live host goes through the same client and setting, without the token.
        httpClient.newCall(Request.Builder().url("https://gqlc.tvservice.example/graphql/?raw&query=onl_all_full_liveStreams").build())
            .execute().use { assertEquals(200, it.code) }
        val rawRequest = server.takeRequest(5000)!!
        assertEquals("/gqlc.tvservice.example/graphql/", rawRequest.requestUrl!!.encodedPath)
        assertNull(rawRequest.getHeader("Authorization"))
        assertEquals(app.deviceUUID, rawRequest.getHeader("Device-id"))
    }
}
