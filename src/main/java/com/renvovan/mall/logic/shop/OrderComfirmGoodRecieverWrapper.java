/*
 * Keeps the consignee (receiver) block of the order-confirm screen in step with one
 * SOConsigneeInfo. The constructor looks up the views and wires the choose button, which either
 * asks for login or opens the address picker with request code 990. The host activity must forward
 * its onActivityResult here, so that the returned consignee is read from the extras and passed to
 * setConsignee. setConsignee redraws the name and address at once, and fills the country and city
 * text later, after a country render is built off the main thread. Callers use isConsigneeComplete
 * to check that all eight fields are filled before going on.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selsatec.android.widget.DataRender;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.ObjectFactory;
import com.renvovan.mall.shop.dto.SOConsigneeInfo;

/**
 * 订单确认界面中商品收货人信息相关Wrapper类。
 *
 * 将Activity中相关的UI组件变量抽离出来放进此Wrapper类，可以保持Activity代码看起来更清爽。
 *
 */
public class OrderComfirmGoodRecieverWrapper
{
	public Activity activity = null;
	public SOConsigneeInfo consignee = null;
	
	// UI组件
	public TextView shippingInfoNullView = null;
	public TextView consigneeNameView = null;
	public TextView countryAndCityView = null;
	public TextView addrView = null;
	
	public Button chooseConsigneeBtn = null;
	public ViewGroup consigneeLayout = null;
	
	/**
	 * initViews has to run before bindListeners, because the click listener is attached to the
	 * button that initViews looks up.
	 */
	public OrderComfirmGoodRecieverWrapper(Activity activity)
	{
		this.activity = activity;
		
		initViews();
		bindListeners();
	}

	public Button getChooseConsigneeBtn()
	{
		return chooseConsigneeBtn;
	}

	public ViewGroup getConsigneeLayout()
	{
		return consigneeLayout;
	}

	/**
	 * Whitespace-only text counts as empty: "  " trims to length 0 and gives false, and null also
	 * gives false.
	 */
	public final boolean hasText(String checkStr) 
	{
		return checkStr != null && checkStr.trim().length() > 0;
	}
	
	/**
	 * True only when a consignee is set and each of its eight fields has non-blank text; the &&
	 * chain stops at the first missing field.
	 */
	public boolean isConsigneeComplete()
	{
		boolean allValid = consignee != null 
				&& this.hasText(consignee.getConsignee_surname())
				&& this.hasText(consignee.getConsignee_name())
				&& this.hasText(consignee.getCity_of_consignee())
				&& this.hasText(consignee.getAddr_of_consignee())
				&& this.hasText(consignee.getCode_of_consignee())
				&& this.hasText(consignee.getMail_of_consignee())
				&& this.hasText(consignee.getPhone_of_consignee())
				&& this.hasText(consignee.getCountry_of_consignee());
		
		return allValid;
	}
	
	public SOConsigneeInfo getConsignee()
	{
		return consignee;
	}

	/**
	 * Every call redraws the views; a null consignee is stored, but the old text stays because
	 * updateConsigneeViews skips null.
	 */
	public void setConsignee(SOConsigneeInfo consignee)
	{
		this.consignee = consignee;
		
		updateConsigneeViews();
	}
	
	/**
	 * Only the picker's result is handled, meaning code 990 with RESULT_OK; cancelled or other
	 * results change nothing. The placeholder is swapped for the three detail views before the
	 * consignee stored under the extras key is applied.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 990
				&& resultCode == Activity.RESULT_OK)
		{
			shippingInfoNullView.setVisibility(View.GONE);
			consigneeNameView.setVisibility(View.VISIBLE);
			countryAndCityView.setVisibility(View.VISIBLE);
			addrView.setVisibility(View.VISIBLE);

			Bundle bundle = data.getExtras();
			SOConsigneeInfo consigneeInfoDTO = (SOConsigneeInfo)bundle.getSerializable("__consignee$info$dto__");

			setConsignee(consigneeInfoDTO);
		}
	}
	
	/**
	 * Starts in the "no address" state: the placeholder is shown and the detail views stay hidden
	 * until onActivityResult receives a consignee.
	 */
	public final void initViews()
	{
		shippingInfoNullView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_shipping_info_null);
		
		consigneeNameView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_consignee_nameView);
		countryAndCityView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_consignee_countryAndCityView);
		addrView = (TextView) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_consignee_addrView);
		
		consigneeLayout = (ViewGroup) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_consignee_LL);
		
		chooseConsigneeBtn = (Button) activity.findViewById(com.renvovan.rainbowchat.R.id.common_mall_shop_layout_order_confirm_consignee_btn);
		
		shippingInfoNullView.setVisibility(View.VISIBLE);
		consigneeNameView.setVisibility(View.GONE);
		countryAndCityView.setVisibility(View.GONE);
		addrView.setVisibility(View.GONE);
	}
	
	public final void bindListeners()
	{
		chooseConsigneeBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Login is checked on each click, so logging in later needs no rebinding.
				if(!MallGlobal.getMallProvider(activity).getMallGlobal().isLoggedIn())	// 如果未登陆
				{
					// 显示登陆界面
					MallGlobal.getMallProvider(activity).getMallGlobal().showLogin(activity);
				}
				// 已登陆
				else
				{
					// The current consignee goes to the picker, and 990 must match the code tested
					// in onActivityResult, or the result is ignored.
					Intent it = IntentFactory.createOrderConfirmShippingAddressActivityIntent(activity, consignee);
					activity.startActivityForResult(it, 990);
				}
			}
		});
	}
	
	/**
	 * The name is shown as surname, a space, then the given name. The country label comes from a
	 * DataRender built in the background, and the country/city text is set only when that render
	 * is not null.
	 */
	public final void updateConsigneeViews()
	{
		if (consignee != null)
		{
			consigneeNameView.setText(consignee.getConsignee_surname() + " " + consignee.getConsignee_name());
			addrView.setText(consignee.getAddr_of_consignee());
			
			new AsyncTask<Object, Integer, DataRender>() 
			{
				@Override
				public DataRender doInBackground(Object... parems) 
				{
					return ObjectFactory.createCountryRender(activity);
				}

				@Override
				public void onPostExecute(DataRender result) 
				{
					if (result != null) 
					{
						countryAndCityView.setText(result.getLabel(consignee.getCountry_of_consignee()) + ", " + consignee.getCity_of_consignee());
					}
				}
			}.execute();
		}
	}
}
