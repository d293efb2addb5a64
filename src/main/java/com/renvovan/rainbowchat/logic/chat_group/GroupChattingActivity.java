/*
 * Runs one group's chat screen. Stored messages are read off the main thread into the observable
 * list chattingDatas and shown through the inner GroupChattingListAdapter. Older pages are
 * preloaded and spliced in as the user scrolls up, and newer pages are appended near the end.
 * Typed text, @ suggestions, drafts, voice, emoji and the extra-functions panel all lead to
 * sendPendingMessage or sendMessage, which hand content to GMessageHelper. Server data (group
 * info, member list, pinned messages, speaking state, red packets) comes back through the
 * DataLoadingAsyncTask2 subclasses at the end and is written into fields that the UI methods read.
 * initListeners depends on the views and adapters that initViews creates, and the observer
 * attached to chattingDatas in onResume is detached in onPause.
 */
package com.renvovan.rainbowchat.logic.chat_group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.NewAsyncTask;
import com.selsatec.android.ObserverMain;
import com.selsatec.android.ThirdEntryConfigHelper;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.BaseActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WebviewFloatMenuLayout;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leon.lfilepickerlibrary.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.renvovan.mall.Utility;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.GroupPAdapter;
import com.renvovan.rainbowchat.bean.FaceEmojiBean;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.GroupRedPakNoticeItem;
import com.renvovan.rainbowchat.bean.GroupRedPakNoticeResp;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.ThirdEntryBean;
import com.renvovan.rainbowchat.bean.TopMsgBean;
import com.renvovan.rainbowchat.cache.GroupsMessagesProvider;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.global.ChatHisLogCache;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.CoroutineManager;
import com.renvovan.rainbowchat.logic.chat_group.impl.GroupChattingMoreUIWrapperX;
import com.renvovan.rainbowchat.logic.chat_group.impl.ProhibitSpeechCheckerProvider;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GReSendHelper;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapter;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapterExt;
import com.renvovan.rainbowchat.logic.chat_root.OnItemEnterOrExitVisibleHelper;
import com.renvovan.rainbowchat.logic.chat_root.SendMultiImgActivity;
import com.renvovan.rainbowchat.logic.chat_root.SendRedPakActivity;
import com.renvovan.rainbowchat.logic.chat_root.TopMsgListActivity;
import com.renvovan.rainbowchat.logic.chat_root.config.GroupConfig;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;
import com.renvovan.rainbowchat.logic.chat_root.impl.UnreadMessageBallonWrapper;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.CMessage;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageWrapper;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceDialog;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryGroupInfo;
import com.renvovan.rainbowchat.network.http.async.QueryGroupRedPakNoticeInfo;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.SystemUtil;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.sdk.SdkNavigator;
import com.renvovan.rainbowchat.view.AnnouncementView;
import com.renvovan.rainbowchat.widgt.FilpConstraintLayout;
import com.renvovan.rainbowchat.widgt.MyTextSwitcher;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;
import com.renvovan.rainbowchat.widgt.SendChatVoicePopupNew;
import com.renvovan.rainbowchat.widgt.bubble.ComposeUtil;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;
import net.x52im.mobileimsdk.server.protocal.Protocal;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group version of AbstractChattingActivity. onCreate sets chatType to 2 before calling super, and
 * initDataFromIntent copies the group id into toId and the group name into toName, so inherited
 * helpers that read those fields address the group.
 */
public class GroupChattingActivity extends AbstractChattingActivity {

	public static final String TAG = "GroupChattingActivity";

	// 已预加载图片/音频/视频专用的去重集合
	public static Set<String> preloadedUrls = Collections.synchronizedSet(new HashSet<>());

	//**************************************************************************************************************** body
	public int savedScrollPos = 0;

	// 当前显示的顶部可见 position
	public int firstVisiblePos = 0;

	public int pendingRequestPos;

	public boolean hasAtTarget = false;
	public boolean atAllSelected = false;

	//******************************************************************************************** 群功能新增加的参数
	public String groupId = null;
	public String groupName = null;
	/**
	 * Read by GroupChattingListAdapter.isShowNickName. onResume reloads it from preferences and
	 * redraws the list only when the stored value differs from this one.
	 */
	public boolean showNickName = true;

	/** 群详细数据 */
	public GroupEntity2 groupEntity;
	/** true表示当前用户是群的管理员（或群主），否则表示只是个普通群成员 */
	public boolean isGroupManager;

	/**
	 * May be null when the layout lacks the container, which is why refreshThirdEntry and
	 * onThirdEntryChanged check it before updating the third-party entries.
	 */
	public LinearLayout thirdConfigContainer;
	public ComposeView giftView;
	public WebviewFloatMenuLayout webviewFloatMenu;

	//**************************************************************************************************************** titleView
	public TextView titleView;
	public ImageView silentIconView;
	public Button backButton = null;
	public ViewGroup userHintForBBS = null;
	public ViewGroup silenceLayout = null;
	public CheckBox silenceCheckBox = null;
	public ViewGroup groupInfoLayout = null;
	public Button groupInfoButton = null;

	//**************************************************************************************************************** top
	public ViewGroup topMsgLayout = null;
	public TextView topMsgTitleView = null;
	public TextView topMsgContentView = null;
	public ImageView pinTopMsgIcon = null;
	/**
	 * Filled by handleTopMsgList. The tag on topMsgLayout holds the index of the entry currently
	 * shown; onTopMsgNextClick reads and advances that index.
	 */
	public List<TopMsgBean> topMsgList = new ArrayList<>();
	/**
	 * Stored by doSetTopMessage and read by setTopMsgAsyncTask on its worker thread, which returns
	 * null while this is still null.
	 */
	public Message topMessage = null;
	/**
	 * Becomes true after onTopMsgNextClick replaces the list with a slice loaded from the
	 * database. onBackLastMsgClick then reloads the whole conversation through initTopMsgLoading
	 * instead of only scrolling to the end.
	 */
	public boolean topMsgJumping = false;

	//**************************************************************************************************************** bottom
	public Button sendVoiceButton;
	public Button sendButton;
	public Button plusButton;
	public TextView prohibitTextView;
	public Button openFaceButton;
	public FaceBoardView faceBoard;
	public TextView tapToVoiceView;
	public SendChatVoicePopupNew voicePopup;
	/**
	 * Cached "1" or "0" string read from the group_forbid_ preference in initViews. setForbidUi
	 * writes that same preference.
	 */
	public String forbidState;
	public Button loginButton;
	public boolean deleteKeyPressed;
	/**
	 * Kept current by the KeyboardVisibilityEvent listener set in onCreate. The btnMore click
	 * handler reads it to close the keyboard before showing the gift bubble.
	 */
	public boolean keyboardShown = false;

	//**************************************************************************************************************** @
	public ArrayList<GroupMemberEntity2> groupMembers = new ArrayList<>();
	/**
	 * Stays null until the first member is picked, either from the suggestion list, by
	 * long-pressing an avatar, or from the result of request 99. sendMessage sets it back to null
	 * after each send.
	 */
	public ArrayList<GroupMemberEntity2> selectedAtMembers;
	/**
	 * Rebuilt from scratch by refreshAtBadge. jumpToNextAtMessage takes entries from the head.
	 * Each entry's atMsgPos is an index into chattingDatas at the time of the rebuild.
	 */
	public CopyOnWriteArrayList<GroupMemberEntity2> atMessageList = new CopyOnWriteArrayList<>();
	public GroupPAdapter atAdapter;
	public FilpConstraintLayout atLayout;

	//**************************************************************************************************************** list
	public ListView listView;
	public GroupChattingListAdapter listAdapter;
	public LayoutAnimationController layoutAnimation;
	/**
	 * Holds a page of older messages fetched by loadPreviousPage until onDownScroll splices it
	 * into the top of the list. After splicing it is cleared and set to null, and the next
	 * completed fetch replaces it.
	 */
	public ArrayList<Message2> pendingOlderMessages = new ArrayList<>();
	public boolean isLoadingPrev = false;
	public UnreadMessageBallonWrapper unreadBallonWrapper = null;
	public LinearLayout rootLayout = null;
	public SendImageWrapper sendImageWrapper = null;
	public SendVoiceDialog sendVoiceDialog = null;
	public FrameLayout bottomContentFrame = null;
	public View bottomBorderView = null;
	/**
	 * Shared with the adapter through getChattingDatas. loadChatMessages, loadMessagesInBackground
	 * and reloadChatMessages each reassign it, and it starts as an empty list from
	 * initListViewAndAdapter so the adapter never sees null.
	 */
	public ArrayListObservable<Message2> chattingDatas = null;
	/**
	 * Assigned in initChatData to the full observer built by createMessageObserver. That observer
	 * scrolls, shows the unread balloon and reacts to mute notices, besides redrawing.
	 */
	public ObserverMain listObserver = null;
	/**
	 * A value of -1 means no older page is expected. A batch with fewer than 80 rows, or an empty
	 * batch, sets it, and loadPreviousPage is then not started by initChatData or
	 * reloadChatMessages.
	 */
	public int pageOffset = 0;
	/**
	 * Last visible position that started a previous-page load. Two calls to onDownScroll at the
	 * same position trigger only one load.
	 */
	public int lastLoadTriggerPos = 0;
	/**
	 * Guards requestLoadNextPage against overlapping loads. It is set back to false on the main
	 * thread on every path through queryNextPageMessages and onNextPageLoaded.
	 */
	public boolean isLoadingMore = false;
	/**
	 * Set false once a next-page batch returns fewer than 80 rows. requestLoadNextPage then does
	 * nothing for the rest of this screen's life.
	 */
	public boolean hasMoreBelow = true;
	/**
	 * Observer that only redraws the adapter. onResume attaches it to chattingDatas and onPause
	 * detaches it.
	 */
	public ObserverMain messageObserver = createListObserver();

	//**************************************************************************************************************** notice
	public MyTextSwitcher redPakNoticeSwitcher;
	public LinearLayout redPakNoticeBox;
	public LinearLayout groupNoticeBox;
	public LinearLayout noticeBackground;
	public AnnouncementView announcementView;
	public ImageView noticeIcon;
	public TextView noticeTitle;
	public ImageView noticeCloseIcon;

	/**
	 * Only logs the positions of items that enter or leave the visible range.
	 */
	public OnItemEnterOrExitVisibleHelper.OnScrollStatusListener scrollStatusListener = new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
		@Override
		public void onSelectEnterPosition(int postion) {
			Logger.debug("dev", "\u8fdb\u5165Enter\uff1a" + postion);
		}

