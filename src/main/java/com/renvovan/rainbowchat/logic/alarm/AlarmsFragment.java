/*
 * Shows the conversation list on the main screen. The list is backed by the alarms provider's
 * shared list and refreshed through AlarmsViewModel live data, EventBus string events and a
 * friend-remark broadcast. initData gets the activity-scoped view models before createContentView
 * builds the list, the hint wrappers, the receiver and the observers, so that order must hold.
 * Taps open chats, and long presses open a menu anchored at the touch point recorded in
 * handleTouchEvent, whose actions edit entries through the provider. onResume reloads the lists
 * and applets and starts bubble and coin-info requests whose retries onPause cancels; an
 * offline-message event starts fetching private and group offline messages in bulk.
 */
package com.renvovan.rainbowchat.logic.alarm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsatec.android.ArrayListObservable;
import com.selsatec.android.widget.ARecyclerViewAdapter;
import com.selsatec.android.widget.DataLoadableFragment;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.epc.common.util.RestHashMap;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.noober.floatmenu.FloatMenu;
import com.noober.floatmenu.MenuItem;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.AppletAdapter;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.Assistant;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.kt.CoroutineManager;
import com.renvovan.rainbowchat.kt.OfflineTaskManager;
import com.renvovan.rainbowchat.logic.RecyclerViewNoBugLinearLayoutManager;
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel;
import com.renvovan.rainbowchat.logic.alarm.impl.BBSAlarmUIWrapper;
import com.renvovan.rainbowchat.logic.alarm.impl.NetConnectionFaildHintWrapper;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.main.MainActivity;
import com.renvovan.rainbowchat.logic.more.MyAppletListActivity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.sns_group.viewmodel.GroupsViewModel;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.GetAppletBakUrlIpListTask;
import com.renvovan.rainbowchat.network.http.async.GetBubbleListRequest;
import com.renvovan.rainbowchat.network.http.async.GetResourceBaseUrlRequest;
import com.renvovan.rainbowchat.network.http.async.GetUserKzbInfoRequest;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.network.http.async.QueryGroupRedPakNoticeInfo;
import com.renvovan.rainbowchat.network.http.async.QueryOfflineChatMsgAsync;
import com.renvovan.rainbowchat.network.im.SendDataHelper;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.RetryHelper;
import com.renvovan.rainbowchat.utils.SpanUtils;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;
import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息首页：消息界面，显示所有会话消息列表。
 */
public class AlarmsFragment extends DataLoadableFragment
{
	/** 本类日志输出TAG */
	public static final String TAG = "AlarmsFragment";

	/**
	 * The list view that alarmsAdapter fills; initListView assigns both, so neither is usable
	 * before createContentView has run.
	 */
	public RecyclerView alarmsListView = null;
	/**
	 * Its data is the provider's shared list returned by createListData, so notify calls redraw
	 * whatever the provider list holds at that moment, without copying it.
	 */
	public AlarmsListAdapter alarmsAdapter = null;
	/**
	 * Static, so setAssistant can store it before any fragment instance exists.
	 * refreshAssistantCard and onAssistantClick read it, and the card is hidden while it is null.
	 */
	public static Assistant currentAssistant = null;
	
	/**
	 * Ids tagged onto FloatMenu items in buildMenuItems and matched in handleMenuItem; the action
	 * is chosen by id, so each value must stay distinct.
	 */
	public final int menuIdDelete = 1, menuIdSetTop = 2, menuIdCancelTop = 3, menuIdMarkRead = 4, menuIdMarkUnread = 5;
	/**
	 * Raw screen coordinates of the last ACTION_DOWN, filled in handleTouchEvent and used as the
	 * anchor when the long-press menu is shown.
	 */
	public final Point touchPoint = new Point();
	public RecyclerViewNoBugLinearLayoutManager layoutManager = null;
	/**
	 * noAlarmsLayout replaces the list while the adapter data is empty (see dataSetChanged);
	 * statusLayout and statusView form the in-page connection status bar used when netOffline is
	 * true.
	 */
	public LinearLayout noAlarmsLayout = null ,statusLayout ;
	public TextView statusView ;
	public NetConnectionFaildHintWrapper netConnectionHintWrapper = null;
	public BBSAlarmUIWrapper bbsAlarmWrapper = null;

	public GroupsViewModel groupsViewModel = null;
	/**
	 * Set on a valid long press and read later by handleMenuItem when a menu entry is picked;
	 * stays -1 until the first such press.
	 */
	public int selectedIndex = -1;
	/**
	 * Last groups delivered by GroupsViewModel through onGroupsChanged, which also hands the same
	 * list to the adapter for group names and avatars.
	 */
	public List<GroupEntity2> groupsList = null;

	public AlarmsViewModel alarmsViewModel;
	/**
	 * Must run after initData has set alarmsViewModel and after initListView and initHintWrappers,
	 * because the observers use alarmsAdapter and bbsAlarmWrapper. Each observer is bound to this
	 * fragment's lifecycle.
	 */
	public final void initLiveDataObserver() {
		// The emitted list value is never read: any emission, including the null posted after mark
		// read or unread, just switches to content and redraws the whole list from the provider
		// data.
		Logger.info(TAG, "@@@@3【AlarmsViewModel】AlarmsFragment中的_initLiveDataObserver，被调用了？？？？？？");

		// 注册观察者，以便当列表数据被改变时能刷新ui
        alarmsViewModel.getAlarmsLiveData().observe(this, jcMessages -> {
            // 显示内容界面，而不是loading或错误界面
            showContent();

            // 通知列表刷新
            alarmsAdapter.notifyDataSetChanged();
            Logger.info(TAG, "@@@ XX位置AlarmsFragment中的viewModel4Alarms.getAlarmsLiveData()观察者被通知了，viewModel4Alarms.hash=" + alarmsViewModel.hashCode());
        });
        
		// The emitted message is ignored; each emission re-reads the live connection state from
		// the SDK, so a late or repeated emission still shows the current state.
		alarmsViewModel.getNetConnectionChangeLiveData().observe(this, netConnLyMsg->{
			// When this page shows its own status bar, it is hidden or set to "connecting"
			// depending on ClientCoreSDK.getInstance().isConnectedToServer(). Otherwise the connection state is
			// shown in MainActivity's title.
			if(netOffline){
				if (ClientCoreSDK.getInstance().isConnectedToServer()){
					hideStatus();
				}else {
					showConnectingStatus(YYIMManager.getAppContext().getString(R.string.sdk_general_connecting));
				}
			}else if(getActivity() != null && getActivity() instanceof MainActivity){
				MainActivity activity = (MainActivity) getActivity();
				activity.updateTitleByConnection();
			}

			Logger.info(TAG, "@@@@3【AlarmsViewModel】AlarmsFragment中的getNetConnectionChangeLiveData.observe，被调用了？？？？？？");
        }); 
        
		// Null emissions are skipped, so the wrapper keeps showing the last notice it was bound
		// to.
		alarmsViewModel.getBbsAlarmLiveData().observe(this, bbsAlarmMsg -> {
			if(bbsAlarmMsg != null)
			    bbsAlarmWrapper.bindAlarm(bbsAlarmMsg);
			
			Logger.info(TAG, "@@@@3【AlarmsViewModel】AlarmsFragment中的getBbsAlarmLiveData.observe，被调用了？？？？？？");
		});
		
	}
	
	/**
	 * Called from createContentView before initLiveDataObserver, whose BBS observer calls
	 * bbsAlarmWrapper without a null check.
	 */
	public final void initHintWrappers(View rootView) {
		netConnectionHintWrapper = new NetConnectionFaildHintWrapper(this, rootView);
		bbsAlarmWrapper = new BBSAlarmUIWrapper(this, rootView);
	}
	
	public AlarmsViewModel getAlarmsViewModel() {
		return this.alarmsViewModel;
	}
	
	/** 为当前会话生成长按菜单项 */
	public void buildMenuItems(ArrayList<MenuItem> menuItems, AlarmDto am) {
		// With a null list nothing is added, not even the delete entry.
		if(menuItems == null)
			return;

		// Only types 9, 4 and 8 get pin and read-state actions; any other type gets just delete,
		// which handleMenuItem may still refuse for undeletable types. The pin label flips on
		// isAlwaysTop.
		if(am.getAlarmType() == 9 || am.getAlarmType() == 4 || am.getAlarmType() == 8) {
			if(am.isAlwaysTop()) {
				menuItems.add(new MenuItem().setItem("取消置顶").setItemResId(R.drawable.main_alarms_menu_item_uptop_ico).setItemId(this.menuIdCancelTop));
			} else {
				menuItems.add(new MenuItem().setItem(YYIMManager.getAppContext().getString(R.string.sdk_sns_chat_info_activity_clear_top_btn_title)).setItemResId(R.drawable.main_alarms_menu_item_top_ico).setItemId(this.menuIdSetTop));
			}
			
			// The unread flag string is parsed with 0 as fallback: "3" offers mark-read, while "0"
			// or an empty flag offers mark-unread.
			if(CommonUtils.getIntValue(am.getFlagNum(), 0) > 0)
				menuItems.add(new MenuItem().setItem("设为已读").setItemResId(R.drawable.main_alarms_menu_item_read_ico).setItemId(this.menuIdMarkRead));
			else
				menuItems.add(new MenuItem().setItem(this.getResources().getString(R.string.sdk_text_set_un_read)).setItemResId(R.drawable.main_alarms_menu_item_unread_ico).setItemId(this.menuIdMarkUnread));
			
		}
		
		// Delete is appended after every other entry, so it is always the last item of the menu.
		menuItems.add(new MenuItem().setItem(this.getResString(R.string.sdk_general_delete)).setItemResId(R.drawable.main_alarms_menu_item_del_ico).setItemId(this.menuIdDelete));	
	}
	
