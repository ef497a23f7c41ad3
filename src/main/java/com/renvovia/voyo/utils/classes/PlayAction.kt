/*
 * Enumerates playback events, each with its label string in value.
 */
package com.renvovia.voyo.utils.classes

enum class PlayAction(val value: String) {
    PLAY_GTM("Play"),
    PLAY_PROGRESS_GTM("Playing progress"),
    PLAY_COMPLETE_GTM("Play complete"),
    CREDITS_SHOWN_GTM("Credits shown")
}
