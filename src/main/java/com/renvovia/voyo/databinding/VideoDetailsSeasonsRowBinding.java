/*
 * Gives typed access to the views of the video_details_seasons_row layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up seven required children by ID,
 * throws on the first one it cannot find, and otherwise hands the root and every child to the
 * private constructor. The resulting object only holds final references and does no work after it
 * is built.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsSeasonsRowBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the cast in bind requires the layout's top-level
   * element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftSeasonShadow;

  @NonNull
  public final View rightSeasonShadow;

  @NonNull
  public final LinearLayout seasonBarContainer;

  @NonNull
  public final ImageButton seasonInfoBtn;

  @NonNull
  public final ConstraintLayout seasonPicker;

  @NonNull
  public final TextView seasonTextTitle;

  @NonNull
  public final RecyclerView seasonsRecycler;

  private VideoDetailsSeasonsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leftSeasonShadow, @NonNull View rightSeasonShadow,
      @NonNull LinearLayout seasonBarContainer, @NonNull ImageButton seasonInfoBtn,
      @NonNull ConstraintLayout seasonPicker, @NonNull TextView seasonTextTitle,
      @NonNull RecyclerView seasonsRecycler) {
    this.rootView = rootView;
    this.leftSeasonShadow = leftSeasonShadow;
    this.rightSeasonShadow = rightSeasonShadow;
    this.seasonBarContainer = seasonBarContainer;
    this.seasonInfoBtn = seasonInfoBtn;
    this.seasonPicker = seasonPicker;
    this.seasonTextTitle = seasonTextTitle;
    this.seasonsRecycler = seasonsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsSeasonsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsSeasonsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params for the root
    // without adding it. Attaching is done on the next step instead, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_details_seasons_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsSeasonsRowBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails, the block is left with id still
    // set to that ID, which the error message then names.
    int id;
    // Each break jumps past the constructor call to the throw below. Checks run in field order, so
    // if both seasonPicker and seasonsRecycler are missing, only seasonPicker is reported.
    missingId: {
      id = R.id.leftSeasonShadow;
      View leftSeasonShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftSeasonShadow == null) {
        break missingId;
      }

      id = R.id.rightSeasonShadow;
      View rightSeasonShadow = ViewBindings.findChildViewById(rootView, id);
      if (rightSeasonShadow == null) {
        break missingId;
      }

      id = R.id.seasonBarContainer;
      LinearLayout seasonBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonBarContainer == null) {
        break missingId;
      }

      id = R.id.seasonInfoBtn;
      ImageButton seasonInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (seasonInfoBtn == null) {
        break missingId;
      }

      id = R.id.seasonPicker;
      ConstraintLayout seasonPicker = ViewBindings.findChildViewById(rootView, id);
      if (seasonPicker == null) {
        break missingId;
      }

      id = R.id.seasonTextTitle;
      TextView seasonTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonTextTitle == null) {
        break missingId;
      }

      id = R.id.seasonsRecycler;
      RecyclerView seasonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seasonsRecycler == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level element is not a
      // ConstraintLayout.
      return new VideoDetailsSeasonsRowBinding((ConstraintLayout) rootView, leftSeasonShadow,
          rightSeasonShadow, seasonBarContainer, seasonInfoBtn, seasonPicker, seasonTextTitle,
          seasonsRecycler);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; the
    // label and this local share a name but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
