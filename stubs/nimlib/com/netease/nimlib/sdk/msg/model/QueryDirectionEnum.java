// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.msg.model;

/** QUERY_OLD: messages before the anchor time, newest first; QUERY_NEW: after it, oldest first. */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
