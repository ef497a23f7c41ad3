/*
 * Exposes the navigation actions reachable from the section screen as factory functions on a
 * companion object, and the private constructor keeps the class from being instantiated. Each
 * function forwards its arguments unchanged to the same-named function on NavGraphOtoDirections
 * and returns the NavDirections it gets back.
 */
package com.renvovia.voyo.fragments

import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphOtoDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData

class SectionFragmentDirections private constructor() {
  companion object {
    fun openVideo(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData?
    ): NavDirections = NavGraphOtoDirections.openVideo(initDescriptionData, gtmContentData)

    /**
     * Only chosenSeason has a default (0). initDescriptionData is required, and gtmContentData may
     * be null but must still be passed.
     */
    fun openCat(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData?,
      chosenSeason: Int = 0
    ): NavDirections = NavGraphOtoDirections.openCat(initDescriptionData, gtmContentData,
        chosenSeason)

    fun openMyChoiceFragment(): NavDirections = NavGraphOtoDirections.openMyChoiceFragment()

    fun openNoInternet2(): NavDirections = NavGraphOtoDirections.openNoInternet2()

    /**
     * These defaults mirror SectionFragmentArgs, so calling openSection() with no arguments gives
     * the same values its readers use for missing keys; keep both in step.
     */
    fun openSection(
      sectionUrl: String? = null,
      sectionUrlRef: Int = R.string.oto_deep_link,
      sectionName: String = "Oto",
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String = " ",
      savedName: String = " ",
      subSectionUrl: String? = " "
    ): NavDirections = NavGraphOtoDirections.openSection(sectionUrl, sectionUrlRef, sectionName,
        selectedFilter, selectedTag, savedId, savedName, subSectionUrl)

    /**
     * Takes the same eight parameters and defaults as openSection but forwards them to the
     * separate openSectionSolo action.
     */
    fun openSectionSolo(
      sectionUrl: String? = null,
      sectionUrlRef: Int = R.string.oto_deep_link,
      sectionName: String = "Oto",
      selectedFilter: Int = -1,
      selectedTag: Int = -1,
      savedId: String = " ",
      savedName: String = " ",
      subSectionUrl: String? = " "
    ): NavDirections = NavGraphOtoDirections.openSectionSolo(sectionUrl, sectionUrlRef, sectionName,
        selectedFilter, selectedTag, savedId, savedName, subSectionUrl)

    fun openDownload2(): NavDirections = NavGraphOtoDirections.openDownload2()
  }
}
