/*
 * Holds typed references to the views of one episode_recycler_item row: a LinearLayout root with
 * text and image views, a progress bar, two buttons, two ConstraintLayouts, shadow views and a
 * nested download button container. inflate inflates the layout detached, optionally adds it to
 * the parent, then passes the root to bind. bind looks up fourteen ids in order and wraps the
 * download button container through DownloadButtonsBinding.bind. It builds the binding only when
 * every lookup succeeds, and otherwise throws NullPointerException with the name of the first
 * missing id.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class EpisodeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its four views are reached through it, for example
   * downloadBtnContainer.progressDownload.
   */
  @NonNull
  public final DownloadButtonsBinding downloadBtnContainer;

  @NonNull
  public final ConstraintLayout episodeConstraint;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeSubtitle;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final Button exercisesBtn;

  @NonNull
  public final ConstraintLayout pdfBtnsContainer;

  @NonNull
  public final ImageView playIconSmall;

  @NonNull
  public final View progressShadow;

  @NonNull
  public final ProgressBar progressStayedAt;

  @NonNull
  public final Button solutionBtn;

  @NonNull
  public final TextView viewMoreItem;

  @NonNull
  public final View viewMoreShadow;

  private EpisodeRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadButtonsBinding downloadBtnContainer,
      @NonNull ConstraintLayout episodeConstraint, @NonNull TextView episodeDescription,
      @NonNull ImageView episodeImage, @NonNull TextView episodeSubtitle,
      @NonNull TextView episodeTitle, @NonNull Button exercisesBtn,
      @NonNull ConstraintLayout pdfBtnsContainer, @NonNull ImageView playIconSmall,
      @NonNull View progressShadow, @NonNull ProgressBar progressStayedAt,
      @NonNull Button solutionBtn, @NonNull TextView viewMoreItem, @NonNull View viewMoreShadow) {
    this.rootView = rootView;
    this.downloadBtnContainer = downloadBtnContainer;
    this.episodeConstraint = episodeConstraint;
    this.episodeDescription = episodeDescription;
    this.episodeImage = episodeImage;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
    this.exercisesBtn = exercisesBtn;
    this.pdfBtnsContainer = pdfBtnsContainer;
    this.playIconSmall = playIconSmall;
    this.progressShadow = progressShadow;
    this.progressStayedAt = progressStayedAt;
    this.solutionBtn = solutionBtn;
    this.viewMoreItem = viewMoreItem;
    this.viewMoreShadow = viewMoreShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflate would otherwise return the parent, while bind needs the
    // row root; parent still supplies layout params when it is not null.
    View root = inflater.inflate(R.layout.episode_recycler_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeRecyclerItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it at the first missing view; the
    // lookups follow the field order and a miss stops the search, so with exercisesBtn absent the
    // last seven ids are never tried.
    int id;
    missingId: {
      id = R.id.downloadBtnContainer;
      View downloadBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a container missing one of its own
      // four children throws first, naming that inner id even if later views of this row are also
      // absent.
      DownloadButtonsBinding binding_downloadBtnContainer = DownloadButtonsBinding.bind(downloadBtnContainer);

      id = R.id.episodeConstraint;
      ConstraintLayout episodeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (episodeConstraint == null) {
        break missingId;
      }

      id = R.id.episodeDescription;
      TextView episodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episodeImage;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episodeSubtitle;
      TextView episodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeSubtitle == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.exercisesBtn;
      Button exercisesBtn = ViewBindings.findChildViewById(rootView, id);
      if (exercisesBtn == null) {
        break missingId;
      }

      id = R.id.pdfBtnsContainer;
      ConstraintLayout pdfBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtnsContainer == null) {
        break missingId;
      }

      id = R.id.playIconSmall;
      ImageView playIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (playIconSmall == null) {
        break missingId;
      }

      id = R.id.progressShadow;
      View progressShadow = ViewBindings.findChildViewById(rootView, id);
      if (progressShadow == null) {
        break missingId;
      }

      id = R.id.progressStayedAt;
      ProgressBar progressStayedAt = ViewBindings.findChildViewById(rootView, id);
      if (progressStayedAt == null) {
        break missingId;
      }

      id = R.id.solutionBtn;
      Button solutionBtn = ViewBindings.findChildViewById(rootView, id);
      if (solutionBtn == null) {
        break missingId;
      }

      id = R.id.viewMoreItem;
      TextView viewMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreItem == null) {
        break missingId;
      }

      id = R.id.viewMoreShadow;
      View viewMoreShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreShadow == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all fourteen lookups, so a root of another type throws
      // ClassCastException only once every child was found.
      return new EpisodeRecyclerItemBinding((LinearLayout) rootView, binding_downloadBtnContainer,
          episodeConstraint, episodeDescription, episodeImage, episodeSubtitle, episodeTitle,
          exercisesBtn, pdfBtnsContainer, playIconSmall, progressShadow, progressStayedAt,
          solutionBtn, viewMoreItem, viewMoreShadow);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
