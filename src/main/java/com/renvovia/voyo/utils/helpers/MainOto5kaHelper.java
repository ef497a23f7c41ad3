/*
 * Static helpers for the playback screens. One group blocks playback and shows the reason: not
 * logged in, not subscribed, mobile data not allowed, no network or no play data. Another resolves
 * a profile type string from the activity's class name, a root category number, an explicit type
 * or the app's active profile. The rest map a profile type to background colors, where the PETKA
 * type also depends on the app's boy/girl color setting.
 */
package com.renvovia.voyo.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.renvovia.voyo.R;
import com.renvovia.voyo.activities.LoginComposeActivity;
import com.renvovia.voyo.globalapp;
import com.renvovia.voyo.utils.Profile;
import com.renvovia.voyo.utils.classes.PlayData;

public class MainOto5kaHelper {

    /**
     * Returns true when playback must not start. Checks run in order and stop at the first
     * failure; a logged-out user is sent to LoginComposeActivity and the current activity is
     * finished.
     */
    public static boolean checkIfPlayIsAvailableAndShowWarnings(Activity activity) {
        globalapp app = (globalapp) activity.getApplicationContext();

        if(!app.isUserLoggedIn()) { // user is not logged in
            Intent intent = new Intent(activity, LoginComposeActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }

        if(!app.isSubscribed()) { // user has no subscription
            SnackbarHelper.showWarningSnack(activity, R.string.subscription_snackbar_text);
            return true;
        }

        if(!app.isAllowedUsingMobileData()) {
            SnackbarHelper.showWarningSnack(activity, R.string.allow_data);
            return true;
        }

        return false;
    }

    /**
     * Downloaded play data skips every check. Otherwise a missing network wins over missing data:
     * with no network and null playData the user sees error_no_internet, not error_playing.
     */
    public static boolean checkIfPlayDataAndNetwork(PlayData playData, Activity activity) {
        if (playData != null && playData.isDownloadType()) return false;

        final boolean isNetworkAvailable = GlobalHelper.isNetworkAvailable(activity);
        if (!isNetworkAvailable) {
            SnackbarHelper.showWarningSnack(activity, R.string.error_no_internet);
            return true;
        }

        boolean showWarning = playData == null;
        if (showWarning) {
            SnackbarHelper.showWarningSnack(activity, R.string.error_playing);
            return true;
        }

        return false;
    }

    /**
     * Matching is on the exact simple class name, so any other class, including a subclass with
     * another name, gives the normal type.
     */
    public static String getType(Activity activity) {
        if (isPetka(activity)) return Profile.PETKA_PROFILE.getType();
        else if (isOto(activity)) return Profile.OTO_PROFILE.getType();
        else return Profile.NORMAL_PROFILE.getType();
    }

    /**
     * 5 maps to the OTO type, 1091 to the PETKA type, any other number to the normal type.
     */
    public static String getProfileType(int rootCategoryNumber) {
        if(rootCategoryNumber == 5) {
            return Profile.OTO_PROFILE.getType();
        } else if (rootCategoryNumber == 1091) {
            return Profile.PETKA_PROFILE.getType();
        } else {
            return Profile.NORMAL_PROFILE.getType();
        }
    }

    public static boolean isPetka(Activity activity) {
        return activity.getClass().getSimpleName().equals("PetkaActivity");
    }

    /**
     * The type must be non-null; equals is called on it.
     */
    public static boolean isPetka(String type) {
        return type.equals(Profile.PETKA_PROFILE.getType());
    }

    public static boolean isOto(Activity activity) {
        return activity.getClass().getSimpleName().equals("OtoActivity");
    }

    public static boolean isOto(String type) {
        return type.equals(Profile.OTO_PROFILE.getType());
    }

    public static boolean isNormal(String type) {
        return type.equals(Profile.NORMAL_PROFILE.getType());
    }

    public static boolean isNormal(Activity activity) {
        return activity.getClass().getSimpleName().equals("MainActivity");
    }

    /**
     * Null and empty strings both fall back to the type derived from the activity class.
     */
    public static String getProfileType(String type, Activity activity) {
        return type != null && !type.equals("")
                ? type
                : getType(activity);
    }

    /**
     * A null activity gives the normal type; otherwise the app's active profile wins over the
     * activity class.
     */
    public static String getActiveProfileType(Activity activity) {
        if (activity == null) return Profile.NORMAL_PROFILE.getType();

        globalapp app = (globalapp) activity.getApplicationContext();
        return app.isActiveProfile()
                ? app.getActiveProfile().getType()
                : getType(activity);
    }

    /**
     * Returns a resolved color int, unlike getBackgroundEpisodes and getBackgroundProgress, which
     * return resource ids.
     */
    public static int getBackgroundDescriptionColor(String type, Context context) {
        Resources resources = context.getResources();

        if (isOto(type)) {
            return ContextCompat.getColor(context, R.color.kids_bg_dark);
        }

        if (isPetka(type)) {
            globalapp globalapp = (globalapp) context.getApplicationContext();

            if (globalapp.isBoyColorsPetka()) {
                return ContextCompat.getColor(context, R.color.petka_dark_background_boy);
            } else {
                return ContextCompat.getColor(context, R.color.petka_dark_background_girl);
            }
        }

        return ContextCompat.getColor(context, R.color.details_dark_bg);
    }

    public static int getBackgroundEpisodesColor(String type, Context context) {
        Resources resources = context.getResources();
        // Resolves the resource id chosen by getBackgroundEpisodes into a color int.
        return ContextCompat.getColor(context, getBackgroundEpisodes(type, context));
    }

    /**
     * Returns a color resource id; callers must resolve it, as getBackgroundEpisodesColor does.
     */
    public static int getBackgroundEpisodes(String type, Context context) {
        if (isOto(type)) {
            return R.color.kids_bg;
        } else if (isPetka(type)) {
            globalapp globalapp = (globalapp) context.getApplicationContext();

            if (globalapp.isBoyColorsPetka()) {
                return R.color.petka_background_boy;
            } else {
                return R.color.petka_background_girl;
            }
        } else {
            return R.color.details_bg;
        }
    }

    /**
     * Returns a color resource id, with the PETKA choice following the app's boy/girl setting.
     */
    public static int getBackgroundProgress(String type, Context context) {
        if (isOto(type)) {
            return R.color.kids_details_progress_bg;
        } else if (isPetka(type)) {
            globalapp globalapp = (globalapp) context.getApplicationContext();

            if (globalapp.isBoyColorsPetka()) {
                return R.color.boy_5ka_details_progress_bg;
            } else {
                return R.color.girl_5ka_details_progress_bg;
            }
        }

        return R.color.details_progress_bg;
    }

    /**
     * For the PETKA type this resolves the same color resources getBackgroundProgress returns.
     */
    public static int getBackgroundSeasonInfoDialog(String type, Context context) {
        if (isOto(type)) {
            return ContextCompat.getColor(context, R.color.background_title_dialog_kids);
        }

        if (isPetka(type)) {
            globalapp globalapp = (globalapp) context.getApplicationContext();

            if (globalapp.isBoyColorsPetka()) {
                return ContextCompat.getColor(context, R.color.boy_5ka_details_progress_bg);
            } else {
                return ContextCompat.getColor(context, R.color.girl_5ka_details_progress_bg);
            }
        }

        return ContextCompat.getColor(context, R.color.background_title_dialog_adults);
    }
}
