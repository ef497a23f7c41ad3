/*
 * Binds the settings_device layout to three TextViews, an ImageView and a View under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the result to bind,
 * and bind alone serves a view that is already inflated. bind looks up the five children by id in
 * declaration order and returns a binding only if all of them exist. Otherwise it throws with the
 * name of the first missing id.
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

public final class SettingsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceFamilyText;

  @NonNull
  public final TextView deviceLastDateText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final ImageView deviceTypeImage;

  @NonNull
  public final View view6;

  private SettingsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceFamilyText, @NonNull TextView deviceLastDateText,
      @NonNull TextView deviceNameText, @NonNull ImageView deviceTypeImage, @NonNull View view6) {
    this.rootView = rootView;
    this.deviceFamilyText = deviceFamilyText;
    this.deviceLastDateText = deviceLastDateText;
    this.deviceNameText = deviceNameText;
    this.deviceTypeImage = deviceTypeImage;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the root take layout params from parent without being
    // attached yet. addView then attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.settings_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if deviceNameText is absent, the break leaves id at R.id.deviceNameText, and
    // deviceTypeImage and view6 are never searched for.
    missingId: {
      id = R.id.deviceFamilyText;
      TextView deviceFamilyText = ViewBindings.findChildViewById(rootView, id);
      if (deviceFamilyText == null) {
        break missingId;
      }

      id = R.id.deviceLastDateText;
      TextView deviceLastDateText = ViewBindings.findChildViewById(rootView, id);
      if (deviceLastDateText == null) {
        break missingId;
      }

      id = R.id.deviceNameText;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.deviceTypeImage;
      ImageView deviceTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImage == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a root of another class passes every
      // lookup and still fails here.
      return new SettingsDeviceBinding((ConstraintLayout) rootView, deviceFamilyText,
          deviceLastDateText, deviceNameText, deviceTypeImage, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
