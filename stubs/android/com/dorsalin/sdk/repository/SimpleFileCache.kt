/*
 * Stand-in for the Dorsalin engagement SDK's file cache (com.dorsalin.sdk.repository), which no
 * public registry serves: what its repository/DrawableCacheImpl.kt calls. Files are downloaded
 * with OkHttp into a folder of the app's cache, one file per address.
 */
package com.dorsalin.sdk.repository

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.Executors

internal class SimpleFileCache(context: Context, directoryName: String) {
    private val directory = File(context.cacheDir, directoryName)
    private val client = OkHttpClient()
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "dorsalin-file-cache").apply { isDaemon = true } }

    private fun fileOf(url: String): File {
        val hash = MessageDigest.getInstance("SHA-256").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(directory, hash)
    }

    fun has(url: String): Boolean = fileOf(url).exists()

    fun getFile(url: String): File? = fileOf(url).takeIf { it.exists() }

    /** Downloads the address unless its file is there; the callback hears whether the file is there now. */
    fun preload(url: String, callback: ((Boolean) -> Unit)?) = preload(listOf(url), callback)

    /** As preload(url) for each address, in the background; the callback hears whether all are there. */
    fun preload(urls: List<String>, callback: ((Boolean) -> Unit)?) {
        executor.execute {
            val allThere = urls.map { download(it) }.all { it }
            callback?.invoke(allThere)
        }
    }

    private fun download(url: String): Boolean {
        val file = fileOf(url)
        if (file.exists()) return true
        return try {
            directory.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                val part = File(directory, file.name + ".part")
                part.outputStream().use { body.byteStream().copyTo(it) }
                part.renameTo(file)
            }
        } catch (e: IOException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
