/*
 * Holds the data for one grid cell: titles, timestamps, year, type name, ids and image references,
 * set once by the constructor and read through getters. The only field that changes afterwards is
 * startWithProgressData, which begins as an empty ProgressData and can be replaced from a category
 * query result through setStartWithProgress.
 */
package com.renvovia.voyo.utils;

import com.renvovia.voyo.VoyoCategoryQuery;
import com.renvovia.voyo.utils.classes.ProgressData;

public class GridItem {
    private int itemIndex;
    private String sloTitle;
    private String origTitle;
    private int publishedTo;
    private int lastAddedAt;
    private int year;
    private String typename;
    private String videoId;
    private String episodeTitle;
    private String posterImage;
    private String image;
    private String voyokey;
    /**
     * Starts as an empty ProgressData and is only ever replaced by a newly built one, so
     * getStartWithProgressData does not return null.
     */
    private ProgressData startWithProgressData = new ProgressData();

    public GridItem(
            int itemIndex,
            String sloTitle,
            String origTitle,
            int publishedTo,
            int lastAddedAt,
            int year,
            String typename,
            String videoId,
            String episodeTitle,
            String posterImage,
            String image,
            String voyokey
    ) {
        this.itemIndex = itemIndex;
        this.sloTitle = sloTitle;
        this.origTitle = origTitle;
        this.publishedTo = publishedTo;
        this.lastAddedAt = lastAddedAt;
        this.year = year;
        this.typename = typename;
        this.videoId = videoId;
        this.episodeTitle = episodeTitle;
        this.posterImage = posterImage;
        this.image = image;
        this.voyokey = voyokey;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getSloTitle() {
        return sloTitle;
    }

    public String getOrigTitle() {
        return origTitle;
    }

    public int getPublishedTo() {
        return publishedTo;
    }

    public int getLastAddedAt() {
        return lastAddedAt;
    }

    public int getYear() {
        return year;
    }

    public String getTypename() {
        return typename;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getImage() {
        return image;
    }

    public String getVoyokey() {
        return voyokey;
    }

    public ProgressData getStartWithProgressData() {
        return startWithProgressData;
    }

    public void setStartWithProgress(VoyoCategoryQuery.AsVoyoCategoryType asVoyoCategoryType) {
        // The progress is replaced only when startWith, its id and its bookmark are all present;
        // if any is missing, the current value is kept, which is the empty default unless an
        // earlier call set it.
        if (asVoyoCategoryType.startWith() != null && asVoyoCategoryType.startWith().id() != null && asVoyoCategoryType.startWith().bookmark() != null) {
            VoyoCategoryQuery.StartWith1 start = asVoyoCategoryType.startWith();
            if (start == null) {
                return;
            }
            startWithProgressData = new ProgressData(start);
        }
    }
}
