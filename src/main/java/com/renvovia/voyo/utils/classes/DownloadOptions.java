/*
 * Bundles the flags that describe one download row: whether it is a category, whether it appears
 * among active downloads, and whether it sits in a child container, plus that container's View
 * visibility. isShowArrows combines three of these flags.
 */
package com.renvovia.voyo.utils.classes;

import android.view.View;

public class DownloadOptions {
    private final boolean category;
    private final boolean isActiveDownloads;
    private final boolean isChildContainer;
    private final int childContainerVisibility;

    public DownloadOptions(boolean isCategory, boolean isActiveDownloads, boolean isChildContainer, int childContainerVisibility) {
        this.category = isCategory;
        this.isActiveDownloads = isActiveDownloads;
        this.isChildContainer = isChildContainer;
        this.childContainerVisibility = childContainerVisibility;
    }

    public boolean isCategory() {
        return category;
    }

    public boolean isActiveDownloads() {
        return isActiveDownloads;
    }

    public boolean isChildContainer() {
        return isChildContainer;
    }

    public boolean isChildVisible() {
        // Only View.VISIBLE counts; both INVISIBLE and GONE give false.
        return childContainerVisibility == View.VISIBLE;
    }

    public boolean isShowArrows() {
        // Example: for a category on the completed list outside a child container this gives true;
        // if any of those conditions fails, it gives false.
        return category && !isActiveDownloads && !isChildContainer;
    }
}
