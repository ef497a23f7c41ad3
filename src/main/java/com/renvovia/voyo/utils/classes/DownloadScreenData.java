/*
 * Holds the data for one section of the downloads screen. Its three constructors each set the
 * final type and cover three cases: a list of downloads marked as episodes-only, a list of
 * downloads marked as active or not, and a header with just a title.
 */
package com.renvovia.voyo.utils.classes;

import java.util.List;

public class DownloadScreenData {

    private List<DownloadData> downloadDataList;
    private String title;
    private final int type;
    private boolean isActive;
    private boolean isEpisodesOnly;

    /**
     * isActive is always false for this form.
     */
    public DownloadScreenData(List<DownloadData> downloadDataList, int type, boolean isEpisodesOnly, boolean child) {
        this.downloadDataList = downloadDataList;
        this.type = type;
        this.isActive = false;
        this.isEpisodesOnly = isEpisodesOnly;
    }

    public DownloadScreenData(List<DownloadData> downloadDataList, int type, boolean isActive) {
        this.downloadDataList = downloadDataList;
        this.type = type;
        this.isActive = isActive;
        // isEpisodesOnly is always false for this form.
        this.isEpisodesOnly = false;
    }

    /**
     * Header form: the list and title are mutually exclusive here, so the list stays null and both
     * flags stay false.
     */
    public DownloadScreenData(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public List<DownloadData> getDownloadDataHolders() {
        return downloadDataList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isEpisodesOnly() {
        return isEpisodesOnly;
    }
}
