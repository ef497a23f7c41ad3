package com.renvovia.voyo.views.previewseekbar;

/**
 * A seek bar that shows a preview of the scrubbed position through its PreviewLoader.
 */
public interface PreviewBar {

    void setPreviewLoader(PreviewLoader previewLoader);

    void addOnScrubListener(OnScrubListener listener);

    void setPreviewEnabled(boolean enabled);

    boolean isPreviewEnabled();

    interface OnScrubListener {

        void onScrubStart(PreviewBar previewBar);

        void onScrubMove(PreviewBar previewBar, int progress, boolean fromUser);

        void onScrubStop(PreviewBar previewBar);
    }
}
