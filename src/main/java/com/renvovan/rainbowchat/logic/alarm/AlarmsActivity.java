/*
 * Hosts the unread-alarms screen. initViews sets the layout and title bar, puts a new
 * AlarmsFragment into the content container and builds the title wrapper. Every touch that reaches
 * the activity is passed to that fragment first and then goes through normal dispatch.
 */
package com.renvovan.rainbowchat.logic.alarm;

import android.os.Bundle;
import android.view.MotionEvent;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.main.mainimpl.AlarmsFragmentTitleWrapper;

/**
 * 未读消息列表界面实现。
 */
public class AlarmsActivity extends ActivityRoot
{
	public AlarmsFragmentTitleWrapper titleWrapper = null;
	public AlarmsFragment fragment = null;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// The fragment is only created in initViews, so until then touches go straight to the
		// superclass.
		if(fragment != null)
		{
			fragment.handleTouchEvent(ev);
		}
		
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		customeTitleBarResId = R.id.main_alarms_list_titleBar;
		
		setContentView(R.layout.main_alarms_activity);
		// title字样
		setTitle(R.string.sdk_portal_activity_news);
		// 启用"goHome"功能
		this.goHomeOnBackPressed = true;
		// 隐藏掉TitleBar上的"返回"按钮
		getCustomeTitleBar().setLeftBackButtonVisible(false);


		// Kept in a field so that dispatchTouchEvent can forward touches to this fragment.
		fragment = new AlarmsFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.contentLayout, fragment)
				.commit();


		// 实例化界面title时的工具类
		titleWrapper = new AlarmsFragmentTitleWrapper(this);
		titleWrapper.setupTitle();
	}

}
