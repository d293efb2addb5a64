// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

/** Tells when the SDK's main process set-up has finished. */
public interface SdkLifecycleObserver {
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
