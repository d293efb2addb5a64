/*
 * Carries a group-renamed command as a serializable bean: the group id, the new name, the uid of
 * whoever renamed it, and a ready-made notification text.
 */
package com.renvovan.rainbowchat.im.dto;

import java.io.Serializable;

/**
 * “群名被修改”的指令内容。
 */
public class CMDBody4GroupNameChangedNotification implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String gid;
	/**
	 * The field keeps its doubled n; renaming it would change its serialized and accessor names.
	 */
	protected String nnewGroupName;
	protected String changedByUid;
	protected String notificationContent;

	public String getGid()
	{
		return gid;
	}

	public void setGid(String gid)
	{
		this.gid = gid;
	}

	public String getNnewGroupName()
	{
		return nnewGroupName;
	}

	public void setNnewGroupName(String nnewGroupName)
	{
		this.nnewGroupName = nnewGroupName;
	}

	public String getChangedByUid()
	{
		return changedByUid;
	}

	public void setChangedByUid(String changedByUid)
	{
		this.changedByUid = changedByUid;
	}

	public String getNotificationContent()
	{
		return notificationContent;
	}

	public void setNotificationContent(String notificationContent)
	{
		this.notificationContent = notificationContent;
	}

}
