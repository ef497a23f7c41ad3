/*
 * Parcelable from-to pair for one ad break, with a converter from query break objects.
 */
package com.renvovia.voyo.utils.classes

import android.os.Parcelable
import com.renvovia.voyo.EpgHlsUrlQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdBreak(
    val from: Double,
    val to: Double
) : Parcelable {

    companion object {
        //funkcija, ki pretvori arrayList<Break (apollo class )> ali null v arraylist<AdBreak>
        fun convertBreakFromApolloToAdBreak(data: List<EpgHlsUrlQuery.Break>?) : ArrayList<AdBreak>? {
            // Null input gives null, while an empty list gives an empty list.
            if (data == null) return null
            val newArrayList = ArrayList<AdBreak>()
            for (d in data) {
                val from = d.from()
                val to = d.to()
                // Breaks missing either bound are skipped, so three breaks with one null bound
                // yield two AdBreaks.
                if (from == null || to == null) continue else newArrayList.add(AdBreak(from, to))
            }
            return newArrayList
        }
    }
}
