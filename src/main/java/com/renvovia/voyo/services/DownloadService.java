/*
 * Wraps media3's download service so the app's shared DownloadManager runs its downloads in the
 * foreground. The base class calls getDownloadManager, getScheduler and getForegroundNotification,
 * and gets a progress notification while any download is active. A listener added to the manager
 * posts a separate notification each time a download completes or fails. Both kinds of
 * notification come from one lazily built helper and open the downloads screen when tapped.
 */
package com.renvovia.voyo.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.renvovia.voyo.R;
import com.renvovia.voyo.activities.MainActivity;
import com.renvovia.voyo.utils.Const;
import com.renvovia.voyo.utils.helpers.DownloadUtil;

import java.util.List;

/**
 * Runs the downloads of DownloadUtil's DownloadManager in the foreground, with a progress
 * notification while any download is active, and a notification when one completes or fails.
 * Callers talk to it through the inherited static send* methods.
 */
public class DownloadService extends androidx.media3.exoplayer.offline.DownloadService {

    /**
     * The constructor passes this id to the base class, which creates the channel, and the helper
     * posts to the same id, so all download notifications share that channel.
     */
    private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Terminal notifications count up from this id plus one, so they never replace the progress
     * notification.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1001;

    /**
     * One helper for the process, shared by the service and its listener, built on first use in
     * the synchronized getter.
     */
    private static DownloadNotificationHelper downloadNotificationHelper;

    public DownloadService() {
        // Uses the base class's default update interval, and no resource for the channel
        // description.
        super(
                FOREGROUND_NOTIFICATION_ID,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                R.string.exo_download_notification_channel_name,
                /* channelDescriptionResourceId= */ 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // Called once per process, so the terminal-state listener is added once.
        DownloadManager downloadManager = DownloadUtil.getDownloadManager(this);
        // The listener's first notification id is 1002, one above the foreground id of 1001.
        downloadManager.addListener(
                new TerminalStateNotificationHelper(
                        this, getDownloadNotificationHelper(this), FOREGROUND_NOTIFICATION_ID + 1));
        return downloadManager;
    }

    /** No scheduler: waiting downloads are resumed when the downloads screen opens. */
    @Nullable
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // The notification is built from the current downloads and any unmet requirements, with
        // the downloads-screen intent as its tap action.
        return getDownloadNotificationHelper(this)
                .buildProgressNotification(
                        this,
                        R.drawable.ic_download,
                        openDownloadsIntent(this),
                        /* message= */ null,
                        downloads,
                        notMetRequirements);
    }

    /**
     * Being synchronized keeps the service and the listener from each building a helper; the
     * application context keeps the helper from holding the service.
     */
    private static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper =
                    new DownloadNotificationHelper(context.getApplicationContext(), DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }

    /** Tapping a download notification opens the downloads screen. */
    private static PendingIntent openDownloadsIntent(Context context) {
        // The intent is fired from a notification rather than an activity, which is why it needs
        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP reuses a running MainActivity.
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(Const.OPEN_DOWNLOADS_EXTRA, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent; on Android 12 and later an immutable or mutable flag must be given.
        return PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Posts a notification when a download completes or fails. */
    private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

        private final Context context;
        private final DownloadNotificationHelper notificationHelper;

        /**
         * Advances once per posted notification, so several finished downloads show side by side.
         */
        private int nextNotificationId;

        public TerminalStateNotificationHelper(
                Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            nextNotificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(
                DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
            Notification notification;
            // The title is the request's data bytes, decoded as UTF-8.
            String title = Util.fromUtf8Bytes(download.request.data);
            if (download.state == Download.STATE_COMPLETED) {
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                context, R.drawable.ic_download_done, openDownloadsIntent(context), title);
            } else if (download.state == Download.STATE_FAILED) {
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                context, R.drawable.ic_download, openDownloadsIntent(context), title);
            } else {
                // Any other state (queued, downloading, stopped, removing) posts nothing.
                return;
            }
            // Post-increment: the first notification takes 1002 and the next 1003.
            NotificationUtil.setNotification(context, nextNotificationId++, notification);
        }
    }
}
