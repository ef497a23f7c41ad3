/*
 * Enumerates playback labels, each with its string in value.
 */
package com.renvovia.voyo.utils.classes

enum class PlayLabel(val value: String) {
    NEXT_GTM("next"),
    PLAYTHROUGH_GTM("playthrough"),
    NEXT_VIDEO_CLICK_GTM("next-video click")
}
