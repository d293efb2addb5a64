/*
 * Loads a basketball player ranking from the API and shows it as two linked lists: category titles
 * on the left and, on the right, a flat sequence of header, ranked-player and "more" rows.
 * initView wires both lists and calls autoRefresh, so the pull-to-refresh listener runs loadData,
 * whose response reaches bindData, which rebuilds both adapters. Tapping a left title scrolls the
 * right list until that category's header sits at the top, using a two-step scroll when the header
 * is below the visible rows. Scrolling the right list by hand selects the left title whose name
 * matches the first visible row. The autoScrolling, pendingScroll and pendingPosition fields carry
 * this scroll state between scrollToPosition and the scroll listener.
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

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the listener for taps on left titles, for pull-to-refresh, and for taps on rows of the
 * right list.
 */
public class FragmentMatchBasketballPlayerRoll extends FragmentBase implements LeftTabAdapter.ClickListener, OnRefreshListener, BasketballPlayerRollAdapter.ClickListener {

    public static final String ARG_ENTRY = "entry";

    public RecyclerView leftList;
    public RecyclerView rightList;
    public LeftTabAdapter leftAdapter;
    public BasketballPlayerRollAdapter rightAdapter;

    /**
     * True while a scroll started by scrollToPosition is running, so that onScrolled does not
     * change the left selection partway through it.
     */
    public boolean autoScrolling;
    /**
     * Set when the target row lay below the visible rows; pendingPosition then holds that row, so
     * a second scroll can run once the first one reaches idle.
     */
    public boolean pendingScroll;
    public int pendingPosition;

    public MatchEntry entry;
    public SmartRefreshLayout refreshLayout;

