/*
 * Hosts the OTO navigation graph: it reads the launch intent, then either passes an OTO-profile
 * deep link to DeepLinkHandler or loads the default graph, and later switches destinations on menu
 * clicks. onCreate must assign the views and navController before openIntent runs, because every
 * path out of openIntent uses them.
 */
package com.renvovia.voyo.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.helpers.DeepLinkHandler
import com.renvovia.voyo.utils.helpers.DeepLinkUtils

class OtoActivity : FrontParentActivity(), Listeners.OnBottomMenuClick, Listeners.OnFrontIntentListener {

    private lateinit var navHostFragmentOto: View
    private lateinit var progressBar : View
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is built.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_oto)

        navHostFragmentOto = findViewById(R.id.nav_host_fragment)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        progressBar = findViewById(R.id.progressBarMain)
        val intent = intent
        // This call comes last in onCreate because it can reach onFrontIntentProfile and
        // onShowNewFragmentClick, which read navController and progressBar.
        openIntent(intent)
    }

    private fun openIntent(intent : Intent){
        val isDeepLinkForNewProfile = DeepLinkHandler.getProfileIfIntentIsLeadingToFront(intent.data)
        // Only a result equal to the OTO profile type goes to section handling; any other value
        // falls back to loading the graph directly.
        if (isDeepLinkForNewProfile == Profile.OTO_PROFILE.type) {
            DeepLinkHandler(this as AppCompatActivity)
                .handleDeepLinkForSections(isDeepLinkForNewProfile, this)
        }
        else {
            onFrontIntentProfile(false)
        }
        // A missing extra reads as false, so downloads open only when the notification set the
        // flag.
        val isOpenFromNotificationToDownloads = intent.getBooleanExtra("openDownloads",false)
        if (isOpenFromNotificationToDownloads){
            onShowNewFragmentClick(R.id.openDownload)
        }
    }

    override fun onShowNewFragmentClick(idFragmentToOpen: Int) {
        // Navigation is skipped once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            progressBar.visibility = View.INVISIBLE
            // An id with no matching branch is ignored, but the progress bar has already been
            // hidden.
            when (idFragmentToOpen) {
                R.id.homeFragment -> navController.navigate(R.id.openSection)
                R.id.myChoiceFragment -> navController.navigate(R.id.openMyChoiceFragment)
                R.id.openDownload -> navController.navigate(R.id.openDownload2)
                R.id.openNoInternet -> navController.navigate(R.id.openNoInternet2)

            }
        }
    }

    override fun onFrontIntentProfile(isNewProfileSet: Boolean) {
            // The graph is set first, and then the activity's own intent property is passed to
            // DeepLinkUtils.
            navController.setGraph(R.navigation.nav_graph_oto)
            DeepLinkUtils.setIntentOnNullOrReplaceBaseUrl(intent)
    }
}
