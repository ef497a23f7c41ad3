/*
 * Builds the rows of a details screen as a list of DetailsScreenData and binds them to a
 * RecyclerView through a DetailsAdapter. Callers add rows with the add methods; each row carries a
 * type number: 0 for the header, 2 for similar titles, 3 for the season row and 4 for each
 * episode. initDetailsAdapter hands the list to the adapter and wires the host fragment as its
 * listeners. As the season listener, this class rebuilds the episode and similar rows in place
 * when a season is picked, then refreshes the adapter.
 */
package com.renvovia.voyo.utils

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import channels.ChannelDetailsFragment

import com.renvovia.voyo.Listeners
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.adapters.DetailsAdapter
import com.renvovia.voyo.fragments.VideoCategoryFragment
import com.renvovia.voyo.fragments.VideoDetailsFragment
import com.renvovia.voyo.utils.classes.DetailsScreenData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.HeaderDescriptionData
import com.renvovia.voyo.utils.classes.SeriesData
import com.renvovia.voyo.utils.classes.SimilarData

class DescriptionViewController: Listeners.OnSeasonListener {

    /**
     * Nullable because the fragment may not be attached yet when its context is read.
     */
    private var context: Context? = null
    lateinit var fragment: Fragment
    private lateinit var recyclerContainer: RecyclerView
    private var detailsAdapter: DetailsAdapter? = null
    /**
     * The same list object is passed to the adapter, and every add and remove here changes it.
     */
    private val detailsDataList: ArrayList<DetailsScreenData> = ArrayList()
    /**
     * Set only for category and movie fragments, so season clicks on a channel screen send no GTM
     * event.
     */
    private var gtmEventListener: Listeners.OnGtmEventListener? = null

    private var seriesData: SeriesData? = null
    private var profileType: String = Profile.NORMAL_PROFILE.type
    private var similarDataList: List<SimilarData>? = null

    constructor(recyclerContainer: RecyclerView, channelDetailsFragment: ChannelDetailsFragment) {
        this.context = channelDetailsFragment.context
        this.fragment = channelDetailsFragment
        this.recyclerContainer = recyclerContainer
    }

    constructor(recyclerContainer: RecyclerView, videoCategoryFragment: VideoCategoryFragment) {
        this.context = videoCategoryFragment.context
        this.fragment = videoCategoryFragment
        this.recyclerContainer = recyclerContainer
    }


    constructor(recyclerContainer: RecyclerView, videoDetailsFragment: VideoDetailsFragment) {
        this.context = videoDetailsFragment.context
        this.fragment = videoDetailsFragment
        this.recyclerContainer = recyclerContainer
    }


    fun initDetailsAdapter() {
        // Must run before initListeners, because the listener setters use a safe call on
        // detailsAdapter and are skipped while it is null.
        detailsAdapter = DetailsAdapter(detailsDataList, fragment, this)
        recyclerContainer.adapter = detailsAdapter
        recyclerContainer.layoutManager = LinearLayoutManager(context)
        initListeners()
    }

    private fun initListeners() {
        if (fragment is ChannelDetailsFragment)
            initListenersChannels(fragment as ChannelDetailsFragment)
        else if (fragment is VideoDetailsFragment)
            initListenersMovie(fragment as VideoDetailsFragment)
        else if (fragment is VideoCategoryFragment)
            initListenersCategory(fragment as VideoCategoryFragment)
    }

    private fun initListenersCategory(videoCategoryFragment: VideoCategoryFragment) {
        gtmEventListener = videoCategoryFragment
        detailsAdapter?.apply {
            setOnDetailsListener(videoCategoryFragment)
            setOnContentListener(videoCategoryFragment)
            setOnGtmListener(videoCategoryFragment)
        }
    }

    private fun initListenersMovie(videoDetailsFragment: VideoDetailsFragment) {
        gtmEventListener = videoDetailsFragment
        detailsAdapter?.apply {
            setOnDetailsListener(videoDetailsFragment)
            setOnContentListener(videoDetailsFragment)
            setOnGtmListener(videoDetailsFragment)
        }
    }

    private fun initListenersChannels(channelDetailsFragment: ChannelDetailsFragment) {
        detailsAdapter?.apply {
            setOnContentListener(channelDetailsFragment)
        }
    }

