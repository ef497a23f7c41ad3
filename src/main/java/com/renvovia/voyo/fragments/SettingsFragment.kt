/*
 * Shows the settings screen: a scrolling list of rows that each open one details screen under a
 * title string, plus device notification settings, back, logout, and version and device-id text.
 * onCreate must run before onCreateView, because the logout handlers use app and loginViewModel
 * set there. The scroll listener and the bg helpers share transitionDrawable and the bgChangeAllow
 * flag, so the title fade plays once each time the threshold is crossed. Logout runs at once, or
 * waits on a confirmation dialog when downloads exist, and that dialog's positive button also
 * clears all downloads.
 */
package com.renvovia.voyo.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.viewmodels.LoginViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.SettingsViewModel
import com.renvovia.voyo.views.dialogs.ConformationDeleteDialog
import utils.GemiusHelper

class SettingsFragment : Fragment() {

    private lateinit var app : globalapp
    private var transitionDrawable: TransitionDrawable? = null
    /**
     * True while the title background is in its starting state; it stops the same transition from
     * being started again on every scroll event.
     */
    private var bgChangeAllow: Boolean = true
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var settingsLayout: View
    private lateinit var downloadTracker: DownloadTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must be a globalapp, or this cast throws.
        app = requireActivity().applicationContext as globalapp
        loginViewModel = ViewModelProvider(this, ParentViewModelFactory(app))[LoginViewModel::class.java]
        settingsViewModel = ViewModelProvider(this, ParentViewModelFactory(app))[SettingsViewModel::class.java]
    }

    @SuppressLint("AutoDispose", "SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        val scrollView = view.findViewById<ScrollView>(R.id.settingsScroll)
        val titleView = view.findViewById<View>(R.id.titleView)
        settingsLayout = view.findViewById<View>(R.id.settingsLayout)
        downloadTracker = DownloadUtil.getDownloadTracker(context)

        // The title's background must be a TransitionDrawable; bgTransition and bgTransitionBack
        // play it forward and back.
        transitionDrawable = titleView.background as TransitionDrawable

        // Fade the title background in once the content is scrolled, and back out at the top
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if(scrollY > 10 && bgChangeAllow){
                // A scrollY of exactly 10 matches neither branch, so nothing changes. For example,
                // scrolling from 0 to 15 fades in once, and later positions above 10 are ignored
                // until scrollY drops below 10.
                bgTransition()
                bgChangeAllow = false
            } else if(scrollY < 10 && !bgChangeAllow){
                bgTransitionBack()
                bgChangeAllow = true
            }
        }

        initViewsAndListeners(view)

        view.findViewById<View>(R.id.signView).setOnClickListener {
            // Any stored download sends logout through the confirmation dialog. With zero
            // downloads, logout happens immediately and nothing is deleted.
            if(downloadTracker.downloads.size>0){
                // When the fragment is detached, context is null and the tap does nothing.
                context?.let { it ->
                    ConformationDeleteDialog.showDialogDeleteOnLogout(
                        it, createDialogClickListener()
                    )
                }
            } else {
                app.callLogout(this, loginViewModel)
            }
        }

        val versionText = view.findViewById<TextView>(R.id.versionText)
        val versionStr = resources.getString(R.string.version)
        val deviceStr = resources.getString(R.string.device)
        versionText.text = "$versionStr 23.05.2025.slo.google (557)"
        val deviceUUIDText = view.findViewById<TextView>(R.id.deviceIdText)
        deviceUUIDText.text = "$deviceStr ${app.deviceUUID}"
        GlobalHelper.setTopPadding(requireActivity() as Activity,settingsLayout)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a details screen sends another screen view.
        GemiusHelper.sendCustomData("screen_view", getString(R.string.settings_title), context)
    }

    private fun initViewsAndListeners(view: View) {
        // Every detail row goes through openDetails with a different localized title. They all
        // reach the same details destination, told apart only by that string.
        view.findViewById<View>(R.id.accountView).setOnClickListener {
            openDetails(getString(R.string.user_account_setting))
        }
        view.findViewById<View>(R.id.notificationsView).setOnClickListener {
            GlobalHelper.openDevicePushSettings(activity as Activity?)
        }
        view.findViewById<View>(R.id.devicesView).setOnClickListener {
            openDetails(getString(R.string.devices_setting))
        }
        view.findViewById<View>(R.id.playView).setOnClickListener {
            openDetails(getString(R.string.play_settings))
        }
        view.findViewById<View>(R.id.subscriptionView).setOnClickListener {
            openDetails(getString(R.string.subscription_setting))
        }
        view.findViewById<View>(R.id.mailingView).setOnClickListener {
            openDetails(getString(R.string.mailing_setting))
        }
        view.findViewById<View>(R.id.parentalView).setOnClickListener {
            openDetails(getString(R.string.parental_guidance_setting))
        }
        view.findViewById<View>(R.id.helpView).setOnClickListener {
            openDetails(getString(R.string.help_setting))
        }
        view.findViewById<View>(R.id.analyticsView).setOnClickListener {
            openDetails(getString(R.string.analytics_setting))
        }
        view.findViewById<View>(R.id.backView).setOnClickListener {
            // Going through the dispatcher runs any registered back callbacks, as the system back
            // gesture would.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    private fun createDialogClickListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, which ->
                when(which){
                    // Only the positive button acts, and any other button just closes the dialog.
                    // Logout is requested before all downloads are removed.
                    DialogInterface.BUTTON_POSITIVE -> {
                        app.callLogout(this, loginViewModel)
                        downloadTracker.removeAllDownloads()
                    }
                }
            }
    }

    private fun bgTransition() {
        // Fades from the first layer to the second over 250 ms; reverseTransition plays the same
        // fade back.
        transitionDrawable?.startTransition(250)
    }

    private fun bgTransitionBack() {
        transitionDrawable?.reverseTransition(250)
    }

    private fun openDetails(mTitle:String) {
        val view = requireView()
        val controller = Navigation.findNavController(view)
        // Navigates only when GlobalHelper.isCorrectCurrentDestination accepts the controller with
        // R.id.settingsFragment, so the settings action is only fired from the settings
        // destination.
        if(GlobalHelper.isCorrectCurrentDestination(controller,R.id.settingsFragment)){
            val action = SettingsFragmentDirections.actionSettingsFragmentToSettingsDetailsFragment(mTitle)
            controller.navigate(action)
        }
    }

}
