/*
 * Binds the fragment_search layout, whose root is the SearchView class from the views package, to
 * typed fields for its tab strip, pager, search box and two container layouts. inflate builds the
 * tree and calls bind. bind looks up each child by id, stops at the first missing one and reports
 * it; otherwise it returns an instance whose fields are all non-null. The root serves both as
 * getRoot and as searchConstraint.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvovia.voyo.R;
import com.renvovia.voyo.views.SearchView;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Same object as searchConstraint, since both are set from the cast root in bind.
   */
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final ConstraintLayout noSearch;

  @NonNull
  public final SearchView searchConstraint;

  @NonNull
  public final TabLayout searchTabs;

  /**
   * Fully qualified because the imported name SearchView means com.renvovia.voyo.views.SearchView,
   * the root type.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final ViewPager searchViewPager;

  @NonNull
  public final ConstraintLayout view4;

  @NonNull
  public final ConstraintLayout view5;

  private FragmentSearchBinding(@NonNull SearchView rootView, @NonNull ConstraintLayout noSearch,
      @NonNull SearchView searchConstraint, @NonNull TabLayout searchTabs,
      @NonNull androidx.appcompat.widget.SearchView searchView, @NonNull ViewPager searchViewPager,
      @NonNull ConstraintLayout view4, @NonNull ConstraintLayout view5) {
    this.rootView = rootView;
    this.noSearch = noSearch;
    this.searchConstraint = searchConstraint;
    this.searchTabs = searchTabs;
    this.searchView = searchView;
    this.searchViewPager = searchViewPager;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout root is returned; the parent only supplies layout params, and
    // a true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is rewritten before each lookup, so after a break it holds the id that failed, such as
    // R.id.searchTabs when the tab strip is absent. The resource name need not match the field:
    // no_search backs noSearch.
    missingId: {
      id = R.id.no_search;
      ConstraintLayout noSearch = ViewBindings.findChildViewById(rootView, id);
      if (noSearch == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not com.renvovia.voyo.views.SearchView
      // throws ClassCastException here, before the remaining lookups run.
      SearchView searchConstraint = (SearchView) rootView;

      id = R.id.searchTabs;
      TabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The declared type selects the androidx SearchView; a view with this id of any other class
      // throws ClassCastException on assignment.
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.view4;
      ConstraintLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast a second time, which cannot fail here because the same cast already
      // succeeded above.
      return new FragmentSearchBinding((SearchView) rootView, noSearch, searchConstraint, searchTabs,
          searchView, searchViewPager, view4, view5);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
