/*
 * Plain record of one chat-history search result grouped by conversation, with an unchecked getter
 * and setter per field, so callers must fill every value themselves. Because it is
 * java.io.Serializable, it and its MsgDetailSearchResult subclass can be put whole into an Intent
 * extra or a Bundle. None of the fields has a default beyond Java's zero or null.
 */
package com.renvovan.rainbowchat.logic.search.model;

/**
 * 聊天记录搜索结果（按会话汇总）：会话类型chatType（0好友、1群聊）、会话对象dataId、命中条数，
 * 以及最近一条命中消息的时间、内容、指纹和消息类型。
 */
public class MsgSummarySearchResult implements java.io.Serializable
{
	protected int chatType;
	protected int resultCount;
	protected String dataId;
	protected long date;
	protected String text;
	protected String fp;
	protected int msgType;

	public int getChatType() {
		return chatType;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public int getResultCount() {
		return resultCount;
	}

	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getFp() {
		return fp;
	}

	public void setFp(String fp) {
		this.fp = fp;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
}
