/*
 * Binds a list of catch-up EPG assets to RecyclerView rows, each showing a title, a genre, a start
 * time, a thumbnail and an end icon. onCreateViewHolder inflates a row and, if a listener was
 * given, wires a click that reports the row's adapter position. onBindViewHolder fills the row
 * from the asset at that position. It then lets the holder choose between a live indicator and a
 * "more" icon. The list is taken once at construction and is not changed here, so getItemCount
 * always matches it.
 */
package channels.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renvovia.voyo.EpgCatchUpQuery
import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp

/**
 * The listener is optional; when it is null, rows are shown but get no click handling.
 */
class EpgDataChildAdapter(
    context: Context,
    list: List<EpgCatchUpQuery.Asset>,
    private val epgListener: Listeners.ChannelListener?
) :
    RecyclerView.Adapter<EpgDataChildAdapter.ViewHolder>() {

    /**
     * The cast throws ClassCastException if the application object is not a globalapp; it is used
     * only to format start times.
     */
    private val app: globalapp = context.applicationContext as globalapp
    private val assetList: List<EpgCatchUpQuery.Asset> = list

    /**
     * Holds one row's views, looked up once per inflated row so that binding does not search the
     * view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var time: TextView
        var timeView: View
        var type: TextView
        var title: TextView
        var image: ImageView
        var detailsView: View
        var liveCircleCompose: ComposeView
        var watchbackMore: ImageView

        init {
            time = itemView.findViewById(R.id.watchbackTime)
            image = itemView.findViewById(R.id.watchbackImage)
            title = itemView.findViewById(R.id.watchbackTitle)
            type = itemView.findViewById(R.id.watchbackType)
            timeView = itemView.findViewById(R.id.clockView)
            detailsView = itemView.findViewById(R.id.watchbackDetails)
            detailsView = itemView.findViewById(R.id.watchbackDetails)
            liveCircleCompose = itemView.findViewById(R.id.liveCircleCompose)
            watchbackMore = itemView.findViewById(R.id.watchbackMore)

            // Makes the thumbnail draw only inside its view's outline.
            image.clipToOutline = true

        }

        // A running programme (both chunks 0) shows the live indicator instead of the "more" icon
        fun setEndIcon(epgAsset: EpgCatchUpQuery.Asset) {
            if (
                epgAsset.startChunk() == 0 &&
                epgAsset.endChunk() == 0
            ) {
                liveCircleCompose.visibility = View.VISIBLE
                watchbackMore.visibility = View.GONE

                // Each live bind sets the content again, replacing what this ComposeView showed
                // before. For example, startChunk 0 with endChunk 0 lands here, while startChunk 0
                // with endChunk 2 takes the else branch.
                liveCircleCompose.setContent { SpinningRingLive(modifier = Modifier.padding(24.dp)) }

            } else {
                liveCircleCompose.visibility = View.GONE
                watchbackMore.visibility = View.VISIBLE

            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.watchback_recycler_item, parent, false)
        val viewHolder = ViewHolder(view)

        // The click listener is attached once per holder, not on every bind.
        if (epgListener != null) {
            viewHolder.itemView.setOnClickListener {
                // The position is read when the click happens, so it follows later list changes;
                // a row that is no longer bound (NO_POSITION) reports nothing.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) epgListener.onEpgItemClick(position)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: EpgDataChildAdapter.ViewHolder, position: Int) {
        val epgItem = assetList[position]

            holder.title.text = epgItem.title()
            holder.type.text = epgItem.genreName()

            // When start() is null, this bind does not set the time text, so the view keeps
            // whatever text it already held.
            epgItem.start()?.let {
                holder.time.text =
                    app.convertUnixToHHMM(it)
            }

            epgItem
                .image()?.let {
                    // The literal token PLACEHOLDER in the URL is swapped for 100x100 before Glide
                    // loads it; a URL without the token loads unchanged.
                    val image = it.replace("PLACEHOLDER", "100x100")
                    GlideApp
                        .with(holder.image.context)
                        .load(image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.image)
                } ?: run {
                    // With no image, the pending Glide load for this view is cancelled and the
                    // drawable emptied, so a reused row does not show an earlier asset's
                    // thumbnail.
                    GlideApp.with(holder.image.context).clear(holder.image)
                    holder.image.setImageDrawable(null)
                }

            holder.setEndIcon(epgItem)
    }

    override fun getItemCount(): Int {
        return assetList.size
    }


}
