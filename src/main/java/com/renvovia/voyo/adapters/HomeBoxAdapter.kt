/*
 * Feeds a vertical list of carousel rows, each holding its own horizontal RecyclerView whose
 * HomeBoxChildAdapter is created at full bind time. The view type, derived from each row's
 * renderer string, fixes that row's layout manager and padding once, when the holder is created;
 * titles and backgrounds are set on every bind. updateBookmarks merges bookmark data into the
 * continue-watching and watch-later rows through BookmarkParser, then asks for either a full
 * rebind or a payload rebind that only pushes bookmarks into the existing child adapter. A scroll
 * listener, present only while attached, reports the poster that the latest child adapter says is
 * visible.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.helpers.CustomLayoutManager
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.StartSnapHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.utils.parsers.BookmarkParser

class HomeBoxAdapter(
    private val context: Context,
    boxesData: List<BoxData>,
    voyoBookmark: BookmarkData?,
    private val boxPosterListener: Listeners.BoxPosterListener?,
    private val rowListener: Listeners.RowListener?
) : RecyclerView.Adapter<HomeBoxAdapter.ViewHolder>() {
    private val app = context.applicationContext as globalapp
    /**
     * Private copy of the constructor list; insertNewBoxes only appends to it, so existing
     * positions never shift.
     */
    private val boxesData: MutableList<BoxData> = ArrayList()
    private var bookmarkData: BookmarkData? = voyoBookmark
    /**
     * Holds only the adapter made by the most recent full bind, and it is the only one the scroll
     * listener queries.
     */
    private var childAdapter: HomeBoxChildAdapter? = null
    /**
     * Read at full bind and by updateBookmarks; setProfileType triggers no notify, so only later
     * binds and updates see a new value.
     */
    private var profileType: String = Profile.NORMAL_PROFILE.type

    init {
        this.boxesData.addAll(boxesData)
    }

    fun setProfileType(profileType: String) {
        this.profileType = profileType
    }

    /**
     * Fires onRowSeen only when the child adapter returns a non-null poster; with no row bound
     * yet, nothing is reported.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val poster = childAdapter?.isVisibleOnScreen()
            if (poster != null) {
                rowListener?.onRowSeen(poster)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Removes the same listener instance added on attach, so a reattached adapter never ends up
     * with two listeners.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.movie_carousel, parent, false)
        val holder = ViewHolder(itemView)
        // Each holder gets its own snap helper exactly once, because holders are recycled rather
        // than recreated per bind.
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(holder.carouselRecycler)
        // RecyclerView reuses a holder only for positions of the same view type, so these
        // type-based settings still fit on every later bind.
        setLayoutManager(viewType, holder.carouselRecycler)
        setPaddingOnRecycler(viewType, holder.carouselRecycler)
        return holder
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val data = boxesData[position]
        holder.carouselTitle.text = data.title
        holder.setBackground(data)
        // A full bind always builds a fresh child adapter, which resets that row's child list and
        // scroll state.
        childAdapter = HomeBoxChildAdapter(data, boxPosterListener, context, profileType)
        childAdapter!!.updateBookmarks(bookmarkData)
        holder.carouselRecycler.adapter = childAdapter
    }

    override fun onBindViewHolder(
        @NonNull holder: ViewHolder,
        position: Int,
        @NonNull payloads: MutableList<Any>
    ) {
        // An empty payload list falls through to the two-argument bind. Any payload, such as
        // "update_stayed_at", keeps the current child adapter and only refreshes its bookmarks.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            val adapter = holder.carouselRecycler.adapter as HomeBoxChildAdapter?
            adapter?.updateBookmarks(bookmarkData)
        }
    }

    private fun setLayoutManager(type: Int, carouselRecycler: RecyclerView) {
        // Type 2 (counter-v2) uses CustomLayoutManager. Every other type scrolls horizontally with
        // a LinearLayoutManager.
        if (type != 2) {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            carouselRecycler.layoutManager = layoutManager
        } else carouselRecycler.layoutManager = CustomLayoutManager(context)
        // With clipToPadding off, posters can scroll across the padding instead of being cut off
        // at its edge.
        carouselRecycler.clipToPadding = false
    }

    override fun getItemCount(): Int {
        return boxesData.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null or unmatched renderer maps to 0. Large maps to 1, counter-v2 to 2, and background
        // to 3.
        val renderType = boxesData[position].renderer
        var result = 0
        if (renderType == null) return result
        if (renderType == "voyobox-large") result = 1
        else if (renderType == "voyobox-counter-v2") result = 2
        else if (renderType == "voyobox-background") result = 3
        return result
    }

    private fun setPaddingOnRecycler(type: Int, carouselRecycler: RecyclerView) {
        val originPadding = app.resources.getDimensionPixelSize(R.dimen.poster_padding)
        if (type != 2) carouselRecycler.setPadding(originPadding, 0, originPadding, 0)
        else {
            val width = app.resources.getDimensionPixelSize(R.dimen.top10_count_num_width)
            val gMargin = app.resources.getDimensionPixelSize(R.dimen.general_margin)
            // Worked example: with a width of 100 px and 8 dp equal to 16 px, (100 ×
            // 0.47000003).toInt() = 47, and 47 − 16 = 31. The left padding then becomes 31 plus
            // the general margin.
            val convertPixelToDpForPadding: Int =
                (width * 0.47000003f).toInt() - GlobalHelper.convertDpToPx(8f, context).toInt()
            carouselRecycler.setPadding(
                convertPixelToDpForPadding + gMargin, 0, 0, 0
            )
        }
    }

    /**
     * A null argument is still stored, but no row is notified.
     */
    fun updateBookmarks(bookmarkData: BookmarkData?) {
        this.bookmarkData = bookmarkData
        if (bookmarkData != null) {
            val size = itemCount
            for (i in 0 until size) {
                val boxData = boxesData[i]
                val continueWatching = "voyobox_continue_watching"

                // Taken before the parser runs, so a change in the child count can tell whether
                // items were added or removed.
                val sizeBefore = boxData.boxChildDataList.size

                val watchLater = "voyobox_bookmark"
                when (boxData.dataId) {
                    continueWatching -> {
                        BookmarkParser.addContinueWatchingChildren(
                            boxData, bookmarkData, profileType
                        )
                        shouldRefreshWholeRowIfNewItem(sizeBefore, boxData.boxChildDataList.size, i)
                    }

                    watchLater -> {
                        BookmarkParser.addWatchLaterChildren(
                            boxData, bookmarkData.grpDefaultType, profileType
                        )
                        shouldRefreshWholeRowIfNewItem(sizeBefore, boxData.boxChildDataList.size, i)
                    }

                    else -> {
                        // Rows other than the two bookmark rows keep their children and receive
                        // only the partial payload rebind.
                        notifyItemChanged(i, "update_stayed_at")
                    }
                }
            }
        }
    }

    /**
     * A changed child count forces a full rebind with a new child adapter. An unchanged count only
     * refreshes bookmarks in place.
     */
    private fun shouldRefreshWholeRowIfNewItem(sizeBefore: Int, sizeAfter: Int, i: Int) {
        if (sizeBefore != sizeAfter) notifyItemChanged(i)
        else notifyItemChanged(i, "update_stayed_at")
    }

    fun insertNewBoxes(bodyBoxes: ArrayList<BoxData>) {
        this.boxesData.addAll(bodyBoxes)
        // Example: with 5 boxes and 3 new ones, the list grows to 8, sizeBefore is 5, and
        // positions 5, 6 and 7 are each notified as inserted.
        val sizeBefore = boxesData.size - bodyBoxes.size
        val sizeAfter = boxesData.size
        for (i in sizeBefore until sizeAfter) notifyItemInserted(i)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var carouselTitle: TextView = itemView.findViewById(R.id.carouselTitle)
        var carouselRecycler: RecyclerView = itemView.findViewById(R.id.carouselRecycler)
        private var imageBox: ImageView = itemView.findViewById(R.id.imageBox)
        var onTrackSeenView: ImageView = itemView.findViewById(R.id.onTrackSeenView)
        var movieCarouselConstraint: View =
            itemView.findViewById(R.id.movieCarouselConstraint)

        fun setBackground(boxData: BoxData) {
            setBackgroundBox(boxData)
            setTop10Background(boxData)
        }

        private fun setBackgroundBox(boxData: BoxData) {
            // Handles only the background renderer. A missing image hides the box and clears any
            // pending Glide load.
            if (boxData.renderer != "voyobox-background") return
            val img = boxData.backgroundImg?.component1()
            if (img == null) {
                clearBackgroundBox()
                return
            }
            imageBox.visibility = View.VISIBLE
            carouselTitle.setTextAppearance(R.style.TextShadowStyle)
            if (boxData.renderer == "voyobox-background") {
                // Starts the posters and the title at app.posterSizePlusPaddingStart; the title
                // sits 8 px further in and is padded to stay clear of the image.
                val padding = app.posterSizePlusPaddingStart
                carouselRecycler.setPadding(padding, 0, 0, 15)
                carouselTitle.setPadding(padding + 8, 15, 4, 8)
            }
            // The URL template's "PLACEHOLDER" token is swapped for a fixed size before Glide
            // loads it.
            Glide.with(imageBox.context).load(img.replace("PLACEHOLDER", "1200x417"))
                .into(imageBox)
        }

        private fun clearBackgroundBox() {
            Glide.with(imageBox.context).clear(imageBox)
            imageBox.visibility = View.GONE
        }

        private fun setTop10Background(boxData: BoxData) {
            if (boxData.renderer == "voyobox-counter-v2") {
                val backgroundImg = boxData.backgroundImg
                // Falls back to the bg_top_10 string resource when the box carries no background
                // image.
                val src = backgroundImg?.src ?: imageBox.context.getString(R.string.bg_top_10)
                imageBox.visibility = View.VISIBLE
                Glide.with(imageBox.context).load(src.replace("PLACEHOLDER", "960x334"))
                    .into(imageBox)
            }
        }
    }
}
