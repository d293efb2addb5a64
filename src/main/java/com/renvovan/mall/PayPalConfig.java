package com.renvovan.mall;

import android.content.Context;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalService;

/**
 * Settings of the payment service the shop's payment screens keep running.
 */
public class PayPalConfig
{
	public static Intent createServiceIntent(Context context)
	{
		return new Intent(context, PayPalService.class);
	}
}
