/*
 * Binds the box_child_petka_item layout and exposes twelve child views. These include a title, an
 * image and two progress views, plus two button groups (exercises and solution) that are each a
 * ConstraintLayout with its own icon and text, and a pdfBtnsContainerBox container. bind resolves
 * the twelve children in a fixed order and aborts with the first missing ID. inflate only creates
 * the view tree and defers to bind, so every path to an instance passes the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class BoxChildPetkaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout exercisesBtn;

  @NonNull
  public final ImageView exercisesIcon;

  @NonNull
  public final TextView exercisesText;

  /**
   * Unlike the field of the same name in BoxChildItemBinding, this is a descendant found by ID,
   * not the root. The layout must therefore give some child the movie_item_constraint ID.
   */
  @NonNull
  public final ConstraintLayout movieItemConstraint;

  @NonNull
  public final ImageView movieItemImg;

  @NonNull
  public final TextView movieItemTitle;

  @NonNull
  public final ConstraintLayout pdfBtnsContainerBox;

  @NonNull
  public final View progressShadow;

  @NonNull
  public final ProgressBar progressStayedAt;

  @NonNull
  public final ConstraintLayout solutionBtn;

  @NonNull
  public final ImageView solutionIcon;

  @NonNull
  public final TextView solutionText;

  /**
   * Private, so instances exist only after bind has found all twelve children non-null.
   */
  private BoxChildPetkaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exercisesBtn, @NonNull ImageView exercisesIcon,
      @NonNull TextView exercisesText, @NonNull ConstraintLayout movieItemConstraint,
      @NonNull ImageView movieItemImg, @NonNull TextView movieItemTitle,
      @NonNull ConstraintLayout pdfBtnsContainerBox, @NonNull View progressShadow,
      @NonNull ProgressBar progressStayedAt, @NonNull ConstraintLayout solutionBtn,
      @NonNull ImageView solutionIcon, @NonNull TextView solutionText) {
    this.rootView = rootView;
    this.exercisesBtn = exercisesBtn;
    this.exercisesIcon = exercisesIcon;
    this.exercisesText = exercisesText;
    this.movieItemConstraint = movieItemConstraint;
    this.movieItemImg = movieItemImg;
    this.movieItemTitle = movieItemTitle;
    this.pdfBtnsContainerBox = pdfBtnsContainerBox;
    this.progressShadow = progressShadow;
    this.progressStayedAt = progressStayedAt;
    this.solutionBtn = solutionBtn;
    this.solutionIcon = solutionIcon;
    this.solutionText = solutionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxChildPetkaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxChildPetkaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while a parent can still
    // provide layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.box_child_petka_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxChildPetkaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and only the first failure is reported.
      // For example, with both exercisesIcon and solutionText absent, the message names
      // exercisesIcon. Here id is assigned only inside the failing branch, which still leaves it
      // set whenever a break happens.
      ConstraintLayout exercisesBtn = ViewBindings.findChildViewById(rootView, R.id.exercisesBtn);
      if (exercisesBtn == null) {
        id = R.id.exercisesBtn;
        break missingId;
      }

      ImageView exercisesIcon = ViewBindings.findChildViewById(rootView, R.id.exercisesIcon);
      if (exercisesIcon == null) {
        id = R.id.exercisesIcon;
        break missingId;
      }

      TextView exercisesText = ViewBindings.findChildViewById(rootView, R.id.exercisesText);
      if (exercisesText == null) {
        id = R.id.exercisesText;
        break missingId;
      }

      // This lookup does not match the root view itself, only views below it, even if the root
      // carries this ID.
      ConstraintLayout movieItemConstraint = ViewBindings.findChildViewById(rootView, R.id.movie_item_constraint);
      if (movieItemConstraint == null) {
        id = R.id.movie_item_constraint;
        break missingId;
      }

      ImageView movieItemImg = ViewBindings.findChildViewById(rootView, R.id.movie_item_img);
      if (movieItemImg == null) {
        id = R.id.movie_item_img;
        break missingId;
      }

      TextView movieItemTitle = ViewBindings.findChildViewById(rootView, R.id.movie_item_title);
      if (movieItemTitle == null) {
        id = R.id.movie_item_title;
        break missingId;
      }

      ConstraintLayout pdfBtnsContainerBox = ViewBindings.findChildViewById(rootView, R.id.pdfBtnsContainerBox);
      if (pdfBtnsContainerBox == null) {
        id = R.id.pdfBtnsContainerBox;
        break missingId;
      }

      View progressShadow = ViewBindings.findChildViewById(rootView, R.id.progressShadow);
      if (progressShadow == null) {
        id = R.id.progressShadow;
        break missingId;
      }

      ProgressBar progressStayedAt = ViewBindings.findChildViewById(rootView, R.id.progressStayedAt);
      if (progressStayedAt == null) {
        id = R.id.progressStayedAt;
        break missingId;
      }

      ConstraintLayout solutionBtn = ViewBindings.findChildViewById(rootView, R.id.solutionBtn);
      if (solutionBtn == null) {
        id = R.id.solutionBtn;
        break missingId;
      }

      ImageView solutionIcon = ViewBindings.findChildViewById(rootView, R.id.solutionIcon);
      if (solutionIcon == null) {
        id = R.id.solutionIcon;
        break missingId;
      }

      TextView solutionText = ViewBindings.findChildViewById(rootView, R.id.solutionText);
      if (solutionText == null) {
        id = R.id.solutionText;
        break missingId;
      }

      // All twelve lookups have succeeded by this point. Only the root cast remains, and it throws
      // ClassCastException instead of the NullPointerException below if the root is not a
      // ConstraintLayout.
      return new BoxChildPetkaItemBinding((ConstraintLayout) rootView, exercisesBtn, exercisesIcon,
          exercisesText, movieItemConstraint, movieItemImg, movieItemTitle, pdfBtnsContainerBox,
          progressShadow, progressStayedAt, solutionBtn, solutionIcon, solutionText);
    }
    // getResourceName returns the full package:type/entry name. It would throw
    // Resources.NotFoundException for an unknown ID, but every ID used above comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
