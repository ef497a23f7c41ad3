package com.renvovia.voyo.compose.dataclass

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The state of one login input. Every property is Compose state, so the screen recomposes when a
 * validator sets an error or the keyboard's Done action is pressed.
 */
class InputData {
    var value by mutableStateOf(TextFieldValue())
    var isError by mutableStateOf(false)

    /** The message shown under the field; empty while there is no error. */
    var error by mutableStateOf("")
    var isDoneClicked by mutableStateOf(false)

    fun resetError() {
        error = ""
        isError = false
    }

    fun setErrorText(text: String) {
        error = text
        isError = true
    }
}
