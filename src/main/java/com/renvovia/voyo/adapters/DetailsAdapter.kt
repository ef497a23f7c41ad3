/*
 * Backs a details screen's RecyclerView, turning a list of DetailsScreenData items into a
 * description header, a similar-titles carousel, a seasons row and episode rows, chosen by each
 * item's type. Bookmark data from an activity-scoped BookmarkViewModel and download state from
 * DownloadTracker both arrive asynchronously and are pushed to rows through payload notifications,
 * which redraw only progress and download buttons. Download callbacks are registered on the
 * fragment's ON_RESUME and removed on ON_PAUSE. The fragment must be attached when the adapter is
 * built, because the constructor calls requireActivity.
 */
package com.renvovia.voyo.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.Listeners.OnContentListener
import com.renvovia.voyo.Listeners.OnDetailsListener
import com.renvovia.voyo.Listeners.OnGtmEventListener
import com.renvovia.voyo.Listeners.OnSeasonListener
import com.renvovia.voyo.Listeners.ProgressListener
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.DetailsScreenData
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadTracker.DownloadListener
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.SeriesMovieHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.viewholders.CarouselView
import com.renvovia.voyo.viewholders.ContentViewHolder
import com.renvovia.voyo.viewholders.DescriptionView
import com.renvovia.voyo.viewholders.SeasonView
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.views.dialogs.DownloadMenuPopup

/**
 * Acts both as the adapter and as a DownloadTracker listener, so download progress changes are
 * written straight into the episode items of detailsDataList and the affected rows are then
 * refreshed.
 */
