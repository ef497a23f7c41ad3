package com.renvovia.voyo.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting for where the service is reached: the system property "voyo.server".
 *
 * Unset (the default), every request goes to the hosts the code names: the GraphQL server in
 * Apollo.kt, the front and live-stream server in HttpClient.java and the websocket in
 * R.string.websocket_devices. Set to a base address such as http://127.0.0.1:8080, each of those
 * URLs goes to <base>/<real host><real path> instead (ws:// for a websocket), so one server on this
 * machine answers for all of them and still sees which host was meant. It is read on every request.
 */
object ServerAddress : Interceptor {
    const val PROPERTY = "voyo.server"

    /** The hosts named in Apollo.kt and HttpClient.java; httpClient sends their requests to the setting. */
    private val HOSTS = setOf("gql.streaming.example", "gqlc.tvservice.example", "gql.tvservice.example")

    @JvmStatic
    fun base(): String? = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** [real] itself while the setting is unset, else the same URL on the set address. */
    @JvmStatic
    fun url(real: String): String {
        val base = base() ?: return real
        val match = Regex("^([a-zA-Z]+)://([^/?#]+)(.*)$").find(real) ?: return real
        val (scheme, host, rest) = match.destructured
        val target = if (scheme.startsWith("ws")) base.replaceFirst(Regex("^http"), "ws") else base
        return "$target/$host$rest"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (base() == null || request.url.host !in HOSTS) return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(url(request.url.toString()).toHttpUrl()).build())
    }
}
