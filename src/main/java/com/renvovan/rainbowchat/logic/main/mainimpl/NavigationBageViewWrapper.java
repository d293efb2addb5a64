/*
 * Builds the badge TextView in code, with every size scaled by screen density and FrameLayout
 * params placing it at the top center, shifted right. setBadgeCount then switches its text and
 * visibility.
 */
package com.renvovan.rainbowchat.logic.main.mainimpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The unread-count badge on a bottom navigation item: a small red bubble at the item's top right
 * (the caller adds badgeView to the item). Counts over 99 show as "99+"; 0 hides it.
 */
public class NavigationBageViewWrapper
{
	public final TextView badgeView;

	public NavigationBageViewWrapper(Context context, View itemView)
	{
		// Density converts dp to pixels: on a density-2 screen, the 16 dp height becomes 32 px and
		// the 8 dp corner radius 16 px. That gives a pill with half-circle ends.
		float density = context.getResources().getDisplayMetrics().density;
		badgeView = new TextView(context);
		badgeView.setTextColor(Color.WHITE);
		badgeView.setTextSize(10);
		badgeView.setGravity(Gravity.CENTER);
		badgeView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
		badgeView.setMinWidth((int) (16 * density));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.RED);
		bg.setCornerRadius(8 * density);
		badgeView.setBackground(bg);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		// The 14 dp left margin on a top-center gravity moves the badge right of the item's
		// center.
		lp.leftMargin = (int) (14 * density);
		lp.topMargin = (int) (2 * density);
		badgeView.setLayoutParams(lp);
		badgeView.setVisibility(View.GONE);
	}

	public void setBadgeCount(int count)
	{
		// Zero and negative counts both clear and hide the badge; for example, 5 shows "5" and 120
		// shows "99+".
		if (count <= 0) {
			badgeView.setText("");
			badgeView.setVisibility(View.GONE);
		} else {
			badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
			badgeView.setVisibility(View.VISIBLE);
		}
	}
}
