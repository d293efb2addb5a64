/*
 * Adds three values to GroupMemberEntity, each with a plain getter and setter, and inherits
 * everything else.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;

/**
 * 群成员，另有@消息中的位置、用户ID末位及管理标记。
 */
public class GroupMemberEntity2 extends GroupMemberEntity
{
	private static final long serialVersionUID = 1L;

	/**
	 * An int, so it reads 0 until set, and 0 cannot be told apart from a position that was set to
	 * 0.
	 */
	protected int atMsgPos;
	protected String lastBit;
	protected String manage_mark;

	public int getAtMsgPos()
	{
		return atMsgPos;
	}

	public void setAtMsgPos(int atMsgPos)
	{
		this.atMsgPos = atMsgPos;
	}

	public String getLastBit()
	{
		return lastBit;
	}

	public void setLastBit(String lastBit)
	{
		this.lastBit = lastBit;
	}

	public String getManage_mark()
	{
		return manage_mark;
	}

	public void setManage_mark(String manage_mark)
	{
		this.manage_mark = manage_mark;
	}

}
