/*
 * Binds the activity_profiles layout, whose root ConstraintLayout holds a single required
 * VideoView. inflate builds the tree and bind fills the fields, throwing a NullPointerException
 * that names the ID if the VideoView is absent.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ActivityProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; bind sets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type fails with ClassCastException before id
      // is ever assigned.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      // The only lookup; id is set just before it so the error path below can name it.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityProfilesBinding((ConstraintLayout) rootView, constraintLayout, videoView);
    }
    // getResourceName yields the package:id/videoView form for the one view that can be reported
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
