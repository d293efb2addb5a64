/*
 * Holds one pinned message as three strings fixed at construction. The fields are final and there
 * are no setters, so an instance never changes after it is built.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 一条置顶消息：置顶记录的id、被置顶消息的指纹及其内容。
 */
public class TopMsgBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String topId;
    private final String msgFp;
    private final String msgContent;

    public TopMsgBean(String topId, String msgFp, String msgContent) {
        this.topId = topId;
        this.msgFp = msgFp;
        this.msgContent = msgContent;
    }

    public String getTopId() {
        return topId;
    }

    public String getMsgFp() {
        return msgFp;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
