package com.welvarix.commonlibrary.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files under the external storage root, named by folder and file name.
 */
public class SDCardUtils {

    private static File file(String dir, String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), dir), name);
    }

    public static boolean isFileExists(String dir, String name) {
        return file(dir, name).isFile();
    }

    /**
     * The file's bytes, or null when it doesn't exist.
     */
    public static byte[] readFileBytes(String dir, String name) throws IOException {
        File f = file(dir, name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /**
     * Creates the folder when needed and replaces the file's content.
     */
    public static void writeStringToFile(String dir, String name, String content) throws IOException {
        File f = file(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
