/*
 * Implements the gift panel's UI logic. initViews creates the pagers, adds them to the content
 * frame and binds each radio button so that checking it shows its pager. In package-only mode the
 * send and get pagers and their radios are left out. initListeners wires the recharge button to a
 * separate screen and the exchange button to a confirm dialog plus GiftToJifenAsyncTask. The load
 * callbacks inherited from GiftsToolsUIWraperRoot feed data into the pagers, and showScore updates
 * both the label and GiftsProvider's stored score.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.mall.logic.score.RechargeActivity;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackageMeta;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

/**
 * 一个礼物详情面板里的对象如：“送”“收”“包”按钮、“积分、背包数量、充值 和 兑换”区域，
 * 一个礼物详情面板里的内容层对象如：背包、发送、领取的Pager等。 
 */
public abstract class GiftsToolsUIWraper extends GiftsToolsUIWraperRoot
{
	public static final String LOG_TAG = "GiftsToolsUIWraper";
	
	/** 用于记录所属的Activity对象，在本界面下主要用于各种Async处理用 */
	public Activity activity2 = null;
	
	/** 调用本礼物面板的好友UID */
	public String  friendUID = null;
	/** true表示只显示“背包”界面（“赠送”和“领取”都不可用），false表示同时提供“赠送”、“领取”的界面（默认） */
	public boolean userForPackageOnly = false;
	
	public RelativeLayout bottomLayout = null;
	/** 显示内容部分的容器 */
	public FrameLayout contentLayout = null;
	
	/** “赠送”按钮的menu页 */
	public GiftsPagerForSend sendPager = null;
	/** “领取”按钮的menu页 */
	public GiftsPagerForGet getPager = null;
	/** “背包”按钮的menu页 */
	public GiftsPagerForPackage packagePager = null;
	
	public RadioButton sendRadio = null;
	public RadioButton getRadio = null;
	public RadioButton packageRadio = null;
	public TextView scoreView = null;
	public TextView countView = null;
	public Button rechargeButton = null;
	public Button exchangeButton = null;
	
	
	
