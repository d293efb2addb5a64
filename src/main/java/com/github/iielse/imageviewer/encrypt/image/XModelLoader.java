/*
 * Glide model loader for string models that name encrypted images, building load data keyed by the
 * string itself and fetched by an XDataFetcher.
 */
package com.github.iielse.imageviewer.encrypt.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.github.iielse.imageviewer.utils.Logger;

import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public class XModelLoader implements ModelLoader<String, ByteBuffer> {

    @Nullable
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new XDataFetcher(model));
    }

    @Override
    public boolean handles(@NonNull String model) {
        Logger.log("handles", "model = " + model);
        String videoFormats = ".+(://).+\\.(mp4|wmv|avi|mpeg|rm|rmvb|flv|3gp|mov|mkv|mod|)";
        return !Pattern.compile(videoFormats, Pattern.CASE_INSENSITIVE).matcher(model).matches() && model.contains("_enc.");
    }
}
