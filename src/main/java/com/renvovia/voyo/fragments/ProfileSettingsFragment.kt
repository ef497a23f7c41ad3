/*
 * Shows the profile settings screen: a horizontal list of the user's profiles plus entries for app
 * settings, downloads, help, profile editing and logout. onCreate builds the view models and
 * starts collecting profile UI state. onCreateView inflates and binds the views and wires the
 * listeners, and every onResume asks ProfilesViewModel to load again. The collector then shows a
 * spinner, a retry button or the list. The collector writes to view fields, so it depends on
 * repeatOnLifecycle(STARTED) first running after onCreateView has bound them.
 */
package com.renvovia.voyo.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.activities.OtoActivity
import com.renvovia.voyo.activities.PetkaActivity
import com.renvovia.voyo.adapters.ProfilesSquareAdapter
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.ProfilesHelper
import com.renvovia.voyo.viewmodels.LoginViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.ProfilesViewModel
import com.renvovia.voyo.viewmodels.SettingsViewModel
import com.renvovia.voyo.views.dialogs.ConformationDeleteDialog
import utils.GemiusHelper
import kotlinx.coroutines.launch

class ProfileSettingsFragment : Fragment(), Listeners.OnProfileClick {
    private lateinit var appSettings: View
    private lateinit var backButton: View
    private lateinit var downloadView: View
    private lateinit var logOut: View
    private lateinit var help: View
    private lateinit var profileRecycler: RecyclerView
    private lateinit var loginViewModel: LoginViewModel
    private var transitionDrawable: TransitionDrawable? = null
    /**
     * True while the title background is in its starting state; it flips on each transition so
     * that scrolling past the threshold runs the animation once, not on every scroll event.
     */
    private var bgChangeAllow = true
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var editProfilesButton: View
    private lateinit var addProfilesButton: View

    lateinit var progressBarProfiles: ProgressBar
    lateinit var profilesTryAgainButton: Button
    private lateinit var profileSettingsFragmentLayout: View

    private var reTryProfilesCounter = 0

    private lateinit var settingsViewModel: SettingsViewModel
    lateinit var profilesViewModel: ProfilesViewModel

    lateinit var app: globalapp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewModels, because each factory there is built from app.
        app = requireActivity().applicationContext as globalapp

        initViewModels()
        // Collection is only set up here; it does not run until the fragment reaches STARTED, by
        // which point onCreateView has bound the progress bar, retry button and recycler.
        setupProfilesObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentProfileSettings = inflater.inflate(
            R.layout.fragment_profile_settings,
            container, false
        )
        val scrollView: ScrollView = fragmentProfileSettings.findViewById(R.id.settingsScroll)
        val titleView: View = fragmentProfileSettings.findViewById(R.id.titleView)

        profileSettingsFragmentLayout = fragmentProfileSettings.findViewById(
            R.id.profileSettingsFragmentLayout)

        // The title view's background has to be a TransitionDrawable, or this cast throws a
        // ClassCastException.
        transitionDrawable = titleView.background as TransitionDrawable

