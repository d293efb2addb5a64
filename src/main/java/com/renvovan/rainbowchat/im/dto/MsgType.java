package com.renvovan.rainbowchat.im.dto;

/**
 * 聊天消息的基本类型（消息体中的ty）。扩展类型见 CMsgType。
 */
public interface MsgType
{
	/** 文本 */
	int TYPE_TEXT = 0;
	/** 图片 */
	int TYPE_IMAGE = 1;
	/** 语音 */
	int TYPE_VOICE = 2;
	/** 赠送礼物 */
	int TYPE_GIFT$SEND = 3;
	/** 索取礼物 */
	int TYPE_GIFT$GET = 4;
	/** 文件 */
	int TYPE_FILE = 5;
	/** 短视频 */
	int TYPE_SHORTVIDEO = 6;
	/** 名片 */
	int TYPE_CONTACT = 7;
	/** 位置 */
	int TYPE_LOCATION = 8;
	/** 系统提示 */
	int TYPE_SYSTEAM$INFO = 90;
	/** 撤回 */
	int TYPE_REVOKE = 91;
}
