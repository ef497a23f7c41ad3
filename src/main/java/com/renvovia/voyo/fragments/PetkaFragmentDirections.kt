/*
 * Supplies the navigation actions reachable from the Petka screen as factory functions that each
 * return a NavDirections. Each one forwards its parameters, unchanged and in the same order, to
 * the matching function on NavGraphPetkaDirections. The function set and signatures match
 * PdfFragmentDirections, so both screens can reach the same destinations.
 */
package com.renvovia.voyo.fragments

import androidx.navigation.NavDirections
import com.renvovia.voyo.NavGraphPetkaDirections
import com.renvovia.voyo.utils.classes.GtmContentData
import com.renvovia.voyo.utils.classes.InitDescriptionData

/**
 * Acts only as a namespace; the private constructor blocks creating instances.
 */
class PetkaFragmentDirections private constructor() {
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
         * Omitting chosenSeason sends 0; gtmContentData may be null and is forwarded as given.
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
         * The five strings travel as the arguments that PdfFragmentArgs.fromBundle later requires
         * and checks for null.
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
