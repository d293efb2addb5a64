/*
 * Adds to Gift a count of how many of that gift the user holds; cloneFromGift builds one from a
 * catalogue Gift with its count at zero.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift.model;

public class GiftInPackage extends Gift
{
	private int quantity = 0;
	
	public static GiftInPackage cloneFromGift(Gift g)
	{
		GiftInPackage gip = new GiftInPackage();
		gip.setGift_ident(g.getGift_ident());
		gip.setGift_name(g.getGift_name());
		gip.setIs_valid(g.getIs_valid());
		// The price goes through getPrice, so the copy holds the parsed int as text; for example
		// "10" stays "10".
		gip.setPrice(String.valueOf(g.getPrice()));
		gip.setQuantity(0);
		gip.setRes_drawable_id(g.getRes_drawable_id());

		return gip;
	}
	
	public int getQuantity()
	{
		return quantity;
	}
	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}
}
