/*
 * Plain serializable row for one conversation in the home message list, read and written field by
 * field. The unread count is kept as a string in flagNum, which BBSAlarmDataObservable parses and
 * rewrites. The date is epoch milliseconds, exposed again by getTimestamp and turned into display
 * text by getFormattedDate. getAlarmType returns the same value as getMessageType.
 */
package com.renvovan.rainbowchat.logic.alarm.model;

import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;
import java.util.Date;
import java.io.Serializable;

/**
 * 首页消息列表（会话提醒）中的一项：类型（见AlarmType）、会话对象id、标题、最新内容、时间、未读数及是否置顶。
 */
public class AlarmDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected int messageType;
	protected String dataId;
	protected String title;
	protected String alarmContent;
	/**
	 * Epoch milliseconds; BBSAlarmDataObservable.addUnread sets it from System.currentTimeMillis()
	 * each time unread messages are added.
	 */
	protected long date;
	/**
	 * Unread count as a decimal string, e.g. "3"; BBSAlarmDataObservable.getUnreadCount parses it
	 * and reads any non-number as 0.
	 */
	protected String flagNum;
	/** Public: the Room mappers read and write it by name. */
	public boolean alwaysTop;
	protected String headUrl;
	protected String extraString1;

	public int getMessageType()
	{
		return messageType;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public String getDataId()
	{
		return dataId;
	}

	public void setDataId(String dataId)
	{
		this.dataId = dataId;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getAlarmContent()
	{
		return alarmContent;
	}

	public void setAlarmContent(String alarmContent)
	{
		this.alarmContent = alarmContent;
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public String getFlagNum()
	{
		return flagNum;
	}

	public void setFlagNum(String flagNum)
	{
		this.flagNum = flagNum;
	}

	public boolean isAlwaysTop()
	{
		return alwaysTop;
	}

	public void setAlwaysTop(boolean alwaysTop)
	{
		this.alwaysTop = alwaysTop;
	}

	public String getHeadUrl()
	{
		return headUrl;
	}

	public void setHeadUrl(String headUrl)
	{
		this.headUrl = headUrl;
	}

	public String getExtraString1()
	{
		return extraString1;
	}

	public void setExtraString1(String extraString1)
	{
		this.extraString1 = extraString1;
	}

	/**
	 * The kind of alarm (see AlarmType): the message type.
	 */
	public int getAlarmType()
	{
		return messageType;
	}

	public long getTimestamp()
	{
		return date;
	}

	/**
	 * Wraps the millisecond date in a Date and passes both flags as false to TimeToolKit; an unset
	 * date of 0 formats as the epoch start.
	 */
	public String getFormattedDate()
	{
		return TimeToolKit.getTimeStringAutoShort2(new Date(date), false, false);
	}

}
