/*
 * Builds NavDirections for navigation out of the search screen. One action to channel details
 * belongs only to this screen and carries its arguments in a private data class. The companion
 * functions forward the graph-wide actions to NavGraphDirections. The data class packs fromSearch
 * and descriptionData into a Bundle under fixed keys, and the destination has to read them by
 * those names.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.MenuType
import com.renvovia.voyo.utils.classes.UserProfile
import java.io.Serializable

/**
 * The constructor is private, so the class is used only through its companion object.
 */
class SearchFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal fromSearch and descriptionData compare equal.
     */
    private data class ActionSearchFragmentToChannelDetailsFragment2(
        val fromSearch: Boolean,
        val descriptionData: EpisodeData
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_searchFragment_to_channelDetailsFragment2

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromSearch", this.fromSearch)
            // The storage form is chosen by a runtime check of EpisodeData's class. Parcelable is
            // tried first, so a class that implements both is stored as a Parcelable. If it
            // implements neither, reading arguments throws UnsupportedOperationException.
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
    }

    /**
     * Each function passes its arguments unchanged to the NavGraphDirections function of the same
     * name.
     */
    companion object {
        fun openMyChoiceFragment(): NavDirections =
            NavGraphDirections.openMyChoiceFragment()

        fun openHome(): NavDirections = NavGraphDirections.openHome()

        fun openSearch(): NavDirections = NavGraphDirections.openSearch()

        /**
         * channelId defaults to null.
         */
        fun openChannels(channelId: String? = null): NavDirections =
            NavGraphDirections.openChannels(channelId)

        fun openBrowse(menuTypes: Array<MenuType>, selectedSection: String): NavDirections =
            NavGraphDirections.openBrowse(menuTypes, selectedSection)

        /**
         * Defaults are -1 for filter and tag and a single space for the three optional strings.
         * They are always passed on explicitly: openSectionSolo("Movies", url) sends
         * selectedFilter -1 and savedId " ".
         */
        fun openSectionSolo(
            sectionName: String,
            sectionUrl: String,
            selectedFilter: Int = -1,
            selectedTag: Int = -1,
            savedId: String? = " ",
            savedName: String? = " ",
            subSectionUrl: String? = " "
        ): NavDirections = NavGraphDirections.openSectionSolo(
            sectionName,
            sectionUrl,
            selectedFilter,
            selectedTag,
            savedId,
            savedName,
            subSectionUrl
        )

        /**
         * Uses the same defaults as openSectionSolo.
         */
        fun openSection(
            sectionName: String,
            sectionUrl: String,
            selectedFilter: Int = -1,
            selectedTag: Int = -1,
            savedId: String? = " ",
            savedName: String? = " ",
            subSectionUrl: String? = " "
        ): NavDirections = NavGraphDirections.openSection(
            sectionName,
            sectionUrl,
            selectedFilter,
            selectedTag,
            savedId,
            savedName,
            subSectionUrl
        )

        fun openDownload(): NavDirections = NavGraphDirections.openDownload()

        fun openVideo(
            initDescriptionData: InitDescriptionData,
            gtmContentData: GtmContentData?
        ): NavDirections = NavGraphDirections.openVideo(initDescriptionData, gtmContentData)

        /**
         * chosenSeason defaults to -1.
         */
        fun openCat(
            initDescriptionData: InitDescriptionData,
            gtmContentData: GtmContentData?,
            chosenSeason: Int = -1
        ): NavDirections = NavGraphDirections.openCat(initDescriptionData, gtmContentData, chosenSeason)

        fun openNoInternet(): NavDirections = NavGraphDirections.openNoInternet()

        /**
         * Unlike openSection, it has no defaults, so every argument must be given.
         */
        fun openFilterFragment(
            selectedFilter: Int,
            sectionUrl: String,
            sectionName: String,
            selectedTag: Int,
            savedId: String?,
            savedName: String?
        ): NavDirections = NavGraphDirections.openFilterFragment(
            selectedFilter,
            sectionUrl,
            sectionName,
            selectedTag,
            savedId,
            savedName
        )

        /**
         * userProfile defaults to null.
         */
        fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
            NavGraphDirections.openManageProfileFragment(userProfile)

        /**
         * Returns the private data class typed only as NavDirections, so callers reach it only
         * through actionId and arguments.
         */
        fun actionSearchFragmentToChannelDetailsFragment2(
            fromSearch: Boolean,
            descriptionData: EpisodeData
        ): NavDirections = ActionSearchFragmentToChannelDetailsFragment2(fromSearch, descriptionData)
    }
}
