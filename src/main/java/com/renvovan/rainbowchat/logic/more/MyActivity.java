/*
 * Hosts MyFragment in contentLayout under a title bar whose back button is hidden. It also sets
 * goHomeOnBackPressed and lets MyFragmentTitleWrapper set up the title after the fragment is
 * placed.
 */
package com.renvovan.rainbowchat.logic.more;

import android.os.Bundle;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.main.mainimpl.MyFragmentTitleWrapper;

/**
 * “我”界面的实现Activity。
 * 
 */
public class MyActivity extends ActivityRoot
{
	public MyFragment myFragment = null;
	
	public MyFragmentTitleWrapper titleWrapper = null;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.main_my_titleBar;
		
		setContentView(R.layout.main_my_activity);
		setTitle(R.string.sdk_portal_activity_more);
		
		goHomeOnBackPressed = true;
		getCustomeTitleBar().setLeftBackButtonVisible(false);		
		
		myFragment = new MyFragment();

		// replace is used, so contentLayout ends up holding only this fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, myFragment).commit();

		titleWrapper = new MyFragmentTitleWrapper(this);
		titleWrapper.setupTitle();
	}
}
