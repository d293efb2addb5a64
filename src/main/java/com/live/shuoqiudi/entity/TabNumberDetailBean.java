package com.live.shuoqiudi.entity;

import java.util.List;

/** One company's odds history: each row time, minute and the values. */
public class TabNumberDetailBean extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public List<List<String>> historyList;

        public List<List<String>> getHistoryList() {
            return historyList;
        }
    }
}
