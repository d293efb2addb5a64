/*
 * Reads a text file from the app's assets into one string.
 */
package com.mt.jxf.ui.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {


    public String readAssetAsString(Context context, String fileName) {
        StringBuilder builler = new StringBuilder();
        AssetManager manager = context.getAssets();
        // Lines are appended without separators, so "{" and "}" on two lines become "{}". On
        // IOException, such as a missing file, whatever was read so far is returned, possibly an
        // empty string; the try block closes the stream either way.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(manager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builler.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builler.toString();
    }

}
