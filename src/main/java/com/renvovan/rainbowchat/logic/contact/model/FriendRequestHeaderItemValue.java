/*
 * Header entry that carries the count of pending friend requests.
 */
package com.renvovan.rainbowchat.logic.contact.model;

/**
 * “新的好友”入口：带未处理的好友请求数。
 */
public class FriendRequestHeaderItemValue extends HeaderItemValue
{
	public final int unreadCount;

	public FriendRequestHeaderItemValue(Integer unreadCount)
	{
		// A null count becomes 0, so unboxing never throws.
		this.unreadCount = unreadCount == null ? 0 : unreadCount;
	}

	public int getUnreadCount()
	{
		return unreadCount;
	}
}
