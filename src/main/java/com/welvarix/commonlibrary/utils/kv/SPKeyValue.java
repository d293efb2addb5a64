/*
 * Implements the key-value contract on Android SharedPreferences, using either the default file or
 * a named private file. Writes of booleans, floats, ints, longs, strings, lists and objects, as
 * well as remove, are applied with apply() and then repeated on fallback when it is set. Every
 * read consults prefs only. Lists are stored as Base64 text of Java serialization, and single
 * objects as Gson JSON strings. importFromPreferences leaves prefs untouched and only forwards to
 * fallback.
 */
package com.welvarix.commonlibrary.utils.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SPKeyValue implements KeyValue {
    public SharedPreferences prefs;
    // Writes are mirrored to this store when it is set
    public KeyValue fallback;
    public Gson gson;

    /**
     * Uses the app's default shared preferences; KeyValueUtils creates this form for its main
     * store.
     */
    public SPKeyValue(Context context, KeyValue fallback) {
        this.fallback = fallback;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        gson = new Gson();
    }

    /**
     * Uses a private preferences file named name; KeyValueUtils creates one of these per file
     * name.
     */
    public SPKeyValue(Context context, String name, KeyValue fallback) {
        this.fallback = fallback;
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void importFromPreferences(SharedPreferences preferences) {
        if (null != fallback) {
            fallback.importFromPreferences(preferences);
        }
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        if (null != fallback) {
            fallback.putBoolean(key, value);
        }
    }

    @Override
    public boolean readBoolean(@NonNull String key) {
        // A missing key reads false here and -1 in readFloat, readInt and readLong, so a stored -1
        // can only be told from absence through contains.
        return prefs.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public void putDouble(@NonNull String key, double value) {
    }

    @Override
    public double readDouble(@NonNull String key) {
        return 0;
    }

    @Override
    public double readDoubleOr(@NonNull String key, double defValue) {
        return 0;
    }

    @Override
    public void putFloat(@NonNull String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        if (null != fallback) {
            fallback.putFloat(key, value);
        }
    }

    @Override
    public float readFloat(@NonNull String key) {
        return prefs.getFloat(key, -1);
    }

    @Override
    public float getFloat(@NonNull String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public void putString(@NonNull String key, String value) {
        // writeSerializable also stores through this method, so serialized list text reaches
        // fallback too.
        prefs.edit().putString(key, value).apply();
        if (null != fallback) {
            fallback.putString(key, value);
        }
    }

    @Override
    public String getString(@NonNull String key) {
        return prefs.getString(key, null);
    }

    @Override
    public String getString(@NonNull String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public <E extends Serializable> void putList(@NonNull String key, List<E> datas) {
        // If serialization throws, for example on a non-serializable element, neither store is
        // written; the exception is printed and swallowed.
        try {
            // The Base64 text already reaches fallback through putString; the next call then
            // overwrites that key in fallback with fallback's own list form, such as a JSON array
            // in MMKVKeyValue.
            writeSerializable(key, datas);
            if (null != fallback) {
                fallback.putList(key, datas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Serializable> List<E> getList(@NonNull String key, @NonNull Class<E> cls) {
        // Returns whatever readSerializable rebuilds, cast to List without a check. A missing or
        // empty entry gives null, and so does any read failure, which is printed.
        try {
            return (List<E>) readSerializable(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
        if (null != fallback) {
            fallback.putInt(key, value);
        }
    }

    @Override
    public int readInt(@NonNull String key) {
        return prefs.getInt(key, -1);
    }

    @Override
    public int getInt(@NonNull String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        prefs.edit().putLong(key, value).apply();
        if (null != fallback) {
            fallback.putLong(key, value);
        }
    }

    @Override
    public long readLong(@NonNull String key) {
        return prefs.getLong(key, -1);
    }

    @Override
    public long getLong(@NonNull String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public <T> T getObject(@NonNull String key, Class<T> cls) {
        // An empty string, written by putObject for null, reads back as null.
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    @Override
    public <T> void putObject(@NonNull String key, T value, Class<T> cls) {
        // A null value keeps the key present as "", and fallback receives null so its own null
        // rule applies.
        if (null == value) {
            prefs.edit().putString(key, "").apply();
            if (null != fallback) {
                fallback.putObject(key, null, cls);
            }
            return;
        }
        String json = gson.toJson(value, cls);
        prefs.edit().putString(key, json).apply();
        if (null != fallback) {
            fallback.putObject(key, value, cls);
        }
    }

    @Override
    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    @Override
    public void remove(@NonNull String key) {
        // The key is removed from prefs first and then from fallback.
        prefs.edit().remove(key).apply();
        if (null != fallback) {
            fallback.remove(key);
        }
    }

    /**
     * Reverses writeSerializable: Base64 text is decoded to bytes, then an ObjectInputStream
     * rebuilds the object. A missing or empty entry returns null before decoding.
     */
    public final Object readSerializable(String cacheName) throws IOException, ClassNotFoundException {
        String readString = getString(cacheName);
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        byte[] data = Base64.decode(readString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object o = ois.readObject();
        bais.close();
        ois.close();
        return o;
    }

    public final void writeSerializable(String key, Object obj) throws IOException {
        // A null object writes nothing and leaves any earlier value under the key.
        if (obj == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        // Base64.DEFAULT inserts line breaks into long output, and decoding with DEFAULT in
        // readSerializable accepts them.
        String writeStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        putString(key, writeStr);
    }
}
