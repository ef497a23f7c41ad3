/*
 * Wraps the fragment_my_choice layout so callers reach its back control, progress bar, favorites
 * list and titles through typed final fields instead of repeated lookups. Callers either inflate,
 * which builds the view tree and hands it to bind, or call bind on a tree they already hold. bind
 * is the only path to the private constructor. The root must be a MyChoiceView, and it is exposed
 * twice, as getRoot() and as myChoiceView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.MyChoiceView;

public final class FragmentMyChoiceBinding implements ViewBinding {
  @NonNull
  private final MyChoiceView rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View backView;

  @NonNull
  public final ProgressBar myChoiceProgress;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final MyChoiceView myChoiceView;

  @NonNull
  public final RecyclerView myFavoritesRecycler;

  @NonNull
  public final TextView myFavoritesSubtitle;

  @NonNull
  public final LinearLayout myFavoritesSubtitleContainer;

  @NonNull
  public final TextView settingsDetailsTitle;

  @NonNull
  public final View titleView;

  private FragmentMyChoiceBinding(@NonNull MyChoiceView rootView, @NonNull ImageView backIcon,
      @NonNull View backView, @NonNull ProgressBar myChoiceProgress,
      @NonNull MyChoiceView myChoiceView, @NonNull RecyclerView myFavoritesRecycler,
      @NonNull TextView myFavoritesSubtitle, @NonNull LinearLayout myFavoritesSubtitleContainer,
      @NonNull TextView settingsDetailsTitle, @NonNull View titleView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backView = backView;
    this.myChoiceProgress = myChoiceProgress;
    this.myChoiceView = myChoiceView;
    this.myFavoritesRecycler = myFavoritesRecycler;
    this.myFavoritesSubtitle = myFavoritesSubtitle;
    this.myFavoritesSubtitleContainer = myFavoritesSubtitleContainer;
    this.settingsDetailsTitle = settingsDetailsTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MyChoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout params are resolved
    // against it. Attaching is done by hand below, which means attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming exactly that view. Lookups run in field order and stop at the first gap.
    missingId: {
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

      id = R.id.myChoiceProgress;
      ProgressBar myChoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (myChoiceProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a MyChoiceView, since no check
      // guards this cast.
      MyChoiceView myChoiceView = (MyChoiceView) rootView;

      id = R.id.myFavoritesRecycler;
      RecyclerView myFavoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myFavoritesRecycler == null) {
        break missingId;
      }

      id = R.id.myFavoritesSubtitle;
      TextView myFavoritesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (myFavoritesSubtitle == null) {
        break missingId;
      }

      id = R.id.myFavoritesSubtitleContainer;
      LinearLayout myFavoritesSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (myFavoritesSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.settingsDetailsTitle;
      TextView settingsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentMyChoiceBinding((MyChoiceView) rootView, backIcon, backView,
          myChoiceProgress, myChoiceView, myFavoritesRecycler, myFavoritesSubtitle,
          myFavoritesSubtitleContainer, settingsDetailsTitle, titleView);
    }
    // Example: if backIcon and backView are found but myChoiceProgress is not, id still holds
    // R.id.myChoiceProgress and the message ends with its full resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
