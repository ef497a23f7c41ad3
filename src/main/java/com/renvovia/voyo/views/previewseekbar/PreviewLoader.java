package com.renvovia.voyo.views.previewseekbar;

/**
 * Loads the preview shown above a seek bar for a position while the user scrubs.
 */
public interface PreviewLoader {

    void loadPreview(long currentPosition, long max);
}
