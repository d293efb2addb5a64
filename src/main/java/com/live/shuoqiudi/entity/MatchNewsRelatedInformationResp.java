package com.live.shuoqiudi.entity;

import java.util.List;

/** News related to a match. */
public class MatchNewsRelatedInformationResp extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseVo {
    }
}
