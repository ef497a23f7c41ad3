/*
 * Builds three navigation requests for the settings graph: opening settings with no arguments,
 * opening manage-profile with an optional UserProfile, and opening a details destination with its
 * title string. Each request reports its action ID and builds a new Bundle whenever its arguments
 * are read.
 */
package com.renvovia.voyo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvovia.voyo.utils.classes.UserProfile
import java.io.Serializable

class NavGraphSettingsDirections private constructor() {
  companion object {
    fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
        OpenManageProfileFragment(userProfile)

    fun openSettings(): NavDirections = ActionOnlyNavDirections(R.id.openSettings)

    fun openSettingsDetails(title: String): NavDirections = OpenSettingsDetails(title)
  }

  private data class OpenManageProfileFragment(
    val userProfile: UserProfile? = null
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // As in the profile graph, a UserProfile type that is neither Parcelable nor Serializable
      // leaves the bundle empty instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putParcelable("userProfile", this.userProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("userProfile", this.userProfile as Serializable?)
      }
      return result
    }

    override val actionId: Int get() = R.id.openManageProfileFragment
  }

  private data class OpenSettingsDetails(
    val title: String
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }

    override val actionId: Int get() = R.id.openSettingsDetails
  }
}
