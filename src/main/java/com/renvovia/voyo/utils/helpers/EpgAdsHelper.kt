/*
 * Checks whether a millisecond playback position lies inside any ad break, comparing in whole
 * seconds.
 */
package com.renvovia.voyo.utils.helpers

import com.renvovia.voyo.utils.classes.AdBreak

class EpgAdsHelper {
    var adBreaks: ArrayList<AdBreak>? = null

    fun isCurrentlyEpgAdPlaying(currentPosition: Long): Boolean {
        if (adBreaks == null)
            return false

        val sec = currentPosition / 1000
        for (ad in adBreaks!!) {
            // Both bounds are exclusive, so second 5 with from = 5 counts as outside.
            if (sec > ad.from && sec < ad.to)
                return true
        }
        return false
    }
}
