/*
 * Shows a basketball player ranking as two linked lists: category names on the left, and on the
 * right each category flattened into a header, up to five ranked rows and an optional "more" item.
 * A pull-to-refresh, started automatically once the views are set up, requests the data, and
 * bindData rebuilds both adapters from the response. Tapping a left name scrolls the right list to
 * that category, and manual scrolling of the right list highlights the matching left name. The
 * smoothScrolling, pendingScroll and pendingPosition fields are shared between scrollToPosition
 * and the scroll listener so that programmatic scrolls do not drive the left highlight.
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
import com.live.shuoqiudi.entity.BasketBallPlayerRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.PlayerRollMoreActivity;
import com.live.shuoqiudi.ui.adapter.BasketballPlayerRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/*
 * 篮球 - 每日球员榜
 */
public class FragmentMatchBasketballDayRoll extends FragmentBase
        implements LeftTabAdapter.ClickListener, OnRefreshListener, BasketballPlayerRollAdapter.ClickListener {

    /**
     * Bundle key under which newInstance stores the entry and onCreate reads it back.
     */
    public static final String ARG_ENTRY = "entry";
    //声明变量
    public MatchEntry entry;
    public RecyclerView leftRecyclerView; // 左侧 RecyclerView
    public RecyclerView rightRecyclerView; // 右侧 RecyclerView
    public LeftTabAdapter leftTabAdapter;
    public BasketballPlayerRollAdapter playerRollAdapter;
    public SmartRefreshLayout refreshLayout;

    /**
     * Set by scrollToPosition and cleared when the list goes idle; while it is true, onScrolled
     * leaves the left selection alone.
     */
    public boolean smoothScrolling; // 标志位，用于检测滑动事件触发是否由平滑滚动产生
    /**
     * Set with pendingPosition when the target lies below the screen, so that a second alignment
     * pass runs once the first scroll stops.
     */
    public boolean pendingScroll; // 标志位，需要平滑滚动的状态
    public int pendingPosition; // 存储目标位置
    /**
     * Holds only the latest request subscription, which onDestroyView disposes.
     */
    private Disposable requestDisposable;

    public FragmentMatchBasketballDayRoll() {
        // Required empty public constructor
    }

    public static FragmentMatchBasketballDayRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballDayRoll fragment = new FragmentMatchBasketballDayRoll();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late response from calling finishRefresh or getString after the view
        // has been torn down.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onInitView() {
        // All view setup runs from this hook, while onViewCreated only calls super.
        initView();
    }

    private void initView() {
        refreshLayout = findView(R.id.smart_refresh);
        // 左侧列表的初始化
        leftRecyclerView = findView(R.id.recycler_view_left);
        // 右侧列表的初始化
        rightRecyclerView = findView(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        playerRollAdapter = new BasketballPlayerRollAdapter();
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setAdapter(playerRollAdapter);
        playerRollAdapter.setClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        // Starting the refresh fires onRefresh, and through it requestData, so the first load
        // happens without the user pulling.
        refreshLayout.autoRefresh();

        // 右侧列表滚动监听
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second leg of a downward jump: smoothScrollToPosition has brought the target on
                // screen, so calling scrollToPosition again now takes the visible-range branch and
                // moves it to the top. smoothScrolling stays true so this move does not resync the
                // left list.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    smoothScrolling = true;
                    scrollToPosition(recyclerView, pendingPosition);
                    return;
                }

                // 当滚动结束时，平滑滚动标志位被设为 false。
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Clearing the flag on idle lets the user's own scrolling update the left
                    // highlight again.
                    smoothScrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 如果当前右侧 RecyclerView 正在进行平滑滚动，则不处理。
                if (smoothScrolling) return;


                LinearLayoutManager layoutManager = (LinearLayoutManager) rightRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Every right item carries its category title, so the first visible item's
                    // title picks the left name to highlight, and the first matching name wins.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    for(int i=0; i<leftTabAdapter.getItems().size(); i++){
                        if(TextUtils.equals(playerRollAdapter.getItems()
                                .get(firstVisibleItemPosition).getTitle(),leftTabAdapter.getItems().get(i))){
                            leftTabAdapter.setSelectedPosition(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    private void requestData() {
        // On success the data is bound and the refresh indicator is closed; on error a toast is
        // shown, the message is logged and the indicator is closed as well, so it never stays
        // spinning.
        requestDisposable = ApiLoader.getBasketBallRoll(4).subscribe(new Consumer<RespBase>() {
            @Override
            public void accept(RespBase bean) throws Throwable {
                //解析数据
                bindData(bean);
                refreshLayout.finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastUtils.showShort(getString(R.string.app_i18n_0055));
                Timber.i(throwable.getMessage());
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 解析数据
     * @param respBase
     */
    private void bindData(RespBase respBase){
        // Only code "0" counts as success; otherwise the server message is toasted and both lists
        // keep their previous items.
        if(!TextUtils.equals(respBase.code,"0")){
            ToastUtils.showShort(respBase.msg);
            return;
        }

        // The untyped data is serialised back to JSON and parsed as a list of categories.
        List<BasketBallPlayerRoll> rollList = XQ.parseJsonList(XQ.toJson(respBase.data), BasketBallPlayerRoll.class);
        List<BasketballPlayerRollAdapter.Bean> bs = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // Trace: a category with 7 players yields a header (type 1), rows 1 to 5 (type 2) and one
        // "more" item (type 3), 7 items in all; with 3 players it yields a header and 3 rows; with
        // 0 players it yields a header and one empty item.
        for(int i=0; i<rollList.size(); i++){
            BasketBallPlayerRoll roll = rollList.get(i);
            strings.add(roll.getName());
            BasketballPlayerRollAdapter.Bean typeBean = new BasketballPlayerRollAdapter.Bean();
            typeBean.setTitle(roll.getName());
            // 标题类型
            typeBean.setType(1);
            bs.add(typeBean);

            // 如果 当前 Bean 数据列表 empty
            if(roll.getList().size() == 0){
                // The type is never set here, so the empty item keeps Bean's default type.
                BasketballPlayerRollAdapter.Bean emptyBean = new BasketballPlayerRollAdapter.Bean();
                emptyBean.setTitle(roll.getName());
                bs.add(emptyBean);
                continue;
            }
            for(int j=0; j<roll.getList().size(); j++){
                // 当子数据列表超过 5 条，就在第五条之后显示 更多 item
                if(j >= 5){
                    // 添加 更多
                    BasketballPlayerRollAdapter.Bean moreBean = new BasketballPlayerRollAdapter.Bean();
                    moreBean.setTitle(roll.getName());
                    // 更多类型
                    moreBean.setType(3);
                    // The full list, not just the hidden part, travels with the "more" item and is
                    // what onItemClick hands to PlayerRollMoreActivity.
                    moreBean.setRows(roll.getList());
                    bs.add(moreBean);
                    break;
                }

                BasketballPlayerRollAdapter.Bean b = new BasketballPlayerRollAdapter.Bean();
                b.setTitle(roll.getName());
                // 内容类型
                b.setType(2);
                b.setNumber(j + 1);
                b.setRoll(roll.getList().get(j));
                // Only the first-ranked row in each category gets the highlight colour.
                if(j <= 0){
                    b.setColor("#27C5C3");
                }
                bs.add(b);
            }
        }
        // The left names follow the same order as the headers, and the shared titles are what link
        // the two lists.
        leftTabAdapter.setItems(strings);
        playerRollAdapter.setItems(bs);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onItemClick(int position, String title) {
        // The first item with a matching title is that category's header, because the header is
        // added before its rows.
        for(int i=0; i<playerRollAdapter.getItems().size(); i++){
            if(TextUtils.equals(title,playerRollAdapter.getItems().get(i).getTitle())){
                scrollToPosition(rightRecyclerView,i);
                return;
            }
        }
    }

    @Override
    public void onItemClick(int position, BasketballPlayerRollAdapter.Bean bean) {
        // Opens the detail screen with the category title and its full player list; only "more"
        // items are given rows in bindData.
        PlayerRollMoreActivity.start(bean.getTitle(),bean.getRows());
    }

    /**
     * 平滑滚动右侧列表到指定位置
     * @param mRecyclerView 右侧列表
     * @param position 目标位置
     */
    public final void scrollToPosition(RecyclerView mRecyclerView, int position) {
        // The flag must be set before any scroll starts so that the onScrolled calls it causes are
        // ignored.
        smoothScrolling = true; // 设置标志位，指示我们正在执行平滑滚动

        // Positions of the first and last attached children approximate the visible range.
        // Example: children cover 10 to 18.
        int firstVisibleItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastVisibleItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // With 10 to 18 visible, a target of 4 scrolls back. A backward smooth scroll ends with
        // the target at the top, so no second pass is needed.
        if (position < firstVisibleItemPosition) {
            // 目标位置在当前屏幕之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 目标位置在屏幕可见范围内
            int moveDistance = position - firstVisibleItemPosition;
            // With 10 to 18 visible, a target of 12 gives moveDistance 2. The check keeps
            // getChildAt within the attached children.
            if (moveDistance >= 0 && moveDistance < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(moveDistance).getTop();
                // A top of 0 means the item is already aligned. No scroll happens, so no idle
                // event would clear the flag, and it is cleared here instead.
                if (top == 0) {
                    smoothScrolling = false;
                } else {
                    // Scrolling by the child's top offset moves that child to the top edge.
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        } else {
            // 目标位置在当前屏幕之后
            mRecyclerView.smoothScrollToPosition(position);
            // With 10 to 18 visible, a target of 30 scrolls forward, where the target stops at the
            // bottom edge; the idle handler then reruns this method to align it to the top.
            pendingPosition = position;
            pendingScroll = true;
        }
    }
}
