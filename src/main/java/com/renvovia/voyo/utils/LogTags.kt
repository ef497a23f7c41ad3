/*
 * Constant strings used as log tags.
 */
package com.renvovia.voyo.utils

object LogTags {
    const val MYTAG: String = "active tag"
    const val TAG_LOGIN_ACTIVITY: String = "LoginActivity"
}
