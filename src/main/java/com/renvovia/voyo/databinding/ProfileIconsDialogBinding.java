/*
 * Binds profile_icons_dialog, whose RelativeLayout root is exposed both through getRoot and as
 * profileIconsLayout, with one required RecyclerView found inside it. inflate builds the tree and
 * hands it to bind, which throws a NullPointerException carrying the resource name if the list is
 * missing.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ProfileIconsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout profileIconsLayout;

  @NonNull
  public final RecyclerView profileIconsRecyclerView;

  private ProfileIconsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileIconsLayout,
      @NonNull RecyclerView profileIconsRecyclerView) {
    this.rootView = rootView;
    this.profileIconsLayout = profileIconsLayout;
    this.profileIconsRecyclerView = profileIconsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.profile_icons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before id is set; the only break comes after id is assigned, which the read of id below
      // depends on.
      RelativeLayout profileIconsLayout = (RelativeLayout) rootView;

      id = R.id.profileIconsRecyclerView;
      RecyclerView profileIconsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileIconsRecyclerView == null) {
        break missingId;
      }

      return new ProfileIconsDialogBinding((RelativeLayout) rootView, profileIconsLayout,
          profileIconsRecyclerView);
    }
    // Only reachable when profileIconsRecyclerView is missing, so the name in the message is
    // always that one's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
