/*
 * Download status as loading, idle, an error holding a resource ID, or success carrying the
 * resulting EpisodeData.
 */
package com.renvovia.voyo.viewmodels

import com.renvovia.voyo.utils.classes.EpisodeData

sealed class DownloadState {
    object IsLoading : DownloadState()
    object Idle : DownloadState()
    data class Error(val errorResId: Int) : DownloadState()
    data class DownloadSuccess(val episodeData: EpisodeData) : DownloadState()
}
