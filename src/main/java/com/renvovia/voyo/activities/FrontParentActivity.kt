/*
 * Hosts the navigation graph for catalog and video screens and turns play requests into either
 * playback in PlayerActivity or casting to a TV. Requests from playIt and playEpg pass the
 * MainOto5kaHelper checks, then go to FrontParentViewModel. Its urlPlayDataState is collected in
 * onCreate while the activity is at least STARTED, and that collector drives the progress bar and
 * dispatches each Success. Subclasses must call setMyContentView first: the progress bar and
 * NavController are looked up only there, and each use of them is null-safe, so earlier calls do
 * nothing.
 */
package com.renvovia.voyo.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cast.CastTvHelper
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.NavGraphDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.fragments.VideoDetailsFragmentDirections
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.modules.websocket.BroadcastHelper
import com.renvovia.voyo.tests.SimpleIdlingResource
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.PlayData
import com.renvovia.voyo.utils.helpers.AppUpdateHelper
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.viewmodels.EpgViewModel
import com.renvovia.voyo.viewmodels.FrontParentViewModel
import com.renvovia.voyo.viewmodels.FrontViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.PlayState
import com.renvovia.voyo.viewmodels.VideoUrlViewModel
import com.renvovia.voyo.views.dialogs.MultipleStreamsTVDialog
import kotlinx.coroutines.launch

/**
 * This is a class that will be used as a parent container for catalog elements as well as for video playing.
 */
