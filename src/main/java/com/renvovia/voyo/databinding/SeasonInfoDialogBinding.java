/*
 * Wraps the season_info_dialog layout in a typed holder for its RelativeLayout root and six views:
 * a close icon, title and description texts, a table, a linear container and profileIconsLayout.
 * bind finds five of them among the root's children in a fixed order and takes profileIconsLayout
 * from the root itself, so it is the same object getRoot returns. Any absent child makes bind
 * throw a NullPointerException with that child's resource name. A root that is not a
 * RelativeLayout makes the cast throw ClassCastException.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class SeasonInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIconSeasonInfo;

  @NonNull
  public final TextView descriptionSeasonInfo;

  /**
   * Refers to the root view itself, not a separate child, so changes to it change getRoot's view.
   */
  @NonNull
  public final RelativeLayout profileIconsLayout;

  @NonNull
  public final TableLayout propertiesTableLayoutSeason;

  @NonNull
  public final LinearLayout seasonInfoContainer;

  @NonNull
  public final TextView titleSeasonInfo;

  private SeasonInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIconSeasonInfo, @NonNull TextView descriptionSeasonInfo,
      @NonNull RelativeLayout profileIconsLayout,
      @NonNull TableLayout propertiesTableLayoutSeason,
      @NonNull LinearLayout seasonInfoContainer, @NonNull TextView titleSeasonInfo) {
    this.rootView = rootView;
    this.closeIconSeasonInfo = closeIconSeasonInfo;
    this.descriptionSeasonInfo = descriptionSeasonInfo;
    this.profileIconsLayout = profileIconsLayout;
    this.propertiesTableLayoutSeason = propertiesTableLayoutSeason;
    this.seasonInfoContainer = seasonInfoContainer;
    this.titleSeasonInfo = titleSeasonInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.season_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.closeIconSeasonInfo;
      ImageView closeIconSeasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeIconSeasonInfo == null) {
        break missingId;
      }

      id = R.id.descriptionSeasonInfo;
      TextView descriptionSeasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSeasonInfo == null) {
        break missingId;
      }

      // Taken by cast instead of findChildViewById, so it cannot be null and no id is set for it.
      RelativeLayout profileIconsLayout = (RelativeLayout) rootView;

      // If both the table and the title are missing, the exception names the table, since it is
      // looked up first.
      id = R.id.propertiesTableLayoutSeason;
      TableLayout propertiesTableLayoutSeason = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTableLayoutSeason == null) {
        break missingId;
      }

      id = R.id.seasonInfoContainer;
      LinearLayout seasonInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonInfoContainer == null) {
        break missingId;
      }

      id = R.id.titleSeasonInfo;
      TextView titleSeasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleSeasonInfo == null) {
        break missingId;
      }

      return new SeasonInfoDialogBinding((RelativeLayout) rootView, closeIconSeasonInfo,
          descriptionSeasonInfo, profileIconsLayout, propertiesTableLayoutSeason,
          seasonInfoContainer, titleSeasonInfo);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
