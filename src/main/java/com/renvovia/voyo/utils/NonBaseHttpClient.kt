/*
 * Holds one shared OkHttpClient built with default builder settings.
 */
package com.renvovia.voyo.utils

import okhttp3.OkHttpClient

object NonBaseHttpClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()
}
