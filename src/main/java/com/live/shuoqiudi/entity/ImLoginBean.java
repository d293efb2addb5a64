/*
 * Holds a login response's code, message and two info strings as public fields, plus a roster
 * entity reached only through its getter and setter.
 */
package com.live.shuoqiudi.entity;

import com.renvovan.rainbowchat.bean.RosterElementEntity2;

public class ImLoginBean extends BaseVo{

    public String code; //登录接口响应码
    public String msg; //登录接口响应：响应信息
    public String userInfo; //用户信息
    public String adminInfo; //管理员信息
    /**
     * Starts null and stays null until setImLoginUserInfo is called; the getter returns that same
     * object.
     */
    private RosterElementEntity2 imLoginUserInfo;

    public RosterElementEntity2 getImLoginUserInfo() {
        return imLoginUserInfo;
    }

    public void setImLoginUserInfo(RosterElementEntity2 imLoginUserInfo) {
        this.imLoginUserInfo = imLoginUserInfo;
    }
}
