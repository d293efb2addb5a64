package com.live.shuoqiudi.ui.fragment;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.EnumMatchFootballStat;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.widget.GoalOnlyToggleView;
import com.live.shuoqiudi.widget.dialog.DepthDataDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.WebSocket;

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {
    public static final int DEFAULT_MAX_HEIGHT = 1200;
    public static final int DEFAULT_VISIBLE_EVENTS = 29;
    public View rootView; // 根 Fragment 布局

    public Handler refreshHandler;

    public FrameLayout bottomContainer;
    public FrameLayout timelineContainer;
    public FrameLayout statContainer;
    public FrameLayout eventContainer;
    public FrameLayout infoContainer;
    public FrameLayout commentContainer;
    public FrameLayout newsContainer;
    public FrameLayout environmentContainer;
    public LinearLayout chipContainer;
    public HorizontalScrollView barScroll;

    public DepthDataDialog depthDialog;

    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;

    public View actionButton;
    public RecyclerView eventRecyclerView;

    public View loadingView;
    public View headerView;
    public boolean showMore = true; // 当前统计视图是否展示全部

    public SmartRefreshLayout refreshLayout;

    public int pageIndex = 0;
    /**
     * These fields are static, so there is one socket, one cursor and one subscription for all
     * instances of this fragment in the process. Setting them from one instance replaces them for
     * all the others.
     */
    public static WebSocket webSocket;
    public static int eventCursor ;
    public static final long INTERVAL_MS = 1_000L;
    public boolean autoScroll = true;
    /**
     * Both indices start at -1, which is below every valid adapter position.
     */
    public int currentEventIndex = -1;
    public int lastScrollIndex = -1;
    public boolean animateProgress = true; //是否显示 进度条动画
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public static Disposable liveDisposable;
    public final List<MatchNewsInformationResp.DataBean> displayedNews = new ArrayList<>();
    public boolean filterEnabled = false;
    public GoalOnlyToggleView goalOnlyToggle;
    public final Runnable deferredRefresh = new Runnable() {
        @Override
        public void run() {
            // The runnable may run after the fragment is detached. Without this check,
            // setControlsEnabled would touch views that no longer belong to an attached fragment.
            if (!isAdded()) return;
            setControlsEnabled(true);
        }
    };

    public static final Pattern SCORE_PATTERN =
            Pattern.compile("(\\d+)\\s*[-:：]\\s*(\\d+)");

    public static FragmentMatchFootballLive newInstance(MatchEntry entry) {
        FragmentMatchFootballLive fragment = new FragmentMatchFootballLive();
        Bundle bundle = new Bundle();
        // The key "entry" must match the one used when the argument is read back.
        bundle.putSerializable("entry", entry); // 确保Entry类实现了Serializable接口
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // The casts assume each id is a FrameLayout in the inflated layout. Any other view type
        // throws ClassCastException.
        timelineContainer = (FrameLayout) findView(R.id.chart_container);
        statContainer = (FrameLayout) findView(R.id.stat_container);
        eventContainer = (FrameLayout) findView(R.id.event_container);
        bottomContainer = (FrameLayout) findView(R.id.bottom_container);
        infoContainer = (FrameLayout) findView(R.id.flMatchInfo);
        commentContainer = (FrameLayout) findView(R.id.flMatchProgress);
        environmentContainer = (FrameLayout) findView(R.id.environment_container);
        newsContainer = (FrameLayout) findView(R.id.related_news_container);
        loadingView = findView(R.id.ll_empty);
    }

    /**
     * 按时间升序把事件插入列表
     */
    public static void mergeEvent(List<EntryMatchDetailLiveEvent> merged, EntryMatchDetailLiveEvent incoming) {
        // A null list or a null event makes this a no-op.
        if (merged == null || incoming == null) return;

        // 若时间为0或无效，直接追加即可
        if (incoming.time <= 0) {
            merged.add(incoming);
            return;
        }

        // 按时间正序，将incoming插到第一个比它大的位置前
        int insertIndex = merged.size();
        for (int i = 0; i < merged.size(); i++) {
            EntryMatchDetailLiveEvent cur = merged.get(i);
            if (cur == null) continue;
            if (cur.time > incoming.time) {
                insertIndex = i;
                break;
            }
        }
        merged.add(insertIndex, incoming);
    }

    private void initStatsList() {


        statsAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveStats>(R.layout.item_match_common_live_stat) {
            @Override
            public int getItemCount() {
                // While collapsed, the count is fixed at 4 whatever the list size. The divider
                // decoration below reads this same count to find the last row.
                return getShowAllStats(FragmentMatchFootballLive.this) ? super.getItemCount() : 4; // 展开显示全部，收起最多显示4项
            }

            @Override
            public BaseRecyclerAdapter<EntryMatchDetailLiveStats> replaceItems(Collection<EntryMatchDetailLiveStats> list) {
                // This records whether the new list fits within the four collapsed rows. It runs
                // before the items are replaced.
                setShouldRefresh(FragmentMatchFootballLive.this, list.size() <= 4);
                return super.replaceItems(list);
            }

            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchDetailLiveStats model, int position) {
                // The bar values are scaled by 100 so the integer ProgressBar gets 100 steps per
                // unit when animating. A zero or negative total becomes 2, so the max stays
                // positive. For example, home 6 and away 4 give total 10, winMax 1000, winValue
                // 600 and loseVal (10-4)*100 = 600.
                final int integer = NumberXQ.toInt(model.home);
                final int integer2 = NumberXQ.toInt(model.away);
                final int i = integer2 + integer;
                final int totalValue = (i <= 0) ? 2 : i;

                ProgressBar pbWin = (ProgressBar) holder.getView(R.id.pb_stat_win);
                int winMax = Math.max(1, totalValue * 100);
                int winValue = Math.max(0, integer * 100);
                pbWin.setMax(winMax);
                if(isAnimateProgress(FragmentMatchFootballLive.this)){
                    animateProgressDown(FragmentMatchFootballLive.this, pbWin, winValue);
                }else{
                    // The non-animated path clamps progress to the max. The Math.max calls above
                    // keep max at least 1 and progress at least 0 when values are negative.
                    pbWin.setProgress(Math.min(winValue, winMax));
                }
                ProgressBar pbLose = (ProgressBar) holder.getView(R.id.pb_stat_lose);
                int loseMax = Math.max(1, totalValue * 100);
                // The second bar is filled with the complement of the away value, which makes it
                // appear to grow from the other side. When both values are 0, total becomes 2 and
                // loseVal is 200, so this bar is full while the first one is empty.
                int loseVal = Math.max(0, (totalValue - integer2) * 100); // 往左移动
                pbLose.setMax(loseMax);
                if(isAnimateProgress(FragmentMatchFootballLive.this)) {
                    animateProgressUp(FragmentMatchFootballLive.this, pbLose, loseVal);
                }else{
                    pbLose.setProgress(Math.min(loseVal, loseMax));
                }
                holder.setText2(R.id.tv_stat_title, EnumMatchFootballStat.getByCode(model.type).getInfo());
                holder.setText2(R.id.tv_stat_win, NumberXQ.format(model.home));
                holder.setText2(R.id.tv_stat_lose, NumberXQ.format(model.away));
            }
        };

        RecyclerView rvStat = rootView.findViewById(R.id.recycler_view_stat);
        rvStat.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStat.setNestedScrollingEnabled(false);
        final Drawable divider = getResources().getDrawable(R.drawable.divider_recyclerview_white);
        rvStat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (divider == null) return;
                // Positions of NO_POSITION (-1), such as rows being removed, get no space. The
                // last displayed row gets no bottom offset either.
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                boolean isLast = pos >= count - 1;
                // 最后一项或无效位置不预留分隔线
                if (pos >= 0 && !isLast) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (divider == null) return;
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(child);
                    if (pos == RecyclerView.NO_POSITION) continue;
                    boolean isLast = pos >= count - 1;
                    if (isLast) continue;
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider is drawn just below the child's bottom margin. This matches the
                    // space reserved in getItemOffsets.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        });
        // Item animations are turned off on this adapter.
        statsAdapter.setAnimationEnabled(false);
        rvStat.setAdapter(statsAdapter);
    }

    /**
     * These static accessors only forward to instance members or fields so code outside the class
     * can reach them. They add no checks of their own.
     */
    public static boolean accessIsMatchStarted(FragmentMatchFootballLive live) {
        return live.isMatchStarted();
    }

    public static boolean accessIsMatchEnded(FragmentMatchFootballLive live) {
        return live.isMatchEnded();
    }

    public static void accessLoadLiveData(FragmentMatchFootballLive live) {
        live.loadLiveData();
    }

    public static void accessRefreshInfo(FragmentMatchFootballLive live) {
        live.refreshInfo();
    }

    public static void accessShowPrimaryView(FragmentMatchFootballLive live) {
        live.showPrimaryView();
    }

    public static void accessBindMatchInfo(FragmentMatchFootballLive live, RespMatchDetailLive resp) {
        live.bindMatchInfo(resp);
    }

    public static void accessOnLiveDataLoaded(FragmentMatchFootballLive live, RespMatchDetailLive resp, RefreshLayout layout, boolean connectWebSocket) {
        live.onLiveDataLoaded(resp, layout, connectWebSocket);
    }

    public static void accessSetNewsList(FragmentMatchFootballLive live, List list) {
        live.setNewsList(list);
    }

    public static void accessLoadRelatedNews(FragmentMatchFootballLive live, boolean isRefresh) {
        live.loadRelatedNews(isRefresh);
    }

    public static void accessSwitchToLineupTab(FragmentMatchFootballLive live) {
        live.switchToLineupTab();
    }

    public static void setAnimatedText(TextView view, ValueAnimator animator) {
        view.setText(String.valueOf(animator.getAnimatedValue()));
    }

    public static void accessUpdateTabColors(FragmentMatchFootballLive live) {
        live.updateTabColors();
    }

    public static int[] parseScore(String scoreText) {
        if (TextUtils.isEmpty(scoreText)) return null;
        // Only the first score-like match is used. Whitespace is allowed around a '-', ':' or
        // full-width colon. For example, "2 : 1" gives {2, 1}, and "1-0 (3-2)" gives {1, 0}.
        Matcher m = SCORE_PATTERN.matcher(scoreText);
        if (!m.find()) return null;
        try {
            int h = Integer.parseInt(m.group(1));
            int a = Integer.parseInt(m.group(2));
            return new int[]{h, a};
        } catch (Exception e) {
            return null;
        }
    }

    public static void onProgressAnimated(ProgressBar bar, ValueAnimator animator) {
        // The cast requires an animator built with int values. Float or object values would throw
        // ClassCastException here.
        bar.setProgress((Integer) animator.getAnimatedValue());
    }

    public static void accessUpdateEvents(FragmentMatchFootballLive live) {
        live.updateEvents();
    }

    public static void onSecondProgressAnimated(ProgressBar bar, ValueAnimator animator) {
        bar.setProgress((Integer) animator.getAnimatedValue());
    }

    public static void accessSwitchEmpty(FragmentMatchFootballLive live) {
        live.switchEmpty();
    }

    /**
     * 把动画当前的颜色值设为 View 的背景色
     */
    public static void applyBackgroundDrawable(View view, ValueAnimator animator) {
        // The animated value must be an Integer color, which is what ArgbEvaluator produces from
        // int colors.
        view.setBackgroundColor((Integer) animator.getAnimatedValue());
    }

    public static void accessSetControlsEnabled(FragmentMatchFootballLive live, boolean enabled) {
        live.setControlsEnabled(enabled);
    }

    /**
     * 高亮显示可见项中位置在集合内的条目
     */
    public static void highlightVisibleItems(RecyclerView recyclerView, Set<Integer> violenceFilterResult) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // This assumes a LinearLayoutManager and that child order follows adapter order. The
            // adapter position is the first visible position plus the child index, and that
            // position is what gets looked up in the set.
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + i;

            if (violenceFilterResult.contains(position)){
                View itemView = recyclerView.getChildAt(i);
                if (itemView != null) {
                    // 创建背景色动画：白色→粉色→白色
                    ValueAnimator animator = ValueAnimator.ofObject(
                            new ArgbEvaluator(),
                            Color.WHITE,
                            Color.parseColor("#FFECEC")  // 粉色
                    );

                    // With one repeat in REVERSE mode, the color goes white to pink over 600 ms,
                    // then back over another 600 ms. That is 1200 ms in total, ending on white.
                    animator.setDuration(600);          // 单次跳动时长
                    animator.setRepeatCount(1);         // 一次完整跳动即可
                    animator.setRepeatMode(ValueAnimator.REVERSE);

                    // Each matching row gets its own animator, and the animators are not kept
                    // anywhere. Calling this again while one is running starts a second animator
                    // on the same view.
                    animator.addUpdateListener(animation -> applyBackgroundDrawable(itemView, animation));

                    animator.start();
                }
            }
        }
    }

    public static boolean isFilterEnabled(FragmentMatchFootballLive live) {
        return live.filterEnabled;
    }

    public static void accessSelectTab(FragmentMatchFootballLive live, View view, int index) {
        live.selectTab(view, index);
    }

    public static Runnable getDeferredRefresh(FragmentMatchFootballLive live) {
        return live.deferredRefresh;
    }

    public static void accessShowEnvironment(FragmentMatchFootballLive live, RespMatchDetailLive.Environment environment) {
        live.showEnvironment(environment);
    }

    public static HorizontalScrollView getBarScroll(FragmentMatchFootballLive live) {
        return live.barScroll;
    }

    public static void accessShowDepthDataDialog(FragmentMatchFootballLive live) {
        live.showDepthDataDialog();
    }

    public static boolean getShowAllStats(FragmentMatchFootballLive live) {
        return live.showMore;
    }

    public static void accessUpdateLiveData(FragmentMatchFootballLive live, RespMatchDetailLive liveData) {
        live.updateLiveData(liveData);
    }

    public static View getActionButton(FragmentMatchFootballLive live) {
        return live.actionButton;
    }

    public static void accessUpdateStats(FragmentMatchFootballLive live, List stats, List score, boolean shrink, boolean animate) {
        live.updateStats(stats, score, shrink, animate);
    }

    public static Handler getRefreshHandler(FragmentMatchFootballLive live) {
        return live.refreshHandler;
    }

    public static void accessShowPlayerDetailDialog(FragmentMatchFootballLive live) {
        live.showPlayerDetailDialog();
    }

    public static String formatRating(String rating) {
        if (TextUtils.isEmpty(rating)) return "--";
        try {
            double v = Double.parseDouble(rating.trim());
            // Locale.US forces a dot as the decimal separator whatever the device locale. For
            // example, "6.78" becomes "6.8". Blank or non-numeric input becomes "--".
            return String.format(Locale.US, "%.1f", v);
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    public static SmartRefreshLayout getRefreshLayout(FragmentMatchFootballLive live) {
        return live.refreshLayout;
    }

    public static void accessScrollEventsToTop(FragmentMatchFootballLive live) {
        live.scrollEventsToTop();
    }

    public static String formatNationalityAge(String country, int age) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(country)) sb.append(country);
        // The space is added only when a country was written first. Age 0 or less is left out, and
        // input with neither part gives "".
        if (age > 0) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(age).append(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0256));
        }
        return sb.length() > 0 ? sb.toString() : "";
    }

    public static String getReasonText(String reasonCode) {
        // A parseCode result of Integer.MIN_VALUE is shown as not_yet. Codes outside 0..7 fall
        // back to the same text as 0.
        int code = parseCode(reasonCode);
        if (code == Integer.MIN_VALUE) return CoreApplicationLike.getApplicationLike().getString(R.string.not_yet);
        switch (code) {
            case 7: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0505);
            case 6: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0504);
            case 5: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0503);
            case 4: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0502);
            case 3: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0501);
            case 2: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0500);
            case 1: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0499);
            case 0: return CoreApplicationLike.getApplicationLike().getString(R.string.other);
        }
       return CoreApplicationLike.getApplicationLike().getString(R.string.other);
    }

    public static List getDisplayedNews(FragmentMatchFootballLive live) {
        return live.displayedNews;
    }

    public static void accessConnectWebSocket(FragmentMatchFootballLive live) {
        live.connectWebSocket();
    }

    public static String getPositionName(String position) {
        if (TextUtils.isEmpty(position)) return "";
        // The match is case-insensitive, so "g" and "G" give the same text. Empty input returns ""
        // rather than the unknown-position text used by default.
        switch (position.toUpperCase()) {
            case "G": return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0246);
            case "D": return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0245);
            case "M": return CoreApplicationLike.getApplicationLike().getString(R.string.midfield);
            case "F": return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0244);
            default: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
    }

    public static String getResultText(String resultCode) {
        // A parseCode result of Integer.MIN_VALUE is shown as not_yet. Codes outside 0..10 fall
        // back to the same text as 0.
        int code = parseCode(resultCode);
        if (code == Integer.MIN_VALUE) return CoreApplicationLike.getApplicationLike().getString(R.string.not_yet);
        switch (code) {
            case 10: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0515);
            case 9: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0514);
            case 8: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0513);
            case 7: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0512);
            case 6: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0511);
            case 5: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0510);
            case 4: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0509);
            case 3: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0508);
            case 2: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0507);
            case 1: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0506);
            case 0: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
        return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
    }

    public static int getCurrentEventIndex(FragmentMatchFootballLive live) {
        return live.currentEventIndex;
    }

    public static void accessDisconnectWebSocket(FragmentMatchFootballLive live) {
        live.disconnectWebSocket();
    }

    public static String getFootName(int foot) {
        // Only codes 1, 2 and 3 have their own text. Every other value, including 0 and negatives,
        // uses the default.
        switch (foot) {
            case 3: {
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0518);
            }
            case 2:{
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0517);
            }
            case 1: {
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0516);
            }
            default: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
    }

    public static boolean isAutoScroll(FragmentMatchFootballLive live) {
        return live.autoScroll;
    }

    public static void accessUpdateCollapseText(FragmentMatchFootballLive live, TextView view) {
        live.updateCollapseText(view);
    }

    public static int getLastScrollIndex(FragmentMatchFootballLive live) {
        return live.lastScrollIndex;
    }

    public static void accessStartAutoRefresh(FragmentMatchFootballLive live) {
        live.startAutoRefresh();
    }

    public static RecyclerView getEventRecyclerView(FragmentMatchFootballLive live) {
        return live.eventRecyclerView;
    }

    public static void accessStopAutoRefresh(FragmentMatchFootballLive live) {
        live.stopAutoRefresh();
    }

    public static String formatEventTime(EntryMatchDetailLiveEvent model) {
        if (model == null) return "";
        // A non-blank display_time wins over the numeric time, and an apostrophe is added only if
        // it is missing. For example, "45+2" becomes "45+2'", and time 67 with no display_time
        // becomes "67'". A time of 0 or less gives "".
        if (!TextUtils.isEmpty(model.display_time)) {
            String text = model.display_time.trim();
            if (!TextUtils.isEmpty(text)) {
                return text.endsWith("'") ? text : text + "'";
            }
        }
        return model.time > 0 ? model.time + "'" : "";
    }

    public static boolean isAnimateProgress(FragmentMatchFootballLive live) {
        return live.animateProgress;
    }

    public static int getEventCursor() {
        return eventCursor;
    }

    public static GoalOnlyToggleView getGoalOnlyToggle(FragmentMatchFootballLive live) {
        return live.goalOnlyToggle;
    }

    public static void setEventCursor(int eventCursor) {
        FragmentMatchFootballLive.eventCursor = eventCursor;
    }

    public static LinearLayout getChipContainer(FragmentMatchFootballLive live) {
        return live.chipContainer;
    }

    public static void setWebSocket(WebSocket socket) {
        webSocket = socket;
    }

    /** 取出字符串中的全部数字作为分钟数，没有数字时返回 -1 */
    public static int parseMinute(String s) {
        if (s == null) return -1;

        // Every digit in the string is joined into one number, so "1a2" gives 12. Null input or
        // input with no digits returns -1.
        String numOnly = s.replaceAll("[^0-9]", "");
        if (!numOnly.isEmpty()) {
            return NumberXQ.toInt(numOnly);
        }
        return -1;
    }

    public static void setDepthDialog(FragmentMatchFootballLive live, DepthDataDialog dialog) {
        live.depthDialog = dialog;
    }

    public static void setLiveDisposable(Disposable disposable) {
        liveDisposable = disposable;
    }

    public static void setFilterEnabled(FragmentMatchFootballLive live, boolean enabled) {
        live.filterEnabled = enabled;
    }
}
