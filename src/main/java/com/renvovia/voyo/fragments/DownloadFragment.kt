/*
 * Shows the downloads screen: on each resume it combines the repository's content and series
 * LiveData, sorts the downloaded items into active and finished groups with the download tracker,
 * and rebuilds the RecyclerView adapter from a flat list of header rows and list rows. onCreate
 * must run first, because the view setup reads profileType, which also decides whether the back
 * button is shown. The combined LiveData is kept in a field so a later resume can detach the old
 * observer before attaching a new one. Each resume also asks the media3 download service to resume
 * downloads.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.adapters.DownloadContainerAdapter
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.services.DownloadService
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.classes.DownloadScreenData
import com.renvovia.voyo.utils.helpers.CombinedLiveDataSeries
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.sql.DownloadRepository
import com.renvovia.voyo.utils.sql.SeriesDataHolder
import com.renvovia.voyo.viewmodels.VoyoCategoryViewModel
import utils.ConstFlavors
import utils.GemiusHelper

class DownloadFragment : Fragment() {
    private lateinit var profileType: String
    private lateinit var downloadRepository: DownloadRepository
    private lateinit var recyclerContainer: RecyclerView
    private lateinit var app: globalapp
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var categoryViewModel: VoyoCategoryViewModel
    private lateinit var downloadFragment: View
    private lateinit var titleBarLayout: View
    private lateinit var titleText: TextView
    private lateinit var backView: View
    private lateinit var backIcon: View
    /**
     * Holds the combined source observed on the last resume; it is null until the first onResume
     * and is replaced on every later one.
     */
    private var combinedSeriesLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
        categoryViewModel = ViewModelProvider(this)[VoyoCategoryViewModel::class.java]
        downloadTracker = DownloadUtil.getDownloadTracker(context)
        downloadRepository = DownloadRepository(app)
        // setListeners and setUI both read profileType, so it has to be set here before
        // onCreateView runs.
        profileType = MainOto5kaHelper.getActiveProfileType(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_download, container, false)
        // initViews must come first because setListeners, setUI and the padding call below all
        // read the lateinit views it assigns, and reading them earlier throws
        // UninitializedPropertyAccessException.
        initViews(view)
        setListeners()
        setUI()
        GlobalHelper.setTopPadding(requireActivity(), downloadFragment)
        return view
    }

    private fun initViews(view: View) {
        recyclerContainer = view.findViewById(R.id.downloadContainer)
        backIcon = view.findViewById(R.id.backIcon)
        backView = view.findViewById(R.id.backView)
        downloadFragment = view.findViewById(R.id.downloadFragment)
        titleBarLayout = view.findViewById(R.id.titleBarLayout)
        titleText = view.findViewById(R.id.screenTitle)
    }

    private fun setListeners() {
        // The back tap is wired only for profiles that are not normal; for normal profiles setUI
        // hides the back views instead.
        if (!MainOto5kaHelper.isNormal(profileType)) {
            backView.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setUI() {
        (requireActivity() as FrontParentActivity).toggleProgressBar(false)
        titleText.setText(R.string.download_screen)
        downloadFragment.setBackgroundColor(
            MainOto5kaHelper.getBackgroundDescriptionColor(
                profileType,
                requireActivity() as Context
            )
        )
        titleBarLayout.setBackgroundColor(
            MainOto5kaHelper.getBackgroundEpisodesColor(
                profileType,
                requireActivity() as Context
            )
        )

        if (MainOto5kaHelper.isNormal(profileType)) {
            backIcon.visibility = View.GONE
            backView.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()
        GemiusHelper.sendCustomData(
            "screen_view",
            getString(R.string.download_screen),
            context
        )

        downloadTracker.removeOldDownloads(this)
        val seriesDataHolderLiveData = downloadRepository.allContentData
        val allSeriesHolderLiveData = downloadRepository.allSeriesData
        // onResume runs again every time the screen comes back, so without dropping the previous
        // observer both the old and the new source would rebuild the adapter on every change.
        combinedSeriesLiveData?.removeObservers(this)
        val combinedLiveData = CombinedLiveDataSeries(
            seriesDataHolderLiveData,
            allSeriesHolderLiveData
        )
        combinedSeriesLiveData = combinedLiveData

        combinedLiveData.observe(this, Observer { combinedData ->
            if (combinedData == null) {
                return@Observer
            }

            // The list is flat: the adapter receives header rows and list rows in exactly the
            // order they are added here.
            val downloadScreenList = ArrayList<DownloadScreenData>()
            val seriesDataHolder = combinedData.first
            val downloadData = combinedData.second
            // The adapter is set even when one of the sources is still missing
            if (seriesDataHolder != null && downloadData != null) {
                // An empty combinedData.first yields a single row with empty text and type 3
                // instead of any section.
                if (combinedData.first?.isNotEmpty() == true) {
                    val groupedDownloads =
                        DownloadData.groupByActiveStatus(combinedData.first!!, downloadTracker)

                    // groupByActiveStatus returns a pair. Its first part feeds the active section,
                    // and its second part, together with combinedData.second, feeds the finished
                    // section.
                    addActiveDownloads(downloadScreenList, groupedDownloads.first)
                    addDoneDownloads(downloadScreenList, groupedDownloads.second, combinedData.second)
                } else {
                    downloadScreenList.add(DownloadScreenData("", 3))
                }
            }

            // A new adapter is built on every emission and replaces the previous one, so each
            // change redraws the whole list. When either source is still null, the adapter gets an
            // empty list.
            val downloadAdapter =
                DownloadContainerAdapter(downloadScreenList, requireActivity(), this)
            recyclerContainer.adapter = downloadAdapter
        })
        pauseResumeDownloads()
    }

    private fun pauseResumeDownloads() {
        try {
            // With foreground false this only asks the service to resume; any exception from
            // starting it is printed and the screen carries on.
            androidx.media3.exoplayer.offline.DownloadService.sendResumeDownloads(
                requireContext(),
                DownloadService::class.java, false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addActiveDownloads(
        downloadScreenList: ArrayList<DownloadScreenData>,
        data: List<DownloadData>
    ) {
        // The active section is left out when nothing is active; otherwise it adds a type 1 header
        // followed by one type 0 row that carries the whole list with the flag true.
        if (data.isNotEmpty()) {
            downloadScreenList.add(
                DownloadScreenData(
                    getString(R.string.active_download_text),
                    1
                )
            )
            downloadScreenList.add(DownloadScreenData(data, 0, true))
        }
    }

    private fun addDoneDownloads(
        downloadScreenList: ArrayList<DownloadScreenData>,
        data: List<DownloadData>,
        seriesDataHolder: List<SeriesDataHolder>
    ) {
        // Unlike the active section, the finished header is always added, even when data is empty
        // and no category rows follow.
        downloadScreenList.add(
            DownloadScreenData(
                getString(R.string.done_download_text),
                1
            )
        )

        // combineEpisodesIntoOneSeries merges the episode downloads with the series records before
        // they are split by category.
        val combinedEpisodesInSeries = DownloadData.combineEpisodesIntoOneSeries(data, seriesDataHolder)
        // Categories appear in the iteration order of CATEGORY_PAIRS, and each one with content
        // adds a type 2 header with its name plus one type 0 list row. Example: with two active
        // items and finished items in a single category, the list is active header, active list,
        // finished header, category header, category list, giving five rows.
        for (categoryPair in ConstFlavors.CATEGORY_PAIRS) {
            val typeCategory = categoryPair.key
            val categoryName = categoryPair.value

            val groupedSeasonsAndEpisodes =  DownloadData.getDownloadContentByType(combinedEpisodesInSeries, typeCategory)
            if (groupedSeasonsAndEpisodes.size > 0) {
                downloadScreenList.add(DownloadScreenData(categoryName, 2))
                downloadScreenList.add(DownloadScreenData(groupedSeasonsAndEpisodes, 0, false, false))
            }
        }

        // Whatever getDownloadContentByNonType returns is placed last, under the label that
        // CATEGORY_PAIRS holds for key -1.
        val groupedSeasonsAndEpisodes =  DownloadData.getDownloadContentByNonType(combinedEpisodesInSeries)
        if (groupedSeasonsAndEpisodes.size > 0) {
            downloadScreenList.add(
                DownloadScreenData(
                    ConstFlavors.CATEGORY_PAIRS[-1],
                    2
                )
            )
            downloadScreenList.add(
                DownloadScreenData(
                    groupedSeasonsAndEpisodes,
                    0,
                    false,
                    false
                )
            )
        }
    }
}
