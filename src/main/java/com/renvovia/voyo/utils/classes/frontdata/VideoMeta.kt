package com.renvovia.voyo.utils.classes.frontdata

/**
 * Extra data of a video payload: the subtitle and the poster image, either of which may be absent.
 */
data class VideoMeta(
    val subtitle: String?,
    val posterImage: ImageType?
)
