package com.renvovia.voyo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point for the app's Glide requests. Each {@code with} hands back the {@link GlideRequests}
 * that {@code com.bumptech.glide.GeneratedAppGlideModuleImpl} makes Glide build, so the requests it
 * starts are {@link GlideRequest}s carrying {@link GlideOptions}.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * @see Glide#with(View)
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
