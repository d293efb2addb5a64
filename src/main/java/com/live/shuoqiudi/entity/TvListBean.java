/*
 * Holds the TV channel list. Unlike most beans here, it does not extend BaseVo and its fields are
 * private with getters only, so nothing in this class can change them. Each channel has a play
 * source name, type and url, plus a subscribe url and an is_subscribe int.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * The TV channel list (iptv/getIptvList): each channel's play source and, optionally, the
 * subscribe stream played first.
 */
public class TvListBean {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private int id;
        private String play_source_name;
        private int play_source_type;
        private String play_source_url;
        private String subscribe_url;
        private int is_subscribe;

        public int getId() {
            return id;
        }

        public String getPlay_source_name() {
            return play_source_name;
        }

        public int getPlay_source_type() {
            return play_source_type;
        }

        public String getPlay_source_url() {
            return play_source_url;
        }

        public String getSubscribe_url() {
            return subscribe_url;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }
    }
}
