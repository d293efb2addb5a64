/*
 * Shows one incoming friend request and lets the local user accept or reject it.
 * initDataFromIntent takes the requester from the launching intent. initViews reads that requester
 * to fill the card and load the avatar, so it depends on initDataFromIntent having run first. Each
 * button builds a command through buildProcessRequest and sends it on a background task. A result
 * of 0 leads to removing the matching alarm, setting RESULT_OK with the requester uid through
 * returnResult, and finishing. Nothing is loaded from the server here: queryData returns null and
 * load-on-create is switched off.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.NewAsyncTask;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.CMDBody4ProcessFriendRequest;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;
import java.util.List;

/**
 * 处理好友请求的界面.
 */
public class FriendReqProcessActivity extends DataLoadableActivity
{
	/**
	 * Tag for the error log written in refreshToView when it is handed data of the wrong type.
	 */
	public static String TAG = FriendReqProcessActivity.class.getSimpleName();
	
	/**
	 * 返回结果Intent中存放请求者uid的key
	 */
	public static final String FRIEND_INFO_EXTRA_KEY = "__friendInfoForInit__";
	
	/**
	 * 昵称UI控件
	 */
	public TextView nicknameView = null;
	/**
	 * uid和邮件UI控件
	 */
	public TextView uidAndMailView = null;
	/**
	 * 备注UI控件
	 */
	public TextView remarkView = null;
	/**
	 * 头像UI控件
	 */
	public ImageView faceView = null;
	/**
	 * 同意按钮UI控件
	 */
	public Button agreeBtn = null;
	/**
	 * 拒绝按钮UI控件
	 */
	public Button rejectBtn = null;
	/**
	 * 个人信息卡片UI控件
	 */
	public LinearLayout personInfoLayout = null;
	
	/**
	 * 发出好友请求的用户信息
	 */
	public RosterElementEntity2 requestUser = null;
	
	/**
	 * Element 0 of the parsed list is cast to RosterElementEntity2, so an empty list throws from
	 * get(0) and any other element type fails the cast.
	 */
	@Override
	public void initDataFromIntent()
	{
		// 只取传入的第一个元素
		requestUser = (RosterElementEntity2)IntentFactory.parseFriendReqProcessExtras(getIntent()).get(0);
	}
	
