/*
 * Holds a page of news related to a match, reusing MatchNewsInformationResp.DataBean for each
 * item, along with the current page number and the total page count. Comparing currentPage with
 * totalPage tells a caller whether another page remains.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** News related to a match. */
public class MatchNewsRelatedInformationResp extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    /** One page of related news. */
    public static class DataBean extends BaseVo {
        public List<MatchNewsInformationResp.DataBean> dataList;
        public int currentPage;
        public int totalPage;

        public List<MatchNewsInformationResp.DataBean> getDataList() {
            return dataList;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }

    public DataBean getData() {
        return data;
    }
}
