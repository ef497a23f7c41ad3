package com.renvovia.voyo.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer

class PlayerActivity : AppCompatActivity() {

    companion object {
        const val ADD_NEXT = "add_next"
    }

    private var player: ExoPlayer? = null

    fun getPlayer(): ExoPlayer? = player

    fun sendOnLabelClickedOrExpiredEvent(clicked: Boolean) {
    }
}
