/*
 * Binds browse_menu_item, a ConstraintLayout root with one TextView. bind checks that menuText
 * exists and builds the holder, and inflate creates the layout before calling bind. The root is
 * exposed both through getRoot() and as browseMenuItem.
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

public final class BrowseMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout browseMenuItem;

  @NonNull
  public final TextView menuText;

  private BrowseMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseMenuItem, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.browseMenuItem = browseMenuItem;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself while a parent can still supply layout
    // params. addView then attaches it only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.browse_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // browseMenuItem is the root, cast rather than searched for. It can never be the missing
      // view, but a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout browseMenuItem = (ConstraintLayout) rootView;

      // The lookup covers views below the root, so menuText must be a descendant and not the root
      // itself.
      TextView menuText = ViewBindings.findChildViewById(rootView, R.id.menuText);
      if (menuText == null) {
        id = R.id.menuText;
        break missingId;
      }

      return new BrowseMenuItemBinding((ConstraintLayout) rootView, browseMenuItem, menuText);
    }
    // Reached only when menuText was missing, so id is R.id.menuText; its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
