/*
 * Extends the media3 default time bar so that it shows a preview while the user scrubs and can
 * have seeking switched off. In the constructor the bar registers itself as its own scrub
 * listener. On each scrub start, move and stop it updates the scrubbing flag and the cached
 * position, asks the PreviewLoader for that position, moves the preview view and then forwards the
 * event to the PreviewBar listeners. Duration and position are cached from their setters because
 * showPreview needs both. The preview view is found through the parent when the bar is attached.
 */
package com.renvovia.voyo.views.previewseekbar.exo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.TimeBar;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.previewseekbar.PreviewBar;
import com.renvovia.voyo.views.previewseekbar.PreviewLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's time bar (exo_progress). While the user scrubs it shows the sibling
 * previewFrameLayout above the scrubbed position and asks its PreviewLoader for that position's
 * preview. toggleSeeking(false) stops the user from scrubbing at all.
 */
@UnstableApi
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar, TimeBar.OnScrubListener {

    private final List<PreviewBar.OnScrubListener> scrubListeners = new ArrayList<>();
    @Nullable
    private PreviewLoader previewLoader;
    @Nullable
    private View previewView;
    private boolean previewEnabled = true;
    private boolean seekingEnabled = true;
    private boolean scrubbing = false;
    private long duration = 0;
    private long position = 0;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTimeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this registration the onScrub callbacks below never run, and no preview or
        // listener event happens.
        addListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // The lookup runs only while previewView is null, so it is found on the first attach whose
        // parent holds previewFrameLayout and is kept from then on; if none is found, scrubbing
        // only calls the loader.
        if (previewView == null && parent instanceof View) {
            previewView = ((View) parent).findViewById(R.id.previewFrameLayout);
        }
        // The preview is left as it is when the bar is attached during a scrub.
        if (previewView != null && !scrubbing) {
            previewView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = position;
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        // A listener that is already present is not added again, so each one is called once per
        // event.
        if (!scrubListeners.contains(listener)) {
            scrubListeners.add(listener);
        }
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        if (!enabled) {
            hidePreview();
        }
    }

    @Override
    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    /**
     * Allows or blocks scrubbing by touch and keys; a scrub in progress is not interrupted.
     */
    public void toggleSeeking(boolean enabled) {
        seekingEnabled = enabled;
    }

    public boolean isSeekingEnabled() {
        return seekingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed while seeking is off, but a scrub already
        // under way still gets its move and stop events.
        if (!seekingEnabled && !scrubbing) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike touch, keys are blocked even during a scrub.
        if (!seekingEnabled) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // TimeBar.OnScrubListener

    @Override
    public void onScrubStart(@NonNull TimeBar timeBar, long position) {
        scrubbing = true;
        this.position = position;
        if (previewEnabled) {
            showPreview(position);
        }
        for (PreviewBar.OnScrubListener listener : scrubListeners) {
            listener.onScrubStart(this);
        }
    }

    @Override
    public void onScrubMove(@NonNull TimeBar timeBar, long position) {
        this.position = position;
        if (previewEnabled) {
            showPreview(position);
        }
        for (PreviewBar.OnScrubListener listener : scrubListeners) {
            listener.onScrubMove(this, (int) position, true);
        }
    }

    @Override
    public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
        // A cancelled scrub is handled the same as a finished one: the preview is hidden and the
        // listeners are told it stopped.
        scrubbing = false;
        this.position = position;
        hidePreview();
        for (PreviewBar.OnScrubListener listener : scrubListeners) {
            listener.onScrubStop(this);
        }
    }

    private void showPreview(long position) {
        if (previewLoader != null) {
            previewLoader.loadPreview(position, duration);
        }
        if (previewView == null) {
            return;
        }
        previewView.setVisibility(View.VISIBLE);
        // Centre the preview over the scrubbed position, kept inside the bar's parent.
        View parent = (View) previewView.getParent();
        // For example, with duration 100000 and position 25000 the fraction is 0.25; with getX 0,
        // padding 10 on each side and width 420, the centre is 10 + 0.25 × 400 = 110. A preview
        // 160 wide gives a left of 30, and a parent 1000 wide allows up to 840, so setX(30).
        float fraction = duration > 0 ? Math.min(1f, Math.max(0f, (float) position / duration)) : 0f;
        float centre = getX() + getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
        float left = centre - previewView.getWidth() / 2f;
        // Without a parent, the upper bound is the left value itself, so only the lower bound of 0
        // applies.
        float maxLeft = parent != null ? parent.getWidth() - previewView.getWidth() : left;
        previewView.setX(Math.max(0f, Math.min(left, maxLeft)));
    }

    private void hidePreview() {
        if (previewView != null) {
            previewView.setVisibility(View.INVISIBLE);
        }
    }
}
