/*
 * Holds the in-memory state of one download: a Media3 Download state code and a progress value.
 * The static check decides which state codes count as active, and DownloadData.groupByActiveStatus
 * uses it on tracker states.
 */
package com.renvovia.voyo.utils.classes;

import androidx.media3.exoplayer.offline.Download;

import java.io.Serializable;

public class DownloadProgress implements Serializable {

    /**
     * Starts at 0 until setProgress or updateProgress changes it.
     */
    private float progress = 0;

    //Download.State
    private int progressStatus;

    public DownloadProgress(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    /**
     * Sets the status and the progress in one call, so a caller never leaves only one of them
     * updated.
     */
    public void updateProgress(int progressStatus, float progress) {
        this.progressStatus = progressStatus;
        this.progress = progress;
    }

    /**
     * Applies the static rule to this instance's stored status.
     */
    public boolean isActiveDownload(){
        return isActiveDownload(progressStatus);
    }

    public static boolean isActiveDownload(int progressStatus) {
        // -3 is also treated as active. Any other code, including completed, is not.
        return progressStatus == Download.STATE_QUEUED ||
                progressStatus == Download.STATE_DOWNLOADING ||
                progressStatus == -3;
    }

}
