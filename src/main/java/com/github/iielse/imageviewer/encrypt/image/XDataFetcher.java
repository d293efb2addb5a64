/*
 * Glide calls loadData, which reads the whole file or HTTP body into memory and decrypts it with
 * ImageEncryptionTask. It wraps the result in a ByteBuffer and reports any failure through
 * onLoadFailed. cancel only sets a flag that is checked after reading, so a cancelled load still
 * finishes its read but delivers nothing.
 */
package com.github.iielse.imageviewer.encrypt.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.github.iielse.imageviewer.utils.Logger;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/**
 * Reads an encrypted picture ("*_enc.*", a local path or an http(s) address) and hands Glide its
 * decrypted bytes.
 */
public class XDataFetcher implements DataFetcher<ByteBuffer> {

    private final String model;
    /**
     * volatile so a flag set by cancel from another thread is seen by loadData.
     */
    private volatile boolean cancelled = false;

    public XDataFetcher(String model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
        try {
            byte[] encrypted = isRemote() ? download(model) : Files.readAllBytes(new File(model).toPath());
            // The flag is checked only once, after the full read; a cancelled load returns without
            // calling either callback.
            if (cancelled) {
                return;
            }
            callback.onDataReady(ByteBuffer.wrap(ImageEncryptionTask.decrypt(encrypted)));
        } catch (Exception e) {
            Logger.log("XDataFetcher", "load failed: " + e.getMessage());
            callback.onLoadFailed(e);
        }
    }

    private boolean isRemote() {
        // Only these two lowercase prefixes count as remote; anything else is opened as a file
        // path.
        return model.startsWith("http://") || model.startsWith("https://");
    }

    private static byte[] download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // try-with-resources closes the stream before finally disconnects the connection.
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Glide's disk cache strategy uses this value when deciding whether to cache the source
        // data.
        return isRemote() ? DataSource.REMOTE : DataSource.LOCAL;
    }
}
