// Stand-in for the LFilePicker file-chooser library (com.leon.lfilepickerlibrary, not served by any
// registry): only what the chat module calls; the picking itself is handed to the system chooser.
package com.leon.lfilepickerlibrary.utils;

import android.app.Activity;
import android.content.Intent;

public class FileUtils {
    /** The text after the file name's last dot ("" when there is none). */
    public static String getExtension(String fileName) {
        if (fileName == null)
            return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** Opens the system's document chooser for one file. */
    public static void openSystemFilePicker(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
