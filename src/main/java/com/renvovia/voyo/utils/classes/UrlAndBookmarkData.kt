/*
 * Pairs parsed URL token data with bookmark data, which may be null.
 */
package com.renvovia.voyo.utils.classes

import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.parsers.BookmarkData

data class UrlAndBookmarkData(
    val urlTokenData: UrlTokenData,
    val bookmarkData: BookmarkData?
)
