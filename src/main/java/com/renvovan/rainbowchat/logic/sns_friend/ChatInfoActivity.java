/*
 * Shows the chat settings for a one-to-one conversation with the user whose uid and nickname come
 * from the launching intent. Each onResume re-runs updateView, which checks both values, takes the
 * name and avatar from the roster when the user is a friend, and restores the mute and pin
 * switches from stored state. Listeners turn the switches into preference, server and
 * alarm-provider updates. The buttons open the profile, message search, group creation or a
 * confirmed history wipe. Friendship is checked live through the friends list provider, and its
 * answer picks the chat type used for pinning and clearing.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.search.content.MsgSummaryContent;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;

/**
 * 好友聊天信息界面。
 */
public class ChatInfoActivity extends ActivityRoot
{
	public static String TAG = "ChatInfoActivity";
	
	public TextView nickNameView = null;
	public ImageView avatarImageView = null;
	public TextView guestFlagView = null;
	public Button searchMsgHistoryBtn = null;
	public Button clearMsgHistoryBtn = null;
	public ImageView createGroupImageView = null;
	public Button msgNoPromptBtn;
	public CheckBox msgNoPromptSwitch;
	public Button topBtn;
	public CheckBox topSwitch;
	public LinearLayout createGroupLayout;
	/**
	 * The target user's id and fallback display name, both filled by initDataFromIntent;
	 * updateView finishes the screen if either is null.
	 */
	public String uid = null;
	public String nickname = null;
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.sns_chat_info_activity_titleBar;
		
		setContentView(R.layout.sns_chat_info_activity);
	
		nickNameView = (TextView)findViewById(R.id.sns_chat_info_activity_nickNameView);
		avatarImageView = (ImageView)findViewById(R.id.sns_chat_info_activity_adavarImageView);
		guestFlagView = (TextView)findViewById(R.id.sns_chat_info_activity_guestFlagView);
		searchMsgHistoryBtn = (Button)findViewById(R.id.sns_chat_info_activity_searhMsgHistoryBtn);
		clearMsgHistoryBtn = (Button)findViewById(R.id.sns_chat_info_activity_clearMsgHistoryBtn);
		createGroupImageView=(ImageView) findViewById(R.id.sns_chat_info_activity_createGroupImageView);
		msgNoPromptBtn = (Button)findViewById(R.id.sns_chat_info_activity_msgNoPromtBtn);
		msgNoPromptSwitch = (CheckBox)findViewById(R.id.sns_chat_info_activity_msgNoPromt_switch);
		topBtn = (Button)findViewById(R.id.sns_chat_info_activity_topBtn);
		topSwitch = (CheckBox)findViewById(R.id.sns_chat_info_activity_top_switch);
		createGroupLayout = (LinearLayout)findViewById(R.id.ll_create_group);
		
		// 只有admin用户，才显示创建群聊按钮
		if(ToolKits.isCurrentUserAdmin()){
			createGroupLayout.setVisibility(View.VISIBLE);
		}else{
			createGroupLayout.setVisibility(View.GONE);
		}

