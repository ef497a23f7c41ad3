/*
 * Resolves watch progress for an episode or a box entry from a BookmarkData. It searches that
 * data's stayedAt and watched groups for an item whose identifier matches, then wraps the chosen
 * item in ProgressData. A stayedAt match wins over a watched match. Each lookup returns null when
 * the id, the group or its item list is null, or when no item matches.
 */
package com.renvovia.voyo.utils.helpers

import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.ProgressData
import com.renvovia.voyo.utils.parsers.BookmarkData

object WatchedProgressHelper {

    /**
     * Returns an empty ProgressData when either argument is null; otherwise the episode id is
     * looked up in both groups.
     */
    fun getEpisodeProgress(
        episodeData: EpisodeData?,
        bookmarkData: BookmarkData?
    ): ProgressData {
        return bookmarkData?.let { voyoBookmark ->
            episodeData?.let {
                val watchedItem = getWatchedForCurrent(
                    it.id,
                    voyoBookmark.getWatchedType()
                )
                val stayedAtItem = getStayedAtForCurrent(
                    it.id,
                    voyoBookmark.getStayedAtType()
                )
                // This return exits getEpisodeProgress directly, so an episode present in both
                // groups reports its stayedAt entry.
                return when {
                    stayedAtItem != null -> {
                        ProgressData(stayedAtItem)
                    }
                    watchedItem != null -> {
                        ProgressData(watchedItem)
                    }
                    else -> {
                        ProgressData()
                    }
                }
            } ?: ProgressData()
        } ?: ProgressData()
    }

    fun getWatchedForCurrent(
        id: String?,
        watchedData: BookmarkGroupTypeFragment?
    ): BookmarkGroupTypeFragment.Item? {
        return id?.let { idValue ->
            watchedData?.let { data ->
                for (item in data.items() ?: return null) {
                    if (idValue == item.entityId())
                        return item
                }
                return null
            } ?: null
        } ?: null
    }

    fun getStayedAtForCurrent(
        id: String?,
        stayedAtData: BookmarkGroupTypeFragment?
    ): BookmarkGroupTypeFragment.Item? {
        return id?.let { idValue ->
            stayedAtData?.let { data ->
                for (item in data.items() ?: return null) {
                    // Null items are skipped; an item matches if its start id or, failing that,
                    // its voyokey equals the id.
                    item?.let {
                        if (idValue == BookmarkData.getStartWithIdFromBookmark(it))
                            return item
                        else if (idValue == BookmarkData.getVoyoKeyFromBookmark(it))
                            return item
                    }
                }
                return null
            } ?: null
        } ?: null
    }

    fun getProgressDataBox(boxChildData: BoxChildData, voyoBookmark: BookmarkData): ProgressData {
        val stayedAtItem = getStayedAtForCurrent(
            boxChildData.voyoKeyId,
            voyoBookmark.getStayedAtType()
        )

        val watchedItem = getWatchedForCurrent(
            boxChildData.voyoKeyId,
            voyoBookmark.getWatchedType()
        )

        val stayedProgress = ProgressData(stayedAtItem)
        // Watched progress is used only for video entries that have no stayedAt item; for example,
        // a non-video entry with no stayedAt match gets ProgressData built from null.
        val watchedProgress =
            if (boxChildData.isVideoType && stayedAtItem == null) {
                ProgressData(watchedItem)
            } else {
                stayedProgress
            }
        return watchedProgress;
    }

}
