/*
 * Binds the fragment_petka layout, whose root is a PetkaView containing a title bar, an account
 * icon, a logo, a background image, a scroll view, a RecyclerView and two LinearLayouts. inflate
 * builds the tree and hands it to bind, which finds each child in order, throws on the first
 * absent one, then calls the private constructor. The view with id mediaButtonHomeLayout is
 * exposed not as a View but as a MediaRouteButtonBinding built from it. The root appears twice, as
 * getRoot() and as petkaFrontLayout.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.PetkaView;

public final class FragmentPetkaBinding implements ViewBinding {
  @NonNull
  private final PetkaView rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final RecyclerView mainSectionRecycler;

  /**
   * Holds the binding object built from the view with id mediaButtonHomeLayout, not that view
   * itself.
   */
  @NonNull
  public final MediaRouteButtonBinding mediaButtonHomeLayout;

  @NonNull
  public final ImageView petkaBackground;

  /**
   * Same PetkaView instance as rootView, filled by a cast in bind.
   */
  @NonNull
  public final PetkaView petkaFrontLayout;

  @NonNull
  public final ScrollView petkaScrollView;

  @NonNull
  public final ConstraintLayout petkaTitleBar;

  @NonNull
  public final LinearLayout petkaTitleView;

  @NonNull
  public final LinearLayout toMyFavoritesPetka;

  @NonNull
  public final ImageView voyoLogo;

  private FragmentPetkaBinding(@NonNull PetkaView rootView, @NonNull ImageView accountIcon,
      @NonNull RecyclerView mainSectionRecycler,
      @NonNull MediaRouteButtonBinding mediaButtonHomeLayout, @NonNull ImageView petkaBackground,
      @NonNull PetkaView petkaFrontLayout, @NonNull ScrollView petkaScrollView,
      @NonNull ConstraintLayout petkaTitleBar, @NonNull LinearLayout petkaTitleView,
      @NonNull LinearLayout toMyFavoritesPetka, @NonNull ImageView voyoLogo) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.mainSectionRecycler = mainSectionRecycler;
    this.mediaButtonHomeLayout = mediaButtonHomeLayout;
    this.petkaBackground = petkaBackground;
    this.petkaFrontLayout = petkaFrontLayout;
    this.petkaScrollView = petkaScrollView;
    this.petkaTitleBar = petkaTitleBar;
    this.petkaTitleView = petkaTitleView;
    this.toMyFavoritesPetka = toMyFavoritesPetka;
    this.voyoLogo = voyoLogo;
  }

  @Override
  @NonNull
  public PetkaView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetkaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own PetkaView rather than parent, which bind needs
    // for its casts. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_petka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetkaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.accountIcon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.mainSectionRecycler;
      RecyclerView mainSectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainSectionRecycler == null) {
        break missingId;
      }

      id = R.id.mediaButtonHomeLayout;
      // Looked up as a plain View first, so a missing include is reported by id like any other
      // view before it is wrapped.
      View mediaButtonHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtonHomeLayout == null) {
        break missingId;
      }
      // Wrapping happens right away, so any failure inside MediaRouteButtonBinding.bind surfaces
      // before the remaining lookups run.
      MediaRouteButtonBinding binding_mediaButtonHomeLayout = MediaRouteButtonBinding.bind(mediaButtonHomeLayout);

      id = R.id.petkaBackground;
      ImageView petkaBackground = ViewBindings.findChildViewById(rootView, id);
      if (petkaBackground == null) {
        break missingId;
      }

      // Runs midway through the lookups: a root that is not a PetkaView throws ClassCastException
      // here, before petkaScrollView and the remaining ids are checked.
      PetkaView petkaFrontLayout = (PetkaView) rootView;

      id = R.id.petkaScrollView;
      ScrollView petkaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (petkaScrollView == null) {
        break missingId;
      }

      id = R.id.petkaTitleBar;
      ConstraintLayout petkaTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (petkaTitleBar == null) {
        break missingId;
      }

      id = R.id.petkaTitleView;
      LinearLayout petkaTitleView = ViewBindings.findChildViewById(rootView, id);
      if (petkaTitleView == null) {
        break missingId;
      }

      id = R.id.toMyFavoritesPetka;
      LinearLayout toMyFavoritesPetka = ViewBindings.findChildViewById(rootView, id);
      if (toMyFavoritesPetka == null) {
        break missingId;
      }

      id = R.id.voyoLogo;
      ImageView voyoLogo = ViewBindings.findChildViewById(rootView, id);
      if (voyoLogo == null) {
        break missingId;
      }

      return new FragmentPetkaBinding((PetkaView) rootView, accountIcon, mainSectionRecycler,
          binding_mediaButtonHomeLayout, petkaBackground, petkaFrontLayout, petkaScrollView,
          petkaTitleBar, petkaTitleView, toMyFavoritesPetka, voyoLogo);
    }
    // Example: if all views through petkaTitleView exist but toMyFavoritesPetka does not, id holds
    // R.id.toMyFavoritesPetka and the NullPointerException message ends with that id's
    // package:id/toMyFavoritesPetka name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
