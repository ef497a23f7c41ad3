/*
 * onFinishInflate gives the list a vertical LinearLayoutManager and a scroll listener.
 * setListeners must be called before addBoxes, because addBoxes passes the listeners into a new
 * FrontAdapters and convert passes homeListener into the lucky button rows. addBoxes replaces the
 * whole set of rows. addMoreBoxes, updateBookmarks and updateLiveStream act on that FrontAdapters
 * and do nothing until addBoxes has run.
 */
package com.renvovia.voyo.views

import analytics.GtmHelper

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.adapters.HomeLuckyButtonAdapter
import com.renvovia.voyo.utils.FrontAdapters
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.DeepLinkUtils
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

/**
 * The home page (root of fragment_home): one vertical list of the front's rows. FrontAdapters
 * builds the rows; the lucky button box, which FrontAdapters leaves out, gets its own row here, in
 * its place among the boxes. Scrolling reports the last visible row so the next part can load.
 */
class HomeView : ConstraintLayout {

    /**
     * Set in onFinishInflate; any use before inflation finishes throws.
     */
    private lateinit var homeRecycler: RecyclerView
    private var frontAdapters: FrontAdapters? = null
    private var gtmHelper: GtmHelper? = null

    private var boxPosterListener: Listeners.BoxPosterListener? = null
    private var onSplashListener: Listeners.OnSplashListener? = null
    private var onPlayListener: Listeners.OnPlayListener? = null
    private var rowListener: Listeners.RowListener? = null
    private var homeListener: Listeners.HomeListener? = null
    /**
     * Called on every scroll step, often with the same position several times in a row.
     */
    private var onLoadMore: ((lastVisiblePosition: Int) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        homeRecycler = findViewById(R.id.homeRecycler)
        homeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setScrollListener()
    }

    private fun setScrollListener() {
        homeRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because onFinishInflate installs a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                onLoadMore?.invoke(layoutManager.findLastVisibleItemPosition())
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Sends on each scroll-state change. Before addBoxes has run, the boxes passed
                // here are null.
                gtmHelper?.sendSections(frontAdapters?.frontBoxes, layoutManager.findLastCompletelyVisibleItemPosition())
            }
        })
    }

    /**
     * Rows that already exist keep the listeners they were built with; new listeners reach only
     * rows built after this call.
     */
    fun setListeners(
        boxPosterListener: Listeners.BoxPosterListener?,
        onSplashListener: Listeners.OnSplashListener?,
        onPlayListener: Listeners.OnPlayListener?,
        rowListener: Listeners.RowListener?,
        homeListener: Listeners.HomeListener?
    ) {
        this.boxPosterListener = boxPosterListener
        this.onSplashListener = onSplashListener
        this.onPlayListener = onPlayListener
        this.rowListener = rowListener
        this.homeListener = homeListener
    }

    fun setOnLoadMoreListener(onLoadMore: (lastVisiblePosition: Int) -> Unit) {
        this.onLoadMore = onLoadMore
    }

    /** Shows a front from its first part, replacing the rows shown before. */
    fun addBoxes(
        frontData: FrontType,
        bookmarkData: BookmarkData?,
        topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
        liveStreams: ArrayList<LiveStream>?,
        activity: Activity?,
        gtmHelper: GtmHelper?
    ) {
        this.gtmHelper = gtmHelper
        // Each call builds a fresh FrontAdapters and drops the previous one. The profile type is
        // read from the activity.
        val adapters = FrontAdapters(
            boxPosterListener,
            onSplashListener,
            onPlayListener,
            rowListener,
            MainOto5kaHelper.getActiveProfileType(activity),
            gtmHelper
        )
        frontAdapters = adapters
        // The rows are filled before the concat adapter is attached, so the list first shows
        // complete data.
        convert(adapters, frontData, bookmarkData, topChoiceForMe, liveStreams, isUpdate = false)
        homeRecycler.adapter = adapters.concatAdapter

        val scrollParam = DeepLinkUtils.getScrollParam(activity = activity, isHomeFront = true)
        // Scrolls to a deep link's target only after the rows exist.
        DeepLinkUtils.scrollFromDeepLink(adapters.frontBoxes, scrollParam, homeRecycler)
    }

    /** Appends the rows of a further part of the front. */
    fun addMoreBoxes(frontData: FrontType, bookmarkData: BookmarkData?) {
        val adapters = frontAdapters ?: return
        convert(adapters, frontData, bookmarkData, null, null, isUpdate = true)
    }

    /**
     * The boxes go to FrontAdapters in runs; a lucky button box between two runs becomes its own
     * row there.
     */
    private fun convert(
        adapters: FrontAdapters,
        frontData: FrontType,
        bookmarkData: BookmarkData?,
        topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
        liveStreams: ArrayList<LiveStream>?,
        isUpdate: Boolean
    ) {
        // In the first part, the first flush always calls convertDataToAdapters, even with an
        // empty run, for example when the front starts with a lucky button. Later flushes, and
        // every flush in an update, add only runs that are not empty. For boxes [A, Lucky, B, C]:
        // [A] is converted, the lucky row is added, then [B, C] goes to addToBoxAdapter.
        var isFirstRun = !isUpdate
        var run = ArrayList<FrontDataType>()
        val flush = {
            if (isFirstRun) {
                // copy keeps the front's other fields and replaces only its data with the run.
                adapters.convertDataToAdapters(frontData.copy(data = run), bookmarkData, topChoiceForMe, liveStreams, context)
                isFirstRun = false
            } else if (run.isNotEmpty()) {
                adapters.addToBoxAdapter(frontData.copy(data = run), bookmarkData, context)
            }
            run = ArrayList()
        }
        // Without a homeListener, or with an empty payload, a lucky box stays in the run and goes
        // to FrontAdapters like any other box.
        val listener = homeListener
        for (box in frontData.data.orEmpty()) {
            if (box.renderer == LUCKY_BUTTON_RENDERER && !box.payload.isNullOrEmpty() && listener != null) {
                flush()
                // Appended to the end of the concat adapter, so its place among the rows follows
                // the order of these calls.
                adapters.concatAdapter.addAdapter(HomeLuckyButtonAdapter(box, listener, context))
            } else {
                run.add(box)
            }
        }
        // Sends the boxes that come after the last lucky button.
        flush()
    }

    fun updateBookmarks(bookmarkData: BookmarkData?) {
        frontAdapters?.updateBookmarks(bookmarkData)
    }

    fun updateLiveStream(liveStreams: ArrayList<LiveStream>?) {
        // A null list is ignored, and the streams already shown stay.
        if (liveStreams != null) frontAdapters?.updateLiveStreams(liveStreams)
    }

    companion object {
        private const val LUCKY_BUTTON_RENDERER = "voyo_lucky_button"
    }
}
