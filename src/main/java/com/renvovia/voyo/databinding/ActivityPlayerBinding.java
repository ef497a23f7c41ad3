/*
 * Binds the activity_player layout, which holds a DoubleTapPlayerView, a YouTubeOverlay and a
 * group of up-next views, to typed fields. bind looks each required child up by ID in field order
 * and builds the binding only when all are present. The first one absent ends the search with a
 * NullPointerException naming its ID. The inflate overloads produce the view tree and then
 * delegate to bind.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.rewind.yt.DoubleTapPlayerView;
import com.renvovia.voyo.views.rewind.yt.YouTubeOverlay;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeNext;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout playerActivity;

  @NonNull
  public final View upNextCorner;

  @NonNull
  public final TextView upNextCounter;

  @NonNull
  public final TextView upNextEpisode;

  @NonNull
  public final TextView upNextText;

  @NonNull
  public final ConstraintLayout upNextView;

  /**
   * Custom player view from the app's rewind package; the layout ID video_view maps to this
   * camel-case field.
   */
  @NonNull
  public final DoubleTapPlayerView videoView;

  @NonNull
  public final YouTubeOverlay youtubeOverlay;

  /**
   * Private: only bind calls it, once all eight looked-up views have been found.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View closeNext,
      @NonNull ConstraintLayout playerActivity, @NonNull View upNextCorner,
      @NonNull TextView upNextCounter, @NonNull TextView upNextEpisode, @NonNull TextView upNextText,
      @NonNull ConstraintLayout upNextView, @NonNull DoubleTapPlayerView videoView,
      @NonNull YouTubeOverlay youtubeOverlay) {
    this.rootView = rootView;
    this.closeNext = closeNext;
    this.playerActivity = playerActivity;
    this.upNextCorner = upNextCorner;
    this.upNextCounter = upNextCounter;
    this.upNextEpisode = upNextEpisode;
    this.upNextText = upNextText;
    this.upNextView = upNextView;
    this.videoView = videoView;
    this.youtubeOverlay = youtubeOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the view is added
    // manually when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name the one that was not found.
    int id;
    missingId: {
      id = R.id.closeNext;
      View closeNext = ViewBindings.findChildViewById(rootView, id);
      if (closeNext == null) {
        break missingId;
      }

      // Cast between lookups: if the root is not a ConstraintLayout, ClassCastException is thrown
      // after closeNext was found and before upNextCorner is tried.
      ConstraintLayout playerActivity = (ConstraintLayout) rootView;

      id = R.id.upNextCorner;
      View upNextCorner = ViewBindings.findChildViewById(rootView, id);
      if (upNextCorner == null) {
        break missingId;
      }

      id = R.id.upNextCounter;
      TextView upNextCounter = ViewBindings.findChildViewById(rootView, id);
      if (upNextCounter == null) {
        break missingId;
      }

      id = R.id.upNextEpisode;
      TextView upNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (upNextEpisode == null) {
        break missingId;
      }

      id = R.id.upNextText;
      TextView upNextText = ViewBindings.findChildViewById(rootView, id);
      if (upNextText == null) {
        break missingId;
      }

      id = R.id.upNextView;
      ConstraintLayout upNextView = ViewBindings.findChildViewById(rootView, id);
      if (upNextView == null) {
        break missingId;
      }

      id = R.id.video_view;
      DoubleTapPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout ID youtube_overlay maps to the field youtubeOverlay; findChildViewById's result
      // type is inferred from the variable, so a view of another class would throw
      // ClassCastException rather than break.
      id = R.id.youtube_overlay;
      YouTubeOverlay youtubeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (youtubeOverlay == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((ConstraintLayout) rootView, closeNext, playerActivity,
          upNextCorner, upNextCounter, upNextEpisode, upNextText, upNextView, videoView,
          youtubeOverlay);
    }
    // Reached only through a break; with upNextEpisode absent, for example, id is
    // R.id.upNextEpisode and the message ends in id/upNextEpisode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
