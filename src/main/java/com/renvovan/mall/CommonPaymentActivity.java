/*
 * Takes an order, a recharge record and a pay type from its intent and keeps the payment service
 * running from initViews until onDestroy. Either of two buttons opens the payment screen with the
 * payment built by createPayment. That screen's result becomes this activity's result, and the
 * activity then finishes.
 */
package com.renvovan.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.renvovan.mall.score.dto.TokenRechangeHistory;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.rainbowchat.R;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.epc.common.util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Pays a shop order or a score recharge through the payment service. Ends with RESULT_OK only
 * when the service confirms the payment, else with RESULT_CANCELED.
 */
public class CommonPaymentActivity extends ActivityRoot
{
	/** 支付类型：商城订单 */
	public static final String PAY_TYPE_SHOP_ORDER = "0";
	/** 支付类型：积分充值 */
	public static final String PAY_TYPE_SCORE_RECHARGE = "1";

	/**
	 * Lets onActivityResult tell the payment screen's result apart from any other.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;

	public SO order = null;
	public TokenRechangeHistory history = null;
	public String payType = null;

	@Override
	public void initDataFromIntent()
	{
		// Read by position: order, then recharge record, then pay type, the order IntentFactory
		// packs them in.
		ArrayList extras = IntentFactory.parseCommonPaymentActivityIntent(getIntent());
		this.order = (SO) extras.get(0);
		this.history = (TokenRechangeHistory) extras.get(1);
		this.payType = (String) extras.get(2);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.common_payment_titleBar;
		setContentView(R.layout.common_payment_view);
		// Stopped in onDestroy with an equal intent, so the service lives as long as this screen.
		startService(PayPalConfig.createServiceIntent(this));
	}

	@Override
	public void initListeners()
	{
		View.OnClickListener pay = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(CommonPaymentActivity.this, PaymentActivity.class);
				intent.putExtra(PaymentActivity.EXTRA_PAYMENT, createPayment());
				startActivityForResult(intent, REQUEST_CODE_PAYMENT);
			}
		};
		// Both buttons share one listener, so both start the same payment.
		findViewById(R.id.common_payment_express_checkout).setOnClickListener(pay);
		findViewById(R.id.common_payment_paypal_sdk).setOnClickListener(pay);
	}

	/**
	 * What is paid: the order's total (currency "0" is US dollars, any other Chinese yuan), or
	 * the recharge's amount in yuan.
	 */
	public PayPalPayment createPayment()
	{
		// A shop-order pay type whose order is null falls through to the recharge branch. Example:
		// a recharge with amount "12.00" and token "12" gives 12.0 CNY with "12" as the third
		// argument; with no record the amount is 0 and the third argument null.
		if (PAY_TYPE_SHOP_ORDER.equals(payType) && order != null)
			return new PayPalPayment(BigDecimal.valueOf(CommonUtils.getDoubleValue(order.getOrder_total()))
					, "0".equals(order.getOrder_currency()) ? "USD" : "CNY", order.getOrder_id());
		return new PayPalPayment(BigDecimal.valueOf(history == null ? 0 : CommonUtils.getDoubleValue(history.getHistory_amount()))
				, "CNY", history == null ? null : history.getHistory_token());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PAYMENT)
		{
			// Anything other than RESULT_OK, including the user backing out, is reported as
			// RESULT_CANCELED.
			setResult(resultCode == RESULT_OK ? RESULT_OK : RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onDestroy()
	{
		stopService(PayPalConfig.createServiceIntent(this));
		super.onDestroy();
	}
}
