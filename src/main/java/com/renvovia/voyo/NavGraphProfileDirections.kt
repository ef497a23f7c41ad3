/*
 * Supplies the one navigation request of this graph, which opens the manage-profile destination
 * with an optional UserProfile stored under the userProfile key.
 */
package com.renvovia.voyo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvovia.voyo.utils.classes.UserProfile
import java.io.Serializable

class NavGraphProfileDirections private constructor() {
  companion object {
    fun openManageProfileFragment(userProfile: UserProfile? = null): NavDirections =
        OpenManageProfileFragment(userProfile)
  }

  private data class OpenManageProfileFragment(
    val userProfile: UserProfile? = null
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // If UserProfile is neither Parcelable nor Serializable, no exception is thrown and the
      // bundle stays empty. A null profile is stored as a null value.
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putParcelable("userProfile", this.userProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("userProfile", this.userProfile as Serializable?)
      }
      return result
    }

    override val actionId: Int get() = R.id.openManageProfileFragment
  }
}
