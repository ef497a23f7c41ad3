/*
 * Holds a bookmark's date, percent and duration, any of which may be null.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class BookmarkItemDataType(
    val date: Int?,
    val percent: Int?,
    val duration: Int?
)