        // The threshold is 10 px. At scrollY 11 with bgChangeAllow true, the background runs
        // forward; going back to 9 reverses it. At exactly 10, neither branch runs, so the state
        // is kept.
        scrollView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > 10 && bgChangeAllow) {
                bgTransition()
                bgChangeAllow = false
            } else if (scrollY < 10 && !bgChangeAllow) {
                bgTransitionBack()
                bgChangeAllow = true
            }
        }

        initViews(fragmentProfileSettings)
        initListeners()

        val versionText: TextView = fragmentProfileSettings.findViewById(R.id.versionText)
        val version: String = resources.getString(R.string.version)
        val device: String = resources.getString(R.string.device)

        versionText.text =
            "$version 23.05.2025.slo.google (557)"
        val deviceUUID: TextView = fragmentProfileSettings.findViewById(R.id.deviceIdText)
        // Shows the device label followed by the UUID held by the application object.
        deviceUUID.text = "$device " + app.deviceUUID

        GlobalHelper.setTopPadding(requireActivity(), profileSettingsFragmentLayout)

        return fragmentProfileSettings
    }

    override fun onResume() {
        super.onResume()

        if (app.isUserLoggedIn)
            GemiusHelper.sendCustomData("screen_view", getString(R.string.profile), context)

        // Each resume requests fresh profiles; the results come back through the collector started
        // in onCreate, not through this call.
        profilesViewModel.getProfilesFlow()
    }

    private fun setupProfilesObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                profilesViewModel.profilesUiState.collect { state ->
                    progressBarProfiles.visibility = View.GONE
                    profilesTryAgainButton.visibility = View.GONE
                    when (state) {
                        is UIState.Success -> {
                            // The Success payload is cast to ProfilesQuery.UserProfiles; any other
                            // payload type throws here.
                            showProfiles(state.data as ProfilesQuery.UserProfiles)
                        }

                        is UIState.Error -> {
                            // Retry is only offered to logged-in users; for a logged-out user an
                            // error leaves the spinner and button both hidden.
                            if (app.isUserLoggedIn)
                                profilesTryAgainButton.visibility = View.VISIBLE
                        }

                        is UIState.Loading -> {
                            progressBarProfiles.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * A new adapter is built on every Success. The fragment is passed as the click listener, so
     * taps on a profile reach onProfileClick.
     */
    fun showProfiles(data: ProfilesQuery.UserProfiles) {
        profileRecycler.visibility = View.VISIBLE
        ProfilesHelper.setAddButtonVisibility(data, addProfilesButton)

        val profilesAdapter = ProfilesSquareAdapter(data,
            requireActivity(), this, false)
        profilesAdapter.setIsHorizontal(true)
        profileRecycler.adapter = profilesAdapter
        isActiveProfileHiddenThenShowIt(data)
    }

    // On phones, scrolls the list to the active profile when it lies beyond the first two items
    private fun isActiveProfileHiddenThenShowIt(data: ProfilesQuery.UserProfiles) {
        val profiles = data.profiles()
        val activeProfile = app.activeProfile
        if (resources.getBoolean(R.bool.isPhone) && profiles != null && activeProfile != null) {
            // The scan starts at index 2, because the first two items count as already in view.
            // With five profiles and the active one at index 3, the list scrolls to 3; at index 1
            // nothing happens. Matching is by profileId, and the loop does not stop at a match.
            for (i in 2 until profiles.size) {
                val profile = profiles[i]
                if (activeProfile.profileId == profile.profileId())
                    profileRecycler.scrollToPosition(i)
            }
        }
    }

    // Initialise view models
    private fun initViewModels() {
        // Each view model is scoped to this fragment and built by a ParentViewModelFactory that
        // holds the application.
        val factory1 = ParentViewModelFactory(app)
        loginViewModel = ViewModelProvider(this, factory1)[LoginViewModel::class.java]

        val factory2 = ParentViewModelFactory(app)
        settingsViewModel = ViewModelProvider(this, factory2)[SettingsViewModel::class.java]

        val profilesFactory = ParentViewModelFactory(app)
        profilesViewModel = ViewModelProvider(this, profilesFactory)[ProfilesViewModel::class.java]
    }

    // Initialise views
    private fun initViews(view: View) {
        appSettings = view.findViewById(R.id.settingsView)
        downloadView = view.findViewById(R.id.downloadsView)
        logOut = view.findViewById(R.id.signView)
        help = view.findViewById(R.id.helpView)
        profileRecycler = view.findViewById(R.id.profileRecyclerSettings)
        backButton = view.findViewById(R.id.backView)
        editProfilesButton = view.findViewById(R.id.editProfiles)
        addProfilesButton = view.findViewById(R.id.addProfile)

        progressBarProfiles = view.findViewById(R.id.progressBarProfiles)
        profilesTryAgainButton = view.findViewById(R.id.profilesTryAgainButton)
    }

    // Initialise listeners
    private fun initListeners() {
        appSettings.setOnClickListener { view: View? -> openInternalSettings() }
        downloadView.setOnClickListener { view: View? -> onOpenDownloadScreen() }
        logOut.setOnClickListener { view: View? ->
            downloadTracker = DownloadUtil.getDownloadTracker(context)
            // With at least one download, the user must confirm before logging out. If the
            // fragment has no context, the tap does nothing; with no downloads, logout runs at
            // once.
            if (downloadTracker.getDownloads().size > 0) {
                val context = context
                if (context != null) {
                    ConformationDeleteDialog.showDialogDeleteOnLogout(
                        context,
                        createDialogClickListener()
                    )
                }
            } else {
                app.callLogout(this, loginViewModel)
            }
        }
        help.setOnClickListener { view: View? ->
            openDetails(getString(R.string.help_setting))
        }
        backButton.setOnClickListener { view: View? ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        editProfilesButton.setOnClickListener { view: View? ->
            navigateToNextFragment(view, R.id.action_profileSettingsFragment_to_manageMyProfilesFragment)
        }
        addProfilesButton.setOnClickListener { view: View? ->
            navigateToNextFragment(view, R.id.openManageProfileFragment)
        }

        // Retry issues the same request as onResume; the collector updates the views again.
        profilesTryAgainButton.setOnClickListener { profilesViewModel.getProfilesFlow() }
    }

    private fun navigateToNextFragment(view: View?, @IdRes destinationId: Int) {
        // With no view there is no controller, so the tap does nothing.
        val navController: NavController? = if (view != null) Navigation.findNavController(view) else null
        // Navigation happens only when GlobalHelper.isCorrectCurrentDestination accepts the
        // profile settings destination as current.
        if (navController != null && GlobalHelper.isCorrectCurrentDestination(navController, R.id.profileSettingsFragment))
            navController.navigate(destinationId)
    }

    // Open download screen
    private fun onOpenDownloadScreen() {
        // Defaults to MainActivity. It is replaced by OtoActivity or PetkaActivity only when there
        // is an active profile whose type MainOto5kaHelper classifies that way.
        var intent = Intent(requireActivity(), MainActivity::class.java)

        if (app.isActiveProfile) {
            val activeProfile = app.activeProfile
            val activeProfileType = activeProfile?.type

            if (MainOto5kaHelper.isOto(activeProfileType))
                intent = Intent(requireActivity(), OtoActivity::class.java)
            else if (MainOto5kaHelper.isPetka(activeProfileType))
                intent = Intent(requireActivity(), PetkaActivity::class.java)
        }

        // The chosen activity is always started with openDownloads set to true.
        intent.putExtra("openDownloads", true)
        startActivity(intent)
    }

    private fun createDialogClickListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                app.callLogout(this, loginViewModel)
                downloadTracker.removeAllDownloads()
            }
        }
    }

    private fun bgTransition() {
        // Runs the background transition over 250 ms. The safe call skips it when the drawable was
        // never set.
        transitionDrawable?.startTransition(250)
    }

    private fun bgTransitionBack() {
        transitionDrawable?.reverseTransition(250)
    }

    private fun openDetails(mTitle: String) {
        // requireView throws if the fragment has no view. That cannot happen from a click, since
        // the listeners live on that view.
        val navController = Navigation.findNavController(requireView())
        if (GlobalHelper.isCorrectCurrentDestination(navController, R.id.profileSettingsFragment))
            navController.navigate(
                ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToSettingsDetailsFragment(
                    mTitle
                )
            )
    }

    private fun openInternalSettings() {
        val navController = Navigation.findNavController(requireView())
        if (GlobalHelper.isCorrectCurrentDestination(navController, R.id.profileSettingsFragment))
            navController.navigate(ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToSettingsFragment())
    }

    /**
     * Wraps the tapped profile in a UserProfile and hands it, along with the host activity, to the
     * application's updateActiveProfile.
     */
    override fun onProfileClick(profile: ProfilesQuery.Profile) {
        val profileClicked = UserProfile(profile)
        val activity = requireActivity() as AppCompatActivity
        app.updateActiveProfile(profileClicked, true, activity, null)
    }
}
