/*
 * Shows user profiles as tiles with a circular avatar, a name and an optional edit icon. The
 * profile list is taken once from the query result, and a null list becomes empty. A tap passes
 * the tapped profile to the optional listener. Horizontal sizing is applied only when a view
 * holder is created, so setIsHorizontal must be called before the list first lays out its views;
 * holders that already exist keep their old size.
 */
package com.renvovia.voyo.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.helpers.GlobalHelper

class ProfilesSquareAdapter(
    userProfiles: ProfilesQuery.UserProfiles,
    private val activity: Activity,
    private val onProfileListener: Listeners.OnProfileClick?,
    private val isEditScreen: Boolean
) : RecyclerView.Adapter<ProfilesSquareAdapter.ProfilesViewHolder>() {
    private var profiles: List<ProfilesQuery.Profile> = userProfiles.profiles() ?: listOf()

    private val inflater = LayoutInflater.from(activity)
    private val app = activity.applicationContext as globalapp
    private var isHorizontal: Boolean = false


    class ProfilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This size replaces the "PLACEHOLDER" token in the avatar URL, so ".../PLACEHOLDER/a.png"
         * is requested as ".../100x100/a.png".
         */
        private val imageSize = "100x100"
        private val image: ImageView = itemView.findViewById(R.id.imageProfile)
        private val icEditTool: View = itemView.findViewById(R.id.icEditTool)
        private val name: TextView = itemView.findViewById(R.id.titleProfile)
        private val squareItemLayout: View = itemView.findViewById(R.id.squareItemLayout)

        fun setImage(url: String?, name: String?) {
            if (!url.isNullOrEmpty()) {
                Glide
                    .with(image.context)
                    .load(url.replace("PLACEHOLDER", imageSize))
                    .circleCrop()
                    .into(image)
            } else {
                // Clearing cancels any pending load, so a recycled holder does not show the
                // previous profile's avatar.
                Glide.with(image.context).clear(image)
                image.setImageDrawable(null)
            }
            this.name.text = name
        }

        fun setImageTool(isEditScreen: Boolean, editableProfile: Boolean?) {
            // A null editable flag counts as not editable, and the icon shows only on the edit
            // screen.
            if (isEditScreen && editableProfile == true) {
                icEditTool.visibility = View.VISIBLE
            } else {
                icEditTool.visibility = View.GONE
            }
        }
    }

    fun setIsHorizontal(isHorizontal: Boolean) {
        this.isHorizontal = isHorizontal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilesViewHolder {
        val itemView = inflater.inflate(R.layout.profile_square_item, parent, false)
        setLayoutParams(itemView)

        val viewHolder = ProfilesViewHolder(itemView)
        itemView.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            // The profile is looked up by the position at tap time; NO_POSITION is filtered out
            // above so the lookup never uses -1.
            val profile = profiles[position]
            onProfileListener?.onProfileClick(profile)
        }
        return viewHolder
    }


    private fun setLayoutParams(view: View) {
        val layout = view.findViewById<ConstraintLayout>(R.id.containerProfiles)
        // When not horizontal, the inflated layout's own sizes are left untouched.
        if (isHorizontal) {
            // wrap size
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            (layout.layoutParams as ConstraintLayout.LayoutParams).let {
                it.width = app.profileWidthPx
                // The height is 10 px more than the width, so a profileWidthPx of 200 gives a
                // 200×210 container.
                it.height = it.width + 10

                // The 4 dp margins are converted to pixels for the screen density, giving 8 dp
                // between neighbouring tiles.
                it.marginStart = GlobalHelper.convertDpToPx(4.0f, activity).toInt()
                it.marginEnd = GlobalHelper.convertDpToPx(4.0f, activity).toInt()

            }
        }
    }

    override fun onBindViewHolder(holder: ProfilesViewHolder, position: Int) {
        val profile = profiles[position]
        holder.setImage(profile.avatar(), profile.name())
        holder.setImageTool(isEditScreen, profile.editable())
    }

    override fun getItemCount(): Int {
        return profiles.size
    }
}
