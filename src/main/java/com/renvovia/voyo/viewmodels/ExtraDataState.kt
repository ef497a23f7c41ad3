/*
 * Extra playback info: either still waiting or loaded with its PlayData.
 */
package com.renvovia.voyo.viewmodels

import com.renvovia.voyo.utils.classes.PlayData

sealed class ExtraDataState {

    object Waiting : ExtraDataState()

    data class SetExtraInfo(val playData: PlayData) : ExtraDataState()
}
