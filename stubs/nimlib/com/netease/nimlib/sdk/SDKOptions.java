// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk;

/** Settings handed to NIMClient.initDelay. */
public class SDKOptions {
    public String appKey;
    public boolean preloadAttach;
    public boolean useXLog;
}
