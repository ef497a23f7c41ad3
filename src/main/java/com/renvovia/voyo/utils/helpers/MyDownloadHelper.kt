/*
 * Starts episode downloads through a DownloadViewModel scoped to the fragment and reacts to the
 * outcomes it publishes. Construction builds the view model and starts collecting downloadState
 * while the fragment is at least STARTED. A success sends an analytics download event and an error
 * shows a warning snackbar, and both reset the view model to idle. A static helper sorts download
 * lists by season, then by episode.
 */
package com.renvovia.voyo.utils.helpers

import analytics.GtmHelper
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.viewmodels.DownloadState
import com.renvovia.voyo.viewmodels.DownloadViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import java.util.Collections
import kotlinx.coroutines.launch

class MyDownloadHelper(
    val fragment: Fragment,
) {

    /**
     * The fragment must be attached, and the application object must be a globalapp.
     */
    private val app: globalapp = fragment.requireActivity().applicationContext as globalapp
    internal val downloadViewModel: DownloadViewModel
    private val parentViewModelFactory: ParentViewModelFactory

    internal val gtmHelper: GtmHelper
    private val activity: Activity


    init {
        activity = fragment.requireActivity()
        gtmHelper = GtmHelper(activity)

        parentViewModelFactory = ParentViewModelFactory(app)
        // With the fragment as owner, helpers built for the same fragment share one view model
        // instance.
        downloadViewModel = ViewModelProvider(fragment, parentViewModelFactory)[DownloadViewModel::class.java]
        setOnVideoStateFlowListener()
    }

    fun toggleDownload(episodeData: EpisodeData, category: VoyoCategoryQuery.VoyoCategory?) {
        downloadViewModel.getDownloadUrl(episodeData, category)
    }



    /*
    Set Listener for State Flow
     */
    private fun setOnVideoStateFlowListener() {
        fragment.lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts when it
            // returns.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                downloadViewModel.downloadState.collect {
                    when (it) {
                        is DownloadState.DownloadSuccess -> {
                            gtmHelper.sendDownloadEvent(it.episodeData.title,
                                it.episodeData.metaData.getSeasonOrNullIfEmpty(), it.episodeData.subtitle)
                            // Moving back to idle means the handled outcome is no longer the
                            // current state.
                            downloadViewModel.setToIdle()
                        }

                        is DownloadState.Error -> {
                            SnackbarHelper.showWarningSnack(fragment.requireActivity(), it.errorResId)
                            downloadViewModel.setToIdle()
                        }


                        else -> {
                            // Other states need no handling
                        }
                    }
                }
            }
        }
    }


    companion object {
        private val TAG = MyDownloadHelper::class.java.name!!
        @JvmStatic
        fun updateEpisodeOrder(downloadDataList: List<DownloadData>?) {
            if (downloadDataList != null) {
                // Sorts in place, so the list must be mutable at runtime; a null list is ignored.
                // If the seasons map to 1 and 2, the season-1 entry comes first whatever its
                // episode; only equal seasons fall back to comparing episodes.
                Collections.sort(downloadDataList) { downloadData1: DownloadData, downloadData2: DownloadData ->
                    val seaInt1: Int = DownloadData.getSeasonInt(downloadData1.season)
                    val seaInt2: Int = DownloadData.getSeasonInt(downloadData2.season)
                    val seaComp = seaInt1.compareTo(seaInt2)
                    if (seaComp != 0) return@sort seaComp
                    downloadData1.episode.compareTo(downloadData2.episode)
                }
            }
        }
    }

}
