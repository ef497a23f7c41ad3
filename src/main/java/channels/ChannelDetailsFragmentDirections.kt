/*
 * Exposes openChannelDetails from this screen by delegating to
 * NavGraphWatchbackDirections.openChannelDetails with the same arguments. The private constructor
 * leaves the companion as the only entry point.
 */
package channels

import androidx.navigation.NavDirections

import com.renvovia.voyo.NavGraphWatchbackDirections
import com.renvovia.voyo.utils.classes.EpisodeData

class ChannelDetailsFragmentDirections private constructor() {
  companion object {
    fun openChannelDetails(fromSearch: Boolean, descriptionData: EpisodeData):
        NavDirections = NavGraphWatchbackDirections.openChannelDetails(fromSearch, descriptionData)
  }
}
