/*
 * Shows the DPO explanation as a full-width clickable paragraph with 24dp side padding, placed
 * after a 12dp spacer. The text is built as an annotated string. The whole string is gray, and a
 * bold, underlined range in the show_more_text color carries a url_tag string annotation. A
 * private helper builds a dialog click listener that sends the positive button to the settings
 * listener's account-data deletion.
 */
package com.renvovia.voyo.compose.settings

import android.content.DialogInterface
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.compose.theme.GrayColor as grayColor
import com.renvovia.voyo.theme.SettingsExplanationStyle as settingsExplanationStyle

@Composable
fun TextDpoWithClick() {

    val context = LocalContext.current
    // A trailing space is added before styling, so all ranges are measured on the padded string.
    val termsStr = context.getString(R.string.dpo_explanation) + " "

    Spacer(modifier = Modifier.height(12.dp))

    // colorResource can be called inside this block because buildAnnotatedString is inline, so the
    // block runs in the composable's own scope.
    val mAnnotatedLink = buildAnnotatedString {

        val mStartIndexTerms = termsStr.indexOf("")
        val mEndIndexTerms = mStartIndexTerms + 0

        append(termsStr)

        // Where this gray range and the later link style overlap, the link style is added
        // afterwards and takes precedence.
        addStyle(SpanStyle(color = grayColor), 0, termsStr.length)
        addStyle(
            SpanStyle(
                color = colorResource(id = R.color.show_more_text),
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ), mStartIndexTerms, mEndIndexTerms
        )

        // attach a string annotation that stores an annotation.
        // an annotation can be used for associating a URL to the text.
        addStringAnnotation(
            tag = "url_tag",
            annotation = "",
            start = mStartIndexTerms,
            end = mEndIndexTerms,
        )

    }

    ClickableText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
        text = mAnnotatedLink,
        onClick = {},
        style = settingsExplanationStyle,
    )


}

/**
 * Only BUTTON_POSITIVE calls deleteAccountData. Other buttons do nothing, and with a null listener
 * the positive button does nothing as well.
 */
private fun createDialogClickListener(listener: Listeners.SettingsListener?): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> listener?.deleteAccountData()
        }
    }
}
