/*
 * Binds the new_splash_item layout: a ConstraintLayout root holding nine required children, namely
 * three ImageViews, two TextViews, two ImageButtons, a Button and a LinearLayout. inflate creates
 * the view tree and hands its root to bind, which resolves every child by id in alphabetical field
 * order before constructing a binding whose fields are all final. An absent child aborts binding
 * with a NullPointerException carrying that child's resource name, and later children are not
 * searched.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class NewSplashItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToFavoritesBtn;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView newSplashImageTitle;

  @NonNull
  public final TextView newSplashSubtitle;

  @NonNull
  public final TextView newSplashTitle;

  @NonNull
  public final ImageButton openInfoBtn;

  @NonNull
  public final Button playSplashBtn;

  @NonNull
  public final ImageView splashPoster;

  /**
   * Private, so instances come only from bind, which passes in views it has already found; the
   * root is kept apart from the children and returned by getRoot.
   */
  private NewSplashItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToFavoritesBtn, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView imageView11, @NonNull ImageView newSplashImageTitle,
      @NonNull TextView newSplashSubtitle, @NonNull TextView newSplashTitle,
      @NonNull ImageButton openInfoBtn, @NonNull Button playSplashBtn,
      @NonNull ImageView splashPoster) {
    this.rootView = rootView;
    this.addToFavoritesBtn = addToFavoritesBtn;
    this.buttonsContainer = buttonsContainer;
    this.imageView11 = imageView11;
    this.newSplashImageTitle = newSplashImageTitle;
    this.newSplashSubtitle = newSplashSubtitle;
    this.newSplashTitle = newSplashTitle;
    this.openInfoBtn = openInfoBtn;
    this.playSplashBtn = playSplashBtn;
    this.splashPoster = splashPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSplashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSplashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the view is attached below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_splash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSplashItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id of the first missing
    // child and the views after it are never looked up.
    missingId: {
      id = R.id.addToFavoritesBtn;
      ImageButton addToFavoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesBtn == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.newSplashImageTitle;
      ImageView newSplashImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (newSplashImageTitle == null) {
        break missingId;
      }

      id = R.id.newSplashSubtitle;
      TextView newSplashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newSplashSubtitle == null) {
        break missingId;
      }

      id = R.id.newSplashTitle;
      TextView newSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (newSplashTitle == null) {
        break missingId;
      }

      id = R.id.openInfoBtn;
      ImageButton openInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (openInfoBtn == null) {
        break missingId;
      }

      id = R.id.playSplashBtn;
      Button playSplashBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSplashBtn == null) {
        break missingId;
      }

      id = R.id.splashPoster;
      ImageView splashPoster = ViewBindings.findChildViewById(rootView, id);
      if (splashPoster == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine children are found, so a wrong
      // root type surfaces here as ClassCastException rather than as a missing-id error.
      return new NewSplashItemBinding((ConstraintLayout) rootView, addToFavoritesBtn,
          buttonsContainer, imageView11, newSplashImageTitle, newSplashSubtitle, newSplashTitle,
          openInfoBtn, playSplashBtn, splashPoster);
    }
    // E.g. with playSplashBtn absent, the seven earlier lookups succeed, id is left at
    // R.id.playSplashBtn, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
