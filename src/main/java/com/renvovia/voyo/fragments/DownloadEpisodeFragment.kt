/*
 * Builds the episode list from the download database in three stages. onCreate reads the series
 * key and prepares the repository, the tracker and the active profile type, and onCreateView binds
 * the views and colours them for that profile. onResume joins the content and series LiveData and
 * rebuilds the whole adapter on every emission. The observer is attached in onResume and removed
 * in onPause, so it runs only while the fragment is resumed, and episodesLiveData is the state
 * those two methods share.
 */
package com.renvovia.voyo.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.adapters.DownloadContainerAdapter
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.DownloadScreenData
import com.renvovia.voyo.utils.helpers.CombinedLiveDataSeries
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.MyDownloadHelper
import com.renvovia.voyo.utils.sql.DownloadRepository

/**
 * The downloaded episodes of one series (args.voyoKey), opened from a series row of
 * DownloadFragment. Episodes are listed season by season, in episode order; a row plays its
 * episode, and its button opens the play/delete menu.
 */
class DownloadEpisodeFragment : Fragment() {
    private lateinit var voyoKey: String
    private lateinit var profileType: String
    private lateinit var downloadRepository: DownloadRepository
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var recyclerContainer: RecyclerView
    private lateinit var downloadFragment: View
    private lateinit var titleBarLayout: View
    private lateinit var titleText: TextView
    private lateinit var backView: View
    /**
     * Set only between onResume and onPause, so onPause knows which LiveData to detach; the star
     * type is enough because only removeObservers is called on it.
     */
    private var episodesLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException when voyoKey is missing or null, so the
        // screen cannot start without a series key.
        voyoKey = DownloadEpisodeFragmentArgs.fromBundle(requireArguments()).voyoKey
        // Throws ClassCastException if the application object is not a globalapp.
        val app = requireActivity().applicationContext as globalapp
        // Uses the nullable context, which is already set here because onCreate runs after the
        // fragment is attached.
        downloadTracker = DownloadUtil.getDownloadTracker(context)
        downloadRepository = DownloadRepository(app)
        profileType = MainOto5kaHelper.getActiveProfileType(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_download, container, false)
        recyclerContainer = view.findViewById(R.id.downloadContainer)
        backView = view.findViewById(R.id.backView)
        downloadFragment = view.findViewById(R.id.downloadFragment)
        titleBarLayout = view.findViewById(R.id.titleBarLayout)
        titleText = view.findViewById(R.id.screenTitle)

        // A sub-screen: back is always shown and returns to the downloads list.
        backView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        (requireActivity() as FrontParentActivity).toggleProgressBar(false)
        // This generic title stays until the observer finds the series holder and replaces it with
        // the series title.
        titleText.setText(R.string.download_screen)
        downloadFragment.setBackgroundColor(
            MainOto5kaHelper.getBackgroundDescriptionColor(profileType, requireActivity() as Context)
        )
        titleBarLayout.setBackgroundColor(
            MainOto5kaHelper.getBackgroundEpisodesColor(profileType, requireActivity() as Context)
        )
        GlobalHelper.setTopPadding(requireActivity(), downloadFragment)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The observer reads first as all downloaded content and second as the series holders, and
        // returns early while either of them is null.
        val combinedLiveData = CombinedLiveDataSeries(
            downloadRepository.allContentData,
            downloadRepository.allSeriesData
        )
        episodesLiveData = combinedLiveData

        // The fragment, not viewLifecycleOwner, is the owner here; onPause removes the observer,
        // so emissions touch the views only while the fragment is resumed.
        combinedLiveData.observe(this, Observer { combinedData ->
            val allDownloads = combinedData?.first ?: return@Observer
            val seriesHolders = combinedData.second ?: return@Observer

            // When no holder matches voyoKey, the title set earlier is kept.
            seriesHolders.firstOrNull { it.voyoKey == voyoKey }?.let { titleText.text = it.title }

            // Only finished episodes are listed here; active ones stay on the downloads screen.
            val episodes = DownloadData.groupByActiveStatus(
                DownloadData.getDownloadContentByVoyoKey(allDownloads, voyoKey), downloadTracker
            ).second
            // Its return value, if any, is ignored, so the season grouping below reads episodes as
            // this call leaves them.
            MyDownloadHelper.updateEpisodeOrder(episodes)

            val downloadScreenList = ArrayList<DownloadScreenData>()
            if (episodes.isEmpty()) {
                // With no finished episodes, the list holds a single entry of kind 3 with an empty
                // string.
                downloadScreenList.add(DownloadScreenData("", 3))
            } else {
                // Seasons in the order of their first episode after sorting.
                val withSeason = episodes.filter { it.season != null }
                // distinct keeps the first occurrence, so seasons 2, 2, 1 give a header for 2 and
                // then one for 1. Each header (kind 2) is followed by one kind-0 entry that holds
                // that season's episodes.
                for (season in withSeason.map { it.season }.distinct()) {
                    downloadScreenList.add(DownloadScreenData(season, 2))
                    downloadScreenList.add(
                        DownloadScreenData(DownloadData.getDownloadContentBySeason(withSeason, season), 0, true, true)
                    )
                }
                // Episodes without a season go after all the seasons, in one block with no header.
                val withoutSeason = episodes.filter { it.season == null }
                if (withoutSeason.isNotEmpty()) {
                    downloadScreenList.add(DownloadScreenData(withoutSeason, 0, true, true))
                }
            }
            // A new adapter is set on every emission, so any change to the downloads rebuilds the
            // whole list.
            recyclerContainer.adapter = DownloadContainerAdapter(downloadScreenList, requireActivity(), this)
        })
    }

    override fun onPause() {
        // Removing the observer and clearing the reference lets the next onResume attach a fresh
        // observer without leaving an old one behind.
        episodesLiveData?.removeObservers(this)
        episodesLiveData = null
        super.onPause()
    }
}
