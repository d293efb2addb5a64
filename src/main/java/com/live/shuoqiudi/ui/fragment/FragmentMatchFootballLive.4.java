package com.live.shuoqiudi.ui.fragment;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.CommonUtils2;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.MatchCodeUtils;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.widget.GoalOnlyToggleView;
import com.live.shuoqiudi.widget.MatchTrendChartView;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    public View rootView;
    public View contentView;
    public View fallbackView;
    public View eventsPlaceholder;
    public FrameLayout commentContainer;
    public FrameLayout environmentContainer;
    public FrameLayout statContainer;
    public FrameLayout eventContainer;
    public FrameLayout bottomContainer;
    public FrameLayout infoContainer;
    public View headerView;
    public View infoView;
    public GoalOnlyToggleView goalOnlyToggle;
    public MatchTrendChartView trendChart;
    public HorizontalScrollView barScroll;
    public View actionButton;
    public SmartRefreshLayout refreshLayout;

    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> pagedNewsAdapter;
    public boolean hasMore;

    public int currentEventIndex = -1;
    public int eventCount = 0;
    public int pageIndex = 0;
    public int currentPage = 1;
    public int totalPage = 1;
    public boolean hasNews;

    public static final int PAGE_SIZE2 = 20;
    public static final int DEFAULT_MAX_HEIGHT = 1200;

    /**
     * Cell data for the bottom grid. The private constructor means only this fragment can create
     * instances.
     */
    public static class BottomGridItem {
        public int gridIndex;
        public String desc;
        public String gridValue;

        private BottomGridItem() {}
    }

    public final void increaseViewCount(MatchNewsInformationResp.DataBean news) {
        if (news == null) {
            return;
        }
        // Adds 9 views, saturating at Long.MAX_VALUE
        long current = Math.max(news.getViewNumber(), 0L);
        long next = current > Long.MAX_VALUE - 9 ? Long.MAX_VALUE : current + 9L;
        news.setViewNumber(next);
        BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> adapter = pagedNewsAdapter;
        if (adapter == null) {
            return;
        }
        // Only the paged list is refreshed. A news item that is not in it is updated silently,
        // with no row redraw.
        int index = adapter.getItems().indexOf(news);
        if (index >= 0) {
            pagedNewsAdapter.notifyItemChanged(index);
        }
    }

    public final void setEventIcon(ImageView ivIcon, MatchNewsInformationResp.DataBean data) {
        if (ivIcon == null) {
            return;
        }
        // Without a gif the icon is hidden, even when the event type has an icon.
        if (data == null || TextUtils.isEmpty(data.getGif())) {
            ivIcon.setVisibility(View.GONE);
            return;
        }
        MatchCodeUtils.EventType eventType = MatchCodeUtils.EventType.fromCode(data.getType());
        // Both hasIcon and a non-zero resource id are required before the icon is set.
        if (eventType.hasIcon() && eventType.getIconResId() != 0) {
            ivIcon.setImageResource(eventType.getIconResId());
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }

    public final void scrollEventsToTop() {
        if (infoView == null) {
            return;
        }
        RecyclerView revents = infoView.findViewById(R.id.rv_match_info_events);
        // An empty or missing list is not scrolled.
        if (revents == null || revents.getAdapter() == null || revents.getAdapter().getItemCount() <= 0) {
            return;
        }
        revents.scrollToPosition(0);
    }

    public final void showNews(List<MatchNewsInformationResp.DataBean> list) {
        hasNews = !CollectionUtils.isEmpty(list);
        MatchNewsInformationResp.DataBean firstNews = hasNews ? list.get(0) : null;
        // When containsLabel accepts the first item's label, that item is bound on its own and
        // left out of the list below. Otherwise null is bound. Example: 5 items with a labeled
        // first one leave 4 rows.
        int skip = containsLabel(firstNews != null ? firstNews.getLabel() : null) ? 1 : 0;
        bindFirstNews(skip == 0 ? null : firstNews);

        List<MatchNewsInformationResp.DataBean> items = new ArrayList<>();
        // The size check keeps subList in range. A single labeled item leaves the list empty.
        if (hasNews && list.size() > skip) {
            items.addAll(list.subList(skip, list.size()));
        }
        // Counts only the rows left after the first item is split off.
        eventCount = items.size();
        if (newsAdapter != null) {
            newsAdapter.replaceItems(items);
        }
        RecyclerView revents = infoView == null ? null : infoView.findViewById(R.id.rv_match_info_events);
        if (revents != null) {
            revents.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (infoView != null) {
            updateCollapseText((TextView) infoView.findViewById(R.id.tv_info_collapse));
        }
        updateInfoVisibility();
        updateHeaderHeight();
    }

    public final void setupBottomGrid(View root) {
        if (root == null) {
            return;
        }
        RecyclerView rvGrid = root.findViewById(R.id.rv_bottom_grid);
        if (rvGrid == null) {
            return;
        }
        // Five columns. Nested scrolling is turned off so the grid scrolls with its parent.
        rvGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvGrid.setNestedScrollingEnabled(false);
        BaseRecyclerAdapter<BottomGridItem> adapter =
                new BaseRecyclerAdapter<BottomGridItem>(R.layout.item_football_live_bottom_grid) {
                    @Override
                    public void bindItem(SmartViewHolder holder, BottomGridItem item, int position) {
                        ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
                        TextView tv = (TextView) holder.getView(R.id.tv_text);
                        if (item == null) {
                            return;
                        }
                        // A positive gridIndex is used as a drawable resource id. Otherwise desc
                        // is handed to loadImage as the image source.
                        if (item.gridIndex > 0) {
                            iv.setImageResource(item.gridIndex);
                        } else if (!TextUtils.isEmpty(item.desc)) {
                            CommonUtils2.loadImage(FragmentMatchFootballLive.this.getContext(), item.desc, iv);
                        }
                        if (tv != null) {
                            tv.setText(item.gridValue == null ? "" : item.gridValue);
                        }
                    }
                };
        rvGrid.setAdapter(adapter);
        adapter.replaceItems(buildBottomGridItems());
    }

    public final void scrollTrendToLastPoint() {
        if (barScroll == null || barScroll.getChildCount() == 0 || trendChart == null) {
            return;
        }
        int viewportWidth = barScroll.getWidth();
        int contentWidth = barScroll.getChildAt(0).getWidth();
        // Widths are zero before the first layout, so the scroll is deferred until the views have
        // been measured.
        if (viewportWidth <= 0 || contentWidth <= 0) {
            scrollTrendWhenLaidOut();
            return;
        }
        float lastPointX = trendChart.getLastDataLineX();
        // A negative x means the chart has no data line to scroll to, so only the hint is
        // refreshed.
        if (lastPointX < 0.0F) {
            updateScrollHint();
            return;
        }
        int maxScrollX = Math.max(0, contentWidth - viewportWidth);
        // Aligns the last data point with the right edge of the viewport, clamped to the scroll
        // range. Example: content 2000, viewport 600, last point at 1500 gives 900, which is
        // within the 1400 maximum; a point at 400 gives -200, which is clamped to 0.
        int targetScrollX = Math.round(lastPointX - viewportWidth);
        targetScrollX = Math.max(0, Math.min(targetScrollX, maxScrollX));
        barScroll.scrollTo(targetScrollX, 0);
        updateScrollHint();
    }

    public final void onNewsLoaded(List<MatchNewsInformationResp.DataBean> newsList, boolean isLoadMore, int page, int totalPage) {
        if (newsList == null) {
            newsList = Collections.emptyList();
        }
        currentPage = page;
        // The total is raised to at least the current page. Example: page 3 with a reported total
        // of 0 becomes 3/3, so hasMore is false.
        this.totalPage = Math.max(totalPage, currentPage);
        hasMore = currentPage < this.totalPage;

        if (pagedNewsAdapter != null) {
            if (isLoadMore) {
                // A load-more adds to the rows already shown, while a first page replaces them.
                pagedNewsAdapter.appendItems(newsList);
            } else {
                pagedNewsAdapter.replaceItems(newsList);
            }
        }
        updateNewsVisibility();

        // Only load-more calls are finished here. A refresh that loaded page one does not end the
        // footer state.
        if (isLoadMore && refreshLayout != null) {
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public final void setupViews() {
        // -1 is MATCH_PARENT for both width and height. Each view below is added with these
        // params.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // Inflated without a parent, so the root's own layout params are not applied. The params
        // passed to addView decide its size.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_info, null);
        infoContainer.addView(infoView, layoutParams);
        bindInfoCollapse();
        setupInfoEvents();

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_progress, null);
        commentContainer.addView(headerView, layoutParams);
        initProgressView();

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_stat, null);
        ((TextView) ((LinearLayout) rootView.findViewById(R.id.linearLayout_more)).getChildAt(0)).setText(FanYiUtils.translate("match_seeMore", getString(R.string.app_i18n_0484)));
        statContainer.addView(rootView, layoutParams);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_event, null);
        eventContainer.addView(contentView, layoutParams);

        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_bottom, null);
        bottomContainer.addView(bottomView, layoutParams);
        setupBottomGrid(bottomView);

        eventsPlaceholder = contentView.findViewById(R.id.root_text_live);
        fallbackView = contentView.findViewById(R.id.root_important_live);

        String[] tabArrays = {
                FanYiUtils.translate("match_textLive", getString(R.string.app_i18n_0485)),
                FanYiUtils.translate("match_importantEvent", getString(R.string.app_i18n_0486))
        };
        SegmentTabLayout tabLayout = contentView.findViewById(R.id.tab_layout);
        tabLayout.setTabData(tabArrays);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Timber.d("onTabSelect position=" + position);
                if (position == 0) {
                    FragmentMatchFootballLive.updateEvents(FragmentMatchFootballLive.this);
                } else {
                    FragmentMatchFootballLive.updateTimeline(FragmentMatchFootballLive.this);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // An ended match opens on the second tab and shows the fallback view.
        if (isMatchEnded()) {
            tabLayout.setCurrentTab(1);
            showFallbackView();
        }

        rootView.findViewById(R.id.text_more).setOnClickListener(v -> hideMoreAndRefresh(v));
        LinearLayout llDepthData = rootView.findViewById(R.id.llDepthData);
        if (llDepthData != null) {
            // The view starts hidden even though a click handler is attached to it.
            llDepthData.setVisibility(View.GONE);
            llDepthData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentMatchFootballLive.updateScore(FragmentMatchFootballLive.this);
                }
            });
        }
        onViewsInflated();
    }

    public final void scrollTrendWhenLaidOut() {
        HorizontalScrollView scrollView = barScroll;
        MatchTrendChartView chart = trendChart;
        if (scrollView == null || chart == null) {
            return;
        }
        // Waits until the scroll view, its content child and the chart all have a width; any one
        // of them still being zero would make the scroll target meaningless.
        if (scrollView.getWidth() <= 0 || scrollView.getChildCount() <= 0
                || scrollView.getChildAt(0).getWidth() <= 0 || chart.getWidth() <= 0) {
            ViewTreeObserver observer = scrollView.getViewTreeObserver();
            // A dead observer cannot accept listeners, so the deferred scroll is dropped.
            if (!observer.isAlive()) {
                return;
            }
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The observer is fetched again because the one captured earlier may no longer
                    // be alive. Removing the listener makes the callback fire only once.
                    ViewTreeObserver observer = scrollView.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                    // Posting lets the current layout pass finish before the scroll position is
                    // changed.
                    scrollView.post(() -> checkTrendLayout(scrollView, chart));
                }

                public final void checkTrendLayout(HorizontalScrollView scrollView, MatchTrendChartView chart) {
                    // Only scroll if the views have not been replaced in the meantime
                    if (scrollView == FragmentMatchFootballLive.getBarScroll(FragmentMatchFootballLive.this)) {
                        FragmentMatchFootballLive live = FragmentMatchFootballLive.this;
                        if (chart == live.trendChart) {
                            FragmentMatchFootballLive.onTrendLaidOut(live);
                        }
                    }
                }
            });
            return;
        }
        scrollView.post(() -> onTrendScrolled(scrollView, chart));
    }

    public final void bindPlayerName(SmartViewHolder holder, int viewId, String actPname) {
        if (viewId <= 0) {
            return;
        }
        TextView tvPlayer = (TextView) holder.getView(viewId);
        if (tvPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(actPname)) {
            // An empty player name falls back to the description of event code 28. The flag icon
            // is always event_flag_28.
            MatchCodeUtils.EventType eventType = MatchCodeUtils.EventType.fromCode(28);
            actPname = eventType.getDesc();
        }
        Drawable flagDrawable = ContextCompat.getDrawable(tvPlayer.getContext(), R.mipmap.event_flag_28);
        if (flagDrawable != null) {
            int iconSize = ViewTool.dp2px(tvPlayer.getContext(), 14.0F);
            // setCompoundDrawables draws a drawable with its own bounds, so the bounds must be set
            // first. Here that is 14dp square.
            flagDrawable.setBounds(0, 0, iconSize, iconSize);
            tvPlayer.setCompoundDrawables(flagDrawable, null, null, null);
            tvPlayer.setCompoundDrawablePadding(ViewTool.dp2px(tvPlayer.getContext(), 6.0F));
        }
        tvPlayer.setText(actPname);
        tvPlayer.setVisibility(View.VISIBLE);
    }

    public final void setupRulesButton() {
        getViewById(R.id.ib_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentMatchFootballRules.showRulesDialog(FragmentMatchFootballLive.this.getFragmentManager());
            }
        });
    }

    public final void setInteractable(boolean interactable) {
        // Disabled controls are dimmed to 45% opacity. The toggle is only disabled, not made
        // unclickable.
        float alpha = interactable ? 1f : 0.45f;
        if (actionButton != null) {
            actionButton.setEnabled(interactable);
            actionButton.setClickable(interactable);
            actionButton.setAlpha(alpha);
        }
        if (goalOnlyToggle != null) {
            goalOnlyToggle.setEnabled(interactable);
            goalOnlyToggle.setAlpha(alpha);
        }
    }

    public final CharSequence buildLabeledTitle(String label, String title) {
        String safeTitle = TextUtils.isEmpty(title) ? "" : title;
        // The label is trimmed, so a whitespace-only label returns the plain title.
        String safeLabel = TextUtils.isEmpty(label) ? "" : label.trim();
        if (TextUtils.isEmpty(safeLabel)) {
            return safeTitle;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(safeLabel)
                .append(" ")
                .append(safeTitle);
        // The span covers only the label characters, not the separating space. Example: label
        // "HOT" and title "X" give "HOT X" with the span over 0–3.
        builder.setSpan(new MatchNewsLabelSpan(
                        dpToPx(27.0F),
                        dpToPx(16.0F),
                        dpToPx(4.0F),
                        dpToPx(3.0F),
                        spToPx(11.0F)),
                0,
                safeLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
