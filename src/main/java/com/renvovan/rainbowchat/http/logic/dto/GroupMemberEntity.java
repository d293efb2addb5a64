/*
 * Extends the cached member with the group id and the member's selection state in a pick list.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import com.renvovan.rainbowchat.cache.dto.GroupMember4Cache;

/**
 * 群成员列表中的一个成员，及其在选择列表中的选中与可编辑状态。
 */
public class GroupMemberEntity extends GroupMember4Cache
{
	private static final long serialVersionUID = 1L;

	protected String g_id;
	protected boolean selected;
	/**
	 * Starts true, so a member can be toggled unless a caller sets it false; selected starts
	 * false.
	 */
	protected boolean editable = true;

	public String getG_id()
	{
		return g_id;
	}

	public void setG_id(String g_id)
	{
		this.g_id = g_id;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

}
