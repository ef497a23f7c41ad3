/*
 * Binds the settings_mailing layout: either inflate overload builds its view tree and hands the
 * root to bind, which finds four child views by id and passes them with the root to the private
 * constructor. Only bind reaches the constructor, so every instance holds non-null references to a
 * ConstraintLayout root, a plain View, two TextViews and a Switch. A layout missing any of those
 * ids makes bind throw instead of returning.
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

public final class SettingsMailingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mailBox;

  @NonNull
  public final TextView mailDescText;

  @NonNull
  public final TextView mailName;

  @NonNull
  public final Switch mailSwitch;

  private SettingsMailingBinding(@NonNull ConstraintLayout rootView, @NonNull View mailBox,
      @NonNull TextView mailDescText, @NonNull TextView mailName, @NonNull Switch mailSwitch) {
    this.rootView = rootView;
    this.mailBox = mailBox;
    this.mailDescText = mailDescText;
    this.mailName = mailName;
    this.mailSwitch = mailSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; a non-null parent only supplies LayoutParams,
    // and attaching is done below so bind sees the same root either way. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.settings_mailing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMailingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mailBox;
      // findChildViewById searches only below rootView, and id always holds the lookup in
      // progress, so a break reports the first missing id in this order.
      View mailBox = ViewBindings.findChildViewById(rootView, id);
      if (mailBox == null) {
        break missingId;
      }

      id = R.id.mailDescText;
      TextView mailDescText = ViewBindings.findChildViewById(rootView, id);
      if (mailDescText == null) {
        break missingId;
      }

      id = R.id.mailName;
      TextView mailName = ViewBindings.findChildViewById(rootView, id);
      if (mailName == null) {
        break missingId;
      }

      id = R.id.mailSwitch;
      Switch mailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mailSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SettingsMailingBinding((ConstraintLayout) rootView, mailBox, mailDescText, mailName,
          mailSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
