// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk;

/** The pending result of an SDK call: the callback set here receives it. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
