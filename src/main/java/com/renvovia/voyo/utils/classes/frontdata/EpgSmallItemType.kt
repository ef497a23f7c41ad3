/*
 * Holds a programme item's title, start, end, percentDone and image, all nullable.
 */
package com.renvovia.voyo.utils.classes.frontdata

data class EpgSmallItemType(
    val title: String?,
    val start: Int?,
    val end: Int?,
    val percentDone: Double?,
    val image: String?,
)
