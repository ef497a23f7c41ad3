/*
 * Wraps the fragment_video_slide_page layout in an object with a final field for each of its
 * views. Those views are a player view, an image placeholder, and mute and full-screen controls
 * inside a ConstraintLayout root. Callers get an instance from inflate, which builds the layout
 * and hands it to bind, or they call bind directly on a view tree inflated elsewhere. bind finds
 * each required child by id and passes all of them to the private constructor, so an instance
 * holds a non-null reference in every field. If a child is missing, bind throws a
 * NullPointerException instead of returning.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class FragmentVideoSlidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fullScreenBtnLayout;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout muteBtnLayout;

  @NonNull
  public final ImageView muteImageView;

  @NonNull
  public final PlayerView videoViewSlider;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private FragmentVideoSlidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fullScreenBtnLayout, @NonNull ImageView fullScreenImageView,
      @NonNull ImageView imagePlaceholder, @NonNull LinearLayout muteBtnLayout,
      @NonNull ImageView muteImageView, @NonNull PlayerView videoViewSlider) {
    this.rootView = rootView;
    this.fullScreenBtnLayout = fullScreenBtnLayout;
    this.fullScreenImageView = fullScreenImageView;
    this.imagePlaceholder = imagePlaceholder;
    this.muteBtnLayout = muteBtnLayout;
    this.muteImageView = muteImageView;
    this.videoViewSlider = videoViewSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps it from attaching, so attaching happens below only when asked. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSlidePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in layout order, and id always holds the id currently being searched, so a break
    // reaches the throw with the first missing view's id. For example, if muteBtnLayout is absent,
    // the first three lookups succeed and the message names muteBtnLayout.
    missingId: {
      id = R.id.fullScreenBtnLayout;
      LinearLayout fullScreenBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBtnLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      ImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.muteBtnLayout;
      LinearLayout muteBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteBtnLayout == null) {
        break missingId;
      }

      id = R.id.muteImageView;
      ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView == null) {
        break missingId;
      }

      id = R.id.videoViewSlider;
      PlayerView videoViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSlider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // raises ClassCastException, not the missing-view error.
      return new FragmentVideoSlidePageBinding((ConstraintLayout) rootView, fullScreenBtnLayout,
          fullScreenImageView, imagePlaceholder, muteBtnLayout, muteImageView, videoViewSlider);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/videoViewSlider for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
