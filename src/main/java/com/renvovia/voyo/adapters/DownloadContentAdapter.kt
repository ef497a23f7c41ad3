/*
 * Displays downloaded or downloading media as RecyclerView rows and keeps them in step with the
 * download tracker. updateDownloadProgress overwrites each item's DownloadProgress from the
 * tracker. It then refreshes the row with a payload, so only the button and subtitle are rebound.
 * Tracker callbacks are registered only while the host fragment is resumed, through a lifecycle
 * observer attached from init. isActiveDownloads selects the in-progress list and isEpisodesOnly
 * the episode list of one category, while row clicks play content, open a category's episodes or
 * show the download menu popup.
 */
package com.renvovia.voyo.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.fragments.DownloadFragmentDirections
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.DownloadOptions
import com.renvovia.voyo.utils.classes.DownloadProgress
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.viewholders.ContentViewHolder
import com.renvovia.voyo.views.dialogs.DownloadMenuPopup
import java.util.HashMap

class DownloadContentAdapter(
    downloadData: List<DownloadData>,
    private val activity: Activity,
    private val fragment: Fragment,
    private val isActiveDownloads: Boolean,
    private val isEpisodesOnly: Boolean
) : RecyclerView.Adapter<ContentViewHolder>(),
    DownloadTracker.DownloadListener,
    Listeners.ProgressListener, Listeners.DownloadPageListener {
    /**
     * Holds the caller's list itself, not a copy, so progress updates made here change the
     * caller's DownloadData objects; adapter positions index straight into it.
     */
    private val downloadDataList = downloadData
    private val context: Context = activity
    private val downloadTracker = DownloadUtil.getDownloadTracker(context)
    /**
     * The popup is given this adapter, which implements Listeners.DownloadPageListener, so
     * onDownloadClick and onContentClickDownload below are what it can call back.
     */
    private val popup = DownloadMenuPopup(context, this)
    private val isKids = GlobalHelper.isKids(activity)

    /**
     * Registers this adapter with the tracker on ON_RESUME and unregisters it on ON_PAUSE, so no
     * progress or change callbacks reach the rows while the fragment is paused. On ON_DESTROY the
     * observer removes itself from the lifecycle. If the lifecycle is already resumed when the
     * observer is added, the lifecycle replays the missed events, so ON_RESUME still arrives.
     */
    private fun setDownloadTrackerListeners() {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    downloadTracker.addProgressListener(this@DownloadContentAdapter)
                    downloadTracker.addListener(this@DownloadContentAdapter)
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    downloadTracker.removeListener(this@DownloadContentAdapter)
                    downloadTracker.removeProgressListener(this@DownloadContentAdapter)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fragment.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * For every item the tracker knows, copies state and percent into its DownloadProgress and
     * refreshes that row with a non-empty payload, which selects the partial bind; unknown items
     * are left untouched. With isAlways false, a row is skipped only when it was completed before
     * and still is. For example, previous COMPLETED and current COMPLETED skips the row, while
     * previous DOWNLOADING and current COMPLETED still notifies once.
     */
    private fun updateDownloadProgress(isAlways: Boolean) {
        downloadDataList.forEachIndexed { index, downloadData ->
            val download = downloadTracker.getDownload(downloadData.id)
            download?.let {
                // Read before updateProgress overwrites it, so the skip test can compare the old
                // and new state.
                val previousProgress = downloadData.downloadProgress.progressStatus
                downloadData.downloadProgress.updateProgress(
                    it.state, it.percentDownloaded
                )
                if (isAlways || it.state != Download.STATE_COMPLETED || previousProgress != Download.STATE_COMPLETED)
                    notifyItemChanged(index, "hey")
            }
        }
    }

    /**
     * Runs after the property initializers above, so downloadTracker already exists, and progress
     * is synced before the first bind.
     */
    init {
        updateDownloadProgress(true)
        setDownloadTrackerListeners()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ContentViewHolder {
        // Click handlers are attached once per holder here rather than in bind. They read
        // bindingAdapterPosition at click time, so a recycled holder acts on its current row.
        val episodeItem = LayoutInflater.from(context)
            .inflate(R.layout.download_recycler_item, parent, false)
        val viewHolder = ContentViewHolder(episodeItem)
        addDownloadListener(viewHolder)
        onContentItemClick(viewHolder)
        setBackground(viewHolder)
        return viewHolder
    }

    private fun setBackground(holder: ContentViewHolder) {
        // The colour resource depends on the active profile type and is applied as a tint to the
        // row container.
        val activeProfile = MainOto5kaHelper.getActiveProfileType(activity)
        val color = MainOto5kaHelper.getBackgroundEpisodes(activeProfile, activity)
        holder.episodeConstraint.backgroundTintList =
            AppCompatResources.getColorStateList(context, color)
    }

    private fun onContentItemClick(holder: ContentViewHolder) {
        holder.episodeConstraint.setOnClickListener {
            val bindingAdapterPosition = holder.bindingAdapterPosition
            // Clicks can arrive while the row is being removed or rebound; NO_POSITION means there
            // is no item to act on.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val downloadData = downloadDataList[bindingAdapterPosition]
            // In the active list only finished items start playback, and clicks on other rows do
            // nothing.
            if (isActiveDownloads && downloadData.downloadProgress.progressStatus == Download.STATE_COMPLETED) {
                val playData = downloadData.toPlayData()
                this@DownloadContentAdapter.onContentClickDownload(playData)
            } else if (!isActiveDownloads) {
                if (downloadData.isCategory && !isEpisodesOnly) {
                    navigateToDownloadEpisodeFragment(downloadData, activity)
                } else {
                    this@DownloadContentAdapter.onContentClickDownload(downloadData.toPlayData())
                }
                notifyItemChanged(bindingAdapterPosition, "hey2")
            }
        }
    }

    /**
     * Picks the navigation by the host activity's simple class name, each name mapping to its own
     * download destination id. It navigates only when the NavController currently sits on that
     * destination, and any other activity class does nothing.
     */
    private fun navigateToDownloadEpisodeFragment(downloadData: DownloadData, activity: Activity) {
        val downloadEpisodeAction =
            DownloadFragmentDirections.actionDownloadFragmentToDownloadEpisodeFragment(downloadData.voyoKey)
        when (activity.javaClass.simpleName) {
            "OtoActivity" -> {
                val findNavController = Navigation.findNavController(this.activity, R.id.nav_host_fragment)
                val currentDestinationId = R.id.downloadFragment2
                if (GlobalHelper.isCorrectCurrentDestination(findNavController, currentDestinationId)) {
                    findNavController.navigate(downloadEpisodeAction)
                }
            }

            "MainActivity" -> {
                val findNavController = Navigation.findNavController(this.activity, R.id.nav_host_fragment)
                val currentDestinationId = R.id.downloadFragment
                if (GlobalHelper.isCorrectCurrentDestination(findNavController, currentDestinationId)) {
                    findNavController.navigate(downloadEpisodeAction)
                }
            }

            "PetkaActivity" -> {
                val findNavController = Navigation.findNavController(this.activity, R.id.nav_host_fragment)
                val currentDestinationId = R.id.downloadFragment3
                if (GlobalHelper.isCorrectCurrentDestination(findNavController, currentDestinationId)) {
                    findNavController.navigate(downloadEpisodeAction)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val downloadData = downloadDataList[position]
        // Image loading runs for every row, even when the holder has no child recycler view and
        // the rest of the bind is skipped.
        Glide.with(holder.episodeImage.context)
            .asBitmap()
            .load(downloadData.image)
            .into(holder.episodeImage)

        // All button, colour and title setup depends on this view existing; its visibility is
        // passed into DownloadOptions for setDownloadButton.
        holder.childRecyclerView?.let {

            val options = DownloadOptions(
                downloadData.isCategory,
                isActiveDownloads,
                isEpisodesOnly,
                it.visibility
            )
            ContentViewHolder.setDownloadButton(
                downloadData.downloadProgress, holder.downloadBtns,
                options
            )
            // Kids colours are applied when the build is not the play flavor or the profile is a
            // kids profile.
            if (!GlobalHelper.isPlayFlavor() || isKids) {
                ContentViewHolder.setKidsColors(context, holder.downloadBtns, false)
            }
            setTitleAndSubtitle(holder, downloadData)
        }
    }

    /**
     * Any non-empty payload, such as those sent by updateDownloadProgress and the click handlers,
     * rebinds only the download button and the active-download subtitle. Image loading and titles
     * are skipped. An empty payload falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val downloadData = downloadDataList[position]

            holder.childRecyclerView?.let { childRecyclerView ->

                val previousProgress = downloadData.downloadProgress
                val options = DownloadOptions(
                    downloadData.isCategory, isActiveDownloads,
                    isEpisodesOnly, childRecyclerView.visibility
                )
                ContentViewHolder.setDownloadButton(previousProgress, holder.downloadBtns, options)
                setSubtitleOnActiveDownloads(previousProgress, holder)

                // Shows the subtitle again after the full bind hid it for active parent rows, so
                // progress text appears once updates start.
                holder.episodeSubtitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Episode lists always open the menu; other lists go to handleOnParentClick, which may show
     * nothing. The row is rebound afterwards either way.
     */
    private fun addDownloadListener(holder: ContentViewHolder) {
        holder.downloadBtns.downloadContainer.setOnClickListener {
            val bindingAdapterPosition = holder.bindingAdapterPosition
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val downloadData = downloadDataList[bindingAdapterPosition]
            when {
                isEpisodesOnly -> {
                    popup.showMenu(downloadData, holder, true)
                }

                else -> {
                    handleOnParentClick(downloadData, holder)
                }
            }
            notifyItemChanged(bindingAdapterPosition, "hey2")
        }
    }


    /**
     * In the active list the menu flag tells whether the download has completed. In other lists
     * only non-category items get a menu, and category rows fall through with no action.
     */
    private fun handleOnParentClick(downloadData: DownloadData, holder: ContentViewHolder) {
        val downloadProgress = downloadData.downloadProgress
        when {
            isActiveDownloads -> {
                val progressStatus = downloadProgress.progressStatus
                popup.showMenu(downloadData, holder, progressStatus == Download.STATE_COMPLETED)
            }

            !downloadData.isCategory -> popup.showMenu(
                downloadData, holder, true
            )
        }
    }

    private fun setSubtitleOnActiveDownloads(
        progress: DownloadProgress,
        holder: ContentViewHolder
    ) {
        // Only the active list shows progress text. Downloading shows the truncated percent, so
        // 42.7 becomes "42 %", and completed shows "100 %"; any other state shows a waiting
        // reason.
        if (isActiveDownloads) {
            val downloadProgress = progress.progressStatus
            when (downloadProgress) {
                Download.STATE_DOWNLOADING -> {
                    val progressInt = progress.progress.toInt()
                    val progressText = "$progressInt %"
                    holder.episodeSubtitle.text = progressText
                }
                Download.STATE_COMPLETED -> holder.episodeSubtitle.text = "100 %"
                else -> setActiveDownloadsStatusText(holder)
            }
        }
    }


    /**
     * Episode rows use the item's subTitle as the title and the holder's subtitle and rent time;
     * other rows use the parent layout.
     */
    private fun setTitleAndSubtitle(holder: ContentViewHolder, downloadData: DownloadData) {
        if (isEpisodesOnly) {
            val episodeTitle = downloadData.subTitle
            holder.episodeTitle.text = episodeTitle
            holder.setSubtitleAndRentTimeLeft(downloadData)
        } else {
            setParentTitleAndSubtitle(holder, downloadData)
        }
    }

    private fun setParentTitleAndSubtitle(holder: ContentViewHolder, downloadData: DownloadData) {
        val title = downloadData.title
        holder.episodeTitle.text = title

        // Outside the active list, categories show a type name and episode count string, and
        // single items show the holder's subtitle and rent time. In the active list, categories
        // get subTitle in front of the title. The subtitle is filled with waiting text but hidden
        // until a partial bind shows it.
        when {
            !isActiveDownloads -> {
                when {
                    downloadData.isCategory -> {
                        val itemTypeName = downloadData.itemTypeName
                        val episodeCounter = downloadData.episodeCounter
                        val subtitle = GlobalHelper.getExtraString(
                            itemTypeName,
                            episodeCounter, context
                        )
                        holder.episodeSubtitle.text = subtitle
                    }
                    else -> holder.setSubtitleAndRentTimeLeft(downloadData)
                }
            }
            else -> {
                if (downloadData.isCategory) {
                    val subTitle = downloadData.subTitle
                    val extendedTitle = "$subTitle $title"
                    holder.episodeTitle.text = extendedTitle
                }
                setActiveDownloadsStatusText(holder)
                holder.episodeSubtitle.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * notMetRequirements is a bitmask of the Requirements flags the download manager is still
     * waiting for. The checks run in a fixed order, so if both NETWORK_UNMETERED and NETWORK are
     * unmet, the wifi message wins. With no flag set, the generic waiting text is shown.
     */
    private fun setActiveDownloadsStatusText(holder: ContentViewHolder) {
        val requirements = DownloadUtil.getDownloadManager(context).notMetRequirements

        val isNoWifi = requirements and Requirements.NETWORK_UNMETERED != 0
        val isNoInternet = requirements and Requirements.NETWORK != 0
        val isLowStorage = requirements and Requirements.DEVICE_STORAGE_NOT_LOW != 0
        when {
            isNoWifi -> holder.episodeSubtitle.setText(R.string.download_no_wifi_waiting_list_text)
            isNoInternet -> holder.episodeSubtitle.setText(R.string.download_no_network_waiting_list_text)
            isLowStorage -> holder.episodeSubtitle.setText(R.string.download_no_storage_waiting_list_text)
            else -> {
                holder.episodeSubtitle.setText(R.string.download_waiting_list_text)
            }
        }
    }

    override fun getItemCount(): Int {
        return downloadDataList.size
    }

    /**
     * Every change resyncs all rows. A download that completes while the active list is shown also
     * triggers reload, which rebuilds the download fragment.
     */
    override fun onDownloadsChanged(id: String, isRemoved: Boolean, download: Download) {
        updateDownloadProgress(true)
        if (!isRemoved && isActiveDownloads && download.state == Download.STATE_COMPLETED) {
            reload()
        }
    }

    fun reload() {
        // Each supported host type looks up the same nav host. A failed lookup or an unknown host
        // gives null, and the method then returns without navigating.
        val findNavController = try {
            when {
                MainOto5kaHelper.isOto(activity) -> {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                }
                MainOto5kaHelper.isNormal(activity) -> {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                }
                MainOto5kaHelper.isPetka(activity) -> {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                }
                else -> null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        val currentDestination = findNavController?.currentDestination ?: return
        val isNormal = currentDestination.id == R.id.downloadFragment
        val isOto = currentDestination.id == R.id.downloadFragment2
        val isPetka = currentDestination.id == R.id.downloadFragment3

        // Popping the current download destination and navigating to it again recreates that
        // fragment; any other destination is left alone.
        if (isNormal) {
            findNavController.popBackStack()
            findNavController.navigate(R.id.downloadFragment)
        } else if (isOto) {
            findNavController.popBackStack()
            findNavController.navigate(R.id.downloadFragment2)
        } else if (isPetka) {
            findNavController.popBackStack()
            findNavController.navigate(R.id.downloadFragment3)
        }
    }

    /**
     * Progress ticks update with isAlways false, so rows that were completed before and after the
     * tick are not redrawn; an empty map does nothing.
     */
    override fun onProgress(downloads: HashMap<String, Download>) {
        if (downloads.size > 0) {
            updateDownloadProgress(false)
        }
    }

    /**
     * The host activity must implement Listeners.OnPlayListener, otherwise the cast throws;
     * playback is started with a null second argument.
     */
    override fun onContentClickDownload(playData: PlayData) {
        (activity as Listeners.OnPlayListener?)?.playIt(playData, null)
    }

    /**
     * Removes the download using both its id and its voyoKey.
     */
    override fun onDownloadClick(downloadData: DownloadData)  {
        downloadTracker.removeDownload(downloadData.id, downloadData.voyoKey)
    }
}
