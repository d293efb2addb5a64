// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** A message's attachment; its JSON is what is stored and sent. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
