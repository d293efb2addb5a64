package com.live.shuoqiudi.ui.fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventFootBallLiveData;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.utils.DateUtil;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.widget.MatchTrendChartView;
import com.live.shuoqiudi.widget.dialog.DepthDataDialog;
import com.live.shuoqiudi.widget.dialog.PenaltyShootoutDialog;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import okhttp3.WebSocket;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static WebSocket webSocket;
    public static int LAST_TEXT_INDEX;

    /**
     * 必须存在的统计类型，缺失时补空数据
     */
    public static final List<Integer> HIGHLIGHT_TYPES = Arrays.asList(new Integer[]{21, 22, 23, 24, 25});

    public PopupWindow trendHintPopup;
    public LinearLayout chipContainer;
    public HorizontalScrollView barScroll;
    public RespMatchDetailLive matchDetail;

    /**
     * 自动刷新
     */
    public Handler refreshHandler;

    /**
     * 数据加载中
     */
    public boolean loading;
    public DepthDataDialog depthDialog;
    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;
    public boolean hasMatchInfo;
    public boolean hasNews;

    // AI新闻相关
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public View rootView;
    public View fallbackView;
    public View eventsPlaceholder;
    public View loadingView;
    public MatchEntry matchEntry;

    // LinearLayout 的直接子 View(holder)
    public FrameLayout timelineContainer;
    public FrameLayout statContainer;
    public FrameLayout eventContainer;
    public FrameLayout bottomContainer;
    public FrameLayout infoContainer;
    public FrameLayout commentContainer; // 点球 holder
    public FrameLayout environmentContainer;
    public FrameLayout newsContainer;
    public LinearLayoutManager layoutManager;
    public View infoView;
    public View penaltySectionView;
    public MatchTrendChartView trendChartView;

    /**
     * 是否展示全部数据
     */
    public boolean showMore = true;

    /**
     * 当前翻页索引
     */
    public int pageIndex = 0;

    /**
     * 资讯区域是否展开
     */
    public boolean infoExpanded = true;
    public int dynamicCount = 0;
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-arms the next poll before reconnecting; the cycle stops on its own once
            // scheduleRefresh's condition fails.
            scheduleRefresh();
            connectWebSocket();
        }
    };

    // 进度条动画开关
    public boolean animateProgress = true;

    public final List<MatchNewsInformationResp.DataBean> displayedNews = new ArrayList<>();
    public final List<MatchNewsInformationResp.DataBean> pendingNews = new ArrayList<>();

    /**
     * 重要事件及其 GIF 地址
     */
    public static class ImportantEventWithGif {
        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            // A null URL is stored as an empty string, so readers never get null.
            this.gifUrl = gifUrl == null ? "" : gifUrl;
        }
    }

    /**
     * 点球大战中的一次罚球
     */
    public static class PenaltyKick {
        public String playerName;
        public boolean scored;

        public PenaltyKick(String playerName, boolean scored) {
            // A null name is stored as an empty string, which is also what the dialog gets for a
            // missing kick.
            this.playerName = playerName == null ? "" : playerName;
            this.scored = scored;
        }
    }

    public final void setupScrollControls() {
        // Nothing happens until both views exist. Repeated calls replace the earlier click and
        // scroll listeners.
        if (barScroll != null && chipContainer != null) {
            // 始终显示悬浮按钮
            chipContainer.setVisibility(View.VISIBLE);
            chipContainer.setClickable(true);
            chipContainer.setFocusable(true);
            // 点击滚到顶部
            chipContainer.setOnClickListener(v -> {
                if (getContentLayout(FragmentMatchFootballLive.this).getVisibility() == View.VISIBLE
                        && getScrollView(FragmentMatchFootballLive.this) != null) {
                    getScrollView(FragmentMatchFootballLive.this).smoothScrollTo(0, 0);
                }
            });
            // 监听滚动事件更新文字
            barScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
            scrollTrendWhenLaidOut();
        }
    }

    /**
     * 补全统计数据，缺失的必需类型用空数据填充
     */
    public final List<EntryMatchDetailLiveStats> fillMissingStats(List<EntryMatchDetailLiveStats> stats) {
        List<EntryMatchDetailLiveStats> result = new ArrayList<>();
        Set<Integer> presentTypes = new HashSet<>();

        // Null entries are dropped, and empty sides are set to "0" on the caller's own objects.
        if (!CollectionUtils.isEmpty(stats)) {
            for (EntryMatchDetailLiveStats s : stats) {
                if (s == null) continue;
                normalizeStatValues(s);
                result.add(s);
                if (HIGHLIGHT_TYPES.contains(s.type)) {
                    presentTypes.add(s.type);
                }
            }
        }

        // Missing highlight types are appended after the existing items in HIGHLIGHT_TYPES order.
        // Example: input types [1, 21, 23] give [1, 21, 23, 22, 24, 25]. Null or empty input gives
        // the five empty entries.
        for (Integer type : HIGHLIGHT_TYPES) {
            if (!presentTypes.contains(type)) {
                result.add(createEmptyStats(type));
            }
        }

        return result;
    }

    /**
     * 资讯是否有可用的内容
     */
    public final boolean hasNewsText(MatchNewsInformationResp.DataBean item) {
        return !TextUtils.isEmpty(buildDedupKey(item));
    }

    /**
     * 显示深度数据弹窗
     */
    public final void showDepthDataDialog() {
        if (getContext() == null) return;

        // This guard prevents a second dialog. The dismiss listener clears the field, so the next
        // call builds a fresh one.
        if (depthDialog != null && depthDialog.isShowing()) {
            return;
        }

        depthDialog = new DepthDataDialog(getContext());
        depthDialog.setOnDismissListener(dialog -> setDepthDialog(this, null));
        depthDialog.show();

        // The dialog is shown first and filled afterwards; without matchDetail it stays empty.
        if (matchDetail != null) {
            if (matchDetail.matchHalfTeamStats != null) {
                depthDialog.setHalfTeamStats(matchDetail.matchHalfTeamStats);
            }
            depthDialog.setMatchData(matchEntry, matchDetail.stats, matchDetail.score);
            if (matchDetail.playerStats != null) {
                depthDialog.setPlayerStats(matchDetail.playerStats);
            }
        }
    }

    /**
     * Null or empty home/away becomes "0"; the object is changed in place.
     */
    public final void normalizeStatValues(EntryMatchDetailLiveStats stats) {
        if (TextUtils.isEmpty(stats.home)) stats.home = "0";
        if (TextUtils.isEmpty(stats.away)) stats.away = "0";
    }

    /***
     * 隐藏所有模块，只显示 loading
     */
    public void resetSectionViews() {
        ViewTool.hide(timelineContainer);
        ViewTool.hide(statContainer);
        ViewTool.hide(eventContainer);
        ViewTool.hide(bottomContainer);
        ViewTool.hide(infoContainer);
        ViewTool.hide(commentContainer);
        ViewTool.hide(environmentContainer);
        ViewTool.hide(newsContainer);
        ViewTool.show(loadingView);
    }

    public final void showFallbackView() {
        // The placeholder and the fallback are toggled as a pair; showPrimaryView does the
        // reverse.
        if (eventsPlaceholder != null) {
            eventsPlaceholder.setVisibility(View.GONE);
        }
        if (fallbackView != null) {
            fallbackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从文字直播中查找对应事件的比分
     * 仅用于无主客方位（position 为 0）的事件
     */
    public final void fillEventScore(EntryMatchDetailLiveEvent event, List<EntryMatchDetailLiveTextLive> tlive) {
        if (event == null || tlive == null || tlive.isEmpty()) {
            return;
        }

        if (event.position != 0) {
            return;
        }

        if (event.type != 11 && event.type != 19 && event.type != 12) {
            return;
        }

        int[] scores = null;

        // type 12 取 index 最大的一条
        if (event.type == 12) {
            int bestIndex = Integer.MIN_VALUE;
            for (int i = tlive.size() - 1; i >= 0; i--) {
                EntryMatchDetailLiveTextLive live = tlive.get(i);
                if (live == null || live.type != event.type || live.position != event.position) {
                    continue;
                }

                int[] candidate = parseScore(live.data);
                // The comparison is strict and the loop runs backwards, so when two lines share
                // the top index, the one later in the list wins. Lines whose data does not parse
                // are skipped rather than ending the search.
                if (candidate != null && live.index > bestIndex) {
                    bestIndex = live.index;
                    scores = candidate;
                }
            }
        }

        // This pass is also reached by type 12 when no line parsed above. It needs the same type
        // and the same minute, takes the first parsable line in list order, and does not check
        // position.
        if (scores == null) {
            for (EntryMatchDetailLiveTextLive live : tlive) {
                if (live == null || live.type != event.type) {
                    continue;
                }

                int liveTime = parseEventMinute(live.time);
                if (liveTime == event.time) {
                    scores = parseScore(live.data);
                    if (scores != null) {
                        break;
                    }
                }
            }
        }

        // type 19 还可匹配同一分钟的 type 11/12 文字
        if (scores == null && event.type == 19) {
            for (EntryMatchDetailLiveTextLive live : tlive) {
                if (live == null) {
                    continue;
                }

                if (live.type != 11 && live.type != 12) {
                    continue;
                }

                int liveTime = parseEventMinute(live.time);
                if (liveTime == event.time) {
                    scores = parseScore(live.data);
                    if (scores != null) {
                        break;
                    }
                }
            }
        }

        // 最后只按时间匹配
        if (scores == null) {
            // Type is ignored here, so any line in the same minute that carries a parsable score
            // is used.
            for (EntryMatchDetailLiveTextLive live : tlive) {
                if (live == null) {
                    continue;
                }

                int liveTime = parseEventMinute(live.time);
                if (liveTime == event.time) {
                    scores = parseScore(live.data);
                    if (scores != null) {
                        break;
                    }
                }
            }
        }

        if (scores != null) {
            event.home_score = scores[0];
            event.away_score = scores[1];
        }
    }

    /**
     * 显示点球大战弹窗
     */
    public final void showPenaltyShootout() {
        if (getContext() == null || matchDetail == null) {
            return;
        }

        PenaltyShootoutDialog dialog = new PenaltyShootoutDialog(getContext());

        int[] scores = getPenaltyScore(matchDetail.score);
        // When no penalty score can be read, "0 - 0" is shown.
        String totalScore = scores != null ? scores[0] + " - " + scores[1] : "0 - 0";
        dialog.setScore(totalScore);

        if (matchEntry != null) {
            String homeName = matchEntry.hteam_name != null ? matchEntry.hteam_name : "";
            String awayName = matchEntry.ateam_name != null ? matchEntry.ateam_name : "";
            dialog.setTeamNames(homeName, awayName);
            dialog.setLogos(
                    TextUtils.isEmpty(matchEntry.hteam_logo) ? null : matchEntry.hteam_logo,
                    TextUtils.isEmpty(matchEntry.ateam_logo) ? null : matchEntry.ateam_logo
            );
        }

        List<PenaltyKick> homeKicks = new ArrayList<>();
        List<PenaltyKick> awayKicks = new ArrayList<>();
        collectPenaltyKicks(matchDetail.incidents, homeKicks, awayKicks);

        // Rows pair kicks by their order in each list. The shorter side gets an empty name and a
        // null result. Example: 5 home and 4 away kicks give 5 rows, and row 5 has an empty away
        // side.
        int roundCount = Math.max(homeKicks.size(), awayKicks.size());
        List<PenaltyShootoutDialog.PenaltyRow> rows = new ArrayList<>();
        for (int i = 0; i < roundCount; i++) {
            String homeName = i < homeKicks.size() ? homeKicks.get(i).playerName : "";
            Boolean homeResult = i < homeKicks.size() ? Boolean.valueOf(homeKicks.get(i).scored) : null;
            String awayName = i < awayKicks.size() ? awayKicks.get(i).playerName : "";
            Boolean awayResult = i < awayKicks.size() ? Boolean.valueOf(awayKicks.get(i).scored) : null;
            rows.add(new PenaltyShootoutDialog.PenaltyRow(i + 1, homeName, homeResult, awayName, awayResult));
        }
        dialog.setRows(rows);

        dialog.show();
    }

    public final List<ImportantEventWithGif> filterImportantEvents(List<ImportantEventWithGif> source) {
        List<ImportantEventWithGif> result = new ArrayList<>();
        if (source == null) {
            return result;
        }

        for (ImportantEventWithGif item : source) {
            if (item == null || item.event == null) {
                continue;
            }
            int type = item.event.type;
            if (type == 1 || type == 8 || type == 17 || type == 11 || type == 12) {
                result.add(item);
            }
        }

        return result;
    }

    public final void showPrimaryView() {
        if (eventsPlaceholder != null) {
            eventsPlaceholder.setVisibility(View.VISIBLE);
        }
        if (fallbackView != null) {
            fallbackView.setVisibility(View.GONE);
        }
    }

    /**
     * WebSocket 实时事件
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallLiveDataChange(EventFootBallLiveData event) {
        // Score and news are applied before matchDetail is checked, so they update even before the
        // detail response has arrived.
        Timber.d("收到足球直播事件 msgtype=2");

        if (event.getData() == null) {
            return;
        }

        updateScoreFromPush(event.getData());

        boolean hasChanges = handlePushedNews(event.getData().getInformationList());
        // Related news is reloaded only while the match has not started and the push changed the
        // news list.
        if (hasChanges && isMatchNotStarted()) {
            loadRelatedNews(false);
        }

        if (matchDetail != null) {
            // Pushed lines are merged only into an existing non-empty list; with a null or empty
            // list they are dropped. They are inserted at index 0, ahead of the existing lines.
            if (matchDetail.tlive != null && !CollectionUtils.isEmpty(matchDetail.tlive)) {
                // 更新 tlive
                if (event.getData().getTlive() != null && event.getData().getTlive().size() > 0) {
                    matchDetail.tlive.addAll(0, event.getData().getTlive());
                    Timber.d("足球文字直播数据刷新");
                    Timber.d("mResp.tlive=" + matchDetail.tlive.toString());
                    setupEventView();
                }
            }

            // 更新 incidents
            if (matchDetail.incidents != null && !CollectionUtils.isEmpty(matchDetail.incidents)) {
                // Incidents are appended at the end, unlike tlive. Neither merge removes
                // duplicates, so entries pushed twice appear twice.
                if (event.getData().getIncidents() != null && event.getData().getIncidents().size() > 0) {
                    matchDetail.incidents.addAll(event.getData().getIncidents());
                    Timber.d("足球重要事件刷新");
                    setupEventView();
                }
            }

            // 更新 stats
            if (event.getData().getStats() != null && event.getData().getStats().size() > 0) {
                // Stats and score are replaced only by a non-empty list; an empty push keeps the
                // previous values.
                matchDetail.stats = event.getData().getStats();
            }

            // 更新 score
            if (event.getData().getScore() != null && event.getData().getScore().size() > 0) {
                matchDetail.score = event.getData().getScore();
            }

            // 更新详细数据
            if (event.getData().getMatchHalfTeamStats() != null) {
                matchDetail.matchHalfTeamStats = event.getData().getMatchHalfTeamStats();
                Timber.d("足球推送: 更新 matchHalfTeamStats");
            }

            if (event.getData().getMatchTrendDetail() != null) {
                matchDetail.matchTrendDetail = event.getData().getMatchTrendDetail();
                Timber.d("足球推送: 更新 matchTrendDetail");
                setupProgressView(matchDetail);
            }

            // 构建旧值映射,用于对比更新
            Map<Integer, String> oldStatsMap = new HashMap<>();
            List<EntryMatchDetailLiveStats> currentStats = statsAdapter.getItems();
            if (currentStats != null) {
                for (EntryMatchDetailLiveStats stat : currentStats) {
                    oldStatsMap.put(stat.type, stat.home + "|" + stat.away);
                }
            }

            // The second snapshot is read after this call, so any change it makes to
            // statsAdapter's items shows up in the comparison.
            updateStats(matchDetail.stats, matchDetail.score, false, false);

            updatePenaltyShootout();

            // 对比差异，只刷新变化的 holder
            Set<Integer> changedPositions = new HashSet<>();
            List<EntryMatchDetailLiveStats> newStats = statsAdapter.getItems();
            if (newStats != null) {
                for (int i = 0; i < newStats.size(); i++) {
                    EntryMatchDetailLiveStats newStat = newStats.get(i);
                    String newKey = newStat.home + "|" + newStat.away;
                    String oldKey = oldStatsMap.get(newStat.type);
                    // A type absent before counts as changed, and positions index the new list.
                    // Example: old {21:"3|1"} and new [21:"3|2", 22:"0|0"] give changed positions
                    // {0, 1}.
                    if (oldKey == null || !oldKey.equals(newKey)) {
                        changedPositions.add(i);
                    }
                }
            }

            if (!changedPositions.isEmpty()) {
                refreshChangedStats(changedPositions);
            }

            animateEventFlags();
        }
    }

    public final List<EntryMatchDetailLiveStats> filterVisibleStats(List<EntryMatchDetailLiveStats> stats) {
        List<EntryMatchDetailLiveStats> filteredStats = new ArrayList<>();
        if (CollectionUtils.isEmpty(stats)) {
            return filteredStats;
        }

        for (EntryMatchDetailLiveStats stat : stats) {
            if (stat == null) continue;
            // Null entries and live types are skipped. Empty input gives an empty list, never
            // null.
            if (isLiveType(stat.type)) continue;
            filteredStats.add(stat);
        }
        return filteredStats;
    }

    /**
     * 显示走势图提示浮层
     */
    public final void showTrendHint() {
        if (getContext() == null || getView() == null) {
            return;
        }
        View hintView = LayoutInflater.from(getContext()).inflate(R.layout.popup_trend_hint, null);
        hintView.findViewById(R.id.trend_hint_overlay).setOnClickListener(v -> dismissTrendHint(v));
        // A full-screen popup with a transparent background. Setting a background is what lets
        // outside touches dismiss it, alongside the overlay click.
        trendHintPopup = new PopupWindow(hintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        trendHintPopup.setTouchable(true);
        trendHintPopup.setOutsideTouchable(true);
        trendHintPopup.setFocusable(true);
        trendHintPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView;
        if (getActivity() != null) {
            decorView = getActivity().getWindow().getDecorView();
        } else {
            decorView = getView();
        }
        if (decorView != null) {
            trendHintPopup.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public final List<MatchNewsInformationResp.DataBean> filterNewsWithText(List<MatchNewsInformationResp.DataBean> source) {
        List<MatchNewsInformationResp.DataBean> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(source)) {
            return result;
        }
        for (MatchNewsInformationResp.DataBean item : source) {
            if (hasNewsText(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 隐藏“更多”按钮并展示全部统计
     */
    public final void hideMoreAndRefresh(View view) {
        View linearLayoutMore = rootView.findViewById(R.id.linearLayout_more);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        linearLayoutMore.setVisibility(View.INVISIBLE);

        showMore = true;
        loading = true;

        statsAdapter.notifyDataSetChanged();
    }

    public final float spToPx(float sp) {
        // Example: a scaledDensity of 3.0 turns 14 sp into 42 px; the result is not rounded.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 时间戳（毫秒）或时间字符串转为展示文本
     */
    public final String formatNewsTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        // Any string that parses as a long, including a negative one, is taken as epoch
        // milliseconds and formatted in the default time zone. Other strings reach DateUtil as
        // trimmed text.
        try {
            long millis = Long.parseLong(value);
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            // 非时间戳，按原字符串处理
        }
        return DateUtil.formatDateTime(value);
    }

    public final void toggleTrendHint(View view) {
        // This acts as a toggle, and a new popup instance is built on each show.
        if (trendHintPopup != null && trendHintPopup.isShowing()) {
            trendHintPopup.dismiss();
            return;
        }
        showTrendHint();
    }

    /**
     * 比赛进行中且未连接 WebSocket 时，15 秒后刷新
     */
    public void scheduleRefresh() {
        // Polling runs only while the match is in progress and the shared static socket is null.
        // Clearing the handler first keeps at most one refresh pending, but it also drops anything
        // else posted to this handler.
        if (MatchStatus.MATCHING == matchEntry.matchStatus && webSocket == null) {
            Timber.d("15秒后 刷新直播数据");
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
                refreshHandler.postDelayed(refreshRunnable, 15 * 1000);
            }
        }
    }

    /**
     * 当天显示时分，否则显示月日时分
     */
    public final String formatReleaseTime(String releaseTime) {
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        Date date = parseReleaseTime(releaseTime);
        if (date == null) {
            return fallbackReleaseTime(releaseTime);
        }
        Calendar releaseDay = Calendar.getInstance();
        releaseDay.setTime(date);
        Calendar today = Calendar.getInstance();
        // Same day means the same year and day-of-year in the default time zone, so anything from
        // yesterday, however late, gets the month-day form.
        boolean sameDay = releaseDay.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && releaseDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(sameDay ? "HH:mm" : "MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public final void scrollTrendIfCurrent(HorizontalScrollView scrollView, MatchTrendChartView chartView) {
        if (scrollView == barScroll && chartView == trendChartView) {
            scrollTrendToLastPoint();
        }
    }

    public final void syncDisplayedNews() {
        // The list is copied rather than aliased, so later changes to pendingNews only appear
        // after the next sync.
        displayedNews.clear();
        displayedNews.addAll(pendingNews);
    }

    public final String formatNewsReleaseTime(MatchNewsInformationResp.DataBean model) {
        if (model == null) {
            return "";
        }
        return formatReleaseTime(model.getReleasetime());
    }

    public final void disableProgressAnimation() {
        animateProgress = false;
    }

    /**
     * 有走势数据或点球大战可见时显示该模块
     */
    public final void updateCommentContainer(@Nullable RespMatchDetailLive liveData) {
        if (commentContainer != null && penaltySectionView != null) {
            boolean hasTrend = hasTrendData(liveData);
            View penaltyView = penaltySectionView.findViewById(R.id.rlPenaltyShootout);
            // This reads the penalty view's visibility at call time, so the result follows
            // whatever state that section is in now.
            boolean penaltyVisible = penaltyView != null && penaltyView.getVisibility() == View.VISIBLE;
            if (!hasTrend && !penaltyVisible) {
                ViewTool.hide(commentContainer);
            } else {
                ViewTool.show(commentContainer);
            }
        }
    }

    /**
     * 无法解析时截取 "yyyy-MM-dd" 与 "HH:mm"
     */
    public final String fallbackReleaseTime(String releaseTime) {
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        String value = releaseTime.trim();
        // Expects a "yyyy-MM-dd HH:mm" prefix: characters 0-9 and 11-15 are joined by two spaces,
        // so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd  HH:mm". Values shorter than 16 characters
        // are returned trimmed.
        return value.length() >= 16 ? value.substring(0, 10) + "  " + value.substring(11, 16) : value;
    }

    public final void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateScrollHint();
    }

    public final void updateCollapseArrow() {
        View infoView = this.infoView;
        if (infoView == null) {
            return;
        }
        ImageView arrow = (ImageView) infoView.findViewById(R.id.iv_info_collapse_arrow);
        if (arrow == null) {
            return;
        }
        // The arrow is hidden while hasEvents() holds; otherwise its rotation is 0 when expanded
        // and 180 when collapsed.
        if (hasEvents()) {
            arrow.setVisibility(View.GONE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            arrow.setRotation(infoExpanded ? 0.0F : 180.0F);
        }
    }

    public final void dismissTrendHint(View view) {
        if (trendHintPopup != null) {
            trendHintPopup.dismiss();
        }
    }

    public final void updateCollapseText(TextView tvCollapse) {
        if (tvCollapse != null) {
            // There are three states: new dynamics (count from displayedNews, main color),
            // expanded, and collapsed (count from dynamicCount). The arrow is updated even when
            // tvCollapse is null.
            if (hasEvents()) {
                tvCollapse.setText(getString(R.string.match_info_new_dynamic_count, displayedNews.size()));
                tvCollapse.setTextColor(getResources().getColor(R.color.main_color));
            } else if (infoExpanded) {
                tvCollapse.setText(getString(R.string.app_i18n_0338));
                tvCollapse.setTextColor(Color.parseColor("#666666"));
            } else {
                tvCollapse.setText(getString(R.string.match_info_dynamic_count, dynamicCount));
                tvCollapse.setTextColor(Color.parseColor("#666666"));
            }
        }
        updateCollapseArrow();
    }

    public final void updateInfoContainer() {
        if (infoContainer == null) {
            return;
        }
        // The container is shown if any of match info, news or pending news exists.
        if (!hasMatchInfo && !hasNews && !hasPendingNews()) {
            ViewTool.hide(infoContainer);
            return;
        }
        ViewTool.show(infoContainer);
        View infoView = this.infoView;
        if (infoView != null && infoExpanded) {
            View collapsible = infoView.findViewById(R.id.ll_match_info_collapsible);
            if (collapsible != null) {
                // 布局完成后记录可折叠区域的高度
                collapsible.post(() -> {
                    if (collapsible.getHeight() > 0) {
                        setLastTextIndex(FragmentMatchFootballLive.this, collapsible.getHeight());
                    }
                });
            }
        }
    }
}
