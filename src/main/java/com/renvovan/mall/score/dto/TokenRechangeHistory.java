/*
 * A recharge record whose fields are all strings, with no checks, formatting or conversion. Being
 * Serializable lets it be put into intents, as RechargeActivity does when it hands one to the
 * payment screen.
 */
package com.renvovan.mall.score.dto;

import java.io.Serializable;

/**
 * 一条积分充值记录。
 */
public class TokenRechangeHistory implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * In the recharge flow, the amount to pay as a two-decimal string.
	 */
	protected String history_amount;
	/**
	 * In the recharge flow, the number of score bought, as a string.
	 */
	protected String history_token;
	protected String create_time;

	public String getHistory_amount()
	{
		return history_amount;
	}

	public void setHistory_amount(String history_amount)
	{
		this.history_amount = history_amount;
	}

	public String getHistory_token()
	{
		return history_token;
	}

	public void setHistory_token(String history_token)
	{
		this.history_token = history_token;
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

}
