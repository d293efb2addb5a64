/*
 * Public fields with no accessors. AppletAdapter shows appletName and loads appletImage. idNum is
 * text, so any numeric ordering needs parsing.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 一个小程序：id、名称、标题、入口地址与图标地址；idNum是“我的小程序”列表中的排序号（文本）。
 */
public class AppletListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String appletId;
    public String appletName;
    public String appletTitle;
    public String appletUrl;
    public String appletImage;
    public String idNum;
}
