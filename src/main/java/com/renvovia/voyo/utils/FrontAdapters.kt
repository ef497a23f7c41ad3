/*
 * Turns front-page box data into one ConcatAdapter, with one child adapter per box, and keeps a
 * matching list of FrontBox entries. convertDataToAdapters either starts over or, in update mode,
 * appends to the current adapter. addToBoxAdapter uses update mode with the top-choice and
 * live-stream data saved from the last full build. updateBookmarks and updateLiveStreams push
 * fresh data into the child adapters already built, without rebuilding them.
 */
package com.renvovia.voyo.utils

import analytics.GtmHelper

import android.content.Context

import androidx.recyclerview.widget.ConcatAdapter

import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.adapters.HomeBoxAdapter
import com.renvovia.voyo.adapters.HomeSplashAdapter
import com.renvovia.voyo.adapters.LiveParentAdapter
import com.renvovia.voyo.adapters.TvProgramsParentAdapter
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.classes.FrontBox
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.FrontHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.utils.parsers.SplashParser

class FrontAdapters(
    private val boxPosterListener: Listeners.BoxPosterListener?,
    private val onSplashListener: Listeners.OnSplashListener?,
    private val onPlayListener: Listeners.OnPlayListener?,
    private val onRowListener: Listeners.RowListener?,
    private val profileType: String,
    private val gtmHelper: GtmHelper? = null
)  {

    /**
     * Filled in the same order as the child adapters are added, one entry per box. A splash can
     * add several entries.
     */
    var frontBoxes: ArrayList<FrontBox> = ArrayList()
    var concatAdapter: ConcatAdapter = ConcatAdapter()
    /**
     * Saved only by a full build and reused on later appends.
     */
    private var topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended? = null
    private var liveStreams: ArrayList<LiveStream>? = null

    fun convertDataToAdapters(
        frontData: FrontType,
        bookmarkData: BookmarkData?,
        topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
        liveStreams: ArrayList<LiveStream>?,
        context: Context,
        isUpdate: Boolean = false
    ): ConcatAdapter? {

        // Start over unless new data is appended to the existing adapters
        if (!isUpdate) {
            concatAdapter = ConcatAdapter()
            frontBoxes = ArrayList()
            this.topChoiceForMe = topChoiceForMe
            this.liveStreams = liveStreams
        }

        // The number of child adapters before this call, used as the start of the insert range.
        val currentPosition = concatAdapter.adapters.size
        // In a full build the old adapters have already been dropped, so null data leaves an empty
        // state and returns null.
        val boxes = frontData.data ?: return null // no data, nothing to show

        boxes.forEach {

            // Entries missing a renderer or payload are skipped.
            val rendered = it.renderer ?: return@forEach
            val payload = it.payload ?: return@forEach

            // Renderers not listed here are skipped
            when (rendered) {
                "voyobox-background", "voyobox-counter-v2", "voyobox-bookmark", "voyobox", "voyobox-large" -> {
                    // The recommended box is replaced by one adapter per top-choice box when that
                    // list has items; otherwise it is handled like any other box.
                    if (it.dataId.equals("voyobox_recommended") &&
                        !topChoiceForMe?.box().isNullOrEmpty()
                    ) {
                        topChoiceForMe?.box()?.forEach { box -> addToAdapter(FrontHelper.processTopChoiceBox(box), context, bookmarkData) }
                    } else {
                        addToAdapter(
                            FrontHelper.processOneBox(
                                it, bookmarkData, topChoiceForMe, profileType
                            ), context, bookmarkData
                        )
                    }
                }
                "voyobox-epg" -> {
                    // An empty payload adds neither an adapter nor a FrontBox.
                    if (payload.isEmpty()) return@forEach
                    concatAdapter.addAdapter(TvProgramsParentAdapter(context, it, onPlayListener, gtmHelper))
                    frontBoxes.add(FrontBox.createFrontBoxesFromFrontDataType(it))
                }
                "splash" -> {
                    if (payload.isEmpty()) return@forEach
                    // The !! operator throws if the parser returns null.
                    val boxesData = SplashParser.parseBoxData(it, context)!!
                    concatAdapter.addAdapter(
                        HomeSplashAdapter(
                            context,
                            boxesData,
                            bookmarkData,
                            boxPosterListener,
                            onSplashListener
                        )
                    )
                    // A splash can yield several boxes, so all of them are recorded.
                    frontBoxes.addAll(FrontBox.createFrontBoxesFromBoxesData(boxesData))
                }
                "stream" -> {
                    if (payload.isEmpty()) return@forEach
                    concatAdapter.addAdapter(
                        LiveParentAdapter(
                            context,
                            LiveStream.getListOfLiveStreams(it, liveStreams),
                            it,
                            onPlayListener,
                            gtmHelper
                        )
                    )
                    frontBoxes.add(FrontBox.createFrontBoxesFromFrontDataType(it))
                }
                "voyo_lucky_button" -> {}
                else -> {}
            }
        }

        if (isUpdate)
            // The range is counted in child adapters. Going from 3 to 5 adapters gives start 3 and
            // count 2.
            concatAdapter.notifyItemRangeInserted(currentPosition, concatAdapter.adapters.size - currentPosition)

        return concatAdapter
    }

    private fun addToAdapter(frontBox: BoxData?, context: Context, bookmarkData: BookmarkData?) {
        // The box processors can return null; such boxes get no adapter and no FrontBox.
        if (frontBox == null)
            return

        // Each box gets its own adapter holding a one-item list
        val listOfOneItem = ArrayList<BoxData>()
        listOfOneItem.add(frontBox)
        concatAdapter.addAdapter(
            HomeBoxAdapter(
                context,
                listOfOneItem,
                bookmarkData,
                boxPosterListener,
                onRowListener
            ).apply {
                // The label makes this refer to this class's profile type inside the apply block.
                setProfileType(this@FrontAdapters.profileType)
            }
        )

        frontBoxes.add(FrontBox.createFrontBoxFromBoxData(frontBox))
    }

    fun addToBoxAdapter(frontData: FrontType, bookmarkData: BookmarkData?, context: Context) {
        // Always update mode, so existing adapters are kept and the new ones are appended.
        convertDataToAdapters(frontData, bookmarkData, topChoiceForMe, liveStreams, context, true)
    }

    fun updateBookmarks(bookmarkData: BookmarkData?) {
        // Only splash and box adapters take bookmarks; other children are left as they are.
        concatAdapter.adapters.forEach {
            when(it) {
                is HomeSplashAdapter -> {
                    it.updateBookmarks(bookmarkData)
                }
                is HomeBoxAdapter -> {
                    it.updateBookmarks(bookmarkData)
                }
            }
        }
    }

    fun updateLiveStreams(liveStreams: ArrayList<LiveStream>) {
        concatAdapter.adapters.forEach {
            // Only live adapters get the new stream list.
            if (it is LiveParentAdapter) {
                it.updateLiveStreams(liveStreams)
            }
        }
    }
}
