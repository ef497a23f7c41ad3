/*
 * Idle, loading and error-with-message states, plus AddVideo and SetVideo, which both carry
 * PlayData and differ only in their type.
 */
package com.renvovia.voyo.viewmodels

import com.renvovia.voyo.utils.classes.PlayData

sealed class PlayerVideoState {
    object Idle : PlayerVideoState()
    object IsLoading : PlayerVideoState()
    data class AddVideo(val playData: PlayData) : PlayerVideoState()
    data class SetVideo(val playData: PlayData) : PlayerVideoState()
    data class Error(val message: String) : PlayerVideoState()
}
