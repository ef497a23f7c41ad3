/*
 * Binds the video_details_season_row layout, which holds two RecyclerViews, two shadow views, a
 * LinearLayout bar container, a ConstraintLayout picker and a title TextView under a
 * ConstraintLayout root. inflate creates the row, and bind finds each child below the root in
 * field order. bind returns a binding only when all seven children are found. This class only
 * holds the references; adapters, layout managers and shadow visibility are not set here.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsSeasonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This list is distinct from seasonsRecycler, since each is found under its own ID.
   */
  @NonNull
  public final RecyclerView episodeRecycler;

  /**
   * Declared as a plain View, so any view type carrying this ID in the layout is accepted.
   */
  @NonNull
  public final View leftSeasonShadow;

  @NonNull
  public final View rightSeasonShadow;

  @NonNull
  public final LinearLayout seasonBarContainer;

  /**
   * Unlike the root, this is looked up as a child, so it must be a descendant carrying the
   * seasonPicker ID.
   */
  @NonNull
  public final ConstraintLayout seasonPicker;

  @NonNull
  public final TextView seasonTextTitle;

  @NonNull
  public final RecyclerView seasonsRecycler;

  private VideoDetailsSeasonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView episodeRecycler, @NonNull View leftSeasonShadow,
      @NonNull View rightSeasonShadow, @NonNull LinearLayout seasonBarContainer,
      @NonNull ConstraintLayout seasonPicker, @NonNull TextView seasonTextTitle,
      @NonNull RecyclerView seasonsRecycler) {
    this.rootView = rootView;
    this.episodeRecycler = episodeRecycler;
    this.leftSeasonShadow = leftSeasonShadow;
    this.rightSeasonShadow = rightSeasonShadow;
    this.seasonBarContainer = seasonBarContainer;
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
  public static VideoDetailsSeasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsSeasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; the row is attached below, so bind always gets the
    // row's own root.
    View root = inflater.inflate(R.layout.video_details_season_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsSeasonRowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    // The seven lookups run in declaration order. For example, if only seasonsRecycler is absent,
    // the six earlier checks pass and the message names seasonsRecycler.
    missingId: {
      id = R.id.episodeRecycler;
      RecyclerView episodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecycler == null) {
        break missingId;
      }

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

      // The root cast assumes a ConstraintLayout. A different root type throws ClassCastException
      // here, after every child was found.
      return new VideoDetailsSeasonRowBinding((ConstraintLayout) rootView, episodeRecycler,
          leftSeasonShadow, rightSeasonShadow, seasonBarContainer, seasonPicker, seasonTextTitle,
          seasonsRecycler);
    }
    // id holds the ID of the lookup that failed, and getResourceName converts it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
