/*
 * Supplies an ad helper whose player, ads component and release calls do nothing, and whose
 * getAdsUri returns null for any PlayData, so callers never receive an ad URI.
 */
package avod

import android.content.Context
import android.net.Uri

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView

import com.renvovia.voyo.utils.classes.PlayData

class AdsHelper(val context: Context) {
    fun setPlayer(player: ExoPlayer?) {}
    fun release() {}
    fun setAdsComponent(defaultMediaDataSourceFactory: DefaultMediaSourceFactory, playerView: PlayerView?, context: Context){}
    fun getAdsUri(playData: PlayData): Uri? {
        return null
    }
}
