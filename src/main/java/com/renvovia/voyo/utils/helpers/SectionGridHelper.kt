package com.renvovia.voyo.utils.helpers

import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.GridItem
import com.renvovia.voyo.utils.classes.BoxChildData
import com.renvovia.voyo.utils.classes.BoxData
import java.text.Collator
import java.util.Locale

/**
 * Builds the grid of a section's category: its items as GridItems in the chosen order, and the
 * one box that shows them.
 */
object SectionGridHelper {

    /** Filter values, as the positions in R.array.filters_array; 0 is the server's order. */
    private const val FILTER_TITLE_ASC = 1
    private const val FILTER_TITLE_DESC = 2
    private const val FILTER_NEWEST = 3
    private const val FILTER_OLDEST = 4

    private val collator: Collator = Collator.getInstance(Locale("sl", "SI"))

    /**
     * The category's videos and categories in the order of selectedFilter, or in the server's
     * order when the category may not be sorted. Null when there is no category or no item list.
     */
    @JvmStatic
    fun setGridItems(voyoCategory: VoyoCategoryQuery.VoyoCategory?, selectedFilter: Int, allowFilter: Boolean): List<GridItem>? {
        val items = voyoCategory?.items() ?: return null
        val gridItems = ArrayList<GridItem>()
        items.forEachIndexed { index, item ->
            when (item) {
                is VoyoCategoryQuery.AsVideoType -> gridItems.add(
                    GridItem(
                        index,
                        item.title(),
                        item.meta()?.originalTitle(),
                        item.publishedTo() ?: 0,
                        item.lastAddedAt() ?: 0,
                        item.meta()?.year() ?: 0,
                        item.__typename(),
                        item.id().toString(),
                        item.meta()?.episodeTitleLong(),
                        item.meta()?.posterImage()?.src(),
                        item.image()?.src(),
                        item.meta()?.voyokey()
                    )
                )
                is VoyoCategoryQuery.AsVoyoCategoryType -> gridItems.add(
                    GridItem(
                        index,
                        item.title(),
                        item.originalTitle(),
                        item.publishedTo() ?: 0,
                        item.lastAddedAt() ?: 0,
                        item.year() ?: 0,
                        item.__typename(),
                        item.id().toString(),
                        null,
                        item.portraitImage()?.src(),
                        item.image()?.src(),
                        item.meta()?.voyokey()
                    ).apply { setStartWithProgress(item) }
                )
            }
        }
        if (!allowFilter) return gridItems
        // The sorts are stable, so equal items keep the server's order.
        return when (selectedFilter) {
            FILTER_TITLE_ASC -> gridItems.sortedWith { a, b -> collator.compare(a.sloTitle ?: "", b.sloTitle ?: "") }
            FILTER_TITLE_DESC -> gridItems.sortedWith { a, b -> collator.compare(b.sloTitle ?: "", a.sloTitle ?: "") }
            FILTER_NEWEST -> gridItems.sortedByDescending { it.lastAddedAt }
            FILTER_OLDEST -> gridItems.sortedBy { it.lastAddedAt }
            else -> gridItems
        }
    }

    /**
     * All grid items as the children of one untitled box; no box for a null or empty list.
     */
    @JvmStatic
    fun convertGridItemsToBoxData(gridItems: List<GridItem>?): ArrayList<BoxData> {
        val boxes = ArrayList<BoxData>()
        if (gridItems.isNullOrEmpty()) return boxes
        val children = ArrayList<BoxChildData>()
        gridItems.forEach { children.add(BoxChildData(it)) }
        boxes.add(BoxData(Const.UNDEFINED, "", children))
        return boxes
    }
}
