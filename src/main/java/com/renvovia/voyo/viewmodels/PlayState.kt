/*
 * Outcome states for play data: idle, loading, success holding PlayData, or error holding an Int
 * errorResId.
 */
package com.renvovia.voyo.viewmodels

import com.renvovia.voyo.utils.classes.PlayData

sealed class PlayState {
    object Idle : PlayState()
    object IsLoading : PlayState()
    data class Success(val playData: PlayData) : PlayState()
    data class Error(val errorResId: Int) : PlayState()
}
