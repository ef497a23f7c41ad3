/*
 * Shows live streams as a horizontal row of cards, each with a title, either a live badge with a
 * progress bar or a day and hour line, a poster, and a blurred bottom strip cut from the same
 * image. Card width and the image size token come from the application object once, when the
 * adapter is created. They are reused by every view holder and every image request. A tap on a
 * live item that has a media id sends an analytics event and asks the play listener to start it. A
 * long press on an item that is not live shows a toast. updateLiveStreams swaps the whole list and
 * redraws every row.
 */
package com.renvovia.voyo.adapters

import analytics.GtmHelper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.streamdata.LiveStream
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.blur.BlurTransformation
import com.renvovia.voyo.utils.helpers.blur.CropTopTransformation
import com.renvovia.voyo.utils.helpers.blur.FitIntoTransformation

class LiveChildAdapter(
    var liveStreams: List<LiveStream>,
    val frontDataType: FrontDataType,
    private val onPlayListener: Listeners.OnPlayListener?,
    val context: Context,
    val gtmHelper: GtmHelper?
) :
    RecyclerView.Adapter<LiveChildAdapter.ViewHolder?>() {

    private val app = context.applicationContext as globalapp
    private val imageWidth: Int = app.getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
    /**
     * Substituted for the literal "PLACEHOLDER" in each image URL, so both the poster and the blur
     * request ask for the same size.
     */
    private val imageSize: String = app.getMoviePosterImageSize(1.0)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.live_stream_item, null)
        val viewHolder = ViewHolder(itemView)

        viewHolder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the holder is created, because
            // the same holder is rebound to other items as the row scrolls. NO_POSITION means the
            // item was removed or an update is still pending.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            val liveStream = liveStreams[position]
            val isNowOn = liveStream.isNowOn
            // isNowOn is a nullable Boolean, so null counts as not live. Both a media id and a
            // true flag are needed before anything is sent or played.
            if (liveStream.mediaId != null && isNowOn != null && isNowOn) {
                val gtmContentData = GtmContentData(
                    null,
                    null, null,
                    null, null,
                    liveStream.title,
                    frontDataType.name,
                    null,
                    null,
                    null
                )
                if (gtmHelper != null) {
                    gtmHelper.sendClickOnContentEvent(gtmContentData)
                }

                onPlayListener?.playIt(PlayData(liveStream), null)
            }
        }

        viewHolder.itemView.setOnLongClickListener {
            val position = viewHolder.bindingAdapterPosition
            // The position is range-checked before indexing. Live items return without a toast, so
            // the message appears only for valid items that are not live. Returning true in every
            // branch marks the long press as handled.
            if (!(position != RecyclerView.NO_POSITION && position < liveStreams.size) ||
                liveStreams[position].isNowOnSafe()
            ) return@setOnLongClickListener true
            Toast.makeText(viewHolder.itemView.context, R.string.stream_not_live, Toast.LENGTH_SHORT)
                .show()
            true
        }

        // Done once per created holder rather than per bind, so the size is only adjusted once.
        viewHolder.boxTitle.textSize = app.reduceFontSizeIfHighDpiLowWidthSize(viewHolder.boxTitle.textSize)
        viewHolder.liveSoon.textSize = app.reduceFontSizeIfHighDpiLowWidthSize(viewHolder.liveSoon.textSize)

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        val liveStream = liveStreams[position]
        val title = liveStream.title
        val day = liveStream.day
        val hour = liveStream.hour
        val imageUrl = liveStream.portraitLandscapeImage
        val isNowOn = liveStream.isNowOn ?: false
        // A null or empty title falls back to the subtitle.
        val titleString = if (title == null || title == "") liveStream.subtitle else title

        holder.boxTitle.text = titleString
        // Live items hide the schedule text and show the badge and progress. Other items show, for
        // example, day "Mon" and hour "20:00" as "Mon, 20:00".
        if (isNowOn) {
            holder.liveSoon.text = ""
            holder.liveSoon.visibility = View.GONE

            holder.liveNow.visibility = View.VISIBLE
            holder.liveProgress.visibility = View.VISIBLE
            holder.setLiveProgress(liveStream)
        } else {
            val daNdHour = "$day, $hour"
            holder.liveSoon.text = daNdHour
            holder.liveSoon.visibility = View.VISIBLE
            holder.liveNow.visibility = View.GONE
            holder.liveProgress.visibility = View.GONE
        }

        // Pending or previous loads are cleared when there is no URL, so a recycled holder does
        // not keep the last item's images.
        if (imageUrl == null) {
            Glide.with(holder.itemView.context).clear(holder.boxPoster)
            Glide.with(holder.itemView.context).clear(holder.bottomBlur)
        }
        imageUrl?.let {
            Glide.with(holder.itemView.context).load(imageUrl.replace("PLACEHOLDER", imageSize))
                .into(holder.boxPoster)

            val cornerRadius = holder.itemView.context.resources
                .getDimensionPixelSize(R.dimen.live_corner)
            val bottomHeightPx = GlobalHelper.convertDpToPx(
                60f,
                holder.itemView.context
            )
            // Glide applies these in the order listed. The result is scaled into a strip the
            // card's width by 60 dp high, and only its two bottom corners are rounded, since
            // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left.
            val transformations = MultiTransformation(
                CropTopTransformation(), BlurTransformation(25, 5),
                FitIntoTransformation(imageWidth, bottomHeightPx.toInt()),
                GranularRoundedCorners(
                    0f, 0f, cornerRadius.toFloat(),
                    cornerRadius.toFloat()
                )
            )
            Glide.with(holder.itemView.context).load(imageUrl.replace("PLACEHOLDER", imageSize))
                .transform(transformations)
                .into(holder.bottomBlur)
        }
    }

    override fun getItemCount(): Int {
        return liveStreams.size
    }

    /**
     * Live items get type 0 and the rest type 1, so RecyclerView keeps their recycled holders in
     * separate pools.
     */
    override fun getItemViewType(position: Int): Int {
        return getType(position)
    }

    private fun getType(position: Int): Int {
        return if (!liveStreams[position].isNowOnSafe()) {
            1  // not live
        } else {
            0 //live stream
        }
    }

    /**
     * A null list leaves the current data untouched and returns false. Otherwise the new list
     * replaces the old one and every row is rebound.
     */
    fun updateLiveStreams(newLiveStreams: ArrayList<LiveStream>?): Boolean {
        newLiveStreams?.let {
            liveStreams = it
            notifyDataSetChanged()
            return true
        }
        return false
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boxPoster: ImageView = itemView.findViewById(R.id.boxPoster)
        var bottomBlur: ImageView = itemView.findViewById(R.id.bottomBlur)
        var boxTitle: TextView = itemView.findViewById(R.id.boxTitle)
        var liveProgress: ProgressBar = itemView.findViewById(R.id.liveProgress)
        var liveSoon: TextView = itemView.findViewById(R.id.liveSoonText)
        var liveNow: TextView = itemView.findViewById(R.id.liveNowText)

        /**
         * The percentage is truncated, so 42.7 shows as 42. When percentDone is null, the bar
         * keeps its current value and false is returned.
         */
        fun setLiveProgress(liveStream: LiveStream): Boolean {
            val percent = liveStream.percentDone
            percent?.let {
                val percentage = percent.toFloat()
                liveProgress.progress = percentage.toInt()
                return true
            }
            return false
        }

        /**
         * Runs after the view lookups above. It fixes the poster and blur widths to the shared
         * card width and clips the poster to its background outline.
         */
        init {
            boxPoster.setClipToOutline(true)
            boxPoster.layoutParams.width = imageWidth
            bottomBlur.layoutParams.width = imageWidth
        }
    }
}
