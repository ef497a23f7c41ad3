package com.renvovia.voyo.utils.helpers

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.globalapp

object ProfilesHelper {

    /** Shows the active profile's avatar; without an active profile the icon keeps its own image. */
    @JvmStatic
    fun setAccountProfileIcon(icon: ImageView, app: globalapp) {
        val avatar = if (app.isActiveProfile) app.activeProfile?.avatar else null
        if (avatar.isNullOrEmpty()) return
        Glide.with(icon.context)
            .load(avatar)
            .circleCrop()
            .into(icon)
    }

    /** The add button is shown only while the account has room for another profile. */
    @JvmStatic
    fun setAddButtonVisibility(userProfiles: ProfilesQuery.UserProfiles, addButton: View) {
        val max = userProfiles.maxProfiles()
        val count = userProfiles.nbProfiles() ?: userProfiles.profiles()?.size ?: 0
        addButton.visibility = if (max != null && count >= max) View.GONE else View.VISIBLE
    }
}
