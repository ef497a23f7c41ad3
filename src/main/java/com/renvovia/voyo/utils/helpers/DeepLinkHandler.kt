package com.renvovia.voyo.utils.helpers

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.renvovia.voyo.Listeners
import com.renvovia.voyo.NavGraphDirections
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.activities.OtoActivity
import com.renvovia.voyo.activities.PetkaActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.modules.qrcode.QrCodeViewModel
import com.renvovia.voyo.utils.Profile
import com.renvovia.voyo.utils.classes.InitDescriptionData
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.viewmodels.DeepLinkViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import com.renvovia.voyo.viewmodels.ProfilesViewModel

class DeepLinkHandler(private val activity: androidx.appcompat.app.AppCompatActivity) {

    private val app = activity.applicationContext as globalapp
    private val profilesViewModel = ViewModelProvider(activity, ParentViewModelFactory(app)).get(ProfilesViewModel::class.java)

    private var profileTypeDeepLink: String? = null

    companion object {

        /**
         * The order of checks decides overlaps: the bare base URL is normal, an oto link wins over
         * every list below, and normal matches win over petka. UNDEFINED_S is returned when no
         * first segment is found or nothing matches.
         */
        fun getProfileIfIntentIsLeadingToFront(uri: Uri?): String {
            if (isBaseUrlWithoutUrl(uri))
                return Profile.NORMAL_PROFILE.type
            val catVidId = getFirstTabFromUrl(uri) ?: return Const.UNDEFINED_S
            val petkaProfileDeeplinks = globalapp.getAppResources()?.getStringArray(R.array.petka_profile_deeplinks)?.toList()
            val petkaRootCat = globalapp.getAppResources().getString(R.string.share_cat_deep_link)

            if (compareIfSame(catVidId, R.string.oto_deep_link)) {
                return Profile.OTO_PROFILE.type
            } else if (isNormalSectionDeepLink(uri) || (catVidId == petkaRootCat)) {
                return Profile.NORMAL_PROFILE.type
            } else if (petkaProfileDeeplinks?.contains(catVidId) == true || compareIfSame(catVidId, R.string.petka_deep_link)) {
                return Profile.PETKA_PROFILE.type
            }
            return Const.UNDEFINED_S
        }

        fun isBaseUrlWithoutUrl(uri: Uri?): Boolean {
            if (uri == null) return false
            val deepUri = uri.toString()
            // Only the bare site root counts, with or without one trailing slash. Any path or
            // query makes this false.
            return deepUri.removeSuffix("/") == "https://voyo.si"
        }

        fun isNormalSectionDeepLink(uri: Uri?): Boolean {
            if (isBaseUrlWithoutUrl(uri)) return true
            if (DeepLinkUtils.is24urDeepLink(uri)) return true
            val catVidId = getFirstTabFromUrl(uri) ?: return false
            val normalProfileDeeplinks = globalapp.getAppResources()?.getStringArray(R.array.normal_profile_deeplinks)?.toList()
            // catVidId already starts with "/", so list entries are matched as "/x" and also as
            // "//x".
            return normalProfileDeeplinks?.contains(catVidId) == true || normalProfileDeeplinks?.contains("/$catVidId") == true
        }

        fun getFirstTabFromUrl(uri: Uri?): String? {
            if (uri == null) return null
            var deepUri = uri.toString()
            deepUri = deepUri.replace("https://voyo.si", "")
            val regex = Regex("([1-9a-žA-Ž-]+)")
            val catVidId = regex.find(deepUri)
            if (catVidId != null && catVidId.groupValues.size > 1) {
                return "/${catVidId.groupValues[1]}"
            }
            return null
        }

        private fun compareIfSame(catVidId: String, stringResId: Int): Boolean {
            return catVidId == globalapp.getAppResources().getString(stringResId)
        }

        /**
         * A "channel" query parameter takes priority. Otherwise the last path segment is returned
         * with "/" added, unless it is the first tab itself. Example: ".../serije/abc/" gives
         * "/abc", while ".../serije" gives null. A query string stays on the last segment.
         */
        fun getSecondParameter(deepLinkFirstTab: String, uri: Uri): String? {
            val deepUri = uri.toString()
            val queryParam = uri.getQueryParameter("channel")
            if (queryParam != null)
                return queryParam
            val slashList = deepUri.trimEnd('/').split("/")
            if (slashList.isNotEmpty()) {
                val lastSegment = "/${slashList[slashList.size - 1]}"
                if (lastSegment != deepLinkFirstTab)
                    return lastSegment
            }
            return null
        }

    }

