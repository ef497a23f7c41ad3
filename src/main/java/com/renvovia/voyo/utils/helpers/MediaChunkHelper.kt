/*
 * Keeps an ordered list of loaded media chunks, each with a start and end time in milliseconds and
 * a URI, and finds the chunk that covers a playback position.
 */
package com.renvovia.voyo.utils.helpers

import android.net.Uri
import com.renvovia.voyo.utils.classes.MyMediaLoadData

class MediaChunkHelper {

    private var mediaChunkData: ArrayList<MyMediaLoadData> = ArrayList()

    fun resetChunks() {
        mediaChunkData = ArrayList()
    }

    val size: Int
        get() = mediaChunkData.size

    fun addChunk(id: String, mediaStartTimeMs: Long, mediaEndTimeMs: Long, uri: Uri) {
        mediaChunkData.add(MyMediaLoadData(id, mediaStartTimeMs, mediaEndTimeMs, uri))
    }

    val lastChunk: MyMediaLoadData
        get() = mediaChunkData[mediaChunkData.size-1]

    fun getChunkOnPosition(currentPosition: Long): MyMediaLoadData? {
        mediaChunkData.forEach {
            val startPos: Long = it.mediaStartTimeMs
            val endPos: Long = it.mediaEndTimeMs
            // Both bounds are inclusive and the first match wins, so with chunks 0–1000 and
            // 1000–2000, position 1000 returns the first.
            if(currentPosition <= endPos && startPos <= currentPosition) {
                return it
            }
        }
        return null
    }
}
