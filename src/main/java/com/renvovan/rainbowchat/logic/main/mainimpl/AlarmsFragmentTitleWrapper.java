/*
 * setupTitle turns the title bar's right-hand button into "+" and routes taps to showMoreMenu.
 * Each tap builds a fresh popup anchored on the button, and the chosen item's id decides which
 * screen starts.
 */
package com.renvovan.rainbowchat.logic.main.mainimpl;

import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.utils.IntentFactory;

/**
 * The message list's title bar: a "+" button on its right opens a menu to add a friend or scan a
 * QR code.
 */
public class AlarmsFragmentTitleWrapper
{
	/**
	 * These are both the menu item ids and the values the click listener compares, so they must
	 * stay distinct.
	 */
	public static final int MENU_ADD_FRIEND = 1;
	public static final int MENU_SCAN = 2;

	public final ActivityRoot activity;

	public AlarmsFragmentTitleWrapper(ActivityRoot activity)
	{
		this.activity = activity;
	}

	public void setupTitle()
	{
		// With no title bar, nothing is set up.
		CustomeTitleBar titleBar = activity.getCustomeTitleBar();
		if (titleBar == null)
			return;
		Button more = titleBar.getRightGeneralButton();
		more.setVisibility(View.VISIBLE);
		more.setText("+");
		more.setOnClickListener(this::showMoreMenu);
	}

	public void showMoreMenu(View anchor)
	{
		PopupMenu menu = new PopupMenu(activity, anchor);
		menu.getMenu().add(0, MENU_ADD_FRIEND, 0, R.string.sdk_main_alarms_more_menuitem_add_friend);
		// Order 1 places scan below add friend, which has order 0.
		menu.getMenu().add(0, MENU_SCAN, 1, R.string.sdk_main_alarms_more_menuitem_scan);
		menu.setOnMenuItemClickListener(item -> {
			if (item.getItemId() == MENU_ADD_FRIEND)
				activity.startActivity(IntentFactory.buildFindFriendFormIntent(activity));
			else if (item.getItemId() == MENU_SCAN)
				activity.startActivity(IntentFactory.buildQrCodeScanIntent(activity));
			// Returning true marks the click handled for every item, including ids that match
			// neither case.
			return true;
		});
		menu.show();
	}
}
