/*
 * Gives typed references to the fragment_browse layout: its root, held as both rootView and
 * browseConstraint, and the single child browseBg. inflate builds the layout detached, optionally
 * adds it to parent, and passes the root to bind. bind throws a NullPointerException naming
 * browseBg if that child is missing.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View browseBg;

  @NonNull
  public final ConstraintLayout browseConstraint;

  private FragmentBrowseBinding(@NonNull ConstraintLayout rootView, @NonNull View browseBg,
      @NonNull ConstraintLayout browseConstraint) {
    this.rootView = rootView;
    this.browseBg = browseBg;
    this.browseConstraint = browseConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup is needed, and it runs before the root is cast, so a missing browseBg is
      // reported even if the root is not a ConstraintLayout.
      id = R.id.browseBg;
      View browseBg = ViewBindings.findChildViewById(rootView, id);
      if (browseBg == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so browseConstraint and rootView are the same
      // object.
      ConstraintLayout browseConstraint = (ConstraintLayout) rootView;

      return new FragmentBrowseBinding((ConstraintLayout) rootView, browseBg, browseConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
