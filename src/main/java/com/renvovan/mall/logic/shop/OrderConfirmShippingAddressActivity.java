/*
 * Collects a consignee's shipping details and returns them to the calling screen as an activity
 * result. initDataFromIntent may supply earlier consignee data, and initViews pre-fills the email
 * with the logged-in user's address. The country spinner is filled in the background, and only
 * after that finishes does fillFields copy any earlier data into the form, overwriting the default
 * email. When the confirm button is pressed, isFormValid checks the fields, then
 * collectConsigneeInfo builds a new object. That object goes back under the
 * "__consignee$info$dto__" extra before the screen finishes. queryData and refreshToView do
 * nothing.
 */
package com.renvovan.mall.logic.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataRender;
import com.selsatec.android.widget.RenderedSpinnerAdapter;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.mall.ObjectFactory;
import com.renvovan.mall.Utility;
import com.renvovan.mall.shop.dto.SOConsigneeInfo;
import com.renvovan.rainbowchat.R;

public class OrderConfirmShippingAddressActivity extends DataLoadableActivity
{
	public EditText surnameView;
	public EditText nameView;
	public Spinner countrySpinner;
	public EditText cityView;
	public EditText addressView;
	public EditText codeView;
	public EditText emailView;
	public EditText phoneView;
	public EditText appenderView;
	
	public Button sureButton;
	
	/** 可能存在的用户收货地址历史信息（用于该DTO中的值回填至本界面 */
	public SOConsigneeInfo consigneeInfo = null;
	/** 存储用户本次提交的收货人地址信息 */
	public SOConsigneeInfo collectedInfo = null;
	
