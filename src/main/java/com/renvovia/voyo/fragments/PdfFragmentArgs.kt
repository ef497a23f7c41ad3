/*
 * Converts the five string arguments of the PDF screen between a typed value object and the two
 * key-value forms the navigation and lifecycle libraries use: a Bundle and a SavedStateHandle.
 * Each form writes and reads the same five keys, so an object written out and read back through
 * the same form yields an equal data-class instance. Reading is strict: any key that is absent or
 * mapped to null throws IllegalArgumentException instead of supplying a default. Values pass
 * straight through; an empty string is kept as-is.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five properties are non-null, and both read methods enforce that before calling this
 * constructor.
 */
data class PdfFragmentArgs constructor(
    val urlPdf: String,
    val mediaId: String,
    val caption: String,
    val boxTitle: String,
    val buttonText: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call with one string entry per property, keyed by the property
     * name that fromBundle expects.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("urlPdf", this.urlPdf)
        result.putString("mediaId", this.mediaId)
        result.putString("caption", this.caption)
        result.putString("boxTitle", this.boxTitle)
        result.putString("buttonText", this.buttonText)
        return result
    }

    /**
     * Same keys as toBundle, stored in a fresh handle so fromSavedStateHandle can rebuild an equal
     * instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("urlPdf", this.urlPdf)
        result.set("mediaId", this.mediaId)
        result.set("caption", this.caption)
        result.set("boxTitle", this.boxTitle)
        result.set("buttonText", this.buttonText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfFragmentArgs {
            // Sets the class loader on the caller's bundle before any read, so the passed Bundle
            // is changed as a side effect.
            bundle.classLoader = PdfFragmentArgs::class.java.classLoader
            val __urlPdf : String?
            if (bundle.containsKey("urlPdf")) {
                __urlPdf = bundle.getString("urlPdf")
                // A key that is present but holds null fails here with a different message from a
                // missing key: a bundle with "urlPdf" put as null reaches this throw, while one
                // without "urlPdf" reaches the else branch below.
                if (__urlPdf == null) {
                    throw IllegalArgumentException("Argument \"urlPdf\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlPdf\" is missing and does not have an android:defaultValue")
            }
            val __mediaId : String?
            if (bundle.containsKey("mediaId")) {
                __mediaId = bundle.getString("mediaId")
                if (__mediaId == null) {
                    throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue")
            }
            val __caption : String?
            if (bundle.containsKey("caption")) {
                __caption = bundle.getString("caption")
                if (__caption == null) {
                    throw IllegalArgumentException("Argument \"caption\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"caption\" is missing and does not have an android:defaultValue")
            }
            val __boxTitle : String?
            if (bundle.containsKey("boxTitle")) {
                __boxTitle = bundle.getString("boxTitle")
                if (__boxTitle == null) {
                    throw IllegalArgumentException("Argument \"boxTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxTitle\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            // Reached only when every check above has passed, so all five locals are non-null and
            // smart-cast to String.
            return PdfFragmentArgs(__urlPdf, __mediaId, __caption, __boxTitle, __buttonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfFragmentArgs {
            val __urlPdf : String?
            if (savedStateHandle.contains("urlPdf")) {
                // The indexed get is typed by the String? local; a present key mapped to null then
                // fails the check below.
                __urlPdf = savedStateHandle["urlPdf"]
                if (__urlPdf == null) {
                    throw IllegalArgumentException("Argument \"urlPdf\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlPdf\" is missing and does not have an android:defaultValue")
            }
            val __mediaId : String?
            if (savedStateHandle.contains("mediaId")) {
                __mediaId = savedStateHandle["mediaId"]
                if (__mediaId == null) {
                    throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue")
            }
            val __caption : String?
            if (savedStateHandle.contains("caption")) {
                __caption = savedStateHandle["caption"]
                if (__caption == null) {
                    throw IllegalArgumentException("Argument \"caption\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"caption\" is missing and does not have an android:defaultValue")
            }
            val __boxTitle : String?
            if (savedStateHandle.contains("boxTitle")) {
                __boxTitle = savedStateHandle["boxTitle"]
                if (__boxTitle == null) {
                    throw IllegalArgumentException("Argument \"boxTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxTitle\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"]
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            return PdfFragmentArgs(__urlPdf, __mediaId, __caption, __boxTitle, __buttonText)
        }
    }
}
