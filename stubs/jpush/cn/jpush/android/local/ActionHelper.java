// Stand-in for JPush's local action helper (a push service, not served by any registry): with no
// push service, an opened notification leads nowhere. Only what the chat module calls.
package cn.jpush.android.local;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;

public class ActionHelper {
    private static ActionHelper instance;

    public static synchronized ActionHelper getInstance() {
        if (instance == null)
            instance = new ActionHelper();
        return instance;
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
