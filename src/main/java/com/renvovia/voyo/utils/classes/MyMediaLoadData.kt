/*
 * Groups a video id, start and end times in milliseconds, and an optional Uri.
 */
package com.renvovia.voyo.utils.classes

import android.net.Uri

data class MyMediaLoadData(
    val videoId: String,
    val mediaStartTimeMs: Long,
    val mediaEndTimeMs: Long,
    val uri : Uri?
)
