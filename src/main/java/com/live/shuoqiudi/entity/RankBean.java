/*
 * Holds a competition's standings: each row has a position, team id, team name, another name, a
 * logo and points. Position and points are strings, not numbers.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A competition's standings. */
public class RankBean extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public String position;
        public int teamId;
        public String teamName;
        public String name;
        public String logo;
        public String points;
    }
}
