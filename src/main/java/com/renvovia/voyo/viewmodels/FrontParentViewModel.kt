/*
 * Turns a play request into one observable play state. Most play methods first set IsLoading, ask
 * the repository for a stream URL and token, write them onto the passed PlayData and publish
 * Success or an Error holding a string resource id. Because PlayData is changed in place, the
 * Success value holds the same instance the caller passed in. Screens collect urlPlayDataState,
 * and setToIdle and setToLoading let them reset it.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.UrlAndBookmarkData
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.utils.repositories.UrlRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FrontParentViewModel (private val urlRepository: UrlRepository) : ViewModel() {


    private val _urlPlayDataState = MutableStateFlow<PlayState>(PlayState.Idle)
    /**
     * Exposed read-only, so only this view model can change the state.
     */
    val urlPlayDataState: StateFlow<PlayState> = _urlPlayDataState

    // Phony DRM content needs the device linked to the user before the URL can be loaded
    fun playInPlayerActivity(playData: PlayData) {
        viewModelScope.launch {
            _urlPlayDataState.value = PlayState.IsLoading

            if(!playData.isPhonyDrm) {
                getUrlAndToken(playData)
            } else {
                when (val linkData = urlRepository.linkDeviceToUser()) {
                    is MyResult.Success -> getUrlAndToken(playData)
                    is MyResult.Error -> _urlPlayDataState.value = PlayState.Error(linkData.errorResId)
                }
            }
        }
    }

    fun playDownloadInPlayerActivity(playData: PlayData) {
        // Downloaded content needs no URL lookup, so Success is set at once with the PlayData
        // unchanged, skipping IsLoading.
        _urlPlayDataState.value = PlayState.Success(playData)
    }

    fun playEpgUrl(ch: String, start: Int, end: Int, playData: PlayData) {
        viewModelScope.launch {
            _urlPlayDataState.value = PlayState.IsLoading
            when (val urlAndBookmarkData = urlRepository.loadLinkDeviceAndGetEpgUrl(ch, start, end)) {
                is MyResult.Success -> {
                    // Here the success data is cast straight to the token, not to
                    // UrlAndBookmarkData as in the other paths; the cast throws if another type
                    // comes back.
                    playData.urlTokenData = urlAndBookmarkData.data as UrlTokenData
                    _urlPlayDataState.value = PlayState.Success(playData)
                }
                is MyResult.Error -> {
                    _urlPlayDataState.value = PlayState.Error(urlAndBookmarkData.errorResId)
                }
            }
        }
    }


    fun playOnCastTv(playData: PlayData) {
        viewModelScope.launch {
            _urlPlayDataState.value = PlayState.IsLoading

            // With a null id the let yields null, which lands in the else branch and leaves the
            // state stuck at IsLoading.
            when (val urlAndBookmarkData = playData.id?.let { urlRepository.loadLinkDeviceAndGetHlsUrl(it, true) }) {
                is MyResult.Success -> {
                    playData.urlTokenData = (urlAndBookmarkData.data as UrlAndBookmarkData).urlTokenData
                    _urlPlayDataState.value = PlayState.Success(playData)
                }
                is MyResult.Error -> _urlPlayDataState.value = PlayState.Error(urlAndBookmarkData.errorResId)
                else -> { }
            }
        }
    }


    // Loads the URL and resumes from the bookmarked position, if there is one
    private suspend fun getUrlAndToken(playData: PlayData) {
        // A null id returns without publishing anything, so the caller's IsLoading state stays as
        // it is.
        val id = playData.id ?: return
        when (val urlAndBookmarkData = urlRepository.loadUrl(id)) {
            is MyResult.Success -> {
                playData.urlTokenData = (urlAndBookmarkData.data as UrlAndBookmarkData).urlTokenData

                // When an item for this id is found, its duration becomes the start time;
                // otherwise startTime keeps its earlier value.
                BookmarkData.getFromListById(id, (urlAndBookmarkData.data as UrlAndBookmarkData).bookmarkData?.stayedAtItems)
                    ?.let { item ->
                        playData.startTime = item.data()?.duration()
                    }

                _urlPlayDataState.value = PlayState.Success(playData)
            }
            is MyResult.Error -> _urlPlayDataState.value = PlayState.Error(urlAndBookmarkData.errorResId)
            else -> {}
        }
    }


    /**
     * Resetting to Idle lets a later, equal Success be emitted again, since StateFlow skips equal
     * consecutive values.
     */
    fun setToIdle() { _urlPlayDataState.value = PlayState.Idle }

    fun setToLoading() { _urlPlayDataState.value = PlayState.IsLoading }
}
