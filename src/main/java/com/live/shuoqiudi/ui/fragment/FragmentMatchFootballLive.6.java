package com.live.shuoqiudi.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.ui.activity.MatchHighlightGifActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.CommonUtils2;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.MatchCodeUtils;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.widget.CirleImageView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import okhttp3.WebSocket;

import timber.log.Timber;

public class FragmentMatchFootballLive extends FragmentBase
        implements OnRefreshListener, OnLoadMoreListener {

    public static final int DEFAULT_MAX_HEIGHT = 1200;
    public static final int PAGE_SIZE2 = 20;

    /**
     * These are static, so they are shared by every instance of this fragment. Whichever instance
     * calls closeLiveSocket closes them.
     */
    public static Disposable liveDisposable;
    public static WebSocket webSocket;

    public View                                    emptyEventTextView;
    public RespMatchDetailLive matchDetail;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> secondaryNewsAdapter;
    public View rootView;
    public View contentView;
    public View                                    loadingView;
    public MatchEntry matchEntry;
    public FrameLayout eventContainer;
    public BaseRecyclerAdapter                     eventAdapter;
    public FrameLayout bottomContainer;
    public FrameLayout infoContainer;
    public FrameLayout layoutEnvironmentStadium;
    public LinearLayoutManager                     layoutManager;
    public View infoView;
    public View headerView;
    public int pageIndex = 0;
    public int eventCount = 0;
    public final List<MatchNewsInformationResp.DataBean> pendingNews = new ArrayList<>();
    public List<ImportantEventWithGif> importantEvents = new ArrayList<>();

    /**
     * gifUrl is never null; an empty string means the event has no highlight GIF.
     */
    public static class ImportantEventWithGif {
        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            this.gifUrl = gifUrl != null ? gifUrl : "";
        }
    }

    /**
     * The stadium layout is hidden when environment is null, has no info, or the fragment has no
     * view yet. Empty text fields fall back to a placeholder string, and a capacity of 0 or less
     * shows "--".
     */
    public final void showEnvironment(RespMatchDetailLive.Environment environment) {

        if (layoutEnvironmentStadium == null) return;

        if (environment == null) {
            ViewTool.hide(layoutEnvironmentStadium);
            return;
        }

        if (!hasEnvironmentInfo(environment)) {
            ViewTool.hide(layoutEnvironmentStadium);
            return;
        }

        View contentView = getView();
        if (contentView == null) {
            ViewTool.hide(layoutEnvironmentStadium);
            return;
        }

        ViewTool.show(layoutEnvironmentStadium);

        View layoutEnvironmentStadiumRow = contentView.findViewById(R.id.layout_environment_stadium_row);
        TextView tvEnvironmentStadiumName = contentView.findViewById(R.id.tv_environment_stadium_name);
        TextView tvEnvironmentCountry = contentView.findViewById(R.id.tv_environment_country);
        TextView tvEnvironmentCapacity = contentView.findViewById(R.id.tv_environment_capacity);
        // The stadium row is shown if any one of name, city or a positive capacity is present.
        boolean hasStadiumInfo = !TextUtils.isEmpty(environment.nameZh)
                || !TextUtils.isEmpty(environment.city)
                || environment.capacity > 0;
        if (layoutEnvironmentStadiumRow != null) {
            layoutEnvironmentStadiumRow.setVisibility(hasStadiumInfo ? View.VISIBLE : View.GONE);
        }
        if (tvEnvironmentStadiumName != null) {
            tvEnvironmentStadiumName.setText(TextUtils.isEmpty(environment.nameZh)
                    ? getString(R.string.app_i18n_0027) : environment.nameZh);
        }
        if (tvEnvironmentCountry != null) {
            tvEnvironmentCountry.setText(TextUtils.isEmpty(environment.city)
                    ? getString(R.string.app_i18n_0027) : environment.city);
        }
        if (tvEnvironmentCapacity != null) {
            tvEnvironmentCapacity.setText(environment.capacity > 0
                    ? String.valueOf(environment.capacity) : "--");
        }

        ImageView ivEnvironmentWeather = contentView.findViewById(R.id.iv_environment_weather);
        // Only weather codes 1 to 13 get an icon. "icon_weather_N" is looked up in mipmap first,
        // then drawable. A result of 0 means not found, and the icon is hidden.
        if (ivEnvironmentWeather != null && environment.weather >= 1 && environment.weather <= 13) {
            int resId = getResources().getIdentifier(
                    "icon_weather_" + environment.weather,
                    "mipmap",
                    getContext().getPackageName()
            );
            if (resId == 0) {
                resId = getResources().getIdentifier(
                        "icon_weather_" + environment.weather,
                        "drawable",
                        getContext().getPackageName()
                );
            }
            if (resId != 0) {
                ivEnvironmentWeather.setImageResource(resId);
                ivEnvironmentWeather.setVisibility(View.VISIBLE);
            } else {
                ivEnvironmentWeather.setVisibility(View.GONE);
            }
        } else if (ivEnvironmentWeather != null) {
            ivEnvironmentWeather.setVisibility(View.GONE);
        }

        TextView tvEnvironmentTemp = contentView.findViewById(R.id.tv_environment_temp);
        TextView tvEnvironmentTempUnit = contentView.findViewById(R.id.tv_environment_temp_unit);
        TextView tvEnvironmentWeatherDesc = contentView.findViewById(R.id.tv_environment_weather_desc);
        TextView tvEnvironmentHumidity = contentView.findViewById(R.id.tv_environment_humidity);
        TextView tvEnvironmentPressure = contentView.findViewById(R.id.tv_environment_pressure);
        TextView tvEnvironmentWind = contentView.findViewById(R.id.tv_environment_wind);

        if (tvEnvironmentTemp != null || tvEnvironmentTempUnit != null) {
            String tempValue = environment.temperature;
            if (!TextUtils.isEmpty(tempValue)) {
                // Strips everything but digits, '.' and '-', so "23°C" shows as "23". If nothing
                // is left, the raw value is shown. The unit is always set to "℃", even when the
                // temperature is empty.
                String numericTemp = tempValue.replaceAll("[^0-9.-]", "").trim();
                if (tvEnvironmentTemp != null) {
                    tvEnvironmentTemp.setText(TextUtils.isEmpty(numericTemp) ? tempValue : numericTemp);
                }
                if (tvEnvironmentTempUnit != null) {
                    tvEnvironmentTempUnit.setText("℃");
                }
            } else {
                if (tvEnvironmentTemp != null) tvEnvironmentTemp.setText("");
                if (tvEnvironmentTempUnit != null) tvEnvironmentTempUnit.setText("℃");
            }
        }

        if (tvEnvironmentWeatherDesc != null) {
            tvEnvironmentWeatherDesc.setText(getWeatherLabel(environment.weather));
        }

        if (tvEnvironmentHumidity != null) {
            // A label prefix is added only when there is a value; otherwise the text is cleared so
            // no bare label shows.
            tvEnvironmentHumidity.setText(TextUtils.isEmpty(environment.humidity) ? ""
                    : getString(R.string.app_i18n_0519) + environment.humidity);
        }

        if (tvEnvironmentPressure != null) {
            tvEnvironmentPressure.setText(TextUtils.isEmpty(environment.pressure) ? ""
                    : getString(R.string.app_i18n_0520) + environment.pressure);
        }

        if (tvEnvironmentWind != null) {
            tvEnvironmentWind.setText(TextUtils.isEmpty(environment.wind) ? ""
                    : getString(R.string.app_i18n_0521) + environment.wind);
        }
    }

    public final List<ImportantEventWithGif> buildImportantEvents(RespMatchDetailLive resp) {
        List<ImportantEventWithGif> list = new ArrayList<>();
        if (resp == null) return list;

        for (EntryMatchDetailLiveEvent event : mergeEventsData(resp.incidents, resp.tlive)) {
            // Events of type 19 are left out of the important-event list.
            if (event != null && event.type == 19) continue;
            attachTextLive(event, resp.tlive);

            // 查找与事件类型、位置和时间一致的集锦 GIF
            String gifUrl = "";
            if (!CollectionUtils.isEmpty(resp.matchHighlightDetail)) {
                for (RespMatchDetailLive.MatchHighlightItem item : resp.matchHighlightDetail) {
                    // The first highlight with the same type, position and minute wins. The loop
                    // stops there even if that item has no gif, so later matches are never used.
                    if (event.type == item.type && event.position == item.position
                            && event.time == parseMinute(item.time)) {
                        if (item.gif != null) {
                            gifUrl = item.gif;
                        }
                        break;
                    }
                }
            }
            list.add(new ImportantEventWithGif(event, gifUrl));
        }
        return list;
    }

    /**
     * Tabs 0, 1 and 2 are full match, first half and second half. Each click sets the tab, then
     * refreshes the view and the timeline in that order. If any button is missing, no listener is
     * attached.
     */
    public final void bindPeriodTabs() {
        View tabsLayout = rootView != null ? rootView.findViewById(R.id.ll_stat_period_tabs) : null;
        if (tabsLayout == null) return;

        TextView btnFullMatch = rootView.findViewById(R.id.btnFullMatch);
        TextView btnFirstHalf = rootView.findViewById(R.id.btnFirstHalf);
        TextView btnSecondHalf = rootView.findViewById(R.id.btnSecondHalf);
        if (btnFullMatch == null || btnFirstHalf == null || btnSecondHalf == null) return;

        btnFullMatch.setOnClickListener(v -> {
            setCurrentTab(this, 0);
            refreshView(this);
            refreshTimeline(this);
        });

        btnFirstHalf.setOnClickListener(v -> {
            setCurrentTab(this, 1);
            refreshView(this);
            refreshTimeline(this);
        });

        btnSecondHalf.setOnClickListener(v -> {
            setCurrentTab(this, 2);
            refreshView(this);
            refreshTimeline(this);
        });

        updateTabColors();
    }

    /**
     * Must run after setupTextLive and after matchDetail is set, since emptyEventTextView,
     * eventAdapter and matchDetail are used without null checks. Both containers are shown even
     * when both lists are empty. The empty placeholder depends only on the text-live list.
     */
    public final void setupEventView() {

        boolean hiddenTextLive = CollectionUtils.isEmpty(matchDetail.tlive);
        boolean hiddenIncident = CollectionUtils.isEmpty(matchDetail.incidents);

        Timber.d("显示事件容器 hiddenTextLive=" + hiddenTextLive + "  hiddenIncident=" + hiddenIncident);
        Timber.d("setupEventView: mResp.incidents = " + (matchDetail.incidents == null ? "null" : "不为null"));
        if (matchDetail.incidents != null) {
            Timber.d("setupEventView: mResp.incidents.size() = " + matchDetail.incidents.size());
            Timber.d("setupEventView: mResp.incidents = " + CommonUtils2.toJson(matchDetail.incidents));
        }
        Timber.d("setupEventView: CollectionUtils.isEmpty(mResp.incidents) = " + hiddenIncident);

        ViewTool.show(eventContainer);

        ViewTool.show(bottomContainer);

        if (hiddenTextLive)emptyEventTextView.setVisibility(View.VISIBLE);
        else {
            emptyEventTextView.setVisibility(View.GONE);
            eventAdapter.replaceItems(matchDetail.tlive);
        }

        // Important events are rebuilt from the full response on every call, not appended.
        importantEvents = buildImportantEvents(matchDetail);
        refreshImportantEventList();
    }

    @Override
    public void setupContent() {

        initView();

        setupViews();

        setupRelatedNews();

        setupRulesButton();

        setupTextLive();

        initImportantEvents();

        initStatsList();

        initRefresh();
    }

    public final void bindInfoCollapse() {
        // Does nothing until infoView exists; the header and content views are both required.
        if (infoView == null) return;
        View collapseHeader = infoView.findViewById(R.id.ll_match_info_collapse);
        View collapseContent = infoView.findViewById(R.id.ll_match_info_collapsible);
        TextView collapseText = infoView.findViewById(R.id.tv_info_collapse);
        ImageView collapseArrow = infoView.findViewById(R.id.iv_info_collapse_arrow);
        if (collapseHeader == null || collapseContent == null) return;

        collapseContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A negative getLastScrollIndex means the height is not recorded yet. The first
                // nonzero height of the collapsible content is stored once, then the listener
                // removes itself.
                if (getLastScrollIndex(FragmentMatchFootballLive.this) < 0 && collapseContent.getHeight() > 0) {
                    setLastTextIndex(FragmentMatchFootballLive.this, collapseContent.getHeight());
                    collapseContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        collapseHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between GONE and VISIBLE. The arrow turns 180 degrees when expanded and
                // the text switches to match.
                boolean expanded = collapseContent.getVisibility() == View.VISIBLE;
                collapseContent.setVisibility(expanded ? View.GONE : View.VISIBLE);
                if (collapseText != null) {
                    collapseText.setText(expanded ? "展开赛果" : "收起赛果");
                }
                if (collapseArrow != null) {
                    collapseArrow.setRotation(expanded ? 0f : 180f);
                }
            }
        });
    }

    /**
     * 合并新闻：新推送的在前，按去重键去掉重复项
     */
    public final void mergeNews(List<MatchNewsInformationResp.DataBean> newDataList) {
        LinkedHashMap<String, MatchNewsInformationResp.DataBean> uniqueNewsMap = new LinkedHashMap<>();
        for (MatchNewsInformationResp.DataBean bean : newDataList) {
            String key = buildDedupKey(bean);
            if (!TextUtils.isEmpty(key)) {
                uniqueNewsMap.put(key, bean);
            }
        }
        for (MatchNewsInformationResp.DataBean bean : pendingNews) {
            String key = buildDedupKey(bean);
            if (!TextUtils.isEmpty(key) && !uniqueNewsMap.containsKey(key)) {
                uniqueNewsMap.put(key, bean);
            }
        }
        pendingNews.clear();
        pendingNews.addAll(new ArrayList<>(uniqueNewsMap.values()));
    }

    public final void setupTextLive() {

        emptyEventTextView = contentView.findViewById(R.id.empty_event_text_live);
        TextView tvEmptyText = emptyEventTextView.findViewById(R.id.tv_empty);
        TextView tvLoadingText = loadingView.findViewById(R.id.tv_empty);
        tvEmptyText.setText(FanYiUtils.translate("match_noLiveDate",getString(R.string.app_i18n_0384)));
        tvLoadingText.setText(FanYiUtils.translate("other_noData",getString(R.string.app_i18n_0321)));

        // 初始化适配器
        eventAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveTextLive>(R.layout.item_match_football_text_live_new) {
            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchDetailLiveTextLive model, int position) {
                holder.setText2(R.id.tv_time, model.time);
                holder.setText2(R.id.iv_event_content, model.data);
                ImageView ivTeamLogo = (ImageView) holder.getView(R.id.iv_event_flag);

                // 使用 EventType 枚举直接获取图标资源 ID
                MatchCodeUtils.EventType eventType = MatchCodeUtils.EventType.fromCode(model.type);
                if (eventType.hasIcon()) {
                    ivTeamLogo.setImageResource(eventType.getIconResId());
                }

                // 显示球队图标
                ImageView ivTeamColorBar = (ImageView) holder.getView(R.id.iv_event_color_bar);

                // Position 1 shows the home logo, 2 the away logo, anything else hides it. The
                // image is cleared when there is no logo, so a recycled row does not keep the
                // previous team's logo.
                if (model.position == 1) {
                    // 主队 - 显示主队图标
                    ivTeamColorBar.setVisibility(View.VISIBLE);
                    if (matchEntry != null && !TextUtils.isEmpty(matchEntry.hteam_logo)) {
                        CommonUtils2.loadImage(getActivity(), matchEntry.hteam_logo, ivTeamColorBar);
                    } else {
                        // 没有图标则清空
                        ivTeamColorBar.setImageDrawable(null);
                    }
                } else if (model.position == 2) {
                    // 客队 - 显示客队图标
                    ivTeamColorBar.setVisibility(View.VISIBLE);
                    if (matchEntry != null && !TextUtils.isEmpty(matchEntry.ateam_logo)) {
                        CommonUtils2.loadImage(getActivity(), matchEntry.ateam_logo, ivTeamColorBar);
                    } else {
                        // 没有图标则清空
                        ivTeamColorBar.setImageDrawable(null);
                    }
                } else {
                    // 中性事件，隐藏队徽
                    ivTeamColorBar.setVisibility(View.GONE);
                    ivTeamColorBar.setImageDrawable(null);
                }
            }
        };

        // 找到RecyclerView并设置适配器
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_text_live);
        // 设置 LayoutManager，stackFromEnd = true 表示从底部开始显示
        layoutManager = new LinearLayoutManager(getContext());
        // stackFromEnd anchors the items to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        eventAdapter.setAnimationEnabled(true);

        recyclerView.setAdapter(eventAdapter);
    }

    public final void setupInfoEvents() {
        // Does nothing without infoView or the events list, so newsAdapter stays unset in that
        // case.
        if (infoView == null) return;

        RecyclerView infoEventsList = infoView.findViewById(R.id.rv_match_info_events);
        if (infoEventsList == null) return;

        // 使用HORIZONTAL布局，新闻正序排列
        infoEventsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        infoEventsList.setClipToPadding(false);
        infoEventsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        newsAdapter = new BaseRecyclerAdapter<MatchNewsInformationResp.DataBean>(R.layout.item_match_info_event) {
            @Override
            public void bindItem(SmartViewHolder holder, MatchNewsInformationResp.DataBean model, int position) {
                View ivInfoImage = holder.getView(R.id.ivInfoImage);
                CirleImageView infoImageView = (CirleImageView) ivInfoImage;
                TextView tvInfoTime = (TextView) holder.getView(R.id.tv_info_time);
                ImageView ivInfoEvent1Icon = (ImageView) holder.getView(R.id.iv_info_event_1_icon);
                TextView tvInfoDesc = (TextView) holder.getView(R.id.tv_info_desc);

                // 设置图片圆角
                if (infoImageView != null) {
                    // Converts 5dp to pixels; on a screen with density 3 this gives 15px.
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
                    infoImageView.setCornerRadii(radius, radius, radius, radius);
                    String imageUrl = getNewsSubtitle(FragmentMatchFootballLive.this, model);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        CommonUtils2.loadImage(getActivity(), imageUrl, infoImageView);
                    } else {
                        infoImageView.setImageResource(R.mipmap.ic_launcher_logo);
                    }
                    infoImageView.setVisibility(View.VISIBLE);
                }
                // 设置标题文字
                if (tvInfoTime != null) {
                    tvInfoTime.setText(getNewsTitle(FragmentMatchFootballLive.this, model));
                }
                loadNewsIcon(FragmentMatchFootballLive.this, ivInfoEvent1Icon, model);
                String footerText = getNewsFooter(FragmentMatchFootballLive.this, model);
                if (tvInfoDesc != null) {
                    tvInfoDesc.setText(footerText);
                }
                if (holder.itemView != null) {
                    View clickTarget = infoImageView != null ? ivInfoImage : holder.itemView;
                    // gifUrl and footerText are captured at bind time. A GIF opens as an overlay
                    // anchored on the image, or on the whole row when there is no image view.
                    // Without a GIF, only an id above 0 opens the detail page; otherwise a click
                    // does nothing.
                    String gifUrl = model == null ? "" : model.getGif();
                    holder.itemView.setOnClickListener(v -> {
                        if (model != null && getActivity() != null) {
                            if (!TextUtils.isEmpty(gifUrl)) {
                                MatchHighlightGifActivity.showOverlay(getActivity(), clickTarget, gifUrl, footerText);
                            } else if (model.getId() > 0) {
                                ActivityInformationDetail.start(getActivity(), model.getId());
                            }
                        }
                    });
                }
            }
        };

        infoEventsList.setAdapter(newsAdapter);
        infoEventsList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A negative getCurrentEventIndex means no height is recorded yet. The first
                // nonzero measured height is stored, the list height is pinned to it, and the
                // listener removes itself so it runs only once.
                if (getCurrentEventIndex(FragmentMatchFootballLive.this) < 0 && infoEventsList.getHeight() > 0) {
                    setLastEventIndex(FragmentMatchFootballLive.this, infoEventsList.getHeight());
                    ViewGroup.LayoutParams layoutParams1 = infoEventsList.getLayoutParams();
                    layoutParams1.height = getCurrentEventIndex(FragmentMatchFootballLive.this);
                    infoEventsList.setLayoutParams(layoutParams1);
                    infoEventsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Removes all compound drawables and their padding. Does nothing if the view is not found.
     */
    public final void clearDrawables(SmartViewHolder holder, int viewId) {
        TextView tv = (TextView) holder.getView(viewId);
        if (tv == null) return;
        tv.setCompoundDrawables(null, null, null, null);
        tv.setCompoundDrawablePadding(0);
    }

    /**
     * Hides the player card container whenever it is present.
     */
    public final void hidePlayerCard(RespMatchDetailLive.RatingMap ratingMap) {
        if (infoView == null) return;
        View playerEventContainer = infoView.findViewById(R.id.fl_match_info_player_card);
        if (playerEventContainer == null) return;
        playerEventContainer.setVisibility(View.GONE);
    }


    /**
     * The subscription is disposed before the socket is closed. The code 1000 is the WebSocket
     * normal-closure status. Both fields are nulled, so a second call does nothing.
     */
    public void closeLiveSocket() {
        Timber.d("关闭ws");
        if (liveDisposable != null) {
            liveDisposable.dispose();
            liveDisposable = null;
        }
        if (webSocket != null) {
            webSocket.close(1000, "Goodbye !");
            webSocket = null;
        }
    }

    /**
     * 判断标签是否在预定义的标签中
     */
    public final boolean containsLabel(String label) {
        String normalized = TextUtils.isEmpty(label) ? "" : label.trim();
        if (TextUtils.isEmpty(normalized)) {
            return false;
        }
        for (String item : getFirstLabels()) {
            String base = TextUtils.isEmpty(item) ? "" : item.trim();
            if (normalized.equals(base)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 填充资讯卡片的图片、标题和时间
     */
    public final void bindInfoCard(String imageUrl, String title, String timeStr) {
        if (infoView == null) return;

        CirleImageView infoImage = (CirleImageView) infoView.findViewById(R.id.ivInfoImage);
        TextView infoTitle = infoView.findViewById(R.id.tv_info_title);
        TextView infoTime = infoView.findViewById(R.id.tv_info_time);

        if (infoImage != null) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
            infoImage.setCornerRadii(radius, radius, radius, radius);
        }

        if (infoImage != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                CommonUtils2.loadImage(getActivity(), imageUrl, infoImage);
            } else {
                infoImage.setImageResource(R.mipmap.ic_launcher_logo);
            }
        }

        if (infoTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                infoTitle.setText(title);
            } else {
                infoTitle.setText("");
            }
        }

        if (infoTime != null) {
            if (!TextUtils.isEmpty(timeStr)) {
                infoTime.setText(formatTimeString(timeStr));
            } else {
                infoTime.setText("");
            }
        }

        ViewTool.show(infoContainer);
    }

}
