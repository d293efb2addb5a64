package com.live.shuoqiudi.entity;

/** The app's share text and link. */
public class RespAppShare extends BaseVo {
    public String code;
    public String msg;
    public String share_txt;
    public String share_url;
}
