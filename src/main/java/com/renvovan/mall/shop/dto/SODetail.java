/*
 * Holds one sales-order line as string fields with getters and setters, and derives two values
 * from them: a rounded purchase amount from quantity times price, and an evaluated flag from
 * is_evaluate.
 */
package com.renvovan.mall.shop.dto;

import com.selsatec.epc.common.util.CommonUtils;

import java.io.Serializable;

public class SODetail implements Serializable{
	/**
	 * Fixed serial id; changing it stops instances serialized with the current value from being
	 * read back.
	 */
	private static final long serialVersionUID = -7338600822713798025L;

	private String appender;
	private String color_desc;

	private String color_id;
	private String device_id;
	private String is_evaluate;
	private String order_id;
	private String purchase_price;
	private String purchase_quantity;
	private String so_detail_id;
	


	public SODetail()
	{
		this.color_desc=null;
	}



	public String getAppender()
	{
		return this.appender;
	}
	
	
	public String getColor_desc()
	{
		return this.color_desc;
	}

	
	public String getColor_id()
	{
		return this.color_id;
	}
	
	public String getDevice_id()
	{
		return this.device_id;
	}
	
	public String getIs_evaluate()
	{
		return this.is_evaluate;
	}

	
	public String getOrder_id()
	{
		return this.order_id;
	}
	
	/**
	 * Turns quantity and price into doubles through CommonUtils, multiplies them, rounds with 2 as
	 * the scale argument and returns the result as text. For example, quantity "3" and price "1.5"
	 * give 4.5 before rounding. Nothing is cached, so the amount follows the latest setter values.
	 */
	public String getPurchase_amount() {
		double amount=CommonUtils.getDoubleValue(this.purchase_quantity)*CommonUtils.getDoubleValue(this.purchase_price);
		return String.valueOf(CommonUtils.round(amount,2,false));
	}
	
	public String getPurchase_price()
	{
		return this.purchase_price;
	}


	public String getPurchase_quantity()
	{
		return this.purchase_quantity;
	}
	
	
	public String getSo_detail_id()
	{
		return this.so_detail_id;
	}
	
	/**
	 * Only an is_evaluate of exactly "1" counts as evaluated, and "0", " 1" or any other text
	 * gives false. An unset (null) is_evaluate makes this call throw NullPointerException.
	 */
	public boolean isEvaludated() {
		return this.getIs_evaluate().equals("1");
	}
	
	public void setAppender(String appender)
	{
		this.appender=appender;
	}
	
	
	public void setColor_desc(String color_desc)
	{
		this.color_desc=color_desc;
	}
	
	public void setColor_id(String color_id)
	{
		this.color_id=color_id;
	}


	public void setDevice_id(String device_id)
	{
		this.device_id=device_id;
	}
	
	public void setIs_evaluate(String is_evaluate)
	{
		this.is_evaluate=is_evaluate;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id=order_id;
	}

	public void setPurchase_price(String purchase_price)
	{
		this.purchase_price=purchase_price;
	}
	
	public void setPurchase_quantity(String purchase_quantity)
	{
		this.purchase_quantity=purchase_quantity;
	}


	public void setSo_detail_id(String so_detail_id)
	{
		this.so_detail_id=so_detail_id;
	}

}
