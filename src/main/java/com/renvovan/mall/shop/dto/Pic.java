/*
 * Serializable holder of one product image path with a plain getter and setter; the path stays
 * null until it is set.
 */
package com.renvovan.mall.shop.dto;

import java.io.Serializable;

/**
 * 商品的一张图片（存储路径）。
 */
public class Pic implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String pic_path;

	public String getPic_path()
	{
		return pic_path;
	}

	public void setPic_path(String pic_path)
	{
		this.pic_path = pic_path;
	}

}
