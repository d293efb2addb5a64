/*
 * Holds the video tabs answer: a list of tabs, each with a string id and a tag name.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** The video tabs. */
public class VideoTabDataBean extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseVo {
        public String id;
        public String tagName;
    }
}
