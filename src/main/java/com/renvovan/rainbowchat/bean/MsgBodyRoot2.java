/*
 * Parses received message JSON into a body with five extra string fields. It replaces the content
 * of any message whose type is not in an accepted list with a localized notice. The list mixes
 * constants from MsgType and CMsgType. The notice is read from app resources through
 * YYIMManager.getAppContext(), so that context must be available before a body with an unlisted
 * type is parsed.
 */
package com.renvovan.rainbowchat.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.im.dto.MsgBodyRoot;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

public class MsgBodyRoot2 extends MsgBodyRoot {

    private String h;

    private String sm;

    private String levelData;

    private String userType;

    private String s;

    /**
     * 将发送方发送过来的文本内容解析为对应的MsgBodyRoot2对象实例。
     * <p>
     * 比如，在聊天界面用于解析聊天内容的原始数据以便用于UI显示
     *
     * @param content 发送原文
     * @return 返回null表示原发送文本内容不是一个Json格式，否则返回已被解析为MsgBodyRoot2对象的文本内容
     */
    public static MsgBodyRoot2 parseFromSender(String content) {
        MsgBodyRoot2 mb = null;
        try {
            // Gson fills inherited fields too and ignores JSON keys that have no matching field.
            // Null or empty input gives null, which skips the type check below.
            mb = new Gson().fromJson(content, MsgBodyRoot2.class);
            // 不支持的消息类型，内容替换为提示语句
            if (mb != null) {
                // Exactly seventeen type constants are accepted. A new message type must be added
                // to this list, or its content will be overwritten when received. For example, a
                // body whose ty is TYPE_TEXT passes through unchanged. A body with any unlisted
                // value keeps its other fields but gets the notice set through setM.
                int ty = mb.getTy();
                if (ty != MsgType.TYPE_TEXT &&
                        ty != MsgType.TYPE_IMAGE &&
                        ty != MsgType.TYPE_CONTACT &&
                        ty != MsgType.TYPE_FILE &&
                        ty != MsgType.TYPE_SHORTVIDEO &&
                        ty != MsgType.TYPE_REVOKE &&
                        ty != MsgType.TYPE_SYSTEAM$INFO &&
                        ty != MsgType.TYPE_VOICE &&
                        ty != CMsgType.TYPE_REPLY_MSG &&
                        ty != CMsgType.TYPE_APPLET &&
                        ty != CMsgType.TYPE_AT_MSG &&
                        ty != CMsgType.TYPE_IMG_VIDEO_TEXT_MSG &&
                        ty != CMsgType.TYPE_MOVIE_MSG &&
                        ty != CMsgType.TYPE_RED_PAK &&
                        ty != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL &&
                        ty != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET &&
                        ty != CMsgType.TYPE_VIDEO_CARD) {
                    // Runs inside the try, but only JsonSyntaxException is caught. Any other
                    // exception from the context or resource lookup therefore passes to the
                    // caller.
                    String tipUnknownMsgType = YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t);
                    mb.setM(tipUnknownMsgType);
                }
            }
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

    public String getS() {
        return s;
    }

    public String getSm() {
        return sm;
    }

    public String getUserType() {
        return userType;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setLevelData(String levelData) {
        this.levelData = levelData;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
