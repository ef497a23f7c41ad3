/*
 * Shows a row of circular kids category images and tracks a single selected circle. At
 * construction the item list is built: in the play flavor a fixed live-stream entry goes at index
 * 0, then only the VoyoCategoryType entries follow in input order. A tap is routed by position and
 * openAs: index 0 in the play flavor goes to the live-stream listener, "grid" items go to the grid
 * listener, and the rest go to the poster listener when they have meta. After that the tapped
 * position becomes selected. selectedPosition is shared by the click handler, onBindViewHolder,
 * removeBorderFromSelected and setBorderAt, and binding shows circleView only on the selected row.
 * The ViewHolder turns the live badge, the red Compose border and the blinking dot on for the live
 * entry and off for every other row.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.TestHelper

class CircleAdapter(
    context: Context,
    colorItems: List<ColorsCategoryQuery.Item>,
    private val boxPosterListener: Listeners.BoxPosterListener?,
    private val liveStreamKidsListener: Listeners.OnLiveStreamKidsListener?,
    private val onGridSectionListener: Listeners.OnGridSectionListener?
) :
    RecyclerView.Adapter<CircleAdapter.ViewHolder>() {

    /**
     * Holds the adapter's rows, so list indexes equal adapter positions, with the live entry
     * taking index 0 when present.
     */
    private val items = ArrayList<ColorsCategoryQuery.AsVoyoCategoryType>()
    /**
     * -1 means nothing is selected, and then onBindViewHolder shows no circle on any row.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Kept so the row that lost the selection can be redrawn without its circle.
     */
    private var previousSelectedPostion = RecyclerView.NO_POSITION
    private val imageSize: String
    private val imageWidth: Int

    init {
        val app = context.applicationContext as globalapp
        // Replaces "PLACEHOLDER" in submenu image URLs; imageWidth is applied to every circle in
        // the ViewHolder init.
        imageSize = app.getKidsPosterImageSize(1)
        imageWidth = app.getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
        // the live kids stream entry always comes first
        if (GlobalHelper.isPlayFlavor()) {
            // Its submenu image goes through bind like any category, but being at index 0 it
            // shifts every category by one, e.g. the first category sits at position 1.
            val kockicaVoyoCategoryType = ColorsCategoryQuery.AsVoyoCategoryType("", 1,
                "KOCKICA", null, "", "start", "",
                ColorsCategoryQuery.Image("", ""),
                ColorsCategoryQuery.SubmenuImage("", "https://cdn.example/assets/img/kockica-img.jpg"), null)
            items.add(0, kockicaVoyoCategoryType)
        }
        convertItemsCategory(colorItems)
    }

    private fun convertItemsCategory(colorItems: List<ColorsCategoryQuery.Item>) {
        for (item in colorItems) {
            // Items of any other typename are dropped, so getItemCount can be smaller than
            // colorItems.size.
            if (item.__typename() == "VoyoCategoryType") {
                val voyoType = item as ColorsCategoryQuery.AsVoyoCategoryType
                items += voyoType
            }
        }
    }

    /**
     * Redraws the old row so its circle hides, then clears the selection; with nothing selected no
     * row is redrawn.
     */
    fun removeBorderFromSelected() {
        if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
        selectedPosition = RecyclerView.NO_POSITION
    }

    /**
     * The caller supplies the previous row, e.g. setBorderAt(2, 5) redraws rows 2 and 5, and only
     * 5 shows the circle; selectedPosition must be set before those rebinds run.
     */
    fun setBorderAt(prev: Int, cur: Int) {
        selectedPosition = cur
        notifyItemChanged(prev)
        notifyItemChanged(cur)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.kids_circle_item, parent, false)
        val vh = ViewHolder(view)

        vh.circleImage.setOnClickListener {
            val position = vh.bindingAdapterPosition
            // Rejects NO_POSITION and stale positions past the end of items.
            if (position < 0 || position >= items.size) return@setOnClickListener
            val item = items[position]
            // Checked before openAs, so the live entry is never routed as a grid or poster.
            if (position == 0 && GlobalHelper.isPlayFlavor()) {
                liveStreamKidsListener?.onLiveStreamListener()
            } else if (item.openAs() == "grid") {
                onGridSectionListener?.onGridClickKids(item)
            } else {
                // Items with null meta trigger no listener but still become selected below.
                item.meta()?.let {
                    if (this.boxPosterListener != null) {
                        val initDescId = InitDescriptionData(it.voyokey())
                        val gtmContentData = GtmContentData(
                            actionItem = "Content filter",
                            action = "Use",
                            contentFilter = item.title()
                        )
                        boxPosterListener.onPosterClick(initDescId, gtmContentData)
                    }
                }
            }

            // Selection moves whatever branch ran, e.g. going from 3 to 1 gives previous 3 and
            // selected 1, and both rows are redrawn.
            previousSelectedPostion = selectedPosition
            selectedPosition = position

            notifyItemChanged(selectedPosition)
            notifyItemChanged(previousSelectedPostion)
        }

        vh.circleImage.setOnLongClickListener {
            val position = vh.bindingAdapterPosition
            if (position >= 0 && position < items.size) {
                val str = items[position].title()
                Toast.makeText(vh.circleImage.context, str, Toast.LENGTH_SHORT).show()
            }
            // Returning false leaves the long press unconsumed, so releasing the finger also runs
            // the tap handler.
            return@setOnLongClickListener false
        }

        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val imgUrl = item.submenuImage()?.src()
        holder.bind(imgUrl, position)
        // isSelected lets state-list drawables in the row layout reflect the selection.
        holder.itemView.isSelected = selectedPosition == position
        if (selectedPosition == position) {
            holder.circleView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the ring's layout space, so circles don't shift when the selection
            // moves.
            holder.circleView.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleImage: ImageView = itemView.findViewById(R.id.movie_item_img)
        private val liveBadgeConstraint: ConstraintLayout = itemView.findViewById(R.id.liveBadgeConstraint)
        private val kockicaIcon: View = itemView.findViewById(R.id.kockicaIcon)
        var circleView: View = itemView.findViewById(R.id.circleView)
        private val composeBorder: ComposeView = itemView.findViewById(R.id.circleBorderCompose)
        private var liveDot: ImageView = itemView.findViewById(R.id.liveDot)
        private val liveBadgeText: View = itemView.findViewById(R.id.liveBadgeText)

        init {
            circleImage.clipToOutline = true
            circleImage.layoutParams.width = imageWidth
        }

        fun bind(imgUrl: String?, position: Int) {
            if (imgUrl == null) {
                // Clearing cancels any earlier load, so a recycled circle does not keep another
                // item's image.
                Glide.with(circleImage.context).clear(circleImage)
                return
            }
            val glideImageUrl = imgUrl.replace("PLACEHOLDER", imageSize)
            val requestBuilder = Glide.with(circleImage.context).load(glideImageUrl)

            // circleCrop crops the image to a circle; the live entry also gets a placeholder
            // drawable.
            setUpLiveKidsCircle(requestBuilder, position).circleCrop().into(circleImage)
        }

        private fun setUpLiveKidsCircle(
            requestBuilder: RequestBuilder<Drawable>,
            position: Int
        ): RequestBuilder<Drawable> {
            // This is the same test the click handler uses, so the live styling and the
            // live-stream tap always land on the same row.
            if (GlobalHelper.isPlayFlavor() && position == 0) {
                //LIVE BUTTON
                kockicaIcon.visibility = View.VISIBLE
                liveBadgeConstraint.visibility = View.VISIBLE
                liveBadgeText.visibility = View.VISIBLE
                //Begin animation
                liveDot.visibility = View.VISIBLE
                composeBorder.visibility = View.VISIBLE
                // Draws a 2dp red circular outline filling the ComposeView.
                composeBorder.setContent {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(2.dp, Color.Red, CircleShape)
                    )
                }
                // The blink animation is skipped when TestHelper.isTestBuild is set.
                if (!TestHelper.isTestBuild) {
                    val blinkAnimation: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.live_blink_anim)
                    liveDot.animation = blinkAnimation
                    liveDot.startAnimation(blinkAnimation)
                }
                return requestBuilder.placeholder(R.drawable.kockica_cricle_crop)
            } else {
                // Every live view is reset to GONE because holders are recycled, and one that
                // showed the live entry may be rebound to a category.
                kockicaIcon.visibility = View.GONE
                liveBadgeConstraint.visibility = View.GONE
                liveBadgeText.visibility = View.GONE
                liveDot.visibility = View.GONE
                composeBorder.visibility = View.GONE
                return requestBuilder
            }
        }
    }
}
