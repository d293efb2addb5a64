/*
 * Declares an IntentService whose no-argument constructor, which the system needs to instantiate
 * it, passes the class name as the worker thread name.
 */
package com.renvovan.rainbowchat.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

public class OfflineMsgIntentService extends IntentService {
    public OfflineMsgIntentService() {
        this("OfflineMsgIntentService");
    }

    public OfflineMsgIntentService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {

    }
}
