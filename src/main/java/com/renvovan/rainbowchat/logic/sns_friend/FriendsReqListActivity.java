/*
 * Lists pending friend requests and routes each one to the processing screen. queryData fetches
 * the raw list through QueryOfflineFriendsReqAsync. refreshToView parses it into roster entries
 * and wraps each in a FriendsReqItemValue that counts as unread when newer than the stored refresh
 * time. It also updates the friend-request alarm, the unread count and the stored time before
 * handing the rows to the adapter. The adapter switches between the list and the empty-state
 * layout. A tapped row opens FriendReqProcessActivity for a result, and RESULT_OK removes that
 * uid's rows and lowers the unread counts.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.logic.sns_friend.model.FriendsReqItemValue;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryOfflineFriendsReqAsync;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.ArrayList;

/**
 * 未处理的新朋友请求列表页面.
 */
public class FriendsReqListActivity extends DataLoadableActivity
{
	public static final String TAG = FriendsReqListActivity.class.getSimpleName();
	
	/** 列表控件 */
	public ListView listView;
	
	/** 用户列表的适配器 */
	public FriendsReqListAdapter adapter;
	
	/**
	 * 无告警提示UI控件
	 */
	public LinearLayout noAlarmsLayout = null;

	/**
	 * 打开好友请求处理界面时的请求码.
	 * 
	 * @see #onActivityResult(int, int, Intent)
	 */
	public final static int REQUEST_CODE_FRIEND_PROCESS = 1;
	
	public class FriendsReqListAdapter extends AListAdapter2<FriendsReqItemValue>
	{
		public FriendsReqListAdapter(Activity context)
		{
			super(context, R.layout.sns_friends_req_list_item);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// A recycled row is reused, but every text, visibility and image is set again below,
			// so no value from an earlier position survives.
			boolean isCreateNewConvertView = convertView == null;
			FriendsReqItemValue data = listData.get(position);

			// 没有可重新利用的现成的行界面:重新创建
			if (isCreateNewConvertView)
			{
				convertView = layoutInflater.inflate(this.itemResId, null);
			}


			TextView nicknameView = (TextView)convertView.findViewById(R.id.main_verification_reminders_list_item_titleView);
			TextView descView = (TextView)convertView.findViewById(R.id.main_verification_reminders_list_item_msgView);
			TextView dateTextView = (TextView)convertView.findViewById(R.id.main_verification_reminders_list_item_dateView);
			ImageView iconView = (ImageView)convertView.findViewById(R.id.main_verification_reminders_list_item_iconView);
			ImageView arrowIco = (ImageView)convertView.findViewById(R.id.multi_chatting_list_view_arrowIco);
			Button agreeBtn = (Button)convertView.findViewById(R.id.multi_chatting_list_view_agreeBtn);

			nicknameView.setText(data.getUserInfo().getNickname());
			descView.setText(data.getContent());
			dateTextView.setText(data.getTimeString());
			
			// Unread requests show the agree button and hide the arrow and date; read requests
			// show the arrow and date instead.
			if(data.isUnread())
			{
				agreeBtn.setVisibility(View.VISIBLE);// 同意
				arrowIco.setVisibility(View.GONE);// ">"
				dateTextView.setVisibility(View.GONE);// 时间
			}
			else
			{
				agreeBtn.setVisibility(View.GONE);// 同意
				arrowIco.setVisibility(View.VISIBLE);// ">"
				dateTextView.setVisibility(View.VISIBLE);// 时间
			}
			
			// 清除该ImageView上之前的图片加载
			Glide.with((Context) context).clear(iconView);
			// 默认头像
			int avatarPlaceholder = R.drawable.default_avatar_yuan;
			// The Glide clear just above cancels any load still pending on a recycled view, and
			// the placeholder then covers the gap until the new avatar arrives.
			iconView.setImageResource(avatarPlaceholder);
			String tmpAvatarFileName = null;
			String tmpForceUpdateKey = null;
			String avatarName = null;
			// 有用户信息时才加载头像
			if(data.getUserInfo()!=null)
			{
				tmpAvatarFileName = data.getUserInfo().getUserAvatarFileName();

				// 使用uid作为图片key值
				tmpForceUpdateKey = data.getUserInfo().getUser_uid();
				avatarName = data.getUserInfo().getNickname();
			}
			// With no user info the key stays null, so the file name string becomes "null_pic.jpg"
			// and the avatar name is null.
			ImageCacheLoader.loadAvatarWithKey(context
					, tmpForceUpdateKey
					, tmpForceUpdateKey + "_pic.jpg"
					, iconView
					, 25
					, avatarPlaceholder
					, false
					, false, avatarName);


			return convertView;
		}
		
