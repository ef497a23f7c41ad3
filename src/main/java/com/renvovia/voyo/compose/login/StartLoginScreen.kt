/*
 * Builds the start-of-login screen in Jetpack Compose from three pieces: a cropped background
 * picture from a URL string resource, a transparent-to-dark vertical gradient, and a
 * ConstraintLayout holding a remote logo, a title with check-marked description rows and two
 * full-width buttons. StartLoginScreen emits the background and the gradient first, then starts
 * the logo load into a remembered MutableState and passes that state to ContentLayoutStart.
 * ContentLayoutStart draws the logo only once the state holds a bitmap. The login button asks the
 * LoginNavigator for InputLoginScreen, while the register button opens a registration URL through
 * GlobalHelper.
 */
package com.renvovia.voyo.compose.login

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.renvovia.voyo.R
import com.renvovia.voyo.compose.theme.DarkBackground as darkBackground
import com.renvovia.voyo.compose.theme.LoginBorder as loginBorder
import com.renvovia.voyo.compose.theme.VoyoPink2 as voyoPink2
import com.renvovia.voyo.theme.NormalStyleText as normalStyleText
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.helpers.loadPicture

@Composable
fun BackgroundImage() {
    // Remembered so the bitmap survives recomposition; while it is null nothing is drawn, and a
    // bitmap written into it recomposes this function to show the image.
    val bgStartBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current
    val bgLoginUrl = context.resources.getString(R.string.bg_login)
    // Runs on every recomposition and passes the helper's signature value along with the URL and
    // the state that the result should fill.
    loadPicture(
        url = bgLoginUrl,
        imageBitmap = bgStartBitmap,
        signature = GlobalHelper.getThreeHourSignatureForCache()
    )
    // Crop scales the bitmap to cover the whole area and cuts off whatever overflows, so the
    // picture's aspect ratio never leaves bars.
    bgStartBitmap.value?.let {
        Image(
            bitmap = it.asImageBitmap(), contentDescription = "", modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

}

@Composable
fun ShadowBottomBox() {
    // The gradient goes from fully transparent at the top to darkBackground at the bottom, so over
    // the picture it darkens only the lower part.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, darkBackground)
                )
            )
    )
}

@Composable
fun StartLoginScreen(loginNavigator: LoginNavigator) {
    // The three pieces are emitted in this order, so where the caller's layout overlaps them the
    // gradient covers the background and the content sits above both.
    BackgroundImage()
    ShadowBottomBox()
    // The logo has its own state, separate from the background's, so each picture appears as soon
    // as its own load fills it.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current
    val logoUrl = context.resources.getString(R.string.logo_url)
    loadPicture(
        url = logoUrl,
        imageBitmap = bitmapState,
        signature = GlobalHelper.getThreeHourSignatureForCache()
    )
    ContentLayoutStart(loginNavigator, bitmapState)
}

@Composable
fun LoginBtnContainer(loginNavigator: LoginNavigator) {
    val context = LocalContext.current
    val loginYourselfText = context.resources.getString(R.string.login_yourself)
    val registerTxt = context.resources.getString(R.string.register)
    // Resolved here, outside the click lambda, so the lambda only captures a ready string and the
    // context.
    val urlRegister = context.getString(R.string.url_register)
    Column(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() uses locale-invariant rules, so the label is upper-cased the same
        // way whatever the device language.
        FullWidthButton(text = loginYourselfText.uppercase()) {
            loginNavigator.navigateTo(
                LoginNavigator.NavTarget.InputLoginScreen
            )
        }
        // A transparent Divider with a fixed height serves only as a 12.dp vertical gap between
        // the two buttons.
        Divider(
            modifier = Modifier.height(12.dp),
            color = Color.Transparent
        )
        // The BorderStroke is passed by position into the border parameter, and the anonymous
        // function becomes onClick; the transparent fill leaves only the outline visible.
        FullWidthOutlineButton(
            text = registerTxt.uppercase(), filledColor = Color.Transparent, BorderStroke(1.dp, loginBorder),
            fun() {
                GlobalHelper.openBrowser(urlRegister, context)
            })
        Divider(
            modifier = Modifier.height(24.dp),
            color = Color.Transparent
        )
    }
}


