/*
 * Public fields. EmojiClsAdapter shows selectKey when the tab is selected and selectKey is not
 * empty, and key otherwise.
 */
package com.renvovan.rainbowchat.bean;

/**
 * 表情分类：id，及未选中与选中时的图标（SVG文本）。
 */
public class EmojiClsBean {
    public String id;
    public String key;
    public String selectKey;
}
