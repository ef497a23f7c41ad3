/*
 * A ConstraintLayout that serves as the screen for adding or editing a profile: a null UserProfile
 * means adding, and a non-null one means editing. The host calls setTitleBar, setAvatar, setName,
 * setButtons, setButtonsListeners and setSwitch, and these only work after onFinishInflate has
 * bound the child views. The chosen avatar URL is kept in currentAvatar. It is set at random from
 * the view model's avatar list, from the edited profile, or from the ProfileIconsDialog result.
 * Confirm reads it together with the name field and the kids switch, builds or updates a
 * UserProfile, and hands it to OnManageProfileListener.
 */
package com.renvovia.voyo.views

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvovia.voyo.AvatarsQuery.Avatar
import com.renvovia.voyo.Listeners.OnManageProfileListener
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.AvatarData
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.viewmodels.ProfilesViewModel
import com.renvovia.voyo.views.dialogs.ProfileIconsDialog

class ManageProfileView : ConstraintLayout {
    /**
     * Keeps the last dialog shown so that onIconsResult can dismiss it once a result arrives.
     */
    private var iconsDialog: ProfileIconsDialog? = null
    private lateinit var screenTitle: TextView
    private lateinit var backView: View
    private lateinit var inputNameText: TextInputEditText
    private lateinit var inputNameLayout: TextInputLayout
    private lateinit var avatarImage: ImageView
    private lateinit var confirmProfile: Button
    private lateinit var deleteProfile: Button

    private lateinit var isKidsBox: View
    private lateinit var isKidsSwitch: Switch
    private lateinit var isKidsText: TextView
    private lateinit var isKidsTitle: TextView

    /**
     * Stays null until some avatar is set; adding a profile is refused while it is null.
     */
    private var currentAvatar: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Every other method uses these lateinit fields, so calling them before inflation finishes
     * throws UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        screenTitle = findViewById(R.id.screenTitle)
        backView = findViewById(R.id.backView)
        avatarImage = findViewById(R.id.avatarImage)

        inputNameLayout = findViewById(R.id.inputNameLayout)
        inputNameText = findViewById(R.id.inputNameText)
        deleteProfile = findViewById(R.id.deleteProfile)
        confirmProfile = findViewById(R.id.confirmProfile)