    // The last season whose title matches wins over the one found by video index
    fun getSelectedSeason(series: SeriesData, firstVideoIndex: Int?, seasonFromIntent: String?): Int {
        // Finds the last season whose episode ids include the video index as a string. With
        // episodes [["1","2"],["3","4"]] and firstVideoIndex 3, the result is 1. It falls back to
        // 0 when nothing matches or the data is null.
        val seasonIndex = if (series.isSeasonsAndEpisodesNull() || firstVideoIndex == null) 0 else
            series.episodes
                    .indices
                    .lastOrNull {
                        series.episodes[it]?.contains(firstVideoIndex.toString()) ?: false
                    } ?: 0

        // If seasonFromIntent equals a season title, that index wins. With no match, the index
        // from the video lookup is used.
        return series.seasons.mapIndexedNotNull { index, v ->
            if (v.title == seasonFromIntent)
                index
            else
                null
        }.lastOrNull() ?: seasonIndex
    }

    fun getFirstItemCategory(series: SeriesData, firstVideoIndex: Int?): VoyoCategoryQuery.Item? {
        // Picks item 0 when there is no season data. Otherwise it uses the given video index, or
        // else the first episode id of the first season parsed as an index. A null entry throws
        // through the !! operator.
        val items: List<VoyoCategoryQuery.Item?> = series.category.items() ?: return null
        return when {
            series.isSeasonsAndEpisodesNull() -> items[0]!!
            firstVideoIndex != null -> items[firstVideoIndex]!!
            series.episodes == null -> items[0]!!
            else -> items[series.episodes[0][0].toInt()]!!
        }
    }

    fun addHeaderDescriptionView(
        progressData: IntArray?,
        removeFromGroup: Boolean,
        descriptionData: EpisodeData?,
        isFromSearch: Boolean,
        profileType: String?
    ) {
        val data = HeaderDescriptionData(progressData, removeFromGroup, descriptionData, isFromSearch)
        // The header row uses type 0.
        val detailsData = DetailsScreenData(0, data, profileType)
        detailsDataList.add(detailsData)
    }

    fun addSimilarView(similarList: List<SimilarData>?, profileType: String?) {
        // Stored even when empty so onSeasonClick can pass it to this method again. The row itself
        // is added only when the list has entries.
        this.similarDataList = similarList
        val data = DetailsScreenData(2, similarList, profileType)
        if (!similarList.isNullOrEmpty())
            detailsDataList.add(data)
    }

    fun addEpisodesView(series: SeriesData, seasonIndex: Int, profileType: String) {
        // On early return seriesData stays unset, so a later season click adds no episode rows.
        if (series.isSeasonsAndEpisodesNull() || series.isSeasonAndEpisodesEmpty())
            return

        this.seriesData = series
        this.profileType = profileType
        // The type 3 row records the selected season, and its episode rows are added right after
        // it.
        val data = DetailsScreenData(3, this.seriesData, seasonIndex, profileType)
        detailsDataList.add(data)

        setEpisodesForSeason(seasonIndex)
    }

    private fun setEpisodesForSeason(selectedSeason: Int) {
        seriesData?.apply {
            // Each episode of the chosen season becomes a type 4 row at the end of the list.
            val season = getSeason(selectedSeason)
            season?.apply {
                this.episodes?.forEach {
                    val detailsData = DetailsScreenData(4, it, profileType, seriesData)
                    detailsDataList.add(detailsData)
                }
            }
        }
    }

    fun isAlreadyFilled(): Boolean {
        // Lets a caller avoid adding the same rows twice.
        return detailsDataList.size > 0
    }

    fun updateWatchedProgressBar() {
        detailsAdapter?.updateWatchedProgressBars(true)
    }

    override fun onSeasonClick(chosenSeason: Int, seasonName: String) {

        // Only the type 3 row tracks the selection, so the adapter can show the chosen season.
        detailsDataList.forEach {
            if (it.type == 3)
                it.seasonIndex = chosenSeason
        }

        // The GTM event is sent only when the category has a title.
        seriesData?.category?.title()?.apply { gtmEventListener?.onSeasonGtmClick(this, seasonName) }


        // Drop the episodes and similar rows, then add them again for the chosen season
        detailsDataList.removeAll { it.type == 4 || it.type == 2 }
        // Appending episodes before similar rows keeps the similar section at the end.
        setEpisodesForSeason(chosenSeason)
        addSimilarView(similarDataList, profileType)

        detailsAdapter?.notifyDataSetChanged()
        // With the header at 0 and the season row at 1, position 2 is the first episode row.
        recyclerContainer.smoothScrollToPosition(2)
    }

}
