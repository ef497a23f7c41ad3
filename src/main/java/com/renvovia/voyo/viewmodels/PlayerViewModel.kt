/*
 * Keeps track of the video now playing and gets the next one ready for a player. A caller sets the
 * current item and calls playFirstVideo, which loads extra info and publishes SetVideo through a
 * state flow. When the player reports a media change, the queued item becomes current if its id
 * matches. The following video is then looked up and published as AddVideo once it has a playable
 * URL. The observer resets the flow with setToIdle, and isInEndCredits reads the current item's
 * extra info.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.ExtraPlayData
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.repositories.UrlRepository
import com.renvovia.voyo.utils.repositories.VideoRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PlayerViewModel(
    private val app: globalapp,
    private val urlRepository: UrlRepository,
    private val videoRepository: VideoRepository,
    private val downloadTracker: DownloadTracker
) : ViewModel() {
    var currentPlayData: PlayData? = null
    var nextPlayData: PlayData? = null

    /**
     * Starts as Idle, and a SetVideo or AddVideo value stays until setToIdle or a newer value
     * replaces it.
     */
    private val _playNextDataState = MutableStateFlow<PlayerVideoState>(PlayerVideoState.Idle)
    val playNextDataState: StateFlow<PlayerVideoState> = _playNextDataState

    fun initCurrentPlayData(playData: PlayData){
        currentPlayData = playData
    }

    fun playFirstVideo(){
        val playData = currentPlayData ?: return
        viewModelScope.launch {
            // The extra info is attached before publishing, so isInEndCredits can use endCredits
            // as soon as playback starts.
            val extraPlayData: ExtraPlayData? = videoRepository.getCurrentExtraVideoInfo(playData.id, playData.isDownloadType)
            playData.extraPlayData = extraPlayData
            _playNextDataState.value = PlayerVideoState.SetVideo(playData)
        }
    }

    // Queues the following video when autoplay is on: a downloaded copy if available, otherwise a web URL
    private fun addNextVideo(){
        if(!app.autoPlay) return
        val currentData = currentPlayData ?: return
        val currentId = currentData.id ?: return
        val currentCategoryId = currentData.categoryId ?: return
        viewModelScope.launch {
            val nextData = videoRepository.getNextVideoInfo(currentId, currentCategoryId, currentData.isDownloadType)
                ?: return@launch
            // If getUrl returns null, urlTokenData is left as the repository returned it.
            if (currentData.isDownloadType && downloadTracker.isDownloaded(nextData.id)) {
                val uri = downloadTracker.getUrl(nextData.id)
                if (uri != null) {
                    nextData.urlTokenData = UrlTokenData(
                        url = uri,
                        drmToken = null,
                    )
                }
            } else {
                // loadUrl is only tried after linkDeviceToUser succeeds.
                val webAvailable = urlRepository.linkDeviceToUser() is MyResult.Success
                if (webAvailable) {
                    nextData.urlTokenData = getUrlAndTokenFromWeb(nextData)
                }
            }
            // Only an item with a URL is published and kept as next, so the next media change can
            // promote it.
            if( nextData.urlTokenData != null) {
                _playNextDataState.value = PlayerVideoState.AddVideo(nextData)
                nextPlayData = nextData
            }
        }
    }

    private suspend fun getUrlAndTokenFromWeb(playData: PlayData): UrlTokenData? {
        val id = playData.id ?: return null

        val result = urlRepository.loadUrl(id)

        // Any result other than Success becomes null, and the caller then does not queue the item.
        return when (result) {
            is MyResult.Success -> {
                result.data.urlTokenData
            }
            else -> {
                null
            }
        }
    }

    fun setToIdle() {
        _playNextDataState.value = PlayerVideoState.Idle
    }

    fun onMediaChanged(mediaId: String) {
        // If the player moved to some other item, currentPlayData is kept and only the queued item
        // is dropped, so addNextVideo queues from the old current item.
        if(nextPlayData?.id == mediaId) {
            currentPlayData = nextPlayData
        }
        nextPlayData = null
        addNextVideo()
    }

    // Position is in milliseconds, end credits start in seconds
    fun isInEndCredits(currentPosition: Long?): Boolean {
        if (currentPosition == null) return false

        val endCreditsSec = currentPlayData?.extraPlayData?.endCredits ?: return false

        // Integer division truncates, so 95999 ms gives 95. With endCredits at 95, 95 > 95 is
        // false, so credits start counting only from 96000 ms.
        val positionSec = currentPosition / 1000

        return positionSec > endCreditsSec
    }
}
