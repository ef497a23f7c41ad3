package com.renvovia.voyo.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.renvovia.voyo.R;
import com.renvovia.voyo.api.ServerAddress;

import java.io.InputStream;

/**
 * The app's Glide module: adds SVG decoding ({@link SvgDecoder}) after Glide's own decoders, and
 * turns the SVG into a {@link PictureDrawable} for drawable requests (which
 * {@code SvgSoftwareLayerSetter} then draws on a software layer).
 * {@code com.bumptech.glide.GeneratedAppGlideModuleImpl} hands this module to Glide.
 */
@GlideModule
public final class SvgModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        // With the server setting (api/ServerAddress), the images the app's strings name (logo_url,
        // bg_login, bg_top_10: the host of logo_url) are fetched from that server as well.
        String host = Uri.parse(context.getString(R.string.logo_url)).getHost();
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                ModelLoader<GlideUrl, InputStream> urls = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
                        return urls.buildLoadData(new GlideUrl(ServerAddress.url(model)), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull String model) {
                        return ServerAddress.base() != null && host != null && host.equals(Uri.parse(model).getHost());
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * No Glide modules are declared in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
