/*
 * Shows the order passed in the intent under the "SO" extra, with its id, currency symbol and
 * total. It offers a pay button and a button that opens the order management screen. The PayPal
 * service is started in initViews and stopped in onDestroy, for the lifetime of this screen. A
 * successful payment result hides the pay button. queryData returns null and refreshToView does
 * nothing, so no data is loaded from the server.
 */
package com.renvovan.mall.logic.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.framework.dto.DataFromServer;
import com.paypal.android.sdk.payments.PayPalService;
import com.renvovan.mall.CommonPaymentActivity;
import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.PayPalConfig;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.rainbowchat.R;

public class OrderConfirmResultActivity  extends DataLoadableActivity
{
	public SO order = null;
	public TextView orderIdView;
	public TextView currencyView;
	public TextView amountView;
	public TextView noteView;
	public Button payButton;
	public Button checkButton;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// 设置自定义标题栏资源ID
		customeTitleBarResId = R.id.common_score_layout_confirm_result_titleBar;
		
		// 设置XML布局文件
		this.setContentView(R.layout.common_mall_shop_layout_order_confirm_result);
		
		this.setTitle(R.string.sdk_common_mall_shop_order_confirm_result_title);

		orderIdView = (TextView)findViewById(R.id.common_mall_shop_order_confirm_result_order_id);
		currencyView = (TextView)findViewById(R.id.common_mall_shop_order_confirm_result_order_currency);
		amountView = (TextView)findViewById(R.id.common_mall_shop_order_confirm_result_order_amount);
		noteView = (TextView)findViewById(R.id.common_mall_shop_order_confirm_result_note);
		payButton = (Button)findViewById(R.id.common_mall_shop_order_confirm_result_to_pay);
		checkButton= (Button)findViewById(R.id.common_mall_shop_order_confirm_result_to_check);
		
		// Html.fromHtml renders the markup in the tip string instead of showing the tags
		// literally.
		this.noteView.setText(Html.fromHtml($$(R.string.sdk_common_mall_shop_order_confirm_result_tip)));
		
		// The sender must store the order under the key "SO"; without it, order is null and the
		// next line throws.
		this.order = (SO)getIntent().getSerializableExtra("SO");
		this.orderIdView.setText(order.getOrder_id());
		// A currency code of "0" shows "$"; any other code shows "￥".
		this.currencyView.setText(order.getOrder_currency().equals("0")?"$":"￥");
		this.amountView.setText(order.getOrder_total());

		// Start Paypal service
		startService(PayPalConfig.createServiceIntent(this));
	}
	
	/**
	 * Only the payment screen is started for a result here, so the request code is not checked;
	 * RESULT_OK counts as paid and anything else, including a cancel, shows the failure toast.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// 支付完成
		if (resultCode == RESULT_OK) 
		{
			Toast.makeText(this, R.string.sdk_common_mall_shop_order_confirm_result_pay_success, Toast.LENGTH_LONG).show();
			// Hidden after success so the same order cannot be sent to payment twice from this
			// screen.
			payButton.setVisibility(View.GONE);
		} 
		// 支付失败
		else
		{
			Toast.makeText(this, R.string.sdk_common_mall_shop_order_confirm_result_pay_faliure, Toast.LENGTH_LONG).show();
		}
    }

	@Override
	public void onDestroy() 
	{
        // Stop Paypal service
		stopService(new Intent(this, PayPalService.class));
        // The service is stopped before calling super.onDestroy, ending the service started in
        // initViews.
        super.onDestroy();
    }
	
	@Override
	public void initListeners()
	{
		payButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// Opens the common payment screen with this order and the shop-order pay type,
				// using request code 0; the outcome comes back to onActivityResult.
				startActivityForResult(IntentFactory.createCommonPaymentActivityIntent(OrderConfirmResultActivity.this, order, null, CommonPaymentActivity.PAY_TYPE_SHOP_ORDER), 0);		
			}
		});
		
		checkButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(OrderConfirmResultActivity.this, OrderManageActivity.class);
		        startActivity(intent);	
			}
		});
	}
	
	@Override
	public DataFromServer queryData(String... arg0)
	{
		return null;
	}

	@Override
	public void refreshToView(Object dataToView)
	{
	}
}
