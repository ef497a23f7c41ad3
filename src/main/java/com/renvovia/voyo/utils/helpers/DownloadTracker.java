/*
 * Tracks media downloads in memory and starts new ones. A map keyed by request id is seeded from
 * the DownloadManager's persisted index and kept current by a manager listener, which also
 * notifies registered DownloadListeners. A main-thread runnable hands the same map to progress
 * listeners once a second. Starting a download prepares a DownloadHelper, fetches an offline DRM
 * license on a background task when a track carries DRM data, applies track parameters chosen from
 * the app's quality setting, and sends the request to DownloadService. Removal goes through
 * DownloadService and also deletes the matching DownloadRepository row.
 */
package com.renvovia.voyo.utils.helpers;

import static androidx.media3.common.util.Assertions.checkNotNull;
import static androidx.media3.common.util.Assertions.checkStateNotNull;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.VoyoCategoryQuery;
import com.renvovia.voyo.globalapp;
import com.renvovia.voyo.services.DownloadService;
import com.renvovia.voyo.utils.TrackSelectionDialog;
import com.renvovia.voyo.utils.classes.DownloadData;
import com.renvovia.voyo.utils.sql.DownloadRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker implements LifecycleOwner {

  private static final String TAG = "DownloadTracker";

  private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

  private final Context context;
  private final HttpDataSource.Factory httpDataSourceFactory;
  /**
   * A copy-on-write set lets a listener remove itself while onDownloadsChanged is iterating, and
   * adding the same listener twice keeps one entry.
   */
  private final CopyOnWriteArraySet<DownloadListener> listeners;
  /**
   * A plain list, so a listener added twice is called twice on each tick.
   */
  private final List<Listeners.ProgressListener> progressListeners;
  /**
   * Keyed by DownloadRequest.id, which buildDownloadRequest sets to the MediaItem's mediaId. The
   * same instance is returned by getDownloads and passed to progress listeners, so they see later
   * updates without re-fetching.
   */
  private final HashMap<String, Download> downloads;
  private final DownloadIndex downloadIndex;

  private final Handler handler;
  private final Runnable progressRunnable;

  private final globalapp app;
  /**
   * Filled by setQualityOfDownloadData just before track selections are applied for a download.
   */
  private DefaultTrackSelector.Parameters trackSelectorParameters;

  public DownloadTracker(
      Context context, HttpDataSource.Factory httpDataSourceFactory, DownloadManager downloadManager) {
    // Only the application context is kept, so the tracker does not keep the passed-in context
    // alive.
    this.context = context.getApplicationContext();
    this.httpDataSourceFactory = httpDataSourceFactory;

    // Throws ClassCastException unless the application object is a globalapp.
    app = (globalapp) context.getApplicationContext();
    listeners = new CopyOnWriteArraySet<>();
    progressListeners = new ArrayList<>();

    downloads = new HashMap<>();
    downloadIndex = downloadManager.getDownloadIndex();

    handler = new Handler(Looper.getMainLooper());
    progressRunnable = new Runnable() {
      @Override
      public void run() {
        for (Listeners.ProgressListener progressListener : progressListeners) {
          progressListener.onProgress(downloads);
        }
        // Reposting itself makes this a repeating tick on the main looper; nothing in this class
        // removes the callback.
        handler.postDelayed(this, 1000);
      }
    };

    handler.postDelayed(progressRunnable, 1000);

    // The listener keeps the map current after loadDownloads seeds it; each callback replaces or
    // removes the entry for its request id.
    downloadManager.addListener(new DownloadManagerListener());
    loadDownloads();
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  /**
   * Runs on every LiveData emission while the owner is active, including the emission caused by
   * its own deletions; each expired rental is removed from both the service and the repository.
   */
  public void removeOldDownloads(LifecycleOwner owner) {
    getDownloadRepository().getAllContentData().observe(owner, downloadData -> {
      for (DownloadData downloadData1 : downloadData) {
        if (downloadData1.isRentTimeExpired()) {
          removeDownload(downloadData1.getId(), downloadData1.getVoyoKey());
        }
      }
    });
  }

  /**
   * Clears manager downloads and repository rows, but the in-memory map only empties as
   * onDownloadRemoved callbacks arrive.
   */
  public void removeAllDownloads() {
    DownloadManager downloadManager = DownloadUtil.getDownloadManager(context);
    downloadManager.removeAllDownloads();
    getDownloadRepository().deleteAllContent();
  }

  /**
   * High quality uses the library defaults; otherwise the defaults are rebuilt with forced lowest
   * bitrate.
   */
  private void setQualityOfDownloadData() {
    if (app.isQualityHighDownloadData()) {
      trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context);
    } else {
      trackSelectorParameters = getLowDefaultTrackSelectorParameters(context);
    }
  }

  private static DefaultTrackSelector.Parameters getLowDefaultTrackSelectorParameters(Context context) {
    return DefaultTrackSelector.Parameters.getDefaults(context).buildUpon()
            .setForceLowestBitrate(true)
            .build();
  }

  public void addListener(DownloadListener listener) {
    checkNotNull(listener);
    listeners.add(listener);
  }

  public void addProgressListener(Listeners.ProgressListener listener) {
    checkNotNull(listener);
    progressListeners.add(listener);
  }

  public HashMap<String, Download> getDownloads() {
    return downloads;
  }

  public void removeListener(DownloadListener listener) {
    listeners.remove(listener);
  }

  public void removeProgressListener(Listeners.ProgressListener listener) {
    progressListeners.remove(listener);
  }

  /**
   * True for any non-failed state, including queued or still downloading; the String overload
   * below is stricter. For a download in STATE_DOWNLOADING this returns true while
   * isDownloaded(mediaId) returns false.
   */
  public boolean isDownloaded(MediaItem mediaItem) {
    Download download = downloads.get(checkNotNull(mediaItem.mediaId));
    return download != null && download.state != Download.STATE_FAILED;
  }

  public boolean isDownloaded(String mediaId) {
    Download download = downloads.get(checkNotNull(mediaId));
    return download != null && download.state == Download.STATE_COMPLETED;
  }

  /**
   * Returns the request URI whatever the state, or null for an unknown id.
   */
  public String getUrl(String mediaId) {
    Download download = downloads.get(checkNotNull(mediaId));
    return download != null ? download.request.uri.toString() : null;
  }

  /**
   * Only completed downloads yield a request; queued, downloading or failed ones give null.
   */
  public @Nullable DownloadRequest getDownloadRequest(String id) {
    Download download = downloads.get(id);
    return download != null && download.state == Download.STATE_COMPLETED
            ? download.request
            : null;
  }

  public Download getDownload(String id) {
    return downloads.get(id);
  }

  /**
   * A null download is replaced by a failed placeholder, so both isDownloaded overloads and
   * getDownloadRequest report nothing usable for that id. Returns the entry previously stored
   * under the id, or null.
   */
  public Download setDownload(String id, Download download) {
    download = download != null ? download : new Download(
            null, Download.STATE_FAILED, 0,
            0, 0, 0,
            Download.FAILURE_REASON_UNKNOWN);
    return downloads.put(id, download);
  }

  /**
   * A new repository is built on every call.
   */
  private DownloadRepository getDownloadRepository() {
    globalapp app = (globalapp) context.getApplicationContext();
    return new DownloadRepository(app);
  }

  /**
   * If sendRemoveDownload throws, the repository row is left in place because deleteContent is
   * never reached; the exception is only printed.
   */
  public void removeDownload(String id, String voyoKey) {
    try {
      DownloadService.sendRemoveDownload(
              context, DownloadService.class, id, true);
      getDownloadRepository().deleteContent(id, voyoKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public HttpDataSource.Factory getHttpDataSourceFactory() {
    return httpDataSourceFactory;
  }

  /**
   * The helper is not stored here; it stays reachable as the callback handed to
   * DownloadHelper.prepare in its constructor.
   */
  public void startDownloadDialogHelper(DownloadHelper downloadHelper, MediaItem mediaItem, VoyoCategoryQuery.VoyoCategory voyoCategory) {
    new StartDownloadDialogHelper(downloadHelper, mediaItem, voyoCategory);
  }

  /**
   * Same test as isDownloaded(MediaItem): anything tracked and not failed can be removed.
   */
  public boolean isRemoveDownload(Download download) {
    return download != null && download.state != Download.STATE_FAILED;
  }

  /**
   * The cursor is closed by try-with-resources; on IOException the map keeps whatever rows were
   * read before the failure.
   */
  private void loadDownloads() {
    try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
      while (loadedDownloads.moveToNext()) {
        Download download = loadedDownloads.getDownload();
        downloads.put(download.request.id, download);
      }
    } catch (IOException e) {
      Log.w(TAG, "Failed to query downloads", e);
    }
  }

  /**
   * Drives one download start: prepare, then either go straight to track selection or first fetch
   * an offline license, then send the request. Despite the dialog interfaces, the start path used
   * here selects tracks without showing a dialog.
   */
  private final class StartDownloadDialogHelper
      implements DownloadHelper.Callback, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    private final DownloadHelper downloadHelper;
    private final MediaItem mediaItem;
    private final VoyoCategoryQuery.VoyoCategory voyoCategory;

    private TrackSelectionDialog trackSelectionDialog;
    private WidevineOfflineLicenseFetchTask widevineOfflineLicenseFetchTask;
    /**
     * Stays null for unprotected content; set by onOfflineLicenseFetched and attached to the
     * request by copyWithKeySetId.
     */
    private byte[] keySetId;

    public StartDownloadDialogHelper(
        DownloadHelper downloadHelper, MediaItem mediaItem, VoyoCategoryQuery.VoyoCategory voyoCategory) {
      this.downloadHelper = downloadHelper;
      this.mediaItem = mediaItem;
      this.voyoCategory = voyoCategory;
      // Preparation is asynchronous and ends in onPrepared or onPrepareError.
      downloadHelper.prepare(this);
    }

    public void release() {
      downloadHelper.release();
      if (trackSelectionDialog != null) {
        trackSelectionDialog.dismiss();
      }
      if (widevineOfflineLicenseFetchTask != null) {
        // Cancels without interrupting, so a running license request finishes its network call.
        widevineOfflineLicenseFetchTask.cancel(false);
      }
    }

    // DownloadHelper.Callback implementation.

    @Override
    public void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable) {
      // A null format means no track carries DRM init data, so no license is needed.
      Format format = getFirstFormatWithDrmInitData(helper);
      if (format == null) {
        onDownloadPrepared(helper);
        return;
      }

      // The content is DRM protected. We need to acquire an offline license.
      if (!hasSchemaData(format.drmInitData)) {
        // Without scheme data in the manifest no license request can be built, so the start is
        // abandoned with a toast.
        Toast.makeText(context, R.string.download_start_error_offline_license, Toast.LENGTH_LONG)
                .show();
        Log.e(TAG,
            "Downloading content where DRM scheme data is not located in the manifest is not"
                + " supported");
        return;
      }
      // No playback properties means no DRM configuration to fetch a license from; the start stops
      // silently.
      if (mediaItem.playbackProperties == null) {
        return;
      }
      widevineOfflineLicenseFetchTask =
          new WidevineOfflineLicenseFetchTask(
              format, mediaItem.playbackProperties.drmConfiguration, httpDataSourceFactory, this, helper);
      // doInBackground runs off the main thread; the result returns to this helper on the main
      // thread.
      widevineOfflineLicenseFetchTask.execute();
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
      boolean isLiveContent = e instanceof DownloadHelper.LiveContentUnsupportedException;
      int toastStringId =
          isLiveContent ? R.string.download_live_unsupported : R.string.download_start_error;
      String logMessage =
          isLiveContent ? "Downloading live content unsupported" : "Failed to start download";
      // Preparation failed, so the repository row for this media id is deleted with a null key.
      new DownloadRepository((Application) context.getApplicationContext())
          .deleteContent(mediaItem.mediaId, null);
      Toast.makeText(context, toastStringId, Toast.LENGTH_LONG).show();
      Log.e(TAG, logMessage, e);
    }

    // OnClickListener implementation.

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    // DialogInterface.OnDismissListener implementation.

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
      // Dropping the reference keeps release from dismissing a dialog that is already gone.
      trackSelectionDialog = null;
      downloadHelper.release();
    }

    // Internal methods.

    private void onDownloadPrepared(DownloadHelper helper) {
      // With no periods there are no tracks to select, so the request is built as prepared and the
      // helper is released at once.
      if (helper.getPeriodCount() == 0) {
        startDownload();
        downloadHelper.release();
        return;
      }
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo = downloadHelper.getMappedTrackInfo(/* periodIndex= */ 0);
      // TrackSelectionDialog.willHaveContent decides whether track selection applies; when it
      // reports nothing, the request is built with the prepared selections.
      if (!TrackSelectionDialog.willHaveContent(mappedTrackInfo)) {
        startDownload();
        downloadHelper.release();
        return;
      }
      startDownloadingWithoutDialog();
    }

    private void startDownloadingWithoutDialog() {
      setQualityOfDownloadData();

      // Each period's selections are cleared before adding, so only tracks chosen by the current
      // parameters enter the request; with low quality that is the lowest-bitrate choice per track
      // type.
      for (int i = 0; i < downloadHelper.getPeriodCount(); i++) {
        downloadHelper.clearTrackSelections(i);
        DefaultTrackSelector.Parameters parameters = trackSelectorParameters;
        downloadHelper.addTrackSelection(i, parameters);
      }

      startDownload();
    }

    private boolean hasSchemaData(DrmInitData drmInitData) {
      // Stops at the first scheme data with a payload; a DrmInitData whose entries all lack data
      // counts as unusable.
      for (int i = 0; i < drmInitData.schemeDataCount; i++) {
        DrmInitData.SchemeData schemeData = drmInitData.get(i);
        if (schemeData.hasData()) {
          return true;
        }
      }
      return false;
    }

    private @Nullable Format getFirstFormatWithDrmInitData(DownloadHelper helper) {
      // Scans periods, then renderers, then track groups, then tracks, and returns the first
      // format with DRM init data.
      for (int periodIndex = 0; periodIndex < helper.getPeriodCount(); periodIndex++) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(periodIndex);
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
          TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
          for (int trackGroupIndex = 0; trackGroupIndex < trackGroups.length; trackGroupIndex++) {
            TrackGroup trackGroup = trackGroups.get(trackGroupIndex);
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
              Format format = trackGroup.getFormat(trackIndex);
              if (format.drmInitData != null) {
                return format;
              }
            }
          }
        }
      }
      return null;
    }

    public void startDownload() {
      startDownload(buildDownloadRequest());
    }

    /**
     * Sent with the foreground flag set; if sending throws, the repository row for the request id
     * is deleted so it does not describe a download that never started.
     */
    private void startDownload(DownloadRequest downloadRequest) {
      try {
        DownloadService.sendAddDownload(
                context,
                DownloadService.class,
                downloadRequest,
                true);
      } catch (Exception e) {
        getDownloadRepository().deleteContent(downloadRequest.id, null);
        e.printStackTrace();
      }
    }

    private DownloadRequest buildDownloadRequest() {
      // A missing title gives an empty string; its UTF-8 bytes become the request's data field.
      String title = "";
      if (mediaItem.mediaMetadata.title != null) {
        title = mediaItem.mediaMetadata.title.toString();
      }
      // The request id is the mediaId, which is the key the tracker's map and isDownloaded use.
      return downloadHelper.getDownloadRequest(mediaItem.mediaId, Util.getUtf8Bytes(title))
          .copyWithKeySetId(keySetId);
    }

    /**
     * With the key stored, the protected item continues down the same path as clear content.
     */
    private void onOfflineLicenseFetched(DownloadHelper helper, byte[] keySetId) {
      this.keySetId = keySetId;
      onDownloadPrepared(helper);
    }

    /**
     * Only reports the failure; unlike onPrepareError, no repository row is deleted.
     */
    private void onOfflineLicenseFetchedError(DrmSession.DrmSessionException e) {
      Toast.makeText(context, R.string.download_start_error_offline_license, Toast.LENGTH_LONG)
          .show();
      Log.e(TAG, "Failed to fetch offline DRM license", e);
    }
  }

  /**
   * Static, so the task holds no implicit tracker reference; it reaches back only through
   * dialogHelper.
   */
  private static final class WidevineOfflineLicenseFetchTask extends AsyncTask<Void, Void, Void> {

    private final Format format;
    private final MediaItem.DrmConfiguration drmConfiguration;
    private final HttpDataSource.Factory httpDataSourceFactory;
    private final StartDownloadDialogHelper dialogHelper;
    private final DownloadHelper downloadHelper;

    @Nullable
    private byte[] keySetId;
    private DrmSession.DrmSessionException drmSessionException;

    public WidevineOfflineLicenseFetchTask(
        Format format,
            MediaItem.DrmConfiguration drmConfiguration,
            HttpDataSource.Factory httpDataSourceFactory,
        StartDownloadDialogHelper dialogHelper,
        DownloadHelper downloadHelper) {
      this.format = format;
      this.drmConfiguration = drmConfiguration;
      this.httpDataSourceFactory = httpDataSourceFactory;
      this.dialogHelper = dialogHelper;
      this.downloadHelper = downloadHelper;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      OfflineLicenseHelper offlineLicenseHelper =
          OfflineLicenseHelper.newWidevineInstance(
              drmConfiguration.licenseUri.toString(),
              drmConfiguration.forceDefaultLicenseUri,
              httpDataSourceFactory,
              drmConfiguration.requestHeaders,
              new DrmSessionEventListener.EventDispatcher());
      // The license helper is released in finally whether the download succeeded or failed.
      try {
        keySetId = offlineLicenseHelper.downloadLicense(format);
      } catch (DrmSession.DrmSessionException e) {
        drmSessionException = e;
      } finally {
        offlineLicenseHelper.release();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      // Runs on the main thread. An exception wins; otherwise a missing key set id fails
      // checkStateNotNull.
      if (drmSessionException != null) {
        dialogHelper.onOfflineLicenseFetchedError(drmSessionException);
      } else {
        dialogHelper.onOfflineLicenseFetched(downloadHelper, checkStateNotNull(keySetId));
      }
    }
  }

  private class DownloadManagerListener implements DownloadManager.Listener {

    @Override
    public void onDownloadChanged(
        DownloadManager downloadManager, Download download, Exception finalException) {
      // The entry is replaced, not merged, so the map always holds the latest Download for the id.
      downloads.put(download.request.id, download);
      for (DownloadListener listener : listeners) {
        listener.onDownloadsChanged(download.request.id, false, download);
      }
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
      // The id is removed before listeners run, so they see the map without it.
      downloads.remove(download.request.id);
      for (DownloadListener listener : listeners) {
        listener.onDownloadsChanged(download.request.id, true, download);
      }
    }
  }

  /** Listens for changes in the tracked downloads. */
  public interface DownloadListener {

    /** Called when the tracked downloads changed. */
    void onDownloadsChanged(String mediaId, boolean isRemoved, Download download);
  }
}
