/*
 * Shows information items for one MatchEntry in a vertical list with dividers, and opens
 * ActivityInformationDetail with an item's number when it is tapped. onCreate reads the entry and
 * login data and registers with RxBus; onInitView builds the list and runs the first refresh at
 * once when an entry is present. Refresh subscriptions are held in a CompositeDisposable that
 * onDestroy clears together with the loading dialog. Helpers slide a full-screen popup up from the
 * bottom and set the activity window's alpha, and a pair of methods shows and hides a single
 * loading dialog.
 */
package com.live.shuoqiudi.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.ui.adapter.HomeInfomationListAdapter;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.widget.dialog.DialogLoading;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import timber.log.Timber;

/**
 * Lists information items for the MatchEntry given in the arguments. It supports pull to refresh
 * only, because onInitView switches load more off.
 */
public class FragmentTabInfomation extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle key for the serialized MatchEntry written by newInstance and read in onCreate.
     */
    public static final String ENTRY_KEY = "entry";
    /**
     * popupWindow, popupView and popupAnimation are built on the first showPopup call and reused
     * afterwards.
     */
    public PopupWindow popupWindow;
    public View popupView, emptyView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public MatchEntry entry;
    public HomeInfomationListAdapter adapter;
    public TranslateAnimation popupAnimation;
    /**
     * onRefresh resets it to 1; onLoadMore increments it before requesting.
     */
    public int page = 1;
    /**
     * Only compared against reply sizes, since neither request passes it: fewer than 20 items
     * means the end of the data.
     */
    public int pageSize = 20;
    public LinearLayoutManager layoutManager;
    public String emptyText = "";
    /**
     * Created lazily by showLoadingDialog; onDestroy dismisses it and drops the reference.
     */
    public DialogLoading loadingDialog = null;
    public String token = "";
    public int userId;
    /**
     * Holds refresh subscriptions so that clear() in onDestroy disposes them and their callbacks
     * no longer touch views.
     */
    private final CompositeDisposable refreshDisposables = new CompositeDisposable();

    /**
     * The entry is stored with putSerializable, so MatchEntry travels as a serialized copy in the
     * arguments.
     */
    public static FragmentTabInfomation newInstance(MatchEntry entry) {
        FragmentTabInfomation fragment = new FragmentTabInfomation();
        Bundle args = new Bundle();
        args.putSerializable(ENTRY_KEY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitView() {
        // Without an entry nothing is built and refreshLayout stays null, so onRefresh, which
        // reads entry.id, is not reached from here or from scrollToTopAndRefresh.
        if (entry == null) {
            return;
        }
        emptyView = findView(R.id.recycler_view_empty);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter is created outside the null check so that setListener below has an adapter
        // even if the list view is missing.
        adapter = new HomeInfomationListAdapter(getActivity());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);

            // requireNonNull throws if the fragment is not attached to an activity at this point.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.divider_line);
            // If the drawable cannot be loaded, the decoration's default divider stays.
            if (drawable != null) {
                itemDecoration.setDrawable(drawable);
            }
            recyclerView.addItemDecoration(itemDecoration);
        }

        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        if (refreshLayout != null) {
            // Unlike the match list, the first load runs immediately and before the listeners are
            // attached; it uses the layout passed in, not a listener.
            onRefresh(refreshLayout);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//关闭内容不满一页时的加载更多功能
            refreshLayout.setOnRefreshListener(this);
            // Load more is switched off even though the listener is still registered below.
            refreshLayout.setEnableLoadMore(false);//去掉上拉加载更多
            refreshLayout.setOnLoadMoreListener(this);
        }

        adapter.setListener(new HomeInfomationListAdapter.OnClickLister() {
            @Override
            public void onItemClick(View v, int number) {
                // The number comes from the adapter's click callback and is handed to the detail
                // screen unchanged.
                ActivityInformationDetail.start(getActivity(), number);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        // A failed read or cast leaves entry null, and onInitView then returns early.
        try {
            if (getArguments() != null) {
                entry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // token and userId keep "" and 0 when no user is logged in.
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            userId = ServiceXQ.getInstance().getLoginUser().id;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_infomation_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Disposing pending refresh requests keeps their callbacks from running against a
        // destroyed fragment.
        refreshDisposables.clear();
        // The dialog is dismissed before the reference is dropped so it does not outlive the
        // fragment on screen.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Timber.d("下拉刷新");
        page = 1;
        // The request uses a fixed first argument of 1 and the entry's id; the page field is only
        // reset for later load-more calls.
        refreshDisposables.add(ApiLoader.getInformationListByMatch(1, entry.id)
                .subscribe(new Consumer<EntryInformationList>() {
                    @Override
                    public void accept(EntryInformationList resp) throws Throwable {
                        // replaceItems discards any earlier list contents.
                        adapter.replaceItems(resp.getData().getDataList());

                        // For example, 8 items against a pageSize of 20 finish the refresh with no
                        // more data.
                        if (resp.getData().getDataList().size() < pageSize) {//数据少于分页
                            refreshLayout.finishRefreshWithNoMoreData();//刷新完成并标记没有更多数据
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        // The empty view follows the reply: shown for no items, hidden otherwise.
                        if (CollectionUtils.isEmpty(resp.getData().getDataList())) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Finishing both refresh and load more stops whichever indicator is active
                        // and reveals the empty view.
                        Timber.e(throwable, "下拉刷新异常");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more uses a separate endpoint taking the entry id and the page number just
        // incremented.
        ApiLoader.getInformationList(entry.id, ++page)
                .subscribe(new Consumer<EntryInformationList>() {
                    @Override
                    public void accept(EntryInformationList resp) throws Throwable {
                        adapter.appendItems(resp.getData().getDataList());

                        // Same rule as the refresh: a short page marks the end.
                        if (resp.getData().getDataList().size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "加载更多异常");
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Resets the list to its first item, then autoRefresh shows the header and calls onRefresh
     * through the listener.
     */
    public void scrollToTopAndRefresh() {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventCatRefresh(EventCatMatchListRefresh eventCatMatchListRefresh) {
        Timber.d("点击分类按钮触发比赛列表刷新 isVisibleToUser=" + isVisibleToUser + " fragment=" + this);
        // Only the visible instance reacts, so a category tap reloads just the list on screen.
        if (isVisibleToUser) {
            scrollToTopAndRefresh();
        }
    }

    /**
     * Built on the first call and reused afterwards. If the popup is already showing it is
     * dismissed and shown again. It is placed at the bottom of the window holding recyclerView,
     * and the view slides up from one parent height below to its place over 200 ms with
     * acceleration.
     */
    public final void showPopup() {
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.item_pop_infomation_detail, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreWindowAlpha();
                }
            });
            // A non-null background together with outside touch lets taps outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            popupAnimation.setInterpolator(new AccelerateInterpolator());
            popupAnimation.setDuration(200);
            // space_view covers the area above the panel, so tapping it closes the popup and
            // undoes any dimming.
            popupView.findViewById(R.id.space_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    restoreWindowAlpha();
                }
            });
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            restoreWindowAlpha();
        }

        // The popup is anchored to recyclerView only to get its window; the offsets are 0 from the
        // bottom centre.
        popupWindow.showAtLocation(recyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//某个view的位置来设置popupwindow的位置
        popupView.startAnimation(popupAnimation);
    }

    /**
     * Sets the whole activity window to 30% opacity; restoreWindowAlpha returns it to 1, and the
     * dismiss listener calls that on every dismissal path.
     */
    public final void dimWindow() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    public final void restoreWindowAlpha() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 1f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * Reuses one dialog and shows it only when hidden, so repeated calls do not stack dialogs.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(getActivity());
            loadingDialog.show();
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Keeps the dialog instance for reuse; only onDestroy drops it.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