    /**
     * Resolves the profile type from the root category id and, if no profile is active,
     * activates the matching profile.
     */
    private fun handleDeepLink(rootCategoryId: Int) {
        val uri = activity.intent.data
        // The intent data is cleared so the same link is not handled again on a later read of this
        // intent.
        activity.intent.data = null
        // return if deep link is empty
        if (uri == null) return
        // This is stored before the active-profile check, so callers get the type even when no
        // profile is switched.
        profileTypeDeepLink = MainOto5kaHelper.getProfileType(rootCategoryId)

        //if active profile is set do nothing, return
        if (app.isActiveProfile()) return

        //if active profile is not set, look for the deep link's profile type among all profiles
        profilesViewModel.getProfiles().observe(activity as LifecycleOwner, { profileObj ->
            val profiles = profileObj?.profiles() ?: return@observe
            for (profile in profiles) {
                //set active profile if found, otherwise do nothing
                if (profileTypeDeepLink == profile.type()) {
                    app.updateActiveProfile(UserProfile(profile), false, activity, null)
                    break;
                }
            }
        })
    }

    /**
     * Deeplink that opens sections (so without url)
     */
    fun handleDeepLinkForSections(profileType: String, onFrontIntentListener: Listeners.OnFrontIntentListener) {
        val profile = app.getActiveProfile()
        // if profile already active, notify the listener
        if (profile != null && profile.type == profileType) {
            onFrontIntentListener.onFrontIntentProfile(true)
        } else {
            //else find from all profiles
            profilesViewModel.getProfiles().observe(activity as LifecycleOwner, { profileObj ->
                val profiles = profileObj?.profiles()
                if (profiles == null){
                    // Only a missing profile list reports false. If the list loads but has no
                    // match, the listener is not called.
                    onFrontIntentListener.onFrontIntentProfile(isActivated = false)
                    return@observe
                }
                for (prof2 in profiles) {
                    if (profileType == prof2.type()) {
                        // The listener is handed to updateActiveProfile instead of being called
                        // here.
                        app.updateActiveProfile(UserProfile(prof2), false, activity, onFrontIntentListener)
                        break;
                    }
                }
            })
        }
    }


    fun handleDeepLink(video: VideoQuery.Video): String? {
        //get root cat id
        handleDeepLink(getRootId(video))
        // If the intent data was already cleared, this is the value left from an earlier call, or
        // null if none was set.
        return profileTypeDeepLink
    }

    fun handleDeepLink(voyoCategory: VoyoCategoryQuery.VoyoCategory): String? {
        //get root cat id
        handleDeepLink(getRootId(voyoCategory))
        return profileTypeDeepLink
    }


    private fun getRootId(video: VideoQuery.Video): Int {
        return video.meta()?.rootCategoryId()?.toInt() ?: -1
    }

    /**
     * Only the first item is inspected, and only when it is a "VideoType". Otherwise the result is
     * -1, the same as a missing id.
     */
    private fun getRootId(voyoCategory: VoyoCategoryQuery.VoyoCategory): Int {
        val item = voyoCategory.items()
        if (item != null && item.size > 0) {
            if (item[0].__typename() == "VideoType") {
                val meta = (item[0] as VoyoCategoryQuery.AsVideoType).meta()
                return meta?.rootCategoryId()?.toInt() ?: -1
            }
        }
        return -1
    }

