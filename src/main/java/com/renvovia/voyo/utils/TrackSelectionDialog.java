package com.renvovia.voyo.utils;

import androidx.fragment.app.DialogFragment;
import androidx.media3.common.C;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo;

/**
 * Dialog for choosing the tracks of a media item. DownloadTracker asks through willHaveContent
 * whether there is anything to choose, and dismisses the dialog when its download helper is
 * released.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Whether the dialog would show at least one tab: a video, audio or text renderer with tracks.
     */
    public static boolean willHaveContent(MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    private static boolean showTabForRenderer(MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return trackType == C.TRACK_TYPE_VIDEO
                || trackType == C.TRACK_TYPE_AUDIO
                || trackType == C.TRACK_TYPE_TEXT;
    }
}
