package com.live.shuoqiudi.utils;

import java.math.BigDecimal;

/**
 * Numbers as the API sends them (Number, numeric text, or nothing) read as int, long or text.
 */
public class NumberXQ {

    public static int toInt(Object o) {
        return (int) toDouble(o);
    }

    public static long toLong(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        return (long) toDouble(o);
    }

    /** 0 for null or text that is no number. */
    public static double toDouble(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o == null) {
            return 0;
        }
        try {
            return Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number as text without a trailing ".0" (12.0 -> "12", 12.5 -> "12.5"); other text as it is, "0" for null. */
    public static String toText(Object o) {
        if (o == null) {
            return "0";
        }
        if (!(o instanceof Number)) {
            try {
                o = Double.parseDouble(o.toString().trim());
            } catch (NumberFormatException e) {
                return o.toString();
            }
        }
        return new BigDecimal(o.toString()).stripTrailingZeros().toPlainString();
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }
}
