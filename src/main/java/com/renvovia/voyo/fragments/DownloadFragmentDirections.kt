/*
 * Builds the navigation actions for the download screen. The companion's factories forward to the
 * matching global actions in NavGraphPetkaDirections. Only the action to the download episode
 * screen is defined here, and it packs its voyoKey into a fresh Bundle on each read of arguments.
 * The private constructor leaves the companion functions as the only entry point.
 */
package com.renvovia.voyo.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphPetkaDirections
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData

class DownloadFragmentDirections private constructor() {
  private data class ActionDownloadFragmentToDownloadEpisodeFragment(
    val voyoKey: String,
  ) : NavDirections {
    /**
     * NavController resolves the destination from this id, so the id must exist in the navigation
     * graph.
     */
    override val actionId: Int = R.id.action_downloadFragment_to_downloadEpisodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("voyoKey", this.voyoKey)
        return result
      }
  }

  companion object {
    fun openMyChoiceFragment(): NavDirections = NavGraphPetkaDirections.openMyChoiceFragment()

    fun openVideo(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?):
        NavDirections = NavGraphPetkaDirections.openVideo(initDescriptionData, gtmContentData)

    fun openCat(
      initDescriptionData: InitDescriptionData,
      gtmContentData: GtmContentData?,
      chosenSeason: Int = 0,
    ): NavDirections = NavGraphPetkaDirections.openCat(initDescriptionData, gtmContentData,
        chosenSeason)

    fun openNoInternet3(): NavDirections = NavGraphPetkaDirections.openNoInternet3()

    fun openDownload3(): NavDirections = NavGraphPetkaDirections.openDownload3()

    fun openPdf(
      urlPdf: String,
      mediaId: String,
      caption: String,
      boxTitle: String,
      buttonText: String,
    ): NavDirections = NavGraphPetkaDirections.openPdf(urlPdf, mediaId, caption, boxTitle,
        buttonText)

    fun actionDownloadFragmentToDownloadEpisodeFragment(voyoKey: String): NavDirections =
        ActionDownloadFragmentToDownloadEpisodeFragment(voyoKey)
  }
}
