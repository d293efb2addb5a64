package com.live.shuoqiudi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method uses the single preferences file APP_PREF_NAME in mode 0 (private). Writes use
 * commit(), which blocks until written.
 */
public class SharedPreferencesUtil {
    public static final String APP_PREF_NAME = "shuoqiudi";

    public static void putString(Context paramContext, String paramString1, String paramString2) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(APP_PREF_NAME, 0).edit();
        localEditor.putString(paramString1, paramString2);
        localEditor.commit();
    }

    public static void putInt(Context paramContext, String paramString, int paramInt) {
        // A null context is silently ignored here. putString, putBoolean and putLong have no such
        // check.
        if (paramContext == null || paramContext.getSharedPreferences(APP_PREF_NAME, 0) == null) {
            return;
        }
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(APP_PREF_NAME, 0).edit();
        localEditor.putInt(paramString, paramInt);
        localEditor.commit();
    }

    public static void putBoolean(Context paramContext, String paramString, Boolean paramBoolean) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(APP_PREF_NAME, 0).edit();
        localEditor.putBoolean(paramString, paramBoolean);
        localEditor.commit();
    }

    public static void putLong(Context paramContext, String paramString, long paramLong) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(APP_PREF_NAME, 0).edit();
        localEditor.putLong(paramString, paramLong);
        localEditor.commit();
    }

    /**
     * The "2" getters use fixed defaults: "" for strings, -1 for int and long, false for boolean.
     */
    public static String getString2(Context paramContext, String paramString) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getString(paramString, "");
    }

    public static String getStringWithDefault(Context paramContext, String paramString1,
                                              String paramString2) {
        // A null context returns "", not the supplied default.
        if (paramContext == null || paramContext.getSharedPreferences(APP_PREF_NAME, 0) == null) {
            return "";
        }
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getString(paramString1, paramString2);
    }

    public static int getInt2(Context paramContext, String paramString) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getInt(paramString, -1);
    }

    public static int getIntWithDefault(Context paramContext, String paramString, int paramInt) {
        // A null context returns 0, not paramInt.
        if (paramContext == null || paramContext.getSharedPreferences(APP_PREF_NAME, 0) == null) {
            return 0;
        }
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getInt(paramString, paramInt);
    }

    public static long getLong2(Context paramContext, String paramString) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getLong(paramString, -1L);
    }

    public static long getLongWithDefault(Context paramContext, String paramString, long paramLong) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getLong(paramString, paramLong);
    }

    public static Boolean getBoolean2(Context paramContext, String paramString) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getBoolean(paramString, false);
    }

    public static Boolean getBooleanWithDefault(Context paramContext, String paramString,
                                                Boolean paramBoolean) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(APP_PREF_NAME,
                0);
        return localSharedPreferences.getBoolean(paramString, paramBoolean);
    }

    //搜索框历史记录
    public static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY";//搜索历史记录

    /**
     * History is stored comma-joined with a trailing comma, e.g. "b,a,". split drops trailing
     * empty strings, giving [b, a]. An item containing a comma comes back as separate items.
     */
    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_PREF_NAME,
                0);
        String sHistory = sharedPreferences.getString(SEARCH_HISTORY_KEY, "");
        String[] itemHistory = sHistory.split(",");
        List<String> tempList = new ArrayList<String>(Arrays.asList(itemHistory));

        // An empty stored value splits to [""], which is turned into an empty list.
        if (tempList.size() == 1 && tempList.get(0).equals("")) {
            tempList.clear();
        }

        return tempList;
    }

    public static void clearSearchHistory(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREF_NAME, 0).edit();
        String SearchHistory = "";
        editor.putString(SEARCH_HISTORY_KEY, SearchHistory);
        editor.commit();
    }

    // 新记录放在最前面, 最多保留8条
    public static void addSearchHistory(Context context, String inputText) {
        SharedPreferences sharepreferences = context.getSharedPreferences(
                APP_PREF_NAME, Context.MODE_PRIVATE);

        // Empty input is ignored, so no blank entries are added.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        String sHistory = sharepreferences.getString(SEARCH_HISTORY_KEY, "");
        String[] itemHistory = sHistory.split(",");
        List<String> tempList = new ArrayList<String>(Arrays.asList(itemHistory));

        SharedPreferences.Editor editor = sharepreferences.edit();

        if (tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                // Only the first equal entry is removed, so re-searching a term moves it to the
                // front instead of duplicating it.
                if (inputText.equals(tempList.get(i))) {
                    tempList.remove(i);
                    break;
                }
            }

            tempList.add(0, inputText);
            // After the insert the list holds at most 9, and dropping the oldest keeps 8. E.g.
            // "a,b," plus "b" gives [b, a], stored as "b,a,".
            if (tempList.size() > 8) {
                tempList.remove(tempList.size() - 1);
            }

            // With an empty history the list is ["x", ""], written as "x,,". split removes the
            // extra empty item on the next read.
            StringBuffer searchHistory = new StringBuffer();
            for (int i = 0; i < tempList.size(); i++) {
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
