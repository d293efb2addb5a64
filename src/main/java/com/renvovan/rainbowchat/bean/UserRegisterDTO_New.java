/*
 * Collects what registration and password recovery submit, from uid and phone to verification
 * code, sex, device id and lua, with a plain getter and setter for each. Three password fields sit
 * side by side: user_psw, password and repassword.
 */
package com.renvovan.rainbowchat.bean;

import java.io.Serializable;

/**
 * 注册及找回密码时提交的用户信息。
 */
public class UserRegisterDTO_New implements Serializable
{
	/**
	 * While the UID stays at 1, older serialized forms still read back, with fields added since
	 * then as null.
	 */
	private static final long serialVersionUID = 1L;

	protected String user_uid;
	protected String phone;
	protected String countryCode;
	protected String code;
	/**
	 * The setters store each value as given, so any comparison of password with repassword happens
	 * outside this class.
	 */
	protected String user_psw;
	protected String password;
	protected String repassword;
	protected String user_sex;
	protected String deviceID;
	protected String lua;

	public String getUser_uid()
	{
		return user_uid;
	}

	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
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

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getUser_psw()
	{
		return user_psw;
	}

	public void setUser_psw(String user_psw)
	{
		this.user_psw = user_psw;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getRepassword()
	{
		return repassword;
	}

	public void setRepassword(String repassword)
	{
		this.repassword = repassword;
	}

	public String getUser_sex()
	{
		return user_sex;
	}

	public void setUser_sex(String user_sex)
	{
		this.user_sex = user_sex;
	}

	public String getDeviceID()
	{
		return deviceID;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}

	public String getLua()
	{
		return lua;
	}

	public void setLua(String lua)
	{
		this.lua = lua;
	}

}
