/*
 * Lists the user's profiles from ProfilesViewModel as a flow of UIState. onResume asks for a fresh
 * load, and onViewCreated collects the state while the view is at least STARTED, toggling the
 * progress bar and filling the recycler on success. The ViewModel is scoped to this fragment. All
 * navigation goes through navigate, which acts only when GlobalHelper.isCorrectCurrentDestination
 * accepts manageMyProfilesFragment as the current destination.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.NavGraphSettingsDirections
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.adapters.ProfilesSquareAdapter
import com.renvovia.voyo.databinding.FragmentManageMyProfilesBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.ProfilesHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.ProfilesViewModel
import kotlinx.coroutines.launch

/**
 * Settings' "edit profiles": the profiles with their edit marks. A tap opens the profile's edit
 * screen, the button opens the add screen.
 */
class ManageMyProfilesFragment : Fragment(), Listeners.OnProfileClick {

    private var _binding: FragmentManageMyProfilesBinding? = null
    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private lateinit var app: globalapp
    private lateinit var profilesViewModel: ProfilesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
        // Scoped to this fragment, so its state survives the view being recreated but not the
        // fragment itself.
        profilesViewModel =
            ViewModelProvider(this, ParentViewModelFactory(app))[ProfilesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageMyProfilesBinding.inflate(inflater, container, false)
        binding.titleBarLayout.screenTitle.setText(R.string.edit_profile_title)
        binding.titleBarLayout.backView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.createProfile.setOnClickListener {
            // A null profile opens the manage screen with nothing to edit, which is the add case.
            navigate(NavGraphSettingsDirections.openManageProfileFragment(null))
        }
        GlobalHelper.setTopPadding(requireActivity(), binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle stops collecting below STARTED and restarts when the view starts
        // again, so binding is used only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profilesViewModel.profilesUiState.collect { state ->
                    binding.progressBarProfile.visibility =
                        if (state is UIState.Loading) View.VISIBLE else View.GONE
                    when (state) {
                        is UIState.Success -> showProfiles(state.data)
                        is UIState.Error -> GlobalHelper.handleInvalidResponse(requireActivity(), state.errorResId)
                        is UIState.Loading -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loaded again on every resume, so the list is current after adding, editing or deleting.
        profilesViewModel.getProfilesFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showProfiles(data: ProfilesQuery.UserProfiles) {
        // ProfilesHelper decides from the loaded data whether the add button is shown.
        ProfilesHelper.setAddButtonVisibility(data, binding.createProfile)
        // Each Success builds a new adapter, with this fragment as the click listener.
        binding.profileRecycler.adapter = ProfilesSquareAdapter(data, requireActivity(), this, true)
    }

    private fun navigate(directions: NavDirections) {
        val navController = findNavController()
        // If the current destination is not this screen, the navigation request is ignored.
        if (GlobalHelper.isCorrectCurrentDestination(navController, R.id.manageMyProfilesFragment))
            navController.navigate(directions)
    }

    override fun onProfileClick(profile: ProfilesQuery.Profile) {
        // A null editable() passes this check, so only an explicit false keeps a profile from
        // opening.
        if (profile.editable() != false)
            navigate(NavGraphSettingsDirections.openManageProfileFragment(UserProfile(profile)))
    }
}
