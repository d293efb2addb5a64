/*
 * Holds the log-in screen's sponsor answer: code and msg wrap a DataBean with one AgreementBean
 * and a list of ItemBean sponsors. AgreementBean and ItemBean are nested directly in SponsorBean,
 * not in DataBean. Each getter returns its field as stored.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** The log-in screen's sponsors and agreement. */
public class SponsorBean extends BaseVo {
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
        public AgreementBean agreement;
        public List<ItemBean> items;

        public AgreementBean getAgreement() {
            return agreement;
        }

        public List<ItemBean> getItems() {
            return items;
        }
    }

    /**
     * Has the same shape as ItemBean: a text to show and the link it opens.
     */
    public static class AgreementBean extends BaseVo {
        public String text;
        public String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ItemBean extends BaseVo {
        public String name;
        public String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
