package com.renvovia.voyo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvovia.voyo.activities.MainActivity;
import com.renvovia.voyo.activities.OtoActivity;
import com.renvovia.voyo.activities.PetkaActivity;
import com.renvovia.voyo.api.ApolloKt;
import com.renvovia.voyo.api.TokenRepository;
import com.renvovia.voyo.utils.Profile;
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
 * instance reads the same values.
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

    /**
     * Makes the profile active (ProfilesActivity, ProfileSettingsFragment, DeepLinkHandler): the
     * server hands out the profile's token (LoginProfileQuery), which then replaces the stored one.
     * With isIntent the profile's front opens (normal: MainActivity, kids: OtoActivity, 5ka:
     * PetkaActivity) in place of the screens open now; the listener hears whether it worked. When
     * no token comes back, the active profile stays as it was.
     */
    public void updateActiveProfile(UserProfile profile, Boolean isIntent, AppCompatActivity activity,
                                    Listeners.OnFrontIntentListener listener) {
        requestProfileToken(profile.getProfileId(), new ApolloCall.Callback<LoginProfileQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<LoginProfileQuery.Data> response) {
                String token = profileToken(response);
                activity.runOnUiThread(() -> onProfileToken(profile, token, isIntent, activity, listener));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                activity.runOnUiThread(() -> onProfileToken(profile, null, isIntent, activity, listener));
            }
        });
    }

    private void onProfileToken(UserProfile profile, String token, Boolean isIntent, AppCompatActivity activity,
                                Listeners.OnFrontIntentListener listener) {
        if (token == null) {
            GlobalHelper.handleInvalidResponse(activity);
            if (listener != null) listener.onFrontIntentProfile(false);
            return;
        }
        saveProfileToken(token);
        setActiveProfile(profile);
        if (isIntent != null && isIntent) {
            Intent intent = new Intent(activity, frontOf(profile.getType()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        if (listener != null) listener.onFrontIntentProfile(true);
    }

    /** The front activity of a profile type (utils/Profile); an unknown type gets the normal front. */
    private static Class<? extends Activity> frontOf(String type) {
        if (Profile.OTO_PROFILE.getType().equals(type)) return OtoActivity.class;
        if (Profile.PETKA_PROFILE.getType().equals(type)) return PetkaActivity.class;
        return MainActivity.class;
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

    // ---- push messages and the settings pages (NotificationHelper, PushActivity, SettingsDetailsView) ----

    private static final String POPUP_SHOW = "push_popup_show";
    private static final String POPUP_SHOW_API33 = "push_popup_show_api33";
    private static final String POPUP_SHOWN_TIMES = "push_popup_shown_times";
    private static final String POPUP_SHOWN_AT = "push_popup_shown_at";
    private static final String PUSH_TOPIC = "push_topic_";
    /** The push invitation (below API 33) comes again no sooner than a week after the last one. */
    private static final long POPUP_INTERVAL_SECONDS = 7L * 24 * 60 * 60;

    private com.renvovia.voyo.utils.helpers.DorsalinHelper dorsalinHelper;

    public boolean shouldShowPopup() {
        return prefs.getBoolean(POPUP_SHOW, true);
    }

    public boolean shouldShowPopupApi33() {
        return prefs.getBoolean(POPUP_SHOW_API33, true);
    }

    public void disablePopup() {
        prefs.edit().putBoolean(POPUP_SHOW, false).apply();
    }

    public void disablePopupApi33() {
        prefs.edit().putBoolean(POPUP_SHOW_API33, false).apply();
    }

    public int getShownTimes() {
        return prefs.getInt(POPUP_SHOWN_TIMES, 0);
    }

    /** Counts one more showing of the push invitation and remembers when it was. */
    public void setShownPlusOne() {
        prefs.edit().putInt(POPUP_SHOWN_TIMES, getShownTimes() + 1)
                .putLong(POPUP_SHOWN_AT, System.currentTimeMillis() / 1000).apply();
    }

    public boolean isTimeToShow(long nowSeconds) {
        return nowSeconds - prefs.getLong(POPUP_SHOWN_AT, 0L) >= POPUP_INTERVAL_SECONDS;
    }

    /**
     * Whether this device should receive a push topic: the choice stored here, or the server's when
     * none is stored yet or when notifications were just allowed (isFirstInitWithPermission).
     */
    public boolean getIsSubscribedTopic(String topic, PushSubscriptionsQuery.Subscription subscription,
                                        boolean isFirstInitWithPermission) {
        if (!isFirstInitWithPermission && containsSubscribedTopic(topic)) return getSubscribedTopic(topic);
        return Boolean.TRUE.equals(subscription.subscribed());
    }

    public boolean getSubscribedTopic(String topic) {
        return prefs.getBoolean(PUSH_TOPIC + topic, false);
    }

    public boolean containsSubscribedTopic(String topic) {
        return prefs.contains(PUSH_TOPIC + topic);
    }

    public void setSubscribedTopic(String topic, boolean isSubscribed) {
        prefs.edit().putBoolean(PUSH_TOPIC + topic, isSubscribed).apply();
    }

    /**
     * The digest of a push tracking address (push-open, push-click): the hex SHA-256 of the event
     * type, this device's id and the address. Null when the digest can't be made.
     */
    public String getDigest(String url, String type) {
        if (url == null) return null;
        try {
            java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
            byte[] hash = sha.digest((type + ":" + getDeviceUUID() + ":" + url)
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Opens a link in the app when one of its screens takes it (a deep link), else in the browser. */
    public void openUrl(String url, Activity activity) {
        if (url == null || activity == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(getPackageName());
        if (intent.resolveActivity(getPackageManager()) != null) activity.startActivity(intent);
        else GlobalHelper.openBrowser(url, activity);
    }

    public com.renvovia.voyo.utils.helpers.DorsalinHelper getDorsalinHelper() {
        if (dorsalinHelper == null) dorsalinHelper = new com.renvovia.voyo.utils.helpers.DorsalinHelper(this);
        return dorsalinHelper;
    }

    public void setAutoPlay(boolean autoPlay) {
        prefs.edit().putBoolean(AUTO_PLAY, autoPlay).apply();
    }

    public void setAllowedUsingMobileData(boolean allowed) {
        prefs.edit().putBoolean(MOBILE_DATA, allowed).apply();
    }

    public void setQualityHighDownloadData(boolean high) {
        prefs.edit().putBoolean(HIGH_QUALITY_DOWNLOAD, high).apply();
    }

    public void setSeekThumbnailOn(boolean on) {
        prefs.edit().putBoolean(SEEK_THUMBNAIL, on).apply();
    }
}
