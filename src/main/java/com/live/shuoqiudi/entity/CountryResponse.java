package com.live.shuoqiudi.entity;

import java.util.List;

/** The countries that log-in offers, with their dialling codes. */
public class CountryResponse extends BaseVo {
    public String code;
    public String msg;
    public List<CountryItem> data;

    public List<CountryItem> getData() {
        return data;
    }
}
