package com.live.shuoqiudi.entity;

/** The chat-room account made for this user. */
public class CreateChatUserBean extends BaseVo {
    public String code;
    public String msg;
    public String username;
    public String password;
    public String nickname;

    public String getNickname() {
        return nickname;
    }
}
