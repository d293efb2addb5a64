/*
 * Holds one page of news from the host's API: code and msg, plus a DataBean whose dataList carries
 * the items, each with an id, title, cover link and release time. Callers reach the items through
 * getData().getDataList(). No field here has a default value, so either step can be null when the
 * answer leaves that part out.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A page of news. */
public class EntryInformationList extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean extends BaseVo {
            public int id;
            public String title;
            public String coverurl;
            public String releasetime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getReleasetime() {
                return releasetime;
            }
        }
    }
}
