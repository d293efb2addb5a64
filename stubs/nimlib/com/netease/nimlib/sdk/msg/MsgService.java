// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/** Message settings: the parser that turns stored custom attachments back into objects. */
public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
