/*
 * Holds bookmark progress for a category: percent, duration, the id of the item to start with and
 * an optional season/episode label. Each secondary constructor fills these from a different query
 * type. The -1 defaults stay whenever either bookmark value is missing, and isProgressData checks
 * for them.
 */
package com.renvovia.voyo.utils.classes

import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment
import com.renvovia.voyo.utils.Const

class ProgressData() {
    var percent: Int = -1
        private set
    var duration: Int = -1
        private set
    var firstVoyoKeyId: String = Const.UNDEFINED_S
    var seasonEpisodeShort: String? = null
        private set

    constructor(startWith: VoyoCategoryQuery.StartWith1?) : this() {
        startWith?.let {
            // Copies progress only when both percent and duration are present; otherwise every
            // field keeps its default.
            if (it.bookmark()?.percent() != null && it.bookmark()?.duration() != null) {
                percent = it.bookmark()!!.percent()!!
                duration = it.bookmark()!!.duration()!!
                firstVoyoKeyId = "${it.id()}"
            }
        }
    }

    constructor(stayedAt: BookmarkGroupTypeFragment.Item?) : this() {
        stayedAt?.let {
            if (it.data()?.percent() != null && it.data()?.duration() != null) {
                percent = it.data()?.percent() ?: 0
                duration = it.data()?.duration() ?: 0
                // Prefers the id of the item's startWith entry and falls back to the bookmark's
                // entityId.
                firstVoyoKeyId = it.item()?.fragments()?.tinyCategoryFragmentWithTinyVideoType()?.startWith()?.id()?.toString() ?: "${it.entityId()}"
            }
            // Runs even without progress data, so the label can be set while percent and duration
            // remain -1.
            seasonEpisodeShort = getSeasonEpisodeLabel(firstVoyoKeyId, it.item())
        }
    }

    private fun getSeasonEpisodeLabel(firstVoyoKeyId: String?, item: BookmarkGroupTypeFragment.Item1?): String? {
        if(item == null || firstVoyoKeyId == null) return null
        // Returns null when the item has no startWith entry, or when its episode or meta is
        // missing.
        val startWith = item.fragments().tinyCategoryFragmentWithTinyVideoType()?.startWith() ?: return null
        return startWith.episode()?.fragments()?.tinyVideoFragment()?.meta()?.seasonEpisodeShort()
    }

    val isProgressData get() = percent != -1 && duration != -1
    fun getLength(): Int {
        // Scaling happens before division. For example, duration 125 and percent 50 give 125 * 100
        // / 50 = 250.
        if(duration > 0 && percent > 0) return ((duration.toLong() * 100) / percent).toInt()
        return -1
    }
    /**
     * Returns the stored duration when it is positive, otherwise 0.
     */
    fun getStartTime() = if(duration> 0) duration else 0
    /**
     * The array holds percent first, then duration.
     */
    val arrayProgress get() = intArrayOf(percent, duration)
}
