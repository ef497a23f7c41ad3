/*
 * Decodes an SVG stream into an AndroidSVG document for Glide. It accepts every stream, applies
 * the requested size when Glide passes one, and turns parse failures into IOException so Glide
 * treats them as a failed load.
 */
package com.renvovia.voyo.utils.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes SVG documents from an InputStream.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Every stream is claimed, so this decoder gets a turn at any InputStream source it is
        // registered for.
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height,
                                         @NonNull Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, meaning no target size, so the
            // document keeps its own dimensions on that axis.
            if (width != Integer.MIN_VALUE) {
                svg.setDocumentWidth(width);
            }
            if (height != Integer.MIN_VALUE) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Glide's decode contract only allows IOException.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
