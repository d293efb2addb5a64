/*
 * Holds the credentials and login settings that the HTTP login stores after success, and converts
 * them to and from JSON with Gson. toJSON writes every non-static field, the password included.
 * fromJSON returns null instead of throwing when the text cannot be parsed.
 */
package com.renvovan.rainbowchat.logic.main.loginimpl;

import com.google.gson.Gson;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.Serializable;

/**
 * @desc 登录信息实体
*/

public class LoginInfoToSave implements Serializable {

    public static final String TAG = LoginInfoToSave.class.getSimpleName();

    private String loginName;

    private String loginPsw;

    private int loginType;

    private String countryCode;

    private String phone;

    /**
     * True only for objects built through the constructor. The class has no no-argument
     * constructor, so Gson creates instances without running field initializers, and JSON lacking
     * this field yields false.
     */
    private boolean autoLogin = true;

    public LoginInfoToSave(String loginName, String loginPsw, int loginType, String countryCode,String phone) {
        this.loginName = loginName;
        this.loginPsw = loginPsw;
        this.loginType = loginType;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPsw() {
        return loginPsw;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPsw(String loginPsw) {
        this.loginPsw = loginPsw;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * json 格式的字符串 转 实体
     * @param json json 格式的字符串
     * @return 实体
     */

    public static LoginInfoToSave fromJSON(String json){
        try{
            // A null string makes Gson return null; malformed text is logged and also ends as
            // null.
            return new Gson().fromJson(json, LoginInfoToSave.class);
        }
        catch (Exception e) {
            Logger.error(TAG , e.getMessage());
            return null;
        }
    }

    /**
     * 实体转 json 格式的字符串
     * @param li 实体
     * @return json 格式的字符串
     */

    public static String toJSON(LoginInfoToSave li){
        // The static TAG is left out, since Gson skips static fields by default.
        return new Gson().toJson(li);
    }
}
