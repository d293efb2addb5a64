/*
 * Models one page of other-sport matches from the host's API: code and msg wrap a DataBean whose
 * dataList holds the match entries. Each entry carries its sport type, league name, title, the two
 * teams, cover, start time, live and top flags, and a list of LiveUrlsBean streams. Every value is
 * a public field, and each getter returns its field as stored.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A page of other sports' matches. */
public class EntryMatchOther extends BaseVo {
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
            public int sports_type;
            public String cname;
            public String title;
            public String hteam;
            public String ateam;
            public String coverurl;
            public String matchtime;
            /**
             * islive and istop are int flags, not booleans, and hold whatever number the answer
             * sends.
             */
            public int islive;
            public int istop;
            /**
             * One match can list several streams, each with its own name, url and status, and the
             * getter hands back this same list object.
             */
            public List<LiveUrlsBean> live_urls;

            public int getId() {
                return id;
            }

            public int getSports_type() {
                return sports_type;
            }

            public String getCname() {
                return cname;
            }

            public String getTitle() {
                return title;
            }

            public String getHteam() {
                return hteam;
            }

            public String getAteam() {
                return ateam;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getMatchtime() {
                return matchtime;
            }

            public int getIslive() {
                return islive;
            }

            public int getIstop() {
                return istop;
            }

            public List<LiveUrlsBean> getLive_urls() {
                return live_urls;
            }

            public static class LiveUrlsBean extends BaseVo {
                public String name;
                public String url;
                /**
                 * A plain int per stream that the class never checks, so reading it is left to the
                 * caller.
                 */
                public int status;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
