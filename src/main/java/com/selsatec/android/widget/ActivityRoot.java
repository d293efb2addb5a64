/*
 * Base activity that fixes the setup order for subclasses and can wire in a custom title bar.
 * onCreate removes the system title, calls the parent onCreate, then onCreateAfter, then init.
 * init runs initDataFromIntent, initViews and initListeners in turn. Each setContentView overload
 * looks up the custom title bar by customeTitleBarResId after the content is set. The setTitle
 * overloads write to that bar as well as the window title, and back presses either go home or use
 * the default behaviour, depending on goHomeOnBackPressed.
 */
package com.selsatec.android.widget;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selsatec.android.IntentFactory;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 项目根Activity基类.
 *
 */
public abstract class ActivityRoot extends BaseActivity
{
	///////////////////////// 此区域为使用本类的子类里面用于定义所定义的Bundle或Intent
	//////////////////////////中的intent的extra name的key值标识，多个类共用，但在同一个类中，它们一定是不同。///////////////////////////////
	public final static String EX1 = "__intent_extra_name1__";
	public final static String EX2 = "__intent_extra_name2__";
	public final static String EX3 = "__intent_extra_name3__";
	public final static String EX4 = "__intent_extra_name4__";
	public final static String EX5 = "__intent_extra_name5__";
	public final static String EX6 = "__intent_extra_name6__";
	public final static String EX7 = "__intent_extra_name7__";
	public final static String EX8 = "__intent_extra_name8__";
	public final static String EX9 = "__intent_extra_name9__";
	public final static String EX10 = "__intent_extra_name10__";
	public final static String EX11 = "__intent_extra_name11__";
	public final static String EX12 = "__intent_extra_name12__";
	public final static String EX13 = "__intent_extra_name13__";
	public final static String EX14 = "__intent_extra_name14__";
	public final static String EX15 = "__intent_extra_name15__";
	public final static String EX16 = "__intent_extra_name16__";
	public final static String EX17 = "__intent_extra_name17__";
	public final static String EX18 = "__intent_extra_name18__";
	public final static String EX19 = "__intent_extra_name19__";
	public final static String EX20 = "__intent_extra_name20__";
	///////////////////////// 此区域为使用本类的子类里面用于定义的Bundle或Intent////////////////////////////////////////
	
	/** 
	 * 是否在本类的onBackPressed()方法中使用{@link IntentFactory}类中定义的createGoHomeIntent()方法跳回主界面
	 * (默认没有开启此功能).
	 */
	protected boolean goHomeOnBackPressed = false;
	
	/** 自定义标题条的资源id，-1表示不使用自定义标题条. */
 	protected int customeTitleBarResId = -1;
 	
 	/**
 	 * Stays null until a setContentView overload finds the view, and stays null for good when
 	 * customeTitleBarResId is -1.
 	 */
 	private CustomeTitleBar customeTitleBar = null;
 	
 	public void onCreateAfter()
 	{
 	}
	
	/**
	 * 取得本类自定义的标题View实例.
	 * 
	 * @return CustomeTitleBar实例，也可能null（找不到或未指定自定义标题View的情况下）.
	 */
	public CustomeTitleBar getCustomeTitleBar()
	{
		return customeTitleBar;
	}
	
	/**
	 * 返回一个标题字符串（应用名称）.
	 * 
	 * @return 一个字符串
	 */
	public String getTitlePrefix()
	{
		return getResources().getString(com.renvovan.rainbowchat.R.string.sdk_app_name);
	}
	
	public void init(Bundle savedInstanceState)
	{
		// Intent data is read before views are built, so initViews can use it.
		initDataFromIntent();
		initViews(savedInstanceState);
		initListeners();
	}
	
	// 根据customeTitleBarResId查找自定义标题条
	public void initCustomeTitleBar()
	{
		// The lookup only succeeds after the content view is set, which is why every
		// setContentView overload calls this.
		if(customeTitleBarResId != -1)
			customeTitleBar = (CustomeTitleBar)findViewById(customeTitleBarResId);
	}
	
	/**
	 * 从intent或action中取出相关附带的数据.
	 */
	public void initDataFromIntent()
	{
	}
	
	public void initViews(Bundle savedInstanceState)
	{
	}
	
	/**
	 * 初始化各个View事件用的监听器等.
	 */
	public void initListeners()
	{
	}
	
	@Override
	public void onBackPressed()
	{ 
		if(goHomeOnBackPressed)
		{
			// Only the home intent is started; this activity is not finished here.
			startActivity(IntentFactory.createGoHomeIntent());
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	
	/**
	 * 本方法可用于取消系统默认的标题条，以腾出更多的屏幕控件空间.
	 */
	public void unVisibleSystemTitleBar()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// 须在setContentView之前调用
		unVisibleSystemTitleBar();
		
		super.onCreate(savedInstanceState);
		
		// onCreateAfter runs before init, so anything it prepares, such as the content view, is
		// ready for initDataFromIntent, initViews and initListeners.
		onCreateAfter();
		
		init(savedInstanceState);
	}
	
	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		
		initCustomeTitleBar();
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		
		initCustomeTitleBar();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		
		initCustomeTitleBar();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returning false means no options menu is shown.
		return false;
	}
	
	@Override
	public void setTitle(CharSequence title)
	{
		// Posted to the main thread so callers on any thread can set the title; the custom bar and
		// the window title are updated together there.
		MBThreadPoolExecutor.runOnMainThread(()->
		{
			if(customeTitleBar != null)
				customeTitleBar.getTitleView().setText(title);
			
			super.setTitle(title);
		});
	}
	
	@Override
	public void setTitle(int titleId)
	{
		// Unlike the CharSequence overload, this one runs on the calling thread.
		if(customeTitleBar != null)
			customeTitleBar.getTitleView().setText(getText(titleId));
		
		super.setTitle(titleId);
	}
	
	/** 是否使用了自定义的标题条. */
	public boolean isUsedCustomeTitleBat()
	{
		// Reports whether an id was configured, not whether the view was found, so
		// getCustomeTitleBar may still return null.
		return customeTitleBarResId != -1;
	}
}
