/*
 * Maps the settings_analytics layout onto eight typed fields in two parallel groups of four,
 * gemius and gmt, each with a box View, a description TextView, a name TextView and a Switch. Both
 * inflate overloads produce the view tree and pass it to bind, and bind can also be used alone on
 * a view inflated elsewhere. bind checks the eight ids one after another and builds the binding
 * only when every lookup succeeds. Otherwise it throws, naming the first id not found.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SettingsAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gemiusBox;

  @NonNull
  public final TextView gemiusDescText;

  @NonNull
  public final TextView gemiusName;

  @NonNull
  public final Switch gemiusSwitch;

  @NonNull
  public final View gmtBox;

  @NonNull
  public final TextView gmtDescText;

  @NonNull
  public final TextView gmtName;

  @NonNull
  public final Switch gmtSwitch;

  private SettingsAnalyticsBinding(@NonNull ConstraintLayout rootView, @NonNull View gemiusBox,
      @NonNull TextView gemiusDescText, @NonNull TextView gemiusName, @NonNull Switch gemiusSwitch,
      @NonNull View gmtBox, @NonNull TextView gmtDescText, @NonNull TextView gmtName,
      @NonNull Switch gmtSwitch) {
    this.rootView = rootView;
    this.gemiusBox = gemiusBox;
    this.gemiusDescText = gemiusDescText;
    this.gemiusName = gemiusName;
    this.gemiusSwitch = gemiusSwitch;
    this.gmtBox = gmtBox;
    this.gmtDescText = gmtDescText;
    this.gmtName = gmtName;
    this.gmtSwitch = gmtSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attaching happens through addView, so the same
    // path serves both values of the flag.
    View root = inflater.inflate(R.layout.settings_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAnalyticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order with the gemius group first, so if both gemiusSwitch and
    // gmtBox are missing, the message names gemiusSwitch.
    missingId: {
      id = R.id.gemiusBox;
      View gemiusBox = ViewBindings.findChildViewById(rootView, id);
      if (gemiusBox == null) {
        break missingId;
      }

      id = R.id.gemiusDescText;
      TextView gemiusDescText = ViewBindings.findChildViewById(rootView, id);
      if (gemiusDescText == null) {
        break missingId;
      }

      id = R.id.gemiusName;
      TextView gemiusName = ViewBindings.findChildViewById(rootView, id);
      if (gemiusName == null) {
        break missingId;
      }

      id = R.id.gemiusSwitch;
      // The lookup's generic return is cast to Switch on assignment, so a view of another class
      // under this id throws ClassCastException instead of giving null.
      Switch gemiusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gemiusSwitch == null) {
        break missingId;
      }

      id = R.id.gmtBox;
      View gmtBox = ViewBindings.findChildViewById(rootView, id);
      if (gmtBox == null) {
        break missingId;
      }

      id = R.id.gmtDescText;
      TextView gmtDescText = ViewBindings.findChildViewById(rootView, id);
      if (gmtDescText == null) {
        break missingId;
      }

      id = R.id.gmtName;
      TextView gmtName = ViewBindings.findChildViewById(rootView, id);
      if (gmtName == null) {
        break missingId;
      }

      id = R.id.gmtSwitch;
      Switch gmtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gmtSwitch == null) {
        break missingId;
      }

      // Every field is non-null from here on, which matches the NonNull annotations on the fields.
      return new SettingsAnalyticsBinding((ConstraintLayout) rootView, gemiusBox, gemiusDescText,
          gemiusName, gemiusSwitch, gmtBox, gmtDescText, gmtName, gmtSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
