/*
 * Hosts a section screen: a title bar whose background fades while the main list is scrolled away
 * from its top, an optional strip of colour tags, and a main RecyclerView that shows either a
 * stack of front boxes or a grid of boxes. After inflation, the scroll listener reads the current
 * TransitionDrawable and the GtmHelper and FrontAdapters that addBoxes stores, so scrolling drives
 * both the fade and the analytics reports. Listeners and the kids flag are read only when an
 * adapter is built, so set them before calling addBoxes or setColorsRecycler. cleanAndSetName
 * resets the title bar and empties the list before new content is loaded.
 */
package com.renvovia.voyo.views

import analytics.GtmHelper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.adapters.BoxAdapter
import com.renvovia.voyo.adapters.CircleAdapter
import com.renvovia.voyo.adapters.ColorsAdapter
import com.renvovia.voyo.adapters.LiveParentAdapter
import com.renvovia.voyo.fragments.SectionFragment
import com.renvovia.voyo.utils.FrontAdapters
import com.renvovia.voyo.utils.GridItem
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.DeepLinkUtils
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.SectionGridHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

class SectionView : ConstraintLayout {
    private val TAG = SectionView::class.java.simpleName

    /**
     * Assigned in onFinishInflate; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainSectionRecycler: RecyclerView
    private var onPlayListener: Listeners.OnPlayListener? = null
    private var colorsRecycler: RecyclerView? = null
    private var colorsAdapter: ColorsAdapter? = null
    private var circleAdapter: CircleAdapter? = null

    private var onGridSectionListener: Listeners.OnGridSectionListener? = null
    private var boxPosterListener: Listeners.BoxPosterListener? = null
    private var liveStreamKidsListener: Listeners.OnLiveStreamKidsListener? = null
    /**
     * The scroll listener animates whichever drawable is stored here, so setIsKids can swap it
     * without re-registering the listener.
     */
    private var transitionDrawable: TransitionDrawable? = null
    /**
     * True while the title background is in its start state; flipping it makes each fade direction
     * run once per crossing of the list top, not on every scroll-state change.
     */
    private var bgChangeAllow = true
    /**
     * Stays null until the first addBoxes call, and until then updateLiveStream and
     * updateVoyoBookmarks do nothing.
     */
    private var frontAdapters: FrontAdapters? = null
    private var liveAdapter: LiveParentAdapter? = null
    /**
     * Read by setColorsRecycler to pick the adapter type and by cleanAndSetName to choose between
     * a logo and a text title.
     */
    private var isKids = false

    private var gtmHelper : GtmHelper? = null

