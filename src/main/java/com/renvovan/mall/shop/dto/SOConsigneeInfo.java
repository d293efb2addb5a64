/*
 * Carries the consignee of an order as nine string fields, each with a plain getter and setter.
 * The setters store values as given, with no checks or trimming, and any field that is never set
 * stays null. The name is split into surname and given name, and the location into country, city
 * and an address line. SO holds this object, so its serialized form travels inside an order.
 */
package com.renvovan.mall.shop.dto;

import java.io.Serializable;

/**
 * 订单的收货人信息。
 */
public class SOConsigneeInfo implements Serializable
{
	/**
	 * Kept at 1, so an object serialized before a field was added or removed still reads back:
	 * added fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Surname and name are stored separately, so the reader decides how to join them for display.
	 */
	protected String consignee_surname;
	protected String consignee_name;
	protected String country_of_consignee;
	protected String city_of_consignee;
	protected String addr_of_consignee;
	protected String code_of_consignee;
	protected String mail_of_consignee;
	protected String phone_of_consignee;
	protected String appender;

	public String getConsignee_surname()
	{
		return consignee_surname;
	}

	public void setConsignee_surname(String consignee_surname)
	{
		this.consignee_surname = consignee_surname;
	}

	public String getConsignee_name()
	{
		return consignee_name;
	}

	public void setConsignee_name(String consignee_name)
	{
		this.consignee_name = consignee_name;
	}

	public String getCountry_of_consignee()
	{
		return country_of_consignee;
	}

	public void setCountry_of_consignee(String country_of_consignee)
	{
		this.country_of_consignee = country_of_consignee;
	}

	public String getCity_of_consignee()
	{
		return city_of_consignee;
	}

	public void setCity_of_consignee(String city_of_consignee)
	{
		this.city_of_consignee = city_of_consignee;
	}

	public String getAddr_of_consignee()
	{
		return addr_of_consignee;
	}

	public void setAddr_of_consignee(String addr_of_consignee)
	{
		this.addr_of_consignee = addr_of_consignee;
	}

	public String getCode_of_consignee()
	{
		return code_of_consignee;
	}

	public void setCode_of_consignee(String code_of_consignee)
	{
		this.code_of_consignee = code_of_consignee;
	}

	public String getMail_of_consignee()
	{
		return mail_of_consignee;
	}

	public void setMail_of_consignee(String mail_of_consignee)
	{
		this.mail_of_consignee = mail_of_consignee;
	}

	public String getPhone_of_consignee()
	{
		return phone_of_consignee;
	}

	public void setPhone_of_consignee(String phone_of_consignee)
	{
		this.phone_of_consignee = phone_of_consignee;
	}

	public String getAppender()
	{
		return appender;
	}

	public void setAppender(String appender)
	{
		this.appender = appender;
	}

}
