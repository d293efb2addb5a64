/*
 * Carries a gift operation's result as a serializable pair: an int result code plus a text value
 * returned alongside it.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

/**
 * 礼物操作（赠送、兑换等）的服务端处理结果。
 */
public class GiftProcessResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 until set.
	 */
	protected int resultCode;
	protected String resultValue;

	public int getResultCode()
	{
		return resultCode;
	}

	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
	}

	public String getResultValue()
	{
		return resultValue;
	}

	public void setResultValue(String resultValue)
	{
		this.resultValue = resultValue;
	}

}
