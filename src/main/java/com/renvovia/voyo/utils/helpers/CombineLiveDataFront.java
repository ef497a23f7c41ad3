/*
 * Merges a front-page query result and bookmark data into one observable pair, emits again
 * whenever either source emits, and tracks whether both sources have answered.
 */
package com.renvovia.voyo.utils.helpers;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.renvovia.voyo.FrontQuery;
import com.renvovia.voyo.utils.parsers.BookmarkData;

public class CombineLiveDataFront extends MediatorLiveData<Pair<FrontQuery.Data, BookmarkData>> {
    private static final String TAG = CombineLiveDataFront.class.getName();

    private FrontQuery.Data frontData;
    private BookmarkData bookmarkData;

    /**
     * Each flag turns true when its source emits and stays true until setNullResponse changes it.
     */
    private boolean isResponseA = false;
    private boolean isResponseB = false;

    public CombineLiveDataFront(LiveData<FrontQuery.Data> ld1, LiveData<BookmarkData> ld2) {
        // Sets initial null value
        setValue(Pair.create(frontData, bookmarkData));

        // Adds front data
        addSource(ld1, data -> {
            if (data != null) {
                frontData = data;
            }
            isResponseA = true;
            setValue(Pair.create(data, bookmarkData));
        });

        // Adds bookmarks
        addSource(ld2, bookmark -> {
            if (bookmark != null) {
                bookmarkData = bookmark;
            }
            isResponseB = true;
            setValue(Pair.create(frontData, bookmark));
        });
    }

    /**
     * True only once both sources have emitted since construction or since setNullResponse last
     * set the flags to false.
     */
    public boolean isResponse() {
        return isResponseA && isResponseB;
    }

    /**
     * Sets both flags to one value, so passing false makes isResponse return false until each
     * source emits again.
     */
    public void setNullResponse(boolean nullResponse) {
        isResponseA = nullResponse;
        isResponseB = nullResponse;
    }
}
