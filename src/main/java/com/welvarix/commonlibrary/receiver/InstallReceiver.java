package com.welvarix.commonlibrary.receiver;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Opened from the "download finished, tap to install" notification: hands the downloaded package
 * (extra "apkPath") to the system installer and closes.
 */
public class InstallReceiver extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String apkPath = getIntent().getStringExtra("apkPath");
        if (!TextUtils.isEmpty(apkPath)) {
            AppUtils.installApp(apkPath);
        }
        finish();
    }
}
