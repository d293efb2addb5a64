package com.mt.jxf.ui.utils;

/**
 * A text repeated a number of times ("" for none), e.g. for masking.
 */
public class StringRepeater {
    public static String repeat(String text, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(text);
        return sb.toString();
    }
}
