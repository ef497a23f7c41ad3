package com.renvovia.voyo.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.NavGraphDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.MenuType
import com.renvovia.voyo.utils.helpers.DeepLinkHandler
import com.renvovia.voyo.utils.helpers.NotificationHelper
import com.renvovia.voyo.viewmodels.FrontViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.SettingsViewModel

/**
 * Host of the normal profile (and of the app without a profile): nav_graph in activity_main, which
 * starts at the home front. The bottom bar opens home, search, the TV schedule, downloads and the
 * browse menu; the browse menu lists the sections of the master front.
 */
open class MainActivity : FrontParentActivity(), Listeners.OnBottomMenuClick, Listeners.MenuItemListener {

    private lateinit var progressBar: View
    private lateinit var navController: NavController
    private lateinit var frontViewModel: FrontViewModel
    private lateinit var browseButton: View

    /** The browse menu's sections; empty until the master front arrives. */
    private var menuTypes: Array<MenuType> = emptyArray()
    /** The url of the section shown, "/" for home; the browse menu marks it. */
    private var selectedSection: String = "/"
    private var isBrowseMenuOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the inflated views.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_main)

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        progressBar = findViewById(R.id.progressBarMain)
        browseButton = findViewById(R.id.browseButtonView)
        frontViewModel = ViewModelProvider(this)[FrontViewModel::class.java]

        initBottomMenu()
        loadMenuTypes()

        // Settings and the download notifications open the downloads screen with this extra.
        if (savedInstanceState == null && intent.getBooleanExtra(Const.OPEN_DOWNLOADS_EXTRA, false)) {
            onShowNewFragmentClick(R.id.openDownload)
        }

        // The app's links (this activity's VIEW intent filter) are routed from here.
        DeepLinkHandler(this).openDeepLink()
        // Push: the notification channel, the account's push topics, and the permission to notify.
        NotificationHelper(ViewModelProvider(this, ParentViewModelFactory(application as globalapp))[SettingsViewModel::class.java], this)
            .apply { registerListener(); askPermissionNotifications(findViewById(android.R.id.content)) }
    }

    private fun loadMenuTypes() {
        frontViewModel.getMasterFront().observe(this) { data ->
            val sections = data?.masterFront()?.data() ?: return@observe
            menuTypes = sections.filter { it.dataId() != null }
                .map { MenuType(it.dataId(), it.name()) }
                .toTypedArray()
        }
    }

    private fun initBottomMenu() {
        findViewById<View>(R.id.homeButtonView).setOnClickListener {
            selectBottomButton(it)
            selectedSection = "/"
            navigate { navController.navigate(NavGraphDirections.openHome()) }
        }
        findViewById<View>(R.id.searchButtonView).setOnClickListener {
            selectBottomButton(it)
            navigate { navController.navigate(NavGraphDirections.openSearch()) }
        }
        findViewById<View>(R.id.watchbackButtonView).setOnClickListener {
            selectBottomButton(it)
            navigate { navController.navigate(NavGraphDirections.openChannels()) }
        }
        findViewById<View>(R.id.downloadButtonView).setOnClickListener {
            selectBottomButton(it)
            navigate { navController.navigate(NavGraphDirections.openDownload()) }
        }
        browseButton.setOnClickListener {
            // A second tap closes the open menu.
            if (isBrowseMenuOpen) {
                navController.popBackStack(R.id.browseFragment, true)
                setBrowseMenuToFalse()
            } else {
                isBrowseMenuOpen = true
                browseButton.isSelected = true
                navController.navigate(NavGraphDirections.openBrowse(menuTypes, selectedSection))
            }
        }
    }

    private fun selectBottomButton(button: View) {
        for (id in intArrayOf(R.id.homeButtonView, R.id.searchButtonView, R.id.watchbackButtonView,
            R.id.downloadButtonView)) {
            findViewById<View>(id).isSelected = id == button.id
        }
    }

    /** Runs a navigation unless the activity is going away; the progress bar of the last screen is hidden. */
    private fun navigate(navigation: () -> Unit) {
        if (isFinishing || isDestroyed) return
        progressBar.visibility = View.INVISIBLE
        navigation()
    }

    /** BrowseFragment calls this when its dialog goes away. */
    fun setBrowseMenuToFalse() {
        isBrowseMenuOpen = false
        browseButton.isSelected = false
    }

    override fun onMenuItemClicked(menuType: MenuType) {
        val url = menuType.sectionId ?: return
        selectedSection = url
        // Opening the section closes the browse dialog above it.
        navigate { navController.navigate(NavGraphDirections.openSection(menuType.name ?: "", url)) }
    }

    override fun onShowNewFragmentClick(idFragmentToOpen: Int) {
        // Unknown ids are ignored.
        navigate {
            when (idFragmentToOpen) {
                R.id.homeFragment -> navController.navigate(NavGraphDirections.openHome())
                R.id.myChoiceFragment -> navController.navigate(NavGraphDirections.openMyChoiceFragment())
                R.id.openDownload -> navController.navigate(NavGraphDirections.openDownload())
                R.id.openNoInternet -> navController.navigate(NavGraphDirections.openNoInternet())
            }
        }
    }
}
