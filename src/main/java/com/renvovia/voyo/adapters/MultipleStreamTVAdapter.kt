/*
 * Lists live streams as rows with a title and an icon, and tapping a row asks the play listener to
 * play that stream. Because getItemViewType returns the position, each position creates its own
 * holder, and the click listener set at creation keeps pointing at that index.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.streamdata.LiveStream

class MultipleStreamTVAdapter(private val liveStreams: ArrayList<LiveStream>, private val onPlayListener: Listeners.OnPlayListener?, private val context: Context) :
    RecyclerView.Adapter<MultipleStreamTVAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.multiple_stream_list_item, parent, false)
        val holder = ViewHolder(view)
        holder.itemContainer.setOnClickListener {
            // viewType is the item position, see getItemViewType
            val liveStream = liveStreams[viewType]
            onPlayListener?.playIt(PlayData(liveStream), null)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setTrailer(liveStreams[position])
    }

    override fun getItemCount(): Int {
        return liveStreams.size
    }

    /**
     * A distinct type per position stops holders from being reused across positions, which the
     * click handler depends on.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.trailerTitle)
        private val image: ImageView = itemView.findViewById(R.id.trailerImg)
        val itemContainer: View = itemView.findViewById(R.id.trailerListContainer)

        /**
         * With a null stream or null title the holder is left as it is, and the icon is loaded
         * only when a title exists.
         */
        fun setTrailer(liveStream: LiveStream?) {
            liveStream?.let {
                if (it.title != null) {
                    title.text = it.title
                    Glide.with(image.context).load(it.iconUrl).into(image)
                }
            }
        }
    }
}
