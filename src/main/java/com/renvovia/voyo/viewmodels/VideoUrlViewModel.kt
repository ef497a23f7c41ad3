/*
 * Exposes the repository's HLS URL lookup as a StateFlow of UIState that starts at Loading and
 * then holds the single converted result.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.classes.UrlAndBookmarkData
import com.renvovia.voyo.utils.repositories.UrlRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class VideoUrlViewModel(
    private val urlRepository: UrlRepository
) : ViewModel() {

    private val TAG = "VideoUrlViewModel"

    /**
     * Each call builds a new StateFlow, and the repository call starts only once something
     * collects it. Upstream collection stops five seconds after the last collector leaves.
     */
    fun getHlsUrl(id: String, isPhonyDrm: Boolean): StateFlow<UIState<UrlAndBookmarkData?>> {
        return flow {
            emit(urlRepository.loadLinkDeviceAndGetHlsUrl(id, isPhonyDrm).toUiState())
        }.stateIn(
            scope = viewModelScope,
            initialValue = UIState.Loading(),
            started = SharingStarted.WhileSubscribed(5000)
        )
    }
}
