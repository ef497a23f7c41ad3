/*
 * Binds the fragment_section layout, whose root is the SectionView class from the views package,
 * to typed fields for its header controls, title areas and two RecyclerViews. inflate builds the
 * tree and hands its root to bind, which looks up each child by id in order, stops at the first
 * missing one and throws with that view's resource name. One child is an included layout: bind
 * finds its root view and wraps it with MediaRouteButtonBinding.bind. The root is stored both for
 * getRoot and as sectionConstraint.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.SectionView;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final SectionView rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final View filterView;

  @NonNull
  public final LinearLayout kidsTitleView;

  @NonNull
  public final RecyclerView mainSectionRecycler;

  /**
   * Holds the binding built from the view with id mediaButtonHomeLayout, not that view itself.
   */
  @NonNull
  public final MediaRouteButtonBinding mediaButtonHomeLayout;

  @NonNull
  public final ImageView otoLogoTitle;

  /**
   * The root itself, identical to what getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final SectionView sectionConstraint;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LinearLayout sectionTitleView;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final LinearLayout toMyFavoritesOto;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private FragmentSectionBinding(@NonNull SectionView rootView, @NonNull ImageView accountIcon,
      @NonNull ImageView backIcon, @NonNull View backView, @NonNull ImageView filterIcon,
      @NonNull View filterView, @NonNull LinearLayout kidsTitleView,
      @NonNull RecyclerView mainSectionRecycler, @NonNull MediaRouteButtonBinding mediaButtonHomeLayout,
      @NonNull ImageView otoLogoTitle, @NonNull SectionView sectionConstraint,
      @NonNull TextView sectionTitle, @NonNull LinearLayout sectionTitleView,
      @NonNull RecyclerView tagRecycler, @NonNull LinearLayout toMyFavoritesOto) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.backIcon = backIcon;
    this.backView = backView;
    this.filterIcon = filterIcon;
    this.filterView = filterView;
    this.kidsTitleView = kidsTitleView;
    this.mainSectionRecycler = mainSectionRecycler;
    this.mediaButtonHomeLayout = mediaButtonHomeLayout;
    this.otoLogoTitle = otoLogoTitle;
    this.sectionConstraint = sectionConstraint;
    this.sectionTitle = sectionTitle;
    this.sectionTitleView = sectionTitleView;
    this.tagRecycler = tagRecycler;
    this.toMyFavoritesOto = toMyFavoritesOto;
  }

  @Override
  @NonNull
  public SectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout root is returned; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id holds the id being searched for, so a break reports the first missing view. For example,
    // if sectionTitle is absent, the message names sectionTitle even when later views are also
    // missing.
    missingId: {
      id = R.id.accountIcon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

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

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterView;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.kidsTitleView;
      LinearLayout kidsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (kidsTitleView == null) {
        break missingId;
      }

      id = R.id.mainSectionRecycler;
      RecyclerView mainSectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainSectionRecycler == null) {
        break missingId;
      }

      id = R.id.mediaButtonHomeLayout;
      // Looked up as a plain View and checked only for presence before it is wrapped below.
      View mediaButtonHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtonHomeLayout == null) {
        break missingId;
      }
      // This bind call runs before the remaining lookups, so any exception it throws for the
      // included layout leaves this method ahead of a missing otoLogoTitle or later view.
      MediaRouteButtonBinding binding_mediaButtonHomeLayout = MediaRouteButtonBinding.bind(mediaButtonHomeLayout);

      id = R.id.otoLogoTitle;
      ImageView otoLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (otoLogoTitle == null) {
        break missingId;
      }

      // The root is cast with no id check; a root that is not a SectionView throws
      // ClassCastException here, once the nine views above have been found.
      SectionView sectionConstraint = (SectionView) rootView;

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      LinearLayout sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.toMyFavoritesOto;
      LinearLayout toMyFavoritesOto = ViewBindings.findChildViewById(rootView, id);
      if (toMyFavoritesOto == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the one above and cannot
      // fail.
      return new FragmentSectionBinding((SectionView) rootView, accountIcon, backIcon, backView,
          filterIcon, filterView, kidsTitleView, mainSectionRecycler, binding_mediaButtonHomeLayout,
          otoLogoTitle, sectionConstraint, sectionTitle, sectionTitleView, tagRecycler,
          toMyFavoritesOto);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
