package utils

import com.renvovia.voyo.utils.Const

/**
 * Values that differ per brand flavour.
 */
object ConstFlavors {

    /**
     * Root category id to the title of its section on the downloads screen, in the order the
     * sections are shown. Key -1 titles the section for everything else.
     */
    @JvmField
    val CATEGORY_PAIRS: LinkedHashMap<Int, String> = linkedMapOf(
        Const.OTO_ROOT_ID to "Oto",
        Const.PETKA_CAT_ID to "Petka",
        -1 to "Filmi in serije"
    )
}
