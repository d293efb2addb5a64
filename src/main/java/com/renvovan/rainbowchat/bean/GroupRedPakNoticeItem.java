/*
 * Holds one claim notice with plain getters and setters.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 群红包领取通知中的一项：id、领取人昵称及金额（分）；delete标记已被删除。
 */
public class GroupRedPakNoticeItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String nickname;
	/**
	 * Boxed Long, so the amount can be absent. Unboxing a null amount, for example when summing,
	 * throws NullPointerException.
	 */
	protected Long amount;
	/**
	 * Primitive, so it reads false until set.
	 */
	protected boolean delete;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public Long getAmount()
	{
		return amount;
	}

	public void setAmount(Long amount)
	{
		this.amount = amount;
	}

	public boolean isDelete()
	{
		return delete;
	}

	public void setDelete(boolean delete)
	{
		this.delete = delete;
	}

}
