/*
 * Serializable payload for accepting or rejecting a friend request: three plain string properties
 * with no validation. MessageHelper.sendFriendRequestAccept and sendFriendRequestReject serialise
 * it whole with Gson and send it to uid "0" with typeu 8 or 9.
 */
package com.renvovan.rainbowchat.im.dto;

import java.io.Serializable;

/**
 * 处理（同意或拒绝）好友请求的指令内容。
 */
public class CMDBody4ProcessFriendRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String localUserUid;
	protected String srcUserUid;
	protected String localUserNickName;

	public String getLocalUserUid()
	{
		return localUserUid;
	}

	public void setLocalUserUid(String localUserUid)
	{
		this.localUserUid = localUserUid;
	}

	public String getSrcUserUid()
	{
		return srcUserUid;
	}

	public void setSrcUserUid(String srcUserUid)
	{
		this.srcUserUid = srcUserUid;
	}

	public String getLocalUserNickName()
	{
		return localUserNickName;
	}

	public void setLocalUserNickName(String localUserNickName)
	{
		this.localUserNickName = localUserNickName;
	}

}
