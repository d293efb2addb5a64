/*
 * Search-result response: msg, code and a paged DataBean whose dataList holds SearchDataBean rows
 * next to hot and user search history. SearchDataBean extends MatchEntry and adds the raw fields
 * that SearchDataBeanDeserializer reads before merging them into inherited fields such as
 * hteam_name, live_urls and live_cartoon_url.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class SearchResListBean extends BaseVo{

    private String msg;
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "CommentListBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * total, totalPage and currentPage are plain ints with no checks between them; the lists stay
     * null until set, so callers check before iterating.
     */
    public static class DataBean {

        private int total;
        private int totalPage;
        private int currentPage;
        private List<SearchDataBean> dataList;
        /**
         * Reuses SearchHistoryResp.SearchHistoryItem, so hot-search entries have the same
         * key-count shape in both responses.
         */
        private List<SearchHistoryResp.SearchHistoryItem> hotSearchHistory;

        private List<Object> userSearchHistory;

        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", totalPage=" + totalPage +
                    ", dataList=" + dataList +
                    ", currentPage=" + currentPage +
                    ", hotSearchHistory=" + hotSearchHistory +
                    ", userSearchHistory=" + userSearchHistory +
                    '}';
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<SearchDataBean> getDataList() {
            return dataList;
        }

        public List<SearchHistoryResp.SearchHistoryItem> getHotSearchHistory() {
            return hotSearchHistory;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<Object> getUserSearchHistory() {
            return userSearchHistory;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDataList(List<SearchDataBean> dataList) {
            this.dataList = dataList;
        }

        public void setHotSearchHistory(List<SearchHistoryResp.SearchHistoryItem> hotSearchHistory) {
            this.hotSearchHistory = hotSearchHistory;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setUserSearchHistory(List<Object> userSearchHistory) {
            this.userSearchHistory = userSearchHistory;
        }

    }
    /**
     * Fields declared here add to those inherited through MatchEntry; SearchDataBeanDeserializer
     * writes both kinds, and the strings it reads become "" rather than null when a key is missing
     * or empty.
     */
    public static class SearchDataBean extends MatchEntry{
        public String season_id;

        /**
         * Kept as strings even when the JSON gives numbers; the deserializer copies them into the
         * inherited hteam_id and ateam_id.
         */
        public String away_team_id;
        public String home_team_id;
        public String match_time;
        /**
         * Falls back to status_up when absent, and status_up falls back to this value.
         */
        public int status_id;
        public String competition_id;
        /**
         * live_stream1 to live_stream5 become LiveUrl entries appended to live_urls, with index 2
         * for stream 1 and index 4 for the rest.
         */
        public String live_stream2;
        public String live_stream3;
        public String live_stream4;
        public String live_stream5;
        public String live_user_name;
        public String zhubo_room_id;

        public String live_stream1;
        /**
         * Holds the plain-string form of the live_cartoon_url key; the list form goes into the
         * inherited live_cartoon_url.
         */
        public String live_cartoon_url_raw;
        public String userAvatar;
        /**
         * Hold whatever Gson's generic Object mapping produced for the score keys, or null when
         * they are missing.
         */
        public Object home_scores;
        public Object away_scores;

        public String head;
        public String a_name_translated;
        public String h_name_translated;
        public String ateam;
        public String hteam;
        public String hteam_en;
        public String ateam_en;
        public String ateam_short_name;
        public String hteam_short_name;
        public String nickname;
        public String username;
        public String cname_en;
        public String cname_zh;
    }

}
