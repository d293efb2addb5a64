package com.live.shuoqiudi.entity;

import java.util.List;

/** The chat room's ads. */
public class AdvListBean extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One ad: its text, QR image, links per platform, and when it is sent on its own. */
    public static class DataBean extends BaseVo {
        public int id;
        public String pid;
        public String title;
        public String content;
        public String img_qr;
        public String address_pc;
        public String address_h5;
        public String address_ios;
        public String address_android;
        public String updateTime;
        public int advertType;
        public int is_auto_send;
        public int auth_time;
    }
}
