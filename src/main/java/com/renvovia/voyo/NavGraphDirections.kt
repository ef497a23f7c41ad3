/*
 * Each private data class pairs a fixed actionId with an arguments Bundle that is built afresh on
 * every read. The companion functions construct them, or an ActionOnlyNavDirections where an
 * action takes no arguments. Defaults are repeated in each factory and in its class, so a changed
 * default has to be changed in both places. Being data classes, two directions with equal values
 * are equal.
 */
package com.renvovia.voyo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.MenuType
import com.renvovia.voyo.utils.classes.UserProfile
import java.io.Serializable

/**
 * The global actions of the main graph (nav_graph). Only the companion factories are public; they
 * return plain NavDirections whose argument keys are the argument names the destinations read.
 */
class NavGraphDirections private constructor() {
  /**
   * A null channelId, the default, is stored under "channelId" as null.
   */
  private data class OpenChannels(
    public val channelId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.openChannels

    /**
     * A new Bundle is made on each read, so changes to a returned Bundle never reach this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        return result
      }
  }

  /**
   * A data class compares an Array field by reference, so two OpenBrowse values with equal menu
   * contents are not equal.
   */
  private data class OpenBrowse(
    public val menuTypes: Array<MenuType>,
    public val selectedSection: String
  ) : NavDirections {
    public override val actionId: Int = R.id.openBrowse

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray accepts the MenuType array, so MenuType is Parcelable.
        result.putParcelableArray("menuTypes", this.menuTypes)
        result.putString("selectedSection", this.selectedSection)
        return result
      }
  }

  /**
   * The string defaults are a single space, not null. A null passed for savedId, savedName or
   * subSectionUrl is stored under its key as null.
   */
  private data class OpenSection(
    public val sectionName: String,
    public val sectionUrl: String,
    public val selectedFilter: Int = -1,
    public val selectedTag: Int = -1,
    public val savedId: String? = " ",
    public val savedName: String? = " ",
    public val subSectionUrl: String? = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.openSection

    public override val arguments: Bundle
      get() {
        // Every key is written on each read, so the Bundle always holds all seven, including -1
        // and " " when the caller gave none.
        val result = Bundle()
        result.putString("sectionName", this.sectionName)
        result.putString("sectionUrl", this.sectionUrl)
        result.putInt("selectedFilter", this.selectedFilter)
        result.putInt("selectedTag", this.selectedTag)
        result.putString("savedId", this.savedId)
        result.putString("savedName", this.savedName)
        result.putString("subSectionUrl", this.subSectionUrl)
        return result
      }
  }

