package com.renvovia.voyo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvovia.voyo.api.ApolloKt;
import com.renvovia.voyo.api.TokenRepository;
import com.renvovia.voyo.utils.classes.UserProfile;
import com.renvovia.voyo.utils.helpers.GlobalHelper;
import com.renvovia.voyo.viewmodels.LoginViewModel;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The Application class. Its state lives in static preferences set up in onCreate, so a detached
 * instance (VideoSlidePageFragment builds one with {@code new globalapp()}) reads the same values.
 */
public class globalapp extends Application {

    public static Resources appResources;

    private static SharedPreferences prefs;

    private static final String PREFS = "voyo_prefs";
    private static final String USER_TOKEN = "user_token";
    private static final String PROFILE_TOKEN = "profile_token";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_ID = "user_id";
    private static final String SUBSCRIBED = "is_subscribed";
    private static final String DEVICE_UUID = "device_uuid";
    private static final String ACTIVE_PROFILE = "active_profile";
    private static final String BOY_COLORS_PETKA = "boy_colors_petka";
    private static final String AUTO_PLAY = "auto_play";
    private static final String TRAILER_SOUND_ON = "trailer_sound_on";
    private static final String MOBILE_DATA = "mobile_data";
    private static final String HIGH_QUALITY_DOWNLOAD = "high_quality_download";
    private static final String SEEK_THUMBNAIL = "seek_thumbnail";
    private static final String ANALYTICS = "analytics_collection";
    private static final String BACK_ONLINE_TIME = "back_online_time";

    public static Resources getAppResources() {
        return appResources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appResources = getResources();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        TokenRepository.INSTANCE.init(this);
    }

    // ---- auth and session ----

    public String getUserToken() {
        return prefs.getString(USER_TOKEN, "");
    }

    public void setUserToken(String token) {
        prefs.edit().putString(USER_TOKEN, token).apply();
    }

    public String getDeviceUUID() {
        String uuid = prefs.getString(DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** True when the stored token is a profile's token rather than the user's login token. */
    public boolean isProfileToken() {
        return prefs.getBoolean(PROFILE_TOKEN, false);
    }

    public boolean isUserLoggedIn() {
        return !prefs.getString(USER_EMAIL, "").isEmpty();
    }

    public boolean isSubscribed() {
        return prefs.getBoolean(SUBSCRIBED, false);
    }

    public String getUserEmail() {
        return prefs.getString(USER_EMAIL, "");
    }

    /** Stores the session of a successful login (LoginRepository): the user's token, no profile yet. */
    public void saveUserPreferencesInfo(String token, String email, Boolean isSubscribed, Integer id) {
        prefs.edit()
                .putString(USER_TOKEN, token == null ? "" : token)
                .putString(USER_EMAIL, email == null ? "" : email)
                .putBoolean(SUBSCRIBED, isSubscribed != null && isSubscribed)
                .putInt(USER_ID, id == null ? -1 : id)
                .putBoolean(PROFILE_TOKEN, false)
                .remove(ACTIVE_PROFILE)
                .apply();
    }

    /** Forgets the session: token, user, subscription and the active profile. */
    public void clearSession() {
        prefs.edit()
                .remove(USER_TOKEN)
                .remove(USER_EMAIL)
                .remove(SUBSCRIBED)
                .remove(USER_ID)
                .remove(PROFILE_TOKEN)
                .remove(ACTIVE_PROFILE)
                .apply();
    }

    /**
     * Logs out (SettingsFragment, ProfileSettingsFragment): the server ends the session of the
     * stored token, then the session is forgotten here and the app starts over at the profile
     * picker. A failed call logs out on this device all the same.
     */
    public void callLogout(Fragment fragment, LoginViewModel loginViewModel) {
        loginViewModel.LogOut().observe(fragment, data -> {
            clearSession();
            GlobalHelper.startProfileActivity(fragment.requireActivity());
        });
    }

    /** The active profile's token replaces the stored one (LoginProfileQuery). */
    private void saveProfileToken(String token) {
        prefs.edit().putString(USER_TOKEN, token).putBoolean(PROFILE_TOKEN, true).apply();
    }

    /** Asks the server for a profile's token; the callback runs on an OkHttp thread. */
    private void requestProfileToken(int profileId, ApolloCall.Callback<LoginProfileQuery.Data> callback) {
        ApolloKt.getApolloClient()
                .query(LoginProfileQuery.builder().profileId(profileId).build())
                .enqueue(callback);
    }

    private static String profileToken(Response<LoginProfileQuery.Data> response) {
        LoginProfileQuery.Data data = response.getData();
        LoginProfileQuery.LoginProfile profile = data == null ? null : data.loginProfile();
        return profile == null ? null : profile.token();
    }

    /** Gets a fresh token for the active profile (FrontParentActivity.onResume, while a profile token is used). */
    public void refreshTokens(Activity activity) {
        UserProfile profile = getActiveProfile();
        if (profile == null) return;
        requestProfileToken(profile.getProfileId(), new ApolloCall.Callback<LoginProfileQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<LoginProfileQuery.Data> response) {
                String token = profileToken(response);
                if (token != null) saveProfileToken(token);
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // The stored token stays; the next resume tries again.
            }
        });
    }

