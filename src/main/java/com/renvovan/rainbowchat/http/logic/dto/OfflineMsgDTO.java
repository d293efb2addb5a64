/*
 * Holds one offline message from the server as a serializable bean: sender and receiver uids,
 * sender nickname, an int message type, two content fields, a time, a chat type, the group id and
 * name, and a parent fingerprint as text. It only stores values; callers interpret the type and
 * chat type codes.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

/**
 * 服务端返回的一条离线消息。
 */
public class OfflineMsgDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String user_uid;
	protected String friend_user_uid;
	protected String nickName;
	/**
	 * The only numeric code field; it reads 0 when not set, while chat_type is kept as text.
	 */
	protected int msg_type;
	protected String msg_content;
	/**
	 * Second content field, stored alongside msg_content with no link between them enforced here.
	 */
	protected String msg_content2;
	/**
	 * Time kept as text and not parsed here.
	 */
	protected String history_time2;
	protected String chat_type;
	protected String group_id;
	protected String group_name;
	protected String parent_fp;

	public String getUser_uid()
	{
		return user_uid;
	}

	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
	}

	public String getFriend_user_uid()
	{
		return friend_user_uid;
	}

	public void setFriend_user_uid(String friend_user_uid)
	{
		this.friend_user_uid = friend_user_uid;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public int getMsg_type()
	{
		return msg_type;
	}

	public void setMsg_type(int msg_type)
	{
		this.msg_type = msg_type;
	}

	public String getMsg_content()
	{
		return msg_content;
	}

	public void setMsg_content(String msg_content)
	{
		this.msg_content = msg_content;
	}

	public String getMsg_content2()
	{
		return msg_content2;
	}

	public void setMsg_content2(String msg_content2)
	{
		this.msg_content2 = msg_content2;
	}

	public String getHistory_time2()
	{
		return history_time2;
	}

	public void setHistory_time2(String history_time2)
	{
		this.history_time2 = history_time2;
	}

	public String getChat_type()
	{
		return chat_type;
	}

	public void setChat_type(String chat_type)
	{
		this.chat_type = chat_type;
	}

	public String getGroup_id()
	{
		return group_id;
	}

	public void setGroup_id(String group_id)
	{
		this.group_id = group_id;
	}

	public String getGroup_name()
	{
		return group_name;
	}

	public void setGroup_name(String group_name)
	{
		this.group_name = group_name;
	}

	public String getParent_fp()
	{
		return parent_fp;
	}

	public void setParent_fp(String parent_fp)
	{
		this.parent_fp = parent_fp;
	}

}
