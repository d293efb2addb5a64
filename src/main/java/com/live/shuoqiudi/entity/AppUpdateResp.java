package com.live.shuoqiudi.entity;

/** The newest version the server offers. */
public class AppUpdateResp extends BaseVo {
    public String version;
    public int updatetype;
    public String updatecontent;
    public String download_url;
}
