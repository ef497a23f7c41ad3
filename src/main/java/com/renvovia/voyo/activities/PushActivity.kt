/*
 * Renders a push message as a vertical list of views inside pushLinear. The intent carries three
 * strings: a JSON array body, a mailing JSON and an open-tracking URL. setIntentData reads them on
 * create and on every new intent, and setPushData then clears the list and rebuilds it as a
 * PushTopUtil header, one view per recognized item type and a footer. Clicks on titles, messages,
 * images, videos and redirect buttons go through OpenPushUrlHelper, which is created once in
 * onCreate.
 */
package com.renvovia.voyo.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.View.inflate
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.pushdata.PushLink
import com.renvovia.voyo.utils.classes.pushdata.PushMailing
import com.renvovia.voyo.utils.classes.pushdata.PushObject
import com.renvovia.voyo.utils.helpers.OpenPushUrlHelper
import com.renvovia.voyo.utils.helpers.PushTopUtil

class PushActivity : AppCompatActivity() {


    /**
     * Every rendered view is appended to this container, and it is cleared at the start of each
     * rebuild.
     */
    private lateinit var pushLinear: LinearLayout
    private lateinit var scrollViewLayout: View
    private var body: String? = ""
    private var open: String? = ""
    private var mailing: String? = ""
    private lateinit var app: globalapp
    private lateinit var openPushUrlHelper: OpenPushUrlHelper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntentData reads intent, so storing the new intent here makes it see the new extras
        // instead of those the activity was first started with.
        setIntent(intent)
        setIntentData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)

        pushLinear = findViewById(R.id.pushLinear)
        scrollViewLayout = findViewById(R.id.scrollViewLayout)
        setBackButton()
        // The application object must be a globalapp. Links and the footer use app, so it is
        // assigned before setIntentData builds them.
        app = applicationContext as globalapp
        openPushUrlHelper = OpenPushUrlHelper(this)
        setIntentData()
    }

    private fun setBackButton() {
        findViewById<View>(R.id.backButtonPush).setOnClickListener {
            startActivity(Intent(this, ProfilesActivity::class.java))
        }
    }

    private fun setIntentData() {
        if (intent != null && intent.extras != null) {
            body = intent.extras?.getString("newBody")
            open = intent.extras?.getString("openUrl")
            mailing = intent.extras?.getString("mailing")
            // Rendering happens only when all three extras are present. If any is missing, the
            // views from an earlier push stay on screen.
            if (body != null && open != null && mailing != null) {
                setPushData()
            }
        }
    }

    private fun setPushData() {
        // Clearing first keeps a push delivered through onNewIntent from being stacked under the
        // previous one.
        pushLinear.removeAllViews()
        val mailingObj = convertToPushMailing(mailing)
        val type = object : TypeToken<List<PushObject?>?>() {}.type
        val push: List<PushObject?>? = Gson().fromJson(body, type)
        // The header is built only when there are at least three entries. The loop then renders
        // entries from index 3 onward, so a list of exactly three yields only the header and
        // footer.
        if (push != null && push.size > 2) {
            // create top
            val pushUtil = PushTopUtil(openPushUrlHelper, push, this, mailingObj)
            pushLinear.addView(pushUtil.getPushTopHolder())


            // add all items from array
            for (i in 3..<push.size) {
                val item = push[i] ?: continue
                // Items appear in array order. Types other than these six add nothing.
                when (item.type) {
                    "title" -> addTitle(item)
                    "image" -> addImage(item)
                    "video" -> addVideo(item)
                    "message" -> addMessage(item)
                    "link" -> addLink(item.link)
                    "redirect" -> addRedirect(item)
                }
            }
            addSettingsButton()
        }
    }

    private fun addRedirect(item: PushObject) {
        val view = inflate(this, R.layout.push_watch_button, null)
        val redirectButton = view.findViewById<Button>(R.id.watchButton)
        // Without a redirect URL nothing is added, so no button appears.
        item.redirect?.url?.let { url ->
            openPushUrlHelper.setRedirectUrl(url)
            // The helper is given the redirect URL first and is then bound to the button together
            // with the item's click URL.
            openPushUrlHelper.setOnClickListener(redirectButton, item.clickUrlMobile)
            pushLinear.addView(view)
        }
    }

    private fun convertToPushMailing(mailing: String?): PushMailing {
        // init model
        val type = object : TypeToken<PushMailing?>() {}.type
        val pushMailing: PushMailing = Gson().fromJson(mailing, type)
        return pushMailing
    }

    private fun addTitle(item: PushObject) {
        val text = item.title
        val view = inflate(this, R.layout.article_html, null)
        val items = view.findViewById<TextView>(R.id.articleHtml)
        // Titles reuse the message layout but are set to 24sp and bold. Their text is parsed as
        // legacy-mode HTML.
        items.textSize = 24f
        items.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val str = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        items.text = str
        openPushUrlHelper.setOnClickListener(view, item.clickUrlMobile)
        pushLinear.addView(view)
    }

    private fun addMessage(item: PushObject) {
        val text = item.message
        text?.let {
            val view = inflate(this, R.layout.article_html, null)
            val items = view.findViewById<TextView>(R.id.articleHtml)
            val str = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            items.text = str
            openPushUrlHelper.setOnClickListener(view, item.clickUrlMobile)
            pushLinear.addView(view)
        }
    }

    private fun addVideo(item: PushObject) {
        val video = item.video ?: return
        val videoSrc = video.src ?: return
        val view = inflate(this, R.layout.push_video_card, null)
        val items = view.findViewById<ImageView>(R.id.videoImage)
        // set proper img dimension
        val imgSize = "640x360"
        var url = videoSrc
        // The PLACEHOLDER token in the source URL is replaced by the size, so a src ending in
        // PLACEHOLDER.jpg becomes one ending in 640x360.jpg, and Glide loads that thumbnail.
        url = url.replace("PLACEHOLDER", imgSize)
        Glide.with(view.context).load(url).into(items)
        openPushUrlHelper.setOnClickListener(view, item.clickUrlMobile)
        pushLinear.addView(view)
    }

    private fun addImage(item: PushObject) {
        val image = item.image ?: return
        val src = image.src ?: return
        val view = inflate(this, R.layout.push_image_card, null)
        val items = view.findViewById<ImageView>(R.id.pushImage)
        val title = view.findViewById<TextView>(R.id.imageCaption)
        title.text = image.title
        // set proper img dimension
        val imgSize = "640x360"
        src.let {
            var url = src
            url = url.replace("PLACEHOLDER", imgSize)
            Glide.with(view.context).load(url).into(items)
        }
        openPushUrlHelper.setOnClickListener(view, item.clickUrlMobile)
        pushLinear.addView(view)
    }

    private fun addLink(item: PushLink?) {
        item?.let { link ->
            val view = inflate(this, R.layout.article_html, null)
            val items = view.findViewById<TextView>(R.id.articleHtml)
            items.text = link.text
            items.setTextColor(Color.WHITE)
            // Links are plain text styled white and underlined, not HTML, and they handle their
            // own clicks instead of going through the helper.
            items.paintFlags = items.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            items.setOnClickListener {
                // A visitor-settings link opens the notifications section of SettingsActivity. Any
                // other link is passed to app.openUrl.
                if (link.isVisitorSettings) {
                    openNotificationsSettings()
                } else
                    app.openUrl(link.url, this)
            }
            pushLinear.addView(view)
        }
    }

    private fun openNotificationsSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        intent.putExtra("openSettingsNotifications", true)
        startActivity(intent)
    }

    private fun addSettingsButton() {
        val view = inflate(this, R.layout.push_footer, null)
        val openIcon = view.findViewById<ImageView>(R.id.openImage)
        val subButton = view.findViewById<Button>(R.id.subscribeButton)
        // get pixel
        open?.let { it ->
            val digest = app.getDigest(it, "push-open")
            digest?.let { d ->
                var url = it
                url = url.replace("VISITOR_ID", app.deviceUUID)
                // The VISITOR_ID and DIGEST tokens in the URL are replaced with the device UUID
                // and the digest, and the resulting image is loaded into openIcon.
                url = url.replace("DIGEST", d)
                Glide.with(this).load(url).into(openIcon)
            }
        }
        subButton.setOnClickListener { openNotificationsSettings() }
        pushLinear.addView(view)
    }
}
