/*
 * Holds a location-share message's latitude, longitude, title, description and preview image file
 * name. It declares no constructor, so instances come from the default constructor plus setters or
 * from fromJSON.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 一条位置分享消息的meta信息。
 */
public class LocationMeta implements Serializable
{
	/** 纬度信息 */
	private double latitude;
	/** 经度信息 */
	private double longitude;
	/** 是位置消息时对应的位置标题 */
	private String locationTitle;
	/** 是位置消息时对应的位置说明 */
	private String locationContent;
	
	/** 是位置消息时地图预览图的文件名 */
	private String prewviewImgFileName;

	/**
	 * 解析json为LocationMeta对象。
	 * 
	 * @param jsonOfLocationMeta 本消息的json结构数据
	 * @return 消息的meta信息对象
	 */
	public static LocationMeta fromJSON(String jsonOfLocationMeta)
	{
		// Gson sets fields by name; a missing latitude or longitude becomes 0.0 and missing
		// strings stay null.
		return  (new Gson()).fromJson(jsonOfLocationMeta, LocationMeta.class);
	}
	
	public double getLatitude()
	{
		return latitude;
	}
	
	public String getLocationContent()
	{
		return locationContent;
	}

	public String getLocationTitle()
	{
		return locationTitle;
	}

	public double getLongitude()
	{
		return longitude;
	}
	
	/**
	 * The getter keeps the field's spelling, prewviewImgFileName, which is also the JSON key Gson
	 * reads.
	 */
	public String getPrewviewImgFileName()
	{
		return prewviewImgFileName;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLocationContent(String locationContent)
	{
		this.locationContent = locationContent;
	}
	
	public void setLocationTitle(String locationTitle)
	{
		this.locationTitle = locationTitle;
	}
	
	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}
	
	public void setPrewviewImgFileName(String prewviewImgFileName)
	{
		this.prewviewImgFileName = prewviewImgFileName;
	}

}
