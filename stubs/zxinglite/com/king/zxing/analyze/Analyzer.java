// Stand-in for the ZXingLite scanner library (com.king.zxing, not served by any registry): QR codes
// are made and read by the served zxing core; the camera preview is a device feature and stays
// empty. Only what the chat module calls.
package com.king.zxing.analyze;

import com.google.zxing.Result;

/** Reads a code from one camera frame (luminance bytes). */
public interface Analyzer {
    Result analyze(byte[] data, int width, int height);
}
