/*
 * Stand-in for the Dorsalin engagement SDK's thread helpers (com.dorsalin.sdk.util), which no
 * public registry serves: only what the SDK's repository/DrawableCacheImpl.kt calls.
 */
package com.dorsalin.sdk.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val background = Executors.newCachedThreadPool { r -> Thread(r, "dorsalin-background").apply { isDaemon = true } }

private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

/** Runs [block] later on the main thread. */
fun runOnMainThread(block: () -> Unit) {
    mainHandler.post(block)
}

/** Runs [block] now when on the main thread, else later on it. */
fun ensureOnMainThread(block: () -> Unit) {
    if (isMainThread()) block() else runOnMainThread(block)
}

/** Runs [block] now when off the main thread, else on a background thread. */
fun ensureOnBackgroundThread(block: () -> Unit) {
    if (isMainThread()) background.execute(block) else block()
}
