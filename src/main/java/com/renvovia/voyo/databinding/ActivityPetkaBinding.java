/*
 * Binds the activity_petka layout to two required fields, a MediaItemBinding for the included cast
 * mini-controller and a ProgressBar. The inflate overloads build the tree and delegate to bind,
 * which throws a NullPointerException naming the first ID it cannot find.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ActivityPetkaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the include's root view; the raw view itself is not kept.
   */
  @NonNull
  public final MediaItemBinding castMiniControllerLayout;

  @NonNull
  public final ProgressBar progressBarMain;

  private ActivityPetkaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaItemBinding castMiniControllerLayout, @NonNull ProgressBar progressBarMain) {
    this.rootView = rootView;
    this.castMiniControllerLayout = castMiniControllerLayout;
    this.progressBarMain = progressBarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetkaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after a detached inflate, so parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.activity_petka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetkaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the error path, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.castMiniControllerLayout;
      View castMiniControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (castMiniControllerLayout == null) {
        break missingId;
      }
      // The include is bound immediately after it is found and before progressBarMain is looked
      // up.
      MediaItemBinding binding_castMiniControllerLayout = MediaItemBinding.bind(castMiniControllerLayout);

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another type throws
      // ClassCastException only after both children were found.
      return new ActivityPetkaBinding((ConstraintLayout) rootView, binding_castMiniControllerLayout,
          progressBarMain);
    }
    // With castMiniControllerLayout absent, for example, the message ends in
    // id/castMiniControllerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
