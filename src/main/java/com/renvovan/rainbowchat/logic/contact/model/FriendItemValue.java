/*
 * Pairs a friend with the index letter used to group the friend list, computed once from the
 * display name at construction.
 */
package com.renvovan.rainbowchat.logic.contact.model;

import android.text.TextUtils;

import com.renvovan.rainbowchat.bean.RosterElementEntity2;

/**
 * 好友列表中的一个好友及其索引分类（显示名首字母的大写，非英文字母的归入“#”）。
 */
public class FriendItemValue
{
	public final RosterElementEntity2 userInfo;
	public final String category;

	public FriendItemValue(RosterElementEntity2 userInfo)
	{
		this.userInfo = userInfo;
		// The category is fixed here, so a later name or remark change needs a new value object to
		// regroup the friend.
		this.category = categoryOf(userInfo.getNickNameWithRemark());
	}

	public static String categoryOf(String name)
	{
		if (TextUtils.isEmpty(name))
			return "#";
		// Takes the first non-blank character in upper case: " bob" gives "B", while "张三" and "  "
		// give "#".
		char c = Character.toUpperCase(name.trim().isEmpty() ? '#' : name.trim().charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	public RosterElementEntity2 getUserInfo()
	{
		return userInfo;
	}

	public String getCategory()
	{
		return category;
	}
}