  /**
   * The same arguments as OpenSection; only actionId differs (the second section destination).
   */
  private data class OpenSectionSolo(
    public val sectionName: String,
    public val sectionUrl: String,
    public val selectedFilter: Int = -1,
    public val selectedTag: Int = -1,
    public val savedId: String? = " ",
    public val savedName: String? = " ",
    public val subSectionUrl: String? = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.openSectionSolo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sectionName", this.sectionName)
        result.putString("sectionUrl", this.sectionUrl)
        result.putInt("selectedFilter", this.selectedFilter)
        result.putInt("selectedTag", this.selectedTag)
        result.putString("savedId", this.savedId)
        result.putString("savedName", this.savedName)
        result.putString("subSectionUrl", this.subSectionUrl)
        return result
      }
  }

  /**
   * No parameter has a default, and this Bundle has no subSectionUrl key. savedId and savedName
   * may be null and are stored as null.
   */
  private data class OpenFilterFragment(
    public val selectedFilter: Int,
    public val sectionUrl: String,
    public val sectionName: String,
    public val selectedTag: Int,
    public val savedId: String?,
    public val savedName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.openFilterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("selectedFilter", this.selectedFilter)
        result.putString("sectionUrl", this.sectionUrl)
        result.putString("sectionName", this.sectionName)
        result.putInt("selectedTag", this.selectedTag)
        result.putString("savedId", this.savedId)
        result.putString("savedName", this.savedName)
        return result
      }
  }

  /**
   * OpenVideo and OpenCat write initDescriptionData and gtmContentData the same way; OpenCat only
   * adds chosenSeason.
   */
  private data class OpenVideo(
    public val initDescriptionData: InitDescriptionData,
    public val gtmContentData: GtmContentData? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.openVideo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at each read of arguments, not at construction. Parcelable wins over
        // Serializable, and a type that is neither throws UnsupportedOperationException when the
        // Bundle is built.
        if (Parcelable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putParcelable("initDescriptionData", this.initDescriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InitDescriptionData::class.java)) {
          result.putSerializable("initDescriptionData", this.initDescriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(InitDescriptionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch here, so if GtmContentData implemented neither interface the key
        // would simply be left out. A null value is stored as null.
        if (Parcelable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putParcelable("gtmContentData", this.gtmContentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GtmContentData::class.java)) {
          result.putSerializable("gtmContentData", this.gtmContentData as Serializable?)
        }
        return result
      }
  }

  private data class OpenCat(
    public val initDescriptionData: InitDescriptionData,
    public val gtmContentData: GtmContentData? = null,
    public val chosenSeason: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.openCat

    public override val arguments: Bundle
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
        }
        // chosenSeason is always written, -1 by default.
        result.putInt("chosenSeason", this.chosenSeason)
        return result
      }
  }

  private data class OpenManageProfileFragment(
    public val userProfile: UserProfile? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.openManageProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null userProfile, the default, is stored as null. As with gtmContentData, the key is
        // left out if the type is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
          result.putParcelable("userProfile", this.userProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
          result.putSerializable("userProfile", this.userProfile as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id with an empty Bundle.
     */
    public fun openHome(): NavDirections = ActionOnlyNavDirections(R.id.openHome)

    public fun openSearch(): NavDirections = ActionOnlyNavDirections(R.id.openSearch)

    public fun openChannels(channelId: String? = null): NavDirections = OpenChannels(channelId)

    public fun openDownload(): NavDirections = ActionOnlyNavDirections(R.id.openDownload)

    public fun openBrowse(menuTypes: Array<MenuType>, selectedSection: String): NavDirections =
        OpenBrowse(menuTypes, selectedSection)

    /**
     * Called with only a name and a url, e.g. openSection("Films", "/films"), the Bundle holds
     * selectedFilter -1, selectedTag -1 and a single space for savedId, savedName and
     * subSectionUrl.
     */
    public fun openSection(
      sectionName: String,
      sectionUrl: String,
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String? = " ",
      savedName: String? = " ",
      subSectionUrl: String? = " "
    ): NavDirections = OpenSection(sectionName, sectionUrl, selectedFilter, selectedTag, savedId,
        savedName, subSectionUrl)

    /**
     * Mirrors openSection but leads to openSectionSolo, so callers choose the destination by
     * choosing the function.
     */
    public fun openSectionSolo(
      sectionName: String,
      sectionUrl: String,
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String? = " ",
      savedName: String? = " ",
      subSectionUrl: String? = " "
    ): NavDirections = OpenSectionSolo(sectionName, sectionUrl, selectedFilter, selectedTag,
        savedId, savedName, subSectionUrl)

    /**
     * The order differs from openSection: selectedFilter comes first and sectionUrl comes before
     * sectionName, so positional calls must follow this list.
     */
    public fun openFilterFragment(
      selectedFilter: Int,
      sectionUrl: String,
      sectionName: String,
      selectedTag: Int,
      savedId: String?,
      savedName: String?
    ): NavDirections = OpenFilterFragment(selectedFilter, sectionUrl, sectionName, selectedTag,
        savedId, savedName)

    /**
     * gtmContentData defaults to null; the type of initDescriptionData is only checked when
     * arguments is read.
     */
    public fun openVideo(initDescriptionData: InitDescriptionData,
        gtmContentData: GtmContentData? = null): NavDirections =
        OpenVideo(initDescriptionData, gtmContentData)

    /**
     * Without chosenSeason the destination receives -1.
     */
    public fun openCat(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData? = null,
      chosenSeason: Int = -1
    ): NavDirections = OpenCat(initDescriptionData, gtmContentData, chosenSeason)

    public fun openMyChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openMyChoiceFragment)

    public fun openNoInternet(): NavDirections = ActionOnlyNavDirections(R.id.openNoInternet)

    public fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
        OpenManageProfileFragment(userProfile)
  }
}
