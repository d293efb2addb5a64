/*
 * Holds a match-list answer whose data part gives the full list, the current page, top and non-top
 * lists, a token and a start time.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class MatchListResp extends BaseVo {
    public String code;
    public String msg;
    public MatchListData data;

    public static class MatchListData extends BaseVo {
        public List<MatchEntry> dataList;
        public int currentPage;
        public List<MatchEntry> topList;
        public List<MatchEntry> notopList;
        public String token;
        public String starttime;
    }
}
