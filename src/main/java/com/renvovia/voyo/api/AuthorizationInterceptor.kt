/*
 * Adds request headers to each call through the chain. The Authorization header is sent only to
 * the GraphQL endpoint. The device id is sent whenever it is known, and the user agent is sent on
 * every request.
 */
package com.renvovia.voyo.api

import com.renvovia.voyo.utils.helpers.GlobalHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        try {
            // Requests to any other URL get no Authorization header, so the token stays with the
            // GraphQL server.
            if (chain.request().url.toString().startsWith("https://gql.streaming.example/graphql/")) {
                TokenRepository.token?.let { builder.addHeader("Authorization", it) }
            }
        } catch (e: Exception) {
            // If this fails, the stack trace is printed and the request still goes out without the
            // token.
            e.printStackTrace()
        }
        TokenRepository.deviceUUID?.let {
            builder.addHeader(
                "Device-id",
                it
            )
        }
        builder.addHeader("User-Agent", GlobalHelper.getUserAgentWithVersion())
        return chain.proceed(builder.build())
    }
}
