/*
 * Turns the many query result types (category videos, categories, EPG catch-up and search items,
 * single videos, downloads, next-play and lucky-button videos) into one serializable episode model
 * that screens and playback share. Each secondary constructor copies only what its source offers
 * and leaves the rest at the field defaults. descriptionType, passed in or fixed at -1, then picks
 * how the derived getters combine title, images and metaData text. Trailer and related-media lists
 * are filled while constructing, and toPlayData packs the result into PlayData for the player.
 */
package com.renvovia.voyo.utils.classes

import com.renvovia.voyo.EpgCatchUpQuery
import com.renvovia.voyo.LuckyButtonQuery
import com.renvovia.voyo.NextVideoQuery
import com.renvovia.voyo.SearchQuery
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.fragment.RelatedFragment
import com.renvovia.voyo.utils.helpers.GlobalHelper
import java.io.Serializable

class EpisodeData : Serializable {
    private var rootCategoryId: Int = 0
    val title: String?
    var imgUrl: String? = null
    var description: String? = null
    var vtt: String? = null
    var length: Int = 0
    var id: String
    var publishedTo: Int = 0
    var portraitImage: String? = null
    var metaData: MetaData
    var channelData: ChannelData? = null
    var descriptionType: Int = 0
    var seriesImage: String? = null
    var isSeriesWithOneEpisode: Boolean = false
    /**
     * Defaults to true; only the VideoQuery and NextVideoQuery constructors overwrite it, and then
     * with true only when drmProtected() is exactly true.
     */
    var isPhonyDrmProtected = true
    var position: Int = 0
    val relatedMediaList: MutableList<RelatedFragment> = ArrayList()
    var itemTypeName: String? = null
    var url: String? = null
    var sustainabilityRating: Int? = null
    var titleImage: String? = null
    var contentTags: List<String>? = null
    var infoQuoteIcon: String? = null
    var infoQuoteText: String? = null
    var originalTitle: String? = null


    val isCategory: Boolean
        get() {
            // A null key means not a category; any key containing "CAT" counts, wherever it
            // appears.
            metaData.voyoKey?.let {
                return it.contains("CAT")
            }
            return false
        }

    val episodeTitle: String?
        get() = if (descriptionType == 2 || descriptionType == -1) "$title $subtitle" else title

    val imgSource: String?
        get() = when (descriptionType) {
            1, 3 -> imgUrl
            2 -> seriesImage
            else -> imgUrl
        }

    var isAvod: Boolean = false

    /**
     * -1 means unknown; isDownloadable treats every value except 0 as downloadable, so an unset
     * value still reads as true.
     */
    var downloadable = -1

    val isDownloadable: Boolean get() {
        return downloadable != 0
    }

    val isDescription: Boolean get() {
        description?.let {
            if (it.isNotEmpty() && it != "")
                return true
        }
        return false
    }

    val subtitle: String
        get() {
            return when (descriptionType) {
                2, -1 -> {
                    metaData.episodeTitleLongText
                }
                1, 3 -> {
                    metaData.originalTitleText
                }
                else -> {
                    ""
                }
            }
        }

    val detailsSubtitle: String?
        get() {
            return when (descriptionType) {
                1, 3 -> {
                    // With no title image, or when the title already equals the original title,
                    // only the original title is shown so the same text does not appear twice.
                    if (titleImage.isNullOrEmpty() || title == metaData.originalTitleText)
                        metaData.originalTitleText
                    else
                        "$title • ${metaData.originalTitleText}"
                }
                else -> {
                    // The two prepends run in this order so the title ends up first, e.g. title
                    // "A", originalTitle "B", a title image and long text "S1 E2" give "A • B • S1
                    // E2".
                    val episodeTitleLongText = metaData.episodeTitleLongText
                    var episodeSubtitle: String? = episodeTitleLongText

                    // Add original title if it differs from main title and original title is not empty
                    if (title != originalTitle && !originalTitle.isNullOrEmpty()) {
                        episodeSubtitle = "$originalTitle • $episodeSubtitle"
                    }

                    // Prepend the title if a title image exists
                    if (!titleImage.isNullOrEmpty()) {
                        episodeSubtitle = "$title • $episodeSubtitle"
                    }

                    episodeSubtitle
                }
            }
        }

    val contentTagsAsString: String?
        get() = contentTags?.takeIf { it.isNotEmpty() }?.joinToString(", ")

    val progressBarTitle: String?
        get() {
            return when (descriptionType) {
                1 -> title
                2 -> {
                    // The episode long text is only shown when season and episode are present and
                    // the episode number is positive; otherwise the bar title is empty.
                    if (metaData.season != null &&
                        metaData.episode != null &&
                        metaData.episode != null &&
                        metaData.episode!! > 0
                    ) {
                        metaData.episodeTitleLongText
                    } else ""
                }
                else -> {
                    ""
                }
            }
        }

    val isTrailersData: Boolean
        get() = trailerData.size > 0 && trailerData[0] != null

    val posterPortraitImage: String?
        get() = metaData.posterImage ?: portraitImage

