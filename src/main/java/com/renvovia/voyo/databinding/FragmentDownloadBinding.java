/*
 * Gives typed access to the download screen layout: a recycler container, the root
 * ConstraintLayout and a nested title bar wrapped in its own binding. inflate builds the layout
 * and hands it to bind; bind checks the two required children in order, wraps the title bar view
 * with TitlebarBinding.bind, and throws naming the first missing id.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;

public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView downloadContainer;

    /**
     * Refers to the same object as rootView; the layout's top view is cast rather than found by
     * id.
     */
    @NonNull
    public final ConstraintLayout downloadFragment;

    @NonNull
    public final TitlebarBinding titleBarLayout;

    private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView downloadContainer, @NonNull ConstraintLayout downloadFragment,
            @NonNull TitlebarBinding titleBarLayout) {
        this.rootView = rootView;
        this.downloadContainer = downloadContainer;
        this.downloadFragment = downloadFragment;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            // Attachment happens after inflating with attach set to false, so the returned root is
            // the layout's own view, which is what bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.downloadContainer;
            RecyclerView downloadContainer = ViewBindings.findChildViewById(rootView, id);
            if (downloadContainer == null) {
                break missingId;
            }

            ConstraintLayout downloadFragment = (ConstraintLayout) rootView;

            id = R.id.titleBarLayout;
            // Found as a plain View, then wrapped below by TitlebarBinding.bind; any exception
            // from that call passes straight out of this method rather than through the missing-id
            // message below.
            View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }
            TitlebarBinding binding_titleBarLayout = TitlebarBinding.bind(titleBarLayout);

            return new FragmentDownloadBinding((ConstraintLayout) rootView, downloadContainer,
                    downloadFragment, binding_titleBarLayout);
        }
        // id still holds the last id tried, so a missing downloadContainer reports
        // downloadContainer and a missing title bar reports titleBarLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
