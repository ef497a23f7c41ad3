/*
 * Binds the holder_download_no_data_item layout, a ConstraintLayout with a plain view, a wifi icon
 * and two text views, so callers reach each through a final field. inflate builds the layout and
 * forwards it to bind. bind finds the four children in order and returns the binding, or throws
 * NullPointerException naming the first one missing.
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

public final class HolderDownloadNoDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View infoRectangle;

  @NonNull
  public final ImageView infoWifiIcon;

  @NonNull
  public final TextView openHomeButton;

  @NonNull
  public final TextView subSectionText;

  /**
   * The constructor is private so that only bind, after its null checks, creates instances.
   */
  private HolderDownloadNoDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View infoRectangle, @NonNull ImageView infoWifiIcon,
      @NonNull TextView openHomeButton, @NonNull TextView subSectionText) {
    this.rootView = rootView;
    this.infoRectangle = infoRectangle;
    this.infoWifiIcon = infoWifiIcon;
    this.openHomeButton = openHomeButton;
    this.subSectionText = subSectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDownloadNoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDownloadNoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent provides layout params without attaching; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.holder_download_no_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDownloadNoDataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id currently being searched, so a break names the first missing child. For
    // example, if openHomeButton is absent, the first two lookups succeed and the message ends
    // with package:id/openHomeButton.
    missingId: {
      id = R.id.infoRectangle;
      View infoRectangle = ViewBindings.findChildViewById(rootView, id);
      if (infoRectangle == null) {
        break missingId;
      }

      id = R.id.infoWifiIcon;
      ImageView infoWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoWifiIcon == null) {
        break missingId;
      }

      id = R.id.openHomeButton;
      TextView openHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (openHomeButton == null) {
        break missingId;
      }

      // This id name also appears in the subsection item layout; each lookup is scoped to its own
      // rootView, so the two never collide.
      id = R.id.subSectionText;
      TextView subSectionText = ViewBindings.findChildViewById(rootView, id);
      if (subSectionText == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout gives
      // ClassCastException only once every child is found.
      return new HolderDownloadNoDataItemBinding((ConstraintLayout) rootView, infoRectangle,
          infoWifiIcon, openHomeButton, subSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
