/*
 * Holds the four strings of a verification code request or check, each with a plain getter and
 * setter. All four stay null until set, and businessType is passed through as text.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 请求或校验短信验证码时提交的内容。
 */
public class CmsCode implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String phone;
	protected String countryCode;
	protected String businessType;
	protected String code;

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public String getBusinessType()
	{
		return businessType;
	}

	public void setBusinessType(String businessType)
	{
		this.businessType = businessType;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

}
