package com.renvovan.mall;

import android.app.Activity;
import android.content.Context;
import android.widget.Spinner;

import com.renvovan.rainbowchat.R;
import com.selsatec.android.widget.DataRender;
import com.selsatec.epc.common.dto.IdName;

/**
 * The shop's code tables (currency, gender, order and delivery status, country), each as a
 * {@link DataRender} that turns a stored code into its display name.
 */
public class ObjectFactory
{
	/** Currency "0" is shown as "$", "1" as "￥". */
	public static DataRender createCurrencyRender()
	{
		return new DataRender(new IdName[]{new IdName("0", "$"), new IdName("1", "￥")});
	}

	public static DataRender createGenderRender(Context context)
	{
		return createRender(context, R.array.mall_gender_ids, R.array.mall_gender_names);
	}

	public static DataRender createOrderStatusRender(Context context)
	{
		return createRender(context, R.array.mall_order_status_ids, R.array.mall_order_status_names);
	}

	public static DataRender createTransferStatusRender(Context context)
	{
		return createRender(context, R.array.mall_transfer_status_ids, R.array.mall_transfer_status_names);
	}

	public static DataRender createCountryRender(Context context)
	{
		return createRender(context, R.array.mall_country_ids, R.array.mall_country_names);
	}

	/** The country choice of a shipping address form; its items are filled from {@link #createCountryRender}. */
	public static Spinner createCountrySpinner(Activity activity, int spinnerResId)
	{
		return (Spinner) activity.findViewById(spinnerResId);
	}

	private static DataRender createRender(Context context, int idsResId, int namesResId)
	{
		String[] ids = context.getResources().getStringArray(idsResId);
		String[] names = context.getResources().getStringArray(namesResId);
		IdName[] items = new IdName[Math.min(ids.length, names.length)];
		for (int i = 0; i < items.length; i++)
			items[i] = new IdName(ids[i], names[i]);
		return new DataRender(items);
	}
}
