/*
 * Shows the new-friend search form, which has an exact search by email or phone number and a
 * random search by online state and gender. initViews hides the mode selector and checks the exact
 * mode. The search button, or the keyboard's search action, reads the checked mode. It then opens
 * the random-result screen, opens the local user's own page, or starts a QueryFriendInfo lookup
 * with friend-adding turned on. Nothing is loaded from the network on creation, and the loading
 * hooks are empty.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.more.UserActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.text.MessageFormat;

/**
 * 显示新朋友查找表单的activity。<br>
 *
 */
public class FindFriendFormActivity extends DataLoadableActivity
{
	/**
	 * The two panels are swapped by the mode radio listeners, so only one of them is visible at a
	 * time.
	 */
	public ViewGroup randomSearchLayout = null;
	public ViewGroup strictSearchLayout = null;
	public RadioButton randomSearchRadio = null;
	public RadioButton strictSearchRadio = null;
	public RadioButton randomOnlineAllRadio = null;
	public RadioButton randomOnlineRadio = null;
	public RadioButton randomOfflineRadio = null;
	public RadioButton randomGenderAllRadio = null;
	public RadioButton randomMaleRadio = null;
	public RadioButton randomFemaleRadio = null;
	
	public EditText strictUidEdit = null;
	public Button searchBtn = null;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.sns_add_friend_form_random_titleBar;
		
		setContentView(R.layout.sns_find_friend_form_all); 
		
