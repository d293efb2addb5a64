/*
 * Glide factory that maps String models to ByteBuffer data by returning a new XModelLoader on each
 * build call; it keeps no state, so teardown has nothing to release.
 */
package com.github.iielse.imageviewer.encrypt.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public class XModelLoaderFactory implements ModelLoaderFactory<String, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<String, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new XModelLoader();
    }

    @Override
    public void teardown() {
    }
}
