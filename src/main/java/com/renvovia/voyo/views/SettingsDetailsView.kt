/*
 * Builds one settings page by inflating row bindings into settingsLinear, choosing the rows by
 * comparing the page title with localized section names. Rows get their data from two places:
 * LiveData calls on SettingsViewModel, observed with the fragment's view lifecycle, and getters
 * and setters on the application object. setData must run first, since it fills the lateinit
 * fields that every show method reads. Switches that change something on the server share one
 * pattern: the listener sends the change, and the reply sets the switch through setQuietly, so
 * that correcting it does not fire the listener a second time.
 */
package com.renvovia.voyo.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import analytics.GtmHelper
import com.bumptech.glide.Glide
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.SettingsQuery
import com.renvovia.voyo.compose.settings.TextDpoWithClick
import com.renvovia.voyo.fragment.SupervisionParts
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.databinding.SettingsAccountBinding
import com.renvovia.voyo.databinding.SettingsAccountDpoBinding
import com.renvovia.voyo.databinding.SettingsAnalyticsBinding
import com.renvovia.voyo.databinding.SettingsDeviceBinding
import com.renvovia.voyo.databinding.SettingsDeviceTextBinding
import com.renvovia.voyo.databinding.SettingsHelpBinding
import com.renvovia.voyo.databinding.SettingsMailingBinding
import com.renvovia.voyo.databinding.SettingsMalingAllBinding
import com.renvovia.voyo.databinding.SettingsNotificationsBinding
import com.renvovia.voyo.databinding.SettingsParentalBinding
import com.renvovia.voyo.databinding.SettingsParentalRestrictionsBinding
import com.renvovia.voyo.databinding.SettingsPlayBinding
import com.renvovia.voyo.databinding.SettingsSubscriptionBinding
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.NotificationHelper
import com.renvovia.voyo.utils.helpers.SnackbarHelper
import com.renvovia.voyo.viewmodels.SettingsViewModel

/**
 * The root of one settings page (settings_details, SettingsDetailsFragment). The page's title is
 * one of the section names of SettingsFragment (R.string.*_setting) and picks what fills
 * settingsLinear: the settings_* rows, filled from the server (SettingsViewModel) or from the
 * app's own preferences.
 */
class SettingsDetailsView : ConstraintLayout {

    /**
     * These are the three View constructors, so the layout can inflate this view from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * These are filled only by setData; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var settingsListener: Listeners.SettingsListener
    private lateinit var app: globalapp
    private lateinit var settingsLinear: LinearLayout
    private lateinit var progress: View

    /**
     * These are getters rather than stored values, so each use asks the fragment at that moment;
     * requireActivity throws if the fragment is no longer attached.
     */
    private val activity: FragmentActivity get() = fragment.requireActivity()
    /**
     * Observers registered with the view lifecycle owner stop receiving updates once the
     * fragment's view is destroyed, so late replies do not touch rows that are gone.
     */
    private val owner: LifecycleOwner get() = fragment.viewLifecycleOwner
    private val inflater: LayoutInflater get() = LayoutInflater.from(context)

    /** Fills the page for its title; called once from SettingsDetailsFragment.onCreateView. */
    fun setData(
        title: String,
        fragment: Fragment,
        settingsViewModel: SettingsViewModel,
        settingsListener: Listeners.SettingsListener
    ) {
        this.fragment = fragment
        this.settingsViewModel = settingsViewModel
        this.settingsListener = settingsListener
        app = context.applicationContext as globalapp
        // The views are looked up here rather than in onFinishInflate, so the layout's children
        // must already exist when setData runs.
        settingsLinear = findViewById(R.id.settingsLinear)
        progress = findViewById(R.id.settingsProgress)
        // The progress bar stays hidden until a page starts a server load.
        progress.visibility = View.GONE

        findViewById<TextView>(R.id.settingsDetailsTitle).text = title
        findViewById<View>(R.id.backView).setOnClickListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // The title is compared with the strings of the current locale; a title that matches none
        // leaves only the header and the back button.
        when (title) {
            context.getString(R.string.user_account_setting) -> showAccount()
            context.getString(R.string.notifications_setting) -> showNotifications()
            context.getString(R.string.devices_setting) -> showDevices()
            context.getString(R.string.subscription_setting) -> showSubscription()
            context.getString(R.string.play_settings) -> showPlay()
            context.getString(R.string.mailing_setting) -> showMailing()
            context.getString(R.string.parental_guidance_setting) -> showParental()
            context.getString(R.string.help_setting) -> showHelp()
            context.getString(R.string.analytics_setting) -> showAnalytics()
        }
    }

