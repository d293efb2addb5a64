package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.FootballRules;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespMatchDetailInjury;
import com.live.shuoqiudi.entity.RespMatchDetailInjuryItem;
import com.live.shuoqiudi.entity.RespMatchDetailLineUp;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpBackup;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpChange;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpEnvironment;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpInjured;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpManagerInfo;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpPlayer;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpRefereeInfo;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpTeamPlayer;
import com.live.shuoqiudi.entity.RespMatchDetailLineupAnalysis;
import com.live.shuoqiudi.entity.RespMatchDetailPlayersStatSeasonItem;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.LineupShareUtils;
import com.live.shuoqiudi.utils.UserInfoUtil;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.WeatherUtils;
import com.live.shuoqiudi.widget.dialog.LineupAnalysisDialog;
import com.live.shuoqiudi.widget.dialog.LineupShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements OnRefreshListener so a pull on the SmartRefreshLayout calls onRefresh on this
 * fragment; setupRefresh also calls that same method once directly for the first load.
 */
public class FragmentMatchFootballLineup extends FragmentBase implements OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the MatchEntry and under which onCreate reads it
     * back.
     */
    public static final String ENTRY_KEY = "entry";
    /**
     * Metric tab indices. currentTab holds one of these, and the bind methods branch on it, so the
     * five values must stay distinct.
     */
    public static final int TAB_CURRENT = 0;
    public static final int TAB_SEASON = 1;
    public static final int TAB_VALUE = 2;
    public static final int TAB_AGE = 3;
    public static final int TAB_COUNTRY = 4;
    public static final boolean ENABLE_TRACE = false;
    public static final int FIXED_VALUE_ID = 106765;

    /**
     * Built from the activity in onCreate and used by addPlayerView to inflate pitch avatars
     * against lineupContainer.
     */
    public LayoutInflater inflater = null;
    /**
     * Match being shown. Its id goes into each ApiLoader request here, and its team names, logos
     * and ids fill the headers. It is set from the arguments in onCreate.
     */
    public MatchEntry matchEntry;

    public View emptyView;
    /**
     * Pitch overlay that holds one inflated view per positioned player; it is emptied and refilled
     * on each pitch layout pass.
     */
    public FrameLayout lineupContainer;
    public View analysisView;
    /**
     * Elapsed-realtime value of the last accepted analysis click, used to drop clicks that arrive
     * within one second of it.
     */
    public long lastAnalysisClickTime;

    /**
     * Reused while it is open; its dismiss listener clears this field, so the next click builds a
     * fresh dialog.
     */
    public LineupAnalysisDialog analysisDialog;
    /**
     * Last successful lineup response. It stays set after a failed refresh, which is how the error
     * path decides whether the empty view is needed.
     */
    public RespMatchDetailLineUp lineUp;
    public RespMatchDetailLineupAnalysis lineupAnalysis;

    public View backupLayout;
    public View substitutionLayout;
    public View injuredLayout;
    /**
     * Flattened rows for the substitution RecyclerView: a header row (itemViewType 1) followed by
     * that team's changes (itemViewType 2). The adapter's getItemViewType indexes this list, so
     * the adapter must be given this same list.
     */
    public List<RespMatchDetailLineUpChange> substitutionList;
    /**
     * Flattened injury rows built the same way as substitutionList, with headers of type 1 and
     * player rows of type 2; the injury adapter's getItemViewType indexes this list.
     */
    public List<RespMatchDetailLineUpInjured> injuredList;
    /**
     * Dedicated injury response. When it is non-null, refreshInjuries uses it and ignores the
     * injury lists inside lineUp.
     */
    public RespMatchDetailInjury injury;
    /**
     * Set by the first loadInjuries call, so a later call without force does nothing.
     */
    public boolean injuryRequested;
    /**
     * True only between lazyInit and the first onRefresh, which lets that first refresh skip a
     * second injury request.
     */
    public boolean firstRefresh;

    /**
     * Geometry records for the avatars currently in lineupContainer, used by the overlap passes.
     * They are cleared together with the container so they never refer to removed views.
     */
    public final List<PlayerLayoutInfo> playerLayouts = new ArrayList<>();
    /**
     * One binding per pitch avatar, kept so a tab change or season-stat arrival can rebind values
     * and badges without inflating the avatars again.
     */
    public final List<PlayerValueBinding> playerBindings = new ArrayList<>();
    /**
     * Season stats keyed by player id as a Long; each loadSeasonStats response replaces the whole
     * content.
     */
    public final Map<Long, RespMatchDetailPlayersStatSeasonItem> seasonStats = new HashMap<>();

    /**
     * Starts on TAB_CURRENT and is changed only through selectTab, which also redraws everything
     * that reads it.
     */
    public int currentTab = TAB_CURRENT;

    public BaseRecyclerAdapter<RespMatchDetailLineUpChange> substitutionAdapter;
    public BaseRecyclerAdapter homeBackupAdapter;
    public BaseRecyclerAdapter awayBackupAdapter;
    public BaseRecyclerAdapter injuredAdapter;
    public BaseRecyclerAdapter<RespMatchDetailLineUpPlayer> homeZhengxingAdapter;
    public BaseRecyclerAdapter<RespMatchDetailLineUpPlayer> awayZhengxingAdapter;

    /**
     * A group of avatars that share a rowKey, with the union of their on-screen rectangles.
     * resolvePlayerOverlap sorts these by bounds.top to find each row's neighbours.
     */
    public static class RowInfo {
        public final List<PlayerLayoutInfo> items;
        public final Rect bounds;

        public RowInfo(List<PlayerLayoutInfo> items, Rect bounds) {
            this.items = items;
            this.bounds = bounds;
        }
    }

    /**
     * A pitch avatar plus what the overlap passes need: its side, the top translation set when it
     * was placed (baseY, which row shifts are measured from) and the row bucket from rowKeyOf.
     */
    public static class PlayerLayoutInfo {
        public final View view;
        public final boolean isHome;
        public final float baseY;
        public final int rowKey;

        public PlayerLayoutInfo(View view, boolean isHome, float baseY, int rowKey) {
            this.view = view;
            this.isHome = isHome;
            this.baseY = baseY;
            this.rowKey = rowKey;
        }
    }

    /**
     * Holds the views of one pitch avatar whose content depends on currentTab, so
     * bindPlayerRatingCell and bindPlayerStatus can rebind them in place.
     */
    public static class PlayerValueBinding {
        public final RespMatchDetailLineUpPlayer player;
        public final TextView valueView;
        public final ImageView countryLogo;
        public final ImageView leftBottomIcon;
        public final ImageView rightTopIcon;
        public final ImageView rightBottomIcon;
        public final TextView rightTopMinute;
        public final TextView leftBottomCount;
        public final TextView rightBottomCount;
        public final View seasonAssistGroup;
        public final ImageView seasonAssistIcon;
        public final TextView seasonAssistCount;
        public final View seasonGoalGroup;
        public final ImageView seasonGoalIcon;
        public final TextView seasonGoalCount;
        public final ImageView bestPlayerIcon;
        public final HorizontalScrollView leftBadgeScroll;
        public final LinearLayout leftBadges;
        public final HorizontalScrollView rightBadgeScroll;
        public final LinearLayout rightBadges;

        public PlayerValueBinding(RespMatchDetailLineUpPlayer player,
                                  TextView valueView,
                                  ImageView countryLogo,
                                  ImageView eventView,
                                  ImageView rightTopIcon,
                                  ImageView rightBottomIcon,
                                  TextView rightTopMinute,
                                  TextView leftBottomCount,
                                  TextView rightBottomCount,
                                  View seasonAssistGroup,
                                  ImageView seasonAssistIcon,
                                  TextView seasonAssistCount,
                                  View seasonGoalGroup,
                                  ImageView seasonGoalIcon,
                                  TextView seasonGoalCount,
                                  ImageView bestPlayerIcon,
                                  HorizontalScrollView leftBadgeScroll,
                                  LinearLayout leftBadges,
                                  HorizontalScrollView rightBadgeScroll,
                                  LinearLayout rightBadges) {
            this.player = player;
            this.valueView = valueView;
            this.countryLogo = countryLogo;
            // The constructor's eventView argument is stored as leftBottomIcon.
            this.leftBottomIcon = eventView;
            this.rightTopIcon = rightTopIcon;
            this.rightBottomIcon = rightBottomIcon;
            this.rightTopMinute = rightTopMinute;
            this.leftBottomCount = leftBottomCount;
            this.rightBottomCount = rightBottomCount;
            this.seasonAssistGroup = seasonAssistGroup;
            this.seasonAssistIcon = seasonAssistIcon;
            this.seasonAssistCount = seasonAssistCount;
            this.seasonGoalGroup = seasonGoalGroup;
            this.seasonGoalIcon = seasonGoalIcon;
            this.seasonGoalCount = seasonGoalCount;
            this.bestPlayerIcon = bestPlayerIcon;
            this.leftBadgeScroll = leftBadgeScroll;
            this.leftBadges = leftBadges;
            this.rightBadgeScroll = rightBadgeScroll;
            this.rightBadges = rightBadges;
        }
    }

    /**
     * Stores the entry in the arguments Bundle as a Serializable, so it is still available when
     * the system recreates the fragment; onCreate reads it back under ENTRY_KEY.
     */
    public static FragmentMatchFootballLineup newInstance(MatchEntry entry) {
        FragmentMatchFootballLineup fragment = new FragmentMatchFootballLineup();
        Bundle args = new Bundle();
        args.putSerializable(ENTRY_KEY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores matchEntry from the arguments and keeps an inflater bound to the activity for the
     * pitch avatars. With no arguments, matchEntry stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
            Timber.e("足球阵容tab=" + XQ.toJson(matchEntry));
        }
        inflater = LayoutInflater.from(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_match_lineup, container, false);
    }

    /**
     * Runs the one-time setup in dependency order. initView looks up the shared views and calls
     * selectTab before any adapter exists; the list initialisers then create the adapters that the
     * request callbacks fill. loadInjuries(false) runs before firstRefresh is set, so the refresh
     * started by setupRefresh does not send the same injury request again.
     */
    @Override
    public void lazyInit() {
        initView();
        initHeaders();
        initSubstitutionList();
        initBackupViews();
        initZhengxingHeader();
        initInjuredList();
        loadInjuries(false);
        firstRefresh = true;
        setupRefresh();
    }

    private void setupRefresh() {
        // The first load calls onRefresh directly instead of going through the layout's refresh
        // animation. The listener is attached afterwards, so later pulls route here as well.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        if (smartRefreshLayout != null) {
            onRefresh(smartRefreshLayout);
            smartRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Starts two independent requests, one for the lineup and one for the lineup analysis. On
     * lineup success, the response is stored in lineUp before anything else, because each refresh
     * step that follows reads the field. On failure, a previously loaded lineup stays on screen,
     * and the empty view appears only if nothing was ever loaded. Later pulls also re-request
     * injuries with force set.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Captured before the request so both callbacks can log the round-trip time in
        // milliseconds.
        final long lineupRequestStart = SystemClock.elapsedRealtime();
        Timber.d("getMatchDetailFootballLineUp request start mid=%d", matchEntry.id);
        ApiLoader.getMatchLineUp(matchEntry.id)
                .subscribe(new Consumer<RespMatchDetailLineUp>() {
                    @Override
                    public void accept(RespMatchDetailLineUp respData) throws Throwable {
                        long costMs = SystemClock.elapsedRealtime() - lineupRequestStart;
                        Timber.d("getMatchDetailFootballLineUp success mid=%d cost=%d ms", matchEntry.id, costMs);
                        lineUp = respData;
                        notifyLineUpLoaded(lineUp);
                        // Hidden before the sections are rebuilt, so an earlier empty state does
                        // not linger over fresh data.
                        emptyView.setVisibility(View.GONE);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // refreshLineupLayout creates the pitch bindings first, so the
                        // refreshPlayerBindings call made later when season stats arrive has views
                        // to update.
                        refreshLineupLayout();
                        loadSeasonStats();
                        refreshSubstitutions();
                        refreshCoachAndBackup();
                        refreshInjuries();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        long costMs = SystemClock.elapsedRealtime() - lineupRequestStart;
                        Timber.e(throwable, "getMatchDetailFootballLineUp error mid=%d cost=%d ms", matchEntry.id, costMs);
                        if (refreshLayout != null) {
                            // Stops the refresh spinner in the no-more-data state instead of a
                            // plain finish.
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                        if (lineUp == null) {
                            showEmptyState();
                        }
                    }
                });

        // The first call comes from setupRefresh right after lazyInit has already requested
        // injuries, so it only clears the flag; each user pull after that forces a fresh injury
        // request.
        if (firstRefresh) {
            firstRefresh = false;
        } else {
            loadInjuries(true);
        }

        // Independent of the lineup request. Its result only toggles the analysis entry (shown for
        // a non-null response, hidden for null or an error) and is handed to the dialog on the
        // next click.
        ApiLoader.getLineupAnalysis(matchEntry.id, 1)
                .subscribe(new Consumer<RespMatchDetailLineupAnalysis>() {
                    @Override
                    public void accept(RespMatchDetailLineupAnalysis respData) throws Throwable {
                        lineupAnalysis = respData;
                        if (analysisView != null) {
                            analysisView.setVisibility(lineupAnalysis == null ? View.GONE : View.VISIBLE);
                        }
                        Timber.d("getMatchDetailLineupAnalysis data=%s", respData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "getMatchDetailLineupAnalysis error");
                        if (analysisView != null) {
                            analysisView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void showEmptyState() {
        ViewTool.show(emptyView);
    }

    /**
     * Looks up the views shared by several methods and wires the click handlers. The explain
     * button and the label TextViews are used directly, so those ids must exist in the layout; the
     * share and analysis views are optional.
     */
    private void initView() {
        emptyView = findView(R.id.ll_empty);
        lineupContainer = (FrameLayout) findView(R.id.cl_lineup_main);

        findView(R.id.ib_explain).setOnClickListener(this::onRulesClick);
        View shareView = findView(R.id.layout_share);
        if (shareView != null) {
            shareView.setOnClickListener(this::onShareClick);
        }

        analysisView = findView(R.id.llLineUpAnalysis);
        if (analysisView != null) {
            analysisView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long now = SystemClock.elapsedRealtime();
                    // Clicks within 1000 ms of the last accepted one are ignored. For example,
                    // taps at 5000 and 5600 ms open the dialog once, and a tap at 6100 ms is
                    // accepted again.
                    if (now - lastAnalysisClickTime < 1000L) {
                        return;
                    }
                    lastAnalysisClickTime = now;
                    showAnalysisDialog();
                }
            });
            // Kept hidden until getLineupAnalysis returns a non-null response.
            analysisView.setVisibility(View.GONE);
        }

        ((TextView) findView(R.id.tv_header_label)).setText(FanYiUtils.translate("match_firstlineup", getString(R.string.app_i18n_0472)));
        ((TextView) findView(R.id.tv_first_lineup)).setText(FanYiUtils.translate("match_firstlineup", getString(R.string.app_i18n_0472)));
        ((TextView) findView(R.id.tv_substitution)).setText(FanYiUtils.translate("match_replace", getString(R.string.app_i18n_0473)));
        ((TextView) findView(R.id.tv_injured)).setText(FanYiUtils.translate("match_isi", getString(R.string.app_i18n_0474)));
        ((TextView) findView(R.id.tv_back_up)).setText(FanYiUtils.translate("match_substitute", getString(R.string.app_i18n_0475)));
        ((TextView) findView(R.id.tv_share)).setText(FanYiUtils.translate("match_share_poster", getString(R.string.app_i18n_0476)));
        ((TextView) findView(R.id.tv_close)).setText(FanYiUtils.translate("match_close", getString(R.string.app_i18n_0477)));
        // Wires the five metric tabs and applies the TAB_CURRENT styling. This runs before the
        // adapters exist, which is why selectTab checks each one for null.
        initMetricTabs();
    }

    /**
     * Returns early if the fragment has no context or the dialog is already open. A kept dialog
     * whose Context differs from the fragment's current one is dismissed and replaced, so it never
     * opens on a stale window. Match and team info are pushed on each show, and analysis data is
     * set only once it has arrived.
     */
    public final void showAnalysisDialog() {
        if (getContext() == null) {
            return;
        }
        if (analysisDialog != null) {
            if (analysisDialog.isShowing()) {
                return;
            }
            if (analysisDialog.getContext() != getContext()) {
                analysisDialog.dismiss();
                analysisDialog = null;
            }
        }
        if (analysisDialog == null) {
            analysisDialog = new LineupAnalysisDialog(getContext());
            analysisDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field makes the next click build a new dialog instead of
                    // reshowing a dismissed one.
                    analysisDialog = null;
                }
            });
        }
        LineupAnalysisDialog dialog = analysisDialog;
        if (matchEntry != null) {
            dialog.setMatchId(matchEntry.id);
            dialog.setTeamInfo(
                    matchEntry.hteam_name,
                    matchEntry.hteam_logo,
                    matchEntry.ateam_name,
                    matchEntry.ateam_logo
            );
        }
        if (lineupAnalysis != null) {
            dialog.setAnalysisData(lineupAnalysis);
        }
        dialog.show();
    }

    private void onRulesClick(View view) {
        FragmentMatchFootballRules.showRulesDialog(getFragmentManager());
    }

    public final void onShareClick(View view) {
        shareLineupImage();
    }

    /**
     * Captures the share poster from several activity and fragment views. If any of them that
     * exists (topMatchView only while visible) has not been measured yet, the method reposts
     * itself on the first present view among contentView, topMatchView and shareCard, falling back
     * to the toolbar title, and tries again on a later frame. If none of those is present, it
     * returns without retrying.
     */
    public final void shareLineupImage() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        TextView toolbarTitle = (TextView) activity.findViewById(R.id.toolbar_title);
        View retryTarget = toolbarTitle;
        View contentView = activity.findViewById(R.id.layout_content);
        View topMatchView = activity.findViewById(R.id.top_match_detail);
        View shareCard = findView(R.id.card_lineup_share);
        View weatherView = findView(R.id.clWeatherInfo);
        if (weatherView != null) {
            // The weather block is included in the poster only when the lineup carries environment
            // data.
            weatherView.setVisibility(lineUp != null && lineUp.environment != null ? View.VISIBLE : View.GONE);
        }
        boolean topVisible = topMatchView != null && topMatchView.getVisibility() == View.VISIBLE;
        // 视图尚未准备好时稍后重试
        if (contentView != null && !LineupShareUtils.isViewMeasured(contentView)
                || toolbarTitle != null && !LineupShareUtils.isViewMeasured(toolbarTitle)
                || topVisible && !LineupShareUtils.isViewMeasured(topMatchView)
                || shareCard != null && !LineupShareUtils.isViewMeasured(shareCard)) {
            if (contentView != null) {
                retryTarget = contentView;
            } else if (topMatchView != null) {
                retryTarget = topMatchView;
            } else if (shareCard != null) {
                retryTarget = shareCard;
            }
            if (retryTarget != null) {
                retryTarget.post(() -> shareLineupImage());
            }
            return;
        }
        // A null bitmap means the capture produced nothing, and no dialog is shown.
        Bitmap bitmap = LineupShareUtils.captureShareImage(activity, contentView, topMatchView, shareCard, toolbarTitle);
        if (bitmap == null) {
            return;
        }
        LineupShareDialog dialog = new LineupShareDialog(requireContext());
        dialog.setOwnerActivity(activity);
        dialog.setPosterBitmap(bitmap);
        dialog.show();
    }

    public static void notifyLineUpLoaded(RespMatchDetailLineUp up) {
    }

    /**
     * Event types allowed in the left badge strip by bindEventBadges, after its type remapping; a
     * type in neither this set nor the right set gets no badge.
     */
    public static boolean isLeftColumnEvent(int type) {
        return type == 3 || type == 4 || type == 15 || type == 28 || type == 18;
    }

    /**
     * Event types allowed in the right badge strip by bindEventBadges.
     */
    public static boolean isRightColumnEvent(int type) {
        return type == 1 || type == 8 || type == 17;
    }

    /**
     * Linear membership test used by findLatestEvent; a null array matches nothing.
     */
    public final boolean containsType(int[] types, int type) {
        if (types == null) {
            return false;
        }
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Identity of a substitution for deduplication: ids are preferred over names, and a missing id
     * and name becomes an empty part. For example, in_id 12, out_id null with out_name A, and
     * minute 60 give "12|A|60".
     */
    public static String changeKey(RespMatchDetailLineUpChange model) {
        String inPart = model.in_id != null ? String.valueOf(model.in_id) : (model.in_name != null ? model.in_name : "");
        String outPart = model.out_id != null ? String.valueOf(model.out_id) : (model.out_name != null ? model.out_name : "");
        return inPart + "|" + outPart + "|" + model.minute;
    }

    // 去除重复的换人记录，保持原有顺序
    public static List<RespMatchDetailLineUpChange> dedupeChanges(List<RespMatchDetailLineUpChange> raw) {
        // Among changes with the same changeKey, the first wins and null entries are dropped. An
        // empty list is returned as is (the same instance), and null becomes a new empty list, so
        // callers never receive null.
        if (raw != null && !raw.isEmpty()) {
            LinkedHashMap<String, RespMatchDetailLineUpChange> unique = new LinkedHashMap<>();
            for (RespMatchDetailLineUpChange change : raw) {
                if (change == null) {
                    continue;
                }
                String key = changeKey(change);
                if (!unique.containsKey(key)) {
                    unique.put(key, change);
                }
            }
            return new ArrayList<>(unique.values());
        }
        return raw == null ? new ArrayList<>() : raw;
    }

    /**
     * True only for a type 1 event whose player_id equals zhugong1_id after toInteger conversion,
     * so zhugong1_id may arrive as a number or as a numeric string.
     */
    public static boolean isGoalWithAssist(FootballRules event) {
        if (event == null || event.getType() != 1) {
            return false;
        }
        if (event.player_id == null) {
            return false;
        }
        Integer zhugong1 = toInteger(event.zhugong1_id);
        return zhugong1 != null && event.player_id.equals(zhugong1);
    }

    /**
     * Counts type 18 events credited to the player, plus type 1 events that list the player in
     * zhugong1_id or zhugong2_id (once for each field matched). For example, [type 18 by player 5,
     * type 1 with zhugong1 5, type 1 with zhugong2 "5"] gives 3 for player 5. A missing or
     * non-positive id gives 0.
     */
    public static int countAssistsFor(List<FootballRules> events, Integer playerId) {
        if (events == null || playerId == null || playerId <= 0) {
            return 0;
        }
        int count = 0;
        for (FootballRules event : events) {
            if (event == null) {
                continue;
            }
            if (event.getType() == 18 && playerId.equals(event.player_id)) {
                count++;
                continue;
            }
            if (event.getType() != 1) {
                continue;
            }
            Integer zhugong1 = toInteger(event.zhugong1_id);
            Integer zhugong2 = toInteger(event.zhugong2_id);
            if (playerId.equals(zhugong1)) {
                count++;
            }
            if (playerId.equals(zhugong2)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts type 1 events whose player_id equals the given id; a null list or a non-positive id
     * gives 0.
     */
    public static int countGoalsFor(List<FootballRules> events, Integer playerId) {
        if (events == null || playerId == null || playerId <= 0) {
            return 0;
        }
        int count = 0;
        for (FootballRules event : events) {
            if (event != null && event.getType() == 1 && playerId.equals(event.player_id)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Normalises ids that may be numbers or strings. A Double 7.9 truncates to 7, the string " 7 "
     * parses to 7, and "7.5", blank strings, other types and null all give null.
     */
    public static Integer toInteger(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            String raw = ((String) value).trim();
            if (raw.isEmpty()) {
                return null;
            }
            try {
                return Integer.parseInt(raw);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Negative minutes are shown as 0, so -3 gives "0'" and 45 gives "45'"; null gives an empty
     * string.
     */
    public static String formatMinute(Integer minute) {
        if (minute == null) {
            return "";
        }
        int value = minute;
        if (value < 0) {
            value = 0;
        }
        return value + "'";
    }

    /**
     * A blank value, the Chinese short form or any case of EUR maps to the euro sign; any other
     * code is returned unchanged as the symbol.
     */
    public final String currencySymbol(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "€";
        }
        if ("欧".equals(raw) || "EUR".equalsIgnoreCase(raw)) {
            return "€";
        }
        return raw;
    }

    public static FootballRules createRule(int belong, int type, int minute) {
        FootballRules rule = new FootballRules();
        rule.setBelong(belong);
        rule.setType(type);
        rule.setMinute(minute);
        rule.setTime(minute + "'");
        return rule;
    }

    /**
     * Opens the player page as a relative path in WebViewActivity; the backup, substitution,
     * injury and table rows use it.
     */
    private void openPlayerInfo(int playerId) {
        String url = "playerinfo/fooPlayer-info?id=" + playerId;
        WebViewActivity.launch(getActivity(), url);
    }

    /**
     * Builds the relative league page path with the given id and opens it in WebViewActivity; the
     * header rows of the substitution and injury lists call it.
     */
    public final void openLeagueById(int leagueId) {
        String url = "playerteam/footeam-league?leagurId=" + leagueId;
        WebViewActivity.launch(getActivity(), url);
    }

    /**
     * Each team id is kept in the name view's tag, so the icon click and the name click read the
     * same value; a null tag makes both clicks do nothing.
     */
    public final void initHeaders() {
        TextView homeName = (TextView) findView(R.id.tv_home_name);
        ImageView homeIcon = (ImageView) findView(R.id.riv_home_icon);
        XQ.loadImage(getActivity(), matchEntry.hteam_logo, homeIcon);
        homeName.setText(matchEntry.hteam_name);
        homeName.setTag(matchEntry.hteam_id);
        homeIcon.setOnClickListener(v -> {
            Object tag = homeName.getTag();
            if (tag != null) {
                openHomeTeam(tag.toString());
            }
        });
        homeName.setOnClickListener(v -> {
            Object tag = homeName.getTag();
            if (tag != null) {
                openHomeTeam(tag.toString());
            }
        });

        TextView awayName = (TextView) findView(R.id.tv_away_name);
        ImageView awayIcon = (ImageView) findView(R.id.riv_away_icon);
        XQ.loadImage(getActivity(), matchEntry.ateam_logo, awayIcon);
        awayName.setText(matchEntry.ateam_name);
        awayName.setTag(matchEntry.ateam_id);
        awayIcon.setOnClickListener(v -> {
            Object tag = awayName.getTag();
            if (tag != null) {
                openAwayTeam(tag.toString());
            }
        });
        awayName.setOnClickListener(v -> {
            Object tag = awayName.getTag();
            if (tag != null) {
                openAwayTeam(tag.toString());
            }
        });
    }

    /**
     * Chooses the football or basketball team page from sports_type, falling back to type; any
     * other value opens nothing. requireActivity throws if the fragment is detached when clicked.
     */
    public final void openHomeTeam(String teamId) {
        String url;
        if (matchEntry.sports_type == 1 || matchEntry.type == 1) {
            url = "playerteam/footeam-info?teamId=" + teamId;
        } else if (matchEntry.sports_type == 2 || matchEntry.type == 2) {
            url = "playerteam/basteam-info?teamId=" + teamId;
        } else {
            return;
        }
        WebViewActivity.launch(requireActivity(), url);
    }

    /**
     * Same page selection as openHomeTeam, used by the away header views.
     */
    public final void openAwayTeam(String teamId) {
        String url;
        if (matchEntry.sports_type == 1 || matchEntry.type == 1) {
            url = "playerteam/footeam-info?teamId=" + teamId;
        } else if (matchEntry.sports_type == 2 || matchEntry.type == 2) {
            url = "playerteam/basteam-info?teamId=" + teamId;
        } else {
            return;
        }
        WebViewActivity.launch(requireActivity(), url);
    }

    /**
     * Chooses between table mode (hasValidZhengxing) and pitch mode. Pitch mode needs the measured
     * size of the pitch background; while that size is still zero, it posts refreshIfAdded and
     * returns, so the whole pass runs again after layout. Home avatars are mapped into the top
     * half and away avatars are mirrored into the bottom half, then the overlap pass is posted.
     */
    public void refreshLineupLayout() {
        if (lineUp == null || lineupContainer == null) {
            return;
        }
        View root = getView();
        if (root == null) {
            return;
        }
        boolean showZhengxing = hasValidZhengxing(lineUp);
        View zhengxingTable = root.findViewById(R.id.card_lineup_zhengxing_table);
        if (showZhengxing) {
            setLineupVisible(false);
            // Container, playerLayouts and playerBindings are cleared together, so the overlap and
            // rebind passes never see views from an earlier pass.
            lineupContainer.removeAllViews();
            playerLayouts.clear();
            playerBindings.clear();
            refreshZhengxingTable();
            //天气
            refreshWeatherInfo();
            return;
        }
        setLineupVisible(true);
        if (zhengxingTable != null) {
            zhengxingTable.setVisibility(View.GONE);
        }
        View view = root.findViewById(R.id.image_lineup_bg);
        if (view == null) {
            return;
        }

        // The measured size is tried first, then the laid-out size.
        int lineupWidth = view.getMeasuredWidth();
        int lineupHeight = view.getMeasuredHeight();
        if (lineupWidth <= 0) {
            lineupWidth = view.getWidth();
        }
        if (lineupHeight <= 0) {
            lineupHeight = view.getHeight();
        }
        // 尚未测量完成时等布局后再刷新
        if (lineupWidth <= 0 || lineupHeight <= 0) {
            view.post(() -> refreshIfAdded());
            return;
        }

        // For example, a 1000 x 1200 px background gives 10 px per x percent and 6 px per y
        // percent within either half.
        float ratioWidth = lineupWidth / 100f;
        float ratioTop = (lineupHeight / 2f) / 100f;      // 上半场每 1% 的像素
        float ratioBottom = (lineupHeight / 2f) / 100f;   // 下半场每 1% 的像素

        lineupContainer.removeAllViews();
        playerLayouts.clear();
        playerBindings.clear();

        // 添加主队球员阵型坐标
        if (lineUp.home_zhengxing != null) {
            for (int i = 0; i < lineUp.home_zhengxing.size(); i++) {
                RespMatchDetailLineUpPlayer p = lineUp.home_zhengxing.get(i);
                try {
                    // Players without an x above zero or without a y are skipped. The try/catch
                    // keeps one bad entry from stopping the rest.
                    if (p.x == null || p.x <= 0 || p.y == null) {
                        continue;
                    }
                    // x is clamped to 0..100 percent, so x = 30 on a 1000 px width lands at 300
                    // px.
                    float x = percentToPx(p.x, ratioWidth);

                    float newY = p.y;
                    // Specific y values are remapped within a 0.5 tolerance, and then anything
                    // above 89 loses 2. The order matters: 85 becomes 90 and then 88, while 75
                    // becomes 70, which is 420 px at 6 px per percent.
                    if (Math.abs(newY - 75f) < 0.5f) {
                        newY = 70f; // 75% → 70%
                    } else if (Math.abs(newY - 62f) < 0.5f) {
                        newY = 60f; // 62% → 60%
                    } else if (Math.abs(newY - 85f) < 0.5f) {
                        newY = 90f; // 85% → 90%
                    }
                    // This is an exact float comparison, unlike the 0.5 tolerance used above.
                    if (newY == 66f) {
                        newY = 70f; // 66% → 70%
                    }

                    // 超过89%的位置再减2%
                    if (newY > 89f) {
                        newY = newY - 2f;
                    }

                    float y = newY * ratioTop;
                    addPlayerView(true, p, x, y);
                } catch (Exception ignored) {
                }
            }
        }

        // 添加客队球员阵型坐标
        if (lineUp.away_zhengxing != null) {
            // Away avatars are offset by half the background height, so they fill the bottom half.
            float topStart = lineupHeight * 0.5f;
            for (int i = 0; i < lineUp.away_zhengxing.size(); i++) {
                RespMatchDetailLineUpPlayer p = lineUp.away_zhengxing.get(i);
                try {
                    if (p.x == null || p.x <= 0 || p.y == null) {
                        continue;
                    }
                    // x is mirrored, so 30 percent lands at 70 percent, which is 700 px on a 1000
                    // px width.
                    float x = mirrorPercentToPx(p.x, ratioWidth);
                    float rawY = Math.max(0f, Math.min(100f, p.y));

                    // 镜像到下半场
                    float newY = Math.max(18f, Math.min(96f, 100f - rawY));

                    // y is flipped and clamped to 18..96 before these tweaks. With 6 px per
                    // percent and topStart 600: raw 20 gives 80, at 1080 px; raw 90 flips to 10,
                    // is raised to 18 and then drops 8 to 10, at 660 px; raw 62 gives 38 + 10 =
                    // 48; raw 75 gives 25 + 2 = 27.
                    if (Math.abs(rawY - 90f) < 0.5f) {
                        newY = Math.max(10f, newY - 8f);
                    } else if (Math.abs(rawY - 85f) < 0.5f) {
                        newY = Math.max(10f, newY - 5f);
                    } else if (Math.abs(rawY - 62f) < 0.5f) {
                        newY = Math.max(10f, newY + 10f);
                    } else if (Math.abs(rawY - 75f) < 0.5f) {
                        newY = Math.min(96f, newY + 2f);
                    }

                    // 头像中心点
                    float y = topStart + newY * ratioBottom;

                    // The y passed here is the avatar's centre; addPlayerView converts it into a
                    // top translation.
                    addPlayerView(false, p, x, y);
                } catch (Exception ignored) {
                }
            }
        }

        // 添加后所有球员后再做一次覆盖检测与位置微调
        if (lineupContainer != null) {
            // Posted, so it runs after the container has laid out the new children, because the
            // overlap pass reads their global rectangles and heights.
            lineupContainer.post(() -> resolvePlayerOverlap());
        }

        // 主教练信息
        TextView tvHomeCoach = (TextView) findView(R.id.tv_home_manager);
        TextView tvHomeFormation = (TextView) findView(R.id.tv_home_formation);
        if (tvHomeCoach != null) {
            // A missing manager name hides the row instead of showing an empty label.
            if (TextUtils.isEmpty(lineUp.home_manager)) {
                tvHomeCoach.setVisibility(View.GONE);
            } else {
                tvHomeCoach.setVisibility(View.VISIBLE);
                tvHomeCoach.setText(FanYiUtils.translate("match_manager", getString(R.string.app_i18n_0465)) + "：" + lineUp.home_manager);
            }
        }
        if (tvHomeFormation != null) {
            // The formation text is set whenever the view exists, prefixed with the translated
            // label.
            tvHomeFormation.setText(FanYiUtils.translate("match_formation", getString(R.string.app_i18n_0466)) + "：" + lineUp.home_formation);
        }

        // 客队教练信息
        TextView tvAwayCoach = (TextView) findView(R.id.tv_away_manager);
        TextView tvAwayFormation = (TextView) findView(R.id.tv_away_formation);
        if (tvAwayCoach != null) {
            if (TextUtils.isEmpty(lineUp.away_manager)) {
                tvAwayCoach.setVisibility(View.GONE);
            } else {
                tvAwayCoach.setVisibility(View.VISIBLE);
                tvAwayCoach.setText(FanYiUtils.translate("match_manager", getString(R.string.app_i18n_0465)) + "：" + lineUp.away_manager);
            }
        }
        if (tvAwayFormation != null) {
            tvAwayFormation.setText(FanYiUtils.translate("match_formation", getString(R.string.app_i18n_0466)) + "：" + lineUp.away_formation);
        }

        // 设置队伍身价和平均年龄（普通阵型）
        TextView tvHomeValue = (TextView) findView(R.id.tv_home_team_value);
        TextView tvHomeAge = (TextView) findView(R.id.tv_home_team_age);
        TextView tvAwayValue = (TextView) findView(R.id.tv_away_team_value);
        TextView tvAwayAge = (TextView) findView(R.id.tv_away_team_age);

        // Both views of a pair must exist. A missing team player object shows "--" through
        // formatMarketValue and formatAvgAge.
        if (tvHomeValue != null && tvHomeAge != null) {
            RespMatchDetailLineUpTeamPlayer home = lineUp.homeTeamPlayer;
            tvHomeValue.setText(getString(R.string.app_i18n_0467) + formatMarketValue(home != null ? home.totalMarketValue : null) + getString(R.string.app_i18n_0257));
            tvHomeAge.setText(getString(R.string.app_i18n_0468) + formatAvgAge(home != null ? home.avgAge : null) + getString(R.string.app_i18n_0256));
        }
        if (tvAwayValue != null && tvAwayAge != null) {
            RespMatchDetailLineUpTeamPlayer away = lineUp.awayTeamPlayer;
            tvAwayValue.setText(getString(R.string.app_i18n_0467) + formatMarketValue(away != null ? away.totalMarketValue : null) + getString(R.string.app_i18n_0257));
            tvAwayAge.setText(getString(R.string.app_i18n_0468) + formatAvgAge(away != null ? away.avgAge : null) + getString(R.string.app_i18n_0256));
        }

        // Weather is refreshed in both modes; the table-mode branch above calls it before
        // returning.
        refreshWeatherInfo();
    }

    /**
     * Returns true for table mode: both sides have players, but none of them has a usable positive
     * x and y. A single positioned player on either side switches the screen to pitch mode.
     */
    public final boolean hasValidZhengxing(RespMatchDetailLineUp resp) {
        if (resp == null) {
            return false;
        }
        List<RespMatchDetailLineUpPlayer> home = resp.home_zhengxing;
        List<RespMatchDetailLineUpPlayer> away = resp.away_zhengxing;
        if (CollectionUtils.isEmpty(home) || CollectionUtils.isEmpty(away)) {
            return false;
        }
        return !anyPlayerHasPosition(home) && !anyPlayerHasPosition(away);
    }

    public final boolean anyPlayerHasPosition(List<RespMatchDetailLineUpPlayer> players) {
        if (players == null) {
            return false;
        }
        for (RespMatchDetailLineUpPlayer p : players) {
            if (hasPosition(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects null players, null or NaN coordinates, and zero or negative values.
     */
    public final boolean hasPosition(RespMatchDetailLineUpPlayer p) {
        return p != null
                && p.x != null && p.y != null
                && !p.x.isNaN() && !p.y.isNaN()
                && p.x > 0 && p.y > 0;
    }

    /**
     * Shows or hides the pitch together with both manager rows; table mode hides all three.
     */
    public final void setLineupVisible(boolean visible) {
        View root = getView();
        if (root == null) {
            return;
        }
        int vis = visible ? View.VISIBLE : View.GONE;
        View clLineupLayout = root.findViewById(R.id.clLineupLayout);
        View rlHomeManger = root.findViewById(R.id.rlHomeManger);
        View rlAwayManger = root.findViewById(R.id.rlAwayManger);
        if (clLineupLayout != null) {
            clLineupLayout.setVisibility(vis);
        }
        if (rlHomeManger != null) {
            rlHomeManger.setVisibility(vis);
        }
        if (rlAwayManger != null) {
            rlAwayManger.setVisibility(vis);
        }
    }

    /**
     * Target of the posted retry. It does nothing if the fragment was detached or the lineup was
     * cleared in the meantime.
     */
    public final void refreshIfAdded() {
        if (isAdded() && lineUp != null) {
            refreshLineupLayout();
        }
    }

    // 将球员添加进去
    public void addPlayerView(boolean home, RespMatchDetailLineUpPlayer p, float x, float y) {
        // Inflates one avatar, fills its fixed fields and measures it with UNSPECIFIED specs to
        // learn its own size. It then translates the avatar so its centre sits at (x, y): a 120 x
        // 150 px view at (300, 420) gets translation (240, 345). The top is kept as baseY and the
        // centre y is bucketed by rowKeyOf; the tab-dependent fields are bound through the new
        // PlayerValueBinding.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View itemView = inflater.inflate(R.layout.view_match_lineup_player, lineupContainer, false);
        itemView.setLayoutParams(params);
        ImageView riv_player_icon = (ImageView) itemView.findViewById(R.id.riv_player_icon);
        TextView tv_no = (TextView) itemView.findViewById(R.id.tv_no);
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_score = (TextView) itemView.findViewById(R.id.tv_score);
        ImageView iv_country_logo = (ImageView) itemView.findViewById(R.id.ivCountryLogo);
        ImageView iv_captain = (ImageView) itemView.findViewById(R.id.iv_captain);
        ImageView iv_event = (ImageView) itemView.findViewById(R.id.iv_event_left_bottom);
        ImageView iv_event_right_top = (ImageView) itemView.findViewById(R.id.iv_event_right_top);
        ImageView iv_event_right_bottom = (ImageView) itemView.findViewById(R.id.iv_event_right_bottom);
        TextView tv_event_right_top_minute = (TextView) itemView.findViewById(R.id.tv_event_right_top_minute);
        TextView tv_event_left_bottom_count = (TextView) itemView.findViewById(R.id.tv_event_left_bottom_count);
        TextView tv_event_right_bottom_count = (TextView) itemView.findViewById(R.id.tv_event_right_bottom_count);
        View ll_season_assist_group = itemView.findViewById(R.id.ll_season_assist_group);
        ImageView iv_season_assist = (ImageView) itemView.findViewById(R.id.iv_season_assist);
        TextView tv_season_assist_count = (TextView) itemView.findViewById(R.id.tv_season_assist_count);
        View ll_season_goal_group = itemView.findViewById(R.id.ll_season_goal_group);
        ImageView iv_season_goal = (ImageView) itemView.findViewById(R.id.iv_season_goal);
        TextView tv_season_goal_count = (TextView) itemView.findViewById(R.id.tv_season_goal_count);
        ImageView iv_best_player = (ImageView) itemView.findViewById(R.id.iv_match_best_player);
        HorizontalScrollView hsv_left = (HorizontalScrollView) itemView.findViewById(R.id.hsv_current_match_badges_left);
        LinearLayout ll_badges_left = (LinearLayout) itemView.findViewById(R.id.ll_current_match_badges_left);
        HorizontalScrollView hsv_right = (HorizontalScrollView) itemView.findViewById(R.id.hsv_current_match_badges_right);
        LinearLayout ll_badges_right = (LinearLayout) itemView.findViewById(R.id.ll_current_match_badges_right);

        XQ.loadCircleImageWithPlaceholder(getActivity(), p.logo, riv_player_icon, R.mipmap.ic_match_lineup_player_default);
        tv_name.setText(p.name);
        bindShirtNumber(tv_no, p.shirt_number, home);
        bindCaptainIcon(iv_captain, p.captain);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(widthSpec, heightSpec);
        float left = x - itemView.getMeasuredWidth() / 2f;
        float top = y - itemView.getMeasuredHeight() / 2f;
        itemView.setTranslationX(left);
        itemView.setTranslationY(top);
        lineupContainer.addView(itemView);
        // The row bucket uses the centre y, not the top, so avatars of different heights on the
        // same line share a key.
        int rowKey = rowKeyOf(y);
        playerLayouts.add(new PlayerLayoutInfo(itemView, home, top, rowKey));
        PlayerValueBinding binding = new PlayerValueBinding(
                p,
                tv_score,
                iv_country_logo,
                iv_event,
                iv_event_right_top,
                iv_event_right_bottom,
                tv_event_right_top_minute,
                tv_event_left_bottom_count,
                tv_event_right_bottom_count,
                ll_season_assist_group,
                iv_season_assist,
                tv_season_assist_count,
                ll_season_goal_group,
                iv_season_goal,
                tv_season_goal_count,
                iv_best_player,
                hsv_left,
                ll_badges_left,
                hsv_right,
                ll_badges_right);
        playerBindings.add(binding);
        bindPlayerRatingCell(binding);
        bindPlayerStatus(binding);

        // 1 for home and 2 for away, passed on to the player dialog.
        int seatType = home ? 1 : 2;
        itemView.setOnClickListener(v -> openPlayerDetail(p, seatType, v));
    }

    /**
     * Groups avatars by rowKey, measures each row as the union of its on-screen rectangles and
     * sorts the rows top to bottom. A row touching the home value bar is lifted by the overlap
     * plus 4 dp, and a row touching the away bar is lowered the same way; if both touch, the home
     * check wins. The shift is applied from baseY, so repeated calls do not stack, and
     * resolveOverlaps then spreads the stacked avatars within each half.
     */
    public final void resolvePlayerOverlap() {
        if (playerLayouts.isEmpty()) {
            return;
        }
        View homeValue = findView(R.id.layout_lineup_home_value);
        View awayValue = findView(R.id.layout_lineup_away_value);
        Rect homeRect = visibleRect(homeValue);
        Rect awayRect = visibleRect(awayValue);

        Map<Integer, List<PlayerLayoutInfo>> rows = new HashMap<>();
        for (PlayerLayoutInfo info : playerLayouts) {
            List<PlayerLayoutInfo> list = rows.get(info.rowKey);
            if (list == null) {
                list = new ArrayList<>();
                rows.put(info.rowKey, list);
            }
            list.add(info);
        }

        List<RowInfo> rowInfos = new ArrayList<>();
        for (List<PlayerLayoutInfo> rowItems : rows.values()) {
            if (rowItems == null || rowItems.isEmpty()) {
                continue;
            }
            Rect union = unionRect(rowItems);
            if (union == null) {
                continue;
            }
            rowInfos.add(new RowInfo(rowItems, union));
        }
        rowInfos.sort((a, b) -> Integer.compare(a.bounds.top, b.bounds.top));

        int gap = dpToPx(8);
        // With neither value bar visible, only the column spread below runs.
        if (homeRect != null || awayRect != null) {
            for (int i = 0; i < rowInfos.size(); i++) {
                RowInfo row = rowInfos.get(i);
                int delta = 0;
                if (homeRect != null && Rect.intersects(row.bounds, homeRect)) {
                    int overlap = row.bounds.bottom - homeRect.top;
                    if (overlap > 0) {
                        delta = -(overlap + dpToPx(4));
                    }
                } else if (awayRect != null && Rect.intersects(row.bounds, awayRect)) {
                    int overlap = awayRect.bottom - row.bounds.top;
                    if (overlap > 0) {
                        delta = overlap + dpToPx(4);
                    }
                }
                if (delta != 0) {
                    RowInfo prevRow = i > 0 ? rowInfos.get(i - 1) : null;
                    RowInfo nextRow = i < rowInfos.size() - 1 ? rowInfos.get(i + 1) : null;
                    if (delta < 0 && prevRow != null) {
                        // For example, with row top 500, previous row bottom 470 and gap 24 px,
                        // topLimit is 494 and maxUp is -6, so a wanted -30 shrinks to -6. If the
                        // previous row already ends lower than 500 minus the gap, maxUp is
                        // positive and the row stays put.
                        int topLimit = prevRow.bounds.bottom + gap;
                        int maxUp = topLimit - row.bounds.top;
                        delta = maxUp > 0 ? 0 : Math.max(delta, maxUp);
                    } else if (delta > 0 && nextRow != null) {
                        // This mirrors the upward case: a downward shift may not bring the row's
                        // bottom closer than the gap to the next row's top, and a row with no room
                        // stays put.
                        int bottomLimit = nextRow.bounds.top - gap;
                        int maxDown = bottomLimit - row.bounds.bottom;
                        delta = maxDown < 0 ? 0 : Math.min(delta, maxDown);
                    }
                    if (delta != 0) {
                        for (PlayerLayoutInfo info : row.items) {
                            info.view.setTranslationY(info.baseY + delta);
                        }
                    }
                }
            }
        }

        resolveOverlaps();
    }

    /**
     * Returns null when the view is missing or not VISIBLE, so hidden value bars never push rows.
     * The rectangle is in global coordinates, matching unionRect.
     */
    public final Rect visibleRect(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Returns null when no item has a view; otherwise it grows the rectangle to cover each
     * avatar's global rect.
     */
    public final Rect unionRect(List<PlayerLayoutInfo> items) {
        Rect union = null;
        for (PlayerLayoutInfo info : items) {
            if (info.view == null) {
                continue;
            }
            Rect rect = new Rect();
            info.view.getGlobalVisibleRect(rect);
            if (union == null) {
                union = new Rect(rect);
            } else {
                union.union(rect);
            }
        }
        return union;
    }

    /**
     * Needs a laid-out container, so a height of zero skips the pass. Home avatars are kept in the
     * top half and away avatars in the bottom half, using 42 dp as the column bin width and 8 dp
     * as the minimum vertical gap.
     */
    public final void resolveOverlaps() {
        if (lineupContainer == null || playerLayouts.isEmpty()) {
            return;
        }
        int containerHeight = lineupContainer.getHeight();
        if (containerHeight <= 0) {
            return;
        }
        int itemHeight = dpToPx(42);
        int gap = dpToPx(8);
        float halfHeight = containerHeight / 2f;
        spreadColumn(true, halfHeight, containerHeight, itemHeight, gap);
        spreadColumn(false, halfHeight, containerHeight, itemHeight, gap);
    }

    /**
     * Buckets one side's avatars by horizontal centre divided by itemHeight, rounded. Within each
     * column, sorted by translationY, each avatar is pushed down until its top is the gap below
     * the previous bottom. The whole column is then shifted up by any overflow past yEnd, and
     * finally shifted down if its first top is above yStart. Because the downward shift runs last,
     * yStart wins when both bounds are hit.
     */
    public final void spreadColumn(boolean home, float halfHeight, int containerHeight, int itemHeight, int gap) {
        Map<Integer, List<PlayerLayoutInfo>> columns = new HashMap<>();
        for (PlayerLayoutInfo info : playerLayouts) {
            if (info == null || info.view == null) {
                continue;
            }
            if (info.isHome != home) {
                continue;
            }
            float center = info.view.getTranslationX() + info.view.getWidth() / 2f;
            // For example, at density 3, itemHeight is 126 px, and a centre of 300 px gives bin
            // round(2.38) = 2.
            int bin = Math.round(itemHeight > 0 ? center / itemHeight : center);
            List<PlayerLayoutInfo> list = columns.get(bin);
            if (list == null) {
                list = new ArrayList<>();
                columns.put(bin, list);
            }
            list.add(info);
        }

        for (List<PlayerLayoutInfo> list : columns.values()) {
            if (list == null || list.size() <= 1) {
                continue;
            }
            list.sort((a, b) -> Float.compare(a.view.getTranslationY(), b.view.getTranslationY()));
            float yStart = home ? 0f : halfHeight;
            float yEnd = home ? halfHeight : containerHeight;
            for (int i = 1; i < list.size(); i++) {
                View prev = list.get(i - 1).view;
                View curr = list.get(i).view;
                if (prev == null || curr == null) {
                    continue;
                }
                float currentTop = playerTopY(curr);
                float prevBottom = playerBottomY(prev);
                // For example, with previous bottom 500 and a 24 px gap, minTop is 524, so an
                // avatar whose top is 510 moves down 14 px; one whose top is already 530 is left
                // alone.
                float minTop = prevBottom + gap;
                float delta = minTop - currentTop;
                if (delta > 0) {
                    curr.setTranslationY(curr.getTranslationY() + delta);
                }
            }
            View last = list.get(list.size() - 1).view;
            float lastBottom = playerBottomY(last);
            float overflow = lastBottom - yEnd;
            if (overflow > 0) {
                for (PlayerLayoutInfo info : list) {
                    View v = info.view;
                    v.setTranslationY(v.getTranslationY() - overflow);
                }
            }
            View first = list.get(0).view;
            float firstTop = playerTopY(first);
            if (firstTop < yStart) {
                float shift = yStart - firstTop;
                for (PlayerLayoutInfo info : list) {
                    View v = info.view;
                    v.setTranslationY(v.getTranslationY() + shift);
                }
            }
        }
    }

    /**
     * At density 3, rows are 72 px tall: centres 420 and 450 both give 6 (5.83 and 6.25 rounded),
     * and 470 gives 7.
     */
    public final int rowKeyOf(float y) {
        int rowHeight = dpToPx(24);
        if (rowHeight <= 0) {
            return Math.round(y);
        }
        return Math.round(y / rowHeight);
    }

    /**
     * Uses the avatar icon instead of the whole view: translation plus the icon's top, minus 2 dp.
     * Without the icon, the view's own top is used.
     */
    public final float playerTopY(View view) {
        if (view == null) {
            return 0f;
        }
        View icon = view.findViewById(R.id.riv_player_icon);
        if (icon != null) {
            return view.getTranslationY() + icon.getTop() - dpToPx(2);
        }
        return view.getTranslationY();
    }

    /**
     * Icon bottom plus a fixed 18 dp below it; without the icon, it falls back to the view's
     * height.
     */
    public final float playerBottomY(View view) {
        if (view == null) {
            return 0f;
        }
        View icon = view.findViewById(R.id.riv_player_icon);
        if (icon != null) {
            return view.getTranslationY() + icon.getBottom() + dpToPx(18);
        }
        return view.getTranslationY() + viewHeightOrDefault(view);
    }

    /**
     * Prefers the laid-out height, then the measured height, then 50 dp, so a view not yet laid
     * out still takes up space in the spread.
     */
    public final int viewHeightOrDefault(View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        if (height > 0) {
            return height;
        }
        height = view.getMeasuredHeight();
        if (height > 0) {
            return height;
        }
        return dpToPx(50);
    }

    /**
     * Rounds half up through the +0.5 before truncation; for example, 4 dp at density 2.625 is
     * 10.5, which becomes 11 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Does nothing for a player without an id; otherwise it opens the player dialog with the match
     * id, side and logo.
     */
    public final void openPlayerDetail(RespMatchDetailLineUpPlayer player, int seatType, View source) {
        if (player.id != null) {
            FragmentMatchLineupPlayer.showDialog(getFragmentManager(), matchEntry.id, player.id, seatType, player.logo);
        }
    }

    /**
     * Header and list setup for the backup section, using the same tag-based team click pattern as
     * initHeaders.
     */
    public final void initBackupViews() {
        backupLayout = findView(R.id.rl_back_up);
        ImageView homeLogo = (ImageView) findView(R.id.backup_home_icon);
        TextView homeName = (TextView) findView(R.id.backup_home_name);
        XQ.loadImage(getActivity(), matchEntry.hteam_logo, homeLogo);
        homeName.setText(matchEntry.hteam_name);
        homeName.setTag(matchEntry.hteam_id);
        homeLogo.setOnClickListener(v -> {
            Object tag = homeName.getTag();
            if (tag != null) {
                openHomeTeam(tag.toString());
            }
        });
        homeName.setOnClickListener(v -> {
            Object tag = homeName.getTag();
            if (tag != null) {
                openHomeTeam(tag.toString());
            }
        });

        ImageView awayLogo = (ImageView) findView(R.id.backup_away_icon);
        TextView awayName = (TextView) findView(R.id.backup_away_name);
        XQ.loadImage(getActivity(), matchEntry.ateam_logo, awayLogo);
        awayName.setText(matchEntry.ateam_name);
        awayName.setTag(matchEntry.ateam_id);
        awayLogo.setOnClickListener(v -> {
            Object tag = awayName.getTag();
            if (tag != null) {
                openAwayTeam(tag.toString());
            }
        });
        awayName.setOnClickListener(v -> {
            Object tag = awayName.getTag();
            if (tag != null) {
                openAwayTeam(tag.toString());
            }
        });

        homeBackupAdapter = createBackupAdapter(R.id.rv_home_back_up, true);
        awayBackupAdapter = createBackupAdapter(R.id.rv_away_back_up, false);
    }

    /**
     * Each row reads currentTab when it is bound, so a tab switch only shows once the adapter is
     * re-bound, which selectTab does by replacing its items. Substitution times show only on
     * TAB_CURRENT. TAB_COUNTRY swaps the value cell for a flag, and the other tabs pick market
     * value, age or rating. findView(viewId) must return a RecyclerView.
     */
    public final BaseRecyclerAdapter createBackupAdapter(int viewId, final boolean isHome) {
        BaseRecyclerAdapter<RespMatchDetailLineUpBackup> adapter = new BaseRecyclerAdapter<RespMatchDetailLineUpBackup>(R.layout.item_match_lineup_backup) {
            @Override
            public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") RespMatchDetailLineUpBackup b, int position) {
                holder.loadImageWithPlaceholder(R.id.iv_in_avatar, b.logo, R.mipmap.ic_match_lineup_player_default);
                holder.setText2(R.id.tv_in_player, b.name);
                holder.setText2(R.id.tv_in_position, positionLabel(b.position));
                TextView rightNo = (TextView) holder.getView(R.id.tv_in_no);
                TextView rightScore = (TextView) holder.getView(R.id.tv_in_score);
                ImageView rightCountry = (ImageView) holder.getView(R.id.iv_in_country_logo);
                LinearLayout backupEvents = (LinearLayout) holder.getView(R.id.layout_backup_events);
                View subLayout = holder.getView(R.id.layout_backup_substitution);
                View playGroup = holder.getView(R.id.layout_backup_play_group);
                TextView playTime = (TextView) holder.getView(R.id.tv_backup_play_time);
                View offGroup = holder.getView(R.id.layout_backup_off_group);
                TextView offTime = (TextView) holder.getView(R.id.tv_backup_off_time);
                if (currentTab == TAB_CURRENT) {
                    bindBackupTimes(subLayout, playGroup, playTime, offGroup, offTime, b);
                } else {
                    if (subLayout != null) {
                        subLayout.setVisibility(View.GONE);
                    }
                    if (playGroup != null) {
                        playGroup.setVisibility(View.GONE);
                    }
                    if (offGroup != null) {
                        offGroup.setVisibility(View.GONE);
                    }
                }
                if (currentTab == TAB_COUNTRY) {
                    rightScore.setVisibility(View.GONE);
                    bindCountryFlagOrHide(rightCountry, b.country_logo);
                } else {
                    bindCountryFlagOrHide(rightCountry, null);
                    rightScore.setVisibility(View.VISIBLE);
                    if (currentTab == TAB_VALUE) {
                        bindMarketValueCell(rightScore, b.market_value, b.market_value_currency);
                    } else if (currentTab == TAB_AGE) {
                        bindAgeView(rightScore, b.age);
                    } else {
                        bindRating(rightScore, b.rating);
                    }
                }
                bindBackupBadges(backupEvents, b);
                bindShirtNumber(rightNo, b.shirt_number, isHome);
                holder.getView(R.id.iv_in_avatar).setOnClickListener(v -> {
                    if (b.id != null) {
                        openPlayerInfo(b.id);
                    }
                });
                holder.getView(R.id.tv_in_player).setOnClickListener(v -> {
                    if (b.id != null) {
                        openPlayerInfo(b.id);
                    }
                });
            }
        };
        RecyclerView recyclerView = (RecyclerView) findView(viewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setAnimationEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * One adapter renders both row kinds. getItemViewType reads substitutionList, and getLayoutId
     * maps 1 to the header layout and 2 to the change layout. bindItem checks the same
     * itemViewType to decide which child ids to look up, because the two layouts have different
     * children.
     */
    public final void initSubstitutionList() {
        substitutionLayout = findView(R.id.rl_substitution);
        substitutionAdapter = new BaseRecyclerAdapter<RespMatchDetailLineUpChange>(R.layout.item_match_lineup_change_head) {
            @Override
            public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") RespMatchDetailLineUpChange b, int position) {
                if (1 == b.itemViewType) {
                    holder.loadImageGlide(R.id.riv_icon, b.in_logo);
                    holder.setText2(R.id.riv_name, b.in_name);
                    holder.getView(R.id.ll_root).setOnClickListener(v -> {
                        if (b.in_id != null) {
                            openLeagueById(b.in_id);
                        }
                    });
                } else {
                    holder.loadImageWithPlaceholder(R.id.iv_in_avatar, b.in_logo, R.mipmap.ic_match_lineup_player_default);
                    holder.setText2(R.id.tv_in_player_name, b.in_name);
                    holder.setText2(R.id.tv_time, b.minute + "'");
                    holder.setText2(R.id.tv_in_position, positionLabel(b.position));
                    TextView inScore = (TextView) holder.getView(R.id.tv_in_score);
                    TextView inNo = (TextView) holder.getView(R.id.tv_in_no);
                    ImageView inCountry = (ImageView) holder.getView(R.id.iv_in_country);
                    holder.loadImageWithPlaceholder(R.id.iv_out_avatar, b.out_logo, R.mipmap.ic_match_lineup_player_default);
                    holder.setText2(R.id.tv_out_player_name, b.out_name);
                    holder.setText2(R.id.tv_out_no, "" + b.out_shirt_number);
                    holder.setText2(R.id.tv_out_position, positionLabel(b.position));
                    TextView outNo = (TextView) holder.getView(R.id.tv_out_no);
                    TextView outScore = (TextView) holder.getView(R.id.tv_out_score);
                    ImageView outCountry = (ImageView) holder.getView(R.id.iv_out_country);
                    // The country tab hides both score cells and shows flags. The other tabs hide
                    // the flags and restore the scores with a background chosen by side.
                    if (currentTab == TAB_COUNTRY) {
                        inScore.setVisibility(View.GONE);
                        outScore.setVisibility(View.GONE);
                        bindCountryFlagOrHide(inCountry, b.in_country_logo);
                        bindCountryFlagOrHide(outCountry, b.out_country_logo);
                    } else {
                        bindCountryFlagOrHide(inCountry, null);
                        bindCountryFlagOrHide(outCountry, null);
                        inScore.setVisibility(View.VISIBLE);
                        outScore.setVisibility(View.VISIBLE);
                        if (b.isHome) {
                            inScore.setBackgroundResource(R.drawable.bg_lineup_score_27);
                        } else {
                            inScore.setBackgroundResource(R.drawable.bg_lineup_score);
                        }
                        if (currentTab == TAB_VALUE) {
                            bindMarketValueCell(inScore, b.in_market_value, b.in_market_value_currency);
                        } else if (currentTab == TAB_AGE) {
                            bindAgeView(inScore, b.in_age);
                        } else {
                            bindRating(inScore, b.in_rating);
                        }
                        if (b.isHome) {
                            outScore.setBackgroundResource(R.drawable.bg_lineup_score_27);
                        } else {
                            outScore.setBackgroundResource(R.drawable.bg_lineup_score);
                        }
                        if (currentTab == TAB_VALUE) {
                            bindMarketValueCell(outScore, b.out_market_value, b.out_market_value_currency);
                        } else if (currentTab == TAB_AGE) {
                            bindAgeView(outScore, b.out_age);
                        } else {
                            bindRating(outScore, b.out_rating);
                        }
                    }
                    bindShirtNumber(inNo, b.in_shirt_number, b.isHome);
                    bindShirtNumber(outNo, b.out_shirt_number, b.isHome);
                    LinearLayout inEvents = (LinearLayout) holder.getView(R.id.layout_in_events);
                    LinearLayout outEvents = (LinearLayout) holder.getView(R.id.layout_out_events);
                    fillChangeEvents(inEvents, outEvents, b);
                    holder.getView(R.id.iv_in_avatar).setOnClickListener(v -> { if (b.in_id != null) openPlayerInfo(b.in_id); });
                    holder.getView(R.id.tv_in_player_name).setOnClickListener(v -> { if (b.in_id != null) openPlayerInfo(b.in_id); });
                    holder.getView(R.id.iv_out_avatar).setOnClickListener(v -> { if (b.out_id != null) openPlayerInfo(b.out_id); });
                    holder.getView(R.id.tv_out_player_name).setOnClickListener(v -> { if (b.out_id != null) openPlayerInfo(b.out_id); });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Indexes substitutionList directly, so it must be the same list the adapter was
                // given in replaceItems.
                return substitutionList.get(position).itemViewType;
            }

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case 1:
                        return R.layout.item_match_lineup_change_head;
                    case 2:
                        return R.layout.item_match_lineup_change_content;
                    default:
                        return super.getLayoutId(viewType);
                }
            }
        };
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_lineup_substitution);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        substitutionAdapter.setAnimationEnabled(false);
        recyclerView.setAdapter(substitutionAdapter);
    }

    /**
     * Rebuilds substitutionList from the deduplicated home changes and then the away changes,
     * inserting a header row before each non-empty side; two home changes and no away changes give
     * three rows. Each change is marked in place with its side and row type. An empty result hides
     * the section and leaves the adapter's items unchanged.
     */
    public final void refreshSubstitutions() {
        substitutionList = new ArrayList<>();
        List<RespMatchDetailLineUpChange> homeChanges = dedupeChanges(lineUp.home_huanren);
        List<RespMatchDetailLineUpChange> awayChanges = dedupeChanges(lineUp.away_huanren);
        if (CollectionUtils.isNotEmpty(homeChanges)) {
            RespMatchDetailLineUpChange homeHead = new RespMatchDetailLineUpChange();
            homeHead.in_name = matchEntry.hteam_name;
            homeHead.in_logo = matchEntry.hteam_logo;
            homeHead.itemViewType = 1;
            substitutionList.add(homeHead);
            for (RespMatchDetailLineUpChange change : homeChanges) {
                change.isHome = true;
                change.itemViewType = 2;
                substitutionList.add(change);
            }
        }
        if (CollectionUtils.isNotEmpty(awayChanges)) {
            RespMatchDetailLineUpChange awayHead = new RespMatchDetailLineUpChange();
            awayHead.in_name = matchEntry.ateam_name;
            awayHead.in_logo = matchEntry.ateam_logo;
            awayHead.itemViewType = 1;
            substitutionList.add(awayHead);
            for (RespMatchDetailLineUpChange change : awayChanges) {
                change.isHome = false;
                change.itemViewType = 2;
                substitutionList.add(change);
            }
        }
        if (substitutionList.size() > 0) {
            substitutionAdapter.replaceItems(substitutionList);
            substitutionLayout.setVisibility(View.VISIBLE);
        } else {
            substitutionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same header/content pattern as the substitution list, indexed by injuredList; content rows
     * use the newer injured layout.
     */
    public final void initInjuredList() {
        injuredLayout = findView(R.id.rl_injured);
        injuredAdapter = new BaseRecyclerAdapter<RespMatchDetailLineUpInjured>(R.layout.item_match_lineup_injured_head) {
            @Override
            public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") RespMatchDetailLineUpInjured b, int position) {
                Timber.d("onBindViewHolder position=" + position + "  model=" + b);
                if (1 == b.itemViewType) {
                    holder.loadImageGlide(R.id.riv_icon, b.logo);
                    holder.setText2(R.id.riv_name, b.name);
                    holder.getView(R.id.ll_root).setOnClickListener(v -> {
                        if (b.id != null) {
                            openLeagueById(b.id);
                        }
                    });
                } else {
                    holder.loadImageWithPlaceholder(R.id.iv_avatar, b.logo, R.mipmap.ic_match_lineup_player_default);
                    holder.setText2(R.id.tv_player, b.name);
                    holder.setText2(R.id.tv_reason, b.reason);
                    // Shown as court/first with missing values as 0, so court 12 with first null
                    // gives "12/0".
                    holder.setText2(R.id.tv_appear_start, formatAppearance(b.court, b.first));
                    holder.setText2(R.id.tv_start_time, formatTimestamp(b.start_time, "--"));
                    // A missing start time shows "--", while a missing end time shows a string
                    // resource instead.
                    holder.setText2(R.id.tv_end_time, formatTimestamp(b.end_time, getString(R.string.app_i18n_0027)));
                    TextView tvNo = (TextView) holder.getView(R.id.tv_no);
                    TextView tvMarketValue = (TextView) holder.getView(R.id.tv_market_value);
                    bindShirtNumber(tvNo, b.shirt_number, b.isHome);
                    bindMarketAgeOf(tvMarketValue, b.market_value, b.market_value_currency, b.age);
                    bindCountryFlag((ImageView) holder.getView(R.id.iv_injured_country), b.country_logo);
                    final Integer maybePlayerId = b.id;
                    String position1 = getString(R.string.app_i18n_0027);
                    // Unlike positionLabel, this needs an exact single uppercase letter, so "f" or
                    // "FW" keeps the default label.
                    if ("F".equals(b.position)) {
                        position1 = getString(R.string.app_i18n_0244);
                    }
                    if ("M".equals(b.position)) {
                        position1 = getString(R.string.midfield);
                    }
                    if ("D".equals(b.position)) {
                        position1 = getString(R.string.app_i18n_0245);
                    }
                    if ("G".equals(b.position)) {
                        position1 = getString(R.string.app_i18n_0246);
                    }
                    holder.setText2(R.id.tv_position, position1);
                    holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
                        if (maybePlayerId != null) {
                            openPlayerInfo(maybePlayerId);
                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                return injuredList.get(position).itemViewType;
            }

            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case 1:
                        return R.layout.item_match_lineup_injured_head;
                    case 2:
                        return R.layout.item_match_lineup_injured_content_new;
                    default:
                        return super.getLayoutId(viewType);
                }
            }
        };
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_lineup_injured);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        injuredAdapter.setAnimationEnabled(false);
        recyclerView.setAdapter(injuredAdapter);
    }

    /**
     * Without force, only the first call sends a request. The flag is set before the matchEntry
     * check, so even a call that returns early counts. The sports type defaults to 1 when
     * matchEntry.type is not positive, and an error hides the injury section.
     */
    @SuppressLint("CheckResult")
    public final void loadInjuries(boolean force) {
        if (!force && injuryRequested) {
            return;
        }
        injuryRequested = true;
        if (matchEntry == null) {
            return;
        }
        int sportsType = matchEntry.type > 0 ? matchEntry.type : 1;
        ApiLoader.getMatchDetailInjury(matchEntry.id, sportsType)
                .subscribe(new Consumer<RespMatchDetailInjury>() {
                    @Override
                    public void accept(RespMatchDetailInjury respData) throws Throwable {
                        injury = respData;
                        refreshInjuries();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "getMatchDetailInjury error");
                        if (injuredLayout != null) {
                            injuredLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Replaces seasonStats with the response (leaving it empty for a null response) and then
     * re-binds the same set of tab-dependent views that selectTab refreshes, so cells bound before
     * the stats arrived are redrawn. Errors are only logged, and the previous stats stay in place.
     */
    @SuppressLint("CheckResult")
    public final void loadSeasonStats() {
        if (matchEntry == null) {
            return;
        }
        ApiLoader.getPlayersStatSeason(matchEntry.id, 1)
                .subscribe(new Consumer<Map<Long, RespMatchDetailPlayersStatSeasonItem>>() {
                    @Override
                    public void accept(Map<Long, RespMatchDetailPlayersStatSeasonItem> data) throws Throwable {
                        seasonStats.clear();
                        if (data != null) {
                            seasonStats.putAll(data);
                        }
                        refreshPlayerBindings();
                        if (substitutionAdapter != null && substitutionList != null && !substitutionList.isEmpty()) {
                            substitutionAdapter.replaceItems(substitutionList);
                        }
                        if (homeBackupAdapter != null && lineUp != null && CollectionUtils.isNotEmpty(lineUp.home_tibu)) {
                            homeBackupAdapter.replaceItems(lineUp.home_tibu);
                        }
                        if (awayBackupAdapter != null && lineUp != null && CollectionUtils.isNotEmpty(lineUp.away_tibu)) {
                            awayBackupAdapter.replaceItems(lineUp.away_tibu);
                        }
                        if (injuredAdapter != null && injuredList != null && !injuredList.isEmpty()) {
                            injuredAdapter.replaceItems(injuredList);
                        }
                        View zhengxingTable = findView(R.id.card_lineup_zhengxing_table);
                        if (zhengxingTable != null && zhengxingTable.getVisibility() == View.VISIBLE) {
                            refreshZhengxingTable();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "getMatchDetailPlayersStatSeason error");
                    }
                });
    }

    /**
     * Expects lineUp to be set, as it is when the lineup callback calls this. Coach views are
     * bound only when there is manager data or a legacy name. The backup lists are filled only if
     * the section is visible after updateBackupVisibility.
     */
    public final void refreshCoachAndBackup() {
        boolean hasHomeBackup = !CollectionUtils.isEmpty(lineUp.home_tibu);
        boolean hasAwayBackup = !CollectionUtils.isEmpty(lineUp.away_tibu);

        TextView tvHomeValue = (TextView) findView(R.id.tv_home_backup_value);
        TextView tvHomeAge = (TextView) findView(R.id.tv_home_backup_age);
        ImageView ivHomeCoachIcon = (ImageView) findView(R.id.iv_home_coach_icon);
        View layoutHomeCoach = findView(R.id.layout_home_coach);
        View vHomeCoachDivider = findView(R.id.view_home_coach_divider);
        TextView tvHomeCoach = (TextView) findView(R.id.tv_home_coach_name);
        TextView tvHomeCoachLabel = (TextView) findView(R.id.tv_home_coach_label);

        TextView tvAwayValue = (TextView) findView(R.id.tv_away_backup_value);
        TextView tvAwayAge = (TextView) findView(R.id.tv_away_backup_age);
        ImageView ivAwayCoachIcon = (ImageView) findView(R.id.iv_away_coach_icon);
        View layoutAwayCoach = findView(R.id.layout_away_coach);
        View vAwayCoachDivider = findView(R.id.view_away_coach_divider);
        TextView tvAwayCoach = (TextView) findView(R.id.tv_away_coach_name);
        TextView tvAwayCoachLabel = (TextView) findView(R.id.tv_away_coach_label);

        if (tvHomeValue != null && tvHomeAge != null) {
            // Label, total backup value ("--" when missing), a suffix resource, then the symbol
            // from currencySymbol.
            tvHomeValue.setText(getString(R.string.app_i18n_0478) + formatMarketValue(lineUp.home_tibu_shenjia_total) + getString(R.string.app_i18n_0479) + currencySymbol(lineUp.home_tibu_shenjia_currency));
            tvHomeAge.setText(getString(R.string.app_i18n_0468) + formatAvgAge(lineUp.home_tibu_age_avg) + getString(R.string.app_i18n_0256));
        }
        // 主队教练
        if (hasManagerOrLegacy(lineUp.home_manager_info, lineUp.home_manager)) {
            bindManagerInfo(ivHomeCoachIcon, tvHomeCoach, tvHomeCoachLabel, lineUp.home_manager_info, lineUp.home_manager);
        }

        if (tvAwayValue != null && tvAwayAge != null) {
            tvAwayValue.setText(getString(R.string.app_i18n_0478) + formatMarketValue(lineUp.away_tibu_shenjia_total) + getString(R.string.app_i18n_0479) + currencySymbol(lineUp.away_tibu_shenjia_currency));
            tvAwayAge.setText(getString(R.string.app_i18n_0468) + formatAvgAge(lineUp.away_tibu_age_avg) + getString(R.string.app_i18n_0256));
        }
        // 客队教练
        if (hasManagerOrLegacy(lineUp.away_manager_info, lineUp.away_manager)) {
            bindManagerInfo(ivAwayCoachIcon, tvAwayCoach, tvAwayCoachLabel, lineUp.away_manager_info, lineUp.away_manager);
        }
        // Also called from selectTab, so the coach age and flag follow the tab.
        refreshCoachMetrics();

        // Must run before the visibility check below, which reads the result.
        updateBackupVisibility();

        if (backupLayout != null && backupLayout.getVisibility() == View.VISIBLE) {
            if (hasHomeBackup) {
                homeBackupAdapter.replaceItems(lineUp.home_tibu);
            }
            if (hasAwayBackup) {
                awayBackupAdapter.replaceItems(lineUp.away_tibu);
            }
        }
    }

    public final void bindManagerInfoNoFallback(ImageView iconView, TextView nameView, TextView labelView, RespMatchDetailLineUpManagerInfo info) {
        bindManagerInfo(iconView, nameView, labelView, info, null);
    }

    /**
     * The name comes from name_zh, then name_en, then the fallback, and finally "--" when all are
     * empty. The icon falls back to the default player image when there is no logo.
     */
    public final void bindManagerInfo(ImageView iconView, TextView nameView, TextView labelView, RespMatchDetailLineUpManagerInfo info, String nameFallback) {
        if (labelView != null) {
            labelView.setText(getString(R.string.app_i18n_0471));
        }
        if (nameView != null) {
            String name = info != null ? info.name_zh : null;
            if (TextUtils.isEmpty(name) && info != null) {
                name = info.name_en;
            }
            if (!TextUtils.isEmpty(name)) {
                nameFallback = name;
            }
            nameView.setText(TextUtils.isEmpty(nameFallback) ? "--" : nameFallback);
        }
        if (iconView != null) {
            if (info != null && !TextUtils.isEmpty(info.logo)) {
                XQ.loadCircleImageWithPlaceholder(getActivity(), info.logo, iconView, R.mipmap.ic_match_lineup_player_default);
            } else {
                iconView.setImageResource(R.mipmap.ic_match_lineup_player_default);
            }
        }
    }

    /**
     * True when the structured info has any content or, failing that, when the plain legacy name
     * is non-empty.
     */
    public final boolean hasManagerOrLegacy(RespMatchDetailLineUpManagerInfo info, String legacyName) {
        if (hasManagerData(info)) {
            return true;
        }
        return !TextUtils.isEmpty(legacyName);
    }

    /**
     * Counts the info as present if any of logo, Chinese name, English name, positive age or
     * country logo is set.
     */
    public final boolean hasManagerData(RespMatchDetailLineUpManagerInfo info) {
        if (info == null) {
            return false;
        }
        if (!TextUtils.isEmpty(info.logo)) {
            return true;
        }
        if (!TextUtils.isEmpty(info.name_zh)) {
            return true;
        }
        if (!TextUtils.isEmpty(info.name_en)) {
            return true;
        }
        if (info.age != null && info.age > 0) {
            return true;
        }
        return !TextUtils.isEmpty(info.country_logo);
    }

    /**
     * The backup section shows when either side has backups and hides when neither does or no
     * lineup is loaded.
     */
    public final void updateBackupVisibility() {
        if (backupLayout == null) {
            return;
        }
        if (lineUp == null) {
            backupLayout.setVisibility(View.GONE);
            return;
        }
        boolean hasHomeBackup = !CollectionUtils.isEmpty(lineUp.home_tibu);
        boolean hasAwayBackup = !CollectionUtils.isEmpty(lineUp.away_tibu);
        if (!hasHomeBackup && !hasAwayBackup) {
            backupLayout.setVisibility(View.GONE);
        } else {
            backupLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All five tabs must be present; if any is missing, no listeners are set and selectTab is not
     * called, leaving currentTab at its default.
     */
    public final void initMetricTabs() {
        View current = (TextView) findView(R.id.tv_lineup_metric_current);
        View season = (TextView) findView(R.id.tv_lineup_metric_season);
        View value = (TextView) findView(R.id.tv_lineup_metric_value);
        View age = (TextView) findView(R.id.tv_lineup_metric_age);
        View country = (TextView) findView(R.id.tv_lineup_metric_country);
        if (current == null || season == null || value == null || age == null || country == null) {
            return;
        }
        current.setOnClickListener(this::onCurrentTabClick);
        season.setOnClickListener(this::onSeasonTabClick);
        value.setOnClickListener(this::onValueTabClick);
        age.setOnClickListener(this::onAgeTabClick);
        country.setOnClickListener(this::onCountryTabClick);
        selectTab(TAB_CURRENT);
    }

    public final void onCurrentTabClick(View view) {
        selectTab(TAB_CURRENT);
    }

    public final void onSeasonTabClick(View view) {
        selectTab(TAB_SEASON);
    }

    public final void onValueTabClick(View view) {
        selectTab(TAB_VALUE);
    }

    public final void onAgeTabClick(View view) {
        selectTab(TAB_AGE);
    }

    public final void onCountryTabClick(View view) {
        selectTab(TAB_COUNTRY);
    }

    /**
     * Writes currentTab first, because each rebind below reads it. It then restyles the tabs and
     * redraws every consumer of the value: pitch bindings, table adapters, the substitution,
     * backup and injury lists, coach metrics and, if it is visible, the table. Its first call
     * comes from initView, before the adapters and lineUp exist, which is why each step checks for
     * null.
     */
    public final void selectTab(int tab) {
        currentTab = tab;
        styleTabButton(TAB_CURRENT, R.id.tv_lineup_metric_current);
        styleTabButton(TAB_SEASON, R.id.tv_lineup_metric_season);
        styleTabButton(TAB_VALUE, R.id.tv_lineup_metric_value);
        styleTabButton(TAB_AGE, R.id.tv_lineup_metric_age);
        styleTabButton(TAB_COUNTRY, R.id.tv_lineup_metric_country);
        refreshPlayerBindings();
        if (substitutionAdapter != null && substitutionList != null && !substitutionList.isEmpty()) {
            substitutionAdapter.replaceItems(substitutionList);
        }
        if (homeBackupAdapter != null && lineUp != null && CollectionUtils.isNotEmpty(lineUp.home_tibu)) {
            homeBackupAdapter.replaceItems(lineUp.home_tibu);
        }
        if (awayBackupAdapter != null && lineUp != null && CollectionUtils.isNotEmpty(lineUp.away_tibu)) {
            awayBackupAdapter.replaceItems(lineUp.away_tibu);
        }
        if (lineUp != null) {
            refreshCoachMetrics();
        }
        updateBackupVisibility();
        if (injuredAdapter != null && injuredList != null && !injuredList.isEmpty()) {
            injuredAdapter.replaceItems(injuredList);
        }
        View zhengxingTable = findView(R.id.card_lineup_zhengxing_table);
        if (zhengxingTable != null && zhengxingTable.getVisibility() == View.VISIBLE) {
            refreshZhengxingTable();
        }
    }

    /**
     * Rebinds the pitch avatars in place and asks both table adapters to redraw, so their cells
     * read the new currentTab.
     */
    public final void refreshPlayerBindings() {
        for (PlayerValueBinding binding : playerBindings) {
            if (binding == null) {
                continue;
            }
            bindPlayerRatingCell(binding);
            bindPlayerStatus(binding);
        }
        if (homeZhengxingAdapter != null) {
            homeZhengxingAdapter.notifyDataSetChanged();
        }
        if (awayZhengxingAdapter != null) {
            awayZhengxingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The selected tab gets the main colour and the selected background; the others get the
     * unselected background and grey text.
     */
    public final void styleTabButton(int tabIndex, int tabId) {
        TextView tab = (TextView) findView(tabId);
        if (tab == null) {
            return;
        }
        boolean selected = currentTab == tabIndex;
        tab.setBackgroundResource(selected ? R.drawable.tab_player_position_selected : R.drawable.tab_player_position_unselected);
        tab.setTextColor(selected ? getResources().getColor(R.color.main_color) : Color.parseColor("#999999"));
    }

    /**
     * The season goal and assist groups are hidden on every tab. TAB_CURRENT clears the extras and
     * then binds the match events through hideBindingFieldsOf; the other tabs hide all the event
     * views.
     */
    public final void bindPlayerStatus(PlayerValueBinding binding) {
        if (binding == null || binding.player == null) {
            return;
        }
        if (binding.seasonAssistGroup != null) {
            binding.seasonAssistGroup.setVisibility(View.GONE);
        }
        if (binding.seasonGoalGroup != null) {
            binding.seasonGoalGroup.setVisibility(View.GONE);
        }
        if (currentTab == TAB_CURRENT) {
            hideBindingExtras(binding);
            if (binding.leftBottomCount != null) {
                binding.leftBottomCount.setVisibility(View.GONE);
            }
            if (binding.rightBottomCount != null) {
                binding.rightBottomCount.setVisibility(View.GONE);
            }
            hideBindingFieldsOf(binding);
        } else {
            hideBindingViews(binding);
        }
    }

    /**
     * Missing counts show as "0" rather than being left blank.
     */
    public final String intOrZero(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    /**
     * Takes the first letter, trimmed and uppercased, so "mf" reads as M and "D1" as D. A blank
     * value gives "--", and an unknown letter returns the original text unchanged.
     */
    public final String positionLabel(String pos) {
        if (TextUtils.isEmpty(pos)) {
            return "--";
        }
        String p = pos.trim().toUpperCase(Locale.US);
        if (p.length() > 1) {
            p = p.substring(0, 1);
        }
        switch (p) {
            case "D":
                return getString(R.string.app_i18n_0245);
            case "F":
                return getString(R.string.app_i18n_0244);
            case "M":
                return getString(R.string.midfield);
            case "G":
                return getString(R.string.app_i18n_0246);
            case "S":
                return getString(R.string.app_i18n_0470);
            default:
                return pos;

        }
    }

    public final String formatAppearance(Integer court, Integer first) {
        return intOrZero(court) + "/" + intOrZero(first);
    }

    /**
     * Values up to zero give the caller's default. Values below ten billion are treated as seconds
     * and scaled to milliseconds; since the input is an Integer, every positive value falls in
     * that range.
     */
    public final String formatTimestamp(Integer time, String emptyDefault) {
        if (time == null || time <= 0) {
            return emptyDefault;
        }
        long ts = time;
        if (ts > 0 && ts < 10000000000L) {
            ts *= 1000L;
        }
        // The pattern comes from a string resource and is applied in Locale.CHINA, with a new
        // formatter built per call.
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.app_i18n_0247), Locale.CHINA);
        return format.format(new Date(ts));
    }

    /**
     * Up to two decimals with trailing zeros dropped, so 3.0 gives "3" and 12.5 gives "12.5"; null
     * gives "--".
     */
    public final String formatMarketValue(Double value) {
        if (value == null) {
            return "--";
        }
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * Values within 0.01 of a whole number print as an integer, so 26.004 gives "26"; otherwise
     * one decimal is shown, so 26.37 gives "26.4".
     */
    public final String formatAvgAge(Double value) {
        if (value == null) {
            return "--";
        }
        if (Math.abs(value - Math.round(value)) < 0.01) {
            return String.valueOf((int) Math.round(value));
        }
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Prefers the short Chinese name, then the full Chinese name, and otherwise "--";
     * refreshWeatherInfo hides the referee row when it gets "--".
     */
    public final String refereeName(RespMatchDetailLineUpRefereeInfo info) {
        if (info == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(info.short_name_zh)) {
            return info.short_name_zh;
        }
        if (!TextUtils.isEmpty(info.name_zh)) {
            return info.name_zh;
        }
        return "--";
    }

    public final String valueOrFallback(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Combines temperature and weather text: both give "temp weather", either one alone is
     * returned by itself, and neither gives "--".
     */
    public final String weatherText(RespMatchDetailLineUpEnvironment env) {
        if (env == null) {
            return "--";
        }
        String temp = valueOrFallback(env.temperature, "");
        String weather = WeatherUtils.getWeatherText(env.weather);
        if (TextUtils.isEmpty(temp)) {
            return !TextUtils.isEmpty(weather) ? weather : "--";
        }
        if (TextUtils.isEmpty(weather)) {
            return temp;
        }
        return temp + " " + weather;
    }

    /**
     * Joins city and stadium name with a space, returns whichever one is present, or "--" when
     * both are empty.
     */
    public final String stadiumText(RespMatchDetailLineUpEnvironment env) {
        if (env == null) {
            return "--";
        }
        String city = valueOrFallback(env.city, "");
        String name = valueOrFallback(env.nameZh, "");
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(name)) {
            return city + " " + name;
        }
        if (!TextUtils.isEmpty(city)) {
            return city;
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "--";
    }

    /**
     * With no lineup, the fields are reset to "--" and the containers hidden. Otherwise the
     * container follows whether environment data exists, and each row (weather, humidity, stadium,
     * referee) hides with its icon when its text is empty or "--". The referee row reads
     * lineUp.referee_info, not the environment.
     */
    public final void refreshWeatherInfo() {
        View weatherContainer = findView(R.id.clWeatherInfo);
        View weatherLayout = findView(R.id.layout_weather_info);
        View stadiumLayout = findView(R.id.layout_stadium_info);
        ImageView ivWeatherIcon = (ImageView) findView(R.id.iv_weather_icon);
        ImageView ivHumidityIcon = (ImageView) findView(R.id.iv_humidity_icon);
        ImageView ivRefereeIcon = (ImageView) findView(R.id.iv_referee_icon);
        TextView tvWeather = (TextView) findView(R.id.tv_weather_text);
        TextView tvHumidity = (TextView) findView(R.id.tv_humidity_text);
        TextView tvStadium = (TextView) findView(R.id.tv_stadium_text);
        TextView tvStadiumCity = (TextView) findView(R.id.tv_stadium_city);
        TextView tvReferee = (TextView) findView(R.id.tv_referee_name);
        if (lineUp == null) {
            if (weatherContainer != null) {
                weatherContainer.setVisibility(View.GONE);
            }
            if (weatherLayout != null) {
                weatherLayout.setVisibility(View.GONE);
            }
            if (ivWeatherIcon != null) {
                ivWeatherIcon.setImageResource(R.mipmap.ic_default_football);
            }
            if (tvWeather != null) {
                tvWeather.setText("--");
            }
            if (tvHumidity != null) {
                tvHumidity.setText("--");
            }
            if (tvStadium != null) {
                tvStadium.setText("--");
            }
            if (tvStadiumCity != null) {
                tvStadiumCity.setText("--");
            }
            if (tvReferee != null) {
                tvReferee.setText("--");
            }
            return;
        }
        RespMatchDetailLineUpEnvironment env = lineUp.environment;
        if (weatherContainer != null) {
            weatherContainer.setVisibility(env == null ? View.GONE : View.VISIBLE);
        }
        if (weatherLayout != null) {
            weatherLayout.setVisibility(env == null ? View.GONE : View.VISIBLE);
        }
        if (env == null) {
            return;
        }
        if (ivWeatherIcon != null) {
            ivWeatherIcon.setImageResource(WeatherUtils.getWeatherIcon(env.weather));
        }
        if (tvWeather != null) {
            String weatherText = weatherText(env);
            tvWeather.setText(weatherText);
            boolean weatherEmpty = TextUtils.isEmpty(weatherText) || "--".equals(weatherText);
            tvWeather.setVisibility(weatherEmpty ? View.GONE : View.VISIBLE);
            if (ivWeatherIcon != null) {
                ivWeatherIcon.setVisibility(weatherEmpty ? View.GONE : View.VISIBLE);
            }
        }
        if (tvHumidity != null) {
            String humidityText = valueOrFallback(env.humidity, "--");
            tvHumidity.setText(humidityText);
            boolean humidityEmpty = TextUtils.isEmpty(humidityText) || "--".equals(humidityText);
            tvHumidity.setVisibility(humidityEmpty ? View.GONE : View.VISIBLE);
            if (ivHumidityIcon != null) {
                ivHumidityIcon.setVisibility(humidityEmpty ? View.GONE : View.VISIBLE);
            }
        }
        if (tvStadium != null) {
            // The stadium view shows only nameZh, and the city goes to its own view. The whole
            // stadium row hides only when both are empty, as decided through stadiumText.
            tvStadium.setText(valueOrFallback(env.nameZh, ""));
            String cityText = valueOrFallback(env.city, "");
            boolean cityEmpty = TextUtils.isEmpty(cityText);
            if (tvStadiumCity != null) {
                tvStadiumCity.setText(cityEmpty ? "" : cityText);
                tvStadiumCity.setVisibility(cityEmpty ? View.GONE : View.VISIBLE);
            }
            if (stadiumLayout != null) {
                String stadiumText = stadiumText(env);
                stadiumLayout.setVisibility(TextUtils.isEmpty(stadiumText) || "--".equals(stadiumText) ? View.GONE : View.VISIBLE);
            }
        }
        if (tvReferee != null) {
            String refereeText = refereeName(lineUp.referee_info);
            tvReferee.setText(refereeText);
            boolean refereeEmpty = TextUtils.isEmpty(refereeText) || "--".equals(refereeText);
            tvReferee.setVisibility(refereeEmpty ? View.GONE : View.VISIBLE);
            if (ivRefereeIcon != null) {
                ivRefereeIcon.setVisibility(refereeEmpty ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Binds the coach age and flag for the pitch-mode headers, and also for the table headers
     * while the table is visible.
     */
    public final void refreshCoachMetrics() {
        bindManagerMetrics((TextView) findView(R.id.tv_home_coach_metric_age), (ImageView) findView(R.id.iv_home_coach_metric_country), lineUp == null ? null : lineUp.home_manager_info);
        bindManagerMetrics((TextView) findView(R.id.tv_away_coach_metric_age), (ImageView) findView(R.id.iv_away_coach_metric_country), lineUp == null ? null : lineUp.away_manager_info);
        View table = findView(R.id.card_lineup_zhengxing_table);
        if (table != null && table.getVisibility() == View.VISIBLE) {
            bindManagerMetrics((TextView) findView(R.id.tv_zx_home_coach_metric_age), (ImageView) findView(R.id.iv_zx_home_coach_metric_country), lineUp == null ? null : lineUp.home_manager_info);
            bindManagerMetrics((TextView) findView(R.id.tv_zx_away_coach_metric_age), (ImageView) findView(R.id.iv_zx_away_coach_metric_country), lineUp == null ? null : lineUp.away_manager_info);
        }
    }

    /**
     * Hides and clears both views first, so a previous tab's value never lingers. TAB_AGE shows a
     * positive age, and TAB_COUNTRY loads the flag; the other tabs leave both hidden.
     */
    public final void bindManagerMetrics(TextView ageView, ImageView countryView, RespMatchDetailLineUpManagerInfo info) {
        if (ageView == null || countryView == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        ageView.setVisibility(View.GONE);
        countryView.setVisibility(View.GONE);
        clearCountryImage(countryView, activity);
        if (info == null) {
            return;
        }
        boolean hasAge = info.age != null && info.age > 0;
        boolean hasCountry = !TextUtils.isEmpty(info.country_logo);
        if (currentTab == TAB_AGE) {
            if (hasAge) {
                ageView.setText(info.age + getString(R.string.app_i18n_0256));
                ageView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The flag is loaded only when there is a country logo and XQ.isContextAlive returns true
        // for the activity.
        if (currentTab == TAB_COUNTRY && hasCountry && activity != null && XQ.isContextAlive(activity)) {
            countryView.setVisibility(View.VISIBLE);
            Glide.with((Activity) activity)
                    .load(info.country_logo)
                    .placeholder(R.mipmap.ic_default_football)
                    .error(R.mipmap.ic_default_football)
                    .into(countryView);
        }
    }

    /**
     * Rebuilds injuredList with a header row before each non-empty side. The dedicated injury
     * response is used when present; the lineup's own injury lists are used only when that
     * response is null.
     */
    public final void refreshInjuries() {
        injuredList = new ArrayList<>();
        if (injury != null && CollectionUtils.isNotEmpty(injury.home_injury)) {
            RespMatchDetailLineUpInjured homeHead = new RespMatchDetailLineUpInjured();
            homeHead.name = matchEntry.hteam_name;
            homeHead.logo = matchEntry.hteam_logo;
            homeHead.itemViewType = 1;
            injuredList.add(homeHead);
            for (RespMatchDetailInjuryItem item : injury.home_injury) {
                RespMatchDetailLineUpInjured model = toInjuredRow(item, true);
                model.itemViewType = 2;
                injuredList.add(model);
            }
        }
        if (injury != null && CollectionUtils.isNotEmpty(injury.away_injury)) {
            RespMatchDetailLineUpInjured awayHead = new RespMatchDetailLineUpInjured();
            awayHead.name = matchEntry.ateam_name;
            awayHead.logo = matchEntry.ateam_logo;
            awayHead.itemViewType = 1;
            injuredList.add(awayHead);
            for (RespMatchDetailInjuryItem item : injury.away_injury) {
                RespMatchDetailLineUpInjured model = toInjuredRow(item, false);
                model.itemViewType = 2;
                injuredList.add(model);
            }
        }
        // Rows from lineUp are marked in place, unlike the copies toInjuredRow makes for the
        // dedicated response.
        if (injury == null && CollectionUtils.isNotEmpty(lineUp.home_injury)) {
            RespMatchDetailLineUpInjured homeHead = new RespMatchDetailLineUpInjured();
            homeHead.name = matchEntry.hteam_name;
            homeHead.logo = matchEntry.hteam_logo;
            homeHead.itemViewType = 1;
            injuredList.add(homeHead);
            for (RespMatchDetailLineUpInjured home : lineUp.home_injury) {
                RespMatchDetailLineUpInjured model = home;
                model.isHome = true;
                model.itemViewType = 2;
                injuredList.add(model);
            }
        }
        if (injury == null && CollectionUtils.isNotEmpty(lineUp.away_injury)) {
            RespMatchDetailLineUpInjured awayHead = new RespMatchDetailLineUpInjured();
            awayHead.name = matchEntry.ateam_name;
            awayHead.logo = matchEntry.ateam_logo;
            awayHead.itemViewType = 1;
            injuredList.add(awayHead);
            for (RespMatchDetailLineUpInjured away : lineUp.away_injury) {
                RespMatchDetailLineUpInjured model = away;
                model.isHome = false;
                model.itemViewType = 2;
                injuredList.add(model);
            }
        }
        // The list is pushed to the adapter, and the section shown or hidden, only when
        // FanYiUtils.isEnabled() returns false; otherwise injuredList is rebuilt but the section
        // keeps its current state.
        if (!FanYiUtils.isEnabled()) {
            if (injuredList.size() > 0) {
                injuredLayout.setVisibility(View.VISIBLE);
                injuredAdapter.replaceItems(injuredList);
            } else {
                injuredLayout.setVisibility(View.GONE);
            }
        }
    }

    // 将 Long 截断到 int 上限内
    public final Integer clampToInt(Long value) {
        if (value == null) {
            return null;
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return value.intValue();
    }

    /**
     * Copies an injury item into the row model shared with lineUp's injury lists, narrowing the
     * start and end times through clampToInt. A null item yields a blank row; the caller still
     * sets its row type.
     */
    public final RespMatchDetailLineUpInjured toInjuredRow(RespMatchDetailInjuryItem item, boolean isHome) {
        RespMatchDetailLineUpInjured row = new RespMatchDetailLineUpInjured();
        if (item == null) {
            return row;
        }
        row.reason = item.reason;
        row.start_time = clampToInt(item.start_time);
        row.missed_matches = item.missed_matches;
        row.name = item.name;
        row.end_time = clampToInt(item.end_time);
        row.logo = item.logo;
        row.id = item.id;
        row.position = item.position;
        row.type = item.type;
        row.court = item.court;
        row.first = item.first;
        row.shirt_number = item.shirt_number;
        row.market_value = item.market_value;
        row.market_value_currency = item.market_value_currency;
        row.age = item.age;
        row.country_logo = item.country_logo;
        row.goals = item.goals;
        row.assists = item.assists;
        row.isHome = isHome;
        return row;
    }

    /**
     * Returns early if the home header views or matchEntry are missing, in which case the table
     * adapters are not created and stay null. The away header is optional.
     */
    public final void initZhengxingHeader() {
        ImageView ivHomeIcon = (ImageView) findView(R.id.zx_home_icon);
        TextView tvHomeName = (TextView) findView(R.id.zx_home_name);
        if (ivHomeIcon == null || tvHomeName == null || matchEntry == null) {
            return;
        }
        XQ.loadImage(getActivity(), matchEntry.hteam_logo, ivHomeIcon);
        tvHomeName.setText(matchEntry.hteam_name);
        tvHomeName.setTag(matchEntry.hteam_id);
        ivHomeIcon.setOnClickListener(v -> onHomeTagClick(tvHomeName, v));
        tvHomeName.setOnClickListener(v -> onHomeNameClick(tvHomeName, v));

        ImageView ivAwayIcon = (ImageView) findView(R.id.zx_away_icon);
        TextView tvAwayName = (TextView) findView(R.id.zx_away_name);
        if (ivAwayIcon != null && tvAwayName != null) {
            XQ.loadImage(getActivity(), matchEntry.ateam_logo, ivAwayIcon);
            tvAwayName.setText(matchEntry.ateam_name);
            tvAwayName.setTag(matchEntry.ateam_id);
            ivAwayIcon.setOnClickListener(v -> onAwayIconClick(tvAwayName, v));
            tvAwayName.setOnClickListener(v -> onAwayNameClick(tvAwayName, v));
        }

        homeZhengxingAdapter = createZhengxingAdapter(R.id.rv_zx_home, true);
        awayZhengxingAdapter = createZhengxingAdapter(R.id.rv_zx_away, false);
    }

    /**
     * Click handlers for the table header; they read the team id from the name view's tag, as the
     * other headers do.
     */
    public final void onAwayNameClick(TextView view, View view1) {
        Object tag = view.getTag();
        if (tag != null) {
            openAwayTeam(tag.toString());
        }
    }

    public final void onAwayIconClick(TextView view, View view1) {
        Object tag = view.getTag();
        if (tag != null) {
            openAwayTeam(tag.toString());
        }
    }

    public final void onHomeNameClick(TextView view, View view1) {
        Object tag = view.getTag();
        if (tag != null) {
            openHomeTeam(tag.toString());
        }
    }

    public final void onHomeTagClick(TextView view, View view1) {
        Object tag = view.getTag();
        if (tag != null) {
            openHomeTeam(tag.toString());
        }
    }

    /**
     * Hides the table when there is no lineup. Otherwise it hides the pitch, fills the team value
     * and age lines, shows or hides each coach block by hasManagerOrLegacy, and loads the starters
     * into the two adapters. The table is visible only when at least one side has a starter.
     */
    public final void refreshZhengxingTable() {
        View table = findView(R.id.card_lineup_zhengxing_table);
        if (lineUp == null) {
            if (table != null) {
                table.setVisibility(View.GONE);
            }
            return;
        }
        setLineupVisible(false);
        TextView tvHomeValue = (TextView) findView(R.id.tv_zx_home_value);
        TextView tvHomeAge = (TextView) findView(R.id.tv_zx_home_age);
        TextView tvAwayValue = (TextView) findView(R.id.tv_zx_away_value);
        TextView tvAwayAge = (TextView) findView(R.id.tv_zx_away_age);
        if (tvHomeValue != null && tvHomeAge != null) {
            RespMatchDetailLineUpTeamPlayer home = lineUp.homeTeamPlayer;
            tvHomeValue.setText(getString(R.string.app_i18n_0467) + formatMarketValue(home != null ? home.totalMarketValue : null) + getString(R.string.app_i18n_0257));
            tvHomeAge.setText(getString(R.string.app_i18n_0468) + formatAvgAge(home != null ? home.avgAge : null) + getString(R.string.app_i18n_0256));
        }
        if (tvAwayValue != null && tvAwayAge != null) {
            RespMatchDetailLineUpTeamPlayer away = lineUp.awayTeamPlayer;
            tvAwayValue.setText(getString(R.string.app_i18n_0467) + formatMarketValue(away != null ? away.totalMarketValue : null) + getString(R.string.app_i18n_0257));
            tvAwayAge.setText(getString(R.string.app_i18n_0468) + formatAvgAge(away != null ? away.avgAge : null) + getString(R.string.app_i18n_0256));
        }

        View homeCoachLayout = findView(R.id.layout_zx_home_coach);
        View homeCoachDivider = findView(R.id.view_zx_home_coach_divider);
        boolean hasHomeCoach = hasManagerOrLegacy(lineUp.home_manager_info, lineUp.home_manager);
        if (homeCoachLayout != null) {
            homeCoachLayout.setVisibility(hasHomeCoach ? View.VISIBLE : View.GONE);
        }
        if (homeCoachDivider != null) {
            homeCoachDivider.setVisibility(hasHomeCoach ? View.VISIBLE : View.GONE);
        }
        if (hasHomeCoach) {
            ImageView ivHome = (ImageView) findView(R.id.iv_zx_home_coach_icon);
            TextView tvHomeCoach = (TextView) findView(R.id.tv_zx_home_coach_name);
            TextView tvHomeLabel = (TextView) findView(R.id.tv_zx_home_coach_label);
            bindManagerInfo(ivHome, tvHomeCoach, tvHomeLabel, lineUp.home_manager_info, lineUp.home_manager);
            bindManagerMetrics((TextView) findView(R.id.tv_zx_home_coach_metric_age), (ImageView) findView(R.id.iv_zx_home_coach_metric_country), lineUp.home_manager_info);
        }

        View awayCoachLayout = findView(R.id.layout_zx_away_coach);
        View awayCoachDivider = findView(R.id.view_zx_away_coach_divider);
        boolean hasAwayCoach = hasManagerOrLegacy(lineUp.away_manager_info, lineUp.away_manager);
        if (awayCoachLayout != null) {
            awayCoachLayout.setVisibility(hasAwayCoach ? View.VISIBLE : View.GONE);
        }
        if (awayCoachDivider != null) {
            awayCoachDivider.setVisibility(hasAwayCoach ? View.VISIBLE : View.GONE);
        }
        if (hasAwayCoach) {
            ImageView ivAway = (ImageView) findView(R.id.iv_zx_away_coach_icon);
            TextView tvAwayCoach = (TextView) findView(R.id.tv_zx_away_coach_name);
            TextView tvAwayLabel = (TextView) findView(R.id.tv_zx_away_coach_label);
            bindManagerInfo(ivAway, tvAwayCoach, tvAwayLabel, lineUp.away_manager_info, lineUp.away_manager);
            bindManagerMetrics((TextView) findView(R.id.tv_zx_away_coach_metric_age), (ImageView) findView(R.id.iv_zx_away_coach_metric_country), lineUp.away_manager_info);
        }

        // Only players with first equal to 1 appear in the table.
        List<RespMatchDetailLineUpPlayer> homeStarters = filterStarters(lineUp.home_zhengxing);
        List<RespMatchDetailLineUpPlayer> awayStarters = filterStarters(lineUp.away_zhengxing);
        if (homeZhengxingAdapter != null) {
            homeZhengxingAdapter.replaceItems(homeStarters);
        }
        if (awayZhengxingAdapter != null) {
            awayZhengxingAdapter.replaceItems(awayStarters);
        }
        if (table != null) {
            table.setVisibility(hasAnyStarter(homeStarters, awayStarters) ? View.VISIBLE : View.GONE);
        }
    }

    public final List<RespMatchDetailLineUpPlayer> filterStarters(List<RespMatchDetailLineUpPlayer> players) {
        List<RespMatchDetailLineUpPlayer> result = new ArrayList<>();
        if (players == null) {
            return result;
        }
        for (RespMatchDetailLineUpPlayer p : players) {
            if (p != null && p.first != null && p.first == 1) {
                result.add(p);
            }
        }
        return result;
    }

    public final boolean hasAnyStarter(List<RespMatchDetailLineUpPlayer> homeStarters, List<RespMatchDetailLineUpPlayer> awayStarters) {
        return CollectionUtils.isNotEmpty(homeStarters) || CollectionUtils.isNotEmpty(awayStarters);
    }

    /**
     * Reuses the backup row layout but hides its substitution and event areas. The value cell goes
     * through bindPlayerValueCell, so it follows currentTab. If the RecyclerView is missing, the
     * adapter is still returned, just not attached.
     */
    public final BaseRecyclerAdapter<RespMatchDetailLineUpPlayer> createZhengxingAdapter(int viewId, final boolean isHome) {
        BaseRecyclerAdapter<RespMatchDetailLineUpPlayer> adapter = new BaseRecyclerAdapter<RespMatchDetailLineUpPlayer>(R.layout.item_match_lineup_backup) {
            @Override
            public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") RespMatchDetailLineUpPlayer model, int position) {
                holder.loadImageWithPlaceholder(R.id.iv_in_avatar, model.logo, R.mipmap.ic_match_lineup_player_default);
                holder.setText2(R.id.tv_in_player, model.name);
                holder.setText2(R.id.tv_in_position, positionLabel(model.position));
                TextView rightNo = (TextView) holder.getView(R.id.tv_in_no);

                TextView rightScore = (TextView) holder.getView(R.id.tv_in_score);
                ImageView rightCountry = (ImageView) holder.getView(R.id.iv_in_country_logo);
                View subLayout = holder.getView(R.id.layout_backup_substitution);
                if (subLayout != null) {
                    subLayout.setVisibility(View.GONE);
                }
                LinearLayout backupEvents = (LinearLayout) holder.getView(R.id.layout_backup_events);
                if (backupEvents != null) {
                    backupEvents.removeAllViews();
                    backupEvents.setVisibility(View.GONE);
                }
                bindPlayerValueCell(rightScore, rightCountry, model);
                bindShirtNumber(rightNo, model.shirt_number, isHome);
                holder.getView(R.id.iv_in_avatar).setOnClickListener(v -> onAvatarClick(model, v));
                holder.getView(R.id.tv_in_player).setOnClickListener(v -> onNameClick(model, v));
            }

            private void onAvatarClick(RespMatchDetailLineUpPlayer model, View v) {
                if (model.id != null) {
                    openPlayerInfo(model.id);
                }
            }

            private void onNameClick(RespMatchDetailLineUpPlayer model, View v) {
                if (model.id != null) {
                    openPlayerInfo(model.id);
                }
            }
        };
        RecyclerView recyclerView = (RecyclerView) findView(viewId);
        if (recyclerView == null) {
            return adapter;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setAnimationEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * The rating tabs use bindRating's colour scale. TAB_VALUE and TAB_AGE use one fixed
     * background colour with text from playerRatingOrValue. The view's background must be a
     * GradientDrawable.
     */
    public final void bindRatingOrValue(TextView text, RespMatchDetailLineUpPlayer model) {
        if (text == null) {
            return;
        }
        if (currentTab == TAB_CURRENT || currentTab == TAB_SEASON) {
            bindRating(text, model == null ? null : model.rating);
            return;
        }
        GradientDrawable bd = (GradientDrawable) text.getBackground();
        bd.setColor(Color.parseColor("#9CE560"));
        text.setText(playerRatingOrValue(model));
    }

    /**
     * A blank rating shows "0.0". Values below 7.0, from 7.0 up to 8, and from 8.0 up each get
     * their own colour, so "7.4" takes the middle one. Unparsable text falls back to "0.0" with
     * the lowest colour.
     */
    public final void bindRating(TextView text, String rating) {
        if (text == null) {
            return;
        }
        int color = Color.parseColor("#9CE560");
        String show = TextUtils.isEmpty(rating) ? "0.0" : rating;
        try {
            float value = Float.parseFloat(show);
            if (value < 7.0f) {
                color = Color.parseColor("#9CE560");
            } else if (value >= 7.0f && value < 8) {
                color = Color.parseColor("#F08745");
            } else if (value >= 8.0f) {
                color = Color.parseColor("#E4644D");
            }
        } catch (Exception e) {
            Timber.e(e, "球员比分颜色异常");
            color = Color.parseColor("#9CE560");
            show = "0.0";
        }
        GradientDrawable bd = (GradientDrawable) text.getBackground();
        bd.setColor(color);
        text.setText(show);
    }

    /**
     * A null or non-positive age shows "--"; the view is made visible either way.
     */
    public final void bindAgeView(TextView text, Integer age) {
        if (text == null) {
            return;
        }
        GradientDrawable bd = (GradientDrawable) text.getBackground();
        if (bd != null) {
            bd.setColor(Color.parseColor("#3CC7C4"));
        }
        String out = "--";
        if (age != null && age > 0) {
            out = age + getString(R.string.app_i18n_0256);
        }
        text.setText(out);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * On any tab other than TAB_VALUE, this only makes the view visible. On TAB_VALUE, an empty
     * formatted value hides it; otherwise the text is set on a fixed colour.
     */
    public final void bindMarketValueCell(TextView text, Integer marketValue, String currency) {
        if (text == null) {
            return;
        }
        if (currentTab != TAB_VALUE) {
            text.setVisibility(View.VISIBLE);
            return;
        }
        String out = formatMarketText(marketValue, currency);
        if (TextUtils.isEmpty(out)) {
            text.setVisibility(View.GONE);
            return;
        }
        GradientDrawable bd = (GradientDrawable) text.getBackground();
        if (bd != null) {
            bd.setColor(Color.parseColor("#3CC7C4"));
        }
        text.setText(out);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * Used by injury rows. TAB_COUNTRY removes the view, while the other cases without text use
     * INVISIBLE, so the row keeps its width. Only TAB_AGE and TAB_VALUE ever show text.
     */
    public final void bindMarketAgeOf(TextView text, Integer marketValue, String currency, Integer age) {
        if (text == null) {
            return;
        }
        int tab = currentTab;
        if (tab == TAB_COUNTRY) {
            text.setVisibility(View.GONE);
            return;
        }
        if (tab == TAB_AGE) {
            if (age != null && age > 0) {
                text.setText(age + getString(R.string.app_i18n_0256));
                text.setVisibility(View.VISIBLE);
                return;
            }
            text.setVisibility(View.INVISIBLE);
            return;
        }
        if (tab != TAB_VALUE) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        String out = formatMarketText(marketValue, currency);
        if (TextUtils.isEmpty(out)) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        text.setText(out);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * TAB_COUNTRY shows the flag (or hides and clears it when missing) and hides the value; the
     * other tabs do the reverse and fill the value through bindRatingOrValue.
     */
    public final void bindPlayerRatingCell(PlayerValueBinding binding) {
        if (binding == null) {
            return;
        }
        TextView valueView = binding.valueView;
        ImageView countryView = binding.countryLogo;
        RespMatchDetailLineUpPlayer model = binding.player;
        FragmentActivity activity = getActivity();
        if (currentTab == TAB_COUNTRY) {
            if (valueView != null) {
                valueView.setVisibility(View.GONE);
            }
            if (countryView != null) {
                if (model != null && !TextUtils.isEmpty(model.country_logo)) {
                    countryView.setVisibility(View.VISIBLE);
                    XQ.loadImage(activity, model.country_logo, countryView);
                } else {
                    countryView.setVisibility(View.GONE);
                    clearCountryImage(countryView, activity);
                }
            }
        } else {
            if (countryView != null) {
                countryView.setVisibility(View.GONE);
                clearCountryImage(countryView, activity);
            }
            if (valueView != null) {
                valueView.setVisibility(View.VISIBLE);
                bindRatingOrValue(valueView, model);
            }
        }
    }

    /**
     * Same tab logic as bindPlayerRatingCell, for views taken straight from a table row instead of
     * a binding.
     */
    public final void bindPlayerValueCell(TextView valueView, ImageView countryView, RespMatchDetailLineUpPlayer model) {
        FragmentActivity activity = getActivity();
        if (currentTab == TAB_COUNTRY) {
            if (valueView != null) {
                valueView.setVisibility(View.GONE);
            }
            if (countryView != null) {
                if (model != null && !TextUtils.isEmpty(model.country_logo)) {
                    countryView.setVisibility(View.VISIBLE);
                    XQ.loadImage(activity, model.country_logo, countryView);
                } else {
                    countryView.setVisibility(View.GONE);
                    clearCountryImage(countryView, activity);
                }
            }
        } else {
            if (countryView != null) {
                countryView.setVisibility(View.GONE);
                clearCountryImage(countryView, activity);
            }
            if (valueView != null) {
                valueView.setVisibility(View.VISIBLE);
                bindRatingOrValue(valueView, model);
            }
        }
    }

    /**
     * Starts by hiding and clearing the view, so a recycled row never shows an earlier flag. It
     * shows a new one only on TAB_COUNTRY with a logo URL and a live activity.
     */
    public final void bindCountryFlag(ImageView imageView, String countryLogo) {
        if (imageView == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        imageView.setVisibility(View.GONE);
        clearCountryImage(imageView, activity);
        if (currentTab != TAB_COUNTRY) {
            return;
        }
        if (TextUtils.isEmpty(countryLogo) || activity == null || !XQ.isContextAlive(activity)) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with((Activity) activity)
                .load(countryLogo)
                .placeholder(R.mipmap.ic_default_football)
                .error(R.mipmap.ic_default_football)
                .into(imageView);
    }

    /**
     * Same rule as bindCountryFlag; callers pass null on non-country tabs to force the view
     * hidden.
     */
    public final void bindCountryFlagOrHide(ImageView imageView, String countryLogo) {
        FragmentActivity activity = getActivity();
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.GONE);
        clearCountryImage(imageView, activity);
        if (currentTab != TAB_COUNTRY) {
            return;
        }
        if (TextUtils.isEmpty(countryLogo) || activity == null || !XQ.isContextAlive(activity)) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with((Activity) activity)
                .load(countryLogo)
                .placeholder(R.mipmap.ic_default_football)
                .error(R.mipmap.ic_default_football)
                .into(imageView);
    }

    /**
     * Skipped when the activity is missing or XQ.isContextAlive returns false; otherwise Glide
     * clears any load targeting the view.
     */
    public final void clearCountryImage(ImageView imageView, Activity activity) {
        if (imageView == null || activity == null || !XQ.isContextAlive(activity)) {
            return;
        }
        Glide.with(activity).clear(imageView);
    }

    /**
     * Parsed through BigDecimal, so "10.0" shows as 10; blank or non-numeric text hides the badge
     * but keeps its space. Home and away use different text and background styles. The text view
     * must not be null.
     */
    public final void bindShirtNumber(TextView text, String shirtNumber, boolean isHome) {
        if (TextUtils.isEmpty(shirtNumber)) {
            text.setVisibility(View.INVISIBLE);
            return;
        }
        try {
            BigDecimal bg = new BigDecimal(shirtNumber);
            Integer number = bg.intValue();

            text.setVisibility(View.VISIBLE);
            text.setText("" + number);

            if (isHome) {
                text.setTextColor(Color.parseColor("#FFFFFF"));
                text.setBackgroundResource(R.drawable.bg_lineup_no_black);
            } else {
                text.setTextColor(Color.parseColor("#333333"));
                text.setBackgroundResource(R.drawable.bg_lineup_no_white);
            }
        } catch (Exception e) {
            Timber.e(e, "设置球员号码异常");
            text.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The icon is visible only for a captain value of exactly 1.
     */
    public final void bindCaptainIcon(ImageView img, Integer isCaptain) {
        if (img == null) {
            return;
        }
        if (isCaptain != null && isCaptain == 1) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole block when neither the on time nor the off time is known. The off group gets
     * a 6 dp start margin only when the on group is shown beside it, so a lone off time sits flush
     * at the start.
     */
    public final void bindBackupTimes(View layoutBackupSubstitution, View layoutPlayGroup, TextView tvPlay, View layoutOffGroup, TextView tvOff, RespMatchDetailLineUpBackup model) {
        if (layoutBackupSubstitution == null) {
            return;
        }
        Integer playTime = model == null ? null : model.play_time;
        Integer offTime = model == null ? null : model.off_time;
        boolean showPlay = playTime != null;
        boolean showOff = offTime != null;
        if (!showPlay && !showOff) {
            layoutBackupSubstitution.setVisibility(View.GONE);
            return;
        }
        layoutBackupSubstitution.setVisibility(View.VISIBLE);
        if (layoutPlayGroup != null) {
            layoutPlayGroup.setVisibility(showPlay ? View.VISIBLE : View.GONE);
        }
        if (showPlay && tvPlay != null) {
            tvPlay.setText(formatMinute(playTime));
        }
        if (layoutOffGroup != null) {
            ViewGroup.LayoutParams params = layoutOffGroup.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
                int gap = layoutOffGroup.getResources().getDimensionPixelSize(R.dimen.dp_6);
                margin.setMarginStart(showPlay ? gap : 0);
                layoutOffGroup.setLayoutParams(margin);
            }
            layoutOffGroup.setVisibility(showOff ? View.VISIBLE : View.GONE);
        }
        if (showOff && tvOff != null) {
            tvOff.setText(formatMinute(offTime));
        }
    }

    /**
     * TAB_VALUE and TAB_AGE return formatted text; the other tabs return the rating, or "0.0" when
     * it is blank.
     */
    public final String playerRatingOrValue(RespMatchDetailLineUpPlayer model) {
        if (model == null) {
            return "--";
        }
        if (currentTab == TAB_VALUE) {
            return marketValueText(model);
        }
        if (currentTab == TAB_AGE) {
            return formatAge(model);
        }
        return TextUtils.isEmpty(model.rating) ? "0.0" : model.rating;
    }

    /**
     * Divides by 10000: 30000 gives "3" plus a suffix resource, and 35000 goes through a format
     * resource with 3.5. Zero or missing values give "--".
     */
    public final String marketValueText(RespMatchDetailLineUpPlayer model) {
        if (model.market_value != null && model.market_value > 0) {
            int cny = model.market_value;
            if (cny % 10000 == 0) {
                return (cny / 10000) + getString(R.string.app_i18n_0257);
            }
            return String.format(Locale.US, getString(R.string.app_i18n_0469), cny / 10000.0);
        }
        return "--";
    }

    /**
     * A positive age is followed by a unit resource; otherwise "--".
     */
    public final String formatAge(RespMatchDetailLineUpPlayer model) {
        if (model.age != null && model.age > 0) {
            return model.age + getString(R.string.app_i18n_0256);
        }
        return "--";
    }

    /**
     * True when the lineup's optimal player id equals this player's id; null on either side gives
     * false.
     */
    public final boolean isOptimalPlayer(RespMatchDetailLineUpPlayer model) {
        return lineUp != null && lineUp.optimal_player_id != null && model != null && model.id != null && lineUp.optimal_player_id.equals(model.id);
    }

    /**
     * A single event uses the 16 x 16 dp circle layout with no number. A count above 1 uses the
     * text layout, 16 dp high with wrap width, showing the count. Counts of zero or below, and a
     * zero icon, add nothing.
     */
    public final void addEventBadge(LinearLayout container, int iconRes, int count) {
        if (container == null || count <= 0 || iconRes == 0) {
            return;
        }
        Context context = container.getContext();
        boolean useText = count > 1;
        int layoutRes = useText ? R.layout.item_lineup_current_match_badge : R.layout.item_lineup_current_match_badge_circle;
        View badge = LayoutInflater.from(context).inflate(layoutRes, container, false);
        ImageView icon = (ImageView) badge.findViewById(R.id.iv_badge_icon);
        if (icon == null) {
            return;
        }
        icon.setImageResource(iconRes);
        if (useText) {
            TextView countText = (TextView) badge.findViewById(R.id.tv_badge_count);
            if (countText != null) {
                countText.setText(String.valueOf(count));
                countText.setVisibility(View.VISIBLE);
            }
        }
        LinearLayout.LayoutParams lp;
        if (useText) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(16));
        } else {
            lp = new LinearLayout.LayoutParams(dpToPx(16), dpToPx(16));
        }
        lp.setMarginEnd(dpToPx(1));
        lp.gravity = Gravity.CENTER_VERTICAL;
        container.addView(badge, lp);
    }

    /**
     * Maps each event to a badge type and keeps only those its column accepts. Counts are tallied
     * per type in first-seen order and added as one badge per type. For type 1, with a current
     * player, the event becomes 18 when isGoalWithAssist holds or the player is a zhugong, stays 1
     * when the player scored, and is skipped otherwise.
     */
    public final void bindEventBadges(LinearLayout container, List<FootballRules> events, boolean leftColumn, Integer currentPlayerId) {
        if (container == null) {
            return;
        }
        if (events == null || events.isEmpty()) {
            return;
        }
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (FootballRules e : events) {
            if (e == null) {
                continue;
            }
            int type = e.getType();
            if (type == 1 && currentPlayerId != null) {
                if (isGoalWithAssist(e)) {
                    type = 18;
                } else if (currentPlayerId.equals(e.player_id)) {
                    type = 1;
                } else {
                    Integer zhugong1 = toInteger(e.zhugong1_id);
                    Integer zhugong2 = toInteger(e.zhugong2_id);
                    if (currentPlayerId.equals(zhugong1) || currentPlayerId.equals(zhugong2)) {
                        type = 18;
                    } else {
                        continue;
                    }
                }
            } else if (isGoalWithAssist(e)) {
                type = 18;
            }
            boolean allow = leftColumn ? isLeftColumnEvent(type) : isRightColumnEvent(type);
            if (!allow) {
                continue;
            }
            // For example, two qualifying type 3 events and one type 15 event give a type 3 badge
            // with count 2, followed by a single type 15 badge.
            counts.merge(type, 1, Integer::sum);
        }
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            addEventBadge(container, eventIconRes(entry.getKey()), entry.getValue());
        }
    }

    /**
     * Clears the strip and shows it only on TAB_CURRENT, when the backup player has at least one
     * assist or goal counted from their own events. The assist chip is added before the goal chip.
     */
    public final void bindBackupBadges(LinearLayout container, RespMatchDetailLineUpBackup model) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (currentTab != TAB_CURRENT || model == null) {
            container.setVisibility(View.GONE);
            return;
        }
        int assistCount = countAssistsFor(model.shijian, model.id);
        int goalCount = countGoalsFor(model.shijian, model.id);
        if (assistCount <= 0 && goalCount <= 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (assistCount > 0) {
            addEventChip(container, 18, assistCount);
        }
        if (goalCount > 0) {
            addEventChip(container, 1, goalCount);
        }
    }

    public final void bindSeasonBadges(LinearLayout container, Integer playerId) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (currentTab == TAB_SEASON && playerId != null && playerId > 0) {
            RespMatchDetailPlayersStatSeasonItem item = seasonStats.get(playerId.longValue());
            int assists = item != null && item.assists != null ? item.assists : 0;
            int goals = item != null && item.goals != null ? item.goals : 0;
            if (assists <= 0 && goals <= 0) {
                container.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            if (assists > 0) {
                addEventChip(container, 18, assists);
            }
            if (goals > 0) {
                addEventChip(container, 1, goals);
            }
            return;
        }
        container.setVisibility(View.GONE);
    }

    public final void bindSeasonStatBadges(LinearLayout container, Integer playerId) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (currentTab != TAB_SEASON) {
            container.setVisibility(View.GONE);
            return;
        }
        if (playerId == null) {
            container.setVisibility(View.GONE);
            return;
        }
        RespMatchDetailPlayersStatSeasonItem item = seasonStats.get(playerId.longValue());
        int assists = item != null && item.assists != null ? item.assists : 0;
        int goals = item != null && item.goals != null ? item.goals : 0;
        bindChangeBadges(container, assists, goals);
    }

    /**
     * The assist count comes from is_assist, clamped at 0, and is the same for both sides. The
     * goal count is taken from the change's events for that side's player id.
     */
    public final void bindChangeSideEvents(LinearLayout container, RespMatchDetailLineUpChange model, boolean isInPlayer) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (currentTab == TAB_CURRENT && model != null) {
            int assists = Math.max(0, model.is_assist);
            Integer playerId = isInPlayer ? model.in_id : model.out_id;
            bindChangeBadges(container, assists, countGoalsFor(model.shijian, playerId));
            return;
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Clears and hides both strips first, so a recycled row never keeps old chips; they are
     * refilled only on TAB_CURRENT.
     */
    public final void fillChangeEvents(LinearLayout inEvents, LinearLayout outEvents, RespMatchDetailLineUpChange model) {
        if (inEvents != null) {
            inEvents.removeAllViews();
            inEvents.setVisibility(View.GONE);
        }
        if (outEvents != null) {
            outEvents.removeAllViews();
            outEvents.setVisibility(View.GONE);
        }
        if (currentTab != TAB_CURRENT) {
            return;
        }
        bindChangeSideEvents(inEvents, model, true);
        bindChangeSideEvents(outEvents, model, false);
    }

    // 助攻与进球各占一行，缺少的一项用占位保持对齐
    public final void bindChangeBadges(LinearLayout container, int assists, int goals) {
        // For example, assists 0 with goals 2 adds an invisible placeholder and then the goal
        // chip, while assists 1 with goals 0 adds the assist chip and then a placeholder, so both
        // rows keep two slots.
        if (container == null) {
            return;
        }
        if (assists <= 0 && goals <= 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (assists > 0) {
            addStackedEventChip(container, 18, assists);
        } else if (goals > 0) {
            addPlaceholderChip(container);
        }
        if (goals > 0) {
            addStackedEventChip(container, 1, goals);
        } else if (assists > 0) {
            addPlaceholderChip(container);
        }
    }

    /**
     * Uses the real chip layout but INVISIBLE, so it takes the same space; it gets a 2 dp top
     * margin when it is not the first child.
     */
    public final void addPlaceholderChip(LinearLayout container) {
        if (container == null) {
            return;
        }
        View chip = LayoutInflater.from(container.getContext()).inflate(R.layout.item_change_event_chip, container, false);
        chip.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (container.getChildCount() > 0) {
            lp.topMargin = dpToPx(2);
        }
        container.addView(chip, lp);
    }

    /**
     * Adds a chip with the layout's own params. The stacked variant below adds a 2 dp top margin
     * after the first chip.
     */
    public final void addEventChip(LinearLayout container, int type, int count) {
        if (container == null || count <= 0) {
            return;
        }
        View chip = LayoutInflater.from(container.getContext()).inflate(R.layout.item_change_event_chip, container, false);
        ImageView icon = (ImageView) chip.findViewById(R.id.iv_event_icon);
        TextView countText = (TextView) chip.findViewById(R.id.tv_event_count);
        icon.setImageResource(UserInfoUtil.getInstance().getEventIconRes(type));
        countText.setText(String.valueOf(count));
        container.addView(chip);
    }

    /**
     * Vertical variant of addEventChip; the top margin separates the rows that bindChangeBadges
     * builds.
     */
    public final void addStackedEventChip(LinearLayout container, int type, int count) {
        if (container == null || count <= 0) {
            return;
        }
        View chip = LayoutInflater.from(container.getContext()).inflate(R.layout.item_change_event_chip, container, false);
        ImageView icon = (ImageView) chip.findViewById(R.id.iv_event_icon);
        TextView countText = (TextView) chip.findViewById(R.id.tv_event_count);
        icon.setImageResource(UserInfoUtil.getInstance().getEventIconRes(type));
        countText.setText(String.valueOf(count));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (container.getChildCount() > 0) {
            lp.topMargin = dpToPx(2);
        }
        container.addView(chip, lp);
    }

    /**
     * Shows the latest type 9 event from the player's events in the top-right corner, with its
     * minute.
     */
    public final void bindScoreEvent(PlayerValueBinding binding) {
        if (binding == null || binding.rightTopIcon == null) {
            return;
        }
        RespMatchDetailLineUpPlayer model = binding.player;
        List<FootballRules> events = model == null ? null : model.shijian;
        FootballRules score = null;
        if (events != null) {
            score = findLatestEvent(events, new int[]{9});
        }
        bindEventIcon(binding.rightTopIcon, score);
        bindMinuteLabel(score, binding.rightTopMinute);
    }

    /**
     * INVISIBLE instead of GONE keeps the corner slot's space when there is no event or no icon.
     */
    public final void bindEventIcon(ImageView view, FootballRules rule) {
        if (view == null) {
            return;
        }
        if (rule == null) {
            view.setImageDrawable(null);
            view.setVisibility(View.INVISIBLE);
            return;
        }
        int iconRes = eventIconOf(rule.getType());
        if (iconRes == 0) {
            view.setImageDrawable(null);
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setImageResource(iconRes);
        view.setVisibility(View.VISIBLE);
    }

    public final void bindCornerEvents(List<FootballRules> events, ImageView leftBottom, ImageView rightTop, ImageView rightBottom, TextView rightTopMinute, boolean isOptimalPlayer) {
        if (events != null && !events.isEmpty()) {
            FootballRules leftBottomRule = findLatestEvent(events, new int[]{3, 4, 15});
            FootballRules rightTopRule = findLatestEvent(events, new int[]{9, 18, 32, 33});
            FootballRules rightBottomRule = findLatestEvent(events, new int[]{1, 8, 16, 17});
            bindEventIcon(leftBottom, leftBottomRule);
            if (rightTopRule == null && isOptimalPlayer) {
                rightTop.setImageResource(R.mipmap.event_flag_best);
                rightTop.setVisibility(View.VISIBLE);
                if (rightTopMinute != null) {
                    rightTopMinute.setVisibility(View.GONE);
                }
            } else {
                bindEventIcon(rightTop, rightTopRule);
                bindMinuteLabel(rightTopRule, rightTopMinute);
            }
            bindEventIcon(rightBottom, rightBottomRule);
            return;
        }
        bindEventIcon(leftBottom, null);
        if (isOptimalPlayer) {
            rightTop.setImageResource(R.mipmap.event_flag_best);
            rightTop.setVisibility(View.VISIBLE);
        } else {
            bindEventIcon(rightTop, null);
        }
        if (rightTopMinute != null) {
            rightTopMinute.setVisibility(View.GONE);
        }
        bindEventIcon(rightBottom, null);
    }

    /**
     * Shows the minute only for types 9, 32 and 33 with a minute above zero, so 67 gives "67'".
     */
    public final void bindMinuteLabel(FootballRules event, TextView minuteView) {
        if (minuteView == null) {
            return;
        }
        if (event == null) {
            minuteView.setVisibility(View.GONE);
            return;
        }
        int type = event.getType();
        if (type == 9 || type == 32 || type == 33) {
            int minute = event.getMinute();
            if (minute > 0) {
                minuteView.setText(minute + "'");
                minuteView.setVisibility(View.VISIBLE);
                return;
            }
        }
        minuteView.setVisibility(View.GONE);
    }

    /**
     * Clears the extras and the top-right icon and minute, as well as the count labels, leaving no
     * event view showing.
     */
    public final void hideBindingViews(PlayerValueBinding binding) {
        hideBindingExtras(binding);
        if (binding == null) {
            return;
        }
        if (binding.rightTopIcon != null) {
            binding.rightTopIcon.setImageDrawable(null);
            binding.rightTopIcon.setVisibility(View.GONE);
        }
        if (binding.rightTopMinute != null) {
            binding.rightTopMinute.setVisibility(View.GONE);
        }
        if (binding.leftBottomCount != null) {
            binding.leftBottomCount.setVisibility(View.GONE);
        }
        if (binding.rightBottomCount != null) {
            binding.rightBottomCount.setVisibility(View.GONE);
        }
    }

    /**
     * The TAB_CURRENT binder. It hides the corner counts and icons, binds the top-right event and
     * the best-player mark, and rebuilds both badge strips from the player's events. The left
     * strip is right-aligned once it has been measured; the right strip is scrolled back to its
     * start.
     */
    public final void hideBindingFieldsOf(PlayerValueBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding.leftBottomCount != null) {
            binding.leftBottomCount.setVisibility(View.GONE);
        }
        if (binding.rightBottomCount != null) {
            binding.rightBottomCount.setVisibility(View.GONE);
        }
        if (binding.leftBottomIcon != null) {
            binding.leftBottomIcon.setVisibility(View.GONE);
        }
        if (binding.rightBottomIcon != null) {
            binding.rightBottomIcon.setVisibility(View.GONE);
        }
        RespMatchDetailLineUpPlayer model = binding.player;
        List<FootballRules> events = model == null ? null : model.shijian;
        bindScoreEvent(binding);
        if (binding.bestPlayerIcon != null) {
            binding.bestPlayerIcon.setVisibility(isOptimalPlayer(binding.player) ? View.VISIBLE : View.GONE);
        }
        Integer currentPlayerId = binding.player == null ? null : binding.player.id;
        if (binding.leftBadges != null) {
            binding.leftBadges.removeAllViews();
            binding.leftBadges.setPaddingRelative(0, 0, 0, 0);
            bindEventBadges(binding.leftBadges, events, true, currentPlayerId);
        }
        if (binding.leftBadgeScroll != null) {
            boolean hasBadges = binding.leftBadges != null && binding.leftBadges.getChildCount() > 0;
            binding.leftBadgeScroll.setVisibility(hasBadges ? View.VISIBLE : View.GONE);
            if (hasBadges) {
                scheduleAlignOnDraw(binding.leftBadgeScroll, binding.leftBadges);
            } else {
                binding.leftBadgeScroll.scrollTo(0, 0);
            }
        }
        if (binding.rightBadges != null) {
            binding.rightBadges.removeAllViews();
            bindEventBadges(binding.rightBadges, events, false, currentPlayerId);
        }
        if (binding.rightBadgeScroll != null) {
            boolean hasBadges = binding.rightBadges != null && binding.rightBadges.getChildCount() > 0;
            binding.rightBadgeScroll.setVisibility(hasBadges ? View.VISIBLE : View.GONE);
            if (hasBadges) {
                binding.rightBadgeScroll.scrollTo(0, 0);
            }
        }
    }

    /**
     * Removes the badges and resets the left strip's padding, so the next alignment starts from
     * zero; it also hides the best-player and bottom icons.
     */
    public final void hideBindingExtras(PlayerValueBinding binding) {
        if (binding == null) {
            return;
        }
        if (binding.bestPlayerIcon != null) {
            binding.bestPlayerIcon.setVisibility(View.GONE);
        }
        if (binding.leftBottomIcon != null) {
            binding.leftBottomIcon.setVisibility(View.GONE);
        }
        if (binding.rightBottomIcon != null) {
            binding.rightBottomIcon.setVisibility(View.GONE);
        }
        if (binding.leftBadges != null) {
            binding.leftBadges.removeAllViews();
            binding.leftBadges.setPaddingRelative(0, 0, 0, 0);
        }
        if (binding.rightBadges != null) {
            binding.rightBadges.removeAllViews();
        }
        if (binding.leftBadgeScroll != null) {
            binding.leftBadgeScroll.setVisibility(View.GONE);
        }
        if (binding.rightBadgeScroll != null) {
            binding.rightBadgeScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Waits for the first pre-draw of the badge row, when child widths are known, before aligning
     * it.
     */
    public static void scheduleAlignOnDraw(HorizontalScrollView scroll, LinearLayout badges) {
        if (scroll == null || badges == null) {
            return;
        }
        OneShotPreDrawListener.add(badges, () -> alignScrollWhenMeasured(scroll, badges));
    }

    /**
     * Returns the event of a listed type with the highest minute, counting negative minutes as 0;
     * on a tie, the first one found wins. The list must not be null, and no match gives null.
     */
    public final FootballRules findLatestEvent(List<FootballRules> events, int[] types) {
        FootballRules latest = null;
        int maxMinute = Integer.MIN_VALUE;
        for (FootballRules r : events) {
            if (r == null || !containsType(types, r.getType())) continue;
            int minute = r.getMinute();
            if (minute < 0) minute = 0;
            if (latest == null || minute > maxMinute) {
                maxMinute = minute;
                latest = r;
            }
        }
        return latest;
    }

    public final FootballRules findSubstitutionRule(List<FootballRules> events, Integer playerId) {
        if (events == null || events.isEmpty()) return null;
        FootballRules latest = null;
        int maxMinute = Integer.MIN_VALUE;
        for (FootballRules r : events) {
            if (r == null || r.getType() != 9) continue;
            if (playerId != null && playerId > 0) {
                Integer in_id = r.in_player_id;
                boolean match = false;
                if (in_id != null && in_id.equals(playerId)) {
                    match = true;
                } else if (r.in_player_id == null && r.player_id != null && r.player_id.equals(playerId)) {
                    match = true;
                }
                if (!match) continue;
            }
            int minute = r.getMinute();
            if (minute < 0) minute = 0;
            if (latest == null || minute > maxMinute) {
                maxMinute = minute;
                latest = r;
            }
        }
        return latest;
    }

    /**
     * Type 18 uses a fixed asset; other types are resolved by UserInfoUtil.
     */
    public static int eventIconRes(int type) {
        if (type == 18) {
            return R.mipmap.event_assist;
        }
        return UserInfoUtil.getInstance().getEventIconRes(type);
    }

    /**
     * Types 32 and 33 share the event_flag9 asset; other types are resolved by UserInfoUtil.
     */
    public final int eventIconOf(int type) {
        if (type == 32 || type == 33) {
            return R.mipmap.event_flag9;
        }
        return UserInfoUtil.getInstance().getEventIconRes(type);
    }

    /**
     * Aligns right away and, if the scroll view or its content still has no width, tries once more
     * on the next frame.
     */
    public static void alignScrollWhenMeasured(HorizontalScrollView scroll, LinearLayout content) {
        alignScrollContent(scroll, content);
        if (scroll.getWidth() <= 0 || contentWidth(content) <= 0) {
            scroll.post(() -> alignScrollContentNow(scroll, content));
        }
    }

    public static void alignScrollContentNow(HorizontalScrollView scroll, LinearLayout content) {
        alignScrollContent(scroll, content);
    }

    // 内容不足一屏时用左内边距把徽章推到右侧，然后滚动到最右端
    public static void alignScrollContent(HorizontalScrollView scroll, LinearLayout content) {
        int viewWidth = scroll.getWidth();
        if (viewWidth <= 0) {
            return;
        }
        int contentWidth = contentWidth(content);
        if (contentWidth <= 0) {
            return;
        }
        // For example, a 300 px view with 180 px of content gets 120 px of start padding, so the
        // badges end at the right edge. Content of 450 px gets no padding and is scrolled instead.
        if (viewWidth > contentWidth) {
            content.setPaddingRelative(viewWidth - contentWidth, 0, 0, 0);
            content.requestLayout();
        } else {
            content.setPaddingRelative(0, 0, 0, 0);
        }
        // Posted so scrollToEnd reads the content width after the padding change has been laid
        // out.
        scroll.post(() -> scrollToEnd(content, scroll));
    }

    /**
     * For example, 450 px of content in a 300 px view scrolls to 150, while content no wider than
     * the view scrolls to 0.
     */
    public static void scrollToEnd(LinearLayout content, HorizontalScrollView scroll) {
        int contentWidth = content.getWidth();
        int viewWidth = scroll.getWidth();
        if (viewWidth <= 0 || contentWidth <= 0) {
            return;
        }
        int target = Math.max(0, contentWidth - viewWidth);
        scroll.scrollTo(target, 0);
    }

    /**
     * Sums the widths of the non-GONE children plus their start and end margins, using the
     * measured width when a child is not yet laid out.
     */
    public static int contentWidth(LinearLayout content) {
        if (content == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getWidth();
            if (childWidth <= 0) {
                childWidth = child.getMeasuredWidth();
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
                width += childWidth + llp.getMarginStart() + llp.getMarginEnd();
            } else {
                width += childWidth;
            }
        }
        return width;
    }

    /**
     * Clamps to 0..100 and scales, so 120 percent at 10 px per percent gives 1000 px; null gives
     * 0.
     */
    public static float percentToPx(Float value, float ratio) {
        if (value == null) {
            return 0f;
        }
        float clamped = Math.max(0f, Math.min(100f, value));
        return ratio * clamped;
    }

    /**
     * Clamps, then measures from the opposite edge, so 30 percent at 10 px per percent gives 700
     * px.
     */
    public static float mirrorPercentToPx(Float value, float ratio) {
        if (value == null) {
            return 0f;
        }
        float clamped = Math.max(0f, Math.min(100f, value));
        return ratio * (100f - clamped);
    }

    /**
     * Works in units of 10000 with the currencySymbol result. Values within 0.01 of a whole unit
     * use the integer format resource, so 250000 gives 25; others use the decimal one, so 125000
     * gives 12.5. Null or non-positive values give null, which callers treat as no text.
     */
    public final String formatMarketText(Integer value, String currency) {
        if (value == null || value <= 0) {
            return null;
        }
        double units = value / 10000.0;
        if (units <= 0) {
            return null;
        }
        String symbol = currencySymbol(currency);
        if (Math.abs(units - Math.round(units)) < 0.01) {
            return String.format(Locale.US, getString(R.string.app_i18n_0480), (int) Math.round(units), symbol);
        }
        return String.format(Locale.US, getString(R.string.app_i18n_0481), units, symbol);
    }
}