        isKidsBox = findViewById(R.id.isKidsBox)
        isKidsSwitch = findViewById(R.id.isKidsSwitch)
        isKidsText = findViewById(R.id.isKidsText)
        isKidsTitle = findViewById(R.id.isKidsTitle)

    }

    fun setTitleBar(userProfile: UserProfile?) {
        val title = if (userProfile == null) {
            resources.getString(R.string.add_profile_title)
        } else {
            resources.getString(R.string.edit_profile_title)
        }
        screenTitle.text = title
    }

    fun setAvatar(
        userProfile: UserProfile?,
        profileViewModel: ProfilesViewModel,
        viewLifecycleOwner: LifecycleOwner,
        fragment: Fragment
    ) {
        // Runs on every emission of the avatar list. Each run resets the avatar (a random one when
        // adding, the profile's own when editing) and registers the click and result listeners
        // again.
        profileViewModel.getAvatars().observe(viewLifecycleOwner) {
            if (userProfile == null) {
                setDefaultAvatar(it)
            } else {
                setAvatar(userProfile.avatar)
            }
            setOnClickAvatar(it, fragment)
        }
    }

    internal fun setOnClickAvatar(
        avatarList: List<Avatar>?,
        fragment: Fragment
    ) {
        // With no avatars, the image gets no click listener and no result listener is registered,
        // so the avatar cannot be changed.
        if (avatarList.isNullOrEmpty()) {
            return
        }
        avatarImage.setOnClickListener {
            iconsDialog = ProfileIconsDialog.newInstance(
                getIconsUrls(avatarList)
            )
            iconsDialog?.show(fragment.childFragmentManager, "icons_dialog")
        }
        // Registering again under the same key replaces the earlier listener, so repeated
        // emissions do not stack listeners; it is tied to the fragment's lifecycle.
        fragment.childFragmentManager
            .setFragmentResultListener("avatar_icons_request_key", fragment) { _, result ->
                onIconsResult(result)
            }
    }

    private fun onIconsResult(result: Bundle) {
        // If the bundle has no URL, null is stored in currentAvatar, and that blocks adding until
        // another avatar is picked.
        val url = result.getString(AVATAR_URL_EXTRA)
        iconsDialog?.dismiss()
        setAvatar(url)
    }

    /**
     * Maps each Avatar's url into an AvatarData in list order; a null list gives an empty list.
     */
    private fun getIconsUrls(avatarList: List<Avatar>?): ArrayList<AvatarData> {
        return ArrayList<AvatarData>().apply {
            avatarList?.forEach {
                add(AvatarData(it.url()))
            }
        }
    }

    internal fun setDefaultAvatar(avatarList: List<Avatar>?) {
        if (avatarList.isNullOrEmpty()) {
            return
        }
        // The bounds passed are 0 and size - 1; the check below leaves the avatar unset if the
        // helper returns a value past the end.
        val randomNum: Int = GlobalHelper.getRandomInt(0, avatarList.size - 1)
        if (randomNum < avatarList.size) {
            setAvatar(avatarList[randomNum].url())
        }
    }

    /**
     * The URL is stored before loading, and confirm submits this stored value whether or not
     * Glide's circle-cropped load succeeds.
     */
    internal fun setAvatar(imageUrl: String?) {
        currentAvatar = imageUrl
        Glide.with(avatarImage.context)
            .load(imageUrl)
            .circleCrop()
            .into(avatarImage)
    }

    fun setName(userProfile: UserProfile?) {
        if (userProfile != null) {
            inputNameText.setText(userProfile.name)
        }

        // The max-length message is shown from the start as a standing hint, not only after an
        // error.
        inputNameLayout.error = resources.getString(R.string.name_hint_max_profile)
        inputNameText.addTextChangedListener(object :
            TextWatcher {
            // At 15 or fewer characters the hint is recoloured to white_opacity_69 and its text
            // reset, which also clears a min-length message set by checkIsValidName. Above 15 the
            // current message turns red: typing a 16th character turns it red, and deleting back
            // to 15 restores the muted colour.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val maxLength = s.length
                if (maxLength <= 15) {
                    val color: Int = ContextCompat.getColor(context, R.color.white_opacity_69)
                    inputNameLayout.setErrorTextColor(ColorStateList.valueOf(color))
                    inputNameLayout.error = resources.getString(R.string.name_hint_max_profile)
                } else {
                    inputNameLayout.setErrorTextColor(ColorStateList.valueOf(Color.RED))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Only editing changes the buttons: delete appears when the profile is deletable, and confirm
     * gets the confirm_profile label. When adding, the layout's defaults remain.
     */
    fun setButtons(userProfile: UserProfile?) {
        if (userProfile == null) {
            return
        }
        if (userProfile.isDeletable()) {
            deleteProfile.visibility = VISIBLE
        }
        confirmProfile.setText(R.string.confirm_profile)
    }

    fun setButtonsListeners(
        userProfile: UserProfile?,
        listener: OnManageProfileListener,
        activity: FragmentActivity
    ) {
        // The profile's nullness picks the add or edit listeners; the back view always forwards to
        // the activity's back dispatcher.
        if (userProfile == null) {
            setAddingButtons(listener, activity)
        } else {
            setEditingButtons(userProfile, listener, activity)
        }
        backView.setOnClickListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setAddingButtons(
        listener: OnManageProfileListener,
        activity: Activity
    ) {
        confirmProfile.setOnClickListener {
            // Adding needs a valid name and a non-null avatar; otherwise nothing is sent, but the
            // keyboard is hidden either way.
            if (checkIsValidName() && currentAvatar != null) {

                // The type comes from the switch and the name from the text field.
                listener.onProfileAdd(
                    UserProfile(
                        getType(),
                        getName(),
                        currentAvatar
                    )
                )
            }
            GlobalHelper.hideKeyboardFrom(activity, it)
        }
    }

    private fun setEditingButtons(
        userProfile: UserProfile,
        listener: OnManageProfileListener,
        context: Context
    ) {
        // When editing, the passed userProfile is changed in place before onProfileUpdate, so any
        // caller holding the same object sees the new name and avatar. Unlike adding, the keyboard
        // is hidden only when the name is valid.
        confirmProfile.apply {
            setBackgroundColor(Color.WHITE)
            setOnClickListener {
                if (checkIsValidName()) {
                    userProfile.name = getName()
                    userProfile.avatar = currentAvatar
                    listener.onProfileUpdate(userProfile)
                    GlobalHelper.hideKeyboardFrom(context, it)
                    // The avatar and name are copied to the active profile.
                    updateActiveProfile(userProfile, context)
                }
            }
        }
        // The delete button is shown only by setButtons when the profile is deletable; pressing it
        // goes straight to the listener.
        deleteProfile.setOnClickListener {
            listener.onProfileDelete(userProfile)
        }
    }

    /**
     * Acts only when the app reports an active profile and its profileId equals the edited one,
     * for example an edit to profile 3 while profile 3 is active. It then stores the changed
     * active profile back through setActiveProfile.
     */
    private fun updateActiveProfile(
        userProfile: UserProfile,
        context: Context
    ) {
        val app = context.applicationContext as globalapp
        val activeProfile = app.getActiveProfile()
        if (!app.isActiveProfile()) {
            return
        }
        if (activeProfile != null) {
            if (userProfile.profileId == activeProfile.profileId) {
                activeProfile.avatar = userProfile.avatar
                activeProfile.name = userProfile.name
                app.setActiveProfile(activeProfile)
            }
        }
    }

    /**
     * When editing, the type is shown as read-only text and the switch is hidden, so the type
     * cannot change. When adding, a tap anywhere on the box toggles the switch that getType reads.
     */
    fun setSwitch(
        userProfile: UserProfile?,
        activity: Activity
    ) {
        if (userProfile != null) {
            isKidsText.visibility = VISIBLE
            isKidsSwitch.visibility = GONE
            isKidsText.text = userProfile.getTypeText(activity)
            isKidsTitle.setText(R.string.type_profile_title)
        } else {
            isKidsBox.setOnClickListener {
                isKidsSwitch.isChecked = !isKidsSwitch.isChecked
            }
        }
    }

    /**
     * Checks run in order: null text fails with no message, empty text shows the red min-length
     * message, and more than 15 characters shows the red max-length message. For example "" fails,
     * a 16-character name fails, and a 15-character name passes; the limit matches the text
     * watcher's.
     */
    private fun checkIsValidName(): Boolean {
        val maxLength = 15
        val name = inputNameText.text
        if (name == null) {
            return false
        }
        if (name.isNullOrEmpty()) {
            inputNameLayout.setErrorTextColor(ColorStateList.valueOf(Color.RED))
            inputNameLayout.error = resources.getString(R.string.name_hint_min_profile)
            return false
        }
        if (name.length > maxLength) {
            inputNameLayout.setErrorTextColor(ColorStateList.valueOf(Color.RED))
            inputNameLayout.error = resources.getString(R.string.name_hint_max_profile)
            return false
        }
        return true
    }

    /**
     * Null text yields an empty string.
     */
    private fun getName(): String {
        return inputNameText.text?.toString() ?: ""
    }

    /**
     * Checked gives the OTO_PROFILE type; unchecked gives NORMAL_PROFILE.
     */
    private fun getType(): String {
        return if (isKidsSwitch.isChecked) {
            Profile.OTO_PROFILE.type
        } else {
            Profile.NORMAL_PROFILE.type
        }
    }


    companion object {
        /**
         * The key under which onIconsResult reads the chosen URL from the dialog's result bundle.
         */
        const val AVATAR_URL_EXTRA = "avatar_url"
    }
}
