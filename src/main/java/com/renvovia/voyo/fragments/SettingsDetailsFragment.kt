/*
 * Hosts the settings page picked by the "title" argument, passing the title, this fragment and its
 * SettingsViewModel to the layout's setData. The same title is sent as a "screen_view" event on
 * every resume. The page calls back into deleteAccountData through Listeners.SettingsListener, and
 * the answer decides between a warning and a logged-out restart.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.databinding.SettingsDetailsBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.SettingsViewModel
import utils.GemiusHelper

/**
 * One settings page (nav_graph_settings: settingsDetailsFragment, argument "title"), opened from
 * SettingsFragment's and ProfileSettingsFragment's rows and from SettingsActivity's deep-link
 * extras. The page itself is views.SettingsDetailsView.
 */
class SettingsDetailsFragment : Fragment(), Listeners.SettingsListener {

    /**
     * The application object; deleteAccountData clears its session.
     */
    private lateinit var app: globalapp
    /**
     * Scoped to this fragment; the page view and the delete request share this one instance.
     */
    private lateinit var settingsViewModel: SettingsViewModel
    /**
     * Empty when the argument is missing, so the page and the analytics event still get a string.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as globalapp
        settingsViewModel = ViewModelProvider(this, ParentViewModelFactory(app))[SettingsViewModel::class.java]
        // Read once in onCreate, before onCreateView hands it to the page.
        title = requireArguments().getString("title") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SettingsDetailsBinding.inflate(inflater, container, false)
        // The fragment is passed twice, once for each of two parameters of setData.
        binding.settingsDetailsLayout.setData(title, this, settingsViewModel, this)
        // Shifts the page below the status bar area handled by GlobalHelper.
        GlobalHelper.setTopPadding(requireActivity(), binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, so returning to the page from another screen counts as a new view.
        GemiusHelper.sendCustomData("screen_view", title, context)
    }

    /** The account and its data are deleted on the server, then the app starts over logged out. */
    override fun deleteAccountData() {
        // Observed with the view's lifecycle, so an answer arriving after the view is gone is not
        // delivered.
        settingsViewModel.sendDeleteData().observe(viewLifecycleOwner) { data ->
            if (data?.userDelete() == null) {
                SnackbarHelper.showWarningSnack(activity, R.string.error_wrong_response)
            } else {
                // The session is cleared before the profile screen starts, so it opens logged out.
                app.clearSession()
                GlobalHelper.startProfileActivity(requireActivity())
            }
        }
    }
}
