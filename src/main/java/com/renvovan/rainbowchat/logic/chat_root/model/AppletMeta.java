/*
 * Carries the metadata of a mini-program message: the sender uid plus the mini-program id, name,
 * title, image and URL, as plain fields with getters and setters. Instances come from the
 * six-argument constructor or from fromJSON, and the class implements Serializable.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 一条小程序消息的meta信息。
 */
public class AppletMeta implements Serializable
{
	/** 小程序消息的发送者id */
	private String uid;
	/** 小程序id */
	private String appletId;
	/** 小程序名 */
	private String appletName;
	/** 小程序标题 */
	private String appletTitle;
	/** 小程序图标 */
	private String appletImage;
	/** 小程序的url */
	private String appletUrl;
	
	public AppletMeta(String uid, String appletId, String appletName, String appletTitle, String appletImage, String appletUrl)
	{
		super();
		this.uid = uid;
		this.appletId = appletId;
		this.appletName = appletName;
		this.appletTitle = appletTitle;
		this.appletImage = appletImage;
		this.appletUrl = appletUrl;
	}

	/**
	 * 解析json为AppletMeta对象。
	 * 
	 * @param jsonOfAppletMeta 本消息的json结构数据
	 * @return 小程序内容消息的meta信息对象
	 */
	public static AppletMeta fromJSON(String jsonOfAppletMeta)
	{
		// A new Gson per call maps JSON keys to the field names exactly, for example "appletUrl";
		// missing keys stay null and malformed input throws a Gson exception.
		return  (new Gson()).fromJson(jsonOfAppletMeta, AppletMeta.class);
	}
	
	public String getAppletId()
	{
		return appletId;
	}

	public String getAppletImage()
	{
		return appletImage;
	}

	public String getAppletName()
	{
		return appletName;
	}

	public String getAppletTitle()
	{
		return appletTitle;
	}

	public String getAppletUrl()
	{
		return appletUrl;
	}

	public String getUid()
	{
		return uid;
	}

	public void setAppletId(String appletId)
	{
		this.appletId = appletId;
	}

	public void setAppletImage(String appletImage)
	{
		this.appletImage = appletImage;
	}

	public void setAppletName(String appletName)
	{
		this.appletName = appletName;
	}

	public void setAppletTitle(String appletTitle)
	{
		this.appletTitle = appletTitle;
	}

	public void setAppletUrl(String appletUrl)
	{
		this.appletUrl = appletUrl;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}
}