class DetailsAdapter(
    private val detailsDataList: ArrayList<DetailsScreenData>,
    private val fragment: Fragment,
    private val onSeasonListener: OnSeasonListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProgressListener, DownloadListener {
    /**
     * Kept only so the bookmark observer can check isComputingLayout before notifying; it stays
     * null until the adapter is attached.
     */
    private var mRecyclerView: RecyclerView? = null
    private val app: globalapp
    /**
     * Replaced in init by the first item's profileType when the list is not empty, and then used
     * for every episode row's background and expanded layout.
     */
    private var profileType: String = Profile.NORMAL_PROFILE.type
    /**
     * Adapter position of the one episode whose description is expanded, or -1 when none is; at
     * most one row is expanded at a time.
     */
    private var mExpandedPosition = -1
    private var onDetailsListener: OnDetailsListener? = null
    private var onContentListener: OnContentListener? = null
    private var onGtmEventListener: OnGtmEventListener? = null
    private val activity: Activity = fragment.requireActivity()
    private val context: Context = activity
    private val bookmarkViewModel: BookmarkViewModel
    private val downloadTracker: DownloadTracker
    private val isPhone = this.context.resources.getBoolean(R.bool.isPhone)
    /**
     * Latest non-null value from the bookmark LiveData, and null until the first emission; both
     * full and payload binds read it to draw watched progress.
     */
    private var bookmarkData: BookmarkData? = null

    /**
     * Runs in a fixed order: app, tracker and view model must exist before
     * updateWatchedProgressBars asks the view model for the header's bookmark and before the
     * observers that use them are registered.
     */
    init {
        if (this.detailsDataList.size > 0) {
            this.profileType = this.detailsDataList[0].profileType
        }
        this.app = this.activity.applicationContext as globalapp
        this.downloadTracker = DownloadUtil.getDownloadTracker(this.activity)
        val factory = ParentViewModelFactory(this.app)
        // Scoped to the activity rather than the fragment, so this adapter shares one
        // BookmarkViewModel instance with anything else in the same activity.
        this.bookmarkViewModel =
            ViewModelProvider(this.fragment.requireActivity(), factory).get(BookmarkViewModel::class.java)
        this.updateWatchedProgressBars(false)
        this.initListenerForBookmarks()
        this.setDownloadTrackerListeners()
    }

    private fun initListenerForBookmarks() {
        // The observation is tied to the fragment's lifecycle and ignores null values. When the
        // RecyclerView is missing or in the middle of a layout pass, the new data is still stored
        // but no rows are notified; the next bind picks it up.
        this.bookmarkViewModel.getBookmarkData()
            .observe(this.fragment) { bookmarkDataTemp: BookmarkData? ->
                if (bookmarkDataTemp != null) {
                    bookmarkData = bookmarkDataTemp
                    if (mRecyclerView != null && !mRecyclerView!!.isComputingLayout) {
                        // Position 0 is assumed to be the description header; the payload bind
                        // refreshes its watched progress only if that row really is a description
                        // with descriptionData.
                        notifyItemChanged(0, "update_progress2")
                        updateProgressBars()
                    }
                }
            }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    fun setOnDetailsListener(onDetailsListener: OnDetailsListener?) {
        this.onDetailsListener = onDetailsListener
    }

    fun setOnContentListener(onContent: OnContentListener?) {
        this.onContentListener = onContent
    }

    fun setOnGtmListener(onGtmEventListener: OnGtmEventListener) {
        this.onGtmEventListener = onGtmEventListener
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type field drives the view type, so it must match one of the companion
        // constants; any other value falls into the carousel branch of onCreateViewHolder.
        return this.detailsDataList[position].type
    }

    override fun getItemCount(): Int {
        return this.detailsDataList.size
    }

    /**
     * Listeners are handed to holders here, when they are created, so setOnContentListener and
     * setOnGtmListener must be called before the first layout to reach every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            // The header is filled once, at creation, from item 0, because the full
            // onBindViewHolder has no description branch. Later header updates come only through
            // the payload path.
            TYPE_DESCRIPTION -> {
                var header: DetailsScreenData? = null
                if (this.detailsDataList.size > 0 && this.detailsDataList[0].type == TYPE_DESCRIPTION) {
                    header = this.detailsDataList[0]
                }
                val viewDescription = LayoutInflater
                    .from(this.context).inflate(
                        R.layout.header_description,
                        parent,
                        false
                    )
                viewHolder = DescriptionView(viewDescription, this.fragment)
                viewHolder.setOnContentListener(this.onContentListener)
                viewHolder.setOnGtmListener(this.onGtmEventListener)
                if (header != null && header.headerData != null) {
                    val descriptionData = header.headerData.descriptionData
                    if (descriptionData != null) {
                        viewHolder.setDescriptionHeader(
                            header.headerData,
                            this.fragment,
                            header.profileType,
                            descriptionData
                        )
                        viewHolder.setWatchedStayedAtProgress(this.bookmarkData)
                    }
                }
            }

            TYPE_SERIES_SIMILAR -> {
                val viewCarousel = LayoutInflater.from(this.context)
                    .inflate(R.layout.movie_carousel, parent, false)
                viewHolder = CarouselView(viewCarousel, this.context)
            }

            TYPE_SERIES_SEASONS -> {
                val viewSeasons = LayoutInflater
                    .from(this.context).inflate(
                        R.layout.video_details_seasons_row,
                        parent,
                        false
                    )
                viewHolder = SeasonView(viewSeasons, this.onSeasonListener)
            }

            TYPE_SERIES_EPISODE -> {
                val viewEpisodes = LayoutInflater
                    .from(this.context).inflate(
                        R.layout.episode_recycler_item,
                        parent,
                        false
                    )
                viewHolder = ContentViewHolder(viewEpisodes)
                viewHolder.setGtmListener(this.onGtmEventListener)
                viewHolder.setBackground(
                    MainOto5kaHelper.getBackgroundEpisodesColor(
                        this.profileType,
                        this.fragment.requireActivity()
                    )
                )
                viewHolder.setOnContentClick(this.onContentListener, this.detailsDataList)
                this.setOnDownloadListener(viewHolder, this.activity)
            }

            else -> {
                val view = LayoutInflater
                    .from(this.context).inflate(
                        R.layout.movie_carousel,
                        parent,
                        false
                    )
                viewHolder = CarouselView(view, this.context)
            }
        }
        return viewHolder
    }

    /**
     * The position is read when the click happens, not when the listener is attached, because the
     * holder is recycled across rows. The handler assumes episode rows carry non-null episodeData,
     * downloadProgress and seriesData.
     */
    private fun setOnDownloadListener(holder: ContentViewHolder, activity: Activity) {
        holder.downloadBtns.downloadContainer.setOnClickListener { v: View? ->
            val adapterPosition = holder.bindingAdapterPosition
            // In the Play flavor an unsubscribed user only sees a warning, and no position or
            // download state is checked.
            if (GlobalHelper.isPlayFlavor()) {
                if (!app.isSubscribed) {
                    SnackbarHelper.showWarningSnack(
                        activity,
                        R.string.subscription_snackbar_text
                    )
                    return@setOnClickListener
                }
            }
            if (adapterPosition < this@DetailsAdapter.detailsDataList.size && adapterPosition != RecyclerView.NO_POSITION) {
                val data = this@DetailsAdapter.detailsDataList[adapterPosition]
                val episodeData = data.episodeData
                val download = episodeData!!.downloadProgress
                // Completed downloads open the manage popup. The status -1, which this adapter
                // writes for episodes with no tracker entry, starts a download only after the
                // network check passes, and first refreshes the row's button through a payload.
                // Every other status is passed straight to the listener.
                if (download!!.progressStatus == Download.STATE_COMPLETED) {
                    val popupMenu =
                        DownloadMenuPopup(
                            activity,
                            this@DetailsAdapter.onContentListener
                        )
                    popupMenu.showMenu(episodeData, holder.downloadBtns, true)
                } else if (download.progressStatus == -1) {
                    if (SeriesMovieHelper.isMobileOrWifiAvailable(
                            this@DetailsAdapter.app,
                            activity,
                            download
                        )
                    ) {
                        this@DetailsAdapter.notifyItemChanged(adapterPosition, "qwe")
                        if (this@DetailsAdapter.onContentListener != null) {
                            this@DetailsAdapter.onContentListener!!
                                .onContentDownloadClick(
                                    episodeData,
                                    data.seriesData!!.category
                                )
                        }
                    }
                } else {
                    if (this@DetailsAdapter.onContentListener != null) {
                        this@DetailsAdapter.onContentListener!!
                            .onContentDownloadClick(
                                episodeData,
                                data.seriesData!!.category
                            )
                    }
                }
            }
        }
    }

    /**
     * Any non-empty payload, whatever its value, triggers the light refresh that redraws only
     * watched progress and the download button. An empty payload list goes to super, which on
     * RecyclerView.Adapter calls the two-argument onBindViewHolder for a full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        pos: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val data = this.detailsDataList[pos]
            when (holder.itemViewType) {
                TYPE_DESCRIPTION -> {
                    if (data.headerData != null && data.headerData.descriptionData != null) {
                        val holder_desc = holder as DescriptionView
                        holder_desc.setWatchedStayedAtProgress(this.bookmarkData)
                    }
                }

                TYPE_SERIES_EPISODE -> {
                    val holder_episode = holder as ContentViewHolder
                    val episode = data.episodeData
                    // Redraws the button from the progress already stored on the episode by
                    // updateDownloadOnChanged or updateDownloadProgress; nothing is fetched from
                    // the tracker here.
                    ContentViewHolder.setDownloadButton(
                        episode!!.downloadProgress,
                        holder_episode.downloadBtns,
                        null
                    )
                    holder_episode.updateProgressWatched(episode, this.bookmarkData)
                }
            }
        } else {
            super.onBindViewHolder(holder, pos, payloads)
        }
    }

    private fun setDownloadTrackerListeners() {
        // If the fragment is already resumed when the observer is added, the Lifecycle library
        // replays events up to the current state, so ON_RESUME runs at once.
        val observer: LifecycleEventObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Called with true before the listeners are re-registered, so episodes whose
                    // downloads were removed while paused are reset to -1 instead of keeping a
                    // stale state.
                    this@DetailsAdapter.updateDownloadProgress(true)
                    this@DetailsAdapter.downloadTracker.addProgressListener(this@DetailsAdapter)
                    this@DetailsAdapter.downloadTracker.addListener(this@DetailsAdapter)
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Removing both listeners on pause stops tracker callbacks from notifying rows
                    // while the screen is not in front.
                    this@DetailsAdapter.downloadTracker.removeListener(this@DetailsAdapter)
                    this@DetailsAdapter.downloadTracker.removeProgressListener(this@DetailsAdapter)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself on destroy so the fragment lifecycle stops
                    // holding this adapter.
                    this@DetailsAdapter.fragment.lifecycle.removeObserver(this)
                }
            }
        }
        this.fragment.lifecycle.addObserver(observer)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val detailsScreenData = this.detailsDataList[pos]
        when (holder.itemViewType) {
            TYPE_SERIES_SIMILAR -> {
                val mHolder = holder as CarouselView
                mHolder.setVideoSimilarCarousel(
                    detailsScreenData.similarData,
                    this.onDetailsListener,
                    this.context
                )
            }

            TYPE_SERIES_SEASONS -> {
                val sHolder = holder as SeasonView
                if (detailsScreenData.seriesData != null) {
                    sHolder.initData(
                        this.fragment,
                        detailsScreenData.seriesData,
                        detailsScreenData.profileType
                    )
                    // Runs after initData, which receives the series data that setEpisodes then
                    // uses for the selected season.
                    sHolder.setEpisodes(detailsScreenData.seasonIndex)
                    sHolder.setSeasonShadowsListeners()
                }
            }

            TYPE_SERIES_EPISODE -> {
                // An episode item without episodeData is left unbound rather than failing.
                val episode = detailsScreenData.episodeData ?: return

                val holder_episode = holder as ContentViewHolder
                // episode descriptions can only be expanded on phones
                val isExpanded = this.isPhone && pos == this.mExpandedPosition
                if (this.isPhone) {
                    holder_episode.onExpandedDescriptionToggle(
                        isExpanded, this.fragment.requireActivity(), this.profileType
                    )
                    // The click handler captures isExpanded from this bind. For example, with row
                    // 3 expanded, tapping row 5 refreshes row 3, sets the expanded position to 5
                    // and refreshes row 5, so 3 collapses and 5 opens. Tapping row 5 again sets
                    // the position to -1 and refreshes it closed.
                    holder_episode.episodeConstraint.setOnClickListener { view: View? ->
                        if (!isExpanded) {
                            if (this@DetailsAdapter.onGtmEventListener != null) {
                                this@DetailsAdapter.onGtmEventListener!!
                                    .onShowMoreGtmClick(episode)
                            }
                        }
                        this@DetailsAdapter.notifyItemChanged(mExpandedPosition)
                        mExpandedPosition = if (isExpanded) -1 else pos
                        this@DetailsAdapter.notifyItemChanged(pos)
                    }
                }
                // The bound position is stored on the episode so the download callbacks can notify
                // this row directly by episodeData.position.
                episode.position = pos
                holder_episode.onBind(
                    episode, this.fragment.requireActivity(),
                    this.profileType, isExpanded
                )
                holder_episode.updateProgressWatched(episode, this.bookmarkData)
            }
        }
    }

    /**
     * With true it also asks for fresh stayed-at bookmarks. It returns nothing; the adapter reads
     * bookmark state only through the LiveData observed in initListenerForBookmarks. The watched
     * request is skipped unless item 0 is a description whose descriptionData has a categoryId.
     */
    fun updateWatchedProgressBars(alsoGetNewStayedAtBookmarks: Boolean) {
        if (alsoGetNewStayedAtBookmarks) {
            this.bookmarkViewModel.getStayedAtBookmark()
        }
        var header: DetailsScreenData? = null
        if (this.detailsDataList.size > 0 && this.detailsDataList[0].type == TYPE_DESCRIPTION) {
            header = this.detailsDataList[0]
        }

        if (header != null && header.headerData != null) {
            val descriptionData = header.headerData.descriptionData
            if (descriptionData != null) {
                val videoId = descriptionData.categoryId ?: return
                this.bookmarkViewModel.getWatchedBookmark(videoId.toInt())
            }
        }
    }

    override fun onProgress(downloads: HashMap<String, Download>) {
        // Uses false, so progress ticks update only episodes the tracker knows about and leave all
        // other download states alone.
        if (downloads.isNotEmpty()) {
            this.updateDownloadProgress(false)
        }
    }

    override fun onDownloadsChanged(id: String, isRemoved: Boolean, download: Download) {
        this.updateDownloadOnChanged(id, isRemoved, download)
    }

    /**
     * Every item whose episode id matches is updated and notified, so duplicates of an episode all
     * change. A removal resets progress to -1 and 0f, the state the click handler treats as ready
     * to download.
     */
    private fun updateDownloadOnChanged(id: String, isRemoved: Boolean, download: Download?) {
        for (i in 0 until this.detailsDataList.size) {
            val item = this.detailsDataList[i]
            if (item.episodeData != null && item.episodeData.id == id) {
                if (isRemoved) {
                    item.episodeData.downloadProgress.updateProgress(-1, 0f)
                } else {
                    if (download != null) {
                        item.episodeData.downloadProgress
                            .updateProgress(download.state, download.percentDownloaded)
                    }
                }
                // Notifies by the position stored at bind time, not by the loop index i.
                notifyItemChanged(item.episodeData.position, "hey2")
            }
        }
    }

    /**
     * With force true, an episode that has no tracker entry is reset to -1 and 0f and redrawn.
     * With false, for example on an onProgress tick, it keeps whatever state it had.
     */
    private fun updateDownloadProgress(onEmptyDefaultStateForce: Boolean) {
        for (i in 0 until this.detailsDataList.size) {
            val item = this.detailsDataList[i]
            if (item.episodeData != null) {
                val download = this.downloadTracker.getDownload(item.episodeData.id)
                if (download != null) {
                    item.episodeData.downloadProgress
                        .updateProgress(download.state, download.percentDownloaded)
                    notifyItemChanged(item.episodeData.position, "hey")
                } else {
                    if (onEmptyDefaultStateForce) {
                        item.episodeData.downloadProgress.updateProgress(-1, 0f)
                        notifyItemChanged(item.episodeData.position, "hey")
                    }
                }
            }
        }
    }

    /**
     * Notifies episode rows by their list index with a payload, so each one only redraws watched
     * progress from bookmarkData and keeps its bound views.
     */
    private fun updateProgressBars() {
        for (i in 0 until this.detailsDataList.size) {
            val item = this.detailsDataList[i]
            if (item.episodeData != null) {
                notifyItemChanged(i, "update_progress")
            }
        }
    }

    companion object {
        // view types of the DetailsScreenData items
        private const val TYPE_DESCRIPTION = 0
        private const val TYPE_SERIES_SIMILAR = 2
        private const val TYPE_SERIES_SEASONS = 3
        private const val TYPE_SERIES_EPISODE = 4
    }
}
