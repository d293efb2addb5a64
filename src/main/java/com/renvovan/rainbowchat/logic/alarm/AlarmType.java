package com.renvovan.rainbowchat.logic.alarm;

/**
 * 通知类型的常量定义。
 */
public interface AlarmType
{
	/**
	 * 未知类型的消息
	 */
	int UNKNOWN = 0;

	/**
	 * 好友个人消息
	 */
	int CHAT = 1;

	/**
	 * 群消息
	 */
	int GROUP_CHAT = 2;

	/**
	 * 系统消息（通知）
	 */
	int SYSTEM = 4;

	/**
	 * 论坛中消息
	 */
	int BBS = 6;
	
	/**
	 * 网络错误
	 */
	int NET_ERROR = 7;

	/**
	 * 好友类通知
	 */
	int FRIEND = 8;

	/**
	 * 通知类消息
	 */
	int NOTICE = 9;
}
