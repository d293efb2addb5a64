/*
 * Message body for temporary chats that carries the sender's nickname alongside the friend fields,
 * with a factory that fills all five fields in one call.
 */
package com.renvovan.rainbowchat.im.dto;

/**
 * 临时聊天（陌生人）消息体，另有发送方昵称。
 */
public class MsgBody4Guest extends MsgBody4Friend
{
	private static final long serialVersionUID = 1L;

	protected String nickName;

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	/**
	 * Copies each argument straight into the body without validation; for example (0, "u1",
	 * "nick", "u2", "hi") yields a MsgType.TYPE_TEXT body from u1 to u2 with content "hi".
	 */
	public static MsgBody4Guest constructGuestChatMsgBody(int ty, String srcUserUid, String srcNickName, String toUid, String m)
	{
		MsgBody4Guest body = new MsgBody4Guest();
		body.setTy(ty);
		body.setF(srcUserUid);
		body.setNickName(srcNickName);
		body.setT(toUid);
		body.setM(m);
		return body;
	}

}
