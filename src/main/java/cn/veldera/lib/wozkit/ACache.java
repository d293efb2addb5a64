/*
 * Every typed put and get goes through the byte-array put and getAsBinary, which lock on this
 * instance. Strings are stored as UTF-8, Serializable objects through Java serialization, and
 * Bitmaps and Drawables as PNG. Failures while reading give null instead of an exception: either
 * the error is logged, or, for JSON and objects, it is simply swallowed.
 */
package cn.veldera.lib.wozkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small file cache: one file per key in a folder of the app's cache dir. Each file starts with
 * a line holding the time (ms) it expires, 0 for never, then the value's bytes. An expired value
 * reads as null and its file is deleted.
 */
public class ACache {

    /**
     * Folder holding one file per key; clear deletes every file directly inside it.
     */
    public final File cacheDir;

    /**
     * Creates the folder, with any missing parents, up front, so put can open files in it without
     * checking first.
     */
    public ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /**
     * Each call builds a new instance over <app cache dir>/cacheName, so the same name reaches the
     * same files.
     */
    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getCacheDir(), cacheName));
    }

    /**
     * The file name is the decimal hashCode of the key; for example, key "a" (hash 97) maps to
     * file "97".
     */
    public final File fileOf(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    // ---- bytes: every other type is stored through these ----

    /**
     * @param saveTime seconds to keep the value; -1 (or any value below 1) keeps it for good
     */
    public synchronized void put(String key, byte[] value, int saveTime) {
        // Example: saveTime 60 at now=1,000,000 gives deadline 1,060,000, while saveTime 0 or -1
        // gives 0, which reads back as never expiring. The 1000L keeps the product in long.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            // Only the first newline separates header from value, so the value's own bytes may
            // contain newlines.
            out.write((deadline + "\n").getBytes(StandardCharsets.UTF_8));
            out.write(value);
        } catch (Exception e) {
            WozLogger.e(e.getMessage());
        }
    }

    public void put(String key, byte[] value) {
        put(key, value, -1);
    }

    public synchronized byte[] getAsBinary(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try {
            byte[] all = Files.readAllBytes(file.toPath());
            // Scans for the first newline; the bytes before it are the deadline text.
            int eol = 0;
            while (eol < all.length && all[eol] != '\n') eol++;
            // If there is no newline, the header is either not numeric or the value length comes
            // out as -1; both throw and read as null.
            long deadline = Long.parseLong(new String(all, 0, eol, StandardCharsets.UTF_8));
            // A past nonzero deadline deletes the file, so from then on an expired key behaves
            // like a missing one.
            if (deadline != 0 && deadline < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            // An empty stored value gives a zero-length array, not null.
            byte[] value = new byte[all.length - eol - 1];
            System.arraycopy(all, eol + 1, value, 0, value.length);
            return value;
        } catch (Exception e) {
            WozLogger.e(e.getMessage());
            return null;
        }
    }

    /**
     * Returns false when no file existed for the key.
     */
    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    public synchronized void clear() {
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // deleted.
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File file : files) file.delete();
    }

    // ---- strings and JSON ----

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        // A null string throws NullPointerException here.
        put(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public String getAsString(String key) {
        byte[] value = getAsBinary(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    public JSONObject getAsJSONObject(String key) {
        try {
            String value = getAsString(key);
            // Malformed JSON reads as null, the same as a missing or expired key.
            return value == null ? null : new JSONObject(value);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONArray getAsJSONArray(String key) {
        try {
            String value = getAsString(key);
            return value == null ? null : new JSONArray(value);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- serializable objects ----

    public void put(String key, Serializable value, int saveTime) {
        // The object is serialized fully in memory first, so a failure returns before any existing
        // entry is overwritten.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            WozLogger.e(e.getMessage());
            return;
        }
        put(key, bytes.toByteArray(), saveTime);
    }

    public Object getAsObject(String key) {
        byte[] value = getAsBinary(key);
        if (value == null) return null;
        // Unreadable bytes or an unknown class read as null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(value))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    // ---- images, kept as PNG ----

    public void put(String key, Bitmap value) {
        put(key, value, -1);
    }

    public void put(String key, Bitmap value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        put(key, bytes.toByteArray(), saveTime);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] value = getAsBinary(key);
        return value == null ? null : BitmapFactory.decodeByteArray(value, 0, value.length);
    }

    public void put(String key, Drawable value) {
        put(key, value, -1);
    }

    public void put(String key, Drawable value, int saveTime) {
        Bitmap bitmap;
        if (value instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) value).getBitmap();
        } else {
            // A drawable without an intrinsic size reports -1, and Math.max turns that into 1 so
            // createBitmap gets a valid size.
            bitmap = Bitmap.createBitmap(Math.max(1, value.getIntrinsicWidth()),
                    Math.max(1, value.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the bitmap, so the drawable fills it when drawn.
            value.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            value.draw(canvas);
        }
        put(key, bitmap, saveTime);
    }

    public Drawable getAsDrawable(String key) {
        Bitmap bitmap = getAsBitmap(key);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }
}
