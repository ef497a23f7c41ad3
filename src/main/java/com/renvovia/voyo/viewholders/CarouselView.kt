/*
 * ViewHolder for a horizontally scrolling row of posters under a title. Construction finds the
 * views and installs a horizontal layout manager once; setVideoSimilarCarousel then sets the
 * title, padding, snap behaviour and adapter each time the row is bound.
 */
package com.renvovia.voyo.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.adapters.CarouselAdapter
import com.renvovia.voyo.utils.classes.SimilarData
import com.renvovia.voyo.utils.helpers.StartSnapHelper

class CarouselView(itemView: View, private val context: Context) : RecyclerView.ViewHolder(
    itemView
) {
    private val recyclerView: RecyclerView
    private val carouselTitle: TextView

    init {
        recyclerView = itemView.findViewById(R.id.carouselRecycler)
        carouselTitle = itemView.findViewById(R.id.carouselTitle)
        setLayoutManager(recyclerView)
    }

    private fun setLayoutManager(carouselRecycler: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        carouselRecycler.layoutManager = layoutManager
        // Lets posters draw into the side padding set at bind time, so the first poster starts
        // inset yet can scroll to the edge.
        carouselRecycler.clipToPadding = false
    }

    fun setVideoSimilarCarousel(similarContent: List<SimilarData>?, listener: Listeners.OnDetailsListener?, mContext: Context) {
        carouselTitle.setText(R.string.others_watch)
        // Resources and the adapter use the mContext argument, while the layout manager uses the
        // constructor's context.
        val marginGeneral: Int = mContext.getResources().getDimensionPixelSize(R.dimen.general_margin)
        val sidePadding: Int = mContext.getResources().getDimensionPixelSize(R.dimen.poster_padding)
        recyclerView.setPadding(sidePadding, 0, sidePadding, marginGeneral)
        // Snaps flings so a poster's start edge lines up with the list's start.
        // A rebound row already has its snap helper; a second one would throw.
        if (recyclerView.onFlingListener == null) {
            val snapHelper = StartSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
        }
        // On null content the title, padding and snap helper are still set, but no adapter is
        // assigned.
        if (similarContent != null) {
            val carouselAdapter = CarouselAdapter(mContext, similarContent)
            carouselAdapter.setOnDetailsListener(listener)
            recyclerView.adapter = carouselAdapter
        }
    }
}
