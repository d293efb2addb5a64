package com.live.shuoqiudi.entity;

/** A reply to a comment. */
public class ReplyDetailBean extends BaseVo {
}
