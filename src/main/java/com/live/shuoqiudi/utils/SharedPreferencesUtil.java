/*
 * Typed read and write helpers over the app's private preferences, plus a search history kept as
 * one comma-joined string. Readers without an explicit default fall back to fixed values: "", -1,
 * -1L or false. The search history methods share the SEARCH_HISTORY_KEY entry: addSearchHistory
 * rewrites it with the newest entry first, getSearchHistory splits it back into a list, and
 * clearSearchHistory blanks it.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method uses the single preferences file APP_PREF_NAME in Context.MODE_PRIVATE. Writes use
 * commit(), which blocks until written.
 */
public class SharedPreferencesUtil {
    public static final String APP_PREF_NAME = "shuoqiudi";

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        // A null context makes this write a silent no-op instead of throwing.
        if (context == null || context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE) == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static String getString2(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static String getStringWithDefault(Context context, String key,
                                              String defaultValue) {
        // A null context returns "" rather than defaultValue.
        if (context == null || context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE) == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static int getInt2(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        // -1 stands for a missing key, so a stored -1 can't be told apart from an absent one.
        return preferences.getInt(key, -1);
    }

    public static int getIntWithDefault(Context context, String key, int defaultValue) {
        // A null context returns 0, not defaultValue.
        if (context == null || context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE) == null) {
            return 0;
        }
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong2(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getLong(key, -1L);
    }

    public static long getLongWithDefault(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    public static Boolean getBoolean2(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static Boolean getBooleanWithDefault(Context context, String key,
                                                Boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    //搜索框历史记录
    public static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY";//搜索历史记录

    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_NAME,
                Context.MODE_PRIVATE);
        String sHistory = sharedPreferences.getString(SEARCH_HISTORY_KEY, "");
        // Entries are stored as "a,b,c," with a trailing comma; split drops trailing empty
        // strings, so this yields [a, b, c]. An empty stored string splits to a single "", which
        // the check below turns into an empty list. An entry that itself contains a comma comes
        // back as separate entries.
        String[] itemHistory = sHistory.split(",");
        // Copied into an ArrayList because Arrays.asList is fixed-size, so the returned list can
        // be resized.
        List<String> tempList = new ArrayList<String>(Arrays.asList(itemHistory));

        if (tempList.size() == 1 && tempList.get(0).equals("")) {
            tempList.clear();
        }

        return tempList;
    }

    public static void clearSearchHistory(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE).edit();
        String SearchHistory = "";
        editor.putString(SEARCH_HISTORY_KEY, SearchHistory);
        editor.commit();
    }

    // 新记录放在最前面, 最多保留8条
    public static void addSearchHistory(Context context, String inputText) {
        SharedPreferences sharepreferences = context.getSharedPreferences(
                APP_PREF_NAME, Context.MODE_PRIVATE);

        // Empty or null input leaves the history untouched.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        String sHistory = sharepreferences.getString(SEARCH_HISTORY_KEY, "");
        String[] itemHistory = sHistory.split(",");
        List<String> tempList = new ArrayList<String>(Arrays.asList(itemHistory));

        SharedPreferences.Editor editor = sharepreferences.edit();

        if (tempList.size() > 0) {
            // Removes only the first matching entry, so a repeated search moves to the front
            // instead of appearing twice. Example: stored "a,b,c," plus input "b" gives [a, c],
            // then [b, a, c] after the insert, saved as "b,a,c,".
            for (int i = 0; i < tempList.size(); i++) {
                if (inputText.equals(tempList.get(i))) {
                    tempList.remove(i);
                    break;
                }
            }

            tempList.add(0, inputText);
            // With at most 8 stored, one insert can exceed the cap by only one, so dropping the
            // last, oldest entry restores 8. Example: 8 stored plus a new one gives 9, and the
            // ninth is removed.
            if (tempList.size() > 8) {
                tempList.remove(tempList.size() - 1);
            }

            StringBuffer searchHistory = new StringBuffer();
            for (int i = 0; i < tempList.size(); i++) {
                // Each entry gets a trailing comma, matching the format getSearchHistory splits.
                searchHistory.append(tempList.get(i) + ",");
            }

            editor.putString(SEARCH_HISTORY_KEY, searchHistory.toString());
            editor.commit();
        } else {
            String SearchHistory = inputText + ",";
            editor.putString(SEARCH_HISTORY_KEY, SearchHistory);
            editor.commit();
        }
    }
}
