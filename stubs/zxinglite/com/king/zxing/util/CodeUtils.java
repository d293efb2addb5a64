// Stand-in for the ZXingLite scanner library (com.king.zxing, not served by any registry): QR codes
// are made and read by the served zxing core; the camera preview is a device feature and stays
// empty. Only what the chat module calls.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {
    /** A square QR code of the content, with the logo (if any) in its middle; null on failure. */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
            int[] pixels = new int[heightPix * heightPix];
            for (int y = 0; y < heightPix; y++)
                for (int x = 0; x < heightPix; x++)
                    pixels[y * heightPix + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            Bitmap bmp = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix);
            if (logo != null) {
                int size = heightPix / 5;
                int left = (heightPix - size) / 2;
                new Canvas(bmp).drawBitmap(logo, null, new Rect(left, left, left + size, left + size), null);
            }
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of the code in the picture, or null when none can be read. */
    public static String parseCode(Bitmap bitmap) {
        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            return new MultiFormatReader().decode(bb).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
