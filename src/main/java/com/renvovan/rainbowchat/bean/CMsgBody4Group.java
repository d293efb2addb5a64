/*
 * Adds six string fields to the group message body. A static factory builds a group chat body from
 * the sender, the group, the text, a type number and a parent fingerprint.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.im.dto.MsgBody4Group;

/**
 * 群聊消息（msg）的消息结构体定义。
 *
 */
public class CMsgBody4Group extends MsgBody4Group {

    private String g;

    private String h;

    private String n;

    private String ued;

    private String app;

    private String q;

    /**
     * 构建群聊消息（msg）的消息结构体内容。
     *
     * @param msgType_jsonContent 消息类型
     * @return 填充好的群聊消息结构体
     */
    public static CMsgBody4Group constructGroupChatMsgBody(int msgType_jsonContent, String srcUserUid, String srcNickName,
                                                           String toGroupId, String originalMsg, String fingerPrint) {
        // Only inherited setters are called, so all six fields of this class stay null. The
        // fingerprint goes to setParentFp. The type number comes first in the argument list,
        // whereas the friend factory takes it last.
        CMsgBody4Group msg = new CMsgBody4Group();
        msg.setF(srcUserUid);
        msg.setNickName(srcNickName);
        msg.setT(toGroupId);
        msg.setM(originalMsg);

        msg.setTy(msgType_jsonContent);
        msg.setParentFp(fingerPrint);
        return msg;
    }

    public String getApp() {
        return app;
    }

    public String getG() {
        return g;
    }

    public String getH() {
        return h;
    }

    public String getN() {
        return n;
    }

    public String getQ() {
        return q;
    }

    public String getUed() {
        return ued;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setUed(String ued) {
        this.ued = ued;
    }
}
