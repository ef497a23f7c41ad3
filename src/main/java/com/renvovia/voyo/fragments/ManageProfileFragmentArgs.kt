/*
 * Holds the optional userProfile argument for the manage-profile screen and moves it to and from a
 * Bundle or a SavedStateHandle under the key "userProfile". At runtime every conversion checks
 * whether UserProfile implements Parcelable or Serializable to decide how the value is stored or
 * read. A missing key gives a null profile, not an error.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvovia.voyo.utils.classes.UserProfile
import java.io.Serializable

data class ManageProfileFragmentArgs(
    val userProfile: UserProfile? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as parcelable; if it
        // implements neither, nothing is written and reading back yields null.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putParcelable("userProfile", this.userProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putSerializable("userProfile", this.userProfile as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.set("userProfile", this.userProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.set("userProfile", this.userProfile as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageProfileFragmentArgs {
            // The class loader is set so that unmarshalling the bundle can find the UserProfile
            // class.
            bundle.classLoader = ManageProfileFragmentArgs::class.java.classLoader
            val __userProfile : UserProfile?
            if (bundle.containsKey("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type;
                    // a stored null passes through as null.
                    __userProfile = bundle.get("userProfile") as UserProfile?
                } else {
                    // Reached only when the key is present but UserProfile implements neither
                    // interface.
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userProfile = null
            }
            return ManageProfileFragmentArgs(__userProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ManageProfileFragmentArgs {
            val __userProfile : UserProfile?
            if (savedStateHandle.contains("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    __userProfile = savedStateHandle.get<UserProfile?>("userProfile")
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userProfile = null
            }
            return ManageProfileFragmentArgs(__userProfile)
        }
    }
}
