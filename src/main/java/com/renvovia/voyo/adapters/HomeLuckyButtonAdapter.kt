/*
 * Shows a single "lucky" button whose text and scrolling background come from the first payload of
 * a FrontDataType. Each bind checks that the payload's first component names the lucky-button
 * settings type, then loads the background image through Glide into a scrolling view and picks one
 * of the configured button texts at random. The click handler is attached once at creation and
 * only forwards to HomeListener.onLuckyBtnClick.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.frontdata.ImageType
import com.renvovia.voyo.utils.classes.frontdata.Payload
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.views.ScrollingImageView

class HomeLuckyButtonAdapter(private val luckyData: FrontDataType, private val homeListener: Listeners.HomeListener, private val context: Context) :
    RecyclerView.Adapter<HomeLuckyButtonAdapter.ViewHolder>() {
    /**
     * Cast to globalapp, so the application object must be that class or construction throws.
     */
    private val app: globalapp = context.applicationContext as globalapp
    // Creating ViewHolder class to initialize and declare our UI components and constraints.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Public so the adapter can attach the click listener at creation.
         */
        var luckyBtn: Button = itemView.findViewById(R.id.luckyBtn)
        private val luckyBackground: ScrollingImageView = itemView.findViewById(R.id.luckyBackground)

        fun setLuckyBtn(luckyData: FrontDataType?, context: Context) {
            // Only the first payload entry is read; a null or empty payload leaves the button and
            // background as the layout defines them.
            if (luckyData == null) return
            val payload = luckyData.payload
            if (!payload.isNullOrEmpty()) {
                val payloadItems: Payload = payload[0]
                val item1: String? = payloadItems.component1()
                val item40: ImageType? = payloadItems.component40()
                val item41: List<String>? = payloadItems.component41()
                // The background and text are applied only when the first component equals
                // "VoyoLuckyButtonSettingsType".
                if (item1 == "VoyoLuckyButtonSettingsType") {
                    setBackground(item40, context)
                    setLuckyText(item41)
                }
            }
        }

        private fun setBackground(bgImg: ImageType?, context: Context) {
            // Both the height and the width must be present, and a missing src also stops the
            // load.
            if (bgImg?.height == null || bgImg.width == null) return
            val bgImgSrc = bgImg.src ?: return
            // The height is converted from dp to px and halved: with a height of 200 that converts
            // to 400px, the image is requested as "1080x200" for a width of 1080.
            val calcHeight = (GlobalHelper.convertDpToPx(bgImg.height!!.toFloat(), context) * 0.5f).toInt()
            val imageSize: String = bgImg.width.toString() + "x" + calcHeight
            val glide = Glide.with(luckyBackground.context).load(bgImgSrc.replace("PLACEHOLDER", imageSize))
            // A custom target is used because the drawable is set as the view background and
            // handed to initScroll, instead of being shown as an image.
            glide.into(object : CustomTarget<Drawable>(){
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    luckyBackground.background = resource
                    luckyBackground.initScroll(resource)
                }
                // Nothing is reset when the load is cleared, so the last background stays in
                // place.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        private fun setLuckyText(luckyTexts: List<String>?) {
            if (luckyTexts.isNullOrEmpty()) return
            // The index bounds passed are 0 and size - 1, so each rebind may show a different
            // entry from the list.
            val luckyText: String = luckyTexts[GlobalHelper.getRandomNum(0, luckyTexts.size-1)]
            luckyBtn.text = luckyText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Setting View to recycler item view
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.lucky_button_item, parent, false)
        val holder = ViewHolder(view)
        holder.luckyBtn.setOnClickListener { homeListener.onLuckyBtnClick() }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setLuckyBtn(luckyData, context)
    }

    /**
     * The adapter always shows exactly one lucky-button item.
     */
    override fun getItemCount(): Int { return 1 }
}
