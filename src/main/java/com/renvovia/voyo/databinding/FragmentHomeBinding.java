/*
 * Binds the home screen layout, whose root is a HomeView, giving typed fields for the account
 * icon, logo, home recycler, kids title row, logo bar, a media route button wrapped in its own
 * binding and a favourites link. inflate creates the layout and passes it to bind; bind resolves
 * each child id in a fixed order, treats the root itself as homePage, and delegates the media
 * button subtree to MediaRouteButtonBinding.bind. The first absent id ends the lookups with a
 * NullPointerException naming it; every field is final once the private constructor runs.
 */
package com.renvovia.voyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.voyo.R;
import com.renvovia.voyo.views.HomeView;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final HomeView rootView;

    @NonNull
    public final ImageView accountIcon;

    @NonNull
    public final ImageView homeLogo;

    /**
     * Same object as rootView, taken by casting the root.
     */
    @NonNull
    public final HomeView homePage;

    @NonNull
    public final RecyclerView homeRecycler;

    @NonNull
    public final LinearLayout kidsTitleView;

    @NonNull
    public final View logoBar;

    /**
     * Nested binding for the media button layout, built from the view found under the
     * mediaButtonHomeLayout id.
     */
    @NonNull
    public final MediaRouteButtonBinding mediaButtonHomeLayout;

    @NonNull
    public final LinearLayout toMyFavoritesNormal;

    private FragmentHomeBinding(@NonNull HomeView rootView, @NonNull ImageView accountIcon,
            @NonNull ImageView homeLogo, @NonNull HomeView homePage,
            @NonNull RecyclerView homeRecycler, @NonNull LinearLayout kidsTitleView,
            @NonNull View logoBar, @NonNull MediaRouteButtonBinding mediaButtonHomeLayout,
            @NonNull LinearLayout toMyFavoritesNormal) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.homeLogo = homeLogo;
        this.homePage = homePage;
        this.homeRecycler = homeRecycler;
        this.kidsTitleView = kidsTitleView;
        this.logoBar = logoBar;
        this.mediaButtonHomeLayout = mediaButtonHomeLayout;
        this.toMyFavoritesNormal = toMyFavoritesNormal;
    }

    @Override
    @NonNull
    public HomeView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the inflater returns the layout root; a supplied parent
        // only provides layout parameters until it is attached by hand below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the id that was not found.
        int id;
        missingId: {
            id = R.id.accountIcon;
            ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.homeLogo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            // Cast of the root rather than a lookup; it happens after the two icon checks, so a
            // missing icon is reported before a wrong root type is noticed.
            HomeView homePage = (HomeView) rootView;

            id = R.id.homeRecycler;
            RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (homeRecycler == null) {
                break missingId;
            }

            id = R.id.kidsTitleView;
            LinearLayout kidsTitleView = ViewBindings.findChildViewById(rootView, id);
            if (kidsTitleView == null) {
                break missingId;
            }

            // Field name and id differ here: the layout id is logo_bar while the field is logoBar,
            // so renaming one side must keep the pair in step.
            id = R.id.logo_bar;
            View logoBar = ViewBindings.findChildViewById(rootView, id);
            if (logoBar == null) {
                break missingId;
            }

            id = R.id.mediaButtonHomeLayout;
            View mediaButtonHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaButtonHomeLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out directly, before
            // toMyFavoritesNormal is checked.
            MediaRouteButtonBinding binding_mediaButtonHomeLayout = MediaRouteButtonBinding.bind(mediaButtonHomeLayout);

            id = R.id.toMyFavoritesNormal;
            LinearLayout toMyFavoritesNormal = ViewBindings.findChildViewById(rootView, id);
            if (toMyFavoritesNormal == null) {
                break missingId;
            }

            // Reached only when all seven direct lookups found a view.
            return new FragmentHomeBinding((HomeView) rootView, accountIcon, homeLogo, homePage,
                    homeRecycler, kidsTitleView, logoBar, binding_mediaButtonHomeLayout,
                    toMyFavoritesNormal);
        }
        // Example: a layout lacking both kidsTitleView and toMyFavoritesNormal reports only
        // kidsTitleView, because the checks stop at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
