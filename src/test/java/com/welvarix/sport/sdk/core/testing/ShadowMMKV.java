/*
 * Stands in for MMKV in JVM tests by keeping each mmap id's values in a map inside the static
 * STORES. mmkvWithID builds a real MMKV object, takes its shadow and points it at that id's map,
 * so every instance opened with one id reads and writes the same values. The typed encode and
 * decode members then work on that map alone. reset empties every store; Robolectric runs it as
 * the resetter, and SdkTestEnvironment calls it before restarting the SDK.
 */
package com.welvarix.sport.sdk.core.testing;

import android.content.Context;
import com.tencent.mmkv.MMKV;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * JVM test double for MMKV: com.tencent:mmkv ships only Android native libraries, which no JVM
 * can load. Each mmap id gets an in-memory map that lives for one test; only the members the
 * SDK's storage calls are here.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    /**
     * Static, so two MMKV objects opened with the same id share one map.
     */
    private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    @RealObject
    private MMKV realMMKV;

    /**
     * Null until mmkvWithID attaches the store for its id.
     */
    private Map<String, Object> store;

    @Resetter
    public static void reset() {
        STORES.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path; nothing is created on disk.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static String initialize(String rootDir) {
        return rootDir;
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // A null id is stored under "mmkv.default"; the mode argument is not used by mmkvWithID.
        return mmkvWithID(null, 1);
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID, int mode) {
        // Calls the constructor that takes a long handle, passing 0, and then attaches the store
        // to its shadow.
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L));
        ShadowMMKV shadow = Shadow.extract(mmkv);
        // computeIfAbsent creates a map only for the first open of an id; later opens of that id
        // get the same map.
        shadow.store = STORES.computeIfAbsent(mmapID == null ? "mmkv.default" : mmapID, id -> new ConcurrentHashMap<>());
        return mmkv;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        store.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        store.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, long value) {
        store.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        // The map is a ConcurrentHashMap, which rejects null values, so a null string removes the
        // key instead.
        if (value == null) {
            store.remove(key);
        } else {
            store.put(key, value);
        }
        return true;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object value = store.get(key);
        // Only a stored Boolean counts: a key written with encode(key, 1) holds an Integer, so
        // decodeBool returns the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object value = store.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        Object value = store.get(key);
        // A value written with encode(key, int) is an Integer, so decodeLong(key, 5L) returns 5
        // even though the key exists.
        return value instanceof Long ? (Long) value : defaultValue;
    }

    @Implementation
    protected String decodeString(String key) {
        // A missing key, or one holding another type, gives null.
        return decodeString(key, null);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object value = store.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        store.remove(key);
    }

    @Implementation
    protected String[] allKeys() {
        // A copy of the current keys, in the map's order, which is not fixed.
        return store.keySet().toArray(new String[0]);
    }

    @Implementation
    protected void clearAll() {
        store.clear();
    }

    @Implementation
    protected android.content.SharedPreferences.Editor clear() {
        // Returns the real object as the editor, so calls chained on it go on to the same store.
        store.clear();
        return realMMKV;
    }
}
