/*
 * Sets up push notifications for Google-flavor builds. It creates a high-importance channel,
 * subscribes or unsubscribes the Firebase Messaging topics that the settings view model lists, and
 * asks the user for notification permission. Construction runs channel setup straight away without
 * the permission flag. On API 33+, registerListener must be called before
 * askPermissionNotifications, and a granted result reruns setup with the flag set. Below API 33 a
 * custom dialog is shown instead, gated by checks kept on the app object. Each confirmed topic
 * change that is new or differs from the stored value is reported as a "push-subscribe" event, and
 * then the stored value is updated.
 */
package com.renvovia.voyo.utils.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.renvovia.voyo.PushSubscriptionsQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.viewmodels.SettingsViewModel
import org.json.JSONException
import org.json.JSONObject

class NotificationHelper(private val settingsViewModel: SettingsViewModel, private val activity: AppCompatActivity) {
    private val app: globalapp = activity.applicationContext as globalapp

    /**
     * Assigned only in registerListener on API 33+ Google-flavor builds.
     * askPermissionNotifications reads it under the same conditions, so calling that method first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>


    init {
        initChannels(false)
    }

    fun registerListener() {
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so this method belongs in early setup such as onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && GlobalHelper.isGoogleFlavor()) {

            requestPermissionLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    // Reruns setup with the flag true, which reaches app.getIsSubscribedTopic for
                    // every topic, and then disables the pre-33 popup as well.
                    initChannels(true)
                    app.disablePopup()
                }
            }
        }
    }

    fun askPermissionNotifications(viewGroup: ViewGroup) {
        if (!GlobalHelper.isGoogleFlavor()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks only while the permission is missing and the app still allows the API 33
            // prompt.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED && app.shouldShowPopupApi33()) {
                // Disabled before launching, so this path requests the system prompt at most once
                // whatever the user answers.
                app.disablePopupApi33()
                requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        } else {
            // shownTimes is raised in showPushPopup, so the dialog appears at most twice. The
            // current time is passed in seconds.
            if (app.shownTimes < 2 && app.shouldShowPopup() && app.isTimeToShow(System.currentTimeMillis()/1000)) {
                showPushPopup(viewGroup)
            }
        }
    }


    private fun initChannels(isFirstInitWithPermission: Boolean) {
        if (!GlobalHelper.isGoogleFlavor()) return

        createNotificationChannel()
        subscribeToNotifications(isFirstInitWithPermission)

        // deleteMiscellaneous needs API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            deleteMiscellaneous()
        }
    }


    private fun subscribeToNotifications(isFirstInitWithPermission: Boolean) {
        val source = settingsViewModel.getPushSubscriptions()
        // Bound to the activity lifecycle. Every emission reprocesses all topics, and
        // setIsSubscribed keeps repeats from sending duplicate events.
        source.observe(activity) { res ->
            res?.let {
                res.subscriptions()?.subscriptions()?.forEach {
                    it?.let { topic ->
                        subscribeToTopic(topic, isFirstInitWithPermission)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Removes a channel whose id is the topic id in string form.
                            deleteOldNotificationChannels(topic)
                        }
                    }
                }
            }
        }
    }

    private fun deleteOldNotificationChannels(topic: PushSubscriptionsQuery.Subscription) {
        val notificationManager = activity.getSystemService(NotificationManager::class.java)
        notificationManager.deleteNotificationChannel("${topic.id()}")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun deleteMiscellaneous() {
        val notificationManager = activity.getSystemService(NotificationManager::class.java)
        // Removes the default fallback channel that the FCM SDK creates when a message names no
        // channel.
        notificationManager.deleteNotificationChannel("fcm_fallback_notification_channel")
    }

    private fun subscribeToTopic(topic: PushSubscriptionsQuery.Subscription, isFirstInitWithPermission: Boolean) {
        // Topics without an upstream category name are skipped entirely.
        topic.upstreamCategoryName()?.let {
            val isSubscribed = app.getIsSubscribedTopic(it, topic, isFirstInitWithPermission)
            toggleSubscriptionToTopic(it, isSubscribed)
        }
    }

    fun toggleSubscriptionToTopic(topic: String?, isSubscribed: Boolean) {
        topic ?: return

        // Subscribes only when wanted and notifications are enabled system-wide. For example,
        // isSubscribed true with notifications turned off unsubscribes and stores false. The
        // stored state changes only on success, so a failed call leaves it untouched.
        if (isSubscribed && NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener {
                    setIsSubscribed(topic, true)
                }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnSuccessListener {
                    setIsSubscribed(topic, false)
                }
        }
    }

    private fun setIsSubscribed (topic: String, isSubscribed: Boolean) {
        val recentValue = app.getSubscribedTopic(topic)
        // Acts when the topic was never stored or its value changed. Stored true with new true
        // does nothing. Stored true with new false sends an event and stores false.
        if (!app.containsSubscribedTopic(topic) || recentValue != isSubscribed) {
            sendSubscribeEvent(topic, isSubscribed)
            app.setSubscribedTopic(topic, isSubscribed)
        }
    }

    private fun sendSubscribeEvent (topic: String, subscribe: Boolean) {
        val jsonData = JSONObject()
        // A JSONException is only printed, and whatever was already put is still sent.
        try {
            jsonData.put("topic", topic)
            jsonData.put("subscribe", subscribe)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val dataString = jsonData.toString()

        val source = settingsViewModel.sendEventMutation("push-subscribe", dataString)
        // Only a non-null response is logged. Nothing else depends on the result.
        source.observe (activity, { dataDash ->
            dataDash?.let {
                Log.d(TAG, "----- sent event: $topic, $subscribe")
            }
        })
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = activity.getString(R.string.channel_name_notification)
            val descriptionText = activity.getString(R.string.channel_description_notification)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(activity.getString(R.string.channel_id_notification), name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager = activity.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showPushPopup(viewGroup: ViewGroup) {
        // Shown only outside test builds and for the Voyo flavor. The caller already requires the
        // Google flavor, so both flavor checks must pass.
        if (TestHelper.isTestBuild) return
        if (!GlobalHelper.isVoyoFlavor()) return

        // Counted before display, so a dialog closed without tapping a button still counts toward
        // the limit of two.
        app.setShownPlusOne()

        val dialogView = LayoutInflater.from(activity).inflate(
            R.layout.push_invite_dialog,
            viewGroup,
            false
        )
        val buttonYes = dialogView.findViewById<Button>(R.id.agreeButton)
        val buttonNo = dialogView.findViewById<Button>(R.id.denyButton)

        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        val alertDialog = builder.create()

        // "No" stops further popups and opens the device push settings.
        buttonNo.setOnClickListener {
            app.disablePopup()
            alertDialog.dismiss()

            GlobalHelper.openDevicePushSettings(activity)
        }
        buttonYes.setOnClickListener {
            alertDialog.dismiss()
            app.disablePopup()
        }

        alertDialog.show()
    }

    companion object {
        private val TAG = NotificationHelper::class.java.name
    }

}
