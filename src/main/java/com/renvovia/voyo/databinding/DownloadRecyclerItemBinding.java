/*
 * Holds typed references to the views of one download_recycler_item row: a LinearLayout root with
 * a nested RecyclerView, text and image views, a progress bar, a shadow view and a nested download
 * button container. inflate inflates the layout and passes the root to bind. bind looks up ten
 * children in order and either returns a full binding or throws with the name of the first missing
 * id. The download button container is wrapped by DownloadButtonsBinding.bind, so that nested
 * binding's own four children must also exist for this one to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class DownloadRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecycler;

  /**
   * A nested binding rather than a view; its getRoot is the RelativeLayout found under the
   * downloadBtnContainer id.
   */
  @NonNull
  public final DownloadButtonsBinding downloadBtnContainer;

  @NonNull
  public final TextView downloadRentLeft;

  @NonNull
  public final ConstraintLayout episodeConstraint;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeSubtitle;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final View progressShadow;

  @NonNull
  public final ProgressBar progressStayedAt;

  private DownloadRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecycler, @NonNull DownloadButtonsBinding downloadBtnContainer,
      @NonNull TextView downloadRentLeft, @NonNull ConstraintLayout episodeConstraint,
      @NonNull TextView episodeDescription, @NonNull ImageView episodeImage,
      @NonNull TextView episodeSubtitle, @NonNull TextView episodeTitle,
      @NonNull View progressShadow, @NonNull ProgressBar progressStayedAt) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
    this.downloadBtnContainer = downloadBtnContainer;
    this.downloadRentLeft = downloadRentLeft;
    this.episodeConstraint = episodeConstraint;
    this.episodeDescription = episodeDescription;
    this.episodeImage = episodeImage;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
    this.progressShadow = progressShadow;
    this.progressStayedAt = progressStayedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the row root that bind needs; parent,
    // when given, still supplies layout params, and a null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.download_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadRecyclerItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out it is the id
    // reported; the ten lookups run in field order and the first miss ends the search.
    int id;
    missingId: {
      id = R.id.childRecycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.downloadBtnContainer;
      View downloadBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnContainer == null) {
        break missingId;
      }
      // If the container lacks one of its four children, this call throws its own
      // NullPointerException naming that inner id, not an id of this layout.
      DownloadButtonsBinding binding_downloadBtnContainer = DownloadButtonsBinding.bind(downloadBtnContainer);

      id = R.id.downloadRentLeft;
      TextView downloadRentLeft = ViewBindings.findChildViewById(rootView, id);
      if (downloadRentLeft == null) {
        break missingId;
      }

      id = R.id.episodeConstraint;
      ConstraintLayout episodeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (episodeConstraint == null) {
        break missingId;
      }

      id = R.id.episodeDescription;
      TextView episodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episodeImage;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episodeSubtitle;
      TextView episodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeSubtitle == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.progressShadow;
      View progressShadow = ViewBindings.findChildViewById(rootView, id);
      if (progressShadow == null) {
        break missingId;
      }

      id = R.id.progressStayedAt;
      ProgressBar progressStayedAt = ViewBindings.findChildViewById(rootView, id);
      if (progressStayedAt == null) {
        break missingId;
      }

      // rootView is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups have succeeded.
      return new DownloadRecyclerItemBinding((LinearLayout) rootView, childRecycler,
          binding_downloadBtnContainer, downloadRentLeft, episodeConstraint, episodeDescription,
          episodeImage, episodeSubtitle, episodeTitle, progressShadow, progressStayedAt);
    }
    // Reached only by a break: getResourceName turns the int id into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
