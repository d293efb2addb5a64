// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

/** What the room knows of a message's sender when it was sent. */
public class ChatRoomMessageExtension implements Serializable {
    private final String senderNick;
    private final String senderAvatar;
    private final Map<String, Object> senderExtension;

    public ChatRoomMessageExtension(String senderNick, String senderAvatar, Map<String, Object> senderExtension) {
        this.senderNick = senderNick;
        this.senderAvatar = senderAvatar;
        this.senderExtension = senderExtension;
    }

    public String getSenderNick() { return senderNick; }
    public String getSenderAvatar() { return senderAvatar; }
    public Map<String, Object> getSenderExtension() { return senderExtension; }
}
