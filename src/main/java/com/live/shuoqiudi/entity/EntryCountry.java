package com.live.shuoqiudi.entity;

/** A country with its dialling code. */
public class EntryCountry extends BaseVo {
    public int code;
    public String region;
    public String displayCountry;
}
