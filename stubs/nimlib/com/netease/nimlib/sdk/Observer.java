// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** An event listener registered with an observer service; called on the main thread. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