	@Override
	public void initListeners()
	{
		// Accept runs three checks in order: already a friend, friend limit reached, then send.
		// Only the limit branch returns early.
		agreeBtn.setOnClickListener(new View.OnClickListener()
		{
			// The limit falls back to 1 when there is no local user info; otherwise getMaxFriend
			// is turned into a string and parsed, with 1 as the default. For example, a limit of 5
			// with 5 friends already on the roster gives 5 >= 5, which shows the dialog and sends
			// nothing.
			@Override
			public void onClick(View v)
			{
				/** 当前用户信息（用于取当前允许的用户最大好友数）*/
				RosterElementEntity currentUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
				
				// 当前允许拥有的最大好友数
				int currentCanHasFriendsMaxCount = CommonUtils.getIntValue(currentUserInfo == null ? "1" : String.valueOf(currentUserInfo.getMaxFriend())
						, 1);
				// 对方已经是好友：给出提示
				if(YYIMManager.getImClientManager().getFriendsListProvider().containsUid(requestUser.getUser_uid()))
				{
					// This is only a notice: the branch has no return, so the accept command is
					// still sent after the toast.
					WidgetUtils.showToast(FriendReqProcessActivity.this
							, MessageFormat.format(getString(R.string.sdk_sns_friend_request_process_form_tip)
									, requestUser.getNickname())
							, WidgetUtils.ToastType.INFO);
				}
				// 检查是否超出最大好友数允许数量
				else if(YYIMManager.getImClientManager().getFriendsListProvider().getRosterCount() >= currentCanHasFriendsMaxCount)
				{
					// The title and message both carry the limit, and the OK button has a null
					// listener, so it only dismisses the dialog.
					new AlertDialog.Builder(FriendReqProcessActivity.this)
						.setTitle(MessageFormat.format(getString(R.string.sdk_sns_friend_request_process_form_only_one_friend_tip), currentCanHasFriendsMaxCount))
						.setMessage(MessageFormat.format(getString(R.string.sdk_sns_friend_request_process_form_only_one_friend_message), currentCanHasFriendsMaxCount))
						.setNegativeButton(R.string.sdk_general_ok, null)
						.show();
					// Leaves the click without starting the send task below.
					return;
				}
				
				// The send runs in doInBackground and its Integer result is checked on the UI
				// thread in onPostExecute.
				new NewAsyncTask<Object, Integer, Integer>()
				{
					@Override
					public Integer doInBackground(Object... params)
					{
						// 提交"同意"处理指令
						return MessageHelper.sendFriendRequestAccept(FriendReqProcessActivity.this, buildProcessRequest());
					}
					
					@Override
					public void onPostExecute(Integer result)
					{
						// 处理结果：0 表示处理指令已成功提交
						if(result == 0)
						{	
							// The requester joins the local roster as soon as the send returns 0.
							YYIMManager.getImClientManager().getFriendsListProvider().addRoster(requestUser);
							
							// 通知调用者本次处理结果
							returnResult();
							// 删除相关告警
							removeRelatedAlarm();
							
							// Finishes only after returnResult has set RESULT_OK, so the caller
							// receives the uid.
							finish();
						}
						else
							WidgetUtils.showToast(FriendReqProcessActivity.this
									, FriendReqProcessActivity.this.getString(R.string.sdk_sns_friend_request_process_form_send_request_failure_tip)
									, WidgetUtils.ToastType.WARN);
					}
				}.execute();
			}
		});
		
		// Reject shows the same already-a-friend notice but never stops: the reject command is
		// always sent.
		rejectBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 对方已经是好友：给出提示（不影响后续的拒绝处理）
				if(YYIMManager.getImClientManager().getFriendsListProvider().containsUid(requestUser.getUser_uid()))
					WidgetUtils.showToast(FriendReqProcessActivity.this
							, MessageFormat.format(getString(R.string.sdk_sns_friend_request_process_form_tip)
									, requestUser.getNickname())
							, WidgetUtils.ToastType.INFO);
				
				
				// This follows the same pattern as accept, but sends the reject command and never
				// touches the roster.
				new NewAsyncTask<Object, Integer, Integer>()
				{
					@Override
					public Integer doInBackground(Object... params)
					{
						// 提交"拒绝"处理指令
						return MessageHelper.sendFriendRequestReject(FriendReqProcessActivity.this, buildProcessRequest());
					}
					
					@Override
					public void onPostExecute(Integer result)
					{
						// 处理结果：0 表示处理指令已成功提交
						if(result == 0)
						{
							// The success toast is formatted with the nickname and uid. The alarm
							// is removed and the result is set before finish, in either order.
							WidgetUtils.showToast(FriendReqProcessActivity.this
									, MessageFormat.format(getString(R.string.sdk_sns_friend_request_process_form_refuse_friend_request)
											, requestUser.getNickname(), requestUser.getUser_uid())
									, WidgetUtils.ToastType.OK);
							
							// 删除相关告警
							removeRelatedAlarm();
							// 通知调用者本次处理结果
							returnResult();
							
							finish();
						}
						else
							WidgetUtils.showToast(FriendReqProcessActivity.this
									, MessageFormat.format(getString(R.string.sdk_sns_friend_request_process_form_refuse_friend_request_failure)
											, requestUser.getNickname(), requestUser.getUser_uid())
									, WidgetUtils.ToastType.WARN);
					}
				}.execute();
			}
		});
		
		// Tapping the card opens the requester's info screen through QueryFriendInfo, keyed by
		// uid.
		personInfoLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 打开该用户的信息界面
				QueryFriendInfo.openUserInfoOrQuery(self(), requestUser.getUser_uid(), null);
			}
		});
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.sns_friend_request_process_form_titleBar;
		this.setContentView(R.layout.sns_friend_request_process_form);
		
		nicknameView = (TextView) this.findViewById(R.id.sns_friend_request_process_form_nicknameView);
		uidAndMailView = (TextView) this.findViewById(R.id.sns_friend_request_process_form_uidAndMailView);
		remarkView = (TextView) this.findViewById(R.id.sns_friend_request_process_form_bzView);
		
		agreeBtn = (Button)this.findViewById(R.id.sns_friend_request_process_form_agreeBtn);
		rejectBtn = (Button)this.findViewById(R.id.sns_friend_request_process_form_rejectBtn);
		
		faceView = (ImageView) this.findViewById(R.id.sns_friend_request_process_form_faceView);
		
		personInfoLayout = (LinearLayout)this.findViewById(R.id.sns_friend_request_person_info_LL);
		
		this.setTitle(R.string.sdk_sns_friend_request_process_form_title);
		
		// No server load is wanted, since queryData returns null and all data comes from the
		// intent.
		setLoadDataOnCreate(false);

		// The requester is pushed straight into the views. The avatar is then keyed by uid with
		// the file name uid + "_pic.jpg", so uid 400070 gives 400070_pic.jpg.
		this.refreshToView(requestUser);
		
		// 本页面要通信的用户头像图片
		ImageCacheLoader.loadAvatarWithKey(
				this
				, requestUser.getUser_uid()
				, requestUser.getUser_uid() + "_pic.jpg"
				, faceView, 30
				, R.drawable.default_avatar_yuan
				, true, true
				, requestUser.getNickname());
	}

	/**
	 * Returns null because the screen never queries, as load-on-create is off.
	 */
	@Override
	public DataFromServer queryData(String... params)
	{
		return null;
	}

	@Override
	public void refreshToView(Object dataToView)
	{
		// Only a RosterElementEntity2 fills the views. Null or any other type is logged and shown
		// as a warning toast.
		if(dataToView != null && (dataToView instanceof RosterElementEntity2))
		{
			RosterElementEntity2 user = (RosterElementEntity2)dataToView;
			
			// 设置UI数据
			nicknameView.setText(user.getNickname());
			uidAndMailView.setText(user.getUser_uid());
			// The remark comes from requestUser's ex1, not from the passed object. It is set only
			// when ex1 is non-null and non-empty, otherwise the layout's own text stays.
			if(requestUser.getEx1() != null && !CommonUtils.isStringEmpty(String.valueOf(requestUser.getEx1()))){
				remarkView.setText(String.valueOf(requestUser.getEx1()));
			}
		}
		else
		{
			Logger.error(TAG, "dateToView=" + dataToView);
			
			WidgetUtils.showToast(FriendReqProcessActivity.this, "dateToView=" + dataToView, WidgetUtils.ToastType.WARN);
		}

	}
	
	/**
	 * 处理好了好友请求后删除新好友请求告警.
	 */
	public final void removeRelatedAlarm()
	{
		// Every level may be null: a null client, provider or list, or an empty list, makes this
		// return without changes.
		IMClientManager imClient = YYIMManager.getImClientManager();
		if(imClient != null)
		{
			AlarmsProvider alarmsProvider = imClient.getAlarmsProvider();
			if(alarmsProvider != null)
			{
				ArrayListObservable<AlarmDto> alarms = alarmsProvider.getAlarmsList();
				if(alarms != null && alarms.getDataList().size() > 0)
				{
					List<AlarmDto> alarmsOrigData = alarms.getDataList();
					for(int i = 0; i < alarmsOrigData.size() ; i++)
					{
						AlarmDto alarm = alarmsOrigData.get(i);
						// 找到该请求者对应的告警，则删除之
						if(alarm != null && alarm.getDataId().equals(requestUser.getUser_uid()))
						{
							// Only the first alarm whose data id equals the requester uid is
							// removed. Returning right away keeps the loop from going on over
							// indices that the removal has shifted.
							alarmsProvider.removeAlarm(this, i, true);
							
							// 删除一条后即结束
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * 构建处理好友请求指令时需要的指令业务内容对象：{@link CMDBody4ProcessFriendRequest}.
	 * 
	 * @return {@link CMDBody4ProcessFriendRequest}
	 */
	public final CMDBody4ProcessFriendRequest buildProcessRequest()
	{
		/** 当前用户的基本信息 */
		RosterElementEntity currentUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		
		// Runs from doInBackground. Local user info must be non-null here, because its getters are
		// called without a check.
		CMDBody4ProcessFriendRequest processRequest = new CMDBody4ProcessFriendRequest();
		processRequest.setLocalUserUid(currentUserInfo.getUser_uid());
		processRequest.setSrcUserUid(requestUser.getUser_uid());
		processRequest.setLocalUserNickName(currentUserInfo.getNickname());
		
		return processRequest;
	}

	/**
	 * 通知调用本Activity的人，本次操作正常的处理完成.
	 */
	public final void returnResult()
	{
		// The uid goes under FRIEND_INFO_EXTRA_KEY, and FriendsReqListActivity reads it in
		// onActivityResult to drop the matching row. This method only sets the result; the caller
		// finishes.
		Intent it = new Intent();
		it.putExtra(FRIEND_INFO_EXTRA_KEY, requestUser.getUser_uid());
		FriendReqProcessActivity.this.setResult(RESULT_OK, it);
	}
}
