/*
 * Shows custom-styled snackbars at the bottom of the activity's content view, choosing between an
 * icon-and-text layout and a layout with a link button according to the message's string resource.
 * Both builders create a Material Snackbar with empty text, clear its own background and padding,
 * and insert an inflated layout as its first child, so only the custom card is seen. In
 * MainActivity the card is raised by the navigation bar height so it stays above the bottom bar.
 * The link variant opens a browser with the user token placed into the link.
 */
package com.renvovia.voyo.utils.helpers

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.MainActivity
import com.renvovia.voyo.globalapp
import kotlin.jvm.JvmStatic

object SnackbarHelper {
    @JvmStatic
    fun showWarningSnack(activity: Activity?, notification_text: Int) {
        if (activity == null) {
            return
        }

        when (notification_text) {
            R.string.no_internet_snackbar_text -> {
                val text = activity.getString(notification_text)
                showBlueSnackbar(activity, text, R.drawable.ic_signal_snackbar)
            }
            R.string.remove_stay_at_snackbar_text -> {
                val text = activity.getString(notification_text)
                showBlueSnackbar(activity, text, R.drawable.ic_trash_snackbar)
            }

            R.string.subscription_snackbar_text -> {
                // The subscription and device-limit messages get a tappable link card instead of
                // an icon.
                showSnackbarWithLink(
                    activity,
                    notification_text,
                    R.color.secondary_color,
                    R.string.subscription_website_ink
                )
            }

            R.string.too_many_devices_snackbar_text -> {
                showSnackbarWithLink(
                    activity,
                    notification_text,
                    R.color.secondary_color,
                    R.string.devices_website_ink
                )
            }

            else -> {
                val text = activity.getString(notification_text)
                showBlueSnackbar(activity, text, R.drawable.ic_exclamation_snackbar)
            }
        }
    }

    @JvmStatic
    fun showWarningSnackText(activity: Activity, text: String) {
        showBlueSnackbar(activity, text, R.drawable.ic_exclamation_snackbar)
    }

    @JvmStatic
    fun showBlueSnackbar(activity: Activity, text: String, image: Int) {
        // The default message is left empty because the visible text is drawn by the inflated
        // layout.
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content), "",
            Snackbar.LENGTH_LONG
        )

        // Makes the snackbar itself invisible, so only the card's own shape and color show.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)

        val inflater = activity.layoutInflater
        // Inflated without a parent because it is attached to the snackbar's layout below.
        val snackbarView: View = inflater.inflate(R.layout.custom_snackbar_view, null)

        val snackbarText = snackbarView.findViewById<TextView>(R.id.snackbarText)
        val snackbarImage = snackbarView.findViewById<ImageView>(R.id.snackbarImage)
        val snackbarCardView = snackbarView.findViewById<CardView>(R.id.snackbarCardView)

        snackbarText.text = text
        snackbarImage.setBackgroundResource(image)
        setPaddingToShowAboveHomeBottomBar(snackbarCardView, activity)

        // remove padding from Snackbar
        val snackBarView = snackbar.view as Snackbar.SnackbarLayout
        snackBarView.setPadding(0, 0, 0, 0)
        // Index 0 places the custom view ahead of the snackbar's built-in message view.
        snackBarView.addView(snackbarView, 0)

        snackbar.show()
    }


    @JvmStatic
    fun showSnackbarWithLink(activity: Activity, notification_text: Int, backgroundColor: Int, linkText: Int) {
        // The application context must be a globalapp instance; otherwise the cast or the !!
        // throws.
        val globalapp = (activity.applicationContext as globalapp?)!!
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content), "",
            Snackbar.LENGTH_LONG
        )

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)

        val inflater = activity.layoutInflater
        val snackbarView: View = inflater.inflate(R.layout.custom_snackbar_with_link, null)

        val snackbarImage = snackbarView.findViewById<ImageButton>(R.id.snackbarLinkImage)
        val snackbarCardView = snackbarView.findViewById<CardView>(R.id.snackbarLinkCardView)
        val snackbarLinkText: TextView = snackbarView.findViewById(R.id.snackbarLinkText)

        setPaddingToShowAboveHomeBottomBar(snackbarCardView, activity)
        snackbarLinkText.setText(notification_text)
        // backgroundColor is a color resource id and is resolved to a color value here.
        snackbarCardView.setCardBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
        snackbarImage.setOnClickListener { v: View? ->
            val link = activity.getString(linkText)
            GlobalHelper.openBrowser(link.replace("JWT", globalapp.userToken), activity)
        }

        // remove padding from Snackbar
        val snackBarView = snackbar.view as Snackbar.SnackbarLayout
        snackBarView.setPadding(0, 0, 0, 0)
        snackBarView.addView(snackbarView, 0)

        snackbar.show()
    }

    @JvmStatic
    fun setPaddingToShowAboveHomeBottomBar(
        snackbarViewLayout: CardView,
        activity: Activity
    ) {
        // only MainActivity shows the bottom navigation bar, so only there the card is lifted above it
        if (activity is MainActivity) {
            // The cast requires the card's layout params to support margins. Assigning
            // layoutParams again makes the new bottom margin take effect.
            val params =
                snackbarViewLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = activity.resources
                .getDimensionPixelSize(R.dimen.navigationBarHeight)
            snackbarViewLayout.layoutParams = params
        }
    }
}
