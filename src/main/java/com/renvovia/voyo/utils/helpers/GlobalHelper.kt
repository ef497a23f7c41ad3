package com.renvovia.voyo.utils.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar
import com.renvovia.voyo.NavGraphPetkaDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.activities.SettingsActivity
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.Profile
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import kotlin.random.Random

/**
 * App-wide helpers: build flavour, network, navigation, sizes, colours and time texts. Every
 * member is static for Java callers.
 */
object GlobalHelper {

    private const val TAG = "GlobalHelper"

    /** This build: the Slovenian brand flavour for the Google store, a release build. */
    private const val BRAND_FLAVOR = Const.VOYO_FLAVOR
    private const val STORE_FLAVOR = Const.GOOGLE_FLAVOR
    private const val IS_DEBUG_BUILD = false
    private const val VERSION_NAME = "23.05.2025.slo.google"
    private const val VERSION_CODE = 557

    private const val SECONDS_IN_DAY = 24 * 60 * 60
    private const val THREE_HOURS_MS = 3 * 60 * 60 * 1000L

    // ---- build flavour ----

    @JvmStatic
    fun isVoyoFlavor(): Boolean = BRAND_FLAVOR == Const.VOYO_FLAVOR

    /** The same as isVoyoFlavor(), for Kotlin code that reads it as a property. */
    @get:JvmName("isVoyoFlavorProperty")
    val isVoyoFlavor: Boolean
        get() = isVoyoFlavor()

    @JvmStatic
    fun isPlayFlavor(): Boolean = BRAND_FLAVOR == Const.PLAY_FLAVOR

    @JvmStatic
    fun isBgFlavor(): Boolean = BRAND_FLAVOR == Const.BG_FLAVOR

    @JvmStatic
    fun isBaFlavor(): Boolean = BRAND_FLAVOR == Const.BA_FLAVOR

    @JvmStatic
    fun isGoogleFlavor(): Boolean = STORE_FLAVOR == Const.GOOGLE_FLAVOR

    @JvmStatic
    fun isDebugBuild(): Boolean = IS_DEBUG_BUILD

