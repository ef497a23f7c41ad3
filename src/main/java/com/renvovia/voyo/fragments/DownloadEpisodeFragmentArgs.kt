/*
 * Converts the single voyoKey navigation argument between the typed class, a Bundle and a
 * SavedStateHandle. The two writers use the same key that the two readers look up, so each pair
 * round-trips. Both readers throw IllegalArgumentException when the key is absent or holds null.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the downloaded episodes of one series. voyoKey is required and non-null; it must
 * match the "voyoKey" argument of the downloadEpisodeFragment destination.
 */
data class DownloadEpisodeFragmentArgs(
    val voyoKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("voyoKey", this.voyoKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("voyoKey", this.voyoKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadEpisodeFragmentArgs {
            // The class loader is set before any get, so the bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = DownloadEpisodeFragmentArgs::class.java.classLoader
            val __voyoKey : String?
            if (bundle.containsKey("voyoKey")) {
                __voyoKey = bundle.getString("voyoKey")
                if (__voyoKey == null) {
                    throw IllegalArgumentException("Argument \"voyoKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voyoKey\" is missing and does not have an android:defaultValue")
            }
            return DownloadEpisodeFragmentArgs(__voyoKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DownloadEpisodeFragmentArgs {
            val __voyoKey : String?
            if (savedStateHandle.contains("voyoKey")) {
                __voyoKey = savedStateHandle["voyoKey"]
                if (__voyoKey == null) {
                    throw IllegalArgumentException("Argument \"voyoKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voyoKey\" is missing and does not have an android:defaultValue")
            }
            return DownloadEpisodeFragmentArgs(__voyoKey)
        }
    }
}
