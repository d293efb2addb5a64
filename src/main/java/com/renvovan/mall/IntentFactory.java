/*
 * Builds the intents that open the mall's screens and reads their extras back on the receiving
 * side. The create and parse methods share private extra keys, so the sender and the receiver
 * agree on names. DTO extras travel as Serializable values and are cast back on arrival. Screens
 * that take several values are read into an `ArrayList` whose positions follow a fixed order.
 */
package com.renvovan.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvovan.mall.logic.shop.GoodDetailActivity;
import com.renvovan.mall.logic.shop.OrderComfirmActivity;
import com.renvovan.mall.logic.shop.OrderConfirmCommentActivity;
import com.renvovan.mall.logic.shop.OrderConfirmDetailActivity;
import com.renvovan.mall.logic.shop.OrderConfirmShippingAddressActivity;
import com.renvovan.mall.logic.shop.ShopCarActivity;
import com.renvovan.mall.score.dto.TokenRechangeHistory;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.mall.shop.dto.SOConsigneeInfo;
import com.renvovan.mall.shop.dto.SODetail;

import java.util.ArrayList;

public class IntentFactory {

	/**
	 * Each key is written by a create method and read by its matching parse method.
	 * `__intent_key_so__` is shared by the order-detail and payment intents.
	 */
	private static final String __intent_key_goodinfo__ 		= "__goodInfoForInit__";
	private static final String __intent_key_feed__ 			= "__sodetail__";
	private static final String __intent_key_so__ 				= "__so__";
	private static final String __intent_key_dataforinit__ 		= "__dataForInit__";

	private static final String __intent_key_history__	 		= "__history__";//兑换代币记录
	private static final String __intent_key_recharge_type__ 	= "__recharge_type__";//充值类型

	private static final String __intent_key_url__ 	= "__url__";
	private static final String __intent_key_data__ = "__data__";

	/**
	 * The device extra is added only when it is not null; in that case
	 * `parseGoodDetailActivityIntent` gets null back from `getSerializableExtra`.
	 */
	public static Intent createGoodDetailActivityIntent(Context fromActitiy, Device goodInfoForInit) {
		Intent intent = new Intent(fromActitiy, GoodDetailActivity.class);
		if (goodInfoForInit != null)
			intent.putExtra(__intent_key_goodinfo__, goodInfoForInit);

		return intent;
	}

	public static Intent createOrderComfirmActivityIntent(Context fromActitiy) {
		Intent intent = new Intent(fromActitiy, OrderComfirmActivity.class);
		return intent;
	}

	/**
	 * The detail is put in even when null, and the parse method then returns null.
	 */
	public static Intent createOrderConfirmCommentActivityIntent(Context fromActitiy, SODetail feed) {
		Intent intent = new Intent(fromActitiy, OrderConfirmCommentActivity.class);
		intent.putExtra(__intent_key_feed__, feed);
		return intent;
	}

	public static Intent createOrderConfirmDetailActivityIntent(Context fromActitiy, SO so) {
		Intent intent = new Intent(fromActitiy, OrderConfirmDetailActivity.class);
		intent.putExtra(__intent_key_so__, so);
		return intent;
	}

	/**
	 * The address is optional; when it is null the receiving screen gets null from
	 * `parseOrderConfirmShippingAddressActivityIntent`.
	 */
	public static Intent createOrderConfirmShippingAddressActivityIntent(Context fromActitiy, SOConsigneeInfo dataForInit) {
		Intent intent = new Intent(fromActitiy, OrderConfirmShippingAddressActivity.class);
		if (dataForInit != null)
			intent.putExtra(__intent_key_dataforinit__, dataForInit);

		return intent;
	}


	/**
	 * 提供跳转到支付页面的intent实例。
	 */
	public static Intent createCommonPaymentActivityIntent(Activity fromActivity, SO so, TokenRechangeHistory history, String recharge_type) {
		// Any of the three values may be null; `parseCommonPaymentActivityIntent` then returns
		// nulls at the matching positions.
		Intent intent = new Intent(fromActivity, CommonPaymentActivity.class);
		intent.putExtra(__intent_key_so__, so);
		intent.putExtra(__intent_key_history__, history);
		intent.putExtra(__intent_key_recharge_type__, recharge_type);
		return intent;
	}

	public static Intent createShopCarActivityIntent(Context fromActitiy) {
		Intent intent = new Intent(fromActitiy, ShopCarActivity.class);
		return intent;
	}

	/**
	 * The URL and data are read back by `parseWebPostActivityIntent` in that same order.
	 */
	public static Intent createWebPostActivityIntent(Activity fromActivity, String url, String data){
		Intent intent = new Intent(fromActivity, WebPostActivity.class);
		intent.putExtra(__intent_key_url__, url);
		intent.putExtra(__intent_key_data__, data);
		return intent;
	}

	//-------------------------------------------------------------------------------------------------------
	public static Device parseGoodDetailActivityIntent(Intent fromIntent){
		// The cast is to `Device`, the type that `createGoodDetailActivityIntent` stores under
		// this key.
		return (Device) fromIntent.getSerializableExtra(__intent_key_goodinfo__);
	}

	public static SODetail parseOrderConfirmCommentActivityIntent(Intent fromIntent){
		return (SODetail) fromIntent.getSerializableExtra(__intent_key_feed__);
	}

	public static SO parseOrderConfirmDetailActivityIntent(Intent fromIntent){
		return (SO) fromIntent.getSerializableExtra(__intent_key_so__);
	}

	public static SOConsigneeInfo parseOrderConfirmShippingAddressActivityIntent(Intent fromIntent){
		return (SOConsigneeInfo) fromIntent.getSerializableExtra(__intent_key_dataforinit__);
	}

	/**
	 * Positions are fixed: 0 is the SO, 1 is the recharge history and 2 is the recharge type
	 * string. Callers must cast each element by its index.
	 */
	public static ArrayList parseCommonPaymentActivityIntent(Intent fromIntent){
		ArrayList returnValue = new ArrayList();
		returnValue.add(fromIntent.getSerializableExtra(__intent_key_so__));
		returnValue.add(fromIntent.getSerializableExtra(__intent_key_history__));
		returnValue.add(fromIntent.getStringExtra(__intent_key_recharge_type__));
		return returnValue;
	}

	/**
	 * Position 0 holds the URL and position 1 holds the post data, each null if the extra was not
	 * set.
	 */
	public static ArrayList parseWebPostActivityIntent(Intent fromIntent){
		ArrayList returnValue = new ArrayList();

		returnValue.add(fromIntent.getStringExtra(__intent_key_url__));
		returnValue.add(fromIntent.getStringExtra(__intent_key_data__));

		return returnValue;
	}
}
