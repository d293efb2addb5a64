/*
 * A goods item in the shop: its id and names, descriptions, prices with their currency, the gender
 * it is for and a Feature object. All but the Feature are plain strings set and read as given,
 * with no parsing or checks, so callers convert prices and codes themselves. It is Serializable so
 * it can travel between screens in intents.
 */
package com.renvovan.mall.shop.dto;

import java.io.Serializable;

/**
 * 商城中的一件商品。
 */
public class Device implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String device_id;
	/**
	 * A string that can be passed to Utility.getDeviceImageResId to find the item's drawable.
	 */
	protected String device_short_name;
	protected String device_desc;
	protected String device_basic_info;
	protected String device_sale_info;
	/**
	 * Prices are strings; callers parse them before doing any arithmetic.
	 */
	protected String sale_price;
	protected String reference_price;
	/**
	 * A currency code, of the kind ObjectFactory's currency render maps to a symbol.
	 */
	protected String sale_currency_type;
	/**
	 * A gender code, of the kind ObjectFactory's gender render maps to a name.
	 */
	protected String for_sex;
	/**
	 * Serialized with the item, so its class must be Serializable whenever this field is set.
	 */
	protected Feature feature;

	public String getDevice_id()
	{
		return device_id;
	}

	public void setDevice_id(String device_id)
	{
		this.device_id = device_id;
	}

	public String getDevice_short_name()
	{
		return device_short_name;
	}

	public void setDevice_short_name(String device_short_name)
	{
		this.device_short_name = device_short_name;
	}

	public String getDevice_desc()
	{
		return device_desc;
	}

	public void setDevice_desc(String device_desc)
	{
		this.device_desc = device_desc;
	}

	public String getDevice_basic_info()
	{
		return device_basic_info;
	}

	public void setDevice_basic_info(String device_basic_info)
	{
		this.device_basic_info = device_basic_info;
	}

	public String getDevice_sale_info()
	{
		return device_sale_info;
	}

	public void setDevice_sale_info(String device_sale_info)
	{
		this.device_sale_info = device_sale_info;
	}

	public String getSale_price()
	{
		return sale_price;
	}

	public void setSale_price(String sale_price)
	{
		this.sale_price = sale_price;
	}

	public String getReference_price()
	{
		return reference_price;
	}

	public void setReference_price(String reference_price)
	{
		this.reference_price = reference_price;
	}

	public String getSale_currency_type()
	{
		return sale_currency_type;
	}

	public void setSale_currency_type(String sale_currency_type)
	{
		this.sale_currency_type = sale_currency_type;
	}

	public String getFor_sex()
	{
		return for_sex;
	}

	public void setFor_sex(String for_sex)
	{
		this.for_sex = for_sex;
	}

	public Feature getFeature()
	{
		return feature;
	}

	public void setFeature(Feature feature)
	{
		this.feature = feature;
	}

}
