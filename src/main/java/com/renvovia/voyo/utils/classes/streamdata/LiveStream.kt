/*
 * Models a live stream entry that Gson can fill from JSON or that the companion builds from
 * front-page Payload items. It can also travel between Android components inside a Parcel.
 * getListOfLiveStreams keeps only payloads typed as live streams. Each of their substreams becomes
 * a stripped-down LiveStream made by the secondary constructor. writeToParcel and
 * Creator.createFromParcel share one field order and flag layout, so a change to either must be
 * mirrored in the other. Instance getters derive display values; reading substreamsWithMainStream
 * also changes this object and its substreams.
 */
package com.renvovia.voyo.utils.classes.streamdata

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.frontdata.ImageType
import com.renvovia.voyo.utils.classes.frontdata.Payload
import com.renvovia.voyo.utils.classes.frontdata.PortraitImage
import com.renvovia.voyo.utils.helpers.GlobalHelper

/**
 * JSON keys do not always match property names: timeStartDescription fills hour, dayDescription
 * fills day and endAt fills endtAt.
 */
class LiveStream (
    @SerializedName("id") var id: Int?,

    @SerializedName("image") var image: ImageStream?,

    @SerializedName("portraitImage") var portraitImage: PortraitImage?,

    @SerializedName("isNowOn") var isNowOn : Boolean?,

    @SerializedName("title") var title : String?,

    @SerializedName("mediaId") var mediaId : String?,

    @SerializedName("subtitle") var subtitle : String?,

    @SerializedName("timeStartDescription") var hour : String?,

    @SerializedName("dayDescription") var day : String?,

    @SerializedName("icon") var icon : String?,

    @SerializedName("substreams") var substreams : ArrayList<LiveStream>?,

    @SerializedName("startAt") var startAt : Int?,

    @SerializedName("endAt") var endtAt : Int?,

    @SerializedName("percentDone") var percentDone: Float?,

    @SerializedName("allowAVOD") var allowAVOD: Int?,

) : Parcelable {

    /**
     * Not written to the parcel, so a LiveStream rebuilt from a Parcel starts with this as an
     * empty string.
     */
    var currentUrl : String? = ""

    /**
     * Builds a minimal entry with placeholder defaults: id, startAt and endAt are -1, image src is
     * empty, isNowOn is false and substreams is an empty list.
     */
    constructor(mediaId: String?, title: String, icon: String?):
            this(-1, ImageStream(""),  PortraitImage(0,""),false, title, mediaId, "","", "", icon, ArrayList(), -1, -1, 0f, 0)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveStream> = Creator()

        // Returns null for any payload whose __typename is not exactly "LiveStreamType", which
        // lets the caller drop it.
        private fun convertFront(payloadItem: Payload): LiveStream? {
            if (payloadItem.__typename == "LiveStreamType") {
                return createLiveStream(payloadItem)
            }
            return null
        }

        // percentDone is fixed at 0f and allowAVOD at 0, so isAvod() is false for every stream
        // built here.
        private fun createLiveStream(lsType: Payload): LiveStream {
            val img = getImageSrc(lsType.image)
            return LiveStream(lsType.id, img, lsType.portraitImage,
                GlobalHelper.toNotNullBoolean(lsType.isNowOn), GlobalHelper.toNotNullString(lsType.title),
                GlobalHelper.toNotNullString(lsType.mediaId), GlobalHelper.toNotNullString(lsType.subtitle),
                GlobalHelper.toNotNullString(lsType.timeStartDescription), GlobalHelper.toNotNullString(lsType.dayDescription),
                GlobalHelper.toNotNullString(lsType.icon), convertSubstreams2(lsType.substreams), lsType.startAt,
                lsType.endAt, 0f, 0)
        }

        // A null list gives an empty list. Each child is built with the minimal constructor, so a
        // child's own substreams, image and times are not carried over.
        private fun convertSubstreams2(substreams: List<Payload>?):ArrayList<LiveStream> {
            val substreamList = ArrayList<LiveStream>()
            substreams?.let { it1 ->
                for (element in it1) {
                    val elUrl = convertSubStream(element)
                    substreamList.add(elUrl)
                }
            }
            return substreamList
        }

        // A null image or null src both become ImageStream with an empty src, so converted streams
        // never hold a null image.
        private fun getImageSrc(image: ImageType?): ImageStream{
           val img = image?.src?:""
            return ImageStream(img)
        }

        private fun convertSubStream(sub: Payload) : LiveStream {
            return LiveStream(GlobalHelper.toNotNullString(sub.mediaId), GlobalHelper.toNotNullString(sub.title),GlobalHelper.toNotNullString(sub.icon))
        }

        // A non-null updatedLiveStreams is returned as the same instance, and liveData is then
        // ignored. Otherwise a null payload gives an empty list, and payloads of other types are
        // skipped in order.
        fun getListOfLiveStreams(liveData: FrontDataType, updatedLiveStreams: ArrayList<LiveStream>?):ArrayList<LiveStream> {
            if (updatedLiveStreams != null) return updatedLiveStreams
            val ret = ArrayList<LiveStream>()
            liveData.payload?.let {
                for(el in it) {
                    convertFront(el)?.let { itConv ->
                        ret.add(itConv)
                    }
                }
            }
            return ret
        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    class Creator : Parcelable.Creator<LiveStream> {
        override fun createFromParcel(parcel: Parcel): LiveStream {
            // Arguments are read in constructor order, which is also the order writeToParcel
            // writes them. Strings carry no flag of their own.
            return LiveStream(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else ImageStream.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else PortraitImage.CREATOR.createFromParcel(parcel)},
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // After the flag comes a count and then that many full nested records, each
                    // read recursively through the same Creator.
                    if(it == 0) null else parcel.readInt().let { size ->
                    ArrayList<LiveStream>(size).apply {
                        for(i in 0 until size){
                            add(CREATOR.createFromParcel(parcel))
                        }
                    }
                }},
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<LiveStream?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable non-string field is written as a flag followed by its value only when the
     * flag is 1. Reordering any block here breaks reading by Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }

        if(image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image?.writeToParcel(parcel, flags)
        }

        if(portraitImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            portraitImage?.writeToParcel(parcel, flags)
        }

        if(isNowOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader turns
            // any non-zero value back into true.
            parcel.writeInt(if(isNowOn!!) 1 else 0)
        }

        parcel.writeString(title)
        parcel.writeString(mediaId)

        parcel.writeString(subtitle)
        parcel.writeString(hour)

        parcel.writeString(day)
        parcel.writeString(icon)

        // Example: two substreams are written as 1, then 2, then each child's complete record,
        // including that child's own flags.
        if (substreams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(substreams!!.size)
            for (elem in substreams!!) {
                elem.writeToParcel(parcel, flags)
            }
        }

        if(startAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startAt!!)
        }

        if(endtAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endtAt!!)
        }

        if(percentDone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(percentDone!!)
        }

        if(allowAVOD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allowAVOD!!.toInt())
        }
    }

    /**
     * Builds a fresh list on every read. A new entry comes first with this stream's mediaId, a
     * fixed title, the icon and both images. The existing substream objects follow, not copies.
     */
    val substreamsWithMainStream: ArrayList<LiveStream> get() {
        val ret = ArrayList<LiveStream>()
        // Reading this getter sets a null icon to the empty string. After that, iconUrl returns
        // the template with an empty substitution instead of an empty result.
        if (icon == null) icon = ""
        val stream = LiveStream(mediaId, "GLAVNI PRENOS", icon!!)
        stream.image = image
        stream.portraitImage = portraitImage
        ret.add(0, stream)
        // Each substream object's image and portraitImage are overwritten with the parent's, so
        // the change lasts beyond this call.
        substreams?.let { itSubstreams ->
            itSubstreams.forEach {liveStream ->
            liveStream.image = image
            liveStream.portraitImage = portraitImage
            ret.add(liveStream)
            }
        }
        return ret
    }

    /**
     * Returns an empty string when icon is null. Otherwise it puts the icon value in place of
     * PLACEHOLDER in a fixed asset URL, so an icon of "abc" yields that URL ending in
     * icon-abc.png.
     */
    val iconUrl: String get() {
        var ret = ""
        icon?.let {
            ret = "https://assets.streaming.example/media/substreams/icon-PLACEHOLDER.png".replace("PLACEHOLDER", it)
        }
        return ret
    }

    /**
     * Prefers the portrait image when its src is non-empty. Otherwise it falls back to the
     * landscape src, which may be null or empty.
     */
    val portraitLandscapeImage: String? get() {
        when {
            !portraitImage?.src.isNullOrEmpty() -> {
                return portraitImage!!.src!!
            }
            else -> {
                return image?.src
            }
        }
    }

    /**
     * Only an allowAVOD of exactly 1 counts. Null, 0 and values such as 2 all give false.
     */
    fun isAvod(): Boolean {
        return if(allowAVOD?.toInt() == 1) {
            true
        } else {
            false
        }
    }

    /**
     * Treats a missing isNowOn as false so callers get a plain Boolean.
     */
    fun isNowOnSafe(): Boolean {
        return when {
            isNowOn != null -> {
                isNowOn!!
            }
            else -> {
                false
            }
        }
    }
}
