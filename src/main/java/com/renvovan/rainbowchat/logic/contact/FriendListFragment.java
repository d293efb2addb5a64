/*
 * Shows the contact list: a FriendListAdapter with three fixed header rows (friend requests, add
 * friend, groups), then friends, then a friend-count footer. Friends come from FriendsViewModel
 * and the request badge from FriendsReqViewModel, delivered through LiveData observers bound to
 * the view lifecycle. initData must fetch both view models before createContentView, because
 * initViews reads the unread count and observeViewModels subscribes to them. Reloads are requested
 * on resume, when the fragment becomes visible, and on an "updateOnlineNotice" EventBus string.
 * The fragment also handles row clicks, letter-index scrolling, and a gift popup plus a
 * received-gift observer installed on the IM listener.
 */
package com.renvovan.rainbowchat.logic.contact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatec.android.widget.DataLoadableFragment;
import com.selsatec.android.widget.LetterIndexBar;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsToolsPopupWindow;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ObserverFactory;
import com.renvovan.rainbowchat.logic.contact.model.FooterItemValue;
import com.renvovan.rainbowchat.logic.contact.model.FriendItemValue;
import com.renvovan.rainbowchat.logic.contact.model.FriendRequestHeaderItemValue;
import com.renvovan.rainbowchat.logic.contact.model.HeaderItemValue;
import com.renvovan.rainbowchat.logic.contact.viewholder.foot.FooterItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.foot.FriendCountItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.head.AddFriendItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.head.FriendRequestItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.head.GroupItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.head.HeaderItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewmodel.FriendsReqViewModel;
import com.renvovan.rainbowchat.logic.contact.viewmodel.FriendsViewModel;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.List;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVVM Fragment。
 *
 */
public class FriendListFragment extends DataLoadableFragment implements LetterIndexBar.OnLetterIndexSlectionListener, FriendListAdapter.OnItemClickListener {

    public static final String logTag = FriendListFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public LetterIndexBar letterIndexBar;
    public TextView letterTextView;
    public FriendListAdapter adapter;
    /**
     * Can be set before the views exist; initViews applies it once the bar is found.
     */
    public boolean showLetterIndex;

    public LinearLayoutManager layoutManager;
    public FriendsViewModel friendsViewModel;
    public FriendsReqViewModel friendsReqViewModel;

    public void addFooterItem(Class<? extends FooterItemViewHolder> footerViewHolderClazz, int layoutResId, FooterItemValue footerItemValue) {
        this.adapter.addFooter(footerViewHolderClazz, layoutResId, footerItemValue);
    }

    public void addHeaderItem(Class<? extends HeaderItemViewHolder> headerViewHolderClazz, int layoutResId, HeaderItemValue footerItemValue) {
        this.adapter.addHeader(headerViewHolderClazz, layoutResId, footerItemValue);
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // registration.
        EventBus.getDefault().register(this);
        View v = super.createContentView(inflater, container);
        this.initViews();
        //订阅ViewModel中的数据变化，驱动Adapter刷新列表
        observeViewModels();
        return v;
    }

    private void observeViewModels() {

        // Observers are bound to this fragment's view lifecycle, so they stop delivering once the
        // view is destroyed.
        friendsViewModel.getFriendsDataReloadLiveData().observe(getViewLifecycleOwner(),
                friendItemValues -> onFriendsReloaded(friendItemValues));

        // A reload replaces the whole friend list, while a change only asks for visible rows to
        // rebind.
        friendsViewModel.getFriendsDataChangedLiveData().observe(getViewLifecycleOwner(),
                firendsDataStatusValue -> onFriendsChanged(firendsDataStatusValue));

        friendsReqViewModel.getUnreadCountChangedLiveData().observe(getViewLifecycleOwner(), integer -> onUnreadCountChanged(integer));
    }

    public final void onFriendsReloaded(List<FriendItemValue> friendItemValues) {
        this.showContent();
        // The adapter keeps this list reference, and both the letter index and friend clicks read
        // from it.
        this.adapter.setFriends(friendItemValues);
        Logger.info(logTag, "@@@@【FriendListFragment】收到reload完成的postValue！");
    }

    public final void onFriendsChanged(Object friendsDataStatusValue) {
        notifyVisibleItemsChanged(layoutManager, adapter);
        Logger.info(logTag, "@@@@【FriendListFragment】收到dataChanged完成的postValue！");
    }

    public final void onUnreadCountChanged(@Nullable Integer count) {
        // Header 0 is the friend-request row, because addHeaderItems adds it first.
        adapter.updateHeader(0, new FriendRequestHeaderItemValue(count));
        adapter.notifyItemChanged(0);
        Logger.info(logTag, "@@@@【FriendListFragment】收到unreadreqCount变动的postValue！");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.contact_list_fragment;
    }

