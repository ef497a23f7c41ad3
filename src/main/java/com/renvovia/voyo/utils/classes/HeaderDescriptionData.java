/*
 * Carries what a description header needs: the episode to describe, its progress values, and
 * whether it was opened from search. The constructor fills every field.
 */
package com.renvovia.voyo.utils.classes;

public class HeaderDescriptionData {

    /**
     * Stored exactly as passed in; no copy is made.
     */
    private int[] progressData;
    private boolean removeFromGroup;
    private EpisodeData descriptionData;
    private boolean isFromSearch;

    public HeaderDescriptionData(int[] progressData, boolean removeFromGroup, EpisodeData descriptionData, boolean isFromSearch) {
        this.progressData = progressData;
        this.removeFromGroup = removeFromGroup;
        this.descriptionData = descriptionData;
        this.isFromSearch = isFromSearch;
    }

    public int[] getProgressData() {
        return progressData;
    }

    public EpisodeData getDescriptionData() {
        return descriptionData;
    }

    public boolean isFromSearch() {
        return isFromSearch;
    }
}
