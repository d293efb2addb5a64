/*
 * Binds a subclass-supplied list of Message2 chat items to rows of a ListView. Each row's layout
 * is chosen from message type and direction through ChattingListItemTypeManager. getView inflates
 * rows through AbstractChattingListAdapterExt and caches their widgets in a
 * ChattingListViewHolder. It then attaches click listeners tied to the row's position and hands
 * content filling back to the Ext helper. A scroll listener keeps track of whether the bottom row
 * is visible and which range was last visible. Voice playback state lives in the
 * _currentVoicePlayingCME field and is shared with a VoicePlayerWrapper. Subclasses supply the
 * data and the send and resend logic, and should call forParentDestraoy to release the player.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.IntentFactory;
import com.selsatec.android.widget.AListAdapter2;
import com.selsatec.android.widget.AsyncBitmapLoader;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.mall.Utility;
import com.renvovan.progress.CustomProgressBar;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.impl.VoicePlayerWrapper;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.more.UserActivity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.media.core.viewer.SimpleTransformer;
import com.renvovan.rainbowchat.media.data.MediaMessageProvider;
import com.renvovan.rainbowchat.media.data.MyData;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.widgt.CustomFlowLayout;
import com.renvovan.rainbowchat.widgt.VideoCardParser;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.io.File;
import java.util.List;
import java.util.Observer;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表中每项信息的adapter.
 */
public abstract class AbstractChattingListAdapter extends AListAdapter2<Message2> {
	/**
	 * Log tag for this class, also returned by getLogTag for callers outside it.
	 */
	final private static String TAG = AbstractChattingListAdapter.class.getSimpleName();

	/**
	 * Becomes true the first time the user touch-scrolls or flings. Nothing in this class sets it
	 * back to false, so resetting it is left to whoever reads it.
	 */
	public boolean isNoScrollBottom = false;

	/**
	 * 当前列表对应的listView引用副本。本引用通常在列表有新数据来时，用以调整画面滚动到底部用.
	 *
	 */
	protected ListView theListView = null;

	/**
	 * 当前聊天对象的uid。请注意：此uid对当前登陆用户而言不一定是个"朋友"，意思是可以是任意uid.
	 *
	 */
	protected String friendUID = null;

	/**
	 * 聊天消息来源于群聊天时，有意义是的群id（此gid相当于friendUID）.
	 *
	 */
	protected String gidFromIntent;
	/**
	 * When set through setGroupInfo, its non-empty id and name take precedence over gidFromIntent
	 * and gnameFromIntent when a red packet is opened from a bubble.
	 */
	protected GroupEntity2 goupInfo;
	/**
	 * 聊天消息来源于群聊天时，有意义是的群name.
	 *
	 * @see #gidFromIntent
	 */
	protected String gnameFromIntent;

	/**
	 * 是否可以查询person信息
	 */
	protected boolean isCanQueryPersonInfo = false;

	/**
	 * 是否需要输出断言dump日志.
	 *
	 */
	private boolean needDump = false;

	/**
	 * Visible range recorded at each scroll-state change and used by verifyPosNeedReqGetView; both
	 * stay 0 until the first state change.
	 */
	private int firstPos;
	private int lastPos;
	/**
	 * Loader rooted at the directory where sent pictures are saved; getView passes it to the
	 * content filler for every bound row.
	 */
	protected AsyncBitmapLoader asyncLoader = null;
	/**
	 * Starts true, so selectionLastLine scrolls to the bottom before any scroll event has been
	 * seen.
	 */
	private boolean lastItemVisible = true;

	/**
	 * Created in the constructor with this adapter as its owner; it reads and writes the playing
	 * message through the overrides below.
	 */
	private VoicePlayerWrapper voicePlayerWrapper = null;
	/**
	 * The voice message currently playing, or null. It is reached through the wrapper overrides
	 * and through the static accessors getCurrentVoicePlayingCME2 and setCurrentVoicePlayingCME2.
	 */
	private Message _currentVoicePlayingCME = null;

	/**
	 * Position of an at or reply message to flash once; -1 means none. getView sets it back to -1
	 * after the 1500 ms highlight.
	 */
	private int atSeePos = -1;

	/**
	 * Optional callbacks; each use is null-checked, so leaving them unset just disables that
	 * interaction.
	 */
	private OnHeadAvatarLongPressListener onHeadAvatarLongPressListener = null;
	private OnListViewScrollListener onListViewScrollListener;
	private OnReplySrcClickListener onReplySrcClickListener;

