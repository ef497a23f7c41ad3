/*
 * Wraps one video_details_properties_item layout, a ConstraintLayout root holding a title TextView
 * and a text TextView. Each inflate call creates a new root and passes it to bind, so each binding
 * stands for exactly one item view.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class VideoDetailsPropertiesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView propertiesText;

  @NonNull
  public final TextView propertiesTitle;

  private VideoDetailsPropertiesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView propertiesText, @NonNull TextView propertiesTitle) {
    this.rootView = rootView;
    this.propertiesText = propertiesText;
    this.propertiesTitle = propertiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsPropertiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsPropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the item takes that parent's layout params.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.video_details_properties_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsPropertiesItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception naming its ID.
    int id;
    // propertiesText is checked before propertiesTitle, so a layout that lacks both reports
    // propertiesText.
    missingId: {
      id = R.id.propertiesText;
      TextView propertiesText = ViewBindings.findChildViewById(rootView, id);
      if (propertiesText == null) {
        break missingId;
      }

      id = R.id.propertiesTitle;
      TextView propertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below it.
      return new VideoDetailsPropertiesItemBinding((ConstraintLayout) rootView, propertiesText,
          propertiesTitle);
    }
    // getResourceName supplies the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