	/**
	 * Both listeners forward only the row index; the fragment handlers look the entry up again
	 * from the adapter.
	 */
	public final ARecyclerViewAdapter.OnItemClickListener createItemClickListener() {
		return index -> AlarmsFragment.this.onAlarmItemClick(index);
	}
	
	public final ARecyclerViewAdapter.OnLongClickListener createItemLongClickListener() {
		return index -> onAlarmItemLongClick(index);
	}

	/** 会话列表item的点击处理 */
	public final void onAlarmItemClick(int index) {
		// getItem can return null for an index that no longer maps to an entry; the click is then
		// ignored.
		AlarmDto am = alarmsAdapter.getItem(index);
		if(am == null)
			return;

		// The action is chosen by alarm type alone; any type not matched below only shows a toast.
		if(am.getAlarmType() == 1) {
			startActivity(IntentFactory.buildFriendsReqListIntent(getHostActivity()));
		}
		else if(am.getAlarmType() == 8) {
			String uid = am.getDataId();
			String name = am.getTitle();
			openFriendChatting(getHostActivity(), uid, name, null);
		}
		else if(am.getAlarmType() == 4) {
			String friendUid = am.getDataId();
			String friendName = am.getTitle();
			// Removes the per-friend remind marker before opening the chat; onBindViewHolder reads
			// this same key to decide whether the reply prefix view is shown.
			PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "friend_chat_remind_" + friendUid);
			openFriendChatting(getHostActivity(), friendUid, friendName, null);
		}
		else if(am.getAlarmType() == 2) {
			QueryFriendInfo.openUserInfoOrQuery(getHostActivity(), am.getDataId(), null);
		}
		else if(am.getAlarmType() == 9) {
			String gid = am.getDataId();
			String gname = am.getTitle();
			Logger.info(TAG, "从首页点击进入群聊：gid=" + gid + ", gname=" + gname);
			if(gid != null && gname != null) {
				// The preference keyed by the bare group id is the one onBindViewHolder reads as a
				// reply prefix, so clearing it hides the prefix on the next bind. Nothing opens
				// when the id or title is null.
				PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), gid);
				startActivity(IntentFactory.buildGroupChattingIntent(getHostActivity(), gid, gname));
			}
		}
		else if(am.getAlarmType() == 6) {
			startActivity(IntentFactory.buildHelpIntent(getHostActivity(), 0, true));
		}
		else if(am.getAlarmType() == 7) {
			// The test-environment flag picks between the two Q&A URLs.
			startActivity(IntentFactory.buildCommonWebIntent(getHostActivity(), PreferencesToolkits.isTestEnvironment(getHostActivity()) ? Const.getTestQnaUrl() : Const.getQnaUrl()
					, getResString(R.string.sdk_main_alarms_list_view_qna_title), true));
		}
		else {
			WidgetUtils.showToast(getHostActivity(), getHostActivity().getString(R.string.sdk_t_0092));
		}
	}

	/** 会话列表item的长按处理：弹出操作菜单 */
	public final boolean onAlarmItemLongClick(int index) {
		// In visitor mode the long press is consumed (true) but no menu appears.
		if(YYIMManager.isVisitorMode())
			return true;

		// Invalid indexes are ignored. The index is saved because the menu callback runs later,
		// after this method has returned.
		if(alarmsAdapter.checkIndexValid(index)) {
			this.selectedIndex = index;
			AlarmDto am = alarmsAdapter.getListData().get(this.selectedIndex);
			ArrayList<MenuItem> menuItems = new ArrayList<>();
			buildMenuItems(menuItems, am);
			// The menu is shown at touchPoint, captured on the ACTION_DOWN that started this long
			// press.
			FloatMenu floatMenu = new FloatMenu(getHostActivity(), 130);
			floatMenu.items(menuItems);
			// position indexes the per-entry menuItems list, whose contents vary by type, so
			// handleMenuItem dispatches on item id rather than position.
			floatMenu.setOnItemClickListener((view, position) -> {
				MenuItem item = menuItems.get(position);
				if(item != null)
					handleMenuItem(item);
			});
			floatMenu.show(touchPoint);
		}
		return true;
	}

	public void handleMenuItem(MenuItem item) {
		// Reads the entry from the provider list at the saved index; the adapter shows this same
		// list (see createListData), so the long-pressed row maps to it.
		AlarmDto am = YYIMManager.getInstance().getAlarmsProvider().getAlarmsList().getDataList().get(this.selectedIndex);

		// delete item
		if(item.getItemId() == this.menuIdDelete) {
			if(am != null) {
				// Undeletable types only get an informational toast and are kept.
				if(AlarmsProvider.isUndeletableType(am.getAlarmType())) {
					WidgetUtils.showToast(this.getHostContext(), this.getResString(R.string.sdk_main_alarms_list_view_cant_delete_systemdefine)
                            , WidgetUtils.ToastType.INFO);
				} else {
					// Final copy captured by the dialog's lambda; removal happens only after the
					// user confirms, and the negative button just dismisses.
					final AlarmDto _am = am;
					new AlertDialog.Builder(this.getHostContext())
					.setTitle(this.getResString(R.string.sdk_general_are_u_sure)).setMessage(this.getResString(R.string.sdk_main_alarms_list_view_delete_item_hint))
					.setPositiveButton(this.getResString(R.string.sdk_general_ok), (dialog, which) -> {
						YYIMManager.getInstance().getAlarmsProvider().removeAlarm(AlarmsFragment.this.getHostContext(), _am, true);
					})
					.setNegativeButton(this.getResString(R.string.sdk_general_cancel), null)
					.show();
				}
			}
		}
		else if(item.getItemId() == this.menuIdSetTop) {
			// Pinning changes the entry through the provider, then the full list is redrawn;
			// unpinning below works the same way.
			YYIMManager.getInstance().getAlarmsProvider().setAlarmAlwaysTop(AlarmsFragment.this.getHostContext(), true, am);
			alarmsAdapter.notifyDataSetChanged();
		}
		else if(item.getItemId() == this.menuIdCancelTop) {
			YYIMManager.getInstance().getAlarmsProvider().setAlarmAlwaysTop(AlarmsFragment.this.getHostContext(), false, am);
			alarmsAdapter.notifyDataSetChanged();
		}
		else if(item.getItemId() == this.menuIdMarkRead) {
			// Unlike pinning, read-state changes redraw through live data: the null posted here
			// reaches the observer in initLiveDataObserver on the main thread, which calls
			// notifyDataSetChanged.
			YYIMManager.getInstance().getAlarmsProvider().markAlarmRead(AlarmsFragment.this.getHostContext(), am, true);
			// 请求刷新列表
			alarmsViewModel.getAlarmsLiveData().postValue(null);
		}
		else if(item.getItemId() == this.menuIdMarkUnread) {
			YYIMManager.getInstance().getAlarmsProvider().markAlarmRead(AlarmsFragment.this.getHostContext(), am, false);
			// 请求刷新列表
			alarmsViewModel.getAlarmsLiveData().postValue(null);
		}			
	}

	@Override
	public boolean handleTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN updates the point, so move and up events keep the position where the
		// finger first went down. The event always continues to super.
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			this.touchPoint.x = (int)ev.getRawX();
			this.touchPoint.y = (int)ev.getRawY();
		}

		return super.handleTouchEvent(ev);
	}

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public AlarmsFragment() {
	}
	
	/**
	 * The context is taken now because the callback may arrive later; requireContext throws if the
	 * fragment is not attached.
	 */
	private void refreshResourceBaseUrl() {
		// 获取静态资源的baseUrl
		Context context = requireContext();
		new GetResourceBaseUrlRequest(context, new GetResourceBaseUrlRequest.OnAfterRequest() {
			@Override
			public void onFailed() {
				Logger.debug("GetResourceBaseUrlRequest", "AlarmsFragment get resUrl onFailed");
			}

			@Override
			public void onSuccess(String resUrl) {
				Logger.debug("GetResourceBaseUrlRequest", "AlarmsFragment resUrl = " + resUrl);
				// Only a non-empty URL replaces the stored one. A failure is just logged, with no
				// retry, unlike the bubble and coin-info requests.
				if(resUrl != null && !resUrl.isEmpty())
					PreferencesToolkits.setResourceBaseUrl(context, resUrl);
			}
		}).execute();
	}
	
	public final void requestBubbleList() {
		// the reply may come after the fragment has left its screen
		Context context = requireContext();
		new GetBubbleListRequest(context, new GetBubbleListRequest.OnAfterRequest() {
			@Override
			public void onFailed() {
				Logger.debug("GetBubbleListRequest", "AlarmsFragment getBubbleList onFailed");
				// 失败后延迟重试，超过最大重试次数则放弃
				// a failure that comes after onPause must not start a retry on a fragment that has left
				bubbleRetryHelper.scheduleRetry(() -> { if (isAdded()) requestBubbleList(); }, () -> {
					Logger.debug("GetBubbleListRequest", "Exceeded max retries for getBubbleList");
				});
			}

			@Override
			public void onSuccess(String bubbleList) {
				Logger.debug("GetBubbleListRequest", "AlarmsFragment getBubbleList = " + bubbleList);
				if(bubbleList != null && !bubbleList.isEmpty())
					PreferencesToolkits.saveBubbleList(context, bubbleList);
				// Resetting on success means a later failure starts a fresh retry sequence instead
				// of continuing the old count.
				bubbleRetryHelper.resetRetry();
			}
		}).execute();
	}
	
	public final void requestUserKzbInfo() {
		RosterElementEntity curUser = ToolKits.getCurrentRoster();
		// Without a current user there is no uid to send, so nothing is requested and no retry is
		// scheduled.
		if(curUser != null) {
			// the reply may come after the fragment has left its screen
			Context context = requireContext();
			new GetUserKzbInfoRequest(context, new GetUserKzbInfoRequest.OnAfterRequest() {
				@Override
				public void onFailed() {
					Logger.debug("GetUserKzbLevelRequest", "AlarmsFragment getUserKzbInfo onFailed");
					// 失败后延迟重试，超过最大重试次数则放弃
					kzbRetryHelper.scheduleRetry(() -> { if (isAdded()) requestUserKzbInfo(); }, () -> {
						Logger.debug("GetUserKzbLevelRequest", "Exceeded max retries for getUserKzbInfo");
					});
				}

				@Override
				public void onSuccess(String kzbInfo) {
					Logger.debug("GetUserKzbLevelRequest", "AlarmsFragment getUserKzbInfo = " + kzbInfo);
					if(kzbInfo != null && !kzbInfo.isEmpty())
						PreferencesToolkits.saveKzbInfo(context, kzbInfo);
					kzbRetryHelper.resetRetry();
				}
			}).execute(curUser.getUser_uid());
		} else
			Logger.debug("GetUserKzbLevelRequest", "curUser is null");
	}

	@Override
	public void initData() {
		// Both view models are scoped to the host activity, so other fragments in the same
		// activity share these instances; getActivity must not be null here.
		alarmsViewModel = new ViewModelProvider(getActivity()).get(AlarmsViewModel.class);
		groupsViewModel = new ViewModelProvider(getActivity()).get(GroupsViewModel.class);

        // 延迟100ms再加载小程序列表
        CoroutineManager.INSTANCE.launchTaskDelayed(AppletUtils::loadAppletsAsync, 100L);

		// 加载小程序地址集
		new GetAppletBakUrlIpListTask(getHostContext()).execute();
	}

	@Override
	public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container)
	{
		// The super call inflates getContentLayoutId's layout. EventBus registration here is
		// paired with the unregister in onDestroyView; registering the same subscriber twice makes
		// EventBus throw.
		View v = super.createContentView(inflater, container);
		// 注册事件（消息事件等）
		EventBus.getDefault().register(this);
		// 初始化ui控件

		noAlarmsLayout = v.findViewById(R.id.main_alarms_list_noAlarmsLL);

		// onGroupsChanged checks alarmsAdapter for null, so a groups update that comes before the
		// adapter exists is only stored.
		groupsViewModel.getGroupsLiveData().observe(this, groups -> {
			AlarmsFragment.this.onGroupsChanged(groups);
		});

		assistantLayout = v.findViewById(R.id.ll_card_assistant);
		statusLayout = v.findViewById(R.id.ll_status);
		statusView = v.findViewById(R.id.tv_status);
		assistantAvatar = v.findViewById(R.id.iv_avatar);
		assistantMessage = v.findViewById(R.id.tv_message);
		assistantLayout.setOnClickListener(view -> {
			AlarmsFragment.this.onAssistantClick(view);
		});


		// initListView must run before initLiveDataObserver, which uses alarmsAdapter, and
		// initHintWrappers before it too, for bbsAlarmWrapper.
		initListView(v);

        // 加载消息列表数据
        loadAlarms();

        // 初始化通知的封装类
        initHintWrappers(v);

        // 初始化好友备注名更新的广播接收器（用于刷新消息列表item界面中的显示文字用）
        initFriendRemarkReceiver();

        // 初始化livedata的观察者们
        initLiveDataObserver();

        return v;
    }
	
	public BroadcastReceiver friendRemarkReceiver = null;
	/**
	 * 初始化好友备注名更新的广播接收器，用于刷新消息列表item界面中的显示文字。
	 */
	public void initFriendRemarkReceiver() {
		// Redraws only the row of the type-4 entry for the changed friend; onBindViewHolder then
		// takes the new nickname-with-remark from the friends provider.
		friendRemarkReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String friend_uid = intent.getStringExtra("friend_uid");
				String friendNicknameWithRemark = intent.getStringExtra("friend_nickname_with_remark");
				
				Logger.info(TAG, "【好友备注更新】收到 (friendUid="+friend_uid+"，friendNicknameWithRemark="+friendNicknameWithRemark+") 已修改完成的广播通知！");
				
				// getAlarmIndex returns -1 when no such entry exists, and then nothing is redrawn.
				int idx = YYIMManager.getInstance().getAlarmsProvider().getAlarmIndex(4, friend_uid);
				if(idx != -1) {
					alarmsAdapter.notifyItemChanged(idx);
					
					Logger.info(TAG, "【好友备注更新】当前列表item ui显示刷新成功！");
				}
			}
		};
		
		// Unregistered in onDestroyView with the same receiver instance.
		BroadcastToolKits.registerFriendRemarkReceiver(getHostContext(), friendRemarkReceiver);
	}
	
	/** 显示消息列表 */
	public void loadAlarms() {
		// Initial load at view creation; onResume and setUserVisibleHint call loadAlarmsData
		// instead.
		alarmsViewModel.loadAlarmsDataOnce();
	}
	
	/**
	 * 初始化ListView。
	 */
	public final void initListView(View v) {
		this.alarmsListView = v.findViewById(R.id.main_alarms_list_listView);

		// Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
		// re-measuring itself.
		alarmsListView.setHasFixedSize(true);
		
		// decoration: divider
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getHostContext(), R.drawable.main_alarms_listview_divider);
        dividerItemDecoration.setDrawable(drawable);
        alarmsListView.addItemDecoration(dividerItemDecoration);

		// Assigns the field; the local layoutManager declared further down shadows it and is used
		// only for the applet strip.
		this.alarmsListView.setLayoutManager(layoutManager = new RecyclerViewNoBugLinearLayoutManager(this.getHostContext()));
		
		this.alarmsAdapter = new AlarmsListAdapter(this.getHostActivity(), createItemClickListener(), createItemLongClickListener());

		// The request is made only after the adapter exists; results arrive through the groups
		// observer registered in createContentView.
		groupsViewModel.loadGroupsData();
		
		this.alarmsListView.setAdapter(alarmsAdapter);

		this.myAppletLayout = v.findViewById(R.id.rl_my_applet);
		this.allAppletView = v.findViewById(R.id.tv_all_applet);
		this.myAppletList = v.findViewById(R.id.rv_my_applet);
		walletButton = v.findViewById(R.id.main_more_settings_my_wallet);
 		// Local variable that shadows the field: a horizontal manager for the applet strip only.
 		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.myAppletList.setLayoutManager(layoutManager);
		this.appletAdapter = new AppletAdapter();
		this.myAppletList.setAdapter(appletAdapter);

		allAppletView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getContext() , MyAppletListActivity.class));
			}
		});

		appletAdapter.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 小程序点击监听器
                // 获取要打开的小程序的数据bean
                final AppletListBean appletListBean = appletAdapter.getItem(position);

                RosterElementEntity2 currentUser = getCurrentRoster();
                // The open is reported in the background only when a user and applet id exist; the
                // page opens either way.
                if(currentUser != null && !TextUtils.isEmpty(appletListBean.appletId))
                {
                    // 上报当前用户点击的小程序
                    MBThreadPoolExecutor.runInBackground(() -> HttpRestHelper.submitAppletOpen(appletListBean.appletId, currentUser.getUser_uid()));
                }

                // appletId may be empty here; the web intent receives whatever the bean holds.
                openAppletPage(appletListBean.appletUrl, appletListBean.appletName, appletListBean.appletImage, appletListBean.appletId);
            }
        });
		
		// 注册adapter数据改变观察者
		alarmsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				alarmsListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removed first so that later layouts do not rerun it; the assistant card
						// is refreshed only while assistantRefreshPending is set.
						alarmsListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// 列表布局完成后刷新助手卡片
						if(assistantRefreshPending)
							refreshAssistantCard();
					}
				});
			}
		});
	}
	
	/**
	 * Posted from onResume with a 500 ms delay to redraw the list after the reload has started.
	 */
	public final void refreshAlarmsList() {
		alarmsAdapter.notifyDataSetChanged();
	}
	
	//------------------------- AlarmsListAdapter class begin
	public class AlarmsListAdapter extends ARecyclerViewAdapter<AlarmDto> {
		/**
		 * The adapter's own group list, set by setGroupsList from onGroupsChanged; null until the
		 * first delivery, and in that case group rows use only cached or text avatars.
		 */
		public List<GroupEntity2> groupsList = null;
		
		public AlarmsListAdapter(Activity context, ARecyclerViewAdapter.OnItemClickListener itemClickListener
                , ARecyclerViewAdapter.OnLongClickListener itemLongClickListener) {
			super(context, R.layout.main_alarms_fragment_list_item, itemClickListener, itemLongClickListener);
		}
		
		@Override
		public List<AlarmDto> createListData() {
			// Returns the provider's live list itself, so adapter and provider share one list; if
			// any link in the chain is null, a new empty list is used instead.
			IMClientManager im = YYIMManager.getInstance();
			if(im != null) {
				AlarmsProvider alarmsProvider = im.getAlarmsProvider();
				if(alarmsProvider != null) {
					ArrayListObservable<AlarmDto> alarmsList = alarmsProvider.getAlarmsList();
					if(alarmsList != null)
					    return alarmsList.getDataList();
				}
			}
			return new ArrayList<>();
		}
		
		@Override
		public void dataSetChanged() {
			// Switches between the empty-state layout and the list each time the adapter reports a
			// data change.
			boolean data_show = getListData().size() > 0;
			noAlarmsLayout.setVisibility(data_show ? View.GONE : View.VISIBLE);
			alarmsListView.setVisibility(data_show ? View.VISIBLE : View.GONE);
		}
		
		@Override
		public long getItemId(int position) {
			// Ids follow positions, not entries, so moving an entry changes its id.
			return position;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);
			LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
			// Rows are reused, so the message text, online box and reply prefix are reset before
			// binding; otherwise values from a previous entry could remain.
			linearViewHolder.msgView.setText("");
			linearViewHolder.onlineBox.setVisibility(View.VISIBLE);
			linearViewHolder.offlineView.setVisibility(View.GONE);
			linearViewHolder.onlineView.setVisibility(View.GONE);
			linearViewHolder.replyPrefixView.setVisibility(View.GONE);
			// Positions beyond the data leave the row in this reset state.
			if(position < this.listData.size()) {
				AlarmDto am = this.listData.get(position);
				
				// Computed once and used both for the unread badge style and for the silent icon.
				boolean silence = isSilenced(am.getAlarmType(), am.getDataId());
				// True when the flag is empty or blank or parses to 0 or less, for example "" or
				// "0"; only a positive count shows a badge.
				boolean notData = CommonUtils.isEmpty(am.getFlagNum(), true)
                        || CommonUtils.getIntValue(am.getFlagNum(), 0) <= 0;
				
				// When the title is empty, group entries fall back to the name from the groups
				// provider; other types keep whatever text the reused view had.
				String aName = am.getTitle();
				if(!TextUtils.isEmpty(aName))
					linearViewHolder.titleView.setText(aName);
				else if(am.getAlarmType() == 9) {
					GroupEntity sr = YYIMManager.getInstance().getGroupsProvider().findGroup(am.getDataId());
					if(sr != null)
					    linearViewHolder.titleView.setText(sr.getG_name());
				}
				
				// 显示日期
				linearViewHolder.dateView.setText(am.getFormattedDate());
				
				// 有未读数时才显示
				if(!notData) {
					// Silenced rows with unread messages show a dot and a text prefix instead of
					// the count; a flag of "5" gives "[5条消息]".
					if(silence) {
						linearViewHolder.flagNumView.setVisibility(View.GONE);
						linearViewHolder.flagDotView.setVisibility(View.VISIBLE);
						linearViewHolder.prefixView.setVisibility(View.VISIBLE);
						linearViewHolder.prefixView.setText("[" + am.getFlagNum() + "条消息]");
					} else {
						linearViewHolder.flagNumView.setVisibility(View.VISIBLE);
						linearViewHolder.flagDotView.setVisibility(View.GONE);
						linearViewHolder.prefixView.setVisibility(View.GONE);
						linearViewHolder.prefixView.setText("");
					}
					// The count text is set in both branches, even when the count view is hidden.
					linearViewHolder.flagNumView.setText(am.getFlagNum());
				}
				else {
					linearViewHolder.flagNumView.setVisibility(View.GONE);
					linearViewHolder.flagDotView.setVisibility(View.GONE);
					linearViewHolder.prefixView.setVisibility(View.GONE);
					linearViewHolder.prefixView.setText("");
				}

				String alarmContent = am.getAlarmContent();
				// 消息内容处理
				if(!CommonUtils.isEmpty(alarmContent, true)) {
					// 是否是回复的消息
					try {
					    // The marker may appear anywhere in the text. The prefix view is shown
					    // when either the reply-prefix or the remind preference for this data id
					    // is stored, and the marker is then stripped: "reply_msg_prefixhi" becomes
					    // "hi".
					    if(!TextUtils.isEmpty(alarmContent) && alarmContent.contains("reply_msg_prefix"))
						{
							String beRepliedUid = am.getDataId();
							String replyPrefix = PreferencesToolkits.getUserString(context, beRepliedUid, "");
							String chatRemind = PreferencesToolkits.getUserString(context, "friend_chat_remind_" + beRepliedUid, "");
							if(TextUtils.isEmpty(replyPrefix) && TextUtils.isEmpty(chatRemind))
							    linearViewHolder.replyPrefixView.setVisibility(View.GONE);
							else {
								linearViewHolder.replyPrefixView.setVisibility(View.VISIBLE);
								// 有回复提示时隐藏在线标志
								linearViewHolder.onlineBox.setVisibility(View.GONE);
							}
							alarmContent = alarmContent.replaceAll("reply_msg_prefix", "");
						}
					    String replyText = "";
					    String atJson = alarmContent;
					    // Splits on the localized "say" string: the last piece is parsed as @
					    // metadata and the first kept as the speaker text. Without that string,
					    // the whole content is tried as metadata.
					    if(alarmContent.contains(YYIMManager.getAppContext().getString(R.string.sdk_text_say))){
							String[] messageAtList = alarmContent.split(YYIMManager.getAppContext().getString(R.string.sdk_text_say));
							atJson = messageAtList[messageAtList.length - 1];
							replyText = messageAtList[0];
						}
						// A null result falls back to bindMessageContent, and so does any
						// exception thrown while parsing or binding.
						ATMeta atMeta = ATMeta.fromJSON(atJson);
					    if(atMeta != null){
					    	String displayText;
					    	if(TextUtils.isEmpty(replyText)){
								displayText = atMeta.getOrigin_text();
							}else {
								displayText = replyText + YYIMManager.getAppContext().getString(R.string.sdk_text_say) + atMeta.getOrigin_text();
							}
					    	// Emoji are drawn at 1.2 times the text size; a 40 px text gives 48 px
					    	// emoji.
					    	int emojiSize = (int) (linearViewHolder.msgView.getTextSize() * 1.2);
							SpannableString message = EmojiUtil.replaceEmoticons(context ,displayText, emojiSize, emojiSize, 0);
							linearViewHolder.msgView.setText(message);
							String gid = atMeta.getGid();
							// For @ messages the reply-prefix preference is looked up by the group
							// id from the metadata, not by the entry's data id.
							String beRepliedUid = gid;
							String replyPrefix = PreferencesToolkits.getUserString(context, beRepliedUid, "");
							if(TextUtils.isEmpty(replyPrefix))
								linearViewHolder.replyPrefixView.setVisibility(View.GONE);
							else {
								linearViewHolder.replyPrefixView.setVisibility(View.VISIBLE);
								// 有回复提示时隐藏在线标志
								linearViewHolder.onlineBox.setVisibility(View.GONE);
							}
						}else{
						bindMessageContent(linearViewHolder, am, alarmContent);
					}
					}
					catch (Exception e) {
						bindMessageContent(linearViewHolder, am, alarmContent);
					}
				}else {
					// Here the content is empty or blank, so the fixed 50 px emoji size has little
					// effect.
					SpannableString message = EmojiUtil.replaceEmoticons(context ,alarmContent, 50, 50, 0);
					linearViewHolder.msgView.setText(message);
				}

				// Applies applet-link styling to whatever text msgView now holds.
				SpanUtils instance = SpanUtils.getInstance(context);
				instance.setAppletText(linearViewHolder.msgView , false , null);

				/** A. >>>>>>>>>>>>>>>>>>>>>>>>>>  以下代码设置会话的草稿消息 */
				String draftsMsg = PreferencesToolkits.getUserString(context, "chat_draft_" + am.getDataId(), "");
				// A stored draft for this data id replaces the message text entirely, even after
				// the @ or reply handling above.
				if(!TextUtils.isEmpty(draftsMsg))
				{
					String labeledDraftsMsg = "[草稿]" + draftsMsg;
					SpannableString ss = EmojiUtil.replaceEmoticons(context, labeledDraftsMsg, 50, 50, 0);
					// 为“[草稿]”这4个字符设置红色
					int color = Color.parseColor("#ff0000");
					// Colors characters 0 to 4, which are exactly the four characters of the draft
					// label added above.
					ss.setSpan(new ForegroundColorSpan(color), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					linearViewHolder.msgView.setText(ss);
				}
				/** A. <<<<<<<<<<<<<<<<<<<<<<<<<  草稿消息设置结束 */

				linearViewHolder.alwaysTopIconView.setVisibility(am.isAlwaysTop() ? View.VISIBLE : View.GONE);
				
				// 左上角圆点默认不显示
				linearViewHolder.titleLeftFlagView.setVisibility(View.GONE);
				
				// Uses the same silence value as the badge above.
				linearViewHolder.silentIconView.setVisibility(silence ? View.VISIBLE : View.GONE);

				// 重置复用的头像View
				Glide.with((Context) this.context).clear(linearViewHolder.iconView);
				// Any pending Glide load into this reused view is cleared first, so an older
				// request cannot overwrite the default avatar set here.
				linearViewHolder.iconView.setImageResource(R.drawable.default_avatar_yuan);

				// 如果是对方 发送添加朋友被拒绝消息
				if(am.getAlarmType() == 2) {
					// Type 2 always uses a fixed icon.
					linearViewHolder.iconView.setImageResource(R.drawable.main_alarms_sns_addfriendreject2r_message_icon);
				}
				// 如果是朋友聊天消息
				else if(am.getAlarmType() == 4) {
					linearViewHolder.iconView.setImageResource(R.drawable.default_avatar_yuan);

					String friendUid = am.getDataId();
					// Type 4 needs a friend uid and the friends provider; without them the row
					// keeps the default avatar and no online state.
					if (friendUid != null && null!=YYIMManager.getInstance() && null != YYIMManager.getInstance().getFriendsListProvider()) {
						RosterElementEntity2 friend = YYIMManager.getInstance().getFriendsListProvider().getRosterEntity(friendUid);
						String friendAvatarFileName = null;
						if (friend != null)
						{
							String friendNickname = friend.getNickNameWithRemark();
							friendAvatarFileName = friend.getUserAvatarFileName();
							Logger.debug(Tags.DEBUG_1.name(), friendNickname + "friendRee.isOnline():" + friend.isOnline());
							// A known friend gets the online box with exactly one of the online or
							// offline labels, and their remark name overrides the title.
							linearViewHolder.onlineBox.setVisibility(View.VISIBLE);
							if (friend.isOnline()) {
								linearViewHolder.offlineView.setVisibility(View.GONE);
								linearViewHolder.onlineView.setVisibility(View.VISIBLE);
							} else {
								linearViewHolder.onlineView.setVisibility(View.GONE);
								linearViewHolder.offlineView.setVisibility(View.VISIBLE);
							}
							if(!TextUtils.isEmpty(friendNickname)) {
								linearViewHolder.titleView.setText(friendNickname);
							}
						}

						// Avatar order: the friend's avatar file through loadAvatarImpl; else a
						// cached bitmap redrawn by Glide with center crop and 24 dp corners; else
						// a text avatar from the remark name, or from the title when the friend is
						// unknown.
						if (!TextUtils.isEmpty(friendAvatarFileName)) {
							// 加载好友头像
							String avatarUrl = AvatarHelper.getUserAvatarUrl(friendAvatarFileName);
							ImageCacheLoader.loadAvatarImpl(Glide.with(YYIMManager.getAppContext()), friendUid, avatarUrl,
									linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan, true, false, friend == null ? am.getTitle() : friend.getNickNameWithRemark());
						} else {
							Bitmap bitmap = YYIMManager.getCachedBitmap(friendUid);
							if(bitmap != null) {
								// The bitmap is shown at once, then Glide loads it again with the
								// crop and rounded corners.
								linearViewHolder.iconView.setImageBitmap(bitmap);
								RequestOptions ro = new RequestOptions()
										.optionalTransform(new MultiTransformation(new CenterCrop(),
												new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 24f))));
								Glide.with(YYIMManager.getAppContext())
										.asBitmap()
										.load(bitmap)
										.apply(ro)
										.into(linearViewHolder.iconView);
							} else {
								ToolKits.loadAvatar(friendUid, friend == null ? am.getTitle() : friend.getNickNameWithRemark(),
										linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan);
							}
						}
					}
				}
				// 如果是群聊消息
				else if (am.getAlarmType() == 9) {
					// Type 9 rows look the group up in the adapter's groups list by id; the first
					// match supplies the avatar file name and the name used for a text avatar.
					String groupUid = am.getDataId();

					if (groupUid != null) {
						String title = am.getTitle();
						String groupAvatarFileName = null;
						if (groupsList != null && groupsList.size() > 0) {
							for (GroupEntity2 group : groupsList) {
								if (group.getG_id().equals(groupUid)) {
									groupAvatarFileName = group.getGroup_avatar_file_name();
									title = group.getG_name();
									break;
								}
							}

							// The group-file path passes the entry's title as the fallback text,
							// not the name found in the list.
							if (!TextUtils.isEmpty(groupAvatarFileName)) {
								String avatarUrl = AvatarHelper.getGroupAvatarUrl(groupAvatarFileName);
								ImageCacheLoader.loadAvatarImpl(Glide.with(YYIMManager.getAppContext()), groupUid, avatarUrl,
										linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan, true, false, am.getTitle());
							} else {
								Bitmap bitmap = YYIMManager.getCachedBitmap(groupUid);
								if (bitmap != null) {
									linearViewHolder.iconView.setImageBitmap(bitmap);
									RequestOptions ro = new RequestOptions()
											.optionalTransform(new MultiTransformation(new CenterCrop(),
													new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 24f))));
									Glide.with(YYIMManager.getAppContext())
											.asBitmap()
											.load(bitmap)
											.apply(ro)
											.into(linearViewHolder.iconView);
								} else {
									ToolKits.loadAvatar(groupUid, title, linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan);
								}
							}
						} else {
							// Without a group list only the cached bitmap or a text avatar from
							// the entry's title can be used.
							Bitmap bitmap = YYIMManager.getCachedBitmap(groupUid);
							if (bitmap != null) {
								linearViewHolder.iconView.setImageBitmap(bitmap);
								RequestOptions ro = new RequestOptions()
										.optionalTransform(new MultiTransformation(new CenterCrop(),
												new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 24f))));
								Glide.with(YYIMManager.getAppContext())
										.asBitmap()
										.load(bitmap)
										.apply(ro)
										.into(linearViewHolder.iconView);
							} else {
								Logger.debug("alarm", "加载群文字头像---" + title);
								ToolKits.loadAvatar(groupUid, title, linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan);
							}
						}
					} else {
						linearViewHolder.iconView.setImageResource(R.drawable.default_avatar_yuan);
					}
				}
				// 类型8的会话：头像由AlarmsProvider提供
				else if (am.getAlarmType() == 8) {
					// Type 8 rows take their avatar file name from the alarms provider rather than
					// from friends or groups.
					String uid = am.getDataId();
					linearViewHolder.iconView.setImageResource(R.drawable.default_avatar_yuan);

					if(uid != null) {
						String avatar = YYIMManager.getInstance().getAlarmsProvider().getAlarmAvatarFileName(8, uid);
						if(!TextUtils.isEmpty(avatar)) {
							// Names starting with "http" or containing "_pic" are stored in the
							// image cache for this uid before the URL is built.
							if(!TextUtils.isEmpty(avatar) && (avatar.startsWith("http") || avatar.contains("_pic"))) {
								ImageCacheLoader.resetAvatarFileName(uid, avatar);
							}
							String avatarUrl = AvatarHelper.getUserAvatarUrl(avatar);
							ImageCacheLoader.loadAvatarImpl(Glide.with(YYIMManager.getAppContext()), uid, avatarUrl,
									linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan, true, false, am.getTitle());
						} else {
							Bitmap bitmap = YYIMManager.getCachedBitmap(uid);
							if (bitmap != null) {
								linearViewHolder.iconView.setImageBitmap(bitmap);
								RequestOptions ro = new RequestOptions()
										.optionalTransform(new MultiTransformation(new CenterCrop(),
												new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 24f))));
								Glide.with(YYIMManager.getAppContext())
										.asBitmap()
										.load(bitmap)
										.apply(ro)
										.into(linearViewHolder.iconView);
							} else {
								ToolKits.loadAvatar(uid, am.getTitle(), linearViewHolder.iconView, 24, R.drawable.default_avatar_yuan);
							}
						}
					}
				}
				// 如果是加好友请求消息
				else if (am.getAlarmType() == 1) {
					// Types 1, 6 and 7 use fixed icons; any remaining type gets the system message
					// icon.
					linearViewHolder.iconView.setImageResource(R.drawable.main_alarms_sns_addfriendrequest_message_icon);
				}
				// 类型6的通知
				else if (am.getAlarmType() == 6) {
					linearViewHolder.iconView.setImageResource(R.drawable.ic_launcher);
				}				
				// QnA通知
				else if (am.getAlarmType() == 7) {
					linearViewHolder.iconView.setImageResource(R.drawable.ic_launcher);
				}
				else {
					linearViewHolder.iconView.setImageResource(R.drawable.main_alarms_system_message_icon);
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// One view type only; every row uses the item layout given to the super constructor.
			return new LinearViewHolder(layoutInflater.inflate(itemResId, parent, false));
		}

		/**
		 * 设置消息列表的message部分内容，包括Emoji的内容
		 */
		public final void bindMessageContent(LinearViewHolder linearViewHolder, AlarmDto am, String alarmContent) {
			// Used when no @ metadata is found; emoji are sized at 1.2 times the text size, as in
			// the @ branch.
			int emojiSize = (int) (linearViewHolder.msgView.getTextSize() * 1.2);
			SpannableString message =  EmojiUtil.replaceEmoticons(context ,alarmContent, emojiSize, emojiSize, 0);

			linearViewHolder.msgView.setText(message);

			// Unlike the check in onBindViewHolder, only a leading marker is recognized here, and
			// the text is shown exactly as passed in.
			if (!TextUtils.isEmpty(alarmContent) && alarmContent.startsWith("reply_msg_prefix")) {
				String beRepliedUid = am.getDataId();
				String replyPrefix = PreferencesToolkits.getUserString(context, beRepliedUid, "");
				String chatRemind = PreferencesToolkits.getUserString(context, "friend_chat_remind_" + beRepliedUid, "");
				if (TextUtils.isEmpty(replyPrefix) && TextUtils.isEmpty(chatRemind))
				    linearViewHolder.replyPrefixView.setVisibility(View.GONE);
				else {
					linearViewHolder.replyPrefixView.setVisibility(View.VISIBLE);
					// 有回复提示时隐藏在线标志
					linearViewHolder.onlineBox.setVisibility(View.GONE);
				}

			}
		}

		/** 当前消息是否为禁掉通知的 */
		public final boolean isSilenced(int type, String dataId) {
			// An empty data id is never silenced. For types 8, 4 and 9 the entry is silenced when
			// the message tone for that id is off; every other type is not silenced.
			boolean silence = !CommonUtils.isStringEmpty(dataId);
			if(silence) {
				if(type == 8 || type == 4 || type == 9)
				{
					// 查询是否是“消息提示免打扰”的
					silence = !PreferencesToolkits.isFriendMsgToneOpen(AlarmsFragment.this.getHostContext(), dataId);
				}
				else
					silence = false;
			}
			
			return silence;
		}
		
		/**
		 * Set from onGroupsChanged; the caller redraws afterwards.
		 */
		public void setGroupsList(List<GroupEntity2> groupsList) {
			this.groupsList = groupsList;
		}
	}

	/**
	 * Looks up each row view once per inflated row, so binding does not search the view tree
	 * again.
	 */
	public class LinearViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView = null;
		public TextView prefixView = null;
		public TextView msgView = null;
		public TextView dateView = null;
		public TextView flagNumView = null;
		public TextView flagDotView = null;
		public ImageView iconView = null;
		public ImageView silentIconView = null;
		public ImageView alwaysTopIconView = null; 
		public TextView titleLeftFlagView = null;
		// 消息列表-回复消息前缀
		public TextView replyPrefixView = null;
		public View highlightView = null;
		public TextView onlineView;
		public TextView offlineView;
		public View onlineBox;
		public LinearViewHolder(View v) {
			super(v);

			this.titleView = v.findViewById(R.id.main_alarms_list_item_titleView);
			this.prefixView = v.findViewById(R.id.main_alarms_list_item_msgPrefixView);
			this.msgView = v.findViewById(R.id.main_alarms_list_item_msgView);
			this.dateView = v.findViewById(R.id.main_alarms_list_item_dateView);
			this.flagNumView = v.findViewById(R.id.main_alarms_list_item_flagNumView);
			this.flagDotView = v.findViewById(R.id.main_alarms_list_item_flagDotView);
			this.iconView = v.findViewById(R.id.main_alarms_list_item_iconView);
			this.silentIconView = v.findViewById(R.id.main_alarms_list_item_silentIconView);
			this.alwaysTopIconView = v.findViewById(R.id.main_alarms_list_item_alwayTopIconView);
			this.titleLeftFlagView = v.findViewById(R.id.main_alarms_list_item_titleLeftFlagView);
			this.replyPrefixView = v.findViewById(R.id.tv_at);
			this.onlineView = v.findViewById(R.id.tv_online);
			this.offlineView = v.findViewById(R.id.tv_offline);
			this.onlineBox = v.findViewById(R.id.online_box);
			this.highlightView = v.findViewById(R.id.view_highlight);
		}
	}

	public AppletAdapter appletAdapter;
	/** 我的小程序 */
	public RelativeLayout myAppletLayout;
	/** “全部小程序”按钮 */
	public TextView allAppletView;
	/** 小程序列表 */
	public RecyclerView myAppletList;
	/** 我的钱包按钮 */
	public Button walletButton;
	
	public boolean loadPending = false;
	/**
	 * Counts the offline fetch tasks still running in loadOfflineMessagesInBackground; created
	 * anew on each run.
	 */
	public CountDownLatch offlineLatch = null;
	/**
	 * Separate helpers let the coin-info and bubble requests retry independently; onPause cancels
	 * both.
	 */
	public final RetryHelper kzbRetryHelper = new RetryHelper(10, 500L);
	public final RetryHelper bubbleRetryHelper = new RetryHelper(10, 500L);

	public LinearLayout assistantLayout = null;
	public ImageView assistantAvatar = null;
	public TextView assistantMessage = null;
	/**
	 * Gates the assistant-card refresh that runs after list layout; onAssistantClick clears it.
	 */
	public boolean assistantRefreshPending = false;
	/**
	 * When true, connection changes show in this page's status bar; when false, they update
	 * MainActivity's title.
	 */
	public boolean netOffline = false; // 是否在本页显示连接/离线状态栏
	public volatile boolean sessionActive = false;

	@Override
    public int getContentLayoutId()
    {
        // Layout that super.createContentView inflates.
        return R.layout.main_alarms_fragment;
    }
	
	@Override
    public void onResume()
    {
        super.onResume();

        // 异步获取静态资源的baseUrl
        refreshResourceBaseUrl();

        // Visitors get no applet list.
        if(!YYIMManager.isVisitorMode())
            new MyAppletListAsyncTask().execute();

        if (getActivity() != null){
            // Reloads the roster only while attached, so row nicknames and online states can
            // update.
            FriendsListProvider rost = YYIMManager.getInstance().getFriendsListProvider();
            if (rost != null){
                rost.loadRosterList(getActivity(), false);
            }
        }

        // 重新加载会话列表数据
        alarmsViewModel.loadAlarmsData();
        // Null before the view exists, since it is created in initHintWrappers.
        if(this.bbsAlarmWrapper != null)
            this.bbsAlarmWrapper.refresh();
        
        Logger.info(TAG, "Alarms-AlarmsGragment中： onResume()被调用了！！！！！");
        // 延迟刷新列表界面
        if(alarmsListView != null)
        	alarmsListView.postDelayed(this::refreshAlarmsList, 500L);

		// Posted to the main looper, so the bubble and coin-info requests start after onResume has
		// returned.
		new Handler(Looper.getMainLooper()).post(this::refreshOnResume);
    }



	public final void refreshOnResume() {
		// 请求泡泡列表
		requestBubbleList();

		// 请求用户卡币信息
		requestUserKzbInfo();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Does nothing before the view is created, because the adapter is null then.
		if(alarmsAdapter != null && isVisibleToUser) {
			Logger.info(TAG, "@@@@ AA-setUserVisibleHint已被调用，马上开始 loadAlarmsData... " + System.currentTimeMillis());
			alarmsViewModel.loadAlarmsData();
		}
	}

	/**
	 * Clears the text too, so showing the bar again never shows stale text.
	 */
	public final void hideStatus(){
		statusView.setText("");
		statusLayout.setVisibility(View.GONE);
	}

	@Override
    public void onPause()
    {
        super.onPause();

        // 取消可能存在的延迟重试回调
        kzbRetryHelper.cancelRetry();
        // Requests already sent may still fail after this; the isAdded checks in the retry lambdas
        // cover that case.
        bubbleRetryHelper.cancelRetry();
    }

    @Override
	public void onDestroyView() {
		// Unregisters before super, matching the registration in createContentView, so no event
		// reaches a destroyed view.
		EventBus.getDefault().unregister(this);

		// 销毁注册的广播接收器
		BroadcastToolKits.unregisterFriendRemarkReceiver(getHostContext(), friendRemarkReceiver);

		Logger.info(TAG, "Alarms-AlarmsGragment中： onDestroyView()被调用了！！！！！");
		
		super.onDestroyView();
	}

	private void openAppletPage(String url, String appletName, String appletImage, String appletId) {
		Intent intent =
				IntentFactory.buildCommonWebIntentWithAppId(getHostActivity(), url
						, appletName, true, true, appletImage, appletId);
		startActivity(intent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String event) {
		// Events are plain strings matched by value; empty events and the kickout event are
		// ignored.
		if (!TextUtils.isEmpty(event) && !"onKickout--".equals(event)) {
			if ("refresh_friends_alarm_list".equals(event) || event.equals("refreshAllMsg")) {
				// 更新会话列表
				if(alarmsAdapter != null) {
					// Sorts the provider's shared list in place with compareAlarms, because the
					// adapter list is that list, and then redraws.
					Collections.sort(alarmsAdapter.getListData(), (o1, o2) -> compareAlarms(o1, o2));
					Logger.debug(Tags.DEBUG_1.name(), "refresh_friends_alarm_list notifyDataSetChanged");
					alarmsAdapter.notifyDataSetChanged();
				}
				// A refresh means the data has arrived, so the in-page connecting bar is hidden.
				if(netOffline)
					hideStatus();
			} else if ("offlineGetStart".equals(event) || "offlineSaveSuc".equals(event) || "offline_refresh_title".equals(event)) {
				// 这几个事件在此不做处理
			} else if ("socket_suc_get_offline_msg".equals(event)) {
				Logger.debug(Tags.TRACE.name(), "AlarmsFragment socket_suc_get_offline_msg");
				// 获取离线消息
				loadOfflineMessagesCoroutine();
			} else if ("refresh_app_list".equals(event)) {
                if (!YYIMManager.isVisitorMode())
                    new MyAppletListAsyncTask().execute();
            }
		}
	}
	
	public class MyAppletListAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer>
	{
		public MyAppletListAsyncTask()
	    {
	        super(AlarmsFragment.this.getActivity(), AlarmsFragment.this.getResString(R.string.sdk_main_more_version_check_loading));
	    }
		
		@Override
        public DataFromServer doInBackground(Object... parems)
        {
        	// Returns null without a current user or uid; onPostExecuteImpl then does nothing.
        	RosterElementEntity2 currentUser = getCurrentRoster();
        	if(currentUser == null)
                return null;

        	String gid = currentUser.getUser_uid();
        	if(TextUtils.isEmpty(gid))
                return null;

        	return HttpRestHelper.queryMyAppletList(gid);
        }
		
		public final void showApplets(List<AppletListBean> appletList)
        {
            // Entries whose ids are in the pending list are removed before showing: of three
            // applets with one pending, two are shown. If all are removed, the section is hidden.
            if (appletList != null && appletList.size() > 0)
            {
				myAppletLayout.setVisibility(View.VISIBLE);

				for (Iterator<AppletListBean> iterator = appletList.iterator(); iterator.hasNext();) {
					AppletListBean item = iterator.next();
					List<String> target = YYIMManager.getPendingIds();
					if (target != null && target.contains(item.appletId)) {
						iterator.remove();
					}
				}

				if(appletList.size() > 0)
					appletAdapter.setList(appletList);
				else
					myAppletLayout.setVisibility(View.GONE);
			}
            else
				myAppletLayout.setVisibility(View.GONE);
        }

		@Override
        public void onPostExecuteImpl(Object jsonOfResult)
        {
            try
            {
            	// Only string results are parsed; Gson decodes them with a TypeToken for the
            	// generic list type, and the UI update is posted to the UI thread.
            	if(AlarmsFragment.this.getActivity() != null && jsonOfResult != null)
                {
                	if(jsonOfResult instanceof String)
                    {
                    	List<AppletListBean> applets = new Gson().fromJson((String)jsonOfResult
                                , new TypeToken<List<AppletListBean>>(){}.getType());
                        AlarmsFragment.this.getActivity().runOnUiThread(() -> MyAppletListAsyncTask.this.showApplets(applets));
                    }
                }
                else
                    Logger.error(TAG, "getActivity() == null，VersionCheckAsyncTask.onPostExecuteImpl(..)无法继续!");
            }
            catch (Exception e)
            {
                // JSON or UI errors are only logged, and the applet section keeps its previous
                // state.
                Logger.error(TAG, "MyAppletListAsyncTask.onPostExecuteImpl(..) failed: " + e.getMessage());
            }
        }
	}

	public final void onAssistantClick(View view) {
		// Needs an assistant with an admin id; it opens that chat, clears the pending flag and
		// hides the card.
		if(currentAssistant != null && currentAssistant.getZdAdminId() != null){
			startActivity(IntentFactory.buildFriendChattingIntent(getContext(), currentAssistant.getZdAdminId()));
			if(assistantRefreshPending)
				assistantRefreshPending = false;
			assistantLayout.setVisibility(View.GONE);
		}
	}

	public final void showConnectingStatus(String str){
		statusView.setText(str);
		statusLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Null updates are ignored. An empty list schedules another load after 500 ms, which repeats
	 * while the groups keep coming back empty.
	 */
	public final void onGroupsChanged(List<GroupEntity2> groupsLiveData) {
		if(groupsLiveData != null) {
			this.groupsList = groupsLiveData;
			if(groupsLiveData.size() == 0)
			{
				alarmsListView.postDelayed(this::reloadGroups, 500L);
			}
			if (alarmsAdapter != null) {
				Logger.debug(TAG, "设置数据" + groupsList.size());
				alarmsAdapter.setGroupsList(groupsLiveData);
				alarmsAdapter.notifyDataSetChanged();
			}
		}
	}

	public final void reloadGroups() {
		groupsViewModel.loadGroupsData();
	}

    /**
     * A null assistant hides the card, and so does any exception while loading the avatar or text.
     */
    public final void refreshAssistantCard(){
        try{
			if(currentAssistant == null){
				assistantLayout.setVisibility(View.GONE);
				return;
			}
			assistantLayout.setVisibility(View.VISIBLE);
			String url = AvatarHelper.getUserAvatarUrl(currentAssistant.getZdAdminH());
			ImageCacheLoader.loadAvatarImpl(Glide.with(YYIMManager.getAppContext()), currentAssistant.getZdAdminId(), url, assistantAvatar, 24,
					R.drawable.default_avatar_yuan, true, false, "");
			assistantMessage.setText(getString(R.string.sdk_card_guide_msg, currentAssistant.getZdAdminNickname()));
	   } catch (Exception err) {
            assistantLayout.setVisibility(View.GONE);
       }
    }

	public static void setAssistant(Assistant currentAssistant) {
		// Static store read by every instance; it does not refresh the card by itself.
		AlarmsFragment.currentAssistant = currentAssistant;
	}

	/**
	 * A null uid does nothing. Known friends get the friend chat, others a temporary chat with the
	 * given nickname; the highlight fingerprint may be null.
	 */
	public static void openFriendChatting(Context context, String friendUid, String friendNickName, String highlightOnceMsgFingerprint) {
		if(friendUid != null) {
			IntentFactory.buildFriendChattingIntent(context, friendUid);

			// 进行真正的聊天界面的跳转
			Intent intent = null;
			if(YYIMManager.getInstance().getFriendsListProvider().containsUid(friendUid)) {
				intent = IntentFactory.buildFriendChattingIntent(context, friendUid);
			} else {
				intent = IntentFactory.buildTempChattingIntent(context, friendUid, friendNickName);
			}

			// 设置一个额外的参数：告知对话界面中需要高亮显示哪条消息
			intent.putExtra("__highlight_msg_fp__", highlightOnceMsgFingerprint);

			context.startActivity(intent);
		}
	}

	public static void openGroupChatting(Context context, @NonNull String gid, @Nullable GroupEntity groupEntity, String highlightOnceMsgFingerprint) {
		// A passed entity is used as is; otherwise the group is looked up by id, and no chat opens
		// when it is not found or has no name.
		GroupEntity sgin = groupEntity == null
				? YYIMManager.getInstance().getGroupsProvider().findGroup(gid)
				: groupEntity;
		
		if(sgin != null)
		{
			String gName = sgin.getG_name();

			if(gid != null && gName != null)
			{
				Intent intent = IntentFactory.buildGroupChattingIntent(context, gid, gName);

				// 设置一个额外的参数：告知对话界面中需要高亮显示哪条消息
				intent.putExtra("__highlight_msg_fp__", highlightOnceMsgFingerprint);

				context.startActivity(intent);
			}
		}
	}

	/**
	 * 会话列表的排序规则：置顶的排在前面；都置顶时，类型为4或8的排在前面；
	 * 其余情况按时间倒序（较新的排在前面）。
	 *
	 * @param o1 要比较的第一个 AlarmDto 对象。
	 * @param o2 要比较的第二个 AlarmDto 对象。
	 * @return 若 o1 应排在 o2 之前，返回一个负数；若 o1 应排在 o2 之后，返回一个正数；否则返回 0。
	 */
    public static int compareAlarms(AlarmDto o1, AlarmDto o2) {
        // Pinned entries come first; between two pinned entries types 4 and 8 come before the
        // rest; otherwise the newer timestamp comes first. A pinned type 9 against a pinned type 4
        // returns 1, so the type 4 entry leads.
        if (o1.isAlwaysTop() != o2.isAlwaysTop()) {
            return o1.isAlwaysTop() ? -1 : 1;
        } else if (o1.isAlwaysTop() && o2.isAlwaysTop()) {
            boolean temp1 = (o1.getAlarmType() == 4 || o1.getAlarmType() == 8);
            boolean temp2 = (o2.getAlarmType() == 4 || o2.getAlarmType() == 8);
            if(temp1 != temp2)
                return temp1 ? -1 : 1;
        }

        // 比较时间（确保较新的列表对象在最前面）
        long dateTemp1 = o1.getTimestamp();
        long dateTemp2 = o2.getTimestamp();
        // Arguments are swapped for descending order: timestamps 300 and 100 give a negative
        // result, so 300 sorts first. Long.compare avoids the overflow a subtraction could cause.
        return Long.compare(dateTemp2, dateTemp1);
    }
    
    /**
     * Sent after offline messages are saved; nothing is sent without a current user.
     */
    public void sendOfflineSavedNotice() {
		// 向服务器发送一条离线消息全部保存成功的通知
		try
		{
			RosterElementEntity2 clientEntity = this.getCurrentRoster();
			if(clientEntity != null) {
				// The notice carries the user id, the newest offline message time held in
				// YYIMManager.maxTime, and a new fingerprint. Failures are only printed.
				RestHashMap json = RestHashMap.newInstance()
						.add("userId", clientEntity.getUser_uid())
						.add("time", YYIMManager.maxTime)
						.add("fingerprint", Protocal.genFingerPrint());


				Logger.debug("send_offline_msg", "发送了存储离线消息成功通知 79---offlineMsgSaveSuc----最后一条消息的时间：" + YYIMManager.maxTime);
				// Sent with the arguments "0", true and 79 as given, and the JSON built from the
				// map above.
				SendDataHelper.sendMessage(this.getActivity(), "0", new Gson().toJson(json), true, 79);
			}
		}
		catch (Exception e){e.printStackTrace();}
    }

	/**
	 * Chooses where connection state is shown; see the connection observer and
	 * loadOfflineMessagesCoroutine.
	 */
	public void setNetOffline(boolean netOffline) {
		this.netOffline = netOffline;
	}

	public final void showOfflineTitleOnMain() {
		if (getActivity() != null && getActivity() instanceof MainActivity) {
			MainActivity activity = (MainActivity) getActivity();
			activity.showOfflineTitle();
		}
	}

	public final void resetTitleOnMain() {
		// Marks offline loading as done before posting the events; "refreshAllMsg" comes back to
		// onEvent to re-sort and redraw, then MainActivity resets its title and badge.
		YYIMManager.onOfflineMsgLoaded();
		EventBus.getDefault().post("refreshAllMsg");
		EventBus.getDefault().post("reLoadChatMsg");
		if (getActivity() != null && getActivity() instanceof MainActivity) {
			MainActivity activity = (MainActivity) getActivity();
			activity.resetTitleAndBadge();
		}
	}

	/**
	 * Blocks on the latch, so it must run off the main thread; loadOfflineMessages starts it in
	 * the background.
	 */
	public final void loadOfflineMessagesInBackground() {
		// 获取所有的群聊
		List<GroupEntity2> mGroups = YYIMManager.getInstance().getGroupsProvider().loadGroups(null, false).getDataList();
		// 设置正在拉取离线消息的标记
		PreferencesToolkits.putUserBoolean(getActivity(), "isLoadingOfflineMsg", true);

		// 主线程中更新标题栏
		MBThreadPoolExecutor.runOnMainThread(this::showOfflineTitleOnMain);

		Logger.debug(Tags.TRACE.name(), "获取离线消息 getOfflineMsg thread info :" + Thread.currentThread().getId());

		// 创建CountDownLatch对象，初始值为离线任务数 = 拉取离线消息的单聊任务 + 群聊任务的数量
		offlineLatch = new CountDownLatch((mGroups != null ? mGroups.size() : 0) + 1);

		// 拉取单聊离线消息
		QueryOfflineChatMsgAsync async = new QueryOfflineChatMsgAsync(getActivity());
		async.setLoadOfflineListener(res -> {
				// Each task's listener counts down once when it completes.
				offlineLatch.countDown();
		});
		async.executeOnExecutor(YYIMManager.getThreadPool(), new String[0]);

		// 循环拉取群聊离线消息
		if (mGroups != null && mGroups.size() > 0) {
			Logger.debug("loadOfflineMsg", "加载离线消息开始:" + System.currentTimeMillis());

			for (int i = 0; i < mGroups.size(); i++) {
				GroupEntity2 mGroup = mGroups.get(i);
				String gid = mGroup.getG_id();
				String gname = mGroup.getG_name();
				// 拉取离线消息时，GID不能为空
				if (!TextUtils.isEmpty(gid)) {
					// 拉取当前群聊的离线消息
					long s = System.currentTimeMillis();
					Logger.debug("loadOfflineMsg", "加载离线消息[" + gid + "]开始:" + s);
					QueryOfflineChatMsgAsync gas =
							new QueryOfflineChatMsgAsync(getActivity(), gid, gname);
					gas.setLoadOfflineListener(res -> {
						long e = System.currentTimeMillis();
						Logger.debug("loadOfflineMsg", "加载离线消息[" + gid + "]结束:" + (e - s));
						offlineLatch.countDown();
					});
					gas.executeOnExecutor(YYIMManager.getThreadPool(), new String[0]);
				} else {
					offlineLatch.countDown();
				}
			}
		}

		// 等待所有离线消息任务完成
		try {
			// await has no timeout; it returns only after every task has counted down or the
			// thread is interrupted.
			offlineLatch.await();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// 全部加载完成，保存离线消息
		List<OfflineMsgSqlBean> offlineMsgSqlBeanList = YYIMManager.getOfflineMsgs();
		if (offlineMsgSqlBeanList != null && offlineMsgSqlBeanList.size() > 0) {
			YYIMManager.getInstance().getAlarmsProvider().saveOfflineMessages(getHostContext(), offlineMsgSqlBeanList);
		}
		YYIMManager.getInstance().getAlarmsProvider().syncAlarms(getHostContext());

		// 移除正在拉离线消息的标记
		PreferencesToolkits.removeUserPreference(YYIMManager.getAppContext(), "isLoadingOfflineMsg");

		// 向服务器发送一条离线消息全部保存成功的通知
		sendOfflineSavedNotice();

		// Notifies the provider's observers before the title is reset on the main thread.
		YYIMManager.getInstance().getAlarmsProvider().notifyAlarmsChanged();

		MBThreadPoolExecutor.runOnMainThread(this::resetTitleOnMain);
	}
	
	/**
	 * Variant used by onEvent: offline fetching is handed to OfflineTaskManager instead of the
	 * latch-based method.
	 */
	public final void loadOfflineMessagesCoroutine() {
		Logger.debug(Tags.TRACE.name(), "获取离线消息 getOfflineMsg");
		// 采用协程的方式请求单聊和群聊离线消息
		CoroutineManager.INSTANCE.launchTask(new QueryGroupRedPakNoticeInfo(getContext())::runSyncAndProcess);
		OfflineTaskManager.INSTANCE.startMainTask(getActivity());

		// When the status bar is in use, it shows the offline-loading hint until a refresh event
		// hides it.
		if(netOffline){
			String text = YYIMManager.getAppContext().getString(R.string.sdk_alarms_list_view_net_offline_msg_hint);
			showConnectingStatus(text + "...");
		}
	}

	public final void loadOfflineMessages() {
		// 获取所有未拉取的离线消息
		Logger.debug(Tags.TRACE.name(), "获取离线消息 getOfflineMsg");
		// Starts the group notice query, then runs the latch-based loading on a background thread,
		// since it blocks while waiting.
		new QueryGroupRedPakNoticeInfo(getContext()).execute();
		MBThreadPoolExecutor.runInBackground(this::loadOfflineMessagesInBackground);
	}
}
