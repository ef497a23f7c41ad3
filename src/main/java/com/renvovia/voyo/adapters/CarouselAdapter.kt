/*
 * Shows a horizontal row of similar titles, each row a poster image with a title under it, read by
 * position from the fixed list given at construction. Binding sets the title and starts a Glide
 * load whose URL has its "PLACEHOLDER" token swapped for a size string computed once from the
 * application object. A tap on a poster sends the item's ids to a details listener, which can be
 * set or replaced at any time through setOnDetailsListener.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.GlideRequests
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.SimilarData

class CarouselAdapter(
    private val mContext: Context,
    private val similarContent: List<SimilarData>
) :
    RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val app = mContext.applicationContext as globalapp
    /**
     * Computed once per adapter with factor 1.5 and reused for every poster URL in getImages.
     */
    private val imageSize = app.getMoviePosterImageSize(1.5)
    /**
     * Nullable, so taps that come before a listener is set, or after null is passed, are dropped
     * by the safe call.
     */
    private var detailsListener: Listeners.OnDetailsListener? = null

    fun setOnDetailsListener(listener: Listeners.OnDetailsListener?) {
        detailsListener = listener
    }
    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.movie_carousel_item, parent, false)
        val holder = ViewHolder(view)

        // The listener is attached once per holder, not on each bind, and reads the position only
        // when tapped, so a recycled holder reports the item it shows now.
        holder.poster.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // NO_POSITION (-1) appears while the holder is being removed or the data changed
            // before layout; indexing the list with it would throw.
            if (position != RecyclerView.NO_POSITION) {
                val item = similarContent[position]
                detailsListener?.onSimilarVidClick(
                    item.idOrVoyoKey,
                    item.voyoDataId
                )
            }
        }
        return holder
    }

    // binds the data to the views for each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = similarContent[position]
        holder.movieTitle.text = data.title
        getImages(data.url)?.into(holder.poster)
    }

    /**
     * The token is replaced only when url is non-null, e.g. a path segment "PLACEHOLDER" becomes
     * the imageSize string; the RequestType lambda gets the target view as it.
     */
    private fun getImages(url: String?): GlideRequests.RequestType? =
        GlideRequests.RequestType { GlideApp.with(mContext).load(url?.replace("PLACEHOLDER", imageSize)).into(it) }

    // total number of rows
    override fun getItemCount(): Int {
        return similarContent.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        var poster: ImageView = itemView.findViewById(R.id.movie_item_img)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressStayedAt)
        private val movieConstraint: ConstraintLayout = itemView.findViewById(R.id.movie_item_constraint)
        private val progressShadow: View = itemView.findViewById(R.id.progressShadow)

        init {
            // On phone configurations the title is hidden and only the poster shows.
            if (mContext.resources.getBoolean(R.bool.isPhone)) {
                movieTitle.visibility = View.GONE
            }
            poster.clipToOutline = true
            // The width comes in pixels from the app helper using R.dimen.numberOfMoviePoster;
            // requestLayout makes the changed width take effect.
            poster.layoutParams.width = app.getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
            poster.requestLayout()
        }
    }
}
