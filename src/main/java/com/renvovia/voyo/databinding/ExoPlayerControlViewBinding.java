/*
 * Gives typed, ready-made references to the views of the exo_player_control_view layout, so player
 * code can reach them without repeated lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind casts the root to ConstraintLayout, finds each
 * required child by ID in a fixed order, and only then calls the private constructor. If any child
 * is absent, bind stops at the first one missing and throws a NullPointerException naming its
 * resource, so a returned binding never holds a null field. The root serves as both rootView and
 * exoControlLayout, so those two refer to one object.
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

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here as it does for exoControlLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: it is the layout root itself, so changes made through it also affect what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout exoControlLayout;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the app's own PreviewTimeBar; if the view carrying exo_progress in the layout is of
   * another class, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PreviewTimeBar exoProgress;

  @NonNull
  public final TextView exoSubtitle;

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
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exoControlLayout, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull PreviewTimeBar exoProgress, @NonNull TextView exoSubtitle,
      @NonNull TextView exoTitle, @NonNull ImageView imageView5, @NonNull Button luckyNextBtn,
      @NonNull Button luckyPreviousBtn, @NonNull LinearLayout multipleStreamsIconContainer,
      @NonNull LinearLayout multipleStreamsTextContainer, @NonNull ImageView pinchImage,
      @NonNull ImageView pipImage, @NonNull View pipOpenView, @NonNull View playerCloseView,
      @NonNull View playerShadow, @NonNull FrameLayout previewFrameLayout,
      @NonNull ImageView thumbnailView, @NonNull ConstraintLayout zoomButton) {
    this.rootView = rootView;
    this.exoControlLayout = exoControlLayout;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoSubtitle = exoSubtitle;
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
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; parent, when given, only supplies layout
    // parameters, and attaching is done by hand below. Passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated layout root, not the parent, so getRoot returns the new tree even when it
    // was added to parent.
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Done before any lookup, so a root of another class fails with a ClassCastException before
      // anything else is checked.
      ConstraintLayout exoControlLayout = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches below the root and returns null rather than
      // throwing when the ID is absent. Checks run in this order, so if several views are missing,
      // the one reported is the first here, for example exo_duration before exo_pause.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      PreviewTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exoSubtitle;
      TextView exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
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

      // Reached only when all lookups succeeded; the root is passed twice, once as rootView and
      // once as exoControlLayout.
      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView, exoControlLayout,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, exoSubtitle, exoTitle, imageView5,
          luckyNextBtn, luckyPreviousBtn, multipleStreamsIconContainer, multipleStreamsTextContainer,
          pinchImage, pipImage, pipOpenView, playerCloseView, playerShadow, previewFrameLayout,
          thumbnailView, zoomButton);
    }
    // Only reached through a break, when id still holds the ID that failed; getResourceName turns
    // it into its full name, such as package:id/exo_pause, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
