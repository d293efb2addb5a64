/*
 * Serves as the shared base for the chat screens, where chatType 0 routes through MessageHelper
 * (friend chat), 1 through TMessageHelper (temporary chat) and 2 through GMessageHelper (group
 * chat), and toId, toName, txtMsg and the layout views are fields a subclass fills in. A long
 * press on a list row builds a floating menu from the message's state and hands the chosen item to
 * copy, quote, collect, delete, revoke or set-top logic. Revoking shows a progress dialog and
 * sends a fingerprinted command; the receiver registered in initViews closes that dialog and asks
 * the subclass to refresh its list when delivery is confirmed. Media picking uses PictureSelector
 * with a custom preview and send button, and a static per-process counter throttles images that
 * new accounts send to groups. The wake lock is acquired in onResume and released in onPause, and
 * the revoke receiver lives from initViews until onDestroy.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.AProgressDialog;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.github.iielse.imageviewer.utils.Config;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.basic.FragmentInjectManager;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.noober.floatmenu.MenuItem;
import com.renvovan.mall.Utility;
import com.renvovan.rainbowchat.GlideEngine;
import com.renvovan.rainbowchat.InputEditText;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.bean.TopMsgBean;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.config.GroupConfig;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.face.FaceBoardView;
import com.renvovan.rainbowchat.logic.chat_root.impl.AbstractMoreUIWrapper;
import com.renvovan.rainbowchat.logic.chat_root.impl.MessageRevokingDialogProgess;
import com.renvovan.rainbowchat.logic.chat_root.impl.MessageRevokingManager;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.CMessage;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.SendShortVideoProcessor;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.im.ChatBaseEventListener;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.DateUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.SoftKeyboardStateHelper;
import com.renvovan.rainbowchat.utils.VibrateHelp;
import com.renvovan.rainbowchat.widgt.ChatFloatMenu;
import com.renvovan.rainbowchat.widgt.CustomPreviewFragment;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;
import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 所有聊天类UI的父类。
 */
public abstract class AbstractChattingActivity extends DataLoadableActivity
{
	private final static String TAG = "AbstractChattingActivity";

	/**
	 * Intent extra key whose value initDataFromIntent copies into highlightOnceMsgFingerprint;
	 * doHighlightOnceMessage and undoHighlightOnceMessage then look that message up by this
	 * fingerprint.
	 */
	public final static String INTENT_KEY_HIGHLIGHT_ONECE_MSG$FINGERPRINT = "__highlight_msg_fp__";

	/** 长按消息菜单弹出界面时的列表项菜单ID值：引用消息 */
	protected final int CONTEXT_MENU_ID_REPLY = 1;
	/** 长按消息菜单弹出界面时的列表项菜单ID值：复制消息 */
	protected final int CONTEXT_MENU_ID_COPY = 2;
	/** 长按消息菜单弹出界面时的列表项菜单ID值：撤回消息 */
	protected final int CONTEXT_MENU_ID_REVOKE = 3;
	/** 长按消息菜单弹出界面时的列表项菜单ID值：删除消息 */
	protected final int CONTEXT_MENU_ID_DELETE = 4;
	/** 长按消息菜单弹出界面时的列表项菜单ID值：置顶消息 */
	protected final int CONTEXT_MENU_ID_SET_TOP = 5;
	/** 长按消息菜单弹出界面时的列表项菜单ID值：收藏图片 */
	protected final int CONTEXT_MENU_ID_COLL = 6;

	/**
	 * Floating tips panel whose bottom margin setTipMarginBottom moves: 60 dp while the quote
	 * panel is open, 20 dp when it is closed.
	 */
	protected LinearLayout llMsgTipsFloatView;
	/**
	 * Screen coordinates of the latest ACTION_DOWN, written by dispatchTouchEvent and used by
	 * showLongPressMenu to place the floating menu where the finger went down.
	 */
	protected Point floatMenuShowPoint = new Point();

	/* 查看最新消息按钮区 */
	protected View llBackLastMsg;
	protected TextView tvBackLastMsgText;
	protected View llBackLastMsgText;
	/* 聊天顶部时间显示 */
	protected TextView tvChatTime;

	/**
	 * Its tag is set to the CMessage snapshot that doShowReplayMessage builds for the quoted
	 * message.
	 */
	protected LinearLayout llReplyUi;// 聊天布局文件中引用的东西(根布局)
	protected TextView tvReplySrcName;// 显示被引用的那个消息的sender对象名称
	protected TextView tvReplySrcContent;// 显示被引用的那个消息(的内容)
	/**
	 * This and the two text views above are looked up in initReplyUI, so initReplyUI has to run
	 * before doShowReplayMessage touches them.
	 */
	protected ImageView ivReplySrcImg;// 显示被引用的那个消息是图片时的缩略图

	/* @相关UI */
	protected RecyclerView rvAtList;
	protected FrameLayout flAtCount;
	protected TextView tvAtCount;

	/**
	 * Starts at -1 and stays there until a subclass sets it; the delete, highlight and
	 * undo-highlight paths log any value other than 0, 1 or 2 as invalid and stop.
	 */
	protected int chatType = -1;
	/** 与之聊天的对象的id和名称 */
	protected String toId = null, toName = null;

	protected TextView viewLiveStatus;

	/**
	 * Lets anonymous inner classes and other classes log under this class's tag.
	 */
	public static String getLogTag() {
		return TAG;
	}

	/**
	 * Dereferenced without null checks by focusInputMsg and by the reply runnable, so a subclass
	 * must assign it before either one runs.
	 */
	protected InputEditText txtMsg;

	/** 对应于{@link Message}的指纹：当聊天界面需要“高亮”显示某条消息时使用（仅用于显示一次后就取消高亮) */
	protected String highlightOnceMsgFingerprint = null;

	/** 消息撤回时进度等待框 */
	protected MessageRevokingDialogProgess messageRevokingDialogProgess = null;

	/** loading进度条 */
	protected AProgressDialog pd = null;

	public static long getLastSendImageTime() {
		return lastSendImageTime;
	}

	public static int getSendImageCount() {
		return sendImageCount;
	}

	public static void setLastSendImageTime(long lastSendImageTime) {
		AbstractChattingActivity.lastSendImageTime = lastSendImageTime;
	}

	public static void setSendImageCount(int sendImageCount) {
		AbstractChattingActivity.sendImageCount = sendImageCount;
	}

	/**
	 * Static, so the count is shared by every chat screen in the process; choosePhoto's send
	 * button uses it with lastSendImageTime to limit single images that newly registered users
	 * send to groups within one minute.
	 */
	private static int sendImageCount = 0;
	/**
	 * Millisecond timestamp of the last throttled group image send; starts at 0, so the first
	 * check always finds more than 60 seconds have passed.
	 */
	private static long lastSendImageTime = 0;
	/**
	 * 用于接收消息撤回指令送达通知的广播接收器，详见 {@link #initBroadCastReciever()}
	 */
	protected BroadcastReceiver revokeCMDRecievedBR = null;

	/** 用来加载：接收到的图片展示用 */
	protected AsyncBitmapLoader asyncLoader = null;

	/**
	 * Created in onCreate; the wake lock below is acquired in onResume and released in onPause, so
	 * it is held only while the screen is in the foreground.
	 */
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;

	/**
	 * Subclasses refresh their message list here; the revoke broadcast receiver and
	 * doHighlightOnceMessage call it after changing message state.
	 */
	public abstract void notifyListDataSetChanged();

	/** 附加的隐藏语音功能 */
	public void hideVoice() {
	}

	/**
	 * Empty hook, like hideVoice, which doShowReplayMessage calls before it opens the quote panel.
	 */
	public void showVoice() {
	}

	@Override
	public void initDataFromIntent()
	{
		// Null when the extra is absent; undoHighlightOnceMessage and doHighlightOnceMessage then
		// only log and do nothing else.
		this.highlightOnceMsgFingerprint = getIntent().getStringExtra(INTENT_KEY_HIGHLIGHT_ONECE_MSG$FINGERPRINT);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// queryData returns null and refreshToView is empty, so no automatic data load is wanted
		// when the activity is created.
		setLoadDataOnCreate(false);

		// Registers the revoke receiver here; onDestroy unregisters the same field.
		initBroadCastReciever();
		// The LiveData must exist before initNetListener, because the observer it installs posts
		// to this field.
		if(netConnectionChangeLiveData  == null){
			netConnectionChangeLiveData = new MutableLiveData<>();
		}
		// Installs the network observer after the LiveData above has been created.
		initNetListener();
	}

	// 网络监听状态
	private MutableLiveData<?> netConnectionChangeLiveData = null;

	/**
	 * 返回网络LiveData
	 * 
	 * @return
	 */
	public MutableLiveData<?> getNetConnectionChangeLiveData() {
		return netConnectionChangeLiveData;
	}

