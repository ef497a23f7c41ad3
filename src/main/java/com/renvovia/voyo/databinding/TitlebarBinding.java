/*
 * Binds the titlebar layout, whose ConstraintLayout root holds a back icon, a back view, a screen
 * title and a title view. bind looks up four children in order and fails with a
 * NullPointerException naming the first one absent. The root is exposed twice, through getRoot and
 * as titleBarLayout, and both refer to the same object.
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

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final TextView screenTitle;

  /**
   * This is the root view itself rather than a child, so it is always the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final View titleView;

  private TitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull View backView, @NonNull TextView screenTitle,
      @NonNull ConstraintLayout titleBarLayout, @NonNull View titleView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backView = backView;
    this.screenTitle = screenTitle;
    this.titleBarLayout = titleBarLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind receives the root. A true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, because it is the root itself. A root of another
      // type throws ClassCastException here, before titleView is checked. id is left at
      // R.id.screenTitle, but no break can happen at this step.
      ConstraintLayout titleBarLayout = (ConstraintLayout) rootView;

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TitlebarBinding((ConstraintLayout) rootView, backIcon, backView, screenTitle,
          titleBarLayout, titleView);
    }
    // If titleView is missing, id was set to R.id.titleView after the cast, so the message names
    // titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
