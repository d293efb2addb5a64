/*
 * Holds three strings and converts them to and from JSON with a new Gson instance on each call.
 * ChatDataHelper parses incoming revoke commands with fromJSON and writes toJSON's output back as
 * the text of a loaded message.
 */
package com.renvovan.rainbowchat.im.dto;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * 被撤回消息的记录：原消息指纹及撤回人。撤回后保存在该消息的text中（JSON）。
 */
public class RevokedMeta implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String fp;
	protected String uid;
	protected String nickName;

	public String getFp()
	{
		return fp;
	}

	public void setFp(String fp)
	{
		this.fp = fp;
	}

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public static String toJSON(RevokedMeta meta)
	{
		return new Gson().toJson(meta);
	}

	/**
	 * Gson returns null for a null string, which callers must check; malformed JSON makes Gson
	 * throw JsonSyntaxException to the caller.
	 */
	public static RevokedMeta fromJSON(String json)
	{
		return new Gson().fromJson(json, RevokedMeta.class);
	}

}
