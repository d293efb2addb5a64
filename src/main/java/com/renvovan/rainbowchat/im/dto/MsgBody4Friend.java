/*
 * Adds the sender uid f and the receiver uid t to the inherited type and content, as
 * MsgBody4Guest.constructGuestChatMsgBody fills them.
 */
package com.renvovan.rainbowchat.im.dto;

/**
 * 好友聊天消息体：发送方f与接收方t。
 */
public class MsgBody4Friend extends MsgBodyRoot
{
	private static final long serialVersionUID = 1L;

	protected String f;
	protected String t;

	public String getF()
	{
		return f;
	}

	public void setF(String f)
	{
		this.f = f;
	}

	public String getT()
	{
		return t;
	}

	public void setT(String t)
	{
		this.t = t;
	}

}
