/*
 * Binds the settings_notifications layout, exposing its ConstraintLayout root plus a View, two
 * TextViews and a Switch as final fields. The inflate overloads build the tree and call bind,
 * which finds each child by id and only then calls the private constructor, so a binding exists
 * only when all four are present. getRoot returns the root that was inflated or passed to bind.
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

public final class SettingsNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pushBox;

  @NonNull
  public final TextView pushDescText;

  @NonNull
  public final TextView pushName;

  @NonNull
  public final Switch pushSwitch;

  private SettingsNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull View pushBox,
      @NonNull TextView pushDescText, @NonNull TextView pushName, @NonNull Switch pushSwitch) {
    this.rootView = rootView;
    this.pushBox = pushBox;
    this.pushDescText = pushDescText;
    this.pushName = pushName;
    this.pushSwitch = pushSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pushBox;
      View pushBox = ViewBindings.findChildViewById(rootView, id);
      if (pushBox == null) {
        break missingId;
      }

      id = R.id.pushDescText;
      // The TextView type is inferred from this variable, so a view with this id of another class
      // throws ClassCastException here rather than returning null.
      TextView pushDescText = ViewBindings.findChildViewById(rootView, id);
      if (pushDescText == null) {
        break missingId;
      }

      id = R.id.pushName;
      TextView pushName = ViewBindings.findChildViewById(rootView, id);
      if (pushName == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      return new SettingsNotificationsBinding((ConstraintLayout) rootView, pushBox, pushDescText,
          pushName, pushSwitch);
    }
    // Reached only through a break, so id names the first child not found, reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