		this.setTitle(this.getResources().getString(R.string.sdk_text_chat_info));
	}
	
	@Override
	public void initListeners()
	{
		avatarImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 查看用户详细资料
				QueryFriendInfo.openUserInfoOrQuery(self(), uid, null);
			}
		});

		msgNoPromptBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The server call runs off the UI thread. The switch state is read before it is
				// flipped, and the request uses that captured state.
				final boolean wasChecked = msgNoPromptSwitch.isChecked();
				new Thread( () -> updateNoPrompt(wasChecked)).start();
				// Flipping the switch fires onMsgNoPromptChecked, which stores the opposite tone
				// flag locally; e.g. a switch that was unchecked sends ADD, ends checked, and
				// leaves the tone stored as off.
				msgNoPromptSwitch.setChecked(!wasChecked);
			}

			private void updateNoPrompt(boolean wasChecked)
			{
				// A switch that was checked means mute was already on, so the request cancels it;
				// an unchecked one adds it.
				HttpRestHelper.updateMsgNoPrompt(lu().getUser_uid(), "1", wasChecked ? "CANCEL" : "ADD", uid);
			}
		});
		msgNoPromptSwitch.setOnCheckedChangeListener(this::onMsgNoPromptChecked);

		topBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only toggles the checkbox; the pin update itself runs in the checkbox listener,
				// so tapping the row or the box has the same effect.
				topSwitch.setChecked(!topSwitch.isChecked());
			}
		});
		
		// Persists the pin state with chat type 4 or 8 as chosen by isFriend() and the name
		// currently on screen. It also fires when updateView restores a stored state that differs
		// from the checkbox, writing that same value back.
		topSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{
				// 修改会话置顶状态
				AlarmsProvider.setAlwaysTopNow(ChatInfoActivity.this.self(), 
						isChecked, isFriend()?4:8,
						uid, nickNameView.getText().toString());
			}
		});
		
		createGroupImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//	群聊
				createGroup();
			}
		});
		clearMsgHistoryBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showClearHistoryDialog();
			}
		});
		searchMsgHistoryBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openSearchMsgHistory(ChatInfoActivity.this.self(), 0, uid);
			}
		});
	}
	
	@Override
	public void initDataFromIntent()
	{
		// The list is read by position: element 0 is the uid and element 1 the nickname.
		ArrayList extras = IntentFactory.parseChatInfoExtras(getIntent());
		
		uid = (String)extras.get(0);
		nickname = (String)extras.get(1);
	}
	
	/**
	 * 根据传入的uid和nickname，刷新界面上的UI显示。
	 */
	public void updateView()
	{
		// With either value missing there is nothing to show, so an alert is raised and the
		// activity finishes before any view is filled.
		if(uid == null || nickname == null) {
			WidgetUtils.showAlert(this
					, $$(R.string.sdk_general_error)
					, $$(R.string.sdk_general_invalid_data));
			Logger.error(TAG, "无效的数据：uidFromIntent="+uid + ", nicknameFromIntent="+nickname);
			finish(); // 数据校验
			return ; //note 数据校验
		}
		
		// A roster hit means the user is a friend: their avatar and remark-aware name win and the
		// guest flag is hidden. Otherwise the avatar comes from the conversation record and the
		// guest flag shows unless the uid is a system account.
		RosterElementEntity friendEntity = loadRosterElement();
		// 默认用名称
		String nickName = nickname;
		String avatarFileName = null;
		// 好友优先使用好友信息显示名
		if(friendEntity != null)
		{
			avatarFileName = friendEntity.getUserAvatarFileName();
			nickName = friendEntity.getNickNameWithRemark();
			guestFlagView.setVisibility(View.GONE);
		}
		// 否则从会话信息获取头像
		else
		{
			avatarFileName = imc().getAlarmsProvider().getAlarmAvatarFileName(8, uid);
			guestFlagView.setVisibility(ToolKits.isSystemAccount(uid)?View.GONE:View.VISIBLE);
		}
		// 刷新昵称
		nickNameView.setText(nickName);
		// 刷新消息免打扰开关
		this.msgNoPromptSwitch.setChecked(!PreferencesToolkits.isGroupMsgToneOpen(this, uid)) ;
		// 会话置顶
		topSwitch.setChecked(imc().getAlarmsProvider().isFriendAlwaysTop(uid));
		// 刷新头像显示
		{
			// Any avatar file name found loads by URL. Everything else falls back to
			// the cached default-avatar loader with the best name available.
			if (!TextUtils.isEmpty(avatarFileName)) {
				// The URL load gets the uid and displayed name along with the URL, and the same
				// size 30 and default drawable as both fallback branches.
				String avatarUrl = AvatarHelper.getUserAvatarUrl(avatarFileName);
				// 加载头像并更新显示
				ImageCacheLoader.loadImageByUrl(
						Glide.with(this)
						, uid
						, avatarUrl
						, avatarImageView
						, 30
						, R.drawable.default_avatar_yuan
						, true
						, false
						, nickName);
			} else if (friendEntity != null) {
				// A friend without an avatar file falls back using the roster's plain nickname
				// rather than the remark name shown above; e.g. remark A over nickname B passes B.
				ToolKits.loadAvatarWithCache(uid, friendEntity.getNickname(), avatarImageView, 30 ,R.drawable.default_avatar_yuan);
			} else {
				// A non-friend without an avatar uses the nickname from the intent.
				ToolKits.loadAvatarWithCache(uid, nickName, avatarImageView, 30 ,R.drawable.default_avatar_yuan);
			}
		}
	}

	private void showClearHistoryDialog()
	{
		// The message puts the intent nickname in quotes between two string resources; only the
		// positive button acts, through onClearHistoryConfirmed.
		new AlertDialog.Builder(self())
				.setTitle($$(R.string.sdk_general_are_u_sure))
				.setMessage(YYIMManager.getAppContext().getString(R.string.sdk_text_clear_chat_tip1) + "\"" + nickname + "\""+ YYIMManager.getAppContext().getString(R.string.sdk_text_clear_chat_tip2))
				.setPositiveButton($$(R.string.sdk_general_clear),(di, i) -> onClearHistoryConfirmed(di, i))
				.setNegativeButton($$(R.string.sdk_general_cancel), null)
				.show();
	}

	/**
	 * Static so it can be called without this activity: wraps chatType and dataId in a search
	 * result and opens its detail screen, passing null as the second argument. This screen calls
	 * it with chat type 0.
	 */
	public static void openSearchMsgHistory(Context context, int chatType, String dataId)
	{
		MsgSummarySearchResult msr = new MsgSummarySearchResult();
		msr.setChatType(chatType);
		msr.setDataId(dataId);

		context.startActivity(MsgSummaryContent.createDetailIntent(context, null, msr));
	}

	/**
	 * Deletes the local messages, then the conversation snapshot, on a background task with a
	 * progress message, and reports the outcome with a toast.
	 */
	public static void clearChatHistory(final Context context, final int chatType, final String dataId)
	{
		new DataLoadingAsyncTask2<Object, Integer, Boolean>(context, "处理中，请稍候..") {

			@Override
			public Boolean doInBackground(Object... paramVarArgs)
			{
				try
				{
					AlarmsProvider ap = YYIMManager.getImClientManager().getAlarmsProvider();
					// A null alarms provider skips both deletions and reports failure, and so does
					// any exception thrown below.
					if (ap != null) {
						// 清空与该好友的聊天信息
						AlarmsProvider.removeAlarmLocalData(context, chatType, dataId, true, true);

						// 清空快照表中的内容
						ap.updateAlarmContent(chatType, dataId, null, -1L, true);
						return true;
					}
				}
				catch (Exception e)
				{
					Logger.error(TAG, e.getMessage());
				}
				return false;
			}

			@Override
			public void onPostExecuteImpl(Object result)
			{
				// doInBackground returns an autoboxed true, which is the Boolean.TRUE instance, so
				// this reference check matches only the success path; false or null shows the
				// error toast.
				if (result != null && result == Boolean.TRUE)
				{
					WidgetUtils.showToast(context, YYIMManager.getAppContext().getString(R.string.sdk_text_log_tip3)
							, WidgetUtils.ToastType.OK);
				}
				else
				{
					WidgetUtils.showToast(context, YYIMManager.getAppContext().getString(R.string.sdk_text_log_tip4)
							, WidgetUtils.ToastType.ERROR);
				}
			}
		}.execute();
	}

	/**
	 * A failed lookup is logged and turned into null, which updateView handles the same way as a
	 * user who is not in the roster.
	 */
	public final RosterElementEntity2 loadRosterElement()
	{
		try
		{
			return imc().getFriendsListProvider().getRosterEntity(uid);
		} catch (Exception e)
		{
			Logger.error(TAG, e.getMessage());
			return null;
		}
	}

	/**
	 * Empty callback, used as the cancel action of the confirm dialog in createGroup.
	 */
	public static void doNothing(Object obj)
	{

	}

	/**
	 * Any exception is logged and reported as not a friend, which sends pinning and clearing down
	 * the chat type 8 branch.
	 */
	private boolean isFriend()
	{
		try
		{
			return imc().getFriendsListProvider().containsUid(uid);
		} catch (Exception e)
		{
			Logger.error(TAG, e.getMessage());
			return false;
		}
	}

	/**
	 * 创建群聊，如果不是好友，提示好友申请
	 */
	public final void createGroup(){
		// Friends go straight to the contact selector with this uid. Others get a confirm dialog
		// whose OK opens the profile page, where a friend request can be sent.
		if(isFriend()){
			GroupsFragment.startContactSelector(self(), uid);
		} else {
			WidgetUtils.showConfirmDialog(self(), "对方还不是你的好友，无法创建群聊。点击\"" + $$(R.string.sdk_general_ok) + "\"按钮进入用户资料页面，可进行加好友操作！"
					, $$(R.string.sdk_general_prompt)
					, this::openFriendProfile
					, ChatInfoActivity::doNothing);
		}
	}

	public final void openFriendProfile(Object obj)
	{
		QueryFriendInfo.openUserInfoOrQuery(self(), uid, null);
	}

	/**
	 * Stores the inverse, so a checked mute switch means the tone is off. This also runs when
	 * updateView restores the switch to a different state, writing back the value just read.
	 */
	public final void onMsgNoPromptChecked(CompoundButton buttonView, boolean isChecked)
	{
		PreferencesToolkits.setGroupMsgTone(self(), !isChecked, uid);
	}

	public final void onClearHistoryConfirmed(DialogInterface di, int i)
	{
		// Friendship is checked again at confirm time, so the cleared chat type follows the same
		// 4-or-8 choice as pinning.
		int chatType = isFriend()?4:8;
		clearChatHistory(self(), chatType, uid);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The view is rebuilt on every resume, so roster, mute and pin state are read fresh after
		// returning from a screen opened here.
		this.updateView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1014 with RESULT_OK is acted on: this screen returns 2002 to its own
		// caller and closes. A non-OK 1014 result is ignored, and any other request code is only
		// logged.
		if(requestCode == 1014)
		{
			if(resultCode == RESULT_OK) {
				setResult(2002);
				finish();
			}
		}
		else
		{
			Logger.verbose(TAG, "!!! onActivityResult-> requestCode="+requestCode);
		}
	}
}