    public final void initViews() {

        this.recyclerView = this.contentView.findViewById(R.id.usersRecyclerView);
        this.letterIndexBar = this.contentView.findViewById(R.id.quickIndexBar);
        this.letterTextView = this.contentView.findViewById(R.id.indexLetterTextView);

        // createAdapter is a hook, so a subclass can supply a different adapter while this setup
        // stays the same.
        this.adapter = createAdapter();
        this.adapter.setOnItemClickListener(this);

        //添加header
        addHeaderItems();

        //添加footer
        addFriendCountFooter();

        //——设置到adapter
        this.recyclerView.setAdapter(adapter);

        //——设置item管理器
        layoutManager = new LinearLayoutManager(this.getActivity());
        // Kept in a field because letter scrolling and the visible-row refresh both position
        // through it.
        this.recyclerView.setLayoutManager(layoutManager);

        // Applies the flag that setShowLetterIndex may have stored before the views existed.
        if (this.showLetterIndex) {
            this.letterIndexBar.setVisibility(View.VISIBLE);
            this.letterIndexBar.setOnLetterIndexSelectionListener(this);
        } else {
            this.letterIndexBar.setVisibility(View.GONE);
        }

        // Installs this screen's observer on the IM message listener; onDestroyView clears it
        // again.
        this.receivedGiftObserver = new ObserverFactory.ReceivedGiftObserverForCommonUI(this.getActivity());
        YYIMManager.getImClientManager().getMessageEventListener().setReceivedGiftObserver(receivedGiftObserver);

        // A popup that outlived an earlier view re-registers its observer for the new one.
        if (this.giftsPopupWindow != null) {
            this.giftsPopupWindow.registerObserver();
        }
    }

    public void addFriendCountFooter() {
        addFooterItem(FriendCountItemViewHolder.class, R.layout.contact_item_footer, new FooterItemValue());
    }

    public void addHeaderItems() {
        // The order fixes the header indexes 0, 1 and 2 that onHeaderItemClick and
        // onUnreadCountChanged depend on. The first row starts with the current unread count.
        addHeaderItem(FriendRequestItemViewHolder.class, R.layout.contact_item_header_friendreq, new FriendRequestHeaderItemValue(friendsReqViewModel.getUnreadCount()));
        addHeaderItem(AddFriendItemViewHolder.class, R.layout.contact_item_header_addfriend, new HeaderItemValue());
        addHeaderItem(GroupItemViewHolder.class, R.layout.contact_item_header_groups, new HeaderItemValue());
    }

    public FriendListAdapter createAdapter() {
        return new FriendListAdapter(this);
    }

    /**
     * Returns this for chaining. If the views already exist, the change is applied at once;
     * otherwise initViews applies it.
     */
    public FriendListFragment setShowLetterIndex(boolean showLetterIndex) {
        this.showLetterIndex = showLetterIndex;
        if (this.letterIndexBar != null) {
            this.letterIndexBar.setVisibility(this.showLetterIndex ? View.VISIBLE : View.GONE);
            this.letterIndexBar.setOnLetterIndexSelectionListener(this);
            this.letterIndexBar.invalidate();
        }
        return this;
    }

    @Override
    public void initData() {
        if (getActivity() != null) {
            // Scoped to the activity, so fragments of the same activity share these instances;
            // both stay null when no activity is attached.
            friendsViewModel = new ViewModelProvider(getActivity()).get(FriendsViewModel.class);
            friendsReqViewModel = new ViewModelProvider(getActivity()).get(FriendsReqViewModel.class);
        }
    }

