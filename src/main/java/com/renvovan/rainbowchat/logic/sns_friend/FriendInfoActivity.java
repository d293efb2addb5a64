/*
 * Shows a user's profile screen and lets the viewer chat with, befriend, delete or annotate that
 * user, changing the layout depending on whether the user is already a friend. initDataFromIntent
 * stores the user in the friend field, which every later step reads, so it has to run before
 * initViews and initListeners. initViews binds the views and then fills them at once through
 * refreshToView; queryData returns null, so no server load happens on create. The add path runs
 * addFriendBtn, then showFriendRequestDialog, then SendLoverRequestUIWrapper, then
 * sendFriendRequest on a background task; the delete path runs MorePopWindow, then a confirmation
 * dialog, then DeleteFriendAsync. Editing a remark returns through onActivityResult, which reloads
 * the entry from the local friends cache and redraws it with showFriendInfo.
 */
package com.renvovan.rainbowchat.logic.sns_friend;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsatec.android.NewAsyncTask;
import com.selsatec.android.widget.ChoiceItemPopWindow;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.profile.ProfileHelper;
import com.renvovan.rainbowchat.logic.profile.photo.UploadPhotoHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * 好友详细信息界面。
 */
public class FriendInfoActivity extends DataLoadableActivity {
	/**
	 * Tag passed to Logger by refreshToView; the static DeleteFriendAsync has no activity instance
	 * and reads it through getLogTag.
	 */
	public static String logTag = "FriendInfoActivity";

	/** 修改好友“好友备注”编辑界面的请求码（requestCode） */
	public final int editRequestCode = 1;

	/** 列表数据中的好友对象 */
    public RosterElementEntity2 friend = null;

   	/** 标题栏上的“更多”按钮 */
	public Button titleBarMoreBtn = null;
	/** 更多菜单使用的popupwindow */
	public MorePopWindow morePopWindow = null;

	//■ 动态显示由服务端下发的“相册”、“音频介绍”等元数据（如果有的话）功能
    /** 相册布局容器View */
    public ViewGroup photosLayout = null;
    /** 声音介绍布局容器View */
    public ViewGroup profileVoicesLayout = null;
    /** 每个好友的“相册中的相片”的张数显示控件的引用 */
    public TextView photosCountView = null;
    /** 每个好友的“声音介绍”的语音条数显示控件的引用 */
    public TextView pvoicesCountView = null;
    /** 原始文本昵称，因为备注名称可能不存在，所以用此显式以增加用户体验 */
    public TextView originalNickNameView = null;

    /**
     * Holds the remark-or-nickname text; refreshToView sets it first and showFriendInfo sets it
     * again, so a remark saved in the edit screen shows up without reopening this screen.
     */
    public TextView nickNameView = null;
    public TextView uidView = null;
    /**
     * Shows the register time exactly as the entity holds it, while the latest login time below is
     * converted through formatTimestamp.
     */
    public TextView registerTimeView = null;
    public TextView statusView = null;
    public TextView latestLoginTimeView = null;
    /**
     * Hidden for friends; for anyone else initViews fills it with either a fixed literal for
     * system accounts or the guest-flag string resource.
     */
    public TextView guestFlagView = null;
    public TextView whatsUpView = null;
    public TextView otherCaptionView = null;
    public ImageView avatarView = null;
    /**
     * Hidden for friends in initViews; its click handler still checks friendship at click time and
     * opens a video chat request when the user is already a friend.
     */
    public Button addFriendBtn = null;

    /** 临时聊天和好友聊天按钮 */
    public Button tempChatBtn = null;

    /** 好友备注区域（是否显示由是否是好友决定） */
    public ViewGroup remarkLayout = null;
	/** “手机号码”功能显示/隐藏区域 */
	public ViewGroup mobileNumLayout = null;
	/** “备注说明”功能显示/隐藏区域 */
	public ViewGroup moreDescLayout = null;
	/** “手机号码”功能开启时，手机号码上边的分隔条 */
	public View mobileNumSeparator = null;
	/** “备注说明”功能开启时，备注说明上边的分隔条 */
	public View moreDescSeparator = null;

	/** 进入备注编辑界面的按钮 */
	public Button setRemarkBtn = null;
	/** 更新手机号码按钮 */
	public Button mobileNumBtn = null;
	/** 更新备注说明按钮 */
	public Button moreDescBtn = null;
	/** “手机号码”显示 */
	public TextView mobileNumText = null;
	/** 备注说明显示 */
	public TextView moreDescText = null;

    /**
     * Converts a UTC timestamp string to the device's default time zone using the pattern
     * "yyyy-MM-dd HH:mm", so the result has minute precision and no seconds.
     */
    public static String formatTimestamp(String utcTimestamp) {
        return TimeToolKit.convertTimstampToDefaultTimeZone(utcTimestamp, "yyyy-MM-dd HH:mm");
    }
    
	/**
	 * 当发送按钮被点击后要执行的方法。
	 *
	 * @param activity 发起访问的当前Activity
  	 * @param userUid 要添加的对方用户的uid
     * @param nickName 对方用户的昵称
     * @param maxFDNum 允许的最大好友数
     * @param saySomething “说两句”描述内容
     *
     * @see #showFriendRequestDialog(Activity, String, String, int)
     */
    public static void sendFriendRequest(final Activity activity, final String userUid, final String nickName, int maxFDNum, final String saySomething)
    {
    	// Checks run in a fixed order: a null uid returns with no message, then adding yourself or
    	// an existing friend returns with a warning toast, and only after that does any network
    	// call start.
    	if(userUid == null)
    		return;
    	
		// 如果申请加自己，直接提示并退出
		if(userUid.equals(YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()))
		{
			// The self check compares against the local user from YYIMManager, so local user info
			// must already be loaded at this point.
			WidgetUtils.showToast(activity
					, activity.getString(R.string.sdk_sns_friend_info_form_add_self_tip)
					, WidgetUtils.ToastType.WARN);
			return;
		}
		// 如果已经是好友就提示并退出
		else if(YYIMManager.getImClientManager().getFriendsListProvider().containsUid(userUid))
		{
			// The nickname is inserted into the resource text through a MessageFormat placeholder.
			WidgetUtils.showToast(activity
					, MessageFormat.format(activity.getString(R.string.sdk_sns_friend_info_form_has_friend_tip), nickName)
					, WidgetUtils.ToastType.WARN);
			return;
		}
		else
		{
			// The request is sent off the UI thread; MessageHelper.sendAddFriendWithDesc returns
			// an integer code that onPostExecute reads on the UI thread.
			new NewAsyncTask<Object, Integer, Integer>() {
				@Override
		        public Integer doInBackground(Object... params) {
		        	return MessageHelper.sendAddFriendWithDesc(activity, userUid, saySomething);
				}
				@Override
		        public void onPostExecute(Integer result) {
					// Zero is the only code treated as success; every other value shows the
					// failure toast.
					if(result == 0){
						ToolKits.showToastResource(activity, true, R.string.sdk_sns_friend_info_form_request_success, 0);
					}
					else{
						ToolKits.showToastResource(activity, false, R.string.sdk_sns_friend_info_form_request_fialure, 0);
					}
				}
				}.execute();
		}
    }
    
