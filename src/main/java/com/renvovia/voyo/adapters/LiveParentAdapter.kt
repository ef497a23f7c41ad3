/*
 * Wraps the live stream row in a single-item list: the only row holds a nested horizontal
 * RecyclerView. Spacing and start snapping are attached when that row's holder is created. Each
 * bind installs a fresh LiveChildAdapter over the current list. updateLiveStreams stores the new
 * list for later binds and forwards it to the most recently bound child adapter, if there is one.
 */
package com.renvovia.voyo.adapters

import analytics.GtmHelper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.StartSnapHelper
import com.renvovia.voyo.utils.itemdecoration.SpacesItemDecoration

class LiveParentAdapter(
    val context: Context,
    var liveStreams: List<LiveStream>,
    private val frontDataType: FrontDataType,
    private val onPlayListener: Listeners.OnPlayListener?,
    val gtmHelper: GtmHelper?
) :
    RecyclerView.Adapter<LiveParentAdapter.ViewHolder?>() {

    /**
     * Null until the first bind. Afterwards it refers to the child adapter created by the latest
     * bind.
     */
    private var adapter: LiveChildAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_carousel, parent, false)
        val viewHolder = ViewHolder(view)
        val snapHelper = StartSnapHelper()
        val spaceInDp = GlobalHelper.convertDpToPx(4f, parent.context)
        val itemDecoration = SpacesItemDecoration(spaceInDp.toInt())
        // Attached in onCreateViewHolder rather than on bind, so repeated binds do not stack more
        // decorations or snap helpers on the same RecyclerView.
        viewHolder.liveRecycler.addItemDecoration(itemDecoration)
        snapHelper.attachToRecyclerView(viewHolder.liveRecycler)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        adapter =
            LiveChildAdapter(liveStreams, frontDataType, onPlayListener, context, gtmHelper)
        holder.liveRecycler.adapter = adapter
    }

    override fun getItemCount(): Int {
        // Exactly one carousel row, whatever the number of streams.
        return 1
    }

    fun updateLiveStreams(newLiveStreams: ArrayList<LiveStream>) {
        liveStreams = newLiveStreams
        // Before the first bind this call does nothing, and the stored list is used when binding
        // happens.
        adapter?.updateLiveStreams(newLiveStreams)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var liveRecycler: RecyclerView = itemView.findViewById(R.id.liveRecycler)
    }
}
