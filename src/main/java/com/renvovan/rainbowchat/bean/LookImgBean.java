/*
 * Pairs an image address with its caption. The no-argument constructor leaves both null, and the
 * other constructor sets both.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 大图浏览中的一张图：地址及说明文字。
 */
public class LookImgBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String imgUrl;
    public String text;

    public LookImgBean() {
    }

    public LookImgBean(String imgUrl, String text) {
        this.imgUrl = imgUrl;
        this.text = text;
    }
}
