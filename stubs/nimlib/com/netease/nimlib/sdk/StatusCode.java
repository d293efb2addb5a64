// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk;

/** Connection state of the client or of a chat room. */
public enum StatusCode {
    UNLOGIN,
    LOGINED
}