    constructor(
        id: String,
        title: String,
        metaData: MetaData,
        seriesImage: String,
        publishedTo: Int
    ) {
        this.title = title
        this.metaData = metaData
        this.id = id
        // The one image fills both imgUrl and seriesImage, and downloadable copies publishedTo.
        this.imgUrl = seriesImage
        this.seriesImage = seriesImage
        this.publishedTo = publishedTo
        this.downloadable = publishedTo
    }

    constructor(
        videoType: VoyoCategoryQuery.AsVideoType,
        position: Int,
        imgUrl: String?,
        itemTypeName: String?,
        categoryTitle: String?
    ) {
        if (videoType.downloadable() != null)
            // downloadable is only overwritten when the source has a value, otherwise it keeps -1.
            downloadable = videoType.downloadable()!!
        this.imgUrl = getImgUrl(videoType)
        // Inside this constructor imgUrl names the parameter, not the property, so seriesImage
        // gets the passed image while this.imgUrl holds the video's own image.
        this.seriesImage = imgUrl
        this.id = videoType.id().toString()
        // The title comes from the caller's category title, not from the video.
        this.title = categoryTitle
        // A missing length is stored as -1.
        this.length = if (videoType.length() == null) -1 else videoType.length()!!
        this.isAvod = videoType.isAVOD() ?: false
        this.description = videoType.description()
        this.publishedTo = parseDateTime(videoType.publishedTo())
        this.metaData = MetaData(videoType.meta())
        descriptionType = -1
        this.position = position
        this.itemTypeName = itemTypeName
        this.url = videoType.url()
        this.titleImage = videoType.titleImage()?.src()
        this.contentTags = videoType.contentTags()
        this.infoQuoteIcon = videoType.infoQuoteIcon()
        this.infoQuoteText = videoType.infoQuoteText()

        fillRelatedMedia(videoType.relatedMedia())
    }

    constructor(
        category: VoyoCategoryQuery.VoyoCategory,
        firstItem: VoyoCategoryQuery.Item?,
        descriptionType: Int,
        isOneEpisode: Boolean
    ) {
        // The first item must be a video; a null or non-video item makes this cast throw. Playback
        // fields below come from that video, while title, images, url and ratings come from the
        // category.
        val video = firstItem as VoyoCategoryQuery.AsVideoType

        this.descriptionType = descriptionType
        imgUrl = getImgUrl(video)
        id = video.id().toString()
        length = if (video.length() == null) -1 else video.length()!!
        if (video.downloadable() != null)
            downloadable = video.downloadable()!!
        description = video.description()
        publishedTo = parseDateTime(video.publishedTo())
        isAvod = video.isAVOD() ?: false
        // trailerData is declared after the constructors but, as a property initializer, is set up
        // before any constructor body runs, so adding to it here is valid.
        setTrailerDataCategory(category.trailers())
        metaData = MetaData(video.meta())
        this.isSeriesWithOneEpisode = isOneEpisode
        seriesImage = category.image()?.src()
        itemTypeName = category.itemTypeName()
        portraitImage = category.portraitImage()?.src()
        title = category.title()
        url = category.url()
        titleImage = category.titleImage()?.src()
        sustainabilityRating = category.sustainabilityRating()
        contentTags = category.contentTags()
        infoQuoteIcon = category.infoQuoteIcon()
        infoQuoteText = category.infoQuoteText()
        originalTitle = category.originalTitle()
    }

    constructor(asset: EpgCatchUpQuery.Asset, descriptionType: Int) {
        this.descriptionType = descriptionType
        title = asset.title()
        imgUrl = asset.image()
        description = asset.description()
        // EPG entries have no video id, so "-1" is used and length, publishedTo and downloadable
        // keep their defaults.
        id = "-1"
        this.metaData = MetaData(asset)
        this.channelData = ChannelData(asset)
    }

    constructor(epgType: SearchQuery.AsEpgItemType, descriptionType: Int) {
        this.descriptionType = descriptionType
        title = epgType.title()
        imgUrl = epgType.image()
        description = epgType.description()
        this.metaData = MetaData(epgType)
        this.channelData = ChannelData(epgType)
        this.id = "-1"
    }

    constructor(video: VideoQuery.Video, descriptionType: Int) {
        val img = video.image()
        if (video.downloadable() != null)
            downloadable = video.downloadable()!!
        this.descriptionType = descriptionType
        imgUrl = getImgUrlLocal(img)
        id = video.id().toString()
        title = video.title()
        length = if (video.length() == null) -1 else video.length()!!
        description = video.description()
        publishedTo = parseDateTime(video.publishedTo())
        isAvod = video.isAVOD() ?: false
        // At most one trailer is added, and only when the meta carries one.
        setMovieTrailerData(video.meta())
        this.metaData = MetaData(video.meta())
        portraitImage = video.portraitImage()?.src()
        vtt = video.vtt()
        isPhonyDrmProtected = video.drmProtected() == true
        url = video.url()
        sustainabilityRating = video.sustainabilityRating()
        titleImage = video.titleImage()?.src()
        contentTags = video.contentTags()
        infoQuoteIcon = video.infoQuoteIcon()
        infoQuoteText = video.infoQuoteText()
    }

