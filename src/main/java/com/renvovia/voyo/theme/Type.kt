/*
 * Declares the app's text styling, all built on one font family that maps three bundled font files
 * to bold, medium and normal weights. Standalone TextStyle values cover common sizes for direct
 * use. Typography fills the Material slots that Voyo3Theme passes to MaterialTheme. Slots it
 * leaves unset, such as h3 to h6, subtitle, caption and overline, keep Material's default sizes
 * and the default font family, not these fonts.
 */
package com.renvovia.voyo.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renvovia.voyo.R

/**
 * Compose chooses a file from this family by the requested weight. A weight with no entry of its
 * own, like the SemiBold used below, is resolved to one of these three files.
 */
val metropolisFonts = FontFamily(
    Font(R.font.font_bold, weight = FontWeight.Bold),
    Font(R.font.font_medium, weight = FontWeight.Medium),
    Font(R.font.font_regular, weight = FontWeight.Normal),
)

val MediumStyleText = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = metropolisFonts
)

val NormalStyleText = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = metropolisFonts
)

/**
 * Line height of 20sp on 12sp text adds spacing between wrapped lines.
 */
val SettingsExplanationStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = metropolisFonts,
    lineHeight = 20.sp
)

/**
 * SemiBold has no matching font file in metropolisFonts, so it renders with one of the three
 * declared weights.
 */
val SemiBoldStyleText = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = metropolisFonts
)

// Set of Material typography styles to start with
val Typography = Typography(
    h1 = TextStyle(
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = metropolisFonts

    ),
    h2 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = metropolisFonts
    ),
    body1 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = metropolisFonts
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = metropolisFonts
    ),
    button = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = metropolisFonts
    )
)
