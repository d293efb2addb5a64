/*
 * Service with no binding support: onBind returns null, so clients cannot bind.
 */
package com.mt.jxf.ui.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class BaseService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
