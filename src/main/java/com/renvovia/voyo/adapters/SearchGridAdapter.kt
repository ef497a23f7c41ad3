/*
 * Shows search results in a RecyclerView grid in one of two modes: programme-guide results when
 * epgList is non-null, or video and series results when only otherList is non-null. Wherever the
 * code checks the mode, epgList wins. The layout, view ids and click listener are fixed when each
 * holder is created. Binding and clicks read whichever list is current at that moment, so the
 * refresh methods can swap contents within the same mode. Image URLs have their "PLACEHOLDER"
 * token replaced with imageSize before Glide loads them.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.GlideRequests
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.SearchQuery
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.EpisodeData

class SearchGridAdapter (
    private val context: Context,
    private var epgList: List<SearchQuery.AsEpgItemType>?,
    private var otherList: List<SearchQuery.Item>?,
    private val listener: Listeners.SearchGridListener?
) : RecyclerView.Adapter<SearchGridAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val app: globalapp = context.applicationContext as globalapp
    // Replaces the "PLACEHOLDER" token in image URLs
    private lateinit var imageSize: String

    /**
     * imageSize is set from whichever list was passed at construction, checking otherList first.
     * It is never reassigned, so a refresh cannot change the image size.
     */
    init {
        if (otherList != null) {
            imageSize = app.getMoviePosterImageSize(1.5)
        } else if (epgList != null) {
            imageSize = "100x100"
        }
    }

    /**
     * Sets epgList, which is also the mode switch. Passing null here makes onCreateViewHolder,
     * binding and getItemCount fall through to otherList.
     */
    fun refreshEpgList(epgList: List<SearchQuery.AsEpgItemType>?) {
        this.epgList = epgList
        notifyDataSetChanged()
    }

    fun refreshOtherList(otherItems: List<SearchQuery.Item>?) {
        this.otherList = otherItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The same epgList check decides the layout here and the view ids in ViewHolder's init, so
        // both always describe the same layout.
        val itemView = if (epgList != null) inflater.inflate(R.layout.search_epg_item, parent, false) else {
            inflater.inflate(R.layout.video_grid_item, parent, false)
        }
        val viewHolder = ViewHolder(itemView)

        // The holder's mode is fixed when it is created; click listeners read the current list
        if (epgList != null) {
            viewHolder.gridConstraint.setOnClickListener {
                // The position check drops clicks while the holder has no adapter position, or
                // when the list was replaced by a shorter one after binding.
                val currentEpgList = epgList ?: return@setOnClickListener
                val viewPosition = viewHolder.bindingAdapterPosition
                if (viewPosition != RecyclerView.NO_POSITION && viewPosition < currentEpgList.size) {
                    val clickedItem = currentEpgList[viewPosition]
                    // The clicked guide item is wrapped in EpisodeData with the argument 3 before
                    // it goes to the listener.
                    val clickedStation = EpisodeData(clickedItem, 3)
                    listener?.onEpgSearchItemClick(clickedStation)
                }
            }
        } else {
            if (otherList != null) {
                // Only the image takes clicks in this mode. If neither list is set, no listener is
                // attached.
                viewHolder.gridImage.setOnClickListener {
                    val currentOtherList = otherList ?: return@setOnClickListener
                    val viewPosition = viewHolder.bindingAdapterPosition
                    if (viewPosition != RecyclerView.NO_POSITION && viewPosition < currentOtherList.size) {
                        // The id depends on the GraphQL type: the numeric id as text for
                        // "VideoType", meta's voyokey for "VoyoCategoryType", and null for any
                        // other type. The listener gets the result either way, including null.
                        val clickedVideoId = if (currentOtherList[viewPosition].__typename() == "VideoType") {
                            (currentOtherList[viewPosition] as SearchQuery.AsVideoType).id().toString()
                        } else if (currentOtherList[viewPosition].__typename() == "VoyoCategoryType") {
                            (currentOtherList[viewPosition] as SearchQuery.AsVoyoCategoryType).meta()?.voyokey()
                        } else {
                            null
                        }
                        listener?.onGridVideoClick(clickedVideoId)
                    }
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (epgList != null) {
            // Positions outside the current list are skipped, so the holder keeps whatever it last
            // showed.
            if (position != RecyclerView.NO_POSITION && position < epgList!!.size) {
                val item = epgList!![position]
                val title = item.title()
                val subtitle = item.genreName()

                holder.gridTitle.text = title
                holder.gridSubtitle.text = subtitle

                // When a start time is present, it replaces the genre subtitle with weekday, date
                // and HH:MM.
                val startTime = item.start()
                startTime?.let {
                    val newSubTitle = app.convertUnixToWeekday(it, true) +
                            " " +
                            app.convertUnixToDate(it, true) +
                            ", " +
                            app.convertUnixToHHMM(it)
                    holder.gridSubtitle.text = newSubTitle
                }

                val imageUrl = item.image()
                if (imageUrl != null) {
                    GlideApp.with(context).load(imageUrl.replace("PLACEHOLDER", imageSize))
                        .into(holder.gridImage)
                }
            }
        } else if (otherList != null) {

            if (position != RecyclerView.NO_POSITION && position < otherList!!.size) {
                if (otherList!![position].__typename() == "VideoType") {
                    val movie = otherList!![position] as SearchQuery.AsVideoType
                    val title = movie.title()
                    holder.gridTitle.text = title

                    // Poster image first, video image as fallback
                    if (movie.meta()?.posterImage()?.src()?.let { GlideApp.with(context).load(it.replace("PLACEHOLDER", imageSize))
                        .into(holder.gridImage) } == null) {
                        // This runs only when the poster src chain yields null: when a src exists,
                        // let returns Glide's non-null target, so the comparison is false.
                        movie.imgVideo()?.src()?.let { GlideApp.with(context).load(it.replace("PLACEHOLDER", imageSize))
                            .into(holder.gridImage) }
                    }
                } else if (otherList!![position].__typename() == "VoyoCategoryType") {
                    val series = otherList!![position] as SearchQuery.AsVoyoCategoryType
                    val title = series.title()
                    holder.gridTitle.text = title

                    // Portrait image first, category image as fallback
                    if (series.portraitImage()?.src()?.let { GlideApp.with(context).load(it.replace("PLACEHOLDER", imageSize))
                        .into(holder.gridImage) } == null) {
                        // Same fallback rule as for videos: the category image loads only when no
                        // portrait src was found.
                        series.imgCat()?.src()?.let { GlideApp.with(context).load(it.replace("PLACEHOLDER", imageSize))
                            .into(holder.gridImage) }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        val sizeEpg = epgList?.size
        val sizeOthers = otherList?.size
        // epgList's size wins whenever epgList is non-null, even if it is empty. For example,
        // epgList null and otherList with 12 items gives 12, and both null gives 0.
        return sizeEpg ?: (sizeOthers ?: 0)
    }

    /**
     * An inner class so its init can read the adapter's lists, context and app to choose which
     * view ids to look up.
     */
    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        lateinit var gridImage: ImageView
        lateinit var gridTitle: TextView
        lateinit var gridSubtitle: TextView
        lateinit var gridConstraint: ConstraintLayout

        init {
            if (epgList != null) {
                gridImage = itemView.findViewById(R.id.epgItemImage)
                gridTitle = itemView.findViewById(R.id.epgItemTitle)
                gridSubtitle = itemView.findViewById(R.id.epgItemSubtitle)
                gridConstraint = itemView.findViewById(R.id.epgSearchConstraint)
            } else if (otherList != null) {
                gridImage = itemView.findViewById(R.id.videoGridImage)
                gridTitle = itemView.findViewById(R.id.videoGridTitle)
                // Phones hide the title. Every device sizes the image width from
                // app.getMoviePosterWidthPx, then requests a new layout so the width takes effect.
                val isPhone = context.resources.getBoolean(R.bool.isPhone)
                if (isPhone) gridTitle.visibility = View.GONE
                val widthPx =
                    app.getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
                gridImage.layoutParams.width = widthPx
                gridImage.requestLayout()
            }
            // The image is clipped to its view's outline in both modes.
            gridImage.clipToOutline = true
        }

    }
}
