/*
 * Runs a one-to-one chat screen with a single friend. The friend uid comes from the intent, and
 * the friend's roster entry and stored messages are loaded into the observable list chatDatas.
 * FriendChattingListAdapter renders that list in the ListView, and an observer reacts to each
 * change. Older history is fetched in the background into cachedList and spliced onto the head of
 * the list as the user scrolls up, while loadPreviousPage appends rows at the tail; flags guard
 * both loads against overlapping. Server-side pinned messages, voice and video calls, gifts,
 * emoji, drafts and third-party entries are wired around it. Lifecycle callbacks register and
 * release the shared observers, and EventBus string events trigger refreshes and reloads.
 */
package com.renvovan.rainbowchat.logic.chat_friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.ObserverMain;
import com.selsatec.android.ThirdEntryConfigHelper;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.BaseActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WebviewFloatMenuLayout;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.FaceEmojiBean;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.bean.ThirdEntryBean;
import com.renvovan.rainbowchat.bean.TopMsgBean;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.GroupsMessagesProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.global.ChatHisLogCache;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.CoroutineManager;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsToolsPopupWindow;
import com.renvovan.rainbowchat.logic.chat_friend.impl.MoreUIWrapperX;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ObserverFactory;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ReSendHelper;
import com.renvovan.rainbowchat.logic.chat_friend.vv.IRealTimeVoiceWrapper;
import com.renvovan.rainbowchat.logic.chat_friend.vv.VoiceCallOutDialog;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.AbstractChattingListAdapter;
import com.renvovan.rainbowchat.logic.chat_root.SendMultiImgActivity;
import com.renvovan.rainbowchat.logic.chat_root.SendRedPakActivity;
import com.renvovan.rainbowchat.logic.chat_root.TopMsgListActivity;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;
import com.renvovan.rainbowchat.logic.chat_root.impl.UnreadMessageBallonWrapper;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.CMessage;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageWrapper;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceDialog;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.im.ChatMessageEventListener;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.SystemUtil;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;
import com.renvovan.rainbowchat.widgt.SendChatVoicePopupNew;
import com.renvovan.rainbowchat.widgt.bubble.ComposeUtil;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import kotlin.Unit;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.server.protocal.Protocal;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides hook methods of AbstractChattingActivity such as initDataFromIntent, initViews and
 * initListeners. initListeners dereferences chattingAdapter and pinTopMsgIcon, so it only works
 * after initViews has created them.
 */
@SuppressLint("ClickableViewAccessibility")
public class FriendChattingActivity extends AbstractChattingActivity
{
	public static final String TAG = "FriendChattingActivity";

	public Button backToFriendsBtn = null;
	public Button seeMoreBtn = null;
	public TextView feedbackView = null;

	public Button redPakBtn = null;
	public ViewGroup topMsgContainer = null;
	public TextView topMsgTitle  = null;
	public TextView topMsgContent = null;
	public ImageView pinTopMsgIcon = null;
	public Button voiceRecordBtn = null;

	/**
	 * Counts messages that arrive while the last row is off screen. The data observer increments
	 * it, and the adapter's onScrollToBottom resets it to zero.
	 */
	public UnreadMessageBallonWrapper unreadBallonWrapper = null;

	public SendImageWrapper sendImageWrapper = null;

	public SendVoiceDialog sendVoiceDialog = null;
	public SendChatVoicePopupNew voicePopup;

	public LinearLayout rootLayout = null;

	/**
	 * Set from the intent extras. Also used as the message target, as part of the draft preference
	 * key and as the lookup key for roster, cache and history queries.
	 */
	public String friendUid = null;

	/**
	 * Built at field initialisation. It is registered with RosterElementEntity in onResume and
	 * removed in rebindChatObservers during onDestroy.
	 */
	public final ObserverMain liveStatusObserver = createLiveStatusObserver();

	public boolean fromNotification = false;

	public long notificationTime = 0L;

	/**
	 * Backs the adapter through getChattingDatas. loadChatData, the "reLoadChatMsg" event and
	 * rebindChatObservers replace it with a fresh list from MessagesProvider.
	 */
	public ArrayListObservable<Message2> chatDatas = null;

	/**
	 * The observer currently registered on chatDatas. It must be unregistered from the old list
	 * before chatDatas is swapped, otherwise the old list keeps calling it.
	 */
	public ObserverMain chatDataObserver = null;

	/**
	 * True while loadPreviousFriendPage has a background fetch running; further calls return at
	 * once.
	 */
	public boolean loadingFlag = false;
	public BroadcastReceiver broadcastReceiver = null;

	public FrameLayout bottomContentLayout = null;

	public View bottomBorderView = null;

	public GiftsToolsPopupWindow giftPopup = null;

	public ComposeView giftComposeView;

	/**
	 * Handed to the message event listener in onCreate and cleared again in onDestroy.
	 */
	public Observer receivedGiftObserver = new ObserverFactory.ReceivedGiftObserverForCommonUI(this);

	public IRealTimeVoiceWrapper realTimeVoiceWrapper = null;

	public final Observer chatRequestObserver = new ObserverFactory.ViodeoChatRequestObserver(FriendChattingActivity.this);

	/**
	 * Passed to the message event listener in onResume. When the screen is opened from a
	 * notification within 26 seconds, it is invoked directly with friendUid.
	 */
	public Observer voiceCallObserver = null;

	public LinearLayout thirdEntryContainer;

	public Button sendBtn;

	public Button openFaceBtn;

	public FaceBoardView faceBoard;

	public Button plusBtn;

	/**
	 * Set as the big-file upload observer in onResume and removed in onPause; each update just
	 * refreshes the adapter.
	 */
	public ObserverMain adapterObserver = createAdapterObserver();

	public TextView nickNameView;

	public ImageView silentIconView;

	public TextView liveStatusView;

	public ListView listView;

	public LayoutAnimationController layoutAnimation;

	public FriendChattingListAdapter chattingAdapter;

	/**
	 * Filled by GetTopMsgListAsyncTask with pins whose message exists locally. The index of the
	 * pin on display is kept as topMsgContainer's tag.
	 */
	public List<TopMsgBean> topMsgList = new ArrayList<>();

	public WebviewFloatMenuLayout webviewFloatMenu;

	/**
	 * Holds an older page prefetched by loadPreviousFriendPage. onDownScroll takes it, inserts it
	 * at the list head and nulls the field so the same page is not inserted twice.
	 */
	public ArrayList<Message2> cachedList = new ArrayList<>();

	/**
	 * True while loadPreviousPage has a fetch running.
	 */
	public boolean loadingPrevPage = false;

	/**
	 * Set to false once loadPreviousPage receives a page of fewer than 80 rows; after that,
	 * loadPreviousPage returns immediately.
	 */
	public boolean hasMorePages = true;

	/**
	 * True after a pin tap has replaced the list with a database range. The back-to-latest button
	 * then reloads recent history instead of just scrolling.
	 */
	public boolean topMsgLoaded = false;

	/**
	 * Adapter position of the first visible row, captured before a head insert so the same row can
	 * be restored afterwards.
	 */
	public int firstVisiblePos = 0;

	/**
	 * -1 means no older page is left to prefetch. It is set when a fetch returns nothing or fewer
	 * than 80 rows.
	 */
	public int prevPageMarker = 0;

	/**
	 * The ltFirst value that last triggered a prefetch. It keeps repeated scroll callbacks at the
	 * same position from loading again.
	 */
	public int lastScrollPos = 0;

	public TextView tapToVoiceView;
	/**
	 * The message a pin or unpin request is about. It is set before the matching async task runs
	 * and read inside it.
	 */
	public Message pendingTopMessage = null;

	@Override
	public void initDataFromIntent()
	{
		// The superclass parses its part of the intent first. The list below has fixed positions:
		// index 0 is the friend uid, 1 is the from-notification flag, and 2 is the notification
		// time in milliseconds.
		super.initDataFromIntent();

		// 解析得到intent中的参数列表
		ArrayList params = IntentFactory.parseFriendChattingExtras(getIntent());

		this.friendUid = (String)params.get(0);
		this.fromNotification = (Boolean) params.get(1);
		this.notificationTime = (Long) params.get(2);
		// 聊天对象为好友
		super.toId = this.friendUid;
		// For a friend chat the target is the uid alone; no display name is stored here.
		super.toName = null;
	}

