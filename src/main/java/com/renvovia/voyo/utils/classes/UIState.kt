package com.renvovia.voyo.utils.classes

import com.renvovia.voyo.R

/**
 * A generic class that holds a value with its loading status.
 */
@Suppress("unused")
sealed class UIState<out T> {

    class Success<out T>(val data: T) : UIState<T>()
    /**
     * Falls back to the generic wrong-response string when no resource id is given. toString
     * prints only the id.
     */
    class Error(val errorResId: Int = R.string.error_wrong_response) : UIState<Nothing>() {
        override fun toString(): String {
            return "$errorResId"
        }
    }

    /**
     * progress defaults to 0.
     */
    class Loading(val progress: Int = 0) : UIState<Nothing>()
}
