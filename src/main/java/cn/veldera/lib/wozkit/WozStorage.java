package cn.veldera.lib.wozkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.info.AppInfo;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Typed key-value store over an ACache named after the app package. Booleans, longs and JSON
 * values are kept as strings.
 */
public class WozStorage {

    public ACache cache;

    public static String Key_Token = "woo.auth.token";
    public static String Key_TokenExpireKey = "woo.auth.expireTime";

    public static String Key_CheckData = "woo.ver.checkData";
    public static String Key_AppFileSavePath = "woo.ver.appFileSavePath";
    public static String Key_IsPushDeviceInfo = "woo.ver.isPushDeviceInfo";


    public static volatile WozStorage instance;

    /**
     * Builds the instance from the first context passed. Once instance is set, later contexts are
     * ignored.
     */
    public static WozStorage of(Context context) {
        if (instance == null) {
            synchronized (WozStorage.class) {
                if (instance == null) {
                    instance = new WozStorage(context);
                }
            }
        }
        return instance;
    }

    public WozStorage(Context context) {
        AppInfo appInfo = new AppInfo(context);
        // For package com.sample.app the cache name is com.sample.app.ACache, so different
        // packages get different stores.
        String cacheName = appInfo.getPackageName() + ".ACache";
        cache = ACache.get(context, cacheName);
    }

    public void clear() {
        cache.clear();
        // Logged through WozLogger.e, so it only prints while isDebug is true.
        WozLogger.e("you clear all ACache");
    }

    public byte[] getAsBinary(String key) {
        return cache.getAsBinary(key);
    }

    public Bitmap getAsBitmap(String key) {
        return cache.getAsBitmap(key);
    }

    /**
     * A missing key reads as "" and gives false. Only the exact lowercase string "true" gives
     * true, so "TRUE" is false.
     */
    public boolean getAsBoolean(String key) {
        String value = getAsString(key);
        return value.equals("true");
    }

    public boolean getAsBoolean(String key, boolean defaultValue) {
        String value = getAsString(key);
        // A missing or empty value falls back to defaultValue. Any other non-empty value besides
        // "true" gives false.
        return !TextUtils.isEmpty(value) ? value.equals("true") : defaultValue;
    }

    public Drawable getAsDrawable(String key) {
        return cache.getAsDrawable(key);
    }

    public JSONArray getAsJSONArray(String key) {
        return cache.getAsJSONArray(key);
    }

    public JSONObject getAsJSONObject(String key) {
        return cache.getAsJSONObject(key);
    }

    public long getAsLong(String key) {
        String value = getAsString(key);
        try {
            // Missing keys, text like "12x" and values beyond the long range all throw here and
            // yield 0.
            return Long.parseLong(value);
        } catch (Exception e) {
        }
        return 0;
    }

    public long getAsLong(String key, long defaultValue) {
        String value = getAsString(key);
        try {
            // Same as above, except that any parse failure returns defaultValue.
            return Long.parseLong(value);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public Object getAsObject(String key) {
        return cache.getAsObject(key);
    }

    public String getAsString(String key) {
        String result = cache.getAsString(key);
        // Never returns null: a missing key reads as an empty string.
        return result != null ? result : "";
    }

    public String getAsString(String key, String defaultValue) {
        String result = cache.getAsString(key);
        return result != null ? result : defaultValue;
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, long value) {
        // Stored as its decimal string, which getAsLong parses back.
        put(key, String.valueOf(value));
    }

    public void put(String key, Bitmap value) {
        cache.put(key, value);
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, Bitmap value, int saveTime) {
        cache.put(key, value, saveTime);
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, Drawable value) {
        cache.put(key, value);
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, Drawable value, int saveTime) {
        cache.put(key, value, saveTime);
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, Serializable value, int saveTime) {
        cache.put(key, value, saveTime);
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, String value) {
        cache.put(key, value);
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, String value, int saveTime) {
        cache.put(key, value, saveTime);
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, JSONArray value) {
        // Goes through the String overload as the array's toString text, so getAsString reads it
        // back for the same key.
        put(key, value.toString());
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, JSONArray value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, JSONObject value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, boolean value) {
        // Writes the exact strings that getAsBoolean compares against.
        put(key, value ? "true" : "false");
    }

    /**
     * ACache保存
     *
     * @param key   主键
     * @param value 值
     */
    public void put(String key, byte[] value) {
        cache.put(key, value);
    }

    /**
     * ACache保存
     *
     * @param key      主键
     * @param value    值
     * @param saveTime 保存时长，秒为单位
     */
    public void put(String key, byte[] value, int saveTime) {
        cache.put(key, value, saveTime);
    }

    /**
     * 从ACache移除
     *
     * @param key 主键
     */
    public boolean remove(String key) {
        return cache.remove(key);
    }
}
