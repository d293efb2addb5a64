// Stand-in for the RainbowAV real-time audio/video engine (a device media stack, not served by any
// registry): a plain stand-in so the chat module's call screens run; no media flows. Only what the
// chat module calls.
package com.vc.core;

import android.content.Context;

import net.x52im.rainbowav.sdk.iface.ILoginEventListener;
import net.x52im.rainbowav.sdk.iface.IReceiveEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class P2PController {
    /** Answer of the call set-up methods: the engine is not there. */
    public static final int NO_ENGINE = -1;
    private static P2PController instance;

    private final CopyOnWriteArrayList<IReceiveEventListener> listeners = new CopyOnWriteArrayList<>();
    private ILoginEventListener loginEventListener;

    public static synchronized P2PController getInstance() {
        if (instance == null)
            instance = new P2PController();
        return instance;
    }

    public void initNet(Context context) {
    }

    public void uinit() {
        listeners.clear();
    }

    public void setLoginEventListener(ILoginEventListener l) {
        this.loginEventListener = l;
    }

    public void registryRequestEventListener(IReceiveEventListener l) {
        if (l != null && !listeners.contains(l))
            listeners.add(l);
    }

    public void unRegistryRequestEventListener(IReceiveEventListener l) {
        listeners.remove(l);
    }

    /** The engine login is refused at once: there is no media server. */
    public int userLogin(long account, String key) {
        if (loginEventListener != null)
            loginEventListener.onLoginFail(account, null);
        return NO_ENGINE;
    }

    public int userLogOut(long account) {
        return 0;
    }

    public int requestAction(long myAccount, long toAccount, int apn, int chatType) {
        return NO_ENGINE;
    }

    public int receiveAction(long myAccount, long toAccount, int apn, int chatType, int reserved) {
        return NO_ENGINE;
    }

    public int closeAction(long myAccount, long toAccount, int reason) {
        return 0;
    }
}
