package com.renvovia.voyo.utils.classes.frontdata

/**
 * An image of the front. src may hold the PLACEHOLDER token for the wanted size; width and height
 * are given only for some images.
 */
data class ImageType(
    val id: Int?,
    val src: String?,
    val width: Int?,
    val height: Int?
)
