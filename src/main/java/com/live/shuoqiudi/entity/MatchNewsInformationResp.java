package com.live.shuoqiudi.entity;

import java.util.List;

/** A match's news. */
public class MatchNewsInformationResp extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseVo {
    }
}
