// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/** Logs an IM account in. */
public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);
}
