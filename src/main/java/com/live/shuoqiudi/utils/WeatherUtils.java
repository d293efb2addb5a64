/*
 * Maps numeric weather codes 1 to 13 to an icon resource and a localized label, with a fallback
 * for null or unknown codes. Both methods take a boxed Integer so a missing code can be passed as
 * null.
 */
package com.live.shuoqiudi.utils;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

public final class WeatherUtils {
    /**
     * The private constructor prevents instantiation; the class is used only through its static
     * methods.
     */
    private WeatherUtils() {
    }

    public static int getWeatherIcon(Integer code) {
        // A null code, like any code outside 1 to 13, gets the default football icon rather than a
        // weather icon.
        if (code == null) {
            return R.mipmap.ic_default_football;
        }
        // Unboxing happens only after the null check, so it can't throw here.
        switch (code) {
            case 1:
                return R.mipmap.icon_weather_1;
            case 2:
                return R.mipmap.icon_weather_2;
            case 3:
                return R.mipmap.icon_weather_3;
            case 4:
                return R.mipmap.icon_weather_4;
            case 5:
                return R.mipmap.icon_weather_5;
            case 6:
                return R.mipmap.icon_weather_6;
            case 7:
                return R.mipmap.icon_weather_7;
            case 8:
                return R.mipmap.icon_weather_8;
            case 9:
                return R.mipmap.icon_weather_9;
            case 10:
                return R.mipmap.icon_weather_10;
            case 11:
                return R.mipmap.icon_weather_11;
            case 12:
                return R.mipmap.icon_weather_12;
            case 13:
                return R.mipmap.icon_weather_13;
            default:
                return R.mipmap.ic_default_football;
        }
    }


    public static String getWeatherText(Integer code) {
        // Null and unknown codes both return an empty string, so callers can't tell them apart
        // from the result alone.
        if (code == null) {
            return "";
        }
        // Codes map to consecutive string resources: code n reads app_i18n_05xx with xx = 21 + n,
        // so code 5 reads app_i18n_0526.
        switch (code) {
            case 1:
                // Each label is read from the application context at call time, so it follows the
                // app's current locale.
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0522);
            case 2:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0523);
            case 3:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0524);
            case 4:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0525);
            case 5:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0526);
            case 6:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0527);
            case 7:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0528);
            case 8:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0529);
            case 9:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0530);
            case 10:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0531);
            case 11:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0532);
            case 12:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0533);
            case 13:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0534);
            default:
                return "";
        }
    }
}
