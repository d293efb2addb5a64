/*
 * Shows a group reached by scanning a QR code and lets the user open or join it.
 * initDataFromIntent splits the code's text into a group id and a sharer uid. initViews checks
 * both and calls initDatas, which shows the avatar, reads the group from the local provider, sets
 * the button, and resolves the sharer from lu(), the friend list or a network lookup. Server
 * results from JoinGroupViewModel arrive through three LiveData observers: group info, sharer info
 * and join submission. The button opens the chat if the group is already local and otherwise
 * submits a join, which on success stores the group and opens its chat.
 */
package com.renvovan.rainbowchat.logic.sns_group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.DataLoadableActivity2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.logic.chat_group.utils.GChatDataHelper;
import com.renvovan.rainbowchat.logic.sns_group.viewmodel.JoinGroupViewModel;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;

/**
 * 通过二维码扫描到群聊时，进入的群聊详情页面。
 * 
 * 
 */
public class JoinGroupActivity extends DataLoadableActivity2
{
	public static final String logTag = JoinGroupActivity.class.getSimpleName();
	
	// 由二维码给出的信息：所扫描到的二维码所对应的群id
	public String groupId = null;
	// 由二维码给出的信息：本群的邀请者id
	public String sharedByUid = null;
	
	// 本群信息（网络数据加载成功后初始化）
	public GroupEntity2 groupInfo = null;
	// 本群邀请人详细信息（网络数据加载成功后初始化）
	public RosterElementEntity2 sharedByUser = null;

	public ImageView avatarView = null;
	public TextView groupNameView = null;
	public TextView groupDescView = null;
	public Button okButton = null;

	/**
	 * Created in onCreateAfter; initDatas, the button listener and showProgressIfNeeded all need
	 * it set.
	 */
	public JoinGroupViewModel viewModel;

	/**
	 * Static accessors that return the fields as they stand, including null before the intent is
	 * parsed or data has loaded.
	 */
	public static String getGroupId(JoinGroupActivity activity)
	{
		return activity.groupId;
	}

	public static String getSharedByUid(JoinGroupActivity activity)
	{
		return activity.sharedByUid;
	}

	public static RosterElementEntity2 getSharedByUser(JoinGroupActivity activity)
	{
		return activity.sharedByUser;
	}

	public static JoinGroupViewModel getViewModel(JoinGroupActivity activity)
	{
		return activity.viewModel;
	}

	/**
	 * Forwards group-info results from the LiveData observer to the base class's handleResult.
	 */
	public static void onGroupInfoLoaded(JoinGroupActivity activity, DataFromServer dataFromServer)
	{
		activity.handleResult(dataFromServer);
	}

	/**
	 * 显示进度后，到服务器上加载群信息。
	 */
	@Override
	public void showProgressIfNeeded(boolean showProgressIfNeeded, String lodingHiddenStr) {
		// Each call starts a fresh server load of groupId after the base class handles progress;
		// the reply arrives through the group-info observer set in initDatas.
		super.showProgressIfNeeded(showProgressIfNeeded, lodingHiddenStr);

		//到服务器上进行数据加载
		viewModel.loadGroupInfo(groupId);
	}
	
	@Override
	public void showResultText(String jsonOfResult)
	{
		// A null JSON, or one that parses to no group, falls through to the error dialog, whose OK
		// button closes the activity.
		if(jsonOfResult != null)
		{
			GroupEntity2 group = HttpRestHelper.parseGroupInfo(jsonOfResult);
			if(group != null)
			{
				// 本群信息
				groupInfo = group;
				
				// 显示数据
				this.showGroupInfo(groupInfo);
				return;
			}
		}
		// 此群无效
		this.showErrorDialog(this.$$(R.string.sdk_join_group_activity_group_not_exists));
	}
	
	/**
	 * 群信息UI数据显示。
	 * 
	 * @param ge
	 */
	public final void showGroupInfo(GroupEntity ge)
	{
		// A null group leaves the name and description views unchanged.
		if(ge != null)
		{
			this.groupNameView.setText(ge.getG_name());
			this.groupDescView.setText(ToolKits.formatString(self(),
					R.string.sdk_join_group_activity_group_member_count, ge.getG_member_count()));
		}
	}
	
	public final void showErrorDialog(String promtMsg)
	{
		// The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.sdk_general_error))
		.setMessage(promtMsg)
		.setPositiveButton(getResources().getString(R.string.sdk_general_ok),
				(dialog, which)->{onErrorDialogOk(dialog, which);})
		.setCancelable(false)
		.show();
	}
	
	public final void onErrorDialogOk(DialogInterface dialog, int which)
	{
		self().finish();
	}