	/**
	 * 设置网络状态监听
	 */
	public void initNetListener() {
		// Posts null, so observers get only a "network state changed" signal with no payload;
		// postValue hands the value to the main thread, so this callback may run on any thread.
		Observer observer = (observable, obj) -> {
			netConnectionChangeLiveData.postValue(null);
		};

		// When the IM client has no base event listener yet, nothing is installed and the LiveData
		// never fires.
		final ChatBaseEventListener listener = YYIMManager.getImClientManager().getBaseEventListener();
		if (listener != null) {
			listener.setNetworkStatusObserver(observer);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Tells the image viewer library to offset its open and close transitions by the status
		// bar height.
		Config.TRANSITION_OFFSET_Y = StatusBarUtils.getStatusBarHeight(this);

		// Bitmap loader rooted at the local folder for sent pictures; showImg uses it for the
		// quote thumbnail.
		asyncLoader = new AsyncBitmapLoader(SendImageHelper.getSendPicSavedDirHasSlash(this));

		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen and keyboard lights on while it is held, which here is
		// from onResume to onPause.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Rainbowchat:My Lock");
	}

	@Override
	public void onDestroy() {

		// Clears the highlight flag on the cached message so it does not stay highlighted the next
		// time the conversation is opened.
		undoHighlightOnceMessage();
		// Matches the registration done in initBroadCastReciever.
		BroadcastToolKits.unregisterRevokeCmdReceiver(this, revokeCMDRecievedBR);


		super.onDestroy();

		// Registration and removal in the tracker are both gated by YYIMManager.minimized, in
		// onResume and here.
		if (YYIMManager.minimized)
			ActivityTracker.remove(this);
	}

	/**
	 * Both handlers are created when the activity is built on the main thread, so their posted
	 * runnables run on the UI thread.
	 */
	private Handler softHandler = new Handler();
	/**
	 * showChatDate clears this handler's queue before each post, so only the newest hide-date
	 * runnable is pending at any time.
	 */
	private Handler chatTimeShowHandler = new Handler();

	/**
	 * Makes the input focusable at once, then requests focus and shows the IME 200 ms later on
	 * softHandler; repeated calls each queue a separate delayed runnable.
	 */
	public void focusInputMsg() {
		txtMsg.setFocusable(true);
		txtMsg.setFocusableInTouchMode(true);
		txtMsg.setShowSoftInputOnFocus(true);
		softHandler.postDelayed(()-> {
			txtMsg.requestFocus();
			txtMsg.performClick();
			ToolKits.showInputMethod(this,txtMsg);
		}, 200);
	}

	private void openSoftKeyboard() {
		InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so it closes the keyboard if it is already
		// showing.
		im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * Builds a CMessage copy of the long-pressed message for the quote, opens the quote panel, and
	 * fills its preview text or thumbnail by message type; the copy is stored as the panel's tag
	 * at the end.
	 */
	private void doShowReplayMessage(Message message) {
		// 隐藏底部其他布局
		hideVoice();
		// Nothing happens when the layout has no quote panel; the thumbnail and text views must
		// have been resolved by initReplyUI.
		if (llReplyUi != null) {
			String name = message.getSenderDisplayName();
			CMessage reply = new CMessage();
			reply.setName(name);
			reply.setHighlightOnce(message.isHighlightOnce());
			reply.setDate(message.getDate());
			reply.setText(message.getText());
			reply.setShowTopTime(message.isShowTopTime());
			reply.setFingerPrintOfParent(message.getFingerPrintOfParent());
			reply.setFingerPrintOfProtocal(message.getFingerPrintOfProtocal());
			reply.setMsgType(message.getMsgType());
			reply.setSenderDisplayName(message.getSenderDisplayName());
			reply.setSenderId(message.getSenderId());
			reply.setSendStatus(message.getSendStatus());
			reply.setSendStatusSecondary(message.getSendStatusSecondary());
			reply.setSendStatusSecondaryProgress(message.getSendStatusSecondaryProgress());
			reply.setUserAvatarFileName(message.getUserAvatarFileName());

			// The focus and visibility changes are posted to the main thread, so they can land
			// after the preview fields below have been filled.
			MBThreadPoolExecutor.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					txtMsg.setFocusable(true);
					txtMsg.setFocusableInTouchMode(true);
					txtMsg.setShowSoftInputOnFocus(true);
					txtMsg.requestFocus();
					txtMsg.performClick();
					llReplyUi.setVisibility(View.VISIBLE);
					// 60 dp raises the tips panel above the open quote panel; initReplyUI and the
					// close button set it back to 20 dp.
					setTipMarginBottom(60);
				}
			});
			// 图片消息
			if (message.getMsgType() == MsgType.TYPE_IMAGE) {
				ivReplySrcImg.setVisibility(View.VISIBLE);
				if (message.isOutgoing()) {
					showImg(null, message.getText());
				} else {
					showImg(SendImageHelper.getImageDownloadURL(this, message.getText(), false), message.getText());
				}
				tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_img_msg));
			} else {
				ivReplySrcImg.setVisibility(View.GONE);
				if (message.getMsgType() == MsgType.TYPE_TEXT) {
					// Renders emoticon codes in the quoted text as 50 by 50 images.
					final SpannableString replyText = EmojiUtil.replaceEmoticons(this, message.getText(), 50, 50, 0);
					tvReplySrcContent.setText(replyText);
				} else if (message.getMsgType() == MsgType.TYPE_VOICE) {
					tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_voicemsg));
				} else if (message.getMsgType() == MsgType.TYPE_FILE) {
					tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_file_msg));
				} else if (message.getMsgType() == MsgType.TYPE_CONTACT) {
					tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_person_n_msg));
				} else if (message.getMsgType() == MsgType.TYPE_SHORTVIDEO) {
					tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_short_video_msg));
				} else if (message.getMsgType() == CMsgType.TYPE_RED_PAK) {
					tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_red_pak_msg));
				} else if (message.getMsgType() == CMsgType.TYPE_APPLET) {
					// If the applet JSON cannot be parsed, a generic applet label is shown in
					// place of the applet name.
					final AppletMeta am = AppletMeta.fromJSON(message.getText());
					if (am != null)
						tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_applet_text_t) + am.getAppletName());
					else
						tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_applet_msg));
				} else if (message.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
					// 引用消息：显示被引用的消息本身
					final ReplyMeta ob = ReplyMeta.fromJSON(message.getText());
					// A quote of a quote shows the text of the message that was quoted originally,
					// not the JSON body of the reply message.
					if (ob != null) {
						final SpannableString replyText = EmojiUtil.replaceEmoticons(this, ob.getTo().getText(), 50, 50, 0);
						tvReplySrcContent.setText(replyText);
					}
				} else if (message.getMsgType() == CMsgType.TYPE_AT_MSG) {
					// @消息：使用原始文本
					final ATMeta atMeta = ATMeta.fromJSON(message.getText());
					// Replaces the snapshot's JSON text with the plain original text, so the
					// stored quote and the preview both show readable text.
					if (atMeta != null) {
						reply.setText(atMeta.getOrigin_text());

						final SpannableString replyText = EmojiUtil.replaceEmoticons(this, atMeta.getOrigin_text(), 50, 50, 0);
						tvReplySrcContent.setText(replyText);
					}
				} else if (message.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
					// 多类型消息
					final MultiTypeMeta typeMeta = MultiTypeMeta.fromJSON(message.getText());
					// Prefers the message's own caption; without one it falls back to a label
					// chosen by the type field, "1" mapping to sdk_t_0056 and any other value to
					// the image label.
					if (typeMeta != null) {
						final String showText = typeMeta.getText();
						if (!TextUtils.isEmpty(showText)) {
							reply.setText(showText);
							final SpannableString replyText = EmojiUtil.replaceEmoticons(this, showText, 50, 50, 0);
							tvReplySrcContent.setText(replyText);
						} else {
							if ("1".equals(typeMeta.getType())) {
								reply.setText(YYIMManager.getAppContext().getString(R.string.sdk_t_0056));
								tvReplySrcContent.setText(R.string.sdk_t_0056);
							} else {
								// 其他图片类
								reply.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_img_msg));
								tvReplySrcContent.setText(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_replay_img_msg));
							}
						}
					}
				}
			}
			// The tag is set after the type branches because the AT and multi-type branches
			// overwrite the snapshot's text.
			llReplyUi.setTag(reply);
			tvReplySrcName.setText(message.getSenderDisplayName());
		}
	}

	/** 获得消息文本： 纯文本消息返回语句本身，多类型消息如果包含文本时也返回文本，否则返回空字符串 */
	private String getCopyableText(Message message) {
		// Returns "" for null messages and non-text types; for multi-type messages it returns the
		// embedded text, which can be null, and the menu's TextUtils.isEmpty check treats that
		// like empty.
		if (message == null)
			return "";

		String text = "";
		if (message.getMsgType() == MsgType.TYPE_TEXT) {
			text = message.getText();
		} else if (message.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
			// 多类型消息
			final MultiTypeMeta typeMeta = MultiTypeMeta.fromJSON(message.getText());
			if (typeMeta != null) {
				text = typeMeta.getText();
			}
		}
		return text;
	}
	/**
	 * 初始化回复UI
	 */
	public void initReplyUI() {
		// 隐藏回复框
		llReplyUi.setVisibility(View.GONE);
		setTipMarginBottom(20);
		// Resolves the three preview views inside the quote panel; llReplyUi must already be
		// non-null when this runs.
		ivReplySrcImg = llReplyUi.findViewById(R.id.iv_reply_img);
		tvReplySrcName = llReplyUi.findViewById(R.id.tv_replay_name);
		tvReplySrcContent = llReplyUi.findViewById(R.id.tv_replay_src_content);
		// 关闭按钮
		llReplyUi.findViewById(R.id.iv_close_replay).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				llReplyUi.setVisibility(View.GONE);
				setTipMarginBottom(20);
			}
		});

	}

	/**
	 * 图片加载的方法
	 * 
	 * @param localPath
	 * @param fileName
	 */
	private void showImg(final String localPath, final String fileName) {
		// loadBitmap returns a bitmap at once when it has one, else null and reports later through
		// the callback; both paths round the corners, and the default image covers the wait until
		// the callback fires.
		Bitmap loadedBitmap = asyncLoader.loadBitmap(ivReplySrcImg, localPath, fileName,
				new AsyncBitmapLoader.ImageCallBack() {
					@Override
					public void imageLoad(ImageView imageView, Bitmap bitmap) {
						AbstractChattingListAdapterExt.toRound4ImageMessage(AbstractChattingActivity.this, bitmap, imageView);
					}

					@Override
					public void imageLoadFaild(ImageView imageView) {
						AbstractChattingListAdapterExt.toRound4ImageMessage(AbstractChattingActivity.this, R.drawable.chatting_send_pic_faild, imageView);
					}
				}, 450, 450);
		if (loadedBitmap == null) {
			// 加载缺省的图
			AbstractChattingListAdapterExt.toRound4ImageMessage(this, R.drawable.chatting_send_pic_defalt, ivReplySrcImg);
		} else { 
			AbstractChattingListAdapterExt.toRound4ImageMessage(this, loadedBitmap, ivReplySrcImg);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with the release in onPause, so each foreground period holds the lock exactly
		// once.
		wakeLock.acquire();
		if (YYIMManager.minimized)
			ActivityTracker.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		wakeLock.release();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public DataFromServer queryData(String... arg0) {
		return null;
	}

	@Override
	public void refreshToView(Object dataToView) {
	}

	@SuppressLint("StaticFieldLeak")
	public static TextView tvPictureSelectorMessage = new TextView(YYIMManager.getAppContext());// 图片选择框中的附言输入框

	/**
	 * 从相册选择图片或视频并发送
	 */
	public void choosePhoto(boolean isGroup, String id, String nickname) {
		// Group members who are muted are stopped here, before any picker UI opens.
		if (isGroup && GroupConfig.isUserInGroupNoSay(id)) {
			WidgetUtils.showToast(this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
			return;
		}
		String createTime = YYIMManager.getImClientManager().getLocalUserInfo().getRegister_time();
		// For accounts registered more than seven days ago, a pending "over one week" flag
		// triggers a delayed toast and is cleared; the flag is set further down when a newer
		// account tries to send several images to a group.
		if (isGroup && DateUtils.isOlderThanSevenDays(createTime) && PreferencesToolkits.readUserBoolean(this, "sharedPreferencesKeyRegistrationOverOneWeek", false)){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					WidgetUtils.showToast(AbstractChattingActivity.this, getString(R.string.sdk_t_0057));
				}
			}, 1000);
			PreferencesToolkits.putUserBoolean(this, "sharedPreferencesKeyRegistrationOverOneWeek", false);
		}

		// moreUIWrapper may be null, so the extras panel is hidden only when one exists.
		if (moreUIWrapper!=null)
			moreUIWrapper.hide();// 隐藏更多功能面板
		// 标题栏样式
		final TitleBarStyle selectTitleStyle = new TitleBarStyle();
		// Title bar, main list and bottom bar styles are built first and bundled into one
		// PictureSelectorStyle before the picker is created.
		selectTitleStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
		selectTitleStyle.setTitleDrawableRightResource(R.drawable.ps_ic_black_arrow_down);
		selectTitleStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);

		selectTitleStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.ps_color_black));
		selectTitleStyle.setTitleCancelTextColor(ContextCompat.getColor(this, R.color.ps_color_black));
		selectTitleStyle.setDisplayTitleBarLine(false);

		// 预览标题栏背景色
		selectTitleStyle.setPreviewTitleBackgroundColor(android.R.color.background_dark);
		// 预览标题栏返回按钮样式
		selectTitleStyle.setPreviewTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_back);


		final SelectMainStyle mainStyle = new SelectMainStyle();
		mainStyle.setSelectNumberStyle(true);
		mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);

		mainStyle.setPreviewSelectNumberStyle(false);
		mainStyle.setPreviewDisplaySelectGallery(true);
		mainStyle.setPreviewSelectText(R.string.ps_select);
		mainStyle.setPreviewSelectTextSize(14);
		mainStyle.setPreviewSelectTextColor(getResources().getColor(R.color.ps_color_white));
		mainStyle.setPreviewSelectMarginRight(WidgetUtils.dip2px(this, 6));
		mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
		mainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_white));
		mainStyle.setDarkStatusBarBlack(true);
		mainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
		mainStyle.setSelectTextColor(getResources().getColor(R.color.ps_color_white));
		mainStyle.setSelectText(R.string.ps_done_front_num);
		mainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));

		mainStyle.setAdapterPreviewGalleryItemSize(WidgetUtils.dip2px(this, 52));
		mainStyle.setCompleteSelectRelativeTop(true);
		mainStyle.setAdapterItemIncludeEdge(false);

		// 底部NavBar 预览
		final BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
		bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(getResources().getColor(R.color.ps_color_half_grey));
		bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
		bottomNavBarStyle.setBottomPreviewNormalTextColor(getResources().getColor(R.color.ps_color_9b));
		bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
		bottomNavBarStyle.setCompleteCountTips(false);
		bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
		bottomNavBarStyle.setBottomPreviewSelectTextColor(getResources().getColor(R.color.ps_color_white));

		PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
		selectorStyle.setTitleBarStyle(selectTitleStyle);
		selectorStyle.setBottomBarStyle(bottomNavBarStyle);
		selectorStyle.setSelectMainStyle(mainStyle);

		// Sending is done by the custom send button wired in onViewCreated; the forResult
		// callbacks below are empty, so the library's normal result path sends nothing.
		PictureSelector.create(this)
				// 可以单独使用video
				.openGallery(SelectMimeType.ofAll())
				// 加载图片引擎
				.setImageEngine(GlideEngine.createGlideEngine())
				// 设置自定义样式
				.setSelectorUIStyle(selectorStyle)
				// 是否可预览视频
				.isPreviewVideo(true)
				// 设置竖屏
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				// 最大视频批量选择数量
				.setMaxVideoSelectNum(9)
				// 显示gif动图
				.isGif(true)
				// 视频录制最大时间（秒）
				.setRecordVideoMaxSecond(60)
				// 自定义布局：1为选择器主界面，2为预览界面
				.setInjectLayoutResourceListener((context, layoutSource) -> {
					// Layout source 1 is the selector main screen and 2 the preview screen;
					// returning 0 keeps the library's default layout for anything else.
					switch (layoutSource) {
						case 2:
							return R.layout.ps_custom_fragment_preview;
						case 1:
							return R.layout.ps_custom_fragment_selector;
					}
					return 0;

				})
				// 处理预览图片
				.setPreviewInterceptListener(new OnPreviewInterceptListener() {

					@Override
					public void onPreview(Context context, int position, int totalNum, int page, long currentBucketId,
										  String currentAlbumName, boolean isShowCamera, ArrayList<LocalMedia> data,
										  boolean isBottomPreview) {
						// Turns off the dark status bar text before the custom preview opens, then
						// injects CustomPreviewFragment in place of the library's preview
						// fragment.
						SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle().setDarkStatusBarBlack(false);
						PictureSelectorPreviewFragment previewFragment = CustomPreviewFragment.newInstance();
						previewFragment.setInternalPreviewData(isBottomPreview, currentAlbumName, isShowCamera, position,
								totalNum, page, currentBucketId, data);
						FragmentInjectManager.injectFragment(((FragmentActivity) context),
								PictureSelectorPreviewFragment.TAG, previewFragment);
					}
				})
				// 附加的生命周期监听
				.setAttachViewLifecycle(new IBridgeViewLifecycle() {
					// Caption field of the preview screen, captured in onViewCreated and read in
					// onDestroy.
					TextView tvPreviewMsgEdit;
					@Override
					public void onDestroy(Fragment fragment) {
						// Closing the preview copies its caption back into the shared message view
						// so the selector screen sends the same text; closing any other fragment
						// drops the shared reference.
						if (fragment instanceof CustomPreviewFragment) {
							AbstractChattingActivity.tvPictureSelectorMessage.setText(
									tvPreviewMsgEdit.getText().toString());
						} else {
							AbstractChattingActivity.tvPictureSelectorMessage = null;
						}
					}
					@Override
					public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
						LinearLayout llSend = view.findViewById(R.id.send_msg_view);
						FragmentActivity fragmentActivity = fragment.getActivity();
						if (fragmentActivity != null) {
							// Resize mode with the keyboard shown, so the layout change below can
							// keep the send bar visible.
							fragmentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
							ConstraintLayout layout = view.findViewById(R.id.main_layout);
							if (layout != null) {
								SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(layout);
								softKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
									@Override
									public void onSoftKeyboardOpened(int keyboardHeightInPx) {
										// New height is the measured height minus the keyboard
										// plus the send bar; with 2000 px measured, an 800 px
										// keyboard and a 120 px bar it becomes 1320 px.
										FrameLayout.LayoutParams viewLayoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
										viewLayoutParams.height = layout.getMeasuredHeight() - keyboardHeightInPx + llSend.getHeight();
										layout.setLayoutParams(viewLayoutParams);
									}

									@Override
									public void onSoftKeyboardClosed() {
										FrameLayout.LayoutParams viewLayoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
										// -1 is MATCH_PARENT, which restores the full height once
										// the keyboard closes.
										viewLayoutParams.height = -1;
										layout.setLayoutParams(viewLayoutParams);
									}
								});
							}
						}

						// 查看大图的发送按钮
						View title = view.findViewById(R.id.chatting_list_view_sendBtn);
						View completeTV = view.findViewById(R.id.ps_complete_select);
						if(completeTV  != null){
							// Hides the library's own finish button so that the custom send button
							// is the way to send.
							completeTV.setVisibility(View.GONE);
						}
						TextView findMsgEdit = view.findViewById(R.id.msg_edit);
						if (findMsgEdit != null) {
							// The selector's caption view becomes the shared static view whose
							// text is sent as the caption.
							AbstractChattingActivity.tvPictureSelectorMessage = findMsgEdit;
						}
						tvPreviewMsgEdit  = view.findViewById(R.id.preview_msg_edit);
						if (title != null) {
							title.setOnClickListener(v -> {
								if (GroupConfig.isUserInGroupNoSay(id)) {
									WidgetUtils.showToast(AbstractChattingActivity.this, YYIMManager.getAppContext().getString(R.string.sdk_text_group_no_say_no_send_msg));
									return;
								}
								// Selection comes from the library's global config, so it reflects
								// whichever screen the button sits on.
								ArrayList<LocalMedia> result = SelectorProviders.getInstance().getSelectorConfig().getSelectedResult();
								if (result.isEmpty()) {
									WidgetUtils.showToast(AbstractChattingActivity.this, getString(R.string.sdk_select_an_image_first), WidgetUtils.ToastType.INFO);
									return;
								}
								result.size();

								// 首个选中项是视频时，逐个发送选中的视频
								LocalMedia media = result.get(0);
								// If the first selected item is an MP4 video, every MP4 in the
								// selection is copied into the video folder and sent one by one,
								// items of any other type are skipped, and the picker closes.
								if (media != null) {
									String mimeType = media.getMimeType();
									if(!TextUtils.isEmpty(mimeType) && "video/mp4".equals(mimeType)){
										for (LocalMedia o : result) {
											if(o == null){
												continue;
											}

											String mimeType1 = o.getMimeType();
											if(!TextUtils.isEmpty(mimeType1) && "video/mp4".equals(mimeType1)){
												String path = com.renvovan.rainbowchat.utils.ToolKits.copyToVideoDir(o.getRealPath(), o.getFileName());
												if (!TextUtils.isEmpty(path)) {
													// Chat type is passed as "2" for group and "0"
													// otherwise; the two false flags mirror the "not
													// reached max record time" and no-dialog arguments
													// used by the recording paths.
													SendShortVideoProcessor sendShortVideoProcessor = new SendShortVideoProcessor(AbstractChattingActivity.this, isGroup?String.valueOf(2):String.valueOf(0), id, nickname, path, o.getDuration(), false,false);
													sendShortVideoProcessor.doSendImpl();
												}
											}
										}
										// Finishing the picker activity ends the whole pick flow
										// after the videos are queued.
										if (fragmentActivity != null) {
											fragmentActivity.finish();
										}
										return;
									}
								}

								// Each image is decoded and scanned for QR or DataMatrix codes;
								// the first hit sets the flag and stops the loop, and unreadable
								// files are logged and skipped.
								boolean canUseFakeImageSend = false;
								// 是否包含二维码
								for (LocalMedia o : result) {
									if(o == null){
										continue;
									}
									try {
										// Photo mode scans a still bitmap; the bitmap is loaded
										// from the item's content path through the content
										// resolver.
										HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(fragmentActivity, MediaStore.Images.Media.getBitmap(AbstractChattingActivity.this.getContentResolver(), Uri.parse(o.getPath())),
												new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).setPhotoMode(true).create());
										if (hmsScans == null)
											continue;
										if (hmsScans.length <= 0) {
											continue;
										} else {
											// A detected code routes the send through
											// uploadImgFake instead of uploadImgNew in all
											// branches below.
											canUseFakeImageSend = true;
											Logger.verbose(AbstractChattingActivity.getLogTag(), "发现二维码");
											break;
										}
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								// New accounts (registered within seven days) cannot send more
								// than one image to a group at a time: they get a toast, the flag
								// is set, nothing is sent and the picker stays open.
								if(!DateUtils.isOlderThanSevenDays(createTime) && isGroup && result.size() > 1){
									WidgetUtils.showToast(AbstractChattingActivity.this, getString(R.string.sdk_t_0058));
									PreferencesToolkits.putUserBoolean(AbstractChattingActivity.this, "sharedPreferencesKeyRegistrationOverOneWeek", true);
								}else if(!DateUtils.isOlderThanSevenDays(createTime) && isGroup && result.size() == 1){
									// Sliding one-minute throttle for new accounts sending single
									// images to groups, measured from the last send and not the
									// first.
									long nowTime = System.currentTimeMillis();
									// Trace from a fresh start: at 0 s the gap from 0 is over 60
									// s, so the count becomes 1 and a normal send follows; at 20 s
									// the count 1 is below 2, so a normal send follows and the
									// count becomes 2; at 40 s the count 2 routes to uploadImgFake
									// and becomes 3; at 110 s the gap is 70 s, so the count resets
									// to 1.
									if(nowTime - getLastSendImageTime() < 60000){
										// From the third image inside the window onward,
										// uploadImgFake is used whether or not the image holds a
										// code.
										if(getSendImageCount() >= 2){
											Logger.verbose(AbstractChattingActivity.getLogTag(), "已经达到发送上限...");
											SendMultiImgActivity.uploadImgFake(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup, isGroup?id:null, isGroup?null:id, ()->{
												if (fragmentActivity != null) {
													fragmentActivity.finish();
												}
											});
										}else{
											if(canUseFakeImageSend){
												// 二维码+消息
												SendMultiImgActivity.uploadImgFake(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup?true:false, isGroup?id:null, isGroup?null:id, ()->{
													if (fragmentActivity != null) {
														fragmentActivity.finish();
													}
												});
											}else{
												// The selection is stored on YYIMManager before
												// uploadImgNew; the uploadImgFake paths do not set
												// it.
												YYIMManager.selectedMedia = result;
												// 发送单张图片
												SendMultiImgActivity.uploadImgNew(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup?true:false, isGroup?id:null, isGroup?null:id, ()->{
													if (fragmentActivity != null) {
														fragmentActivity.finish();
													}
												});
											}
										}
										// Incremented after each send inside the window, whichever
										// upload path was chosen.
										setSendImageCount(getSendImageCount() + 1);
									}else{
										// More than 60 s since the last send starts a new window
										// with a count of 1.
										setSendImageCount(1);
										if(canUseFakeImageSend){
											// 二维码+消息
											SendMultiImgActivity.uploadImgFake(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup?true:false, isGroup?id:null, isGroup?null:id, ()->{
												if (fragmentActivity != null) {
													fragmentActivity.finish();
												}
											});
										}else{
											YYIMManager.selectedMedia = result;
											// 发送单张图片
											SendMultiImgActivity.uploadImgNew(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup?true:false, isGroup?id:null, isGroup?null:id, ()->{
												if (fragmentActivity != null) {
													fragmentActivity.finish();
												}
											});
										}
									}
									// The timestamp is refreshed on every single-image send by a
									// new account, which keeps the window sliding.
									setLastSendImageTime(nowTime);
								} else{
									// Older accounts and non-group chats have no throttle; only
									// the QR check picks the upload path.
									if(canUseFakeImageSend){
										// 二维码+消息
										SendMultiImgActivity.uploadImgFake(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup?true:false, isGroup?id:null, isGroup?null:id, ()->{
											if (fragmentActivity != null) {
												fragmentActivity.finish();
											}
										});
									}else{
										// Group sends pass id as the group id and null as the user
										// id, and private sends the reverse, following the isGroup
										// ternaries.
										YYIMManager.selectedMedia = result;
										// 发送单张图片
										SendMultiImgActivity.uploadImgNew(result, fragmentActivity, tvPictureSelectorMessage.getText().toString().trim(), isGroup?true:false, isGroup?id:null, isGroup?null:id, ()->{
											if (fragmentActivity != null) {
												fragmentActivity.finish();
											}
										});
									}
								}

                            });
						}

					}
				})
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					// Empty on purpose relative to the flow above: the custom send button already
					// uploads and finishes the picker.
					@Override
					public void onResult(ArrayList<LocalMedia> result) {
					}

					@Override
					public void onCancel() {
					}
				});
	}

	/**
	 * 选择完联系人后的逻辑处理.
	 * 
	 * @param parentActivity
	 *            父activity
	 * @param chatting_data_list
	 *            聊天内容的list数据集
	 * @param data
	 *            获得的联系人
	 */
	public void onActivityResult_contactSelectedComplete(final Activity parentActivity,
			AbstractChattingListAdapter chatting_data_list, Intent data) {
		// A null Intent means nothing was chosen, so nothing is sent.
		if (data != null) {
			String finalToName = toName;
			String finalToId = toId;
			String toUserAvatarFileName = null;
			RosterElementEntity2 iFUserElement = null;
			// For friend chat, the roster entry is reloaded so the latest remark name and avatar
			// go into the confirm box; if the user is no longer a friend the flow stops.
			if (chatType == 0) {
				// 用最新的值刷新一下当前好友实体，有可能备注等发生了变化
				iFUserElement = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(toId);
				if(iFUserElement == null) {
					return;
				}
				
				finalToName =  iFUserElement.getNickNameWithRemark();
				finalToId = iFUserElement.getUser_uid();
				toUserAvatarFileName = iFUserElement.getUserAvatarFileName();
			}
			else if (chatType == 1) {
				// Temporary chat takes the avatar from the session list entry of type 8, the same
				// type doMessageDeleteImpl uses for chatType 1; group chat leaves the avatar null.
				toUserAvatarFileName = YYIMManager.getImClientManager().getAlarmsProvider().getAlarmAvatarFileName(8, toId);
			}
			
			// 选中的联系人，供最后发送名片消息
			final ContactMeta contactMeta = (ContactMeta) data.getSerializableExtra("selected_user");

			// The contact chosen in the picker arrives as the serializable extra "selected_user"
			// and is passed on to the confirm dialog.
			showUserChooseResultConfirm(parentActivity,  chatting_data_list, finalToName, finalToId, toUserAvatarFileName, contactMeta,  iFUserElement);
		}
	}

	/** 显示发送名片前的确认框，确认后发出名片消息以及附言 */
	private void showUserChooseResultConfirm(final Activity parentActivity, final AbstractChattingListAdapter listAdapter,
			final String finalToName, final String finalToId, String toUserAvatarFileName,
			final ContactMeta selectedContactUser, RosterElementEntity2 toFriendInfo) {
		// Anonymous subclass of the confirm dialog; it is shown when constructed, and its
		// callbacks perform the send and the keyboard cleanup.
		new UserChooseResultConfirm(parentActivity, finalToName, finalToId, selectedContactUser) {
			@Override
			public void doClickCancel(EditText toSay) {
				ToolKits.hideInputMethod(parentActivity, toSay);
			}

			@Override
			public void loadHeadIcon(ImageView toImageView) {
				// Group chats load the group avatar; other chats load the user avatar cached under
				// the key "<id>_pic.jpg".
				if (AbstractChattingActivity.this.chatType == 2) {
					ImageCacheLoader.loadGroupAvatar(Glide.with(parentActivity), finalToId, toImageView, 0, true, -1);
				} else {
					ImageCacheLoader.loadAvatarWithKey(parentActivity, finalToId, finalToId + "_pic.jpg", toImageView, 25,
							R.drawable.default_avatar_yuan, true, false, finalToName);
				}
			}

			@Override
			public void doClickOK(final String toSayContent) {
				// 名片消息发出后，附言不为空时再发一条文本消息
				Observer observer = (observable, arg) -> {
					// Runs when the card send reports back; a caption that is not blank is then
					// sent as a separate text message, so the card goes out before the caption.
					if (!CommonUtils.isStringEmpty(toSayContent, true)) {
						int currentChatType = AbstractChattingActivity.this.chatType;
						if (currentChatType == 0) {
							MessageHelper.sendText(parentActivity, finalToId, toSayContent, null, null, Boolean.FALSE);
						} else if (currentChatType == 1) {
							TMessageHelper.sendText(parentActivity, finalToId, finalToName, toSayContent, null);
						} else if (currentChatType == 2) {
							GMessageHelper.sendText(parentActivity, finalToId, toSayContent, null, null, false);
						}
					}
				};
				// chatType is read when OK is clicked, not when the dialog was created, and types
				// other than 0, 1 or 2 send nothing.
				int currentChatType = AbstractChattingActivity.this.chatType;
				if (currentChatType == 0) {
					MessageHelper.sendContact(parentActivity, finalToId, selectedContactUser, observer);
				} else if (currentChatType == 1) {
					TMessageHelper.sendContact(parentActivity, finalToId, finalToName, selectedContactUser, observer);
				} else if (currentChatType == 2) {
					GMessageHelper.sendContact(parentActivity, finalToId, selectedContactUser, observer);
				}
			}

			@Override
			public void afterClickOK(EditText toSay) {
				ToolKits.hideInputMethod(parentActivity, toSay);
				// Scrolls the list to the newest item so the sent card is visible.
				listAdapter.showLastItem();
			}
		};
	}

	/**
	 * 选择完地理位置信息后的逻辑处理.
	 * 
	 * @param parentActivity
	 *            父activity
	 * @param data
	 *            获得的地理位置信息
	 */
	public void onActivityResult_locationSelectedComplete(final Activity parentActivity, final Intent data) {
		if (data != null) {
			// For friend chat, the send stops if the peer has left the roster.
			if (chatType == 0) {
				// 先判断是否取到，未取到则return
				RosterElementEntity2 iFUserElement = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(toId);
				if (iFUserElement == null) {
					return;
				}
			}

			// The location arrives as the serializable extra "selected_location"; a null value
			// shows an alert and nothing is sent.
			LocationMeta locationMeta = (LocationMeta) data.getSerializableExtra("selected_location");
			if ((locationMeta != null)) {
				Logger.verbose(TAG, "【好友聊天】马上发出位置消息指令：-> " + locationMeta.getLocationTitle() + " ,"
						+ locationMeta.getLocationContent() + " ,经度：" + locationMeta.getLongitude() + "，纬度："
						+ locationMeta.getLatitude() + ", 图片：" + locationMeta.getPrewviewImgFileName());
				if (chatType == 0) {
					MessageHelper.sendLocation(parentActivity, toId, locationMeta, null);
				}
				else if (chatType == 1) {
					TMessageHelper.sendLocation(parentActivity, toId, toName, locationMeta, null);
				}
				else if (chatType == 2) {
					GMessageHelper.sendLocation(parentActivity, toId, locationMeta, null);
				}
			}
			else {
				WidgetUtils.showAlert(this, $$(R.string.sdk_general_prompt), $$(R.string.sdk_get_location_is_null));
			}
		}
	}

	/**
	 * 从系统相册中选择短视频的回调监听.
	 * 
	 * @param data
	 */
	public void onActivityResult_shortVideoComplete(final Intent data) {
		if (data != null) {
			// Video chosen from the system gallery, read through its content Uri.
			final Uri selectedVideoUri = data.getData();
			// 使用content-style的地址来获得视频的信息，比如路径、时长等信息
			String[] mediaColumns = { "_data", "duration", "_display_name", "_size" };
			// Path, duration in ms, display name and size are queried from the media provider.
			Cursor cursor = this.getContentResolver().query(selectedVideoUri, mediaColumns, null, null, null);
			// A null or empty cursor is closed if present, logged, and the send is dropped.
			if (cursor == null || !cursor.moveToFirst()) {
				if (cursor != null)
					cursor.close();
				Logger.error(AbstractChattingActivity.TAG, "无效的回调数据，发送短视频没有继续！");
				return;
			}

			String fileAbsoluteLocalPath;
			long shortVideoDurationLong = 0;
			try {
				fileAbsoluteLocalPath = cursor.getString(cursor.getColumnIndex(mediaColumns[0]));
				String sDurationLong = cursor.getString(cursor.getColumnIndex(mediaColumns[1]));

				try {
					// Missing or non-numeric durations become 0 and do not stop the send.
					shortVideoDurationLong = !TextUtils.isEmpty(sDurationLong) ? Long.parseLong(sDurationLong) : 0;
				} catch (Exception e) {
					shortVideoDurationLong = 0;
				}

				int displayNameIndex = cursor.getColumnIndex(mediaColumns[2]);
				int sizeIndex = cursor.getColumnIndex(mediaColumns[3]);
				// Display name and size are read but their values are not used.
				cursor.getString(displayNameIndex);
				cursor.getLong(sizeIndex);
			} finally {
				cursor.close();
			}

			// Falls back to the current millisecond time as the file name when the MD5 of the file
			// cannot be computed.
			String fileName = "" + System.currentTimeMillis();
			try {
				fileName = ToolKits.getFileMD5(fileAbsoluteLocalPath);
			} catch (Exception e) {
				Logger.error(AbstractChattingActivity.TAG, e.getMessage());
			}

			// 要发送的短视频的文件名
			final String shortVideoFileName = ReceivedShortVideoHelper.constructShortVideoFileName(shortVideoDurationLong, fileName);
			// The final name combines duration and MD5 through ReceivedShortVideoHelper; chatType
			// is passed as its decimal string.
			SendShortVideoProcessor.doSendLogic(AbstractChattingActivity.this
					, toId, toName, String.valueOf(chatType)
					, fileAbsoluteLocalPath, shortVideoFileName);
		}
		else {
			Logger.error(AbstractChattingActivity.TAG, "无效的回调数据，发送短视频没有继续！");
		}
	}

	/**
	 * 点击实时取景摄像录制短视频的回调监听.
	 * 
	 * @param data
	 *            录制短视频录制完成取到的必要信息
	 */
	public void onActivityResult_shortVideoRecordComplete(final Intent data) {
		if (data != null) {
			String path = data.getStringExtra("path");
			long durationLong = data.getLongExtra("duration", 0);
			// Extras come from the recorder: path, duration in ms (default 0) and whether the
			// maximum record time was reached.
			boolean reachedMaxRecordTime = data.getBooleanExtra("reachedMaxRecordTime", false);

			Logger.info(AbstractChattingActivity.TAG, "【短视频录制完成回调】录制完成(时长：" + durationLong + "ms)，存放路径为：" + path);

			SendShortVideoProcessor sendShortVideoProcessor = new SendShortVideoProcessor(this, String.valueOf(chatType), toId, toName, path, durationLong, reachedMaxRecordTime, false);
			// This path goes through doSend; the variant below sets the last flag to true and
			// calls doSendNoDialog.
			sendShortVideoProcessor.doSend();
		}
		else {
			Logger.error(AbstractChattingActivity.TAG, "无效的回调数据，发送短视频没有继续！");
		}
	}

	/**
	 * 点击实时取景摄像录制短视频的回调监听（不显示确认框直接发送）.
	 * 
	 * @param data
	 *            录制短视频录制完成取到的必要信息
	 */
	public void onActivityResult_shortVideoRecordComplete_send(final Intent data) {
		if (data != null) {
			String path = data.getStringExtra("path");
			long durationLong = data.getLongExtra("duration", 0);
			boolean reachedMaxRecordTime = data.getBooleanExtra("reachedMaxRecordTime", false);

			Logger.info(AbstractChattingActivity.TAG, "【短视频录制完成回调】录制完成(时长：" + durationLong + "ms)，存放路径为：" + path);

			SendShortVideoProcessor sendShortVideoProcessor = new SendShortVideoProcessor(this, String.valueOf(chatType), toId, toName, path, durationLong, reachedMaxRecordTime, true);
			// Same extras as onActivityResult_shortVideoRecordComplete, but the send skips the
			// confirm dialog.
			sendShortVideoProcessor.doSendNoDialog();
		}
		else {
			Logger.error(AbstractChattingActivity.TAG, "无效的回调数据，发送短视频没有继续！");
		}
	}

	/** 初始化广播接收器，用于收到消息撤回指令已送达的通知时的处理. */
	public void initBroadCastReciever() {
		// Receives the message and command fingerprints once the revoke command is confirmed
		// delivered.
		revokeCMDRecievedBR = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String fingerPrintOfRevokeCMD = intent.getStringExtra("fp_for_revoke_cmd");
				String fingerPrintOfMessage = intent.getStringExtra("fp_for_message");
				Logger.info(getLogTag(), "【消息撤回】收到 fpForMessage=" + fingerPrintOfMessage + "、fpForRevokeCMD=" + fingerPrintOfRevokeCMD + " 已通过QoS确认送达的广播通知！");

				// Closes the revoke progress dialog for this message and refreshes the list so the
				// revoked state appears.
				AbstractChattingActivity.this.hideMessageRevokingProgess(false, fingerPrintOfMessage);

				AbstractChattingActivity.this.notifyListDataSetChanged();
			}
		};
		// Paired with BroadcastToolKits.unregisterRevokeCmdReceiver in onDestroy.
		BroadcastToolKits.registerRevokeCmdReceiver(this, revokeCMDRecievedBR);
	}

	public void setTopListMsg(List<TopMsgBean> topMsgBeans) {
		topMsgBeanList = topMsgBeans;
	}

	private List<TopMsgBean> topMsgBeanList = null;

	/**
	 * Decides whether showLongPressMenu offers the set-top item.
	 */
	public void setIsShowSetTop(boolean showSetTop) {
		isShowSetTop = showSetTop;
	}

	private boolean isShowSetTop = false;

	/**
	 * 当前聊天对象是否为世界聊天群
	 */
	public boolean isWorldChat() {
		// Delegates the world-chat check to GroupEntity using the current toId.
		return GroupEntity.isWorldChat(toId);
	}

	/**
	 * 取消指定消息的“置顶”方法。默认不作任何逻辑。
	 *
	 * @param topMsgId
	 *            要取消的目标消息ID
	 * @param messageToShowNewTopMessage
	 */
	public void doCancelTopMessage(final String topMsgId, final Message messageToShowNewTopMessage) {
	}

	/** 将指定的某条聊天消息设置为“置顶消息”。默认不作任何逻辑。 */
	public void doSetTopMessage(final Message messageToSetTop) {

	}

	/** 显示当前列表第一条可见消息的时间，1.5秒后自动隐藏 */
	public void showChatDate(ListView listView, AbstractChattingListAdapter listAdapter) {
		// The date of the first visible row appears and hides 1.5 s after the last call, because
		// each call removes the pending hide before posting a new one.
		if (listView != null && listAdapter != null && tvChatTime != null) {
			try {
				Message message = listAdapter.getChattingDatas().get(listView.getFirstVisiblePosition());
				tvChatTime.setText(message.getDateStr());
				tvChatTime.setVisibility(View.VISIBLE);
				chatTimeShowHandler.removeCallbacksAndMessages(null);
				chatTimeShowHandler.postDelayed(() -> tvChatTime.setVisibility(View.GONE), 1500);
			} catch (ArrayIndexOutOfBoundsException e) {
				// 可见位置无效时不显示
			}
		}
	}

	/**
	 * 显示长按菜单
	 * 
	 * @param parentActivity
	 * @param chatting_data_list
	 * @param position
	 *            消息在list集合中的索引值
	 */
	public void showLongPressMenu(Activity parentActivity, final AbstractChattingListAdapter chatting_data_list, final int position, View anchorView) {
		// Haptic feedback fires before the index check, so it is felt even when the row index is
		// invalid.
		VibrateHelp.performHapticOrVibrate(this, anchorView, false);
		// ** 数据有效性判断
		if (chatting_data_list.checkIndexValid(position)) {
			// Only reached for an index that checkIndexValid accepts; a null message shows no
			// menu.
			final Message message = (Message) chatting_data_list.getListData().get(position);
			if (message != null) {
				ArrayList<MenuItem> mMenuList = new ArrayList<>();
				// Copy is offered only when getCopyableText yields non-empty text, which means
				// text messages and multi-type messages with a caption; visitor mode removes copy,
				// quote, collect, delete and set-top, but not revoke.
				if(!YYIMManager.isVisitorMode() && !TextUtils.isEmpty(getCopyableText(message)))
					mMenuList.add(new MenuItem().setItem("复制").setItemId(CONTEXT_MENU_ID_COPY)
							.setItemResId(R.drawable.chat_float_menu_copy));
				// 引用回复
				if(!YYIMManager.isVisitorMode())
					mMenuList.add(new MenuItem().setItem("引用").setItemId(CONTEXT_MENU_ID_REPLY)
							.setItemResId(R.drawable.chat_float_menu_reply));
				// 图片消息时可以进行收藏
				if(!YYIMManager.isVisitorMode() && message.getMsgType() == MsgType.TYPE_IMAGE){
					// Collect is limited to image messages; it sends the image reference to the
					// server as a custom sticker.
					mMenuList.add(new MenuItem().setItem("收藏").setItemId(CONTEXT_MENU_ID_COLL)
							.setItemResId(R.drawable.chat_float_menu_collect));
				}
				// ** 消息的撤回指令逻辑
				if (messageCanBeRevoke(message))
					mMenuList.add(new MenuItem().setItem("撤回").setItemId(CONTEXT_MENU_ID_REVOKE)
							.setItemResId(R.drawable.chat_float_menu_revoke));

				// 消息删除逻辑
				if(!YYIMManager.isVisitorMode() && !message.isControl())// 控制指令消息不显示“删除”菜单
					mMenuList.add(new MenuItem().setItem("删除").setItemId(CONTEXT_MENU_ID_DELETE)
							.setItemResId(R.drawable.chat_float_menu_delete));
				// 置顶消息
				if(!YYIMManager.isVisitorMode() && isShowSetTop)
					mMenuList.add(new MenuItem().setItem("置顶消息").setItemId(CONTEXT_MENU_ID_SET_TOP));
				
				// 展示对应的item
				ChatFloatMenu menu = new ChatFloatMenu(parentActivity, mMenuList, anchorView
						, message.isOutgoing());
				// item点击事件
				menu.setOnItemClickListener((view, index) -> {
					// The click index refers to mMenuList, so each action is chosen by the item's
					// ID and does not depend on where the item ended up in the list.
					MenuItem menuItem = mMenuList.get(index);
					if (menuItem != null) {
						switch (menuItem.getItemId()) {
							case CONTEXT_MENU_ID_COPY:
								ToolKits.copyText(parentActivity, getCopyableText(message));
								WidgetUtils.showToast(parentActivity, parentActivity.getString(R.string.sdk_t_0124), WidgetUtils.ToastType.OK);
								break;
							case CONTEXT_MENU_ID_REPLY:
								doShowReplayMessage(message);
								break;
							case CONTEXT_MENU_ID_COLL:
								doCollImg(message);
								break;
							case CONTEXT_MENU_ID_DELETE:
								// 删除
								doMessageDelete(chatType, message.getFingerPrintOfProtocal(), toId);
								break;
							case CONTEXT_MENU_ID_REVOKE:
								doMessageRevoking(chatType, message, toId, toName);
								break;
							case CONTEXT_MENU_ID_SET_TOP:
								doSetTopMessage(message);
								break;
							default:
								break;
						}
					}
				});
				// The global float-menu flag is cleared on dismissal, matching the set below when
				// the menu is shown.
				menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						YYIMManager.setFloatMenuShowing(false);
					}
				});

				// An empty list happens only in visitor mode with a message that cannot be
				// revoked; the menu is then not shown and the flag stays false.
				if (!mMenuList.isEmpty()) {
					menu.showAtPoint(floatMenuShowPoint);
					YYIMManager.setFloatMenuShowing(true);
				}
			}
		}
	}
	private void doCollImg(Message message1) {
		// 收藏图片
		String msgBody = message1.getText();
		String url = SendImageHelper.getImageDownloadURL(this, msgBody, false);
		// When the resolved download URL does not start with "http", that URL is submitted;
		// otherwise the raw message text is submitted.
		if (!url.startsWith("http")) {
			addFace(url);
		}else{
			addFace(msgBody);
		}
	}

	/**
	 * 将指定图片添加到表情集合
	 */
	public void addFace(final String urlPath) {
		// Null or empty paths are ignored before any network task starts.
		if (TextUtils.isEmpty(urlPath))
			return;
		new DataLoadingAsyncTask2<String, Object, DataFromServer>(this, "") {
			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public DataFromServer doInBackground(String... arg0) {
				// Runs on the background thread of DataLoadingAsyncTask2 and submits the current
				// user's uid together with the image path.
				String uid = AbstractChattingActivity.this.lu().getUser_uid(); //自己的id
				return HttpRestHelper.submitAddFace(uid, urlPath);
			}

			@Override
			public void onPostExecuteImpl(Object jsonOfResult) {
				// The result is cast to String, and no further action follows whether or not it is
				// empty.
				String result = (String) jsonOfResult;
				if (TextUtils.isEmpty(result))
					return;
			}

		}.execute();
	}

	/**
	 * 设置消息提示浮层的底部边距
	 * 
	 * @param height
	 */
	public void setTipMarginBottom(int height) {
		// The margin is given in dp and converted with Utility.dip2px; the existing LayoutParams
		// object is changed in place, and nothing happens when the panel is absent.
		if(llMsgTipsFloatView != null){
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) llMsgTipsFloatView.getLayoutParams();
			mlp.setMargins(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, Utility.dip2px(this, height));

		}
	}

	protected AbstractMoreUIWrapper moreUIWrapper = null;

	/**
	 * 消息是否可以撤回.
	 * 
	 * @param message
	 *            要撤回的消息对象实体
	 * @return true表示此消息可撤回，否则不可
	 */
	public boolean messageCanBeRevoke(Message message) {
		// Null gives false, so the menu shows no revoke item for it.
		if (message == null)
			return false;

		// All four must hold: not a control message, has a protocol fingerprint, sent by this
		// user, and under two minutes old; the group-owner exception in doMessageRevoking is not
		// applied here.
		return !message.isControl()// 控制指令消息不需要有撤回菜单
				&& message.getFingerPrintOfProtocal() != null// 没有指纹标识的消息，不需要有撤回菜单
				&& message.isOutgoing()// 接收到的消息不需要有撤回菜单
				&& messageIsNotTimeoutForRevoke(message); // 没超时的消息才能被撤回
	}

	/** 是否未超过消息撤回的时间限制（2分钟） */
	public static boolean messageIsNotTimeoutForRevoke(Message message) {
		// Compares the message time against the current wall-clock time.
		long now = System.currentTimeMillis();
		// 120000 ms is two minutes: a message dated 1,000,000 can be revoked until 1,119,999 and
		// not from 1,120,000; a date of 0 or less is never revocable.
		return message.getDate() > 0 && (now - message.getDate()) < 120000L;
	}

	/**
	 * 撤回指定的消息.
	 * 
	 * @param chatType
	 * @param message
	 * @param toId
	 * @param toName
	 */
	public void doMessageRevoking(final int chatType, Message message, final String toId, final String toName) {
		// Null messages get an error alert and stop here.
		if (message == null) {
			Logger.error(AbstractChattingActivity.TAG, "【消息撤回】doMessageRevoking中，message == null！");
			WidgetUtils.showAlert(this, $$(R.string.sdk_general_error), "无法撤回消息，请重启应用后再试！");
			return;
		}

		// Group owners may revoke past the time limit; other group members and all private or
		// temporary chats must be within two minutes.
		boolean canDoFurtherRevokingLogic = false;

		// ** 群聊时的特别处理
		if (chatType == 2) {
			// 群主撤回不受时间限制
			if (GroupsProvider.isGroupOwner(toId)) {
				// Checked first, so the owner path skips the timeout test entirely.
				canDoFurtherRevokingLogic = true;
			}
			else if (messageIsNotTimeoutForRevoke(message)){
				canDoFurtherRevokingLogic = true;
			}
		}
		// ** 单聊时的特别处理
		else {
			canDoFurtherRevokingLogic = messageIsNotTimeoutForRevoke(message);
		}

		if (canDoFurtherRevokingLogic) {
			final int messageType = chatType;
			// Group messages are identified by their parent fingerprint, and friend and temporary
			// messages by their protocol fingerprint; the progress dialog and the broadcast use
			// the same value.
			final String fpForMessage = messageType == 2 ?
					message.getFingerPrintOfParent() : message.getFingerPrintOfProtocal();

			// 显示撤回进度
			showMessageRevokingProgess(fpForMessage);

			// ** 构造撤回指令的元信息对象（群聊中撤回别人的消息时，带上原发送者信息）
			RevokedMeta revokeMeta = MessageRevokingManager.constructRevokedMetaForOperator(
					fpForMessage
					, messageType == 2 && !message.isOutgoing() ? message.getSenderId() : null
					, messageType == 2 && !message.isOutgoing() ? message.getSenderDisplayName() : null);
			// The progress dialog shown above is closed before returning here.
			if (revokeMeta == null) {
				// A null meta also ends the revoke with the progress dialog forced closed.
				hideMessageRevokingProgess(true, fpForMessage);
				return;
			}

			// ** 本次撤回指令的指纹ID：用于QoS机制
			final String fpForRevokeCMD = Protocal.genFingerPrint();
			// ** 构造完整的撤回指令的信息对象
			MessageRevokingManager.MessageBeRevoke messageBeRevoke = MessageRevokingManager.MessageBeRevoke.create(messageType, message);
			// The pending revoke is registered with the manager under the new command fingerprint
			// before the command is sent, so delivery of that fingerprint can be matched back to
			// this message.
			if (messageBeRevoke != null) {
				YYIMManager.getImClientManager().getMessageRevokingManager().revokeStart(fpForRevokeCMD, messageBeRevoke);

				// **** 单聊下的撤回指令发送
				if (messageType == 0) {
					// Each chat type sends through its own helper; any other type is only logged.
					MessageHelper.sendRevoke(this, fpForRevokeCMD, toId, revokeMeta, null);
				}
				// **** 临时聊天时撤回指令的发送
				else if (messageType == 1) {
					TMessageHelper.sendRevoke(this, fpForRevokeCMD, toId, toName, revokeMeta, null);
				}
				// **** 群聊下的撤回指令发送
				else if (messageType == 2) {
					GMessageHelper.sendRevoke(AbstractChattingActivity.this, fpForRevokeCMD, toId, revokeMeta, null);
				}
				else {
					Logger.error(AbstractChattingActivity.TAG, "【消息撤回】发送撤回指令，无效的chatType=" + messageType);
				}
			}
			else {
				Logger.error(AbstractChattingActivity.TAG, "【消息撤回】撤回指令发出前MessageBeRevoke.create后，messageBeRevoke==null!");
				WidgetUtils.showAlert(this, $$(R.string.sdk_general_error), "无法撤回，请重启应用后再试！");
			}
		}
		else {
			// The formatted prompt inserts the number 2 as the time limit in minutes.
			WidgetUtils.showAlert(this, $$(R.string.sdk_general_prompt)
					, MessageFormat.format($$(R.string.sdk_chat_message_has_timeout_for_revoke), 2));
		}
	}

	/** 取消高亮一次的消息效果 */
	public void undoHighlightOnceMessage() {
		try {
			// Both the fingerprint and toId are needed; if either is missing the method only logs.
			if (highlightOnceMsgFingerprint != null && toId != null) {
				Message message = null;
				// Friend and temporary chats share the same messages provider; groups use the
				// group messages provider.
				if (chatType == 0) {
					message = YYIMManager.getImClientManager().getMessagesProvider().findMessage(toId, highlightOnceMsgFingerprint);
				}
				else if (chatType == 1) {
					message = YYIMManager.getImClientManager().getMessagesProvider().findMessage(toId, highlightOnceMsgFingerprint);
				}
				else if (chatType == 2) {
					message = YYIMManager.getImClientManager().getGroupsMessagesProvider().findMessage(toId, highlightOnceMsgFingerprint);
				}
				else {
					Logger.error(AbstractChattingActivity.TAG, "无效的chatType=" + chatType + "，undoHighlightOnceMessage无法继续！");
					return;
				}

				// Only the cached message's flag is cleared here; the list is not refreshed.
				if (message != null) {
					message.setHighlightOnce(false);
				}
			}
			else {
				// Reached in the ordinary case where the screen was opened without a highlight
				// fingerprint.
				Logger.error(AbstractChattingActivity.TAG, "undoHighlightOnceMessage()时无法继续，无效的参数：chatType=" + chatType + "，fpForMessage="
						+ highlightOnceMsgFingerprint + "，forId=" + toId);
			}
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
	}

	/**
	 * 显示消息撤回进度条方法.
	 * 
	 * @param fpForMessage
	 */
	public void showMessageRevokingProgess(final String fpForMessage) {
		// ** 先关闭之前旧的进度框
		if (messageRevokingDialogProgess != null) {
			// At most one dialog exists at a time: an older one is closed by force before a new
			// one is shown.
			messageRevokingDialogProgess.hide(true, null);
			messageRevokingDialogProgess = null;
		}

		// ** 显示并初始化进度框
		messageRevokingDialogProgess = new MessageRevokingDialogProgess(this) {
			// Pressing back while revoking closes the dialog and also finishes the chat screen
			// unless it is already finishing.
			@Override
			public void backPressed() {
				super.backPressed();

				if (!AbstractChattingActivity.this.isFinishing()) {
					AbstractChattingActivity.this.finish();
				}
			}
		};
		// The dialog is keyed to the message fingerprint so the matching hide call can close it.
		messageRevokingDialogProgess.show(fpForMessage);
	}

	/**
	 * 隐藏消息撤回进度条方法.
	 * 
	 * @param enforce
	 * @param fpForMessage
	 */
	public void hideMessageRevokingProgess(boolean enforce, final String fpForMessage) {
		// 隐藏消息撤回进度框
		if (messageRevokingDialogProgess != null) {
			// Closes non-forcibly with the given fingerprint and clears the field; nothing happens
			// when no dialog is open.
			messageRevokingDialogProgess.hide(false, fpForMessage);
			messageRevokingDialogProgess = null;
		}
	}

	/** 删除指定的消息操作 */
	public void doMessageDelete(final int chatType, final String fpForMessage, final String forId) {
		// Deletion runs only after the user confirms; choosing no does nothing.
		new AlertDialog.Builder(this)
				.setTitle(R.string.sdk_general_are_u_sure)
				.setMessage(R.string.sdk_chat_message_delete_prompt)
				.setPositiveButton(R.string.sdk_general_yes, (dialog, which)-> {
					doMessageDeleteImpl(chatType, fpForMessage, forId);
				})
				.setNegativeButton(R.string.sdk_general_no, null)
				.show();
	}

	/** 删除指定的消息操作具体实现方法 */
	public void doMessageDeleteImpl(final int chatType, final String fpForMessage, final String forId) {
		// Each chat type removes the message from its provider; the final true argument is passed
		// to every removeMessage call.
		MessagesProvider.RemoveResult removeResult = null;
		// **** 好友聊天下的消息删除处理
		if (chatType == 0) {
			removeResult = YYIMManager.getImClientManager().getMessagesProvider().removeMessage(this, forId, fpForMessage, true);
		}
		// **** 临时聊天下的消息删除处理
		else if (chatType == 1) {
			removeResult = YYIMManager.getImClientManager().getMessagesProvider().removeMessage(this, forId, fpForMessage, true);
		}
		// **** 群聊下的消息删除处理
		else if (chatType == 2) {
			removeResult = YYIMManager.getImClientManager().getGroupsMessagesProvider().removeMessage(this, forId, fpForMessage, true);
		}
		else {
			Logger.error(AbstractChattingActivity.TAG, "无效的chatType=" + chatType + "，doMessageDelete无法继续！");
			return;
		}

		// 如果删除成功，就判断要不要刷新首页会话项
		if (removeResult != null && removeResult.isDeletedSuccess()) {
			// Maps the chat type to the session list type: 0 to 4, 1 to 8 and 2 to 9; any other
			// value cannot reach here because of the return above.
			int recentType = chatType == 0 ? 4 : chatType == 1 ? 8 : chatType == 2 ? 9 : -1;

			Logger.info(TAG, "》》》》》》》》》》》》result.isLast()=" + removeResult.isLast());
			// ** 删除的是最后一条消息时：用前一条消息(如果有的话)更新会话内容
			if (removeResult.isLast()) {
				// Deleting the newest message rewrites the session preview with the previous
				// message's preview and date, or with "" and 0 if none is left.
				Message previousDeletedMessage = removeResult.getPreviousDeletedMessage();
				YYIMManager.getImClientManager().getAlarmsProvider().updateAlarmContent(recentType, forId
						, previousDeletedMessage != null ?
								MessageExt.parseMessageContentPreview(this, previousDeletedMessage.getText(), previousDeletedMessage.getMsgType())
								: ""
						, previousDeletedMessage == null ? 0 :previousDeletedMessage.getDate()
						, true);
			}
			// ** 删除的不是最后一条时：被删消息显示了时间的话，让其后一条消息显示时间
			else {
				// When the deleted message showed a time header, the next message takes it over so
				// that group of messages keeps its header.
				Message oldDateMessage = removeResult.getDeletedMessage();
				Message nextDateMessage = removeResult.getBehindDeletedMessage();

				if (oldDateMessage.isShowTopTime() && nextDateMessage != null)
				{
                    nextDateMessage.setShowTopTime(true);
                }
			}
		}
	}

	/**
	 * 滚动到需要高亮一次的消息并将其高亮显示。
	 *
	 * @param messageListView
	 * @return true表示已找到并高亮了该消息
	 */
	public boolean doHighlightOnceMessage(ListView messageListView) {
		// Only searches the in-memory cache, so a message that is not loaded yet is reported as
		// not found.
		try {
			if (highlightOnceMsgFingerprint != null && toId != null) {
				MessagesProvider.FindResult result = null;
				if (chatType == 0) {
					result = YYIMManager.getImClientManager().getMessagesProvider().findInCache(toId, highlightOnceMsgFingerprint);
				}
				else if (chatType == 1) {
					result = YYIMManager.getImClientManager().getMessagesProvider().findInCache(toId, highlightOnceMsgFingerprint);
				}
				else if (chatType == 2) {
					result = YYIMManager.getImClientManager().getGroupsMessagesProvider().findInCache(toId, highlightOnceMsgFingerprint);
				}
				else {
					Logger.error(AbstractChattingActivity.TAG, "无效的chatType=" + chatType + "，doHighlightOnceMessage无法继续！");
					return false;
				}

				// Scrolls to the found index, marks the message, and refreshes the list so the
				// adapter can draw the highlight; returns true only in this case.
				if (result != null && result.getMessage() != null) {
					if (messageListView != null) {
						messageListView.setSelection(result.getIndex());
					}

					result.getMessage().setHighlightOnce(true);
					notifyListDataSetChanged();
					return true;
				}
			}
			else {
				Logger.error(AbstractChattingActivity.TAG
						, "doHighlightOnceMessage()时无法继续，无效的参数：chatType=" + chatType + "，fpForMessage="
								+ highlightOnceMsgFingerprint + "，forId=" + toId);
				return false;
			}
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
		return false;
	}

	// 长按消息时显示菜单
	public void initListViewListenersImpl(Activity parentActivity, ListView msgListView, AbstractChattingListAdapter chatMsgAdapter) {
		// Returning true consumes the long press so no other long-click handling runs after the
		// floating menu.
		msgListView.setOnItemLongClickListener((parent, view, position, id)-> {
			showLongPressMenu(parentActivity, chatMsgAdapter, position, view);
			return true;
		});
	}
	/** 配置FaceBoardView从而显示一个完整的表情键盘 */
	public void initFaceListenersImpl(Activity parentActivity, FaceBoardView faceBoard, final EditText txtMsg) {
		// Connects the emoji board to the given input field: the delete key and emoji picks both
		// edit that field.
		faceBoard.setOnOperationListener(new FaceBoardView.FaceOnOperationListener() {
			@Override
			public void selectedBackSpaceInIEmoji() {
				Logger.verbose("AbstractChattingActivity", "-----表情事件---点击了模拟系统删除键");
				// A DEL key down and up are dispatched so the field deletes as it would for a real
				// key press, including across a whole emoji span.
				txtMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				txtMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)); 
			}

			// 根据 iEmoji.getDesc() 匹配表情图片并插入到光标位置
			@Override
			public void selectedIEmoji(FaceEntity iEmoji) {
				Logger.verbose("AbstractChattingActivity", "-----表情事件---好友聊天点击了iEmoji=" + iEmoji.getDesc());

				// The emoji is inserted as its description text covered by an ImageSpan, so the
				// stored text keeps the description while the field shows the picture.
				SpannableString ss = new SpannableString(iEmoji.getDesc());
				// Icon size is 1.2 times the text size; a 40 px text size gives a 48 px emoji.
				int tempfaceSzie = (int) (txtMsg.getTextSize() * 1.2);
				Drawable drawable = EmojiUtil.getEmojiDrawableByDesc(parentActivity, iEmoji.getDesc(), tempfaceSzie, tempfaceSzie);
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
				ss.setSpan(span, 0, iEmoji.getDesc().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				int cursorPos = txtMsg.getSelectionEnd();
				Editable editable = txtMsg.getText();

				// Inserts at the cursor unless the cursor is at the end, where it appends.
				if (cursorPos < editable.length()) {
					editable.insert(cursorPos, ss);
				} else {
					editable.append(ss);
				}

				// After resetting the text, the caret moves past the new emoji: a cursor at 3 with
				// a 4-character description ends at 7.
				txtMsg.setText(editable);
				txtMsg.setSelection(cursorPos + ss.length());
			}
		});
	}

	/**
	 * 记录按下时的触摸位置，用于显示长按菜单
	 * @param ev
	 * @return
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// The raw screen coordinates are saved before dispatch, so a later long press can anchor
		// its menu at this touch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			floatMenuShowPoint.x = (int) ev.getRawX();
			floatMenuShowPoint.y = (int) ev.getRawY();
		}
		// Exceptions thrown while dispatching are logged and the event is reported as not handled.
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
		return false;
	}

}
