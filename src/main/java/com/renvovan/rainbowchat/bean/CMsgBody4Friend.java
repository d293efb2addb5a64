/*
 * Extends the friend message body with five extra string fields. A static factory fills the
 * inherited fields of a new one-to-one chat body from the sender, the receiver, the text and a
 * type number.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.im.dto.MsgBody4Friend;

public class CMsgBody4Friend extends MsgBody4Friend {
    private String h;
    private String n;
    private String ued;
    private String q;
    private String app;

    /**
     * Passes the four arguments straight to the inherited setters setF, setT, setM and setTy, in
     * that order. The five fields of this class stay null, so a caller that needs them sets them
     * afterwards.
     */
    public static CMsgBody4Friend constructFriendChatMsgBody(String currentLoginUserUid, String friendUserUid, String originalMsg, int ty_text) {
        CMsgBody4Friend msg = new CMsgBody4Friend();
        msg.setF(currentLoginUserUid);
        msg.setT(friendUserUid);
        msg.setM(originalMsg);
        msg.setTy(ty_text);

        return msg;

    }

    public String getApp() {
        return app;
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
