/*
 * Reuses the sender/receiver pair and content of MsgBody4Friend and adds two plain strings, the
 * sender's nickname and a parent fingerprint, with no checks.
 */
package com.renvovan.rainbowchat.im.dto;

/**
 * 群聊消息体：t为群id，另有发送方昵称及群发时的父指纹。
 */
public class MsgBody4Group extends MsgBody4Friend
{
	private static final long serialVersionUID = 1L;

	protected String nickName;
	protected String parentFp;

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public String getParentFp()
	{
		return parentFp;
	}

	public void setParentFp(String parentFp)
	{
		this.parentFp = parentFp;
	}

}
