/*
 * Holds one order as plain text fields plus its item list and consignee, with a getter and setter
 * for each field and no logic of its own. Amounts, status, type and time are all strings, so
 * whoever reads them does the parsing and formatting. Serializing an order with Java serialization
 * also writes each SODetail in soDetails and the SOConsigneeInfo, so those types have to stay
 * serializable.
 */
package com.renvovan.mall.shop.dto;

import java.io.Serializable;

/**
 * 一张订单：编号、状态、币种、金额、运费、支付与物流信息，及其商品明细和收货人。
 */
public class SO implements Serializable
{
	/**
	 * While the UID stays at 1, Java serialization still reads older forms after fields change:
	 * new fields come back null and removed ones are skipped.
	 */
	private static final long serialVersionUID = 1L;

	protected String order_id;
	protected String order_status;
	protected String order_currency;
	protected String order_total;
	protected String order_amount;
	protected String fare_amount;
	protected String order_type;
	protected String pay_type;
	protected String transfer_id;
	protected String create_time;
	/**
	 * Typed as the concrete ArrayList, so callers must supply that class. The getter returns the
	 * stored list itself, so edits made through it change this order.
	 */
	protected java.util.ArrayList<SODetail> soDetails;
	protected SOConsigneeInfo soConsigneeInfo;
	/** 发起人uid */
	protected String for_user_uid;

	public String getOrder_id()
	{
		return order_id;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}

	public String getOrder_status()
	{
		return order_status;
	}

	public void setOrder_status(String order_status)
	{
		this.order_status = order_status;
	}

	public String getOrder_currency()
	{
		return order_currency;
	}

	public void setOrder_currency(String order_currency)
	{
		this.order_currency = order_currency;
	}

	public String getOrder_total()
	{
		return order_total;
	}

	public void setOrder_total(String order_total)
	{
		this.order_total = order_total;
	}

	public String getOrder_amount()
	{
		return order_amount;
	}

	public void setOrder_amount(String order_amount)
	{
		this.order_amount = order_amount;
	}

	public String getFare_amount()
	{
		return fare_amount;
	}

	public void setFare_amount(String fare_amount)
	{
		this.fare_amount = fare_amount;
	}

	public String getOrder_type()
	{
		return order_type;
	}

	public void setOrder_type(String order_type)
	{
		this.order_type = order_type;
	}

	public String getPay_type()
	{
		return pay_type;
	}

	public void setPay_type(String pay_type)
	{
		this.pay_type = pay_type;
	}

	public String getTransfer_id()
	{
		return transfer_id;
	}

	public void setTransfer_id(String transfer_id)
	{
		this.transfer_id = transfer_id;
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public java.util.ArrayList<SODetail> getSoDetails()
	{
		return soDetails;
	}

	public void setSoDetails(java.util.ArrayList<SODetail> soDetails)
	{
		this.soDetails = soDetails;
	}

	public SOConsigneeInfo getSoConsigneeInfo()
	{
		return soConsigneeInfo;
	}

	public void setSoConsigneeInfo(SOConsigneeInfo soConsigneeInfo)
	{
		this.soConsigneeInfo = soConsigneeInfo;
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
