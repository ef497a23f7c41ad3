/*
 * Wraps one of two content sources, a BoxData or a FrontDataType, behind shared getters. Each
 * getter reads boxData whenever it is non-null and falls back to frontDataType otherwise. If both
 * are null, the getters return null or false. The companion factories each fill exactly one side
 * and leave the other null.
 */
package com.renvovia.voyo.utils.classes

import com.renvovia.voyo.utils.classes.frontdata.FrontDataType

data class FrontBox(var boxData: BoxData? = null,
                    var frontDataType: FrontDataType? = null) {

    val contentSection: String?
        get() {
            return if (boxData != null) {
                boxData!!.title
            } else {
                frontDataType?.name
            }
        }

    val dataId: String?
        get() {
            return if (boxData != null) {
                boxData!!.dataId
            } else {
                frontDataType?.dataId
            }
        }

    /**
     * With boxData set, this reports whether its child list is non-empty; otherwise a null
     * frontDataType or a null payload counts as false.
     */
    val isChildrenSizeMoreThanZero: Boolean
        get() {
            return if (boxData != null) {
                return boxData!!.boxChildDataList.isNotEmpty()
            } else {
                frontDataType?.payload?.isNotEmpty() == true
            }
        }

    companion object {

        /**
         * A null input list yields an empty list, never null.
         */
        fun createFrontBoxesFromBoxesData(boxesData: ArrayList<BoxData>?): ArrayList<FrontBox> {
            val frontBoxes = arrayListOf<FrontBox>()
            boxesData?.let {
                for (boxData in boxesData) {
                    frontBoxes.add(FrontBox(boxData, null))
                }
            }
            return frontBoxes
        }

        fun createFrontBoxFromBoxData(boxesData: BoxData?): FrontBox {
            return FrontBox(boxesData, null)
        }

        fun createFrontBoxesFromFrontDataType(frontDataType: FrontDataType): FrontBox {
            return FrontBox(null, frontDataType)
        }
    }
}
