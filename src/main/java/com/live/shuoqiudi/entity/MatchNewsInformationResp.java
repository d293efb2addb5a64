/*
 * Carries a match's news answer: code, msg and a list of DataBean items, each with id, title,
 * label, release time, view count, two cover fields, a gif link, a type number and a data string.
 * MatchNewsRelatedInformationResp reuses this same DataBean for its items.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A match's news. */
public class MatchNewsInformationResp extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseVo {
        public int id;
        public String title;
        public String label;
        public String releasetime;
        /**
         * A long rather than an int, and the only field here with a setter.
         */
        public long viewNumber;
        public String cover;
        public String coverurl;
        public String gif;
        public int type;
        public String data;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public long getViewNumber() {
            return viewNumber;
        }

        /**
         * Lets code replace the view count after parsing, for example after a view.
         */
        public void setViewNumber(long viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getCover() {
            return cover;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public String getGif() {
            return gif;
        }

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
