package com.renvovia.voyo.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The root of one settings page (settings_details).
 */
class SettingsDetailsView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        /** True when some app on the device takes a mailto: e-mail (the manifest declares the query). */
        @JvmStatic
        fun isMailClientPresent(context: Context): Boolean {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        }
    }
}
