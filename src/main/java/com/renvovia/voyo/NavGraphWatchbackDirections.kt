/*
 * Defines a navigation action that carries a search flag and an EpisodeData value. Callers get it
 * only through the companion factory, because the constructor is private. The navigation library
 * reads the action's id and its arguments Bundle.
 */
package com.renvovia.voyo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvovia.voyo.utils.classes.EpisodeData
import java.io.Serializable

class NavGraphWatchbackDirections private constructor() {
  private data class OpenChannelDetails(
    val fromSearch: Boolean,
    val descriptionData: EpisodeData
  ) : NavDirections {
    override val actionId: Int = R.id.openChannelDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSearch", this.fromSearch)
        // Checks at runtime which interface EpisodeData implements, trying Parcelable first and
        // then Serializable. If it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(EpisodeData::class.java)) {
          // The key strings must match the argument names the destination reads from the Bundle.
          result.putParcelable("descriptionData", this.descriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EpisodeData::class.java)) {
          result.putSerializable("descriptionData", this.descriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(EpisodeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun openChannelDetails(fromSearch: Boolean, descriptionData: EpisodeData): NavDirections =
        OpenChannelDetails(fromSearch, descriptionData)
  }
}
