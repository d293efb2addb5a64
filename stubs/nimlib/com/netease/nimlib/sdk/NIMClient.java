// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.LocalCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Entry point: set up once, then reach the services through getService. */
public final class NIMClient {
    private NIMClient() {
    }

    /** Sets the SDK up; with loginInfo given, that account is logged in as well. */
    public static void initDelay(Context context, LoginInfo loginInfo, SDKOptions options) {
        LocalCloud.start(context, options, loginInfo);
    }

    /** The service of the given type; IllegalStateException before initDelay. */
    public static <T> T getService(Class<T> clazz) {
        LocalCloud cloud = LocalCloud.get();
        if (cloud == null) {
            throw new IllegalStateException("NIM SDK not initialized: call NIMClient.initDelay first");
        }
        if (!clazz.isInstance(cloud)) {
            throw new IllegalArgumentException("no such service: " + clazz.getName());
        }
        return clazz.cast(cloud);
    }
}