	/**
	 * 构造函数。
	 * 
	 * @param userForPackageOnly 是否不显示“赠送”和“领取”界面而只显示“背包”界面
	 * @param parentActivity 调用本UI包裹类的activity代表，本Class中主要用来做Async处理
	 * @param friendUid 本礼物面板对应的好友UID
	 */
	public GiftsToolsUIWraper(boolean userForPackageOnly, Activity parentActivity, String friendUid) 
	{
		super(parentActivity);
		this.userForPackageOnly = userForPackageOnly;
		activity2 = parentActivity;
		this.friendUID = friendUid;
		// initViews runs inside the constructor, so a subclass's findViewById must already work
		// when the superclass is built.
		this.initViews();
	}

	
	public final void initViews() 
	{
		this.bottomLayout = (RelativeLayout)findViewById(R.id.chatting_gift_main_popup_bottomMainRL);
		this.contentLayout = (FrameLayout)findViewById(R.id.chatting_gift_main_popup_bottomContentFL);
		
		if(!this.userForPackageOnly)
		{
			// 赠送 流程处理
			this.sendPager = new GiftsPagerForSend(activity2, this.friendUID, this) {
				@Override
				public void onGiftSent() 
				{
					dismissPopup();
				}
			};
				
			// 领取 流程处理
			this.getPager = new GiftsPagerForGet(activity2, this.friendUID);
		}
		
		// 背包 流程处理
		this.packagePager = new GiftsPagerForPackage(activity2) {
			@Override
			public void onQuantityChanged(int countAfterInit)
			{
				// The count label is hidden for zero or negative counts, but its text is still
				// updated.
				if(countAfterInit > 0)
					countView.setVisibility(View.VISIBLE);
				else
					countView.setVisibility(View.GONE);

				countView.setText(String.valueOf(countAfterInit));
			}
		};

		this.sendRadio = (RadioButton)findViewById(R.id.radio0);
		this.getRadio = (RadioButton)findViewById(R.id.radio1);
		this.packageRadio = (RadioButton)findViewById(R.id.radio2);
		
		// In package-only mode sendPager and getPager stay null. Any code touching them must check
		// userForPackageOnly first, as onGiftsLoaded does.
		if(this.userForPackageOnly)
		{
			sendRadio.setVisibility(View.GONE);
			getRadio.setVisibility(View.GONE);
		}
		
		this.scoreView = (TextView)findViewById(R.id.chatting_gift_main_popup_scoreView);
		this.rechargeButton = (Button)findViewById(R.id.chatting_gift_main_popup_chongzhiBtn);
		this.exchangeButton = (Button)findViewById(R.id.chatting_gift_main_popup_duihuanBtn);
		this.countView = (TextView)findViewById(R.id.chatting_gift_main_popup_countView);

		// “领取”和“背包”界面默认是隐藏的
		if(!this.userForPackageOnly)
		{
			// In full mode only the send pager starts visible.
			getPager.setVisibility(View.GONE);
			packagePager.setVisibility(View.GONE);
		}
		
		// 装入礼物相关菜单UI视图
		if(!this.userForPackageOnly)
		{
			this.contentLayout.addView(sendPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			this.contentLayout.addView(getPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		this.contentLayout.addView(packagePager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		// Listeners are attached before setChecked(true) so that checking the package radio shows
		// the package pager. Through onBindedViewChecked, it also shows the exchange button.
		packageRadio.setOnCheckedChangeListener(createCheckedListener(packagePager));
		if(!this.userForPackageOnly)
		{
			sendRadio.setOnCheckedChangeListener(createCheckedListener(sendPager));
			getRadio.setOnCheckedChangeListener(createCheckedListener(getPager));
		}
		else
		{
			packageRadio.setChecked(true);
		}
		
		this.initListeners();
	}
	
	
	/**
	 * 初始化UI上的监听器（主要包括一些按钮的监听器等）。
	 */
	public final void initListeners()
	{
		// “充值”按钮
		this.rechargeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// Opens the recharge screen with request code 1003. Its result comes back to
				// activity2's onActivityResult.
				activity2.startActivityForResult(
						new Intent(activity2, RechargeActivity.class),
						1003);
			}
		});
		
		// “兑换”按钮
		this.exchangeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				GiftInPackageMeta meta = GiftsProvider.getInstance().getGiftInPackageMeta(false, activity2);
				// Counts the backpack from the provider's current in-memory data without loading
				// it. An empty backpack shows an info toast and no dialog.
				int count = meta.getGiftsInPackageData().size();
				if(count > 0)
				{
					new AlertDialog.Builder(activity2)
						.setTitle(R.string.sdk_general_prompt)
						.setMessage(activity2.getString(R.string.sdk_chatting_gift_score_exchang_hint))
						.setPositiveButton(R.string.sdk_general_yes, new DialogInterface.OnClickListener()
					    {
							@Override
							public void onClick(DialogInterface arg0, int arg1) 
							{								
								new GiftsProvider.GiftToJifenAsyncTask(activity2) 
								{
									@Override
									public void onExchangeSucceeded(int score) 
									{
										PromtHelper.playToJifenSound(activity2);
										updateScore(score);
										// After a successful exchange, the backpack meta returned
										// by clearAll is reloaded, so the package pager refreshes
										// through onPackageLoaded.
										loadPackage(GiftsProvider.getInstance().getGiftInPackageMeta(false, activity2).clearAll());
										
										WidgetUtils.showToast(activity2, activity2.getString(R.string.sdk_chatting_gift_score_exchang_sucess), WidgetUtils.ToastType.OK);
									}
									@Override
									public void onExchangeFailed(int score) 
									{
										// A failed exchange still displays the score value the
										// server returned with code 3.
										updateScore(score);
										WidgetUtils.showToast(activity2, activity2.getString(R.string.sdk_chatting_gift_score_exchang_faild), WidgetUtils.ToastType.WARN);
									}
									
									public final void updateScore(int score)
									{
										showScore(score);
									}
								}.execute();
							}
					    })
					    .setNegativeButton(activity2.getString(R.string.sdk_general_no), null)
					    .show();
				}
				else
				{
					WidgetUtils.showToast(activity2, 
							activity2.getString(R.string.sdk_chatting_gift_score_exchang_packageisempty_hint), WidgetUtils.ToastType.INFO);
				}
			}
			
		});
	}


	/**
	 * 切换到“背包”时显示“兑换”按钮，否则隐藏。
	 * 
	 * @param bindedView
	 * @param isChecked
	 */
	@Override
	public void onBindedViewChecked(View bindedView, boolean isChecked) 
	{
		if(bindedView != null)
		{
			// Only the package pager controls the exchange button. Checking the send or get pager
			// does not change it.
			if(bindedView == packagePager)
			{
				if(isChecked)
					exchangeButton.setVisibility(View.VISIBLE);
				else
					exchangeButton.setVisibility(View.GONE);
			}
		}
	}
	
	/** 当赠送礼物列表数据载入后的回调方法 */
	@Override
	public void onGiftsLoaded(GiftsMeta meta)
	{
		if(meta != null)
		{
			// In package-only mode the catalogue is still loaded and logged, but it has no pager
			// to fill.
			if(!this.userForPackageOnly)
			{
				this.sendPager.showGifts(activity2, meta);
				this.getPager.showGifts(activity2, meta);
			}
			
			Logger.info(LOG_TAG, "礼品载入成功.");
		}
	}


	/** 当背包礼物载入后的回调方法 */
	@Override
	public void onPackageLoaded(GiftInPackageMeta senceMeta) 
	{
		if(senceMeta != null)
		{
			this.packagePager.showGifts(activity2, senceMeta);
			
			Logger.info(LOG_TAG, "礼品包数据载入成功.");
		}
	}
	
	
	/**
	 * 释放本礼物面板的"收到礼物"观察者。
	 */
	@Override
	public void unregisterObserver()
	{
		// 清空"收到礼物"观察者（即让本界面不再接收收到的礼物）
		YYIMManager.getImClientManager().getMessageEventListener().setReceivedGiftObserver(null);
	}
	
	/**
	 * 设置本礼物面板的"收到礼物"观察者，参考unregisterObserver()。
	 */
	@Override
	public void registerObserver()
	{
		// 注册"收到礼物"观察者（即让本界面接收收到的礼物）
		YYIMManager.getImClientManager().getMessageEventListener().setReceivedGiftObserver(packagePager.getReceivedGiftObserverForGiftToolsUI());
	}

	/***展示积分 */
	@Override
	public void showScore(int score) 
	{
		scoreView.setText(String.valueOf(score));
		// The label shows the raw value, but the stored score is clamped at zero. For example, -5
		// displays as "-5" and is stored as 0.
		GiftsProvider.getInstance().setScore(score <= 0 ? 0 : score);
	}
}
