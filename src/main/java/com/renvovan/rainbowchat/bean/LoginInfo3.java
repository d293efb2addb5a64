/*
 * Bundles what an HTTP login submits: credentials, phone with country code, client version, device
 * details and a login type. Every field is a plain value with a getter and setter, and no setter
 * checks its input.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * HTTP登录时提交的登录信息。
 */
public class LoginInfo3 implements Serializable
{
	/**
	 * While this stays at 1, older serialized forms still read back: fields added since then come
	 * back null, or 0 for loginType.
	 */
	private static final long serialVersionUID = 1L;

	protected String loginName;
	protected String loginPsw;
	protected String phone;
	protected String countryCode;
	protected String clientVersion;
	protected String deviceInfo;
	protected String osType;
	protected String extra;
	protected String deviceID;
	/**
	 * Kept as an int, so an unset type reads as 0 rather than null; every other field stays null
	 * until set.
	 */
	protected int loginType;

	public String getLoginName()
	{
		return loginName;
	}

	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}

	public String getLoginPsw()
	{
		return loginPsw;
	}

	public void setLoginPsw(String loginPsw)
	{
		this.loginPsw = loginPsw;
	}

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

	public String getClientVersion()
	{
		return clientVersion;
	}

	public void setClientVersion(String clientVersion)
	{
		this.clientVersion = clientVersion;
	}

	public String getDeviceInfo()
	{
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo)
	{
		this.deviceInfo = deviceInfo;
	}

	public String getOsType()
	{
		return osType;
	}

	public void setOsType(String osType)
	{
		this.osType = osType;
	}

	public String getExtra()
	{
		return extra;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public String getDeviceID()
	{
		return deviceID;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}

	public int getLoginType()
	{
		return loginType;
	}

	public void setLoginType(int loginType)
	{
		this.loginType = loginType;
	}

}
