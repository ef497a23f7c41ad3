/*
 * Turns the video details screen's two arguments into a Bundle or SavedStateHandle and back, under
 * the keys "initDescriptionData" and "gtmContentData". Each argument is stored as Parcelable when
 * its declared class implements Parcelable, otherwise as Serializable, otherwise the method throws
 * UnsupportedOperationException. Readers throw IllegalArgumentException when initDescriptionData
 * is missing or null and give null for missing gtmContentData. toBundle is read back by fromBundle
 * and toSavedStateHandle by fromSavedStateHandle.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import java.io.Serializable

/**
 * Arguments of the video details screen. initDescriptionData is required; gtmContentData is null
 * when not given.
 */
data class VideoDetailsFragmentArgs(
  val initDescriptionData: InitDescriptionData,
  val gtmContentData: GtmContentData? = null
) : NavArgs {
  /**
   * Both keys are always written, so fromBundle of this result never needs its default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on InitDescriptionData's class, so it is the same on every call.
    if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
      result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
      result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
    } else {
      throw UnsupportedOperationException(InitDescriptionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
      // A null gtmContentData is written as a null entry under its key.
      result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
      result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
    } else {
      throw UnsupportedOperationException(GtmContentData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The bundle holds only these two keys; the series screen's chosenSeason is not part of these
    // arguments.
    return result
  }

  /**
   * Mirrors toBundle, writing the same keys into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
      result.set("initDescriptionData", this.initDescriptionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
      result.set("initDescriptionData", this.initDescriptionData as Serializable)
    } else {
      throw UnsupportedOperationException(InitDescriptionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
      // A null value is kept under the key and reads back as null.
      result.set("gtmContentData", this.gtmContentData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
      result.set("gtmContentData", this.gtmContentData as Serializable?)
    } else {
      throw UnsupportedOperationException(GtmContentData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The handle holds the two values under the keys fromSavedStateHandle reads.
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
      // Uses this class's loader so the parcelled values can be unmarshalled with the app's classes.
      bundle.classLoader = VideoDetailsFragmentArgs::class.java.classLoader
      // Nullable only until the checks below prove it non-null.
      val __initDescriptionData : InitDescriptionData?
      if (bundle.containsKey("initDescriptionData")) {
        if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          // Any other type stored under the key makes this cast throw ClassCastException.
          __initDescriptionData = bundle.get("initDescriptionData") as InitDescriptionData?
        } else {
          throw UnsupportedOperationException(InitDescriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value fails the same way as a missing one.
        if (__initDescriptionData == null) {
          throw IllegalArgumentException("Argument \"initDescriptionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a bundle without this key always fails.
        throw IllegalArgumentException("Required argument \"initDescriptionData\" is missing and does not have an android:defaultValue")
      }
      val __gtmContentData : GtmContentData?
      if (bundle.containsKey("gtmContentData")) {
        if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java) ||
            Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          // A null value is accepted; the screen then has no analytics data.
          __gtmContentData = bundle.get("gtmContentData") as GtmContentData?
        } else {
          throw UnsupportedOperationException(GtmContentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Example: a bundle with only initDescriptionData yields gtmContentData null.
        __gtmContentData = null
      }
      // Both values are checked above, so construction here cannot fail.
      return VideoDetailsFragmentArgs(__initDescriptionData, __gtmContentData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoDetailsFragmentArgs {
      // Same required-argument rules as fromBundle, read from the handle.
      val __initDescriptionData : InitDescriptionData?
      if (savedStateHandle.contains("initDescriptionData")) {
        if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java) ||
            Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          // The handle returns the stored object directly; no class loader is needed.
          __initDescriptionData = savedStateHandle["initDescriptionData"]
        } else {
          throw UnsupportedOperationException(InitDescriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initDescriptionData == null) {
          // A stored null is rejected, just as a missing key is below.
          throw IllegalArgumentException("Argument \"initDescriptionData\" is marked as non-null but was passed a null value")
        }
      } else {
        // Missing required key: always an exception, never a default.
        throw IllegalArgumentException("Required argument \"initDescriptionData\" is missing and does not have an android:defaultValue")
      }
      val __gtmContentData : GtmContentData?
      if (savedStateHandle.contains("gtmContentData")) {
        if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java) ||
            Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          // A null value is kept as null.
          __gtmContentData = savedStateHandle["gtmContentData"]
        } else {
          throw UnsupportedOperationException(GtmContentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Absent key gives null, the constructor's default.
        __gtmContentData = null
      }
      // Both arguments are validated, so this always constructs.
      return VideoDetailsFragmentArgs(__initDescriptionData, __gtmContentData)
    }
  }
}
