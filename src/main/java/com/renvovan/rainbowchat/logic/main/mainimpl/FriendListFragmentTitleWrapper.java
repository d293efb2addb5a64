/*
 * setupTitle shows the title bar's right-hand button as "+", and a tap starts the find-friend
 * form. When the activity has no title bar, setupTitle does nothing.
 */
package com.renvovan.rainbowchat.logic.main.mainimpl;

import android.view.View;
import android.widget.Button;

import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.logic.contact.FriendListFragment;
import com.renvovan.rainbowchat.utils.IntentFactory;

/**
 * The friend list's title bar: a "+" button on its right opens the find-friend form.
 */
public class FriendListFragmentTitleWrapper
{
	public final ActivityRoot activity;
	public final FriendListFragment fragment;

	public FriendListFragmentTitleWrapper(ActivityRoot activity, FriendListFragment fragment)
	{
		this.activity = activity;
		this.fragment = fragment;
	}

	public void setupTitle()
	{
		CustomeTitleBar titleBar = activity.getCustomeTitleBar();
		if (titleBar == null)
			return;
		Button add = titleBar.getRightGeneralButton();
		add.setVisibility(View.VISIBLE);
		add.setText("+");
		// Each tap builds a fresh intent from the activity.
		add.setOnClickListener(v -> activity.startActivity(IntentFactory.buildFindFriendFormIntent(activity)));
	}
}
