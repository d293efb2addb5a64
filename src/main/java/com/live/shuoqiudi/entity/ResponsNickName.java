package com.live.shuoqiudi.entity;

/** A random nickname from sys/get/nickname. */
public class ResponsNickName extends BaseVo {
    public String code;
    public String msg;
    public String name;
}