	/**
	 * Checks the required fields in a fixed order and stops at the first problem, showing one
	 * toast for it. The email format is checked only after every required field is filled in. The
	 * appender field and the country spinner are never checked, so they may be left empty.
	 */
	public final boolean isFormValid()
	{
		if (isBlank(surnameView)) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_suname_validate, Toast.LENGTH_LONG).show();
			return false;
		} 
		else if (isBlank(nameView)) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_name_validate, Toast.LENGTH_LONG).show();
			return false;
		} 
		else if (isBlank(cityView)) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_city_validate, Toast.LENGTH_LONG).show();
			return false;
		} 
		else if (isBlank(addressView)) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_addr_validate, Toast.LENGTH_LONG).show();
			return false;
		} 
		else if (isBlank(codeView)) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_code_validate, Toast.LENGTH_LONG).show();
			return false;
		} 
		else if (isBlank(emailView)) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_mail_validate_isnull, Toast.LENGTH_LONG).show();
			return false;
		}
		else if (isBlank(phoneView)) {
			Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_phone_validate, Toast.LENGTH_LONG).show();
			return false;
		} 
		else 
		{
			// Reached only when no field is blank; a filled email that Utility.isEmail rejects
			// still fails the form.
			if (!Utility.isEmail(emailView.getText().toString())) 
			{
				Toast.makeText(this, R.string.sdk_common_mall_consignee_info_address_mail_validate_isok, Toast.LENGTH_LONG).show();
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Whitespace counts as empty: "  " trims to "" and is blank, while " a " is not.
	 */
	public final boolean isBlank(EditText eb) 
	{
		return eb.getText() == null || "".equals(eb.getText().toString().trim());
	}
	
	/**
	 * Builds a new object on every call and replaces collectedInfo with it; the text is stored as
	 * typed, without trimming.
	 */
	public final SOConsigneeInfo collectConsigneeInfo()
	{
		collectedInfo = new SOConsigneeInfo();

		collectedInfo.setConsignee_surname(surnameView.getText().toString());
		collectedInfo.setConsignee_name(nameView.getText().toString());
		// The country is read from the spinner adapter's selected id rather than the spinner's
		// displayed item.
		collectedInfo.setCountry_of_consignee(((RenderedSpinnerAdapter)countrySpinner.getAdapter()).getSelectedId().toString());
		collectedInfo.setCity_of_consignee(cityView.getText().toString());
		collectedInfo.setAddr_of_consignee(addressView.getText().toString());
		collectedInfo.setMail_of_consignee(emailView.getText().toString());
		collectedInfo.setCode_of_consignee(codeView.getText().toString());
		collectedInfo.setPhone_of_consignee(phoneView.getText().toString());
		collectedInfo.setAppender(appenderView.getText().toString());

		return collectedInfo;
	}
	
	/**
	 * Does nothing when no earlier consignee data came with the intent. It must run only after the
	 * spinner adapter is in place, because it casts the adapter to set the country.
	 */
	public final void fillFields()
	{
		if(consigneeInfo != null) 
		{
			surnameView.setText(consigneeInfo.getConsignee_surname());
			nameView.setText(consigneeInfo.getConsignee_name());
			((RenderedSpinnerAdapter)countrySpinner.getAdapter()).setSelectedKey(consigneeInfo.getCountry_of_consignee());
			cityView.setText(consigneeInfo.getCity_of_consignee());
			addressView.setText(consigneeInfo.getAddr_of_consignee());
			emailView.setText(consigneeInfo.getMail_of_consignee());
			codeView.setText(consigneeInfo.getCode_of_consignee());
			phoneView.setText(consigneeInfo.getPhone_of_consignee());
			appenderView.setText(consigneeInfo.getAppender());
		}
	}
	
	@Override
	public void initDataFromIntent()
	{
		this.consigneeInfo = IntentFactory.parseOrderConfirmShippingAddressActivityIntent(this.getIntent());
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// 设置自定义标题栏资源ID
		customeTitleBarResId = R.id.common_mall_shop_layout_shipping_address_titleBar;
		
		// 设置XML布局文件
		this.setContentView(R.layout.common_mall_shop_layout_shipping_address);
		
		this.setTitle(R.string.sdk_common_mall_consignee_info_title);
		
		surnameView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_suname);
		nameView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_name);
		cityView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_city);
		addressView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_address);
		codeView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_code);
		emailView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_email);
		phoneView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_phone);
		appenderView = (EditText)findViewById(R.id.common_mall_shop_layout_shipping_address_appender);
		
		// The spinner is created here but filled by the background task below, so its adapter may
		// not be ready yet when this method returns.
		countrySpinner = ObjectFactory.createCountrySpinner(this, R.id.common_mall_shop_layout_shipping_address_country);
			
		sureButton = (Button)findViewById(R.id.common_mall_shop_layout_shipping_address_sureBtn);
		
		// 默认填充当前登录用的邮件地址
		String defaultEmail = MallGlobal.getMallProvider(this).getMallGlobal().getLocalUserEmail();
		// A default only; fillFields later replaces it with the stored email whenever earlier
		// consignee data exists.
		emailView.setText(defaultEmail);
		
		new WidgetUtils.RenderedSpinnerCreatorAsync(this, countrySpinner)
		{
			@Override
			public DataRender createDataRender()
			{
				return ObjectFactory.createCountryRender(OrderConfirmShippingAddressActivity.this);
			}
			
			@Override
			public void onPostExecute(DataRender dr) 
			{
				// super.onPostExecute runs first, so the country data is applied before fillFields
				// sets the stored country key.
				super.onPostExecute(dr);
				
				// 当国家<Spinner/>render数据加载完成后，收货人地址填充用户最近一次购物使用的值（如果用户系统中有记录的话）
				fillFields();
			}
			
		}.execute(); 
	}

	@Override
	public void initListeners()
	{
		sureButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				if(isFormValid())
				{
					Intent intent = new Intent();
					// The caller must read the result with this same extra key to get the
					// collected object.
					intent.putExtra("__consignee$info$dto__", collectConsigneeInfo());
					setResult(RESULT_OK, intent);
					OrderConfirmShippingAddressActivity.this.finish();
				}
			}
		});
	}

	@Override
	public DataFromServer queryData(String... arg0)
	{
		// Returns null because this screen loads nothing from the server; the form gets its data
		// only from the intent and the spinner task.
		return null;
	}

	@Override
	public void refreshToView(Object dataToView)
	{
	}
}
