/*
 * Top-level Compose colour constants for the app theme, written as 0xAARRGGBB longs so the first
 * byte is alpha. Most are fully opaque, and a few carry a partial alpha for translucent use.
 */
package com.renvovia.voyo.compose.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val VoyoPink = Color(0xFFCD50FF)
val VoyoBlue = Color(0xFF2675CF)
val DarkBackground = Color(0xFF140A14)
val BackIconColor = Color(0xFF090909)
/**
 * Same RGB as BackIconColor but with a low alpha byte, so it draws as a faint divider.
 */
val DividerColor = Color(0x2E090909)
val InputErrorColor = Color(0xFFA40005)
val GrayTextColor = Color(0xFFA5A5A5)
val AlmostWhiteTextColor = Color(0xFFF9F9F9)
val GrayColor = Color(0x99FFFFFF)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val LoginBorder = Color(0xFFF9F9F9)
val StartColorKidsLive = Color(0xFFFBAC1A)
val CenterColorKidsLive = Color(0xFFF25F35)
val EndColorKidsLive = Color(0xFF25A7DF)
val RedLive = Color(0xFFD90000)
val VoyoPink2 = Color(0xFF6E32DC)
val EcoColor = Color(0xFF5EB402)
/**
 * Same RGB as EcoColor with a lower alpha byte, for a translucent variant.
 */
val EcoAlphaColor = Color(0x4D5EB402)

val TRANSPARENT = Color.Transparent