    // ---- profiles ----

    public UserProfile getActiveProfile() {
        String json = prefs.getString(ACTIVE_PROFILE, null);
        return json == null ? null : new Gson().fromJson(json, UserProfile.class);
    }

    public void setActiveProfile(UserProfile profile) {
        prefs.edit().putString(ACTIVE_PROFILE, profile == null ? null : new Gson().toJson(profile)).apply();
    }

    public boolean isActiveProfile() {
        return prefs.contains(ACTIVE_PROFILE);
    }

    public boolean isBoyColorsPetka() {
        return prefs.getBoolean(BOY_COLORS_PETKA, true);
    }

    public void setBoyColorsPetka(boolean boyColors) {
        prefs.edit().putBoolean(BOY_COLORS_PETKA, boyColors).apply();
    }

    // ---- preferences ----

    public boolean getAutoPlay() {
        return prefs.getBoolean(AUTO_PLAY, true);
    }

    /** True means the trailer's sound is on. */
    public boolean isTrailerMuteOn() {
        return prefs.getBoolean(TRAILER_SOUND_ON, false);
    }

    public void setTrailerMuteIsOn(boolean soundOn) {
        prefs.edit().putBoolean(TRAILER_SOUND_ON, soundOn).apply();
    }

    public boolean isAllowedUsingMobileData() {
        return prefs.getBoolean(MOBILE_DATA, true);
    }

    public boolean isQualityHighDownloadData() {
        return prefs.getBoolean(HIGH_QUALITY_DOWNLOAD, false);
    }

    public boolean isSeekThumbnailOn() {
        return prefs.getBoolean(SEEK_THUMBNAIL, true);
    }

    public boolean isAnalyticsCollectionOn() {
        return prefs.getBoolean(ANALYTICS, true);
    }

    public void setAnalyticsCollection(boolean on) {
        prefs.edit().putBoolean(ANALYTICS, on).apply();
    }

    /** Unix seconds of the last time the no-network screen went back online. */
    public long getLastOnBackOnlineTime() {
        return prefs.getLong(BACK_ONLINE_TIME, 0L);
    }

    public void setOnBackOnlineTime(long unixSeconds) {
        prefs.edit().putLong(BACK_ONLINE_TIME, unixSeconds).apply();
    }

    // ---- sizes: image sizes replace PLACEHOLDER in image URLs as "WxH" ----

    private int screenWidthPx() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private float dimenFloat(int dimenRes) {
        TypedValue value = new TypedValue();
        getResources().getValue(dimenRes, value, true);
        return value.getFloat();
    }

    /** Width of one poster when the dimen's number of posters fills the screen's width. */
    public int getMoviePosterWidthPx(int dimenRes) {
        return (int) (screenWidthPx() / dimenFloat(dimenRes));
    }

    public String getMoviePosterImageSize(double scale) {
        int width = (int) (getMoviePosterWidthPx(R.dimen.numberOfMoviePoster) * scale);
        return width + "x" + (width * 9 / 16);
    }

    public String getKidsPosterImageSize(int scale) {
        int width = getMoviePosterWidthPx(R.dimen.numberOfMoviePoster) * scale;
        return width + "x" + width;
    }

    public int getSplashWidthPx() {
        return screenWidthPx();
    }

    public String getSplashSize() {
        int width = getSplashWidthPx();
        return width + "x" + (width * 9 / 16);
    }

    public int getProfileWidthPx() {
        return screenWidthPx() / 3;
    }

    public int getPosterSizePlusPaddingStart() {
        return getMoviePosterWidthPx(R.dimen.numberOfMoviePoster)
                + getResources().getDimensionPixelSize(R.dimen.poster_padding);
    }

    /** Screens narrower than 360dp get text 15% smaller. */
    public float reduceFontSizeIfHighDpiLowWidthSize(float textSizePx) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float newSizePx = metrics.widthPixels / metrics.density < 360 ? textSizePx * 0.85f : textSizePx;
        return newSizePx / metrics.scaledDensity;
    }

    // ---- formatting ----

    private static final Locale SLOVENIAN = new Locale("sl", "SI");

    private String formatUnix(int unixSeconds, String pattern) {
        return new SimpleDateFormat(pattern, SLOVENIAN).format(new Date(unixSeconds * 1000L));
    }

    public String convertUnixToWeekday(int unixSeconds, boolean shortName) {
        return formatUnix(unixSeconds, shortName ? "EEE" : "EEEE");
    }

    public String convertUnixToDate(int unixSeconds, boolean withYear) {
        return formatUnix(unixSeconds, withYear ? "d. M. yyyy" : "d. M.");
    }

    public String convertUnixToHHMM(int unixSeconds) {
        return formatUnix(unixSeconds, "HH:mm");
    }

    public String convertSecToMin(long seconds) {
        return (seconds / 60) + " min";
    }

    public String convertSecToMin(int seconds) {
        return convertSecToMin((long) seconds);
    }
}
