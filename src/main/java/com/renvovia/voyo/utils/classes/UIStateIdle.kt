/*
 * Models a screen state as exactly one of Success with data, Error, Loading with progress
 * defaulting to zero, or Idle.
 */
package com.renvovia.voyo.utils.classes

sealed class UIStateIdle<out T> {
    class Success<out T>(val data: T) : UIStateIdle<T>()

    class Error(
        val error: Throwable? = null,
        val message: String? = null,
        val title: String? = null
    ) : UIStateIdle<Nothing>() {
        /**
         * When error is non-null, its message is appended right after the title with no separator;
         * otherwise nothing is appended.
         */
        override fun toString() =
            "message $message, title $title${error?.let { "error " + it.message } ?: ""}"
    }

    class Loading(
        val progress: Int = 0
    ) : UIStateIdle<Nothing>()

    class Idle: UIStateIdle<Nothing>()
}
