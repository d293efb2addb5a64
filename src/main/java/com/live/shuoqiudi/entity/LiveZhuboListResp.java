/*
 * Holds a response message, code and a list of LiveZhuboEntry items; the list is null until set.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class LiveZhuboListResp extends BaseVo {

    public String msg;
    public String code;
    public List<LiveZhuboEntry> data;

}