	@Override
	public void initDataFromIntent(){
		// Only the first parsed extra is used; it carries the group id and the sharer uid, split
		// at the last underscore.
		String qrCodeJSON = IntentFactory.parseJoinGroupExtras(getIntent()).get(0);
		if (qrCodeJSON != null) {
			try {
				// For "g100_u200" this gives groupId "g100" and sharedByUid "u200"; for "a_b_c",
				// "a_b" and "c". With no underscore, lastIndexOf is -1 and substring(0, -1)
				// throws, so both stay null and initViews shows the invalid-code dialog.
				groupId = qrCodeJSON.substring(0, qrCodeJSON.lastIndexOf("_"));
				sharedByUid = qrCodeJSON.substring(qrCodeJSON.lastIndexOf("_")+1);
				Logger.debug(logTag, "initDataFromIntent中：gid="+groupId+", sharedByUid="+sharedByUid);
			} catch (Exception e) {
				Logger.error(logTag, e.getMessage());
			}
		}

	}

	public void initDatas(){
		// 初始化时显示群头像
		this.loadGroupAvatar();

		// A group already in the local provider gets the gray button and local info with no server
		// load; otherwise the red join button is shown and loading on create is turned on.
		GroupEntity2 ge=YYIMManager.getImClientManager().getGroupsProvider().findGroup(groupId);
		if (ge!=null) {
			okButton.setText($$(R.string.sdk_join_group_activity_btn_text1));
			okButton.setBackgroundResource(R.drawable.common_btn_lightgray_weixin_2019);
			okButton.setTextColor(getResources().getColor(R.color.common_list_light_red_for_text));
			this.showGroupInfo(ge);
		} else {
			okButton.setText($$(R.string.sdk_join_group_activity_btn_text2));
			okButton.setBackgroundResource(R.drawable.common_btn_lightred_2019);
			okButton.setTextColor(getResources().getColor(R.color.white));
			setLoadDataOnCreate(true);
		}

		// 本地用户扫描自己2维码的情况
		if(sharedByUid != null && sharedByUid.equals(lu().getUser_uid()))
		{
			// When sharedByUid equals lu()'s uid, lu() itself is used as the sharer with no
			// lookup.
			sharedByUser = lu();
			Logger.debug(logTag, "2维码分享者正是本地用户自已：sharedByUid="+sharedByUid);
		}
		// 本地好友扫描自己2维码的情况（即：可以尝试用现有的好友身份信息来填充参数）
		else if(YYIMManager.getImClientManager().getFriendsListProvider().containsUid(sharedByUid))
		{
			// A friend's existing roster entry fills in the sharer without a network request.
			sharedByUser = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(sharedByUid);
			Logger.debug(logTag, "2维码分享者是好友："+"sharedByUid="+sharedByUid+"，sharedByUser="+sharedByUser);
		}
		// 陌生人扫码
		else
		{
			Logger.debug(logTag, "2维码分享者是陌生人，马上开始从网络加载......");

			// The reply reaches processSharedByUserInfo through the observer registered below;
			// LiveData hands the latest value to a new observer, so a value posted before
			// registration still arrives.
			this.viewModel.loadSharedByUserInfo(sharedByUid);
		}

		// 观察群信息的加载结果
		viewModel.getGroupInfoLiveData().observe(this, (data)->{
			onGroupInfoLoaded(this, data);
		});

		// 观察分享者信息的加载结果
		viewModel.getSharedByUserInfoLiveData().observe(this, (data)->{
			this.processSharedByUserInfo(data);
		});

		// 观察加群请求的提交结果
		viewModel.getJoinGroupSubmitLiveData().observe(this, (data)-> {
			this.onJoinGroupSubmitted(data);
		});
	}

