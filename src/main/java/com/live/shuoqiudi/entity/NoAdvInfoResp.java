package com.live.shuoqiudi.entity;

/** The ad-free offer's contact. */
public class NoAdvInfoResp extends BaseVo {
    public String code;
    public String msg;
    public String adminId;
    public String adminName;
}
