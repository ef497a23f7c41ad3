/*
 * Shows a full-screen panel about one season: a title line, an optional description and a table of
 * credits. The season arrives as a JSON string in the arguments. onCreateDialog first calls
 * setBundleArgs, which parses it with Gson into VoyoCategoryQuery.Season, and the add methods then
 * read that object and the stored title. The background color comes from profileType through
 * MainOto5kaHelper.
 */
package com.renvovia.voyo.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.renvovia.voyo.R;
import com.renvovia.voyo.VoyoCategoryQuery;
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper;

public class SeasonInfoDialog extends DialogFragment {

    private static final String SEASON_INFO_DATA = "season_info_DATA";
    private static final String PROFILE_TYPE_DATA = "profile_type_DATA";
    private static final String TITLE_SEASON_DATA = "title_season_DATA";
    private static final String TAG = ProfileIconsDialog.class.getName();
    private Dialog listDialog;
    private VoyoCategoryQuery.Season seasonInfo;
    private String title;
    private String profileType;

    /**
     * Only strings go into the arguments, so the caller must pass the season already serialized as
     * JSON.
     */
    public static SeasonInfoDialog newInstance(String seasonInfo, String profileType, String title) {
        Bundle args = new Bundle();
        args.putString(SEASON_INFO_DATA, seasonInfo);
        args.putString(PROFILE_TYPE_DATA, profileType);
        args.putString(TITLE_SEASON_DATA, title);
        SeasonInfoDialog fragment = new SeasonInfoDialog();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Takes title before profileType, the reverse of newInstance, and passes them in newInstance's
     * order. The child fragment manager ties the dialog to the given fragment; a null fragment
     * shows nothing.
     */
    public static void showSeasonInfoDialog(Fragment fragment, String seasonInfo, String title, String profileType){
        if (fragment == null) return;
        FragmentManager fm = fragment.getChildFragmentManager();
        SeasonInfoDialog seasonInfoDialog = SeasonInfoDialog.newInstance(seasonInfo, profileType, title);
        seasonInfoDialog.show(fm, "season_info_dialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setBundleArgs();

        final LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View popupView = inflater.inflate(R.layout.season_info_dialog, null);
        final LinearLayout seasonInfoContainer = popupView.findViewById(R.id.seasonInfoContainer);
        final TableLayout tableLayout = popupView.findViewById(R.id.propertiesTableLayoutSeason);
        final TextView titleSeasonInfo = popupView.findViewById(R.id.titleSeasonInfo);
        final TextView descriptionSeasonInfo = popupView.findViewById(R.id.descriptionSeasonInfo);
        final ImageView closeIcon = popupView.findViewById(R.id.closeIconSeasonInfo);

        closeIcon.setOnClickListener(view -> dismiss());

        // A dialog this instance built earlier is closed before a new one replaces it.
        if (listDialog != null) listDialog.dismiss();

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        listDialog = builder.setView(popupView).create();

        // The color is set before the null check below, so even a dialog with no season gets its
        // profile background.
        seasonInfoContainer.setBackgroundColor(MainOto5kaHelper.getBackgroundSeasonInfoDialog(profileType, requireContext()));

        // With no parsed season, the title, description and table stay as the layout inflated
        // them.
        if (seasonInfo == null) return listDialog;
        addTitleSubtitle(titleSeasonInfo);
        addDescription(descriptionSeasonInfo);
        addProperties(tableLayout);

        return listDialog;
    }

    private void addDescription(TextView tableLayout) {
        // Without a description, the view keeps whatever visibility the layout gives it.
        if (seasonInfo.description() != null){
            tableLayout.setText(seasonInfo.description());
            tableLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addTitleSubtitle(TextView titleTextView) {
        // Joins title and season with " - " only when both are present: "Foo" and "3" give "Foo -
        // 3", a null title gives "3", and a null season gives "Foo". An empty title also gets no
        // separator, because the check looks at the length of the result.
        String result = "";
        titleTextView.setText(result);

        if (title != null){
            result += title;
        }

        if (seasonInfo.season() != null){
            if (result.length() > 0) result += " - ";
            result += seasonInfo.season();
        }

        titleTextView.setText(result);
    }

    private void addProperties(TableLayout tableLayout) {
        // Clearing first stops rows from doubling if the table is filled again; rows are added in
        // the fixed order actors, genre, director, country.
        tableLayout.removeAllViews();

        if (isValid(seasonInfo.actors())){
            tableLayout.addView(inflateItem(getString(R.string.properties_actors), seasonInfo.actors()));
        }

        if (isValid(seasonInfo.genre())){
            tableLayout.addView(inflateItem(getString(R.string.properties_genre), seasonInfo.genre()));
        }

        if (isValid(seasonInfo.director())){
            tableLayout.addView(inflateItem(getString(R.string.properties_director), seasonInfo.director()));
        }

        if (isValid(seasonInfo.country())){
            tableLayout.addView(inflateItem(getString(R.string.properties_country), seasonInfo.country()));
        }
    }

    private boolean isValid(String property){
        // Null and empty values get no row; a value made only of spaces still counts as present.
        return property != null && property.length() > 0;
    }

    private TableRow inflateItem(String itemName, String itemValue) {
        final LayoutInflater inflater = LayoutInflater.from(requireContext());
        final TableRow rowSeason = (TableRow) inflater.inflate(R.layout.table_properties_item, null, false);
        final TextView propertiesTitle = rowSeason.findViewById(R.id.propertiesTitle);
        final TextView propertiesText = rowSeason.findViewById(R.id.propertiesText);
        // A colon is appended to the label, so "Genre" shows as "Genre:".
        propertiesTitle.setText(itemName + ":");
        propertiesText.setText(itemValue);
        return rowSeason;
    }

    private void setBundleArgs() {
        if (getArguments() != null) {
            String seasonInfoData = getArguments().getString(SEASON_INFO_DATA);
            profileType = getArguments().getString(PROFILE_TYPE_DATA);
            title = getArguments().getString(TITLE_SEASON_DATA);

            // Missing JSON leaves seasonInfo null, which onCreateDialog checks for; text that Gson
            // cannot parse makes fromJson throw here instead.
            if (seasonInfoData == null) return;
            Gson gson = new Gson();
            seasonInfo = gson.fromJson(seasonInfoData, VoyoCategoryQuery.Season.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null) return;

        final Window window = getDialog().getWindow();
        if (window == null) return;

        final WindowManager.LayoutParams attributes = window.getAttributes();

        // Width and height fill the parent and the background is transparent, so the inflated
        // layout and its color cover the whole window, shown with the DialogAnimation style.
        attributes.windowAnimations = R.style.DialogAnimation;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setAttributes(attributes);
    }
}
