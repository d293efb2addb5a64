/*
 * Abstract wrapper for the shipping-method row of the order-confirm screen, driven by one
 * __TransferFare holding an id, a name and a fare amount. setTransfer stores the value and calls
 * refreshView, which writes the name, currency symbol and amount, then passes the fare to the
 * abstract onFareChanged so a subclass can update its totals. isTransferValid reports whether a
 * transfer with a non-blank id is set.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.widget.TextView;

import com.renvovan.mall.Utility;

/**
 * 订单确认界面中运费信息相关Wrapper类。
 *
 * 将Activity中相关的UI组件变量抽离出来放进此Wrapper类，可以保持Activity代码看起来更清爽。
 *
 */
public abstract class OrderComfirmTransferFareWrapper
{
	/**
	 * Plain value holder for one shipping option; its fields are public and also exposed through
	 * getters and setters.
	 */
	public static class __TransferFare
	{
		public String transferId;
		public String transferName;
		public double fareAmount;

		public __TransferFare(String transferId, String transferName, double fareAmount)
		{
			this.transferId = transferId;
			this.transferName = transferName;
			this.fareAmount = fareAmount;
		}
		
		public double getFareAmount()
		{
			return fareAmount;
		}
		public String getTransferId()
		{
			return transferId;
		}
		public String getTransferName()
		{
			return transferName;
		}
		public void setFareAmount(double fareAmount)
		{
			this.fareAmount = fareAmount;
		}
		public void setTransferId(String transferId)
		{
			this.transferId = transferId;
		}
		public void setTransferName(String transferName)
		{
			this.transferName = transferName;
		}

	}
	
	public Activity activity = null;
	public __TransferFare transfer = null;
	
	// UI组件
	public TextView nameView = null;
	public TextView fareAmountCurrencyView = null;
	public TextView fareAmountView = null;
	
	public OrderComfirmTransferFareWrapper(Activity activity)
	{
		this.activity = activity;
		
		// initListeners currently has an empty body, so only initViews affects the screen here.
		initViews();
		initListeners();
	}
	
	public __TransferFare getTransfer()
	{
		return transfer;
	}
	
	/**
	 * A null transfer is stored, but the views keep their old text and onFareChanged is not
	 * called.
	 */
	public void setTransfer(__TransferFare transfer)
	{
		this.transfer = transfer;

		refreshView();
	}

	/**
	 * False when no transfer is set or its id is null or blank, so an id of " " is invalid.
	 */
	public boolean isTransferValid()
	{
		if(transfer != null)
		{
			return hasText(transfer.getTransferId());
		}
		
		return false;
	}

	public final boolean hasText(String checkStr) 
	{
		return checkStr != null && checkStr.trim().length() > 0;
	}
	
	public final void initViews()
	{
		nameView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_transfer_nameView);
		
		fareAmountCurrencyView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_transfer_fareAmountCurrencyView);
		fareAmountView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_transfer_fareAmountView);
	}
	
	public final void initListeners()
	{
	}
	
	public final void refreshView()
	{
		if(this.transfer != null)
		{
			nameView.setText(this.transfer.getTransferName());
			fareAmountCurrencyView.setText(Utility.CURRENCY_SYMBOL);
			// The double is shown as String.valueOf gives it, so 12.5 shows "12.5" and 10 shows
			// "10.0".
			fareAmountView.setText(String.valueOf(this.transfer.getFareAmount()));

			// onFareChanged is called only here, after the views show the new amount, and gets the
			// same value.
			onFareChanged(this.transfer.getFareAmount());
		}
	}
	
	
	// ============= 内部辅助方法
	public abstract void onFareChanged(double fareAmout);
}
