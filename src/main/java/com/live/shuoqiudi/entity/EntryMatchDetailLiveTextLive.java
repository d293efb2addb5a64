package com.live.shuoqiudi.entity;

/** One line of the live text commentary. */
public class EntryMatchDetailLiveTextLive extends BaseVo {
    public int index;
    public String time;
    public int type;
    public int position;
    public String score;
    public String data;
    public int viewType;
}
