package com.live.shuoqiudi.entity;

/** A log-in or user answer: the user and the session token. */
public class RespUserInfo extends BaseVo {
    public String code;
    public String msg;
    public String token;
    public UserInfoEntry userinfo;

    public UserInfoEntry getUserinfo() {
        return userinfo;
    }
}
