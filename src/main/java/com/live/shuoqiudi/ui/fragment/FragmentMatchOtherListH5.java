/*
 * Shows match lists for one sport type: a two-column grid of matches with a horizontal strip above
 * it. onCreate reads the sport type and the logged-in user's token and id, and registers with
 * RxBus. onInitView builds both lists and posts the first refreshData. refreshData resets paging
 * and sends two requests: one fills the grid and drives the refresh header and empty view, the
 * other fills the top strip and shows or hides it. onLoadMore appends further grid pages, and a
 * category event received while visible scrolls to the top and triggers a refresh.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.HomeOtherMatchListAdapter;
import com.live.shuoqiudi.ui.adapter.HomeOtherTopMatchListAdapter;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.widget.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public class FragmentMatchOtherListH5 extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the sport type and onCreate reads it back.
     */
    public static final String SPORT_TYPE_KEY = "sporttype";
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView, topRecyclerView;
    public View emptyView;
    public HomeOtherTopMatchListAdapter topMatchAdapter;
    public HomeOtherMatchListAdapter matchAdapter;
    /**
     * Sent with every list request; the value 0 also switches on item tags in the grid adapter.
     */
    public int sportType;
    /**
     * Grid page last requested: refreshData sets it to 1, onLoadMore increments it before the
     * request and decrements it again on failure, so a failed page is asked for again next time.
     */
    public int page = 1;
    /**
     * Threshold for end of data: a reply with fewer items, such as 12 against 20, marks the list
     * as having no more pages.
     */
    public int pageSize = 20;
    public GridLayoutManager layoutManager;
    /**
     * Filled from the logged-in user in onCreate; stays "" with userId 0 when nobody is logged in.
     */
    public String token = "";
    public int userId;

    /**
     * Putting the sport type in the arguments lets onCreate read it even when the framework
     * re-creates the fragment.
     */
    public static FragmentMatchOtherListH5 newInstance(int sportType) {
        FragmentMatchOtherListH5 fragment = new FragmentMatchOtherListH5();
        Bundle args = new Bundle();
        args.putInt(SPORT_TYPE_KEY, sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitView() {
        RxBus.get().post(new EventFreshHomeSwitch(false));

        emptyView = findView(R.id.recycler_view_empty);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        // Zero change duration makes replaced items update in place without a fade.
        recyclerView.getItemAnimator().setChangeDuration(0);//取消item变化动画
        topRecyclerView = (RecyclerView) findView(R.id.top_recycler_view);

        if (recyclerView != null) {
            // Two columns; GridSpaceItemDecoration adds the spacing between cells.
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);//取消RecyclerView滑动效果
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(25, true));//设置自定义间隔
            matchAdapter = new HomeOtherMatchListAdapter(getActivity());
            recyclerView.setAdapter(matchAdapter);
        }

        if (topRecyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            topRecyclerView.setLayoutManager(linearLayoutManager);
            topRecyclerView.setNestedScrollingEnabled(false);//取消RecyclerView滑动效果
            topMatchAdapter = new HomeOtherTopMatchListAdapter(getActivity());
            topRecyclerView.setAdapter(topMatchAdapter);
        }

        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        if (refreshLayout != null) {
            // The handler uses the current thread's looper, so refreshData runs 50 ms after this
            // method returns, by which time the listeners below are attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData(refreshLayout);
                }
            }, 50);
            // Load more is not offered while the items do not fill the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//关闭内容不满一页时的加载更多功能
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * autoRefresh shows the header and reaches refreshData through onRefresh, so the scroll to
     * item 0 and the reload happen together.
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
        // Every registered instance gets the event; only the one visible to the user reloads.
        if (isVisibleToUser) {
            scrollToTopAndRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so events can arrive before onInitView has built views;
        // scrollToTopAndRefresh null-checks them for that reason.
        RxBus.get().register(this);
        // Without arguments sportType stays 0, the tagged case.
        if (getArguments() != null) {
            sportType = getArguments().getInt(SPORT_TYPE_KEY);
        }
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            userId = ServiceXQ.getInstance().getLoginUser().id;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_other_list_h5, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData(refreshLayout);
    }

    public void refreshData(@NonNull RefreshLayout refreshLayout) {
        Timber.d("下拉刷新");
        page = 1;
        ApiLoader.getOtherMatchList(sportType, 1, page, pageSize)
                .subscribe(new Consumer<EntryMatchOther>() {
                    @Override
                    public void accept(EntryMatchOther resp) throws Throwable {
                        // Only sport type 0 shows tags on grid items.
                        if (sportType == 0) {
                            matchAdapter.setNeedTag(true);
                        } else {
                            matchAdapter.setNeedTag(false);
                        }
                        // replaceItems drops the old pages, matching the reset of page to 1.
                        matchAdapter.replaceItems(resp.getData().getDataList());
                        Timber.e("onRefresh resp=" + resp.toString());

                        // 20 items of 20 leave load more enabled; 7 items mark the list as
                        // complete so the footer stops asking.
                        if (resp.getData().getDataList().size() < pageSize) {//数据少于分页
                            refreshLayout.finishRefreshWithNoMoreData();//刷新完成并标记没有更多数据
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        if (CollectionUtils.isEmpty(resp.getData().getDataList())) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Both finish calls stop whichever indicator is spinning, since this
                        // callback cannot tell which one started.
                        Timber.e(throwable, "下拉刷新异常");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
        //顶部未来比赛列表
        ApiLoader.getOtherMatchList(sportType, 2, page, pageSize)
                .subscribe(new Consumer<EntryMatchOther>() {
                    @Override
                    public void accept(EntryMatchOther resp) throws Throwable {
                        // The top strip has no paging; each refresh replaces its contents with the
                        // first page.
                        topMatchAdapter.replaceItems(resp.getData().getDataList());
                        Timber.e("onRefresh resp=" + resp.toString());

                        // An empty reply hides the whole strip instead of showing an empty row.
                        if (CollectionUtils.isEmpty(resp.getData().getDataList())) {
                            topRecyclerView.setVisibility(View.GONE);
                        } else {
                            topRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failure here only logs, leaving the strip's previous items and
                        // visibility as they were.
                        Timber.e(throwable, "获取未来比赛列表异常");
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // ++page runs before the request, so after a refresh this asks for page 2.
        ApiLoader.getOtherMatchList(sportType, 1, ++page, pageSize)
                .subscribe(new Consumer<EntryMatchOther>() {
                    @Override
                    public void accept(EntryMatchOther resp) throws Throwable {
                        matchAdapter.appendItems(resp.getData().getDataList());

                        // Same end-of-data rule as the refresh: a short page stops further load
                        // more.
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
                        // Undoes the increment so the next attempt requests the same page.
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
