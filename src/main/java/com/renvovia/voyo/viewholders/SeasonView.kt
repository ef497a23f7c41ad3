/*
 * Binds a series' season selector inside a recycler row. With several seasons it shows a season
 * list and marks the active season; with one season it shows a fixed picker and an info button
 * that opens a dialog. Edge shadows are toggled as the list lays out and scrolls. initData must
 * run before setEpisodes or setSeasonShadowsListeners, because both read the lateinit seriesData
 * and profileType.
 */
package com.renvovia.voyo.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.adapters.SeasonsAdapter
import com.renvovia.voyo.utils.classes.SeriesData
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.views.dialogs.SeasonInfoDialog

class SeasonView(itemView: View, private var onSeasonListener: Listeners.OnSeasonListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by initData; reading either lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileType: String
    private lateinit var seriesData: SeriesData
    private var fragment: Fragment? = null
    /**
     * Index of the active season, reset to 0 by setEpisodes when it is past the last season.
     */
    private var selectedSeason = 0
    /**
     * Created on the first multi-season bind and then reused, so later binds only move the active
     * season.
     */
    private var seasonsAdapter: SeasonsAdapter? = null

    private val seasonsRecycler: RecyclerView = itemView.findViewById(R.id.seasonsRecycler)
    private val seasonPicker: ConstraintLayout = itemView.findViewById(R.id.seasonPicker)
    private val seasonTextTitle: TextView = itemView.findViewById(R.id.seasonTextTitle)
    private val seasonInfoBtn: ImageButton = itemView.findViewById(R.id.seasonInfoBtn)
    private val leftSeasonShadow: View = itemView.findViewById(R.id.leftSeasonShadow)
    private val rightSeasonShadow: View = itemView.findViewById(R.id.rightSeasonShadow)

    private val context: Context = seasonsRecycler.context


    fun initData(fragment: Fragment?, seriesData: SeriesData, profileType: String) {
        this.fragment = fragment
        this.seriesData = seriesData
        this.profileType = profileType
    }

    /**
     * Example: with 3 seasons, index 5 becomes 0 while index 2 stays 2.
     */
    fun setEpisodes(seasonIndex: Int) {
        selectedSeason = seasonIndex
        val seriesData = this.seriesData
        if (selectedSeason >= seriesData.numberOfSeasons) {
            selectedSeason = 0
        }
        setSeasonPicker(seriesData)
    }

    private fun setSeasonPicker(seriesData: SeriesData) {
        // Nothing is shown when isPetka is true for the profile type or when the series has no
        // season list.
        if (!MainOto5kaHelper.isPetka(profileType) && seriesData.seasons != null) {
            if (seriesData.numberOfSeasons > 1) {
                // Attaching the adapter, making the list visible and the initial scroll all happen
                // only once.
                if (seasonsAdapter == null) {
                    seasonsAdapter =
                        SeasonsAdapter(seriesData, profileType, onSeasonListener, fragment)
                    seasonsRecycler.adapter = seasonsAdapter
                    seasonsRecycler.visibility = View.VISIBLE
                    seasonsRecycler.scrollToPosition(selectedSeason)
                }
                // Runs on every bind so that the highlighted season follows selectedSeason.
                seasonsAdapter?.setActiveSeason(selectedSeason)
            } else if (seriesData.numberOfSeasons == 1) {
                // Only an empty first title keeps the picker hidden; the info button listener
                // below is attached either way.
                if (seriesData.seasons?.get(0)?.title != "") {
                    seasonPicker.visibility = View.VISIBLE
                    val backgroundColor =
                        MainOto5kaHelper.getBackgroundEpisodesColor(profileType, context)
                    seasonPicker.setBackgroundColor(backgroundColor)
                    seasonTextTitle.text = seriesData.seasons?.get(0)?.title
                }
                seasonInfoBtn.setOnClickListener {
                    // A null seasonsInfo passes this check, but then season is null and let skips
                    // the dialog; an empty list stops before get(0).
                    if (seriesData.seasonsInfo?.size != 0) {
                        val season = seriesData.seasonsInfo?.get(0)
                        season?.let {
                            // The season is passed to the dialog as a JSON string built by Gson.
                            val seasonJson = Gson().toJson(it)
                            SeasonInfoDialog.showSeasonInfoDialog(
                                fragment,
                                seasonJson,
                                seriesData.category?.title(),
                                profileType
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the left shadow when the first item is fully visible and the right shadow when the
     * last season is, so each shadow marks only a side with more content. Example: with 4 seasons
     * and positions 1 to 3 fully visible, the left shadow shows and the right one hides.
     */
    private fun setShadowVisibility() {
        val lm: LinearLayoutManager? = seasonsRecycler.layoutManager as LinearLayoutManager?
        val lastItemPosition = lm?.findLastCompletelyVisibleItemPosition()
        val firstItemPosition = lm?.findFirstCompletelyVisibleItemPosition()

        // The positions are null only without a LinearLayoutManager; when no item is fully visible
        // they are -1, which shows the left shadow.
        if (firstItemPosition != null && lastItemPosition != null) {
            if (firstItemPosition == 0) {
                leftSeasonShadow.visibility = View.INVISIBLE
            } else {
                leftSeasonShadow.visibility = View.VISIBLE
            }
            if (seriesData.numberOfSeasons - 1 == lastItemPosition) {
                rightSeasonShadow.visibility = View.INVISIBLE
            } else {
                rightSeasonShadow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns early when there are no seasons. Each call adds new layout and scroll listeners
     * without removing earlier ones.
     */
    fun setSeasonShadowsListeners() {
        if (seriesData.seasons == null) return
        setInitialShadowState()
        setOnScrollShadowState()
    }

    private fun setOnScrollShadowState() {
        seasonsRecycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setShadowVisibility()
            }
        })
    }

    private fun setInitialShadowState() {
        // Runs again after every layout pass, so the shadows are correct before any scroll
        // happens.
        seasonsRecycler.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            setShadowVisibility()
        }
    }

}
