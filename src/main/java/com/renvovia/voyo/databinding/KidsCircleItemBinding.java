/*
 * Gives typed, non-null references to the views of the kids circle item layout: the
 * ConstraintLayout root plus seven child views, among them a ComposeView, three images and a live
 * badge with its text. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws, naming
 * the first ID that was absent. Every field is final and set once in the private constructor, so a
 * binding always points at the tree it was created from.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class KidsCircleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView circleBorderCompose;

  @NonNull
  public final View circleView;

  @NonNull
  public final ImageView kockicaIcon;

  @NonNull
  public final ConstraintLayout liveBadgeConstraint;

  @NonNull
  public final TextView liveBadgeText;

  @NonNull
  public final ImageView liveDot;

  @NonNull
  public final ImageView movieItemImg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private KidsCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView circleBorderCompose, @NonNull View circleView,
      @NonNull ImageView kockicaIcon, @NonNull ConstraintLayout liveBadgeConstraint,
      @NonNull TextView liveBadgeText, @NonNull ImageView liveDot,
      @NonNull ImageView movieItemImg) {
    this.rootView = rootView;
    this.circleBorderCompose = circleBorderCompose;
    this.circleView = circleView;
    this.kockicaIcon = kockicaIcon;
    this.liveBadgeConstraint = liveBadgeConstraint;
    this.liveBadgeText = liveBadgeText;
    this.liveDot = liveDot;
    this.movieItemImg = movieItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidsCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false and attaching is done separately below, so bind always gets the layout's own
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.kids_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsCircleItemBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. A successful
    // run returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.circleBorderCompose;
      // Lookup order decides which ID is reported when several are absent. For example, if
      // circleView and liveDot are both missing, the error names circleView because it is checked
      // first.
      ComposeView circleBorderCompose = ViewBindings.findChildViewById(rootView, id);
      if (circleBorderCompose == null) {
        break missingId;
      }

      id = R.id.circleView;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.kockicaIcon;
      ImageView kockicaIcon = ViewBindings.findChildViewById(rootView, id);
      if (kockicaIcon == null) {
        break missingId;
      }

      id = R.id.liveBadgeConstraint;
      ConstraintLayout liveBadgeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeConstraint == null) {
        break missingId;
      }

      id = R.id.liveBadgeText;
      TextView liveBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeText == null) {
        break missingId;
      }

      id = R.id.liveDot;
      ImageView liveDot = ViewBindings.findChildViewById(rootView, id);
      if (liveDot == null) {
        break missingId;
      }

      id = R.id.movie_item_img;
      ImageView movieItemImg = ViewBindings.findChildViewById(rootView, id);
      if (movieItemImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new KidsCircleItemBinding((ConstraintLayout) rootView, circleBorderCompose, circleView,
          kockicaIcon, liveBadgeConstraint, liveBadgeText, liveDot, movieItemImg);
    }
    // Turns the int ID into its full resource name, in package:type/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
