/*
 * Holds the logged-in user's profile, with name, nickname, head image, mobile, level, chat account
 * and chat bubble style. Only head and token have setters, so code can change just those two
 * through methods. openWelcome, declared last, is an ordinary public field like the rest.
 */
package com.live.shuoqiudi.entity;

/** The logged-in user as the API sends it, with the answer's code and msg when read from a log-in. */
public class UserInfoEntry extends BaseVo {
    public String code;
    public String msg;
    public int id;
    public String username;
    public String nickname;
    public String head;
    public String mobile;
    public String token;
    public int level;
    public String levelName;
    public String im_account;
    public String im_pwd;
    /**
     * openBobble, bobbleId and openWelcome are boxed Integers, so they can be null, and unboxing a
     * missing value throws. bobbleLevel is a primitive int and reads 0 instead.
     */
    public Integer openBobble;
    public Integer bobbleId;
    public String bobbleBackgroundUrl;
    public String bobbleBackgroundAndroidUrl;
    public String bobbleFrontColor;
    public String bobbleSpecimenUrl;
    public String bobbleName;
    public int bobbleLevel;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLevel() {
        return level;
    }

    public Integer getOpenBobble() {
        return openBobble;
    }

    public Integer getBobbleId() {
        return bobbleId;
    }

    public String getBobbleBackgroundUrl() {
        return bobbleBackgroundUrl;
    }

    public String getBobbleBackgroundAndroidUrl() {
        return bobbleBackgroundAndroidUrl;
    }

    public String getBobbleFrontColor() {
        return bobbleFrontColor;
    }

    public Integer openWelcome;
}
