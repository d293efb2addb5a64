/*
 * Holds one group member's uid, own nickname, nickname inside the group and avatar file name as a
 * plain serializable bean with getters and setters. GroupMemberEntity extends it with a group id
 * and selection state.
 */
package com.renvovan.rainbowchat.cache.dto;

import java.io.Serializable;

/**
 * 群成员缓存中的一个成员。
 */
public class GroupMember4Cache implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String user_uid;
	protected String nickname;
	/**
	 * Nickname shown inside this group, kept apart from the member's own nickname in the field
	 * above.
	 */
	protected String nickname_ingroup;
	protected String userAvatarFileName;

	public String getUser_uid()
	{
		return user_uid;
	}

	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public String getNickname_ingroup()
	{
		return nickname_ingroup;
	}

	public void setNickname_ingroup(String nickname_ingroup)
	{
		this.nickname_ingroup = nickname_ingroup;
	}

	public String getUserAvatarFileName()
	{
		return userAvatarFileName;
	}

	public void setUserAvatarFileName(String userAvatarFileName)
	{
		this.userAvatarFileName = userAvatarFileName;
	}

}
