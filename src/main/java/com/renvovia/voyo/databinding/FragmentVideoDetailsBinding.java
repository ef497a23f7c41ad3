/*
 * Gives typed access to the views of the video details layout, whose root is a VideoDetailsView.
 * inflate creates the layout and passes its root to bind. bind finds each required child by ID and
 * wraps the nested media route view in its own MediaRouteButtonBinding. If any lookup fails, it
 * throws with the name of the first ID not found.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.VideoDetailsView;

@SuppressWarnings("unused")
public final class FragmentVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final VideoDetailsView rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final ProgressBar channelDetailsProgress;

  @NonNull
  public final TextView detailsBarText;

  @NonNull
  public final View detailsTopBarView;

  @NonNull
  public final RecyclerView downloadContainer;

  /**
   * A nested binding rather than a view. Callers reach its views through this object, which bind
   * builds from the view with ID mediaButtonHomeLayout.
   */
  @NonNull
  public final MediaRouteButtonBinding mediaButtonHomeLayout;

  /**
   * bind casts the root for both fields, so this is the same object as rootView.
   */
  @NonNull
  public final VideoDetailsView videoDetailsConstraint;

  private FragmentVideoDetailsBinding(@NonNull VideoDetailsView rootView,
      @NonNull ImageView backIcon, @NonNull View backView,
      @NonNull ProgressBar channelDetailsProgress, @NonNull TextView detailsBarText,
      @NonNull View detailsTopBarView, @NonNull RecyclerView downloadContainer,
      @NonNull MediaRouteButtonBinding mediaButtonHomeLayout,
      @NonNull VideoDetailsView videoDetailsConstraint) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backView = backView;
    this.channelDetailsProgress = channelDetailsProgress;
    this.detailsBarText = detailsBarText;
    this.detailsTopBarView = detailsTopBarView;
    this.downloadContainer = downloadContainer;
    this.mediaButtonHomeLayout = mediaButtonHomeLayout;
    this.videoDetailsConstraint = videoDetailsConstraint;
  }

  @Override
  @NonNull
  public VideoDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so parent only supplies layout parameters. parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path after the block can name the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.channelDetailsProgress;
      ProgressBar channelDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (channelDetailsProgress == null) {
        break missingId;
      }

      id = R.id.detailsBarText;
      TextView detailsBarText = ViewBindings.findChildViewById(rootView, id);
      if (detailsBarText == null) {
        break missingId;
      }

      id = R.id.detailsTopBarView;
      View detailsTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTopBarView == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      RecyclerView downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.mediaButtonHomeLayout;
      // Looked up only as a plain View, because it is used just to build the nested binding on the
      // next step.
      View mediaButtonHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtonHomeLayout == null) {
        break missingId;
      }
      // Runs the nested binding's own checks. Any exception thrown there propagates directly and
      // does not reach the missing-view message below.
      MediaRouteButtonBinding binding_mediaButtonHomeLayout = MediaRouteButtonBinding.bind(mediaButtonHomeLayout);

      // The root itself, so there is no lookup. A root of any other class throws
      // ClassCastException here.
      VideoDetailsView videoDetailsConstraint = (VideoDetailsView) rootView;

      return new FragmentVideoDetailsBinding((VideoDetailsView) rootView, backIcon, backView,
          channelDetailsProgress, detailsBarText, detailsTopBarView, downloadContainer, binding_mediaButtonHomeLayout,
          videoDetailsConstraint);
    }
    // Reached only through a break. getResourceName gives the readable name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
