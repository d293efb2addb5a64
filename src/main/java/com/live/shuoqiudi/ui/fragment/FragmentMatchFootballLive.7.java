package com.live.shuoqiudi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.MatchTrendDetail;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.DateUtil;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.MatchTrendChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import okhttp3.WebSocket;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Static, so one socket is shared by every instance of this fragment. connectWebSocket skips
     * connecting while this is non-null, so whoever closes the socket must also reset it to null
     * or no later instance will reconnect.
     */
    public static WebSocket mWebSocket;
    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;
    /**
     * Static like mWebSocket, so it is shared by every instance of this fragment.
     */
    public static Disposable mWebSocketDisposable;

    public View rootView;
    public MatchTrendChartView trendChart;
    public FrameLayout timelineContainer;
    public FrameLayout statContainer;
    public FrameLayout commentContainer;
    public FrameLayout environmentContainer;
    public FrameLayout bottomContainer;
    public FrameLayout newsContainer;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public View infoView;
    public View headerView;

    public MatchEntry matchEntry;
    public RespMatchDetailLive matchDetail;

    public boolean showMore = true;
    public int pageIndex = 0;
    public boolean loading;

    // 事件
    public int currentEventIndex = -1;
    public int eventCount = 0;

    public boolean animateProgress = true;

    public static class BottomGridItem {
        public int gridIndex;     // 图标资源
        public String gridKey;
        public String gridValue;  // 显示文字

        private BottomGridItem() {}
    }
    public SmartRefreshLayout refreshLayout;

    public void connectWebSocket() {


            // matchDetail must be non-null here because it is dereferenced before any check.
            // Without a live token nothing is attempted, whatever the match status.
            if (TextUtils.isEmpty(matchDetail.token)) {
                Timber.d("检查连接 直播token为空，跳过ws");
                return;
            }

        Timber.d("检查连接websocket mWebSocket="+mWebSocket+"  mWebSocketDisposable="+mWebSocketDisposable);
        // Connects only while the match is in progress and no socket exists yet, so repeated calls
        // do not open duplicate connections.
        if (MatchStatus.MATCHING == matchEntry.matchStatus && mWebSocket == null) {

            ApiLoader.connectMatchSocket("zuqiu", matchDetail.token, matchEntry.id, socketListener, "0");
        }
    }

    public final boolean isLiveType(int type) {
        // Types 1 through 4 inclusive count as live; every other value, including 0, does not.
        return type == 1 || type == 2 || type == 3 || type == 4;
    }
    /**
     * 设置点球大战组件
     */
    public final void setupPenaltyShootout() {
        View flPenaltyView = headerView != null ? headerView.findViewById(R.id.rlPenaltyShootout) : null;
        View penaltyBar = flPenaltyView != null ? flPenaltyView.findViewById(R.id.penalty_shootout_bar) : null;
        
        if (flPenaltyView == null || penaltyBar == null) {
            return;
        }
        
        // The listener is replaced on each call. If the header or bar is missing, nothing is
        // attached.
        penaltyBar.setOnClickListener(l -> FragmentMatchFootballLive.updateNews(FragmentMatchFootballLive.this));
    }

    public final EntryMatchDetailLiveEvent convertTextLiveEvent(EntryMatchDetailLiveTextLive textLive) {
        if (textLive == null) {
            return null;
        }
        EntryMatchDetailLiveEvent event = new EntryMatchDetailLiveEvent();
        event.type = textLive.type;
        event.position = textLive.position; 
       
        
        // time holds the parsed minute for ordering and plotting, while display_time keeps the raw
        // text unchanged.
        event.time = parseEventMinute(textLive.time);
        event.display_time = textLive.time;
        
        // 复制索引
        event.index = textLive.index;
       
        // Only type 28 carries a name in data, and an empty value leaves player_name untouched.
        if (textLive.type == 28 && !TextUtils.isEmpty(textLive.data)) {
            event.player_name = textLive.data;
        }
        
        // 复制比分数据
        if (!TextUtils.isEmpty(textLive.score)) {
            try {
                String[] scores = textLive.score.split("-");
                // "3-" splits into a single part because trailing empty strings are dropped, so
                // both scores stay unset.
                if (scores.length >= 2) {
                    // "2-1" gives home 2 and away 1, and spaces around either number are trimmed.
                    // If home parses but away fails, home_score stays set and away keeps its
                    // default.
                    event.home_score = Integer.parseInt(scores[0].trim());
                    event.away_score = Integer.parseInt(scores[1].trim());
                }
            } catch (Exception e) {
                Timber.e(e, "解析比分失败: " + textLive.score);
            }
        }
        
        return event;
    }
    
    /**
     * A null matchEntry counts as not ended. For type 1, status_up 8 also counts as ended even
     * when matchStatus says otherwise.
     */
    public final boolean isMatchEnded() {
        if (matchEntry == null) {
            return false;
        }

        return MatchStatus.END == matchEntry.matchStatus
            || (matchEntry.type == 1 && matchEntry.status_up == 8);
    }

    /**
     * 设置走势图视图
     */

    public final void setupProgressView(RespMatchDetailLive matchDetail) {
        // The parameter shadows the matchDetail field, so everything below reads the argument, not
        // the field.
        Timber.d("setupProgressView: 开始设置走势视图");
        
        if (headerView == null) {
            Timber.e("setupProgressView: mMatchProgressRootView 为 null");
            return;
        }
        
        if (trendChart == null) {
            Timber.e("setupProgressView: mTrendChartView 为 null");
            return;
        }
        
        Timber.d("setupProgressView: flMatchProgress 当前可见性 = " + commentContainer.getVisibility());
        
        // 设置球队图标


        ImageView ivHomeTeamLogo = headerView.findViewById(R.id.iv_home_team_logo);
        ImageView ivAwayTeamLogo = headerView.findViewById(R.id.iv_away_team_logo);

        // 加载主队图标
        if (matchEntry != null && !TextUtils.isEmpty(matchEntry.hteam_logo)) {
            XQ.loadImage(getActivity(), matchEntry.hteam_logo, ivHomeTeamLogo);
        } else {
            ivHomeTeamLogo.setImageResource(R.mipmap.ic_launcher_logo);
        }
        
        // 加载客队图标
        if (matchEntry != null && !TextUtils.isEmpty(matchEntry.ateam_logo)) {
            XQ.loadImage(getActivity(), matchEntry.ateam_logo, ivAwayTeamLogo);
        } else {
            ivAwayTeamLogo.setImageResource(R.mipmap.ic_launcher_logo);
        }
        
        // 获取空态视图
        TextView tvEmptyTrend = headerView.findViewById(R.id.tv_empty_trend);
        
        // 检查走势图是否有数据
        boolean hasTrendData = false;
        
        // Trend data counts only when the outer list is non-empty. Inner series may still be null
        // or empty, and the logs below report their sizes.
        if (matchDetail != null && 
            matchDetail.matchTrendDetail != null && 
            matchDetail.matchTrendDetail.data != null && 
            !matchDetail.matchTrendDetail.data.isEmpty()) {
            hasTrendData = true;
            
            Timber.d("setupProgressView: 有走势数据，data.size = " + matchDetail.matchTrendDetail.data.size());
            Timber.d("setupProgressView: 第一个数组长度 = " + (matchDetail.matchTrendDetail.data.get(0) != null ? matchDetail.matchTrendDetail.data.get(0).size() : 0));
            if (matchDetail.matchTrendDetail.data.size() > 1) {
                Timber.d("setupProgressView: 第二个数组长度 = " + (matchDetail.matchTrendDetail.data.get(1) != null ? matchDetail.matchTrendDetail.data.get(1).size() : 0));
            }
        }
        
        // 显示/隐藏对应的视图
        if (hasTrendData) {
            // 有数据：显示走势图
            trendChart.setVisibility(View.VISIBLE);
            if (tvEmptyTrend != null) {
                tvEmptyTrend.setVisibility(View.GONE);
            }
            
            updatePenaltyVisibility(matchDetail);
            
            // 保存变量供 post 内部使用
            final MatchTrendDetail trendDetail = matchDetail.matchTrendDetail;
            // Captured now so the deferred runnable draws this call's data even if a later call
            // passes different data first.
            final List events = matchDetail.tlive;
            
            // 延迟设置数据，确保视图已完成布局
            trendChart.post(new Runnable() {
                @Override
                public void run() {
                    // 设置走势图数据
                    trendChart.setTrendData(trendDetail,()->onTrendReady());
                    
                    // 设置事件数据
                    if (events != null && !events.isEmpty()) {
                        trendChart.setEvents(events);
                        Timber.d("setupProgressView: 设置事件数据，事件总数 = " + events.size());
                    }
                    
                    Timber.d("setupProgressView: post 中设置数据完成");
                    Timber.d("setupProgressView: mTrendChartView 宽度=" + trendChart.getWidth() + ", 高度=" + trendChart.getHeight());
                }
                // Runs as a callback from the chart, possibly after the fragment is detached, so
                // the environment refresh is skipped once isAdded() is false.
                private void onTrendReady() {
                    // 走势图数据设置完成后更新环境视图
                    if (FragmentMatchFootballLive.this.isAdded()) {
                        FragmentMatchFootballLive.refreshEnvironment(FragmentMatchFootballLive.this);
                    }
                }
            });
            
            Timber.d("setupProgressView: 设置完成，flMatchProgress 可见性 = " + commentContainer.getVisibility());
        } else {
            // 无数据：隐藏走势图和空态视图
            trendChart.setVisibility(View.GONE);
            // The empty-state text stays hidden in both branches; only the chart's own visibility
            // differs.
            if (tvEmptyTrend != null) {
                tvEmptyTrend.setVisibility(View.GONE);
            }
            updatePenaltyVisibility(matchDetail);
            
            // Reasons are checked in order: no detail, then no trend object, then an empty data
            // list.
            String reason = matchDetail == null ? getString(R.string.app_i18n_0495) : 
                           (matchDetail.matchTrendDetail == null ? getString(R.string.app_i18n_0496) : getString(R.string.app_i18n_0497));
            Timber.d("setupProgressView: 无走势曲线数据，原因: " + reason);
        }
    }

    /**
     * List order is display order. gridIndex holds a drawable resource id, not a position, and
     * gridKey is never set here.
     */
    public final List<BottomGridItem> buildBottomGridItems() {
        List<BottomGridItem> list = new ArrayList<>();

        BottomGridItem item1 = new BottomGridItem();
        item1.gridIndex = R.mipmap.event_flag1;
        item1.gridValue = getString(R.string.app_i18n_0026);
        list.add(item1);

        BottomGridItem item8 = new BottomGridItem();
        item8.gridIndex = R.mipmap.event_flag8;
        item8.gridValue = getString(R.string.app_i18n_0487);
        list.add(item8);

        BottomGridItem item11 = new BottomGridItem();
        item11.gridIndex = R.mipmap.event_flag11;
        item11.gridValue = getString(R.string.app_i18n_0488);
        list.add(item11);

        BottomGridItem item_owngoal = new BottomGridItem();
        item_owngoal.gridIndex = R.mipmap.event_owngoal;
        item_owngoal.gridValue = getString(R.string.app_i18n_0489);
        list.add(item_owngoal);

        BottomGridItem item_assist = new BottomGridItem();
        item_assist.gridIndex = R.mipmap.event_assist;
        item_assist.gridValue = getString(R.string.app_i18n_0035);
        list.add(item_assist);

        BottomGridItem item2 = new BottomGridItem();
        item2.gridIndex = R.mipmap.event_flag2;
        item2.gridValue = getString(R.string.app_i18n_0025);
        list.add(item2);

        BottomGridItem item3 = new BottomGridItem();
        item3.gridIndex = R.mipmap.event_flag3;
        item3.gridValue = getString(R.string.app_i18n_0024);
        list.add(item3);

        BottomGridItem item4 = new BottomGridItem();
        item4.gridIndex = R.mipmap.event_flag4;
        item4.gridValue = getString(R.string.app_i18n_0023);
        list.add(item4);

        BottomGridItem item9 = new BottomGridItem();
        item9.gridIndex = R.mipmap.event_flag9;
        item9.gridValue = getString(R.string.app_i18n_0490);
        list.add(item9);

        BottomGridItem item_2rc = new BottomGridItem();
        item_2rc.gridIndex = R.mipmap.event_2rc;
        item_2rc.gridValue = getString(R.string.app_i18n_0491);
        list.add(item_2rc);

        BottomGridItem item_28 = new BottomGridItem();
        item_28.gridIndex = R.mipmap.event_flag_28;
        // This label is a literal, so it is the same in every locale.
        item_28.gridValue = "VAR";
        list.add(item_28);
       
        BottomGridItem item5 = new BottomGridItem();
        item5.gridIndex = R.mipmap.event_flag_injuried;
        item5.gridValue = getString(R.string.app_i18n_0492);
        list.add(item5);
       
        BottomGridItem item6 = new BottomGridItem();
        item6.gridIndex = R.mipmap.event_flag_29;
        item6.gridValue = getString(R.string.app_i18n_0493);
        list.add(item6);
       
        BottomGridItem item7 = new BottomGridItem();
        item7.gridIndex = R.mipmap.event_flag_21;
        item7.gridValue = getString(R.string.app_i18n_0464);
        list.add(item7);
       
        BottomGridItem item10 = new BottomGridItem();
        item10.gridIndex = R.mipmap.event_flag_22;
        item10.gridValue = getString(R.string.app_i18n_0494);
        list.add(item10);

        return list;
    }



    /**
     * 设置相关新闻列表
     */
    public final void setupRelatedNews() {
        // Returning early leaves newsAdapter as it was, so callers must allow it to still be null.
        if (newsContainer == null) {
            return;
        }

        RecyclerView rvRelatedNews = newsContainer.findViewById(R.id.rv_match_related_news);
        if (rvRelatedNews == null) {
            return;
        }

        rvRelatedNews.setNestedScrollingEnabled(false);
        rvRelatedNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRelatedNews.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new adapter is built on every call, replacing the previous one and its items.
        newsAdapter = new BaseRecyclerAdapter<MatchNewsInformationResp.DataBean>(R.layout.item_match_related_news) {
            @Override
            public void bindItem(SmartViewHolder holder, MatchNewsInformationResp.DataBean b, int position) {
                TextView title = (TextView) holder.getView(R.id.tv_related_news_title);
                TextView time = (TextView) holder.getView(R.id.tv_related_news_time);
                TextView label = (TextView) holder.getView(R.id.tv_related_news_label);
                TextView views = (TextView) holder.getView(R.id.tv_related_news_views);
                ImageView cover = (ImageView) holder.getView(R.id.iv_related_news_cover);
                View divider = holder.getView(R.id.view_related_news_divider);

                if (title != null) {
                    title.setText(b != null && !TextUtils.isEmpty(b.getTitle()) ? b.getTitle() : "");
                }
                if (time != null) {
                    time.setText(b == null ? "" : DateUtil.formatReleaseTime(b.getReleasetime()));
                }

                if (label != null) {
                    String labelText = b == null ? "" : FragmentMatchFootballLive.formatLabel(FragmentMatchFootballLive.this, b.getLabel());
                    label.setVisibility(TextUtils.isEmpty(labelText) ? View.GONE : View.VISIBLE);
                    label.setText(labelText);
                }

                if (views != null) {
                    String viewText = b == null ? "" : FragmentMatchFootballLive.formatViewNumber(FragmentMatchFootballLive.this, b.getViewNumber());
                    views.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
                    views.setText(viewText);
                }

                if (cover != null) {
                    if (b != null && !TextUtils.isEmpty(b.getCoverurl())) {
                        XQ.loadImage(getActivity(), b.getCoverurl(), cover);
                    } else {
                        cover.setImageResource(R.mipmap.ic_launcher_logo);
                    }
                }
                if (divider != null) {
                    // Hides the divider under whichever row is last at bind time.
                    divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }
                if (holder.itemView != null) {
                    // A new listener is set on every bind, replacing the one from the row's
                    // previous item.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks are ignored for a null item or once the fragment has no
                            // activity.
                            if (b == null || getActivity() == null) {
                                return;
                            }
                            FragmentMatchFootballLive.showNewsDetail(FragmentMatchFootballLive.this, b);
                            ActivityInformationDetail.start(getActivity(), b.getId());
                        }
                    });
                }
            }
        };
        rvRelatedNews.setAdapter(newsAdapter);
    }


    /**
     * Both sides default to "0" so a stat type missing from the server still renders as a zero
     * row.
     */
    public final EntryMatchDetailLiveStats createEmptyStats(int type) {
        EntryMatchDetailLiveStats s = new EntryMatchDetailLiveStats();
        s.type = type;
        s.home = "0";
        s.away = "0";
        return s;
    }


    public final boolean isEventsAtStart() {
        RecyclerView rv_match_info_events = infoView != null ? infoView.findViewById(R.id.rv_match_info_events) : null;
        // A missing list counts as at the start. Otherwise, any horizontal offset under 50 px is
        // still treated as the start.
        return rv_match_info_events == null || rv_match_info_events.computeHorizontalScrollOffset() < 50;
    }

    /**
     * matchEntry and rootView must be non-null, since both are dereferenced before any null check.
     */
    public final void updateStats(List<EntryMatchDetailLiveStats> statsList, List<Object> score, boolean isLive, boolean animateProgress) {
        if (CollectionUtils.isEmpty(statsList)) {
            statsList = new ArrayList<>();
        } else {
            // Copied so filtering and sorting never change the caller's list. A null or empty
            // input becomes a new empty list.
            statsList = new ArrayList<>(statsList);
        }
        View line_stat = rootView.findViewById(R.id.view_stat);
        View fl_stat = rootView.findViewById(R.id.fl_stat);
        if (line_stat!=null){
            line_stat.setVisibility(View.VISIBLE);
        }
        if (fl_stat!=null){
            fl_stat.setVisibility(View.VISIBLE);
        }
       
        // Stored before the adapter is filled so row binding sees the requested animation mode.
        this.animateProgress = animateProgress;


        TextView tvTeamA = rootView.findViewById(R.id.team_name_win);
        TextView tvTeamB = rootView.findViewById(R.id.team_name_lose);

        if (tvTeamA != null) {
            tvTeamA.setText(matchEntry.hteam_name);
        }

        if (tvTeamB != null) {
            tvTeamB.setText(matchEntry.ateam_name);
        }

        // 更新事件标志
        updateEventFlags();
        
        // 过滤并填充统计数据
        List<EntryMatchDetailLiveStats> finalStats = fillMissingStats(filterVisibleStats(statsList));
        
        // 按type从小到大排序
        Collections.sort(finalStats, new Comparator<EntryMatchDetailLiveStats>() {
            @Override
            public int compare(EntryMatchDetailLiveStats o1, EntryMatchDetailLiveStats o2) {
                if (o1.type > o2.type) return 1;
                else if (o1.type == o2.type) return 0;
                return -1;
            }
        });
        
        statsAdapter.replaceItems(finalStats);
        
        if (rootView != null) {
            // Runs after the next layout pass, after rows bound with the requested animation mode.
            rootView.post(this::markInitialLoadDone);
        } else {
            this.animateProgress = false;
        }
        
        Timber.d("statsList="+finalStats.toString());


        
        View llDepthData = rootView.findViewById(R.id.llDepthData);
        if (llDepthData != null) {
            // INVISIBLE rather than GONE keeps the block's space, so the layout does not shift
            // when half-time scores arrive.
            llDepthData.setVisibility(matchDetail != null && hasHalfScores(matchDetail.matchHalfTeamStats) ? View.VISIBLE : View.INVISIBLE);
        }
        
        Timber.d("显示统计容器");
        ViewTool.show(statContainer);
        
        if(isLive){
            // "More" is offered only when there are more than 4 rows.
            if(statsAdapter.getItems().size()<=4){
                rootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
            }else{
                rootView.findViewById(R.id.linearLayout_more).setVisibility(View.VISIBLE);
            }
        }else{
            // While loading a non-live match, "more" is hidden and showMore is reset to true, and
            // a full rebind applies that flag to every row.
            if (loading){
                rootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
                showMore=true;
                statsAdapter.notifyDataSetChanged();
            } else {
                if(statsAdapter.getItems().size()<=4){
                    rootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
                }else{
                    rootView.findViewById(R.id.linearLayout_more).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * dp转px
     */
    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }
    
    /**
     * 判断比赛是否未开赛
     */
    public final boolean isMatchNotStarted() {
        if (matchEntry == null) {
            return false;
        }
        // For type 1, status_up 1 means not started. Together with the in-progress range 2–7 and
        // the ended value 8, the three checks do not overlap.
        return MatchStatus.UN_START == matchEntry.matchStatus || 
               (matchEntry.type == 1 && matchEntry.status_up == 1);
    }
    
    /**
     * 判断比赛是否进行中
     */
    public final boolean isMatchInProgress() {
        if (matchEntry == null) {
            return false;
        }
        if (MatchStatus.MATCHING == matchEntry.matchStatus) {
            return true;
        }
        // type 为 1 时按 status_up 2-7 判断进行中
        if (matchEntry.type == 1) {
            int statusUp = matchEntry.status_up;
            // The range is inclusive: 2 and 7 both count as in progress, while 1 and 8 belong to
            // not-started and ended.
            return statusUp >= 2 && statusUp <= 7;
        }
        return false;
    }


}
