/*
 * Shows one carousel row that holds a title and a nested horizontal list of TV channels. The
 * channels come from the first payload entry of the section. Each bind builds a new
 * TvProgramsChildAdapter from that list and attaches it to the inner list.
 */
package com.renvovia.voyo.adapters

import analytics.GtmHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.StartSnapHelper
import com.renvovia.voyo.utils.itemdecoration.SpacesItemDecoration

class TvProgramsParentAdapter(
    private val context: Context,
    private val frontDataType: FrontDataType,
    private val onPlayListener: Listeners.OnPlayListener?,
    val gtmHelper: GtmHelper?
) : RecyclerView.Adapter<TvProgramsParentAdapter.ViewHolder>() {

    /**
     * Holds only the child adapter created by the most recent bind.
     */
    private var adapter: TvProgramsChildAdapter? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvProgramsRecycler: RecyclerView = itemView.findViewById(R.id.tvProgramsRecycler)
        var tvProgramsTitle: TextView = itemView.findViewById(R.id.tvProgramsTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.tv_programs_carousel, parent, false)

        val viewHolder = ViewHolder(view)

        // Spacing and start snapping are attached in onCreateViewHolder, so each inner list gets
        // them once. Attaching them in bind would stack another decoration on every rebind.
        val snapHelperStart: SnapHelper = StartSnapHelper()
        val decorationOffset = GlobalHelper.convertDpToPx(4F, parent.context).toInt()

        viewHolder.tvProgramsRecycler.addItemDecoration(SpacesItemDecoration(decorationOffset))
        snapHelperStart.attachToRecyclerView(viewHolder.tvProgramsRecycler)

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null or empty payload the bind returns early, leaving the title and inner list
        // unset.
        if (frontDataType.payload==null || frontDataType.payload.isEmpty()){
            return
        }

        // Only the first payload entry is used; any later entries are ignored.
        val channels = frontDataType.payload!![0].channels

        adapter = TvProgramsChildAdapter(channels, frontDataType, onPlayListener, context, gtmHelper)

        holder.tvProgramsRecycler.adapter = adapter
        holder.tvProgramsTitle.text = frontDataType.name

    }

    /**
     * The section is always a single row, so a title and channel carousel is drawn even when the
     * payload is empty.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
