/*
 * Binds the fragment_welcome_profile layout so callers reach its views through final fields. The
 * layout's ConstraintLayout root holds a create-profile button, an edit icon, a logo, a progress
 * bar and a RecyclerView. inflate builds the layout and forwards it to bind. bind checks each
 * child by id in order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovia.voyo.R;

public final class FragmentWelcomeProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView: bind takes it from the root itself instead
   * of searching for it among the children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton createProfile;

  @NonNull
  public final ImageView icEditToolProfile;

  @NonNull
  public final RecyclerView profileRecycler;

  @NonNull
  public final ImageView profilesLogo;

  @NonNull
  public final ProgressBar progressBarProfile;

  /**
   * The constructor is private so that only bind, after its null checks, can create instances.
   */
  private FragmentWelcomeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton createProfile,
      @NonNull ImageView icEditToolProfile, @NonNull RecyclerView profileRecycler,
      @NonNull ImageView profilesLogo, @NonNull ProgressBar progressBarProfile) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.createProfile = createProfile;
    this.icEditToolProfile = icEditToolProfile;
    this.profileRecycler = profileRecycler;
    this.profilesLogo = profilesLogo;
    this.progressBarProfile = progressBarProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be computed; attaching is done by addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched, so a break lands at the throw with the name
    // of the first child that was not found.
    missingId: {
      // Unlike the child lookups, this cast comes first, so a root of another type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches below the root, not the root itself, which is why
      // constraintLayout comes from the cast above.
      id = R.id.createProfile;
      MaterialButton createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.icEditToolProfile;
      ImageView icEditToolProfile = ViewBindings.findChildViewById(rootView, id);
      if (icEditToolProfile == null) {
        break missingId;
      }

      id = R.id.profileRecycler;
      RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileRecycler == null) {
        break missingId;
      }

      id = R.id.profilesLogo;
      ImageView profilesLogo = ViewBindings.findChildViewById(rootView, id);
      if (profilesLogo == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      return new FragmentWelcomeProfileBinding((ConstraintLayout) rootView, constraintLayout,
          createProfile, icEditToolProfile, profileRecycler, profilesLogo, progressBarProfile);
    }
    // For example, if createProfile is found but icEditToolProfile is not, the message ends with
    // package:id/icEditToolProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
