// Stand-in for the ZXingLite scanner library (com.king.zxing, not served by any registry): QR codes
// are made and read by the served zxing core; the camera preview is a device feature and stays
// empty. Only what the chat module calls.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The frame drawn over the camera preview. */
public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
