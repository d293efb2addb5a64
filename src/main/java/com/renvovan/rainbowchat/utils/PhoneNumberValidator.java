/*
 * Checks a local phone number against a regex chosen by country code. The patterns sit in a static
 * map filled once when the class loads. A code mapped to null and a code absent from the map both
 * accept any number.
 */
package com.renvovan.rainbowchat.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PhoneNumberValidator {

    // 定义不同国家代码对应的手机号正则表达式
    public static final Map<String, Pattern> PATTERNS_BY_COUNTRY_CODE = new HashMap<>();

    static {
        // 中国（+86）：11位且以1开头，第二位为3到9
        PATTERNS_BY_COUNTRY_CODE.put("+86", Pattern.compile("^1[3-9]\\d{9}$"));

        // 香港地区（+852）：8位且以4,5,6,7,8,9开头
        PATTERNS_BY_COUNTRY_CODE.put("+852", Pattern.compile("^[4-9]\\d{7}$"));

        // 澳门地区（+853）：8位且以6开头
        PATTERNS_BY_COUNTRY_CODE.put("+853", Pattern.compile("^6\\d{7}$"));

        // 台湾地区（+886）：9位且以9开头，可带前导0
        PATTERNS_BY_COUNTRY_CODE.put("+886", Pattern.compile("^0?9\\d{8}$"));

        // 越南（+84）、缅甸（+95）、马来西亚（+60）：暂无限制
        PATTERNS_BY_COUNTRY_CODE.put("+84", null);
        // Stored as null so these codes appear in the map without any restriction; get returns
        // null for them, just as for unknown codes.
        PATTERNS_BY_COUNTRY_CODE.put("+95", null);
        PATTERNS_BY_COUNTRY_CODE.put("+60", null);
    }

    /**
     * 验证手机号是否符合指定国家区号的格式。
     *
     * @param countryCode 国家区号（如 "+86"）
     * @param phoneNumber 手机号（如 "13812345678"）
     * @return 是否有效
     */
    public static boolean isValidPhoneNumber(String countryCode, String phoneNumber) {
        Pattern pattern = PATTERNS_BY_COUNTRY_CODE.get(countryCode);
        if (pattern == null) {
            return true; // 如果未定义正则表达式，则默认认为所有号码都有效
        }
        // matches() requires the whole string to fit the pattern. E.g. "+86" with "13812345678"
        // passes, while "12812345678" fails on its second digit. Spaces or a country prefix inside
        // phoneNumber also make it fail.
        return pattern.matcher(phoneNumber).matches();
    }
}
