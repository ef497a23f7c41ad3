/*
 * Shows a list of EPG channel logos with one row highlighted as selected. The selected index
 * starts from the constructor value and changes only when a row is clicked. A click first reports
 * the channel id and position to the listener, then rebinds the old and new selected rows. Binding
 * chooses each row's background and logo file by whether that row is the selected one.
 */
package channels.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.EpgChannelsQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.helpers.GlobalHelper
import java.util.ArrayList

class EpgChannelsAdapter(
    context: Context?,
    ch: ArrayList<EpgChannelsQuery.Channel>,
    listener: Listeners.ChannelListener?,
    selectedChannel: Int
) : RecyclerView.Adapter<EpgChannelsAdapter.ViewHolder>() {
    private val TAG = "EpgChannelsAdapter"

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This keeps a reference to the caller's list, not a copy, so later changes to it need adapter
     * notifications.
     */
    private val channels = ch
    private val chListener = listener
    /**
     * A starting value outside 0 until itemCount highlights no row.
     */
    private var selectedIndex = selectedChannel


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.watchback_dates_channel, viewGroup, false)
        return ViewHolder(view)
    }

    // binds the data to the elements
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        // Without a listener, rows get no click handler and the selection can never change.
        if (chListener != null) {
            holder.channelView.setOnClickListener {
                // The position is read when the click happens, because the bound position can be
                // stale. NO_POSITION means the holder is no longer bound to a position, so the
                // click is ignored.
                val tmpPos = holder.bindingAdapterPosition
                if (tmpPos == RecyclerView.NO_POSITION) return@setOnClickListener
                chListener.onChannelClick(channel.channelId(), tmpPos)
                // The old row is rebound first, then the new one, so both swap background and
                // logo. For example, moving from 2 to 5 rebinds rows 2 and 5.
                notifyItemChanged(selectedIndex)
                selectedIndex = tmpPos
                notifyItemChanged(selectedIndex)
            }
        }

        if (selectedIndex == position) holder.channelView.setBackgroundResource(R.drawable.watchback_shape_details_white)
        else holder.channelView.setBackgroundResource(R.drawable.watchback_shape_time)
        channel.icon()?.let {
            var imgPath = it
            // Unselected rows load a white variant, so logo.svg becomes logo_white.svg. A path
            // without .svg is left unchanged.
            if (selectedIndex != position) imgPath = imgPath.replace(".svg", "_white" + ".svg")
            Glide.with(holder.itemView.context)
                    .load(Uri.parse(imgPath))
                    .signature(GlobalHelper.getThreeHourSignatureForCache())
                    .into(holder.channelImage)
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return channels.size
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var channelView: View
        var channelImage: ImageView

        /**
         * The views are looked up once per holder, so rebinding does not repeat findViewById.
         */
        init {
            channelView = itemView.findViewById(R.id.channelLogoView)
            channelImage = itemView.findViewById(R.id.channelLogo)
        }
    }


}