    /** Loads the account's settings (SettingsQuery), with the progress bar meanwhile. */
    private fun loadSettings(onSettings: (SettingsQuery.Settings) -> Unit) {
        progress.visibility = View.VISIBLE
        // Each call registers a new observer. Any reply hides the progress bar, but a null
        // response or missing settings only shows the warning, and onSettings is not called.
        settingsViewModel.GetSettings().observe(owner) { data ->
            progress.visibility = View.GONE
            val settings = data?.settings()
            if (settings == null) SnackbarHelper.showWarningSnack(activity, R.string.error_wrong_response)
            else onSettings(settings)
        }
    }

    // ---- account: the e-mail, and deleting the account's data ----

    private fun showAccount() {
        // Because attachToParent is true, each row is added to settingsLinear as soon as it is
        // inflated, so rows appear in the order the code inflates them.
        val account = SettingsAccountBinding.inflate(inflater, settingsLinear, true)
        // The locally known e-mail shows at once; the server's value replaces it when settings
        // arrive, and a null e-mail from the server keeps the local one.
        account.emailText.text = app.userEmail
        loadSettings { settings -> settings.email()?.let { account.emailText.text = it } }

        val dpo = SettingsAccountDpoBinding.inflate(inflater, settingsLinear, true)
        // The Compose content is disposed when the view tree's lifecycle is destroyed, not when
        // the view detaches.
        dpo.dpoExplanationCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        dpo.dpoExplanationCompose.setContent { TextDpoWithClick() }
        dpo.emailView.setOnClickListener {
            // The account's data is deleted only on Yes, through the listener; No just closes the
            // dialog.
            AlertDialog.Builder(context)
                .setMessage(R.string.settings_delete_data_question)
                .setPositiveButton(R.string.yes_text) { _, _ -> settingsListener.deleteAccountData() }
                .setNegativeButton(R.string.no_text, null)
                .show()
        }
    }

    // ---- notifications: the push topics this device takes ----