    /** For example "Voyo/23.05.2025.slo.google (557; Android 14; Pixel 8)". */
    @JvmStatic
    fun getUserAgentWithVersion(): String {
        return "Voyo/$VERSION_NAME ($VERSION_CODE; ${Const.DEVICE_FAMILY} ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    // ---- values ----

    /** The number in s, or null when s is null or not a whole number. */
    @JvmStatic
    fun stringToInt(s: String?): Int? = s?.trim()?.toIntOrNull()

    @JvmStatic
    fun toNotNullString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun toNotNullBoolean(value: Boolean?): Boolean = value ?: false

    /** The colour of a "#RRGGBB" / "#AARRGGBB" string, or null when it is missing or invalid. */
    @JvmStatic
    fun validateColor(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun parseColorDefaultWhite(color: String): Int = validateColor(color) ?: Color.WHITE

    /** A left-to-right gradient from startColor to endColor. */
    @JvmStatic
    fun createGradientLR(startColor: Int, endColor: Int): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    }

    /** A random number from min to max, both included; min when max is smaller. */
    @JvmStatic
    fun getRandomNum(min: Int, max: Int): Int = if (max <= min) min else Random.nextInt(min, max + 1)

    @JvmStatic
    fun getRandomInt(min: Int, max: Int): Int = getRandomNum(min, max)

    /**
     * The button caption of a PDF attached to a video: "Rešitve" for solutions, "Vaje" for
     * exercises, null for anything else.
     */
    @JvmStatic
    fun getPdfCaption(caption: String?): String? {
        val normalized = caption?.trim()?.lowercase(Locale.ROOT) ?: return null
        return when {
            normalized.startsWith("rešitv") || normalized.startsWith("resitv") -> Const.SOLUTIONS_PDF
            normalized.startsWith("vaj") -> Const.EXERCISES_PDF
            else -> null
        }
    }

    @JvmStatic
    fun isHomeBoxTop10(renderer: String?): Boolean = renderer == Const.TOP10_COUNTER_BOX

    @JvmStatic
    fun isContinueWatching10(dataId: String?): Boolean = dataId == Const.CONTINUE_WATCHING_DATAID

    /** Whether the active profile, or else the activity, is a kids one (Oto or Petka). */
    @JvmStatic
    fun isKids(activity: Activity): Boolean {
        val app = activity.applicationContext as? globalapp
        val activeProfile = if (app != null && app.isActiveProfile()) app.getActiveProfile() else null
        if (activeProfile?.type != null) return activeProfile.type != Profile.NORMAL_PROFILE.type
        val name = activity.javaClass.simpleName
        return name == "OtoActivity" || name == "PetkaActivity"
    }

    // ---- sizes ----

    @JvmStatic
    fun convertDpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun pixelsToDpInt(px: Number, context: Context): Int = (px.toFloat() / context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun getRadius(dp: Int, context: Context): Float = convertDpToPx(dp.toFloat(), context)

    @JvmStatic
    fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun isCurrentlyLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** "WxH" of the full-width 16:9 details image, scale times the screen's width. */
    @JvmStatic
    fun getImageDetailsImageSize(scale: Double, context: Context): String {
        val width = (getDeviceWidth(context) * scale).toInt()
        return "${width}x${width * 9 / 16}"
    }

    /** Height of the status bar in px. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        val fromInsets = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        if (fromInsets > 0) return fromInsets
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /** Moves the view's content below the status bar, which the screen draws behind. */
    @JvmStatic
    fun setTopPadding(activity: Activity, view: View) {
        view.setPadding(view.paddingLeft, getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ---- time ----

    @JvmStatic
    fun getCurrentUnixTime(): Int = (System.currentTimeMillis() / 1000).toInt()

    /** A Glide cache signature that changes every three hours, so cached images are refreshed. */
    @JvmStatic
    fun getThreeHourSignatureForCache(): Key = ObjectKey(System.currentTimeMillis() / THREE_HOURS_MS)

    /** The same as getThreeHourSignatureForCache(), for Kotlin code that reads it as a property. */
    @get:JvmName("threeHourSignatureForCacheProperty")
    val threeHourSignatureForCache: Key
        get() = getThreeHourSignatureForCache()

    /** Whole minutes, e.g. 2700 gives "45 min". */
    @JvmStatic
    fun convertSecToMin(seconds: Long, context: Context): String = "${seconds / 60} min"

    @JvmStatic
    fun convertSecToMin(seconds: Int, context: Context): String = convertSecToMin(seconds.toLong(), context)

    /**
     * The start position in seconds, or null (play from the beginning) when it is negative or not
     * before the end of a video of the given length; a length of 0 or less is unknown.
     */
    @JvmStatic
    fun validateStartTime(startTime: Int, length: Int): Int? {
        if (startTime < 0) return null
        if (length > 0 && startTime >= length) return null
        return startTime
    }

    /** "Še danes", "Še 1 dan", "Še 2 dneva", "Še 5 dni" until the unix time; null once it is past. */
    @JvmStatic
    fun unixDayDiff(publishedTo: Int, context: Context): String? {
        val secondsLeft = publishedTo.toLong() - getCurrentUnixTime()
        if (secondsLeft <= 0) return null
        return daysLeftText((secondsLeft / SECONDS_IN_DAY).toInt())
    }

    /** The time left of a downloaded rental, like unixDayDiff, or "Poteklo" once it has expired. */
    @JvmStatic
    fun unixDayDiffRent(availableOfflineTo: Int, context: Context): String {
        return unixDayDiff(availableOfflineTo, context) ?: "Poteklo"
    }

    private fun daysLeftText(days: Int): String {
        if (days == 0) return "Še danes"
        val word = when (days % 100) {
            1 -> "dan"
            2 -> "dneva"
            else -> "dni"
        }
        return "Še $days $word"
    }

    /** "5 epizod" for a series, or the count with the category's own item name. */
    @JvmStatic
    fun getExtraString(itemTypeName: String?, count: Int, context: Context): String {
        if (!itemTypeName.isNullOrBlank() && itemTypeName != "series") return "$count ${itemTypeName.lowercase(Locale.ROOT)}"
        val word = when (count % 100) {
            1 -> "epizoda"
            2 -> "epizodi"
            3, 4 -> "epizode"
            else -> "epizod"
        }
        return "$count $word"
    }

    // ---- network ----

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork
        val capabilities = network?.let { manager.getNetworkCapabilities(it) }
        if (capabilities != null) return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Tells the user that the server's answer could not be used. */
    @JvmStatic
    @JvmOverloads
    fun handleInvalidResponse(activity: Activity, @StringRes messageId: Int = R.string.error_wrong_response) {
        if (activity.isFinishing || activity.isDestroyed) return
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, messageId, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Runs the call and gives its responses as an Observable. Disposing cancels the call.
     */
    @JvmStatic
    fun <T> apolloGetObservable(call: ApolloQueryCall<T>): Observable<Response<T>> {
        return Observable.create { emitter ->
            val running = call.toBuilder().build()
            emitter.setCancellable { running.cancel() }
            running.enqueue(object : ApolloCall.Callback<T>() {
                override fun onResponse(response: Response<T>) {
                    if (!emitter.isDisposed) emitter.onNext(response)
                }

                override fun onFailure(e: ApolloException) {
                    emitter.tryOnError(e)
                }

                override fun onStatusEvent(event: ApolloCall.StatusEvent) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed) emitter.onComplete()
                }
            })
        }
    }

    // ---- navigation and other screens ----

    @JvmStatic
    fun isCorrectCurrentDestination(navController: NavController, @IdRes destinationId: Int): Boolean {
        return navController.currentDestination?.id == destinationId
    }

    /** Opens the category screen, unless the current screen has no such way (e.g. after a double tap). */
    @JvmStatic
    fun navigateToVideoCategory(navController: NavController, directions: NavDirections) {
        if (navController.currentDestination?.getAction(directions.actionId) == null) return
        navController.navigate(directions)
    }

    /**
     * Opens the PDF screen of a video's exercises or solutions. Nothing happens without a source,
     * or where the screen's navigation has no PDF screen.
     */
    @JvmStatic
    fun showPdfScreen(src: String?, mediaId: String?, caption: String?, title: String, buttonText: String, activity: Activity) {
        if (src == null) return
        try {
            val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
            val directions = NavGraphPetkaDirections.openPdf(src, mediaId ?: "", caption ?: buttonText, title, buttonText)
            if (navController.currentDestination?.getAction(directions.actionId) == null) return
            navController.navigate(directions)
        } catch (e: IllegalStateException) {
            Log.w(TAG, "no navigation to the PDF screen here", e)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "no navigation to the PDF screen here", e)
        }
    }

    /** Starts over at the profile picker, closing the screens behind it. */
    @JvmStatic
    fun startProfileActivity(activity: Activity) {
        val intent = Intent(activity, ProfilesActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    @JvmStatic
    fun startSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    @JvmStatic
    fun openBrowser(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no browser for $url", e)
        }
    }

    /** Opens the system's notification settings of this app. */
    @JvmStatic
    fun openDevicePushSettings(activity: Activity?) {
        if (activity == null) return
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no notification settings screen", e)
        }
    }

    /** Shows the app's logo, kept in Glide's cache for three hours. */
    @JvmStatic
    fun setLogo(logo: ImageView, fragment: Fragment) {
        Glide.with(fragment)
            .load(fragment.getString(R.string.logo_url))
            .signature(getThreeHourSignatureForCache())
            .into(logo)
    }

    @JvmStatic
    fun isValidActivityForGlide(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
