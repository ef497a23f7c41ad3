/*
 * Shows a list of avatar images loaded with Glide and cropped to circles. A tap sends the tapped
 * avatar's URL back as a fragment result on the parent fragment manager, under the
 * "avatar_icons_request_key" request key with the "avatar_url" bundle key. A screen receives the
 * choice only by registering a result listener there with that request key.
 */
package com.renvovia.voyo.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.AvatarData

class ProfilesIconsAdapter(
    private val avatarList: List<AvatarData>,
    private val fragment: Fragment,
) : RecyclerView.Adapter<ProfilesIconsAdapter.ProfilesIconsViewHolder>() {

    /**
     * requireActivity throws if the fragment is not attached, so the adapter must be constructed
     * while the fragment is attached.
     */
    private val activity = fragment.requireActivity()
    private val inflater = LayoutInflater.from(activity)
    private val app = activity.applicationContext as globalapp

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilesIconsViewHolder {
        val itemView = inflater.inflate(R.layout.profile_icon_item, parent, false)
        val viewHolder = ProfilesIconsViewHolder(itemView)
        itemView.setOnClickListener {
            // The position is read when the tap happens rather than captured at creation, because
            // holders are reused. NO_POSITION, for example during a removal animation, is ignored
            // so that the list is never indexed with -1.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            val avatar = avatarList[position]
            fragment.parentFragmentManager.setFragmentResult(
                "avatar_icons_request_key",
                Bundle().apply { putString("avatar_url", avatar.url) }
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ProfilesIconsViewHolder, position: Int) {
        holder.setImage(avatarList[position].url)
    }

    override fun getItemCount(): Int {
        return avatarList.size
    }


    class ProfilesIconsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.iconProfile)

        fun setImage(url: String?) {
            Glide
                .with(image.context)
                .load(url)
                .circleCrop()
                .into(image)
        }
    }
}
