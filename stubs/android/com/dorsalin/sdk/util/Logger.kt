/*
 * Stand-in for the Dorsalin engagement SDK's logger (com.dorsalin.sdk.util), which no public
 * registry serves: only what the SDK's repository/DrawableCacheImpl.kt calls.
 */
package com.dorsalin.sdk.util

import android.util.Log

object Logger {
    /** A debug line, tagged with the class of the object that logs. */
    fun d(parent: Any, message: String) {
        Log.d(parent.javaClass.simpleName, message)
    }
}
