/*
 * Holds the bookmark groups returned by the query and mutation result types and finds groups by
 * id. The companion's parse functions copy the bookmarkGroupTypeFragment out of every returned
 * group into a new BookmarkData. Its item helpers read a start id or voyokey from a bookmark item,
 * trying the tiny category fragment before the video fragment. Instance accessors all go through
 * getType, and updateType swaps one group for the version held by another BookmarkData.
 */
package com.renvovia.voyo.utils.parsers

import com.renvovia.voyo.AddMyVoyoBookmarkMutation
import com.renvovia.voyo.AddStayedAtBookmarkMutation
import com.renvovia.voyo.BookmarkProgressQuery
import com.renvovia.voyo.DeleteMyVoyoBookmarkMutation
import com.renvovia.voyo.DeleteStayedAtBookmarkMutation
import com.renvovia.voyo.VideoUrlQuery
import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment

/**
 * groups is a var so updateType can replace the whole list; order matters because getType returns
 * the first group with a matching id.
 */
class BookmarkData(var groups: ArrayList<BookmarkGroupTypeFragment>) {

    companion object {
        /**
         * These strings are compared with each group's id() to pick the watched, default and
         * stayedAt groups.
         */
        const val WATCHED: String = "watched"
        const val GRP_DEFAULT: String = "GRP_DEFAULT"
        const val STAYED_AT: String = "stayedAt"

        /**
         * Input order is kept; an empty input gives a BookmarkData with no groups, on which every
         * type lookup returns null.
         */
        fun parseBookmarksWatchedProgress(
            mutableList: List<BookmarkProgressQuery.Group>
        ): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            for (group in mutableList) {
                val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                listGroup.add(bookmarkGroup)
            }
            return BookmarkData(listGroup)
        }

        fun parseBookmarksDelete(
            mutableList: List<DeleteMyVoyoBookmarkMutation.Group>
        ): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            for (group in mutableList) {
                val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                listGroup.add(bookmarkGroup)
            }
            return BookmarkData(listGroup)
        }

        fun parseBookmarksAdd(
            mutableList: List<AddMyVoyoBookmarkMutation.Group>
        ): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            for (group in mutableList) {
                val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                listGroup.add(bookmarkGroup)
            }
            return BookmarkData(listGroup)
        }

        fun parseStayedAtBookmarksDelete(
            mutableList: List<DeleteStayedAtBookmarkMutation.Group>
        ): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            for (group in mutableList) {
                val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                listGroup.add(bookmarkGroup)
            }
            return BookmarkData(listGroup)
        }

        /**
         * A null list is accepted here and, like an empty one, yields an empty BookmarkData.
         */
        fun parseBookmarksVideoUrl(mutableList: List<VideoUrlQuery.Group>?): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            mutableList?.let { list ->
                for (group in list) {
                    val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                    listGroup.add(bookmarkGroup)
                }
            }
            return BookmarkData(listGroup)
        }

        fun parseBookmarksVideoHlsUrl(mutableList: List<VideoUrlQuery.Group>?): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            mutableList?.let { list ->
                for (group in list) {
                    val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                    listGroup.add(bookmarkGroup)
                }
            }
            return BookmarkData(listGroup)
        }

        fun parseBookmarksAddStayedAt(
            mutableList: List<AddStayedAtBookmarkMutation.Group>?
        ): BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            mutableList?.let { list ->
                for (group in list) {
                    val bookmarkGroup = group.fragments().bookmarkGroupTypeFragment()
                    listGroup.add(bookmarkGroup)
                }
            }
            return BookmarkData(listGroup)
        }

        fun parseBookmarksWatchedProgress(watchedFragment: BookmarkGroupTypeFragment)
                : BookmarkData {
            val listGroup = arrayListOf<BookmarkGroupTypeFragment>()
            listGroup.add(watchedFragment)
            return BookmarkData(listGroup)
        }

        /**
         * Uses the startWith id from the tiny category fragment when that whole chain is non-null,
         * else the video fragment's id, else null.
         */
        fun getStartWithIdFromBookmark(bookmarkItem: BookmarkGroupTypeFragment.Item): String? {
            return bookmarkItem.item()?.fragments()?.tinyCategoryFragmentWithTinyVideoType()?.startWith()?.id()?.toString()
                ?: bookmarkItem.item()?.fragments()?.videoFragment()?.id()?.toString()
        }

        /**
         * Returns true at the first item whose voyokey equals voyoKeyId; a null key, a null list
         * or no match gives false.
         */
        fun isInListByVoyoKey(
            voyoKeyId: String?,
            items: List<BookmarkGroupTypeFragment.Item>?
        ): Boolean {
            voyoKeyId?.let { _voyoKeyId ->
                items?.forEach {
                    if (_voyoKeyId == getVoyoKeyFromBookmark(it))
                        return true
                }
            }
            return false
        }


        /**
         * Matches on the start id rather than the voyokey and returns the first such item, or
         * null.
         */
        fun getFromListById(
            id: String?,
            items: List<BookmarkGroupTypeFragment.Item>?
        ): BookmarkGroupTypeFragment.Item? {
            id?.let { _id ->
                items?.forEach {
                    if (_id == getStartWithIdFromBookmark(it))
                        return it
                }
            }
            return null
        }

        /**
         * Same fallback order as getStartWithIdFromBookmark, but reading meta voyokey.
         */
        fun getVoyoKeyFromBookmark(bookmarkItem: BookmarkGroupTypeFragment.Item): String? {
            return bookmarkItem.item()?.fragments()?.tinyCategoryFragmentWithTinyVideoType()?.meta()?.voyokey()
                ?: bookmarkItem.item()?.fragments()?.videoFragment()?.meta()?.voyokey()
        }

    }

    fun getStayedAtType(): BookmarkGroupTypeFragment? {
        return getType(STAYED_AT)
    }

    fun getWatchedType(): BookmarkGroupTypeFragment? {
        return getType(WATCHED)
    }

    /**
     * These getters search again on every access, so they reflect groups after updateType.
     */
    val grpDefaultType: BookmarkGroupTypeFragment? get() {
        return getType(GRP_DEFAULT)
    }

    val grpDefaultItems: List<BookmarkGroupTypeFragment.Item>? get() {
        return getType(GRP_DEFAULT)?.items()
    }

    val stayedAtItems: List<BookmarkGroupTypeFragment.Item>? get() {
        return getType(STAYED_AT)?.items()
    }

    /**
     * Linear search, so a later group with a duplicate id is never returned.
     */
    private fun getType(type: String): BookmarkGroupTypeFragment? {
        for (group in groups) {
            if (group.id() == type)
                return group
        }
        return null
    }

    fun updateType(
        type: String,
        bookmarkData: BookmarkData
    ) {

        // The incoming group goes first, followed by the old groups with other ids in their old
        // order; for example, [watched A, stayedAt B] updated with WATCHED from data holding
        // watched C becomes [C, B].
        val listTypes = arrayListOf<BookmarkGroupTypeFragment>()
        // If bookmarkData lacks this type, the type simply disappears from groups; every existing
        // group with this id is dropped, not only the first.
        bookmarkData.getType(type)?.let {
            listTypes.add(it)
        }
        for (group in groups) {
            if (group.id() != type)
                listTypes.add(group)
        }
        groups = listTypes
    }
}