	/**
	 *
	 * @param context
	 * @param theListView
	 * @param friendUIDForInit
	 * @param needDump
	 */
	public AbstractChattingListAdapter(Activity context, ListView theListView, String friendUIDForInit,
									   boolean needDump) {
		super(context, -1);
		this.theListView = theListView;
		this.friendUID = friendUIDForInit;
		this.needDump = needDump;

		// 初始化异步图片加载器
		this.asyncLoader = new AsyncBitmapLoader(SendImageHelper.getSendPicSavedDirHasSlash(context));

		// 创建语音播放器包装工具类对象
		this.voicePlayerWrapper = new VoicePlayerWrapper(context, this) {
			// The playing-message state is kept in the adapter field rather than in the wrapper,
			// so getView and the static accessors see the same value the wrapper sets.
			@Override
			public Message getCurrentVoicePlayingCME() {
				return AbstractChattingListAdapter.this._currentVoicePlayingCME;
			}

			@Override
			public void setCurrentVoicePlayingCME(Message currentVoicePlayingCME) {
				AbstractChattingListAdapter.this._currentVoicePlayingCME = (currentVoicePlayingCME);
			}
		};

		// 这个listView允许为null哦
		if (theListView != null) {
			// This replaces any scroll listener already on the list, so other scroll handling must
			// go through OnListViewScrollListener.
			theListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// ListView是否滚动到最后一个item
					if (visibleItemCount + firstVisibleItem == totalItemCount) {
						// The last row counts as visible when first plus count reaches the total.
						// For example, first 10 and 5 visible of 15 means bottom; an empty list (0
						// + 0 == 0) also counts as bottom.
						setLastItemVisible(true);
						onScrollToBottom();
					} else {
						setLastItemVisible(false);
					}

					// Direction is only reported while a drag or fling is active (scrollFlag), by
					// comparing the first visible row with the one saved at the last change.
					if (onListViewScrollListener != null) {
						int position = theListView.getLastVisiblePosition();
						if (scrollFlag) {
							// A larger first index means the content moved up. For example, saved
							// 12 and now 14 fires onUpScroll with the last visible position.
							if (firstVisibleItem > lastVisibleItemPosition) {
								onListViewScrollListener.onUpScroll(position);
							}
							if (firstVisibleItem < lastVisibleItemPosition) {
								onListViewScrollListener.onDownScroll(position);
							}
							// While dragging with an unchanged first row, the method returns
							// early, so neither a direction callback nor onScroll fires for that
							// frame.
							if (firstVisibleItem == lastVisibleItemPosition) {
								return;
							}
							// The comparison point advances only when the first row actually
							// changed during a drag or fling.
							lastVisibleItemPosition = firstVisibleItem;
						}
						// Outside drag or fling, every scroll callback reaches onScroll with the
						// last visible position.
						onListViewScrollListener.onScroll(position);
					}
				}

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Values 1 and 2 are AbsListView's touch-scroll and fling states, so any
					// user-driven scroll marks the list as moved away from auto-bottom.
					if (1 == scrollState || 2 == scrollState){
						isNoScrollBottom = true;
					}
					// scrollFlag gates the direction detection in onScroll; an idle state turns it
					// off.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || SCROLL_STATE_FLING == scrollState) {
						scrollFlag = true;
					} else {
						scrollFlag = false;
					}
					// Snapshot of the range on each state change. It is not updated in onScroll,
					// so mid-fling positions are not captured.
					firstPos = view.getFirstVisiblePosition();
					lastPos = view.getLastVisiblePosition();
				}
			});
		}
	}

	/**
	 * True between a touch-scroll or fling start and the next idle state.
	 */
	private boolean scrollFlag;

	/**
	 * First visible row saved at the last detected direction change; starts at 0.
	 */
	private int lastVisibleItemPosition;

	/**
	 * 子类可以重写此方法，这样就可知道当前列表是否到达底部，是可实现新消息来时自动滚动哦。
	 *
	 */
	public void onScrollToBottom() {
		// 重新在子类实现吧
	}

	/**
	 * 获得当前用户是否已经滚动到ListView的最后一行标志.
	 *
	 * @return <true>如果已经到底部了，否则<false>
	 */
	public boolean isLastItemVisible() {
		return lastItemVisible;
	}

	private void setLastItemVisible(boolean lastItemVisible) {
		this.lastItemVisible = lastItemVisible;
	}

	/**
	 * 列表滚动到底部.
	 *
	 */
	public void showLastItem() {
		// 滚到最后一行
		theListView.setSelection(theListView.getCount() - 1);
	}

	/**
	 * 当用户已处于列表底部时，将列表滚动到最后一行.
	 */
	public void selectionLastLine() {
		// Auto-scroll only when the user was already at the bottom, so reading older messages is
		// not interrupted by new ones.
		if (isLastItemVisible()) {
			showLastItem();
		}
	}

	/**
	 * Plain delegation; this override does not scroll the list.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * 单个条目刷新：仅当pos处于可见范围内时重新获取该条目的View.
	 *
	 * @param lv
	 * @param pos
	 */
	public void notifyDataSetChanged(ListView lv, int pos) {
		// Without a ListView there is no way to find the row, so it falls back to a full refresh.
		if (lv == null) {
			notifyDataSetChanged();
		} else {
			// Only a row currently on screen is rebound. Off-screen rows are rebuilt by the list
			// when they scroll in, so nothing is lost by skipping them.
			if (pos >= lv.getFirstVisiblePosition() && pos <= lv.getLastVisiblePosition()) {
				// Child indices are relative to the first visible row. For example, with first
				// visible 20 and pos 23, child 3 is rebound in place as the convertView, and the
				// returned view is discarded.
				View v = lv.getChildAt(pos - lv.getFirstVisiblePosition());
				getView(pos, v, lv);
			}
		}
	}

	/**
	 * Refresh that does not touch the scroll position; neither notify variant here scrolls.
	 */
	public void notifyDataSetChangedNotSelectLastLine() {
		super.notifyDataSetChanged();
	}

	@Override
	public List<Message2> createListData() {
		// The adapter's list is the observable's own backing list, so subclass edits to
		// getChattingDatas show up after a notify call.
		return getChattingDatas().getDataList();
	}

	/**
	 * 获得当前列表的数据源，由子类提供.
	 *
	 * @return 数据源list对象
	 */
	public abstract ArrayListObservable<Message2> getChattingDatas();

	@Override
	public int getItemViewType(int position) {
		// Returns type 0 for a missing data source or an out-of-range position, so the list still
		// gets a valid type.
		ArrayListObservable<Message2> listDatas = getChattingDatas();
		if (listDatas != null) {
			List<Message2> dataList = listDatas.getDataList();
			if (dataList != null) {
				if (dataList != null && dataList.size() > 0 && dataList.size() > position) {
					Message2 entity = dataList.get(position);
					// The view type depends on both message type and direction, so a recycled
					// convertView always matches the layout family of the row being bound.
					int ivt = ChattingListItemTypeManager.getInstance().getItemViewType(entity.getMsgType(),
							entity.isOutgoing());
					return ivt;
				}
			}
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// This must cover every value getItemViewType can return, or ListView recycling breaks.
		return ChattingListItemTypeManager.getInstance().getViewTypeCount();
	}

	/**
	 * 判断pos是否位于上次记录的可见范围之外.
	 */
	public boolean verifyPosNeedReqGetView(int pos) {
		// True when pos lies outside the last recorded range. For example, with firstPos 5 and
		// lastPos 12, pos 3 and pos 13 give true and pos 7 gives false.
		return pos < firstPos || pos > lastPos;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// The whole bind is wrapped, so any exception during binding yields an empty type -1 row
		// instead of crashing the list.
		try {
			// Hidden placeholder view. It is returned for revoke rows whose content view is a
			// TextView, after their text has been set.
			View _view = new View(parent.getContext());
			_view.setVisibility(View.GONE);

			// 超出数据范围时返回空条目
			if (position >= getChattingDatas().getDataList().size()) {
				// A position past the end of the data can occur while the list is mid-update; it
				// gets an empty row inflated with type -1.
				return AbstractChattingListAdapterExt.inflateChattingListItemView(layoutInflater, -1, false, null);
			}

			Message2 entity = getChattingDatas().get(position);
			final int msgType = entity.getMsgType();
			final boolean isOutgoing = entity.isOutgoing();

			ChattingListViewHolder holder;
			// A fresh row gets a new holder. A recycled one reuses the holder from its tag, which
			// works because getItemViewType keeps convertViews within the same layout.
			if (view == null) {
				view = AbstractChattingListAdapterExt.inflateChattingListItemView(layoutInflater, msgType, isOutgoing,
						entity);
				// The Ext inflater may produce nothing for a type, and then the method returns
				// null directly.
				if (view == null) {
					return null;
				}
				holder = new ChattingListViewHolder();

				// System-info and revoke rows hold only a time label and a content view.
				if (msgType == MsgType.TYPE_SYSTEAM$INFO) {
					holder.mvSendTime_v2020 = (TextView) view.findViewById(R.id.mv_sendtime2020);
					holder.mvContent = view.findViewById(R.id.mv_chatcontent);
				} else if (msgType == MsgType.TYPE_REVOKE) {
					holder.mvSendTime_v2020 = (TextView) view.findViewById(R.id.mv_sendtime2020);
					holder.mvContent = view.findViewById(R.id.mv_chatcontent);
				} else if (msgType == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL) {
					holder.mvSendTime_v2020 = (TextView) view.findViewById(R.id.mv_sendtime2020);
					holder.mvContent = view.findViewById(R.id.mv_chatcontent);
					holder.mvUserName = (TextView) view.findViewById(R.id.mv_username);

					holder.textTimeSmall1 = view.findViewById(R.id.text_time_small_1);
					holder.textTimeSmall2 = view.findViewById(R.id.text_time_small_2);
					holder.textTimeSmall3 = view.findViewById(R.id.text_time_small_3);
					holder.textTimeSmall4 = view.findViewById(R.id.text_time_small_4);

				} else if (msgType != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
					// The image upload progress bar starts hidden; the content filler decides when
					// to show it.
					if (msgType == MsgType.TYPE_IMAGE) {
						holder.imageProgressBar = (CustomProgressBar) view.findViewById(R.id.p_bar1);
						holder.imageProgressBar.setVisibility(View.GONE);
						holder.tvProgress = (TextView) view.findViewById(R.id.tv_progress);
					}

					// The message type is recorded on the holder for use by the Ext helpers.
					holder.isComMsg = msgType;
					// Only reply layouts have the quoted-source box, so the reply listeners
					// further down attach only to those rows.
					if (msgType == CMsgType.TYPE_REPLY_MSG) {
						holder.llReplySrc = (LinearLayout) view.findViewById(R.id.ll_msg_box);
					}
					holder.mvSendTime_v2020 = (TextView) view.findViewById(R.id.mv_sendtime2020);
					holder.mvUserheadLayout = (ViewGroup) view.findViewById(R.id.mv_userhead_layout);
					holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
					holder.llMsgContainer = (LinearLayout) view.findViewById(R.id.ll_msg_container);
					holder.mvContentMainLayout = (ViewGroup) view.findViewById(R.id.mv_chatcontent_main_layout);
					holder.ivLevel = (ImageView) view.findViewById(R.id.iv_level);
					holder.ivUserType = (ImageView) view.findViewById(R.id.iv_user_type);
					holder.mvContent = view.findViewById(R.id.mv_chatcontent);
					holder.mvChatSendFaild = (ImageView) view.findViewById(R.id.mv_chat_send_faild);
					holder.mvChatSendIsReadState = (TextView) view.findViewById(R.id.mv_chat_send_is_read_state);
					holder.mvUserHead = (ImageView) view.findViewById(R.id.mv_userhead);
					holder.mvUserName = (TextView) view.findViewById(R.id.mv_username);
					holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);

					holder.ivVideoSmall = view.findViewById(R.id.iv_video_small);
					holder.tvVideoTitle = view.findViewById(R.id.tv_video_title);
					holder.ivVideoCover = view.findViewById(R.id.iv_video_cover);

					holder.evSendstatusSencondaryLayout = view.findViewById(R.id.ev_sendstatus_sencondary_ll);
					holder.evSendstatusSencondaryHintView = (TextView) view
							.findViewById(R.id.ev_sendstatus_sencondary_viewHint);
					holder.evContent_playStatus = (ImageView) view
							.findViewById(R.id.ev_chatcontent_playStatus_for_voice);
					holder.evGiftRotateEfectView = (ImageView) view
							.findViewById(R.id.ev_chatcontent_gift_rotate_efectView);
					holder.evDialogueForGiftView = (TextView) view.findViewById(R.id.ev_chatcontent_dialogue_4getgift);
					holder.evPriceForSendView = (TextView) view.findViewById(R.id.ev_chatcontent_price_4sendgift);
					holder.ev_chatcontent_fileicon_forFile = (ImageView) view
							.findViewById(R.id.ev_chatcontent_fileicon_forFile);
					holder.ev_chatcontent_filesize_forFile = (TextView) view
							.findViewById(R.id.ev_chatcontent_filesize_forFile);
					holder.ev_chatcontent_previewimg_forShorVideo = (ImageView) view
							.findViewById(R.id.ev_chatcontent_previewimg_forShortVideo);
					holder.ev_chatcontent_headicon_forContact = (ImageView) view
							.findViewById(R.id.ev_chatcontent_headicon_forContact);
					holder.ev_chatcontent_desc_forContact = (TextView) view
							.findViewById(R.id.ev_chatcontent_desc_forContact);
					holder.ev_chatcontent_headicon_forApplet = (ImageView) view
							.findViewById(R.id.ev_chatcontent_headicon_forApplet);

					holder.ev_chatcontent_tag_forApplet = (TextView) view.findViewById(R.id.mv_applet_tag);
					holder.ev_ll_red_pak_bg = (LinearLayout) view.findViewById(R.id.ll_red_pak_bg);
					holder.ev_red_pak_state = (ImageView) view.findViewById(R.id.ev_red_pak_state);
					holder.ev_chatcontent_desc_red_pak_state = (TextView) view
							.findViewById(R.id.ev_chatcontent_desc_red_pak_state);
					holder.tv_reg_pak_money = (TextView) view.findViewById(R.id.tv_reg_pak_money);
					holder.tv_group_red_pak_pool = (TextView) view.findViewById(R.id.red_pak_pool_tv);
					holder.customFlowLayout = (CustomFlowLayout) view.findViewById(R.id.red_pak_log_box);

					holder.ivReplySrcImg = (ImageView) view.findViewById(R.id.iv_reply_img);
					holder.tvReplySrcName = (TextView) view.findViewById(R.id.tv_replay_name);
					holder.tvReplySrcContent = (TextView) view.findViewById(R.id.tv_replay_src_content);
					holder.tvReplyContent = (TextView) view.findViewById(R.id.tv_reply_content);

					holder.ev_chatcontent_previewimg_forLocation = (ImageView) view
							.findViewById(R.id.ev_chatcontent_previewimg_forLocation);
					holder.ev_chatcontent_desc_forLocation = (TextView) view
							.findViewById(R.id.ev_chatcontent_desc_forLocation);

					holder.evProgressBar = (ProgressBar) view.findViewById(R.id.ev_chatcontent_Progress);

					holder.textTimeSmall1 = view.findViewById(R.id.text_time_small_1);
					holder.textTimeSmall2 = view.findViewById(R.id.text_time_small_2);
					holder.textTimeSmall3 = view.findViewById(R.id.text_time_small_3);
					holder.textTimeSmall4 = view.findViewById(R.id.text_time_small_4);

					// 内容bubble的onclick事件实例化
					ContentOnClickListener contentOnClickListener = new ContentOnClickListener(this.needDump);
					// One listener per inflated row, kept in the holder. On reuse only its
					// position changes, so no listener is allocated per bind.
					holder.mvContentMainLayout.setOnClickListener(contentOnClickListener);
					holder.contentOnClickListener = contentOnClickListener;

					HeadIconOnClickListener headIconOnClickListener = new HeadIconOnClickListener();
					holder.mvUserHead.setOnClickListener(headIconOnClickListener);
					holder.headIconOnClickListener = headIconOnClickListener;

					// Some layouts (for example incoming ones) may lack the failed-send icon, so
					// its listener is created only when the view exists.
					if (holder.mvChatSendFaild != null) {
						// 发送失败的重发按钮实例化
						SendFailedImageOnClickListener sendFailedImageOnClickListener = new SendFailedImageOnClickListener();
						// 绑定listener对象到控件中去
						holder.mvChatSendFaild.setOnClickListener(sendFailedImageOnClickListener);
						holder.sendFialedOnClickListener = sendFailedImageOnClickListener;
					}
				}
				// The holder is stored as the tag so the else branch below can recover it when the
				// row is recycled.
				view.setTag(holder);
			} else {
				holder = (ChattingListViewHolder) view.getTag();
			}

			// The reply-box listeners are rebuilt on every bind because they capture this bind's
			// position and entity; reusing them would point at a stale message.
			if (holder != null && holder.llReplySrc != null) {

				holder.llReplySrc.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (onReplySrcClickListener != null) {
							onReplySrcClickListener.onReplyLongListener(position, v);
						}
						return true;
					}
				});
				holder.llReplySrc.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Works out which message the quote refers to. It starts from the quoted
						// message's parent fingerprint. In a one-to-one chat (friendUID set) it
						// uses the quoted message's own protocol fingerprint. In a group it keeps
						// the parent fingerprint, also when the quoted message is itself a reply.
						if (onReplySrcClickListener != null && entity.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
							Logger.verbose("qqqq", entity.toString());

							ReplyMeta replyMeta = ReplyMeta.fromJSON(entity.getText());
							if (replyMeta != null) {
								Message from = replyMeta.getFrom();
								String fingerPrintOfProtocal = from.getFingerPrintOfParent();
								if (!TextUtils.isEmpty(friendUID)) {
									fingerPrintOfProtocal = from.getFingerPrintOfProtocal();

									if (from.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
										fingerPrintOfProtocal = from.getFingerPrintOfProtocal();
									}
								} else {
									if (from.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
										fingerPrintOfProtocal = from.getFingerPrintOfParent();
									}
								}

								// If the quoted message gave no fingerprint, it falls back to this
								// message's own protocol fingerprint (one-to-one) or its parent
								// fingerprint (group).
								if (TextUtils.isEmpty(fingerPrintOfProtocal)) {
									if (!TextUtils.isEmpty(friendUID)) {
										fingerPrintOfProtocal = entity.getFingerPrintOfProtocal();
									} else {
										fingerPrintOfProtocal = entity.getFingerPrintOfParent();
									}
								}
								// The resolved fingerprint goes to the host, which locates and
								// scrolls to the quoted message.
								onReplySrcClickListener.onReplyListener(fingerPrintOfProtocal);
							}
						}
					}
				});
			}

			// Long-pressing the avatar area reports only incoming messages; your own avatar is
			// ignored, but the press is still consumed.
			if (holder != null && holder.mvUserheadLayout != null) {
				holder.mvUserheadLayout.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (entity != null && !entity.isOutgoing()) {
							if (onHeadAvatarLongPressListener != null) {
								onHeadAvatarLongPressListener.onUserHeadLongPress(entity);
							}
						}
						return true;
					}
				});
			}

			if (holder != null && holder.mvUserHead != null) {
				// Cancels any Glide request still bound to this recycled avatar, so an older row's
				// image cannot land on the new message.
				Glide.with(context).clear(holder.mvUserHead);
				holder.mvUserHead.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (!entity.isOutgoing() && onHeadAvatarLongPressListener != null) {
							onHeadAvatarLongPressListener.onUserHeadLongPress(entity);
						}
						return true;
					}
				});
			}

			// ============================================= 处理不同消息类型的个性化显示
			if (msgType == MsgType.TYPE_SYSTEAM$INFO) {
				// The top time header is shown only when the entity marks itself as the first
				// message of a time group.
				if (holder != null && holder.mvSendTime_v2020 != null) {
					holder.mvSendTime_v2020.setText(entity.getDateStr());
					holder.mvSendTime_v2020.setVisibility(entity.isShowTopTime() ? View.VISIBLE : View.GONE);
				}
				if (holder != null && holder.mvContent != null && holder.mvContent instanceof TextView) {
					((TextView) holder.mvContent).setText(entity.getText());
				}
			} else if (msgType == MsgType.TYPE_REVOKE) {
				if (holder != null && holder.mvSendTime_v2020 != null) {
					holder.mvSendTime_v2020.setText(entity.getDateStr());
					holder.mvSendTime_v2020.setVisibility(entity.isShowTopTime() ? View.VISIBLE : View.GONE);
				}
				if (holder != null && holder.mvContent != null && holder.mvContent instanceof TextView) {
					// The revoke notice is built from RevokedMeta parsed out of the message text,
					// and the hidden placeholder is returned instead of the row.
					String tipsOfRevoked = MessageExt.getMessageContentPreviewForRevoked(context,
							RevokedMeta.fromJSON(entity.getText()));
					((TextView) holder.mvContent).setText(tipsOfRevoked);
					return _view;
				}
			} else if (msgType == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL) {
				if (holder != null && holder.mvSendTime_v2020 != null) {
					holder.mvSendTime_v2020.setText(entity.getDateStr());
					holder.mvSendTime_v2020.setVisibility(entity.isShowTopTime() ? View.VISIBLE : View.GONE);
				}
				// JL rows show a fixed string resource as the sender name, not the real sender.
				if (holder != null && holder.mvUserName != null) {
					holder.mvUserName.setVisibility(View.VISIBLE);
					holder.mvUserName.setText(R.string.sdk_t_0055);
				}
				if (holder != null && holder.mvContent != null) {
					// This branch casts the content to TextView without a type check, so the JL
					// layout must provide a TextView there.
					holder.mvContent.setVisibility(View.VISIBLE);
					((TextView) holder.mvContent).setText(entity.getText() + "🎉🎉🎉");
				}
			} else if (msgType != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
				// 如果找到内容Layout,就填充内容
				if (holder != null && holder.contentOnClickListener != null) {
					((ContentOnClickListener) holder.contentOnClickListener).setPosition(position);
				}
				// Reused listeners must learn the current position on every bind, or a click would
				// act on whatever message the row showed before.
				if (holder != null && holder.headIconOnClickListener != null) {
					((HeadIconOnClickListener) holder.headIconOnClickListener).setPosition(position);
				}

				if (holder != null && holder.mvChatSendFaild != null) {
					((SendFailedImageOnClickListener) holder.sendFialedOnClickListener).setPosition(position);
				}
				if (holder != null && holder.mvSendTime_v2020 != null) {
					holder.mvSendTime_v2020.setText(entity.getDateStr());
					holder.mvSendTime_v2020.setVisibility(entity.isShowTopTime() ? View.VISIBLE : View.GONE);
				}

				// Outgoing rows always show the local user's nickname; incoming rows show the
				// sender name only when isShowNickName allows it and the name is not blank.
				if (entity.isOutgoing()) {
					if (holder != null && holder.mvUserName != null)
						holder.mvUserName.setText(YYIMManager.getInstance().getLocalUserInfo().getNickname());
				} else {
					if (holder != null && holder.mvUserName != null) {
						if (isShowNickName() && !CommonUtils.isStringEmpty(entity.getSenderDisplayName(), true)) {
							holder.mvUserName.setVisibility(View.VISIBLE);
							holder.mvUserName.setText(entity.getSenderDisplayName());
						} else {
							holder.mvUserName.setVisibility(View.GONE);
						}
					}
				}

				// Clears any highlight left over from the row's previous message before deciding
				// whether this one should flash.
				if (holder != null && holder.llItem != null) {
					holder.llItem.setBackgroundResource(0);
				}

				// 短暂高亮被定位到的消息
				if (msgType == CMsgType.TYPE_AT_MSG || msgType == CMsgType.TYPE_REPLY_MSG) {
					// The located at or reply message flashes for 1500 ms, then atSeePos is
					// cleared so a later rebind does not flash it again.
					if (atSeePos == position) {

						if (holder != null && holder.llItem != null) {
							holder.llItem.setBackgroundResource(R.color.black_dodge);
							holder.llItem.postDelayed(() -> {
								atSeePos = -1;
								if (holder != null && holder.llItem != null) {
									holder.llItem.setBackgroundResource(0);
								}
							}, 1500);
						}
					} else {
						if (holder != null && holder.llItem != null) {
							holder.llItem.setBackgroundResource(0);
						}
					}
				}
                // Positions saved in user preferences by other screens; -1 when absent. They are
                // compared with the adapter position, so they are valid only for the list state
                // they were saved against.
                long topMsgHighPos =  PreferencesToolkits.getUserLong(YYIMManager.getAppContext(), "top_msg_high_pos", -1);

				long replyPos =  PreferencesToolkits.getUserLong(YYIMManager.getAppContext(), "reply_scroller_pos", -1);
				// The pinned-message highlight takes precedence over the reply-jump highlight when
				// both name the same position.
				if (topMsgHighPos == position) {
					if (holder != null && holder.llItem != null) {
						holder.llItem.setBackgroundResource(R.color.black_dodge);

						holder.llItem.postDelayed(() -> {
							// The preference is removed when the 1500 ms flash ends, so the
							// highlight shows only once even if the row is rebound.
							PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "top_msg_high_pos");
							if (holder != null && holder.llItem != null) {
								holder.llItem.setBackgroundResource(0);
							}
						}, 1500);
					}
				} else if (replyPos == position) {
					if (holder != null && holder.llItem != null) {
						holder.llItem.setBackgroundResource(R.color.black_dodge);

						holder.llItem.postDelayed(() -> {
							PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "reply_scroller_pos");

							if (holder != null && holder.llItem != null) {
								holder.llItem.setBackgroundResource(0);
							}
						}, 1500);
					}
				}


				if (holder != null) {
					// Send-state icon and voice animation are set before the content filler runs.
					// Each handles only the message types it applies to and leaves other rows
					// untouched.
					setupSendStatusForGetView(entity, holder.mvChatSendFaild);
					setupPlayStatusForVoiceView(entity, holder.evContent_playStatus);

					// 具体内容的设置，不同类型的消息（如文本、语音、图片内容显示是不一样的）
					AbstractChattingListAdapterExt.setChatMessageItemContentValue(context, this, holder,
							entity.getText(), entity.getMsgType(), this.asyncLoader, entity.isOutgoing(), position,
							this.friendUID, this.gidFromIntent, entity);

					// Outgoing images and voice clips get upload handling. The observer it passes
					// continues into sendImageOrVoiceMessageAsyncImpl once the upload reports its
					// file name and length.
					if (isOutgoing && (entity.getMsgType() == MsgType.TYPE_IMAGE
							|| entity.getMsgType() == MsgType.TYPE_VOICE)) {
						AbstractChattingListAdapterExt.processImageOrVoiceMessageOfSentForGetView(context, entity,
								holder.evSendstatusSencondaryLayout, holder.evSendstatusSencondaryHintView,
								createObserverForImageOrVoiceUploadProcessOK(entity.getMsgType()), entity.getMsgType());
					}

					// 加载大文件消息界面与大文件进度
					if (isOutgoing && entity.getMsgType() == MsgType.TYPE_FILE) {
						// Outgoing large files get a view of their transfer progress, filled from
						// the holder.
						AbstractChattingListAdapterExt.processBigFileMessageOfSentForGetView(entity, holder);
					}

					// 加载短视频消息界面与短视频进度
					if (isOutgoing && entity.getMsgType() == MsgType.TYPE_SHORTVIDEO) {
						// Outgoing short videos get a progress view filled the same way as large
						// files.
						AbstractChattingListAdapterExt.processShortVideoMessageOfSentForGetView(entity, holder);
					}

					// The avatar is loaded last, after Glide was cleared on the recycled head view
					// above.
					setupHeadIconForGetView(entity, holder.mvUserHead);
				}

				// The entity decides whether it wants a one-time highlight; WidgetUtils applies it
				// to the whole row.
				if (entity.isHighlightOnce()) {
					WidgetUtils.highlightOnce(entity, view);
				}

				// The preference for this friend holds a timestamp string. Outgoing messages dated
				// at or before it show the read mark; for example, stored 1000 and message date
				// 900 shows it. A missing value hides the mark.
				if (holder != null && isOutgoing && holder.mvChatSendIsReadState != null) {
					String spUserHasRead = "set_has_read_msg_" + friendUID;

					String string = PreferencesToolkits.getUserString(context, spUserHasRead, "");

					if (!TextUtils.isEmpty(string)) {
						long hasRead = Long.parseLong(string);
						long date = entity.getDate();
						if (hasRead >= date) {
							holder.mvChatSendIsReadState.setVisibility(View.VISIBLE);
						} else {
							holder.mvChatSendIsReadState.setVisibility(View.GONE);
						}
					} else {
						holder.mvChatSendIsReadState.setVisibility(View.GONE);
					}
				}
				// 单条消息回执
				if (friendUID != null) {
					final boolean finalIsOutgoing = isOutgoing;
					MBThreadPoolExecutor.runInBackground(new Runnable() {
						@Override
						public void run() {
							// Triggered only by binding an incoming row. It scans from the newest
							// message backwards for the first incoming one whose fingerprint is
							// not yet recorded, records it, and sends one receipt. At most one
							// receipt is sent per bind.
							if (!finalIsOutgoing) {
								List<Message2> listDatas = getListData();
								if (listDatas.size() > 0) {
									// Every receipt carries the date of the newest message in the
									// list, not the date of the message being acknowledged.
									final Message2 lastMessage = getItem(listDatas.size() - 1);

									for (int i = listDatas.size() - 1; i >= 0; i--) {
										Message2 entity = getItem(i);
										if (!entity.isOutgoing()) {
											RosterElementEntity2 local = getLocalRosterEntity();
											if(local != null) {
                                                // One preference per fingerprint. Once written, that
                                                // message is never acknowledged again, so
                                                // already-recorded messages are skipped in the scan.
                                                String s = "fingerHasRedMsg" + entity.getFingerPrintOfProtocal();
                                                String userString = PreferencesToolkits.getUserString(context, s, "");
                                                if (TextUtils.isEmpty(userString)) {
													PreferencesToolkits.putUserString(context, s, entity.getFingerPrintOfProtocal());
													// The receipt is sent on the main thread; the scan
													// returns right after queuing it.
													MBThreadPoolExecutor.runOnMainThread(() -> MessageHelper.sendHasReadReceipt(context, "1",
															local.getUser_uid(), entity.getSenderId(), String.valueOf(lastMessage.getDate()),
															entity.getFingerPrintOfProtocal()));
													return;
												}
											}
										}
									}
								}
							}
						}
					});
				}
			}

			// 对全部的消息类型 时间显示筛选
			if (holder != null) {
				// Every row type reaches here. All four small time labels get the same text, and
				// then exactly one of them is made visible.
				setTime(holder.textTimeSmall1, holder.textTimeSmall2, holder.textTimeSmall3, holder.textTimeSmall4, entity.getDateHumanEn());

				// The chosen label index is cached on the entity. When unset it defaults to 4 for
				// an image-video-text message with empty text, and to 2 otherwise; an unmeasurable
				// content view leaves it unset, and showM's default shows label 2.
				if (entity.getShowIndex() > -1) {
					showM(entity, holder.textTimeSmall1, holder.textTimeSmall2, holder.textTimeSmall3, holder.textTimeSmall4);
				} else {
					if (entity.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG) {
						if (holder.mvContent instanceof TextView) {
							if (((TextView) holder.mvContent).getText().length() > 0) {
								entity.setShowIndex(2);
							} else {
								entity.setShowIndex(4);
							}
						}
					} else {
						entity.setShowIndex(2);
					}

					showM(entity, holder.textTimeSmall1, holder.textTimeSmall2, holder.textTimeSmall3, holder.textTimeSmall4);
				}
			}

			// ==========================================================================

			return view;
		} catch (Exception e) {
			// Logged and swallowed; the row shows as empty rather than breaking the whole list.
			e.printStackTrace();
			return AbstractChattingListAdapterExt.inflateChattingListItemView(layoutInflater, -1, false, null);
		}
	}

	/**
	 * 在内容控件绘制前计算时间标签的显示位置.
	 */
	private void viewTextTimeTreeObserver(Message2 entity, View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4, TextView mvUserName, TextView mvContent, View viewLayout, OnMaxWidthCompute mvContent2, OnMaxWidthCompute mvContent3) {

		// The content must be visible to get a layout. The pre-draw listener removes itself on its
		// first call, so the label position is measured once per call of this method.
		mvContent.setVisibility(View.VISIBLE);
		mvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				//观察完视图之后要及时注销该观察者
				mvContent.getViewTreeObserver().removeOnPreDrawListener(this);

				extracted(entity, mvContent, mvContent2, mvContent3, textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
				return true;
			}
		});
	}

	/**
	 * Fire-and-forget registration on a new thread; it does nothing when no local user is
	 * available, and its result is not checked.
	 */
	private void addToMyApplet(String appletId) {
		RosterElementEntity2 localUserInfo = getLocalRosterEntity();
		if (localUserInfo != null) {
			new Thread(() -> {
				HttpRestHelper.submitAddMyApplet(localUserInfo.getUser_uid(), appletId);
			}).start();
		}
	}

	/**
	 * Any failure reading the local user is logged and turned into null, so callers only need a
	 * null check.
	 */
	private RosterElementEntity2 getLocalRosterEntity() {
		try {
			return YYIMManager.getInstance().getLocalUserInfo();
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			return null;
		}
	}

	/**
	 * 获得经过URL编码的当前登录用户token，用户或token不存在时为空串.
	 */
	private String getEncodedLocalToken() {
		// The token is URL-encoded for use in a query string; a missing user or null token becomes
		// an encoded empty string.
		RosterElementEntity localUserInfo = getLocalRosterEntity();
		String token;
		if (localUserInfo == null) {
			token = "";
		} else {
			token = localUserInfo.getToken();
		}
		return Uri.encode(token != null ? token : "");
	}

	/**
	 * Supplies a width in pixels that extracted compares against the text's last line to decide
	 * where the time label fits.
	 */
	public interface OnMaxWidthCompute {

		int calc();
	}

	/**
	 * Each showTimeN makes label N visible and hides the other three, skipping any label the
	 * layout lacks.
	 */
	private void showTime4(View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4) {
		if (textTimeSmall1 != null) {
			textTimeSmall1.setVisibility(View.GONE);
		}
		if (textTimeSmall2 != null) {
			textTimeSmall2.setVisibility(View.GONE);
		}
		if (textTimeSmall3 != null) {
			textTimeSmall3.setVisibility(View.GONE);
		}
		if (textTimeSmall4 != null) {
			textTimeSmall4.setVisibility(View.VISIBLE);
		}
	}

	private void showTime3(View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4) {
		if (textTimeSmall1 != null) {
			textTimeSmall1.setVisibility(View.GONE);
		}
		if (textTimeSmall2 != null) {
			textTimeSmall2.setVisibility(View.GONE);
		}
		if (textTimeSmall3 != null) {
			textTimeSmall3.setVisibility(View.VISIBLE);
		}
		if (textTimeSmall4 != null) {
			textTimeSmall4.setVisibility(View.GONE);
		}
	}

	private void showTime2(View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4) {
		if (textTimeSmall1 != null) {
			textTimeSmall1.setVisibility(View.GONE);
		}
		if (textTimeSmall2 != null) {
			textTimeSmall2.setVisibility(View.VISIBLE);
		}
		if (textTimeSmall3 != null) {
			textTimeSmall3.setVisibility(View.GONE);
		}
		if (textTimeSmall4 != null) {
			textTimeSmall4.setVisibility(View.GONE);
		}
	}

	private void showTime1(View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4) {
		if (textTimeSmall1 != null) {
			textTimeSmall1.setVisibility(View.VISIBLE);
		}
		if (textTimeSmall2 != null) {
			textTimeSmall2.setVisibility(View.GONE);
		}
		if (textTimeSmall3 != null) {
			textTimeSmall3.setVisibility(View.GONE);
		}
		if (textTimeSmall4 != null) {
			textTimeSmall4.setVisibility(View.GONE);
		}
	}

	/**
	 * All four labels get the same text so switching between them later needs no rebinding; any
	 * non-null label must be a TextView.
	 */
	private void setTime(View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4, String dateHumanEn) {
		if (textTimeSmall1 != null) {
			((TextView) textTimeSmall1).setText(dateHumanEn);
		}
		if (textTimeSmall2 != null) {
			((TextView) textTimeSmall2).setText(dateHumanEn);
		}
		if (textTimeSmall3 != null) {
			((TextView) textTimeSmall3).setText(dateHumanEn);
		}
		if (textTimeSmall4 != null) {
			((TextView) textTimeSmall4).setText(dateHumanEn);
		}
	}

	/**
	 * Index 1 to 4 picks the matching label; any other value falls back to label 2.
	 */
	private void showM(Message2 entity, View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4) {
		switch (entity.getShowIndex()) {
			case 1:
				showTime1(textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
				break;
			case 2:
				showTime2(textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
				break;
			case 3:
				showTime3(textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
				break;
			case 4:
				showTime4(textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
				break;
			default:
				showTime2(textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
				break;
		}
	}

	/**
	 * 根据最后一行文字剩余的宽度决定时间标签的显示位置.
	 */
	private void extracted(Message2 entity, TextView mvContent, OnMaxWidthCompute mvContent2, OnMaxWidthCompute mvContent3, View textTimeSmall1, View textTimeSmall2, View textTimeSmall3, View textTimeSmall4) {
		// Without a layout the text has not been measured yet, so the default index 2 is used.
		Layout layout = mvContent.getLayout();
		int gapDp = 36;
		int gapPx = Utility.dip2px(context, gapDp);
        if (layout == null) {
			entity.setShowIndex(2);
		} else {
			int lineCount = layout.getLineCount();

			// Both widths come from caller-supplied calculators. A label fits beside the last line
			// when the space left exceeds a 36 dp gap.
			int width1 = mvContent2.calc();

			int width2 = mvContent3.calc();

			float lineWidth = layout.getLineWidth(lineCount - 1);
			int width = layout.getWidth();
			float gap = (float) gapPx;
			if (width2 - lineWidth > gap) {
				entity.setShowIndex(1);
			} else if (width1 - lineWidth > gap) {
				if (width - lineWidth > gap) {
					entity.setShowIndex(1);
				} else if (lineCount == 1) {
					entity.setShowIndex(3);
				} else {
					entity.setShowIndex(2);
				}
			} else {
				if (width - lineWidth > gap) {
					entity.setShowIndex(1);
				} else {
					entity.setShowIndex(2);
				}
			}
		}


		// The chosen index is stored on the entity before display, so later binds reuse it through
		// showM without measuring again.
		showM(entity, textTimeSmall1, textTimeSmall2, textTimeSmall3, textTimeSmall4);
	}

	/**
	 * 设置发送者的头像.
	 *
	 * @param entity   消息实体
	 * @param viewHead 头像对象
	 */
	public void setupHeadIconForGetView(Message2 entity, ImageView viewHead) {
		// Rows without an avatar view are skipped.
		if (viewHead == null) {
			return;
		}

		// 清除该控件上之前的glide加载
		Glide.with(context).clear(viewHead);

		String senderId = entity.getSenderId();

		// 提取用户昵称和头像文件名

        String userAvatarFileName = null;
		String nickname = null;
		// Outgoing rows use the logged-in user's profile. Incoming rows prefer the local roster
		// entry and fall back to the name and head stored on the message.
		if(entity.isOutgoing())
		{
			RosterElementEntity user = YYIMManager.getInstance().getLocalUserInfo();
			if (user != null){
				userAvatarFileName = user.getUserAvatarFileName();
				nickname =user.getNickname();
			}
		}
		else
		{
			RosterElementEntity re = YYIMManager.getInstance().getFriendsListProvider().getRosterEntity(senderId);
			if (re != null){
				userAvatarFileName = re.getUserAvatarFileName();
				nickname =re.getNickname();
			}else {
				nickname = entity.getSenderDisplayName();
				userAvatarFileName = entity.getHeadUrl();
				if (!TextUtils.isEmpty(userAvatarFileName) && userAvatarFileName.startsWith("http")) {
					ToolKits.clearUserMessages(entity.getSenderId());
				}
			}
		}

		// With an avatar file name, the URL is built by AvatarHelper and loaded through
		// ImageCacheLoader, with the nickname passed along.
		if (!TextUtils.isEmpty(userAvatarFileName)) {
			String user_uid = senderId;
			String avatarUrl = AvatarHelper.getUserAvatarUrl(userAvatarFileName);
			ImageCacheLoader.loadImageByUrl(Glide.with(getContext()), user_uid, avatarUrl, viewHead, 20, R.drawable.default_avatar_yuan, true, false, nickname);


		} else {
			// Without a file name, a bitmap cached for the sender is set at once and also loaded
			// through Glide.
			Bitmap bitmap = YYIMManager.getCachedBitmap(senderId);

			if (bitmap != null) {
				viewHead.setTag(bitmap);
				viewHead.setImageBitmap(bitmap);
				RequestOptions requestOptions = new RequestOptions();
				Glide.with(YYIMManager.getAppContext())
						.asBitmap()
						.load(bitmap)
						.apply(requestOptions)
						.into(viewHead);
			} else {
				// Last resort: ToolKits loads the avatar from the sender id and nickname, with the
				// default round avatar as placeholder.
				ToolKits.loadAvatarWithCache(senderId, nickname, viewHead, 20, R.drawable.default_avatar_yuan);
			}

		}

	}

	/**
	 * 设置语音的播放是否有效标志.
	 *
	 * @param entity          消息实体
	 * @param viewPlayStatus
	 */
	public void setupPlayStatusForVoiceView(Message entity, ImageView viewPlayStatus) {
		final boolean isOutgoing = entity.isOutgoing();
		// 如果是语言类型消息，且正在播放，则尝试修改UI表现
		if (entity.getMsgType() == MsgType.TYPE_VOICE) {
			// Only voice rows are touched. The wrapper decides whether this entity is the one
			// playing, and the animation faces right for outgoing and left for incoming.
			boolean isVoicePlaying = this.voicePlayerWrapper.isEntityVoicePlaying(entity);

			if (isVoicePlaying) {
				int voiceImgID = 0;

				if (isOutgoing) {
					voiceImgID = R.drawable.chatting_voice_playing_anim_r;
				} else {
					voiceImgID = R.drawable.chatting_voice_playing_anim_l;
				}

				// 采用ImageView来贴动画
				if (voiceImgID != 0) {
					viewPlayStatus.setImageResource(voiceImgID);
					// The playing drawable must be an AnimationDrawable, and it has to be started
					// explicitly after being set.
					AnimationDrawable rocketAnimation = (AnimationDrawable) viewPlayStatus.getDrawable();
					rocketAnimation.start();
				}
			} else {
				// 采用ImageView来贴动画
				viewPlayStatus.setImageResource(isOutgoing ? R.drawable.chatting_voice_normal_r
						: R.drawable.chatting_voice_normal_l);
			}
		}
	}

	/**
	 * 根据收到的语音消息的下载状态设置进度条的显示.
	 *
	 * @param entity          消息实体
	 * @param viewProgressBar 下载进度条
	 */
	public void setupDownloadStatusForVoiceView(Message entity, ProgressBar viewProgressBar) {
		// Applies only to incoming voice. Status 1 shows the bar with its progress, statuses 0, 2
		// and 3 hide it, and any other status leaves the bar as it was.
		if (!entity.isOutgoing() && entity.getMsgType() == MsgType.TYPE_VOICE) {
			int status = entity.getDownloadStatus().getStatus();
			switch (status) {
				case 1:
					viewProgressBar.setVisibility(View.VISIBLE);
					viewProgressBar.setProgress(entity.getDownloadStatus().getProgress());
					break;
				case 0:
				case 2:
				case 3:
					viewProgressBar.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 设置消息的发送状态.
	 *
	 * @param entity       消息实体
	 * @param viewSendFaild
	 */
	public void setupSendStatusForGetView(Message entity, ImageView viewSendFaild) {
		// 设置发送失败按钮上的显示内容
		// 当且仅当时发出消息时，才有可能产生失败状态
		if (entity.isOutgoing()) {
			if (viewSendFaild != null) {
				int sendStatus = entity.getSendStatus();
				Integer sendState = entity.getSendState();
				// A sendState of 0 overrides sendStatus and forces the failed icon, whatever the
				// status field says.
				if (sendState != null && sendState == 0) {
					sendStatus = Message.SEND_STATUS_FAILD;
				}

				// 发送失败
				if (sendStatus == Message.SEND_STATUS_FAILD) {
					viewSendFaild.setImageResource(R.drawable.chatting_list_view_item_msg_send_error);
					viewSendFaild.setVisibility(View.VISIBLE);
				}
				// 发送成功
				else if (sendStatus == Message.SEND_STATUS_BE_RECEIVED)

				{
					viewSendFaild.setImageResource(0);// 不带任何图片
					viewSendFaild.setVisibility(View.GONE);
				}
				// 发送中
				else {
					// Any other status means sending. The loading drawable is set but kept hidden
					// for short videos and QR-code images.
					viewSendFaild.setImageResource(R.drawable.common_loading_small1);

					if (entity.getMsgType() == MsgType.TYPE_SHORTVIDEO) {
						viewSendFaild.setVisibility(View.GONE);
					} else if (entity.isQrCodeImage()) {
						viewSendFaild.setVisibility(View.GONE);
					} else {
						viewSendFaild.setVisibility(View.VISIBLE);
					}
				}

				// Animated drawables do not run on their own, so the loading spinner is started
				// here.
				if (viewSendFaild.getDrawable() != null && viewSendFaild.getDrawable() instanceof AnimationDrawable) {
					AnimationDrawable rocketAnimation = (AnimationDrawable) viewSendFaild.getDrawable();
					rocketAnimation.start();
				}
			}
		}
	}

	/**
	 * The owning screen must call this on destroy to free the voice player.
	 */
	public void forParentDestraoy() {
		//释放掉语音播放器资源
		this.voicePlayerWrapper.release();
	}

	/**
	 * 子类必须重写此方法，以便异步发送图片或语音消息。
	 * <p>
	 * 本方法通常是由方法 {@link #createObserverForImageOrVoiceUploadProcessOK(int)} 返回的观察者调用.
	 *
	 * @see #createObserverForImageOrVoiceUploadProcessOK(int)
	 */
	public abstract void sendImageOrVoiceMessageAsyncImpl(int msgTpye, boolean voice, String fileName, String voiceLegthInSecond);

	/**
	 * 构造上传完成后的回调观察者，以便继续发送图片或语音消息.
	 *
	 * @return Observer 异步任务结果回调
	 */
	public Observer createObserverForImageOrVoiceUploadProcessOK(final int msgType) {
		// The observer expects an Object[] whose first element is the file name and second the
		// voice length, both as strings, and hands them to the subclass.
		return (o, arg) -> {
			Object[] uploadArgs = (Object[]) arg;
			sendImageOrVoiceMessageAsyncImpl(msgType, true, (String) uploadArgs[0], (String) uploadArgs[1]);
		};
	}

	/**
	 * Takes effect on the next bind of that position, so a refresh or scroll to it is needed to
	 * see the flash.
	 */
	public void setAtSeePos(int pos) {
		atSeePos = pos;
	}

	/**
	 * Group id and name used for image viewers and red packets when no GroupEntity2 has been set.
	 */
	public void setGrouData(String gidFromIntent, String gnameFromIntent) {
		this.gidFromIntent = gidFromIntent;
		this.gnameFromIntent = gnameFromIntent;
	}

	public void setGroupInfo(GroupEntity2 group) {
		this.goupInfo = group;
	}

	public void setOnHeadAvatarLongPressListener(OnHeadAvatarLongPressListener onHeadAvatarLongPressListener) {
		this.onHeadAvatarLongPressListener = onHeadAvatarLongPressListener;
	}

	public void setOnListViewScrollListener(OnListViewScrollListener onListViewScrollListener) {
		this.onListViewScrollListener = onListViewScrollListener;
	}

	public void setOnReplySrcClickListener(OnReplySrcClickListener onReplySrcClickListener) {
		this.onReplySrcClickListener = onReplySrcClickListener;
	}

	/**
	 * Subclasses may override this to hide incoming sender names, for example in one-to-one chats.
	 */
	public boolean isShowNickName() {
		return true;
	}

	/**
	 * The observer is called when the resend completes; the resend button uses it to mark the
	 * message delivered.
	 */
	public abstract void reSendImpl(Message ms, Observer observer);

	public interface OnHeadAvatarLongPressListener {
		void onUserHeadLongPress(Message entity);
	}

	public interface OnListViewScrollListener {
		void onScroll(int position);

		void onUpScroll(int position);

		void onDownScroll(int position);
	}

	public interface OnReplySrcClickListener {
		void onReplyListener(String fingerPrintOfProtocal);

		void onReplyLongListener(int position, View v);
	}

	/**
	 * 用于内容bubble单击事件的处理.
	 *
	 */
	public class ContentOnClickListener implements View.OnClickListener {
		/**
		 * Kept current by getView through setPosition, because the same listener instance follows
		 * its row through recycling.
		 */
		private int position = 0;

		private boolean needDump;

		public ContentOnClickListener(boolean needDump) {
			this.needDump = needDump;
		}

		@Override
		public void onClick(View v) {
			// The message is looked up at click time, so the click acts on whatever the row
			// currently shows.
			Message2 entity = getItem(this.position);

			final boolean msgTalkByMe = entity.isOutgoing();

			// For images, the message text is a file name, and the protocol fingerprint is passed
			// to the viewer as its key.
			if (entity.getMsgType() == MsgType.TYPE_IMAGE) {
				String fileFullName = entity.getFingerPrintOfProtocal();
				// Outgoing images open straight from the local send directory without checking
				// that the file exists.
				if (msgTalkByMe) {
					String imgName = entity.getText();
					if (imgName != null) {
						context.startActivity(
								IntentFactory.createImageViewerIntent(context, SendImageHelper.getSendPicSavedDirHasSlash(context) + imgName, friendUID, gidFromIntent, fileFullName));
					}
				} else {
					String imgName = entity.getText();
					if (imgName != null) {
						File imgFile = new File(SendImageHelper.getSendPicSavedDirHasSlash(context) + imgName);
						// Incoming images open from the local copy when one exists. Otherwise the
						// text is used as the URL if it starts with http, or joined to the storage
						// directory path.
						if (imgFile.exists()) {
							context.startActivity(
									IntentFactory.createImageViewerIntent(context, imgFile.getAbsolutePath(), friendUID, gidFromIntent, fileFullName));
						} else {
							String url;
							if (!TextUtils.isEmpty(imgName) && imgName.startsWith("http")) {
								url = imgName;
							} else {
								url = Const.getStorageDir() + "/message/" + imgName;
							}

							// The clicked view is registered under the image name before the
							// viewer opens, so the viewer can find its source view.
							SimpleTransformer.bindView(imgName, v);

							MyData myData = new MyData(imgName, url, false, "", entity.getSenderDisplayName(), entity.getDate(), 0);

							MediaMessageProvider.showViewer(myData, friendUID, gidFromIntent, v);
						}
					}
				}
			}
			// 点击查看小视频
			else if (entity.getMsgType() == MsgType.TYPE_SHORTVIDEO) {
				// Short videos use the FileMeta from the message. The file's MD5 keys both the
				// view binding and the viewer data, and the file length is passed along.
				FileMeta fileMeta = (FileMeta) entity.getTextObject();
				String imgName = fileMeta.getFileName();

				String url;
				url = Const.getStorageDir() + "/message/" + imgName;

				String fMd5 = fileMeta.getFileMd5();

				SimpleTransformer.bindView(fMd5, v);

				MyData myData = new MyData(fMd5, url, false, "", entity.getSenderDisplayName(), entity.getDate(), fileMeta.getFileLength());

				MediaMessageProvider.showViewer(myData, friendUID, gidFromIntent, v);
			}
			// 点击播放声音
			else if (entity.getMsgType() == MsgType.TYPE_VOICE) {
				// 如果当前显示的正是正在播放的，则停止播放
				if (voicePlayerWrapper.isEntityVoicePlaying(entity)) {
					voicePlayerWrapper.stopVoice();
				}
				// 否则开始正常播放
				else {
					// 设置播放状态标志
					voicePlayerWrapper.setPlayingStatus(entity, true);
					// 开始播放
					boolean playStatus = voicePlayerWrapper.playVoice(entity, this.needDump);
					// 播放失败时播放状态标志复位
					if (!playStatus)
						voicePlayerWrapper.clearPlayingStatus(true);
				}
			}
			// 点击打开大文件
			else if (entity.getMsgType() == MsgType.TYPE_FILE) {
				// The viewer needs the file's parent directory. Any exception here, such as from a
				// missing path, is logged and the tap does nothing.
				FileMeta fMeta = (FileMeta) entity.getTextObject();
				if (fMeta != null) {
					try {
						String fileName = fMeta.getFileName();
						String fileMd5 = fMeta.getFileMd5();
						long fileLength = fMeta.getFileLength();

						String filePath = fMeta.getFilePath();
						File file = new File(filePath);
						String storePath = file.getParentFile().getAbsolutePath();
						Intent intent = com.renvovan.rainbowchat.utils.IntentFactory.buildBigFileViewerIntent(context,
								fileName, storePath, fileMd5, fileLength, !msgTalkByMe);
						context.startActivity(intent);
					} catch (Exception e) {
						Logger.error(TAG, e.getMessage());
					}
				}
			} else if (entity.getMsgType() == MsgType.TYPE_CONTACT) {
				// Visitors see an info toast instead of the contact card.
				if (YYIMManager.isVisitorMode()) {
					WidgetUtils.showToast(context,
							context.getString(R.string.sdk_t_0123), WidgetUtils.ToastType.INFO);
					return;
				}

				ContactMeta contactMeta = (ContactMeta) entity.getTextObject();
				if (contactMeta != null) {
					QueryFriendInfo.openUserInfoOrQuery(context, contactMeta.getUid(), null);
				}
			} else if (entity.getMsgType() == CMsgType.TYPE_APPLET) {
				// Opening an applet first records it for the local user in the background, then
				// opens its URL in a web page with cookies.
				AppletMeta appletMeta = (AppletMeta) entity.getTextObject();
				if (appletMeta != null) {
					addToMyApplet(appletMeta.getAppletId());
					getContext().startActivity(com.renvovan.rainbowchat.utils.IntentFactory.buildCommonWebIntentWithCookie(getContext(), appletMeta.getAppletUrl(), appletMeta.getAppletName(),
							true, true,
							appletMeta.getAppletImage(), appletMeta.getAppletId(), true));
				}

			} else if (entity.getMsgType() == CMsgType.TYPE_VIDEO_CARD) {
				// Video cards open the URL VideoCardParser extracts from the message.
				getContext().startActivity(com.renvovan.rainbowchat.utils.IntentFactory.buildCommonWebIntentWithCookie(getContext(), VideoCardParser.getUrl(entity), "", true,
						true,
						null, "312", true));
			} else if (entity.getMsgType() == CMsgType.TYPE_RED_PAK) {
				// Visitors cannot open red packets and get the same info toast as for contacts.
				if (YYIMManager.isVisitorMode()) {
					WidgetUtils.showToast(context,
							context.getString(R.string.sdk_t_0123), WidgetUtils.ToastType.INFO);
					return;
				}
				// 红包消息类型
				RedPakMeta redPakMeta = (RedPakMeta) entity.getTextObject();
				if (redPakMeta != null) {
					// 如果已经抢满或者已经领取过就直接查看详情
					if (!TextUtils.isEmpty(PreferencesToolkits.getUserString(YYIMManager.getAppContext(),
							"red_pak_complete_" + redPakMeta.getWalletId(), "")) ||
							!TextUtils.isEmpty(PreferencesToolkits.getUserString(YYIMManager.getAppContext(),
									"red_pak_get_" + redPakMeta.getWalletId(), ""))) {
						// The details URL carries the wallet id, the current user id, the encoded
						// token, and a millisecond timestamp in t.
						String url = Const.getCouponUrl() + "claimDetails-2.html" + "?walletId="
								+ redPakMeta.getWalletId() + "&userId=" + ToolKits.getCurrentUserUid() + "&token="
								+ getEncodedLocalToken() + "&t=" + System.currentTimeMillis();

						getContext().startActivity(
								com.renvovan.rainbowchat.utils.IntentFactory.buildCommonWebRedPakIntent(getContext(), url,
										"红包详情", true, true, true));
					} else {
						// Unclaimed packets open GetRedPakActivity. Before that, the meta is given
						// the group id and name (GroupEntity2 values when non-empty, otherwise the
						// intent values), the sender head, and the message fingerprint.
						Intent intent = new Intent(getContext(), GetRedPakActivity.class);
						if (goupInfo != null) {
							String g_name = goupInfo.getG_name();
							String g_id = goupInfo.getG_id();
							if (!TextUtils.isEmpty(g_id)) {
								redPakMeta.setGid(g_id);
							}
							if (!TextUtils.isEmpty(g_name)) {
								redPakMeta.setName(g_name);
							}
						} else {
							redPakMeta.setGid(gidFromIntent);
							redPakMeta.setName(gnameFromIntent);
						}
						redPakMeta.setUserAvatarFileName(entity.getHeadUrl());
						redPakMeta.setFingerprint(entity.getFingerPrintOfProtocal());
						intent.putExtra("redPakData", redPakMeta);

						getContext().startActivity(intent);
					}
				}
			} else if (entity.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
				// Same fingerprint resolution as the reply-box click in getView, so tapping the
				// bubble and tapping the quote jump to the same message.
				if (onReplySrcClickListener != null && entity.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
					Logger.verbose("onReplySrcClickListener", "entity.toString() = " + entity.toString());

					ReplyMeta replyMeta = ReplyMeta.fromJSON(entity.getText());
					if (replyMeta != null) {
						Message from = replyMeta.getFrom();
						String fingerPrintOfProtocal = from.getFingerPrintOfParent();
						if (!TextUtils.isEmpty(friendUID)) {
							fingerPrintOfProtocal = from.getFingerPrintOfProtocal();

							if (from.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
								fingerPrintOfProtocal = from.getFingerPrintOfProtocal();
							}
						} else {
							if (from.getMsgType() == CMsgType.TYPE_REPLY_MSG) {
								fingerPrintOfProtocal = from.getFingerPrintOfParent();
							}
						}

						if (TextUtils.isEmpty(fingerPrintOfProtocal)) {
							if (!TextUtils.isEmpty(friendUID)) {
								fingerPrintOfProtocal = entity.getFingerPrintOfProtocal();
							} else {
								fingerPrintOfProtocal = entity.getFingerPrintOfParent();
							}
						}
						onReplySrcClickListener.onReplyListener(fingerPrintOfProtocal);
					}
				}
			} else if (entity.getMsgType() == MsgType.TYPE_LOCATION) {
				// Location messages open the map viewer only when their meta parsed.
				LocationMeta m = (LocationMeta) entity.getTextObject();
				if (m != null) {
					context.startActivity(com.renvovan.rainbowchat.utils.IntentFactory.buildViewLocationIntent(context, m));
				}
			}
		}

		/**
		 * 本方法专用于adapter中消息所在的position.
		 *
		 * @param position 被点击的bubble消息所在的position
		 */
		public void setPosition(int position) {
			this.position = position;
		}
	}

	public static String getLogTag() {
		return TAG;
	}

	/**
	 * Static access to the playing message, for code that holds an adapter reference rather than
	 * the wrapper.
	 */
	public static Message getCurrentVoicePlayingCME2(AbstractChattingListAdapter adapter) {
		return adapter._currentVoicePlayingCME;
	}

	public static void setCurrentVoicePlayingCME2(AbstractChattingListAdapter adapter, Message currentVoicePlayingCME) {
		adapter._currentVoicePlayingCME = (currentVoicePlayingCME);
	}

	/**
	 * Submits a red-packet claim in the background and reacts to the server's retCode by updating
	 * preferences and opening the details page.
	 */
	public class GetRedPakAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {
		private RedPakMeta curRedPakMeta;
		private String user_uid;
		private String userAvatarFileName;
		private Context context;

		public GetRedPakAsyncTask(Context context, String user_uid, String userAvatarFileName, RedPakMeta curRedPakMeta
		) {
			super(context, "红包领取中...");
			this.context = context;
			this.curRedPakMeta = curRedPakMeta;
			this.user_uid = user_uid;
			this.userAvatarFileName = userAvatarFileName;
		}

		private void lookRedPakDetail() {
			// Without a local user nothing is opened.
			RosterElementEntity localUserInfo = getLocalRosterEntity();
			if (localUserInfo != null) {
				String url = Const.getCouponUrl() + "claimDetails-2.html" + "?walletId="
						+ curRedPakMeta.getWalletId() + "&userId=" + localUserInfo.getUser_uid() + "&token="
						+ getEncodedLocalToken() + "&t=" + System.currentTimeMillis();

				context.startActivity(
						com.renvovan.rainbowchat.utils.IntentFactory.buildCommonWebRedPakIntent(context, url,
								"红包详情", true, true, true));
			}
		}

		@Override
		public DataFromServer doInBackground(Object... params) {
			// Claims with the wallet id, group id and name, and fingerprint stored on the meta,
			// plus the claimer's uid and avatar.
			return HttpRestHelper.submitGetRedPak(curRedPakMeta.getWalletId(), user_uid,
					curRedPakMeta.getName(),
					curRedPakMeta.getGid(),
					curRedPakMeta.getFingerprint(), userAvatarFileName
			);
		}

		@Override
		public void onPostExecuteImpl(Object jsonOfResult) {
			// The result is expected to be a JSON string. A null result does nothing, and
			// malformed JSON is silently ignored.
			if (jsonOfResult != null) {
				try {
					JSONObject jsonObject = new JSONObject((String) jsonOfResult);
					int retCode = jsonObject.optInt("retCode");
					String errorMsg = jsonObject.optString("errorMsg");
					// retCode 0 marks the packet as taken by this user, sets the temporary tag,
					// and opens the details page.
					if (retCode == 0) {
						// 成功
						PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_" + curRedPakMeta.getWalletId(), curRedPakMeta.getWalletId());
						PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_temp_tag", "1");

						//查看红包
						lookRedPakDetail();
						String data = jsonObject.optString("data");
						JSONObject jsonObject1 = new JSONObject(data);
						jsonObject1.optString("amount");
					} else {
						// 1001 marks the packet fully claimed and posts that key on EventBus so
						// other screens can react. 1003 marks it taken by this user, as a success
						// would.
						if (retCode == 1001) {
							String walletId = curRedPakMeta.getWalletId();
							PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_complete_" + walletId, walletId);
							EventBus.getDefault().post("red_pak_complete_" + walletId);
						} else if (retCode == 1003) {
							PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_" + curRedPakMeta.getWalletId(), curRedPakMeta.getWalletId());
							PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_temp_tag", "1");
						}

						// Every non-zero code shows the server's errorMsg and still opens the
						// details page.
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
						lookRedPakDetail();

					}
				} catch (JSONException e) {
				}

			}
		}
	}

	/**
	 * 发送失败消息的重发按钮的事件处理.
	 *
	 */
	public class SendFailedImageOnClickListener implements View.OnClickListener {
		private int position = 0;

		private SendFailedImageOnClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Only outgoing messages offer resend. A null entity is logged, and an incoming one is
			// ignored.
			final Message2 entity = getItem(this.position);
			if (entity != null) {
				final boolean msgTalkByMe = entity.isOutgoing();
				if (msgTalkByMe) {
					// 提交重发提示对话框
					new AlertDialog.Builder(context)
							.setTitle(context.getResources().getString(R.string.sdk_chat_resend_prompt_title))
							.setMessage(context.getResources().getString(R.string.sdk_chat_resend_prompt_msg))
							.setPositiveButton(context.getResources().getString(R.string.sdk_general_ok),
									(di, i) -> {
										// 改变消息的发送状态为正发送中
										entity.setSendStatus(Message.SEND_STATUS_SENDING);
										// 刷新列表以立即表现发送状态的改变
										notifyDataSetChanged();
										// 重新发送消息
										reSendImpl(entity, (observable, data) -> {
											// After a resend the message is marked delivered, and
											// its sendState 1 clears the forced-failed state used
											// by setupSendStatusForGetView.
											Logger.verbose("MessageQoSHelper", "开始刷新列表了");
											entity.setSendState(1);
											entity.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
											// Removing and re-adding the message moves it to the
											// end of the list, matching its new send time.
											getListData().remove(entity);
											getListData().add(entity);
											// The delivered state is saved through the group or
											// friend message store, depending on which concrete
											// adapter is in use.
											if(AbstractChattingListAdapter.this instanceof GroupChattingActivity.GroupChattingListAdapter) {
												YYIMManager.getInstance().getGroupsMessagesProvider().updateSendState(entity.getFingerPrintOfProtocal(), 1);
											} else if(AbstractChattingListAdapter.this instanceof FriendChattingActivity.FriendChattingListAdapter) {
												YYIMManager.getInstance().getMessagesProvider().updateSendState(context, entity.getFingerPrintOfProtocal(), 1);
											}
											// Refreshes on the list's handler after 200 ms, so
											// this path needs theListView to be non-null.
											theListView.postDelayed(AbstractChattingListAdapter.this::notifyDataSetChanged, 200);
										});

									})
							.setNegativeButton(context.getResources().getString(R.string.sdk_general_cancel), null).show();
				}
			} else {
				Logger.error(TAG, "entity是null，消息重发不能继续哦。");
			}
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

	/**
	 * 头像单击事件的处理.
	 *
	 */
	public class HeadIconOnClickListener implements View.OnClickListener {
		private int position = 0;

		private HeadIconOnClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Visitor mode ignores avatar taps entirely.
			if (YYIMManager.isVisitorMode()) {
				return;
			}
			Message2 entity = getItem(this.position);
			final boolean msgTalkByMe = entity.isOutgoing();
			// Your own avatar opens your profile screen. For others, isCanQueryPersonInfo chooses
			// between open-or-query and opening directly.
			if (msgTalkByMe) {
				Intent intent = new Intent(AbstractChattingListAdapter.this.context, UserActivity.class);
				AbstractChattingListAdapter.this.context.startActivity(intent);
			} else {
				if (isCanQueryPersonInfo) {
					QueryFriendInfo.openUserInfoOrQuery(context, entity.getSenderId(), null);
				} else {
					QueryFriendInfo.openUserInfo(context, entity.getSenderId(), null, false);
				}
			}
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

}
