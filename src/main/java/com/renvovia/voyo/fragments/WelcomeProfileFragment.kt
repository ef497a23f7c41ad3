/*
 * Lists the logged-in user's profiles and turns a tap into either switching to that profile or
 * editing it. onCreate gets the app and the ProfilesViewModel. onViewCreated starts collecting
 * profilesUiState, and each onResume asks getProfilesFlow for a fresh load. That load reaches
 * showProfiles through the collector. showProfiles keeps the last data in userProfiles, so the
 * edit toggle can rebuild the list without loading it again.
 */
package com.renvovia.voyo.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.NavGraphProfileDirections
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.adapters.ProfilesSquareAdapter
import com.renvovia.voyo.databinding.FragmentWelcomeProfileBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.ProfilesHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.ProfilesViewModel
import kotlinx.coroutines.launch

/**
 * ProfilesActivity's first screen: the user's profiles. A tap makes the profile active and opens
 * its front; in edit mode (the pencil next to the logo) a tap opens the profile's edit screen. A
 * user who is not logged in has no profiles and goes straight to the normal front.
 */
class WelcomeProfileFragment : Fragment(), Listeners.OnProfileClick {

    private var _binding: FragmentWelcomeProfileBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading it outside that
     * window throws through the !!.
     */
    private val binding get() = _binding!!

    private lateinit var app: globalapp
    private lateinit var profilesViewModel: ProfilesViewModel

    private var isEditScreen = false
    private var userProfiles: ProfilesQuery.UserProfiles? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast assumes the process's Application class is globalapp.
        app = requireActivity().applicationContext as globalapp
        profilesViewModel =
            ViewModelProvider(this, ParentViewModelFactory(app))[ProfilesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeProfileBinding.inflate(inflater, container, false)
        GlobalHelper.setLogo(binding.profilesLogo, this)
        binding.icEditToolProfile.setOnClickListener {
            // The toggle flips the flag and redraws from the cached data. Before the first load
            // userProfiles is null, so only the flag changes, and the next showProfiles picks it
            // up.
            isEditScreen = !isEditScreen
            userProfiles?.let { showProfiles(it) }
        }
        binding.createProfile.setOnClickListener {
            // Opens the manage screen with no profile, whereas the edit path passes the tapped
            // one.
            navigate(NavGraphProfileDirections.openManageProfileFragment(null))
        }
        GlobalHelper.setTopPadding(requireActivity(), binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A logged-out user leaves before the collector starts, so the list is never filled.
        if (!app.isUserLoggedIn) {
            openFrontWithoutProfile()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Because it runs in the view's lifecycle scope, binding is only touched while the
            // view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profilesViewModel.profilesUiState.collect { state ->
                    binding.progressBarProfile.visibility =
                        if (state is UIState.Loading) View.VISIBLE else View.GONE
                    // Loading only drives the progress bar above. An error hands its message
                    // resource to GlobalHelper and leaves the current list as it is.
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
        // Loaded again on every resume, so the list is current after adding or editing a profile.
        if (app.isUserLoggedIn) profilesViewModel.getProfilesFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; any later binding access throws.
        _binding = null
    }

    private fun showProfiles(data: ProfilesQuery.UserProfiles) {
        userProfiles = data
        ProfilesHelper.setAddButtonVisibility(data, binding.createProfile)
        // Each call makes a new adapter, so the current isEditScreen value takes effect on every
        // refresh.
        binding.profileRecycler.adapter =
            ProfilesSquareAdapter(data, requireActivity(), this, isEditScreen)
    }

    /** The normal front in place of this screen, as a profile's front opens. */
    private fun openFrontWithoutProfile() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // These flags clear the task, so Back from the front does not return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun navigate(directions: androidx.navigation.NavDirections) {
        val navController = findNavController()
        // Navigation is skipped when the current destination is no longer this screen, for example
        // on a second quick tap.
        if (GlobalHelper.isCorrectCurrentDestination(navController, R.id.welcomeProfileFragment))
            navController.navigate(directions)
    }

    override fun onProfileClick(profile: ProfilesQuery.Profile) {
        if (isEditScreen) {
            // Only an explicit false blocks editing; a null editable() still opens the edit
            // screen.
            if (profile.editable() != false)
                navigate(NavGraphProfileDirections.openManageProfileFragment(UserProfile(profile)))
        } else {
            // This call opens the profile's front on success. With no listener, a failure is
            // reported only through GlobalHelper.handleInvalidResponse inside globalapp.
            app.updateActiveProfile(UserProfile(profile), true, requireActivity() as AppCompatActivity, null)
        }
    }
}
