/*
 * Binds the title_subtitle_description_layout layout: a ConstraintLayout root with one image view
 * and two text views. Callers use inflate to build the layout, or bind to wrap a view that is
 * already inflated. In both cases bind checks all three children before constructing, so a
 * returned object never holds a null field.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class TitleSubtitleDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoDetailsImageTitle;

  @NonNull
  public final TextView videoDetailsSubtitle;

  @NonNull
  public final TextView videoDetailsTitle;

  private TitleSubtitleDescriptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoDetailsImageTitle, @NonNull TextView videoDetailsSubtitle,
      @NonNull TextView videoDetailsTitle) {
    this.rootView = rootView;
    this.videoDetailsImageTitle = videoDetailsImageTitle;
    this.videoDetailsSubtitle = videoDetailsSubtitle;
    this.videoDetailsTitle = videoDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSubtitleDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_subtitle_description_layout, parent, false);
    // The root is added only after inflation, so bind still receives it rather than the parent.
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSubtitleDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The image view is looked up first, then the subtitle, then the title, and the first one
      // missing in that order is the one reported.
      id = R.id.videoDetailsImageTitle;
      ImageView videoDetailsImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsImageTitle == null) {
        break missingId;
      }

      id = R.id.videoDetailsSubtitle;
      TextView videoDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.videoDetailsTitle;
      TextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new TitleSubtitleDescriptionLayoutBinding((ConstraintLayout) rootView,
          videoDetailsImageTitle, videoDetailsSubtitle, videoDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
