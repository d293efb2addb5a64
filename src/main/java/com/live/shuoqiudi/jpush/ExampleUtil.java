package com.live.shuoqiudi.jpush;

/**
 * Small string helpers the host shares (they came with the push sample).
 */
public class ExampleUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The match clock as the lists show it: the value without surrounding blanks, "" for none. */
    public static String formatTime(String time) {
        return time == null ? "" : time.trim();
    }
}
