/*
 * Response wrapper with a String message, a String code and a list of DataBean, each of which
 * pairs a match date string with a total count. Every field is private behind a getter and setter.
 * Because code is a String, comparing it needs equals, not ==. toString prints the whole list,
 * which calls DataBean.toString for each element.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class MatchsNumber extends BaseVo {

    private String msg;
    private String code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without a MatchsNumber instance. totalmatch reads 0
     * when absent, while matchdate reads null.
     */
    public static class DataBean {

        private int totalmatch;
        private String matchdate;

        public int getTotalmatch() {
            return totalmatch;
        }

        public void setTotalmatch(int totalmatch) {
            this.totalmatch = totalmatch;
        }

        public String getMatchdate() {
            return matchdate;
        }

        public void setMatchdate(String matchdate) {
            this.matchdate = matchdate;
        }
        @NonNull
        @Override
        public String toString() {
            return "DataBean{" +
                    "totalmatch=" + totalmatch +
                    ", matchdate='" + matchdate + '\'' +
                    '}';
        }
    }

    @NonNull
    @Override
    public String toString() {
        // A null data list prints as null; otherwise each DataBean appears in list order.
        return "MatchsNumber{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
