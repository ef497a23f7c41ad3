/*
 * Fills a horizontal list with one card per EPG channel, showing the current programme's title,
 * poster and live progress together with the channel logo. The poster width is computed once per
 * adapter from the app object, and each holder applies it at creation. A tap on a card sends an
 * analytics click event through GtmHelper when one is given. It then asks the play listener to
 * start that channel with the localized live label and the current programme's image.
 */
package com.renvovia.voyo.adapters

import analytics.GtmHelper
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.frontdata.EpgChannelType
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.helpers.GlobalHelper

class TvProgramsChildAdapter(
    val channels: List<EpgChannelType>,
    private val frontDataType: FrontDataType,
    private val onPlayListener: Listeners.OnPlayListener?,
    context: Context,
    val gtmHelper: GtmHelper?
) : RecyclerView.Adapter<TvProgramsChildAdapter.ViewHolder>() {

    /**
     * The cast requires the application object to be globalapp; any other application class throws
     * ClassCastException here.
     */
    private val app: globalapp = context.applicationContext as globalapp
    /**
     * A single width shared by every holder, derived by the app from the numberOfTvPrograms
     * dimension.
     */
    private val imageWidth: Int = app.getMoviePosterWidthPx(R.dimen.numberOfTvPrograms)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boxPoster: ImageView
        var boxTitle: TextView
        var liveProgress: ProgressBar
        var channelLogo: ImageView

        init {
            boxPoster = itemView.findViewById(R.id.boxPoster)
            boxTitle = itemView.findViewById(R.id.boxTitle)
            liveProgress = itemView.findViewById(R.id.liveProgress)
            channelLogo = itemView.findViewById(R.id.channelLogo)

            // Fixed on each holder at creation, so every poster in the row has the same width
            // regardless of image size.
            boxPoster.layoutParams.width = imageWidth
            boxPoster.clipToOutline = true
        }

        // A null or non-positive value hides the bar. Any other value is truncated to an int, so
        // 42.7 shows as 42.
        fun setLiveProgress(percentDone: Double?) {
            if (percentDone == null || percentDone <= 0.0) {
                liveProgress.visibility = View.GONE
            } else {
                liveProgress.progress = percentDone.toInt()
                liveProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(parent.context, R.layout.tv_programs_item, null)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            // The position is read at click time so the channel matches the row currently bound to
            // this holder.
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = channels[position]

                // The event names the channel and uses the section's name as the content section.
                val gtmData = GtmContentData(
                    contentTitle = item.channelName,
                    contentSection = frontDataType.name,
                )

                gtmHelper?.sendClickOnContentEvent(gtmData)
                onPlayListener?.playEpg(
                    item.channel, 0, 0,
                    item.channelName, viewHolder.itemView.context.getString(R.string.live),
                    item.current?.image, false
                )
            }
        }
        // The font adjustment runs once per holder at creation, not on every rebind.
        viewHolder.boxTitle.textSize = app.reduceFontSizeIfHighDpiLowWidthSize(viewHolder.boxTitle.textSize)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val item = channels[position]
        val current = item.current
        val title = current?.title
        val image = current?.image
        val progress = current?.percentDone
        val logo = item.icon

        holder.boxTitle.text = title

        if (image != null) {
            // Image URLs carry a size placeholder that must be substituted
            Glide.with(holder.itemView.context)
                .load(image.replace("PLACEHOLDER", "384x216"))
                .into(holder.boxPoster)
        } else {
            // Clearing cancels any pending load for a recycled holder and removes the previous
            // channel's poster.
            Glide.with(holder.itemView.context).clear(holder.boxPoster)
            holder.boxPoster.setImageDrawable(null)
        }

        holder.setLiveProgress(progress)

        if (logo!=null) {
            // Swaps one fixed logo file name for its white variant; any other URL passes through
            // unchanged.
            val whiteLogoUrl = logo.replace("POPKINO.svg", "POPKINO_white.svg")

            // The signature from GlobalHelper becomes part of Glide's cache key, so the logo is
            // fetched again whenever that signature value changes.
            Glide.with(holder.itemView.context)
                .load(Uri.parse(whiteLogoUrl))
                .signature(GlobalHelper.getThreeHourSignatureForCache())
                .into(holder.channelLogo)
        }
    }

    override fun getItemCount() = channels.size
}
