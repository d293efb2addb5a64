/*
 * Static helpers for the mall and chat screens. They share no mutable state, only the compiled
 * email pattern, so any of them can be called from anywhere. Those that look up resources use the
 * context passed in or the chat's application context.
 */
package com.renvovan.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;


import com.renvovan.rainbowchat.m.YYIMManager;
import com.selsatec.epc.common.util.CommonUtils;

import java.util.regex.Pattern;

/**
 * 商城及聊天界面共用的小工具：货币符号、尺寸换算、圆角图片、列表高度等。
 */
public class Utility
{
	/** Currency shown before prices. */
	public static final String CURRENCY_SYMBOL = "¥";

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static int dip2px(Context context, float dp)
	{
		// Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isEmail(String text)
	{
		// Null gives false; surrounding spaces are trimmed before matching.
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	/**
	 * A byte count in B, KB, MB… with two decimals.
	 */
	public static String formatFileSize(double size)
	{
		return CommonUtils.formatFileSize(size, 2);
	}

	public static Bitmap drawableToBitmap(Drawable drawable)
	{
		// A drawable that already holds a bitmap hands it back directly, so the caller gets that
		// bitmap rather than a copy.
		if(drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
			return ((BitmapDrawable) drawable).getBitmap();
		// Drawables without a natural size report -1, and createBitmap refuses sizes below 1, so
		// both sides are clamped to at least 1 pixel.
		int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(c);
		return b;
	}

	/**
	 * The picture of a goods item, a drawable named after its short name (lower case); 0 when
	 * there is none.
	 */
	public static int getDeviceImageResId(String deviceShortName)
	{
		if(deviceShortName == null)
			return 0;
		Context c = YYIMManager.getAppContext();
		// Anything but lower-case letters, digits and underscores becomes an underscore: "X-100
		// Pro" looks up "x_100_pro".
		String name = deviceShortName.trim().toLowerCase().replaceAll("[^a-z0-9_]", "_");
		// getIdentifier returns 0 when no drawable has that name.
		return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	/**
	 * Makes the list as tall as all its rows, for a list inside a scroll view.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView)
	{
		ListAdapter adapter = listView.getAdapter();
		if(adapter == null)
			return;
		int total = 0;
		for(int i = 0; i < adapter.getCount(); i++)
		{
			// A null convertView makes the adapter build a fresh row for each measurement.
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			total += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams lp = listView.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 40px with a 2px divider give 120 + 2 × 2 =
		// 124.
		lp.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(lp);
	}
}
