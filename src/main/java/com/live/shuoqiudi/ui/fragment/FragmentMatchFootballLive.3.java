package com.live.shuoqiudi.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.MatchNewsRelatedInformationResp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.DateUtil;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 详情接口返回次数，首次返回时调用 showPrimaryView()。
     */
    public static int eventCursor = 0;
    public boolean isConnected;
    /**
     * 当前比赛。
     */
    public MatchEntry matchEntry;
    /**
     * 接口返回的原始数据缓存，供各视图区域填充。
     */
    public RespMatchDetailLive matchDetail;
    public boolean loading;
    public boolean showMore = true;

    public int pageIndex = 0;
    public boolean autoScroll = true;
    public int currentEventIndex = -1;
    public int eventCount = 0;

    /**
     * FrameLayout 容器，用于按照页面顺序插入各个区域。
     */
    public FrameLayout timelineContainer;
    public FrameLayout statContainer;
    public FrameLayout infoContainer;

    public View loadingView;
    public RecyclerView eventRecyclerView;
    public View awayPenaltyView;
    public View infoView;
    public View rootView;

    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public Disposable newsDisposable;

    public Disposable newsSubscription;

    public boolean eventsLoaded;

    public final List<MatchNewsInformationResp.DataBean> newsList = new ArrayList<>();
    public final List<MatchNewsInformationResp.DataBean> displayedNews = new ArrayList<>();
    /**
     * 待合并到新闻列表首部的新闻
     */
    public final List<MatchNewsInformationResp.DataBean> pendingNews = new ArrayList<>();
    /**
     * 相关新闻分页状态
     */
    public int currentPage = 1;

    public int totalPage = 1;

    public boolean hasMore;

    public SmartRefreshLayout refreshLayout;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> relatedNewsAdapter;

    public static String toImportantEventText(ImportantEventWithGif gif) {
        return describeImportantEvent(gif);
    }

    /**
     * 解析整数，为空或无法解析时返回 Integer.MIN_VALUE。
     */
    public static int parseIntOrMinValue(String raw) {
        // Input is trimmed before parsing, so " 42 " gives 42 and "4.5" gives Integer.MIN_VALUE. A
        // real value of Integer.MIN_VALUE cannot be told apart from a failed parse.
        if (TextUtils.isEmpty(raw)) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(raw.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    public static void setConnected(FragmentMatchFootballLive live, boolean value) {
        live.isConnected = value;
    }

    public static String toEventTimeText(EntryMatchDetailLiveEvent event) {
        return formatEventTime(event);
    }

    public static void setShowMore(FragmentMatchFootballLive live, boolean value) {
        live.showMore = value;
    }

    public static String toReasonText(String raw) {
        return getReasonText(raw);
    }

    public static void setLoading(FragmentMatchFootballLive live, boolean value) {
        live.loading = value;
    }

    public static String toResultText(String raw) {
        return getResultText(raw);
    }

    public final void animateEventFlags() {
        if (rootView == null) return;

        int[] flagIds = {
                R.id.event_flag1_win, R.id.event_flag1_lose,
                R.id.event_flag2_win, R.id.event_flag2_lose,
                R.id.event_flag3_win, R.id.event_flag3_lose,
                R.id.event_flag4_win, R.id.event_flag4_lose
        };

        for (int id : flagIds) {
            TextView tv = rootView.findViewById(id);
            if (tv != null) {
                try {
                    int targetValue = Integer.parseInt(tv.getText().toString().trim()); // 目标数字
                    // Text that is zero, negative or not a number is left as it is. Other values
                    // count up from 0 to the shown number over 600 ms.
                    if (targetValue <= 0) continue;
                    ValueAnimator animator = ValueAnimator.ofInt(0, targetValue);
                    animator.setDuration(600); // 动画时长
                    animator.addUpdateListener(animation -> setAnimatedText(tv, animation));
                    animator.start();
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public final String getTeamLogo(String eventFlag) {
        String eventLogo = "";
        if (matchEntry == null || TextUtils.isEmpty(eventFlag)) {
            return eventLogo;
        }

        // A flag that matches neither team id, or a team with a null logo, gives "".
        if (eventFlag.equals(matchEntry.hteam_id)) {
            // 主队
            eventLogo = matchEntry.hteam_logo;
        } else if (eventFlag.equals(matchEntry.ateam_id)) {
            // 客队
            eventLogo = matchEntry.ateam_logo;
        }

        eventLogo = eventLogo == null ? "" : eventLogo;
        return eventLogo;
    }

    /**
     * 将接口返回的详情数据交由各个子视图模块解析，统一驱动 UI 渲染。
     */
    public final void applyDetail(RespMatchDetailLive detail) {
        List<MatchNewsInformationResp.DataBean> events = Collections.emptyList();
        if (newsAdapter != null) {
            newsAdapter.replaceItems(events);
        }
        eventsLoaded = false;
        hidePlayerCard(detail == null ? null : detail.ratingMap);
        loadNews();

        if (infoContainer != null) {
            if (CollectionUtils.isEmpty(events)) {
                ViewTool.hide(infoContainer);
            } else {
                ViewTool.show(infoContainer);

                if (infoView != null && autoScroll) {
                    final View infoCollapsible = infoView.findViewById(com.live.shuoqiudi.R.id.ll_match_info_collapsible);
                    if (infoCollapsible != null) {
                        infoCollapsible.post(new Runnable() {
                            @Override
                            public void run() {
                                // A height of 0 means the view has not been laid out, and it is
                                // not recorded.
                                if (infoCollapsible.getHeight() > 0) {
                                    setLastTextIndex(FragmentMatchFootballLive.this, infoCollapsible.getHeight());
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * @param view      要动画的 View
     * @param fromHeight 动画起始高度
     * @param toHeight   动画目标高度
     * @param onEnd     动画结束后执行的 Runnable，可为 null
     */
    public final void animateHeight(final View view, int fromHeight, int toHeight, @Nullable final Runnable onEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                // The view must already have layout params, because they are changed in place on
                // every frame.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = val;
                view.setLayoutParams(lp);
            }
        });

        // ValueAnimator calls onAnimationEnd after onAnimationCancel too, so onEnd also runs when
        // the animation is cancelled.
        if (onEnd != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        animator.start();
    }

    /**
     * 测量比赛信息折叠区域的实际高度并记录
     */
    public final void updateHeaderHeight() {
        if (infoView == null) return;

        final View infoCollapsible = infoView.findViewById(com.live.shuoqiudi.R.id.ll_match_info_collapsible);
        if (infoCollapsible == null) return;

        // This is posted so it runs after the pending layout pass, when getHeight() is meaningful.
        infoCollapsible.post(new Runnable() {
            @Override
            public void run() {
                if (getShouldAutoScroll(FragmentMatchFootballLive.this) && infoCollapsible.getHeight() > 0) {
                    setLastTextIndex(FragmentMatchFootballLive.this, infoCollapsible.getHeight());
                } else {
                    // If auto scroll is off or the view has no height yet, the content height is
                    // measured directly. The width is EXACTLY the current width, or UNSPECIFIED
                    // when the width is 0. The height is UNSPECIFIED, so the result is the full
                    // content height even while the view is collapsed.
                    int targetWidth = infoCollapsible.getWidth();
                    int widthSpec = targetWidth > 0 ? View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    infoCollapsible.measure(widthSpec, heightSpec);
                    if (infoCollapsible.getMeasuredHeight() > 0) {
                        setLastTextIndex(FragmentMatchFootballLive.this, infoCollapsible.getMeasuredHeight());
                    }
                }
            }
        });
    }

    public final void animateProgressUp(final ProgressBar target, int targetProgress) {
        if (target == null) return;
        int max = target.getMax();
        // The clamp keeps the target within the bar's range. With max 100, a target of 150 becomes
        // 100 and a target of -5 becomes 0.
        int clamped = Math.max(0, Math.min(targetProgress, max));

        // 取消旧动画
        Object tag = target.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }

        // 初始到 max，然后动画到 clamped
        target.setProgress(max);
        ValueAnimator animator = ValueAnimator.ofInt(max, clamped);
        animator.setDuration(1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> animateProgressBar(target, animation));
        target.setTag(animator);
        animator.start();
    }

    public final boolean hasEnvironmentInfo(RespMatchDetailLive.Environment environment) {
        if (environment == null) {
            return false;
        }
        // A capacity of 0 or less does not count.
        if (hasText(environment.nameZh) || hasText(environment.city) || environment.capacity > 0) {
            return true;
        }
        // Only weather codes 1 to 13 count as environment info.
        if (environment.weather >= 1 && environment.weather <= 13) {
            return true;
        }
        return hasText(environment.temperature) || hasText(environment.humidity) || hasText(environment.pressure) || hasText(environment.wind);
    }

    public final void onDetailLoaded(@Nullable RespMatchDetailLive detail, @Nullable RefreshLayout refreshLayout, boolean shouldConnectSocket) {
        // A null detail is replaced by an empty object, so every later read of matchDetail's
        // fields has a non-null receiver.
        matchDetail = detail != null ? detail : new RespMatchDetailLive();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        loading = false;

        updateStats(matchDetail.stats, matchDetail.score, true, true);
        setupEventView();
        setupProgressView(matchDetail);
        showEnvironment(matchDetail.environment);

        // 比赛进行中时重置相关新闻分页，否则加载相关新闻。
        if (isMatchInProgress()) {
            resetPaging();
        } else {
            loadRelatedNews(false);
        }

        applyDetail(matchDetail);
        updatePenaltyShootout();
        // eventCursor is static, so it is shared by every instance of this fragment.
        // showPrimaryView() runs only while the counter is still 0, which means on the first
        // detail load since the class was loaded.
        if (eventCursor == 0) {
            showPrimaryView();
        }
        eventCursor++;
        scheduleRefresh();
        if (shouldConnectSocket) {
            connectWebSocket();
        }
    }

    public final void animateProgressFromZero(final ProgressBar target, int targetProgress) {
        if (target == null) return;

        int max = target.getMax();
        // This uses the same clamp as animateProgressUp, but the bar restarts from 0 and counts
        // up.
        int clamped = Math.max(0, Math.min(targetProgress, max));

        // 取消旧动画
        Object tag = target.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }

        // 初始到 0，然后动画到 clamped
        target.setProgress(0);

        ValueAnimator animator = ValueAnimator.ofInt(0, clamped);
        animator.setDuration(1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> animateBar(target, animation));
        target.setTag(animator);
        animator.start();
    }

    /**
     * 清空并重新填充新闻列表。
     */
    public final void setNewsList(List<MatchNewsInformationResp.DataBean> news) {
        // displayedNews is cleared as well, so hasEvents() is false until showNews fills it again.
        displayedNews.clear();
        newsList.clear();
        newsList.addAll(dedupeNews(news));
        showNews(newsList);
    }

    public final void refreshChangedStats(Set<Integer> changedPositions) {
        if (rootView == null || changedPositions == null || changedPositions.isEmpty()) return;

        RecyclerView rv = rootView.findViewById(R.id.recycler_view_stat);
        if (rv == null) return;

        // This is posted so the highlight runs after any pending layout of the stats list.
        rv.post(() -> highlightVisibleItems(rv, changedPositions));
    }

    /**
     * 加载比赛新闻列表。
     */
    public final void loadNews() {
        if (matchEntry == null || matchEntry.id <= 0) {
            setNewsList(null);
            return;
        }

        if (newsDisposable != null) {
            newsDisposable.dispose();
        }

        // The old list is cleared before the request, so nothing from before is shown while it is
        // pending. If the match id is 0 or less, the list is only cleared and no request is made.
        setNewsList(null);

        newsDisposable = ApiLoader.getMatchNewsInformation(1, matchEntry.id).subscribe(new Consumer<MatchNewsInformationResp>() {
            @Override
            public void accept(MatchNewsInformationResp resp) throws Throwable {
                applyNews(FragmentMatchFootballLive.this, resp != null ? resp.getData() : null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "request match news information failed");
                // A failed request is handled like an empty response.
                applyNews(FragmentMatchFootballLive.this, null);
            }
        });
    }

    /**
     * 将 type_v2 为 12 的事件移到列表末尾，其余事件保持原顺序。
     */
    public final List<ImportantEventWithGif> reorderEvents(List<ImportantEventWithGif> events) {
        // A new list is always returned, even for empty input, and null input becomes an empty
        // list. Null entries and entries without an event keep their place. For example, [A(12),
        // B, C(12), D] becomes [B, D, A, C].
        if (events == null || events.isEmpty()) {
            return events == null ? new ArrayList<ImportantEventWithGif>() : new ArrayList<>(events);
        }
        List<ImportantEventWithGif> orderedEvents = new ArrayList<>();
        List<ImportantEventWithGif> cardEvents = new ArrayList<>();
        for (ImportantEventWithGif event : events) {
            if (event == null || event.event == null) {
                orderedEvents.add(event);
                continue;
            }
            if (event.event.type_v2 == 12) {
                cardEvents.add(event);
            } else {
                orderedEvents.add(event);
            }
        }
        orderedEvents.addAll(cardEvents);
        return orderedEvents;
    }

    /**
     * 是否存在待合并的新闻。
     */
    public final boolean hasPendingNews() {
        return !pendingNews.isEmpty();
    }

    /**
     * 分页拉取比赛相关新闻。
     */
    public final void loadRelatedNews(final boolean loadMore) {
        if (matchEntry == null || matchEntry.id <= 0) {
            resetPaging();
            return;
        }

        // The earlier request is disposed first, so a slow earlier response cannot deliver a list
        // after this one.
        if (newsSubscription != null) {
            newsSubscription.dispose();
            newsSubscription = null;
        }

        // 比赛进行中时不加载相关新闻
        if (isMatchInProgress()) {
            resetPaging();
            // A load-more footer must still be closed while the match is live, or it keeps
            // spinning. The refresh path returns here without touching the header.
            if (loadMore && refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        // Load-more asks for currentPage + 1, so page 2 becomes a request for 3. A refresh always
        // asks for page 1 and clears the list through resetPaging() before the request.
        int targetPage = loadMore ? currentPage + 1 : 1;
        if (!loadMore) {
            resetPaging();
        }

        // This is a final copy so the callback can fall back to the page it asked for.
        final int requestPage = targetPage;
        newsSubscription = ApiLoader.getMatchNewsRelated(1, matchEntry.id, targetPage, 20).subscribe(new Consumer<MatchNewsRelatedInformationResp>() {
            @Override
            public void accept(MatchNewsRelatedInformationResp resp) throws Throwable {
                MatchNewsRelatedInformationResp.DataBean data = resp != null ? resp.getData() : null;
                List<MatchNewsInformationResp.DataBean> list = data != null ? data.getDataList() : null;
                // The server's page numbers are used only when they are positive. Otherwise the
                // page falls back to the requested page, and the total falls back to that page.
                // For example, a request for page 3 with no paging fields is shown as page 3 of 3.
                int page = data != null && data.getCurrentPage() > 0 ? data.getCurrentPage() : requestPage;
                int total = data != null && data.getTotalPage() > 0 ? data.getTotalPage() : page;
                showNewsList(FragmentMatchFootballLive.this, list, loadMore, page, total);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "request related match news failed");
                // A failed load-more only closes the footer and keeps the loaded pages. A failed
                // refresh shows an empty list as page 1 of 1.
                if (loadMore) {
                    if (getRefreshLayout(FragmentMatchFootballLive.this) != null) {
                        getRefreshLayout(FragmentMatchFootballLive.this).finishLoadMore();
                    }
                } else {
                    showNewsList(FragmentMatchFootballLive.this, null, false, 1, 1);
                }
            }
        });
    }

    /**
     * 将待插入的新闻去重后合并到新闻列表首部。
     */
    public final void mergePendingNews() {
        if (!hasPendingNews()) {
            return;
        }

        Map<String, MatchNewsInformationResp.DataBean> mergedMap = new LinkedHashMap<>();

        for (MatchNewsInformationResp.DataBean pending : pendingNews) {
            String key = buildDedupKey(pending);
            if (TextUtils.isEmpty(key)) continue;
            mergedMap.put(key, pending);
        }

        for (MatchNewsInformationResp.DataBean exist : newsList) {
            String key = buildDedupKey(exist);
            if (TextUtils.isEmpty(key)) continue;
            if (!mergedMap.containsKey(key)) {
                mergedMap.put(key, exist);
            }
        }

        // Pending items are cleared before newsList is rebuilt, so hasPendingNews() is false once
        // the merge has run.
        pendingNews.clear();
        newsList.clear();
        // Pending items are inserted into the LinkedHashMap first, so they keep their order at the
        // head. On a duplicate key the pending copy wins and the existing one is dropped. Items
        // whose key is empty are dropped from both lists. For example, pending [B, C] and existing
        // [A, B'], where B' has B's key, give [B, C, A] before moveLabelledNewsFirst runs.
        newsList.addAll(moveLabelledNewsFirst(new ArrayList<>(mergedMap.values())));
        showNews(newsList);
        Timber.d("\u74d2\u5d07\u6086\u74a7\u52ee\ue186\u93ba\u3129\u20ac\u4f7a\u5063\u9351\u8bf2\u57db\u93c2\u5e2e\u7d1dtotalSize=%s", newsList.size());
    }

    public final boolean hasText(String value) {
        // Text made only of whitespace counts as empty.
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * Every score and event view of both teams is hidden, and the score drawables are cleared, so
     * a reused holder starts blank.
     */
    public void bindScoreViews(SmartViewHolder holder) {

        // 主队控制
        holder.hideView(R.id.rl_home);
        holder.hideView(R.id.tv_home_score);
        clearDrawables(holder, R.id.tv_home_score);
        holder.hideView(R.id.tv_home_event_1);
        holder.hideView(R.id.iv_home_1);
        holder.hideView(R.id.tv_home_event_2);
        holder.hideView(R.id.iv_home_2);
        holder.hideView(R.id.iv_home_gif);

        // 客队控制
        holder.hideView(R.id.rl_away);
        holder.hideView(R.id.tv_away_score);
        clearDrawables(holder, R.id.tv_away_score);
        holder.hideView(R.id.iv_away_1);
        holder.hideView(R.id.tv_away_event_1);

        holder.hideView(R.id.iv_away_2);
        holder.hideView(R.id.tv_away_event_2);

        holder.hideView(R.id.iv_away_gif);
    }

    /**
     * Paging goes back to page 1 of 1 with no more data, and the related list is emptied.
     */
    public final void resetPaging() {
        currentPage = 1;
        totalPage = 1;
        hasMore = false;
        if (relatedNewsAdapter != null) {
            relatedNewsAdapter.replaceItems(Collections.emptyList());
        }
        updateNewsVisibility();
    }

    /**
     * 渲染详情顶部第一条新闻，数据为空或标签不符时隐藏整块区域。
     */
    public final void bindFirstNews(final MatchNewsInformationResp.DataBean dataBean) {
        if (infoView == null) return;

        final View firstNewsLayout = infoView.findViewById(com.live.shuoqiudi.R.id.ll_match_news_first);
        if (firstNewsLayout == null) return;

        // The click listener is cleared along with hiding the view, so the hidden layout cannot
        // open an older item.
        if (dataBean == null || !containsLabel(dataBean.getLabel())) {
            firstNewsLayout.setVisibility(View.GONE);
            firstNewsLayout.setOnClickListener(null);
            return;
        }

        firstNewsLayout.setVisibility(View.VISIBLE);

        TextView titleView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_title);
        TextView labelView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_label);
        TextView timeView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_time);
        TextView viewsView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_views);
        View dividerView = infoView.findViewById(com.live.shuoqiudi.R.id.view_info_news_divider);
        ImageView imageView = infoView.findViewById(com.live.shuoqiudi.R.id.ivInfoImage);

        if (titleView != null) {
            CharSequence title = buildLabeledTitle(dataBean.getLabel(), dataBean.getTitle());
            titleView.setText(title);
        }

        if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }

        if (timeView != null) {
            timeView.setText(DateUtil.formatReleaseTime(dataBean.getReleasetime()));
        }

        String viewText = formatViewCount(dataBean.getViewNumber());
        if (viewsView != null) {
            // An empty view count hides both the count and its divider.
            viewsView.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
            viewsView.setText(viewText);
        }
        if (dividerView != null) {
            dividerView.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
        }

        if (imageView != null) {
            if (!TextUtils.isEmpty(dataBean.getCoverurl())) {
                XQ.loadImage(getActivity(), dataBean.getCoverurl(), imageView);
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher_logo);
            }
        }

        firstNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity can be gone by the time of the click, and then the click is
                // ignored.
                if (getActivity() != null) {
                    ActivityInformationDetail.start(getActivity(), dataBean.getId());
                }
            }
        });
    }

    /**
     * 判断已展示的新闻集合是否非空。
     */
    public final boolean hasEvents() {
        return !displayedNews.isEmpty();
    }

    /**
     * 等事件列表布局完成后再启动刷新任务。
     */
    public final void postLayoutCheck() {
        final Runnable startTask = new Runnable() {
            @Override
            public void run() {
                // The task is posted, so it can run after the fragment is detached. In that case
                // nothing happens.
                if (!isAdded()) return;

                if (getHandler(FragmentMatchFootballLive.this) != null) {
                    // The pending refresh is removed before the new one is posted, so only one
                    // refresh is ever queued, one second after layout.
                    getHandler(FragmentMatchFootballLive.this).removeCallbacks(getRefreshRunnable(FragmentMatchFootballLive.this));
                    getHandler(FragmentMatchFootballLive.this).postDelayed(getRefreshRunnable(FragmentMatchFootballLive.this), 1000);
                } else {
                    // Without a handler no refresh is scheduled, and the controls are enabled
                    // directly.
                    setControlsEnabled(FragmentMatchFootballLive.this, true);
                }
            }
        };

        if (eventRecyclerView == null) {
            startTask.run();
            return;
        }

        // The task waits for a global layout only when both views are visible. Otherwise it just
        // waits for the next frame.
        if (awayPenaltyView != null && awayPenaltyView.getVisibility() == View.VISIBLE && eventRecyclerView.getVisibility() == View.VISIBLE) {

            // 等布局完成后启动刷新
            ViewTreeObserver vto = eventRecyclerView.getViewTreeObserver();
            // A dead observer cannot take listeners, so a plain post is used instead.
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the task starts only once and not on
                        // every later layout.
                        getEventRecyclerView(FragmentMatchFootballLive.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        getEventRecyclerView(FragmentMatchFootballLive.this).post(startTask); // 再等下一帧
                    }
                });
            } else {
                eventRecyclerView.post(startTask);
            }
        } else {
            eventRecyclerView.post(startTask);
        }
    }


    /**
     * 重要事件与 GIF 的组合模型，方便在 UI 层同时拿到事件信息与动图地址。
     */
    public static class ImportantEventWithGif {

        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        /**
         * @param event 对应的比赛事件。
         * @param gifUrl 动图地址，为 null 时按 "" 处理。
         */
        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            // gifUrl is never null after construction.
            this.gifUrl = gifUrl == null ? "" : gifUrl;
        }
    }

}
