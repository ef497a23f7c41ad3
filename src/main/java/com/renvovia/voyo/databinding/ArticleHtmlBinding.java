/*
 * Wraps the article_html layout so callers reach its single TextView as a typed field instead of
 * searching for it. inflate builds the view tree and hands it to bind, which checks that the
 * TextView exists and then creates the holder.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class ArticleHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleHtml;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind only calls it
   * once the child lookup has succeeded.
   */
  private ArticleHtmlBinding(@NonNull LinearLayout rootView, @NonNull TextView articleHtml) {
    this.rootView = rootView;
    this.articleHtml = articleHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the returned view stays the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.article_html, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      TextView articleHtml = ViewBindings.findChildViewById(rootView, R.id.articleHtml);
      if (articleHtml == null) {
        id = R.id.articleHtml;
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new ArticleHtmlBinding((LinearLayout) rootView, articleHtml);
    }
    // Turns the numeric ID into its full package:type/entry name so the exception message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
