package com.renvovia.voyo.utils.helpers

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.renvovia.voyo.utils.UrlTokenData

/**
 * Builds the media items the player and the downloads use.
 */
object PlayerHelper {

    /**
     * A media item for the URL of urlTokenData, identified by mediaId, with the ads tag when one is
     * given. Null when there is no URL.
     */
    @JvmStatic
    fun createMediaItem(urlTokenData: UrlTokenData, mediaId: String, title: String?, adsUri: Uri?): MediaItem? {
        if (urlTokenData.url.isEmpty()) return null
        val builder = MediaItem.Builder()
            .setUri(urlTokenData.url)
            .setMediaId(mediaId)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
        if (adsUri != null) {
            builder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adsUri).build())
        }
        return builder.build()
    }
}
