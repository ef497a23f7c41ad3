/*
 * Carries what the player needs to start one item: ids, title, subtitle, timing, image URLs, DRM
 * and AVOD flags, and an optional live stream or URL token. Each secondary constructor fills the
 * primary one for a different source and sets type to a fixed string ("epg_type", "normal_type",
 * "live_type" or "download_type"). isLiveStream and isDownloadType later test that string, and
 * setCategoryType overwrites it with "category_type". Every path, including unparcelling, passes
 * through the init block, which runs startTime through GlobalHelper.validateStartTime.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.renvovia.voyo.utils.classes

import android.os.Parcel
import android.os.Parcelable
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.GlobalHelper
import kotlinx.parcelize.parcelableCreator

class PlayData(var id: String?,
               var categoryId: String?,
               var title: String?,
               var startTime: Int?,
               var length: Int?,
               var type: String,
               var liveStream: LiveStream?,
               var urlTokenData: UrlTokenData?,
               var subtitle: String?,
               var imageHolderPL: ImageHolderPL?,
               var isPhonyDrm: Boolean,
               var isAvod: Boolean)
    :Parcelable {

    /**
     * Set only after construction and not written to the parcel, so an instance rebuilt from a
     * Parcel has it null.
     */
    var channelData: ChannelData? = null
    /**
     * Filled by the download constructor; like channelData, it is not parcelled.
     */
    var extraPlayData: ExtraPlayData? = null

    init {
        // The init block runs before any secondary constructor body. Length is read through
        // getLengthInt, so a null length is passed as -1.
        this.startTime = startTime?.let { GlobalHelper.validateStartTime(it, getLengthInt()) }
    }

    //AVOD + DRM
    constructor(id: String?,
                categoryId: String?,
                title: String?,
                subtitle: String?,
                imgSrc: String?,
                extraData: Boolean,
                isAvod: Boolean
    ) : this(id, categoryId, title, 0, -1, "epg_type", null, null, subtitle, ImageHolderPL(imgSrc, imgSrc), true, isAvod)

    //HLS - EPG
    constructor(id: String?,
                hlsUrl: String?,
                title: String?,
                subtitle: String?,
                imgSrc: String?,
                isAvod: Boolean
    ) : this(id, null, title, 0, -1, "epg_type", null, if (hlsUrl != null) UrlTokenData(hlsUrl, null) else null,
        subtitle, ImageHolderPL(imgSrc, imgSrc), true, isAvod)


    /**
     * Used for ordinary items: type is "normal_type", there is no live stream or URL token, and
     * the caller chooses isPhonyDrm.
     */
    constructor(id: String?,
                categoryId: String?,
                title: String?,
                startTime: Int?,
                length: Int?,
                subtitle: String?,
                imageHolderPL: ImageHolderPL,
                isPhonyDrm: Boolean,
                isAvod: Boolean
    ) : this(id, categoryId, title, startTime, length, "normal_type", null, null, subtitle, imageHolderPL, isPhonyDrm, isAvod)

    //LiveStream
    constructor(liveStream: LiveStream) : this(
        id = liveStream.mediaId,
        categoryId = null,
        title = liveStream.title,
        startTime = 0,
        length = -1,
        type = "live_type",
        liveStream = liveStream,
        urlTokenData = null,
        subtitle = liveStream.subtitle,
        imageHolderPL = ImageHolderPL(liveStream.portraitImage?.src, liveStream.image?.src),
        isPhonyDrm = true,
        isAvod = liveStream.isAvod()
    )


    //Download
    constructor(downloadData: DownloadData) : this(
        id = downloadData.id,
        categoryId = downloadData.voyoKey,
        title = downloadData.title,
        startTime = 0,
        length = downloadData.length,
        type = "download_type",
        liveStream = null,
        urlTokenData = null,
        subtitle = downloadData.subTitle,
        imageHolderPL = null,
        isPhonyDrm = true,
        isAvod = false
        ) {
        // Keeps the download's voyoKey as categoryId only when it contains "CAT_"; any other value
        // is cleared to null. This body runs after init, so startTime was already validated
        // against downloadData.length.
        categoryId?.let { if (!it.contains("CAT_")) categoryId = null }
        // Downloads carry their end credits, root category, long episode title and season here,
        // with vtt left null.
        extraPlayData = ExtraPlayData(
            vtt = null,
            endCredits = downloadData.episodeEndCredits,
            rootCategoryId = downloadData.rootCategoryId,
            episodeTitleLong = downloadData.subTitle,
            season = downloadData.season
        )
    }

    /**
     * A null length maps to -1, the same marker the EPG, AVOD and live constructors pass for an
     * unknown length.
     */
    fun getLengthInt() = length?:-1
    fun getStartTimeInt() = startTime?:0
    /**
     * Both image getters return null when there is no image holder, as with downloads.
     */
    fun getPortraitImage() = imageHolderPL?.portraitSrc
    fun getLandScapeImage() = imageHolderPL?.landscapeSrc

    fun setPortraitImage(portraitUrl: String?) {
        // Edits the existing holder in place; without one, it creates a holder whose landscape URL
        // is null.
        if(imageHolderPL != null) imageHolderPL?.portraitSrc = portraitUrl
        else imageHolderPL = ImageHolderPL(portraitUrl, null)
    }

    /**
     * Replaces the type, so isLiveStream and isDownloadType both return false afterwards.
     */
    fun setCategoryType(categoryId: String?) {
        this.categoryId = categoryId
        type = "category_type"
    }

    fun isLiveStream(): Boolean = type == "live_type"
    /**
     * Null title and subtitle come back as empty strings.
     */
    fun getTitleS() = title ?: ""
    fun getSubtitleS() = subtitle ?: ""

    fun isSeekPosition(): Boolean {
        // Needs a non-null startTime and works in milliseconds. It is true only for a known length
        // and a start after 0 that is more than 10 seconds before the end. For example, startTime
        // 30 with length 100 gives 30000 < 90000, so true; startTime 95 gives 95000, so false.
        val startTime = this.startTime!! * 1000L
        length?.let {length ->
            if(length != -1 && startTime < 1000L * (length-10) && startTime > 0) {
                return true
            }
        }
        return false
    }

    fun getSeekPosition(): Long {
        // Converts seconds to milliseconds, for example 30 becomes 30000; like isSeekPosition, it
        // needs a non-null startTime.
        return this.startTime!! * 1000L
    }

    val isDownloadType get() = type == "download_type"


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int and nested Parcelable is written as a 0/1 presence flag, followed by
        // its value only when the flag is 1. The two Booleans go last as 1 or 0.
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(title)
        startTime.let {start->
            if(start == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(start)
            }
        }

        length.let {length->
            if(length == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(length)
            }
        }

        // type is non-null, so it is written without a flag; createFromParcel reads it back with
        // !!.
        parcel.writeString(type)

        liveStream.let {live ->
            if(live == null) parcel.writeInt(0)
            else{parcel.writeInt(1)
                live.writeToParcel(parcel, flags)
            }
        }

        urlTokenData.let {token ->
            if(token == null) parcel.writeInt(0)
            else{parcel.writeInt(1)
                token.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subtitle)

        imageHolderPL.let {img->
            if(img == null) parcel.writeInt(0)
            else{parcel.writeInt(1)
                img.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if(isPhonyDrm) 1 else 0)
        parcel.writeInt(if(isAvod) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlayData> {
        /**
         * Reads in exactly the order writeToParcel writes. Each flag is read before its value, so
         * reordering either side shifts every later field. Building through the primary
         * constructor reruns the startTime validation.
         */
        override fun createFromParcel(parcel: Parcel) = PlayData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else LiveStream.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<UrlTokenData>().createFromParcel(parcel),
            parcel.readString(),
            if(parcel.readInt() != 0){ ImageHolderPL.CREATOR.createFromParcel(parcel) }else{ null },
            parcel.readInt() != 0,
            parcel.readInt() != 0
            )
        override fun newArray(size: Int) = arrayOfNulls<PlayData>(size)
    }
}
