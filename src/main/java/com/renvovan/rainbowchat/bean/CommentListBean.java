/*
 * Plain public fields. goodNum is text, and CommentListAdapter shows "0" when it is null.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 图片评论列表中的一条评论：评论id、点赞数（文本形式的整数）与内容。
 */
public class CommentListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String commonId;
    public String goodNum;
    public String content;
}
