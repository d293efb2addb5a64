/*
 * Shows a two-pane basketball ranking screen, with group names as tabs on the left and a flat list
 * of header and entry rows on the right. A refresh, which also starts automatically once the views
 * are set up, calls loadTeamRoll, and bindRollData turns the response into tab texts and typed
 * right-hand beans. Tapping a tab scrolls the right list until the row with that title is at the
 * top. pendingScroll, pendingPosition and smoothScrolling coordinate that scroll with the scroll
 * listener, which otherwise highlights the tab matching the first visible row.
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
import com.live.shuoqiudi.entity.BasketBallTeamRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.TeamRollMoreActivity;
import com.live.shuoqiudi.ui.adapter.BasketballTeamRollAdapter;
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

public class FragmentMatchBasketballTeamRoll extends FragmentBase implements
        LeftTabAdapter.ClickListener,
        BasketballTeamRollAdapter.ClickListener,
        OnRefreshListener {

    /**
     * Argument key under which newInstance stores the match entry that onCreate reads back.
     */
    public static final String ENTRY_KEY = "entry";
    /**
     * Stays null if the fragment had no arguments; initView hands it to the right adapter as is.
     */
    public MatchEntry entry;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView leftRecycler;
    public LeftTabAdapter leftAdapter;

    public RecyclerView rightRecycler;
    public BasketballTeamRollAdapter rightAdapter;

    /**
     * Set when the target row lay below the visible range. The first smooth scroll only brings it
     * on screen, so a second scroll to pendingPosition runs when scrolling goes idle.
     */
    public boolean pendingScroll;
    /**
     * True while a tab-driven scroll runs. onScrolled then skips tab highlighting, so the tab the
     * user picked is not overwritten by the groups passed on the way.
     */
    public boolean smoothScrolling;
    public int pendingPosition;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fetches the ranking with argument 1. Both the success path and the error path end the
     * refresh spinner; an error shows a generic toast and logs the message.
     */
    private void loadTeamRoll() {
        disposables.add(ApiLoader
                .getBasketBallRoll(1)
                .subscribe(
                        new Consumer<RespBase>() {
                            @Override
                            public void accept(RespBase respBase) throws Throwable {
                                bindRollData(respBase);
                                // Runs even when bindRollData returned early on a non-zero code,
                                // so the spinner still stops.
                                refreshLayout.finishRefresh();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                ToastUtils.showShort(getString(R.string.app_i18n_0055));
                                Timber.i(throwable.getMessage());
                                refreshLayout.finishRefresh();
                            }
                        }
                ))
        ;
    }

    /**
     * Stores the entry in the fragment arguments, which Android keeps across fragment recreation,
     * and onCreate reads it back from there.
     */
    public static FragmentMatchBasketballTeamRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballTeamRoll fragment = new FragmentMatchBasketballTeamRoll();
        Bundle args = new Bundle();
        args.putSerializable(ENTRY_KEY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any code other than "0" shows the server message and leaves both lists as they were. Each
     * group adds one tab and then, in order, its header bean and entry beans. Groups are told
     * apart by comparing their name with three string resources.
     */
    private void bindRollData(RespBase respBase) {
        if (!TextUtils.equals(respBase.code, "0")) {
            ToastUtils.showShort(respBase.msg);
            return;
        }
        //反序列化
        String json = XQ.toJson(respBase.data);
        List<BasketBallTeamRoll> rolls = XQ.parseJsonList(json, BasketBallTeamRoll.class);

        List<String> tabs = new ArrayList<>();
        List<BasketballTeamRollAdapter.Bean> rightList = new ArrayList<>();
        for (BasketBallTeamRoll roll : rolls) {
            // Every group gets a tab, even an empty one. Tab text equals the header titles, and
            // onItemClick and onScrolled match tabs to rows only through that equality.
            tabs.add(roll.getName());

            //右侧标题
            if (roll.getList().size() == 0) {
                BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
                bean.setTitle(roll.getName());
                rightList.add(bean);
                continue;
            }

            // The app_i18n_0404 and app_i18n_0405 groups get a type 1 header and other groups get
            // type 5. The app_i18n_0406 group gets no header of its own; its type 3 sub-headers
            // carry the group title instead.
            if (TextUtils.equals(roll.getName(), getString(R.string.app_i18n_0404)) ||
                    TextUtils.equals(roll.getName(), getString(R.string.app_i18n_0405))) {
                BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
                bean.setType(1);
                bean.setTitle(roll.getName());
                rightList.add(bean);
            } else if (!TextUtils
                    .equals(roll.getName(), getString(R.string.app_i18n_0406))) {
                BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
                bean.setType(5);
                bean.setTitle(roll.getName());
                rightList.add(bean);
            }

            // index numbers the entries inside a group from 1. currentCountry holds the name of
            // the last sub-header added in the app_i18n_0406 group.
            int index = 1;
            String currentCountry = "";
            for (BasketBallTeamRoll.Bean bean : roll.getList()) {
                BasketballTeamRollAdapter.Bean bind = new BasketballTeamRollAdapter.Bean();
                if (TextUtils.equals(roll.getName(),
                        getString(R.string.app_i18n_0404)) ||
                        TextUtils.equals(roll.getName(),
                                getString(R.string.app_i18n_0405))) {
                    bind.setType(2);

                    // Entries 1 to 5 get one color, entries 6 to 9 another, and entry 10 onward
                    // none; for example the 7th entry gets #F97522.
                    if (index <= 5) {
                        bind.setColor("#27C5C3");
                    } else if (index <= 9) {
                        bind.setColor("#F97522");
                    }
                } else if (TextUtils.equals(roll.getName(),
                        getString(R.string.app_i18n_0406))) {
                    // A sub-header is added whenever an entry's name differs from the one before
                    // it, and numbering restarts. For names A, A, B the result is header A, A#1,
                    // A#2, header B, B#1. Only #1 under each header is colored.
                    if (!TextUtils.equals(currentCountry, bean.getName())) {
                        BasketballTeamRollAdapter.Bean child = new BasketballTeamRollAdapter.Bean();
                        child.setType(3);
                        child.setSubtitle(bean.getName());
                        child.setTitle(roll.getName());
                        currentCountry = bean.getName();
                        rightList.add(child);

                        index = 1;
                    }

                    if (index <= 1) {
                        bind.setColor("#27C5C3");
                    }

                    bind.setType(4);
                } else {
                    // For other groups, entry 1 is colored and entries 2 to 5 are added plainly. A
                    // sixth entry is not added; instead one type 7 bean holding the whole list
                    // ends the group. A group of five or fewer entries gets no type 7 bean.
                    bind.setType(6);
                    if (index <= 1) {
                        bind.setColor("#27C5C3");
                    } else if (index > 5) {
                        BasketballTeamRollAdapter.Bean child = new BasketballTeamRollAdapter.Bean();
                        child.setType(7);
                        child.setTitle(roll.getName());
                        child.setRows(roll.getList());
                        rightList.add(child);

                        break;
                    }
                }

                // The number is set before the increment, so the first entry after a reset shows
                // 1.
                bind.setRoll(bean);
                bind.setNumber(index);
                index++;

                rightList.add(bind);
            }
        }

        // Tabs and rows are replaced together, so tab indices stay in step with the header titles
        // that onScrolled compares.
        leftAdapter.setItems(new ArrayList<>(tabs));
        rightAdapter.setItems(rightList);
    }

    /**
     * The refresh listener is registered before autoRefresh, so the automatic refresh reaches
     * onRefresh and performs the first load.
     */
    private void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        leftRecycler = (RecyclerView) findView(R.id.recycler_view_left);
        rightRecycler = (RecyclerView) findView(R.id.recycler_view_right);

        leftAdapter = new LeftTabAdapter();
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setClickListener(this);

        rightAdapter = new BasketballTeamRollAdapter();
        rightAdapter.setMatchEntry(this.entry);
        rightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecycler.setAdapter(rightAdapter);

        refreshLayout.setOnRefreshListener(this);
        rightAdapter.setClickListener(this);

        refreshLayout.autoRefresh();

        //右侧列表滚动监听 ================
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first scroll toward a target below the view has ended, so the row is now on
                // screen. smoothScrolling stays true so that highlighting remains off during the
                // second scroll.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 第二次滚动，直接让目标项置顶
                    pendingScroll = false;
                    smoothScrolling = true;
                    scrollItemIntoView(recyclerView, pendingPosition);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    smoothScrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (smoothScrolling) {
                    return;
                }

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rightRecycler
                        .getLayoutManager();
                if (linearLayoutManager != null) {
                    // Every group adds at least one row, so group i's rows start at position i or
                    // later and only tabs up to index first need checking. If first is -1 on an
                    // empty list, the loop exits before any lookup. Entry beans are built without
                    // setTitle, so matches come from header-type rows.
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < leftAdapter.getItems().size(); i++) {
                        if (i > first) {
                            break;
                        }

                        CharSequence s = (CharSequence) leftAdapter.getItems().get(i);
                        if (TextUtils.equals(((BasketballTeamRollAdapter.Bean) rightAdapter.getItems().get(first)).getTitle(), s)) {
                            leftAdapter.setSelectedPosition(i);

                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Scrolls so position ends at the top. A target above the visible range gets a single
     * smoothScrollToPosition. A visible target scrolls by its child's top offset. A target below
     * the range is only brought on screen, so a second pass is queued.
     */
    private void scrollItemIntoView(final RecyclerView mRecyclerView,
                                    final int position) {
        smoothScrolling = true;
        // 可视范围第一个和最后一个位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView
                .getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 目标项在可视范围上方
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 目标项已经在可视范围，直接置顶
            int moveItem = position - firstItem;
            if (moveItem >= 0 && moveItem < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(moveItem).getTop();
                // No scroll starts, so no idle event would reset smoothScrolling; it is cleared
                // here instead.
                if (top == 0) {
                    smoothScrolling = false;
                } else {
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        } else {
            // 目标项在可视范围下方
            mRecyclerView.smoothScrollToPosition(position);
            // 滚动停止后目标项还未置顶，所以设置 pendingScroll = true 来支持第二次滚动
            pendingPosition = position;
            pendingScroll = true;
        }
    }

    @Override
    public void onInitView() {
        initView();
    }

    /**
     * Scrolls to the first right row whose title equals the tab text; if no row matches, nothing
     * happens.
     */
    @Override
    public void onItemClick(int position, String text) {
        for (int i = 0; i < rightAdapter.getItems().size(); i++) {
            BasketballTeamRollAdapter.Bean bean = (BasketballTeamRollAdapter.Bean) rightAdapter.getItems().get(i);
            if (TextUtils.equals(text, bean.getTitle())) {
                scrollItemIntoView(rightRecycler, i);

                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.entry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull, and the automatic refresh from initView, adds a new request to disposables.
        loadTeamRoll();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposes requests still pending, so their callbacks do not touch refreshLayout or the
        // adapters after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position, BasketballTeamRollAdapter.Bean bean) {
        // Opens the full list of a group. Only the type 7 beans from bindRollData are given rows:
        // the group title and its whole entry list.
        TeamRollMoreActivity.launch(bean.getTitle(), bean.getRows());
    }
}
