/*
 * Declares only nested interfaces, with no state and no implementations, so every behaviour lives
 * in the classes that implement them. The nullability in each signature is the contract between
 * caller and implementer: a non-null parameter must be supplied, and a nullable one may arrive as
 * null. SearchGridListener is the only one built on a parent interface, the Java
 * SearchGridVideoClick.
 */
package com.renvovia.voyo

import androidx.media3.exoplayer.offline.Download
import com.renvovia.voyo.tests.SimpleIdlingResource
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.MenuType
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.parsers.BookmarkData

/**
 * The app's callback interfaces. Screens, adapters and helpers talk to their hosts through these;
 * a host is usually reached by casting the activity or fragment to the interface it implements.
 */
class Listeners {

    /**
     * The InitDescriptionData is required; the GtmContentData may be null.
     */
    interface BoxPosterListener {
        fun onPosterClick(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?)
    }

    /**
     * channel may be null while channelIndex is a plain Int. onEpgItemClick takes an Int?, so it
     * can receive null.
     */
    interface ChannelListener {
        fun onChannelClick(channel: String?, channelIndex: Int)
        fun onDayClick(position: Int)
        fun onEpgItemClick(itemIndex: Int?)
    }

    /**
     * id and name may be null; prev and cur are always given.
     */
    interface ColorTagListener {
        fun onColorTagClick(id: String?, name: String?, prev: Int, cur: Int)
    }

    interface DownloadPageListener {
        fun onContentClickDownload(playData: PlayData)
        fun onDownloadClick(downloadData: DownloadData)
    }

    interface GridListener {
        fun onGridClick(id: String?, subtitle: String?, imgSrc: String?)
        fun onFilterClick()
    }

    interface HomeListener {
        fun onLuckyBtnClick()
    }

    interface MenuItemListener {
        fun onMenuItemClicked(menuType: MenuType)
    }

    interface OnBackgroundSwitchListener {
        fun onBackgroundChange(isChecked: Boolean)
    }

    /**
     * idFragmentToOpen is a destination or action id, e.g. R.id.homeFragment or R.id.openDownload.
     */
    interface OnBottomMenuClick {
        fun onShowNewFragmentClick(idFragmentToOpen: Int)
    }

    /**
     * Only the content and download callbacks carry data, all of it nullable; the last two take no
     * arguments.
     */
    interface OnContentListener {
        fun onContentClick(playData: PlayData?, buttonText: String?)
        fun onContentDownloadClick(episodeData: EpisodeData?, category: VoyoCategoryQuery.VoyoCategory?)
        fun onSwitchToDownloadTabListener()
        fun onBackButton()
    }

    interface OnDetailsListener {
        fun onSimilarVidClick(vidOrCatId: String?, voyoDataId: String?)
    }

    interface OnExtraVideoData {
        fun onNewExtraVideoData(episodeData: EpisodeData?, playWhen: String?, url: String?)
    }

    interface OnFrontIntentListener {
        fun onFrontIntentProfile(isActivated: Boolean)
    }

    interface OnGridSectionListener {
        fun onGridClickKids(category: ColorsCategoryQuery.AsVoyoCategoryType)
    }

    interface OnGtmEventListener {
        fun onMyChoiceGtmClick(title: String)
        fun onSeasonGtmClick(title: String, season: String)
        fun onShowMoreGtmClick(episodeData: EpisodeData?)
        fun onShareButtonGtmClick(episodeData: EpisodeData?)
    }

    interface OnLiveStreamKidsListener {
        fun onLiveStreamListener()
    }

    /**
     * Load-more and completion both carry the front and a nullable BookmarkData. Completion adds a
     * nullable recommendation and the isNew flag.
     */
    interface OnLoadFrontListener {
        fun onFrontLoadMore(frontData: FrontType, bookmarkData: BookmarkData?)
        fun onFrontLoadCompleted(
            frontData: FrontType,
            bookmarkData: BookmarkData?,
            topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
            isNew: Boolean
        )
    }

    /**
     * Add and update accept a null profile; delete requires one.
     */
    interface OnManageProfileListener {
        fun onProfileAdd(userProfile: UserProfile?)
        fun onProfileUpdate(userProfile: UserProfile?)
        fun onProfileDelete(userProfile: UserProfile)
    }

    interface OnMyChoiceOnListListener {
        fun isOnAnyList(isOnAnyList: Boolean, voyoKey: String)
    }

    interface OnPetkaHeaderLogoListener {
        fun onClickLogo()
    }

    interface OnPlayListener {
        fun playIt(playData: PlayData?, gtmContentData: GtmContentData?)
        /**
         * Only the channel, the two Int bounds and the flag are required; the titles and the image
         * may be null.
         */
        fun playEpg(
            ch: String,
            start: Int,
            end: Int,
            epiTitle: String?,
            subtitle: String?,
            epgImg: String?,
            isAvod: Boolean
        )
    }

    interface OnPosterListener {
        fun showVidOrCat(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?)
        /**
         * id and firstVidId are required; progressData, groupId and the GtmContentData may be
         * null.
         */
        fun showCat(
            id: String,
            firstVidId: String,
            progressData: IntArray?,
            groupId: String?,
            gtmContentData: GtmContentData?
        )
    }

    interface OnProfileClick {
        fun onProfileClick(profile: ProfilesQuery.Profile)
    }

    interface OnSeasonListener {
        fun onSeasonClick(chosenSeason: Int, seasonName: String)
    }

    interface OnSplashListener {
        fun playItFromFront(boxChildData: BoxChildData)
        /**
         * The listener argument lets the implementer report back through
         * OnMyChoiceOnListListener.isOnAnyList.
         */
        fun addToWatchLater(isOnList: Boolean, boxChildData: BoxChildData, listener: OnMyChoiceOnListListener)
        fun onSplashScrolled(boxChildData: BoxChildData)
    }

    interface PetkaListener {
        fun onSubjectClick(categoryId: String)
        fun onPdfButtonClick(url: String?, caption: String?, voyoKey: String?, boxTitle: String, buttonText: String)
    }

    interface ProgressListener {
        /**
         * The map is keyed by String and holds media3 Download objects; its type is the mutable
         * HashMap.
         */
        fun onProgress(downloads: HashMap<String, Download>)
    }

    interface RowListener {
        fun onRowSeen(urlTrackView: String)
    }

    /**
     * onGridVideoClick comes from a Java parent, so its id is a platform type: the adapter may
     * pass a null id while the implementer declares it non-null.
     */
    interface SearchGridListener : SearchGridVideoClick {
        /**
         * The EpisodeData may be null.
         */
        fun onEpgSearchItemClick(descriptionData: EpisodeData?)
    }

    interface SettingsListener {
        fun deleteAccountData()
    }

    /**
     * The implementer owns the SimpleIdlingResource: one call hands it out, and the other takes a
     * Boolean state.
     */
    interface TestingIdleListener {
        fun getIdlingResource(): SimpleIdlingResource
        fun setIdlingResource(state: Boolean)
    }
}
