/*
 * Holds a TV channel's programme: code, msg and a list of time and title pairs, both kept as
 * strings. The list field is named list, not data.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A TV channel's programme. */
public class TvProgramBean extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean extends BaseVo {
        public String time;
        public String title;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
