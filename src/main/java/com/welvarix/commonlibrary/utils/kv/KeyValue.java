/*
 * Declares a typed key-value store where each put writes one value under a key. Most types have
 * two reads: one takes a caller default, and one leaves the missing-key result to the
 * implementation. Lists and objects are stored by key as well, with the element or object class
 * passed in for reading back.
 */
package com.welvarix.commonlibrary.utils.kv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public interface KeyValue {
    void init(Context context);

    void importFromPreferences(SharedPreferences preferences);

    void putBoolean(@NonNull String key, boolean value);

    /**
     * The missing-key result differs by implementation; the SharedPreferences store returns false
     * here and -1 for float, int and long.
     */
    boolean readBoolean(@NonNull String key);

    boolean getBoolean(@NonNull String key, boolean defValue);

    void putDouble(@NonNull String key, double value);

    double readDouble(@NonNull String key);

    double readDoubleOr(@NonNull String key, double defValue);

    void putFloat(@NonNull String key, float value);

    float readFloat(@NonNull String key);

    float getFloat(@NonNull String key, float defValue);

    void putString(@NonNull String key, String value);

    String getString(@NonNull String key);

    String getString(@NonNull String key, String defValue);

    <E extends Serializable> void putList(@NonNull String key, List<E> datas);

    <E extends Serializable> List<E> getList(@NonNull String key, @NonNull Class<E> cls);

    void putInt(@NonNull String key, int value);

    int readInt(@NonNull String key);

    int getInt(@NonNull String key, int defValue);

    void putLong(@NonNull String key, long value);

    long readLong(@NonNull String key);

    long getLong(@NonNull String key, long defValue);

    <T> T getObject(@NonNull String key, Class<T> cls);

    <T> void putObject(@NonNull String key, T value, Class<T> cls);

    boolean contains(@NonNull String key);

    void remove(@NonNull String key);
}
