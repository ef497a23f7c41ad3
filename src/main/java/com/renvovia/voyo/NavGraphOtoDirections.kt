/*
 * Wraps navigation actions as NavDirections objects that pair an action id with an argument
 * Bundle. The companion functions are the only way to get them, because the outer constructor and
 * every data class are private. The four argument-carrying directions build a fresh Bundle each
 * time arguments is read. The other three use ActionOnlyNavDirections, which carries only the id.
 */
package com.renvovia.voyo

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated, so it only serves as a holder
 * for its companion functions.
 */
class NavGraphOtoDirections private constructor() {
  /**
   * gtmContentData may be null, while initDescriptionData is required.
   */
  private data class OpenVideo(
    public val initDescriptionData: InitDescriptionData,
    public val gtmContentData: GtmContentData?
  ) : NavDirections {
    /**
     * This id must match an action in the navigation graph, or navigating with these directions
     * fails to resolve.
     */
    public override val actionId: Int = R.id.openVideo

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        // Each read of arguments creates a new Bundle, so changes made to one returned Bundle do
        // not show up in later reads.
        val result = Bundle()
        // The check looks at the declared class InitDescriptionData, not at the runtime object.
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable. If the type implements neither, the throw happens when arguments is read,
        // not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(InitDescriptionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          // The nullable cast lets a null gtmContentData be stored as null under its key instead
          // of failing the cast.
          result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
        } else {
          throw UnsupportedOperationException(GtmContentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * OpenCat carries the same two values as OpenVideo, packed the same way, plus a season index.
   */
  private data class OpenCat(
    public val initDescriptionData: InitDescriptionData,
    public val gtmContentData: GtmContentData?,
    public val chosenSeason: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.openCat

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(InitDescriptionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
        } else {
          throw UnsupportedOperationException(GtmContentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // chosenSeason defaults to 0 both here and in openCat, so callers that omit it always send
        // 0.
        result.putInt("chosenSeason", this.chosenSeason)
        return result
      }
  }

  /**
   * Every field has a default, so callers can pass any subset by name.
   */
  private data class OpenSection(
    public val sectionUrl: String? = null,
    public val sectionUrlRef: Int = R.string.oto_deep_link,
    public val sectionName: String = "Oto",
    public val selectedFilter: Int = -1,
    public val selectedTag: Int = -1,
    public val savedId: String = " ",
    public val savedName: String = " ",
    public val subSectionUrl: String? = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.openSection

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // A null sectionUrl (the default) is stored as a null String under the key.
        result.putString("sectionUrl", this.sectionUrl)
        result.putInt("sectionUrlRef", this.sectionUrlRef)
        result.putString("sectionName", this.sectionName)
        // selectedFilter and selectedTag default to -1 when the caller does not supply them.
        result.putInt("selectedFilter", this.selectedFilter)
        result.putInt("selectedTag", this.selectedTag)
        result.putString("savedId", this.savedId)
        result.putString("savedName", this.savedName)
        result.putString("subSectionUrl", this.subSectionUrl)
        return result
      }
  }

  /**
   * OpenSectionSolo has the same fields, defaults and Bundle keys as OpenSection. Only the action
   * id differs.
   */
  private data class OpenSectionSolo(
    public val sectionUrl: String? = null,
    public val sectionUrlRef: Int = R.string.oto_deep_link,
    public val sectionName: String = "Oto",
    public val selectedFilter: Int = -1,
    public val selectedTag: Int = -1,
    public val savedId: String = " ",
    public val savedName: String = " ",
    public val subSectionUrl: String? = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.openSectionSolo

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putString("sectionUrl", this.sectionUrl)
        result.putInt("sectionUrlRef", this.sectionUrlRef)
        result.putString("sectionName", this.sectionName)
        result.putInt("selectedFilter", this.selectedFilter)
        result.putInt("selectedTag", this.selectedTag)
        result.putString("savedId", this.savedId)
        result.putString("savedName", this.savedName)
        result.putString("subSectionUrl", this.subSectionUrl)
        return result
      }
  }

  public companion object {
    /**
     * Only the interface type NavDirections is returned, so the private data class stays hidden
     * from callers.
     */
    public fun openVideo(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?):
        NavDirections = OpenVideo(initDescriptionData, gtmContentData)

    public fun openCat(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData?,
      chosenSeason: Int = 0
    ): NavDirections = OpenCat(initDescriptionData, gtmContentData, chosenSeason)

    /**
     * ActionOnlyNavDirections reports an empty Bundle as its arguments.
     */
    public fun openMyChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openMyChoiceFragment)

    public fun openNoInternet2(): NavDirections = ActionOnlyNavDirections(R.id.openNoInternet2)

    /**
     * These defaults repeat those of OpenSection, so a change to one set has to be made in the
     * other too.
     */
    public fun openSection(
      sectionUrl: String? = null,
      sectionUrlRef: Int = R.string.oto_deep_link,
      sectionName: String = "Oto",
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String = " ",
      savedName: String = " ",
      subSectionUrl: String? = " "
    ): NavDirections = OpenSection(sectionUrl, sectionUrlRef, sectionName, selectedFilter,
        selectedTag, savedId, savedName, subSectionUrl)

    /**
     * Same parameters and defaults as openSection, but the result navigates through the
     * openSectionSolo action.
     */
    public fun openSectionSolo(
      sectionUrl: String? = null,
      sectionUrlRef: Int = R.string.oto_deep_link,
      sectionName: String = "Oto",
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String = " ",
      savedName: String = " ",
      subSectionUrl: String? = " "
    ): NavDirections = OpenSectionSolo(sectionUrl, sectionUrlRef, sectionName, selectedFilter,
        selectedTag, savedId, savedName, subSectionUrl)

    /**
     * openDownload2 passes no arguments, only the action id.
     */
    public fun openDownload2(): NavDirections = ActionOnlyNavDirections(R.id.openDownload2)
  }
}
