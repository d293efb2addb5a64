package com.live.shuoqiudi.entity;

/** The plain answer of the host's API: code "0" is success, msg tells why not; data and token come with some answers. */
public class RespBase extends BaseVo {
    public String code;
    public String msg;
    public Object data;
    public String token;
}