open class FrontParentActivity : AppCompatActivity(), Listeners.OnPosterListener, Listeners.OnPlayListener,
    Listeners.TestingIdleListener {

    private lateinit var app: globalapp
    private lateinit var parentViewModelFactory: ParentViewModelFactory
    private lateinit var frontViewModel: FrontViewModel
    private lateinit var epgViewModel: EpgViewModel
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var broadcastHelper: BroadcastHelper
    private lateinit var appUpdateHelper: AppUpdateHelper
    /**
     * Stays null until setMyContentView runs, and every navigate call here goes through ?., so
     * navigation before that is silently skipped.
     */
    private var navController: NavController? = null
    lateinit var castTvHelper: CastTvHelper
    /**
     * Written by playIt and read later by the urlPlayDataState collector when a Success arrives.
     * playEpg never sets it, so EPG playback forwards whatever an earlier playIt stored, or null.
     */
    var gtmContentData: GtmContentData? = null

    internal lateinit var frontParentViewModel: FrontParentViewModel
    private lateinit var videoUrlViewModel: VideoUrlViewModel

    private var progressBar: ProgressBar? = null
    private var castMiniController: View? = null

    /**
     * Must be used instead of setContentView, since it also resolves the progress bar, cast mini
     * controller and NavController from the inflated layout.
     */
    protected fun setMyContentView(layoutResID: Int) {
        setContentView(layoutResID)
        progressBar = findViewById(R.id.progressBarMain)
        castMiniController = findViewById(R.id.castMiniController)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the orientation request is set before the rest of
        // creation and any view setup.
        setFreeRotationOnTablets()
        super.onCreate(savedInstanceState)

        app = applicationContext as globalapp
        downloadTracker = DownloadUtil.getDownloadTracker(this)

        // Must follow the app assignment, because ParentViewModelFactory is built from app inside
        // initViewModels.
        initViewModels()

        appUpdateHelper = AppUpdateHelper(this)
        // Pairs with unregisterListener in onDestroy.
        appUpdateHelper.followUpdate()
        appUpdateHelper.requestUpdate()

        //Init TV cast
        castTvHelper = CastTvHelper(this)
        //Init Broadcast helper
        broadcastHelper = BroadcastHelper(this)
        // The device's websocket: the server's "logout" for this device reaches broadcastHelper.
        startService(Intent(this, com.renvovia.voyo.services.WebSocketsService::class.java))

        // repeatOnLifecycle stops collecting when the activity drops below STARTED and starts
        // again on return, so no snackbar or activity launch happens while it is stopped.
        lifecycleScope.launch { 
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                frontParentViewModel.urlPlayDataState.collect { state ->
                    toggleProgressBar(state == PlayState.IsLoading)
                    if (state is PlayState.Success) {
                        // The state is reset to Idle before acting on it, so the same Success is
                        // not handled a second time.
                        frontParentViewModel.setToIdle()
                        // Downloaded content always plays on the device, even while casting. For
                        // example, type "download_type" with isLocal false still opens
                        // PlayerActivity, matching the routing in playIt.
                        if (state.playData.type == "download_type") {
                            //Start play on device
                            startPlayerActivity(state.playData, gtmContentData)
                        } else if (!castTvHelper.isLocal) {
                            // The URL comes from urlTokenData and may be null when that field is
                            // unset.
                            castTvHelper.loadRemoteMedia(state.playData, state.playData.urlTokenData?.url)
                        } else {
                            //Start play on device
                            startPlayerActivity(state.playData, gtmContentData)
                        }
                    } else if (state is PlayState.Error) {
                        SnackbarHelper.showWarningSnack(this@FrontParentActivity, state.errorResId)
                        frontParentViewModel.setToIdle()
                    } else if (state is PlayState.Idle) {
                        // Marks the test idling resource idle again after playIt marked it busy.
                        setIdlingResource(true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        appUpdateHelper.checkUpdateIsNotStalledOnResume()
        // Tokens are refreshed on each resume, but only while a profile token is in use.
        if (app.isProfileToken) app.refreshTokens(this)
        castTvHelper.onResume()
    }

    override fun onPause() {
        super.onPause()
        castTvHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastHelper.unregister()
        appUpdateHelper.unregisterListener()
    }

    /**
     * FrontViewModel and EpgViewModel use the default factory. The other two need
     * ParentViewModelFactory built from the application object. All four are scoped to this
     * activity.
     */
    private fun initViewModels() {
        parentViewModelFactory = ParentViewModelFactory(app)
        frontViewModel = ViewModelProvider(this).get(FrontViewModel::class.java)
        epgViewModel = ViewModelProvider(this).get(EpgViewModel::class.java)
        frontParentViewModel =
            ViewModelProvider(this, parentViewModelFactory).get(FrontParentViewModel::class.java)
        videoUrlViewModel =
            ViewModelProvider(this, parentViewModelFactory).get(VideoUrlViewModel::class.java)
    }

    /**
     * Without a network, only handleInvalidResponse runs and the progress bar stays as it was.
     * Otherwise the id picks the destination: "12_3" contains an underscore and opens a category,
     * while "123" opens a video.
     */
    override fun showVidOrCat(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?) {
        if (!GlobalHelper.isNetworkAvailable(this)) {
            GlobalHelper.handleInvalidResponse(this)
        } else {
            progressBar?.visibility = View.VISIBLE
            if (initDescriptionData.id.contains("_")) {
                val directions = NavGraphDirections.openCat(initDescriptionData, gtmContentData)
                navController?.navigate(directions)
            } else {
                val directions = NavGraphDirections.openVideo(initDescriptionData, gtmContentData)
                navController?.navigate(directions)
            }
        }
    }

    fun isLocal() : Boolean {
        return castTvHelper.isLocal
    }

    /**
     * The destination's InitDescriptionData is built from id and groupId and carries the first
     * video's id and progress. Navigation goes through GlobalHelper and happens only once a
     * NavController exists.
     */
    override fun showCat(
        id: String,
        firstVidId: String,
        progressData: IntArray?,
        groupId: String?,
        gtmContentData: GtmContentData?
    ) {
        progressBar?.visibility = View.VISIBLE
        InitDescriptionData(id, groupId).apply {
            setFirstVidProgressData(firstVidId, progressData)
            val directions = VideoDetailsFragmentDirections
                .actionVideoDetailsFragmentToVideoCategoryFragment(this, gtmContentData)
            navController?.let { navController ->
                GlobalHelper.navigateToVideoCategory(navController, directions)
            }
        }
    }

    fun toggleProgressBar(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so hiding it does not shift
        // other views.
        if (isVisible) progressBar?.visibility = View.VISIBLE
        else progressBar?.visibility = View.INVISIBLE
    }

    /**
     * Tints the indeterminate spinner white or the secondary color. It has no effect before
     * setMyContentView.
     */
    fun setColorProgressBar(isWhite: Boolean) {
        if (isWhite) progressBar?.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        else progressBar?.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.secondary_color
            )
        )
    }

    /**
     * Marks the idling resource busy until the collector next sees Idle. When either helper check
     * returns true, the request is abandoned: the state goes back to Idle and the bar is hidden.
     * Otherwise a non-download item goes to castToTv while a cast session is remote, and
     * everything else goes to playOnDevice.
     */
    override fun playIt(playData: PlayData?, gtmContentData: GtmContentData?) {
        setIdlingResource(false)
        //The reference to the gtm is required for a later call to startPlayerActivity
        this.gtmContentData = gtmContentData

        //Check if play is available or check internet connection
        if (MainOto5kaHelper.checkIfPlayIsAvailableAndShowWarnings(this)
            || MainOto5kaHelper.checkIfPlayDataAndNetwork(playData, this)
        ) {
            frontParentViewModel.setToIdle()
            toggleProgressBar(false)
            return
        }

        if (playData != null) {
            if (playData.type != "download_type" && !castTvHelper.isLocal) {
              castToTv(playData)
            } else {
                playOnDevice(playData)
            }
        }
    }

    override fun playEpg(
        ch: String,
        start: Int,
        end: Int,
        epiTitle: String?,
        subtitle: String?,
        epgImg: String?,
        isAvod: Boolean
    ) {

        // Loading is set before the checks so the collector shows the progress bar at once. A
        // failed check puts the state back to Idle.
        frontParentViewModel.setToLoading()
        val playData =
            PlayData(ch, null, epiTitle, subtitle, epgImg, true, isAvod)
        //Check if play is available or check internet connection
        if (MainOto5kaHelper.checkIfPlayIsAvailableAndShowWarnings(this)
            || MainOto5kaHelper.checkIfPlayDataAndNetwork(playData, this)) {
            frontParentViewModel.setToIdle()
            return
        }

        // The start and end values go to the view model along with the prepared PlayData. The EPG
        // path does not go through playOnDevice, so its already-loading guard does not apply here.
        frontParentViewModel.playEpgUrl(ch, start, end, playData)
    }

    /*If the play data has the cache id available, we first check whether the file has completed download,
    if it has, then we do not require an url for play, instead we send it with playback uri currently
    associated with the id. If we don't have it downloaded yet, we continue normal process or call for
    url as we would for playing online
    */
    private fun playOnDevice(playData: PlayData) {
        //If there is already a request for a url
        if (frontParentViewModel.urlPlayDataState.value is PlayState.IsLoading) return

        // A null id does nothing. A finished download is given its local URL from the tracker and
        // needs no URL request. Any other id asks the view model for a playback URL.
        playData.id?.let { id ->
            if (downloadTracker.isDownloaded(id)) {
                playData.urlTokenData = UrlTokenData(downloadTracker.getUrl(id))
                frontParentViewModel.playDownloadInPlayerActivity(playData)
            }
            else frontParentViewModel.playInPlayerActivity(playData)
        }
    }

    /**
     * Exceptions from the dialog or the view model are only printed, so the play state is left
     * unchanged.
     */
    private fun castToTv(playData: PlayData) {
        try {
            val liveStream = playData.liveStream
            if (liveStream != null) {
                // With two or more streams, the user picks one in MultipleStreamsTVDialog, and
                // this method returns without casting. With a single stream or no liveStream,
                // casting starts directly.
                if (liveStream.substreamsWithMainStream.size > 1) {
                    //Show choose stream dialog
                    val mgr = supportFragmentManager
                    val streamsDialog = MultipleStreamsTVDialog(
                        liveStream.substreamsWithMainStream,
                        this
                    )
                    streamsDialog.show(mgr, "stream_dialog")
                    return
                }
            }
            frontParentViewModel.playOnCastTv(playData)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * PlayerActivity receives the data under the "play_data_extra" and "gtm_text_extra" keys. A
     * null playData shows an error snack instead of launching.
     */
    internal fun startPlayerActivity(playData: PlayData?, gtmContentData: GtmContentData?) {
        val playIntent = Intent(this, PlayerActivity::class.java)
        if (playData != null) {
            playIntent.putExtra("play_data_extra", playData)
            playIntent.putExtra("gtm_text_extra", gtmContentData)
            startActivity(playIntent)
        } else {
            SnackbarHelper.showWarningSnack(this, R.string.error_playing)
        }
    }

    /**
     * In case the application is running on a tablet, the ability to use auto/free rotation is added.
     */
    private fun setFreeRotationOnTablets() {
        // Only non-phone configurations get an unspecified orientation, which lets the system
        // choose. Phones keep the orientation declared elsewhere.
        if (!resources.getBoolean(R.bool.isPhone))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private var idlingResource: SimpleIdlingResource? = null

    /**
     * Created lazily on first request, and the same instance is returned afterwards.
     */
    override fun getIdlingResource(): SimpleIdlingResource {
        if (idlingResource == null) {
            idlingResource = SimpleIdlingResource()
        }
        return idlingResource!!
    }

    override fun setIdlingResource(state: Boolean) {
        // Does nothing until getIdlingResource has created the resource, so outside tests the busy
        // and idle calls have no effect.
        idlingResource?.setIdleState(state)
    }
}
