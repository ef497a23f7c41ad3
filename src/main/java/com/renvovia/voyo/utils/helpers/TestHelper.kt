/*
 * Debug-only shortcuts for manual testing. They prefill a login email, auto-select the first user
 * profile, send a test Sentry message, post a sample push notification that opens PushActivity,
 * and build dummy EPG front data. Every method except the EPG getter returns at once unless
 * GlobalHelper.isDebugBuild() is true. addDefaultEmailInput, skipProfileScreen and
 * sendTestNotification2 also do nothing while isTestBuild is true. The object keeps no state
 * besides that flag, so the calls need no particular order.
 */
package com.renvovia.voyo.utils.helpers

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.PushActivity
import com.renvovia.voyo.compose.dataclass.InputData
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.classes.frontdata.EpgChannelType
import com.renvovia.voyo.utils.classes.frontdata.EpgSmallItemType
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.frontdata.ImageType
import com.renvovia.voyo.utils.classes.frontdata.Payload
import com.renvovia.voyo.utils.classes.frontdata.SubmenuImage

import io.sentry.Sentry

object TestHelper {
    /**
     * While true, the shortcuts that check isJUnitTest() do nothing, even in a debug build.
     * sendTestSentry and frontDataTypeEpg ignore it.
     */
    var isTestBuild = false

    private fun isJUnitTest(): Boolean {
        return isTestBuild
    }

    /**
     * Overwrites the field's current value with a per-flavor test address, checking the play
     * flavor first, then bg, then falling back to the generic address. It changes nothing in
     * release builds or while isTestBuild is set.
     */
    fun addDefaultEmailInput(
        email: InputData
    ) {
        if (!GlobalHelper.isDebugBuild()) return
        if (isJUnitTest()) return

        if (GlobalHelper.isPlayFlavor()) {
            email.value = TextFieldValue("tester.play@mail.example")
        } else if (GlobalHelper.isBgFlavor()) {
            email.value = TextFieldValue("tester.bg@mail.example")
        } else {
            email.value = TextFieldValue("tester@mail.example")
        }
    }

    /**
     * Makes the first profile in the query result the active one so the profile picker can be
     * bypassed. The application context must be a globalapp and the activity an AppCompatActivity,
     * or the casts below throw ClassCastException.
     */
    fun skipProfileScreen(
        activity: Activity?,
        data: ProfilesQuery.UserProfiles?,
    ) {
        if (!GlobalHelper.isDebugBuild()) return
        if (isJUnitTest()) return
        if (activity == null) return
        if (data == null) return

        val profileList = data.profiles()
        // A null or empty profile list leaves the normal profile screen in place.
        if (profileList == null || profileList.size == 0) return

        // skip profile screen
        (activity.applicationContext as globalapp).updateActiveProfile(
            UserProfile(profileList[0]),
            true,
            activity as AppCompatActivity,
            null
        )
    }

    /**
     * Unlike the other shortcuts, this one also fires when isTestBuild is set. The message carries
     * the device model and build ID so test events can be told apart.
     */
    fun sendTestSentry() {
        if (!GlobalHelper.isDebugBuild()) return
        Sentry.captureMessage("test msg" + Build.MODEL + " : " + Build.ID)
    }

    /**
     * Builds a sample push whose extras (type, topic, newBody block list, openUrl, mailing style)
     * are delivered to PushActivity when the notification is tapped. It then posts the
     * notification on the app's notification channel.
     */
    fun sendTestNotification2(activity: Activity) {
        if (!GlobalHelper.isDebugBuild()) return
        if (isJUnitTest()) return

        val ctx = activity as Context
        val intent = Intent(ctx, PushActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK starts PushActivity in a fresh task and clears any
            // activities already in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("type", "push")
            putExtra("topic", "tester-10-21-2020")
            putExtra(
                "newBody", """[
                  {
                    "type": "title",
                    "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/7115/VISITOR_ID/DIGEST/link/0",
                    "title": "Na VOYO te čaka 2. sezona vrhunske srbske serije KLAN!"
                  },
                  {
                    "type": "message",
                    "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/7115/VISITOR_ID/DIGEST/link/1",
                    "message": "Šok in Paša sta nazaj, mafijski posli pa so tokrat še večji in bolj drzni. Priporočamo vikend ogled na mah."
                  },
                  {
                    "type": "image",
                    "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/7115/VISITOR_ID/DIGEST/link/2",
                    "image": {
                      "title": "Klan",
                      "src": "https://images.news.example/media//images/PLACEHOLDER/Aug2022/0e9ca38f8b521368d15d_62803267.jpg?v=1659611998"
                    }
                  },
                  {
                    "type": "redirect",
                    "clickUrlMobile": "https://log-event.api.news.example/v1/logRedir/push-click/9234/VISITOR_ID/DIGEST/link/3",
                    "image": {},
                    "redirect":{"url":"https://videoapp.example/?scrollSection=voyobox_kmalu"}
                    
                  },
                {type: message, message:qwe}]"""
            )
            putExtra(
                "openUrl",
                "https://log-event.api.news.example/v1/logImage/push-open/7115/VISITOR_ID/DIGEST/logo.png"
            )
            putExtra(
                "mailing",
                """{
            "title": "Play",
            "color": "#0f72ea"
          }"""
            )
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // replace its extras. FLAG_IMMUTABLE satisfies the explicit mutability flag that newer
        // Android versions require.
        val pendingIntent = PendingIntent.getActivity(
            ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(
            ctx,
            activity.getString(R.string.channel_id_notification)
        )
            .setSmallIcon(R.drawable.ic_small_notification_icon)
            .setContentTitle("tesTtile")
            .setContentText("qwe Po skoraj treh mesecih šolanja na daljavo in kljub odkritemu angleškemu sevu novega koronavirusa so se danes v devetih regijah v šole znova vrnili učenci prvega triletja, vrtci pa znova sprejemajo vse otroke. Pred tem so se morali vsi zaposleni, ki so fizično prisotni v šolah in vrtcih, testirati. O učiteljih, ki se ne želijo testirati, pa: Največja sankcija za njih bo moralna odgovornost, ostalo bomo prepustili inšpekcijskim službam")
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(ctx, R.color.push_notification_icon))
            .setContentIntent(pendingIntent)
        val notificationManager = NotificationManagerCompat.from(ctx)
        // Notification channels exist only from Android O. Creating a channel whose ID already
        // exists does not add a second channel, so calling this on every send is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence =
                activity.getString(R.string.channel_name_notification) // The user-visible name of the channel.
            val channelDescription: String =
                activity.getString(R.string.channel_description_notification) // The user-visible description of the channel.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                activity.getString(R.string.channel_id_notification),
                channelName,
                importance
            )
            channel.description = channelDescription //configure other values if necessary
            notificationManager.createNotificationChannel(channel)
        }
        // Seconds since the epoch serve as the ID, so two sends within the same second share an ID
        // and the later notification replaces the earlier one.
        val d = (System.currentTimeMillis() / 1000).toInt() // unique notification number
        // Without the POST_NOTIFICATIONS grant the method returns silently. The channel above has
        // already been created by then.
        if (ActivityCompat.checkSelfPermission(
                ctx,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) { // no permission to post notifications
            return
        }
        notificationManager.notify(d, builder.build())
    }