    /**
     * Holds the request subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onInitView() {
        initView();
    }

    private void loadData() {
         // Both callbacks end the refresh animation, so the spinner stops whether the request
         // succeeds or fails.
         disposables.add(ApiLoader.getBasketBallRoll(2)
                 .subscribe(new Consumer<RespBase>() {
                     @Override
                     public void accept(RespBase bean) throws Throwable {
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
                 }));
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late response from calling bindData or touching refreshLayout
        // once the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    private void bindData(RespBase bean) {

        // Any code other than "0" only shows the server message, and both lists keep their
        // previous items.
        if (!TextUtils.equals(bean.code, "0")) {
            ToastUtils.showShort(bean.msg);
            return;
        }

        // Converts the untyped data payload back to JSON so it can be parsed as a typed list of
        // categories.
        String json = XQ.toJson(bean.data);
        List<BasketBallPlayerRoll> data = XQ.parseJsonList(json, BasketBallPlayerRoll.class);

        List<BasketballPlayerRollAdapter.Bean> rollList = new ArrayList<>();
        List<String> leftTitles = new ArrayList<>();

        // Every row gets its category's title, and that shared title is how onItemClick and
        // onScrolled map between the two lists. For a category with 7 players the loop adds a
        // header, rows numbered 1 to 5, and one "more" row, giving 7 entries. With exactly 5
        // players no "more" row is added.
        for (int i = 0; i < data.size(); i++) {

            BasketBallPlayerRoll title = data.get(i);
            leftTitles.add(title.getName());

            BasketballPlayerRollAdapter.Bean header =
                    new BasketballPlayerRollAdapter.Bean();

            header.setTitle(title.getName());
            // Type 1 marks the category header, type 2 a ranked player, type 3 the "more" row.
            header.setType(1);
            rollList.add(header);

            // A category with no players still gets one row after its header. That row has a title
            // but no type set.
            if (title.getList().size() == 0) {

                BasketballPlayerRollAdapter.Bean child =
                        new BasketballPlayerRollAdapter.Bean();

                child.setTitle(title.getName());
                rollList.add(child);

            } else {

                for (int j = 0; j < title.getList().size(); j++) {

                    // After five players, a single type 3 row that holds the whole player list
                    // replaces the rest, and the loop stops.
                    if (j >= 5) {

                        BasketballPlayerRollAdapter.Bean more =
                                new BasketballPlayerRollAdapter.Bean();

                        more.setTitle(title.getName());
                        more.setType(3);
                        more.setRows(title.getList());

                        rollList.add(more);
                        break;
                    }

                    BasketballPlayerRollAdapter.Bean child =
                            new BasketballPlayerRollAdapter.Bean();

                    child.setTitle(title.getName());
                    child.setType(2);
                    child.setNumber(j+1);
                    child.setRoll(title.getList().get(j));

                    // Only the first-ranked player, where j is 0, gets this colour.
                    if (j <= 0) {
                        child.setColor("#27C5C3");
                    }

                    rollList.add(child);
                }
            }
        }

        leftAdapter.setItems(leftTitles);
        rightAdapter.setItems(rollList);
    }

    /**
     * Puts the entry in the arguments bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static FragmentMatchBasketballPlayerRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballPlayerRoll fragment = new FragmentMatchBasketballPlayerRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        leftList = (RecyclerView) findView(R.id.recycler_view_left);
        rightList = (RecyclerView) findView(R.id.recycler_view_right);

        leftAdapter = new LeftTabAdapter();
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        leftList.setAdapter(leftAdapter);
        leftAdapter.setClickListener(this);

        rightAdapter = new BasketballPlayerRollAdapter();
        // The entry read in onCreate is passed on to the right adapter.
        rightAdapter.setMatchEntry(entry);

        rightList.setLayoutManager(new LinearLayoutManager(getContext()));
        rightList.setAdapter(rightAdapter);
        rightAdapter.setClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        // Starts a refresh at once, which calls onRefresh and so loads the first data.
        refreshLayout.autoRefresh();

        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Idle after the first part of a two-step scroll: the target row is now on screen,
                // so calling scrollToPosition again uses its in-range branch to bring the row to
                // the top.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;

                    // 触发二次滚动
                    autoScrolling = true;
                    scrollToPosition(recyclerView, pendingPosition);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (autoScrolling) {
                    // 正在自动滚动时，不处理
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) rightList.getLayoutManager();
                if (layoutManager != null) {

                    // 取右列表第一个可见条目，选中左侧对应的标题
                    int first = layoutManager.findFirstVisibleItemPosition();

                    // Chooses the first left title equal to the title of the first visible right
                    // row. The header and player rows all share that title, so the selection
                    // follows the whole category.
                    for (int j = 0; j < leftAdapter.getItems().size(); j++) {

                        if (rightAdapter.getItems().get(first) != null &&
                                leftAdapter.getItems().get(j) != null &&
                                TextUtils.equals(rightAdapter.getItems().get(first).getTitle(), leftAdapter.getItems().get(j))) {

                            leftAdapter.setSelectedPosition(j);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 自动滚动到指定位置
     *
     * @param mRecyclerView 滚动对象
     * @param position      滚动到该position
     */
    private void scrollToPosition(RecyclerView mRecyclerView, int position) {

        autoScrolling = true;

        // Reads the adapter positions of the first and last rows laid out on screen, for example
        // 10 and 18.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // With visible rows 10 to 18, a target of 4 takes this branch, a target of 14 the next one
        // (it scrolls by the top offset of child 4), and a target of 30 the last one.
        if (position < firstItem) {
            // 滚动到第一项视图之前 直接可以定位到要显示的条目
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 滚动到目标与第一项与最后一项目之间
            int movePosition = position - firstItem;
            // movePosition is the target's index among the attached child views, so it must be
            // within the child count before getChildAt is used.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // scrollBy 根据像素值改变第一项的上偏移量，实现滚动效果，这是一个相对的滚动
                if (top == 0) {
                    // Already at the top, so no scroll runs and idle is never reported.
                    autoScrolling = false;
                } else {
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        } else {
            // 1.先滚动到目标条目可见，但这时目标条目还不在顶端
            mRecyclerView.smoothScrollToPosition(position);

            // 2. 然后将滚动结束后需要处理的参数保存下来，等待滚动结果
            pendingPosition = position;
            pendingScroll = true;
        }
    }

    @Override
    public void onItemClick(int position, String title) {

        for (int i = 0; i < rightAdapter.getItems().size(); i++) {

            // Finds the first right row with the tapped title, which is that category's header
            // because bindData adds the header first.
            if (TextUtils.equals(title, rightAdapter.getItems().get(i).getTitle())) {

                // 根据item的高度，把目标item滚动到RecycleView最顶端
                scrollToPosition(rightList, i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position, BasketballPlayerRollAdapter.Bean bean) {

        // Only type 3 "more" rows have rows set in bindData, and they pass the whole player list
        // of their category.
        PlayerRollMoreActivity.start(bean.getTitle(), bean.getRows());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull, including the first call from autoRefresh, sends a new request.
        loadData();
    }
}
