package com.live.shuoqiudi.xupdate.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.live.shuoqiudi.utils.XQ;

import java.io.File;

/**
 * Files handed to other apps.
 */
public class FileUtils {

    /** A content Uri of the app's file provider ("&lt;package&gt;.fileprovider") for file. */
    public static Uri getUriByFile(File file) {
        Context context = XQ.getApplication();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
