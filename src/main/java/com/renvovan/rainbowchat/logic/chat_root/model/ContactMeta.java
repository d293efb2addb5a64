/*
 * Holds a shared contact card, read from a message's JSON text. Gson fills the two fields by their
 * key names, and the getters return them unchanged.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 名片消息的内容：被分享用户的uid与昵称。
 */
public class ContactMeta implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String uid;
	private String nickName;

	public ContactMeta(String uid, String nickName)
	{
		this.uid = uid;
		this.nickName = nickName;
	}

	public String getUid()
	{
		return uid;
	}

	public String getNickName()
	{
		return nickName;
	}

	public static ContactMeta fromJSON(String json)
	{
		// A new Gson instance is made on each call. Keys missing from the JSON leave their fields
		// null, and malformed JSON throws, which Message.getTextObject catches.
		return new Gson().fromJson(json, ContactMeta.class);
	}
}
