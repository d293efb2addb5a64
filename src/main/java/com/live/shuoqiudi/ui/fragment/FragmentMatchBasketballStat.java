package com.live.shuoqiudi.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatTeam;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.RespMatchDetailBasketballStat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.RecyclerAdapterStatPlayer;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * 篮球比赛数据统计界面
 */
public class FragmentMatchBasketballStat extends FragmentBase implements OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the MatchEntry and onCreate reads it back; both
     * sides must use this same constant.
     */
    public static final String ARG_ENTRY = "entry";
    /**
     * Best-player rows shown while a best-player list is collapsed. A list of 5 shows rows 0 to 2,
     * and the collapse button appears only when a list has more than 3 rows.
     */
    public static final int BEST_PLAYER_COLLAPSED_COUNT = 3;
    /**
     * Team comparison rows shown while collapsed. With 10 rows, bindTeams passes subList(0, 6),
     * and a list of 6 or fewer never shows the collapse button.
     */
    public static final int TEAM_STAT_COLLAPSED_COUNT = 6;
    /**
     * Shared by animateHeight and the injury arrow rotation, so the height change and the arrow
     * turn take the same time.
     */
    public static final int COLLAPSE_ANIM_DURATION = 250; // 折叠动画时长(ms)
    /**
     * Made visible only by showEmpty, which runs when a request fails before any current-match
     * response has been stored.
     */
    public View emptyView;
    /**
     * Supplies the id for both requests and the team ids, names and logos for the headers. If it
     * is null, onRefresh sends nothing and the page keeps its empty state.
     */
    public MatchEntry matchEntry;
    /**
     * True while the best-player section shows its season tab. It decides which list
     * bestPlayerCollapse toggles and whose size decides whether that button is visible.
     */
    public boolean chartSeasonSelected = false;

    //最佳球员的收起展开
    public boolean bestPlayerExpanded = false;
    /**
     * Kept apart from bestPlayerExpanded so each tab keeps its own expanded state when the user
     * switches between them.
     */
    public boolean seasonBestPlayerExpanded = false;
    /**
     * True while the player-stat section shows its season tab. updatePlayerCollapseVisibility
     * reads it to choose between the two player collapse buttons.
     */
    public boolean statSeasonSelected = false;
    /**
     * Also works as a first-load marker: while it is -1, refreshPlayerStat does nothing. The first
     * successful refresh sets it to 0 and runs the one-time container visibility setup.
     */
    public int selectedTeam = -1;// 当前选中的 ， 0 主 客1
    /**
     * True while the team-comparison section shows its season tab. eventCollapse then toggles
     * seasonTeamExpanded instead of teamExpanded.
     */
    public boolean eventSeasonSelected = false;
    public boolean teamExpanded = false;
    public boolean seasonTeamExpanded = false;
    public boolean injuryExpanded = true; // 伤病是否展开
    /**
     * Once measured, this pixel height is the target of the expand animation. The click handler
     * ignores taps while it is still 0 or less.
     */
    public int injuryContentHeight = -1; // 伤病内容展开后的高度

    public FrameLayout chartContainer;
    public FrameLayout statContainer;
    public FrameLayout injuryContainer;
    public FrameLayout eventContainer;
    /**
     * Last current-match response. It is kept so that refreshPlayerStat can switch between home
     * and away rows when a team tab changes, without a new request.
     */
    public RespMatchDetailBasketballStat respCurrent;
    /**
     * Last season response. If the season request failed, this holds an empty
     * RespMatchDetailBasketballStat instead of null, because of onErrorReturnItem.
     */
    public RespMatchDetailBasketballStat respSeason;

    public BaseRecyclerAdapter<EntryMatchBasketballStatBestPlayer> bestPlayerAdapter;
    public BaseRecyclerAdapter<EntryMatchBasketballStatBestPlayer> seasonBestPlayerAdapter;
    public RecyclerView seasonBestPlayerRecycler;
    public TextView chartTabCurrent;
    public TextView chartTabSeason;
    /**
     * Full lists, while the adapters may hold only the collapsed prefix. The collapse logic and
     * the tab clicks read sizes from these fields, not from the adapters.
     */
    public List<EntryMatchBasketballStatBestPlayer> bestPlayerList;
    public List<EntryMatchBasketballStatBestPlayer> seasonBestPlayerList;
    /**
     * One button serves both chart tabs. The setters change its visibility only when their own tab
     * is the one showing, so a background update cannot hide it for the other tab.
     */
    public View bestPlayerCollapse;
    public TextView bestPlayerCollapseText;
    public ImageView bestPlayerCollapseArrow;
    public TextView chartNoData;

    /**
     * Header row scroll view. Its horizontal offset is copied into currentPlayerAdapter.scrollX
     * and applied to every bound row so the columns stay aligned.
     */
    public PlayerHorizontalScrollView currentScrollView;
    public RecyclerView currentPlayerRecycler;
    public RecyclerAdapterStatPlayer currentPlayerAdapter;
    public RecyclerView seasonPlayerRecycler;
    public RecyclerAdapterStatPlayer seasonPlayerAdapter;
    public PlayerHorizontalScrollView seasonScrollView;
    public TextView statTabCurrent;
    public TextView statTabSeason;
    public TextView statNoData;
    /**
     * The player section has separate collapse buttons for the current and season tabs. The tab
     * clicks always hide the one that belongs to the hidden tab.
     */
    public View playerCollapse;
    public TextView playerCollapseText;
    public ImageView playerCollapseArrow;
    public View seasonPlayerCollapse;
    public TextView seasonPlayerCollapseText;
    public ImageView seasonPlayerCollapseArrow;

    public BaseRecyclerAdapter<EntryMatchBasketballStatTeam> teamAdapter;
    public BaseRecyclerAdapter<EntryMatchBasketballStatTeam> seasonTeamAdapter;
    public RecyclerView teamRecycler;
    public RecyclerView seasonTeamRecycler;
    public TextView eventTabCurrent;
    public TextView eventTabSeason;
    public TextView eventNoData;
    public List<EntryMatchBasketballStatTeam> teamList;
    public List<EntryMatchBasketballStatTeam> seasonTeamList;
    /**
     * Shared by both team-comparison tabs, like bestPlayerCollapse. onEventCollapseClick routes
     * taps to the list of the tab that is showing.
     */
    public View eventCollapse;
    public TextView eventCollapseText;
    public ImageView eventCollapseArrow;

    //球员伤病相关
    public View injuryView;
    public TextView injuryEmpty;
    public ImageView injuryHomeLogo;
    public TextView injuryHomeName;
    public ImageView injuryAwayLogo;
    public TextView injuryAwayName;
    public LinearLayout injuryHomeInfo;
    public LinearLayout injuryAwayInfo;
    /**
     * Each side's logo row, info block and rows container is hidden when that side has no injury
     * items, so one team can show without the other.
     */
    public View injuryHomeLogoRow;
    public View injuryAwayLogoRow;
    /**
     * Receive one inflated item_basketball_injury row per injury. fillInjury clears them first, so
     * repeated refreshes do not stack duplicate rows.
     */
    public LinearLayout injuryRowsHome;
    public LinearLayout injuryRowsAway;

    /**
     * Builds the fragment with the match in its arguments, so the system can recreate it with the
     * same entry after a configuration change.
     */
    public static FragmentMatchBasketballStat newInstance(MatchEntry matchEntry) {
        FragmentMatchBasketballStat fragment = new FragmentMatchBasketballStat();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, matchEntry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any failure while reading the entry is only logged. matchEntry then stays null, and
            // onRefresh and the header setup skip their match-dependent steps.
            try {
                matchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
                Timber.d("统计tab mMatchEntry=%s", XQ.toJson(matchEntry));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_match_basketball_stat, container, false);
    }

    @Override
    public void onInitView() {
        // Order matters: initView must first find the four containers that the later init methods
        // inflate into, and initRefresh comes last so the adapters exist before any data can
        // arrive.
        initView();
        initChart();
        initStat();
        initEvent();
        initInjury();
        initRefresh();
    }

    @Override
    public void onSelected() {
        Timber.d("onShowXQ显示了，刷新数据");
        // Refreshes each time the page is selected. Passing null is allowed because both response
        // handlers check the refresh layout for null before finishing it.
        onRefresh(null);
    }

    private void initView() {
        chartContainer = (FrameLayout) findView(R.id.chart_container);
        statContainer = (FrameLayout) findView(R.id.stat_container);
        injuryContainer = (FrameLayout) findView(R.id.injury_container);
        eventContainer = (FrameLayout) findView(R.id.event_container);
        emptyView = findView(R.id.ll_empty);
    }

    private void initRefresh() {
        SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        if (swipeRefreshLayout != null) {
            // Starts a refresh on the pull-to-refresh layout right away; the listener registered
            // next receives it and later pulls, and both go to onRefresh.
            swipeRefreshLayout.autoRefresh();
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout swipeRefreshLayout) {
        if (matchEntry != null) {
            // zip waits for both requests and emits them together as one Pair. A season failure
            // becomes an empty response, so only a current-match failure reaches the error
            // consumer.
            Observable.zip(ApiLoader.getMatchBasketballStat(matchEntry.id),
                            ApiLoader.getSeasonBasketballStat(matchEntry.id).
                                    onErrorReturnItem(new RespMatchDetailBasketballStat()),
                            Pair::new)
                    .subscribe(new Consumer<Pair<RespMatchDetailBasketballStat, RespMatchDetailBasketballStat>>() {
                        @Override
                        public void accept(Pair<RespMatchDetailBasketballStat, RespMatchDetailBasketballStat> pair) throws Throwable {
                            // Stops the pull-to-refresh indicator before any binding, so a later
                            // exception while binding does not leave it spinning.
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.finishRefresh();
                            }

                            // Stored before binding because refreshPlayerStat, fillInjury and the
                            // tab clicks read these fields rather than the pair.
                            FragmentMatchBasketballStat.this.respCurrent = pair.first;
                            FragmentMatchBasketballStat.this.respSeason = pair.second;

                            Timber.d("篮球统计 seasonData teamList size = %d", (respSeason != null && respSeason.teamList != null) ? respSeason.teamList.size() : 0);
                            if (respCurrent != null) {
                                Timber.d("篮球统计 injury size = %d", respCurrent.injury != null ? respCurrent.injury.size() : 0);
                                // 本场
                                if (respCurrent.bestPlayerList != null) {
                                    setBestPlayerList(respCurrent.bestPlayerList);
                                }
                                if (respCurrent.teamList != null) {
                                    setTeamList(respCurrent.teamList);
                                }
                                // Runs on every successful refresh, rebuilding the injury rows
                                // from respCurrent.injury and matchEntry's team ids.
                                fillInjury();
                            }
                            // 填充赛季数据
                            if (respSeason != null && respSeason.teamList != null && !respSeason.teamList.isEmpty()) {
                                Timber.d("seasonData 赛季填充 teamList size=%d", respSeason.teamList.size());
                                setSeasonTeamList(respSeason.teamList);
                            } else {
                                Timber.w("seasonData mRespSeason 或 teamList 为空，mRespSeason=%s teamList=%s", FragmentMatchBasketballStat.this.respSeason, FragmentMatchBasketballStat.this.respSeason != null ? FragmentMatchBasketballStat.this.respSeason.teamList : "N/A");
                            }
                            if (respSeason != null && respSeason.bestPlayerList != null && !respSeason.bestPlayerList.isEmpty()) {
                                Timber.d("seasonData 赛季最佳球员填充 size=%d", respSeason.bestPlayerList.size());
                                setSeasonBestPlayerList(respSeason.bestPlayerList);
                            } else {
                                Timber.w("seasonData bestPlayerList 为空，mRespSeason=%s", FragmentMatchBasketballStat.this.respSeason);
                            }
                            // 默认选择
                            if (-1 == selectedTeam) {
                                selectedTeam = 0;
                                boolean hasData = false;
                                if (respCurrent != null && respCurrent.bestPlayerList != null && !respCurrent.bestPlayerList.isEmpty()) {
                                    hasData = true;
                                } else if (respSeason != null && respSeason.bestPlayerList != null && !respSeason.bestPlayerList.isEmpty()) {
                                    hasData = true;
                                }
                                // The chart section is shown when either tab has best players. For
                                // example, an empty current list with 4 season rows still shows
                                // the section.
                                chartContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
                                // 其它统计数据默认显示
                                statContainer.setVisibility(View.VISIBLE);
                                if (null != injuryContainer) {
                                    // On the first load this runs after fillInjury, so here the
                                    // container shows whenever the injury list is non-empty.
                                    boolean injuryListEmpty = respCurrent == null || respCurrent.injury == null || respCurrent.injury.isEmpty();
                                    injuryContainer.setVisibility(injuryListEmpty ? View.GONE : View.VISIBLE);
                                }
                                eventContainer.setVisibility(View.VISIBLE);
                            }

                            // 统一安全调用
                            refreshPlayerStat();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Timber.e(throwable, "请求数据异常");
                            if (swipeRefreshLayout != null) {
                                // Ends the refresh in its no-more-data state. The empty view
                                // appears only when no current-match response was ever stored, so
                                // a failed later refresh leaves earlier data on screen.
                                swipeRefreshLayout.finishRefreshWithNoMoreData();
                            }
                            if (respCurrent == null) {
                                showEmpty();
                            }
                        }
                    });
        }
    }

    /**
     * Stores the full list, then binds either its first 3 rows or all of them, depending on
     * bestPlayerExpanded. The collapse button is touched only while the current tab shows.
     */
    public final void setBestPlayerList(List<EntryMatchBasketballStatBestPlayer> list) {
        bestPlayerList = list;
        if (list == null || list.isEmpty()) {
            if (!chartSeasonSelected && bestPlayerCollapse != null) {
                bestPlayerCollapse.setVisibility(View.GONE);
            }
            return;
        }
        bindBestPlayers();
        // Shows the button only when rows are hidden: 4 or more rows show it, 3 or fewer hide it.
        if (!chartSeasonSelected && bestPlayerCollapse != null) {
            bestPlayerCollapse.setVisibility(list.size() > BEST_PLAYER_COLLAPSED_COUNT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Season counterpart of setBestPlayerList. It changes the shared collapse button only when the
     * season tab is showing.
     */
    public final void setSeasonBestPlayerList(List<EntryMatchBasketballStatBestPlayer> list) {
        seasonBestPlayerList = list;
        if (list == null || list.isEmpty()) {
            if (chartSeasonSelected && bestPlayerCollapse != null) {
                bestPlayerCollapse.setVisibility(View.GONE);
            }
            return;
        }
        bindSeasonBestPlayers();
        if (chartSeasonSelected && bestPlayerCollapse != null) {
            bestPlayerCollapse.setVisibility(list.size() > BEST_PLAYER_COLLAPSED_COUNT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the season team rows and binds them collapsed or expanded. eventCollapse follows the
     * 6-row rule only while the season tab shows.
     */
    public final void setSeasonTeamList(List<EntryMatchBasketballStatTeam> list) {
        seasonTeamList = list;
        if (list == null || list.isEmpty()) {
            if (eventSeasonSelected && eventCollapse != null) {
                eventCollapse.setVisibility(View.GONE);
            }
            return;
        }
        bindSeasonTeams();
        if (eventSeasonSelected && eventCollapse != null) {
            eventCollapse.setVisibility(list.size() > TEAM_STAT_COLLAPSED_COUNT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the current-match team rows and binds them collapsed or expanded. eventCollapse
     * follows the 6-row rule only while the current tab shows.
     */
    public final void setTeamList(List<EntryMatchBasketballStatTeam> list) {
        teamList = list;
        if (list == null || list.isEmpty()) {
            if (!eventSeasonSelected && eventCollapse != null) {
                eventCollapse.setVisibility(View.GONE);
            }
            return;
        }
        bindTeams();
        if (!eventSeasonSelected && eventCollapse != null) {
            eventCollapse.setVisibility(list.size() > TEAM_STAT_COLLAPSED_COUNT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates the player-stat block into statContainer and wires its two tabs, the home/away
     * segment tabs, the two player adapters and the horizontal scroll sync between header and
     * rows.
     */
    public final void initStat() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_stat, null);
        statContainer.addView(view, layoutParams);
        // The home/away segment tabs get their titles only when an away team name exists;
        // otherwise the tab layout keeps its default state.
        if (matchEntry != null && matchEntry.ateam_name != null && !ExampleUtil.isEmpty(matchEntry.ateam_name)) {
            String[] mTitles = {matchEntry.hteam_name, matchEntry.ateam_name};
            View title1 = view.findViewById(R.id.player_title_current);
            if (title1 != null) {
                SegmentTabLayout tabLayout = title1.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    tabLayout.setTabData(mTitles);
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            Timber.d("onTabSelect position=%d", position);
                            // Both segment tabs write the same selectedTeam, so picking away in
                            // one tab also switches the rows of the other tab's list.
                            selectedTeam = position;
                            refreshPlayerStat();
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                }
            }
        }
        currentScrollView = view.findViewById(R.id.hor_scrollview);
        currentPlayerRecycler = view.findViewById(R.id.recycler_content);
        // Fixed size lets RecyclerView skip remeasuring itself when adapter content changes.
        currentPlayerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        currentPlayerRecycler.setHasFixedSize(true);
        currentPlayerAdapter = new RecyclerAdapterStatPlayer(getContext());
        // isLive is read once here. A match that changes status while the page is open keeps the
        // live flag it had at creation.
        currentPlayerAdapter.setLive(isLive());
        currentPlayerRecycler.setAdapter(currentPlayerAdapter);
        // Forwards touches reported by the adapter's rows to the header scroll view, so dragging a
        // row moves the header, which then moves every row through onCurrentScroll.
        currentPlayerAdapter.setOnContentScrollListener(this::onCurrentContentTouch);

        // Rows that scroll into view vertically are bound with their own scroll views. Reapplying
        // the adapter's stored offset here lines them up with the header.
        currentPlayerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 当右侧滑动时候，要拿出当前一片页里面的所有ViewHolder 设置他们的水平滑动
                List<RecyclerAdapterStatPlayer.ItemViewHolder> itemViewHolders = currentPlayerAdapter.getBoundHolders();
                if (itemViewHolders != null) {
                    for (int i = 0; i < itemViewHolders.size(); i++) {
                        itemViewHolders.get(i).scrollView.scrollTo(currentPlayerAdapter.getScrollX(), 0);
                    }
                }
            }
        });
        // Header scroll changes arrive in onCurrentScroll, which records the offset and moves
        // every bound row.
        currentScrollView.setOnCustomScrollChangeListener(this::onCurrentScroll);
        statNoData = view.findViewById(R.id.tv_no_data);
        // tab
        View title1 = view.findViewById(R.id.player_title_current); //本场
        View title2 = view.findViewById(R.id.player_title_season);//赛季
        seasonPlayerRecycler = view.findViewById(R.id.recycler_content_season);
        if (null != title2) {
            // The season scroll view is looked up inside title2. Without title2 it stays null, and
            // the scroll sync at the next block is not set up.
            seasonScrollView = title2.findViewById(R.id.hor_scrollview);
            SegmentTabLayout tabLayout = title2.findViewById(R.id.tab_layout);
            if (null != tabLayout && matchEntry != null && !ExampleUtil.isEmpty(matchEntry.ateam_name)) {
                String[] mTitles = {matchEntry.hteam_name, matchEntry.ateam_name};
                tabLayout.setTabData(mTitles);
                tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        Timber.d("seasonTab onTabSelect position=%d", position);
                        selectedTeam = position;
                        refreshPlayerStat();
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }
        }

        seasonPlayerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        seasonPlayerRecycler.setHasFixedSize(true);
        seasonPlayerAdapter = new RecyclerAdapterStatPlayer(getContext());
        seasonPlayerAdapter.setLive(isLive());
        seasonPlayerRecycler.setAdapter(seasonPlayerAdapter);
        if (seasonScrollView != null) {
            seasonPlayerAdapter.setOnContentScrollListener(this::onSeasonContentTouch);
            seasonPlayerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 当右侧滑动时候，要拿出当前一片页里面的所有ViewHolder 设置他们的水平滑动
                    List<RecyclerAdapterStatPlayer.ItemViewHolder> itemViewHolders = seasonPlayerAdapter.getBoundHolders();
                    if (itemViewHolders != null) {
                        for (int i = 0; i < itemViewHolders.size(); i++) {
                            itemViewHolders.get(i).scrollView.scrollTo(seasonPlayerAdapter.getScrollX(), 0);
                        }
                    }
                }
            });
            seasonScrollView.setOnCustomScrollChangeListener(this::onSeasonScroll);
        }

        // These ids also exist in the event layout, but each lookup is limited to its own inflated
        // view, so the sections do not clash.
        statTabCurrent = view.findViewById(R.id.tv_all1); //本场
        statTabSeason = view.findViewById(R.id.tv_half1);//赛季
        playerCollapse = view.findViewById(R.id.ll_stat_player_collapse);
        playerCollapseText = view.findViewById(R.id.tv_stat_player_collapse);
        playerCollapseArrow = view.findViewById(R.id.iv_stat_player_collapse_arrow);
        if (playerCollapse != null) {
            playerCollapse.setOnClickListener(this::onPlayerCollapseClick);
        }
        seasonPlayerCollapse = view.findViewById(R.id.ll_stat_player_season_collapse);
        seasonPlayerCollapseText = view.findViewById(R.id.tv_stat_player_season_collapse);
        seasonPlayerCollapseArrow = view.findViewById(R.id.iv_stat_player_season_collapse_arrow);
        if (seasonPlayerCollapse != null) {
            seasonPlayerCollapse.setOnClickListener(this::onSeasonPlayerCollapseClick);
        }

        if (!(null == statTabCurrent)) {
            // The lambdas keep title1 and title2 from this call, because those headers are not
            // stored in fields.
            statTabCurrent.setOnClickListener(v -> onStatCurrentClick(title1, title2, v));
        }
        if (!(null == statTabSeason)) {
            statTabSeason.setOnClickListener(v -> onStatSeasonClick(title1, title2, v));
        }
    }

    /**
     * Binds the first 6 season team rows or all of them. For example, 10 rows collapsed give
     * subList(0, 6). The label and arrow change only when the season tab is showing.
     */
    public final void bindSeasonTeams() {
        if (seasonTeamList == null) {
            return;
        }
        List<EntryMatchBasketballStatTeam> list = !seasonTeamExpanded && seasonTeamList.size() > TEAM_STAT_COLLAPSED_COUNT ? seasonTeamList.subList(0, TEAM_STAT_COLLAPSED_COUNT) : seasonTeamList;
        seasonTeamAdapter.replaceItems(list);
        // Updating the shared button while the other tab shows would give it the wrong label, so
        // that case is left alone.
        if (eventSeasonSelected) {
            updateEventCollapse(seasonTeamExpanded);
        }
    }

    /**
     * Current-match counterpart of bindSeasonTeams. It is called by setTeamList and by toggleTeams
     * after the flag flips.
     */
    public final void bindTeams() {
        if (teamList == null) {
            return;
        }
        List<EntryMatchBasketballStatTeam> list = !teamExpanded && teamList.size() > TEAM_STAT_COLLAPSED_COUNT ? teamList.subList(0, TEAM_STAT_COLLAPSED_COUNT) : teamList;
        teamAdapter.replaceItems(list);
        if (!eventSeasonSelected) {
            updateEventCollapse(teamExpanded);
        }
    }

    /**
     * Binds the first 3 season best players or all of them, depending on seasonBestPlayerExpanded.
     * The button label changes only while the season chart tab is showing.
     */
    public final void bindSeasonBestPlayers() {
        if (seasonBestPlayerList == null) {
            return;
        }
        List<EntryMatchBasketballStatBestPlayer> list = !seasonBestPlayerExpanded && seasonBestPlayerList.size() > BEST_PLAYER_COLLAPSED_COUNT ? seasonBestPlayerList.subList(0, BEST_PLAYER_COLLAPSED_COUNT) : seasonBestPlayerList;
        seasonBestPlayerAdapter.replaceItems(list);
        if (chartSeasonSelected) {
            updateBestPlayerCollapse(seasonBestPlayerExpanded);
        }
    }

    /**
     * Binds the first 3 current best players or all of them. toggleBestPlayers flips
     * bestPlayerExpanded and calls this again to rebind.
     */
    public final void bindBestPlayers() {
        if (bestPlayerList == null) {
            return;
        }
        List<EntryMatchBasketballStatBestPlayer> list = !bestPlayerExpanded && bestPlayerList.size() > BEST_PLAYER_COLLAPSED_COUNT ? bestPlayerList.subList(0, BEST_PLAYER_COLLAPSED_COUNT) : bestPlayerList;
        bestPlayerAdapter.replaceItems(list);
        if (!chartSeasonSelected) {
            updateBestPlayerCollapse(bestPlayerExpanded);
        }
    }

    /**
     * Inflates the best-player block into chartContainer and creates one adapter per tab. The
     * collapse button starts hidden until a setter finds more than 3 rows.
     */
    public void initChart() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_chart, null);
        chartContainer.addView(view, layoutParams);
        chartNoData = view.findViewById(R.id.tv_no_data);
        bestPlayerCollapse = view.findViewById(R.id.ll_best_player_collapse);
        bestPlayerCollapseText = view.findViewById(R.id.tv_best_player_collapse);
        bestPlayerCollapseArrow = view.findViewById(R.id.iv_best_player_collapse_arrow);
        if (bestPlayerCollapse != null) {
            bestPlayerCollapse.setOnClickListener(this::onBestPlayerCollapseClick);
        }
        // the match's best players: the value the list carries, a tap on an avatar shows the player
        bestPlayerAdapter = new FragmentMatchBasketballStat$5(this, R.layout.item_match_stat_best_player);
        // Nested scrolling is off so these short lists scroll with the page instead of by
        // themselves.
        RecyclerView currentRecycler = view.findViewById(R.id.recycler_view_stat);
        currentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        currentRecycler.setNestedScrollingEnabled(false);
        bestPlayerAdapter.setAnimationEnabled(false);
        currentRecycler.setAdapter(bestPlayerAdapter);

        // Each row shows the home and away leaders for one stat key: value, number after "#", name
        // and avatar. Each side also gets a bar whose top margin bindProgressMargin sets after
        // layout.
        seasonBestPlayerAdapter = new BaseRecyclerAdapter<EntryMatchBasketballStatBestPlayer>(
                R.layout.item_match_stat_best_player) {
            @Override
            public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") EntryMatchBasketballStatBestPlayer model, int position) {
                holder.setText2(R.id.tv_content, model.key);
                // The season best-player list uses formatBestPlayerValue, while the current list
                // shows its value through NumberXQ.toText, so rounding differs between the two tabs.
                holder.setText2(R.id.tv_home_value, formatBestPlayerValue(model.homeData.valueF));
                holder.setText2(R.id.tv_player_no, "#" + model.homeData.qiuyi);
                holder.setText2(R.id.tv_home_label, model.homeData.name_zh);
                XQ.loadCircleImageWithPlaceholder(getContext(), model.homeData.logo, ((ImageView) holder.getView(R.id.tv_player_avatar)), com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
                TextView tvHomeProgress = (TextView) holder.getView(R.id.tv_home_progress);
                bindProgressMargin(tvHomeProgress, model.homeData);

                holder.setText2(R.id.tv_away_value, formatBestPlayerValue(model.awayData.valueF));
                holder.setText2(R.id.tv_away_player_no, "#" + model.awayData.qiuyi);
                holder.setText2(R.id.tv_away_label, model.awayData.name_zh);
                XQ.loadCircleImageWithPlaceholder(getContext(), model.awayData.logo, ((ImageView) holder.getView(R.id.tv_away_player_avatar)), com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
                TextView tvAwayProgress = (TextView) holder.getView(R.id.tv_away_progress);
                bindProgressMargin(tvAwayProgress, model.awayData);
            }
        };
        seasonBestPlayerRecycler = view.findViewById(R.id.recycler_view_stat_season);
        seasonBestPlayerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        seasonBestPlayerRecycler.setNestedScrollingEnabled(false);
        seasonBestPlayerAdapter.setAnimationEnabled(false);
        seasonBestPlayerRecycler.setAdapter(seasonBestPlayerAdapter);
        // Both tab clicks get currentRecycler, a local, because the current-match best-player
        // recycler is not kept in a field.
        chartTabCurrent = view.findViewById(R.id.tv_chart_all);
        chartTabSeason = view.findViewById(R.id.tv_chart_season);
        chartTabCurrent.setOnClickListener(v -> onChartCurrentClick(currentRecycler, v));
        chartTabSeason.setOnClickListener(v -> onChartSeasonClick(currentRecycler, v));
        if (null != bestPlayerCollapse)
            bestPlayerCollapse.setVisibility(View.GONE);

    }

    /**
     * Inflates the team-comparison block into eventContainer: team headers that open team pages,
     * one adapter per tab, the shared collapse button and the two tabs.
     */
    public void initEvent() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_event, null);
        eventContainer.addView(view, layoutParams);
        ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
        TextView name_left = (TextView) view.findViewById(R.id.home_name);
        if (matchEntry != null) {
            // The logo and name are set only when non-empty; otherwise the layout keeps its
            // default image and text.
            if (!ExampleUtil.isEmpty(matchEntry.hteam_logo)) {
                XQ.loadImage(getContext(), matchEntry.hteam_logo, iv_left);
            }
            if (!ExampleUtil.isEmpty(matchEntry.hteam_name)) {
                name_left.setText(matchEntry.hteam_name);
            }
            // The logo and the name both open the home team page. They are wired only when
            // matchEntry exists, because openTeamInfo reads it.
            iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamInfo(matchEntry.hteam_id);
                }
            });
            name_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamInfo(matchEntry.hteam_id);
                }
            });
        }
        ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
        TextView name_right = (TextView) view.findViewById(R.id.away_name);
        if (matchEntry != null) {
            if (!ExampleUtil.isEmpty(matchEntry.ateam_logo)) {
                XQ.loadImage(getContext(), matchEntry.ateam_logo, iv_right);
            }
            if (!ExampleUtil.isEmpty(matchEntry.ateam_name)) {
                name_right.setText(matchEntry.ateam_name);
            }
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamInfo(matchEntry.ateam_id);
                }
            });
            name_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamInfo(matchEntry.ateam_id);
                }
            });
        }

        // Current-match rows show whole-number values. Each bar fills value out of progressTotal;
        // for example, homeValue 45 with progressTotal 75 fills 60%.
        teamAdapter = new BaseRecyclerAdapter<EntryMatchBasketballStatTeam>(R.layout.item_match_stat_team_data) {
            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchBasketballStatTeam model, int position) {
                Timber.d(position + " -> model=" + model);
                holder.setText2(R.id.tv_score, model.typeName);
                String left = model.homeValue + "";
                String right = model.awayValue + "";
                holder.setText2(R.id.tv_score_home, left);
                ProgressBar pb_home = (ProgressBar) holder.getView(R.id.pb_home);
                pb_home.setMax(model.progressTotal);
                pb_home.setProgress(model.homeValue);
                holder.setText2(R.id.tv_score_away, right);
                ProgressBar pb_away = (ProgressBar) holder.getView(R.id.pb_away);
                pb_away.setMax(model.progressTotal);
                pb_away.setProgress(model.awayValue);
            }
        };
        // Season rows print the float values through formatStatValue, but the bars still use the
        // integer homeValue and awayValue against progressTotal.
        seasonTeamAdapter = new BaseRecyclerAdapter<EntryMatchBasketballStatTeam>(R.layout.item_match_stat_team_data) {
            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchBasketballStatTeam model, int position) {
                holder.setText2(R.id.tv_score, model.typeName);

                String left = formatStatValue(model.homeValueF);
                String right = formatStatValue(model.awayValueF);

                holder.setText2(R.id.tv_score_home, left);
                ProgressBar pb_home = (ProgressBar) holder.getView(R.id.pb_home);
                pb_home.setMax(model.progressTotal);
                pb_home.setProgress(model.homeValue);
                holder.setText2(R.id.tv_score_away, right);
                ProgressBar pb_away = (ProgressBar) holder.getView(R.id.pb_away);
                pb_away.setMax(model.progressTotal);
                pb_away.setProgress(model.awayValue);
            }
        };

        teamRecycler = view.findViewById(R.id.recycler_view_stat);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        teamRecycler.setNestedScrollingEnabled(false);
        teamAdapter.setAnimationEnabled(false);
        teamRecycler.setAdapter(teamAdapter);

        seasonTeamRecycler = view.findViewById(R.id.recycler_view_stat_season);
        seasonTeamRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        seasonTeamRecycler.setNestedScrollingEnabled(false);
        seasonTeamAdapter.setAnimationEnabled(false);
        seasonTeamRecycler.setAdapter(seasonTeamAdapter);
        eventNoData = view.findViewById(R.id.tv_no_data);

        eventCollapse = view.findViewById(R.id.ll_event_collapse);
        eventCollapseText = view.findViewById(R.id.tv_event_collapse);
        eventCollapseArrow = view.findViewById(R.id.iv_event_collapse_arrow);
        if (eventCollapse != null) {
            eventCollapse.setOnClickListener(this::onEventCollapseClick);
        }
        eventTabCurrent = view.findViewById(R.id.tv_all1); //本场
        eventTabSeason = view.findViewById(R.id.tv_half1);//赛季
        // Ignores taps when the current tab already shows. The current list is always made
        // visible, so the no-data text is hidden outright.
        eventTabCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!eventSeasonSelected) {
                    return;
                }
                eventSeasonSelected = false;
                eventTabCurrent.setBackgroundResource(R.mipmap.bg_data_white);
                eventTabCurrent.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
                eventTabSeason.setBackgroundResource(R.color.transparent);
                eventTabSeason.setTextColor(getContext().getResources().getColor(R.color.white));
                if (eventNoData != null) {
                    eventNoData.setVisibility(View.GONE);
                }
                teamRecycler.setVisibility(View.VISIBLE);
                seasonTeamRecycler.setVisibility(View.GONE);
                if (null != eventCollapse) {
                    // The shared button appears only for more than 6 current rows, and then its
                    // label is set from teamExpanded.
                    boolean hasTeamData = (teamList != null && teamList.size() > TEAM_STAT_COLLAPSED_COUNT);
                    eventCollapse.setVisibility(hasTeamData ? View.VISIBLE : View.GONE);
                    if (hasTeamData) {
                        updateEventCollapse(teamExpanded);
                    }
                }
            }
        });
        eventTabSeason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the season tab, an empty or missing season list shows the no-data text in
                // place of the list, and the collapse button then stays hidden.
                if (!eventSeasonSelected) {
                    eventSeasonSelected = true;
                    eventTabCurrent.setBackgroundResource(R.color.transparent);
                    eventTabCurrent.setTextColor(getContext().getResources().getColor(R.color.white));
                    eventTabSeason.setBackgroundResource(R.mipmap.bg_data_white);
                    eventTabSeason.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
                    boolean seasonDataOk = (null != seasonTeamList && !seasonTeamList.isEmpty());
                    if (eventNoData != null) {
                        eventNoData.setVisibility(seasonDataOk ? View.GONE : View.VISIBLE);
                    }
                    teamRecycler.setVisibility(View.GONE);
                    seasonTeamRecycler.setVisibility(seasonDataOk ? View.VISIBLE : View.GONE); // 只有有数据才显示列表
                    if (null != eventCollapse) {
                        boolean hasSeasonData = seasonDataOk && seasonTeamList.size() > TEAM_STAT_COLLAPSED_COUNT;
                        eventCollapse.setVisibility(hasSeasonData ? View.VISIBLE : View.GONE);
                        if (hasSeasonData) {
                            updateEventCollapse(seasonTeamExpanded);
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates the injury block with WRAP_CONTENT height, so the collapsible part can be measured
     * before initInjuryCollapse records its height.
     */
    public final void initInjury() {
        if (injuryContainer == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        injuryView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_injury, null);
        injuryContainer.addView(injuryView, layoutParams);
        injuryEmpty = injuryView.findViewById(R.id.tv_injury_empty);
        injuryHomeLogo = injuryView.findViewById(R.id.image_home_logo);
        injuryHomeName = injuryView.findViewById(R.id.image_home_name);
        injuryAwayLogo = injuryView.findViewById(R.id.image_away_logo);
        injuryAwayName = injuryView.findViewById(R.id.image_away_name);
        injuryHomeInfo = injuryView.findViewById(R.id.ll_home_info);
        injuryAwayInfo = injuryView.findViewById(R.id.ll_away_info);
        injuryHomeLogoRow = injuryView.findViewById(R.id.ll_home_logo_row);
        injuryAwayLogoRow = injuryView.findViewById(R.id.ll_away_logo_row);
        injuryRowsHome = injuryView.findViewById(R.id.ll_injury_rows_home);
        injuryRowsAway = injuryView.findViewById(R.id.ll_injury_rows_away);
        // Called last, because it looks up the collapsible views inside injuryView, which was set
        // just above.
        initInjuryCollapse();
    }

    /**
     * 按当前选中的主/客队刷新本场与赛季的球员统计，并更新折叠按钮。
     */
    public void refreshPlayerStat() {
        // 若尚未选择主客队则缺少数据源，直接返回
        if (selectedTeam < 0) return;

        // 本场球员统计
        if (respCurrent != null) {
            // 0 picks home rows; any other non-negative value picks away rows.
            List<EntryMatchBasketballStatPlayer> playerCurrent = (selectedTeam == 0) ? respCurrent.homePlayerList : respCurrent.awayPlayerList;
            // A null or empty list clears the adapter, so no rows of the other team remain.
            if (!CollectionUtils.isEmpty(playerCurrent)) {
                if (currentPlayerAdapter != null) {
                    currentPlayerAdapter.setData(playerCurrent);
                }
            } else if (currentPlayerAdapter != null) {
                currentPlayerAdapter.setData(new ArrayList<>());
            }
        }

        // 赛季球员统计
        if (respSeason != null) {
            // Same choice for the season response. A season reply without the chosen side's list
            // clears the season adapter.
            List<EntryMatchBasketballStatPlayer> playerSeason = (selectedTeam == 0) ? respSeason.homePlayerList : respSeason.awayPlayerList;
            if (!CollectionUtils.isEmpty(playerSeason)) {
                if (seasonPlayerAdapter != null) {
                    seasonPlayerAdapter.setData(playerSeason);
                }
            } else if (seasonPlayerAdapter != null) {
                seasonPlayerAdapter.setData(new ArrayList<>());
            }
        }

        // 折叠按钮显隐
        updatePlayerCollapseVisibility();
    }

    /**
     * Only the visible tab's player collapse button can show, and only when its adapter's
     * hasNotPlayingPlayers returns true. The other tab's button is always hidden.
     */
    public final void updatePlayerCollapseVisibility() {
        if (!statSeasonSelected) {
            if (playerCollapse != null) {
                boolean collapsible = currentPlayerAdapter != null && currentPlayerAdapter.hasNotPlayingPlayers();
                playerCollapse.setVisibility(collapsible ? View.VISIBLE : View.GONE);
                if (collapsible) {
                    updatePlayerCollapse(currentPlayerAdapter.isExpanded(), false);
                }
            }
            if (seasonPlayerCollapse != null) {
                seasonPlayerCollapse.setVisibility(View.GONE);
            }
        } else {
            if (seasonPlayerCollapse != null) {
                boolean collapsible = seasonPlayerAdapter != null && seasonPlayerAdapter.hasNotPlayingPlayers();
                seasonPlayerCollapse.setVisibility(collapsible ? View.VISIBLE : View.GONE);
                if (collapsible) {
                    updatePlayerCollapse(seasonPlayerAdapter.isExpanded(), true);
                }
            }
            if (playerCollapse != null) {
                playerCollapse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expanded shows one string resource with the arrow at 0 degrees; collapsed shows the other
     * with the arrow turned 180 degrees over 200 ms.
     */
    public final void updateBestPlayerCollapse(boolean expanded) {
        if (bestPlayerCollapseText != null) {
            bestPlayerCollapseText.setText(getString(expanded ? R.string.app_i18n_0338 : R.string.app_i18n_0401));
        }
        if (bestPlayerCollapseArrow != null) {
            bestPlayerCollapseArrow.animate().rotation(expanded ? 0 : 180).setDuration(200).start();
        }
    }

    /**
     * Same label and arrow rule as updateBestPlayerCollapse, but for the shared team-comparison
     * button.
     */
    public final void updateEventCollapse(boolean expanded) {
        if (eventCollapseText != null) {
            eventCollapseText.setText(getString(expanded ? R.string.app_i18n_0338 : R.string.app_i18n_0401));
        }
        if (eventCollapseArrow != null) {
            eventCollapseArrow.animate().rotation(expanded ? 0 : 180).setDuration(200).start();
        }
    }

    /**
     * Draws a vertical bar by pushing the view down: its top margin is the unfilled share of its
     * own height. The margin is set only after layout, when the height is known.
     */
    public void bindProgressMargin(TextView v, EntryMatchBasketballStatBestPlayer.BestPlayerData bestPlayerData) {
        // 获取进度条的高度
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the margin is set once per bind and not on
                // every later layout pass.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int progressHeight = v.getHeight();
                Timber.d("获取宽度=" + v.getWidth() + " 获取高度=" + v.getHeight() + " 进度条百分比=" + bestPlayerData.progressPercent);
                // 按未达到的百分比设置 margin top
                double missingPercent = 1 - bestPlayerData.progressPercent;
                int newMarginTop =
                        (int) (progressHeight * missingPercent);
                Timber.d(" 球员名称=" + bestPlayerData.name_zh + " 进度百分比=" + bestPlayerData.progressPercent + " 新进度百分比=" + missingPercent + " --> 新marginTop=" + newMarginTop);
                ConstraintLayout.LayoutParams
                        newLayoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                newLayoutParams.setMargins(0, newMarginTop, 0, 0);
                v.setLayoutParams(newLayoutParams);
            }
        });
    }

    /**
     * Ignores taps when the current tab already shows. It swaps the recyclers, hides the no-data
     * text and recomputes the shared button from bestPlayerList.
     */
    public final void onChartCurrentClick(RecyclerView mCurrentRV, View v) {
        if (chartSeasonSelected) {
            chartSeasonSelected = false;
            chartTabCurrent.setBackgroundResource(R.mipmap.bg_data_white);
            chartTabCurrent.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
            chartTabSeason.setBackgroundResource(R.color.transparent);
            chartTabSeason.setTextColor(getContext().getResources().getColor(R.color.white));
            if (chartNoData != null) {
                chartNoData.setVisibility(View.GONE);
            }
            mCurrentRV.setVisibility(View.VISIBLE);
            seasonBestPlayerRecycler.setVisibility(View.GONE);
            if (null != bestPlayerCollapse) {
                boolean hasBest = (bestPlayerList != null && bestPlayerList.size() > BEST_PLAYER_COLLAPSED_COUNT);
                bestPlayerCollapse.setVisibility(hasBest ? View.VISIBLE : View.GONE);
                if (hasBest) {
                    updateBestPlayerCollapse(bestPlayerExpanded);
                }
            }
        }
    }

    /**
     * Switches to the season best players. With no season rows it hides both recyclers and shows
     * the no-data text, and the button needs more than 3 season rows.
     */
    public final void onChartSeasonClick(RecyclerView mCurrentRV, View v) {
        if (!chartSeasonSelected) {
            chartSeasonSelected = true;
            chartTabCurrent.setBackgroundResource(R.color.transparent);
            chartTabCurrent.setTextColor(getContext().getResources().getColor(R.color.white));
            chartTabSeason.setBackgroundResource(R.mipmap.bg_data_white);
            chartTabSeason.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
            boolean hasSeasonData = (seasonBestPlayerList != null && !seasonBestPlayerList.isEmpty());
            mCurrentRV.setVisibility(View.GONE);
            seasonBestPlayerRecycler.setVisibility(hasSeasonData ? View.VISIBLE : View.GONE);
            if (chartNoData != null) {
                chartNoData.setVisibility(hasSeasonData ? View.GONE : View.VISIBLE);
            }
            if (null != bestPlayerCollapse) {
                boolean hasBestSeason = hasSeasonData && (this.seasonBestPlayerList != null && this.seasonBestPlayerList.size() > BEST_PLAYER_COLLAPSED_COUNT);
                bestPlayerCollapse.setVisibility(hasBestSeason ? View.VISIBLE : View.GONE);
                if (hasBestSeason) {
                    updateBestPlayerCollapse(seasonBestPlayerExpanded);
                }
            }
        }
    }

    /**
     * One click handler for both chart tabs; chartSeasonSelected decides whose expanded flag is
     * flipped.
     */
    public final void onBestPlayerCollapseClick(View v) {
        if (chartSeasonSelected) {
            toggleSeasonBestPlayers();
        } else {
            toggleBestPlayers();
        }
    }

    /**
     * Flipping the flag and rebinding both resizes the list and, through bindBestPlayers, updates
     * the button label.
     */
    public final void toggleBestPlayers() {
        bestPlayerExpanded = !bestPlayerExpanded;
        bindBestPlayers();
    }

    public final void toggleSeasonBestPlayers() {
        seasonBestPlayerExpanded = !seasonBestPlayerExpanded;
        bindSeasonBestPlayers();
    }

    /**
     * One click handler for both team tabs; eventSeasonSelected decides which list is flipped.
     */
    public final void onEventCollapseClick(View v) {
        if (eventSeasonSelected) {
            toggleSeasonTeams();
        } else {
            toggleTeams();
        }
    }

    public final void toggleSeasonTeams() {
        seasonTeamExpanded = !seasonTeamExpanded;
        bindSeasonTeams();
    }

    public final void toggleTeams() {
        teamExpanded = !teamExpanded;
        bindTeams();
    }

    /**
     * The adapter keeps its own expanded state. The fragment only flips it and updates the label
     * and arrow to match.
     */
    public final void onPlayerCollapseClick(View v) {
        if (currentPlayerAdapter == null) return;
        boolean expandNow = !currentPlayerAdapter.isExpanded();
        currentPlayerAdapter.setExpanded(expandNow);
        updatePlayerCollapse(expandNow, false);
    }

    public final void onSeasonPlayerCollapseClick(View v) {
        if (seasonPlayerAdapter == null) return;
        boolean expandNow = !seasonPlayerAdapter.isExpanded();
        seasonPlayerAdapter.setExpanded(expandNow);
        updatePlayerCollapse(expandNow, true);
    }

    /**
     * Returns at once when the current tab already shows. Otherwise it restores the current header
     * and recycler and hides everything that belongs to the season tab.
     */
    public final void onStatCurrentClick(View title1, View title2, View v) {
        if (!statSeasonSelected) return;
        statSeasonSelected = false;
        statTabCurrent.setBackgroundResource(R.mipmap.bg_data_white);
        statTabCurrent.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
        statTabSeason.setBackgroundResource(R.color.transparent);
        statTabSeason.setTextColor(getContext().getResources().getColor(R.color.white));
        if (statNoData != null)
            statNoData.setVisibility(View.GONE);
        if (title1 != null)
            title1.setVisibility(View.VISIBLE);
        currentPlayerRecycler.setVisibility(View.VISIBLE);
        if (title2 != null)
            title2.setVisibility(View.GONE);
        seasonPlayerRecycler.setVisibility(View.GONE);
        // 展开（本场）
        if (null != playerCollapse) {
            boolean hasCurrentData = (currentPlayerAdapter != null && currentPlayerAdapter.hasNotPlayingPlayers());
            playerCollapse.setVisibility(hasCurrentData ? View.VISIBLE : View.GONE);
            if (hasCurrentData) {
                updatePlayerCollapse(currentPlayerAdapter.isExpanded(), false);
            }
        }
        // 当切换到本场 currentTab 时，强制隐藏赛季折叠按钮，无论之前展开状态
        if (null != seasonPlayerCollapse) {
            seasonPlayerCollapse.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the season player table. The season header and rows show only when the season
     * adapter has items; otherwise the no-data text replaces them.
     */
    public final void onStatSeasonClick(View title1, View title2, View v) {
        if (!statSeasonSelected) {
            statSeasonSelected = true;
            statTabCurrent.setBackgroundResource(R.color.transparent);
            statTabCurrent.setTextColor(getContext().getResources().getColor(R.color.white));
            statTabSeason.setBackgroundResource(R.mipmap.bg_data_white);
            statTabSeason.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
            // Checks the adapter's item count, not respSeason, so this matches what
            // refreshPlayerStat last bound for the selected team.
            boolean hasSeasonData = (seasonPlayerAdapter != null && seasonPlayerAdapter.getItemCount() > 0);
            if (statNoData != null)
                statNoData.setVisibility(hasSeasonData ? View.GONE : View.VISIBLE);
            if (title1 != null)
                title1.setVisibility(View.GONE);
            currentPlayerRecycler.setVisibility(View.GONE);
            if (title2 != null)
                title2.setVisibility(hasSeasonData ? View.VISIBLE : View.GONE);
            seasonPlayerRecycler.setVisibility(hasSeasonData ? View.VISIBLE : View.GONE);
            // 展开（赛季）
            if (null != seasonPlayerCollapse) {
                boolean hasSeasonCollapse = hasSeasonData && (seasonPlayerAdapter != null && seasonPlayerAdapter.hasNotPlayingPlayers());
                seasonPlayerCollapse.setVisibility(hasSeasonCollapse ? View.VISIBLE : View.GONE);
                if (hasSeasonCollapse) {
                    updatePlayerCollapse(seasonPlayerAdapter.isExpanded(), true);
                }
            }
            // 当切换到赛季 seasonTab 时，强制隐藏本场折叠按钮
            if (null != playerCollapse) {
                playerCollapse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes a row touch to the header scroll view so that a drag anywhere in the table scrolls
     * the header.
     */
    public final void onCurrentContentTouch(MotionEvent event) {
        if (currentScrollView != null) {
            currentScrollView.onTouchEvent(event);
        }
    }

    /**
     * @param x    当前滚动的位置
     * @param oldx 上一次滚动的位置
     */
    public final void onCurrentScroll(PlayerHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 1. 当前页面设置这个停止的位置
        currentPlayerAdapter.scrollX = x;
        // 2. 获得屏幕上显示的ViewHolder
        // 2. 当右侧滑动时候，要拿出当前一片页里面的所有ViewHolder 设置他们的水平滑动
        List<RecyclerAdapterStatPlayer.ItemViewHolder> itemViewHolders = currentPlayerAdapter.getBoundHolders();
        // After recording the header offset x, moves each bound row to the same x so all rows
        // scroll as one. The onScrolled listener covers rows bound later.
        if (itemViewHolders != null) {
            for (int i = 0; i < itemViewHolders.size(); i++) {
                itemViewHolders.get(i).scrollView.scrollTo(x, 0);
            }
        }
    }

    /**
     * Season counterpart of onCurrentContentTouch. It is registered only when seasonScrollView was
     * found.
     */
    public final void onSeasonContentTouch(MotionEvent event) {
        seasonScrollView.onTouchEvent(event);
    }

    /**
     * Records the season header offset and applies it to every season row currently bound, so the
     * season columns stay aligned.
     */
    public final void onSeasonScroll(PlayerHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 1. 当前页面设置这个停止的位置
        seasonPlayerAdapter.scrollX = x;
        // 2. 获得屏幕上显示的ViewHolder
        // 2. 当右侧滑动时候，要拿出当前一片页里面的所有ViewHolder 设置他们的水平滑动
        List<RecyclerAdapterStatPlayer.ItemViewHolder> itemViewHolders = seasonPlayerAdapter.getBoundHolders();
        if (itemViewHolders != null) {
            for (int i = 0; i < itemViewHolders.size(); i++) {
                itemViewHolders.get(i).scrollView.scrollTo(x, 0);
            }
        }
    }

    /**
     * Shows the page-wide empty view; nothing in this class hides it again.
     */
    public void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the injury block: it clears old rows, fills the team headers, splits
     * respCurrent.injury by team id into home and away rows, then sets visibility per side and
     * measures the new height.
     */
    public final void fillInjury() {
        // The views come from initInjury, which creates none of them when injuryContainer is
        // missing; in that case this method does nothing.
        if (null == injuryEmpty || null == injuryRowsHome || null == injuryRowsAway) return;
        // 先清理旧的动态视图
        injuryRowsHome.removeAllViews();
        injuryRowsAway.removeAllViews();
        // 填充球队信息 (带 null 安全)
        bindInjuryTeams();

        // 添加数据 (增加 null 安全判断)
        List<RespMatchDetailBasketballStat.InjuryItem> injuryList = (respCurrent != null) ? respCurrent.injury : null;
        if (injuryList != null && !injuryList.isEmpty()) {
            // Team ids are parsed from matchEntry's strings; without a match both become the parse
            // of "0".
            int homeTeamId = NumberXQ.toInt(matchEntry != null ? matchEntry.hteam_id : "0");
            int awayTeamId = NumberXQ.toInt(matchEntry != null ? matchEntry.ateam_id : "0");
            List<RespMatchDetailBasketballStat.InjuryItem> homeInjuryList = new ArrayList<>();
            List<RespMatchDetailBasketballStat.InjuryItem> awayInjuryList = new ArrayList<>();
            for (RespMatchDetailBasketballStat.InjuryItem item : injuryList) {
                if (item == null) continue;
                // An item whose team_id matches neither team is dropped, so a list of such items
                // is handled as empty for both sides.
                if (item.team_id == homeTeamId) {
                    homeInjuryList.add(item);
                } else if (item.team_id == awayTeamId) {
                    awayInjuryList.add(item);
                }
            }
            if (!homeInjuryList.isEmpty()) {
                for (RespMatchDetailBasketballStat.InjuryItem item : homeInjuryList) {
                    addInjuryRow(injuryRowsHome, item);
                }
            }
            if (!awayInjuryList.isEmpty()) {
                for (RespMatchDetailBasketballStat.InjuryItem item : awayInjuryList) {
                    addInjuryRow(injuryRowsAway, item);
                }
            }
            boolean homeEmpty = homeInjuryList.isEmpty();
            boolean awayEmpty = awayInjuryList.isEmpty();

            // 整体容器显隐
            if (injuryContainer != null) {
                // The whole block hides when neither side has rows, even though the list itself
                // was non-empty.
                injuryContainer.setVisibility((homeEmpty && awayEmpty) ? View.GONE : View.VISIBLE);
            }

            // 左侧 (主队) 区域显隐
            if (injuryHomeLogoRow != null) {
                injuryHomeLogoRow.setVisibility(homeEmpty ? View.GONE : View.VISIBLE);
            }
            if (injuryHomeInfo != null) {
                injuryHomeInfo.setVisibility(homeEmpty ? View.GONE : View.VISIBLE);
            }
            if (injuryRowsHome != null) {
                injuryRowsHome.setVisibility(homeEmpty ? View.GONE : View.VISIBLE);
            }

            // 右侧 (客队) 区域显隐
            if (injuryAwayLogoRow != null) {
                injuryAwayLogoRow.setVisibility(awayEmpty ? View.GONE : View.VISIBLE);
            }
            if (injuryAwayInfo != null) {
                injuryAwayInfo.setVisibility(awayEmpty ? View.GONE : View.VISIBLE);
            }
            if (injuryRowsAway != null) {
                injuryRowsAway.setVisibility(awayEmpty ? View.GONE : View.VISIBLE);
            }

            // 空提示
            if (injuryEmpty != null) {
                injuryEmpty.setVisibility((homeEmpty && awayEmpty) ? View.VISIBLE : View.GONE);
            }
            // Rows were added, so the recorded expanded height may be out of date; this
            // re-measures it while the block is expanded.
            refreshInjuryHeight();
        } else {
            // 空数据
            if (injuryContainer != null) injuryContainer.setVisibility(View.GONE);
            // With no injury list, every part is hidden and the empty text is set visible inside
            // the hidden container.
            if (injuryEmpty != null) injuryEmpty.setVisibility(View.VISIBLE);
            if (injuryRowsHome != null) injuryRowsHome.setVisibility(View.GONE);
            if (injuryRowsAway != null) injuryRowsAway.setVisibility(View.GONE);
            if (injuryHomeInfo != null) injuryHomeInfo.setVisibility(View.GONE);
            if (injuryAwayInfo != null) injuryAwayInfo.setVisibility(View.GONE);
            if (injuryHomeLogoRow != null) injuryHomeLogoRow.setVisibility(View.GONE);
            if (injuryAwayLogoRow != null) injuryAwayLogoRow.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one injury row with the target as parent, so the row's layout params are created
     * for that LinearLayout, then appends it. Empty name or reason shows "--".
     */
    public final void addInjuryRow(LinearLayout target, RespMatchDetailBasketballStat.InjuryItem item) {
        if (target == null || item == null) {
            return;
        }
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_basketball_injury, target, false);
        ImageView head = rowView.findViewById(R.id.image_avatar);
        TextView name = rowView.findViewById(R.id.text_name);
        TextView type = rowView.findViewById(R.id.text_label);
        TextView des = rowView.findViewById(R.id.text_reason);
        TextView date = rowView.findViewById(R.id.text_progress);
        if (head != null) {
            XQ.loadCircleImageWithPlaceholder(getContext(), item.logo, head, com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
        }
        if (name != null) {
            name.setText(ExampleUtil.isEmpty(item.name_zh) ? "--" : item.name_zh);
        }
        if (type != null) {
            type.setText(positionName(item.position));
        }
        if (des != null) {
            des.setText(ExampleUtil.isEmpty(item.reason) ? "--" : item.reason);
        }
        if (date != null) {
            // A missing start time shows "--", and a missing end time shows a string resource. The
            // two dates are stacked on two lines.
            String start = formatDate(item.start_time, "--");
            String end = formatDate(item.end_time, getString(R.string.app_i18n_0027));
            date.setText(start + "\n" + end);
        }
        target.addView(rowView);
    }

    /**
     * Maps a position code to a string resource, for example " pg " trims and upper-cases to "PG".
     * Empty or unknown codes fall back to the same resource as a missing end date.
     */
    public final String positionName(String position) {
        if (ExampleUtil.isEmpty(position)) return getString(R.string.app_i18n_0027);
        String p = position.trim().toUpperCase(Locale.ROOT);
        switch (p) {
            case "PG":
                return getString(R.string.app_i18n_0400);
            case "SG":
                return getString(R.string.app_i18n_0399);
            case "SF":
                return getString(R.string.app_i18n_0397);
            case "PF":
                return getString(R.string.app_i18n_0398);
            case "C":
                return getString(R.string.app_i18n_0396);
            case "F":
                return getString(R.string.app_i18n_0244);
            case "G":
                return getString(R.string.app_i18n_0245);
            default:
                return getString(R.string.app_i18n_0027);
        }
    }

    /**
     * Normalises the timestamp to milliseconds and formats it with the pattern held in a string
     * resource. Zero, negative values or a bad pattern return defValue.
     */
    public final String formatDate(long ts, String defValue) {
        long millis = toMillis(ts);
        if (millis <= 0) return defValue;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.app_i18n_0247), Locale.getDefault());
            return sdf.format(new Date(millis));
        } catch (Exception ignore) {
            return defValue;
        }
    }

    /**
     * 将可能的秒(10位)时间戳统一转换为毫秒(13位)。
     * 若原就为毫秒则原样返回，<=0 返回 0。
     */
    public final long toMillis(long raw) {
        // Example: 1_700_000_000 is below 10^11, so it is treated as seconds and becomes
        // 1_700_000_000_000 ms, while a value of 10^12 or more passes through unchanged.
        if (raw <= 0) return 0;
        // 经验：秒级时间戳长度约 10 位 (< 1e11 ~ 1e10)；毫秒级 13 位 (≥1e12)。
        // 只要 < 10^11 视为秒，转换为毫秒。
        if (raw < 100_000_000_000L) { // < 1e11
            return raw * 1000L;
        }
        return raw;
    }

    // 初始化球队信息
    public final void bindInjuryTeams() {
        // Fills the injury headers from matchEntry. Names fall back to string resources when
        // empty, and logos use the basketball placeholder.
        if (null == matchEntry) return;
        if (null != injuryHomeLogo) {
            XQ.loadCircleImageWithPlaceholder(getContext(), matchEntry.hteam_logo, injuryHomeLogo, com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
        }
        if (null != injuryHomeName) {
            injuryHomeName.setText(ExampleUtil.isEmpty(matchEntry.hteam_name) ? getString(R.string.app_i18n_0211) : matchEntry.hteam_name);
        }
        if (null != injuryAwayLogo) {
            XQ.loadCircleImageWithPlaceholder(getContext(), matchEntry.ateam_logo, injuryAwayLogo, com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
        }
        if (null != injuryAwayName) {
            injuryAwayName.setText(ExampleUtil.isEmpty(matchEntry.ateam_name) ? getString(R.string.app_i18n_0213) : matchEntry.ateam_name);
        }
    }

    // 折叠展开
    public final void initInjuryCollapse() {
        // Wires the tap-to-collapse header of the injury block. It records the expanded height
        // once after layout, and the header click animates between that height and 0.
        if (null == injuryView) return;
        View header = injuryView.findViewById(R.id.ll_injury_collapse);
        View container = injuryView.findViewById(R.id.ll_injury_collapsible);
        TextView collapseTxt = injuryView.findViewById(R.id.tv_injury_collapse);
        ImageView collapseArrow = injuryView.findViewById(R.id.iv_injury_collapse_arrow);
        if (null == header || null == container) {
            return;
        }

        // 布局完成测量返回数据
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first layout with a non-zero height is recorded, and the listener then
                // removes itself, so later layouts do not overwrite the value.
                if (injuryContentHeight < 0 && container.getHeight() > 0) {
                    injuryContentHeight = container.getHeight();
                    // 只取一次
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The listener's own locked field blocks further taps until animateHeight's end callback
        // clears it, so collapse and expand cannot overlap.
        header.setOnClickListener(new View.OnClickListener() {
            // 锁，防止动画未结束重复触发
            private boolean locked = false;

            @Override
            public void onClick(View v) {
                if (locked) return; // 正在动画中，忽略本次点击
                // Covers a tap that arrives before the layout listener has recorded a height.
                if (injuryContentHeight < 0 && container.getHeight() > 0) {
                    injuryContentHeight = container.getHeight();
                }
                if (injuryContentHeight <= 0) return;
                if (injuryExpanded) {
                    locked = true;
                    injuryExpanded = false;
                    if (null != collapseTxt) collapseTxt.setText(getString(R.string.app_i18n_0011));
                    if (null != collapseArrow) collapseArrow.animate().rotation(180).setDuration(COLLAPSE_ANIM_DURATION).start();
                    // Collapses from the current on-screen height to 0. The layout height is left
                    // at 0, which prepareInjuryHeight later reads as the collapsed state.
                    animateHeight(container, container.getHeight(), 0, () -> locked = false);
                } else {
                    locked = true;
                    injuryExpanded = true;
                    if (null != collapseTxt) collapseTxt.setText(getString(R.string.app_i18n_0338));
                    if (null != collapseArrow) collapseArrow.animate().rotation(0).setDuration(COLLAPSE_ANIM_DURATION).start();
                    // Expands from 0 to the recorded height. The result is a fixed pixel height,
                    // not WRAP_CONTENT, which is why refreshInjuryHeight re-measures after new
                    // rows.
                    animateHeight(container, 0, injuryContentHeight, () -> locked = false);
                }
            }
        });
    }

    /**
     * Animates the layout height from fromH to toH over COLLAPSE_ANIM_DURATION and sets the
     * target's height on each frame. end runs only when the animation ends.
     */
    public final void animateHeight(final View target, int fromH, int toH, final Runnable end) {
        ValueAnimator anim = ValueAnimator.ofInt(fromH, toH);
        anim.setDuration(COLLAPSE_ANIM_DURATION);
        anim.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            // Writing lp.height and calling setLayoutParams requests a new layout, so the parent
            // reflows on every frame.
            lp.height = val;
            target.setLayoutParams(lp);
        });
        if (end != null) {
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        anim.start();
    }

    // 展开状态下重新测量伤病内容高度
    public final void refreshInjuryHeight() {
        // Re-measures only while expanded; a collapsed block is re-measured on a later refresh.
        if (null == injuryView || !injuryExpanded) return;
        final View container = injuryView.findViewById(R.id.ll_injury_collapsible);
        if (null == container) return;
        // 强制等待布局
        container.post(() -> {
            // 测量出的高度需要被记录，避免展开时为 0
            prepareInjuryHeight(container);
        });
    }

    /**
     * If the height is still 0 the block is collapsed and nothing changes. Otherwise the fixed
     * height is released to WRAP_CONTENT so the next layout measures the full content.
     */
    public final void prepareInjuryHeight(View container) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp != null && lp.height == 0) {
            return; // 已经折叠
        }
        // 临时放开高度测量
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(lp);
        }
        // The second post waits for the layout that the WRAP_CONTENT change triggered, so
        // recordInjuryHeight reads the new height.
        container.post(() -> {
            recordInjuryHeight(container);
        });
    }

    /**
     * Keeps the previous value when the view still reports 0, so the expand animation never
     * targets a height of 0.
     */
    public final void recordInjuryHeight(View container) {
        int height = container.getHeight();
        if (height > 0) {
            injuryContentHeight = height;
        }
    }

    /**
     * True when status_up is from 2 to 9 inclusive. The result is passed to both player adapters
     * once, in initStat.
     */
    public final boolean isLive() {
        return matchEntry != null && matchEntry.status_up >= 2 && matchEntry.status_up <= 9;
    }

    /**
     * Prints a value as a whole number when it is within 0.001 of one, so 12.0004 gives "12".
     * Otherwise it prints one decimal in the device locale, so 12.36 gives "12.4". NaN and
     * infinity print "--".
     */
    public static String formatStatValue(float v) {
        if (Float.isNaN(v) || Float.isInfinite(v)) return "--";
        // v 接近整数则输出整数
        if (Math.abs(v - Math.round(v)) < 0.001f) {
            // Casting the rounded value drops the ".0" that String.valueOf of a float would print.
            return String.valueOf((int) Math.round(v));
        }
        return String.format(Locale.getDefault(), "%.1f", v);
    }

    /**
     * Uses a wider 0.05 tolerance than formatStatValue: 7.96 prints "8", while 7.9 prints "7.9"
     * with one decimal in the device locale. NaN and infinity print "--".
     */
    public static String formatBestPlayerValue(float v) {
        if (Float.isNaN(v) || Float.isInfinite(v)) return "--";
        float rounded = (float) Math.round(v * 10) / 10f;
        if (Math.abs(v - Math.round(v)) < 0.05f) return String.valueOf(Math.round(v));
        return String.format(Locale.getDefault(), "%.1f", v);
    }

    /**
     * Window alpha 0.3 dims the screen behind the player popup; restoreBackground sets it back to
     * 1.
     */
    private void dimBackground() {
        // 0.0-1.0
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void restoreBackground() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds a bottom popup for one player from bean.data: name, picture and number, with the
     * parameters as fallbacks, box-score fields and the highlighted period. It then wires three
     * share buttons and shows the popup at the bottom of the window.
     */
    public final void showPlayerInfo(int position, View view, RespBase bean, String share_content, String name, String picture) {
        @SuppressLint("InflateParams") View popView = View.inflate(getActivity(), R.layout.item_basketball_player_info, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击监听消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the popup dismiss it; the dismiss listener then undims the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //名字
        TextView tv_player_name = (TextView) popView.findViewById(R.id.tv_player_name);
        //头像
        ImageView iv_play_head = popView.findViewById(R.id.iv_play_head);
        //编号
        TextView tv_player_id = popView.findViewById(R.id.tv_player_id);
        //左边中间
        TextView tv_part1 = popView.findViewById(R.id.tv_part1);
        TextView tv_part2 = popView.findViewById(R.id.tv_part2);
        TextView tv_part3 = popView.findViewById(R.id.tv_part3);
        TextView tv_part4 = popView.findViewById(R.id.tv_part4);
        TextView tv_part_end = popView.findViewById(R.id.tv_part_end);//决胜节

        TextView tv_time = popView.findViewById(R.id.tv_time);
        TextView tv_score = popView.findViewById(R.id.tv_score);
        TextView tv_backboard = popView.findViewById(R.id.tv_backboard);//篮板
        TextView tv_assists = popView.findViewById(R.id.tv_assists);//助攻
        TextView tv_snatch = popView.findViewById(R.id.tv_snatch);//抢断
        TextView tv_block_shot = popView.findViewById(R.id.tv_block_shot);//盖帽
        TextView tv_shoot = popView.findViewById(R.id.tv_shoot);//投篮
        TextView tv_hit_rate = popView.findViewById(R.id.tv_hit_rate);//命中率
        TextView tv_two_points = popView.findViewById(R.id.tv_two_points);//两分
        TextView tv_three_points = popView.findViewById(R.id.tv_three_points);//三分
        TextView tv_free_throw = popView.findViewById(R.id.tv_free_throw);//罚球

        RelativeLayout rl_avatar = (RelativeLayout) popView.findViewById(R.id.rl_avatar);
        // The avatar passes position as the player id to onAvatarClick, which opens the player
        // page.
        rl_avatar.setOnClickListener(v -> onAvatarClick(position, v));
        try {
            // bean.data is read as a map whose "changci" key selects the highlighted period and
            // whose "player" entry is a positional array.
            Map<String, Object> map = (Map<String, Object>) bean.data;
            int isOT = NumberXQ.toInt(map.get("changci"));
            // Serialising and re-parsing turns whatever "player" holds into a JSONArray. A null
            // result ends the method, so no popup is shown and the window stays undimmed.
            JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(map.get("player")));
            if (null == jsonArray) {
                return;
            }
            dimBackground();
            for (int i = 0; i < jsonArray.size(); i++) {
                Object o = jsonArray.get(i);
                // Array positions: 1 is the name, 4 the picture URL, 5 the shirt number and 6 the
                // stat string; positions 0, 2, 3 and any beyond 6 are ignored. Non-string entries
                // leave their views unchanged.
                if (i == 0) {

                } else if (i == 1) {
                    if (o instanceof String) {
                        String name_i = (String) o;
                        if (!ExampleUtil.isEmpty(name_i)) {
                            tv_player_name.setText(name_i);
                        } else {
                            tv_player_name.setText(name);
                        }
                    }
                } else if (i == 2 || i == 3) {

                } else if (i == 4) {
                    if (o instanceof String) {
                        String picture1 = (String) o;
                        if (!ExampleUtil.isEmpty(picture1)) {
                            XQ.loadCircleImageWithPlaceholder(getContext(), picture1, iv_play_head, com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
                        } else {
                            XQ.loadCircleImageWithPlaceholder(getContext(), picture, iv_play_head, com.live.shuoqiudi.R.mipmap.ic_placeholder_basketball);
                        }
                    }
                } else if (i == 5) {
                    if (o instanceof String) {
                        String qiuyi = (String) o;
                        if (!ExampleUtil.isEmpty(qiuyi)) {
                            tv_player_id.setText(qiuyi + getString(R.string.app_i18n_0403));
                        } else {
                            tv_player_id.setText(share_content + getString(R.string.app_i18n_0403));
                        }
                    }
                } else if (i == 6) {
                    if (o instanceof String) {
                        String value = (String) o;
                        if (!ExampleUtil.isEmpty(value)) {
                            //处理赋值
                            String[] str = value.split("\\^");
                            for (int j = 0; j < str.length; j++) {
                                if (j == 1) {
                                    //投篮
                                    tv_shoot.setText(str[j]);
                                    try {
                                        // Hit rate is the part before "-" divided by the part
                                        // after it. "5-12" gives 0.42 to two places, times 100 is
                                        // "42.0%". Parse or division failures only skip the rate.
                                        String item_juanzhong1 = str[1].split("-")[0];
                                        String item_juanzhong2 = str[1].split("-")[1];
                                        BigDecimal bitmap = new BigDecimal(item_juanzhong1)
                                                .divide(
                                                        new BigDecimal(item_juanzhong2), 2, BigDecimal.ROUND_HALF_UP);
                                        tv_hit_rate.setText(bitmap.setScale(2, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
                                    } catch (ArithmeticException | IndexOutOfBoundsException | NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (j == 2) {
                                    //三分
                                    tv_three_points.setText(str[j]);
                                    // Two-point figures are shots minus threes. With shots "5-12"
                                    // and threes "2-6", the made count is 5-2=3, the other count
                                    // 12-6=6, giving "3/6".
                                    String item_juanzhong1 = str[1].split("-")[1];
                                    String item_juanzhong2 = str[2].split("-")[1];
                                    int dao = Integer.parseInt(item_juanzhong1) - Integer.parseInt(item_juanzhong2);
                                    //两分
                                    tv_two_points.setText((Integer.parseInt(str[1].split("-")[0]) - Integer.parseInt(str[2].split("-")[0])) + "" + "/" + dao);
                                } else if (j == 3) {
                                    tv_free_throw.setText(str[j]);
                                } else if (j == 6) {
                                    tv_backboard.setText(str[j]);
                                } else if (j == 7) {
                                    tv_assists.setText(str[j]);
                                } else if (j == 8) {
                                    tv_snatch.setText(str[j]);
                                } else if (j == 9) {
                                    tv_block_shot.setText(str[j]);
                                } else if (j == 13) {
                                    tv_score.setText(str[j]);
                                } else if (j == 0) {
                                    tv_time.setText(str[j]);
                                }
                            }
                        }
                    }
                }
            }
            // Values 1 to 4 highlight the matching period label and 5 highlights the last label;
            // any other value highlights none.
            switch (isOT) {
                case 1:
                    tv_part1.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tv_part1.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 2:
                    tv_part2.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tv_part2.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 3:
                    tv_part3.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tv_part3.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 4:
                    tv_part4.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tv_part4.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 5:
                    tv_part_end.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tv_part_end.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
            }
        } catch (JSONException | ArithmeticException | IndexOutOfBoundsException | NumberFormatException e) {
            e.printStackTrace();
        }
        // Each share button starts the share for its position, then closes the popup and undims
        // the window.
        popView.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(0);
                popupWindow.dismiss();
                restoreBackground();
            }
        });
        popView.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(1);
                popupWindow.dismiss();
                restoreBackground();
            }
        });
        popView.findViewById(R.id.share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(2);
                popupWindow.dismiss();
                restoreBackground();
            }
        });
        // This popup was created in this call, so the check only matters if it is already on
        // screen here.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            restoreBackground();
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Fetches the share text, then starts a plain-text system share. Positions 0 and 1 name a
     * fixed target package and activity; position 2 leaves them empty, so no component is set.
     */
    private void shareTo(int position) {
        String package_ = "";
        String class_ = "";
        // The loading dialog is dismissed in both the success and the error consumer of the share
        // request.
        XQ.showLoadingDialog();
        if (position == 0) {
            package_ = "com.tencent.mobileqq";
            class_ = "com.tencent.mobileqq.activity.JumpActivity";
        } else if (position == 1) {
            package_ = "com.tencent.mm";
            class_ = "com.tencent.mm.ui.tools.ShareImgUI";
        } else if (position == 2) {

        }
        // Final copies are needed because the anonymous Consumer below can read only effectively
        // final locals.
        final String sharePackage = package_;
        final String shareClass = class_;
        ApiLoader.getAppShareText().subscribe(new Consumer<RespAppShare>() {
            @Override
            public void accept(RespAppShare respAppShare) throws Throwable {
                XQ.dismissLoadingDialog();
                // A non-empty package sends the share straight to that component; otherwise the
                // system picks the receiver.
                if (!ExampleUtil.isEmpty(sharePackage)) {
                    new Share2.Builder(getActivity())
                            .setContentType("text/plain")
                            .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                            .setTitle(respAppShare.share_txt)
                            .setShareToComponent(sharePackage, shareClass)
                            .build().shareBySystem();
                } else {
                    new Share2.Builder(getActivity())
                            .setContentType("text/plain")
                            .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                            .setTitle(respAppShare.share_txt)
                            .build().shareBySystem();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed share-text request only logs the error and shows a toast string.
                XQ.dismissLoadingDialog();
                Timber.e(throwable, "分享异常");
                ToastUtils.showLong(getString(R.string.app_i18n_0146));
            }
        });
    }

    /**
     * Opens the team page inside WebViewActivity. The path depends on sports_type or type being 1
     * or 2; any other value opens nothing.
     */
    private void openTeamInfo(String teamId) {
        if (matchEntry.sports_type == 1 || matchEntry.type == 1) {//足球
            WebViewActivity.launch(requireActivity(), "playerteam/footeam-info?teamId=" + teamId);
        } else if (matchEntry.sports_type == 2 || matchEntry.type == 2) {//篮球
            WebViewActivity.launch(requireActivity(), "playerteam/basteam-info?teamId=" + teamId);
        }
    }

    /**
     * Opens the player page for id, with the same 1-or-2 sport choice as openTeamInfo.
     */
    public final void onAvatarClick(int id, View view) {
        if (matchEntry.sports_type == 1 || matchEntry.type == 1) {//足球
            WebViewActivity.launch(requireActivity(), "playerinfo/fooPlayer-info?id=" + id);
        } else if (matchEntry.sports_type == 2 || matchEntry.type == 2) {//篮球
            WebViewActivity.launch(requireActivity(), "playerinfo/basPlayer-info?id=" + id);
        }
    }

    /**
     * Sets the label and arrow of the current or season player collapse button. Expanded shows one
     * string with the arrow at 180 degrees; collapsed shows the hidden-player count and the arrow
     * at 0.
     */
    public final void updatePlayerCollapse(boolean expandNow, boolean season) {
        TextView tvCtrl = season ? seasonPlayerCollapseText : playerCollapseText;
        ImageView ivCtrl = season ? seasonPlayerCollapseArrow : playerCollapseArrow;
        if (null != tvCtrl) {
            if (expandNow) {
                tvCtrl.setText(getString(R.string.app_i18n_0338));
            } else {
                //收起之后的更多数量
                int remaining = 0;
                // The count comes from the adapter's countNotPlaying for the list the button
                // belongs to, or 0 when that adapter is missing.
                if (season) {
                    remaining = seasonPlayerAdapter != null ? seasonPlayerAdapter.countNotPlaying() : 0;   // 赛季适配器 remaining
                } else {
                    remaining = currentPlayerAdapter != null ? currentPlayerAdapter.countNotPlaying() : 0;   // 本场(全部)适配器 remaining
                }
                if (remaining > 0) {
                    // Example: 4 hidden players give "4" followed by a suffix string resource. A
                    // count of 0 shows a plain string resource instead.
                    tvCtrl.setText(remaining + getString(R.string.app_i18n_0402));
                } else {
                    tvCtrl.setText(getString(R.string.app_i18n_0401));
                }
            }
        }
        if (null != ivCtrl) {
            // The rotation runs over 200 ms, matching the best-player and team collapse arrows.
            ivCtrl.animate().rotation(expandNow ? 180 : 0).setDuration(200).start();
        }
    }
}
