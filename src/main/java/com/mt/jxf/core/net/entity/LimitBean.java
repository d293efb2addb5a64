/*
 * Bean of five String fields (city, ip, openType, cs_url and jumpUrl), each with a getter and a
 * setter. Unlike the response entities in this package, it does not implement BaseEntity.
 */
package com.mt.jxf.core.net.entity;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, which is itself serializable.
 */
public class LimitBean implements Serializable {

    private String city;
    private String ip;
    private String openType;
    private String cs_url;
    private String jumpUrl;

    public String getCity() {
        return city;
    }

    public String getIp() {
        return ip;
    }

    public String getOpenType() {
        return openType;
    }

    public String getCs_url() {
        return cs_url;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setCs_url(String cs_url) {
        this.cs_url = cs_url;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
