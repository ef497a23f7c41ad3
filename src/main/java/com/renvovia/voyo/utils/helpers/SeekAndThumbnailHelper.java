/*
 * Shows frame previews on the player's seek bar while the user scrubs. A WebVTT file is fetched
 * for the current video and parsed into SeekThumbnail cues, each holding a time range and the
 * x,y,w,h crop numbers from the line after it. Then the matching .jpg sprite sheet is downloaded
 * and cut into one bitmap per cue. The path is setOnSeekThumbnails, getVttFileContent
 * (asynchronous), parseVttFile, loadImage, then splitBitmapEach, all sharing thumbnailsList. The
 * time bar calls loadPreview, which pauses playback and shows the cue's bitmap, or retries on a
 * main-looper handler until the bitmaps exist; onScrubStop cancels those retries and resumes
 * playback.
 */
package com.renvovia.voyo.utils.helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvovia.voyo.GlideApp;
import com.renvovia.voyo.R;
import com.renvovia.voyo.activities.PlayerActivity;
import com.renvovia.voyo.api.HttpClient;
import com.renvovia.voyo.globalapp;
import com.renvovia.voyo.utils.classes.PlayData;
import com.renvovia.voyo.utils.classes.SeekThumbnail;
import com.renvovia.voyo.views.previewseekbar.PreviewBar;
import com.renvovia.voyo.views.previewseekbar.PreviewLoader;
import com.renvovia.voyo.views.previewseekbar.exo.PreviewTimeBar;
import com.renvovia.voyo.views.rewind.yt.DoubleTapPlayerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeekAndThumbnailHelper implements PreviewLoader, PreviewBar.OnScrubListener {

    private final String TAG = SeekAndThumbnailHelper.class.getName();
    /**
     * Matches optionally negative integers, so an image line such as
     * "thumbs.jpg#xywh=160,0,160,90" yields 160, 0, 160 and 90.
     */
    private final static String VTT_XYWH_STRING = "-?\\d+";
    private final static Pattern VTT_XYWH = Pattern.compile(VTT_XYWH_STRING);
    /**
     * Optional hours, then minutes and seconds from 00 to 59, then three-digit milliseconds, e.g.
     * "00:05.000" or "1:02:05.000".
     */
    private final static String VTT_TIMESTAMP_STRING = "(\\d+:)?[0-5]\\d:[0-5]\\d\\.\\d{3}";
    private final static Pattern WEBVTT_TIMESTAMP = Pattern.compile(VTT_TIMESTAMP_STRING);

    /**
     * Holds only the delayed retry callbacks, so removeCallbacksAndMessages(null) can cancel all
     * of them at once.
     */
    private final Handler previewHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until a VTT response is parsed, and replaced by an empty list if cutting the sprite
     * fails; loadPreview treats both as "no thumbnail".
     */
    private ArrayList<SeekThumbnail> thumbnailsList;
    private ImageView thumbnailImageView;
    private PreviewTimeBar seekBarProgress;
    private final PlayerActivity activity;
    private DoubleTapPlayerView playerView;
    private final globalapp app;
    /**
     * Counts delayed preview retries; only resetData sets it back to zero, so the cap applies per
     * loaded video, not per scrub.
     */
    private int reTryCounter = 0;
    /**
     * The latest VTT request; the response callback compares against it to drop answers to older
     * requests.
     */
    private Call<ResponseBody> vttCall;

    /**
     * The activity's layout must already be inflated, because initViews looks up the views
     * immediately and initListeners uses them.
     */
    public SeekAndThumbnailHelper(PlayerActivity playerActivity){
        this.app = (globalapp) playerActivity.getApplicationContext();
        this.activity = playerActivity;
        initViews();
        initListeners();
    }

    public void setOnSeekThumbnails(PlayData playData) {
        if (playData == null || playData.getExtraPlayData() == null) {
            // if there is no extra play data or no seek thumbnails
            disablePreview();
            return;
        } else if(!checkIfThumbnailsAreEnabled()){
            // if settings are disabled
            disablePreview();
            return;
        }else{
            // Clears the previous video's cues and image before starting the new request, so stale
            // bitmaps are never shown for the new video.
            resetData();
            getVttFileContent(playData.getExtraPlayData().getVtt());
        }
    }

    /**
     * Besides answering, this disables the preview when the app setting is off.
     */
    private boolean checkIfThumbnailsAreEnabled(){
        if(!app.isSeekThumbnailOn()){
            seekBarProgress.setPreviewEnabled(false);
            return false;
        }
        return true;
    }

    private void resetData(){
        thumbnailsList = null;
        vttCall = null;
        reTryCounter = 0;
        thumbnailImageView.setImageDrawable(null);
        seekBarProgress.setPreviewEnabled(true);
    }

    private void initViews(){
        // get the seek bar, thumbnail and player views
        seekBarProgress = activity.findViewById(R.id.exo_progress);
        thumbnailImageView = activity.findViewById(R.id.thumbnailView);
        playerView = activity.findViewById(R.id.video_view);
    }

    private void initListeners(){
        //scrub listeners
        seekBarProgress.setPreviewLoader(this);
        seekBarProgress.addOnScrubListener(this);
    }

    public void disablePreview(){
        seekBarProgress.setPreviewEnabled(false);
    }

    /**
     * Linear scan where the first cue whose range covers the time wins; returns null when nothing
     * is parsed yet or no cue matches.
     */
    public SeekThumbnail getCurrentThumbnail(long time) {
        if (thumbnailsList == null) return null;
        for (SeekThumbnail seekThumbnail : thumbnailsList) {
            if (seekThumbnail.isBetweenTimes(time)) {
                return seekThumbnail;
            }
        }
        return null;
    }
    /**
     * The sprite is assumed to sit beside the VTT file, e.g. ".../thumbs.vtt" becomes
     * ".../thumbs.jpg"; every ".vtt" occurrence in the URL is replaced.
     */
    public String getVttImageUrl(final String vttFileUrl){
        if (vttFileUrl == null) return null;
        return vttFileUrl.replace(".vtt", ".jpg");
    }

    public void loadImage(AppCompatActivity activity, String vttFileUrl) {
        if (!GlobalHelper.isValidActivityForGlide(activity)) {
            return;
        }
        Glide.get(activity.getApplicationContext()).clearMemory();
        Glide.with(activity.getApplicationContext()).asBitmap().load(getVttImageUrl(vttFileUrl)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Cuts the sprite using the cue list parsed before this load began.
                splitBitmapEach(resource, thumbnailsList);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void getVttFileContent(String vttFileUrl) {
        if (vttFileUrl == null) {
            disablePreview();
            return;
        }
        vttCall = HttpClient.getHttpService().getVttFileApi(vttFileUrl);
        vttCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try (ResponseBody responseBody = response.body()) {
                    // A response for a superseded request is ignored, while try-with-resources
                    // still closes its body.
                    if (call != vttCall) return;
                    if (response.isSuccessful() && responseBody != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8));
                        thumbnailsList = parseVttFile(reader);
                        // An unsuccessful response changes nothing, leaving thumbnailsList null so
                        // loadPreview finds no thumbnail and eventually stops retrying.
                        if (thumbnailsList.isEmpty()) {
                            disablePreview();
                        } else {
                            loadImage(activity, vttFileUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Any line containing "-->" is taken as a cue timing line, and the very next line as its image
     * position line; invalid cues are dropped and an IOException keeps the cues read so far.
     */
    private ArrayList<SeekThumbnail> parseVttFile(BufferedReader reader) {
        String line;
        ArrayList<SeekThumbnail> seekThumbnails = new ArrayList<>();
        try {
            line = reader.readLine();
            while (line != null) {
                if (line.contains("-->")) {
                    SeekThumbnail thumbnail = parseLinesToObject(line, reader.readLine());
                    if (thumbnail.isValid()) {
                        seekThumbnails.add(thumbnail);
                    }
                }
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return seekThumbnails;
    }

    /**
     * E.g. "00:00.000 --> 00:05.000" with "thumbs.jpg#xywh=0,0,160,90" gives start "00:00.000",
     * end "00:05.000" and crop [0, 0, 160, 90].
     */
    private SeekThumbnail parseLinesToObject(String positionLine, String imagePositionLine) {
        Matcher matcher = WEBVTT_TIMESTAMP.matcher(positionLine);
        String startTime = findNext(matcher);
        String endTime = findNext(matcher);
        Matcher xywhMatcher = VTT_XYWH.matcher(imagePositionLine);
        ArrayList<Integer> xywhList = findNumbers(xywhMatcher);
        return new SeekThumbnail(startTime, endTime, xywhList);
    }

    /**
     * Returns null when no further match exists.
     */
    private String findNext(Matcher matcher) {
        if (!matcher.find()) return null;
        return matcher.group();
    }

    private ArrayList<Integer> findNumbers(Matcher matcher) {
        ArrayList<Integer> xywhList = new ArrayList<>();
        while (matcher.find()) xywhList.add(Integer.parseInt(matcher.group()));
        return xywhList;
    }

    /**
     * Bitmap.createBitmap throws if a crop lies outside the sprite; that, or running out of
     * memory, empties the list and turns the preview off.
     */
    public void splitBitmapEach(Bitmap picsBitmap, ArrayList<SeekThumbnail> seekThumbnails) {
        if (seekThumbnails == null) return;
        try {
            for (SeekThumbnail seekThumbnail : seekThumbnails) {
                seekThumbnail.setBitmap(Bitmap.createBitmap(picsBitmap, seekThumbnail.getX(), seekThumbnail.getY(), seekThumbnail.getW(), seekThumbnail.getH()));
            }
        } catch (OutOfMemoryError | Exception e) {
            thumbnailsList = new ArrayList<>();
            disablePreview();
        }
    }

    @Override
    public void loadPreview(long currentPosition, long max) {
        ExoPlayer player = activity.getPlayer();
        if (player == null) return;
        // Drops any pending retry so only the latest scrub position is retried.
        previewHandler.removeCallbacksAndMessages(null);
        // glide responsible for download and caching
        SeekThumbnail thumbnail = getCurrentThumbnail(currentPosition);
        if (thumbnail == null || thumbnail.getBitmap() == null) {
            // The sprite may still be downloading, so try again shortly.
            refreshIfFirstThumbnailIsNotLoaded(currentPosition, max);
            return;
        }
        // Playback is paused while a preview is shown and resumed in onScrubStop.
        if (player.isPlaying()) player.setPlayWhenReady(false);
        GlideApp.with(thumbnailImageView).load(thumbnail.getBitmap()).into(thumbnailImageView);
    }

    private void refreshIfFirstThumbnailIsNotLoaded(long currentPosition, long max){
        // if first thumbnail is not loaded, refresh it
        if(seekBarProgress == null) return;
        // At most five retries 500 ms apart, e.g. a sprite ready after 1.2 s is shown on the third
        // retry.
        if(reTryCounter < 5){
            previewHandler.postDelayed(() -> {
                loadPreview(currentPosition, max);
                reTryCounter++;
            }, 500);
        }
    }

    @Override
    public void onScrubStart(PreviewBar previewBar) {

    }

    @Override
    public void onScrubMove(PreviewBar previewBar, int progress, boolean fromUser) {

    }

    /**
     * Resumes playback even if the player was paused before the scrub began.
     */
    @Override
    public void onScrubStop(PreviewBar previewBar) {
        ExoPlayer player = activity.getPlayer();
        if (player == null)
            return;
        previewHandler.removeCallbacksAndMessages(null);
        player.setPlayWhenReady(true);
    }

    /**
     * Enables or disables seeking through both the time bar and double-tap gestures together.
     */
    public void toggleSeek(boolean isToggle){
        playerView.setDoubleTapEnabled(isToggle);
        seekBarProgress.toggleSeeking(isToggle);
        seekBarProgress.setEnabled(isToggle);
        seekBarProgress.setActivated(isToggle);
    }
}
