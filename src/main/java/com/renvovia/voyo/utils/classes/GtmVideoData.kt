/*
 * Holds optional video playback values as strings and writes them into a caller's Bundle under
 * fixed keys.
 */
package com.renvovia.voyo.utils.classes

import android.os.Bundle

class GtmVideoData(
    var videoCurrentTime: String? = null,
    var videoDuration: String? = null,
    var videoPercent: String? = null,
    var videoProvider: String? = null,
    var videoTitle: String? = null
) {
    /**
     * Changes the Bundle passed in and returns that same instance, and null fields become null
     * entries.
     */
    fun addToBundle(bundle: Bundle): Bundle {
        bundle.putString("video_current_time", this.videoCurrentTime)
        bundle.putString("video_duration", this.videoDuration)
        bundle.putString("video_percent", this.videoPercent)
        bundle.putString("video_provider", this.videoProvider)
        bundle.putString("video_title", this.videoTitle)
        return bundle
    }
}
