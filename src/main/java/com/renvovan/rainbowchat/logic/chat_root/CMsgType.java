/*
 * Declares extra message type codes. ChattingListItemTypeManager registers each of them by hand,
 * so a new code here also needs an entry there.
 */
package com.renvovan.rainbowchat.logic.chat_root;

public interface CMsgType {
	//小程序消息类型
	public final static int TYPE_APPLET = 9;
	//红包消息类型
	public final static int TYPE_RED_PAK = 10;

	public final static int TYPE_REPLY_MSG = 11;

	public final static int TYPE_AT_MSG = 12;

	public final static int TYPE_IMG_VIDEO_TEXT_MSG = 13;

	public final static int TYPE_MOVIE_MSG = 14;

	public final static int TYPE_VIDEO_CARD = 15;

	//系统消息类型
	public final static int TYPE_SYSTEM_INFO_RED_PAK_JL = 92;

	public final static int TYPE_SYSTEM_INFO_RED_PAK_GET = 93;

}
