/*
 * Holds typed references to the four child views of the download_buttons layout under its
 * RelativeLayout root. Both inflate overloads end in bind, and a caller that already has an
 * inflated view calls bind directly. bind finds each child by id and constructs the instance only
 * when all four exist, so a built binding never holds a null view. The two item bindings below
 * reuse bind for their nested download button container.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvovia.voyo.R;

public final class DownloadButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downloadButtonEpisode;

  @NonNull
  public final ImageView downloadDoneBackground;

  @NonNull
  public final CircularProgressIndicator progressDownload;

  @NonNull
  public final CircularProgressIndicator progressIndeterminate;

  private DownloadButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadButtonEpisode, @NonNull ImageView downloadDoneBackground,
      @NonNull CircularProgressIndicator progressDownload,
      @NonNull CircularProgressIndicator progressIndeterminate) {
    this.rootView = rootView;
    this.downloadButtonEpisode = downloadButtonEpisode;
    this.downloadDoneBackground = downloadDoneBackground;
    this.progressDownload = progressDownload;
    this.progressIndeterminate = progressIndeterminate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflate with attach true would return the
    // parent rather than the new view that bind needs; passing parent still gives the new view
    // layout params from it.
    View root = inflater.inflate(R.layout.download_buttons, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadButtonsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view and later
    // lookups are skipped; for example, with downloadDoneBackground absent, neither progress
    // indicator is searched.
    int id;
    missingId: {
      id = R.id.downloadButtonEpisode;
      ImageView downloadButtonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonEpisode == null) {
        break missingId;
      }

      id = R.id.downloadDoneBackground;
      ImageView downloadDoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (downloadDoneBackground == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      CircularProgressIndicator progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressIndeterminate;
      CircularProgressIndicator progressIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressIndeterminate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // only after all four children were found.
      return new DownloadButtonsBinding((RelativeLayout) rootView, downloadButtonEpisode,
          downloadDoneBackground, progressDownload, progressIndeterminate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
