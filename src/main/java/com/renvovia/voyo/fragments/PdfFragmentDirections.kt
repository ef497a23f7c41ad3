/*
 * Supplies the navigation actions reachable from the PDF screen as factory functions that each
 * return a NavDirections. Every function only forwards its parameters, unchanged and in the same
 * order, to the matching function on NavGraphPetkaDirections. The class holds no state, so callers
 * can use the factories in any order.
 */
package com.renvovia.voyo.fragments

import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphPetkaDirections
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class PdfFragmentDirections private constructor() {
    companion object {
        fun openMyChoiceFragment(): NavDirections =
                NavGraphPetkaDirections.openMyChoiceFragment()

        fun openVideo(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?): NavDirections =
                NavGraphPetkaDirections.openVideo(
                        initDescriptionData 
                        , 
                        gtmContentData 
                        )

        /**
         * chosenSeason defaults to 0 when omitted and is forwarded with the other two values.
         */
        fun openCat(initDescriptionData: InitDescriptionData, gtmContentData: GtmContentData?, chosenSeason: Int = 0): NavDirections =
                NavGraphPetkaDirections.openCat(
                        initDescriptionData 
                        , 
                        gtmContentData 
                        , 
                        chosenSeason 
                        )

        fun openNoInternet3(): NavDirections =
                NavGraphPetkaDirections.openNoInternet3()

        fun openDownload3(): NavDirections =
                NavGraphPetkaDirections.openDownload3()

        /**
         * All five strings are required here; their names match the keys that PdfFragmentArgs
         * reads.
         */
        fun openPdf(urlPdf: String, mediaId: String, caption: String, boxTitle: String, buttonText: String): NavDirections =
                NavGraphPetkaDirections.openPdf(
                        urlPdf 
                        , 
                        mediaId 
                        , 
                        caption 
                        , 
                        boxTitle 
                        , 
                        buttonText 
                        )
    }
}
