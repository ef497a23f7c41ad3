/*
 * Wraps Material's TextField in a Column and places an optional supporting line below it. The
 * supporting line shares the field's interaction source and colours, so in error it takes the same
 * colour as the error label. All other parameters are passed through unchanged. When
 * supportingText is null, only the field itself is drawn.
 */
package com.renvovia.voyo.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Material's TextField with a supporting text line under it (Material's own field has none): the
 * line shows the field's error message, in the error colour while [isError] is set. [modifier]
 * applies to the field itself, so focus listeners on it see the field's focus.
 */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    supportingText: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardActions: KeyboardActions = KeyboardActions(),
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) {
    // Remembered so that the field and the colour lookup below share one interaction source, which
    // keeps focus state consistent across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        androidx.compose.material.TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            label = label,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors
        )
        if (supportingText != null) {
            // The error colour comes from colors.labelColor with enabled and error both true,
            // matching the error label. Otherwise the current content colour at medium alpha is
            // used.
            val color = if (isError) colors.labelColor(true, true, interactionSource).value
            else LocalContentColor.current.copy(alpha = ContentAlpha.medium)
            // The Box sits outside the field, so the caller's modifier and focus handling never
            // reach the supporting line.
            Box(modifier = Modifier.padding(start = 16.dp, top = 4.dp)) {
                CompositionLocalProvider(LocalContentColor provides color) {
                    // The caption style and the provided content colour reach a plain Text inside
                    // supportingText without it having to set either.
                    ProvideTextStyle(MaterialTheme.typography.caption, supportingText)
                }
            }
        }
    }
}
