// Stand-in for the ZXingLite scanner library (com.king.zxing, not served by any registry): QR codes
// are made and read by the served zxing core; the camera preview is a device feature and stays
// empty. Only what the chat module calls.
package com.king.zxing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** A scanning screen: shows getLayoutId() and sets up the scanner in initCameraScan(). */
public class CaptureActivity extends AppCompatActivity {
    private final CameraScan cameraScan = new CameraScan();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initCameraScan();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initCameraScan() {
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }
}
