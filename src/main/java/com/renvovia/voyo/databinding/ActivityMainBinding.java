/*
 * Binds the views of the activity_main layout to typed final fields, so callers reach them without
 * findViewById. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each required child by ID in field order, wraps the included cast mini-controller in a
 * MediaItemBinding, and passes everything to the private constructor. The first missing view ends
 * the lookup with a NullPointerException naming that ID, so a layout edit that drops or renames an
 * ID fails at bind time rather than on first use.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root, typed as ConstraintLayout because bind casts the view it is given to that
   * class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View browseButtonInside;

  @NonNull
  public final ConstraintLayout browseButtonView;

  @NonNull
  public final ImageView browseIcon;

  /**
   * Not a view but a nested binding for an included layout, built by MediaItemBinding.bind from
   * the view found under castMiniControllerLayout.
   */
  @NonNull
  public final MediaItemBinding castMiniControllerLayout;

  @NonNull
  public final ConstraintLayout downloadButtonView;

  @NonNull
  public final ImageView downloadCircleActive;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadTextUnderBtn;

  @NonNull
  public final ConstraintLayout homeButtonView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeTextView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by an ID
   * lookup, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout mainActivityLayout;

  @NonNull
  public final LinearLayout myNavigationBar;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final ConstraintLayout searchButtonView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final ConstraintLayout watchbackButtonView;

  @NonNull
  public final TextView watchbackTextView;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View browseButtonInside,
      @NonNull ConstraintLayout browseButtonView, @NonNull ImageView browseIcon,
      @NonNull MediaItemBinding castMiniControllerLayout,
      @NonNull ConstraintLayout downloadButtonView, @NonNull ImageView downloadCircleActive,
      @NonNull ImageView downloadIcon, @NonNull TextView downloadTextUnderBtn,
      @NonNull ConstraintLayout homeButtonView, @NonNull ImageView homeIcon,
      @NonNull TextView homeTextView, @NonNull ConstraintLayout mainActivityLayout,
      @NonNull LinearLayout myNavigationBar, @NonNull ProgressBar progressBarMain,
      @NonNull ConstraintLayout searchButtonView, @NonNull ImageView searchIcon,
      @NonNull TextView searchTextView, @NonNull View shadow, @NonNull ImageView tvIcon,
      @NonNull ConstraintLayout watchbackButtonView, @NonNull TextView watchbackTextView) {
    this.rootView = rootView;
    this.browseButtonInside = browseButtonInside;
    this.browseButtonView = browseButtonView;
    this.browseIcon = browseIcon;
    this.castMiniControllerLayout = castMiniControllerLayout;
    this.downloadButtonView = downloadButtonView;
    this.downloadCircleActive = downloadCircleActive;
    this.downloadIcon = downloadIcon;
    this.downloadTextUnderBtn = downloadTextUnderBtn;
    this.homeButtonView = homeButtonView;
    this.homeIcon = homeIcon;
    this.homeTextView = homeTextView;
    this.mainActivityLayout = mainActivityLayout;
    this.myNavigationBar = myNavigationBar;
    this.progressBarMain = progressBarMain;
    this.searchButtonView = searchButtonView;
    this.searchIcon = searchIcon;
    this.searchTextView = searchTextView;
    this.shadow = shadow;
    this.tvIcon = tvIcon;
    this.watchbackButtonView = watchbackButtonView;
    this.watchbackTextView = watchbackTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand, so a given
   * parent still supplies layout params; passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when any required view is absent, so
   * every field of the result is non-null.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was
    // absent, which the error path reads.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks straight to the error code
    // below, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.browseButtonInside;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own ID is not matched here.
      View browseButtonInside = ViewBindings.findChildViewById(rootView, id);
      if (browseButtonInside == null) {
        break missingId;
      }

      id = R.id.browseButtonView;
      ConstraintLayout browseButtonView = ViewBindings.findChildViewById(rootView, id);
      if (browseButtonView == null) {
        break missingId;
      }

      id = R.id.browseIcon;
      ImageView browseIcon = ViewBindings.findChildViewById(rootView, id);
      if (browseIcon == null) {
        break missingId;
      }

      id = R.id.castMiniControllerLayout;
      View castMiniControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (castMiniControllerLayout == null) {
        break missingId;
      }
      // The include's root view becomes its own binding here; only that nested binding, not the
      // raw view, is stored in the result.
      MediaItemBinding binding_castMiniControllerLayout = MediaItemBinding.bind(castMiniControllerLayout);

      id = R.id.downloadButtonView;
      ConstraintLayout downloadButtonView = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonView == null) {
        break missingId;
      }

      // The resource ID is download_circle_active while the field is downloadCircleActive; the
      // lookup uses the ID as written in the layout.
      id = R.id.download_circle_active;
      ImageView downloadCircleActive = ViewBindings.findChildViewById(rootView, id);
      if (downloadCircleActive == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadTextUnderBtn;
      TextView downloadTextUnderBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextUnderBtn == null) {
        break missingId;
      }

      id = R.id.homeButtonView;
      ConstraintLayout homeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonView == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeTextView;
      TextView homeTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTextView == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout mainActivityLayout = (ConstraintLayout) rootView;

      id = R.id.myNavigationBar;
      LinearLayout myNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (myNavigationBar == null) {
        break missingId;
      }

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.searchButtonView;
      ConstraintLayout searchButtonView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonView == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.watchbackButtonView;
      ConstraintLayout watchbackButtonView = ViewBindings.findChildViewById(rootView, id);
      if (watchbackButtonView == null) {
        break missingId;
      }

      id = R.id.watchbackTextView;
      TextView watchbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchbackTextView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and mainActivityLayout end up as
      // the same instance.
      return new ActivityMainBinding((ConstraintLayout) rootView, browseButtonInside,
          browseButtonView, browseIcon, binding_castMiniControllerLayout, downloadButtonView,
          downloadCircleActive, downloadIcon, downloadTextUnderBtn, homeButtonView, homeIcon,
          homeTextView, mainActivityLayout, myNavigationBar, progressBarMain, searchButtonView,
          searchIcon, searchTextView, shadow, tvIcon, watchbackButtonView, watchbackTextView);
    }
    // getResourceName gives the full package:type/entry form; for example, if homeIcon were
    // absent, id would still be R.id.homeIcon and the message would end in id/homeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
