/*
 * Adds the sender's uid and name to a plain chat message; both stay null until their setters are
 * called.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

/**
 * 回复消息中的一端（被回复的原消息或回复内容），另有其发送者的uid与名称。
 */
public class CMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String uid;
	private String name;

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
