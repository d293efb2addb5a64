package com.live.shuoqiudi.ui.fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.event.EventFootBallLiveData;
import com.live.shuoqiudi.event.EventMatchDataChange;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * 足球图文直播 Fragment
 */
public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    public LinearLayout scrollIndicator;
    public HorizontalScrollView tabScrollView;
    public PenaltyBarAdapter homePenaltyAdapter;
    public RespMatchDetailLive matchDetail;
    public PenaltyBarAdapter awayPenaltyAdapter;
    public Handler refreshHandler;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public Disposable newsDisposable;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsListAdapter;
    public Disposable newsSubscription;
    public boolean hasMore;
    public View periodTabView;
    public View loadingView;
    public MatchEntry matchEntry;
    public FrameLayout timelineContainer;
    public FrameLayout bottomContainer;
    public FrameLayout newsContainer;
    public SmartRefreshLayout refreshLayout;
    public View headerView;
    public View infoView;
    /** 统计 Tab：0=全场, 1=上半场, 2=下半场 */
    public int selectedPeriod = 0;
    public final List<MatchNewsInformationResp.DataBean> displayedNews = new ArrayList<>();
    public final List<MatchNewsInformationResp.DataBean> pendingNews = new ArrayList<>();

    /** 点球大战中单次罚球 */
    public static class PenaltyKick {
        public String playerName;
        public boolean scored;

        public PenaltyKick(String playerName, boolean scored) {
            // A null name is stored as an empty string, so the constructor never leaves playerName
            // null.
            this.playerName = playerName == null ? "" : playerName;
            this.scored = scored;
        }
    }

    public final void updatePenaltyShootout() {
        // Nothing happens until both the info view and a detail response exist.
        if (infoView == null || matchDetail == null) return;

        // 定位外部容器
        View rlPenalty = infoView.findViewById(R.id.rlPenaltyShootout);
        // 定位内部布局元素
        View bar = rlPenalty != null ? rlPenalty.findViewById(R.id.penalty_shootout_bar) : null;

        if (rlPenalty == null || bar == null) return;

        // 读取点球比分
        int[] penaltyScore = getPenaltyScore(matchDetail.score);

        // 从 incidents 收集点球详情
        List<PenaltyKick> homeKicks = new ArrayList<>();
        List<PenaltyKick> awayKicks = new ArrayList<>();
        collectPenaltyKicks(matchDetail.incidents, homeKicks, awayKicks);

        // A 0 - 0 score counts as no score, so the bar hides when both sides are zero and no kick
        // incidents were found.
        boolean hasScore = penaltyScore != null && (penaltyScore[0] > 0 || penaltyScore[1] > 0);
        boolean hasIncidents = !homeKicks.isEmpty() || !awayKicks.isEmpty();

        if (!hasScore && !hasIncidents) {
            rlPenalty.setVisibility(View.GONE);
            return;
        }

        rlPenalty.setVisibility(View.VISIBLE);

        // 更新中间分数（无比分时显示 "0 - 0"）
        String scoreText = penaltyScore != null
                ? penaltyScore[0] + " - " + penaltyScore[1]
                : "0 - 0";
        TextView tvScore = bar.findViewById(R.id.penalty_score);
        if (tvScore != null) tvScore.setText(scoreText);

        // 主队点球列表（反向显示 + 水平滚动）
        RecyclerView rvHome = bar.findViewById(R.id.rv_penalty_home);
        if (rvHome != null) {
            // The adapter and layout manager are set up only on the first call; later calls just
            // replace the kick list.
            if (homePenaltyAdapter == null) {
                homePenaltyAdapter = new PenaltyBarAdapter(true);
                // reverseLayout is true for the home side only, so home kicks fill from the
                // opposite end to away kicks.
                LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
                rvHome.setLayoutManager(llm);
                rvHome.setAdapter(homePenaltyAdapter);
            }
            homePenaltyAdapter.setData(homeKicks);
        }

        // 客队点球列表（正向显示 + 水平滚动）
        RecyclerView rvAway = bar.findViewById(R.id.rv_penalty_away);
        if (rvAway != null) {
            if (awayPenaltyAdapter == null) {
                awayPenaltyAdapter = new PenaltyBarAdapter(false);
                LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                rvAway.setLayoutManager(llm);
                rvAway.setAdapter(awayPenaltyAdapter);
            }
            awayPenaltyAdapter.setData(awayKicks);
        }

        // Runs after both lists hold the new data.
        updatePenaltyVisibility(matchDetail);
    }

    /**
     * 处理事件和文字直播数据
     * @param incidents incidents 事件列表
     * @param tlive     tlive 文字直播列表
     */
    public final List<EntryMatchDetailLiveEvent> mergeEventsData(List<EntryMatchDetailLiveEvent> incidents, List<EntryMatchDetailLiveTextLive> tlive) {
        List<EntryMatchDetailLiveEvent> merged = new ArrayList<>();
        boolean tliveHasGoal = hasGoalTextEvent(tlive);
        Set<Integer> tliveGoalIndexes = new HashSet<>();

        // 1. 先添加 incidents 中的事件，并记录其中 VAR（type=28）事件的 key
        Set<String> incidentVarEventKeys = new HashSet<>();
        if (incidents != null && !incidents.isEmpty()) {
            for (EntryMatchDetailLiveEvent event : incidents) {
                // When tlive holds a goal text event, type 2 incidents are dropped here. Type 2
                // entries then come only from tlive and are deduplicated by index below.
                if (tliveHasGoal && event != null && event.type == 2) {
                    continue;
                }
                // Null incidents are still added to merged. The time collection below skips them
                // through its null check.
                merged.add(event);
                if (event != null && event.type == 28) {
                    incidentVarEventKeys.add(eventKey(event));
                }
            }
            Timber.d("mergeEventsData: incidents 数量 = " + incidents.size());
        }

        // 2. 从 tlive 补充事件
        if (tlive != null && !tlive.isEmpty()) {
            Timber.d("mergeEventsData: tlive 原始数量 = " + tlive.size());
            // 收集已有事件的时间
            Set<Object> incidentEventKeys = new HashSet<>();
            // Built from merged after step 1, so it holds incident times only. Entries added from
            // tlive below are not put into it, so two tlive entries with the same minute are both
            // kept.
            for (EntryMatchDetailLiveEvent event : merged) {
                if (event != null) {
                    incidentEventKeys.add(event.time);
                }
            }

            int addedCount = 0;
            int addedGoalCount = 0;
            int filteredCount = 0;
            // A null entry in tlive throws here, because type is read without a check. The order
            // matters: types 1, 3, 9 and 12 are dropped before any other rule, and types 28 and 2
            // then bypass the same-minute check.
            for (EntryMatchDetailLiveTextLive textItem : tlive) {
                // 2.1 过滤进球事件（type=1）
                if (textItem.type == 1) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 进球事件，time=" + textItem.time);
                    continue;
                }

                // 2.2 过滤黄牌事件（type=3）
                if (textItem.type == 3) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 黄牌事件 type=3，time=" + textItem.time);
                    continue;
                }

                // 2.3 过滤换人事件（type=9）
                if (textItem.type == 9) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 换人事件 type=9，time=" + textItem.time);
                    continue;
                }

                // 2.4 过滤比赛结束事件（type=12）
                if (textItem.type == 12) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 结束事件 type=12，time=" + textItem.time);
                    continue;
                }

                // 2.5 转换 tlive 为 incidents 格式
                int minute = parseEventMinute(textItem.time);

                // VAR 事件（type=28）按 key 去重后合并
                if (textItem.type == 28) {
                    String varKey = textLiveKey(textItem, minute);
                    // add returns false when the key was recorded from incidents or from an
                    // earlier tlive VAR entry, so each key is merged once.
                    if (!incidentVarEventKeys.add(varKey)) {
                        Timber.d("mergeEventsData: 跳过重复 VAR tlive key=" + varKey);
                        continue;
                    }
                    EntryMatchDetailLiveEvent event = convertTextLiveEvent(textItem);
                    if (event != null) {
                        mergeEvent(merged, event);
                        addedCount++;
                        Timber.d("mergeEventsData: 从 tlive 合并 VAR type=28，time=" + textItem.time);
                    }
                    continue;
                }

                // 角球事件（type=2）按 index 去重后合并
                if (textItem.type == 2) {
                    // Entries with index 0 or below are never deduplicated and are all merged.
                    if (textItem.index > 0 && !tliveGoalIndexes.add(textItem.index)) {
                        Timber.d("mergeEventsData: 跳过重复角球 tlive index=" + textItem.index
                                + ", time=" + textItem.time);
                        continue;
                    }
                    EntryMatchDetailLiveEvent event = convertTextLiveEvent(textItem);
                    if (event != null) {
                        // The type is set to 2 after conversion, whatever convertTextLiveEvent put
                        // there.
                        event.type = 2;
                        mergeEvent(merged, event);
                        addedCount++;
                        addedGoalCount++;
                        Timber.d("mergeEventsData: 从 tlive 合并角球 type=2，time=" + textItem.time);
                    }
                    continue;
                }

                // 检查是否在 incidents 中已存在相同时间的事件
                if (incidentEventKeys.contains(minute)) {
                    Timber.d("mergeEventsData: 跳过 tlive 事件（incidents 中已有该分钟），time=" + textItem.time + ", type=" + textItem.type);
                    continue; // 跳过重复事件
                }

                EntryMatchDetailLiveEvent event = convertTextLiveEvent(textItem);
                if (event != null) {
                    mergeEvent(merged, event);
                    addedCount++;
                    Timber.d("mergeEventsData: 添加 tlive 事件，time=" + textItem.time + ", type=" + textItem.type);
                }
            }
            Timber.d("mergeEventsData: 从 tlive 添加了 " + addedCount + " 个事件（含角球 " + addedGoalCount + "），过滤了 " + filteredCount + " 条 tlive（进球/黄牌/换人等）");
        }
        // Runs once on the finished list, after all incident and tlive entries are in place.
        labelGoalEvents(merged);
        Timber.d("mergeEventsData: 合并后总数量 = " + merged.size());
        return merged;
    }

    /** 根据新闻列表是否有数据，切换新闻容器显示及加载更多 */
    public final void updateNewsContainer() {
        boolean hasNews = newsListAdapter != null && newsListAdapter.getItemCount() > 0;
        if (newsContainer != null) {
            newsContainer.setVisibility(hasNews ? View.VISIBLE : View.GONE);
        }
        if (refreshLayout != null) {
            // Load more is only enabled when news is shown and another page exists.
            refreshLayout.setEnableLoadMore(hasNews && hasMore);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //RxBus注册
        RxBus.get().register(this);
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable("entry");
            Timber.e("足球直播tab=" + XQ.toJson(matchEntry));
        }
        // The no-argument Handler binds to the looper of the calling thread, here the one running
        // onCreate.
        refreshHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_football_live, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 取消轮询，断开连接
     */
    @Override
    public void onDestroyView() {
        Timber.d("取消实时刷新直播数据");
        closeLiveSocket();
        if (refreshHandler != null) {
            // Passing null removes every pending callback and message, so a scheduled refresh
            // cannot run after the view is gone.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        if (newsDisposable != null) {
            newsDisposable.dispose();
            newsDisposable = null;
        }
        if (newsSubscription != null) {
            newsSubscription.dispose();
            newsSubscription = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!hasMore) {
            // Tells the footer there is nothing more, so it stops asking for another page.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        loadRelatedNews(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("onRefresh: 加载比赛数据，matchId = " + (matchEntry != null ? matchEntry.id : 0));
        // With no match entry the request goes out for id 0.
        ApiLoader.getMatchTextLive(matchEntry != null ? matchEntry.id : 0)
                .subscribe(new Consumer<RespMatchDetailLive>() {
                    @Override
                    public void accept(RespMatchDetailLive respMatchDetailLive) throws Throwable {
                        // A null response is replaced by an empty object so the field reads below
                        // do not throw.
                        matchDetail = respMatchDetailLive != null ? respMatchDetailLive : new RespMatchDetailLive();
                        Timber.d("onRefresh: 数据加载成功");
                        Timber.d("onRefresh: mResp = " + XQ.toJson(matchDetail));
                        Timber.d("onRefresh: respMatchDetailLive.id = " + matchDetail.id);
                        Timber.d("onRefresh: matchTrendDetail = " + (matchDetail.matchTrendDetail != null ? getString(R.string.app_i18n_0482) : "null"));
                        if (matchDetail.matchTrendDetail != null) {
                            Timber.d("onRefresh: matchTrendDetail.data = " + (matchDetail.matchTrendDetail.data != null ? (getString(R.string.app_i18n_0483)+matchDetail.matchTrendDetail.data.size()) : "null"));
                            Timber.d("onRefresh: matchTrendDetail.count = " + matchDetail.matchTrendDetail.count);
                            Timber.d("onRefresh: matchTrendDetail.per = " + matchDetail.matchTrendDetail.per);
                        }
                        loadingView.setVisibility(View.GONE);
                        // Inside this callback refreshLayout is the onRefresh parameter, which
                        // shadows the field of the same name.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        setLoading(FragmentMatchFootballLive.this, false);
                        // 统计数据 — 刷新数据
                        updateStats(FragmentMatchFootballLive.this, matchDetail.stats, matchDetail.score, true, true);

                        // 重置显示状态
                        resetState(FragmentMatchFootballLive.this);

                        // 更新顶部比赛信息
                        updateLiveData(FragmentMatchFootballLive.this, matchDetail);

                        // 更新环境信息
                        updateEnvironment(FragmentMatchFootballLive.this, matchDetail.environment);
                        // When isMatchEnd returns true the socket is connected; otherwise auto
                        // refresh is switched off.
                        if (isMatchEnd(FragmentMatchFootballLive.this)) {
                            connectSocket(FragmentMatchFootballLive.this);
                        } else {
                            setAutoRefresh(FragmentMatchFootballLive.this, false);
                        }
                        // 数据加载完成
                        applyDetail(FragmentMatchFootballLive.this, matchDetail);
                        refreshAll(FragmentMatchFootballLive.this);
                        // 仅首次加载时更新时间线或事件列表
                        if (getEventCursor() == 0) {
                            if (isMatchLive(FragmentMatchFootballLive.this)) {
                                updateTimeline(FragmentMatchFootballLive.this);
                            } else {
                                updateEvents(FragmentMatchFootballLive.this);
                            }
                        }
                        setEventCursor(getEventCursor() + 1);
                        scheduleRefresh();
                        // 连接 WebSocket
                        connectWebSocket();
                    }
                }, (throwable) -> {
                    Timber.e(throwable, "请求数据异常");
                    applyDetailWithRefresh(FragmentMatchFootballLive.this, new RespMatchDetailLive(), refreshLayout, false);
                });
    }

    /** 将发布时间格式化为相对时间（小时前/昨天/前天），超过两天显示日期 */
    public final String formatReleaseTime(String releaseTime) {
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        try {
            // Parsed in the device's default time zone. Text that does not match throws and falls
            // back in the catch.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(releaseTime.trim());
            if (date == null) {
                return fallbackReleaseTime(releaseTime);
            }
            // Age is counted in whole 24-hour blocks, not calendar days. For example, 25 hours ago
            // gives 昨天, 50 hours ago gives 前天, and 73 hours ago gives a date.
            long elapsed = System.currentTimeMillis() - date.getTime();
            // A time in the future falls back instead of showing a negative age.
            if (elapsed < 0L) {
                return fallbackReleaseTime(releaseTime);
            }
            if (elapsed < 86400000L) {
                // Hours round down with a floor of 1. For example, 30 minutes gives 1小时前, and 5 h
                // 40 min gives 5小时前.
                return Math.max(1L, elapsed / 3600000L) + "小时前";
            }
            long days = elapsed / 86400000L;
            if (days == 1L) {
                return "昨天";
            }
            if (days == 2L) {
                return "前天";
            }
            // This pattern has two spaces between the date and the time.
            return new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return fallbackReleaseTime(releaseTime);
        }
    }

    /** 处理推送的资讯列表：列表在顶部时直接合并，否则暂存 */
    public final boolean handlePushedNews(List<MatchNewsInformationResp.DataBean> pushedList) {
        if (CollectionUtils.isEmpty(pushedList)) {
            return false;
        }
        List<MatchNewsInformationResp.DataBean> validList = filterNewsWithText(pushedList);
        // Pushed items without text are dropped. If none remain, nothing changes and false is
        // returned.
        if (validList.isEmpty()) {
            Timber.d("足球资讯推送 informationList 无有效数据，跳过刷新");
            return false;
        }
        mergeNews(validList);
        // At the top of the list the shown news is cleared and rebuilt from pending at once.
        // Otherwise it waits, and only the tip, collapse text and footer change. Both paths return
        // true.
        if (isEventsAtStart()) {
            displayedNews.clear();
            mergePendingNews();
            return true;
        }
        updatePendingNewsTip();
        updateCollapseText(headerView != null ? (TextView) headerView.findViewById(R.id.tv_info_collapse) : null);
        updateNewsFooter();
        Timber.d("足球资讯推送暂存，pendingSize=%s", Integer.valueOf(pendingNews.size()));
        return true;
    }

    /** 从推送数据中取出比分并广播 */
    public final void updateScoreFromPush(EventFootBallLiveData.DataBean data) {
        List<Object> score = data != null ? data.getScore() : null;
        // Needs at least four elements: index 2 is the home score and index 3 the away score.
        if (score != null && score.size() > 3) {
            String homeScore = formatScoreValue(score.get(2));
            String awayScore = formatScoreValue(score.get(3));
            // Both scores must format to non-empty text, or no change event is posted.
            if (!TextUtils.isEmpty(homeScore) && !TextUtils.isEmpty(awayScore)) {
                EventMatchDataChange change = new EventMatchDataChange();
                change.homeScore = homeScore;
                change.awayScore = awayScore;
                RxBus.get().post(change);
                Timber.d("Score=" + homeScore + "-" + awayScore);
                return;
            }
            Timber.d("足球推送 score 结构异常，跳过比分更新");
            return;
        }
        Timber.d("足球推送未包含完整 score，跳过比分更新");
    }

    public final String formatViewNumber(long viewNumber) {
        // Zero or negative counts show nothing rather than "0".
        if (viewNumber <= 0L) {
            return "";
        }
        return viewNumber + getString(R.string.related_news_view_suffix);
    }

    /** 切换到阵容 Tab */
    public final void switchToLineupTab() {
        if (getActivity() == null) {
            return;
        }
        ViewPager pager = (ViewPager) getActivity().findViewById(R.id.view_page);
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // Only a FragmentPagerAdapter is searched. The first lineup page found is selected with a
        // smooth scroll, and nothing happens if there is none.
        if (adapter instanceof FragmentPagerAdapter) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                if (((FragmentPagerAdapter) adapter).getItem(i) instanceof FragmentMatchFootballLineup) {
                    pager.setCurrentItem(i, true);
                    return;
                }
            }
        }
    }

    /** 刷新全场/上半场/下半场按钮的选中样式 */
    public final void updatePeriodTabs() {
        if (periodTabView == null) {
            return;
        }
        TextView btnFullMatch = (TextView) periodTabView.findViewById(R.id.btnFullMatch);
        TextView btnFirstHalf = (TextView) periodTabView.findViewById(R.id.btnFirstHalf);
        TextView btnSecondHalf = (TextView) periodTabView.findViewById(R.id.btnSecondHalf);
        // Nothing is restyled unless all three buttons exist. A selectedPeriod outside 0 to 2
        // leaves all three unselected.
        if (btnFullMatch != null && btnFirstHalf != null && btnSecondHalf != null) {
            int selectedColor = getResources().getColor(R.color.main_color);
            int normalColor = getResources().getColor(R.color.font11);
            btnFullMatch.setTextColor(selectedPeriod == 0 ? selectedColor : normalColor);
            btnFullMatch.setBackgroundResource(selectedPeriod == 0 ? R.drawable.tab_number_check
                    : android.R.color.transparent);
            btnFirstHalf.setTextColor(selectedPeriod == 1 ? selectedColor : normalColor);
            btnFirstHalf.setBackgroundResource(selectedPeriod == 1 ? R.drawable.tab_number_check
                    : android.R.color.transparent);
            btnSecondHalf.setTextColor(selectedPeriod == 2 ? selectedColor : normalColor);
            btnSecondHalf.setBackgroundResource(selectedPeriod == 2 ? R.drawable.tab_number_check
                    : android.R.color.transparent);
        }
    }

    /** 根据横向滚动位置及内容宽度切换滚动提示的显示 */
    public final void updateScrollIndicator() {
        if (tabScrollView == null || scrollIndicator == null) {
            return;
        }
        int scrollX = tabScrollView.getScrollX();
        boolean hideIndicator;
        if (tabScrollView.getChildCount() > 0) {
            int contentWidth = tabScrollView.getChildAt(0).getWidth();
            int viewWidth = tabScrollView.getWidth();
            // Hidden when the content fits or the view sits within 5 px of the left edge. For
            // example, a 300 px view with 280 px of content hides it; with 600 px of content it
            // shows at scrollX 40 and hides at scrollX 3. Before layout both widths are 0, so only
            // the scroll check applies.
            hideIndicator = (viewWidth > 0 && contentWidth > 0 && contentWidth <= viewWidth) || scrollX <= 5;
        } else {
            // With no child the indicator is always shown.
            hideIndicator = false;
        }
        scrollIndicator.setVisibility(hideIndicator ? View.GONE : View.VISIBLE);
    }
}
