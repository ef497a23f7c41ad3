/*
 * Holds the two arguments BrowseFragment needs, an array of MenuType and a selected section id.
 * Converts them to and from a Bundle or a SavedStateHandle under the keys "menuTypes" and
 * "selectedSection". The to- methods write both values. The from- methods read them back and throw
 * IllegalArgumentException when a key is absent or holds null, so both fields are always non-null
 * after reading. All four methods must use the same key strings or a round trip fails.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvovia.voyo.utils.classes.MenuType

/**
 * As an array property, menuTypes makes the data-class equals and hashCode compare by array
 * reference rather than by contents.
 */
data class BrowseFragmentArgs(
    val menuTypes: Array<out MenuType>,
    val selectedSection: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Stored through putParcelableArray, so the MenuType elements are written as Parcelables.
        result.putParcelableArray("menuTypes", this.menuTypes)
        result.putString("selectedSection", this.selectedSection)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The array object itself is placed in the handle without conversion.
        result["menuTypes"] = this.menuTypes
        result["selectedSection"] = this.selectedSection
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowseFragmentArgs {
            // Sets the class loader so the Bundle can rebuild MenuType instances when it unparcels
            // them.
            bundle.classLoader = BrowseFragmentArgs::class.java.classLoader
            val __menuTypes : Array<MenuType>
            if (bundle.containsKey("menuTypes")) {
                // Each Parcelable element is cast to MenuType and copied into a new typed array;
                // an element of another type throws ClassCastException.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val _menuTypes =
                    bundle.getParcelableArray("menuTypes")?.map { it as MenuType }?.toTypedArray()
                        ?: throw IllegalArgumentException("Argument \"menuTypes\" is marked as non-null but was passed a null value.")
                __menuTypes = _menuTypes
            } else {
                throw IllegalArgumentException("Required argument \"menuTypes\" is missing and does not have an android:defaultValue")
            }
            val __selectedSection : String
            // A key that is present but null gets a different message than a missing key; both
            // throw.
            if (bundle.containsKey("selectedSection")) {
                val _selectedSection = bundle.getString("selectedSection")
                    ?: throw IllegalArgumentException("Argument \"selectedSection\" is marked as non-null but was passed a null value.")
                __selectedSection = _selectedSection
            } else {
                throw IllegalArgumentException("Required argument \"selectedSection\" is missing and does not have an android:defaultValue")
            }
            return BrowseFragmentArgs(__menuTypes, __selectedSection)
        }


        /**
         * Mirrors fromBundle but reads from a SavedStateHandle, with the same missing-key and
         * null-value rules.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowseFragmentArgs {
            val __menuTypes : Array<MenuType>?
            if (savedStateHandle.contains("menuTypes")) {
                // Read as an array of Parcelable, then each element is cast to MenuType as in
                // fromBundle.
                @Suppress("UNCHECKED_CAST")
                val _menuTypes =
                    savedStateHandle.get<Array<Parcelable>>("menuTypes")?.map { it as MenuType }?.toTypedArray()
                        ?: throw IllegalArgumentException("Argument \"menuTypes\" is marked as non-null but was passed a null value")
                __menuTypes = _menuTypes
            } else {
                throw IllegalArgumentException("Required argument \"menuTypes\" is missing and does not have an android:defaultValue")
            }
            val __selectedSection : String?
            if (savedStateHandle.contains("selectedSection")) {
                val _selectedSection = savedStateHandle.get<String>("selectedSection")
                    ?: throw IllegalArgumentException("Argument \"selectedSection\" is marked as non-null but was passed a null value")
                __selectedSection = _selectedSection
            } else {
                throw IllegalArgumentException("Required argument \"selectedSection\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every other path has already thrown.
            return BrowseFragmentArgs(__menuTypes, __selectedSection)
        }
    }
}
