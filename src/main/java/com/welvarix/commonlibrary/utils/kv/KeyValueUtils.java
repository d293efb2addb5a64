/*
 * Holds process-wide key-value stores. init chooses currentKeyValue by KeyValueType: ALL writes
 * default SharedPreferences mirrored into MMKV, MMKV uses MMKV alone, SP uses SharedPreferences
 * alone. getKeyValue hands out one cached SharedPreferences store per file name, mirrored into
 * defaultKeyValue. init must run first because getKeyValue reads appContext and defaultKeyValue.
 */
package com.welvarix.commonlibrary.utils.kv;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KeyValueUtils {
    public static KeyValue defaultKeyValue;
    public static KeyValue currentKeyValue;
    public static KeyValue spKeyValue;
    public static Context appContext;

    public static final Map<String, KeyValue> keyValueCache = Collections.synchronizedMap(new HashMap<>());

    public static KeyValue getCurrent() {
        return currentKeyValue;
    }

    /**
     * Double-checked: an unlocked lookup first, then a recheck under the lock, so two threads
     * asking for the same new name share one store. Each cached store keeps the fallback present
     * when it was created; in SP mode that is null.
     */
    public static KeyValue getKeyValue(String fileName) {
        KeyValue keyValue = keyValueCache.get(fileName);
        if (keyValue == null) {
            synchronized (KeyValue.class) {
                keyValue = keyValueCache.get(fileName);
                if (keyValue == null) {
                    keyValue = new SPKeyValue(appContext, fileName, defaultKeyValue);
                    keyValueCache.put(fileName, keyValue);
                }
            }
        }
        return keyValue;
    }

    public static void init(Context context, KeyValueType type, @NonNull String keyValueName) {
        KeyValueUtils.appContext = context;
        switch (type) {
            case ALL:
                defaultKeyValue = new MMKVKeyValue(context, keyValueName);
                spKeyValue = new SPKeyValue(context, (MMKVKeyValue) defaultKeyValue);
                currentKeyValue = spKeyValue;
                break;
            case MMKV:
                defaultKeyValue = new MMKVKeyValue(context, keyValueName);
                currentKeyValue = defaultKeyValue;
                break;
            case SP:
                spKeyValue = new SPKeyValue(context, null);
                currentKeyValue = spKeyValue;
                break;
        }
    }

}
