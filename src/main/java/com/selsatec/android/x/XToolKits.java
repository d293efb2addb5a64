package com.selsatec.android.x;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口与状态栏的工具方法（在Activity的super.onCreate之前调用）。
 */
public class XToolKits
{
	/**
	 * Lays the content under a transparent status bar; darkStatusBarText switches the status
	 * bar's icons and text to dark (for light backgrounds).
	 */
	public static void applyWindowStyle(Activity activity, boolean darkStatusBarText)
	{
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		if (darkStatusBarText)
			flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		window.getDecorView().setSystemUiVisibility(flags);
	}

	/** The content under a transparent status bar, its text kept light. */
	public static void applyWindowStyle(Activity activity)
	{
		applyWindowStyle(activity, false);
	}

	/** Dark icons and text on the status bar, the rest of its style kept. */
	public static void setStatusBarTextColorDark(Activity activity)
	{
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
}
