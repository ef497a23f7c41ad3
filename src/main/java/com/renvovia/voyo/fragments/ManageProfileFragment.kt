/*
 * Shows a screen that edits, adds or deletes one user profile, which arrives as an optional
 * navigation argument read in onCreate. onCreate builds the view model and the analytics helper
 * first, so both exist before onCreateView binds the ManageProfileView and fills it through setUI,
 * which hands this fragment to the view. Each listener method asks the view model for a LiveData
 * result and observes it. A non-null profiles() list closes the screen, and anything else shows an
 * error. Adding also sends an analytics event, and deleting the active profile restarts the
 * profile activity.
 */
package com.renvovia.voyo.fragments

import analytics.GtmHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.fragment.ProfilesFragment
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.GtmEvent
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.ProfilesViewModel
import com.renvovia.voyo.views.ManageProfileView

class ManageProfileFragment : Fragment(), Listeners.OnManageProfileListener {

    /**
     * Taken from the activity's application context and used twice: it feeds the view model
     * factory, and it answers the active-profile check made after a delete.
     */
    private lateinit var app: globalapp
    lateinit var gtmHelper: GtmHelper

    private lateinit var profileViewModel: ProfilesViewModel

    private lateinit var manageProfileView: ManageProfileView

    /**
     * Null when navigation passed no profile; it is handed unchanged to every view setter and
     * listener path.
     */
    private var userProfile: UserProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle without the "userProfile" key yields null here rather than throwing.
        userProfile = ManageProfileFragmentArgs.fromBundle(requireArguments()).userProfile
        app = requireActivity().applicationContext as globalapp

        // Scoped to this fragment, so a second ViewModelProvider lookup with the same owner
        // returns the same instance.
        profileViewModel =
            ViewModelProvider(this, ParentViewModelFactory(app))[ProfilesViewModel::class.java]

        gtmHelper = GtmHelper(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val v = inflater.inflate(
            R.layout.fragment_manage_profile, container,
            false
        )
        // Must run before setUI, because manageProfileView is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        initViews(v)

        setUI()

        GlobalHelper.setTopPadding(requireActivity(), manageProfileView)
        return v
    }

    private fun setUI() {
        manageProfileView.setTitleBar(userProfile)
        manageProfileView.setAvatar(userProfile, profileViewModel, viewLifecycleOwner, this)
        manageProfileView.setName(userProfile)
        manageProfileView.setSwitch(userProfile, requireActivity())
        manageProfileView.setButtons(userProfile)
        manageProfileView.setButtonsListeners(userProfile, this, requireActivity())
    }

    private fun initViews(view: View) {
        manageProfileView = view.findViewById(R.id.manageProfileLayout)
    }

    override fun onProfileAdd(userProfile: UserProfile?) {
        // Computed from the profile passed in, before the add request, so the analytics label does
        // not depend on the response.
        val profileType = MainOto5kaHelper.getProfileType(userProfile?.type, requireActivity())
        val data = profileViewModel.addProfile(userProfile)

        // Observing with the fragment as owner delivers results only while the fragment is at
        // least started.
        data.observe(this) {
            // The analytics event is sent only for a successful add; handleResponse below still
            // runs for both outcomes.
            if (it?.profiles() != null) {
                val bundle = GtmContentData(
                    action = "Addition",
                    actionItem = "User profile",
                    label = profileType
                ).bundle
                gtmHelper.sendCustomEventBundle(
                    bundle,
                    GtmEvent.USER_PROFILE_ADDITION.eventName
                )
            }
            handleResponse(it, R.string.error_cant_add)
        }
    }

    override fun onProfileUpdate(userProfile: UserProfile?) {
        val data = profileViewModel.updateProfile(userProfile)

        data.observe(this) {
            handleResponse(it, R.string.error_cant_update)
        }
    }

    override fun onProfileDelete(userProfile: UserProfile) {
        val data = profileViewModel.deleteProfile(userProfile.profileId)

        data.observe(this) {
            if (it?.profiles() != null) {

                // For example, if the active profile id is 5 and profile 5 was deleted, the
                // profile activity starts instead of popping back to a screen that would show the
                // removed profile.
                if (isDeletedProfileActive(userProfile))
                    GlobalHelper.startProfileActivity(requireActivity())
                else
                    requireActivity().onBackPressedDispatcher.onBackPressed()

            } else
                GlobalHelper.handleInvalidResponse(requireActivity(), R.string.error_cant_update)
        }
    }

    /**
     * Returns false whenever app.isActiveProfile is false, even if the ids would match; otherwise
     * it compares profileId with the active profile's id, which a null active profile makes
     * unequal.
     */
    private fun isDeletedProfileActive(userProfile: UserProfile): Boolean {
        return if (app.isActiveProfile)
            userProfile.profileId == app.activeProfile?.profileId
        else
            false
    }

    /**
     * Success means profiles() returned non-null, even if the list is empty; a null response or
     * null list shows the given error string.
     */
    private fun handleResponse(data: ProfilesFragment?, error: Int) {
        if (data?.profiles() != null)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        else
            GlobalHelper.handleInvalidResponse(requireActivity(), error)
    }

}