		@Override
		public void onSelectExitPosition(int postion) {
			Logger.debug("dev", "\u9000\u51faExit\uff1a" + postion);
		}
	};

	//******************************************************************************************** 工具方法

	public final void onNetConnectionChanged(Object data) {
		// The payload is ignored; any change in connectivity simply re-runs checkConnectionStatus.
		checkConnectionStatus();
	}

	/**
	 * Only ever shows the "connecting" text. Hiding or replacing it is done elsewhere, for example
	 * by updateMemberCount or the offline-message event.
	 */
	public final void checkConnectionStatus() {
		if (!ClientCoreSDK.getInstance().isConnectedToServer()) {
			viewLiveStatus.setText(getResources().getString(R.string.sdk_general_connecting));
			viewLiveStatus.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * titleView must already be bound by initViews. The log line records whether it is still null
	 * when this runs.
	 */
	public final void updateGroupTitle() {
		Logger.verbose("groupName", groupName + "," + (titleView == null));
		if (groupName != null) {
			titleView.setText(groupName);
		}
	}

	/**
	 * Runs loadChatMessages on a pool thread. The callback, if any, is posted back to the main
	 * thread. Nothing happens when the client manager is absent. onDestroy calls this with a null
	 * callback, and the reLoadChatMsg event passes reloadChatMessages.
	 */
	public final void loadMessagesAsync(String gidForInit, Runnable callback) {
		if (imc() != null) {
			MBThreadPoolExecutor.runInBackground(() -> {
				loadChatMessages(gidForInit, callback);
			});
		}
	}

	/**
	 * The top-right actions appear only while YYIMManager.minimized is set. "More" behaves like
	 * tapping the group-info button, and "minimize" brings the minimized activity back to the
	 * front.
	 */
	private void initTopRightActions() {
		SdkTopRightActionsView topRightActionsView = findViewById(R.id.sdk_top_right_actions_view);

		if (YYIMManager.minimized) {
			topRightActionsView.setVisibility(View.VISIBLE);
		} else {
			topRightActionsView.setVisibility(View.GONE);
		}

		/* 点击回调 */
		topRightActionsView.setOnMoreClickListener(() -> onMoreRequested());

		/* 点击回调 */
		topRightActionsView.setOnMinimizeClickListener(() -> openAppletActivity());
	}

	/**
	 * Returns null as the Kotlin Unit that the listener type expects. Visitors get a toast. Other
	 * users trigger groupInfoButton, whose click listener is attached only outside world chat.
	 */
	public final Unit onMoreRequested() {
		if (YYIMManager.isVisitorMode()) {
			Toast.makeText(this, R.string.sdk_t_0037, Toast.LENGTH_SHORT).show();
		} else {
			groupInfoButton.performClick();
		}
		return null;
	}

	/**
	 * Starts a new Intent for the class of the stored minimized activity with REORDER_TO_FRONT, so
	 * an existing instance is brought forward instead of stacked. Returns null as Unit.
	 */
	private Unit openAppletActivity() {
		Intent intent = new Intent(this, YYIMManager.minimizedActivity.getClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_fade_enter, R.anim.anim_shrink_exit);
		return null;
	}

	/**
	 * Skips the update when the container was not found in the layout. onThirdEntryChanged makes
	 * the same check for the callback path.
	 */
	private void refreshThirdEntry() {
		if (thirdConfigContainer == null) {
			return;
		}
		updateThirdEntryConfigs();
	}

	public final void onThirdEntryChanged() {
		if (thirdConfigContainer != null) {
			updateThirdEntryConfigs();
		}
	}

	/**
	 * Shows the third-entry strip only when the entry data exists, its androidStatus equals 1, and
	 * ThirdEntryConfigHelper actually adds child views. Each time the strip's visibility changes,
	 * adjustListBottomMargin moves the list's bottom edge to match.
	 */
	private void updateThirdEntryConfigs() {
		if (thirdConfigContainer == null) {
			Logger.error("GroupChattingActivity", "updateThirdEntryConfigs: llThirdConfigContainer is null");
			return;
		}
		ThirdEntryBean.DataBean bean = AppletUtils.getThirdEntry();
		if (bean == null) {
			Logger.error("GroupChattingActivity", "updateThirdEntryConfigs: data is null");
			return;
		}
		if (bean.getAndroidStatus() != 1) {
			Logger.error("GroupChattingActivity",
					"updateThirdEntryConfigs: androidStatus is not 1, value=" + bean.getAndroidStatus());
			View hsThirdConfig = findViewById(R.id.hsThirdConfig);
			if (hsThirdConfig != null) {
				hsThirdConfig.setVisibility(View.GONE);
				adjustListBottomMargin(false);
			}
			return;
		}
		View hsThirdConfig = findViewById(R.id.hsThirdConfig);
		if (hsThirdConfig != null) {
			hsThirdConfig.setVisibility(View.VISIBLE);
			adjustListBottomMargin(true);
		}
		Logger.verbose("GroupChattingActivity",
				"updateThirdEntryConfigs: calling addThirdEntryConfigs, androidStatus=" + bean.getAndroidStatus());
		ThirdEntryConfigHelper.addThirdEntryConfigs(thirdConfigContainer, bean, this);
		// The helper may add nothing even when androidStatus is 1. An empty container is hidden so
		// the list does not keep a blank 40dp band under it.
		if (thirdConfigContainer.getChildCount() == 0) {
			Logger.error("GroupChattingActivity",
					"updateThirdEntryConfigs: no views added to container, hiding hsThirdConfig");
			if (hsThirdConfig != null) {
				hsThirdConfig.setVisibility(View.GONE);
				adjustListBottomMargin(false);
			}
		} else {
			Logger.verbose("GroupChattingActivity", "updateThirdEntryConfigs: " + thirdConfigContainer.getChildCount() + " views added");
		}
	}

	/**
	 * Assumes the list sits in a RelativeLayout, because it casts the layout params. When the
	 * strip is visible it reserves R.dimen.dp_40 at the bottom; otherwise the margin is 0.
	 */
	public final void adjustListBottomMargin(boolean hsVisible) {
		if (listView != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
			if (hsVisible) {
				layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_40);
			} else {
				layoutParams.bottomMargin = 0;
			}
			listView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Runs on a coroutine through loadUserDataAsync. Parses the cached or fetched member JSON,
	 * puts a synthetic member with uid "333333" in front for managers, removes the local user, and
	 * hands the result to the @ adapter. An empty or unparsable list returns before the adapter is
	 * touched.
	 */
	public final void parseGroupMembers(String groupUserDataJson) {
		if (!TextUtils.isEmpty(groupUserDataJson)) {
			groupMembers = HttpRestHelper.parseGroupMemberList(groupUserDataJson);
			if (groupMembers == null || groupMembers.size() == 0) {
				return;
			}

			if (isGroupManager) {// 群主或者管理员显示全体成员
				// 添加全体成员
				GroupMemberEntity2 groupMemberEntity = new GroupMemberEntity2();
				groupMemberEntity.setG_id(groupId);
				groupMemberEntity.setUser_uid("333333");
				groupMemberEntity.setNickname(YYIMManager.getAppContext().getString(R.string.sdk_text_all_person));
				GroupMemberEntity firstEntity = groupMembers.get(0);
				// Inserts the synthetic entry only when the first member does not already carry
				// the same display name. This stops the entry from being added twice when the
				// parsed data already begins with it.
				if (!YYIMManager.getAppContext().getString(R.string.sdk_text_all_person).equals(firstEntity.getNickname())) {
					groupMembers.add(0, groupMemberEntity);
				}
			}

			//过滤掉自己
			if (lu() != null) {
				String uid = lu().getUser_uid();
				if (!TextUtils.isEmpty(uid)) {
					// Removes every entry with the local user's uid, so a user is never offered
					// themselves as an @ target.
					groupMembers.removeIf(member -> isSameUid(uid, member));
				}
			}

			atAdapter.setList(groupMembers);
		}
	}

	/**
	 * Calls equals on the member's uid, so the member's uid must not be null. The uid argument may
	 * be null, in which case the result is false.
	 */
	public static boolean isSameUid(String uid, GroupMemberEntity2 member) {
		return member.getUser_uid().equals(uid);
	}

	/**
	 * Builds the observer that initChatData attaches as listObserver. On each change it redraws
	 * the list, scrolls to the end for outgoing messages or when the last row is visible, and
	 * otherwise counts new arrivals on the unread balloon. System notices also update the mute
	 * state.
	 */
	private ObserverMain createMessageObserver() {
		return new ObserverMain() {
			@Override
			public void updateInMain(Observable observable, Object object) {
				// The slide-up layout animation is applied only when the user is already at the
				// end of the list, so rows arriving while the user reads history do not animate.
				if (listAdapter.isLastItemVisible()) {
					// 在底部时使用列表进入动画
					listView.setLayoutAnimation(layoutAnimation);
				}
				listAdapter.notifyDataSetChanged();

				if (object != null) {
					ArrayListObservable.UpdateDataToObserver update = (ArrayListObservable.UpdateDataToObserver) object;
					// vvvvvvvvvvvvvvvvvvv 检查群状态相关逻辑
					if (update.getExtraData() != null && "0".equals(((Message) update.getExtraData()).getSenderId())) {
						if ("群已被禁言".equals(((Message) update.getExtraData()).getText())) {
							// A message with sender id "0" and the mute-notice text re-queries
							// group info, while the unmute text clears the forbidden UI at once.
							new DataAsyncTask().execute();
						} else if ("群禁言已解封".equals(((Message) update.getExtraData()).getText())) {
							setForbidUi(false);
						}
					}
					// ^^^^^^^^^^^^^^^^^^^ 检查群状态相关逻辑

					if (update.getExtraData() != null && ((Message) update.getExtraData()).isOutgoing()) {
						// 自己发出去的消息，让列表滚动到底部
						if (listAdapter != null)
							listAdapter.showLastItem();
					} else {
						// adpter内部会检查当前最后一个(mData集合里)是否“真的显示了”
						if (listAdapter.isLastItemVisible()) {
							// Incoming rows keep the view pinned to the end only when the last row
							// was already visible before the update.
							if (listAdapter != null)
								listAdapter.showLastItem();
						} else {
							// Only add updates count. For example, three incoming messages while
							// the user is scrolled up raise the balloon count by 3, while edits or
							// removals leave it unchanged.
							if (update.getUpdateType() == ArrayListObservable.UpdateTypeToObserver.add) {// 仅当新消息到来才自增
								// 对底部提示气泡添加未读消息计数
								if (unreadBallonWrapper != null)
									unreadBallonWrapper.addUnreadCount(1);
							}
						}
					}
					// Recomputed on every change so the @ badge includes mentions and replies that
					// have just arrived.
					refreshAtBadge();
				}
			}
		};
	}

	/**
	 * Observer that only redraws the list. It is stored in messageObserver, which onResume and
	 * onPause attach and detach.
	 */
	private ObserverMain createListObserver() {
		return new ObserverMain() {
			@Override
			public void updateInMain(Observable observable, Object object) {
				listAdapter.notifyDataSetChanged();
			}
		};
	}

	/**
	 * Returns the id of the oldest loaded message, which loadPreviousPage uses as its paging
	 * cursor. Returns "-1" when there is no list, the list is empty, or the first row has an empty
	 * id, and loadPreviousPage stops when it sees "-1".
	 */
	private String getFirstMessageId() {
		String lastMessageId = "-1";
		if (chattingDatas == null) {
			return lastMessageId;
		}

		List<Message2> messages1 = chattingDatas.getDataList();
		if (messages1 == null || messages1.size() == 0) {
			return lastMessageId;
		} else {
			Message2 message = messages1.get(0);
			if (TextUtils.isEmpty(message.getIdStr())) {
				return lastMessageId;
			} else {
				return message.getIdStr();
			}
		}
	}

	/**
	 * Touch handler for the message list. DOWN and UP also hide the @ suggestions. DOWN, UP and
	 * MOVE then close the keyboard, the more panel and the face board. Every path returns false so
	 * the ListView still scrolls and handles clicks.
	 */
	public final boolean onListTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (rvAtList != null && rvAtList.getVisibility() == View.VISIBLE) {
					atLayout.setVisibility(View.GONE);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			default:
				return false;
		}

		ToolKits.hideInputMethod(this, txtMsg);// always hide input method

		moreUIWrapper.hide();
		faceBoard.hideLayout();
		return false;
	}

	/**
	 * Mirror of getFirstMessageId for the newest loaded row. requestLoadNextPage and
	 * queryNextPageMessages use it as their cursor, and "-1" stops them.
	 */
	private String getLastMessageId() {
		String lastMessageId = "-1";
		if (chattingDatas == null) {
			return lastMessageId;
		}

		List<Message2> messages1 = chattingDatas.getDataList();
		if (messages1 == null || messages1.size() == 0) {
			return lastMessageId;
		} else {
			Message2 message = messages1.get(messages1.size() - 1);
			if (TextUtils.isEmpty(message.getIdStr())) {
				return lastMessageId;
			} else {
				return message.getIdStr();
			}
		}
	}

	/**
	 * Runs on the main thread after queryNextPageMessages. Appends the batch to the end without
	 * jumping to the last line. A batch under 80 rows ends forward paging. An empty or null batch
	 * leaves hasMoreBelow unchanged. isLoadingMore is reset in every case.
	 */
	public final void onNextPageLoaded(ArrayList<Message2> dataFromDB) {
		if (dataFromDB != null && dataFromDB.size() > 0) {
			if (dataFromDB.size() < 80) hasMoreBelow = false;
			Logger.verbose("group----", "自动加载下一页拿到的数据:" + dataFromDB.size());

			chattingDatas.getDataList().addAll(dataFromDB);

			// Uses the variant that does not select the last line, so the user's scroll position
			// is kept while rows are appended below it.
			listAdapter.notifyDataSetChangedNotSelectLastLine();
		}

		isLoadingMore = false;
	}

	/** 预加载图片/音频/视频 */
	public static void preloadMessageMedia(Context context, Message2 message) {
		// Warms Glide's cache for one message. Plain image messages use their text as the image
		// file name. Multi-type messages whose type is not "1" preload each file by its md5. A
		// non-empty head URL also preloads the sender's avatar.
		if (message.getMsgType() == MsgType.TYPE_IMAGE) {
			preloadImage(context, message.getText());
		} else if (message.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
			// 处理多类型消息
			MultiTypeMeta mediaPack = MultiTypeMeta.fromJSON(message.getText());
			if (mediaPack != null) {
				String multiMediaType = mediaPack.getType();
				List<MultiTypeMeta.MIVTFileItem> files = mediaPack.getFiles();

				if (!"1".equals(multiMediaType)) {
					if (files != null) {
						for (MultiTypeMeta.MIVTFileItem file : files) {
							String fileMd5 = file.getFileMd5();
							preloadImage(context, fileMd5);
						}
					}
				}
			}
		}

		// 预加载头像
		if (!TextUtils.isEmpty(message.getHeadUrl())) {
			String avatarUrl = AvatarHelper.getUserAvatarUrl(message.getHeadUrl());
			preloadUrl(context, avatarUrl);
		}
	}

	/**
	 * Turns an image file name into its list-size download URL before preloading it.
	 */
	public static void preloadImage(Context context, String imgFileName) {
		String imageUrl = SendImageHelper.getListImageDownloadURL(imgFileName, true);
		preloadUrl(context, imageUrl);
	}

	/**
	 * Because preloadedUrls is static, a URL is requested at most once per process unless two
	 * threads pass the contains check together. Glide's ALL disk strategy keeps both the source
	 * and the decoded result on disk.
	 */
	public static void preloadUrl(Context context, String url) {
		if (!preloadedUrls.contains(url)) {
			Glide.with(context)
					.load(url)
					.skipMemoryCache(false)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.preload();

			// 标记为预加载过
			preloadedUrls.add(url);
		}
	}

	/**
	 * The raw List is cast element by element to Message2, so every element must be a Message2.
	 */
	public final void preloadListMedia(List datas) {
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				Message2 message = (Message2) datas.get(i);
				preloadMessageMedia(this, message);
			}
		}
	}

	//༺═──── ❖ 页面调用的方法区 ───═༻
	public void sendPendingMessage(ObserverMain sucessObsExtra) {
		// When the reply bar is visible, builds a ReplyMeta from the CMessage stored in the bar's
		// tag (or an empty one) plus the typed text, sends it, then hides the bar and clears the
		// input. Otherwise falls through to sendMessage. Any exception while building the reply
		// re-enables the send button, and nothing is sent.
		if (llReplyUi.getVisibility() == View.VISIBLE) {
			Object tag = llReplyUi.getTag();
			CMessage replyToEntity = new CMessage();

			if (tag != null) {
				replyToEntity = (CMessage) tag;
			}
			try {
				Gson gson = new Gson();
				/*回复类型的，在回复时，应转换成普通文字用于回复展示*/
				if (replyToEntity.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
					// Quoting a reply would nest ReplyMeta inside ReplyMeta. Replacing the quoted
					// text with the inner reply's own text keeps the quote one level deep.
					ReplyMeta meta = gson.fromJson(replyToEntity.getText(), ReplyMeta.class);
					replyToEntity.setText(meta.getTo().getText());
					replyToEntity.setMsgType(replyToEntity.getMsgType());
				}

				replyToEntity.setUid(replyToEntity.getSenderId());
				String content = this.txtMsg.getText().toString();

				CMessage replyEntity = new CMessage();
				replyEntity.setText(content);

				ReplyMeta replyMeta = new ReplyMeta(replyToEntity, replyEntity, this.toId);
				Logger.verbose("reply_msg_content", gson.toJson(replyMeta));
				GMessageHelper.sendReply(this, groupId, replyMeta, sucessObsExtra);

				/*回复后把回复ui隐藏，并设置tip与getMarginBottom*/
				llReplyUi.setVisibility(View.GONE);
				// Restores the tip margin used when no reply bar is shown, since the bar has just
				// been hidden.
				setTipMarginBottom(20);
				this.txtMsg.setText("");
			} catch (Exception ignored) {
				sendButton.setEnabled(true);
			}
		} else {
			sendMessage(this.txtMsg.getText().toString(), sucessObsExtra);
		}
	}

	/**
	 * Remembers which message to pin, then lets setTopMsgAsyncTask send the request and reload the
	 * pinned list on success.
	 */
	@Override
	public void doSetTopMessage(Message message) {
		super.doSetTopMessage(message);

		/*设置置顶信息*/
		topMessage = message;
		new setTopMsgAsyncTask().execute();
	}

	/**
	 * The intent parser returns the group id and the group name at index 0 and index 1. Both are
	 * copied into toId and toName for code in the base class.
	 */
	@Override
	public void initDataFromIntent() {
		super.initDataFromIntent();

		List<String> gidAndGname = IntentFactory.parseGroupChattingExtras(getIntent());
		groupId = gidAndGname.get(0);
		groupName = gidAndGname.get(1);
		toId = groupId;
		toName = groupName;
	}

	/**
	 * Wires every listener. It relies on the views, adapters, moreUIWrapper and faceBoard created
	 * in initViews, so it must run after initViews.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initListeners() {
		//**************************************************************************************** 主内容列表

		checkConnectionStatus();
		getNetConnectionChangeLiveData().observe(this, data -> {
			onNetConnectionChanged(data);
		});

		if (atAdapter != null) {
			atAdapter.setOnItemClickListener((adapter, view, position) -> onAtItemClick(adapter, view, position));
		}

		// Tapping a quoted source scans the loaded rows for the first one with the same parent
		// fingerprint. For example, a match at index 12 stores 12 under reply_scroller_pos,
		// scrolls smoothly to it and redraws that row. No match does nothing.
		listAdapter.setOnReplySrcClickListener(new AbstractChattingListAdapter.OnReplySrcClickListener() {
			@Override
			public void onReplyListener(String fingerPrintOfParent) { //点击查看原引用消息
				if (!TextUtils.isEmpty(fingerPrintOfParent)) {
					List<Message2> messages = listAdapter.getChattingDatas().getDataList();
					if (messages == null || messages.size() <= 0) {
						return;
					}

					int targetIndex = -1;//找到那个消息
					for (int i = 0; i < messages.size(); i++) {
						Message message = messages.get(i);
						if (message == null)
							continue;

						String parentFp = message.getFingerPrintOfParent();
						if (!TextUtils.isEmpty(parentFp) && fingerPrintOfParent.equals(parentFp)) {
							targetIndex = i;
							break;
						}
					}

					if (targetIndex != -1) {//找到了索引
						PreferencesToolkits.putUserLong(YYIMManager.getAppContext(), "reply_scroller_pos", targetIndex);
						listView.smoothScrollToPosition(targetIndex);
						listAdapter.notifyDataSetChanged(listView, targetIndex);
					}
				}
			}

			@Override
			public void onReplyLongListener(int pos, View itemView) {
				showLongPressMenu(GroupChattingActivity.this, listAdapter, pos, itemView);
			}
		});
		pinTopMsgIcon.setOnClickListener(v -> {
			openTopMsgList(v);
		});

		topMsgLayout.setOnClickListener(v -> {
			onTopMsgNextClick(v);
		});

		llBackLastMsg.setOnClickListener(view -> {
			onBackLastMsgClick(view);
		});

		//**************************************************************************************** bottom
		tapToVoiceView.setOnLongClickListener(view -> onVoiceLongClick(view));

		tapToVoiceView.setOnTouchListener((view, motionEvent) -> onVoiceTouch(view, motionEvent));
		tapToVoiceView.setOnClickListener((view) -> {
			showRecordShortTip(view);
		});

		sendVoiceButton.setOnClickListener(view -> {onKeyboardToggleClick(view);});

		sendButton.setOnClickListener(view -> onSendClick(view));

		prohibitTextView.setOnClickListener(view -> onProhibitClick(view));

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// World chat uses the silence switch, which stores under the fixed key "-1"; normal groups
		// use the group-info button instead. The checkbox is inverted from the stored tone
		// setting.
		if (isWorldChat()) {
			silenceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSilenceChanged(buttonView, isChecked));
			silenceCheckBox.setChecked(!PreferencesToolkits.isGroupMsgToneOpen(this, "-1"));
		} else {
			groupInfoButton.setOnClickListener(YYIMManager.wrapClickListener(view -> onGroupInfoClick(view)));
		}

		initInputListeners();

		/* 给ListView设置监听器 */
		super.initListViewListenersImpl(this, listView, listAdapter);
	}

	public final void onAtItemClick(BaseQuickAdapter adapter, View view, int position) {
		GroupMemberEntity2 entity = atAdapter.getItem(position);
		if (entity != null) {
			if (selectedAtMembers == null) {
				selectedAtMembers = new ArrayList<>();
			}
			selectedAtMembers.add(entity);
			String str = txtMsg.getText().toString();
			int index = str.lastIndexOf("@");
			str = str.substring(0, index);
			txtMsg.setText(str + "@" + entity.getNickname());
			txtMsg.setSelection(txtMsg.getText().length());
			atLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Input-bar listeners. The plus button, text taps, focus, delete keys and text changes are
	 * wired here, together with the list's touch handler.
	 */
	private void initInputListeners() {
		this.plusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (YYIMManager.isVisitorMode()) {
					if (SdkNavigator.getEnterLoginPage() != null) {
						SdkNavigator.getEnterLoginPage().invoke();
					}
				} else {
					Logger.verbose("btnOpenPlusFunctions", "点击+号了");
					// 1. 隐藏输入法
					ToolKits.hideInputMethod(GroupChattingActivity.this, txtMsg);
					// 2. 切回文本输入
					showTextInput();
					// 3. 显示+号(更多)功能区域的UI
					moreUIWrapper.auto();
					// 4. 强行隐藏表情输入区域（否则当正在表情输入时，就不能正常显示+号功能界面了）
					faceBoard.hideLayout();
					// 5. 让列表滚动到底部
					listAdapter.showLastItem();
				}
			}
		});
		// Tapping the input scrolls to the latest message and closes the more panel, so the
		// keyboard does not open with that panel still shown.
		txtMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listAdapter.showLastItem();
				moreUIWrapper.hide();
			}
		});

		//  输入区域焦点变化时进行的处理逻辑
		txtMsg.setOnFocusChangeListener((v, hasFocus) -> {
			onInputFocusChanged(v, hasFocus);
		});

		/* 监听删除按键 */
		txtMsg.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_DEL) {
					deleteKeyPressed = true;
				}
				return false;
			}
		});

		// Soft keyboards may not deliver KEYCODE_DEL through OnKeyListener. The InputEditText
		// callback sets the same flag for those deletions.
		txtMsg.setDelKeyEventListener(new InputEditText.OnDelKeyEventListener() {
			@Override
			public void onDeleteClick() {
				// 处理删除键按下事件
				deleteKeyPressed = true;
			}
		});

		// 编辑框事件
		txtMsg.addTextChangedListener(new TextWatcher() {
			// Called before and after each edit so the send and plus buttons always match whether
			// the input is empty.
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
				updateSendButtonVisibility();
			}

			// Any non-empty text goes through the @ matcher. Clearing the input hides the
			// suggestion panel.
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
				System.currentTimeMillis();
				String content = txtMsg.getText().toString();

				if (content != null && content.length() > 0) {
					onInputTextChangedForAt(content);
				} else {
					atLayout.setVisibility(View.GONE);
				}
			}

			// Saving is delayed by 30ms. The saved draft then reflects the input after the whole
			// edit has been applied.
			@Override
			public void afterTextChanged(Editable editable) {
				updateSendButtonVisibility();
				// 使用短暂延迟确保所有文本变化操作完成后再保存草稿
				txtMsg.postDelayed(this::saveDraft, 30L);
			}

			private void updateSendButtonVisibility() {
				String content = txtMsg.getText().toString();
				if (content != null && content.length() > 0) {
					sendButton.setVisibility(View.VISIBLE);
					plusButton.setVisibility(View.GONE);
				} else {
					sendButton.setVisibility(View.GONE);
					plusButton.setVisibility(View.VISIBLE);
				}
			}

			// Drafts use the key "chat_draft_" plus the group id, the same key initViews restores
			// from. An empty input removes the key instead of storing an empty string.
			private void saveDraft() {
				// 保存/清除草稿
				String draftContent = txtMsg.getText().toString();
				if (draftContent != null && draftContent.length() > 0) {
					PreferencesToolkits.putUserString(GroupChattingActivity.this, "chat_draft_" + groupId, draftContent);
				} else {
					PreferencesToolkits.removeUserPreference(GroupChattingActivity.this, "chat_draft_" + groupId);
				}
			}
		});

		listView.setOnTouchListener((view, event) -> onListTouch(view, event));
	}

	/**
	 * Gaining focus closes the more panel so it and the keyboard are not shown together.
	 */
	public final void onInputFocusChanged(View view, boolean hasFocus) {
		if (hasFocus) {
			moreUIWrapper.hide();
		}
	}

	/* for at */
	public final void onInputTextChangedForAt(String content) {
		if (content.endsWith("@")) {
			if (groupMembers != null && groupMembers.size() > 0) {
				atAdapter.setList(groupMembers);
				atLayout.setVisibility(View.VISIBLE);
				adjustAtListHeight(groupMembers.size());
			}
		} else if (content.endsWith("\n")) {
			atLayout.setVisibility(View.GONE);
		} else if (content.contains("@")) {
			// just match the name when text end with @xxx
			String atName = content;
			atName = atName.substring(content.lastIndexOf("@"));// retrieve the last user nickname.
			Logger.verbose("lastAtUserNickName", "最后@的用户昵称：" + atName);
			if (!TextUtils.isEmpty(atName) && groupMembers != null) {
				// filter with at name
				List<GroupMemberEntity2> temp = new ArrayList<>();
				for (GroupMemberEntity2 member : groupMembers) {
					String memberName = "@" + member.getNickname();

					if (memberName.contains(atName)) {
						temp.add(member);
					}
				}

				if (temp.size() > 0) {
					atAdapter.setList(temp);
					atLayout.setVisibility(View.VISIBLE);
					adjustAtListHeight(temp.size());
				} else {
					atLayout.setVisibility(View.GONE);
				}

			} else {
				atLayout.setVisibility(View.GONE);
			}

		} else {
			atLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A plain tap on the hold-to-talk view only shows a tip. Recording starts from the long press
	 * in onVoiceLongClick.
	 */
	public final void showRecordShortTip(View view) {
		ToastUtils.showToast(this, getResources().getString(R.string.sdk_text_record_short_tip));
	}

	/**
	 * Uses the member JSON cached under group_user_data_json_ plus the group id when present.
	 * Otherwise QueryGroupDataAsyncTask fetches the list, caches it under the same key and parses
	 * it.
	 */
	public final void loadCachedGroupUsers() {
		//加载缓存
		String accountData = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), "group_user_data_json_" + groupId, "");
		if (!TextUtils.isEmpty(accountData)) {
			loadUserDataAsync(accountData);
		} else {//如果没有加载到则请求
			new QueryGroupDataAsyncTask().execute();
		}
	}

	/**
	 * Parsing runs on a coroutine. parseGroupMembers then updates the @ adapter from inside that
	 * task.
	 */
	public final void loadUserDataAsync(String groupUserDataJson) {
		CoroutineManager.INSTANCE.launchTask(() -> {
			parseGroupMembers(groupUserDataJson);
		});
	}

	/**
	 * Sets up the @ suggestion list, starts loading cached members, makes sure chattingDatas is a
	 * non-null empty list before the adapter reads it, and builds the main adapter with its avatar
	 * and scroll listeners.
	 */
	private void initListViewAndAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvAtList.setLayoutManager(layoutManager);
		atAdapter = new GroupPAdapter();
		rvAtList.setAdapter(atAdapter);
		CoroutineManager.INSTANCE.launchTask(() -> loadCachedGroupUsers());

		if (chattingDatas == null) {
			chattingDatas = new ArrayListObservable<>();
		}

		unreadBallonWrapper = new UnreadMessageBallonWrapper(this, R.id.tv_back_last_msg_text, llBackLastMsgText,
				llBackLastMsg) {
			@Override
			public void fireOnClickBallon() {
				if (listAdapter != null) {
					listAdapter.showLastItem();
				}
			}
		};

		listAdapter = new GroupChattingListAdapter(this, listView);
		// Long-pressing an avatar appends "@name" and records a member with that sender's uid,
		// unless the input already contains that mention. Visitors are ignored.
		listAdapter.setOnHeadAvatarLongPressListener(new AbstractChattingListAdapter.OnHeadAvatarLongPressListener() {
			@Override
			public void onUserHeadLongPress(Message entity) {
				if (YYIMManager.isVisitorMode()) {
					return;
				}
				if (!txtMsg.getText().toString().contains("@" + entity.getSenderDisplayName())) {
					if (selectedAtMembers == null) {
						selectedAtMembers = new ArrayList<>();
					}
					GroupMemberEntity2 member = new GroupMemberEntity2();
					member.setNickname(entity.getSenderDisplayName());
					member.setUser_uid(entity.getSenderId());
					selectedAtMembers.add(member);
					txtMsg.append("@" + entity.getSenderDisplayName());
					hideVoice();
				}
			}
		});
		// Scroll callbacks from the adapter handle paging in both directions and the
		// back-to-latest button.
		listAdapter.setOnListViewScrollListener(new AbstractChattingListAdapter.OnListViewScrollListener() {
			@Override
			public void onDownScroll(int lastVisiblePosition) {
				// Older rows are loaded when the last visible position is at or below 50, and a
				// page already waiting in pendingOlderMessages is inserted at or below 40. The
				// first visible row and its top offset are captured so the view can be held in
				// place after the insert.
				firstVisiblePos = listView.getFirstVisiblePosition();
				View firstChild = listView.getChildAt(0);
				int top = firstChild == null ? 0 : firstChild.getTop();
				// 预加载好的上一页数据插入到列表头部，并保持当前的滚动位置
				if (lastLoadTriggerPos != lastVisiblePosition && lastVisiblePosition <= 40
						&& pendingOlderMessages != null && pendingOlderMessages.size() > 0) {
					Logger.verbose("group----",
							"\u3010\u9884\u52a0\u8f7d\u4e0a\u4e00\u9875\u4e86\u3011\u6570\u636e\u5927\u5c0f\u662f\uff1a"
							+ pendingOlderMessages.size());
					chattingDatas.getDataList().addAll(0, pendingOlderMessages);
					// Deferred so the new rows are counted first. For example, with row 3 on top
					// and 80 rows inserted, the list is re-selected at 3 + 80 + 1 = 84 with the
					// same pixel offset.
					listView.post(new Runnable() {
						@Override
						public void run() {
							if (pendingOlderMessages != null) {
								firstVisiblePos = firstVisiblePos + pendingOlderMessages.size() + 1;
								pendingOlderMessages.clear();
								pendingOlderMessages = null;
								listAdapter.notifyDataSetChangedNotSelectLastLine();
								listView.setSelectionFromTop(firstVisiblePos, top);
							}
						}
					});
				}
				if (lastLoadTriggerPos != lastVisiblePosition && lastVisiblePosition <= 50) {
					Logger.verbose("group----", "\u3010\u52a0\u8f7d\u4e0a\u4e00\u9875\u4e86\u3011" + lastVisiblePosition);
					lastLoadTriggerPos = lastVisiblePosition;
					loadPreviousPage();
				}
			}

			@Override
			public void onScroll(int lastVisiblePosition) {
				// The back-to-latest button shows while more than one row lies beyond the last
				// visible one. For example, with 100 rows and last visible 97 it shows; at 99 it
				// hides.
				if (listAdapter.getCount() - lastVisiblePosition > 1) {
					llBackLastMsg.setVisibility(View.VISIBLE);
					showChatDate(listView, listAdapter);
				} else {
					llBackLastMsg.setVisibility(View.GONE);
				}
			}

			@Override
			public void onUpScroll(int lastVisiblePosition) {
				// The next page is requested once 20 or fewer rows remain past the last visible
				// position and no load is running.
				if (listAdapter != null && listAdapter.getCount() - lastVisiblePosition <= 20 && !isLoadingMore) {
					Logger.verbose("group----",
							"\u3010\u52a0\u8f7d\u4e0b\u4e00\u9875\u4e86\u3011\u4f4d\u7f6e" + lastVisiblePosition);
					requestLoadNextPage();
				}
			}
		});
		listAdapter.setGrouData(groupId, groupName);
		listView.setAdapter(listAdapter);
		// Scroll friction is raised to eight times the system default, so flings travel a shorter
		// distance.
		listView.setFriction(ViewConfiguration.getScrollFriction() * 8.0F);
	}

	/**
	 * Creates the extra-functions panel and maps its action ids. 1 opens the album, 2 the camera,
	 * 3 a file picker, 4 short-video recording, 5 a contact card, 6 a location, 7 a red packet, 10
	 * sends device info and 11 picks a video. Apart from the album, every action first checks
	 * whether the user is muted in this group.
	 */
	private void initMoreUI() {
		moreUIWrapper = new GroupChattingMoreUIWrapperX(this, bottomContentFrame, bottomBorderView) {
			@Override
			public void fireChatFunctionsAction(int action) {
				switch (action) {
					// 拍照
					case 2:// reference：SendImageWrapper#doTakePhoto
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							sendImageWrapper.doTakePhoto();
							hide();
						}
						break;
					// 相册
					case 1: {
						choosePhoto(true, groupId, groupName);
						hide();
						break;
					}

					case 3:
						// 发送文件
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							// From Android 10 (API 29) the system file picker is used with request
							// code 1004, which onActivityResult handles. Older versions use
							// SendFileHelper's own chooser.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
								FileUtils.openSystemFilePicker(GroupChattingActivity.this, 1004);
							} else {
								SendFileHelper.openFileChooser(GroupChattingActivity.this);
							}
							hide();
						}
						break;
					case 4:// 拍摄小视频
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							// Recording starts only after camera and audio permission are granted.
							// The result arrives in onActivityResult under request code 1006.
							PermissionManager.requestCameraAndAudio(GroupChattingActivity.this, this::launchShortVideoRecord, null);
							hide();
						}
						break;
					case 5: // 名片
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							Intent fn = IntentFactory.buildUserChooseIntent(GroupChattingActivity.this.self(), 0, Const.TWO_STR, groupId);
							ActivityCompat.startActivityForResult(GroupChattingActivity.this.self(), fn, 1011, null);
							hide();
						}
						break;
					case 6: // 位置
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							Intent is = IntentFactory.buildGetLocationIntent(GroupChattingActivity.this.self());
							ActivityCompat.startActivityForResult(GroupChattingActivity.this.self(), is, 1013, null);
							hide();
						}
						break;
					case 7: // 红包
						sendRedPak();
						hide();
						break;
					case 10:
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							sendDefaultMessage();
							hide();
						}
						break;
					case 11:// 选择视频
						if (GroupConfig.isUserInGroupNoSay(groupId)) {
							WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
						} else {
							sendImageWrapper.choiceVideo();
							hide();
						}
						break;
					default:
						break;
				}
			}

			private void launchShortVideoRecord(Observable o, Object success) {
				ActivityCompat.startActivityForResult(GroupChattingActivity.this.self(),
						IntentFactory.buildShortVideoRecordIntent(GroupChattingActivity.this.self()), 1006, null);
			}

			// The red packet entry is offered only in world chat.
			@Override
			public boolean isRedPakSupported() {
				return isWorldChat();
			}
		};
	}

	/**
	 * Binds the face board to the input. Showing faces closes the more panel and switches back to
	 * text input, hiding them scrolls to the end, and the button icon switches between keyboard
	 * and emoji.
	 */
	private void initFaceBoard() {
		this.openFaceButton = ((Button) findViewById(R.id.multi_chatting_list_view_openFaceBtn));
		this.faceBoard = findViewById(R.id.i_faceboard);
		this.faceBoard.setInputEt(this.txtMsg);
		this.faceBoard.setOnImgResult(null, true);
		super.initFaceListenersImpl(this, faceBoard, txtMsg);

		this.faceBoard.setOnToolBoxListener(new FaceBoardView.OnToolBoxListener() {
			@Override
			public void onHideFace() {
				listAdapter.showLastItem();
				openFaceButton.setBackgroundResource(R.drawable.chat_emoji);
			}

			@Override
			public void onShowFace() {
				moreUIWrapper.hide();
				showTextInput();
				listAdapter.showLastItem();
				openFaceButton.setBackgroundResource(R.drawable.chat_keyboard);
			}
		});

		// Visitors cannot open the face board; the button sends them to the login page when a
		// handler is registered.
		if (YYIMManager.isVisitorMode()) {
			this.openFaceButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (SdkNavigator.getEnterLoginPage() != null) {
						SdkNavigator.getEnterLoginPage().invoke();
					}
				}
			});
		} else {
			this.openFaceButton.setOnClickListener(this.faceBoard.getFunctionBtnListener(1));
		}
	}

	/**
	 * The red packet notice box opens the ranking page when tapped, and its close icon hides it
	 * for good through onRedPakNoticeClose.
	 */
	public final void initNoticeViews() {
		redPakNoticeSwitcher = findViewById(R.id.red_pak_pool_notice_tvs);
		redPakNoticeBox = findViewById(R.id.group_red_pak_notice_box);
		redPakNoticeBox.setOnClickListener(YYIMManager.wrapClickListener(view -> onRankClick(view)));

		ImageView redPakNoticeClose = findViewById(R.id.red_pak_pool_notice_close);
		redPakNoticeClose.setOnClickListener(this::onRedPakNoticeClose);

		showRedPakNotice();
	}

	public final void onRankClick(View view) {
		startActivity(IntentFactory.buildCommonWebRedPakIntent(this, Const.getCouponUrl() + "claimRecorderDetails.html",
				"排行榜", true, true, false));
	}

	/**
	 * Reads the cached notice response and shows it only when this group id is in its gids. Each
	 * item not marked deleted becomes a line with its amount divided by 100 and printed to two
	 * decimals, for example 1250 becomes 12.50. Lines rotate every 3000ms.
	 */
	public final void showRedPakNotice() {
		String cached = LocationSPUtils.getString(this, QueryGroupRedPakNoticeInfo.cachedNoticeKey);
		if (!TextUtils.isEmpty(cached)) {
			GroupRedPakNoticeResp resp = new Gson().fromJson(cached, GroupRedPakNoticeResp.class);
			List<String> gids = resp.getGids();
			if (gids != null && gids.contains(groupId)) {
				List<String> notices = new ArrayList<>();
				List<GroupRedPakNoticeItem> items = resp.getList();
				if (items != null && !items.isEmpty()) {
					for (GroupRedPakNoticeItem item : items) {
						if (!item.isDelete()) {
							notices.add(String.format("\u7528\u6237%s\uff0c\u83b7\u5f97%.2f\u5143\u9526\u9ca4\u7ea2\u5305\u5927\u5956",
									item.getNickname(), item.getAmount().intValue() / 100.0F));
						}
					}
					if (!notices.isEmpty()) {
						redPakNoticeBox.setVisibility(View.VISIBLE);
						redPakNoticeSwitcher.setTextAppearance(R.style.red_pak_notice_text_view);
						redPakNoticeSwitcher.startSwitching(notices, 3000L);
					}
				}
			}
		}
	}

	/**
	 * Stops the rotation and marks every cached item as deleted, then writes the response back.
	 * The flags live in one shared cache entry, so any group reading that entry finds nothing left
	 * to show.
	 */
	public final void onRedPakNoticeClose(View view) {
		redPakNoticeBox.setVisibility(View.GONE);
		redPakNoticeSwitcher.startSwitching(null, 0L);
		String cached = LocationSPUtils.getString(this, QueryGroupRedPakNoticeInfo.cachedNoticeKey);
		if (!TextUtils.isEmpty(cached)) {
			GroupRedPakNoticeResp resp = new Gson().fromJson(cached, GroupRedPakNoticeResp.class);
			List<GroupRedPakNoticeItem> items = resp.getList();
			if (items != null && !items.isEmpty()) {
				// 标记为已关闭，之后不再显示
				for (GroupRedPakNoticeItem item : items) {
					item.setDelete(true);
				}
				LocationSPUtils.putString(this, QueryGroupRedPakNoticeInfo.cachedNoticeKey, new Gson().toJson(resp));
			}
		}
	}

	/**
	 * Used after the reLoadChatMsg event. Attaches listObserver to the freshly loaded list and
	 * shows it at the end. A full page of 80 or more rows also starts preloading the previous
	 * page.
	 */
	public final void reloadChatMessages(GroupsMessagesProvider cmp) {
		this.chattingDatas = cmp.reloadMessages(GroupChattingActivity.this, groupId);
		this.chattingDatas.registerObserver(listObserver);// 为数据变更通知绑定观察者

		List<Message2> dataFromDB = this.chattingDatas.getDataList();
		if (dataFromDB != null && dataFromDB.size() > 0) {
			// Fewer than 80 rows means there is nothing older, so pageOffset is set to -1 and the
			// previous-page fetch below is skipped.
			if (dataFromDB.size() < 80) pageOffset = -1;

			listAdapter.setListData(dataFromDB);
			refreshAtBadge();
			listAdapter.showLastItem();

			if (pageOffset != -1) loadPreviousPage();// 只要有数据且大于等于一页，就进行自动加载旧数据的操作
		}
	}

	/**
	 * Builds the whole screen. Registers with EventBus (onDestroy unregisters), binds views,
	 * restores the draft, chooses world-chat or group chrome, creates the list, the more panel and
	 * the face board, starts the message and group-info loads, and sets up the top actions and
	 * third-party entries.
	 */
	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		// 注册
		EventBus.getDefault().register(this);

		this.setContentView(R.layout.activity_group_chatting);

		llMsgTipsFloatView = findViewById(R.id.msg_tip_float_box);
		atLayout = findViewById(R.id.cl_at_root);
		flAtCount = findViewById(R.id.fl_at_count);
		rvAtList = findViewById(R.id.rv_at_list);
		// 设置 DividerItemDecoration
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.chat_at_listview_divider));
		rvAtList.addItemDecoration(dividerItemDecoration);
		thirdConfigContainer = findViewById(R.id.llThirdConfigContainer);
		viewLiveStatus = (TextView) findViewById(R.id.chatting_list_view_liveStatusView);
		setRvAtList(rvAtList);
		tvAtCount = findViewById(R.id.tv_at_count);
		llReplyUi = findViewById(R.id.ll_reply_ui);
		tvChatTime = findViewById(R.id.mv_sendtime2020);
		llBackLastMsg = findViewById(R.id.ll_back_last_msg);
		llBackLastMsgText = findViewById(R.id.ll_back_last_msg_text);
		tvBackLastMsgText = findViewById(R.id.tv_back_last_msg_text);

		titleView = ((TextView) findViewById(R.id.multi_chatting_list_view_titileView));
		silentIconView = ((ImageView) findViewById(R.id.multi_chatting_list_view_silentIconView));
		txtMsg = findViewById(R.id.multi_chatting_list_view_msgEdit);

		this.sendVoiceButton = ((Button) findViewById(R.id.multi_chatting_list_view_sendVoiceBtn));
		this.sendButton = findViewById(R.id.multi_chatting_list_view_sendBtn);
		this.plusButton = findViewById(R.id.multi_chatting_list_view_plusBtn);
		this.backButton = findViewById(R.id.multi_chatting_list_view_backBtn);
		this.prohibitTextView = findViewById(R.id.multi_chatting_list_view_prohibitText);

		this.userHintForBBS = findViewById(R.id.multi_chatting_list_view_userHintForBBS);
		this.silenceLayout = findViewById(R.id.multi_chatting_list_view_silenceLayout);
		this.silenceCheckBox = findViewById(R.id.multi_chatting_list_view_silenceBtn);

		this.groupInfoLayout = findViewById(R.id.widget_title_viewGroupInfoLayout);
		this.groupInfoButton = findViewById(R.id.widget_title_right_viewGroupInfoBtn);
		if (YYIMManager.isVisitorMode()) {
			this.groupInfoButton.setVisibility(View.GONE);
		}

		// 初始化置顶消息组件
		topMsgLayout = findViewById(R.id.multi_chatting_list_view_top_msg);
		topMsgTitleView = findViewById(R.id.tv_top_msg_title);
		topMsgContentView = findViewById(R.id.tv_top_msg_content);
		pinTopMsgIcon = findViewById(R.id.iv_pin_top_msg);

		// 初始化语音按钮视图
		tapToVoiceView = findViewById(R.id.tap_to_voice);

		// 初始化群公告
		groupNoticeBox = findViewById(R.id.ll_group_notice_box);
		noticeBackground = findViewById(R.id.ll_notice_bg);
		noticeIcon = findViewById(R.id.iv_notice);
		noticeTitle = findViewById(R.id.tv_notice_title);
		announcementView = findViewById(R.id.av_group_chat);
		noticeCloseIcon = findViewById(R.id.iv_close);

		// 恢复草稿
		String draftContent = PreferencesToolkits.getUserString(this, "chat_draft_" + groupId, "");
		if (!TextUtils.isEmpty(draftContent)) {
			SpannableString spannable = EmojiUtil.replaceEmoticons(GroupChattingActivity.this, draftContent, 50, 50, 0);
			txtMsg.setText(spannable);
			plusButton.setVisibility(View.GONE);
		}

		// Tells the base class which view is the send button.
		setCurSendView(sendButton);

		initReplyUI();

		if (isWorldChat()) {// 界面默认设置-是否是世界聊天室
			this.silenceLayout.setVisibility(View.VISIBLE);
			this.groupInfoLayout.setVisibility(View.GONE);
			this.userHintForBBS.setVisibility(View.VISIBLE);
		} else {
			this.silenceLayout.setVisibility(View.GONE);
			this.groupInfoLayout.setVisibility(View.VISIBLE);
			this.userHintForBBS.setVisibility(View.GONE);

			updateGroupTitle();
		}

		// 默认的列表item进入动画
		this.listView = findViewById(R.id.multi_chatting_list_view_listView);
		this.layoutAnimation = AnimationUtils.loadLayoutAnimation(this.listView
				.getContext(), R.anim.slide_up_controller);

		// Needs listView bound on the previous lines, since the adapter is created for it and
		// attached to it.
		initListViewAndAdapter();
		atLayout.setRecyclerView(rvAtList);
		atLayout.setListView(listView);

		// 初始化发送图片所需要的组件
		rootLayout = findViewById(R.id.multi_chatting_list_view_rootLL);
		bottomContentFrame = findViewById(R.id.multi_chatting_list_view_bottomContentFL);
		bottomBorderView = findViewById(R.id.multi_chatting_list_view_bottomContentFL_border);
		// Image sending is bound to this group id and Const.TWO_STR. The same pair is passed to
		// the file, voice and preview helpers elsewhere in this class.
		sendImageWrapper = new SendImageWrapper(GroupChattingActivity.this, rootLayout, groupId, Const.TWO_STR);

		noticeCloseIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				groupNoticeBox.setVisibility(View.GONE);
			}
		});

		// 更多功能界面的UI及事件初始化
		initMoreUI();

		// 表情面板初始化
		this.initFaceBoard();

		// Starts the background load of stored messages. initChatData completes the load on the
		// main thread.
		initTopMsgLoading();

		observeProhibitState();

		// A cached forbid state is applied at once so the bottom bar matches it before the network
		// answers. DataAsyncTask then refreshes group info whether or not the cached state was
		// present or applied.
		if (!TextUtils.isEmpty(this.forbidState = PreferencesToolkits.getUserString(
				YYIMManager.getAppContext(), "group_forbid_" + this.groupId, ""))) {
			try {
				setForbidUi("1".equals(this.forbidState));
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				new DataAsyncTask().execute();
			}
		} else {
			new DataAsyncTask().execute();
		}

		// 根据有无文字内容控制发送按钮的显示
		String content = txtMsg.getText().toString();
		// Matches the send button to any restored draft, because the text watcher is only attached
		// later in initListeners.
		if (content != null && content.length() > 0) {
			sendButton.setVisibility(View.VISIBLE);
		} else {
			sendButton.setVisibility(View.GONE);
		}

		webviewFloatMenu = findViewById(R.id.webview_float_menu);

		//设置compose显示的context
		ComposeUtil.INSTANCE.setContext(this);

		//增加按钮的点击范围
		Button btnMore = findViewById(R.id.btn_more);
		// The touch delegate goes on the parent because a TouchDelegate takes touches that land
		// inside its owner view and forwards them to the target.
		View parent = (View) btnMore.getParent();
		btnMore.setOnClickListener(new View.OnClickListener() {
			public void showGiftBubbleAfterHide() {
				showGiftBubble(true);
			}

			@Override
			public void onClick(View v) {
				if (YYIMManager.isVisitorMode()) {
					if (SdkNavigator.getEnterLoginPage() != null) {
						SdkNavigator.getEnterLoginPage().invoke();
					}
				} else if (keyboardShown) {
					BaseActivity.hideSoftInputFromWindow(GroupChattingActivity.this);
					waitForKeyboardToHideThen(() -> showGiftBubbleAfterHide());
				} else {
					showGiftBubble(true);
				}
			}
		});
		// getHitRect is only valid after layout, hence the post. The area grows by 10dp on each
		// side, so a 40dp-square button gets a 60dp-square target.
		parent.post(new Runnable() {
			@Override
			public void run() {
				Rect anchorRect = new Rect();
				// 获取按钮相对于父视图的位置
				btnMore.getHitRect(anchorRect);

				// 扩展点击区域
				int expandedArea = SizeUtils.dp2px(10.0F);
				anchorRect.top -= expandedArea;
				anchorRect.bottom += expandedArea;
				anchorRect.left -= expandedArea;
				anchorRect.right += expandedArea;

				// 创建TouchDelegate并设置到父视图
				TouchDelegate touchDelegate = new TouchDelegate(anchorRect, btnMore);
				parent.setTouchDelegate(touchDelegate);
			}
		});

		giftView = findViewById(R.id.chat_gift);

		initNoticeViews();

		StatusBarUtils.tintNavigationBar(this);

		// 顶部相关按钮
		initTopRightActions();
		// 访客登入按钮
		loginButton = findViewById(R.id.btn_login);
		loginButton.setVisibility(YYIMManager.isVisitorMode() ? View.VISIBLE : View.GONE);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SdkNavigator.getEnterLoginPage() != null) {
					SdkNavigator.getEnterLoginPage().invoke();
				}
			}
		});

		// Applies whatever third-entry data is already available. Later fetches call back through
		// onThirdEntryChanged.
		refreshThirdEntry();
	}

	/**
	 * System info and revoke notices can never be revoked. The group owner may revoke any other
	 * message. Other users may revoke only their own outgoing messages that are still inside the
	 * revoke time window.
	 */
	@Override
	public boolean messageCanBeRevoke(Message entity) {
		boolean canRevoke = false;

		if (entity != null && entity.getMsgType() != MsgType.TYPE_SYSTEAM$INFO && entity.getMsgType() != MsgType.TYPE_REVOKE) {// 置顶消息类型不在这里做消息撤销
			boolean isOwner = GroupsProvider.isGroupOwner(groupId);
			if (isOwner)
				return true;// 群主可以撤回群内所有人发的消息

			if (entity.isOutgoing()) {
				canRevoke = AbstractChattingActivity.messageIsNotTimeoutForRevoke(entity);
			}
		}

		return canRevoke;
	}

	/**
	 * Resets this group's unread count to 0 in the alarms provider. onResume calls this on a
	 * coroutine for non-world groups.
	 */
	public final void sendGroupQuery() {
		imc().getAlarmsProvider().setUnreadCount(9, groupId, 0, true);
	}

	public String getGroupId() {
		return groupId;
	}

	/**
	 * allowClose equal to 1 shows the close icon; any other value keeps the icon invisible but
	 * still taking space. Styles 0, 1 and 2 pick white, yellow or red colors; other styles keep
	 * the current look. Content plays once and stops on its last item.
	 */
	public final void showNoticeCarousel(GroupEntity2.NoticeCarousel carousel) {
		groupNoticeBox.setVisibility(View.VISIBLE);

		noticeCloseIcon.setVisibility(carousel.getAllowClose() != 1 ? View.INVISIBLE : View.VISIBLE);

		String notice = carousel.getContent();
		announcementView.setRotatePeriod(carousel.getStayMs());

		switch (carousel.getStyle()) {
			case 0:
				noticeBackground.setBackgroundResource(R.drawable.chat_notice_bg_white);
				noticeIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FEC000")));
				noticeTitle.setTextColor(Color.parseColor("#333333"));
				break;
			case 1:
				noticeBackground.setBackgroundResource(R.drawable.chat_notice_bg_yellow);
				noticeIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FEC000")));
				noticeTitle.setTextColor(Color.parseColor("#FEC000"));
				break;
			case 2:
				noticeBackground.setBackgroundResource(R.drawable.chat_notice_bg_red);
				noticeIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ED3717")));
				noticeTitle.setTextColor(Color.parseColor("#ED3717"));
				break;
			default:
				break;
		}

		announcementView.setAnimationDuration(carousel.getAnimMs());
		announcementView.setPlayMode(AnnouncementView.PlayMode.STOP_AT_LAST);

		if (!TextUtils.isEmpty(notice)) {
			announcementView.showContent(notice);
		}
	}

	/**
	 * Second half of the initial load, run on the main thread. Starts media preloading, attaches
	 * listObserver, marks the end of history when fewer than 80 rows exist, fills the adapter,
	 * then either highlights a message, returns to the last seen row, or scrolls to the end.
	 */
	public final void initChatData(int lastSeenIndex) {
		if (this.chattingDatas == null) {
			return;
		}

		preloadMessagesAsync(this.chattingDatas.getDataList());// 异步加载：预加载图片/音频/视频

		this.listObserver = createMessageObserver();
		this.chattingDatas.registerObserver(this.listObserver);// 为数据变更通知绑定观察者

		List<Message2> dataFromDB = this.chattingDatas.getDataList();
		if (dataFromDB != null && dataFromDB.size() > 0) {
			if (dataFromDB.size() < 80) this.pageOffset = -1;
		} else {
			this.pageOffset = -1;
		}

		this.listAdapter.setListData(dataFromDB);
		this.listAdapter.notifyDataSetChanged();
		refreshAtBadge();

		// 高亮一次消息
		boolean hasNeedHighlight = doHighlightOnceMessage(this.listView);

		if (!hasNeedHighlight) {
			// A saved last-seen index positions the list there instead of at the end. The cache
			// entry is removed afterwards so a later entry into this group does not restore the
			// same row again.
			if (lastSeenIndex > -1) {
				// 定位到上次看到的位置
				llBackLastMsg.setVisibility(View.VISIBLE);
				this.listView.setSelection(lastSeenIndex);
				listAdapter.isNoScrollBottom = true;
				ChatHisLogCache.INSTANCE.remove(groupId);
			} else {
				this.listAdapter.showLastItem();
			}
		}

		if (this.pageOffset != -1) {
			this.loadPreviousPage();// 只要有数据且大于等于一页，就进行自动加载旧数据的操作
		}
	}

	/**
	 * Preloading is submitted to CoroutineManager and returns at once, so the caller is never
	 * blocked by Glide setup.
	 */
	public void preloadMessagesAsync(List<Message2> datas) {
		CoroutineManager.INSTANCE.submitTask(() -> {
			preloadListMedia(datas);
		});
	}

	/**
	 * Called from a pool thread by loadMessagesAsync. Reloads the group's messages and detaches
	 * listObserver from the list now held. In the reLoadChatMsg path the callback,
	 * reloadChatMessages, attaches it again on the main thread.
	 */
	public final void loadChatMessages(String gidForInit, Runnable callback) {
		MessagesProvider cmp = imc().getGroupsMessagesProvider();
		if (cmp != null) {
			this.chattingDatas = cmp.reloadMessages(GroupChattingActivity.this, gidForInit);
			if (this.chattingDatas != null && this.listObserver != null) {
				this.chattingDatas.unregisterObserver(this.listObserver);
			}
		}
		if (callback != null) {
			MBThreadPoolExecutor.runOnMainThread(callback);
		}
	}

	/**
	 * Clears the pin-jump state and its stored highlight position, then reloads all messages in
	 * the background. onBackLastMsgClick also uses this to leave a pinned-message slice.
	 */
	public final void initTopMsgLoading() {
		topMsgJumping = false;
		PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "top_msg_high_pos");

		if (imc() != null) {
			GroupsMessagesProvider cmp = imc().getGroupsMessagesProvider();
			if (cmp != null) {
				MBThreadPoolExecutor.runInBackground(() -> loadMessagesInBackground(cmp));
			}
		}
	}

	public final void scrollToPosition(int scrollToPosition) {
		listView.setSelection(scrollToPosition);
	}

	/**
	 * Stores the target row under top_msg_high_pos before redrawing it. The scroll is posted so it
	 * happens after the current layout pass.
	 */
	private void scrollToTopMsgPos(int needRefreshPos) {
		listView.post(() -> scrollToPosition(needRefreshPos));
		PreferencesToolkits.putUserLong(YYIMManager.getAppContext(), "top_msg_high_pos", needRefreshPos);
		listAdapter.notifyDataSetChanged(listView, needRefreshPos);
	}

	/**
	 * Runs on a pool thread. After the reload, finds the index of the message id recorded in
	 * ChatHisLogCache, or -1 if it is absent or not found, and passes it to initChatData on the
	 * main thread.
	 */
	public final void loadMessagesInBackground(GroupsMessagesProvider cmp) {
		Logger.verbose(Tags.TRACE.name(), String.format("进入群组[%s]getMessages开始", groupId));
		this.chattingDatas = cmp.reloadMessages(GroupChattingActivity.this, groupId);
		Logger.verbose(Tags.TRACE.name(), String.format("进入群组[%s]getMessages结束", groupId));

		int lastSeenIndex = -1;
		String lastSeenMessageId = ChatHisLogCache.INSTANCE.get(groupId);
		if (lastSeenMessageId != null) {
			for (int i = 0; i < this.chattingDatas.getDataList().size(); i++) {
				if (TextUtils.equals(this.chattingDatas.getDataList().get(i).getIdStr(), lastSeenMessageId)) {
					lastSeenIndex = i;
					break;
				}
			}
		}

		int finalLastSeenIndex = lastSeenIndex;
		MBThreadPoolExecutor.runOnMainThread(() -> {
			initChatData(finalLastSeenIndex);
		});
	}

	/**
	 * Passes the group id and manager flag to the pinned-list screen. SINGLE_TOP reuses an
	 * instance already on top.
	 */
	private void openTopMsgList(View view) {
		Intent intent = new Intent(this, TopMsgListActivity.class);
		intent.putExtra("gidFromIntent", groupId);
		intent.putExtra("isGroupManager", isGroupManager);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	// 在已加载的列表数据中查找置顶消息的位置
	private int jumpFromLoadedTopMsg(String fingerPrint) {
		// Linear search for the first loaded row whose parent fingerprint equals the given one.
		// Empty values on either side never match, and -1 means not loaded.
		List<Message2> datas = listAdapter.getListData();
		if (datas == null || datas.size() <= 0)
			return -1;

		for (int i = 0; i < datas.size(); i++) {
			String fp = datas.get(i).getFingerPrintOfParent();
			if (!TextUtils.isEmpty(fp) && !TextUtils.isEmpty(fingerPrint) && fp.equals(fingerPrint)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Jumps to the pinned message currently shown, then advances the banner to the next pinned
	 * entry. A message that is not loaded is fetched from the database together with every row up
	 * to the current first row, and that range replaces the list.
	 */
	public final void onTopMsgNextClick(View view) {
		Object tag = topMsgLayout.getTag();
		if (tag != null) {
			int currentIndex = (Integer) tag;
			String msgContent = topMsgList.get(currentIndex).getMsgContent();
			if (!TextUtils.isEmpty(msgContent)) {
				String parentFp = null;
				try {
					// The pinned payload is JSON carrying "parent_fp". Malformed JSON leaves
					// parentFp null, and the search below then finds nothing.
					parentFp = new JSONObject(msgContent).optString("parent_fp");
				} catch (Exception ignored) {
				}
				int loadedIndex = jumpFromLoadedTopMsg(parentFp);
				if (loadedIndex != -1) {
					scrollToTopMsgPos(loadedIndex);
				} else if (!TextUtils.isEmpty(parentFp) && imc() != null) {
					// 列表中没有时，从数据库加载到该消息为止的数据
					GroupsMessagesProvider cmp = imc().getGroupsMessagesProvider();
					if (cmp != null) {
						Message2 message = cmp.loadMessageByFp(groupId, parentFp);
						if (message != null && !TextUtils.isEmpty(message.getIdStr())) {
							// Replacing the list sets topMsgJumping. The back-to-latest action
							// then knows to reload the whole conversation rather than just scroll.
							List<Message2> messages = cmp.findMessagesAfter(groupId, message.getIdStr(), getFirstMessageId());
							if (messages != null && messages.size() > 0) {
								topMsgJumping = true;
								chattingDatas.getDataList().clear();
								chattingDatas.getDataList().addAll(messages);
								Logger.verbose("topMsg",
										"\u70b9\u51fb\u7f6e\u9876\u6d88\u606f \u4eceDB\u67e5\u5230\u7684\u6570\u636e\u5927\u5c0f\u662f:"
										+ messages.size());
								if (listAdapter != null) {
									listAdapter.notifyDataSetChanged();
									List<Message2> refreshed = listAdapter.getListData();
									if (refreshed != null && refreshed.size() > 0) {
										Logger.verbose("topMsg",
												"\u70b9\u51fb\u7f6e\u9876\u6d88\u606f \u4eceDB\u67e5\u5230\u7684\u6570\u636e \u5237\u65b0\u5217\u8868\u540e\u7684\u6570\u636e\u5927\u5c0f:"
												+ refreshed.size());
									}
									int refreshedIndex = jumpFromLoadedTopMsg(parentFp);
									if (refreshedIndex != -1) {
										scrollToTopMsgPos(refreshedIndex);
									}
								}
							}
						}
					}
				}
			}
			// 切换到下一条置顶消息，到最后一条后从头开始
			int nextIndex = 0;
			// The banner wraps around. With 3 pinned entries and index 2 showing, the next index
			// is 0 and the title number is 1.
			if (currentIndex < topMsgList.size() - 1) {
				nextIndex = currentIndex + 1;
			}
			topMsgLayout.setTag(nextIndex);
			topMsgTitleView.setText(String.format(Locale.CHINA, "置顶消息 #%d", nextIndex + 1));
			showTopMsgContent(topMsgList.get(nextIndex));
		}
	}

	private void showTopMsgContent(TopMsgBean topMsgBean) {
		// Parses the pinned JSON and picks a preview from msgType. Type "0" shows the text without
		// newlines. Type "12" renders an ATMeta's origin text with emoticons at 1.2 times the text
		// size, so 40px text gives 48px emoji. Other listed types use fixed strings, and unknown
		// types or bad JSON leave the previous preview.
		String msgContent = topMsgBean.getMsgContent();
		if (!TextUtils.isEmpty(msgContent)) {
			try {
				JSONObject content = new JSONObject(msgContent);
				String msgType = content.optString("msgType");
				switch (msgType) {
					case "0": {
						String text = content.optString("msgContent");
						topMsgContentView.setText(!TextUtils.isEmpty(text) ? text.replace("\n", "") : text);
						break;
					}
					case "1":
						topMsgContentView.setText(R.string.sdk_t_0023);
						break;
					case "2":
						topMsgContentView.setText(R.string.sdk_t_0024);
						break;
					case "5":
						topMsgContentView.setText(R.string.sdk_t_0025);
						break;
					case "6":
						topMsgContentView.setText(R.string.sdk_t_0026);
						break;
					case "7":
						topMsgContentView.setText(R.string.sdk_t_0027);
						break;
					case "90":
						topMsgContentView.setText(R.string.sdk_t_0028);
						break;
					case "91":
						topMsgContentView.setText(R.string.sdk_t_0029);
						break;
					case "9":
						topMsgContentView.setText(R.string.sdk_t_0030);
						break;
					case "10":
						topMsgContentView.setText(R.string.sdk_t_0031);
						break;
					case "11":
						topMsgContentView.setText(YYIMManager.getAppContext()
								.getString(R.string.sdk_text_chat_reply_msg_text_t));
						break;
					case "12": {
						String text = content.optString("msgContent");
						if (!TextUtils.isEmpty(text)) {
							ATMeta meta = ATMeta.fromJSON(text);
							int emojiSize = (int) (topMsgContentView.getTextSize() * 1.2);
							String originText = meta.getOrigin_text();
							SpannableString spannable = EmojiUtil.replaceEmoticons(this,
									!TextUtils.isEmpty(originText) ? originText.replace("\n", "") : originText,
									emojiSize, emojiSize, 0);
							topMsgContentView.setText(spannable);
						}
						break;
					}
					case "13":
						topMsgContentView.setText(R.string.sdk_t_0033);
						break;
					default:
						break;
				}
			} catch (JSONException ignored) {
			}
		}
	}

	/**
	 * Hides the button first. After a pinned-message jump it reloads everything, otherwise it
	 * scrolls to the end after 300ms.
	 */
	public final void onBackLastMsgClick(View view) {
		llBackLastMsg.setVisibility(View.GONE);
		if (topMsgJumping) {
			initTopMsgLoading();
		} else {
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					listAdapter.showLastItem();
				}
			}, 300L);
		}
	}

	/**
	 * Returning true consumes the long press, so the plain click tip does not also fire.
	 */
	public final boolean onVoiceLongClick(View view) {
		checkSendPermission();
		return true;
	}

	/**
	 * Forwards every touch to the open voice popup so it can follow the finger during recording.
	 * Returns false so the long press is still detected.
	 */
	public final boolean onVoiceTouch(View view, MotionEvent event) {
		if (voicePopup != null)
			voicePopup.onTouchEvent(event);
		return false;
	}

	/**
	 * Muted users get a toast and users blocked by the prohibit checker get the hint. Otherwise
	 * audio permission is requested, and showVoicePopup runs only once it is granted.
	 */
	public final void checkSendPermission() {
		if (GroupConfig.isUserInGroupNoSay(groupId)) {
			WidgetUtils.showToast(this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
		} else {
			if (!ProhibitSpeechCheckerProvider.getInstance().getChecker(this.groupId).isProhibited()) {
				PermissionManager.requestAudio(this, GroupChattingActivity.this::showVoicePopup, null);
			} else {
				showSendProhibitHint();
			}
		}
	}

	/**
	 * Closes the face board and more panel and scrolls to the end before opening the recording
	 * popup without a background shadow.
	 */
	public final void showVoicePopup(Observable o, Object success) {
		if (faceBoard != null)
			faceBoard.hideLayout();
		if (moreUIWrapper != null)
			moreUIWrapper.hide();
		listAdapter.showLastItem();

		voicePopup = new SendChatVoicePopupNew(GroupChattingActivity.this,
				GroupChattingActivity.this, groupId, Const.TWO_STR);

		new XPopup.Builder(GroupChattingActivity.this)
				.hasShadowBg(Boolean.FALSE)
				.asCustom(voicePopup)
				.show();
	}

	/**
	 * Toggles between typing and hold-to-talk. Switching to voice closes the keyboard and both
	 * panels and hides the input; switching back performs a click on the input so the list scrolls
	 * to the end before focus returns.
	 */
	public final void onKeyboardToggleClick(View view) {
		if (YYIMManager.isVisitorMode()) {
			if (SdkNavigator.getEnterLoginPage() != null) {
				SdkNavigator.getEnterLoginPage().invoke();
			}
		} else {
			if (tapToVoiceView.getVisibility() == View.VISIBLE) {
				txtMsg.setVisibility(View.VISIBLE);
				txtMsg.callOnClick();  // 模拟点击事件
				hideVoice();
			} else {
				// 关闭键盘
				ToolKits.hideInputMethod(GroupChattingActivity.this, txtMsg);
				moreUIWrapper.hide();
				faceBoard.hideLayout();

				txtMsg.setVisibility(View.GONE);
				showVoice();
			}
		}
	}

	/**
	 * Disables the send button to block repeat taps. Every branch re-enables it, either directly
	 * or through the send callback. Text that is empty after trimming is cleared and nothing is
	 * sent.
	 */
	public final void onSendClick(View view) {
		if (GroupConfig.isUserInGroupNoSay(groupId)) {
			WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
		} else {
			/*发送前重置@状态，避免保留上一次的状态*/
			hasAtTarget = false;
			sendButton.setEnabled(false);
			if (TextUtils.isEmpty(txtMsg.getText().toString().trim())) {
				sendButton.setEnabled(true);
				txtMsg.setText("");
			} else if (!ProhibitSpeechCheckerProvider.getInstance().getChecker(groupId).isProhibited()) {
				this.sendPendingMessage(new ObserverMain() {
					@Override
					public void updateInMain(Observable observable, Object data) {
						sendButton.setEnabled(true);
					}
				});
			} else {
				sendButton.setEnabled(true);
				showSendProhibitHint();
			}
		}
	}

	public final void onProhibitClick(View view) {
		showSendProhibitHint();
	}

	public final void showSendProhibitHint() {
		WidgetUtils.showToast(self(), $$(R.string.sdk_bbs_send_message_prohibit_hint), WidgetUtils.ToastType.INFO);
	}

	/**
	 * Sends the device information text as an ordinary group message with a callback that does
	 * nothing.
	 */
	private void sendDefaultMessage() {
		sendMessage(SystemUtil.getDeviceInfo(), new ObserverMain() {
			@Override
			public void updateInMain(Observable observable, Object data) {
			}
		});
	}

	public final void onGroupInfoClick(View v) {
		//点击查看群信息
		QueryGroupInfo.openGroupChat(self(), groupId, null);
	}

	/**
	 * Checked means the tone is off. The value is stored under the fixed key "-1", the same key
	 * initListeners reads to set the checkbox, and the switch graphic moves right when on and left
	 * when off.
	 */
	public final void onSilenceChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			PreferencesToolkits.setGroupMsgTone(self(), false, "-1");
			this.silenceCheckBox.setBackgroundResource(R.drawable.multi_chatting_list_view_silence_on);
			this.silenceCheckBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			WidgetUtils.showToast(self(), self().getString(R.string.sdk_t_0137), WidgetUtils.ToastType.OK);
		} else {
			PreferencesToolkits.setGroupMsgTone(self(), true, "-1");
			this.silenceCheckBox.setBackgroundResource(R.drawable.multi_chatting_list_view_silence_off);
			this.silenceCheckBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			WidgetUtils.showToast(self(), self().getString(R.string.sdk_t_0138), WidgetUtils.ToastType.OK);
		}
	}

	/**
	 * Expects a two-element int array from the prohibit checker. State 0 shows "10", state 1 hides
	 * the countdown and toasts, and state 2 shows time[1], so [2, 7] displays "7". Any other shape
	 * is ignored.
	 */
	public final void onProhibitStateChanged(Observable observable, Object data) {
		int[] time = (int[]) data;
		if (time != null && time.length == 2) {
			int state = time[0];
			if (state == 0) {
				prohibitTextView.setVisibility(View.VISIBLE);
				prohibitTextView.setText(String.valueOf(10));
			} else if (state == 1) {
				prohibitTextView.setVisibility(View.GONE);
				WidgetUtils.showToast(this, getString(R.string.sdk_t_0139), WidgetUtils.ToastType.OK);
			} else if (state == 2) {
				if (prohibitTextView.getVisibility() != View.VISIBLE) {
					prohibitTextView.setVisibility(View.VISIBLE);
				}
				prohibitTextView.setText(String.valueOf(time[1]));
			}
		}
	}

	public final void observeProhibitState() {
		ProhibitSpeechCheckerProvider.getInstance().getChecker(groupId).setObserver((observable, data) -> onProhibitStateChanged(observable, data));
	}

	public void sendMessage(String s, ObserverMain callback) {
		if (selectedAtMembers != null && selectedAtMembers.size() > 0 && !TextUtils.isEmpty(s)) {
			// be sure to the at target member to send at message.
			for (GroupMemberEntity2 member : selectedAtMembers) {
				if (s.contains("@" + member.getNickname())) {
					hasAtTarget = true;
					break;
				}
			}

			if (selectedAtMembers != null && selectedAtMembers.size() > 0) {
				// Marks atAllSelected when any chosen entry has the synthetic uid "333333" or the
				// local user's own uid.
				RosterElementEntity actor = lu();
				for (GroupMemberEntity2 item : selectedAtMembers) {
					String uid = item.getUser_uid();
					if ("333333".equals(uid)) {
						atAllSelected = true;
						break;
					}

					if (actor != null) {
						if (actor.getUser_uid().equals(uid)) {
							atAllSelected = true;
							break;
						}
					}
				}
			}
		}

		if (hasAtTarget) {
			// @消息
			ATMeta meta = new ATMeta(s, groupId, selectedAtMembers);
			GMessageHelper.sendAt(this, groupId, meta, callback);
		} else {
			// 纯文本消息
			GMessageHelper.sendText(this, groupId, s, null, callback, false);
		}
		selectedAtMembers = null;
		atAllSelected = false;

		this.txtMsg.setText("");
	}

	/**
	 * Muted users cannot send. An open voice dialog is closed first. The member count goes to the
	 * red packet screen, and its result comes back under request code 1099.
	 */
	private void sendRedPak() {
		if (GroupConfig.isUserInGroupNoSay(groupId)) {
			WidgetUtils.showToast(this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
			return;
		}
		if (sendVoiceDialog != null) {
			sendVoiceDialog.hide();
			sendVoiceDialog.dismiss();
			sendVoiceDialog = null;
		}
		Intent intent = new Intent(this, SendRedPakActivity.class);
		GroupEntity entity = groupEntity;
		if (entity != null) {
			intent.putExtra("numPeo", entity.getG_member_count());
		}
		startActivityForResult(intent, 1099);
	}

	/**
	 * Checks the mute state again before querying the wallet returned by the red packet screen.
	 */
	public final void queryRedPak(String walletId, String dbAmountPool) {
		if (GroupConfig.isUserInGroupNoSay(groupId)) {
			WidgetUtils.showToast(this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
		} else {
			new QueryRedPakAsyncTask(walletId, dbAmountPool).execute();
		}
	}

	/**
	 * Reads the red packet fields from the response's "data" object, adds the local user's avatar
	 * name and the amount pool, and sends a red packet message. A missing data object or invalid
	 * JSON sends nothing.
	 */
	public final void handleRedPakJson(String result, String dbAmountPool) {
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject data = new JSONObject(result).optJSONObject("data");
				if (data == null) return;
				String walletId = data.optString("walletId");
				String userId = data.optString("userId");
				String amount = data.optString("amount");
				String walletType = data.optString("walletType");
				String num = data.optString("num");
				String description = data.optString("description");
				String nickname = data.optString("nickname");
				String headUrl = lu() != null ? lu().getUserAvatarFileName() : "";

				RedPakMeta dto = new RedPakMeta(walletId, userId, amount, walletType, num, description, nickname, headUrl, dbAmountPool);
				GMessageHelper.sendRedPak(this, groupId, dto, new ObserverMain() {
					@Override
					public void updateInMain(Observable observable, Object data) {
						sendButton.setEnabled(true);
						txtMsg.setText("");// clean the text

						ProhibitSpeechCheckerProvider.getInstance().getChecker(groupId).stop();
					}
				});
			} catch (JSONException ignore) {
			}
		}
	}

	/**
	 * Rebuilds atMessageList from every loaded row. @ messages naming the local uid or "333333",
	 * and replies to the local user, count only when newer than the stored lastSeeAtMsgTime. Each
	 * entry keeps its row index, and the badge shows the count, capped at "99+" above 99.
	 */
	public final void refreshAtBadge() {
		if (chattingDatas != null) {
			List<Message2> datas = chattingDatas.getDataList();
			if (datas != null) {
				atMessageList.clear();
				RosterElementEntity actor = lu();
				String myUid = "";
				if (actor != null) {
					myUid = actor.getUser_uid();
				}
				int index = 0;
				for (Message item : datas) {
					int msgType = item.getMsgType();
					if (msgType == CMsgType.TYPE_AT_MSG) {
						String json = item.getText();
						if (!TextUtils.isEmpty(json)) {
							ATMeta meta = ATMeta.fromJSON(json);
							if (meta != null) {
								List<GroupMemberEntity2> members = meta.getSelect_obj();
								if (members != null) {// 记录所有@自己的消息，无论消息来自谁
									long atTime = PreferencesToolkits.getUserLong(this, "lastSeeAtMsgTime", 0L);
									for (GroupMemberEntity2 member : members) {
										// One @ message that lists both "333333" and the local uid
										// adds two entries pointing at the same row.
										if ("333333".equals(member.getUser_uid()) || myUid.equals(member.getUser_uid())) {
											// 表示@了自己，记录该位置
											if (item.getDate() > atTime) {
												member.setAtMsgPos(index);
												atMessageList.add(member);
											}
										}
									}
								}
							}
						}
					} else if (msgType == CMsgType.TYPE_REPLY_MSG) {
						String json = item.getText();
						if (!TextUtils.isEmpty(json)) {
							ReplyMeta meta = ReplyMeta.fromJSON(json);
							if (meta != null) {
								// A reply counts when its "from" side carries the local uid,
								// meaning someone replied to a message the local user sent.
								String replyUid = meta.getFrom().getUid();
								if (actor != null && !TextUtils.isEmpty(replyUid) && replyUid.equals(myUid)) {
									// 表示别人回复了自己，记录该位置
									long atTime = PreferencesToolkits.getUserLong(this, "lastSeeAtMsgTime", 0L);
									if (item.getDate() > atTime) {
										GroupMemberEntity2 member = new GroupMemberEntity2();
										member.setAtMsgPos(index);
										atMessageList.add(member);
									}
								}
							}
						}
					}

					index++;
				}

				if (atMessageList.size() > 0) {
					flAtCount.setVisibility(View.VISIBLE);
					String count = atMessageList.size() > 99 ? "99+" : String.valueOf(atMessageList.size());
					tvAtCount.setText(count);
					flAtCount.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							jumpToNextAtMessage();
						}
					});
				} else {
					flAtCount.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void notifyListDataSetChanged() {
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Jumps to the oldest pending mention, marks its row, drops it from the list and updates the
	 * badge. Storing the current time as lastSeeAtMsgTime means the next refreshAtBadge drops
	 * every mention older than now, not only the one shown.
	 */
	public void jumpToNextAtMessage() {
		if (atMessageList != null && atMessageList.size() > 0
				&& listView != null && tvAtCount != null && flAtCount != null) {

			PreferencesToolkits.putUserLong(this, "lastSeeAtMsgTime", System.currentTimeMillis());

			GroupMemberEntity2 entity = atMessageList.get(0);
			listView.post(new Runnable() {
				@Override
				public void run() {
					listView.setSelection(entity.getAtMsgPos());
				}
			});
			listAdapter.setAtSeePos(entity.getAtMsgPos());
			listAdapter.notifyDataSetChanged(listView, entity.getAtMsgPos());

			atMessageList.remove(0);

			String count = atMessageList.size() > 99 ? "99+" : String.valueOf(atMessageList.size());
			tvAtCount.setText(count);
			if (atMessageList.size() > 0) {
				flAtCount.setVisibility(View.VISIBLE);
			} else {
				flAtCount.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * When an @ row scrolls into view while the badge is showing, the next pending mention is
	 * consumed as if the badge had been tapped.
	 */
	public void onItemShown(int position) {
		if (listAdapter != null && listAdapter.getItem(position).getMsgType() == CMsgType.TYPE_AT_MSG) {
			if (this.flAtCount != null && this.flAtCount.getVisibility() == View.VISIBLE) {
				jumpToNextAtMessage();
			}
		}
	}

	/**
	 * -1 stands for the 200dp maximum. The same height goes to both the RecyclerView and its
	 * container so they stay the same size.
	 */
	public void setAtListHeight(int height) {
		if (height == -1) {
			height = Utility.dip2px(this, 200.0F);
		}

		ViewGroup.LayoutParams params = rvAtList.getLayoutParams();
		params.height = height;
		rvAtList.setLayoutParams(params);

		params = atLayout.getLayoutParams();
		params.height = height;
		atLayout.setLayoutParams(params);
	}

	/**
	 * Each suggestion row is counted as 36dp and the total is capped at 200dp. Three members give
	 * 108dp, while six would give 216dp and fall back to 200dp.
	 */
	public void adjustAtListHeight(int size) {
		int atListHeight = size * Utility.dip2px(this, 36.0F);
		if (atListHeight < Utility.dip2px(this, 200.0F))
			setAtListHeight(atListHeight);
		else
			setAtListHeight(-1);
	}

	/**
	 * The hold-to-talk view ends visible and the toggle button shows the keyboard icon.
	 */
	@Override
	public void showVoice() {
		tapToVoiceView.setVisibility(View.GONE);
		tapToVoiceView.setVisibility(View.VISIBLE);
		sendVoiceButton.setBackgroundResource(R.drawable.chat_keyboard);
	}

	/**
	 * Returns to typing mode: input visible, hold-to-talk hidden, and the toggle button shows the
	 * microphone icon.
	 */
	public void showTextInput() {
		txtMsg.setVisibility(View.VISIBLE);
		tapToVoiceView.setVisibility(View.GONE);
		sendVoiceButton.setBackgroundResource(R.drawable.chat_audio);
	}

	/**
	 * Leaving voice mode also gives the input focus.
	 */
	@Override
	public void hideVoice() {
		showTextInput();
		focusInputMsg();
	}

	/**
	 * Persists the state as "1" or "0" under group_forbid_ plus the group id, which initViews
	 * reads on the next entry. Controls are first enabled, then disabled again only in the
	 * forbidden branch. That branch also swaps the send bar for the forbidden bar.
	 */
	public final void setForbidUi(boolean isForbid) {
		Logger.verbose("setForbid", "" + isForbid);
		PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "group_forbid_" + groupId, isForbid ? "1" : "0");
		txtMsg.setEnabled(true);
		openFaceButton.setEnabled(true);
		sendVoiceButton.setEnabled(true);
		plusButton.setEnabled(true);
		if (isForbid) {
			findViewById(R.id.rl_bottom_forbid).setVisibility(View.VISIBLE);
			((EditText) findViewById(R.id.rl_bottom_forbid_et)).setText(getString(R.string.sdk_text_no_say_loading));
			findViewById(R.id.ll_bottom_send_msg).setVisibility(View.GONE);
			findViewById(R.id.multi_chatting_list_view_openFaceBtn).setEnabled(false);
			findViewById(R.id.multi_chatting_list_view_sendVoiceBtn).setEnabled(false);
			findViewById(R.id.multi_chatting_list_view_plusBtn).setEnabled(false);
		} else {
			findViewById(R.id.rl_bottom_forbid).setVisibility(View.GONE);
			findViewById(R.id.ll_bottom_send_msg).setVisibility(View.VISIBLE);
			findViewById(R.id.multi_chatting_list_view_openFaceBtn).setEnabled(true);
			findViewById(R.id.multi_chatting_list_view_sendVoiceBtn).setEnabled(true);
			findViewById(R.id.multi_chatting_list_view_plusBtn).setEnabled(true);
		}
	}

	/**
	 * Checks in order: group data must be loaded, the group owner passes, a local user of type "3"
	 * passes, and otherwise manage_mark must be "1" or "3". Without groupEntity the result is
	 * always false.
	 */
	public final boolean checkIsGroupManager() {
		if (groupEntity == null) {
			return false;
		}
		if (GroupsProvider.isGroupOwner(groupId)) {
			return true;
		}
		RosterElementEntity localUser = YYIMManager.getImClientManager().getLocalUserInfo();
		if (localUser != null && "3".equals(localUser.getUserType())) {
			return true;
		}
		return "1".equals(groupEntity.getManage_mark()) || "3".equals(groupEntity.getManage_mark());
	}

	private void setKeyboardShown(boolean shown) {
		keyboardShown = shown;
	}

	/**
	 * While minimized, this screen drops itself from ActivityTracker and brings the activity now
	 * on top of the tracker to the front before finishing. Any exception on that path still
	 * finishes the screen.
	 */
	@Override
	public void onBackPressed() {
		if (YYIMManager.minimized) {
			// 把之前的Activity提到最上层
			try {
				ActivityTracker.remove(this);

				Class<? extends Activity> activity = ActivityTracker.getTopActivity().getClass();
				Intent intent = new Intent(this, activity);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);

				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * chatType must be set before super.onCreate so the base class sees group mode during its
	 * setup. Applets are fetched 100ms later and keyboard visibility changes update keyboardShown.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		chatType = 2;
		super.onCreate(savedInstanceState);
		CoroutineManager.INSTANCE.launchTaskDelayed(AppletUtils::fetchApplets, 100L);
		KeyboardVisibilityEvent.setEventListener(this, isOpen -> setKeyboardShown(isOpen));
	}

	/**
	 * Registers for third-entry updates and schedules the applet and third-entry fetches 100ms
	 * later. onDestroy removes the callback.
	 */
	@Override
	public void onCreateAfter() {
		super.onCreateAfter();
		CoroutineManager.INSTANCE.launchTaskDelayed(AppletUtils::fetchApplets, 100L);
		AppletUtils.setThirdEntryCallback(() -> onThirdEntryChanged());
		CoroutineManager.INSTANCE.launchTaskDelayed(AppletUtils::fetchThirdEntry, 100L);
	}

	/**
	 * Expects a JSON array of [topMsgId, fingerprint, content] arrays. Entries whose message
	 * cannot be found locally are skipped when the client manager and message provider are
	 * present. Any remaining entries show the banner from the first one with tag 0, and an empty
	 * array clears and hides it.
	 */
	public final void handleTopMsgList(String json) {
		if (!TextUtils.isEmpty(json)) {
			JSONArray data = (JSONArray) JSON.parse(json);
			if (data != null && data.size() > 0) {
				topMsgList.clear();
				for (int i = 0; i < data.size(); i++) {
					JSONArray item = (JSONArray) data.get(i);
					String topMsgId = (String) item.get(0);
					String fingerPrint = (String) item.get(1);
					String msgContent = (String) item.get(2);

					// 只有当存在本地消息时，才添加到置顶列表中
					if (imc() != null) {
						GroupsMessagesProvider cmp = imc().getGroupsMessagesProvider();
						if (cmp != null) {
							Message2 message = cmp.loadMessageByFp(groupId, fingerPrint);
							// Pinning points at a local row, so entries without a stored message
							// are left out and the banner cannot offer a jump with no target.
							if (message == null || TextUtils.isEmpty(message.getIdStr()))
								continue;
						}
					}

					topMsgList.add(new TopMsgBean(topMsgId, fingerPrint, msgContent));
				}

				if (topMsgList != null && topMsgList.size() > 0) {
					topMsgLayout.setVisibility(View.VISIBLE);
					topMsgTitleView.setText(String.format(Locale.CHINA, "置顶消息 #%d", 1));// 从 1 开始
					topMsgLayout.setTag(0);  // 从第一条开始
					showTopMsgContent(topMsgList.get(0));
				} else {
					topMsgLayout.setVisibility(View.GONE);
				}
			} else {  //为后台空标记做处理
				topMsgList.clear();
				topMsgLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Handles string events posted through EventBus on the main thread. Each prefix or exact value
	 * chooses a refresh; unknown strings are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(String refreshing) {
		if (!TextUtils.isEmpty(refreshing)) {
			if (refreshing.startsWith("red_pak_complete_")) {
				if (this.listAdapter != null)
					this.listAdapter.notifyDataSetChanged();
			} else if ("refresh_scroll_to_bottom".equals(refreshing)) {
				// 无需处理
			} else if (refreshing.startsWith("refresh_scroll_to_pos:")) {
				if (this.listAdapter != null) {
					// The prefix "refresh_scroll_to_pos:" is 22 characters long, so
					// "refresh_scroll_to_pos:15" selects row 15. A non-numeric suffix would throw
					// NumberFormatException.
					int pos = Integer.parseInt(refreshing.substring(22));
					listView.setSelection(pos);
					listAdapter.notifyDataSetChanged();
				}
			} else if (refreshing.startsWith("refreshTopMsgList")) {
				new GetTopMsgListAsyncTask().execute();
			} else if (refreshing.startsWith("refreshAllMsg")) {
				if (this.listAdapter != null)
					this.listAdapter.notifyDataSetChanged();
			} else if ("reLoadChatMsg".equals(refreshing)) {
				if (imc() != null) {
					GroupsMessagesProvider cmp = imc().getGroupsMessagesProvider();
					if (cmp != null) {
						// Deletes this group's stored messages, then reloads in the background and
						// rebuilds the list through reloadChatMessages on the main thread.
						clearLocalMessages();
						loadMessagesAsync(groupId, () -> reloadChatMessages(cmp));
					}
				}
			} else if ("socket_suc_get_offline_msg".equals(refreshing)) {
				this.viewLiveStatus.setText(getResources().getString(R.string.sdk_alarms_list_view_net_offline_msg_hint) + "...");
				this.viewLiveStatus.setVisibility(View.VISIBLE);
			} else if ("show_normal_title".equals(refreshing)) {
				updateMemberCount();
			} else if ("group_red_pak_notice".equals(refreshing)) {
				showRedPakNotice();
			} else if (refreshing.startsWith("refresh_list_by_red_pak_get")) {
				// The group id follows a "$", for example "refresh_list_by_red_pak_get$123" yields
				// "123". Only the matching group redraws.
				String gid = refreshing.split("[$]")[1];
				if (this.listAdapter != null) {
					if (TextUtils.equals(gid, groupId)) {
						listAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * Only group events with a non-empty key are handled. The key goes through the preview send
	 * logic, and emoji picks are also sent directly as an image with a new fingerprint.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(FaceEmojiBean imageBean) {
		if (imageBean != null) {
			String key = imageBean.getKey();
			if (!TextUtils.isEmpty(key) && imageBean.isGroup()) {
				PreviewAndSendActivity.doSendLogic(this, groupId, Const.TWO_STR, key);
				if (imageBean.isEmoji()) {
					GMessageHelper.sendImage(this, groupId, key, Protocal.genFingerPrint(), null);
				}
			}
		}
	}

	/**
	 * Events carrying both "url" and "appletId" ask for confirmation before the applet URL is
	 * opened.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Map<String, String> topicMap) {
		if (topicMap != null) {
			String url = topicMap.get("url");
			String appletId = topicMap.get("appletId");
			if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appletId)) {
				showAppletConfirmDialog(url, appletId);
			}
		}
	}

	/**
	 * Unregisters from EventBus and releases the dialog, the list cache, the prohibit observer and
	 * the third-entry callback before calling super. loadMessagesAsync runs with a null callback,
	 * so only the background reload happens.
	 */
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);

		if (sendVoiceDialog != null) sendVoiceDialog.dismiss();

		ChatHisLogCache.INSTANCE.destroyListView(listAdapter, listView, groupId);

		loadMessagesAsync(groupId, null);

		ProhibitSpeechCheckerProvider.getInstance().getChecker(groupId).setObserver(null);

		AppletUtils.setThirdEntryCallback(null);

		super.onDestroy();
	}

	/**
	 * Clears the front-group marker so this group is no longer treated as the one on screen.
	 * Detaches messageObserver and hides the voice dialog.
	 */
	@Override
	public void onPause() {
		super.onPause();

		if (imc() != null) {
			imc().setCurrentFrontGroupChattingGroupId(null);
		}

		if (imc() != null) {
			this.chattingDatas.unregisterObserver(messageObserver);
		}

		if (sendVoiceDialog != null) {
			sendVoiceDialog.hide();
		}
	}

	/**
	 * Refreshes speaking state, nickname display and the silent icon. Marks this group as the one
	 * on screen, attaches messageObserver, clears unread counts, reloads the title from the group
	 * store, and redraws once if a red packet was opened while away.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//刷新用户在群里的状态
		NewAsyncTask queryUserInGroupStateAsyncTask = new QueryUserInGroupStateAsyncTask();
		queryUserInGroupStateAsyncTask.execute();

		boolean tempShowNickName = PreferencesToolkits.isGroupShowNick(GroupChattingActivity.this, groupId);
		if (this.showNickName != tempShowNickName) {
			this.showNickName = tempShowNickName;
			listAdapter.notifyDataSetChanged();
		}

		silentIconView.setVisibility(PreferencesToolkits.isGroupMsgToneOpen(GroupChattingActivity.this, groupId) ? View.GONE : View.VISIBLE);

		if (imc() != null) {
			imc().setCurrentFrontGroupChattingGroupId(groupId);
			this.chattingDatas.registerObserver(messageObserver);

			if (isWorldChat()) {
				imc().getAlarmsProvider().getBbsAlarmObservable().clearUnread(true);
			} else {
				CoroutineManager.INSTANCE.launchTask(() -> sendGroupQuery());
				GroupEntity group = imc().getGroupsProvider().findGroup(groupId);
				if (group != null) {
					groupName = group.getG_name();
					updateGroupTitle();
				}
			}
		}

		// The "1" flag is written elsewhere when a red packet is received. It is consumed here so
		// the list redraws only once.
		String tag = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), "red_pak_get_temp_tag", "");
		if (!TextUtils.isEmpty(tag) && "1".equals(tag)) {
			listAdapter.notifyDataSetChanged();
			PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "red_pak_get_temp_tag");
		}

		if (faceBoard != null) {
			faceBoard.refreshColFace();
		}

		webviewFloatMenu.showFirstWebView();

		if (YYIMManager.isVisitorMode()) {
			if (txtMsg != null) {
				txtMsg.setHint(R.string.sdk_t_0085);
			}
		}
	}

	/**
	 * Dispatches results by request code. Image picker results are routed by their "_TAG" extra to
	 * video, single-image upload or the image wrapper. Codes 1004, 1006, 1011, 1013 and 1099 match
	 * the requests started in this class.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case SendImageWrapper.REQUEST_TAKE_PHOTO:
			case SendImageWrapper.REQUEST_CHOOSE:
			case SendImageWrapper.REQUEST_PREVIEW:
				// Picker results without data are dropped for all three image request codes.
				if (data == null) break;
				String tag = data.getStringExtra("_TAG");
				if ("video".equals(tag)) {
					super.onActivityResult_shortVideoRecordComplete_send(data);
				} else if ("image".equals(tag)) {
					long file_size = data.getLongExtra("_file_size", 0L);
					String file_path = data.getStringExtra("_file_path");
					String file_name = data.getStringExtra("_file_name");

					// Decodes the picked file without caching only to learn its width and height,
					// which the upload needs in its LocalMedia entry.
					Glide.with(this)
							.asBitmap()
							.load(file_path)
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.skipMemoryCache(true)
							.into(new CustomTarget<Bitmap>() {
								@Override
								public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
									int width = resource.getWidth();
									int height = resource.getHeight();

									List<LocalMedia> result = new ArrayList<>();

									LocalMedia localMedia = new LocalMedia();
									localMedia.setRealPath(file_path);
									localMedia.setFileName(file_name);
									localMedia.setWidth(width);
									localMedia.setHeight(height);
									localMedia.setSize(file_size);

									result.add(localMedia);
									SendMultiImgActivity.uploadImgNew(
											result,
											GroupChattingActivity.this,
											null,
											true,
											groupId, null,
											() -> cleanup());
								}

								@Override
								public void onLoadCleared(@Nullable Drawable placeholder) {
								}

								private void cleanup() {
								}
							});
				} else {
					//否则为单图片选取时调用该代码（此处有可能是拍照或本地图片选择调用）
					this.sendImageWrapper.onParantActivityResult(requestCode, resultCode, data);
				}
				break;
			// Marks the returned intent with "used" before the file helper handles it. A null
			// intent is still passed on.
			case 1004://调用文件选取
				if (data != null) {
					data.putExtra("used", "1");
				}
				SendFileHelper.onParantActivityResult(GroupChattingActivity.this,
						requestCode, resultCode, data, Const.TWO_STR, groupId, null);
				break;
			case 1098:
				super.onActivityResult_shortVideoComplete(data);
				break;
			case 1007:
				// Either of the two result codes closes this chat screen; other codes are ignored.
				if (resultCode == 2001 || resultCode == 2002) {
					GroupChattingActivity.this.finish();//关闭当前聊天界面
				}
				break;
			case 1006://调用录制小视频
				super.onActivityResult_shortVideoRecordComplete(data);
				break;
			case 1011://调用名片发送
				this.onActivityResult_contactSelectedComplete(this, this.listAdapter, data);
				break;
			case 1013://调用位置发送
				super.onActivityResult_locationSelectedComplete(this, data);
				break;
			case 1099://发红包
				if (resultCode == RESULT_OK) {
					if (data != null) {
						String walletId = data.getStringExtra("walletId");
						String dbAmountPool = data.getStringExtra("dbAmountPool");
						if (!TextUtils.isEmpty(walletId))
							queryRedPak(walletId, dbAmountPool);
					}
				}
				break;
			// Members chosen on another screen arrive as JSON under ATselectData and are added to
			// selectedAtMembers. The first nickname is appended without "@" and later ones with
			// it, so picking A and B appends "A@B". The preference is then removed.
			case 99:
				if (resultCode == RESULT_OK) {
					String temp = PreferencesToolkits.getUserString(this, "ATselectData", "");
					if (!TextUtils.isEmpty(temp)) {
						ArrayList<GroupMemberEntity2> entities = new Gson().fromJson(temp, new TypeToken<ArrayList<GroupMemberEntity2>>() {}.getType());
						if (entities != null) {
							if (selectedAtMembers != null) {
								selectedAtMembers.addAll(entities);
							} else {
								selectedAtMembers = entities;
							}

							for (int i = 0; i < entities.size(); i++) {
								GroupMemberEntity entity = entities.get(i);
								if (i == 0) {
									txtMsg.append(entity.getNickname());
								} else {
									txtMsg.append("@" + entity.getNickname());
								}
							}
						}
						PreferencesToolkits.removeUserPreference(this, "ATselectData");
					}
				}
				break;
			case 1104://关闭界面
				if (resultCode == Activity.RESULT_OK) {
					finish();
				}
				break;
		}
	}

	/**
	 * Shows the member count followed by a unit string once group data is loaded, and clears and
	 * hides the status text when it is not.
	 */
	public final void updateMemberCount() {
		if (groupEntity != null) {
			viewLiveStatus.setVisibility(View.VISIBLE);
			viewLiveStatus.setText(groupEntity.getG_member_count() + getResources().getString(R.string.sdk_text_ren));
		} else {
			viewLiveStatus.setText("");
			viewLiveStatus.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens the applet URL only after the user confirms; cancel just closes the dialog.
	 */
	private void showAppletConfirmDialog(String url, String appId) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.sdk_t_0034)
				.setMessage(R.string.sdk_t_0035)
				.setPositiveButton(R.string.sdk_t_0036,
						(dialog, which) -> openAppletUrl(url, appId, dialog, which)
				)
				.setNegativeButton(getResources().getString(R.string.sdk_general_cancel), null)
				.show();
	}

	/**
	 * Builds the final URL from the fetched base data. A result containing the network-failure
	 * text is not opened, and anything else is opened with ACTION_VIEW.
	 */
	public final void openAppletUrl(String url, String appId, DialogInterface dialog, int which) {
		String baseUrl = AppletUtils.fetchRawData();
		String result = AppletUtils.buildAppletUrl(baseUrl, url, appId);

		if (result.contains(YYIMManager.getAppContext().getResources().getString(R.string.sdk_general_network_faild))) {
			return;
		}
		Uri uri = Uri.parse(result);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * Fetches the page before the oldest loaded message in an AsyncTask, guarded by isLoadingPrev.
	 * The result is only parked in pendingOlderMessages and preloaded; onDownScroll inserts it. An
	 * empty result or a batch under 80 rows sets pageOffset to -1.
	 */
	private void loadPreviousPage() {
		if (isLoadingPrev) return;
		isLoadingPrev = true;

		new AsyncTask<String, Object, ArrayList<Message2>>() {

			@Override
			public ArrayList<Message2> doInBackground(String... params) {
				if (imc() != null) {
					MessagesProvider cmp = imc().getGroupsMessagesProvider();
					if (cmp != null) {
						Logger.verbose("group----", "自动加载上一页的ID:" + getFirstMessageId());
						if ("-1".equals(getFirstMessageId()))
							return null;
						return cmp.loadHistory(GroupChattingActivity.this, groupId, getFirstMessageId());
					}
				}
				return null;
			}

			@Override
			public void onPostExecute(ArrayList<Message2> dataFromDB) {
				super.onPostExecute(dataFromDB);
				if (dataFromDB != null && dataFromDB.size() > 0) {
					if (dataFromDB.size() < 80) pageOffset = -1;
					Logger.verbose("group----", "自动加载上一页拿到的数据:" + dataFromDB.size());
					pendingOlderMessages = dataFromDB;
					preloadMessagesAsync(dataFromDB);// 异步加载：预加载图片/音频/视频
				} else {
					pageOffset = -1;
				}

				isLoadingPrev = false;
			}
		}.execute();
	}

	/**
	 * Starts a forward fetch only when none is running, more rows are expected and the list has a
	 * usable last id. The query itself runs through CoroutineManager.submitTask.
	 */
	@SuppressLint("StaticFieldLeak")
	private void requestLoadNextPage() {
		if (isLoadingMore || !hasMoreBelow) return;
		isLoadingMore = true;

		if ("-1".equals(getLastMessageId())) {
			isLoadingMore = false;
			return;
		}

		CoroutineManager.INSTANCE.submitTask(() -> {
			queryNextPageMessages();
		});
	}

	/**
	 * Runs off the main thread. Every path, including a missing provider or an empty cursor,
	 * resets isLoadingMore on the main thread, either directly or through onNextPageLoaded.
	 */
	public final void queryNextPageMessages() {
		if (imc() != null) {
			GroupsMessagesProvider cmp = imc().getGroupsMessagesProvider();
			if (cmp != null) {
				if ("-1".equals(getLastMessageId())) {
					MBThreadPoolExecutor.runOnMainThread(() -> isLoadingMore = false);
					return;
				}
				Logger.verbose("group----", "自动加载下一页的ID:" + getLastMessageId());
				ArrayList<Message2> dataFromDB = cmp.queryHistoryBefore(this, groupId, getLastMessageId());

				MBThreadPoolExecutor.runOnMainThread(() -> {
					onNextPageLoaded(dataFromDB);
				});
				return;
			}
		}
		MBThreadPoolExecutor.runOnMainThread(() -> isLoadingMore = false);
	}

	/**
	 * Deletes this group's messages through the provider. The on-screen list is rebuilt only by
	 * the reload that follows in the reLoadChatMsg path.
	 */
	public final void clearLocalMessages() {
		if (imc() != null) {
			MessagesProvider cmp = imc().getGroupsMessagesProvider();
			if (cmp != null) {
				cmp.clearMessages(groupId);
			}
		}
	}

	/**
	 * Makes the Compose view visible and fills it with gift content. The content's dismiss action
	 * calls hideGiftBubble.
	 */
	public void showGiftBubble(boolean onlyBubble) {
		giftView.setVisibility(View.VISIBLE);
		ComposeUtil.INSTANCE.setGiftContent(this, giftView, () -> hideGiftBubble(), onlyBubble);
	}

	public final void hideGiftBubble() {
		giftView.setVisibility(View.GONE);
	}

	/**
	 * List adapter bound to the activity's chattingDatas. Positions outside that list get a -1
	 * view type and an empty item view, so stale positions during a data swap do not reach the
	 * base adapter.
	 */
	public class GroupChattingListAdapter extends AbstractChattingListAdapter {
		public GroupChattingListAdapter(Activity context, ListView theListViewBtContact) {
			super(context, theListViewBtContact, null, false);
		}

		/**
		 * Always reads the activity's current field, so the adapter follows each reassignment of
		 * chattingDatas without being rebuilt.
		 */
		@Override
		public ArrayListObservable<Message2> getChattingDatas() {
			return GroupChattingActivity.this.chattingDatas;
		}

		@Override
		public int getItemViewType(int position) {
			if (isPositionValid(position)) {
				return super.getItemViewType(position);
			}
			return -1;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (isPositionValid(position)) {
				return super.getView(position, convertView, parent);
			}
			return AbstractChattingListAdapterExt.inflateChattingListItemView(layoutInflater, -1, false, null);
		}

		@Override
		public boolean isShowNickName() {
			return GroupChattingActivity.this.showNickName;
		}

		@Override
		public void onScrollToBottom() {
			if (unreadBallonWrapper != null) {
				unreadBallonWrapper.resetUnreadCount();
			}
		}

		@Override
		public void reSendImpl(Message entity, Observer sucessObsExtra) {
			GReSendHelper.resendMessage(context, entity, gidFromIntent, sucessObsExtra);
		}

		/**
		 * Only outgoing image and voice messages are sent. Other types and incoming messages are
		 * ignored.
		 */
		@Override
		public void sendImageOrVoiceMessageAsyncImpl(int msgType, boolean isOutgoing, String imageOrVoiceFileName,
				String fingerPring) {
			Context ctx = this.context;
			if (ctx != null && isOutgoing) {
				if (msgType == MsgType.TYPE_IMAGE) {
					GMessageHelper.sendImage((Activity) ctx, gidFromIntent, imageOrVoiceFileName, fingerPring, null);
				} else if (msgType == MsgType.TYPE_VOICE) {
					GMessageHelper.sendVoice((Activity) ctx, gidFromIntent, imageOrVoiceFileName, fingerPring, null);
				}
			}
		}

		/**
		 * Valid positions run from 0 to size minus 1. With 5 messages, 0 to 4 pass and 5 or -1
		 * fail.
		 */
		public final boolean isPositionValid(int position) {
			if (getChattingDatas() != null && position >= 0) {
				int size = getChattingDatas().getDataList().size();
				if (position <= size - 1) {
					return true;
				}
			}
			return false;
		}

		public void setCanQueryPersonInfo(boolean canQuery) {
			isCanQueryPersonInfo = canQuery;
		}
	}

	/**
	 * Requests the pinned messages when a local user and group id exist. The raw JSON is cached
	 * under group_top_msg_list_ plus the group id and then passed to handleTopMsgList.
	 */
	public class GetTopMsgListAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		public GetTopMsgListAsyncTask() {
			super(GroupChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			IMClientManager imcm = YYIMManager.getImClientManager();
			if (imcm != null && imcm.getLocalUserInfo() != null && !TextUtils.isEmpty(groupId)) {
				return HttpRestHelper.queryTopMsgList(groupId);
			}
			return null;
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				String json = (String) jsonOfResult;
				PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "group_top_msg_list_" + groupId, json);
				Logger.verbose("hhhhh", "置顶消息列表" + json);

				handleTopMsgList(json);
			}
		}
	}

	/**
	 * Sends the server's answer about the user's speaking state to
	 * GroupConfig.setUserInfoGroupSayState, which the mute checks in this class read through
	 * GroupConfig.isUserInGroupNoSay.
	 */
	public class QueryUserInGroupStateAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		public QueryUserInGroupStateAsyncTask() {
			super(GroupChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			IMClientManager imcm = YYIMManager.getImClientManager();
			if (imcm != null) {
				RosterElementEntity localUserInfo = imcm.getLocalUserInfo();
				if (localUserInfo != null && !TextUtils.isEmpty(groupId)) {
					return HttpRestHelper.queryUserInGroupState(localUserInfo.getUser_uid(), groupId);
				}
			}
			return null;
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				GroupConfig.setUserInfoGroupSayState(groupId, (String) jsonOfResult);
			}
		}
	}

	/**
	 * Fetches group info. The reply is parsed on a pool thread, and the entity, manager flag and
	 * member count are set together on the main thread. A null reply sets groupEntity to null.
	 */
	public class DataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		public DataAsyncTask() {
			super(GroupChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			IMClientManager imcm = YYIMManager.getImClientManager();
			if (imcm != null) {
				RosterElementEntity localUserInfo = imcm.getLocalUserInfo();
				if (localUserInfo != null && !TextUtils.isEmpty(groupId)) {
					return HttpRestHelper.queryGroupInfo(groupId, localUserInfo.getUser_uid());
				}
			}
			return null;
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			// A one-element array lets the background runnable pass the parsed entity to the
			// main-thread lambda, which can only capture effectively final locals.
			GroupEntity2[] entitys = {null};
			MBThreadPoolExecutor.runInBackground(new Runnable() {
				@Override
				public void run() {
					// 解析群数据
					if (jsonOfResult != null) {
						entitys[0] = JSON.parseObject((String) jsonOfResult, GroupEntity2.class);
					}
					MBThreadPoolExecutor.runOnMainThread(() -> {
						groupEntity = entitys[0];
						isGroupManager = checkIsGroupManager();
						updateMemberCount();
					});
				}
			});
		}
	}

	/**
	 * Pins topMessage. Success is judged by the reply containing "true". On success the banner
	 * index is cleared and the pinned list reloaded; any other reply shows the failure toast.
	 */
	public class setTopMsgAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		public setTopMsgAsyncTask() {
			super(GroupChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			if (topMessage == null)
				return null;

			String gid = GroupChattingActivity.this.groupId;
			RosterElementEntity localUserInfo = lu();
			if (localUserInfo != null && gid != null) {
				return HttpRestHelper.setTopMsg(localUserInfo.getUser_uid(), GroupChattingActivity.this.groupId,
						topMessage.getSenderId(), GroupChattingActivity.this.groupId,
						topMessage.getFingerPrintOfProtocal());
			}

			return null;
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				if (((String) jsonOfResult).contains("true")) {
					try {
						WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_set_top_msg_suc));
						topMsgLayout.setTag(null);
						new GetTopMsgListAsyncTask().execute();
					} catch (Exception ignored) {
					}
				} else {
					WidgetUtils.showToast(GroupChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_set_top_msg_fail));
				}
			}
		}
	}

	/**
	 * Looks up the wallet created by the red packet screen. handleRedPakJson then builds and sends
	 * the message, carrying the amount pool along.
	 */
	public class QueryRedPakAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		public String walletId;
		public String dbAmountPool;

		public QueryRedPakAsyncTask(String walletId, String dbAmountPool) {
			super(GroupChattingActivity.this, "数据载入中...");
			this.walletId = walletId;
			this.dbAmountPool = dbAmountPool;
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			return HttpRestHelper.queryRedPak(walletId);
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				handleRedPakJson((String) jsonOfResult, dbAmountPool);
			}
		}
	}

	/**
	 * Fetches the member list. The raw JSON is cached under the key loadCachedGroupUsers reads,
	 * then parsed on a background thread.
	 */
	public class QueryGroupDataAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		public QueryGroupDataAsyncTask() {
			super(GroupChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			return HttpRestHelper.queryGroupMemberList(groupId, "");
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						String temp = (String) jsonOfResult;
						Logger.verbose("GroupChattingActivity", "群成员数据---->" + temp);
						PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "group_user_data_json_" + groupId, temp);
						loadUserDataAsync(temp);
					}
				});
			}
		}
	}
}
