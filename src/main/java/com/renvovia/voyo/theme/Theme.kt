/*
 * Builds Material color palettes from shared brand colors. Voyo3Theme wraps any composable content
 * in MaterialTheme with the light palette and the package's Typography and Shapes.
 */
package com.renvovia.voyo.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.renvovia.voyo.compose.theme.DarkBackground as darkBackground
import com.renvovia.voyo.compose.theme.Purple700 as purple700
import com.renvovia.voyo.compose.theme.VoyoPink as voyoPink

private val DarkColorPalette = darkColors(
    primary = voyoPink,
    primaryVariant = purple700,
    secondary = purple700,
    surface = darkBackground,
    onPrimary = Color.White,
    onSecondary = Color.White,
)

/**
 * Surface is the dark background color even in this light palette, so onSurface is set to white
 * for content drawn on surfaces.
 */
private val LightColorPalette = lightColors(
    primary = voyoPink,
    primaryVariant = purple700,
    secondary = purple700,
    surface = darkBackground,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onSurface = Color.White,
)

@Composable
fun Voyo3Theme(content: @Composable() () -> Unit) {
    // LightColorPalette is passed no matter the system dark mode setting; no isSystemInDarkTheme
    // check is made here.
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