    /**
     * dummy epg data for feed payload fragment test
     */
    val frontDataTypeEpg: FrontDataType
        get() {
            // Builds a new list on every access, so each read of the property returns a fresh
            // FrontDataType.
            val pl = mutableListOf<Payload>()
            val el: MutableList<EpgChannelType> = mutableListOf()
            // All five channels get the same start and end values (1684489500 − 1684486200 = 3300
            // seconds apart) and the same 58.09. Only the names, titles and images differ between
            // them.
            el.add(
                EpgChannelType(
                    "POPTV", "POP TV",
                    EpgSmallItemType(
                        "Ko cvetijo češnje",
                        1684486200,
                        1684489500,
                        58.09,
                        "https://images.news.example/media/images/##DIM##/Apr2023/4edf8e28d0d88d3e498e_62944356.jpg?v=a1af&fop=fp:0.51:0.30"
                    ),
                    "https://assets.news.example/voyo/channels/POPTV.svg"
                )
            )
            el.add(
                EpgChannelType(
                    "KANALA", "KANAL A",
                    EpgSmallItemType(
                        "Popolna preobrazba doma",
                        1684486200,
                        1684489500,
                        58.09,
                        "https://images.news.example/media/images/##DIM##/Jan2022/16c16f21d5f5be304d57_62673695.jpg?v=5f85&fop=fp:0.69:0.23"
                    ),
                    "https://assets.news.example/voyo/channels/KANALA.svg"
                )
            )
            el.add(
                EpgChannelType(
                    "POPKINO", "KINO",
                    EpgSmallItemType(
                        "Pet tisočakov",
                        1684486200,
                        1684489500,
                        58.09,
                        "https://images.news.example/media/images/##DIM##/May2023/7771510e3477d9c25ff5_62946527.jpg?v=0186&fop=fp:0.65:0.37"
                    ),
                    "https://assets.news.example/voyo/channels/POPKINO.svg"
                )
            )
            el.add(
                EpgChannelType(
                    "POPBRIO", "BRIO",
                    EpgSmallItemType(
                        "Tihi zločin",
                        1684486200,
                        1684489500,
                        58.09,
                        "https://images.news.example/media/images/##DIM##/Jun2022/b7ed9478064d5459132d_62742478.jpg?v=98ed"
                    ),
                    "https://assets.news.example/voyo/channels/POPBRIO.svg"
                )
            )
            el.add(
                EpgChannelType(
                    "POPOTO", "OTO",
                    EpgSmallItemType(
                        "Ježek Sonic Boom",
                        1684486200,
                        1684489500,
                        58.09,
                        "https://images.news.example/media/images/##DIM##/Jul2020/62438192.jpg?v=afe6"
                    ),
                    "https://assets.news.example/voyo/channels/POPOTO.svg"
                )
            )
            // A single Payload filled mostly with empty strings, 1, false and null. Its real
            // content is the channel list el, passed near the end of the argument list.
            pl.add(
                Payload(
                    "", "", 1, "", "", false, 1, 1, null, "", "", false, false, 1, "", 1, "", "", 1, null,
                    false, false, null, "", 1, null, "", SubmenuImage(1, ""), "", null, "", "", "", "", "",
                    null, null, "", null, ImageType(1, "", 1, 1),
                    mutableListOf<String>(), el, "", null, null, "", ""
                )
            )
            // Wraps the one payload into the front-data section that the feed payload fragment
            // test consumes.
            return FrontDataType(
                "voyobox_epg", "epg", "TV programi", 1, pl,
                "7d1e9ba29415e0695ab2d31ee9661b60", "voyobox-epg"
            )
        }
}
