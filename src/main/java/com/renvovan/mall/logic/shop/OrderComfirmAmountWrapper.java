/*
 * Keeps the goods amount, transfer fare and order total views on the confirmation screen
 * consistent. Callers write the two parts through setGoodsAmount and setTransferFare. One
 * TextWatcher on both views recomputes the total after every change, and getTotalAmount reads the
 * result back as text. The constructor binds the views before registering listeners, since
 * registerListeners uses the bound fields.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.mall.Utility;
import com.renvovan.rainbowchat.R;

public class OrderComfirmAmountWrapper
{
	public Activity activity = null;
	
	public TextView goodsCurrencyView = null;
	public TextView goodsAmountView = null;

	public TextView transferFareCurrencyView = null;
	public TextView transferFareView = null;
	
	public TextView totalCurrencyView = null;
	public TextView totalAmountView = null;

	/**
	 * Returns the displayed, formatted total, so it reflects the last recomputation rather than a
	 * fresh sum.
	 */
	public String getTotalAmount()
	{
		return this.totalAmountView.getText().toString();
	}

	public final void registerListeners()
	{
		// One watcher instance serves both input views; the total view is not watched, so writing
		// the total never triggers another recomputation.
		TextWatcher totalWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				onAmountChanged(OrderComfirmAmountWrapper.this);
			}
		};

		goodsAmountView.addTextChangedListener(totalWatcher);

		transferFareView.addTextChangedListener(totalWatcher);
	}
	
	public final void bindViews()
	{
		this.goodsCurrencyView = (TextView)activity.findViewById(R.id.common_mall_shop_layout_order_confirm_amount_goodsAmountCurrencyView);
		goodsAmountView = (TextView)activity.findViewById(R.id.common_mall_shop_layout_order_confirm_amount_goodsAmountView);
		
		this.transferFareCurrencyView = (TextView)activity.findViewById(R.id.common_mall_shop_layout_order_confirm_amount_transferFareCurrencyView);
		transferFareView = (TextView)activity.findViewById(R.id.common_mall_shop_layout_order_confirm_amount_transferFareView);
		
		this.totalCurrencyView = (TextView)activity.findViewById(R.id.common_mall_shop_layout_order_confirm_amount_totalAmountCurrencyView);
		totalAmountView = (TextView)activity.findViewById(R.id.common_mall_shop_layout_order_confirm_amount_totalAmountView);

		this.goodsCurrencyView.setText(Utility.CURRENCY_SYMBOL);
		this.transferFareCurrencyView.setText(Utility.CURRENCY_SYMBOL);
		this.totalCurrencyView.setText(Utility.CURRENCY_SYMBOL);
	}
	
	/**
	 * 设置商品总价.
	 * 
	 * @param goodsAmount
	 */
	public void setGoodsAmount(double goodsAmount) {
		this.goodsAmountView.setText(String.valueOf(goodsAmount));
	}
	
	/**
	 * Parses both displayed texts back into doubles, adds them and formats the sum with two
	 * decimals; for example, goods "12.5" and fare "35.0" sum to 47.5, shown to two decimals.
	 */
	public final void updateTotalAmount()
	{
		// 累加总额
		this.totalAmountView.setText(
				// 商品金额+运费
				CommonUtils.formatDouble(
						CommonUtils.toDouble(goodsAmountView.getText().toString())
						+ CommonUtils.toDouble(transferFareView.getText().toString())
						// 保留2位小数
						, 2, false));
	}
	
	/**
	 * 设置配送费用.
	 * 
	 * @param transferFare 运费
	 */
	public void setTransferFare(double transferFare)
	{
		this.transferFareView.setText(String.valueOf(transferFare));
	}
	
	public static void onAmountChanged(OrderComfirmAmountWrapper wrapper)
	{
		wrapper.updateTotalAmount();
	}
	
	public OrderComfirmAmountWrapper(Activity parentActivity)
	{
		this.activity = parentActivity;
		bindViews();
		registerListeners();
	}
}
