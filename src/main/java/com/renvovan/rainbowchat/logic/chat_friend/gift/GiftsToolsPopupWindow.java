/*
 * Shows the gift panel as a full-screen, translucent popup. The constructor inflates the panel
 * layout, sizes the window to the display height plus the status bar, and dismisses it on taps
 * above the content area. It then creates an anonymous GiftsToolsUIWraper that finds views inside
 * this window's layout and closes this window. Nothing is loaded during construction; callers must
 * invoke loadGifts, queryScore and registerObserver/unregisterObserver themselves, and these
 * delegate to the wrapper.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selsatec.android.widget.ChoiceItemPopWindow;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;

public class GiftsToolsPopupWindow extends PopupWindow
{
	/** 本窗口的UI布局根View */
	public View contentView;
	/** 礼物面板对应的UI对象包裹 */
	public GiftsToolsUIWraper uiWraper = null;
	
	/** 调用本礼物面板的好友UID */
	public String  parentFriendUID = null;
	/** true表示只显示“背包”界面（“赠送”和“领取”都不可用），false表示同时提供“赠送”、“领取”的界面（默认） */
	public boolean userForPackageOnly = false;
	
	
	public GiftsToolsPopupWindow(boolean userForPackageOnly, final Activity _context, String parentFriendUid)
	{
		super(_context);
		
		// 让弹出窗口能覆盖到状态栏
		ChoiceItemPopWindow.fitPopupWindowOverStatusBar(this);
		
		this.userForPackageOnly = userForPackageOnly;
		this.parentFriendUID = parentFriendUid;
		
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 引入窗口布局
		contentView = inflater.inflate(R.layout.chatting_gift_main_popup, null);
		// The hook runs before setContentView and before uiWraper exists, so overrides must not
		// touch uiWraper.
		onContentViewCreated(contentView);
		// 设置本窗口的View
		this.setContentView(contentView);
		// 设置本弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置本弹出窗体的高（屏幕高度加状态栏高度）
		this.setHeight(_context.getWindowManager().getDefaultDisplay().getHeight()+ StatusBarUtils.getStatusBarHeight(_context));
		// 设置本弹出窗体可点击
		this.setFocusable(true);
		// 设置本弹出窗体动画效果
		this.setAnimationStyle(R.style.widget_choice_item_popup_AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置本弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(getTouchListener());

		// Lets the soft keyboard appear and resize the popup's content.
		this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		
		
		// 初始化gift相关UI区域（主要包括“赠送”“领取”“背包”的菜单、Sence、按钮）包裹操作（Wraper）对象
		uiWraper = new GiftsToolsUIWraper(this.userForPackageOnly, _context, parentFriendUid)
		{
			/** 在本窗口的布局中查找UI控件 */
			@Override
			public View findViewById(int id)
			{
				// The wrapper's constructor calls initViews, which looks views up through this
				// method. That is why contentView must be inflated before the wrapper is created.
				return contentView.findViewById(id);
			}

			/** 需要关闭面板时调用本窗口的dismiss() */
			@Override
			public void dismissPopup()
			{
				GiftsToolsPopupWindow.this.dismiss();
			}
		};
	}
	
	/***
	 * 设置让最外层窗体可点击dismiss.
	 */
	public View.OnClickListener getDismissClickListener()
	{
		return new View.OnClickListener()
		{
			public void onClick(View v)
			{
				GiftsToolsPopupWindow.this.dismiss();
			}
		};
	}

	/** 点击半透明的当前窗体也会结束本窗体 */
	public View.OnTouchListener getTouchListener()
	{
		return new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {

				// The top of the content block is the dividing line. With a top of 600, an
				// ACTION_UP at y=300 dismisses the window, while one at y=800 does not.
				int currentTop = contentView.findViewById(R.id.chatting_gift_main_popup_popupContentLL).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < currentTop) {
						GiftsToolsPopupWindow.this.dismiss();
					}
				}
				// Returning true consumes every touch on the root view, not only the ones that
				// dismiss.
				return true;
			}
		};
	}
	
	public void queryScore()
	{
		this.uiWraper.queryScore();
	}

	public void unregisterObserver() {
		this.uiWraper.unregisterObserver();		
	}

	public void registerObserver() {
		this.uiWraper.registerObserver();
	}

	/** 本方法在真正UI视图创建好之后被调用，供子类视需求进行相关初始化操作用 */
	public void onContentViewCreated(View mMenuView)
	{
		
	}
	
	
	/**
	 * Passes the shared metas with loadDataIfNo false, so nothing loads synchronously here. The
	 * wrapper's loadData starts the async catalogue, backpack and score loads.
	 */
	public void loadGifts()
	{
		// 加载当前页面（礼物等）数据
		uiWraper.loadData(GiftsProvider.getInstance().getGiftsMeta(false), GiftsProvider.getInstance().getGiftInPackageMeta(false, getContentView().getContext()));
	}
}