    //---------------------------------------------------letter index bar begin
    @Override
    public void onLetterSelected(String letter) {
        // The selected letter is shown before the data check, so the bubble appears even on an
        // empty list.
        this.letterTextView.setVisibility(View.VISIBLE);
        this.letterTextView.setText(letter);

        List<FriendItemValue> items = this.adapter.getFriends();
        if (items == null || items.isEmpty()) {
            return;
        }

        // "↑" scrolls to the very top, headers included; "☆" scrolls to the first friend row, just
        // past the headers.
        if ("↑".equalsIgnoreCase(letter)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if ("☆".equalsIgnoreCase(letter)) {
            layoutManager.scrollToPositionWithOffset(this.adapter.getHeaderCount(), 0);
        } else {
            // "#" needs an exact category match, since that category does not fit the letter
            // ordering used below.
            if ("#".equalsIgnoreCase(letter)) {
                for (int i = 0; i < items.size(); i++) {
                    FriendItemValue _ui = items.get(i);
                    if (_ui.getCategory().equals("#")) {
                        layoutManager.scrollToPositionWithOffset(i + this.adapter.getHeaderCount(), 0);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    FriendItemValue _ui = items.get(i);
                    // Picks the first friend whose category sorts at or after the letter. With
                    // categories A, B, D, selecting "C" lands on the first D. If no category
                    // qualifies, the list does not move. Friend indexes are shifted by the header
                    // count to get adapter positions.
                    if (_ui.getCategory().compareTo(letter) >= 0) {
                        layoutManager.scrollToPositionWithOffset(i + this.adapter.getHeaderCount(), 0);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSelectionEnd() {
        this.letterTextView.setVisibility(View.GONE);
    }

    /**
     * 重置字母索引条。
     */
    public void resetLetterIndex() {
        this.letterTextView.setVisibility(View.GONE);
        this.letterIndexBar.clearSelection();
    }
    //---------------------------------------------------letter index bar end

    //---------------------------------------------------click item begin
    @Override
    public void onFriendItemClick(FriendItemValue userInfo) {
        try
        {
            // Any failure while building or starting the chat intent is logged and the click is
            // ignored.
            startActivity(IntentFactory.buildFriendChattingIntent(this.getContext(), userInfo.getUserInfo().getUser_uid()));
        }
        catch (Exception e)
        {
            Logger.info(logTag, "onFriendItemClick failed: " + e);
        }
    }

    @Override
    public void onFooterItemClick(int index) {
    }

    @Override
    public void onHeaderItemClick(int index) {
        Logger.info(logTag, "点击了头item，index=" + index + "!!!!!!!");
        // Indexes match the order in addHeaderItems: 0 opens friend requests, 1 opens the
        // find-friend form, and 2 opens groups.
        if (index == 0){
            startActivity(IntentFactory.buildFriendsReqListIntent(this.getActivity()));
        } else if (index == 1){
            startActivity(IntentFactory.buildFindFriendFormIntent(getActivity()));
        }else if (index == 2){
            startActivity(IntentFactory.buildGroupsIntent(getContext(), false));
        }
    }
    //---------------------------------------------------click item end



    // 以下代码为礼物弹框逻辑
    public Observer receivedGiftObserver = null;
    public GiftsToolsPopupWindow giftsPopupWindow = null;

    /**
     * The popup is created and registered once, on first use. Every call then reloads the gifts
     * and shows the popup at the bottom centre of this fragment's view.
     */
    public void showGiftsPopup() {
        if (this.giftsPopupWindow == null) {
            this.giftsPopupWindow = new GiftsToolsPopupWindow(true, this.getActivity(), null);
            this.giftsPopupWindow.registerObserver();
        }

        this.giftsPopupWindow.loadGifts();
        this.giftsPopupWindow.showAtLocation(this.getView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1003, the popup's score is queried again, but only if the popup has
        // been created.
        if (requestCode == 1003) {
            if (this.giftsPopupWindow != null) {
                this.giftsPopupWindow.queryScore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes what createContentView and initViews set up: the EventBus registration, the IM
        // gift observer and the popup's observer.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        YYIMManager.getImClientManager().getMessageEventListener().setReceivedGiftObserver(null);
        if (this.giftsPopupWindow != null) {
            this.giftsPopupWindow.unregisterObserver();
        }
    }

    /**
     * EventBus observer
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only the "updateOnlineNotice" string triggers a reload. Null checks cover the case where
        // initData left the view models unset.
        if (!TextUtils.isEmpty(event)) {
            if ("updateOnlineNotice".equals(event)) {
                if (friendsViewModel != null) {
                    friendsViewModel.reloadFriendsData();
                }
                if (friendsReqViewModel != null) {
                    friendsReqViewModel.reloadUnreadCountData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(logTag, "@@@@ AA-onResume已被调用，马上开始 reloadFriendsData()、reloadUnreadCountData()... " + System.currentTimeMillis());
        // Results do not come back here; they arrive through the observers set up in
        // observeViewModels.
        friendsViewModel.reloadFriendsData();
        friendsReqViewModel.reloadUnreadCountData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null adapter means initViews has run, so reloads start only after the views exist
        // and the fragment becomes visible.
        if (adapter != null && isVisibleToUser) {
            Logger.info(logTag, "@@@@ AA-setUserVisibleHint已被调用，马上开始 reloadFriendsData()、reloadUnreadCountData()... " + System.currentTimeMillis());
            friendsViewModel.reloadFriendsData();
            friendsReqViewModel.reloadUnreadCountData();
        }
    }
}
