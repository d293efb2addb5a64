/*
 * Wraps the hot-search answer: code, msg and a list of entries, each holding one content string.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** The hot searches. */
public class HotSearchListBean extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseVo {
        public String content;
    }
}
