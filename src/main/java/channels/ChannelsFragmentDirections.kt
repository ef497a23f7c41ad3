/*
 * Builds the navigation directions used to leave the channels screen. One action, to the channel
 * details screen, carries its own argument Bundle. Every other companion function forwards
 * unchanged to NavGraphDirections, so its action id and arguments come from there. Each result is
 * a NavDirections value meant for NavController.navigate, and no state is kept between calls.
 */
package channels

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
 * The private constructor means no instances are made, so callers use only the companion
 * functions.
 */
class ChannelsFragmentDirections private constructor() {
    /**
     * Being private, it is seen by callers only as NavDirections. As a data class, two directions
     * with the same flag and data compare equal.
     */
    private data class ActionChannelsFragmentToChannelDetailsFragment2(val fromSearch: Boolean, val descriptionData: EpisodeData) : NavDirections {
      override val actionId: Int = R.id.action_channelsFragment_to_channelDetailsFragment2

      /**
       * This Bundle is recomputed on every read, so each caller gets a new Bundle built from the
       * current fields.
       */
      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putBoolean("fromSearch", this.fromSearch)
          // The Parcelable check comes first and Serializable second. If EpisodeData is neither,
          // reading arguments throws instead of returning a Bundle without descriptionData.
          if (Parcelable::class.java.isAssignableFrom(EpisodeData::class.java)) {
            result.putParcelable("descriptionData", this.descriptionData as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(EpisodeData::class.java)) {
            result.putSerializable("descriptionData", this.descriptionData as Serializable)
          } else {
            throw UnsupportedOperationException(EpisodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    companion object {
        /**
         * This is the only action in the file with its own action id and Bundle. Both arguments
         * are required.
         */
        fun actionChannelsFragmentToChannelDetailsFragment2(fromSearch: Boolean,
                descriptionData: EpisodeData): NavDirections =
                ActionChannelsFragmentToChannelDetailsFragment2(fromSearch, descriptionData)

        /**
         * From here on, every function only delegates to NavGraphDirections.
         */
        fun openMyChoiceFragment(): NavDirections = NavGraphDirections.openMyChoiceFragment()

        fun openHome(): NavDirections = NavGraphDirections.openHome()

        fun openSearch(): NavDirections = NavGraphDirections.openSearch()

        /**
         * When channelId is left out, null is forwarded.
         */
        fun openChannels(channelId: String? = null): NavDirections = NavGraphDirections.openChannels(channelId)

        fun openBrowse(menuTypes: Array<MenuType>, selectedSection: String): NavDirections = NavGraphDirections.openBrowse(menuTypes, selectedSection)

        /**
         * Defaults are filled in before forwarding: both ints become -1 and the three strings
         * become a single space, not null. A caller that passes null explicitly forwards null.
         */
        fun openSectionSolo(
            sectionName: String,
            sectionUrl: String,
            selectedFilter: Int = -1,
            selectedTag: Int = -1,
            savedId: String? = " ",
            savedName: String? = " ",
            subSectionUrl: String? = " "
        ): NavDirections = NavGraphDirections.openSectionSolo(sectionName, sectionUrl, selectedFilter, selectedTag, savedId, savedName, subSectionUrl)

        /**
         * This has the same parameters and defaults as openSectionSolo, but it calls the
         * openSection graph action.
         */
        fun openSection(
            sectionName: String,
            sectionUrl: String,
            selectedFilter: Int = -1,
            selectedTag: Int = -1,
            savedId: String? = " ",
            savedName: String? = " ",
            subSectionUrl: String? = " "
        ): NavDirections = NavGraphDirections.openSection(sectionName, sectionUrl, selectedFilter, selectedTag, savedId, savedName, subSectionUrl)

        fun openDownload(): NavDirections = NavGraphDirections.openDownload()

        fun openVideo(initDescriptionData: InitDescriptionData,
                gtmContentData: GtmContentData?): NavDirections = NavGraphDirections.openVideo(initDescriptionData, gtmContentData)

        fun openCat(
            initDescriptionData: InitDescriptionData,
            gtmContentData: GtmContentData?,
            chosenSeason: Int = -1
        ): NavDirections = NavGraphDirections.openCat(initDescriptionData, gtmContentData, chosenSeason)

        fun openNoInternet(): NavDirections = NavGraphDirections.openNoInternet()

        /**
         * There are no defaults here, so callers must supply every value, although savedId and
         * savedName may be null.
         */
        fun openFilterFragment(
            selectedFilter: Int,
            sectionUrl: String,
            sectionName: String,
            selectedTag: Int,
            savedId: String?,
            savedName: String?
        ): NavDirections = NavGraphDirections.openFilterFragment(selectedFilter, sectionUrl, sectionName, selectedTag, savedId, savedName)

        /**
         * userProfile is null when left out.
         */
        fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections = NavGraphDirections.openManageProfileFragment(userProfile)
    }
}
