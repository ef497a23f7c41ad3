package com.renvovia.voyo.activities

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R

/**
 * Host of the education (5ka, "Petka") profile: nav_graph_petka, which starts at the Petka front,
 * in activity_petka. Screens reach my list, downloads, the no-network screen and the front
 * through OnBottomMenuClick.
 */
class PetkaActivity : FrontParentActivity(), Listeners.OnBottomMenuClick {

    private lateinit var progressBar: View
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the inflated views.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_petka)

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        progressBar = findViewById(R.id.progressBarMain)

        // Settings open the downloads of the active profile with this extra.
        if (intent.getBooleanExtra("openDownloads", false)) {
            onShowNewFragmentClick(R.id.openDownload)
        }
    }

    override fun onShowNewFragmentClick(idFragmentToOpen: Int) {
        // Navigation is skipped once the activity is finishing or destroyed, and unknown ids are
        // ignored.
        if (!isFinishing && !isDestroyed) {
            progressBar.visibility = View.INVISIBLE
            when (idFragmentToOpen) {
                R.id.homeFragment -> navController.popBackStack(R.id.petkaFragment, false)
                R.id.myChoiceFragment -> navController.navigate(R.id.openMyChoiceFragment)
                R.id.openDownload -> navController.navigate(R.id.openDownload3)
                R.id.openNoInternet -> navController.navigate(R.id.openNoInternet3)
            }
        }
    }
}
