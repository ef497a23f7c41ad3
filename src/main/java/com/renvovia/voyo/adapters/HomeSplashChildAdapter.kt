/*
 * Binds up to ten splash cards from one row's child list. Each card shows a poster, either a title
 * image or a text title, a subtitle, and play, favorite and info buttons. Every click is resolved
 * through bindingAdapterPosition to a BoxChildData. Poster and info clicks go to boxPosterListener
 * with the row title as the section, play goes to playItFromFront, and favorite goes to
 * addToWatchLater. Favorite state is built once at construction from the bookmarks into
 * myVoyoSplashList. It changes only when the listener calls back through isOnAnyList, which
 * redraws the cards.
 */
package com.renvovia.voyo.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renvovia.voyo.GlideApp
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

class HomeSplashChildAdapter(
    private val imageSize: String,
    boxChildList: ArrayList<BoxChildData>,
    voyoBookmark: BookmarkData?,
    val rowTitle: String,
    private val boxPosterListener: Listeners.BoxPosterListener?,
    private val onSplashListener: Listeners.OnSplashListener?
) : RecyclerView.Adapter<HomeSplashChildAdapter.ViewHolder>(),
    Listeners.OnMyChoiceOnListListener {

    private val boxChildList: List<BoxChildData> = boxChildList
    /**
     * Holds one entry per child that has a non-null voyoKeyId, in list order. It is indexed by
     * adapter position only when its size equals the child list size.
     */
    private val myVoyoSplashList: MutableList<MyVoyoFavorite> = mutableListOf()

    /**
     * This block runs after the property initializers above, so myVoyoSplashList already exists
     * when setMyFavorites fills it.
     */
    init {
        setMyFavorites(voyoBookmark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_splash_item, parent, false)

        return ViewHolder(view).apply {
            splashImage.setOnClickListener {
                val adapterPosition = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the item is being removed or
                // rebound, so stale clicks are dropped.
                if (adapterPosition < boxChildList.size && adapterPosition != RecyclerView.NO_POSITION) {
                    val currentBoxChild = boxChildList[adapterPosition]
                    val initDescriptionData = InitDescriptionData(currentBoxChild.voyoKeyId)
                    val gtmContentData = GtmContentData(
                        contentTitle = currentBoxChild.title,
                        contentSection = rowTitle  // Use the row title here
                    )
                    boxPosterListener?.onPosterClick(initDescriptionData, gtmContentData)
                }
            }
            // The type codes are 0 for play, 1 for favorite and 2 for info, and handleClick
            // dispatches on them.
            playSplashBtn.setOnClickListener { handleClick(this, 0) }
            addToFavoritesBtn.setOnClickListener { handleClick(this, 1) }
            openInfoBtn.setOnClickListener { handleClick(this, 2) }
        }
    }

    private fun handleClick(holder: ViewHolder, type: Int) {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition < boxChildList.size && adapterPosition != RecyclerView.NO_POSITION) {
            val boxChild = boxChildList[adapterPosition]
            when (type) {
                0 -> onSplashListener?.playItFromFront(boxChild)
                // Passes the current favorite state and this adapter as the
                // OnMyChoiceOnListListener, so the outcome returns through isOnAnyList.
                1 -> onSplashListener?.addToWatchLater(
                    isOnMyFavoritesList(adapterPosition),
                    boxChild,
                    this
                )
                // The info button does the same thing as tapping the poster.
                2 -> {
                    val initDescriptionData = InitDescriptionData(boxChild.voyoKeyId)
                    val gtmContentData = GtmContentData(
                        contentTitle = boxChild.title,
                        contentSection = rowTitle
                    )
                    boxPosterListener?.onPosterClick(initDescriptionData, gtmContentData)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = boxChildList[position]
        val title = item.title
        val titleImage = item.titleImage
        val description = item.subtitle
        val imgUrl = item.imgUrl

        // Only hide the favorites button for trailers
        if (item.subtype == "trailer") {
            holder.addToFavoritesBtn.visibility = View.GONE
        } else {
            // Visibility is reset explicitly because a recycled holder may still carry GONE from a
            // trailer it showed earlier.
            holder.addToFavoritesBtn.visibility = View.VISIBLE
        }

        holder.setMyVoyoFavoritesIcon(position)
        holder.bind(title, titleImage, description, imgUrl)
    }

    /**
     * Caps the count at ten. A row with 14 children shows 10 cards, and one with 6 shows 6.
     */
    override fun getItemCount(): Int = minOf(boxChildList.size, 10)

    /**
     * Updates every entry whose key matches, and it calls notifyDataSetChanged once per match. A
     * key with no entry changes nothing.
     */
    override fun isOnAnyList(isOnAnyList: Boolean, voyoKey: String) {
        for (i in myVoyoSplashList.indices) {
            val favorite = myVoyoSplashList[i]
            if (voyoKey == favorite.voyokey) {
                favorite.isOnList = isOnAnyList
                notifyDataSetChanged()
            }
        }
    }

    private fun setMyFavorites(voyoBookmark: BookmarkData?) {
        // With no bookmarks or no default group, the list stays empty. Then, unless the child list
        // is also empty, the sizes differ and every card shows as not a favorite.
        if (voyoBookmark == null) return
        val grpDefaultItems = voyoBookmark.grpDefaultItems ?: return

        for (splashItem in boxChildList) {
            val voyoKey = splashItem.voyoKeyId
            if (voyoKey != null) {
                val isOnList = BookmarkData.isInListByVoyoKey(voyoKey, grpDefaultItems)
                myVoyoSplashList.add(MyVoyoFavorite(voyoKey, isOnList))
            }
        }
    }

    private fun isOnMyFavoritesList(position: Int): Boolean {
        // Trusts the index only when every child produced an entry. For example, 5 children with
        // one null key give 4 entries, so the positions no longer line up and every card returns
        // false.
        return if (boxChildList.size == myVoyoSplashList.size) {
            myVoyoSplashList[position].isOnList
        } else false
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var splashTitle: TextView = itemView.findViewById(R.id.newSplashTitle)
        private var newSplashImageTitle: ImageView = itemView.findViewById(R.id.newSplashImageTitle)
        private var splashSubtitle: TextView = itemView.findViewById(R.id.newSplashSubtitle)
        var splashImage: ImageView = itemView.findViewById(R.id.splashPoster)
        var playSplashBtn: Button = itemView.findViewById(R.id.playSplashBtn)
        var addToFavoritesBtn: ImageButton = itemView.findViewById(R.id.addToFavoritesBtn)
        var openInfoBtn: ImageButton = itemView.findViewById(R.id.openInfoBtn)

        init {
            splashImage.clipToOutline = true
        }

        fun setMyVoyoFavoritesIcon(position: Int) {
            if (isOnMyFavoritesList(position)) {
                addToFavoritesBtn.setImageResource(R.drawable.ic_check)
                // The tag records which drawable id is shown. The tint below is reapplied on every
                // bind, and SRC_IN colors whichever icon is set.
                addToFavoritesBtn.tag = R.drawable.ic_check
            } else {
                addToFavoritesBtn.setImageResource(R.drawable.ic_add_splash)
                addToFavoritesBtn.tag = R.drawable.ic_add_splash
            }
            addToFavoritesBtn.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(addToFavoritesBtn.context, R.color.splash_icons),
                    PorterDuff.Mode.SRC_IN
                )
            )
        }

        fun bind(title: String?, titleImage: String?, description: String?, posterImageUrl: String?) {
            // Get title image height from resources with null safety
            val titleImageHeight: Int? = newSplashImageTitle.resources?.getDimensionPixelSize(R.dimen.title_image_height)

            // Calculate width based on screen size
            var percentage = if (GlobalHelper.isCurrentlyLandscape(newSplashImageTitle.context)) 0.30 else 0.60
            // Takes 30% of the device width in landscape and 60% in portrait. For a width of 1000,
            // portrait gives 600, which after toInt() becomes the title image's target width.
            val dpWidth = GlobalHelper.getDeviceWidth(newSplashImageTitle.context) * percentage

            // Clear previous image
            newSplashImageTitle.setImageDrawable(null)

            // Handle title/title image logic
            if (titleImage.isNullOrEmpty()) {
                // Without a title image, the text title takes its place.
                newSplashImageTitle.visibility = View.GONE
                splashTitle.visibility = View.VISIBLE
            } else {
                newSplashImageTitle.visibility = View.VISIBLE
                splashTitle.visibility = View.GONE

                // The height falls back to 0 when resources is null. The image is cleared before
                // loading so that a recycled holder does not briefly show the previous card's
                // title image.
                GlideApp.with(newSplashImageTitle.context)
                    .load(titleImage.replace("PLACEHOLDER", "x300"))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fitCenter()
                    .override(dpWidth.toInt(), titleImageHeight ?: 0)
                    .into(newSplashImageTitle)
            }

            // Both texts are set in either branch, so the hidden text view still holds the current
            // title.
            splashTitle.text = title
            splashSubtitle.text = description

            // Load poster image
            posterImageUrl?.let {
                // The poster URL gets the adapter's imageSize substituted for PLACEHOLDER. The
                // title image URL uses the fixed "x300" instead.
                Glide.with(splashImage.context)
                    .load(it.replace("PLACEHOLDER", imageSize))
                    .into(splashImage)
            }
        }
    }

    /**
     * Pairs a child's key with its favorite flag. isOnAnyList mutates the flag in place.
     */
    private class MyVoyoFavorite(val voyokey: String, var isOnList: Boolean)
}
