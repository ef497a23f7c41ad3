/*
 * Builds the navigation requests for one navigation graph: each companion function pairs a
 * destination action ID with its arguments, either as an argument-less ActionOnlyNavDirections or
 * as one of the private data classes below. A NavController reads actionId and then the arguments
 * getter, which builds a new Bundle on every read, so nothing is shared between calls. The
 * destinations look the values up by the string keys written there.
 */
package com.renvovia.voyo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so the companion functions are
 * the only way in.
 */
class NavGraphPetkaDirections private constructor() {
  companion object {
    fun openMyChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openMyChoiceFragment)

    fun openVideo(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?):
        NavDirections = OpenVideo(initDescriptionData, gtmContentData)

    /**
     * chosenSeason defaults to 0, so openCat(data, null) gives action openCat with a bundle
     * holding data, a null gtmContentData and chosenSeason 0.
     */
    fun openCat(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData?,
      chosenSeason: Int = 0
    ): NavDirections = OpenCat(initDescriptionData, gtmContentData, chosenSeason)

    fun openNoInternet3(): NavDirections = ActionOnlyNavDirections(R.id.openNoInternet3)

    fun openDownload3(): NavDirections = ActionOnlyNavDirections(R.id.openDownload3)

    fun openPdf(
      urlPdf: String,
      mediaId: String,
      caption: String,
      boxTitle: String,
      buttonText: String
    ): NavDirections = OpenPdf(urlPdf, mediaId, caption, boxTitle, buttonText)
  }

  /**
   * As a data class, two OpenVideo instances with equal fields compare equal.
   */
  private data class OpenVideo(
    val initDescriptionData: InitDescriptionData,
    val gtmContentData: GtmContentData?
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check looks at the declared class, not the instance, so every call takes the same
      // branch. A type that is neither Parcelable nor Serializable makes reading arguments throw;
      // creating the directions does not throw.
      if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
        result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
        result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
      } else {
        throw UnsupportedOperationException(InitDescriptionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
        // The nullable cast means a null gtmContentData is stored as an explicit null under its
        // key rather than being left out.
        result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
        result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
      } else {
        throw UnsupportedOperationException(GtmContentData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int get() = R.id.openVideo
  }

  /**
   * Packs its arguments the same way as OpenVideo, plus chosenSeason, which is stored as a plain
   * int.
   */
  private data class OpenCat(
    val initDescriptionData: InitDescriptionData,
    val gtmContentData: GtmContentData?,
    val chosenSeason: Int
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
        result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
        result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
      } else {
        throw UnsupportedOperationException(InitDescriptionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
        result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
        result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
      } else {
        throw UnsupportedOperationException(GtmContentData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("chosenSeason", this.chosenSeason)
      return result
    }

    override val actionId: Int get() = R.id.openCat
  }

  private data class OpenPdf(
    val urlPdf: String,
    val mediaId: String,
    val caption: String,
    val boxTitle: String,
    val buttonText: String
  ) : NavDirections {
    /**
     * All five strings are stored as they are, under keys equal to the property names. None is
     * checked for being empty.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("urlPdf", this.urlPdf)
      result.putString("mediaId", this.mediaId)
      result.putString("caption", this.caption)
      result.putString("boxTitle", this.boxTitle)
      result.putString("buttonText", this.buttonText)
      return result
    }

    override val actionId: Int get() = R.id.openPdf
  }
}