	/**
	 * In visitor mode the forbid bar replaces the input bar; otherwise the input bar is shown.
	 */
	public final void updateForbidView() {
		if(YYIMManager.isVisitorMode()) {
			findViewById(R.id.rl_bottom_forbid).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_bottom).setVisibility(View.GONE);
		} else {
			findViewById(R.id.rl_bottom_forbid).setVisibility(View.GONE);
			findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
		}
	}

	public final void initListViewAndAdapter()
	{
		// Guarantees the adapter's getChattingDatas has a list to read before loadChatData
		// supplies the real one.
		if (chatDatas == null)
			chatDatas = new ArrayListObservable<>();

		// Tapping the unread balloon jumps to the newest message.
		unreadBallonWrapper = new UnreadMessageBallonWrapper(FriendChattingActivity.this, R.id.tv_back_last_msg_text, llBackLastMsgText, llBackLastMsg)
		{
			@Override
			public void fireOnClickBallon()
			{
				if (chattingAdapter != null)
				{
					chattingAdapter.showLastItem();
				}
			}
		};

		// The adapter reads chatDatas live through getChattingDatas, so it always sees the field's
		// current list.
		this.chattingAdapter = new FriendChattingListAdapter(FriendChattingActivity.this, listView, friendUid);

		this.chattingAdapter.setOnListViewScrollListener(new AbstractChattingListAdapter.OnListViewScrollListener() {

			@Override
			public void onScroll(int ltFirst) {
				// The back-to-latest button shows while more than one row lies at or after
				// ltFirst. For example, with 100 rows, ltFirst 98 gives 2 and shows it, while
				// ltFirst 99 gives 1 and hides it.
				if (chattingAdapter.getCount() - ltFirst > 1) {
					llBackLastMsg.setVisibility(View.VISIBLE);
					showChatDate(listView, chattingAdapter);
				} else if (chattingAdapter.getCount() - ltFirst >= 1) {
					llBackLastMsg.setVisibility(View.GONE);
				}
			}

			@Override
			public void onUpScroll(int ltFirst) {
				if (chattingAdapter != null) {
					// Near the tail, 20 rows or fewer from the end, loadPreviousPage fetches more
					// rows to append. For example, with 100 rows, ltFirst 85 gives 15 and triggers
					// the load.
					if (chattingAdapter.getCount() - ltFirst <= 20) {
						if (!loadingPrevPage) {
							Logger.verbose("friend----", "【加载下一页了】" + ltFirst);
							loadPreviousPage();
						}
					}
				}
			}

			// Scrolling toward the head does two things: it splices a ready prefetched page onto
			// the front, and it starts the next prefetch. The first visible row and its pixel
			// offset are captured first, so the viewport can be restored after the insert.
			@Override
			public void onDownScroll(int ltFirst) {
				// 记录第一条可见消息的位置和偏移量，用于精确定位
				firstVisiblePos = listView.getFirstVisiblePosition();
				View firstVisibleView = listView.getChildAt(0);
				int offsetTop = firstVisibleView == null ? 0 : firstVisibleView.getTop();
				// 已经预加载好了上一页的数据时，把它插到列表前面
				if (lastScrollPos != ltFirst && ltFirst <= 40 &&
						cachedList != null && cachedList.size() > 0) {
					// Splicing needs a non-empty cached page, a new scroll position and ltFirst
					// within 40 of the head.
					Logger.verbose("group----", "【预加载上一页了】数据大小是：" + cachedList.size());
					// 先保存缓存数据的引用
					ArrayList<Message2> tempList = cachedList;
					// Clearing the field before the insert means a later callback finds null and
					// cannot insert the same page again; loadPreviousFriendPage assigns a fresh
					// list on its next result.
					cachedList = null;
					chatDatas.getDataList().addAll(0, tempList);
					int savedOffsetTop = offsetTop;
					// Posted so the refresh and reposition run after the current scroll callback
					// has finished.
					listView.post(new Runnable() {
						@Override
						public void run() {
							// 数据插入到前面后，修正第一条可见消息的位置
							firstVisiblePos = firstVisiblePos + tempList.size() + 1;
							// The position shifts by the inserted count plus one; for example, a
							// first visible row of 3 with 80 inserted rows becomes 84. addAll
							// copied the elements, so clearing tempList does not touch chatDatas.
							tempList.clear();
							// 刷新列表但不自动选中最后一行
							chattingAdapter.notifyDataSetChangedNotSelectLastLine();
							// 使用精确定位：先设置位置，再设置偏移量
							listView.setSelectionFromTop(firstVisiblePos, savedOffsetTop);
						}
					});
				}
				// Prefetching starts within 50 rows of the head, a wider window than the 40-row
				// splice window, so the fetch can begin before the splice point is reached. A
				// prevPageMarker of -1 stops it entirely.
				if (prevPageMarker != -1) {
					if (lastScrollPos != ltFirst && ltFirst <= 50) {
						Logger.verbose("group----", "【加载上一页了】" + ltFirst);
						lastScrollPos = ltFirst;
						loadPreviousFriendPage();
					}
				}

			}
		});
		this.listView.setAdapter(this.chattingAdapter);

		// 将ListView的滑动摩擦系数设为默认值的3倍
		this.listView.setFriction(ViewConfiguration.getScrollFriction() * 3.0f);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		super.initViews(savedInstanceState);

		// Registering here lets the @Subscribe methods receive events; onDestroy unregisters.
		EventBus.getDefault().register(this);
		// The layout is set after super.initViews, and every findViewById call below depends on
		// it.
		setContentView(R.layout.activity_friend_chatting);
		thirdEntryContainer = findViewById(R.id.thirdConfigContainer);


		llMsgTipsFloatView = findViewById(R.id.msg_tip_float_box);
		flAtCount = findViewById(R.id.fl_at_count);
		tvAtCount = findViewById(R.id.tv_at_count);
		llBackLastMsg = findViewById(R.id.ll_back_last_msg);
		llBackLastMsgText = findViewById(R.id.ll_back_last_msg_text);
		tvBackLastMsgText = findViewById(R.id.tv_back_last_msg_text);

		pinTopMsgIcon = findViewById(R.id.iv_pin_top_msg);
		tvChatTime = findViewById(R.id.mv_sendtime2020);
		llReplyUi = findViewById(R.id.ll_reply_ui);


		this.txtMsg = findViewById(R.id.chatting_list_view_msgEdit);

		this.voiceRecordBtn = findViewById(R.id.chatting_list_view_voiceRecordBtn);

		// Visitors cannot record voice, open the plus panel or see more; those controls are
		// hidden.
		if(YYIMManager.isVisitorMode()) {
			this.voiceRecordBtn.setVisibility(View.GONE);
		}

		this.sendBtn = findViewById(R.id.chatting_list_view_sendBtn);

		this.plusBtn = findViewById(R.id.chatting_list_view_plusBtn);

		if(YYIMManager.isVisitorMode()) {
			this.plusBtn.setVisibility(View.GONE);
		}

		this.nickNameView = findViewById(R.id.chatting_list_view_nickNameView);

		this.silentIconView = findViewById(R.id.chatting_list_view_silentIconView);

		this.liveStatusView = findViewById(R.id.chatting_list_view_liveStatusView);

		this.backToFriendsBtn = findViewById(R.id.chatting_list_view_backToFriendsBtn);

		this.seeMoreBtn = findViewById(R.id.chatting_list_view_seeMoreBtn);

		if(YYIMManager.isVisitorMode()) {
			this.seeMoreBtn.setVisibility(View.GONE);
		}

		this.feedbackView = findViewById(R.id.tv_feedback);

		this.redPakBtn = findViewById(R.id.chatting_list_view_red_pak_Btn);

		this.topMsgContainer = findViewById(R.id.multi_chatting_list_view_top_msg);
		this.topMsgTitle = findViewById(R.id.tv_top_msg_title);
		this.topMsgContent = findViewById(R.id.tv_top_msg_content);

		this.rootLayout = findViewById(R.id.chatting_list_view_rootLL);
		this.bottomContentLayout = findViewById(R.id.chatting_list_view_bottomContentFL);
		this.bottomBorderView = findViewById(R.id.multi_chatting_list_view_bottomContentFL_border);

		this.listView = findViewById(R.id.chatting_list_view_listView);
		layoutAnimation = AnimationUtils.loadLayoutAnimation(
				listView.getContext(), R.anim.slide_up_controller);

		tapToVoiceView = findViewById(R.id.tap_to_voice);

		// A draft saved under "chat_draft_" plus the friend uid is restored with emoji rendered at
		// 50 by 50. The plus button is hidden because the input is not empty.
		String draft = PreferencesToolkits.getUserString(FriendChattingActivity.this, "chat_draft_"+friendUid, "");
		if(!TextUtils.isEmpty(draft)){
			// 草稿中可能含有表情
			SpannableString span = EmojiUtil.replaceEmoticons(FriendChattingActivity.this, draft, 50, 50, 0);
			this.txtMsg.setText(span);
			this.plusBtn.setVisibility(View.GONE);
		}

		initReplyUI();


		// Must run before loadChatData, which calls chattingAdapter.setListData.
		initListViewAndAdapter();

		// 加载好友信息和聊天记录，好友关系不存在时提示并关闭界面
		loadChatData();

		// A call opened from a notification more than 26 seconds old cannot be answered, so a
		// dialog offers to send a timeout text instead. For example, 30000 ms elapsed is more than
		// 26000 ms, so the dialog appears.
		if(fromNotification)
		{
			// > 26秒，就给个提示
			if((System.currentTimeMillis() - notificationTime) > 26*1000)
			{
				// The positive button routes to onTimeoutDialogClick, which sends the timeout hint
				// as a text message.
				new com.selsatec.android.widget.alert.AlertDialog.Builder(self())
						.setTitle($$(R.string.sdk_general_prompt))
						.setMessage($$(R.string.sdk_real_time_chat_be_request_from_notification_timeout_hint))
						.setPositiveButton($$(R.string.sdk_real_time_chat_be_request_from_notification_timeout_hint_btn), this::onTimeoutDialogClick)
						.setNegativeButton($$(R.string.sdk_general_cancel), null)
						.show();
			}
			else
			{
				// 可以接听
				if(this.voiceCallObserver != null)
					this.voiceCallObserver.update(null, friendUid);
			}
		}

		sendImageWrapper = new SendImageWrapper(FriendChattingActivity.this, rootLayout, friendUid, Const.ZERO_STR);

		this.initMoreWrapper();

		this.initFaceBoard();

		// The send button starts visible only when a restored draft left text in the input.
		String content = this.txtMsg.getText().toString();
		if (content != null && content.length() > 0)
		{
			this.sendBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			this.sendBtn.setVisibility(View.GONE);
		}

		this.webviewFloatMenu = findViewById(R.id.webview_float_menu);

		// ComposeUtil needs this context before showMoreGiftsBubble calls setGiftContent.
		ComposeUtil.INSTANCE.setContext(FriendChattingActivity.this);

		// The "more" button gets an enlarged touch area and opens the gift bubble, waiting for the
		// keyboard to close first if needed.
		Button btnMore = findViewById(R.id.btn_more);
		View parent = (View) btnMore.getParent();
		// 用TouchDelegate扩大更多按钮的触摸区域
		parent.post(new Runnable() {
			@Override
			public void run() {
				// Runs in a posted Runnable so the button has been laid out and getHitRect returns
				// real bounds.
				Rect rect = new Rect();
				btnMore.getHitRect(rect);
				// 增加上下左右的点击区域
				int size = SizeUtils.dp2px(10);
				// Each side grows by 10 dp; for example, a 40 by 40 dp button gets a 60 by 60 dp
				// hit area on its parent.
				rect.top -= size;
				rect.bottom += size;
				rect.left -= size;
				rect.right += size;

				TouchDelegate touchDelegate = new TouchDelegate(rect, btnMore);
				parent.setTouchDelegate(touchDelegate);
			}
		});
		btnMore.setOnClickListener(new View.OnClickListener() {

			// 打开更多气泡
			private void openMoreBubble() {
				showMoreGiftsBubble(true);
			}

			@Override
			public void onClick(View v) {
				// keyboardVisible is fed by the KeyboardVisibilityEvent listener set in onCreate.
				if (keyboardVisible) {
					// 隐藏键盘
					BaseActivity.hideSoftInputFromWindow(FriendChattingActivity.this);

					// 延迟打开气泡，让键盘完全隐藏
					waitForKeyboardToHideThen(() -> openMoreBubble());
				} else {
					openMoreBubble();
				}
			}
		});

		giftComposeView = findViewById(R.id.chat_gift);

		// 导航栏着色
		StatusBarUtils.tintNavigationBar(this);

		initTopRightActions();

		// 初始化第三方配置 View
		initThirdEntries();
	}

	/**
	 * Walks chatDatas and collects positions of unseen @-messages and replies aimed at the local
	 * user. A message counts only if it is newer than the stored "friend_chat_lastSeeAtMsgTime".
	 * The count badge is shown or hidden from the result, and each badge tap jumps to the next
	 * collected position.
	 */
	public final void updateAtMessages() {
		if (chatDatas == null) {
			return;
		}

		List<Message2> datas = chatDatas.getDataList();
		if (datas == null) {
			return;
		}

		List<GroupMemberEntity2> atPositionList = new ArrayList<>();

		// When no local user is known, userUid stays empty, so only the literal uid 333333 can
		// match in @-messages and replies never match.
		RosterElementEntity user = lu();
		String userUid = "";
		if (user != null) {
			userUid = user.getUser_uid();
		}

		int position = 0;
		for (Message2 message : datas) {
			int msgType = message.getMsgType();
			if (msgType == CMsgType.TYPE_AT_MSG) {
				String text = message.getText();
				if (!TextUtils.isEmpty(text)) {
					ATMeta atMeta = ATMeta.fromJSON(text);
					if (atMeta != null) {
						List<GroupMemberEntity2> at_user = atMeta.getSelect_obj();
						if (at_user != null) {
							// A message's @ entries count only if its date is later than the last
							// time the badge was tapped; the default of 0 counts every one.
							long lastTime = PreferencesToolkits.getUserLong(this, "friend_chat_lastSeeAtMsgTime", 0L);
							String finalUserUid = userUid;
							for (GroupMemberEntity2 user2 : at_user) {
								// An entry matches if its uid is the literal "333333" or the local
								// user's uid. One @-message can add several entries when several
								// listed users match.
								if ("333333".equals(user2.getUser_uid()) || finalUserUid.equals(user2.getUser_uid())) {
									long messageDate = message.getDate();
									if (messageDate > lastTime) {
										user2.setAtMsgPos(position);
										atPositionList.add(user2);
									}
								}
							}
						}
					}
				}
			} else if (msgType == CMsgType.TYPE_REPLY_MSG) {
				String text = message.getText();
				if (!TextUtils.isEmpty(text)) {
					// A reply counts when the message it quotes was sent by the local user.
					ReplyMeta replyMeta = ReplyMeta.fromJSON(text);
					if (replyMeta != null) {
						String from = replyMeta.getFrom().getUid();
						if (user != null && !TextUtils.isEmpty(from) && from.equals(userUid)) {
							long lastTime = PreferencesToolkits.getUserLong(this, "friend_chat_lastSeeAtMsgTime", 0L);
							long messageDate = message.getDate();
							if (messageDate > lastTime) {
								// An empty member object is used only to carry the row position.
								GroupMemberEntity2 user2 = new GroupMemberEntity2();
								user2.setAtMsgPos(position);
								atPositionList.add(user2);
							}
						}
					}
				}
			}
			position++;
		}
		// The badge text is capped; for example, 120 positions show "99+" and 7 show "7".
		if (atPositionList.size() > 0) {
			flAtCount.setVisibility(View.VISIBLE);
			String at_num = "";
			if (atPositionList.size() > 99) {
				at_num = "99+";
			} else {
				at_num =  String.valueOf(atPositionList.size());
			}
			tvAtCount.setText(at_num);
			flAtCount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (atPositionList == null) {
						return;
					}
					// Storing the current time means the next rescan skips every message up to
					// now. The positions already collected are still walked one per tap.
					PreferencesToolkits.putUserLong(FriendChattingActivity.this, "friend_chat_lastSeeAtMsgTime", System.currentTimeMillis());
					GroupMemberEntity2 firstAtUser = atPositionList.get(0);
					listView.post(new Runnable() {
						@Override
						public void run() {
							listView.setSelection(firstAtUser.getAtMsgPos());
						}
					});

					// Marks the target row so the adapter can highlight it, then refreshes that
					// row.
					chattingAdapter.setAtSeePos(firstAtUser.getAtMsgPos());
					chattingAdapter.notifyDataSetChanged(listView, firstAtUser.getAtMsgPos());

					// Removing the head makes the next tap go to the following position; the badge
					// hides when none are left.
					atPositionList.remove(0);
					String at_num = "";
					if (atPositionList.size() > 99) {
						at_num = "99+";
					} else {
						at_num =  String.valueOf(atPositionList.size());
					}
					tvAtCount.setText(at_num);
					if (atPositionList.size() > 0) {
						flAtCount.setVisibility(View.VISIBLE);
					} else {
						flAtCount.setVisibility(View.GONE);
					}
				}
			});
		} else {
			flAtCount.setVisibility(View.GONE);
		}


	}

	public final void setTitle2(String nicknameWithRemark)
	{
		this.nickNameView.setText(nicknameWithRemark);
	}

	/**
	 * While the client is disconnected, "connecting" is shown with no icon, whatever uid is
	 * passed. Otherwise only updates for the open friend take effect, and uids "401462" and
	 * "400178" always display as online.
	 */
	public final void updateLiveStatusView(String friend_uid, boolean friendOnline)
	{
		if(!ClientCoreSDK.getInstance().isConnectedToServer()) {
			this.liveStatusView.setText(R.string.sdk_general_connecting);
			WidgetUtils.setTextViewLeftIcon(self(), -1, this.liveStatusView);
		}
		else if(friend_uid != null && friend_uid.equals(this.friendUid))
		{
			if(friendOnline || "401462".equals(friend_uid) || "400178".equals(friend_uid))
			{
				this.liveStatusView.setText(R.string.sdk_chat_activity_livestatus_onlie_desc);
				WidgetUtils.setTextViewLeftIcon(self(), R.drawable.sns_friend_list_form_item_status_online_ico2, this.liveStatusView);
			}
			else
			{
				this.liveStatusView.setText(R.string.sdk_chat_activity_livestatus_offline_desc);
				WidgetUtils.setTextViewLeftIcon(self(), R.drawable.sns_friend_list_form_item_status_offline_ico2, this.liveStatusView);
			}
		}
	}

	public final void refreshLiveStatus()
	{
		// A friend missing from the roster is shown as offline.
		RosterElementEntity2 queryUser = imc().getFriendsListProvider().getRosterEntity(friendUid);
		if(queryUser != null)
			updateLiveStatusView(friendUid, queryUser.isOnline());
		else
			updateLiveStatusView(this.friendUid, false);
	}

	public final void initMoreWrapper()
	{
		// 为"更多"界面容器赋予实现
		this.moreUIWrapper = new MoreUIWrapperX(FriendChattingActivity.this, this.bottomContentLayout, this.bottomBorderView)
		{
			// Maps the panel's action ids. 1 picks photos and 2 takes a photo. 3 and 4 start voice
			// and video calls after camera and audio permission. 5 shows gifts, 6 picks a file
			// (request 1004), 7 records a short video (request 1006), 8 chooses a contact (request
			// 1011), 9 picks a location (request 1013) and 10 sends device info. Every handled id
			// hides the panel; unknown ids do nothing.
			@Override
			public void fireChatFunctionsAction(int actionId)
			{
				switch (actionId)
				{
					case 1:
					{
						choosePhoto(false, friendUid, nickNameView.getText().toString());
						hide();
						break;
					}
					case 2:
					{
						sendImageWrapper.doTakePhoto();
						hide();
						break;
					}
					case 3:
					{
						PermissionManager.requestCameraAndAudio(FriendChattingActivity.this, (observable, o) -> {
							startVoiceCall();
						}, null);
						hide();
						break;
					}
					case 4:
					{
						PermissionManager.requestCameraAndAudio(FriendChattingActivity.this, (observable, o) -> {
							startVideoCall();
						}, null);
						hide();
						break;
					}
					case 5:
					{
						showGiftsPopup();
						hide();
						break;
					}
					case 6:
					{
						// From API 29 (Android 10) the system picker is used; older versions use
						// SendFileHelper's chooser. Both results arrive under request 1004.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							FileUtils.openSystemFilePicker(FriendChattingActivity.this, 1004);
						} else {
							SendFileHelper.openFileChooser(FriendChattingActivity.this);
						}
						hide();
						break;
					}
					case 7:
					{
						PermissionManager.requestCameraAndAudio(FriendChattingActivity.this, (observable, o) -> {
							// 启动视频录制
							Intent videoIntent = IntentFactory.buildShortVideoRecordIntent(FriendChattingActivity.this);
							ActivityCompat.startActivityForResult(FriendChattingActivity.this.self(), videoIntent, 1006, null);
						}, null);
						hide();
						break;
					}
					case 8:
					{
						Intent i = IntentFactory.buildUserChooseIntent(FriendChattingActivity.this, 0, Const.ZERO_STR, FriendChattingActivity.this.friendUid);
						ActivityCompat.startActivityForResult(FriendChattingActivity.this.self(), i, 1011, null);
						hide();
						break;
					}
					case 9:
					{
						Intent i = IntentFactory.buildGetLocationIntent(FriendChattingActivity.this);
						ActivityCompat.startActivityForResult(FriendChattingActivity.this.self(), i, 1013, null);
						hide();
						break;
					}
					case 10:
					{
						sendSystemInfo();
						hide();
						break;
					}
					default:
						break;
				}
			}
		};
	}

	/**
	 * A video call is refused with a dialog while a real-time voice call is running.
	 */
	public final void startVideoCall() {

		if(realTimeVoiceWrapper != null && realTimeVoiceWrapper.isInCall())
		{
			new com.selsatec.android.widget.alert.AlertDialog.Builder(self())
					.setTitle($$(R.string.sdk_general_faild))
					.setMessage($$(R.string.sdk_real_time_chat_request_at_real_time_voice_chating_for_source))
					.setPositiveButton($$(R.string.sdk_general_got_it), null)
					.show();
		}
		else
		{
			startVideoChatRequest(this, friendUid, String.valueOf(nickNameView.getText()));
		}
	}

	/**
	 * The receiver is kept in a field so unregisterBroadcastReceiver can remove the same instance
	 * in onDestroy.
	 */
	private void initBroadcastReceiver()
	{
		// 监听聊天对象的好友备注信息已改变的广播通知
		BroadcastToolKits.registerFriendRemarkReceiver(FriendChattingActivity.this, this.broadcastReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, final Intent intent)
			{
				final String friendUid = intent.getStringExtra("friend_uid");
				final String friendNicknameWithRemark = intent.getStringExtra("friend_nickname_with_remark");
				Logger.info(TAG, "【好友备注更新】收到 (friendUid=" + friendUid + "，" + "friendNicknameWithRemark=" + friendNicknameWithRemark + ") 已修改完成的广播通知！");

				// Remark broadcasts for other friends are ignored; only the open friend's title
				// changes.
				boolean isWantedFriend = (friendUid != null && friendUid.equals(FriendChattingActivity.this.friendUid));
				if(isWantedFriend)
				{
					setTitle2(friendNicknameWithRemark);
					Logger.info(TAG, "【好友备注更新】当前聊天界面标题更新成功！");
				}
			}
		});
	}

	/**
	 * The base receivers are registered first, then the friend-remark one.
	 */
	@Override
	public void initBroadCastReciever() {
		super.initBroadCastReciever();
		this.initBroadcastReceiver();
	}


	/**
	 * Ties view events to actions and finishes by delegating list listeners to the superclass.
	 */
	@Override
	public void initListeners()
	{
		refreshLiveStatus();

		// 监听网络状态变化
		getNetConnectionChangeLiveData().observe(this, this::onNetworkChanged);

		// Opens the pinned-message list for this friend; SINGLE_TOP reuses an instance already on
		// top.
		pinTopMsgIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FriendChattingActivity.this, TopMsgListActivity.class);
				i.putExtra("friendUIDForInit", friendUid);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
		});

		topMsgContainer.setOnClickListener(this::onTopMsgClick);

		// A tap on a quoted source searches the loaded rows linearly for the same fingerprint; if
		// none matches, nothing happens.
		chattingAdapter.setOnReplySrcClickListener(new AbstractChattingListAdapter.OnReplySrcClickListener() {
			@Override
			public void onReplyListener(String fp) {
				if (!TextUtils.isEmpty(fp)) {
					List<Message2> dataList = chattingAdapter.getChattingDatas().getDataList();
					if (dataList != null && dataList.size() > 0) {
						int foundPosition = -1;
						for (int i = 0; i < dataList.size(); i++) {
							Message data = dataList.get(i);
							if (data != null) {
								String dataFp = data.getFingerPrintOfProtocal();
								if (!TextUtils.isEmpty(dataFp) && fp.equals(dataFp)) {
									foundPosition = i;
									break;
								}
							}
						}

						// The index is stored under "reply_scroller_pos" before the scroll, and
						// only that row is refreshed.
						if (foundPosition != -1) {
							//记录消息的位置
							PreferencesToolkits.putUserLong(YYIMManager.getAppContext(), "reply_scroller_pos", foundPosition);
							listView.smoothScrollToPosition(foundPosition);
							//刷新列表
							chattingAdapter.notifyDataSetChanged(listView, foundPosition);
						}
						return;
					}
				}
			}

			@Override
			public void onReplyLongListener(int pos, View view) {
				showLongPressMenu(FriendChattingActivity.this, chattingAdapter, pos, view);
			}
		});

		// Returns to the newest messages, either by reloading or by scrolling.
		llBackLastMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				llBackLastMsg.setVisibility(View.GONE);
				// After a pin tap swapped in a database range, the list no longer holds the latest
				// messages, so it is reloaded and the flag cleared.
				if (topMsgLoaded) {
					// 查看置顶消息时替换过列表数据，重新加载最近的聊天记录
					topMsgLoaded = false;
					loadChatData();
				} else {
					// 跳回底部
					listView.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (chattingAdapter != null && listView != null) {
								chattingAdapter.showLastItem();
							}
						}
					}, 300);
				}
			}
		});

		// Nickname, status and "see more" open the chat info screen under request 1015; visitors
		// are ignored. A result of 2002 on 1015 finishes this screen.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (YYIMManager.isVisitorMode()) {
					return;
				}
				startFriendChatForResult(self(), friendUid, nickNameView.getText().toString());
			}
		};
		this.liveStatusView.setOnClickListener(clickListener);
		this.nickNameView.setOnClickListener(clickListener);
		this.seeMoreBtn.setOnClickListener(clickListener);

		this.feedbackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Toast.makeText(FriendChattingActivity.this, R.string.sdk_t_0038, Toast.LENGTH_SHORT).show();
			}
		});

		// 发送按钮点击事件
		this.setCurSendView(this.sendBtn);
		this.sendBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sendOrReply();
			}
		});

		this.redPakBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startRedPak();
			}
		});

		this.backToFriendsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// A long press asks for microphone permission and then opens the recording popup; touches
		// are forwarded to that popup and a short tap only shows a hint.
		tapToVoiceView.setOnLongClickListener(this::onTitleLongClick);
		tapToVoiceView.setOnTouchListener(this::onVoiceTouch);
		tapToVoiceView.setOnClickListener(this::onVoiceShortTip);
		voiceRecordBtn.setOnClickListener(this::onVoiceToggleClick);

		setupInputListeners();


		// Runs after every view listener above has been set.
		super.initListViewListenersImpl(this, this.listView, this.chattingAdapter);
	}

	/**
	 * Returning true consumes the long press, so the short-tap hint does not also fire.
	 */
	public final boolean onTitleLongClick(View view) {
		requestLongPressPermission();
		return true;
	}

	/**
	 * Returning false leaves the event unconsumed, so the view's long-click and click detection
	 * still run.
	 */
	public final boolean onVoiceTouch(View view, MotionEvent event) {
		if (voicePopup != null) {
			voicePopup.onTouchEvent(event);
		}
		return false;
	}

	public final void onVoiceShortTip(View v) {
		ToastUtils.showToast(FriendChattingActivity.this, getResources().getString(R.string.sdk_text_record_short_tip));
	}

	/**
	 * Toggles between voice and text input. Switching to voice closes the keyboard, the more panel
	 * and the face board first.
	 */
	public final void onVoiceToggleClick(View v) {
		if(tapToVoiceView.getVisibility() == View.VISIBLE) {
			txtMsg.setVisibility(View.VISIBLE);
			txtMsg.callOnClick();
			hideVoice();
		} else {
			ToolKits.hideInputMethod(FriendChattingActivity.this, this.txtMsg);
			moreUIWrapper.hide();
			faceBoard.hideLayout();

			txtMsg.setVisibility(View.GONE);
			showVoice();
		}
	}

	/**
	 * Shows the hold-to-talk view and turns the toggle into a keyboard icon.
	 */
	@Override
	public void showVoice() {
		tapToVoiceView.setVisibility(View.GONE);
		tapToVoiceView.setVisibility(View.VISIBLE);
		voiceRecordBtn.setBackgroundResource(R.drawable.chat_keyboard);
	}

	@Override
	public void hideVoice() {
		resetVoiceButton();
		focusInputMsg();
	}

	/**
	 * Restores text input and the microphone icon; also used when the face board or plus panel
	 * opens.
	 */
	public void resetVoiceButton() {
		txtMsg.setVisibility(View.VISIBLE);

		tapToVoiceView.setVisibility(View.GONE);
		voiceRecordBtn.setBackgroundResource(R.drawable.chat_audio);
	}

	public final void onNetworkChanged(Object connected) {
		refreshLiveStatus();
	}

	/**
	 * The container's tag holds the index of the pin on display; a null tag means no pins and ends
	 * the method. The pinned message is located by fingerprint in the loaded rows first. Failing
	 * that, rows from that message up to the current first message are loaded from the database
	 * and replace the list. Either way the display then advances to the next pin.
	 */
	public final void onTopMsgClick(View v) {
		Object tagObj = topMsgContainer.getTag();
		if (tagObj == null) {
			return;
		}

		// Assumes the tag still indexes into topMsgList; the tag is reset whenever the list is
		// rebuilt.
		int currentIndex = (int) tagObj;
		TopMsgBean currentTop = topMsgList.get(currentIndex);
		String msgContent = currentTop.getMsgContent();
		if (!TextUtils.isEmpty(msgContent)) {
			String dataFpStr = null;
			// Content that is not valid JSON leaves dataFpStr null, so no row can match.
			try {
				JSONObject msgJson = new JSONObject(msgContent);
				dataFpStr = msgJson.optString("fingerprint");
			} catch (Exception e) {
			}

			List<Message2> dataList = chattingAdapter.getListData();
			int foundPosition = -1;
			if (dataList != null && dataList.size() > 0) {
				for (int i = 0; i < dataList.size(); i++) {
					Message data = dataList.get(i);
					String entityFpStr = data.getFingerPrintOfProtocal();
					if (!TextUtils.isEmpty(entityFpStr) && !TextUtils.isEmpty(dataFpStr) && entityFpStr.equals(dataFpStr)) {
						foundPosition = i;
						break;
					}
				}
			}
			if (foundPosition != -1) {
				scrollToTopMsg(foundPosition);
			} else if (!TextUtils.isEmpty(dataFpStr) && imc() != null) {
				// Falls back to the database when the pinned message is older than anything
				// loaded.
				MessagesProvider provider = imc().getMessagesProvider();

				if (provider != null) {
					//根据消息指纹得到完整的Mesage2对象
					Message2 message2 = provider.loadMessageByFp(friendUid, dataFpStr);

					// A message without an id cannot bound the range query, so nothing is loaded.
					if (message2 != null && !TextUtils.isEmpty(message2.getIdStr())) {
						//从该消息起加载到当前第一条消息为止的聊天记录
						List<Message2> dataLists = provider.findMessagesAfter(friendUid, message2.getIdStr(), getFirstMsgId());

						// The list is replaced rather than prepended, and the position is searched
						// again in the refreshed adapter data.
						if (dataLists != null && dataLists.size() > 0) {
							// Makes the back-to-latest button reload recent history later.
							topMsgLoaded = true;
							chatDatas.getDataList().clear();
							chatDatas.getDataList().addAll(dataLists);
							Logger.verbose("topMsg", "点击置顶消息 从DB查到的数据大小是:" + dataLists.size());

							//刷新列表
							if (chattingAdapter != null) {
								chattingAdapter.notifyDataSetChanged();

								List<Message2> newDataList = chattingAdapter.getListData();
								if (newDataList != null && newDataList.size() > 0) {
									Logger.verbose("topMsg", "点击置顶消息 从DB查到的数据 刷新列表后的数据大小:" + newDataList.size());

									for (int i = 0; i < newDataList.size(); i++) {
										Message data = newDataList.get(i);
										String entityFpStr = data.getFingerPrintOfProtocal();
										if (!TextUtils.isEmpty(entityFpStr) && !TextUtils.isEmpty(dataFpStr) && entityFpStr.equals(dataFpStr)) {
											foundPosition = i;
											break;
										}
									}
								}
								if (foundPosition != -1) {
									scrollToTopMsg(foundPosition);
								}
							}
						}
					}
				}
			}
		}

		// Cycles through the pins; for example, with 3 pins index 2 wraps to 0 and the title shows
		// "#1".
		currentIndex = currentIndex >= topMsgList.size() - 1 ? 0 : currentIndex + 1;
		topMsgContainer.setTag(currentIndex);

		topMsgTitle.setText(String.format(Locale.CHINA, "置顶消息 #%d", currentIndex + 1));

		currentTop = topMsgList.get(currentIndex);
		updateTopMsgContent(currentTop);
	}

	/**
	 * Returns null as Kotlin's Unit for the callback. In visitor mode it shows a toast instead of
	 * opening chat info.
	 */
	public final Unit onMoreClick() {
		if(YYIMManager.isVisitorMode()) {
			Toast.makeText(this, R.string.sdk_t_0037, Toast.LENGTH_SHORT).show();
			return null;
		}
		seeMoreBtn.performClick();
		return null;
	}

	/**
	 * Brings the recorded minimized activity back to the front without recreating it.
	 */
	public final Unit onMinimizeClick() {
		Class<?> mainClass = YYIMManager.minimizedActivity.getClass();
		Intent intent = new Intent(this, mainClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);

		overridePendingTransition(R.anim.anim_fade_enter, R.anim.anim_shrink_exit);
		return null;
	}

	/**
	 * Tracks the soft keyboard, so the "more" button knows whether to wait for it to close.
	 */
	public boolean keyboardVisible = false;

	public final void onKeyboardVisibilityChanged(boolean isShown) {
		keyboardVisible = isShown;
	}

	// 初始化第三方配置 View
	public final void initThirdEntries() {
		// Skipped when the layout has no container for third-party entries.
		if (thirdEntryContainer == null) {
			return;
		}

		//获取第三方入口配置
		updateThirdEntryConfigs();
	}

	/**
	 * Called back by AppletUtils when entry configs change; onCreateAfter registers it.
	 */
	public final void refreshThirdEntries() {
		if (thirdEntryContainer != null) {
			updateThirdEntryConfigs();
		}
	}


	// 更新第三方配置入口
	public final void updateThirdEntryConfigs() {
		// Only an androidStatus of exactly 1 shows the entry bar. Any other value, or no data,
		// leaves it hidden or unchanged.
		if (thirdEntryContainer == null) {
			Logger.error(TAG, "updateThirdEntryConfigs: llThirdConfigContainer is null");
			return;
		}
		ThirdEntryBean.DataBean data = AppletUtils.getThirdEntry();
		if (data == null) {
			Logger.error(TAG, "updateThirdEntryConfigs: data is null");
			return;
		}

		// 检查 androidStatus，如果不为 1，则隐藏配置 View
		int androidStatus = data.getAndroidStatus();
		if (androidStatus != 1) {
			Logger.error(TAG, "updateThirdEntryConfigs: androidStatus is not 1, value=" + androidStatus);
			View thirdConfigContainer = findViewById(R.id.hsThirdConfig);
			if (thirdConfigContainer != null) {
				thirdConfigContainer.setVisibility(View.GONE);
			}
			return;
		}

		// androidStatus 为 1，显示配置 View
		View thirdConfigContainer = findViewById(R.id.hsThirdConfig);
		if (thirdConfigContainer != null) {
			thirdConfigContainer.setVisibility(View.VISIBLE);
		}

		Logger.verbose(TAG, "updateThirdEntryConfigs: calling addThirdEntryConfigs, androidStatus=" + androidStatus);
		// The helper fills the container from the config data; the bar is hidden again if it ends
		// up with no children.
		ThirdEntryConfigHelper.addThirdEntryConfigs(thirdEntryContainer, data, FriendChattingActivity.this);

		// 如果添加后容器为空（没有可添加的 View），也隐藏容器
		if (thirdEntryContainer.getChildCount() == 0) {
			Logger.error(TAG, "updateThirdEntryConfigs: no views added to container, hiding hsThirdConfig");
			if (thirdConfigContainer != null) {
				thirdConfigContainer.setVisibility(View.GONE);
			}
		} else {
			Logger.verbose(TAG, "updateThirdEntryConfigs: " + thirdEntryContainer.getChildCount() + " views added");
		}
	}

	/**
	 * If the built URL contains the localized "network failed" text, nothing is opened; otherwise
	 * it is handed to the system with ACTION_VIEW.
	 */
	public final void openExternalLink(String url, String appId, DialogInterface dialog, int which) {
		String uri = AppletUtils.buildAppletUrl(AppletUtils.fetchRawData(), url, appId);
		if (uri.contains(YYIMManager.getAppContext().getResources().getString(R.string.sdk_general_network_faild))) {
			return;
		}
		Uri parse = Uri.parse(uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, parse);
		startActivity(intent);
	}

	/**
	 * Asks for confirmation before leaving the app for an applet link.
	 */
	public final void showAppletDialog(String url, String appId) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.sdk_t_0034)
				.setMessage(R.string.sdk_t_0035)
				.setPositiveButton(R.string.sdk_t_0036, (dialog, which) -> {
					openExternalLink(url, appId, dialog, which);
				})
				.setNegativeButton(getResources()
						.getString(R.string.sdk_general_cancel), null)
				.show();

	}

	/**
	 * The bubble's dismiss callback hides the Compose view again through hideBottomBubble.
	 */
	public void showMoreGiftsBubble(boolean onlyBubble){
		giftComposeView.setVisibility(View.VISIBLE);
		ComposeUtil.INSTANCE.setGiftContent(FriendChattingActivity.this, giftComposeView, () -> hideBottomBubble(), onlyBubble);
	}

	public final void hideBottomBubble() {
		giftComposeView.setVisibility(View.GONE);
	}


	/**
	 * Binds the face board to the input and switches the emoji button icon as the board shows and
	 * hides.
	 */
	public final void initFaceBoard()
	{
		this.openFaceBtn = findViewById(R.id.chatting_list_view_openFaceBtn);

		// 表情面板
		this.faceBoard = findViewById(R.id.i_faceboard);
		this.faceBoard.setInputEt(txtMsg);
		this.faceBoard.setOnImgResult(null, false);

		super.initFaceListenersImpl(this, this.faceBoard, this.txtMsg);

		// 表情面板显示/隐藏时切换表情按钮图标
		this.faceBoard.setOnToolBoxListener(new FaceBoardView.OnToolBoxListener()
		{
			@Override
			public void onShowFace()
			{
				//隐藏功能面板
				moreUIWrapper.hide();
				chattingAdapter.showLastItem();
				// 恢复语音按钮为默认状态
				resetVoiceButton();

				//显示“键盘”图标
				openFaceBtn.setBackgroundResource(R.drawable.chat_keyboard);
			}

			@Override
			public void onHideFace()
			{
				chattingAdapter.showLastItem();
				openFaceBtn.setBackgroundResource(R.drawable.chat_emoji);
			}
		});

		// In visitor mode the button toggles the board itself and tracks the state in
		// faceExpanded; otherwise the board supplies its own listener.
		if(YYIMManager.isVisitorMode()) {
			openFaceBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (faceExpanded) {
						faceBoard.hideLayout();
						ToolKits.showInputMethod(FriendChattingActivity.this, txtMsg);
					} else {
						ToolKits.hideInputMethod(FriendChattingActivity.this, txtMsg);
						//隐藏表情面板外的其他更多面板
						faceBoard.hideEmojiSettingLayout();
						faceBoard.showLayout();
						txtMsg.requestFocus();
					}
					faceExpanded = !faceExpanded;
				}
			});
		} else
			openFaceBtn.setOnClickListener(faceBoard.getFunctionBtnListener(1));
	}

	/**
	 * Read and flipped only by the visitor-mode emoji button.
	 */
	public boolean faceExpanded = false;

	@Override
	public void setTipMarginBottom(int margin) {
	}

	/**
	 * The minimize and more actions show only while YYIMManager.minimized is set.
	 */
	public final void initTopRightActions() {
		SdkTopRightActionsView actionsView = findViewById(R.id.sdk_top_right_actions_view);
		if (YYIMManager.minimized) {
			actionsView.setVisibility(View.VISIBLE);
		} else {
			actionsView.setVisibility(View.GONE);
		}
		actionsView.setOnMoreClickListener(this::onMoreClick);
		actionsView.setOnMinimizeClickListener(this::onMinimizeClick);
	}

	/**
	 * Recording starts only from the permission callback, so denial opens nothing.
	 */
	public final void requestLongPressPermission() {
		PermissionManager.requestAudio(self(), (observable, o) -> {
			onSendVoiceReady(observable, o);
		}, null);
	}

	/**
	 * A new popup is built for each recording and stored in voicePopup, so onVoiceTouch forwards
	 * later touch events to it.
	 */
	public final void onSendVoiceReady(Observable observable, Object o){
		chattingAdapter.showLastItem();
		// 弹出发送语音条窗口
		voicePopup = new SendChatVoicePopupNew(FriendChattingActivity.this, FriendChattingActivity.this, friendUid, Const.ZERO_STR);
		// The popup is shown without a dimmed shadow behind it.
		Boolean aBoolean = Boolean.FALSE;
		new XPopup.Builder(FriendChattingActivity.this).hasShadowBg(aBoolean)
				.asCustom(voicePopup).show();
	}

	/**
	 * Success callback for send: clears the input, which in turn clears the saved draft through
	 * the text watcher.
	 */
	public final void clearInputOnSent(Observable observable, Object data) {
		this.txtMsg.setText("");
	}

	@Override
	public void onBackPressed()
	{
		// When minimized, this activity is dropped from the tracker and the new top activity is
		// reordered to the front. Any exception, such as an empty tracker, falls back to a plain
		// finish.
		if (YYIMManager.minimized) {
			try {
				ActivityTracker.remove(this);
				Intent intent = new Intent(this, ActivityTracker.getTopActivity().getClass());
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
	 * Stops the call and then calls super.finish directly, bypassing the override's in-call check,
	 * which would otherwise show the same dialog again.
	 */
	public final void onFinishConfirm(DialogInterface dialog, int which) {
		realTimeVoiceWrapper.stopCall(true);
		super.finish();
	}

	public final void onUnloverDialogClick(DialogInterface dialog, int which) {
		finish();
	}

	/**
	 * Sends the localized timeout hint to the friend.
	 */
	public final void onTimeoutDialogClick(DialogInterface dialog, int which) {
		sendTextMessage($$(R.string.sdk_real_time_chat_be_request_from_notification_timeout_hint_message), null);
	}

	/**
	 * The input is cleared right after the send is started, as well as in any success observer.
	 */
	public void sendTextMessage(String message, Observer sucessObs) {
		MessageHelper.sendText(FriendChattingActivity.this, friendUid, message, null, sucessObs, Boolean.FALSE);
		txtMsg.setText("");
	}

	/**
	 * With the reply bar open, its tag holds the quoted CMessage; without a tag an empty CMessage
	 * is quoted. Otherwise plain text is sent.
	 */
	public void sendMessageOrReply(Observer sucessObs) {
		if (llReplyUi.getVisibility() == View.VISIBLE) {
			ReplyMeta replyMeta = null;
			Object cMessageTag = llReplyUi.getTag();
			CMessage srcMessage = new CMessage();
			if (cMessageTag != null) {
				srcMessage = (CMessage) cMessageTag;
			}

			// Any failure here shows a failure toast; the reply bar and the input stay as they were.
			try {
				Gson gson = new Gson();

				//表示是回复消息
				if (srcMessage.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
					// Quoting a reply keeps only the inner quoted text and sender, since the
					// reply's own text is the serialized CMessage.
					CMessage src = gson.fromJson(srcMessage.getText(), CMessage.class);
					srcMessage.setText(src.getText());
					srcMessage.setUid(src.getSenderId());
				} else {
					srcMessage.setUid(srcMessage.getSenderId());
				}

				String s = txtMsg.getText().toString();

				CMessage to = new CMessage();
				to.setText(s);

				String userUid = lu() != null ? lu().getUser_uid() : "";
				// ReplyMeta combines the quoted source, the new text and the local uid, which is
				// empty when there is no local user.
				replyMeta = new ReplyMeta(srcMessage, to, userUid);

				String replyJson = gson.toJson(replyMeta);
				Logger.verbose("reply_msg_content", replyJson);
				MessageHelper.sendReply(FriendChattingActivity.this, friendUid, replyMeta, sucessObs);

				llReplyUi.setVisibility(View.GONE);
				setTipMarginBottom(20);
				txtMsg.setText("");
			} catch (Exception e) {
				WidgetUtils.showToast(FriendChattingActivity.this, $$(R.string.sdk_general_faild));
			}
		} else {
			sendTextMessage(txtMsg.getText().toString(), sucessObs);
		}
	}

	/**
	 * Sends and clears the input on success.
	 */
	public final void sendOrReply() {
		sendMessageOrReply((observable, o) -> clearInputOnSent(observable, o));
	}

	/**
	 * Fetches rows keyed on the last message's id in the background and appends them at the tail.
	 * The loadingPrevPage and hasMorePages flags gate it.
	 */
	@SuppressLint("StaticFieldLeak")
	public final void loadPreviousPage() {
		if (loadingPrevPage || !hasMorePages) {
			return;
		}
		loadingPrevPage = true;
		new AsyncTask<String, Object, ArrayList<Message2>>() {
			@Override
			public ArrayList<Message2> doInBackground(String... params) {
				ArrayList<Message2> secondPage = null;
				if (imc() != null) {
					MessagesProvider provider = imc().getMessagesProvider();
					if (provider != null) {
						// "-1" is getLastMsgIdValue's sentinel for no list, no rows or a missing
						// id; nothing is queried then.
						if ("-1".equals(getLastMsgIdValue())) {
							return null;
						}
						Logger.verbose("group----", "自动加载下一页的ID:" + getLastMsgIdValue());
						secondPage = provider.queryHistoryBefore(FriendChattingActivity.this, friendUid, getLastMsgIdValue());
					}
				}

				return secondPage;
			}

			@Override
			public void onPostExecute(ArrayList<Message2> datas) {
				super.onPostExecute(datas);

				if (datas != null && datas.size() > 0) {
					// A short page means the end was reached; for example, 35 rows set
					// hasMorePages false, while 80 keep it true.
					if (datas.size() < 80) {
						// 没有更多页
						hasMorePages = false;
					}
					Logger.verbose("group----", ("自动加载下一页拿到的数据:" + datas.size()));
					chatDatas.getDataList().addAll(datas);
					chattingAdapter.notifyDataSetChangedNotSelectLastLine();
				}

				// Cleared even for an empty or null result, so a later scroll can try again.
				loadingPrevPage = false;
			}
		}.execute();
	}

	/**
	 * Shows the first pin. Then, for the first pin with a fingerprint: if that message is already
	 * loaded nothing more is done; otherwise its database range is prepended. The walk ends at
	 * that pin either way, moving to the next only when the message is missing from the database
	 * or its range is empty. Without pins the bar is hidden.
	 */
	public final void updateTopMsgVisibility() {
		if (topMsgList != null && topMsgList.size() > 0) {
			topMsgContainer.setVisibility(View.VISIBLE);
			topMsgTitle.setText(String.format(Locale.CHINA, "置顶消息 #%d", 1));
			topMsgContainer.setTag(0);
			TopMsgBean currentTop = topMsgList.get(0);
			updateTopMsgContent(currentTop);

			// 遍历置顶消息：本地列表已有则结束，否则从数据库加载该消息起的聊天记录插到列表前面
			for (TopMsgBean topMsgBean : topMsgList) {
				// Pins without a fingerprint cannot be located and are skipped.
				String dataFpStr = topMsgBean.getMsgFp();
				if (TextUtils.isEmpty(dataFpStr)) {
					continue; // 跳过空指纹
				}
				if (chatDatas == null) {
					continue;
				}

				// 检查本地是否存在该消息
				List<Message2> dataList = chatDatas.getDataList();
				if (dataList != null && dataList.size() > 0) {
					for (Message data : dataList) {
						String entityFpStr = data.getFingerPrintOfProtocal();
						if (!TextUtils.isEmpty(entityFpStr) && entityFpStr.equals(dataFpStr)) {
							// A pin already present locally ends the whole method, not just this
							// iteration.
							return;
						}
					}
				}

				if (imc() != null) {
					MessagesProvider provider = imc().getMessagesProvider();
					if (provider != null) {
						// 根据消息指纹得到完整的 Message2 对象
						Message2 message2 = provider.loadMessageByFp(friendUid, dataFpStr);
						if (message2 != null && !TextUtils.isEmpty(message2.getIdStr())) {
							// Loads from the pinned message up to the current first row and
							// inserts the result at the head.
							List<Message2> dataLists = provider.findMessagesAfter(friendUid, message2.getIdStr(), getFirstMsgId());
							if (dataLists != null && dataLists.size() > 0) {
								// 在前面插入
								chatDatas.getDataList().addAll(0, dataLists);
								if (chattingAdapter != null) {
									chattingAdapter.notifyDataSetChanged();
								}
								return;
							}
						}
					}
				}
			}
			return;
		}
		topMsgContainer.setVisibility(View.GONE);
	}

	/**
	 * Selection is posted so it applies after the row refresh below. The index is stored under
	 * "top_msg_high_pos".
	 */
	public final void scrollToTopMsg(int needRefreshPos) {
		listView.post(() -> scrollListTo(needRefreshPos));
		// 记录消息的位置
		PreferencesToolkits.putUserLong(YYIMManager.getAppContext(), "top_msg_high_pos", needRefreshPos);

		// 刷新该位置的列表项
		chattingAdapter.notifyDataSetChanged(listView, needRefreshPos);
	}

	public final void scrollListTo(int index) {
		listView.setSelection(index);
	}

	/**
	 * Sends the device description as a plain text message with an empty success observer.
	 */
	public final void sendSystemInfo()
	{
		String deviceSystemInfo = SystemUtil.getDeviceInfo();

		sendTextMessage(deviceSystemInfo, (observable, o)-> { });
	}

	/**
	 * Prefetches an older page into cachedList without touching the list; onDownScroll splices it
	 * in later. In the background it also checks that the friend is still on the roster, and
	 * closes the screen through a dialog if not.
	 */
	public final void loadPreviousFriendPage() {
		if(loadingFlag) {
			return;
		}
		loadingFlag = true;
		new AsyncTask<String, Object, ArrayList<Message2>>() {
			@Override
			public ArrayList<Message2> doInBackground(String... strings) {
				ArrayList<Message2> secondPage = null;
				if (imc() != null) {
					FriendsListProvider friendsListProvider = imc().getFriendsListProvider();
					if (friendsListProvider != null) {
						RosterElementEntity2 friend = friendsListProvider.getRosterEntity(friendUid);
						if (friend == null) {
							// doInBackground runs off the main thread, so every dialog and view
							// update goes through runOnUiThread and is skipped once finishing.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (!isFinishing()) {
										new com.selsatec.android.widget.alert.AlertDialog.Builder(self())
												.setTitle($$(R.string.sdk_general_prompt))
												.setMessage(ToolKits.formatString(FriendChattingActivity.this, R.string.sdk_chat_has_been_not_lover_hint, friendUid))
												.setPositiveButton($$(R.string.sdk_general_got_it),
														(dialog, which) -> finish())
												.show();
									}
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(!isFinishing()){
										setTitle2(friend.getNickNameWithRemark());
										updateLiveStatusView(friendUid, friend.isOnline());
									}
								}
							});
							// The history query runs only for a friend still on the roster.
							MessagesProvider messagesProvider = imc().getMessagesProvider();
							if (messagesProvider != null) {
								// With no first id ("-1"), nothing can be paged from; the result
								// stays null, which sets prevPageMarker to -1.
								if ("-1".equals(getFirstMsgId())) {
									return null;
								}
								Logger.verbose("friend----", ("【加载上一页的ID是】----" + getFirstMsgId()));
								// The query is keyed on the first loaded message's id.
								secondPage = messagesProvider.loadHistory(FriendChattingActivity.this, friend.getUser_uid(), getFirstMsgId());
							}
						}
					}
				}

				return secondPage;
			}

			@Override
			public void onPostExecute(ArrayList<Message2> datas) {
				super.onPostExecute(datas);
				if (datas != null && datas.size() > 0) {
					if (datas.size() < 80) {
						prevPageMarker = -1;
					}
					Logger.verbose("friend----", ("【加载上一页拿到的数据是】----" + datas.size()));
					// 缓存数据，触发位置在 onDownScroll
					cachedList = datas;
				} else {
					// An empty or missing result also ends prefetching.
					prevPageMarker = -1;
				}
				loadingFlag = false;
			}
		}.execute();
	}

	/**
	 * Reacts to changes in chatDatas on the main thread. Every change refreshes the list. An
	 * outgoing message always scrolls to the bottom; an incoming one scrolls only if the last row
	 * was visible, and otherwise an added row bumps the unread balloon. A null data argument only
	 * refreshes.
	 */
	public final ObserverMain createDataObserver() {
		return new ObserverMain() {
			@Override
			public void updateInMain(Observable o, Object data) {
				// 最后一条可见时才使用列表动画
				if (chattingAdapter.isLastItemVisible()) {
					// The slide-up animation applies only when the user is already at the bottom,
					// so reading older rows is not disturbed.
					listView.setLayoutAnimation(layoutAnimation);
				}
				chattingAdapter.notifyDataSetChanged();

				if (data != null) {
					ArrayListObservable.UpdateDataToObserver tempData = (ArrayListObservable.UpdateDataToObserver) data;
					Message msg = (Message) tempData.getExtraData();
					// The extra data is expected to be the Message that caused the update.
					if (msg != null && msg.isOutgoing()) {
						// 自己发出的消息，滚到最后一条
						if (chattingAdapter != null) {
							chattingAdapter.showLastItem();
						}
					} else {
						if (chattingAdapter.isLastItemVisible()) {
							if (chattingAdapter != null) {
								chattingAdapter.showLastItem();
							}
						} else {
							// Only additions raise the unread count; updates and removals do not.
							if (tempData.getUpdateType() == ArrayListObservable.UpdateTypeToObserver.add) {
								if (unreadBallonWrapper != null) {
									unreadBallonWrapper.addUnreadCount(1);
								}
							}
						}
					}
					// 更新at消息
					updateAtMessages();
				}
			}
		};
	}

	/**
	 * Forwards roster online and offline events to updateLiveStatusView, which ignores friends
	 * other than this one.
	 */
	public final ObserverMain createLiveStatusObserver() {
		return new ObserverFactory.FriendLiveStatusChangeObs() {
			@Override
			public void onFriendOffline(String friend_nickname, String friend_uid) {
				// 通知界面
				updateLiveStatusView(friend_uid, false);

				Logger.verbose(TAG, MessageFormat.format($$(R.string.sdk_chat_friend_off_line), friend_nickname));
			}

			@Override
			public void onFriendOnline(String friend_nickname, String friend_uid) {
				updateLiveStatusView(friend_uid, true);

				Logger.info(TAG, MessageFormat.format($$(R.string.sdk_chat_friend_on_line), friend_nickname));
			}

		};
	}

	/**
	 * Hands the whole pin list to setTopListMsg, then fills the preview from the pin's JSON
	 * content by "msgType". Type "0" shows the text with newlines removed, "12" shows the
	 * @-message's original text with emoji, and the other listed types show fixed labels. Unknown
	 * types or bad JSON leave the previous preview.
	 */
	public final void updateTopMsgContent(TopMsgBean topMsgBean) {

		setTopListMsg(topMsgList);

		String msgContent = topMsgBean.getMsgContent();

		if (!TextUtils.isEmpty(msgContent)) {
			try {
				JSONObject msgJson = new JSONObject(msgContent);
				String msgType = msgJson.optString("msgType");
				switch (msgType) {
					case "0":
						String msgContentText = msgJson.optString("msgContent");
						if(!TextUtils.isEmpty(msgContentText)) {
							msgContentText = msgContentText.replace("\n", "");
						}
						topMsgContent.setText(msgContentText);
						break;
					case "1":
						topMsgContent.setText(R.string.sdk_t_0023);
						break;
					case "2":
						topMsgContent.setText(R.string.sdk_t_0024);
						break;
					case "5":
						topMsgContent.setText(R.string.sdk_t_0025);
						break;
					case "6":
						topMsgContent.setText(R.string.sdk_t_0026);
						break;
					case "7":
						topMsgContent.setText(R.string.sdk_t_0027);
						break;
					case "90":
						topMsgContent.setText(R.string.sdk_t_0028);
						break;
					case "91":
						topMsgContent.setText(R.string.sdk_t_0029);
						break;
					case "9":
						topMsgContent.setText(R.string.sdk_t_0030);
						break;
					case "10":
						topMsgContent.setText(R.string.sdk_t_0031);
						break;
					case "11":
						topMsgContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_reply_msg_text_t));
						break;
					case "12":
						String msgContent2 = msgJson.optString("msgContent");
						if(!TextUtils.isEmpty(msgContent2)) {
							ATMeta atMeta = ATMeta.fromJSON(msgContent2);
							// Emoji in the preview are drawn 1.2 times the text size; for example,
							// 40 px text gives 48 px emoji.
							int textSize = (int) (topMsgContent.getTextSize() * 1.2);
							String originText = atMeta.getOrigin_text();
							if(!TextUtils.isEmpty(originText)) {
								originText = originText.replace("\n", "");
							}
							SpannableString spannable = EmojiUtil.replaceEmoticons(FriendChattingActivity.this, originText, textSize, textSize, 0);
							topMsgContent.setText(spannable);
						}
						break;
					case "13":
						topMsgContent.setText(R.string.sdk_t_0033);
						break;
					default:
						break;
				}
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * Called from onDestroy. It takes the provider's list for the given uid and unregisters
	 * chatDataObserver from it, then removes the live-status observer.
	 */
	public final void rebindChatObservers(String friendUIDForInit)
	{
		if(imc() != null)
		{
			MessagesProvider messagesProvider = imc().getMessagesProvider();
			if(messagesProvider != null)
			{
				chatDatas = messagesProvider.loadMessages(FriendChattingActivity.this, friendUIDForInit);
				if(chatDatas != null && this.chatDataObserver != null)
				{
					chatDatas.unregisterObserver(this.chatDataObserver);
				}
			}
		}

		if(this.liveStatusObserver != null)
			RosterElementEntity.removeLiveStatusChangeObs(this.liveStatusObserver);
	}

	/**
	 * Deletes this friend's messages through the provider; the on-screen list is left as it is.
	 */
	public final void clearChatHistory()
	{
		if(imc() != null)
		{
			MessagesProvider messagesProvider = imc().getMessagesProvider();
			if(messagesProvider != null)
			{
				messagesProvider.clearMessages(this.friendUid);
			}
		}
	}

	/**
	 * Runs on every return to the screen: refreshes pins from the server, shows the mute icon when
	 * message tones are off, and marks this friend as the chat in front. It also registers call,
	 * live-status and upload observers, resets two unread counters, and clears the stored unread
	 * marker when chatting with the current customer-service uid.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		//加载顶置消息列表数据
		new GetTopMsgListAsyncTask().execute();

		if (this.friendUid != null) {
			this.silentIconView.setVisibility(!PreferencesToolkits.isFriendMsgToneOpen(FriendChattingActivity.this, this.friendUid) ? View.VISIBLE : View.GONE);

			if(imc() != null) {
				// Paired with onPause, which sets this back to null.
				imc().setCurrentFrontChattingUserUid(this.friendUid);
				// 注册"视频通话请求"的观察者
				imc().getMessageEventListener().setVideoChatRequestObserver(this.chatRequestObserver);
				imc().getMessageEventListener().setRealTimeVoiceChatRequestObserver(this.voiceCallObserver);
				// 注册好友在线状态监听
				RosterElementEntity.addLiveStatusChangeObs(this.liveStatusObserver);
				imc().getBigFileUploadManager().setObserver(this.adapterObserver);

				// Counter types 4 and 8 for this friend are both set to 0.
				imc().getAlarmsProvider().setUnreadCount(4, this.friendUid, 0, true);
				imc().getAlarmsProvider().setUnreadCount(8, this.friendUid, 0, true);

				refreshLiveStatus();
			}
			if (faceBoard != null) {
				faceBoard.refreshColFace();
			}
		}
		webviewFloatMenu.showFirstWebView();

		if(friendUid != null && friendUid.equals(YYIMManager.getImClientManager().getCurrentCustomerServiceUid())) {
			PreferencesToolkits.setUnreadMessage(FriendChattingActivity.this, null);
		}
	}

	/**
	 * Undoes onResume's front-chat uid and upload observer, and hides an open voice dialog.
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		if(imc() != null) {
			imc().setCurrentFrontChattingUserUid(null);
			imc().getBigFileUploadManager().setObserver(null);
		}

		if(this.sendVoiceDialog != null)
			this.sendVoiceDialog.hide();
	}


	/**
	 * Releases everything this screen registered: EventBus, an active call, the voice dialog, the
	 * history cache view, data and live-status observers, the gift observer and popup, the remark
	 * receiver and the third-entry callback. super.onDestroy runs last.
	 */
	@Override
	public void onDestroy()
	{
		EventBus.getDefault().unregister(this);
		if(this.realTimeVoiceWrapper != null) {
			realTimeVoiceWrapper.stopCall(true);
		}

		if(this.sendVoiceDialog != null)
			this.sendVoiceDialog.dismiss();

		// loadChatData later reads a message id for this uid back from ChatHisLogCache to restore
		// the position.
		ChatHisLogCache.INSTANCE.destroyListView(chattingAdapter, listView, friendUid);

		this.rebindChatObservers(this.friendUid);

		if(imc() != null) {
			// 注销"礼物"观察者
			imc().getMessageEventListener().setReceivedGiftObserverForCommonUI(null);
		}

		if(this.giftPopup != null)
			this.giftPopup.unregisterObserver();

		this.unregisterBroadcastReceiver();

		// 清除回调接口，防止内存泄漏
		AppletUtils.setThirdEntryCallback(null);

		super.onDestroy();
	}

	private void unregisterBroadcastReceiver() {
		BroadcastToolKits.unregisterFriendRemarkReceiver(FriendChattingActivity.this, this.broadcastReceiver);
	}

	/**
	 * Used for big-file upload progress; each update redraws the list.
	 */
	public final ObserverMain createAdapterObserver() {
		return new ObserverMain() {
			@Override
			public void updateInMain(Observable o, Object data) {
				chattingAdapter.notifyDataSetChanged();
			}
		};
	}

	@Override
	public void notifyListDataSetChanged() {
		chattingAdapter.notifyDataSetChanged();
	}

	/**
	 * Dispatches results by request code. Photo, choose and preview results carry an "_TAG" extra:
	 * "video" goes to short-video sending, "image" is measured and uploaded, and anything else
	 * goes to sendImageWrapper. Request 1015 closes the screen only with result code 2002.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A null intent, such as a cancelled pick, ends handling for these three codes.
		if (requestCode == SendImageWrapper.REQUEST_TAKE_PHOTO || requestCode == SendImageWrapper.REQUEST_CHOOSE || requestCode == SendImageWrapper.REQUEST_PREVIEW) {
			if (data == null) {
				return;
			}
			String tag = data.getStringExtra("_TAG");
			if ("video".equals(tag)) {
				super.onActivityResult_shortVideoRecordComplete_send(data);
			} else if ("image".equals(tag)) {
				// Size, path and name come from extras; the size defaults to 0 when absent.
				long fileSize = data.getLongExtra("_file_size", 0);
				String filePath = data.getStringExtra("_file_path");
				String fileName = data.getStringExtra("_file_name");

				// The bitmap is decoded only to learn its width and height for the upload; both
				// caches are skipped, so each result is decoded from the file itself.
				Glide.with(this)
						.asBitmap()
						.load(filePath)
						.diskCacheStrategy(DiskCacheStrategy.NONE) // 不缓存到磁盘
						.skipMemoryCache(true) // 不使用内存缓存
						.into(new CustomTarget<Bitmap>() {
							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								int width = resource.getWidth();
								int height = resource.getHeight();

								ArrayList<LocalMedia> localMediaList = new ArrayList<>();
								LocalMedia localMedia = new LocalMedia();
								localMedia.setRealPath(filePath);
								localMedia.setFileName(fileName);
								localMedia.setWidth(width);
								localMedia.setHeight(height);
								localMedia.setSize(fileSize);
								localMediaList.add(localMedia);

								// A single LocalMedia is uploaded to this friend.
								SendMultiImgActivity.uploadImgNew(localMediaList, FriendChattingActivity.this, null, false, null, friendUid, () -> {
									onUploadFinished();
								});
							}

							@Override
							public void onLoadCleared(@Nullable Drawable placeholder) {
								// 空实现
							}

							private void onUploadFinished() {
							}
						});

			} else {
				// 图片选择
				if (this.sendImageWrapper != null) {
					this.sendImageWrapper.onParantActivityResult(requestCode, resultCode, data);
				}
			}
		} else if (requestCode == 1003) {
			// Request 1003 only re-queries the gift popup's score when that popup exists.
			GiftsToolsPopupWindow temp = this.giftPopup;
			if (temp != null) {
				temp.queryScore();
			}
		} else if (requestCode == 1004) {
			// 文件分享
			SendFileHelper.onParantActivityResult(FriendChattingActivity.this, requestCode, resultCode, data, Const.ZERO_STR, friendUid, null);
		} else if (requestCode == 1006) {
			super.onActivityResult_shortVideoRecordComplete(data);
		} else if (requestCode == 1011) {
			// 系统通讯录信息选择
			super.onActivityResult_contactSelectedComplete(FriendChattingActivity.this, this.chattingAdapter, data);
		} else if (requestCode == 1013) {
			// 位置分享
			super.onActivityResult_locationSelectedComplete(FriendChattingActivity.this, data);
		} else if (requestCode == 1015 && resultCode == 2002) {
			// 2002 from the chat info screen closes the chat.
			finish();
		}

	}

	/**
	 * 1、获取聊天对象的好友信息；
	 * 2、如果本地查不到该好友，则提示用户并关闭界面；
	 * 3、加载最近的聊天记录。
	 */
	public final void loadChatData() {
		// With no client manager or friends provider, nothing is loaded.
		if (imc() != null) {
			FriendsListProvider friendsTracker = imc().getFriendsListProvider();
			if (friendsTracker != null) {
				RosterElementEntity2 friend = friendsTracker.getRosterEntity(this.friendUid);
				if (friend == null) {
					if (!isFinishing()) {
						new com.selsatec.android.widget.alert.AlertDialog.Builder(self())
								.setTitle($$(R.string.sdk_general_prompt))
								.setMessage(ToolKits.formatString(FriendChattingActivity.this, R.string.sdk_chat_has_been_not_lover_hint, friendUid))
								.setPositiveButton($$(R.string.sdk_general_got_it), this::onUnloverDialogClick)
								.show();
					}
				} else {
					this.setTitle2(friend.getNickNameWithRemark());
					this.updateLiveStatusView(this.friendUid, friend.isOnline());

					// The old observer is removed before chatDatas is replaced, so the old list
					// stops calling it.
					if (this.chatDatas != null && this.chatDataObserver != null) {
						this.chatDatas.unregisterObserver(this.chatDataObserver);
					}
					this.chatDataObserver = this.createDataObserver();
					MessagesProvider messagesProvider = imc().getMessagesProvider();
					if (messagesProvider != null) {
						this.chatDatas = messagesProvider.loadMessages(FriendChattingActivity.this, this.friendUid);

						int foundPosition = -1;
						// A message id remembered for this friend restores the scroll position to
						// that row if it is among the loaded rows.
						String existingMessageId = ChatHisLogCache.INSTANCE.get(friendUid);
						if (existingMessageId != null) {
							for (int i = 0; i < this.chatDatas.getDataList().size(); i++) {
								Message2 message = this.chatDatas.getDataList().get(i);
								String iteratedMessageId = message.getIdStr();
								if (TextUtils.equals(iteratedMessageId, existingMessageId)) {
									foundPosition = i;
									break; // 找到匹配的消息后，跳出循环
								}
							}
						}

						// The observer is registered before the adapter receives the rows, so
						// changes from then on reach the screen.
						this.chatDatas.registerObserver(this.chatDataObserver);
						this.chattingAdapter.setListData(this.chatDatas.getDataList());
						this.chattingAdapter.notifyDataSetChanged();

						// 更新at
						updateAtMessages();

						// A pending one-time highlight takes precedence over both the restored
						// position and scrolling to the bottom.
						boolean hasHighlight = doHighlightOnceMessage(listView);

						if (!hasHighlight) {
							// The restored row is selected, auto-scroll to the bottom is
							// suppressed, and the cache entry is dropped so the restore happens
							// only once.
							if (foundPosition > -1) {
								listView.setSelection(foundPosition);
								chattingAdapter.isNoScrollBottom = true;
								// 置空，消息被命中后就不需要回显跳转了
								ChatHisLogCache.INSTANCE.remove(friendUid);
							} else {
								chattingAdapter.showLastItem();
							}
						}

						// Starts the first older-page prefetch right after the initial load.
						loadPreviousFriendPage();
					}
				}
			}
		}
	}

	/**
	 * 实时语音通话中时，先让用户确认是否结束通话再关闭界面。
	 */
	@Override
	public void finish() {
		// While a call is running, finishing needs confirmation; the Yes button goes through
		// onFinishConfirm.
		if (this.realTimeVoiceWrapper != null && this.realTimeVoiceWrapper.isInCall()) {

			new com.selsatec.android.widget.alert.AlertDialog.Builder(this)
					.setTitle(R.string.sdk_general_prompt)
					.setMessage(getString(R.string.sdk_real_time_chat_end_chatting))
					.setPositiveButton(R.string.sdk_general_yes, this::onFinishConfirm)
					.setNegativeButton(getString(R.string.sdk_general_no), null)
					.show();
		} else {
			super.finish();
		}
	}

	/**
	 * A voice call is refused while another is active, rings out only when the roster shows the
	 * friend online, and otherwise shows an offline toast.
	 */
	public final void startVoiceCall() {
		// 获取好友信息用来获知此人是否在线，以决定是否可以开始语音通话
		RosterElementEntity2 rosterElement = imc().getFriendsListProvider().getRosterEntity(this.friendUid);

		if (this.realTimeVoiceWrapper != null && this.realTimeVoiceWrapper.isInCall()) {
			new com.selsatec.android.widget.alert.AlertDialog.Builder(self())
					.setTitle($$(R.string.sdk_general_faild))
					.setMessage($$(R.string.sdk_real_time_chat_request_at_real_time_voice_chating_for_source))
					.setPositiveButton($$(R.string.sdk_general_got_it), null)
					.show();
		} else if (rosterElement != null && rosterElement.isOnline()) {
			new VoiceCallOutDialog(self(), this.friendUid) {
				@Override
				public void onAccepted() {
					// The wrapper is used here without a null check, so it must exist by the time
					// the callee accepts.
					realTimeVoiceWrapper.startCall(true, FriendChattingActivity.this.friendUid, -1);
				}

				@Override
				public void onCancelled() {
					// 放弃呼叫，不需要做任何事
				}
			}.show();
		} else
			WidgetUtils.showToast(self(), MessageFormat.format($$(R.string.sdk_general_lover_offline), String.valueOf(nickNameView.getText())), WidgetUtils.ToastType.WARN);
	}

	/**
	 * Request 1015 matches the branch in onActivityResult that finishes on result 2002.
	 */
	public static void startFriendChatForResult(Activity activity, String uid, String nickname) {
		activity.startActivityForResult(IntentFactory.buildChatInfoIntent(activity, uid, nickname), 1015);
	}

	public static void startVideoChatRequest(Activity context, String friendUID, String nickname) {

	}

	public final void startRedPak() {
		Intent intent = new Intent(FriendChattingActivity.this, SendRedPakActivity.class);
		startActivity(intent);
	}

	public final void finishActivity(DialogInterface dialog, int which) {
		finish();
	}

	/**
	 * Returns "-1" when there is no list, no rows or the first row has no id; callers compare
	 * against "-1" rather than null.
	 */
	public final String getFirstMsgId() {
		if (chatDatas == null) {
			return "-1";
		}
		List<Message2> datas = chatDatas.getDataList();
		if (datas == null || datas.size() == 0) {
			return "-1";
		} else {
			Message2 firstMsg = datas.get(0);
			if (TextUtils.isEmpty(firstMsg.getIdStr())) {
				return "-1";
			} else {
				return firstMsg.getIdStr();
			}
		}
	}

	/**
	 * Same sentinel rules as getFirstMsgId, applied to the last row.
	 */
	public final String getLastMsgIdValue() {
		if (chatDatas == null) {
			return "-1";
		}
		List<Message2> datas = chatDatas.getDataList();
		if (datas == null || datas.size() == 0) {
			return "-1";
		} else {
			Message2 lastMsg = datas.get(datas.size() - 1);
			if (TextUtils.isEmpty(lastMsg.getIdStr())) {
				return "-1";
			} else {
				return lastMsg.getIdStr();
			}
		}
	}

	/**
	 * Registers the refresh callback before the delayed load starts, so the load's result can
	 * update the entry bar; onDestroy clears it.
	 */
	@Override
	public void onCreateAfter() {
		super.onCreateAfter();

		// 设置第三方配置回调
		AppletUtils.setThirdEntryCallback(() -> refreshThirdEntries());

		// The third-entry load starts after a 100 ms delay.
		CoroutineManager.INSTANCE.launchTaskDelayed(AppletUtils::loadThirdEntryAsync, 100L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Assigned before super.onCreate, so the value is already set while the superclass's
		// creation code runs.
		this.chatType = 0;

		super.onCreate(savedInstanceState);

		// 首次进入，加载三方数据
		new Thread(AppletUtils::loadAppletsAsync).start();

		// 注册"礼物"观察者
		if(imc() != null) {
			// The gift observer is registered only when both the manager and its listener exist.
			ChatMessageEventListener listener = imc().getMessageEventListener();
			if (listener != null) {
				listener.setReceivedGiftObserverForCommonUI(this.receivedGiftObserver);
			}
		}

		if(this.giftPopup != null)
			this.giftPopup.loadGifts();


		// 监听键盘弹出
		KeyboardVisibilityEvent.setEventListener(FriendChattingActivity.this, this::onKeyboardVisibilityChanged);
	}

	/**
	 * The popup is built, loaded and registered once, then reused on later calls; it is shown at
	 * the bottom centre relative to the plus button.
	 */
	public void showGiftsPopup() {
		if(this.giftPopup == null) {
			this.giftPopup = new GiftsToolsPopupWindow(false, this, this.friendUid);
			this.giftPopup.loadGifts();
			this.giftPopup.registerObserver();
		}

		this.giftPopup.showAtLocation(this.plusBtn, Gravity.CENTER|Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Emoji picks from the face board arrive here. Events with no key, and group events, are
	 * ignored. doSendLogic always runs, and beans flagged as emoji are also sent with sendImage
	 * under a newly generated fingerprint.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(FaceEmojiBean bean) {
		if (bean == null) {
			// 如果事件对象为null，直接返回
			return;
		}

		String text = bean.getKey();
		if (TextUtils.isEmpty(text)) {
			// 如果文本为空，直接返回
			return;
		}

		if (bean.isGroup()) {
			// 如果是群组，直接返回
			return;
		}

		// 发送表情消息
		PreviewAndSendActivity.doSendLogic(FriendChattingActivity.this, friendUid, Const.ZERO_STR, text);
		if (bean.isEmoji()) {
			MessageHelper.sendImage(this, friendUid, text, Protocal.genFingerPrint(), null);
		}
	}

	/**
	 * Dispatches string events by exact match or prefix; unknown strings are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}

		// 处理不同事件
		if (message.startsWith("set_has_read_msg_")) {
			// Any "set_has_read_msg_" event redraws the list so read marks update.
			if (chattingAdapter != null) {
				chattingAdapter.notifyDataSetChanged();
			}
		} else if ("refresh_scroll_to_bottom".equals(message)) {
		} else if (message.equals("updateOnlineNotice")) {
			refreshLiveStatus();
		} else if (message.startsWith("refreshTopMsgList")) {
			new GetTopMsgListAsyncTask().execute();
		} else if (message.startsWith("refreshAllMsg")) {
			if (chattingAdapter != null) {
				chattingAdapter.notifyDataSetChanged();
			}
		} else if ("reLoadChatMsg".equals(message)) {
			// Reloads the chat like loadChatData, but pages by row count and does not restore a
			// cached position. Fewer than 80 rows end paging; otherwise a prefetch starts.
			if (imc() != null) {
				FriendsListProvider friendsListProvider = imc().getFriendsListProvider();
				if (friendsListProvider != null) {
					RosterElementEntity2 friend = friendsListProvider.getRosterEntity(friendUid);
					if (friend == null) {
						if (!isFinishing()) {
							new com.selsatec.android.widget.alert.AlertDialog.Builder(self())
									.setTitle($$(R.string.sdk_general_prompt))
									.setMessage(ToolKits.formatString(FriendChattingActivity.this, R.string.sdk_chat_has_been_not_lover_hint, friendUid))
									.setPositiveButton($$(R.string.sdk_general_got_it),
											this::finishActivity)
									.show();
						}
					} else {
						this.setTitle2(friend.getNickNameWithRemark());
						this.updateLiveStatusView(this.friendUid, friend.isOnline());
						if (this.chatDatas != null && this.chatDataObserver != null) {
							this.chatDatas.unregisterObserver(this.chatDataObserver);
						}
						this.chatDataObserver = this.createDataObserver();
						MessagesProvider messagesProvider = imc().getMessagesProvider();
						if (messagesProvider != null) {
							// Keyed on the roster entry's uid rather than friendUid.
							this.chatDatas = messagesProvider.loadMessages(FriendChattingActivity.this, friend.getUser_uid());
							this.chatDatas.registerObserver(this.chatDataObserver);
							List<Message2> list = this.chatDatas.getDataList();
							if (list != null && list.size() > 0) {
								if (list.size() < 80) {
									// 没有更多页了
									prevPageMarker = -1;
								}
								chattingAdapter.setListData(list);
								updateAtMessages();
								chattingAdapter.showLastItem();
								if (prevPageMarker != -1) {
									loadPreviousFriendPage();
								}
							}
						}
					}
				}
			}
		} else if ("socket_suc_get_offline_msg".equals(message)) {
			String ss = getResources().getString(R.string.sdk_alarms_list_view_net_offline_msg_hint);
			liveStatusView.setText(ss + "...");
			WidgetUtils.setTextViewLeftIcon(self(), -1, liveStatusView);
		} else if ("show_normal_title".equals(message)) {
			refreshLiveStatus();
		} else if (message.startsWith("refresh_list_by_red_pak_get")) {
			// The event must look like "refresh_list_by_red_pak_get$<uid>". "$" is wrapped in a
			// character class because it is a regex anchor, and without it indexing [1] throws.
			// For example, "refresh_list_by_red_pak_get$123" yields "123", and only the open
			// friend's uid refreshes the list.
			String erroInfo = message.split("[$]")[1];
			if (this.chattingAdapter != null && TextUtils.equals(erroInfo, friendUid)) {
				this.chattingAdapter.notifyDataSetChanged();
			}
		} else if (message.startsWith("red_pak_complete_")) {
			if (this.chattingAdapter != null) {
				this.chattingAdapter.notifyDataSetChanged();
			}
		}
	}



	/**
	 * Applet open requests arrive as a map; a confirmation dialog is shown only when both "url"
	 * and "appletId" are non-empty.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Map<String, String> eventMap) {
		if (eventMap == null) {
			// 如果事件对象为null，直接返回
			return;
		}

		// 从Map中获取url、appletId、appletImage和appletName
		String url = eventMap.get("url");
		String appletId = eventMap.get("appletId");
		String appletImage = eventMap.get("appletImage");
		String appletName = eventMap.get("appletName");

		// 检查url和appletId是否为空
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appletId)) {
			return;
		}

		// 如果url和appletId都非空，则显示Applet对话框
		showAppletDialog(url, appletId);
	}


	/**
	 * Wires the plus button, input focus and clicks, the text watcher and list touches so that at
	 * most one input surface stays open.
	 */
	public final void setupInputListeners() {
		// Closes the keyboard, voice mode and face board, and toggles the more panel with auto().
		this.plusBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ToolKits.hideInputMethod(FriendChattingActivity.this, txtMsg);
				resetVoiceButton();
				moreUIWrapper.auto();
				faceBoard.hideLayout();

				chattingAdapter.showLastItem();
			}
		});

		this.txtMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				chattingAdapter.showLastItem();
				// 输入文本时，把更多面板隐藏掉
				moreUIWrapper.hide();
			}
		});
		// Focusing the input closes the more panel.
		this.txtMsg.setOnFocusChangeListener(this::onInputFocusChanged);
		// Keeps the send and plus buttons in sync with the input on every change and saves the
		// draft after each edit.
		this.txtMsg.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
				// 刷新发送按钮状态
				refreshSendButtons();
			}

			// Non-empty input shows send and hides plus. Empty input hides send and shows plus,
			// except for visitors.
			private void refreshSendButtons() {
				// 输入框中有内容，则显示发送按钮
				String s = txtMsg.getText().toString();
				if (s != null && s.length() > 0) {
					sendBtn.setVisibility(View.VISIBLE);
					sendBtn.setVisibility(View.VISIBLE);
					plusBtn.setVisibility(View.GONE);
				} else {
					sendBtn.setVisibility(View.GONE);
					sendBtn.setVisibility(View.GONE);

					if(YYIMManager.isVisitorMode()) {
						plusBtn.setVisibility(View.GONE);
					} else {
						plusBtn.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				refreshSendButtons();
			}

			@Override
			public void afterTextChanged(Editable editable) {
				refreshSendButtons();

				// Each edit posts its own save 30 ms later, and the save reads the text at run
				// time, so the latest text is stored.
				txtMsg.postDelayed(this::saveDraft, 30);
			}

			private void saveDraft() {
				String s = txtMsg.getText().toString();
				if (s != null && s.length() > 0) {
					PreferencesToolkits.putUserString(FriendChattingActivity.this, "chat_draft_"+friendUid, s);
				}
				else {
					// An empty input deletes the draft key instead of storing an empty string.
					PreferencesToolkits.removeUserPreference(FriendChattingActivity.this, "chat_draft_"+friendUid);
				}
			}
		});

		// Touching the message list closes the keyboard and panels.
		listView.setOnTouchListener(this::onListTouch);
	}

	public final void onInputFocusChanged(View v, boolean hasFocus) {
		if (hasFocus) {
			moreUIWrapper.hide();
		}
	}

	/**
	 * Down, up and move all close the keyboard, the more panel and the face board.
	 */
	public final boolean onListTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN ||
				action == MotionEvent.ACTION_UP ||
				action == MotionEvent.ACTION_MOVE) {
			ToolKits.hideInputMethod(FriendChattingActivity.this, txtMsg);
			moreUIWrapper.hide();
			faceBoard.hideLayout();
		}
		// Returning false leaves the touch to the ListView, so scrolling still works.
		return false;
	}

	/**
	 * Fetches this chat's pins from the server and keeps only those whose message exists locally.
	 * The session id puts the smaller uid first, so both participants get the same id; for
	 * example, uids "200" and "100" give "100_200" whoever is local. The comparison is
	 * lexicographic, so "9" sorts after "10".
	 */
	public class GetTopMsgListAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

		public GetTopMsgListAsyncTask() {
			super(FriendChattingActivity.this, "数据载入中...");
		}

		/**
		 * Returns null without a manager, a local user or a friend uid, and then nothing changes.
		 */
		@Override
		public DataFromServer doInBackground(Object... params) {

			IMClientManager imc = YYIMManager.getImClientManager();

			if (imc != null) {
				RosterElementEntity user = imc.getLocalUserInfo();
				if(user != null && !TextUtils.isEmpty(friendUid))
				{
					String userUid = user.getUser_uid();
					String sessionId;
					if (userUid.compareTo(friendUid)>0) {
						sessionId = friendUid +"_" + userUid;
					} else {
						sessionId = userUid +"_" + friendUid;
					}

					return HttpRestHelper.queryTopMsgList(sessionId);
				}
			}
			return null;
		}

		/**
		 * A null result leaves the current pin list and bar untouched.
		 */
		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				String result = (String)jsonOfResult;
				Logger.verbose("hhhhh","置顶消息列表"+ result);

				// The result is expected to be an array of arrays: sender uid, message
				// fingerprint, and pin id.
				JSONArray topMsgDataListJson = (JSONArray) JSON.parse(result);
				if(topMsgDataListJson != null && topMsgDataListJson.size() > 0) {
					// The list is rebuilt only when the server returned entries; an empty array
					// clears it and hides the bar.
					topMsgList.clear();
					for (int i = 0; i < topMsgDataListJson.size(); i++) {
						JSONArray topMsgData = (JSONArray) topMsgDataListJson.get(i);
						String uid = (String)topMsgData.get(0);
						String topMsgId = (String)topMsgData.get(1);
						String topMsgRealId = (String)topMsgData.get(2);
						String msgContent = null;
						// 本地不存在该消息时，不添加到列表中
						if (FriendChattingActivity.this.imc() != null) {
							MessagesProvider provider = FriendChattingActivity.this.imc().getMessagesProvider();

							if (provider != null) {
								//根据消息指纹得到完整的Mesage2对象
								Message2 message2 = provider.loadMessageByFp(friendUid, topMsgId);

								// A pin whose message is not in the local database is dropped.
								// Without a manager or provider the entry is kept with null
								// content.
								if (message2 == null || TextUtils.isEmpty(message2.getIdStr())) {
									continue;
								}
								msgContent = message2.getText();
							}
						}
						// The pin id and fingerprint are stored along with the local message's
						// text, which updateTopMsgContent parses as JSON.
						TopMsgBean topMsgBean = new TopMsgBean(topMsgRealId, topMsgId, msgContent);
						topMsgList.add(topMsgBean);
					}

					// Always resets the display to the first pin, so a previous tag index cannot
					// point past the new list.
					if (topMsgList != null && topMsgList.size() > 0) {
						topMsgContainer.setVisibility(View.VISIBLE);
						topMsgTitle.setText(String.format(Locale.CHINA, "置顶消息 #%d", 1));
						topMsgContainer.setTag(0);
						TopMsgBean currentTop = topMsgList.get(0);
						updateTopMsgContent(currentTop);
					} else {
						topMsgContainer.setVisibility(View.GONE);
					}
				} else {
					topMsgList.clear();
					topMsgContainer.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Adapter bound to the enclosing activity's chatDatas. It resets the unread balloon at the
	 * bottom and sends this friend's resends, images and voice.
	 */
	public class FriendChattingListAdapter extends AbstractChattingListAdapter
	{
		public FriendChattingListAdapter(Activity context, ListView theListViewBtContact, String tempChatUIDForInit)
		{
			super(context, theListViewBtContact, tempChatUIDForInit, true);
		}

		@Override
		public ArrayListObservable<Message2> getChattingDatas()
		{
			return chatDatas;
		}

		/**
		 * Reaching the bottom means every new message has been seen.
		 */
		@Override
		public void onScrollToBottom()
		{
			if (unreadBallonWrapper != null)
			{
				unreadBallonWrapper.resetUnreadCount();
			}
		}

		@Override
		public void reSendImpl(Message entity, Observer sucessObsExtra)
		{
			ReSendHelper.resend(context, entity, friendUID, sucessObsExtra);
		}

		/**
		 * Only outgoing messages are sent; image and voice types go through MessageHelper, and any
		 * other type does nothing.
		 */
		@Override
		public void sendImageOrVoiceMessageAsyncImpl(int msgType, boolean isOutgoing, String imageOrVoiceFileName, String fingerPring)
		{
			Context context = this.context;
			if (context != null && isOutgoing)
			{
				if (msgType == MsgType.TYPE_IMAGE)
				{
					MessageHelper.sendImage((Activity) context, friendUid, imageOrVoiceFileName, fingerPring, null);
				}
				else if (msgType == MsgType.TYPE_VOICE)
				{
					MessageHelper.sendVoice((Activity) context, friendUid, imageOrVoiceFileName, fingerPring, null);
				}
			}
		}
	}

	/**
	 * Removes a pin on the server for pendingTopMessage, using the same ordered session id as the
	 * list query.
	 */
	public class CancelTopMsgAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

		public CancelTopMsgAsyncTask() {
			super(FriendChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {

			if(pendingTopMessage == null) {
				return null;
			}

			String chatUid;
			if (!TextUtils.isEmpty(friendUid)) {
				chatUid = friendUid;
			} else if (!TextUtils.isEmpty(friendUid)){
				chatUid = friendUid;
			} else {
				chatUid = null;
			}

			// The session id stays null when there is no local user or chat uid.
			String sessionId = null;
			RosterElementEntity user = lu();
			if(user != null && chatUid != null) {
				String userUid = user.getUser_uid();
				if (userUid.compareTo(chatUid)>0) {
					sessionId = chatUid +"_" + userUid;
				} else {
					sessionId = userUid +"_" + chatUid;
				}

			}

			// With no local user or chat uid the session id is null, and the request is sent with
			// it anyway.
			return HttpRestHelper.submitCancelTopMsg(pendingTopMessage.getTopId(), sessionId);
		}

		/**
		 * Success is detected by the response containing "true"; any other non-null response shows
		 * a failure toast.
		 */
		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				String result = (String)jsonOfResult;
				if (result.contains("true")) {
					// 取消置顶成功，更新置顶列表
					Iterator<TopMsgBean> iterator = topMsgList.iterator();
					while (iterator.hasNext()) {
						TopMsgBean topMsgBean = iterator.next();
						// Every pin with the cancelled pin id is removed.
						if (topMsgBean.getTopId().equals(pendingTopMessage.getTopId())) {
							iterator.remove();
						}
					}
					// The display restarts at the first remaining pin, or the bar hides when none
					// remain.
					if (topMsgList.size() > 0) {
						topMsgContainer.setTag(0);
						topMsgTitle.setText(String.format(Locale.CHINA, "置顶消息 #%d", 1));
						updateTopMsgContent(topMsgList.get(0));
					} else {
						// A null tag makes onTopMsgClick return early.
						topMsgContainer.setTag(null);
						topMsgContainer.setVisibility(View.GONE);
					}
				} else {
					WidgetUtils.showToast(FriendChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_cancel_top_msg_fail));
				}
			}
		}
	}

	/**
	 * Stores the message for the background task, then starts it.
	 */
	@Override
	public void doCancelTopMessage(String hasTopId, Message message) {
		pendingTopMessage = message;
		new CancelTopMsgAsyncTask().execute();
	}

	/**
	 * Pins pendingTopMessage on the server, then reloads the pin list on success.
	 */
	public class setTopMsgAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

		public setTopMsgAsyncTask() {
			super(FriendChattingActivity.this, "数据载入中...");
		}

		@Override
		public DataFromServer doInBackground(Object... params) {

			if(pendingTopMessage == null) {
				return null;
			}

			String chatUid = friendUid;
			RosterElementEntity user = lu();
			if(user != null && chatUid != null) {
				String userUid = user.getUser_uid();
				String sessionId;
				if (userUid.compareTo(chatUid)>0) {
					sessionId = chatUid +"_" + userUid;
				} else {
					sessionId = userUid +"_" + chatUid;
				}
				// The sender is the message's sender, and the receiver is the friend for outgoing
				// messages or the local user for incoming ones.
				return HttpRestHelper.setTopMsg(userUid, sessionId,
						pendingTopMessage.getSenderId(),
						pendingTopMessage.isOutgoing()?friendUid:userUid,
						pendingTopMessage.getFingerPrintOfProtocal());
			}
			return null;
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			if (jsonOfResult != null) {
				String result = (String)jsonOfResult;
				if (result.contains("true")) {
					try {
						// The tag is cleared so pin taps are ignored until the reloaded list
						// resets it.
						WidgetUtils.showToast(FriendChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_set_top_msg_suc));
						//加载顶置消息列表数据
						topMsgContainer.setTag(null);
						new GetTopMsgListAsyncTask().execute();
					} catch (Exception e) {
					}

				} else {
					WidgetUtils.showToast(FriendChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_set_top_msg_fail));
				}
			}
		}
	}

	/**
	 * The superclass's handling runs first, then the message is stored and the server request
	 * started.
	 */
	@Override
	public void doSetTopMessage(Message message) {
		super.doSetTopMessage(message);
		pendingTopMessage = message;
		new setTopMsgAsyncTask().execute();
	}



}
