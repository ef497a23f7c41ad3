/*
 * Enumerates profile kinds, each carrying a short string type code.
 */
package com.renvovia.voyo.utils

enum class Profile(val type: String) {
    NORMAL_PROFILE("normal"),
    OTO_PROFILE("kids"),
    PETKA_PROFILE("5ka")
}
