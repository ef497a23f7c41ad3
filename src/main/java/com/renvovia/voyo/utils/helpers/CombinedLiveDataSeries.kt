package com.renvovia.voyo.utils.helpers

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvovia.voyo.utils.classes.DownloadData
import com.renvovia.voyo.utils.sql.SeriesDataHolder

/**
 * Emits a fresh pair whenever either the downloads or the series source emits. Each side keeps
 * the last value its source gave, so it is null only until that source's first emission. Like
 * CombineLiveDataFront it emits android.util.Pair, whose fields Kotlin reads as platform types.
 */
class CombinedLiveDataSeries(
    ld1: LiveData<List<DownloadData>>,
    ld2: LiveData<List<SeriesDataHolder>>
) : MediatorLiveData<Pair<List<DownloadData>, List<SeriesDataHolder>>>() {

    private var downloadData: List<DownloadData>? = null
    private var seriesData: List<SeriesDataHolder>? = null

    init {
        // Sets initial null value
        value = Pair(downloadData, seriesData)

        addSource(ld1) { data ->
            downloadData = data
            value = Pair(downloadData, seriesData)
        }

        addSource(ld2) { data ->
            seriesData = data
            value = Pair(downloadData, seriesData)
        }
    }
}