@Composable
private fun ContentLayoutStart(loginNavigator: LoginNavigator, bitmapState: MutableState<Bitmap?>) {
    val context = LocalContext.current
    // When no activity is found, startY falls back to 0, so the content gets no extra top padding.
    val activity = context.findActivity()
    val startY = if (activity != null) {
        GlobalHelper.getStatusBarHeight(activity).toFloat()
    } else 0f
    // The status bar height comes in pixels and is converted to a whole dp count before being used
    // as top padding, so the layout starts below the status bar.
    val px2DpStartY = GlobalHelper.pixelsToDpInt(startY, LocalContext.current)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = px2DpStartY.dp)
            .testTag("start_screen_tag"), content = {
        val (buttons, title, logo) = createRefs()
        val width = dimensionResource(R.dimen.voyo_logo_width)
        val height = dimensionResource(R.dimen.voyo_logo_height)
        val p16 = dimensionResource(R.dimen.start_login_container_padding)

        bitmapState.value?.let {
            // Padding is applied after the fixed height, so the 20.dp sits inside that height and
            // shrinks the drawing area; Fit then keeps the logo's aspect ratio within what is
            // left.
            Image(
                bitmap = it.asImageBitmap(), contentDescription = "", modifier = Modifier
                    .testTag("logo_tag")
                    .height(height)
                    .width(width)
                    .constrainAs(logo) {
                        ConstrainTopStartEnd(this)
                    }
                    .padding(top = 20.dp),
                contentScale = ContentScale.Fit
            )
        }
        val mainTitleLoginText = LocalContext.current.resources.getString(
            R.string.main_title_login_text
        )
        Column(
            modifier = Modifier
                .constrainAs(title) {
                    ConstrainTopBottomStartEnd(this)
                }
                .padding(p16), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The explicit fontSize, lineHeight and color take precedence over the values in the
            // h1 style passed alongside them.
            Text(
                text = mainTitleLoginText, modifier = Modifier
                    .fillMaxWidth(),
                color = Color.White, fontSize = 25.sp, textAlign = TextAlign.Center,
                lineHeight = 30.sp, style = MaterialTheme.typography.h1
            )
            // Another transparent Divider, used as a 32.dp gap between the title and the
            // description rows.
            Divider(
                modifier = Modifier.height(32.dp),
                color = Color.Transparent
            )
            AddDescriptionText()
        }
        Column(
            modifier = Modifier
                .constrainAs(buttons) {
                    ConstrainBottomStartEnd(this)
                }, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LoginBtnContainer(loginNavigator = loginNavigator)
        }
    })

}

@Composable
fun FullWidthButton(text: String, color: Color? = null, onClick: () -> Unit) {
    // Without a color the default button background is kept
    var colors = ButtonDefaults.buttonColors(contentColor = Color.White)
    // Only a non-null color replaces the defaults, with that background and white content.
    color?.let {
        colors = ButtonDefaults.buttonColors(
            backgroundColor = it,
            contentColor = Color.White
        )
    }
    // Fixed 42.dp height, and full width of whatever column contains it.
    Button(
        onClick = onClick, modifier = Modifier
            .fillMaxWidth()
            .height(42.dp), colors = colors
    ) {
        Text(text)
    }
}

@Composable
fun FullWidthOutlineButton(
    text: String,
    filledColor: Color,
    border: BorderStroke? = null,
    onClick: () -> Unit
) {
    // A null border draws no outline; the caller supplies the fill color, and the content is
    // always white.
    Button(
        onClick = onClick, modifier = Modifier
            .fillMaxWidth()
            .height(42.dp),
        border = border, colors = ButtonDefaults.buttonColors(
            backgroundColor = filledColor,
            contentColor = Color.White
        )
    ) {
        Text(text)
    }
}


@Composable
fun AddDescriptionText() {
    val context = LocalContext.current
    val firstDescriptionRow = context.resources.getString(R.string.first_description_login_text)
    val secondDescriptionRow = context.resources.getString(R.string.second_description_login_text)
    val thirdDescriptionRow = context.resources.getString(R.string.third_description_login_text)
    val fourthDescriptionRow = context.resources.getString(R.string.fourth_description_login_text)
    // The Row centers the Box horizontally, so the left-aligned column of rows is centered as one
    // block rather than row by row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Add the first row
                AddRowWithIconAndText(firstDescriptionRow)
                // Spacer to separate the rows
                Spacer(modifier = Modifier.height(16.dp))

                // Add the second row
                AddRowWithIconAndText(secondDescriptionRow)
                // Spacer to separate the rows
                Spacer(modifier = Modifier.height(16.dp))
                // The first two rows are always shown; the third and fourth appear only if their
                // strings are non-empty. For example, with the third empty and the fourth set,
                // rows one, two and four show with 16.dp gaps after rows one and two.
                if (thirdDescriptionRow.isNotEmpty()) {
                    AddRowWithIconAndText(thirdDescriptionRow)
                    // Spacer to separate the rows
                    Spacer(modifier = Modifier.height(16.dp))
                }
                if (fourthDescriptionRow.isNotEmpty()) {
                    AddRowWithIconAndText(fourthDescriptionRow)
                }
            }
        }
    }
}

@Composable
fun AddRowWithIconAndText(text: String) {
    // The same check drawable is loaded for every row and tinted voyoPink2 below.
    val icon2 = painterResource(R.drawable.login_check)
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon2,
            contentDescription = "Icon 2",
            modifier = Modifier.padding(end = 8.dp),
            tint = voyoPink2
        )
        // Within the Row, fillMaxWidth takes the width left after the icon, so long text wraps
        // under itself instead of under the icon.
        Text(
            text = text, modifier = Modifier
                .fillMaxWidth(),
            color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Start,
            style = normalStyleText
        )
    }
}

/**
 * Renders only the description rows from the string resources, without background, logo or
 * buttons.
 */
@Preview
@Composable
fun PreviewTextWithIconExample() {
    AddDescriptionText()
}
