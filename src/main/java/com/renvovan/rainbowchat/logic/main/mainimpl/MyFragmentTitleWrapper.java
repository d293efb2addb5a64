package com.renvovan.rainbowchat.logic.main.mainimpl;

import android.view.View;

import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.CustomeTitleBar;

/**
 * The "me" page's title bar: only the title, no buttons on the right.
 */
public class MyFragmentTitleWrapper
{
	public final ActivityRoot activity;

	public MyFragmentTitleWrapper(ActivityRoot activity)
	{
		this.activity = activity;
	}

	public void setupTitle()
	{
		CustomeTitleBar titleBar = activity.getCustomeTitleBar();
		if (titleBar != null)
			titleBar.getRightGeneralButton().setVisibility(View.GONE);
	}
}
