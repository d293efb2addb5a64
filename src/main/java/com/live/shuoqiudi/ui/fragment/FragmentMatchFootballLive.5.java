package com.live.shuoqiudi.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.enums.EnumMatchFootballStat;
import com.live.shuoqiudi.ui.activity.MatchHighlightGifActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.MatchCodeUtils;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.GoalOnlyToggleView;
import com.live.shuoqiudi.widget.MatchTrendChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase
        implements
        OnRefreshListener,
        OnLoadMoreListener {

    /** 重要事件及其可选的 GIF 地址 */
    public static class ImportantEventWithGif {
        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            // Null is stored as "", so gifUrl is never null. The hasGif check below then only
            // needs an emptiness test.
            this.gifUrl = gifUrl == null ? "" : gifUrl;
        }
    }

    public static final long INTERVAL_MS = 1000L;
    public static final int DEFAULT_MAX_HEIGHT = 1200;

    public View contentView;
    public View headerView;
    public View awayPenaltyView;
    public View emptyEventView;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView eventRecyclerView;
    public FrameLayout commentContainer;
    public LinearLayout chipContainer;
    public HorizontalScrollView barScroll;
    public GoalOnlyToggleView goalOnlyToggle;
    public View actionButton;

    public MatchTrendChartView trendChart;

    public int pageIndex = 0;
    public int eventCount = 0;
    public boolean filterEnabled = false;

    public BaseRecyclerAdapter<ImportantEventWithGif> importantEventAdapter;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public MatchEntry matchEntry;

    public FrameLayout bottomContainer;
    public FrameLayout timelineContainer;

    public final void initImportantEvents() {
        awayPenaltyView = contentView.findViewById(R.id.root_event_important);
        emptyEventView = contentView.findViewById(R.id.ll_empty_event);

        TextView emptyTextView = emptyEventView.findViewById(R.id.tv_empty);
        // The translated text is used when available, with the string resource passed as the
        // fallback.
        emptyTextView.setText(FanYiUtils.translate("match_noImportantEVents", getString(R.string.app_i18n_0536)));

        goalOnlyToggle = contentView.findViewById(R.id.switch_goal_only);
        if (goalOnlyToggle != null) {
            // The second argument is false here and true in the tap handler, so only user changes
            // animate. The initial state comes from filterEnabled.
            goalOnlyToggle.setCheckedAnimated(filterEnabled, false);
        }

        actionButton = contentView.findViewById(R.id.ll_switch);
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the bottom view is missing or disabled, which blocks
                    // repeated taps until controls are re-enabled.
                    if (getBottomView(FragmentMatchFootballLive.this) == null
                            || !getBottomView(FragmentMatchFootballLive.this).isEnabled()) {
                        return;
                    }
                    // The pending periodic refresh is cancelled first, so it cannot run between
                    // the switch and the refresh triggered below.
                    if (getHandler(FragmentMatchFootballLive.this) != null) {
                        getHandler(FragmentMatchFootballLive.this)
                                .removeCallbacks(getRefreshRunnable(FragmentMatchFootballLive.this));
                    }
                    setConnected(FragmentMatchFootballLive.this, true);
                    setControlsEnabled(FragmentMatchFootballLive.this, false);

                    FragmentMatchFootballLive live = FragmentMatchFootballLive.this;
                    // The flag is flipped first, and the toggle is then set from the new value, so
                    // the switch always shows the state that refreshInfo will use.
                    setFocusLoading(live, !isFocusLoadingOf(live));
                    if (getGoalOnlyToggle(FragmentMatchFootballLive.this) != null) {
                        getGoalOnlyToggle(FragmentMatchFootballLive.this)
                                .setCheckedAnimated(isFocusLoadingOf(FragmentMatchFootballLive.this), true);
                    }
                    // This runs last, after controls are disabled and the flag is updated.
                    refreshInfo(FragmentMatchFootballLive.this);
                }
            });
        }

        importantEventAdapter = new BaseRecyclerAdapter<ImportantEventWithGif>(
                R.layout.item_match_football_live_important) {
            @Override
            public void bindItem(SmartViewHolder holder, ImportantEventWithGif item,
                    int position) {
                EntryMatchDetailLiveEvent model = item.event;

                Timber.d("重要事件适配器 onBindViewHolder: position=" + position + ", model.type=" + model.type + ", model.position=" + model.position + ", model.time=" + model.time);

                EnumMatchFootballStat enumsI = EnumMatchFootballStat.getByCode(model.type);
                Timber.d("重要事件= " + enumsI.getInfo() + " -> model=" + model);

                // A value of -1 means "no team side". Every team-side write below checks for a
                // value above 0, so neutral (position 0) and unknown positions bind none of the
                // home or away views.
                int topScoreId = -1;
                int topIconId_1 = -1;
                int topEventId_1 = -1;
                int bottomIconId_2 = -1;
                int bottomEventId_2 = -1;

                FragmentMatchFootballLive.this.bindScoreViews(holder);

                String gifUrl = item.gifUrl;
                boolean hasGif = !TextUtils.isEmpty(gifUrl);

                // Position 1 binds the home side and 2 the away side. Any other value leaves all
                // ids at -1.
                if (model.position == 1) { // 主队
                    holder.showView(R.id.rl_home);
                    applyHighlight(FragmentMatchFootballLive.this, holder.getView(R.id.rl_home), hasGif
                            ? R.drawable.icon_fb_event_gif_bg_l
                            : R.drawable.icon_fb_event_bg_l);
                    if (hasGif) {
                        holder.showView(R.id.iv_home_gif);
                    }
                    topScoreId = R.id.tv_home_score;
                    topEventId_1 = R.id.tv_home_event_1;
                    topIconId_1 = R.id.iv_home_1;
                    bottomEventId_2 = R.id.tv_home_event_2;
                    bottomIconId_2 = R.id.iv_home_2;
                } else if (model.position == 2) { // 客队
                    holder.showView(R.id.rl_away);
                    applyHighlight(FragmentMatchFootballLive.this, holder.getView(R.id.rl_away), hasGif
                            ? R.drawable.icon_fb_event_gif_bg_r
                            : R.drawable.icon_fb_event_bg_r);
                    if (hasGif) {
                        holder.showView(R.id.iv_away_gif);
                    }
                    topScoreId = R.id.tv_away_score;
                    topEventId_1 = R.id.tv_away_event_1;
                    topIconId_1 = R.id.iv_away_1;
                    bottomEventId_2 = R.id.tv_away_event_2;
                    bottomIconId_2 = R.id.iv_away_2;
                } else if (model.position == 0) {
                    // 中立事件：不绑定主/客队
                    Timber.d("重要事件: position=0（中立事件），type=" + model.type + ", time=" + model.time);
                }

                // An empty label leaves tv_event_time untouched. Types 11, 12 and 19 overwrite
                // this text with their own score line.
                String eventTime = eventLabel(model);
                if (!TextUtils.isEmpty(eventTime)) {
                    holder.setText2(R.id.tv_event_time, eventTime);
                    holder.showView(R.id.tv_event_time);
                }

                String fGifUrl = gifUrl;
                String fGifTitle = gifLabel(item);
                // GIF 弹层的锚点：优先可见的主/客队 GIF 图标，否则整条 item
                View fGifHost = holder.getView(R.id.iv_home_gif);
                if (fGifHost == null || fGifHost.getVisibility() != View.VISIBLE) {
                    fGifHost = holder.getView(R.id.iv_away_gif);
                }
                if (fGifHost == null || fGifHost.getVisibility() != View.VISIBLE) {
                    fGifHost = holder.itemView;
                }
                final View fGifHostFinal = fGifHost;
                if (!TextUtils.isEmpty(fGifUrl)) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FragmentMatchFootballLive.this.getActivity() != null) {
                                MatchHighlightGifActivity.showOverlay(FragmentMatchFootballLive.this.getActivity(),
                                        fGifHostFinal, fGifUrl, fGifTitle);
                            }
                        }
                    });
                } else {
                    // Holders are recycled, so the listener must be cleared here. Otherwise a row
                    // without a GIF would keep an earlier row's listener and open that row's GIF.
                    holder.itemView.setOnClickListener(null);
                }

                // If there is no player name, the description for the event type code is shown
                // instead.
                String info;
                if (!TextUtils.isEmpty(model.player_name)) {
                    info = model.player_name;
                } else {
                    info = MatchCodeUtils.EventType.fromCode(model.type).getDesc();
                }
                switch (model.type) {
                    case 0:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag0);
                            holder.showView(topIconId_1);
                        }
                        break;
                    case 1:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag1);
                            holder.showView(topIconId_1);
                        }
                        if (topScoreId > 0) {
                            // This shows home then away score with no spaces. For example, 2 and 1
                            // give "2-1".
                            holder.setText2(topScoreId, model.home_score + "-" + model.away_score);
                            holder.showView(topScoreId);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }

                        // The assist row is filled only when an assist name is present.
                        if (!TextUtils.isEmpty(model.assist1_name)) {
                            if (bottomEventId_2 > 0) {
                                holder.setText2(bottomEventId_2, model.assist1_name);
                                holder.showView(bottomEventId_2);
                            }
                            if (bottomIconId_2 > 0) {
                                holder.setImageResource2(bottomIconId_2, R.mipmap.event_assist);
                                holder.showView(bottomIconId_2);
                            }
                        }
                        break;
                    case 2:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag2);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 3:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag3);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 4:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag4);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 8:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag8);
                            holder.showView(topIconId_1);
                        }
                        if (topScoreId > 0) {
                            holder.setText2(topScoreId, model.home_score + "-" + model.away_score);
                            holder.showView(topScoreId);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 9:
                        // For a substitution, the top row holds the incoming player and the bottom
                        // row holds the outgoing player.
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, model.in_player_name);
                            holder.showView(topEventId_1);
                        }
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag9_up);
                            holder.showView(topIconId_1);
                        }
                        if (bottomEventId_2 > 0) {
                            holder.setText2(bottomEventId_2, model.out_player_name);
                            holder.showView(bottomEventId_2);
                        }
                        if (bottomIconId_2 > 0) {
                            holder.setImageResource2(bottomIconId_2, R.mipmap.event_flag9_down);
                            holder.showView(bottomIconId_2);
                        }
                        break;
                    case 10:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag10);
                            holder.showView(topIconId_1);
                        }
                        break;
                    case 11:
                        // 只显示事件名称和比分，不显示主/客队相关 View
                        String scoreText;

                        Timber.d("重要事件 type=11: position=" + model.position + ", time=" + model.time);

                        // This is padded with one space on each side. For example, info "X" with
                        // scores 2 and 1 gives " X 2-1 ".
                        scoreText = String.format(" %s %s-%s ",
                                enumsI.getInfo(), model.home_score, model.away_score);

                        Timber.d("重要事件 type=11: 显示时间文本 = " + scoreText);
                        holder.setText2(R.id.tv_event_time, scoreText);
                        holder.showView(R.id.tv_event_time);

                        if (model.position == 0) {
                            Timber.d("重要事件 type=11: position=0，只显示时间文本");
                        }

                        // Both team sides are made invisible, so only the centred time/score text
                        // is shown for this type.
                        holder.invisibleView(R.id.rl_home);
                        holder.invisibleView(R.id.rl_away);
                        break;
                    case 12:
                        // Unlike types 11 and 19, the dash here has spaces around it. For example,
                        // " X 2 - 1 ".
                        holder.setText2(R.id.tv_event_time, String.format(" %s %s - %s ",
                                enumsI.getInfo(), model.home_score, model.away_score));
                        holder.showView(R.id.tv_event_time);
                        holder.invisibleView(R.id.rl_home);
                        holder.invisibleView(R.id.rl_away);
                        break;
                    case 15:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_2rc);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 17:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_owngoal);
                            holder.showView(topIconId_1);
                        }
                        if (topScoreId > 0) {
                            holder.setText2(topScoreId, model.home_score + "-" + model.away_score);
                            holder.showView(topScoreId);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 19:
                        // 与 type=11 相同：只显示事件名称和比分
                        Timber.d("重要事件 type=11: position=" + model.position + ", time=" + model.time);

                        String str;
                        str = String.format(" %s %s-%s ",
                                enumsI.getInfo(), model.home_score, model.away_score);

                        Timber.d("重要事件 type=11: 显示时间文本 = " + str);
                        holder.setText2(R.id.tv_event_time, str);
                        holder.showView(R.id.tv_event_time);

                        if (model.position == 0) {
                            Timber.d("重要事件 type=11: position=0，只显示时间文本");
                        }

                        holder.invisibleView(R.id.rl_home);
                        holder.invisibleView(R.id.rl_away);
                        break;
                    case 28:
                        // VAR：显示判罚原因和结果
                        bindPlayerName(FragmentMatchFootballLive.this, holder, topScoreId, info);

                        // The reason and result rows are filled when either value is present. When
                        // both are empty, the top event row is hidden.
                        if (!TextUtils.isEmpty(model.var_reason) || !TextUtils.isEmpty(model.var_result)) {
                            String reasonText = mapReason(model.var_reason);
                            String resultText = resultText(model.var_result);
                            if (topEventId_1 > 0) {
                                holder.setText2(topEventId_1,
                                        FragmentMatchFootballLive.this.getString(R.string.app_i18n_0537) + reasonText);
                                holder.showView(topEventId_1);
                            }
                            if (bottomEventId_2 > 0) {
                                holder.setText2(bottomEventId_2,
                                        FragmentMatchFootballLive.this.getString(R.string.app_i18n_0538) + resultText);
                                holder.showView(bottomEventId_2);
                            }
                        } else {
                            if (topEventId_1 > 0) {
                                holder.hideView(topEventId_1);
                            }
                        }
                        break;
                    default:
                        // Unlisted types get no team-side icon or text. They only get the score
                        // views bound at the start.
                        FragmentMatchFootballLive.this.bindScoreViews(holder);
                        break;
                }
            }
        };

        eventRecyclerView = contentView.findViewById(R.id.rv_event_live);
        eventRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // scrolling on its own.
        eventRecyclerView.setNestedScrollingEnabled(false);
        importantEventAdapter.setAnimationEnabled(true);
        eventRecyclerView.setAdapter(importantEventAdapter);
    }

    /**
     * A missing key or a list with fewer than two entries shows "0" and "0". Otherwise element 0
     * goes to winView and element 1 to loseView; for example, [2, 1] gives "2" and "1". Null views
     * are skipped, but scores itself must not be null.
     */
    public final void setHalfScores(Map<String, List<Integer>> scores, String key, TextView winView, TextView loseView) {
        List<Integer> hScore = scores.get(key);

        String winScore = "0";
        String loseScore = "0";

        if (hScore != null && hScore.size() >= 2) {
            winScore = String.valueOf(hScore.get(0));
            loseScore = String.valueOf(hScore.get(1));
        }

        if (winView != null) winView.setText(winScore);
        if (loseView != null) loseView.setText(loseScore);
    }

    public final void initProgressView() {
        Timber.d("initProgressView: 开始初始化走势视图");

        // Without the header view, nothing else here is looked up, so trendChart, barScroll and
        // chipContainer keep their previous values.
        if (headerView == null) {
            Timber.e("initProgressView: mMatchProgressRootView 为 null");
            return;
        }

        trendChart = headerView.findViewById(R.id.chart_progress);
        barScroll = headerView.findViewById(R.id.hsv_chart_progress);
        chipContainer = headerView.findViewById(R.id.iv_trend_mask);

        if (trendChart == null) {
            Timber.e("initProgressView: mTrendChartView 为 null");
        } else {
            Timber.d("initProgressView: mTrendChartView 初始化成功");
        }

        setupScrollControls();

        // Logos are loaded only when a match is set and each URL is non-empty. Otherwise the image
        // views keep whatever they already show.
        if (matchEntry != null) {
            ImageView homeLogo = headerView.findViewById(R.id.iv_home_team_logo);
            ImageView awayLogo = headerView.findViewById(R.id.iv_away_team_logo);

            if (!TextUtils.isEmpty(matchEntry.hteam_logo)) {
                XQ.loadImage(getActivity(), matchEntry.hteam_logo, homeLogo);
            }

            if (!TextUtils.isEmpty(matchEntry.ateam_logo)) {
                XQ.loadImage(getActivity(), matchEntry.ateam_logo, awayLogo);
            }
        }

        // 默认隐藏
        ViewTool.hide(commentContainer);
        Timber.d("initProgressView: 完成，flMatchProgress 默认隐藏");

        ImageView ivHint = headerView.findViewById(R.id.ivHint);
        if (ivHint != null) {
            ivHint.setOnClickListener(v -> toggleTrendHint(v));
        }

        // This is called last, after the header views and scroll controls are set up.
        setupPenaltyShootout();
    }

    // 为指定 view 设置背景 drawable；以 tag 记录最近一次请求，只应用最新的那个
    public final void applyBackgroundDrawable(View view, int drawableResId) {
        if (view == null) return;
        // The tag is keyed by the R.id.rl_home id and holds the most recently requested drawable
        // id. The posted runnable below compares against it.
        view.setTag(R.id.rl_home, drawableResId);
        view.post(new Runnable() {
            @Override
            public void run() {
                Object tag = view.getTag(R.id.rl_home);
                // Several requests can be posted before any of them runs, so only the one matching
                // the latest tag is applied. For example, asking for A and then B before the next
                // frame posts both, but A's runnable finds B in the tag and returns.
                if (!Integer.valueOf(drawableResId).equals(tag)) return;
                Drawable background = ContextCompat.getDrawable(view.getContext(), drawableResId);
                if (background != null) {
                    // mutate() gives this view its own drawable state, so later changes to it do
                    // not reach other views using the same resource.
                    view.setBackground(background.mutate());
                }
            }
        });
    }

    public final void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        if (refreshLayout != null) {
            // Load-more stays disabled even though a listener is registered below, so onLoadMore
            // is not triggered from this setup.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            // The first load is started directly, so it does not wait for a pull gesture or for
            // the listener set on the next line.
            onRefresh(refreshLayout);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

}
