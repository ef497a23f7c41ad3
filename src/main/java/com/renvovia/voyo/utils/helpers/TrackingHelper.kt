/*
 * Fires tracking URLs in the background on Dispatchers.IO. Click URLs are sent on every call. View
 * URLs are sent at most once per helper instance, remembered in sentViewList. Failures are only
 * printed.
 */
package com.renvovia.voyo.utils.helpers

import com.renvovia.voyo.utils.repositories.TrackingRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackingHelper(private val trackingRepository: TrackingRepository) {
    val sentViewList: ArrayList<String> = arrayListOf<String>()

    fun makeTrackingClickCall(url: String?) {
        if (url == null) return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                trackingRepository.callTrackingUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun makeTrackingViewCall(url: String?) {
        if (url == null) return
        if (sentViewList.contains(url)) return

        // The URL is recorded before the request starts, so a view call that fails is never
        // retried by this instance.
        sentViewList.add(url)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                trackingRepository.callTrackingUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
