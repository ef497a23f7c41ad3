/*
 * Builds the navigation step from the video details screen to the video category screen. The
 * companion factory wraps the three values in a private data class, and NavController reads two
 * things from it: actionId picks the destination, and the arguments getter packs the values into a
 * Bundle. Because the Bundle is built only when arguments is read, a type problem shows up at
 * navigation time, not when the directions are created.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import java.io.Serializable

/**
 * Created only through the companion factory, which returns a plain NavDirections.
 */
class VideoDetailsFragmentDirections private constructor() {
  /**
   * The keys are the argument names VideoCategoryFragmentArgs reads.
   */
  private data class ActionVideoDetailsFragmentToVideoCategoryFragment(
    public val initDescriptionData: InitDescriptionData,
    public val gtmContentData: GtmContentData? = null,
    public val chosenSeason: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videoDetailsFragment_to_videoCategoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, so every call takes the same branch. An
        // InitDescriptionData that is neither Parcelable nor Serializable throws here, each time
        // arguments is read.
        if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(InitDescriptionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null gtmContentData is still put under its key. If GtmContentData were neither
        // Parcelable nor Serializable, the key would be left out with no error, unlike
        // initDescriptionData.
        if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
        }
        // chosenSeason is always written, as -1 when the caller passed none.
        result.putInt("chosenSeason", this.chosenSeason)
        return result
      }
  }

  public companion object {
    public fun actionVideoDetailsFragmentToVideoCategoryFragment(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData? = null,
      chosenSeason: Int = -1
    ): NavDirections = ActionVideoDetailsFragmentToVideoCategoryFragment(initDescriptionData,
        gtmContentData, chosenSeason)
  }
}