    /**
     * Routes the app's link that opened the main front (MainActivity's VIEW intent filter, links of
     * https://voyo.si): the site's root or the home link stay on the home front (keeping a
     * scrollSection for it), a tv link with tvcode pairs a TV, the settings link opens that settings
     * page, the profiles link the profile picker, the kids and education links their fronts, a
     * section of the normal profile its section, and any other link is asked of the server
     * (DeepLinkResolveQuery): a video opens its details, a category its page, and a link the server
     * doesn't know leaves the home front.
     */
    fun openDeepLink() {
        val intent = activity.intent
        val uri = intent.data ?: return
        val firstTab = if (uri.path.isNullOrEmpty() || uri.path == "/") null else getFirstTabFromUrl(uri)
        val tvCode = uri.getQueryParameter("tvcode")
        when {
            firstTab == null || DeepLinkUtils.isHomeLink(firstTab) -> DeepLinkUtils.setIntentOnNullOrReplaceBaseUrl(intent)
            DeepLinkUtils.isTvQrCodeLink(firstTab) && tvCode != null -> {
                intent.data = null
                activateTv(tvCode)
            }
            DeepLinkUtils.isSettingsLink(firstTab) -> {
                intent.data = null
                val settings = Intent(activity, SettingsActivity::class.java)
                getSecondParameter(firstTab, uri)?.let { section ->
                    settings.putExtra(Const.SETTING_DEEPLINK_EXTRA, uri.toString())
                    settings.putExtra(Const.SECTION_SETTING_DEEPLINK_EXTRA, section.removePrefix("/"))
                }
                activity.startActivity(settings)
            }
            DeepLinkUtils.isProfilesLink(firstTab) -> {
                intent.data = null
                GlobalHelper.startProfileActivity(activity)
            }
            else -> openProfileLink(uri, firstTab)
        }
    }

    private fun openProfileLink(uri: Uri, firstTab: String) {
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        when (getProfileIfIntentIsLeadingToFront(uri)) {
            // The kids and education fronts read the link themselves (intent data).
            Profile.OTO_PROFILE.type -> startFront(OtoActivity::class.java, uri)
            Profile.PETKA_PROFILE.type -> startFront(PetkaActivity::class.java, uri)
            Profile.NORMAL_PROFILE.type -> if (getSecondParameter(firstTab, uri) == null || DeepLinkUtils.isTvUživo(firstTab)) {
                activity.intent.data = null
                when {
                    DeepLinkUtils.isIskanjeLink(firstTab) -> navController.navigate(NavGraphDirections.openSearch())
                    DeepLinkUtils.isTvUživo(firstTab) -> navController.navigate(NavGraphDirections.openChannels(uri.getQueryParameter("channel")))
                    else -> navController.navigate(
                        NavGraphDirections.openSection(firstTab.removePrefix("/").replaceFirstChar { it.uppercase() }, firstTab)
                    )
                }
            } else resolveDeepLink(uri)
            else -> resolveDeepLink(uri)
        }
    }

    private fun startFront(front: Class<*>, uri: Uri) {
        activity.intent.data = null
        activity.startActivity(Intent(activity, front).setData(uri))
        activity.finish()
    }

    /** The server tells what the link shows; the link stays in the intent for the details screen's profile. */
    private fun resolveDeepLink(uri: Uri) {
        val deepLinkViewModel = ViewModelProvider(activity)[DeepLinkViewModel::class.java]
        deepLinkViewModel.ResolveDeepLink(uri).observe(activity as LifecycleOwner) { data ->
            val link = data?.deeplinkResolve()
            val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
            val mediaId = link?.mediaId()
            val categoryId = link?.categoryId()
            if (link?.isVideo() == true && mediaId != null) {
                navController.navigate(NavGraphDirections.openVideo(InitDescriptionData(mediaId.toString())))
            } else if (link?.isCategory() == true && categoryId != null) {
                // The series screen picks the season by its title, read from InitDescriptionData.
                navController.navigate(NavGraphDirections.openCat(InitDescriptionData(Const.CAT + categoryId).apply { season = link.season() }, null))
            } else {
                activity.intent.data = null
            }
        }
    }

    /** Pairs a TV with the account by the code its QR code carries; a snackbar says how it went. */
    private fun activateTv(code: String) {
        val qrCodeViewModel = ViewModelProvider(activity, ParentViewModelFactory(app))[QrCodeViewModel::class.java]
        qrCodeViewModel.activateQrCodeFromDeeplink(code).observe(activity as LifecycleOwner) { result ->
            when (result) {
                is MyResult.Success -> SnackbarHelper.showWarningSnack(activity, result.data)
                is MyResult.Error -> SnackbarHelper.showWarningSnack(activity, result.errorResId)
            }
        }
    }

}
