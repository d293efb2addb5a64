/*
 * Search-history response: msg and code, plus a DataBean with a list of hot searches and a list of
 * user searches. Hot entries are SearchHistoryItem key-count pairs, a type
 * SearchResListBean.DataBean also uses; user entries stay untyped Objects.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class SearchHistoryResp extends BaseVo {

    public String msg;
    public String code;
    public DataBean data;

    @Override
    public String toString() {
        return "SearchHistoryResp{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        public List<SearchHistoryItem> hotSearchHistory;
        public List<Object> userSearchHistory;

        @Override
        public String toString() {
            return "DataBean{" +
                    "hotSearchHistory=" + hotSearchHistory +
                    ", userSearchHistory=" + userSearchHistory +
                    '}';
        }
    }

    /**
     * One search key with its count; toString prints count before key.
     */
    public static class SearchHistoryItem {
        public String key;
        public int count;

        @Override
        public String toString() {
            return "SearchHistoryItem{" +
                    "count=" + count +
                    ", key='" + key + '\'' +
                    '}';
        }
    }
}
