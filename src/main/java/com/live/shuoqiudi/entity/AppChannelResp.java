package com.live.shuoqiudi.entity;

/** The channel that the API assigns to this install. */
public class AppChannelResp extends BaseVo {
    public String code;
    public String msg;
    public String channel_name;
}
