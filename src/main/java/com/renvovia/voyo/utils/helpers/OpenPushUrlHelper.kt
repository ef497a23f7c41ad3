package com.renvovia.voyo.utils.helpers

import android.app.Activity
import android.view.View
import com.renvovia.voyo.api.ServerAddress
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.NonBaseHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Clicks on a push message's parts (PushActivity, PushTopUtil). Each part has its own click address
 * (clickUrlMobile, with VISITOR_ID and DIGEST to fill), which counts the click; the message's
 * redirect, when it has one, is where every click leads (in the app when it is one of its links).
 */
class OpenPushUrlHelper(private val activity: Activity) {
    private val app = activity.applicationContext as globalapp

    /** The message's target; read at click time, so parts set up before the redirect lead there too. */
    private var redirectUrl: String? = null

    fun setRedirectUrl(url: String) {
        redirectUrl = url
    }

    fun setOnClickListener(view: View, clickUrlMobile: String?) {
        view.setOnClickListener { onPushClick(clickUrlMobile) }
    }

    private fun onPushClick(clickUrlMobile: String?) {
        val clickUrl = clickUrlMobile?.let { fillTrackingUrl(it, "push-click") }
        val target = redirectUrl
        if (target != null) {
            clickUrl?.let { sendClick(it) }
            app.openUrl(target, activity)
        } else if (clickUrl != null) {
            // Without a redirect the click address itself leads on (it counts, then redirects).
            GlobalHelper.openBrowser(clickUrl, activity)
        }
    }

    /** The address with this device's id and the digest filled in; unchanged when no digest can be made. */
    private fun fillTrackingUrl(url: String, type: String): String {
        val digest = app.getDigest(url, type) ?: return url
        return url.replace("VISITOR_ID", app.deviceUUID).replace("DIGEST", digest)
    }

    private fun sendClick(url: String) {
        val request = try {
            Request.Builder().url(ServerAddress.url(url)).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        NonBaseHttpClient.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }
}
