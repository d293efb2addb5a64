/*
 * Payload for the "invited into a group" command: the inherited GroupEntity fields describe the
 * group, and the two added string fields, initveBeUid and initveBeNickName, ride along as plain
 * get/set pairs with no checks.
 */
package com.renvovan.rainbowchat.im.dto;

import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;

/**
 * “我被邀请入群”的指令内容：群的信息及邀请人。
 */
public class CMDBody4MyselfBeInvitedGroupResponse extends GroupEntity
{
	private static final long serialVersionUID = 1L;

	protected String initveBeUid;
	protected String initveBeNickName;

	public String getInitveBeUid()
	{
		return initveBeUid;
	}

	public void setInitveBeUid(String initveBeUid)
	{
		this.initveBeUid = initveBeUid;
	}

	public String getInitveBeNickName()
	{
		return initveBeNickName;
	}

	public void setInitveBeNickName(String initveBeNickName)
	{
		this.initveBeNickName = initveBeNickName;
	}

}
