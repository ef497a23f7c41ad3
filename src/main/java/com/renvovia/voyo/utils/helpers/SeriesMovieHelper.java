/*
 * Decides whether a network-dependent action may proceed, warning the user with a snackbar when it
 * may not.
 */
package com.renvovia.voyo.utils.helpers;

import android.app.Activity;

import com.renvovia.voyo.R;
import com.renvovia.voyo.globalapp;
import com.renvovia.voyo.utils.classes.DownloadProgress;

public class SeriesMovieHelper {

    private static final String TAG = SeriesMovieHelper.class.getName();

    /**
     * Returns true only if a network is available and the app allows mobile data, and only then
     * marks the progress with status -3.
     */
    public static boolean isMobileOrWifiAvailable(globalapp app, Activity activity, DownloadProgress progress) {
        if(GlobalHelper.isNetworkAvailable(activity)){
            if(!app.isAllowedUsingMobileData()){
                SnackbarHelper.showWarningSnack(activity, R.string.allow_data);
                return false;
            }else{
                progress.setProgressStatus(-3);
                return true;
            }
        } else {
            SnackbarHelper.showWarningSnack(activity, R.string.no_internet_snackbar_text);
            return false;
        }
    }
}
