/*
 * Callback object that passes each call's input data and context unchanged to validateEmail.
 */
package com.renvovia.voyo.compose.login

import android.content.Context
import com.renvovia.voyo.compose.dataclass.InputData

internal object ValidateEmailField : Function2<InputData, Context, Unit> {
    override fun invoke(inputData: InputData, context: Context) {
        validateEmail(inputData, context)
    }
}