    constructor(downloadData: DownloadData) {
        id = downloadData.id
        title = downloadData.title
        length = downloadData.length
        publishedTo = downloadData.publishedTo
        itemTypeName = downloadData.itemTypeName
        // descriptionType stays 0, so subtitle is "" and imgSource falls back to imgUrl.
        metaData = MetaData(downloadData)
    }

    constructor(nextVideo: NextVideoQuery.VoyoNextPlayItem) {
        // Fixed at -1 so subtitle and episodeTitle use the episode long text.
        descriptionType = -1

        id = nextVideo.id().toString()
        title = nextVideo.title()
        vtt = nextVideo.vtt()
        imgUrl = getImgUrlLocal(nextVideo.image())
        metaData = MetaData(nextVideo.meta())
        isPhonyDrmProtected = nextVideo.drmProtected() == true
        isAvod = nextVideo.isAVOD() ?: false
    }

    constructor(video: LuckyButtonQuery.Video) {
        id = video.id().toString()
        title = video.title()

        descriptionType = -1
        metaData = MetaData(video.meta())
        vtt = video.vtt()
    }

    /**
     * Filled only by setTrailerDataCategory and setMovieTrailerData during construction.
     */
    val trailerData: ArrayList<TrailerData> = ArrayList()

    val downloadProgress = DownloadProgress(-1)

    var progressData: ProgressData? = null

    /**
     * Null entries and related fragments whose src is null are skipped, so every stored fragment
     * has an image source.
     */
    private fun fillRelatedMedia(relatedMedia: List<VoyoCategoryQuery.RelatedMedium?>?) {
        if (relatedMedia == null) return
        for (item in relatedMedia) {
            item?.let {
                item.fragments().relatedFragment().src()?.let {
                    relatedMediaList.add(item.fragments().relatedFragment())
                }
            }
        }
    }

    /**
     * Turns an empty src into null so callers need only a null check.
     */
    private fun getImgUrl(video: VoyoCategoryQuery.AsVideoType): String? {
        val img = video.image()?.src()
        return if (img.isNullOrEmpty()) null else img
    }

    /**
     * Same empty-to-null rule, overloaded for the VideoQuery and NextVideoQuery image types.
     */
    private fun getImgUrlLocal(img: VideoQuery.Image?): String? {
        return if (img == null || img.src() == "") null else img.src()
    }

    private fun getImgUrlLocal(img: NextVideoQuery.Image?): String? {
        return if (img == null || img.src() == "") null else img.src()
    }

    /**
     * Always returns null; its effect is the added trailer.
     */
    private fun setMovieTrailerData(meta: VideoQuery.Meta?): TrailerData? {
        if (meta?.trailer() != null) {
            trailerData.add(TrailerData(meta.trailer()))
        }
        return null
    }

    val voyoKey: String?
        get() = metaData.voyoKey

    val categoryId: Int?
        get() = if (isCategory) GlobalHelper.stringToInt(voyoKey?.replace("CAT_", "")) else null

    /**
     * Trailers without an image are dropped, which keeps isTrailersData meaningful for display.
     */
    private fun setTrailerDataCategory(trailers: List<VoyoCategoryQuery.Trailer>?): TrailerData? {
        if (trailers != null) {
            for (trailer in trailers) {
                if (trailer.image() != null) {
                    trailerData.add(TrailerData(trailer))
                }
            }
        }
        return null
    }

    val isPublishTo: Boolean get() {
        // parseDateTime stores missing dates as -1, so a missing value reads as not published-to.
        return publishedTo > 0
    }

    private fun parseDateTime(input: Int?): Int {
        // Null becomes -1; the value is otherwise passed through unchanged.
        return input ?: -1
    }

    val seriesMovieImg: String? get() {
        // Prefers the series image and falls back to the episode image.
        return seriesImage ?: imgUrl
    }

    /**
     * startTime comes from the caller; subtitle is computed from descriptionType, and the portrait
     * image follows posterPortraitImage's fallback, while the landscape image is imgUrl.
     */
    fun toPlayData(startTime: Int): PlayData {
        return PlayData(
            id = id,
            categoryId = metaData.categoryId,
            title = title,
            startTime = startTime,
            length = length,
            subtitle = subtitle,
            imageHolderPL = ImageHolderPL(
                portraitSrc = posterPortraitImage,
                landscapeSrc = imgUrl
            ),
            isPhonyDrm = isPhonyDrmProtected,
            isAvod = isAvod
        ).apply {
            // Extra player fields are taken from metaData after the main PlayData is built.
            extraPlayData = ExtraPlayData(
                vtt = vtt,
                endCredits = metaData.episodeEndCredits,
                rootCategoryId = metaData.rootCategoryId,
                episodeTitleLong = metaData.episodeTitleLong,
                season = metaData.season
            )
        }
    }
}
