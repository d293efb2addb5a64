// Stand-in for NetEase's NIM SDK (com.netease.nimlib; not served by any registry, its cloud is out of
// reach here): the members this app calls. LocalCloud (com.netease.nimlib) does the work in the process.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/** One message of a room: built by ChatRoomMessageBuilder, or read from the room's history. */
public class ChatRoomMessage implements Serializable {
    private String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private String fromAccount;
    private String fromNick;
    private long time;
    private String content;
    /**
     * This stub has no setter for this field, so every message's push text stays null; the SDK's
     * messages take one through setPushContent.
     */
    private String pushContent;
    private int subtype;
    private Map<String, Object> remoteExtension;
    private MsgAttachment attachment;
    private ChatRoomMessageExtension chatRoomMessageExtension;

    public ChatRoomMessage(String sessionId, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.msgType = msgType;
    }

    /** A copy of this message as the given direction sees it. */
    public ChatRoomMessage copy(MsgDirectionEnum direct) {
        ChatRoomMessage m = new ChatRoomMessage(sessionId, msgType);
        m.uuid = uuid;
        m.direct = direct;
        m.fromAccount = fromAccount;
        m.fromNick = fromNick;
        m.time = time;
        m.content = content;
        m.pushContent = pushContent;
        m.subtype = subtype;
        m.remoteExtension = remoteExtension;
        m.attachment = attachment;
        m.chatRoomMessageExtension = chatRoomMessageExtension;
        return m;
    }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getSessionId() { return sessionId; }
    public MsgTypeEnum getMsgType() { return msgType; }
    public MsgDirectionEnum getDirect() { return direct; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    public String getFromNick() { return fromNick; }
    public void setFromNick(String fromNick) { this.fromNick = fromNick; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPushContent() { return pushContent; }
    public int getSubtype() { return subtype; }
    public void setSubtype(int subtype) { this.subtype = subtype; }
    public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
    public MsgAttachment getAttachment() { return attachment; }
    public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    public ChatRoomMessageExtension getChatRoomMessageExtension() { return chatRoomMessageExtension; }
    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) { this.chatRoomMessageExtension = extension; }

    @Override
    public String toString() {
        return "ChatRoomMessage{" + sessionId + ", " + msgType + ", from=" + fromAccount + ", content=" + content
                + ", subtype=" + subtype + ", ext=" + remoteExtension + "}";
    }
}