    private var gridBoxAdapter : BoxAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This must come before setScrollListener, which registers its listener on this recycler.
        mainSectionRecycler = findViewById(R.id.mainSectionRecycler)
        setScrollListener()
    }

    private fun setScrollListener() {
        // The layout's title-bar background must be a TransitionDrawable, or this cast throws
        // during inflation.
        transitionDrawable = findViewById<LinearLayout>(R.id.sectionTitleView).background as TransitionDrawable
        // Captured by the listener below, so it stays shared across all of its callbacks for the
        // life of the view.
        var firstScroll = true

        mainSectionRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A layout manager must already be set, and it is once addBoxes or changeToGrid
                // has run, or this cast throws.
                val linearLayoutManager = mainSectionRecycler.layoutManager as LinearLayoutManager
                // The fade only runs on API levels below 35 (Android 15); on newer devices only
                // the analytics step below runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) { //todo optimize to work on change
                    // True when the list can still scroll up, i.e. it isn't at the top. Scrolling
                    // down from the top fades forward and sets the flag false, and later state
                    // changes do nothing until the list is back at the top and the fade reverses.
                    if (recyclerView.canScrollVertically(-1)) {
                        if (bgChangeAllow) {
                            bgTransition()
                            bgChangeAllow = false
                        }
                    } else {
                        if (!bgChangeAllow) {
                            bgTransitionBack()
                            bgChangeAllow = true
                        }
                    }
                }

                // RecyclerView.NO_POSITION (-1) is returned when no item is fully visible, and it
                // is passed on unchanged.
                val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                sendGtmEventIfNotFirstScroll(
                        gtmHelper = gtmHelper,
                        lastVisPosition = lastVisible,
                        firstScroll = firstScroll
                )
                // Only the first state change is skipped; every later one, whether dragging,
                // settling or idle, sends a report.
                firstScroll = false
            }
        })
    }

    /**
     * Nothing is sent on the first state change or before addBoxes supplies a helper; frontBoxes
     * may still be null if no FrontAdapters exists.
     */
    private fun sendGtmEventIfNotFirstScroll(gtmHelper: GtmHelper?, lastVisPosition: Int, firstScroll: Boolean) {
        if (!firstScroll && gtmHelper != null) gtmHelper.sendSections(
            frontBoxes = frontAdapters?.frontBoxes,
            lastVisPosition = lastVisPosition
        )
    }

    private fun bgTransition() {
        // Fades the title background forward over 250 ms.
        transitionDrawable!!.startTransition(250)
    }

    private fun bgTransitionBack() {
        // Runs the same 250 ms fade in reverse.
        transitionDrawable!!.reverseTransition(250)
    }

    /**
     * Only the true case replaces the title background. The new kids drawable is stored so later
     * scroll fades animate it, and false only clears the flag.
     */
    fun setIsKids(kids: Boolean) {
        this.isKids = kids
        if (kids) {
            findViewById<View>(R.id.sectionTitleView)
                    .also {
                        it.background = ContextCompat.getDrawable(context, R.drawable.kids_bg_transition)
                    }
                    .also {
                        transitionDrawable = it.background as TransitionDrawable
                    }
        }
    }


    fun addBoxes(
        frontData: FrontType,
        bookmarkData: BookmarkData?,
        topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
        liveStreams: ArrayList<LiveStream>?,
        activity: Activity?,
        gtmHelper: GtmHelper?
    ) {
        // The listeners are captured now, so a later setListeners call does not reach these
        // adapters.
        frontAdapters = FrontAdapters(
                boxPosterListener,
                null,
                onPlayListener,
                null,
                MainOto5kaHelper.getActiveProfileType(activity)
        )
               // The result is nullable; a null assigned below leaves the main list empty.
               val adapter: ConcatAdapter? = frontAdapters!!.convertDataToAdapters(
                frontData = frontData,
                bookmarkData = bookmarkData,
                topChoiceForMe = topChoiceForMe,
                liveStreams = liveStreams,
                context = context
        )
        // Stored so the scroll listener can use it.
        this.gtmHelper = gtmHelper

        setMainRecyclerLayoutManager(LinearLayoutManager.VERTICAL)
        mainSectionRecycler.adapter = adapter

        if (frontAdapters != null) {

            val frontBoxes = frontAdapters!!.frontBoxes
            // The deep-link scroll runs after the adapter is installed so the target box exists.
            // The activity's scroll parameter is read as a non-home front and matched against
            // frontBoxes.
            val scrollParam = DeepLinkUtils.getScrollParam(activity = activity , isHomeFront = false)
            DeepLinkUtils.scrollFromDeepLink(frontBoxes, scrollParam, mainSectionRecycler)
        }
    }

    private fun setMainRecyclerLayoutManager(orientation: Int) {
        // A new manager replaces the previous one on each call, and canScrollHorizontally is
        // forced to false whatever orientation is passed.
        val layoutManager = object : LinearLayoutManager(context, orientation, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        mainSectionRecycler.layoutManager = layoutManager
    }

    /**
     * Null items return early and leave the tag strip as it was. In kids mode the CircleAdapter
     * takes this view's current listeners and ignores the passed ColorTagListener; otherwise
     * ColorsAdapter gets only that listener.
     */
    fun setColorsRecycler(items: List<ColorsCategoryQuery.Item>?, listener: Listeners.ColorTagListener?) {
        if (items == null) return

        colorsRecycler = findViewById(R.id.tagRecycler)
        colorsRecycler?.let {
            it.visibility = View.VISIBLE
            if (isKids) {
                circleAdapter = CircleAdapter(
                        context = context,
                        colorItems = items,
                        boxPosterListener = boxPosterListener,
                        liveStreamKidsListener = liveStreamKidsListener,
                        onGridSectionListener = onGridSectionListener
                )
                it.adapter = circleAdapter
            } else {
                colorsAdapter = ColorsAdapter(
                        isPetka = false,
                        context = context,
                        mItems = items,
                        clistener = listener
                )
                it.adapter = colorsAdapter
            }
        }
    }

    fun setSelectedTag(position: Int) {
        // Affects only ColorsAdapter, so this does nothing in kids mode.
        colorsAdapter?.setSelectedPosition(position)
    }

    fun scrollToSelectedTag(position: Int) {
        colorsRecycler?.scrollToPosition(position)
    }

    /**
     * The filter icon and click handler appear only when the listener is non-null and allowFilter
     * is true; otherwise the filter stays as cleanAndSetName left it. sectionFragment must
     * implement BoxPosterListener, or the cast below throws ClassCastException.
     */
    fun changeToGrid(gridItems: List<GridItem>?, voyoBookmarkData: BookmarkData?, listener: Listeners.GridListener?, allowFilter: Boolean, sectionFragment: SectionFragment) {
        val filterView = findViewById<View>(R.id.filterView)
        val filterIcon = findViewById<ImageView>(R.id.filterIcon)
        val textView = findViewById<View>(R.id.sectionTitle)

        if (listener != null) {
            if (allowFilter) {
                filterIcon.visibility = View.VISIBLE

                filterView.setOnClickListener {
                    listener.onFilterClick()
                }
                val marginFilter = resources
                        .getDimensionPixelSize(R.dimen.margin_filter)
                // The title gets margin_filter on both sides, which leaves room for the filter
                // icon.
                with(textView.layoutParams as LayoutParams) {
                    this.setMargins(marginFilter, 0, marginFilter, 0)
                }
            }
        }

        val gridListFilmData: ArrayList<BoxData> = SectionGridHelper.convertGridItemsToBoxData(gridItems)
        gridBoxAdapter = BoxAdapter(
            boxesDataList = gridListFilmData,
            bookmarkData = voyoBookmarkData,
            boxPosterListener = sectionFragment as Listeners.BoxPosterListener ,
            context = sectionFragment.requireContext()
        ).also {
            // Grid mode is switched on so BoxAdapter lays out its items as a grid.
            it.setIsGrid(true)
        }

        // The vertical manager from addBoxes is replaced with a horizontal one for the grid.
        setMainRecyclerLayoutManager(LinearLayoutManager.HORIZONTAL)
        mainSectionRecycler.adapter = gridBoxAdapter

    }

    /**
     * Resets the filter, title margins, adapter, padding and first item decoration before the new
     * name is applied. In kids mode, state 0 shows the logo and 1 shows the title with the name;
     * any other state leaves visibility and text untouched.
     */
    fun cleanAndSetName(name: String?, state: Int) {
        val sectionTitle = findViewById<TextView>(R.id.sectionTitle)
        val sectionLogo = findViewById<ImageView>(R.id.otoLogoTitle)
        val filterView = findViewById<View>(R.id.filterView)
        val filterIcon = findViewById<ImageView>(R.id.filterIcon)

        filterView.setOnClickListener(null)
        filterIcon.visibility = View.GONE
        val marginNoFilter = resources
                .getDimensionPixelSize(R.dimen.margin_no_filter)
        with(sectionTitle.layoutParams as LayoutParams) {
            this.setMargins(marginNoFilter, 0, marginNoFilter, 0)
        }


        mainSectionRecycler.adapter = null
        mainSectionRecycler.setPadding(0, 0, 0, 0)
        // Only the decoration at index 0 is removed, so a second one would remain.
        if (mainSectionRecycler.itemDecorationCount > 0) mainSectionRecycler.removeItemDecorationAt(0)
        if (isKids) {
            when (state) {
                0 -> {
                    sectionTitle.visibility = View.INVISIBLE // hiding title here
                    sectionLogo.visibility = View.VISIBLE // changes title to logo
                }
                1 -> {
                    sectionLogo.visibility = View.INVISIBLE // hiding logo here
                    sectionTitle.visibility = View.VISIBLE // changes logo to title
                    sectionTitle.text = name
                }
            }
        } else {
            sectionTitle.text = name
        }
    }

    fun removeColorBorder() {
        // ColorsAdapter wins when both exist; only one adapter's border is cleared.
        if (colorsAdapter != null) colorsAdapter!!.removeBorderFromSelected()
        else if (circleAdapter != null) circleAdapter!!.removeBorderFromSelected()
    }

    fun setBorderAt(prev: Int, cur: Int) {
        // Kids mode only, since circleAdapter is created only when isKids is true.
        if (circleAdapter != null) circleAdapter!!.setBorderAt(prev, cur)
    }

    fun updateLiveStream(liveStreams: ArrayList<LiveStream>?) {
        // The call is ignored when either the list is null or addBoxes hasn't run.
        if (liveStreams != null && frontAdapters != null) frontAdapters!!.updateLiveStreams(liveStreams)
    }

    fun updateVoyoBookmarks(bookmarkData: BookmarkData?) {
        if (frontAdapters != null) {
            // A null bookmarkData is passed on as is.
            frontAdapters!!.updateBookmarks(bookmarkData)
        }
    }

    /**
     * Call this before addBoxes, because FrontAdapters reads both listeners when it is
     * constructed.
     */
    fun setListeners(listener: Listeners.BoxPosterListener?, onPlayListener: Listeners.OnPlayListener?) {
        this.boxPosterListener = listener
        this.onPlayListener = onPlayListener
    }

    fun setSectionPosterListener(listener: Listeners.BoxPosterListener?) {
        this.boxPosterListener = listener
    }

    fun setOnGridSectionListener(listener: Listeners.OnGridSectionListener?) {
        // Read only when setColorsRecycler builds a CircleAdapter in kids mode.
        onGridSectionListener = listener
    }

    fun setLiveStreamKidsListener(listener: Listeners.OnLiveStreamKidsListener?) {
        // Like the grid-section listener, it is used only by the kids-mode CircleAdapter.
        this.liveStreamKidsListener = listener
    }
}
