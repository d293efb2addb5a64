/*
 * Root of the message body hierarchy: an int type code, whose values MsgType lists, and a string
 * content, both inherited by MsgBody4Friend and its subclasses.
 */
package com.renvovan.rainbowchat.im.dto;

import java.io.Serializable;

/**
 * 聊天消息体：类型ty与内容m（IM数据包中的JSON）。
 */
public class MsgBodyRoot implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected int ty;
	protected String m;

	public int getTy()
	{
		return ty;
	}

	public void setTy(int ty)
	{
		this.ty = ty;
	}

	public String getM()
	{
		return m;
	}

	public void setM(String m)
	{
		this.m = m;
	}

}
