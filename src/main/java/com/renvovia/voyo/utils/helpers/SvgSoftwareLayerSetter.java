/*
 * Glide listener for ImageView targets: on a loaded drawable it sets the view to a software layer,
 * optionally tinting it light gray, and on failure it restores no layer. Both callbacks return
 * false, so Glide still applies the result or error to the view itself.
 */
package com.renvovia.voyo.utils.helpers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<Drawable> {

    private final boolean isGrayedOut;

    public SvgSoftwareLayerSetter(boolean isGrayedOut) {
        this.isGrayedOut = isGrayedOut;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Casting the target means this listener works only with ImageView targets; any other
        // target throws ClassCastException.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(isGrayedOut) {
            // SRC_IN keeps the drawable's alpha but replaces every color, giving a uniform
            // light-gray silhouette.
            resource.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
        }
        else{
            // Clears any tint left on a reused drawable from an earlier grayed-out load.
            resource.setColorFilter(null);
        }
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
