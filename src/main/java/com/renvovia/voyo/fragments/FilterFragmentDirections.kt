package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvovia.voyo.R

/**
 * Created only through the companion factory, which returns a plain NavDirections.
 */
class FilterFragmentDirections private constructor() {
  /**
   * Carries the section destination's arguments; the string defaults are a single space, and a
   * null savedId or savedName is stored under its key as null.
   */
  private data class ActionFilterFragmentToSectionFragment(
    public val sectionName: String,
    public val sectionUrl: String,
    public val selectedFilter: Int = -1,
    public val selectedTag: Int = -1,
    public val savedId: String? = " ",
    public val savedName: String? = " ",
    public val subSectionUrl: String? = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.action_filterFragment_to_sectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sectionName", this.sectionName)
        result.putString("sectionUrl", this.sectionUrl)
        result.putInt("selectedFilter", this.selectedFilter)
        result.putInt("selectedTag", this.selectedTag)
        result.putString("savedId", this.savedId)
        result.putString("savedName", this.savedName)
        result.putString("subSectionUrl", this.subSectionUrl)
        return result
      }
  }

  public companion object {
    public fun actionFilterFragmentToSectionFragment(
      sectionName: String,
      sectionUrl: String,
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String? = " ",
      savedName: String? = " ",
      subSectionUrl: String? = " "
    ): NavDirections = ActionFilterFragmentToSectionFragment(sectionName, sectionUrl,
        selectedFilter, selectedTag, savedId, savedName, subSectionUrl)
  }
}
