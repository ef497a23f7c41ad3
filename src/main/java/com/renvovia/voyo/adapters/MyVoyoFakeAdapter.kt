/*
 * Fills a carousel with empty poster placeholders, one per visible poster slot, sized like real
 * posters. Nothing is bound per item.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp

class MyVoyoFakeAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MyVoyoFakeAdapter.ViewHolder>() {

    private val inflater: LayoutInflater
    private val app: globalapp

    /**
     * Inner so it can use the adapter's app field to size each placeholder like a real poster.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fakePoster: View = itemView.findViewById(R.id.movie_item_empty)

        init {
            fakePoster.layoutParams.width = app.getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
            // Asks for a new layout pass so the changed width takes effect.
            fakePoster.requestLayout()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = inflater.inflate(R.layout.movie_carousel_item_empty, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The poster count is a float resource truncated to an Int, so 3.5 gives three
        // placeholders.
        return ResourcesCompat.getFloat(mContext.resources, R.dimen.numberOfMoviePoster).toInt()
    }

    /**
     * Placeholders carry no data, so binding has nothing to set.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {}

    /**
     * Runs at construction, so inflater and app are assigned before any holder is created or
     * sized.
     */
    init {
        inflater = LayoutInflater.from(mContext)
        app = mContext.applicationContext as globalapp
    }
}