		/**
		 * 列表数据有改变时，同时切换无告警提示与列表的显示及隐藏.
		 */
		@Override
		public void notifyDataSetChanged()
		{
			// super runs first so getCount below sees the new data.
			super.notifyDataSetChanged();
			
			// Zero rows shows the empty-state layout and hides the list; any rows reverse this.
			if(this.getCount() <= 0)
			{
				noAlarmsLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			else
			{
				noAlarmsLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void initListeners()
	{
		listView.setOnItemClickListener((parent, view, position, id) -> {
			FriendsReqListActivity.this.onRequestItemClick(parent,view,position,id);
		});
	}

	public final void onRequestItemClick(AdapterView<?> parent
	, View view
	, int position
	, long id)
	{
		// A row without user info gets a non-cancelable dialog with a single dismiss button.
		// Otherwise the process screen opens under REQUEST_CODE_FRIEND_PROCESS so onActivityResult
		// can match the reply.
		FriendsReqItemValue itemModel = adapter.getItem(position);

		// 请求数据不完整：给用户提示
		if(itemModel.getUserInfo() == null)
		{
			new AlertDialog.Builder(FriendsReqListActivity.this)
					.setCancelable(false)
					.setTitle(getString(R.string.sdk_general_prompt))
					.setMessage(getString(R.string.sdk_verification_reminders_goto_friendinfo_invalid_data))
					.setPositiveButton(getString(R.string.sdk_general_got_it), null)
					.show();
		}
		else
		{
			startActivityForResult(
					IntentFactory.buildFriendReqProcessIntent(
							FriendsReqListActivity.this
							, itemModel.getUserInfo())
					, REQUEST_CODE_FRIEND_PROCESS);
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.main_verification_reminders_list_titleBar;
		this.setContentView(R.layout.sns_friends_req_list_activity);

		noAlarmsLayout = (LinearLayout)findViewById(R.id.main_verification_reminders_list_noAlarmsLL);
		listView = (ListView)findViewById(R.id.main_verification_reminders_list_listView);
		
		adapter = new FriendsReqListAdapter(this);
		listView.setAdapter(adapter);
		
		this.setTitle(R.string.sdk_verification_reminders_title);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only replies to this screen's request code are handled. On RESULT_OK the intent carries
		// the uid that FriendReqProcessActivity.returnResult put in.
		if(requestCode == REQUEST_CODE_FRIEND_PROCESS)
		{
			if(resultCode == RESULT_OK)
			{
				// 从列表中删除已处理的好友请求
				removeRequestByUid(data.getStringExtra(FriendReqProcessActivity.FRIEND_INFO_EXTRA_KEY));
			}
		}
	}
	
	@Override
	public DataFromServer queryData(String... params)
	{
		// Runs off the UI thread through DataLoadableActivity, and the result reaches
		// refreshToView.
		return QueryOfflineFriendsReqAsync.requestOfflineFriends(this);
	}

	@Override
	public void refreshToView(Object dataToView)
	{
		if(dataToView != null)
		{
			// The loaded data is expected to be a JSON string of roster entries.
			ArrayList<RosterElementEntity2> offlineUsers = HttpRestHelper.parseRosterList((String)dataToView);

			ArrayList<FriendsReqItemValue> reqs = new ArrayList<FriendsReqItemValue>();
			if(offlineUsers.size() > 0)
			{
				// 上次的好友请求刷新时间，比它新的请求视为未读
				long lastFriendRefreshTimeStamp = PreferencesToolkits.getLastFriendRefreshTime(YYIMManager.getAppContext());
				for(RosterElementEntity2 u : offlineUsers)
				{
					// ex10 holds the request time and is compared with the stored refresh time.
					// With a stored value of 1000, a request at 1500 is unread and one at 900 is
					// read. An empty ex1 is replaced by the default content string.
					long msgTime = CommonUtils.getLongValue(u.getEx10());
					reqs.add(new FriendsReqItemValue(CommonUtils.isStringEmpty(u.getEx1(),true)?
							this.getString(R.string.sdk_verification_reminders_list_item_content):u.getEx1(),
							msgTime, msgTime > lastFriendRefreshTimeStamp, u));
				}

				// 取出第一条离线好友请求
				RosterElementEntity2 lastOfflineUser = offlineUsers.get(0);
                // The first entry's time becomes both the alarm time and the new stored refresh
                // time. On the next load, entries no newer than that value are shown as read.
                long lastOfflineReqTimeStamp = CommonUtils.getLongValue(lastOfflineUser.getEx10());

				// 更新好友请求告警
                YYIMManager.getImClientManager().getAlarmsProvider().addFriendRequestAlarm(lastOfflineUser.getUser_uid(), lastOfflineUser.getNickname(),
						lastOfflineReqTimeStamp,0, true,false);
				// 列表加载后，好友请求未读数清零
				YYIMManager.getImClientManager().getFriendsReqProvider().setReqCount(0, true);

				// 保存当前的最新好友刷新时间戳
				PreferencesToolkits.setLastFriendRefreshTime(this, lastOfflineReqTimeStamp);
			}
			else
			{
				// 没有好友请求：清理本地的好友请求告警及未读数
                YYIMManager.getImClientManager().getAlarmsProvider().clearAddFriendFlag();
				// An empty result clears the friend-request alarm flag and resets the unread
				// count.
				YYIMManager.getImClientManager().getFriendsReqProvider().resetReqCount(true);
			}

			// The list is replaced in one call, even when it is empty.
			adapter.setListData(reqs);
		}
	}
	
	/**
	 * 根据好友uid，在adapter中找到该好友uid所对应的好友请求记录，并在list UI中删除它.
	 * 
	 * <br>
	 * 本方法只删除UI中当前显示的行，不影响数据库中的好友请求记录.
	 * 
	 * @param uid 需要删除的好友请求的好友user_uid
	 */
	public final void removeRequestByUid(String uid)
	{
		// Walking backwards keeps removeItem(i) from shifting rows not yet visited. Each matching
		// row lowers both counts by 1, so two rows for one uid lower each by 2.
		for(int i = adapter.getListData().size()-1; i >= 0 ; i--)
		{
			FriendsReqItemValue re = adapter.getListData().get(i);
			if(re.getUserInfo()!=null && re.getUserInfo().getUser_uid().equals(uid))
			{
				// 移除之
				adapter.removeItem(i);
				// 减少"新好友"未读数
				YYIMManager.getImClientManager().getAlarmsProvider().addUnreadCountByType(1, null, -1);
                YYIMManager.getImClientManager().getFriendsReqProvider().addReqCount(-1, true);
			}
		}
	}
}
