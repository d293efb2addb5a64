/*
 * A serializable bean holding uid, deviceInfo and osType strings, each read and written through a
 * plain getter and setter and null until set.
 */
package com.selsatec.framework.dto;

import java.io.Serializable;

/**
 * 用户注销时提交给服务端的信息。
 */
public class LogoutInfo implements Serializable
{
	/**
	 * The fixed serialVersionUID stops Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String uid;
	private String deviceInfo;
	private String osType;

	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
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
}
