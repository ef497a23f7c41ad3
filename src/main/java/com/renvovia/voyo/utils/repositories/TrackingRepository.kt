/*
 * Requests a given URL on the IO dispatcher using a standalone OkHttp client and returns the body
 * as text; non-success status codes and bodiless responses surface as IOException.
 */
package com.renvovia.voyo.utils.repositories

import com.renvovia.voyo.utils.NonBaseHttpClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class TrackingRepository {
    private val client: OkHttpClient = NonBaseHttpClient.okHttpClient //get a separate OKHttp not configured with a baseURL

    suspend fun callTrackingUrl(url: String): String {
        return withContext(Dispatchers.IO){
            val request = Request.Builder().url(url).build()

            // use closes the response even when an IOException is thrown.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                response.body?.string() ?: throw IOException("Null response body")
            }
        }
    }
}
