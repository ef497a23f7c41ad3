/*
 * Binds the settings_details layout, whose root is the custom SettingsDetailsView, to typed fields
 * for a back icon and backView, a ScrollView with a LinearLayout, a title TextView with titleView,
 * and a ProgressBar. The inflate overloads inflate settings_details and delegate to bind. bind
 * resolves each child by id in a fixed order and throws, naming the first one missing. The root is
 * exposed twice, through getRoot and through settingsDetailsLayout, and both refer to the same
 * object.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.SettingsDetailsView;

public final class SettingsDetailsBinding implements ViewBinding {
  @NonNull
  private final SettingsDetailsView rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final ScrollView settingsDetScroll;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than finding it among
   * the root's children.
   */
  @NonNull
  public final SettingsDetailsView settingsDetailsLayout;

  @NonNull
  public final TextView settingsDetailsTitle;

  @NonNull
  public final LinearLayout settingsLinear;

  @NonNull
  public final ProgressBar settingsProgress;

  @NonNull
  public final View titleView;

  private SettingsDetailsBinding(@NonNull SettingsDetailsView rootView, @NonNull ImageView backIcon,
      @NonNull View backView, @NonNull ScrollView settingsDetScroll,
      @NonNull SettingsDetailsView settingsDetailsLayout, @NonNull TextView settingsDetailsTitle,
      @NonNull LinearLayout settingsLinear, @NonNull ProgressBar settingsProgress,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backView = backView;
    this.settingsDetScroll = settingsDetScroll;
    this.settingsDetailsLayout = settingsDetailsLayout;
    this.settingsDetailsTitle = settingsDetailsTitle;
    this.settingsLinear = settingsLinear;
    this.settingsProgress = settingsProgress;
    this.titleView = titleView;
  }

  /**
   * Returns the custom root type, so callers can reach SettingsDetailsView members without a cast.
   */
  @Override
  @NonNull
  public SettingsDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and parent is null,
    // the call fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.settingsDetScroll;
      ScrollView settingsDetScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetScroll == null) {
        break missingId;
      }

      // This field is taken by casting the root instead of by a lookup, since findChildViewById
      // searches only below the root. The cast throws ClassCastException if the root is another
      // type, before the remaining children are checked.
      SettingsDetailsView settingsDetailsLayout = (SettingsDetailsView) rootView;

      id = R.id.settingsDetailsTitle;
      TextView settingsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.settingsLinear;
      LinearLayout settingsLinear = ViewBindings.findChildViewById(rootView, id);
      if (settingsLinear == null) {
        break missingId;
      }

      id = R.id.settingsProgress;
      ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same reference that is
      // stored in settingsDetailsLayout.
      return new SettingsDetailsBinding((SettingsDetailsView) rootView, backIcon, backView,
          settingsDetScroll, settingsDetailsLayout, settingsDetailsTitle, settingsLinear,
          settingsProgress, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
