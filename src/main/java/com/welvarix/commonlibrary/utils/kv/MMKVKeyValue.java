/*
 * Implements the key-value contract on MMKV. The constructor initializes MMKV under a keyValueName
 * directory in the app files directory and takes MMKV's default store rather than a store named
 * per instance. Primitives and strings map straight to MMKV encode and decode calls. Lists and
 * objects are converted to JSON strings with Gson and parsed back on read. An empty stored string
 * stands for a null object.
 */
package com.welvarix.commonlibrary.utils.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MMKVKeyValue implements KeyValue {
    public MMKV mmkv;
    public Gson gson;

    public MMKVKeyValue(Context context, String keyValueName) {
        String rootDir = context.getFilesDir().getAbsolutePath() + File.separator + keyValueName;
        MMKV.initialize(rootDir);
        mmkv = MMKV.defaultMMKV();
        gson = new Gson();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void importFromPreferences(SharedPreferences preferences) {
        // Copies the preference entries into the MMKV store through MMKV's own import.
        mmkv.importFromSharedPreferences(preferences);
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        mmkv.encode(key, value);
    }

    @Override
    public boolean readBoolean(@NonNull String key) {
        return mmkv.decodeBool(key);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return mmkv.decodeBool(key, defValue);
    }

    @Override
    public void putDouble(@NonNull String key, double value) {
        mmkv.encode(key, value);
    }

    @Override
    public double readDouble(@NonNull String key) {
        return mmkv.decodeDouble(key);
    }

    @Override
    public double readDoubleOr(@NonNull String key, double defValue) {
        return mmkv.decodeDouble(key, defValue);
    }

    @Override
    public void putFloat(@NonNull String key, float value) {
        mmkv.encode(key, value);
    }

    @Override
    public float readFloat(@NonNull String key) {
        return mmkv.decodeFloat(key);
    }

    @Override
    public float getFloat(@NonNull String key, float defValue) {
        return mmkv.decodeFloat(key, defValue);
    }

    @Override
    public void putString(@NonNull String key, String value) {
        mmkv.encode(key, value);
    }

    @Override
    public String getString(@NonNull String key) {
        return mmkv.decodeString(key);
    }

    @Override
    public String getString(@NonNull String key, String defValue) {
        return mmkv.decodeString(key, defValue);
    }


    @Override
    public <E extends Serializable> void putList(@NonNull String key, List<E> datas) {
        // Stored as a JSON array string through putString, the same slot that getString and
        // getList read.
        putString(key, gson.toJson(datas, new TypeToken<List<E>>() {
        }.getType()));
    }

    @Override
    public <E extends Serializable> List<E> getList(@NonNull String key, @NonNull Class<E> cls) {
        // Each array element is parsed on its own with cls, because the element type is not
        // available from the generic signature at runtime. A missing or empty entry gives null
        // rather than an empty list, and non-array JSON makes getAsJsonArray throw.
        JsonParser parser = new JsonParser();
        String array = getString(key);
        if (TextUtils.isEmpty(array)) {
            return null;
        }
        JsonArray jsonArray = parser.parse(array).getAsJsonArray();
        List<E> lcs = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            lcs.add(gson.fromJson(jsonElement, cls));
        }
        return lcs;
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        mmkv.encode(key, value);
    }

    @Override
    public int readInt(@NonNull String key) {
        return mmkv.decodeInt(key);
    }

    @Override
    public int getInt(@NonNull String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        mmkv.encode(key, value);
    }

    @Override
    public long readLong(@NonNull String key) {
        return mmkv.decodeLong(key);
    }

    @Override
    public long getLong(@NonNull String key, long defValue) {
        return mmkv.decodeLong(key, defValue);
    }

    @Override
    public <T> T getObject(@NonNull String key, Class<T> cls) {
        // A missing key and an empty string both return null, which matches putObject storing ""
        // for a null value.
        String json = mmkv.decodeString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    @Override
    public <T> void putObject(@NonNull String key, T value, Class<T> cls) {
        // A null value is stored as "" rather than removed, so contains(key) still returns true
        // afterwards.
        if (null == value) {
            mmkv.encode(key, "");
            return;
        }
        String json = gson.toJson(value, cls);
        mmkv.encode(key, json);
    }

    @Override
    public boolean contains(@NonNull String key) {
        return mmkv.contains(key);
    }

    @Override
    public void remove(@NonNull String key) {
        mmkv.remove(key);
    }
}
