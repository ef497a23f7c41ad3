/*
 * Wraps the live stream item layout: a ConstraintLayout root with two images, three text views, a
 * progress bar and a LinearLayout top bar. The inflate overloads create the tree from the layout
 * resource and delegate to bind. bind resolves the seven children one by one and returns a binding
 * only if every lookup succeeds. A missing child stops the process with a NullPointerException
 * that carries the resource name of the first absent ID, so a layout edit that drops or renames
 * one of these IDs surfaces at bind time rather than on later use.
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

public final class LiveStreamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBlur;

  @NonNull
  public final ImageView boxPoster;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView liveNowText;

  @NonNull
  public final ProgressBar liveProgress;

  @NonNull
  public final TextView liveSoonText;

  @NonNull
  public final LinearLayout liveTopBarContainer;

  /**
   * Only bind calls this, after confirming that none of the seven child arguments is null.
   */
  private LiveStreamItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBlur,
      @NonNull ImageView boxPoster, @NonNull TextView boxTitle, @NonNull TextView liveNowText,
      @NonNull ProgressBar liveProgress, @NonNull TextView liveSoonText,
      @NonNull LinearLayout liveTopBarContainer) {
    this.rootView = rootView;
    this.bottomBlur = bottomBlur;
    this.boxPoster = boxPoster;
    this.boxTitle = boxTitle;
    this.liveNowText = liveNowText;
    this.liveProgress = liveProgress;
    this.liveSoonText = liveSoonText;
    this.liveTopBarContainer = liveTopBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout params here. Attaching is a separate step so
    // the returned view is always the inflated root that bind expects.
    View root = inflater.inflate(R.layout.live_stream_item, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamItemBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Reaching the code after this block means one of the lookups returned null; the successful
    // path returns from inside.
    missingId: {
      id = R.id.bottomBlur;
      // Children are checked in this order: bottomBlur, boxPoster, boxTitle, liveNowText,
      // liveProgress, liveSoonText, liveTopBarContainer. The first null stops the search, so only
      // that one ID is reported even if later ones are absent too.
      ImageView bottomBlur = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlur == null) {
        break missingId;
      }

      id = R.id.boxPoster;
      ImageView boxPoster = ViewBindings.findChildViewById(rootView, id);
      if (boxPoster == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.liveNowText;
      TextView liveNowText = ViewBindings.findChildViewById(rootView, id);
      if (liveNowText == null) {
        break missingId;
      }

      id = R.id.liveProgress;
      ProgressBar liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.liveSoonText;
      TextView liveSoonText = ViewBindings.findChildViewById(rootView, id);
      if (liveSoonText == null) {
        break missingId;
      }

      id = R.id.liveTopBarContainer;
      LinearLayout liveTopBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTopBarContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LiveStreamItemBinding((ConstraintLayout) rootView, bottomBlur, boxPoster, boxTitle,
          liveNowText, liveProgress, liveSoonText, liveTopBarContainer);
    }
    // id is the last value assigned before the break, which is the ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
