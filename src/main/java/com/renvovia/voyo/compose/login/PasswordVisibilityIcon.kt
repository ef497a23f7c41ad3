/*
 * Composable that shows the given vector as a Material Icon, with description as the content
 * description read by accessibility services.
 */
package com.renvovia.voyo.compose.login

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun PasswordVisibilityIcon (imageVector: ImageVector, description: String): Unit {
    Icon(imageVector = imageVector, contentDescription = description)
}