    private fun showNotifications() {
        // This cast requires the fragment's host to be an AppCompatActivity; any other
        // FragmentActivity throws ClassCastException here.
        val appCompatActivity = activity as AppCompatActivity
        val notificationHelper = NotificationHelper(settingsViewModel, appCompatActivity)
        val gtmHelper = GtmHelper(activity)
        progress.visibility = View.VISIBLE
        settingsViewModel.getPushSubscriptions().observe(owner) { data ->
            progress.visibility = View.GONE
            // A null response, missing subscriptions or a missing list all end in the warning, and
            // no rows are added.
            val topics = data?.subscriptions()?.subscriptions()
            if (topics == null) {
                SnackbarHelper.showWarningSnack(activity, R.string.error_wrong_response)
                return@observe
            }
            for (topic in topics.filterNotNull()) {
                // Topics without an upstream category name are skipped, because that name keys
                // both the stored state and the toggle call.
                val name = topic.upstreamCategoryName() ?: continue
                val row = SettingsNotificationsBinding.inflate(inflater, settingsLinear, true)
                row.pushName.text = topic.name()
                row.pushDescText.text = topic.description()
                // isChecked is set before the listener is attached, so filling the row sends
                // nothing.
                row.pushSwitch.isChecked = app.getIsSubscribedTopic(name, topic, false)
                // Every change goes to the notification helper, but the analytics event is sent
                // only when a topic is turned on.
                row.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
                    notificationHelper.toggleSubscriptionToTopic(name, isChecked)
                    if (isChecked) gtmHelper.sendPushSettingEventGtm(name)
                }
            }
        }
    }

    // ---- devices: this device, and the account's devices on the web ----

    private fun showDevices() {
        val device = SettingsDeviceBinding.inflate(inflater, settingsLinear, true)
        device.deviceNameText.text = app.deviceName
        device.deviceFamilyText.text = "Android · ${app.deviceModel}"
        device.deviceLastDateText.text = "${context.getString(R.string.device)} ${app.deviceUUID}"

        val web = SettingsDeviceTextBinding.inflate(inflater, settingsLinear, true)
        web.textView30.setText(R.string.settings_devices_web)
        // The web page opens with the user's token put into its address.
        web.textView30.setOnClickListener { openWithToken(R.string.devices_website_ink) }
    }

    // ---- subscription: its state, and the subscription on the web ----

    private fun showSubscription() {
        val subscription = SettingsSubscriptionBinding.inflate(inflater, settingsLinear, true)
        // The state is read once from the app when the page opens; it is not fetched from the
        // server or refreshed while the page is shown.
        subscription.subscriptionStatus.setText(
            if (app.isSubscribed) R.string.settings_subscription_active else R.string.settings_subscription_inactive
        )
        // Prices and terms open the same web page.
        subscription.pricesView.setOnClickListener { openWithToken(R.string.subscription_website_ink) }
        subscription.termsView.setOnClickListener { openWithToken(R.string.subscription_website_ink) }
    }

    /** Opens a page of the account on the web; its address has JWT where the user's token goes. */
    private fun openWithToken(linkRes: Int) {
        // String.replace substitutes every occurrence of JWT in the address, not only the first.
        GlobalHelper.openBrowser(context.getString(linkRes).replace("JWT", app.userToken), context)
    }

    // ---- play: the player's and the downloads' options, kept in the app's preferences ----

    private fun showPlay() {
        // Each switch writes straight to the app's preferences on every change; nothing goes to
        // the server, so there is no progress bar or error path.
        val play = SettingsPlayBinding.inflate(inflater, settingsLinear, true)
        play.autoPlaySwitch.isChecked = app.autoPlay
        play.autoPlaySwitch.setOnCheckedChangeListener { _, isChecked -> app.setAutoPlay(isChecked) }
        play.dataSwitch.isChecked = app.isAllowedUsingMobileData
        play.dataSwitch.setOnCheckedChangeListener { _, isChecked -> app.setAllowedUsingMobileData(isChecked) }
        play.qualitySwitch.isChecked = app.isQualityHighDownloadData
        play.qualitySwitch.setOnCheckedChangeListener { _, isChecked -> app.setQualityHighDownloadData(isChecked) }
        play.seekThumbnailSwitch.isChecked = app.isSeekThumbnailOn
        play.seekThumbnailSwitch.setOnCheckedChangeListener { _, isChecked -> app.setSeekThumbnailOn(isChecked) }
    }

    // ---- mailing: the newsletters, each on or off on the server ----

    private fun showMailing() {
        loadSettings { settings ->
            val switches = mutableMapOf<Int, Switch>()
            for (mailing in settings.mailing().orEmpty().filterNotNull()) {
                val row = SettingsMailingBinding.inflate(inflater, settingsLinear, true)
                row.mailName.text = mailing.name()
                row.mailDescText.text = mailing.description()
                switches[mailing.id()] = row.mailSwitch
                // The state is set before the listener is attached, so filling the row sends no
                // request; a null subscribed value reads as off.
                row.mailSwitch.isChecked = mailing.subscribed() == true
                row.mailSwitch.setOnCheckedChangeListener(mailingListener(mailing.id()))
            }
            val all = SettingsMalingAllBinding.inflate(inflater, settingsLinear, true)
            all.mailingAllText.setText(R.string.settings_mailing_all)
            // Switches that are already off are left alone, so only real changes reach the server,
            // and nothing is sent when all are off.
            all.mailingAllButton.setOnClickListener {
                // Each newsletter still on goes off; its switch's listener sends the change.
                switches.values.filter { it.isChecked }.forEach { it.isChecked = false }
            }
        }
    }

    /**
     * This is an object rather than a lambda, so the reply handler can pass this same listener to
     * setQuietly and it is reattached afterwards.
     */
    private fun mailingListener(id: Int): CompoundButton.OnCheckedChangeListener {
        return object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                // Each toggle sends one request with the new state and waits for its own reply.
                settingsViewModel.UpdateMailing(id, isChecked).observe(owner) { data ->
                    val subscribed = data?.settingsSubscription()?.subscribed()
                    // When the reply has no subscribed value, the switch returns to its previous
                    // state, !isChecked; otherwise it takes the server's value. For example,
                    // turning a mailing on with a failed reply sets the switch off again without
                    // sending a second request.
                    if (subscribed == null) SnackbarHelper.showWarningSnack(activity, R.string.error_wrong_response)
                    // The switch shows what the server now has.
                    setQuietly(button, subscribed ?: !isChecked, this)
                }
            }
        }
    }

    // ---- parental guidance: age levels allowed, changed with the parental PIN ----

    private fun showParental() {
        loadSettings { settings ->
            val parental = SettingsParentalBinding.inflate(inflater, settingsLinear, true)
            // A non-null sendNewPinMail in the reply counts as sent; anything else shows the
            // general error. Both outcomes use the warning snackbar.
            parental.forgotPinView.setOnClickListener {
                settingsViewModel.SendNewPin().observe(owner) { data ->
                    if (data?.sendNewPinMail() != null) SnackbarHelper.showWarningSnack(activity, R.string.settings_new_pin_sent)
                    else SnackbarHelper.showWarningSnack(activity, R.string.error_wrong_response)
                }
            }
            // Without supervision data, the page keeps only the PIN box and the forgot-PIN link,
            // with no level rows.
            val supervision = settings.supervision()?.fragments()?.supervisionParts() ?: return@loadSettings
            val levels = supervision.parentalCtr().orEmpty().filterNotNull()
            // switches and listeners are filled in the same order as levels, so index i in each
            // list refers to the same level; both showLevels and the listeners rely on this.
            val switches = mutableListOf<Switch>()
            val listeners = mutableListOf<CompoundButton.OnCheckedChangeListener>()

            /** Sets every level's switch as the server has it, without sending anything. */
            fun showLevels(parts: SupervisionParts) {
                // Levels are matched by age text, not by position: a level missing from the reply
                // shows as off, and if ages repeat, associate keeps the last one.
                val enabled = parts.parentalCtr().orEmpty().filterNotNull().associate { it.age() to it.enable() }
                levels.forEachIndexed { i, level -> setQuietly(switches[i], enabled[level.age()] ?: false, listeners[i]) }
            }

            levels.forEachIndexed { index, level ->
                val row = SettingsParentalRestrictionsBinding.inflate(inflater, settingsLinear, true)
                row.titleRestriction.text = level.age()
                row.descriptionRestriction.text = level.description()
                level.image()?.let { Glide.with(fragment).load(it).into(row.imageRestriction) }
                // The state is set before the listener is attached, so this initial state sends
                // nothing.
                row.switchRestriction.isChecked = level.enable()
                // Every change reads the PIN typed in the box at the moment of the toggle; fewer
                // than 4 characters after trimming puts the switch back locally and sends nothing.
                val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    val pin = parental.parentalPinEdit.text.toString().trim()
                    if (pin.length < 4) {
                        SnackbarHelper.showWarningSnack(activity, R.string.settings_pin_too_short)
                        setQuietly(switches[index], !isChecked, listeners[index])
                        return@OnCheckedChangeListener
                    }
                    // Allowing a level allows it and those below; barring it leaves those below it.
                    val restriction = if (isChecked) level.age()
                    else levels.getOrNull(index - 1)?.age() ?: "0"
                    // For example, with levels A, B and C in list order: turning B on sends B,
                    // turning B off sends A, and turning A off sends "0" because nothing comes
                    // before A. A reply with supervision parts redraws every switch, so levels
                    // changed as a side effect show at once.
                    settingsViewModel.GetSupervision(restriction, pin).observe(owner) { response ->
                        val parts = response?.data?.settingsSupervision()?.fragments()?.supervisionParts()
                        if (parts != null) {
                            showLevels(parts)
                        } else {
                            // Only the first error's message decides which warning is shown, and
                            // in every failing case the switch goes back to where it was.
                            val error = response?.errors?.firstOrNull()?.message
                            SnackbarHelper.showWarningSnack(
                                activity,
                                when {
                                    error == null -> R.string.error_wrong_response
                                    error.contains("code=422") -> R.string.settings_pin_too_short
                                    else -> R.string.settings_pin_wrong
                                }
                            )
                            setQuietly(switches[index], !isChecked, listeners[index])
                        }
                    }
                }
                // The switch and listener are added before any toggle can run, so the lambda's
                // lookup of switches[index] finds its own row.
                switches.add(row.switchRestriction)
                listeners.add(listener)
                row.switchRestriction.setOnCheckedChangeListener(listener)
            }
        }
    }

    // ---- help: questions, e-mail, privacy ----

    private fun showHelp() {
        val help = SettingsHelpBinding.inflate(inflater, settingsLinear, true)
        help.faqView.setOnClickListener { GlobalHelper.openBrowser(context.getString(R.string.settings_help_faq_url), context) }
        help.privacyView.setOnClickListener { GlobalHelper.openBrowser(context.getString(R.string.settings_help_privacy_url), context) }
        val mail = context.getString(R.string.mailto_support)
        // The visible address is the support mailto string with its scheme removed.
        help.textView12.text = mail.removePrefix("mailto:")
        // Without an app that handles mailto:, the row gets no click listener and only shows the
        // address.
        if (isMailClientPresent(context)) {
            help.emailView.setOnClickListener {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mail)))
            }
        }
        // The app has no support telephone number.
        for (view in listOf(help.phoneView, help.imageView6, help.textView13, help.textView15)) view.visibility = View.GONE
    }

    // ---- analytics: consent to the app's analytics ----

    private fun showAnalytics() {
        val analytics = SettingsAnalyticsBinding.inflate(inflater, settingsLinear, true)
        // The audience measurement has no switch of its own in the app.
        for (view in listOf(analytics.gemiusBox, analytics.gemiusName, analytics.gemiusSwitch, analytics.gemiusDescText))
            view.visibility = View.GONE
        val gtmHelper = GtmHelper(activity)
        // When the helper is not available, the whole analytics block is hidden and the switch
        // gets no listener.
        if (!gtmHelper.isAvailable()) {
            analytics.root.visibility = View.GONE
            return
        }
        analytics.gmtSwitch.isChecked = gtmHelper.isEnabled()
        // The switch's own new value is ignored: the switch is set to whatever toggleGtmSwitch
        // returns, and it is set quietly, so this correction does not call the listener again.
        analytics.gmtSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                setQuietly(button, gtmHelper.toggleGtmSwitch(), this)
            }
        })
    }

    /**
     * The listener is detached, the state set, and the given listener reattached, so a change made
     * in code is not taken for a user's change and sent again. Callers must pass the listener the
     * button should keep, because passing a different one replaces it.
     */
    private fun setQuietly(button: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        button.setOnCheckedChangeListener(null)
        button.isChecked = checked
        button.setOnCheckedChangeListener(listener)
    }

    companion object {
        /** True when some app on the device takes a mailto: e-mail (the manifest declares the query). */
        @JvmStatic
        fun isMailClientPresent(context: Context): Boolean {
            // An empty result, such as on a device with no e-mail app, returns false.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        }
    }
}
