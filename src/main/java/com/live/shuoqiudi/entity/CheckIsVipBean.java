/*
 * Holds a VIP-check response with two public boolean flags that start false.
 */
package com.live.shuoqiudi.entity;

public class CheckIsVipBean extends BaseVo {

    private String msg;
    private String code;
    public boolean invalidSession;
    public boolean isVip;



}
