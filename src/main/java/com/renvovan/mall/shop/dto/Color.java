/*
 * A colour variant of a goods item: its id, its description and its pictures. The accessors read
 * and write the fields directly; the getter hands out the stored list itself, not a copy.
 */
package com.renvovan.mall.shop.dto;

import java.io.Serializable;

/**
 * 商品的一种颜色款式及其图片。
 */
public class Color implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String color_id;
	protected String color_desc;
	/**
	 * Declared as ArrayList, a Serializable type, so the list travels with the object; its Pic
	 * entries need to be Serializable as well.
	 */
	protected java.util.ArrayList<Pic> picsOfColor;

	public String getColor_id()
	{
		return color_id;
	}

	public void setColor_id(String color_id)
	{
		this.color_id = color_id;
	}

	public String getColor_desc()
	{
		return color_desc;
	}

	public void setColor_desc(String color_desc)
	{
		this.color_desc = color_desc;
	}

	public java.util.ArrayList<Pic> getPicsOfColor()
	{
		return picsOfColor;
	}

	public void setPicsOfColor(java.util.ArrayList<Pic> picsOfColor)
	{
		this.picsOfColor = picsOfColor;
	}

}
