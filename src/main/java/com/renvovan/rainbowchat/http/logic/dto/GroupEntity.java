/*
 * Holds one group's details as a serializable bean filled by field name, so the field names must
 * match the server's keys. Most counts and times are kept as text; only the group image timestamp
 * is a long. isWorldChat tests a group id against the world channel's "-1", and myselfIsInGroup
 * reads the membership flag. update copies the changeable details from a newer copy while keeping
 * this object's id, create time, image timestamp and membership flag.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

/**
 * 一个群的信息。Gson按字段名填充；id为"-1"的是世界频道。
 */
public class GroupEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String g_id;
	protected String g_name;
	protected String g_owner_user_uid;
	protected String g_owner_name;
	protected String g_notice;
	protected String g_notice_updateuid;
	protected String g_notice_updatenick;
	protected String g_notice_updatetime;
	/**
	 * Member count as text; parse it before doing arithmetic.
	 */
	protected String g_member_count;
	protected String create_time;
	protected String nickname_ingroup;
	/**
	 * The only numeric field; it stays 0 when absent, since a primitive can't be null.
	 */
	protected long groupImageUpdateTimestamp;
	/**
	 * Text flag; only "1" counts as a member, so null or any other value reads as not in the
	 * group.
	 */
	protected String myself_in_group;

	public String getG_id()
	{
		return g_id;
	}

	public void setG_id(String g_id)
	{
		this.g_id = g_id;
	}

	public String getG_name()
	{
		return g_name;
	}

	public void setG_name(String g_name)
	{
		this.g_name = g_name;
	}

	public String getG_owner_user_uid()
	{
		return g_owner_user_uid;
	}

	public void setG_owner_user_uid(String g_owner_user_uid)
	{
		this.g_owner_user_uid = g_owner_user_uid;
	}

	public String getG_owner_name()
	{
		return g_owner_name;
	}

	public void setG_owner_name(String g_owner_name)
	{
		this.g_owner_name = g_owner_name;
	}

	public String getG_notice()
	{
		return g_notice;
	}

	public void setG_notice(String g_notice)
	{
		this.g_notice = g_notice;
	}

	public String getG_notice_updateuid()
	{
		return g_notice_updateuid;
	}

	public void setG_notice_updateuid(String g_notice_updateuid)
	{
		this.g_notice_updateuid = g_notice_updateuid;
	}

	public String getG_notice_updatenick()
	{
		return g_notice_updatenick;
	}

	public void setG_notice_updatenick(String g_notice_updatenick)
	{
		this.g_notice_updatenick = g_notice_updatenick;
	}

	public String getG_notice_updatetime()
	{
		return g_notice_updatetime;
	}

	public void setG_notice_updatetime(String g_notice_updatetime)
	{
		this.g_notice_updatetime = g_notice_updatetime;
	}

	public String getG_member_count()
	{
		return g_member_count;
	}

	public void setG_member_count(String g_member_count)
	{
		this.g_member_count = g_member_count;
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public String getNickname_ingroup()
	{
		return nickname_ingroup;
	}

	public void setNickname_ingroup(String nickname_ingroup)
	{
		this.nickname_ingroup = nickname_ingroup;
	}

	public long getGroupImageUpdateTimestamp()
	{
		return groupImageUpdateTimestamp;
	}

	public void setGroupImageUpdateTimestamp(long groupImageUpdateTimestamp)
	{
		this.groupImageUpdateTimestamp = groupImageUpdateTimestamp;
	}

	public String getMyself_in_group()
	{
		return myself_in_group;
	}

	public void setMyself_in_group(String myself_in_group)
	{
		this.myself_in_group = myself_in_group;
	}

	/**
	 * Whether the group id is the world channel's ("-1").
	 */
	public static boolean isWorldChat(String gid)
	{
		// Calls equals on the literal, so a null gid gives false rather than throwing.
		return "-1".equals(gid);
	}

	/**
	 * Whether the server said the local user is a member ("1"), in a group-info answer.
	 */
	public boolean myselfIsInGroup()
	{
		return "1".equals(myself_in_group);
	}

	/**
	 * Takes the other group's name, owner, notice, member count and nickname in the group.
	 */
	public void update(GroupEntity ge)
	{
		// A null source leaves this object untouched.
		if(ge == null)
			return;
		// g_id, create_time, groupImageUpdateTimestamp and myself_in_group are not copied, so a
		// source lacking them cannot clear them here. Copied fields take nulls too, so a null in
		// ge overwrites the value here.
		this.g_name = ge.g_name;
		this.g_owner_user_uid = ge.g_owner_user_uid;
		this.g_owner_name = ge.g_owner_name;
		this.g_notice = ge.g_notice;
		this.g_notice_updateuid = ge.g_notice_updateuid;
		this.g_notice_updatenick = ge.g_notice_updatenick;
		this.g_notice_updatetime = ge.g_notice_updatetime;
		this.g_member_count = ge.g_member_count;
		this.nickname_ingroup = ge.nickname_ingroup;
	}

}
