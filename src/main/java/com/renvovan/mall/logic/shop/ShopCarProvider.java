/*
 * Holds the shopping cart in memory as a list of SODetail entries, each keyed by device id plus
 * color id. addItem merges the quantity into a matching entry or appends a new one priced at the
 * device's sale price. Lookups and removal scan the list for the first entry that matches both
 * ids. The totals parse and sum each entry's quantity and amount strings.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.SODetail;

import java.util.ArrayList;

/**
 * 【购物车】处理提供者.
 */
public class ShopCarProvider
{
	public static final String TAG = "ShopCarProvider";
	
	/**
	 * getDetails returns this same list, so changes made through it by callers act on the cart
	 * itself.
	 */
	public ArrayList<SODetail> details = new ArrayList<SODetail>();      	// 购物项列表

	public ShopCarProvider()
	{
		
	}
	
	/**
	 * 将指定款号和颜色信息加入到【购物车】(并同时更新在已有物记录中的数量).
	 * 
	 * @param parentActivity
	 * @param good_id
	 * @param color_id
	 * @param quantity
	 * @return 款号在【购物车】中的总数量
	 */
	public int addItem(Activity parentActivity
			, String good_id
			, String color_id
			, String color_desc
			, int quantity)
	{
		// 已经存在【购物车】记录中的则只修改数量即可
		SODetail item = findItem(good_id, color_id);
		// A matching entry is changed in place, so the caller gets a running total. For example,
		// an existing "2" plus 3 stores "5" and returns 5. The stored quantity must be integer
		// text, or parseInt throws.
		if(item != null)
		{
			// 注意：item是【购物车】中原对象的引用，因而数量直接在原记录上被修改
			quantity += Integer.parseInt(item.getPurchase_quantity());
			item.setPurchase_quantity(String.valueOf(quantity));
		}
		else
		{
			// New entries need the device to be found, because its sale price is copied into the
			// entry.
			Device device = MallGlobal.getMallProvider(parentActivity).getMallGlobal().getGoodsProvider().findDevice(good_id);
			
			item = new SODetail();
			item.setDevice_id(good_id);
			item.setColor_id(color_id);
			item.setColor_desc(color_desc);
			item.setPurchase_quantity(String.valueOf(quantity));
			item.setPurchase_price(device.getSale_price());
			this.details.add(item);
		}
		
		// Returns the quantity now in the cart for this device and color. For a new entry, that is
		// the quantity passed in.
		return quantity;
	}

	public void clear()
	{
		this.details.clear();
	}
	
	public boolean containsItem(String good_id, String color_id)
	{
		for(SODetail d : this.details)
		{
			if(d.getDevice_id().equals(good_id) && d.getColor_id().equals(color_id))
				return true;
		}

		return false;
	}
	
	public SODetail findItem(String good_id, String color_id)
	{
		for(SODetail d : this.details)
		{
			if(d.getDevice_id().equals(good_id) && d.getColor_id().equals(color_id))
				return d;
		}
		
		return null;
	}
	
	public double getTotalAmount()
	{
		// Sums each entry's purchase_amount string, not price times quantity.
		double _c = 0;
		for(SODetail d : this.details)
		{
			_c += CommonUtils.getDoubleValue(d.getPurchase_amount());
		}

		return _c;
	}
	
	public int getTotalQuantity()
	{
		int _c = 0;
		for(SODetail d : this.details)
		{
			_c += CommonUtils.getIntValue(d.getPurchase_quantity());
		}
		
		return _c;
	}

	public ArrayList<SODetail> getDetails() 
	{
		return details;
	}
	
	// 折扣：目前固定为0
	public int getDiscount() 
	{
		return 0;
	}
	

	public boolean removeItem(String good_id, String color_id)
	{
		for(SODetail d : this.details)
		{
			if(d.getDevice_id().equals(good_id) && d.getColor_id().equals(color_id))
			{				
				// Only the first match is removed, and the method returns right away, so the
				// loop's iterator is never advanced after the list changes.
				this.details.remove(d);
				
				return true;
			}
		}
		
		return false;
	}

	public int getItemCount()
	{
		return this.details.size();
	}
}
