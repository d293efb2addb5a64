package com.github.iielse.imageviewer.encrypt.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.nio.ByteBuffer;

/**
 * The app's Glide module (its generated API is {@link GlideApp}): encrypted pictures
 * ("*_enc.*") are read through {@link XModelLoaderFactory}.
 */
@GlideModule
public final class XAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, ByteBuffer.class, new XModelLoaderFactory());
    }
}
