/*
 * Holds one gift's catalogue attributes as strings, set through the setters by the loaders in this
 * package. The price is stored as text and converted to an int only when it is read.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift.model;

import com.selsatec.epc.common.util.CommonUtils;

public class Gift
{
	private String gift_ident;
	private String price;
	private String gift_name;
	private String res_drawable_id;
	private String res_dialogue;
	/**
	 * Defaults to "1", so a gift whose validity is never set still reports "1"; neither loader
	 * shown sets it.
	 */
	private String is_valid = "1";
	
	public String getGift_ident()
	{
		return gift_ident;
	}
	public String getGift_name()
	{
		return gift_name;
	}
	public String getIs_valid()
	{
		return is_valid;
	}
	/**
	 * Parses the stored text through CommonUtils.getIntValue on every call. What a null or
	 * non-numeric price yields depends on that helper.
	 */
	public int getPrice()
	{
		return CommonUtils.getIntValue(price);
	}
	
	public String getRes_dialogue()
	{
		return res_dialogue;
	}
	public String getRes_drawable_id()
	{
		return res_drawable_id;
	}
	public void setGift_ident(String gift_ident)
	{
		this.gift_ident = gift_ident;
	}
	public void setGift_name(String gift_name)
	{
		this.gift_name = gift_name;
	}
	public void setIs_valid(String is_valid)
	{
		this.is_valid = is_valid;
	}
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setRes_dialogue(String res_dialogue)
	{
		this.res_dialogue = res_dialogue;
	}
	public void setRes_drawable_id(String res_drawable_id)
	{
		this.res_drawable_id = res_drawable_id;
	}
	
}
