/*
 * Carries the two navigation arguments of the channel details screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "fromSearch" and "descriptionData". When writing,
 * it stores EpisodeData as Parcelable if the class implements Parcelable, otherwise as
 * Serializable, and throws UnsupportedOperationException if it implements neither. When reading,
 * both keys are required, and IllegalArgumentException is thrown if either is missing or
 * descriptionData is null, so both readers return only fully populated arguments.
 */
package channels

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.renvovia.voyo.utils.classes.EpisodeData

import java.io.Serializable

data class ChannelDetailsFragmentArgs(
  val fromSearch: Boolean,
  val descriptionData: EpisodeData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromSearch", this.fromSearch)
    // The check is made on the EpisodeData class rather than on the instance, so every call takes
    // the same branch.
    if (Parcelable::class.java.isAssignableFrom(EpisodeData::class.java)) {
      result.putParcelable("descriptionData", this.descriptionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EpisodeData::class.java)) {
      result.putSerializable("descriptionData", this.descriptionData as Serializable)
    } else {
      throw UnsupportedOperationException(EpisodeData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromSearch", this.fromSearch)
    if (Parcelable::class.java.isAssignableFrom(EpisodeData::class.java)) {
      result.set("descriptionData", this.descriptionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EpisodeData::class.java)) {
      result.set("descriptionData", this.descriptionData as Serializable)
    } else {
      throw UnsupportedOperationException(EpisodeData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChannelDetailsFragmentArgs {
      // Sets the class loader so the stored EpisodeData can be unpacked from the bundle.
      bundle.classLoader = ChannelDetailsFragmentArgs::class.java.classLoader
      val __fromSearch : Boolean
      // fromSearch has no default here: a bundle without it throws, even though
      // ChannelDetailsFragment reads the same key with false as a fallback.
      if (bundle.containsKey("fromSearch")) {
        __fromSearch = bundle.getBoolean("fromSearch")
      } else {
        throw IllegalArgumentException("Required argument \"fromSearch\" is missing and does not have an android:defaultValue")
      }
      val __descriptionData : EpisodeData?
      if (bundle.containsKey("descriptionData")) {
        if (Parcelable::class.java.isAssignableFrom(EpisodeData::class.java) ||
            Serializable::class.java.isAssignableFrom(EpisodeData::class.java)) {
          // bundle.get returns the value whether it was stored as Parcelable or Serializable, so
          // one cast covers both write paths of toBundle.
          __descriptionData = bundle.get("descriptionData") as EpisodeData?
        } else {
          throw UnsupportedOperationException(EpisodeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__descriptionData == null) {
          throw IllegalArgumentException("Argument \"descriptionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"descriptionData\" is missing and does not have an android:defaultValue")
      }
      return ChannelDetailsFragmentArgs(__fromSearch, __descriptionData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelDetailsFragmentArgs {
      val __fromSearch : Boolean?
      if (savedStateHandle.contains("fromSearch")) {
        // The handle holds a boxed Boolean, so a null stored under the key is possible and is
        // rejected below.
        __fromSearch = savedStateHandle["fromSearch"]
        if (__fromSearch == null) {
          throw IllegalArgumentException("Argument \"fromSearch\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromSearch\" is missing and does not have an android:defaultValue")
      }
      val __descriptionData : EpisodeData?
      if (savedStateHandle.contains("descriptionData")) {
        if (Parcelable::class.java.isAssignableFrom(EpisodeData::class.java) ||
            Serializable::class.java.isAssignableFrom(EpisodeData::class.java)) {
          // The handle stores the object itself rather than a serialized form, so no class loader
          // setup is needed, unlike fromBundle.
          __descriptionData = savedStateHandle["descriptionData"]
        } else {
          throw UnsupportedOperationException(EpisodeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__descriptionData == null) {
          throw IllegalArgumentException("Argument \"descriptionData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"descriptionData\" is missing and does not have an android:defaultValue")
      }
      return ChannelDetailsFragmentArgs(__fromSearch, __descriptionData)
    }
  }
}
