/*
 * Shows a modal registration dialog whose visibility is driven by a MutableState<Boolean> owned by
 * the caller. CustomDialog wraps the card in a Dialog, and CustomDialogUI draws the card: a header
 * row with a back icon and centred title, a divider, an explanation text and one or two buttons.
 * Every close path only sets the shared state to false, so the caller must read that state to
 * decide whether to keep composing CustomDialog. The second button appears only when
 * GlobalHelper.isPlayFlavor() is true and hands the register URL to GlobalHelper.openBrowser.
 */
package com.renvovia.voyo.compose.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.renvovia.voyo.R
import com.renvovia.voyo.compose.theme.BackIconColor as backIconColor
import com.renvovia.voyo.compose.theme.DividerColor as dividerColor
import com.renvovia.voyo.utils.helpers.GlobalHelper

@Composable
fun CustomDialog(openDialogCustom: MutableState<Boolean>) {
    // Dismissing by back press or an outside tap only clears the flag; the dialog disappears once
    // the caller recomposes without it.
    Dialog(onDismissRequest = { openDialogCustom.value = false }) {
        CustomDialogUI(openDialogCustom = openDialogCustom)
    }
}

/**
 * The modifier parameter reaches only the inner Column, not the Card, so callers cannot change the
 * card's padding or shape through it.
 */
@Composable
fun CustomDialogUI(modifier: Modifier = Modifier, openDialogCustom: MutableState<Boolean>) {
    val cornerRadius = 2
    // A cornerRadius of 2 gives 2.dp rounded corners on the card.
    val shape = RoundedCornerShape(cornerRadius.dp)
    Card(
        modifier = Modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 10.dp),
        shape = shape,
        elevation = 8.dp
    ) {
        val context = LocalContext.current
        // The URL is read from resources on each composition and captured by the second button's
        // click lambda.
        var registerUrl = LocalContext.current.getString(R.string.url_register)

        Column(
            modifier = modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is a fixed 45.dp row, so the icon and title share that height.
            ConstraintLayout(
                Modifier.fillMaxWidth()
                    .height(45.dp)
            ) {
                // createRefs returns two references, one for the back icon and one for the title.
                val (icon, title) = createRefs()

                Image(
                    painter = painterResource(id = R.drawable.ic_back_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(70.dp)
                        .constrainAs(icon) {
                            // The icon is pinned only to the top-start corner of the header.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .clickable {
                            // Tapping the back icon closes the dialog the same way an outside tap
                            // does.
                            openDialogCustom.value = false
                        },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(backIconColor)
                )

                Text(
                    text = LocalContext.current.resources.getString(R.string.register),
                    modifier = Modifier.constrainAs(title) {
                        // Linking the title to all four parent edges centres it in the row,
                        // independent of where the icon sits.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    color = Color.Black,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
            }
            // A 1.dp divider separates the header from the body.
            Divider(
                modifier = Modifier.height(1.dp),
                color = dividerColor
            )

            // The explanation text is padded 32.dp at the sides and ellipsized if it overflows.
            val s = context.resources.getString(R.string.register_explanation)
            Text(
                text = s,
                modifier = Modifier
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body2
            )

            // The first button only closes the dialog, so it behaves the same as the back icon.
            Button(
                onClick = { openDialogCustom.value = false },
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .height(42.dp)
            ) { }

            // When this check returns false, the layout has just the one closing button and no way
            // to open the register URL.
            if (GlobalHelper.isPlayFlavor()) {
                Button(
                    onClick = { GlobalHelper.openBrowser(registerUrl, context) },
                    modifier = Modifier
                        .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .height(42.dp)
                ) { }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MyDialogUIPreview() {
    // The preview builds its own state holding true, so clicks in the preview change only that
    // local state.
    CustomDialogUI(openDialogCustom = mutableStateOf(true))
}
