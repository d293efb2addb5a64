/*
 * Pairs the notice list with the group ids, each stored as given.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 群红包领取通知的查询结果：各群id及通知列表。
 */
public class GroupRedPakNoticeResp implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are null until set. The getters return the stored lists themselves, not copies.
	 */
	protected java.util.List<GroupRedPakNoticeItem> list;
	protected java.util.List<String> gids;

	public java.util.List<GroupRedPakNoticeItem> getList()
	{
		return list;
	}

	public void setList(java.util.List<GroupRedPakNoticeItem> list)
	{
		this.list = list;
	}

	public java.util.List<String> getGids()
	{
		return gids;
	}

	public void setGids(java.util.List<String> gids)
	{
		this.gids = gids;
	}

}
