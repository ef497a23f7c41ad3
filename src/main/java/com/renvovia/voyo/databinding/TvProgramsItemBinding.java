/*
 * Binds the tv_programs_item layout: a ConstraintLayout root with a poster image, a title, a
 * channel logo, a progress bar, a LinearLayout top box and a bottom view. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves six children in a fixed order and
 * constructs the holder only when all are present. A missing child produces a NullPointerException
 * whose message carries that child's resource name.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class TvProgramsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBox;

  @NonNull
  public final ImageView boxPoster;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final ImageView channelLogo;

  /**
   * liveProgress and tvProgramsTopBox are typed as ProgressBar and LinearLayout, so the views
   * under those ids must be of those types, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar liveProgress;

  @NonNull
  public final LinearLayout tvProgramsTopBox;

  private TvProgramsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBox,
      @NonNull ImageView boxPoster, @NonNull TextView boxTitle, @NonNull ImageView channelLogo,
      @NonNull ProgressBar liveProgress, @NonNull LinearLayout tvProgramsTopBox) {
    this.rootView = rootView;
    this.bottomBox = bottomBox;
    this.boxPoster = boxPoster;
    this.boxTitle = boxTitle;
    this.channelLogo = channelLogo;
    this.liveProgress = liveProgress;
    this.tvProgramsTopBox = tvProgramsTopBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvProgramsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvProgramsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets bind receive the item root rather than the
    // parent, since inflating with attach set to true would return the parent. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_programs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvProgramsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If bottomBox and channelLogo are both missing, the break happens here with id at
      // R.id.bottomBox, and channelLogo is never looked up.
      id = R.id.bottomBox;
      View bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.boxPoster;
      ImageView boxPoster = ViewBindings.findChildViewById(rootView, id);
      if (boxPoster == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.liveProgress;
      ProgressBar liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.tvProgramsTopBox;
      LinearLayout tvProgramsTopBox = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramsTopBox == null) {
        break missingId;
      }

      return new TvProgramsItemBinding((ConstraintLayout) rootView, bottomBox, boxPoster, boxTitle,
          channelLogo, liveProgress, tvProgramsTopBox);
    }
    // getResourceName turns the stored integer id into its full resource name, so the message
    // identifies the view that failed rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
