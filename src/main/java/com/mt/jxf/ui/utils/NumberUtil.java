/*
 * Static helpers that turn doubles and numeric strings into numbers or display text without
 * throwing. Arithmetic goes through BigDecimal built from each double's shortest decimal string.
 * The truncating formatters cut at a fixed scale with RoundingMode.DOWN. The parse helpers return
 * 0 for empty or unparsable text. isZero builds on isNumeric and parseDoubleSafe; no method keeps
 * state.
 */
package com.mt.jxf.ui.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtil {
    /**
     * 加
     */
    public static double add4(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 returns 0.3 rather than
        // 0.30000000000000004 before converting back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Truncates toward zero: "3.999" at scale 2 gives 3.99 and "-1.239" gives -1.23; empty or
     * unparsable text gives 0.0.
     */
    public static double truncateToScale(String num, int scale) {
        if (TextUtils.isEmpty(num)) return 0.0;
        try {
            BigDecimal bd = new BigDecimal(num.trim())
                    .setScale(scale, RoundingMode.DOWN);
            // A value with no fractional digits left after stripping zeros, such as "5.001" at
            // scale 2, is read through longValue, otherwise through doubleValue.
            return bd.stripTrailingZeros().scale() <= 0 ? bd.longValue() : bd.doubleValue();
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * 保留整数
     */
    public static String toIntegerString(double s){
        // DecimalFormat rounds HALF_EVEN by default, so 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(s);
    }

    /**
     * 自定义规则
     */
    public static String formatWithPattern(double s,String pattern){
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(s);
    }

    /**
     * 保留两位小数不四舍五入
     */
    public static String truncateToTwoDecimals(String str) {
        if (TextUtils.isEmpty(str)) return "0";
        try {
            BigDecimal bd = new BigDecimal(str.trim())
                    .setScale(2, RoundingMode.DOWN);
            // toPlainString avoids exponent form: "10.00" strips to 1E+1 but prints "10", and
            // "12.3456" prints "12.34".
            return bd.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 乘
     */
    public static double multiply4(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(double value) {
        // Formatter rounds half-up and uses the default locale, so the decimal separator follows
        // the device settings.
        return String.format("%.2f", value);
    }

    /**
     * 金额格式化
     */
    public static String formatThousands(String str){
        if (TextUtils.isEmpty(str)) return "0";
        try {
            // Truncating first means the formatter never rounds up: "1234567.899" gives
            // "1,234,567.89", and "1000.50" gives "1,000.5" because ## drops trailing zeros.
            str = new BigDecimal(str.trim())
                    .setScale(2, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString();
            DecimalFormat df = new DecimalFormat("#,##0.##");
            return df.format(new BigDecimal(str));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 减
     */
    public static double subtract4(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double parseDoubleSafe(String num){
        if (TextUtils.isEmpty(num)) return 0;

        double v = 0;
        try {
            // A fraction of only zeros, such as "12.00", parses just the integer part; "12.5" and
            // ".5" parse whole, and non-numeric text falls to the catch and gives 0.
            if (num.contains(".")){
                String[] split = num.split("\\.");
                int forwardNum = split[1].trim().matches("0*") ? 0 : 1;
                if (forwardNum == 0){
                    v = Double.parseDouble(split[0]);
                }else {
                    v = Double.parseDouble(num);
                }
            }else {
                v = Double.parseDouble(num);
            }
        } catch (Exception e) {
            v = 0;
        }
        return v;
    }
    public static float parseFloatSafe(String num){
        if (TextUtils.isEmpty(num)) return 0f;
        
        float v = 0f;
        try {
            if (num.contains(".")){
                String[] split = num.split("\\.");
                int forwardNum = split[1].trim().matches("0*") ? 0 : 1;
                if (forwardNum == 0){
                    v = Float.parseFloat(split[0]);
                }else {
                    v = Float.parseFloat(num);
                }
            }else {
                v = Float.parseFloat(num);
            }
        } catch (Exception e) {
            v = 0f;
        }
        return v;
    }
    public static boolean isZero(String str) {
        // Only isNumeric matches are parsed, so "0.00" and "-0" are zero while " 0" and "abc" give
        // false.
        if (!TextUtils.isEmpty(str) && isNumeric(str)) {
            double value = parseDoubleSafe(str);
            return value == 0;
        }
        return false;
    }
    public static boolean isNumeric(String str) {
        // Optional minus, digits, optional dot, digits: "12", "-3.5" and "12." match; ".5", "+1"
        // and "1e5" do not.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*", Pattern.CASE_INSENSITIVE);
        Matcher isNum = pattern.matcher(str);
        // matches() succeeds only if the whole string matches.
        if (isNum.matches()) {
            return true;
        }


        return false;
    }
    public static String formatSignedTwoDecimals(double b) {
        // Only strictly positive values get "+": 1.5 gives "+1.50", 0.001 gives "+0.00", 0 gives
        // "0.00".
        if (b > 0) {
            DecimalFormat df8 = new DecimalFormat("0.00");
            String s = df8.format(b);
            return "+" + s;
        } else {
            DecimalFormat df8 = new DecimalFormat("0.00");
            return df8.format(b);
        }
    }

    public static int parseIntSafe(String num){
        if (TextUtils.isEmpty(num)) return 0;
        
        int v = 0;
        try {
            // Text after the first dot is dropped, not rounded: "12.9" gives 12, "-3.7" gives -3,
            // and ".5" fails on its empty integer part and gives 0.
            if (num.contains(".")){
               String str = num.split("\\.")[0];
               v = Integer.parseInt(str.trim());
            }else {
                v = Integer.parseInt(num.trim());
            }
        } catch (Exception e) {
            v = 0;
        }
        return v;
    }
    public static long parseLongSafe(String num){
        if (TextUtils.isEmpty(num)) return 0;

        long v = 0;
        try {
            // Same truncation as parseIntSafe, but without trimming, so surrounding spaces make
            // the parse fail and return 0.
            if (num.contains(".")){
                String str = num.split("\\.")[0];
                v = Long.parseLong(str);
            }else {
                v = Long.parseLong(num);
            }
        } catch (Exception e) {
            v = 0;
        }
        return v;
    }
}
