/*
 * Binds the holder_download_content_item layout, a LinearLayout root wrapping a single
 * RecyclerView, so callers reach the list through downloadRecycler. inflate builds the layout and
 * passes it to bind. bind requires the RecyclerView and throws NullPointerException naming its id
 * if it is absent.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class HolderDownloadContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView downloadRecycler;

  /**
   * The constructor is private so that only bind, after finding the RecyclerView, creates
   * instances.
   */
  private HolderDownloadContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView downloadRecycler) {
    this.rootView = rootView;
    this.downloadRecycler = downloadRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDownloadContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDownloadContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_download_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDownloadContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so the throw below can name it; with one required view, any
    // failure names downloadRecycler.
    missingId: {
      id = R.id.downloadRecycler;
      RecyclerView downloadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has succeeded.
      return new HolderDownloadContentItemBinding((LinearLayout) rootView, downloadRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
