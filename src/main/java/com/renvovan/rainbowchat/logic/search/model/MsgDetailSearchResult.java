/*
 * Holds one matching message of a chat-history search: the inherited summary fields plus the
 * sender's uid and display name, through plain getters and setters with no checks.
 */
package com.renvovan.rainbowchat.logic.search.model;

/**
 * 聊天记录搜索结果（单条消息）：在汇总结果的字段之外带上发送者的uid和显示名。
 */
public class MsgDetailSearchResult extends MsgSummarySearchResult
{
	protected String senderId;
	protected String senderDisplayName;

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getSenderDisplayName() {
		return senderDisplayName;
	}

	public void setSenderDisplayName(String senderDisplayName) {
		this.senderDisplayName = senderDisplayName;
	}
}
