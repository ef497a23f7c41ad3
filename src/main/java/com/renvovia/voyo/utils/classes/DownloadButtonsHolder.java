/*
 * Looks up the download controls of an item view once and keeps them for reuse: the download
 * button, determinate and indeterminate progress indicators, the container and the done-state
 * background. Callers get these views through the getters instead of searching the view again.
 */
package com.renvovia.voyo.utils.classes;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvovia.voyo.R;

public class DownloadButtonsHolder {
    private final ImageView downloadButton;
    private final CircularProgressIndicator progressDownload;
    private final CircularProgressIndicator progressIndeterminate;
    private final View downloadContainer;
    private final ImageView downloadDoneBackground;

    /**
     * The lookups happen only here, so the view must already contain these ids; findViewById
     * returns null for a missing id, and the getter then returns null.
     */
    public DownloadButtonsHolder(View view) {
        downloadButton = view.findViewById(R.id.downloadButtonEpisode);
        progressDownload = view.findViewById(R.id.progressDownload);
        progressIndeterminate = view.findViewById(R.id.progressIndeterminate);
        downloadContainer = view.findViewById(R.id.downloadBtnContainer);
        downloadDoneBackground = view.findViewById(R.id.downloadDoneBackground);
    }

    public ImageView getDownloadButton() {
        return downloadButton;
    }

    public CircularProgressIndicator getProgressDownload() {
        return progressDownload;
    }

    public CircularProgressIndicator getProgressIndeterminate() {
        return progressIndeterminate;
    }

    public View getDownloadContainer() {
        return downloadContainer;
    }

    public ImageView getDownloadDoneBackground() {
        return downloadDoneBackground;
    }
}
