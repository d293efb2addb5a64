// Stand-in for the LFilePicker file-chooser library (com.leon.lfilepickerlibrary, not served by any
// registry): only what the chat module calls; the picking itself is handed to the system chooser.
package com.leon.lfilepickerlibrary.utils;

public class StringUtils {
    /** Null-safe text equality. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
