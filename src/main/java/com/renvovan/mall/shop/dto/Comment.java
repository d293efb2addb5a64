/*
 * A review of one goods item in an order, with every field a string set and read as given. It is
 * Serializable so it can be handed between screens or kept whole; the accessors check nothing.
 */
package com.renvovan.mall.shop.dto;

import java.io.Serializable;

/**
 * 对订单中一件商品的评价。
 */
public class Comment implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The goods item being reviewed.
	 */
	protected String device_id;
	/**
	 * The order line the review belongs to.
	 */
	protected String so_detail_id;
	/**
	 * The rating as a string; no range is enforced here.
	 */
	protected String eva_score;
	protected String eva_content;
	/** 发起人uid */
	protected String for_user_uid;

	public String getDevice_id()
	{
		return device_id;
	}

	public void setDevice_id(String device_id)
	{
		this.device_id = device_id;
	}

	public String getSo_detail_id()
	{
		return so_detail_id;
	}

	public void setSo_detail_id(String so_detail_id)
	{
		this.so_detail_id = so_detail_id;
	}

	public String getEva_score()
	{
		return eva_score;
	}

	public void setEva_score(String eva_score)
	{
		this.eva_score = eva_score;
	}

	public String getEva_content()
	{
		return eva_content;
	}

	public void setEva_content(String eva_content)
	{
		this.eva_content = eva_content;
	}

	public String getFor_user_uid()
	{
		return for_user_uid;
	}

	public void setFor_user_uid(String for_user_uid)
	{
		this.for_user_uid = for_user_uid;
	}
}
