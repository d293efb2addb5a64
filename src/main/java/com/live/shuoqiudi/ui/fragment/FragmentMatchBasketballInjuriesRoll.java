/*
 * Shows a basketball match's team injury list as two linked lists: team names as tabs on the left
 * and grouped injury rows on the right. A pull-to-refresh, fired automatically once lazyInit sets
 * up the views, fetches the data. bindData then flattens it into header, injury, more and empty
 * rows, and every row's title is the team name. Tapping a tab scrolls the right list to that
 * team's first row, and user scrolling of the right list highlights the tab of the top visible
 * row. The isProgrammaticScroll, pendingScroll and pendingPosition fields keep a scroll started by
 * code from moving the tab highlight.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallInjuresRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.InjuriesRollMoreActivity;
import com.live.shuoqiudi.ui.adapter.BasketballInjuriesRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FragmentMatchBasketballInjuriesRoll extends FragmentBase implements LeftTabAdapter.ClickListener, OnRefreshListener, BasketballInjuriesRollAdapter.ClickListener {

    /**
     * Bundle key under which newInstance stores the match entry and onCreate reads it back.
     */
    public static final String ARG_ENTRY = "entry";
    public MatchEntry entry;
    public LeftTabAdapter leftTabAdapter;
    public RecyclerView leftRecyclerView;
    public RecyclerView rightRecyclerView;
    public BasketballInjuriesRollAdapter injuriesAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * True while scrollToItem moves the right list, so onScrolled skips tab syncing; it is reset
     * when the list goes idle, or at once if the target is already at the top.
     */
    public boolean isProgrammaticScroll;
    /**
     * Set when the target lies below the visible rows: the first smooth scroll only brings it into
     * view, so on the next idle state scrollToItem runs again for pendingPosition to pull it to
     * the top.
     */
    public boolean pendingScroll;
    public int pendingPosition;
    /**
     * Holds the network subscription from loadData; it is cleared in onDestroyView so a late
     * response does not reach released views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The entry goes into the arguments Bundle so onCreate can restore it when the system
     * recreates the fragment.
     */
    public static FragmentMatchBasketballInjuriesRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballInjuriesRoll fragment = new FragmentMatchBasketballInjuriesRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Called from lazyInit rather than onViewCreated; autoRefresh at the end fires onRefresh, so
     * the first load starts as soon as the lists exist.
     */
    private void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        leftRecyclerView = (RecyclerView) findView(R.id.recycler_view_left);
        rightRecyclerView = (RecyclerView) findView(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);
        injuriesAdapter = new BasketballInjuriesRollAdapter();
        injuriesAdapter.setMatchEntry(entry);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setAdapter(injuriesAdapter);
        injuriesAdapter.setClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second phase of a jump to a row below the viewport: the list has stopped with
                // the target visible near the bottom, so scrollToItem now aligns it to the top and
                // keeps the programmatic flag on.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    isProgrammaticScroll = true;
                    scrollToItem(recyclerView, pendingPosition);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isProgrammaticScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否为用户滚动
                if (isProgrammaticScroll) {
                    return;
                }
                // 获取第一个可见 item 的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) rightRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Every row's title is its team name, so the top visible row, of any type,
                    // maps to its team's tab by text; the first equal tab name wins.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < leftTabAdapter.getItems().size(); i++) {
                        if (TextUtils.equals(((BasketballInjuriesRollAdapter.Bean) injuriesAdapter.getItems().get(firstVisibleItemPosition)).getTitle(), (CharSequence) leftTabAdapter.getItems().get(i))) {
                            leftTabAdapter.setSelectedPosition(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Aligns the item at position with the top of the list. Example with rows 4 to 9 visible:
     * target 2 uses smoothScrollToPosition, which when moving up stops with the item at the top;
     * target 6 is scrolled by its child's top offset; target 15 is scrolled into view, then
     * aligned on the next idle state.
     */
    private void scrollToItem(final RecyclerView mRecyclerView, final int position) {
        isProgrammaticScroll = true;
        // The first and last attached children give the visible range as adapter positions.
        int firstVisibleItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastVisibleItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstVisibleItemPosition) {
            // 如果目标位置在当前可见范围之前，滑动到目标位置
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 如果目标位置在当前可见范围内，计算偏移量并滑动
            int movePosition = position - firstVisibleItemPosition;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // The item is already at the top, so no scroll and no idle event will follow; the
                // flag must be cleared here.
                if (top == 0) {
                    isProgrammaticScroll = false;
                } else {
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        } else {
            // 如果目标位置在可见范围之后，先滑动到目标位置，滚动停止后再次定位
            mRecyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            pendingScroll = true;
        }
    }


    @Override
    public void lazyInit() {
        initView();
    }

    @Override
    public void onItemClick(int position, String s) {
        // Linear search for the first row with the tab's team name, which is that team's header
        // because bindData adds the header first.
        for (int i = 0; i < injuriesAdapter.getItems().size(); i++) {
            if (TextUtils.equals(s, ((BasketballInjuriesRollAdapter.Bean) injuriesAdapter.getItems().get(i)).getTitle())) {
                scrollToItem(rightRecyclerView, i);
                break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Also reached by the user's pull gesture; each call replaces both adapters' items.
        loadData();
    }

    private void loadData() {
        // Both callbacks end the refresh animation; on failure bindData is not called and the
        // lists keep their previous contents.
        disposables.add(ApiLoader.getBasketBallRoll(3).subscribe(new Consumer<RespBase>() {
            @Override
            public void accept(RespBase respBase) throws Throwable {
                bindData(respBase);
                refreshLayout.finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastUtils.showShort(getString(R.string.app_i18n_0055));
                Timber.i(throwable.getMessage());
                refreshLayout.finishRefresh();
            }
        }));
    }

    private void bindData(RespBase resp) {
        // Any code other than "0" shows the server message and keeps the old rows; the caller
        // still calls finishRefresh.
        if (!TextUtils.equals(resp.code, "0")) {
            ToastUtils.showShort(resp.msg);
            return;
        }
        // The untyped data payload is round-tripped through JSON to obtain typed team entries.
        String dataJson = XQ.toJson(resp.data);
        List<BasketBallInjuresRoll> list = XQ.parseJsonList(dataJson, BasketBallInjuresRoll.class);
        List<BasketballInjuriesRollAdapter.Bean> items = new ArrayList<>();
        List<String> tabItem = new ArrayList<>();
        // 1 head 2 injury 3 more 4 empty
        for (BasketBallInjuresRoll basketBallInjuresRoll : list) {
            // Builds one tab per team and that team's rows in the same order, so tab i matches the
            // i-th team group.
            tabItem.add(basketBallInjuresRoll.getTeam_name());
            BasketballInjuriesRollAdapter.Bean head = new BasketballInjuriesRollAdapter.Bean();
            head.setTitle(basketBallInjuresRoll.getTeam_name());
            head.setType(1);
            items.add(head);

            // A team with no injuries gets its header plus one type 4 placeholder row.
            if (basketBallInjuresRoll.getInjuryList().size() == 0) {
                BasketballInjuriesRollAdapter.Bean empty = new BasketballInjuriesRollAdapter.Bean();
                empty.setType(4);
                empty.setTitle(basketBallInjuresRoll.getTeam_name());
                items.add(empty);
            } else {
                for (int i = 0; i < basketBallInjuresRoll.getInjuryList().size(); i++) {
                    // At most five injury rows are shown. Example: seven injuries give a header,
                    // rows numbered 1 to 5, then one type 3 row holding the whole list of seven;
                    // exactly five give no more row, since the loop ends at index 4.
                    if (i >= 5) {
                        BasketballInjuriesRollAdapter.Bean more = new BasketballInjuriesRollAdapter.Bean();
                        more.setTitle(basketBallInjuresRoll.getTeam_name());
                        more.setType(3);
                        more.setInjuryList(basketBallInjuresRoll.getInjuryList());
                        items.add(more);
                        break;
                    }
                    BasketballInjuriesRollAdapter.Bean injury = new BasketballInjuriesRollAdapter.Bean();
                    injury.setTitle(basketBallInjuresRoll.getTeam_name());
                    injury.setType(2);
                    injury.setNumber(i + 1);
                    injury.setInjury((BasketBallInjuresRoll.Bean) basketBallInjuresRoll.getInjuryList().get(i));
                    // Only the first injury row, number 1, gets this colour; later rows have no
                    // colour set here.
                    if (i <= 0) {
                        injury.setColor("#27C5C3");
                    }
                    items.add(injury);
                }
            }
        }
        // Tabs and rows are replaced together so tab names keep matching row titles.
        leftTabAdapter.setItems(tabItem);
        injuriesAdapter.setItems(items);
    }

    @Override
    public void onClick(int position, BasketballInjuriesRollAdapter.Bean bean) {
        // Opens the full-list screen with the row's team name and injury list; bindData gives a
        // list only to type 3 rows.
        InjuriesRollMoreActivity.launch(bean.getTitle(), bean.getInjuryList());
    }
}
