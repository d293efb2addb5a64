// Stand-in for shouzhong's Scanner library (com.shouzhong.scanner, not served by any registry):
// reads a QR code or bar code from a picture with the zxing core, through the ZXingLite stand-in's
// reader (stubs/zxinglite).
package com.shouzhong.scanner;

import android.graphics.Bitmap;

import com.king.zxing.util.CodeUtils;

public class ScannerUtils {
    /** The text of the code in the picture, or null when there is none (or no picture). */
    public static String decodeCode(Bitmap bitmap) {
        return bitmap == null ? null : CodeUtils.parseCode(bitmap);
    }
}
