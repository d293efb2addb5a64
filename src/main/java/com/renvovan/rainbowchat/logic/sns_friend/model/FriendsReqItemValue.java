/*
 * Holds one row of the friend-request list: the verification text, the timestamp, an unread
 * (unhandled) flag and the requester's RosterElementEntity2. Every field is public and can also be
 * changed through setters.
 */
package com.renvovan.rainbowchat.logic.sns_friend.model;

import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;

/**
 * 好友管理中“好友申请/添加好友”界面中的列表项Value Model类.
 *  
 * */
public class FriendsReqItemValue
{
	/** 验证信息 */
	public String content;
	/** 时间戳 */
	public long date;
	/** 是否未处理 */
	public boolean unread;
	/** 好友申请人的用户信息 */
	public RosterElementEntity2 userInfo;
	
	/**
	 * Stores the values exactly as given, with no null or range checks.
	 */
	public FriendsReqItemValue(String content, long date, boolean unread,
			RosterElementEntity2 userInfo)
	{
		super();
		this.content = content;
		this.date = date;
		this.unread = unread;
		this.userInfo = userInfo;
	}

	public String getContent()
	{
		return content;
	}
	
	public long getDate()
	{
		return date;
	}
	
	public String getTimeString()
	{
		// date is turned into a date-time by TimeToolKit.getDateTime and then formatted by
		// getTimeStringAutoShort2, with both flags false.
		return TimeToolKit.getTimeStringAutoShort2(TimeToolKit.getDateTime(date), false, false);
	}
	
	public RosterElementEntity2 getUserInfo()
	{
		return userInfo;
	}
	
	public boolean isUnread()
	{
		return unread;
	}

	public void setContent(String content)
	{
		this.content = content;
	}
	
	public void setDate(long date)
	{
		this.date = date;
	}
	
	public void setUnread(boolean unread)
	{
		this.unread = unread;
	}
	
	public void setUserInfo(RosterElementEntity2 userInfo)
	{
		this.userInfo = userInfo;
	}
	
}
