/*
 * Shows an offline screen and leaves it once connectivity returns, either by a retry tap or
 * automatically through a default-network callback. onCreate obtains the ConnectivityManager,
 * onCreateView inflates and wires the views and fills in the account initial and logo, and
 * onResume and onPause register and unregister the callback so it is live only while the fragment
 * is resumed. The retry button and the callback both lead to openHomeFragment, which rechecks the
 * network and then asks the host to show home or starts the profile activity. Back presses send
 * the user to the launcher instead of leaving this screen.
 */
package com.renvovia.voyo.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.globalapp;
import com.renvovia.voyo.utils.helpers.GlobalHelper;

public class NoNetworkFragment extends Fragment {
    private Handler handler;
    private Activity activity;
    private globalapp app;
    private TextView accLetter;
    private ImageView logo;
    private ConnectivityManager connectivityManager;
    private View wifiIcon;
    private View tryButton;
    private View openDownloadBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityManager = (ConnectivityManager) requireContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The callback uses app and activity, which onCreateView sets earlier in the fragment
        // lifecycle.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume so the next resume starts from an unregistered
        // callback.
        unregisterCallbacks();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_network, container, false);
        initViews(view);

        // Kept because the network callback is delivered off the main thread and needs an activity
        // to post onto the UI thread.
        activity = requireActivity();
        app = (globalapp) requireActivity().getApplicationContext();
        // Main-looper handler so the blink runnable touches the wifi icon on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        setAccountLetter();
        setWifiIconBlink();
        setOnClickListeners();
        setLogo();

        return view;
    }

    private void setLogo() {
        logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voyo_text_logo));
    }

    private void setAccountLetter() {
        // Only the first character of the upper-cased email is shown; an empty email leaves the
        // letter view's text unchanged.
        String firstLetter = app.getUserEmail().toUpperCase();

        if (firstLetter.length() > 0) {
            accLetter.setText(firstLetter.substring(0, 1));
        }
    }

    private void initViews(View view) {
        tryButton = view.findViewById(R.id.infoTryAgainButton);
        openDownloadBtn = view.findViewById(R.id.openDownloadBtn);
        wifiIcon = view.findViewById(R.id.infoWifiIcon);
        accLetter = view.findViewById(R.id.accountLetter);
        logo = view.findViewById(R.id.noNetworkLogo);
    }

    private void setOnClickListeners() {
        tryButton.setOnClickListener(view -> openHomeFragment());

        // The host activity must implement Listeners.OnBottomMenuClick or this cast fails on
        // click.
        openDownloadBtn.setOnClickListener(view -> ((Listeners.OnBottomMenuClick) requireActivity()).onShowNewFragmentClick(R.id.openDownload));

        //onBack
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Launches the home screen in a new task, sending the app to the background rather
                // than popping back to the screen behind this one.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireActivity().startActivity(intent);
            }
        };
        // Bound to the view lifecycle owner so the callback is dropped when the view is destroyed
        // and a recreated view does not add a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void setWifiIconBlink() {
        // Hiding the icon and showing it again 50 ms later makes it flicker, giving feedback each
        // time a retry still finds no network.
        wifiIcon.setVisibility(View.INVISIBLE);
        handler.postDelayed(runnable, 50);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            wifiIcon.setVisibility(View.VISIBLE);
        }
    };

    private void openHomeFragment() {
        // Skips work once detached, since the callback may fire late and requireActivity would
        // then throw.
        if (!isAdded()) {
            return;
        }
        if (!GlobalHelper.isNetworkAvailable(requireActivity())) {
            setWifiIconBlink();
            return;
        }
        // Unregistering before navigating stops a further onAvailable from starting a second
        // navigation while this screen is being replaced.
        unregisterCallbacks();

        if (app.isActiveProfile()) {
            // If the host cannot show the home fragment, for example because the cast or the call
            // throws, the profile activity is started instead.
            try {
                ((Listeners.OnBottomMenuClick) requireActivity()).onShowNewFragmentClick(R.id.homeFragment);
            } catch (Exception e) {
                GlobalHelper.startProfileActivity(requireActivity());
            }
        } else {
            GlobalHelper.startProfileActivity(requireActivity());
        }
    }

    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            //block only once in 60 secs
            long currentTime = GlobalHelper.getCurrentUnixTime();

            // Throttled through a time kept on the application object, so it holds across fragment
            // instances; with a last time of 950, an event at 1000 (difference 50) is ignored,
            // while one at 1061 proceeds.
            if (currentTime - app.getLastOnBackOnlineTime() > 60) {
                //open fragment
                activity.runOnUiThread(() -> openHomeFragment());
                // Recorded at once, before the posted openHomeFragment runs, so another
                // onAvailable inside the window is ignored even if that navigation returns early
                // for lack of network.
                app.setOnBackOnlineTime(currentTime);
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
        }
    };

    private void unregisterCallbacks() {
        // Wrapped because unregisterNetworkCallback throws for a callback that is not registered,
        // as happens when openHomeFragment has already unregistered it and onPause then runs.
        try {
            handler.removeCallbacks(runnable);
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