    /**
     * 显示添加好友请求时需要的对话框。
     * 此对话框中支持用户在请求时增加自已的“说两句”描述内容。
     * 
	 * @param activity 发起访问的当前Activity
  	 * @param userUid 要添加的对方用户的uid
     * @param nickName 对方用户的昵称
     * @param maxFDNum 允许的最大好友数
	 */
    public static void showFriendRequestDialog(final Activity activity, final String userUid, final String nickName, final int maxFDNum){
    	// The wrapper builds its dialog view in its constructor, so show() can be called right
    	// away; the submitted text goes through sendFriendRequest, which repeats the self and
    	// already-a-friend checks.
    	new SendLoverRequestUIWrapper(activity, nickName)
		{
			@Override
			public void onSubmit(String saySomethingToHim) {
				sendFriendRequest(activity, userUid, nickName, maxFDNum, saySomethingToHim);
			}
		}.show();
    }
    
	/**
	 * 检查是否允许对当前好友进行操作。
	 * 
	 * @param checkIfMeself 是否检查对方就是你自已
	 * @param checkIsFriend 是否检查对方已是好友
	 * @return true表示允许，否则不允许
	 */
	public final boolean checkTempChatAllowed(boolean checkIfMeself, boolean checkIsFriend)
	{
		// 检查是否自已
		if(checkIfMeself)
		{
			// 获取登陆者自已的uid
			String userid_self = lu() != null? lu().getUser_uid():null;
			// Needs a non-null friend; every caller in this class runs only after
			// initDataFromIntent has set it.
			String userid_he = this.friend.getUser_uid();
			// If no local user is available, userid_self is null, equals returns false, and the
			// self check passes.
			if(userid_he.equals(userid_self))
			{
				WidgetUtils.showToast(this
						, getString(R.string.sdk_sns_friend_info_form_tempchat_self_tip)
						, WidgetUtils.ToastType.WARN);
				return false;
			}
		}

		// Both click handlers in this class pass false here, so in practice only the self check
		// runs.
		if(checkIsFriend)
		{
			if(isFriend())
			{
				// 显示提示文本
				WidgetUtils.showToast(this
						, com.selsatec.android.ToolKits.formatString(this, R.string.sdk_sns_friend_info_form_tempchat_hasadd_tip, friend.getNickname())
						, WidgetUtils.ToastType.WARN);
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断当前查看的用户是否已是本地好友（只查本地缓存，不访问网络）。
	 * 
	 * @return true表示是好友，否则不是
	 */
	public final boolean isFriend()
	{
		// 获取到IMClientManager
		IMClientManager imcm = YYIMManager.getImClientManager();
		// A missing manager, a missing provider or a null friend all give false; only the local
		// cache is consulted and no network call is made.
		if(imcm != null)
		{
			// 获取联系人本地缓存提供者
			FriendsListProvider flp = imcm.getFriendsListProvider();
			// 看看当前好友的UID在这个联系人缓存中能否找到
			if(friend != null && flp != null && flp.containsUid(this.friend.getUser_uid()))
				return true;
		}
		return false;
	}

	/**
	 * 一个异步任务：删除好友请求。
	 */
	public static class DeleteFriendAsync extends NewAsyncTask<RosterElementEntity2, Integer, DataFromServer>
	{
		/**
		 * Used for the result toasts, for alarm removal and for starting the main screen once the
		 * deletion succeeds.
		 */
		public final Context context;
		/**
		 * Kept from doInBackground so that onPostExecute knows which entity was deleted.
		 */
		public RosterElementEntity2 friend = null;

		/**
		 * The friend to delete is passed to execute(), not to this constructor.
		 */
		public DeleteFriendAsync(Context context) {
			this.context = context;
		}

		/**
		 * 发送删除好友命令到服务端。
		 *
		 * @param fd 好友信息对象
		 * @return 服务端返回的数据
		 * @see HttpRestHelper#delFriend(String, String)
		 */
		public final DataFromServer requestDeleteFromServer(RosterElementEntity2 fd) {
			// Returns null when fd is null; onPostExecute treats that the same way as a failed
			// server call.
			DataFromServer dfs = null;
			if (fd != null) {
				// 发送好友关系解除信息到服务端
				dfs = HttpRestHelper.delFriend(YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid(), fd.getUser_uid());
			}
			return dfs;
		}

		/**
		 * Only the first argument is used; null or empty varargs return null and lead to the
		 * failure branch.
		 */
		@Override
		public DataFromServer doInBackground(RosterElementEntity2... parems)
		{
			// Stores the friend before the server call so the UI-thread callback can refer to it.
			if(parems != null && parems.length > 0) {
				friend = parems[0];
				return requestDeleteFromServer(friend);
			}
			return null;
		}

		@Override
		public void onPostExecute(DataFromServer dfs) {
			try {
				// On success the steps run in order: clear this user's alarms, remove the user
				// from both friend caches, then open the main screen.
				if (dfs != null && dfs.isSuccess()) {
					// alarm相关的处理代码：
					// 好友信息中，清除跟TA相关的Alarms
					int alarmId = YYIMManager.getImClientManager().getAlarmsProvider().getAlarmIndex(4, friend.getUser_uid());
					// 从alarm列表中清除掉
					YYIMManager.getImClientManager().getAlarmsProvider().removeAlarm(context, alarmId, true, true, true);

					// removeRosterByUid reports success as a boolean; the list-cache removal and
					// the success toast happen only when it returns true.
					FriendsListProvider rlp = YYIMManager.getImClientManager().getFriendsListProvider();
					// 从好友信息缓存中将它移除，移除成功时再从好友列表缓存中清除
					if (rlp != null && rlp.removeRosterByUid(friend.getUser_uid())) {
						// 从好友列表缓存中移除
						YYIMManager.getImClientManager().getFriendsListProvider().removeRosterFromCache(friend.getUser_uid());
						// The toast uses the nickname together with any remark, matching what the
						// list showed.
						WidgetUtils.showToast(context, MessageFormat.format(context.getString(R.string.sdk_roster_list_delete_return_success), friend.getNickNameWithRemark()), WidgetUtils.ToastType.OK);
                    }
					// 启动主界面
					Intent intent = new Intent(context.getPackageName() + ".main");
					// The main screen is started whenever the server reports success, even if the
					// local cache removal returned false; its action is the package name followed
					// by ".main".
					context.startActivity(intent);
				} else {
					// The failure toast formats the nickname and the server's return value, which
					// is null when there was no response at all.
					WidgetUtils.showToast(context,
							MessageFormat.format(context.getString(R.string.sdk_roster_list_delete_return_failure),
							friend.getNickNameWithRemark()
							, dfs == null ? null : dfs.getReturnValue()), 
							WidgetUtils.ToastType.WARN);
				}
			}
			catch (Exception e) {
				// Any exception during post-processing is only logged with its message; the user
				// sees no toast.
				Logger.error(getLogTag(), e.getMessage());
			}
		}
	}

	/**
	 * 真正执行将好友从列表删除的方法（当删除前确认对话框中点击“是”时）。
	 * 
	 * @param dialog The dialog that received the click.
	 * @param which The button that was clicked (e.g.{@link DialogInterface#BUTTON1}) or the position of the item clicked.
	 */
	public final void deleteFriend(DialogInterface dialog, int which)
	{
		// 执行删除好友请求
		new DeleteFriendAsync(self()).execute(friend);
	}

	
	/**
	 * 更多菜单中菜单按钮的点击处理方法。
	 * 
	 * @param v 点击的菜单按钮View引用
	 */
	public final void onMoreMenuItemClick(View v)
	{
		// 隐藏菜单界面
		morePopWindow.dismiss();
		
		// 具体点了哪个按钮
		int id = v.getId();
		
		// Only the delete button reaches this handler, because the cancel button has its own
		// listener in MorePopWindow; any other id just closes the menu.
		if(id == R.id.sns_friend_info_popmenu_dialog_btn_delete)
		{
			// Deletion goes through a yes/no confirmation; only the positive button calls
			// deleteFriend.
			new AlertDialog.Builder(self())
				.setTitle(R.string.sdk_roster_list_delete_title)
				.setMessage(MessageFormat.format(getString(R.string.sdk_roster_list_delete_confirm_message), friend.getNickNameWithRemark()))
				.setPositiveButton(R.string.sdk_general_yes, (dialog, which) -> {
					// deleteFriend starts DeleteFriendAsync with the activity's current friend
					// field.
					deleteFriend(dialog, which);
				})
				.setNegativeButton(R.string.sdk_general_no, null)
				.show();
		}
	}
	
	/**
	 * 把好友备注相关信息用UI呈现的实现方法。
	 * 
	 * @param friendInfo 所用的好友信息
	 */
	public final void showFriendInfo(RosterElementEntity2 friendInfo)
	{
		// The nickname is updated for everyone; the remark, phone number and description are only
		// filled in when the friend field is a friend in the local cache, which is checked on the
		// field rather than on the argument.
		this.nickNameView.setText(friendInfo.getNickNameWithRemark());
		if(isFriend())
		{
			// 有备注名时才显示原始昵称控件
			if(!CommonUtils.isStringEmpty(friendInfo.getFriendRemark()))
				this.originalNickNameView.setVisibility(View.VISIBLE);
			else
				this.originalNickNameView.setVisibility(View.GONE);
			
			// 列表中手机号码相关UI显示
			this.mobileNumText.setText(friendInfo.getFriendMobileNum());
			// 列表中备注说明相关UI显示
			this.moreDescText.setText(friendInfo.getFriendMoreDesc());
			
			// 没有手机号码也就没有分隔条的存在
			if(!CommonUtils.isStringEmpty(friendInfo.getFriendMobileNum(), true))
			{
				// The layout and its separator are always switched together, so a hidden phone row
				// never leaves a stray divider.
				this.mobileNumLayout.setVisibility(View.VISIBLE);
				this.mobileNumSeparator.setVisibility(View.VISIBLE);
			}
			else
			{
				this.mobileNumLayout.setVisibility(View.GONE);
				this.mobileNumSeparator.setVisibility(View.GONE);
			}
			// 没有备注说明也就没有分隔条的存在
			if(!CommonUtils.isStringEmpty(friendInfo.getFriendMoreDesc(), true))
			{
				// Same pairing rule as the phone row: the description row and its separator are
				// shown or hidden together.
				this.moreDescLayout.setVisibility(View.VISIBLE);
				this.moreDescSeparator.setVisibility(View.VISIBLE);
			}
			else
			{
				this.moreDescLayout.setVisibility(View.GONE);
				this.moreDescSeparator.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void initDataFromIntent() {
		// Takes element 0 of the list parsed from the intent extras and casts it to
		// RosterElementEntity2; later code assumes it is non-null.
		friend = (RosterElementEntity2)IntentFactory.parseFriendInfoExtras(getIntent()).get(0);
	}

	@Override
	public void initListeners() {
		// 只有好友才有“更多”菜单
		if(isFriend()){
			// 更多（目前为“删除”）按钮事件的处理
			if(this.titleBarMoreBtn != null){
				// titleBarMoreBtn exists only when initViews created it, which is for friends
				// other than the two hard-coded uids, so the null check leaves those uids without
				// a menu.
				this.titleBarMoreBtn.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// 显示弹出菜单
						showMorePopWindow();
					}
				});
			}
		}
		// “申请加为好友”按钮点击事件的处理
		this.addFriendBtn.setOnClickListener(new View.OnClickListener()
		{
			// Rejects yourself, then an empty uid; for a non-friend it reads the maximum friend
			// count from the local user, using "1" when there is no local user, before opening the
			// request dialog.
			@Override
			public void onClick(View v)
			{
				// 对方不能是自己
				if(!checkTempChatAllowed(true, false))
					return;
				
				// 如果好友uid为空，说明出现了异常，不处理，直接退出即可
				if(TextUtils.isEmpty(getFriend(FriendInfoActivity.this).getUser_uid())) 	
					return;

				// Friendship is checked again at click time, so this button's action follows the
				// live cache and not the state when the layout was built.
				if(isFriendOf(FriendInfoActivity.this)) {
					FriendChattingActivity.startVideoChatRequest(FriendInfoActivity.this, getFriend(FriendInfoActivity.this).getUser_uid(), getFriend(FriendInfoActivity.this).getNickname());
				}else{
					// 获取本地登陆用户的信息对象
					RosterElementEntity user = YYIMManager.getImClientManager().getLocalUserInfo();
					// 本地用户信息中获取允许的最大好友数
					int localMaxFDNum = CommonUtils.getIntValue(user == null ? "1" : String.valueOf(user.getMaxFriend()));
					// 显示请求加好友对话框
					showFriendRequestDialog(FriendInfoActivity.this, getFriend(FriendInfoActivity.this).getUser_uid(), getFriend(FriendInfoActivity.this).getNickname(), localMaxFDNum);
				}
			}
		});

		// 聊天按钮点击事件的处理
		this.tempChatBtn.setOnClickListener(new View.OnClickListener()
		{
			// Applies the same self and empty-uid guards as the add button, then picks friend chat
			// or temporary chat.
			@Override
			public void onClick(View view)
			{
				// 对方不能是自己
				if(!checkTempChatAllowed(true, false))
					return;

				// 如果好友uid为空，说明出现了异常，不处理，直接退出即可
				if(TextUtils.isEmpty(getFriend(FriendInfoActivity.this).getUser_uid())) 
					return;

				// Friend chat needs only the uid; the temporary chat intent also carries the
				// nickname.
				if(isFriendOf(FriendInfoActivity.this))
				{
					// 跳转到好友聊天界面
					Intent intent = IntentFactory.buildFriendChattingIntent(FriendInfoActivity.this
							, getFriend(FriendInfoActivity.this).getUser_uid());
					// Opens the friend chatting screen built by IntentFactory for this uid.
					startActivity(intent);
				}
				else
				{
					// 跳转到临时聊天界面
					Intent intent = IntentFactory.buildTempChattingIntent(FriendInfoActivity.this
							, getFriend(FriendInfoActivity.this).getUser_uid(), getFriend(FriendInfoActivity.this).getNickname());
					startActivity(intent);
				}
			}
		});
		
		// 好友头像的点击事件
		findViewById(R.id.sns_friend_info_form_friendAdavarImageView).setOnClickListener(new View.OnClickListener()
		{
			// System accounts are turned away before the empty-uid check; the large avatar dialog
			// opens only when an avatar file name exists, otherwise a missing-image toast is
			// shown.
			@Override
			public void onClick(View view)
			{
				// 系统用户不显示头像大图
				if(ToolKits.isSystemAccount(getFriend(FriendInfoActivity.this).getUser_uid()))
				{
					WidgetUtils.showToast(self()
							, self().getString(R.string.sdk_t_0141)
							, WidgetUtils.ToastType.WARN);
					return;
				}
				// 如果好友uid为空，说明出现了异常，不处理，直接退出即可
				if(TextUtils.isEmpty(getFriend(FriendInfoActivity.this).getUser_uid())) 	
					return;
				// 显示用户头像大图对话框
                if (!CommonUtils.isStringEmpty(getFriend(FriendInfoActivity.this).getUserAvatarFileName()))
                    AvatarHelper.showUserAvatar(self(), getFriend(FriendInfoActivity.this).getUser_uid(), getFriend(FriendInfoActivity.this).getUserAvatarFileName(), null);
                else {
                    // 图片不存在的特别提示
                    WidgetUtils.showToast(self(),
                            getString(R.string.sdk_user_info_avatar_image_not_exists),
                            WidgetUtils.ToastType.WARN);
                }
			}
		});
		
		// 相册显示界面及音频介绍相关按钮的点击事件的处理
		this.photosLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Returns only when the friend is non-null with an empty uid; a null friend falls
				// through to the next line.
				if(getFriend(FriendInfoActivity.this) != null && TextUtils.isEmpty(getFriend(FriendInfoActivity.this).getUser_uid())) 	// 好友uid为空时不处理
					return;
		        // 跳转到相册界面
				Intent intent = IntentFactory.buildPhotosViewIntent(FriendInfoActivity.this, getFriend(FriendInfoActivity.this).getUser_uid(), false);// 不允许编辑
		        startActivity(intent);
			}
		});
		this.profileVoicesLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Only a null friend is rejected here; an empty uid is passed on to the voice
				// screen.
				if(getFriend(FriendInfoActivity.this) != null) {
					// 跳转到声音介绍界面
					Intent intent = IntentFactory.buildPVoiceViewIntent(FriendInfoActivity.this, getFriend(FriendInfoActivity.this).getUser_uid(), false);// 不允许编辑
					startActivity(intent);
				}
			}
		});
		// The three remark-related buttons are wired only for friends, and they share one listener
		// because each one opens the same edit screen.
		if(isFriend())
		{
			// 备注、手机号和备注说明更新按钮的点击事件处理
			View.OnClickListener onClickListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if(TextUtils.isEmpty(getFriend(FriendInfoActivity.this).getUser_uid())) 
						return;
					// 好友备注信息编辑界面
			        Intent intent = IntentFactory.buildFriendRemarkEditIntent(FriendInfoActivity.this, getFriend(FriendInfoActivity.this).getUser_uid());
 		            // editRequestCode connects this launch to the matching case in
 		            // onActivityResult, which refreshes the remark fields.
 		            startActivityForResult(intent, editRequestCode);// 需要反馈结果
				}
			};
			this.setRemarkBtn.setOnClickListener(onClickListener);
			this.mobileNumBtn.setOnClickListener(onClickListener);
			this.moreDescBtn.setOnClickListener(onClickListener);
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// Must be set before setContentView and before getCustomeTitleBar is called later in this
		// method.
		this.customeTitleBarResId = R.id.sns_friend_info_form_titleBar;

		// 设置界面UI资源（一定要放在 getCustomeTitleBar() 方法调用之前）
		setContentView(R.layout.sns_friend_info);

		// ** 取得布局控件引用
		this.nickNameView = (TextView) findViewById(R.id.sns_friend_info_form_nickNameView);
		// Each lookup below needs the layout set just above; findViewById would return null before
		// setContentView.
		this.originalNickNameView = (TextView) findViewById(R.id.sns_friend_list_form_item_originalNickNameView);
		this.uidView = (TextView) findViewById(R.id.sns_friend_info_form_uidView);
		this.registerTimeView = (TextView) findViewById(R.id.sns_friend_info_form_registerTimeView);
		this.latestLoginTimeView = (TextView) findViewById(R.id.sns_friend_info_form_latestLoginTimeView);
		this.guestFlagView = (TextView) findViewById(R.id.sns_friend_info_form_guestFlagView);
		this.addFriendBtn = (Button) findViewById(R.id.sns_friend_info_form_addFriendBtn);
		this.tempChatBtn = (Button) findViewById(R.id.sns_friend_info_form_temporay_chat_ex_btn);
		this.avatarView = (ImageView) findViewById(R.id.sns_friend_info_form_friendAdavarImageView);
		this.statusView = (TextView) findViewById(R.id.sns_friend_list_form_item_status);
		this.whatsUpView = (TextView) findViewById(R.id.sns_friend_list_form_item_whatsupView);
		this.otherCaptionView = (TextView) findViewById(R.id.sns_friend_list_form_item_othercaptionView);
		
		
		this.photosLayout =  (ViewGroup)findViewById(R.id.sns_friend_list_form_item_photos_LL); 
	 	this.profileVoicesLayout =  (ViewGroup)findViewById(R.id.sns_friend_list_form_item_profilevoices_LL);
 	 	this.photosCountView =  (TextView)findViewById(R.id.sns_friend_list_form_item_photos_count);
	 	this.pvoicesCountView =  (TextView)findViewById(R.id.sns_friend_list_form_item_pvoices_count);
	 	
	 	// 界面中实现“好友备注”功能的相关界面
	 	this.remarkLayout =  (ViewGroup)findViewById(R.id.sns_friend_list_form_layout_remark);
	 	this.mobileNumLayout =  (ViewGroup)findViewById(R.id.sns_friend_list_form_item_mobileNumLayout);
	 	this.moreDescLayout =  (ViewGroup)findViewById(R.id.sns_friend_list_form_item_moreDescLayout);
	 	this.mobileNumSeparator =  findViewById(R.id.sns_friend_list_form_item_mobileNumHSeperator);
	 	this.moreDescSeparator =  findViewById(R.id.sns_friend_list_form_item_moreDescHSeperator);

	 	this.setRemarkBtn =  (Button)findViewById(R.id.sns_friend_list_form_item_setRemarkBtn);
	 	this.mobileNumBtn =  (Button)findViewById(R.id.sns_friend_list_form_item_mobileNumBtn);
	 	this.moreDescBtn =  (Button)findViewById(R.id.sns_friend_list_form_item_moreDescBtn);

	 	this.mobileNumText =  (TextView)findViewById(R.id.sns_friend_list_form_item_mobileNum_text);
	 	this.moreDescText =  (TextView)findViewById(R.id.sns_friend_list_form_item_update_moreDesc_text);
		
	 	// Friends get a visible chat button labelled for friend chat and the remark area;
	 	// non-friends get the add button text and the guest flag. Further down, the title-bar more
	 	// button is created only for friends whose uid is not one of two hard-coded values.
	 	if(isFriend())
		{
	 		// 是好友时显示好友聊天按钮，隐藏“申请加为朋友”按钮
			this.tempChatBtn.setText(getString(R.string.sdk_sns_friend_info_form_info_friend_chat));
			// The guest flag is meaningless for a friend, so it is hidden together with the add
			// button.
			this.guestFlagView.setVisibility(View.GONE);
			this.addFriendBtn.setVisibility(View.GONE);

			// “备注”区域的显示
			this.remarkLayout.setVisibility(View.VISIBLE);

			this.tempChatBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			// “申请加为朋友”按钮仅在“还不是朋友”时才有的功能
			this.addFriendBtn.setText(getString(R.string.sdk_sns_friend_info_form_info_add_friend));
			// The temporary chat button is hidden for non-friends, but its text is still set so
			// the label is right if it is shown later.
			this.tempChatBtn.setVisibility(View.GONE);
			this.tempChatBtn.setText(getString(R.string.sdk_sns_friend_info_form_info_temporay_chat_ex));

			// “备注”区域的隐藏
			this.remarkLayout.setVisibility(View.GONE);

			// A system account shows a fixed literal instead of the guest-flag resource string.
			this.guestFlagView.setText(ToolKits.isSystemAccount(this.friend.getUser_uid())
					? "管理员":getString(R.string.sdk_sns_friend_info_form_info_guest_flag));
		}

		// 标题栏更多功能按钮
		if(isFriend() && !"401462".equals(friend.getUser_uid()) && !"400178".equals(friend.getUser_uid()))
			this.titleBarMoreBtn = getCustomeTitleBar().prepareRightGeneralButton(R.drawable.webview_more);

		// 界面顶部的标题设定
		setTitle(R.string.sdk_sns_friend_info_form_title);

		// 不在onCreate时加载数据
		this.setLoadDataOnCreate(false);

		// 把已知的好友信息显示到界面上去
		this.refreshToView(friend);
    }

	/**
	 * “更多”按钮按下后显示出来的菜单弹出式窗口。
	 */
	public class MorePopWindow extends ChoiceItemPopWindow
	{
		/**
		 * Bound in initContentViewComponents; clicking it routes through the shared items listener
		 * to onMoreMenuItemClick.
		 */
		public Button deleteBtn;
		public Button cancelBtn;

		/**
		 * Passes the menu layout and its popup container id so that ChoiceItemPopWindow can
		 * inflate the view and measure it against that container.
		 */
		public MorePopWindow(Activity context, View.OnClickListener itemsOnClick) {
			super(context, itemsOnClick, R.layout.sns_friend_info_popmenu_dialog, R.id.sns_friend_info_popmenu_dialog_pop_layout);
		}

		/**
		 * Receives the inflated menu view; buttons have to be looked up in it, not in the
		 * activity.
		 */
		@Override
		public void initContentViewComponents(View mMenuView) {
			//取得当前PopWindow的布局中的按钮引用
			this.deleteBtn = (Button) mMenuView.findViewById(R.id.sns_friend_info_popmenu_dialog_btn_delete);
			this.cancelBtn = (Button) mMenuView.findViewById(R.id.sns_friend_info_popmenu_dialog_btn_cancel);

			// 设置按钮监听
			this.cancelBtn.setOnClickListener(createCancelClickListener());
			// The delete button uses the listener given to the constructor, while cancel uses the
			// base class's close listener.
			this.deleteBtn.setOnClickListener(mItemsOnClick);
		}
	}

	/**
	 * 显示“更多”菜单。
	 */
	public void showMorePopWindow()
	{
		// 实例化MorePopWindow
		morePopWindow = new MorePopWindow(this, (v -> {onMoreMenuItemClick(v);}));

		// 显示MorePopWindow对话框
		morePopWindow.showAtLocation((View) findViewById(R.id.sns_friend_info_MainLL), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
	}

	/**
	 * 发送“添加好友”请求并显示用户友好性界面的包装类。
	 */
	public static abstract class SendLoverRequestUIWrapper {

		public Activity activity = null;
		public String friendNickName = null;
		public TextView editSaySomething = null;
		public View dialogView = null;
		
		/**
		 * initView runs inside the constructor, so dialogView and editSaySomething already exist
		 * before show() is called.
		 */
		public SendLoverRequestUIWrapper(Activity activity, String friendNickName){
			this.activity = activity;
			this.friendNickName = friendNickName;

			// 初始化view
			this.initView();
		}
		
		/** 初始化view */
		public final void initView()
		{
	        // 为当前dialog设置布局文件
		    this.dialogView = activity.getLayoutInflater().inflate(R.layout.sns_friend_request_send_form, (ViewGroup)activity.findViewById(R.id.sns_friend_request_send_form_LL));

			// 取得编辑条目控件的引用
		    this.editSaySomething = (TextView)this.dialogView.findViewById(R.id.sns_friend_request_send_form_editSaySomthing);
		    // 给编辑条目设置提示文字
		    this.editSaySomething.setHint(MessageFormat.format(activity.getString(R.string.sdk_sns_friend_request_send_form_request_saysomething_hint), this.friendNickName));
		}
		
		/**
		 * “提交”按钮被点击时要执行的方法。
		 * 
		 * @param dialog The dialog that received the click.
		 * @param which The button that was clicked (e.g.{@link DialogInterface#BUTTON1}) or the position of the item clicked.
		 * @see #onCancelClicked(DialogInterface, int)
		 */
		public final void onSubmitClicked(DialogInterface dialog, int which)
		{
	        // 取得输入的“说两句”内容
			String saySomething = String.valueOf(this.editSaySomething.getText());
			
			// The typed text is passed on unchanged; empty text is allowed and is sent as the
			// request description.
			this.onSubmit(saySomething);
		}
		
		/**
		 * “提交”按钮被点击时要做的方法（子类中实现此方法来真正处理业务）。
		 * 
		 * @param saySomethingToHim “说两句”文本内容
		 */
		public abstract void onSubmit(String saySomethingToHim);

	    /**
	     * “取消”按钮被点击时要执行的方法。
	     * 
	     * @param dialog
	     * @param whichButton
	     * @see #onSubmitClicked(DialogInterface, int)
	     */
	    public static void onCancelClicked(DialogInterface dialog, int whichButton)
	    {
       	      // 直接关闭该对话框即可
           	  dialog.dismiss();
	    }

	    /**
		 * 显示发送好友请求的对话框。
		 */
		public void show()
		{
			// 显示编辑性对话框
			new AlertDialog.Builder(activity)
				.setTitle(activity.getString(R.string.sdk_sns_friend_request_send_form_title))
				.setView(this.dialogView)
				.setPositiveButton(activity.getString(R.string.sdk_sns_friend_request_send_form_submit_btn_txt),
					(dialog, which) -> {
						// The positive button passes the entered text to onSubmit through
						// onSubmitClicked.
						onSubmitClicked(dialog, which);
					})
				.setNegativeButton(activity.getString(R.string.sdk_general_cancel), (dialog, which) -> {
						// Cancel only dismisses the dialog; no request is sent.
						onCancelClicked(dialog, which);
					})
				.show();
		}
	}


	/**
	 * Only RESULT_OK results are handled; a cancelled edit leaves the screen as it is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 仅处理成功请求
		if(resultCode != RESULT_OK)
			return;
		
		switch (requestCode) {
		
		// The edit screen returns nothing this method reads; the updated entry is fetched from the
		// local friends cache by uid instead.
		case editRequestCode:
			if(this.friend != null)
			{
				RosterElementEntity updatedObect = YYIMManager.getImClientManager()
						.getFriendsListProvider()
						.getRosterEntity(this.friend.getUser_uid());
				// If the cache no longer holds this uid, the screen is not redrawn.
				if(updatedObect != null)
				{
					// The cached entry is cast to RosterElementEntity2 and drawn; the friend field
					// itself is not replaced.
					showFriendInfo((RosterElementEntity2)updatedObect);
				}
			}
			break;
		}

		// super is called after the local handling, for every result code other than a non-OK one.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void refreshToView(Object dateToView) {

		// Anything that is not a RosterElementEntity2, null included, skips the rendering and goes
		// to the log-and-toast branch.
		if (dateToView != null && dateToView instanceof RosterElementEntity2)
		{
			RosterElementEntity2 friendInfo = (RosterElementEntity2)dateToView;
			this.nickNameView.setText(friendInfo.getNickNameWithRemark());
			// The original nickname is shown through a format string resource so it stays visible
			// next to a remark name.
			this.originalNickNameView.setText(getString(R.string.sdk_t_0271, friendInfo.getNickname()));
			// The uid is followed by the lastBit value when it is not empty, e.g. uid "100" with
			// lastBit "x" shows "100x", and with an empty lastBit shows "100".
			this.uidView.setText(friendInfo.getUser_uid()+ (TextUtils.isEmpty(friendInfo.getLastBit())?"":friendInfo.getLastBit()));
			this.registerTimeView.setText(friendInfo.getRegister_time());
			// An empty latest login time shows a fixed literal; otherwise the time is converted by
			// formatTimestamp.
			this.latestLoginTimeView.setText(CommonUtils.isStringEmpty(friendInfo.getLatest_login_time())?"从未登陆":formatTimestamp(friendInfo.getLatest_login_time()));

			// 这两个uid的在线状态固定显示为在线
			if("401462".equals(friendInfo.getUser_uid()) || "400178".equals(friendInfo.getUser_uid()))	
			{
				// These two hard-coded uids are always shown online in the online colour, whatever
				// isOnline returns.
				this.statusView.setText(getString(R.string.sdk_sns_friend_list_form_item_status_online));
				this.statusView.setTextColor(getResources().getColor(R.color.sns_friend_list_form_item_status_txt_color_online));
			}
			else
			{
				// For every other user, both the text and the colour come from isOnline.
				this.statusView.setText(getString(friendInfo.isOnline()?R.string.sdk_sns_friend_list_form_item_status_online:R.string.sdk_sns_friend_list_form_item_status_offline));
				this.statusView.setTextColor(friendInfo.isOnline()
						?getResources().getColor(R.color.sns_friend_list_form_item_status_txt_color_online)
						:getResources().getColor(R.color.sns_friend_list_form_item_status_txt_color_offline));
			}
			
	        // The status text is set only when non-empty, so an empty value leaves whatever text
	        // the view already had.
	        if(!CommonUtils.isStringEmpty(friendInfo.getWhatsUp(), true))
				this.whatsUpView.setText(friendInfo.getWhatsUp());

	        // An empty description is shown as "-" so the row never looks blank.
	        if(!CommonUtils.isStringEmpty(friendInfo.getUserDesc(), true))
	        	this.otherCaptionView.setText(friendInfo.getUserDesc());
	        else
	        	this.otherCaptionView.setText("-");

			// 动态地显示出相应性别的图标
			int resourceId =friendInfo.isMan()? R.drawable.sns_friend_list_form_item_male_img:R.drawable.sns_friend_list_form_item_female_img;
			// setCompoundDrawables uses the drawable's current bounds, so the bounds are set to
			// the minimum size first; otherwise the icon would have no size.
			Drawable drawable = getResources().getDrawable(resourceId);
	  	    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			this.statusView.setCompoundDrawables(null, null, drawable, null);

	    	// 显示用户头像
	        if(!this.isFinishing()) {
				// The avatar is read from the friend field, not from friendInfo, so it always
				// shows the intent's user.
				String faceFileName = friend.getUserAvatarFileName();
				if(!TextUtils.isEmpty(faceFileName)) {
					// With a file name, the avatar URL is built and loaded through Glide at size
					// 35 with the round default avatar as placeholder.
					String fileKey = AvatarHelper.getUserAvatarUrl(faceFileName);
					ImageCacheLoader.loadImageByUrl(Glide.with(this), friend.getUser_uid(), fileKey,
							avatarView, 35, R.drawable.default_avatar_yuan, true, false, friend.getNickname());
				}
				else{
					// Without a file name, the cached-avatar helper is used with the same size and
					// placeholder.
					ToolKits.loadAvatarWithCache(friend.getUser_uid(), friend.getNickname(),
							avatarView, 35, R.drawable.default_avatar_yuan);
				}
			}

	        // 好友备注和备注手机号等信息
	        showFriendInfo(friendInfo);
		}
		else
		{
			// Bad input is both logged and shown as a toast with its string form.
			Logger.error(logTag, "dateToView=" + dateToView);
			WidgetUtils.showToast(this, "dateToView="+dateToView, WidgetUtils.ToastType.WARN);
		}

		// A null friend shows an error dialog and stops here, before the count query that needs
		// the uid.
		if(this.friend == null)
		{
			new AlertDialog.Builder(this)
                    .setTitle(R.string.sdk_t_0034)
					.setMessage(R.string.sdk_t_0093)
					.setPositiveButton(getString(R.string.sdk_general_ok), null)
					.show();
			return;
		}
		
 		// 异步查询相片张数和声音介绍条数并显示
 		new ProfileHelper.QueryPhotosAndPVoiceCountAsyncTask(this, friend.getUser_uid())
 		{
			// A positive count shows both the layout and the count; zero hides only the count view
			// and leaves the layout's visibility as it was.
			@Override
			public void onPVoiceCountLoaded(int pvCount)
    		{
    			if(pvCount>0)
    			{
    				getProfileVoicesLayout(FriendInfoActivity.this).setVisibility(View.VISIBLE);
    				
    				getPvoicesCountView(FriendInfoActivity.this).setVisibility(View.VISIBLE);
    				
    				// 显示声音介绍条数
    				getPvoicesCountView(FriendInfoActivity.this).setText(String.valueOf(pvCount));
    			}
    			else
    			{
    				getPvoicesCountView(FriendInfoActivity.this).setVisibility(View.GONE);
    			}
    		}
			@Override
			public void onPhotoCountLoaded(int photoCount)
    		{
    			// Same rule for photos: a positive count shows the layout and the number, zero
    			// hides only the number.
    			if(photoCount>0)
    			{
    				getPhotosLayout(FriendInfoActivity.this).setVisibility(View.VISIBLE);
    				getPhotosCountView(FriendInfoActivity.this).setVisibility(View.VISIBLE);
    				
    				// 显示相册张数
    				getPhotosCountView(FriendInfoActivity.this).setText(String.valueOf(photoCount));
    			}
    			else
    			{
    				getPhotosCountView(FriendInfoActivity.this).setVisibility(View.GONE);
    			}
    		}
 		}.execute();
	}

	/**
	 * Returns null because setLoadDataOnCreate(false) is set and all data comes from the intent.
	 */
	@Override
	public DataFromServer queryData(String... params) {
		return null;
	}
	
	/**
	 * Fetches the current friend's photo list and fills up to four preview thumbnails.
	 */
	public class PreviewPhotosAsyncTask extends AsyncTask<Object, Integer, DataFromServer>
	{
		public Context context;
		
		public PreviewPhotosAsyncTask(Context parentActivity)
		{
			this.context = parentActivity;
		}

	 	@Override
	 	public DataFromServer doInBackground(Object... params)
		{
	 		// Runs off the UI thread and reads the friend field of the enclosing activity.
	 		return HttpRestHelper.queryPhotoList(getFriend(FriendInfoActivity.this).getUser_uid());
		}

		@Override
		public void onPostExecute(DataFromServer dfs)
		{
			if(dfs != null && dfs.isSuccess())
			{
				try
				{
					Gson gson = new Gson();
					// The return value is expected to be a JSON string holding a list of lists,
					// where the first element of each inner list is a file name.
					String json = (String)dfs.getReturnValue();
					Vector<Vector> fileNames = gson.fromJson(json,
									new TypeToken<Vector<Vector>>(){}.getType());

		 	    	if(fileNames.size() > 0)
		 	    	{
		 				ViewGroup previewLayout = (ViewGroup)findViewById(R.id.sns_friend_list_form_item_photos_previewLL);
		 	     	 	ImageView previewImageView1 =  (ImageView)findViewById(R.id.sns_friend_list_form_item_photos_preview1View);
		 	     	 	ImageView previewImageView2 =  (ImageView)findViewById(R.id.sns_friend_list_form_item_photos_preview2View);
		 	     	 	ImageView previewImageView3 =  (ImageView)findViewById(R.id.sns_friend_list_form_item_photos_preview3View);
		 	     	 	ImageView previewImageView4 =  (ImageView)findViewById(R.id.sns_friend_list_form_item_photos_preview4View);

		 				// The four image views limit the preview to four photos.
		 				ImageView[] ivs = new ImageView[]{previewImageView1, previewImageView2, previewImageView3, previewImageView4 };

		 				previewLayout.setVisibility(View.VISIBLE);

	 		        	int index = 0;
	 		        	for(Vector pi : fileNames)
	 		        	{
	 		        		// With six photos the first four are shown and the rest ignored; with
	 		        		// two photos only two views are shown and the others keep their layout
	 		        		// visibility.
	 		        		if(index >= ivs.length)
	 		        			break;
	 		        		String previewFileName = (String)pi.get(0);

	 		        		ImageView previewedImageUIView = ivs[index];
	 		    			// Each thumbnail is requested by prefixing the file name with "th_"
	 		    			// and passing it to UploadPhotoHelper.getPhotoDeleteUrl.
	 		    			previewedImageUIView.setVisibility(View.VISIBLE);

	 		        		// 加载缩略图
	 		    			ImageCacheLoader.loadImage(context, UploadPhotoHelper.getPhotoDeleteUrl(context, "th_"+previewFileName)
	 		    					, null, previewedImageUIView, 6
	 		    					, R.drawable.common_default_img_no_border_50dp_3x_r18px, -1, false, false);

	 		    			index++;
	 		    		}
		 	    	}
				}
				catch (Exception e)
				{
					// JSON parsing errors and cast failures are only logged; the preview area
					// stays as it was.
					Logger.error(PreviewPhotosAsyncTask.class.getSimpleName(), e.getMessage());
				}
			}
		}
	}

	public static String getLogTag() {
		return logTag;
	}

	/**
	 * Static accessor that the anonymous listeners and tasks call with FriendInfoActivity.this to
	 * read the friend field.
	 */
	public static RosterElementEntity2 getFriend(FriendInfoActivity friendInfoActivity) {
		return friendInfoActivity.friend;
	}

	/**
	 * Used by the count callback in refreshToView to show the voice layout.
	 */
	public static ViewGroup getProfileVoicesLayout(FriendInfoActivity friendInfoActivity) {
		return friendInfoActivity.profileVoicesLayout;
	}

	public static ViewGroup getPhotosLayout(FriendInfoActivity friendInfoActivity) {
		return friendInfoActivity.photosLayout;
	}

	public static TextView getPvoicesCountView(FriendInfoActivity friendInfoActivity) {
		return friendInfoActivity.pvoicesCountView;
	}

	public static TextView getPhotosCountView(FriendInfoActivity friendInfoActivity) {
		return friendInfoActivity.photosCountView;
	}

	/**
	 * Static wrapper around isFriend, used by the click handlers.
	 */
	public static boolean isFriendOf(FriendInfoActivity friendInfoActivity) {
		return friendInfoActivity.isFriend();
	}
}
