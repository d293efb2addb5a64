/*
 * Extends the group message body with nine more string fields and converts data in both
 * directions. The static factories fill a new body for sending, and parseFromSender reads received
 * JSON into one with Gson. The system-message factory is a fixed call of the general factory, so
 * both fill fields the same way. Parsing fills every field present in the JSON, including
 * inherited ones, and yields null when the text is not valid JSON.
 */
package com.renvovan.rainbowchat.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvovan.rainbowchat.im.dto.MsgBody4Group;

/**
 * 群聊消息（msg）的消息结构体定义。
 *
 */
public class MsgBody4Group2 extends MsgBody4Group {

    private String h;

    private String sm;

    private String levelData;

    private String s;

    private String userId;

    private String st;

    private String userType;

    private String q;

    private String wid;

    /**
     * 构建群聊消息（msg）的消息结构体内容。
     *
     * @param msgType_jsonContent 消息类型
     * @return 填充好的群聊消息结构体
     */
    public static MsgBody4Group2 constructGroupChatMsgBody(int msgType_jsonContent, String srcUserUid, String srcNickName,
                                                           String toGroupId, String originalMsg, String fingerPrint, String headUrl) {
        // Besides the inherited setters, only setH is called. Of this class's own fields, only h
        // gets a value, from headUrl; the other eight stay null.
        MsgBody4Group2 msg = new MsgBody4Group2();
        msg.setF(srcUserUid);
        msg.setNickName(srcNickName);
        msg.setT(toGroupId);
        msg.setM(originalMsg);

        msg.setTy(msgType_jsonContent);
        msg.setParentFp(fingerPrint);
        msg.setH(headUrl);
        return msg;
    }

    // 群系统消息：发送者uid为"0"，消息类型为90
    public static MsgBody4Group2 constructGroupSystenMsgBody(String toGroupId, String originalMsg) {
        // Passes an empty nickname and null for both the fingerprint and the head URL, so the
        // parent fingerprint and h stay null in the result.
        return constructGroupChatMsgBody(90, "0", "", toGroupId, originalMsg, null, null);
    }

    /**
     * 将发送方发送过来的文本内容解析为对应的MsgBody4Group2对象实例。
     * 一般在聊天界面收数据时，会用到本方法
     *
     * @param content 发送原文
     * @return 返回null表示原发送文本内容不是一个Json格式，否则返回已被解析为MsgBody4Group2对象的文本内容
     */
    public static MsgBody4Group2 parseFromSender(String content) {
        MsgBody4Group2 mb = null;
        try {
            // A new Gson instance is made on each call. Gson returns null for null or empty input
            // without throwing, so the caller also gets null in that case. JSON whose values have
            // the wrong type for a field also raises JsonSyntaxException and gives null. Unlike
            // MsgBodyRoot2.parseFromSender, no message-type check is made, so the parsed text is
            // kept for every type.
            mb = new Gson().fromJson(content, MsgBody4Group2.class);
        } catch (JsonSyntaxException e) {
            // 一旦转换失败，立即返回null
            return null;
        }
        return mb;
    }

    public String getH() {
        return h;
    }

    public String getLevelData() {
        return levelData;
    }

    public String getQ() {
        return q;
    }

    public String getS() {
        return s;
    }

    public String getSm() {
        return sm;
    }

    public String getSt() {
        return st;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getWid() {
        return wid;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setLevelData(String levelData) {
        this.levelData = levelData;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