	@Override
	public void initListeners(){
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Membership is read again at click time, so a group added since the screen opened
				// leads straight to its chat.
				GroupEntity ge = YYIMManager.getImClientManager().getGroupsProvider().findGroup(groupId);
				// 本地已有，则直接进入群聊界面
				if (ge != null) {
					startActivity(IntentFactory.buildGroupChattingIntent(self(), ge.getG_id(), ge.getG_name()));
					JoinGroupActivity.this.finish();
				}
				// 本地没有，则尝试加入
				else {
					showOrUpdateProgress($$(R.string.sdk_join_group_activity_join_loading));
					// The sharer's nickname is sent when known; otherwise the raw uid is sent in
					// its place.
					viewModel.submitJoinGroup(groupId, sharedByUid, (sharedByUser == null ? sharedByUid : sharedByUser.getNickname()));
				}
			}
		});
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		this.customeTitleBarResId = R.id.groupchat_join_group_title_bar;
		
		// The views must exist before initDatas sets up the button and avatar.
		setContentView(R.layout.groupchat_join_group_activity);
		
		this.avatarView = findViewById(R.id.groupchat_join_group_imageView);
		this.groupNameView = findViewById(R.id.groupchat_join_group_nameView);
		this.groupDescView = findViewById(R.id.groupchat_join_group_descView);
		this.okButton = findViewById(R.id.groupchat_join_group_okBtn);
		
		setTitle($$(R.string.sdk_join_group_activity_title));
		
		// 创建时不自动加载数据，是否加载由initDatas()决定
		setLoadDataOnCreate(false);
		
		// 如果扫描到无效的群，则无法继续加群
		if(CommonUtils.isStringEmpty(groupId, true)
				|| CommonUtils.isStringEmpty(sharedByUid, true))
		{
			// An empty group id or sharer uid means the QR text was missing or malformed; the
			// error dialog closes the activity and initDatas is never run.
			Logger.error(logTag, "无效的群id="+groupId+"和sharedByUid"+sharedByUid+"！");
			this.showErrorDialog(this.$$(R.string.sdk_join_group_activity_invalid_qrcode));
		}
		else
		{
			// Requires groupId and sharedByUid already parsed by initDataFromIntent and viewModel
			// set by onCreateAfter.
			initDatas();
		}
	}

	public void loadGroupAvatar()
	{
		// Loads the avatar by group id, falling back to the default group icon.
		ImageCacheLoader.loadGroupAvatar(com.bumptech.glide.Glide.with(this), groupId, avatarView, 7,false,R.drawable.groupchat_groups_icon_default_r21px);

	}
	
	public final void processSharedByUserInfo(DataFromServer dataFromServer)
	{
		// On success the return value must be a JSON string, or the cast throws; on any failure
		// sharedByUser keeps its earlier value, so a later join falls back to sending the uid.
		if(dataFromServer != null && dataFromServer.isSuccess())
		{
			Object o = dataFromServer.getReturnValue();
			if(o != null)
			{
				String jsonOfResult = (String)o;
				sharedByUser = HttpRestHelper.parseUserInfo(jsonOfResult);
			}
			else
			{
				Logger.error(logTag, "processLoadedSharedByUserInfo中jsonOfResult=null!");
			}
		}
		else
		{
			Logger.error(logTag, "processLoadedSharedByUserInfo中无法解析result内容，因为dataFromServer="+dataFromServer
					+"， dataFromServer.isSuccess()?"+(dataFromServer != null && dataFromServer.isSuccess()));
		}
	}

	/**
	 * 回调方法：当加群请求来自服务器的回调时被调用。
	 *
	 * @param dataFromServer 从服务器返回的数据
	 */
	public final void onJoinGroupSubmitted(DataFromServer dataFromServer)
	{
		// The progress shown by the button is closed first, whatever the outcome; a null result
		// then does nothing more.
		dismissProgressDialog();
		if (dataFromServer != null) {
			if (checkResultSuccess(dataFromServer)) {
				Logger.info(logTag, "--成功");
				// Only a return value of exactly "1" counts as joined, and groupInfo, set only by
				// showResultText, must also be present.
				boolean joinSucess = "1".equals((String)dataFromServer.getReturnValue());

				// 加本群成功时且groupInfo不为null
				if(joinSucess && groupInfo != null) {
					//将加入的群记录本地数据库
					YYIMManager.getImClientManager().getGroupsProvider().addGroup(groupInfo);
					//群成员发生变化 更新群成员数量
					GroupMemberActivity.updateGroupMemberCount(self(), groupId, 1);
					// Members are told who shared the code, with null when the sharer is unknown,
					// along with the group name and the member count as an int.
					GChatDataHelper.notifyMemberJoined(self(), sharedByUser==null?null:sharedByUser.getNickname(), groupId, groupInfo.getG_name(), CommonUtils.getIntValue(groupInfo.getG_member_count()));
					YYIMManager.getImClientManager().getGroupsProvider().updateGroup(groupInfo);

					WidgetUtils.showToast(this, $$(R.string.sdk_join_group_activity_join_sucess), WidgetUtils.ToastType.OK);

					//最后加群成功就直接进入群聊天界面
					startActivity(IntentFactory.buildGroupChattingIntent(self(), groupId, groupInfo.getG_name()));
					// 本次加群已成功，关闭本界面
					JoinGroupActivity.this.finish();
				} else {

					// A reply other than "1", or missing group info, only shows a warning; the
					// screen stays open.
					Logger.error(logTag, "扫码加群失败，原因是：joinSucess=" +joinSucess + "， groupInfo=" + groupInfo);
					WidgetUtils.showToast(JoinGroupActivity.this, $$(R.string.sdk_join_group_activity_join_fail), WidgetUtils.ToastType.WARN);
				}
			}
		}
	}

	@Override
	public void onCreateAfter() {
		// Scoped to this activity alone, so a new activity instance gets a new view model.
		viewModel=new ViewModelProvider(this).get(JoinGroupViewModel.class);
	}
}
