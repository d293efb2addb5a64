/*
 * Holds the metadata of an @-mention message: the original text, the group id and the mentioned
 * members, built either by the constructor or by fromJSON through Gson.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;

import java.io.Serializable;
import java.util.List;

/**
 * 一条@消息的meta信息。
 */
public class ATMeta implements Serializable
{
	/** 原始文本内容 */
	private String origin_text;
	/** @的多人群里群的gid */
	private String gid;
	/** @的人员信息 */
	private List<GroupMemberEntity2> select_obj;

	public ATMeta(String origin_text, String gid, List<GroupMemberEntity2> select_obj)
	{
		super();
		this.origin_text = origin_text;
		this.gid = gid;
		this.select_obj = select_obj;
	}

	/**
	 * 解析json为ATMeta对象。
	 * 
	 * @param jsonOfAppletMeta 本消息的json结构数据
	 * @return @消息的meta信息对象
	 */
	public static ATMeta fromJSON(String jsonOfAppletMeta)
	{
		// Gson fills fields by their Java names, so JSON keys must be origin_text, gid and
		// select_obj; absent keys leave null, and malformed JSON throws.
		return  (new Gson()).fromJson(jsonOfAppletMeta, ATMeta.class);
	}
	
	public String getGid()
	{
		return gid;
	}

	public String getOrigin_text()
	{
		return origin_text;
	}

	public List<GroupMemberEntity2> getSelect_obj() {
		return select_obj;
	}

	public void setGid(String gid)
	{
		this.gid = gid;
	}

	public void setOrigin_text(String origin_text)
	{
		this.origin_text = origin_text;
	}

	public void setSelect_obj(List<GroupMemberEntity2> select_obj) {
		this.select_obj = select_obj;
	}
}