		this.randomSearchLayout = (ViewGroup)findViewById(R.id.sns_add_friend_form_random_search_LL);
		this.strictSearchLayout = (ViewGroup)findViewById(R.id.sns_add_friend_form_strict_search_LL);
		this.randomSearchRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_radio);
		this.strictSearchRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_strict_search_radio);
		this.randomOnlineAllRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_isonline_all_radio);
		this.randomOnlineRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_online_radio);
		this.randomOfflineRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_offline_radio);
		this.randomGenderAllRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_gender_all_radio);
		this.randomMaleRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_male_radio);
		this.randomFemaleRadio = (RadioButton)findViewById(R.id.sns_add_friend_form_random_search_female_radio);
		this.strictUidEdit = (EditText)findViewById(R.id.sns_add_friend_form_strict_uidEdit);
		this.searchBtn = (Button)findViewById(R.id.sns_add_friend_form_search_btn);
		
		//标题栏及标题文本的设置
		this.setTitle(R.string.sdk_sns_find_firend_form_title);

		// 去除隐藏搜索功能
		((ViewGroup)strictSearchRadio.getParent()).setVisibility(View.GONE);
		// With the mode row hidden, exact search is fixed here and its panel is shown directly
		// rather than through onStrictSearchChecked.
		strictSearchRadio.setChecked(true);
		this.randomSearchLayout.setVisibility(View.GONE);
		this.strictSearchLayout.setVisibility(View.VISIBLE);
		
		// 设置“本方法initViews()方法执行后不自动加载数据”（这是一个不需要联网加载数据的界面）
		this.setLoadDataOnCreate(false);
		
		// 初始化本地用户初始化好友查找提示信息
		IMClientManager imClientManager = YYIMManager.getImClientManager();
		// Without an IM client manager the hint is not filled. With one, the hint takes the local
		// user's max-friend count, or "1" when no local user is loaded. The hint view is hidden
		// right after in every case.
		if(imClientManager != null)
		{
			RosterElementEntity myself = imClientManager.getLocalUserInfo();
			if(myself != null)
				((TextView)findViewById(R.id.sns_add_friend_form_random_hintView))
					.setText(MessageFormat.format($$(R.string.sdk_sns_find_firend_form_random_search_hint), myself.getMaxFriend()));
			else
				((TextView)findViewById(R.id.sns_add_friend_form_random_hintView))
				.setText(MessageFormat.format($$(R.string.sdk_sns_find_firend_form_random_search_hint), "1"));	// 默认为1
		}
		((TextView)findViewById(R.id.sns_add_friend_form_random_hintView)).setVisibility(View.GONE);	// 隐藏文字提醒

		// 聚焦UID输入框
		strictUidEdit.postDelayed(() -> focusUidEdit(), 200L);
	}

	/**
	 * 聚焦UID输入框
	 */
	public final void focusUidEdit(){
		// Runs 200 ms after initViews through postDelayed on the edit box: the box is focused and
		// clicked, then the input method is asked to show.
		strictUidEdit.requestFocus();
		strictUidEdit.performClick();
		ToolKits.showInputMethod(this, strictUidEdit);
	}

	/**
	 * Never fetches anything; initViews turned off loading on create.
	 */
	@Override
	public DataFromServer queryData(String... params)
	{
		// 因实现的是一个不用联网加载的数据的界面，所以在该方法中不用任何实现
		return null;
	}

	@Override
	public void refreshToView(Object dateToView)
	{
		// 因实现的是一个不用联网加载的数据的界面，所以在该方法中不用任何实现
	}

	@Override
	public void initListeners()
	{
		// 进入官方客服聊天
		findViewById(R.id.tv_go_customer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a direct chat with a fixed account id and display name, without going
				// through the search.
				AlarmsFragment.openFriendChatting(FindFriendFormActivity.this, "401462", "星河3.0官方客服", "");
			}
		});
		this.randomSearchRadio.setOnCheckedChangeListener(this::onRandomSearchChecked);
		this.strictSearchRadio.setOnCheckedChangeListener(this::onStrictSearchChecked);
		this.searchBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 随机查找新朋友
				if(FindFriendFormActivity.this.randomSearchRadio.isChecked()) 
				{
					// Random search encodes its filters as strings: -1 for any, 1 or 0 for online
					// or offline, and 1 or 0 for male or female. E.g. online plus all genders
					// builds the result intent with "1" and "-1".
					String isOnline = "0";
					if(FindFriendFormActivity.this.randomOnlineAllRadio.isChecked())
					{
						isOnline = "-1";
					}
					else
					{
						isOnline = FindFriendFormActivity.this.randomOnlineRadio.isChecked()?"1":"0";
					}
					
					String gender = "0";
					if(FindFriendFormActivity.this.randomGenderAllRadio.isChecked())
					{
						gender = "-1";
					}
					else
					{
						gender = FindFriendFormActivity.this.randomMaleRadio.isChecked()?"1":"0";
					}
					
					// 进入随机结果查找列表界面
					FindFriendFormActivity.this.startActivity(IntentFactory.buildFindFriendResultIntent(FindFriendFormActivity.this, isOnline, gender));
				}
				else if(FindFriendFormActivity.this.strictSearchRadio.isChecked()) // 精确查找新朋友
				{
					// Trimming makes input of only whitespace count as empty, so the field shows
					// an error instead of a search starting.
					String inputText = String.valueOf(FindFriendFormActivity.this.strictUidEdit.getText()).trim();
					
					if(CommonUtils.isStringEmpty(inputText))
					{
						FindFriendFormActivity.this.strictUidEdit.setError(FindFriendFormActivity.this.$$(R.string.sdk_sns_find_firend_form_check_text_empty));
					}
					else
					{
						final boolean isFindByMailAddress = ToolKits.isEmail(inputText);

						// 找自己(不管用手机号还是邮箱号都可以)
						if(YYIMManager.getImClientManager() != null && YYIMManager.getImClientManager().isLocalUser(inputText))
						{
							// Searching for your own account opens the local user page instead of
							// sending a query. When no client manager exists this check is skipped
							// and the query path runs.
							Intent intent = new Intent(FindFriendFormActivity.this.self()
									, UserActivity.class);
							FindFriendFormActivity.this.self().startActivityForResult(intent, 1);
						}
						else
						{
							// 发出精确查找请求
							QueryFriendInfo aqfi = new QueryFriendInfo(FindFriendFormActivity.this);

							// 打开添加好友功能
							aqfi.setAddFriends(true);
							aqfi.execute(isFindByMailAddress
									, isFindByMailAddress?inputText:""		// 如果是根据email地址查找时就把该输入当为email地址
									, isFindByMailAddress?"":inputText);	// 如果不是根据email地址查找时就把该输入当为手机号查找
						}
					}
				}
			}
		});
		this.strictUidEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// The keyboard's search key reuses the button handler; returning true consumes
				// that action, while any other action falls through to default handling.
				if(actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					FindFriendFormActivity.this.searchBtn.performClick();
					return true;
				}

				return false;
			}
		});
	}

	/**
	 * Each listener acts only on becoming checked and ignores the other radio's uncheck event, so
	 * one panel swap happens per mode change.
	 */
	public final void onRandomSearchChecked(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked)
		{
			this.randomSearchLayout.setVisibility(View.VISIBLE);
			this.strictSearchLayout.setVisibility(View.GONE);	
		}
	}

	public final void onStrictSearchChecked(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked)
		{
			this.randomSearchLayout.setVisibility(View.GONE);
			this.strictSearchLayout.setVisibility(View.VISIBLE);	
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Tracking is registered in onResume and removed here, and both happen only when DEBUG is
		// set.
		if(YYIMManager.DEBUG)
			ActivityTracker.remove(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		if(YYIMManager.DEBUG)
			ActivityTracker.register(this);
	}
}
