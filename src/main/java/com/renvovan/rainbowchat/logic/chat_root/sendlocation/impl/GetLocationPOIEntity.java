/*
 * Extends the AMap PoiItem with one extra text field, contentForShow, which the list adapter shows
 * and sends instead of the address it would otherwise build from province, city, district and
 * snippet.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * 本类是对高德sdk中PoiItem的一个特殊自定义，目的是为了方便内容过长时有一个可缩减显示的地址文本显示能力。
 *
 */
public class GetLocationPOIEntity extends PoiItem
{
	/**
	 * 用于内容过长时需要折叠（UI中的缩减显示、展开详情显示）显示的文本内容，
	 * 如：地址、位置描述等等。
	 */
	private String contentForShow = null;

	public GetLocationPOIEntity(String id, LatLonPoint point, String title, String snippet)
	{
		super(id, point, title, snippet);
	}

	public String getContentForShow()
	{
		return contentForShow;
	}

	public void setContentForShow(String contentForShow)
	{
		this.contentForShow = contentForShow;
	}
}
