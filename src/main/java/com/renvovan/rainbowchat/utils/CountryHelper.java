/*
 * Decides the region from the default Locale's country code, compared to "cn" without regard to
 * case.
 */
package com.renvovan.rainbowchat.utils;

import java.util.Locale;

/**
 * 国家地区帮助类。
 */
public class CountryHelper {
    /**
     * 当前设备的国家代码是否为中国（cn）。
     *
     * @return true表示国家代码为cn，否则返回false
     */
    public static boolean isChinaRegion() {
        String country = Locale.getDefault().getCountry();
        Logger.verbose("CountryHelper", "[DEBUG] 此设备的国家是(getCountry)："+country);
        // An empty country code gives false.
        return country != null && country.toLowerCase().equals("cn");
    }

}
