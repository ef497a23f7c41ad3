/*
 * Gives typed references to the views of the exo_styled_player_view_main layout. Either inflate
 * overload builds that layout detached, adds it to parent only when asked, and hands the new root
 * to bind. bind casts the root to ConstraintLayout and finds twenty required children by ID in a
 * fixed order. It calls the private constructor only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing ID. The root is stored as both rootView
 * and exoControlLayout. Play state uses a single exoPlayPause view, and two separate subtitle
 * views are held under different IDs.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.previewseekbar.exo.PreviewTimeBar;

public final class ExoStyledPlayerViewMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as exoControlLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind rather than from a lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout exoControlLayout;

  @NonNull
  public final TextView exoDuration;

  /**
   * One view found by R.id.exo_play_pause and typed ImageView rather than ImageButton; if the
   * layout puts a view that is not an ImageView under that ID, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final PreviewTimeBar exoProgress;

  /**
   * Found by R.id.exoSubtitle and typed TextView; it is not the same view as exoSubtitle1.
   */
  @NonNull
  public final TextView exoSubtitle;

  /**
   * Found by R.id.exo_subtitle, a different ID from the one exoSubtitle uses, and typed
   * ImageButton; both views must be present for bind to succeed.
   */
  @NonNull
  public final ImageButton exoSubtitle1;

  @NonNull
  public final TextView exoTitle;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button luckyNextBtn;

  @NonNull
  public final Button luckyPreviousBtn;

  @NonNull
  public final LinearLayout multipleStreamsIconContainer;

  @NonNull
  public final LinearLayout multipleStreamsTextContainer;

  @NonNull
  public final ImageView pinchImage;

  @NonNull
  public final ImageView pipImage;

  @NonNull
  public final View pipOpenView;

  @NonNull
  public final View playerCloseView;

  @NonNull
  public final View playerShadow;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ConstraintLayout zoomButton;

  /**
   * Private; bind calls it only after every lookup has returned a view, so each field is non-null.
   */
  private ExoStyledPlayerViewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exoControlLayout, @NonNull TextView exoDuration,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull PreviewTimeBar exoProgress, @NonNull TextView exoSubtitle,
      @NonNull ImageButton exoSubtitle1, @NonNull TextView exoTitle, @NonNull ImageView imageView5,
      @NonNull Button luckyNextBtn, @NonNull Button luckyPreviousBtn,
      @NonNull LinearLayout multipleStreamsIconContainer,
      @NonNull LinearLayout multipleStreamsTextContainer, @NonNull ImageView pinchImage,
      @NonNull ImageView pipImage, @NonNull View pipOpenView, @NonNull View playerCloseView,
      @NonNull View playerShadow, @NonNull FrameLayout previewFrameLayout,
      @NonNull ImageView thumbnailView, @NonNull ConstraintLayout zoomButton) {
    this.rootView = rootView;
    this.exoControlLayout = exoControlLayout;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoSubtitle = exoSubtitle;
    this.exoSubtitle1 = exoSubtitle1;
    this.exoTitle = exoTitle;
    this.imageView5 = imageView5;
    this.luckyNextBtn = luckyNextBtn;
    this.luckyPreviousBtn = luckyPreviousBtn;
    this.multipleStreamsIconContainer = multipleStreamsIconContainer;
    this.multipleStreamsTextContainer = multipleStreamsTextContainer;
    this.pinchImage = pinchImage;
    this.pipImage = pipImage;
    this.pipOpenView = pipOpenView;
    this.playerCloseView = playerCloseView;
    this.playerShadow = playerShadow;
    this.previewFrameLayout = previewFrameLayout;
    this.thumbnailView = thumbnailView;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledPlayerViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree gets no parent and takes no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledPlayerViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, if given, only provides layout parameters. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.exo_styled_player_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, so getRoot returns it whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ExoStyledPlayerViewMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException first.
      ConstraintLayout exoControlLayout = (ConstraintLayout) rootView;

      id = R.id.exo_duration;
      // findChildViewById returns null instead of throwing when no view below the root has this
      // ID; the break then skips every later lookup.
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Typed as the app's PreviewTimeBar; a view of another class under exo_progress gives a
      // ClassCastException here instead of the missing-view error.
      PreviewTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
      TextView exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      // Looked up after R.id.exoSubtitle, so if both subtitle views are missing, the message names
      // the exoSubtitle ID.
      id = R.id.exo_subtitle;
      ImageButton exoSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle1 == null) {
        break missingId;
      }

      id = R.id.exoTitle;
      TextView exoTitle = ViewBindings.findChildViewById(rootView, id);
      if (exoTitle == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.luckyNextBtn;
      Button luckyNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyNextBtn == null) {
        break missingId;
      }

      id = R.id.luckyPreviousBtn;
      Button luckyPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyPreviousBtn == null) {
        break missingId;
      }

      id = R.id.multiple_streams_icon_container;
      LinearLayout multipleStreamsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleStreamsIconContainer == null) {
        break missingId;
      }

      id = R.id.multiple_streams_text_container;
      LinearLayout multipleStreamsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleStreamsTextContainer == null) {
        break missingId;
      }

      id = R.id.pinchImage;
      ImageView pinchImage = ViewBindings.findChildViewById(rootView, id);
      if (pinchImage == null) {
        break missingId;
      }

      id = R.id.pipImage;
      ImageView pipImage = ViewBindings.findChildViewById(rootView, id);
      if (pipImage == null) {
        break missingId;
      }

      id = R.id.pipOpenView;
      View pipOpenView = ViewBindings.findChildViewById(rootView, id);
      if (pipOpenView == null) {
        break missingId;
      }

      id = R.id.playerCloseView;
      View playerCloseView = ViewBindings.findChildViewById(rootView, id);
      if (playerCloseView == null) {
        break missingId;
      }

      id = R.id.playerShadow;
      View playerShadow = ViewBindings.findChildViewById(rootView, id);
      if (playerShadow == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      ConstraintLayout zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast root fills both rootView and
      // exoControlLayout.
      return new ExoStyledPlayerViewMainBinding((ConstraintLayout) rootView, exoControlLayout,
          exoDuration, exoPlayPause, exoPosition, exoProgress, exoSubtitle, exoSubtitle1, exoTitle,
          imageView5, luckyNextBtn, luckyPreviousBtn, multipleStreamsIconContainer,
          multipleStreamsTextContainer, pinchImage, pipImage, pipOpenView, playerCloseView,
          playerShadow, previewFrameLayout, thumbnailView, zoomButton);
    }
    // id holds the failed ID at this point; getResourceName yields its full name, such as
    // package:id/exo_play_pause, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
