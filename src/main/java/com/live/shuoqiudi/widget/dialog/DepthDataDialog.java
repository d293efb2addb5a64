/*
 * Shows a top-anchored dialog with two pager pages: a team page that compares match statistics as
 * paired progress bars for the full match or either half, and a player page with one filterable,
 * horizontally scrolling table per team. Data arrives through setMatchData, setHalfTeamStats and
 * setPlayerStats and is kept in fields, because each page's views are only found when the pager
 * instantiates that page; every bind method checks for its views and rebuilds from the fields at
 * that point. Team rows are always the fixed set of supported stat types in ascending order, taken
 * from the full-time map or from the two halves summed. While shown, the dialog hides the
 * navigation bar, listens on RxBus for live data and briefly tints rows whose values changed;
 * dismiss undoes both.
 */
package com.live.shuoqiudi.widget.dialog;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchHalfTeamStats;
import com.live.shuoqiudi.entity.PlayerStatItem;
import com.live.shuoqiudi.entity.PlayerStats;
import com.live.shuoqiudi.enums.EnumMatchFootballStat;
import com.live.shuoqiudi.event.EventFootBallLiveData;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Dialog showing in-depth team and player statistics of a match.
 */
public class DepthDataDialog extends DialogBase {

    /** Default animation duration for bar updates. */
    public static final int ANIM_DURATION_MS = 1200;
    public static final int MAX_BAR_SCALE = 100;

    /**
     * Values for currentPeriod, chosen by the three period buttons on the team page; the full
     * match reads the full-time map or, when that is empty, both halves combined.
     */
    public static final int TAB_FULL_MATCH = 0;
    public static final int TAB_FIRST_HALF = 1;
    public static final int TAB_SECOND_HALF = 2;

    /**
     * Filter values for a player section's positionType; 1 to 4 are what positionToCode returns
     * for the letters F, M, D and G, and POSITION_ALL turns filtering off.
     */
    public static final int POSITION_ALL = 0;
    public static final int POSITION_FORWARD = 1;
    public static final int POSITION_MIDFIELD = 2;
    public static final int POSITION_DEFENDER = 3;
    public static final int POSITION_GOALKEEPER = 4;

    /** Supported data keys that will always be displayed. */
    public static final Set<Integer> SUPPORTED_STAT_TYPES = new HashSet<>(Arrays.asList(1, 2, 3, 4, 21, 22, 23, 24, 25));

    /**
     * Source of team names and logos for the team-page score header and the player-page section
     * headers; nothing reads it usefully before setMatchData.
     */
    public MatchEntry match;
    public List<EntryMatchDetailLiveStats> statsList;
    /**
     * Untyped list whose entries 2 and 3 must themselves be lists, one per team, for
     * fillScoreHeader to show anything.
     */
    public List<Object> scoreList;
    /**
     * Per-period stat maps (full time, first half, second half) keyed by the stat type as a
     * decimal string, each value holding the home value then the away value; replaced as a whole
     * by setHalfTeamStats and by live events.
     */
    public MatchHalfTeamStats halfTeamStats;
    /**
     * Player lists and jersey colors for both teams; while null, the player page shows its empty
     * view.
     */
    public PlayerStats playerStats;

    /** Pages inflated into the view pager. */
    public View teamContentView;
    /**
     * Root of the player page, set when the pager instantiates page 1; it stays null before that,
     * which is why the player binding methods return early.
     */
    public View playerPlaceholderView;

    /** Main tab bindings for team / player sections. */
    public View teamTab;
    public View playerTab;
    public TextView teamTabText;
    public TextView playerTabText;
    public View teamIndicator;
    public View playerIndicator;
    public ViewPager viewPager;
    /**
     * 0 for the team page, 1 for the player page; kept in step with the pager by the tab clicks
     * and by the page-change listener.
     */
    public int currentPage = 0;
    /**
     * Decides which map reloadStatsTable and selectPeriodStats read; holds one of the TAB_ values.
     */
    public int currentPeriod = TAB_FULL_MATCH;

    /**
     * Team stats view and logic to reload data.
     */
    public RecyclerView statsRecycler;
    /**
     * Period buttons and the stats list, all found inside the team page by bindTabViews.
     */
    public TextView fullMatchTab;
    public TextView firstHalfTab;
    public TextView secondHalfTab;
    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;
    /**
     * When true, rows bound next animate their bars instead of jumping to their values;
     * reloadStatsTable clears it again by posting, so only the bind right after setMatchData or a
     * period click animates.
     */
    public boolean dataReady = false;

    /**
     * Player page content and its page-level empty view, shown opposite each other by
     * updatePlayerVisibility.
     */
    public View playerContentScroll;
    public View playerEmptyView;
    /**
     * One per team, built in bindPlayerViews; null until the player page exists.
     */
    public PlayerSectionViews homeSection;
    public PlayerSectionViews awaySection;

    public Context context;
    public OnConfirmListener confirmListener;

    /**
     * Each flag records that the matching saved visibility is current, so a second
     * applyImmersiveMode before a restore keeps the first captured state instead of capturing the
     * already-immersive flags.
     */
    public boolean hasSavedWindowUi;
    public boolean hasSavedActivityUi;
    /**
     * Boxed so that null means nothing was saved; the values are only written back on releases
     * before API 30.
     */
    public Integer savedWindowUiVisibility;
    public Integer savedActivityUiVisibility;

    /**
     * Keeps the context for inflating pages, reading resources and finding the host activity; the
     * dialog theme is passed to the base class.
     */
    public DepthDataDialog(@NonNull Context ctx) {
        super(ctx, R.style.theme_dialogBase);
        this.context = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_depth_data);

        teamTabText = findViewById(R.id.tvTeam);
        playerTabText = findViewById(R.id.tvPlayer);
        teamIndicator = findViewById(R.id.indicatorTeam);
        playerIndicator = findViewById(R.id.indicatorPlayer);
        teamTab = findViewById(R.id.tabTeam);
        playerTab = findViewById(R.id.tabPlayer);
        viewPager = findViewById(R.id.view_pager_depth_data);

        // Page 0 is the team page and page 1 the player page; the pager position is the index into
        // this array.
        int[] layouts = new int[]{R.layout.layout_depth_data_team_content, R.layout.layout_depth_data_player_placeholder};
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at two pages, matching the two layouts above.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching and then added by hand, since instantiateItem must
                // add the page to the container itself.
                View view = LayoutInflater.from(context).inflate(layouts[position], container, false);
                container.addView(view);
                // The team page's setup order matters: bindTabViews finds the recycler and period
                // buttons that setupStatsRecycler and bindPeriodTabs need, the adapter must exist
                // before reloadStatsTable fills it, and fillScoreHeader runs after it and, when
                // scoreList qualifies, replaces the flag texts reloadStatsTable wrote into the
                // same views.
                if (position == 0) {
                    teamContentView = view;
                    bindTabViews();
                    setupStatsRecycler();
                    bindPeriodTabs();
                    updatePeriodTabs();
                    reloadStatsTable();
                    fillScoreHeader();
                } else if (position == 1) {
                    playerPlaceholderView = view;
                    bindPlayerViews();
                    fillTeamHeaders();
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view does not clear teamContentView or playerPlaceholderView; a
                // later instantiateItem replaces them.
                container.removeView((View) object);
            }
        });
        // Keeps currentPage and the tab styling in step when the user swipes instead of tapping a
        // tab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTabIndicators();
            }
        });
        if (teamTab != null) {
            teamTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The indicator is updated before the page change; setCurrentItem without
                    // smooth scrolling may then fire onPageSelected, which sets the same value
                    // again.
                    currentPage = 0;
                    updateTabIndicators();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(currentPage, false);
                    }
                }
            });
        }
        if (playerTab != null) {
            playerTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPage = 1;
                    updateTabIndicators();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(currentPage, false);
                    }
                }
            });
        }
        // Styles the tabs for page 0 before any page has been selected.
        updateTabIndicators();
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog to the top, shifted down by 100dp, at full screen width and as
            // tall as the real screen height minus that offset, so its bottom meets the screen's
            // bottom. Example: if dp2px gives 300px on a 2400px-high screen, the dialog is 2100px
            // high.
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            int topMargin = SystemUtils.dp2px(context, 100.0F);
            params.y = topMargin;
            params.width = SystemUtils.getScreenWidth(context);
            params.height = getScreenHeight(context) - topMargin;
            window.setAttributes(params);
        }
    }

    /**
     * Hides the navigation bar on either the dialog's own window (isActivity false) or the host
     * activity's window (true), first saving that window's current system-UI flags once so
     * restoreSystemUi can write them back. A null window or decor view is ignored.
     */
    public final void applyImmersiveMode(Window window, boolean isActivity) {
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // Captured only once per show cycle; restoreSystemUi clears the flag so the next show
        // saves afresh.
        if (isActivity) {
            if (!hasSavedActivityUi) {
                savedActivityUiVisibility = decorView.getSystemUiVisibility();
                hasSavedActivityUi = true;
            }
        } else {
            if (!hasSavedWindowUi) {
                savedWindowUiVisibility = decorView.getSystemUiVisibility();
                hasSavedWindowUi = true;
            }
        }
        // On API 30 and later the insets controller hides the navigation bars and an edge swipe
        // shows them temporarily; only the dialog window is told not to fit system windows, which
        // leaves the activity's layout as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!isActivity) {
                window.setDecorFitsSystemWindows(false);
            }
            final WindowInsetsController controller = decorView.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Older releases use the flag set instead: hide navigation, keep it hidden after a
            // transient reveal, and lay out as if it were hidden with stable insets.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Dialog window first, then the host activity's window when the context unwraps to an
     * activity.
     */
    public final void applyImmersiveModeAll() {
        applyImmersiveMode(getWindow(), false);
        Activity activity = findActivity();
        if (activity != null) {
            applyImmersiveMode(activity.getWindow(), true);
        }
    }

    @Override
    public void show() {
        // The dialog is shown first so its window is attached before its system UI is changed.
        super.show();
        applyImmersiveModeAll();
        // Pairs with the unregister in dismiss, so live events only reach this dialog while it is
        // shown.
        RxBus.get().register(this);
    }

    @Override
    public void dismiss() {
        // Unregistering first means no further live events reach the dialog while it is closing;
        // the system UI is restored before super.dismiss removes the window.
        RxBus.get().unregister(this);
        restoreWindowUi();
        super.dismiss();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallLiveDataChange(EventFootBallLiveData event){
        if (event == null || event.getData() == null || event.getData().getMatchHalfTeamStats()==null
                || statsAdapter == null || statsRecycler == null){
            return;
        }
        // 记录旧值（type -> home|away）
        Map<Integer, String> old = new HashMap<>();
        // Read before setHalfTeamStats replaces the items; any type missing from this snapshot
        // counts as changed below.
        List<EntryMatchDetailLiveStats> olds = statsAdapter.getItems();
        if (olds != null) {
            for (EntryMatchDetailLiveStats s : olds) {
                old.put(s.type, s.home + "|" + s.away);
            }
        }
        // Resets dataReady to false and reloads, so the refreshed bars jump to their new values
        // instead of animating from zero.
        setHalfTeamStats(event.getData().getMatchHalfTeamStats());

        // 对比记录变化行并高亮
        Set<Integer> changed = new HashSet<>();
        List<EntryMatchDetailLiveStats> cur = statsAdapter.getItems();
        if (cur != null) {
            // The index i is the adapter position, which stays tied to one type because
            // completeStatTypes always emits the same sorted set of types; a row whose text
            // differs, e.g. 5|3 before and 6|3 now, is marked.
            for (int i = 0; i < cur.size(); i++) {
                EntryMatchDetailLiveStats s = cur.get(i);
                String now = s.home + "|" + s.away;
                String prev = old.get(s.type);
                if (prev == null || !prev.equals(now)) {
                    changed.add(i);
                }
            }
        }
        if (!changed.isEmpty()) {
            // Posted so the flash runs after the work already queued on the recycler, when its
            // children show the replaced rows.
            statsRecycler.post(() -> flashChangedRows(changed));
        }

    }
    /**
     * Undoes applyImmersiveModeAll for the dialog window and then the host activity's window.
     */
    public final void restoreWindowUi() {
        restoreSystemUi(getWindow(), false);
        Activity activity = findActivity();
        if (activity != null) {
            restoreSystemUi(activity.getWindow(), true);
        }
    }

    /**
     * Shows the navigation bar again for one window and forgets that window's saved flags.
     */
    public final void restoreSystemUi(Window window, boolean isActivity) {
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // On API 30 and later the saved flags are not used and the navigation bars are simply
        // shown; before that, the flags captured in applyImmersiveMode are written back, and
        // nothing changes if none were captured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController controller = decorView.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.navigationBars());
            }
        } else {
            final Integer savedState = isActivity ? savedActivityUiVisibility : savedWindowUiVisibility;
            if (savedState != null) {
                decorView.setSystemUiVisibility(savedState);
            }
        }
        // Cleared on every call, even when nothing was saved, so the next applyImmersiveMode
        // captures the state anew.
        if (isActivity) {
            hasSavedActivityUi = false;
            savedActivityUiVisibility = null;
        } else {
            hasSavedWindowUi = false;
            savedWindowUiVisibility = null;
        }
    }

    /**
     * Returns the full physical display height, system bars included, from getRealMetrics; if the
     * window service is missing or the call throws, it falls back to SystemUtils.getScreenHeight.
     */
    public final int getScreenHeight(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(dm);
                return dm.heightPixels;
            }
        } catch (Exception ignored) {}
        return SystemUtils.getScreenHeight(context);
    }

    /**
     * Walks the ContextWrapper chain from the dialog's context until it meets an Activity; returns
     * null when the chain reaches a non-wrapper first, and callers then skip the activity window.
     */
    public final Activity findActivity() {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * Stores the new per-period maps and rebuilds the table with animation turned off; this is the
     * path the live-data handler uses.
     */
    public void setHalfTeamStats(MatchHalfTeamStats halfTeamStats) {
        this.halfTeamStats = halfTeamStats;
        dataReady = false;
        reloadStatsTable();
    }

    /**
     * Rebinds each section that already exists and toggles the player page between content and
     * empty view; if the page is not created yet, bindPlayerViews reads the stored value later.
     */
    public void setPlayerStats(PlayerStats playerStats) {
        this.playerStats = playerStats;
        if (homeSection != null) {
            bindPlayerSection(homeSection);
        }
        if (awaySection != null) {
            bindPlayerSection(awaySection);
        }
        updatePlayerVisibility();
    }

    /** Receive data from the host screen. */
    public void setMatchData(MatchEntry match,
                             List<EntryMatchDetailLiveStats> statsList,
                             List<Object> scoreList) {
        // Stores the host's data and arms dataReady so the next table bind animates the bars; the
        // header fills run now and again when the pages are instantiated, since each returns early
        // while its page view is null.
        this.match = match;
        this.statsList = statsList;
        this.scoreList = scoreList;
        this.dataReady = true;
        reloadStatsTable();
        // Populate header values
        fillScoreHeader();
        fillTeamHeaders();
    }

    /**
     * Cache references to the team tab children for later use.
     */
    public final void bindTabViews() {
        // Called from instantiateItem before setupStatsRecycler, which does nothing unless
        // statsRecycler was found here.
        if (teamContentView == null) return;

        fullMatchTab = teamContentView.findViewById(R.id.btnFullMatch);
        firstHalfTab = teamContentView.findViewById(R.id.btnFirstHalf);
        secondHalfTab = teamContentView.findViewById(R.id.btnSecondHalf);
        statsRecycler = teamContentView.findViewById(R.id.recycler_view_stat);
    }

    /**
     * Configure tab click handlers for switching stats set (full/first/second).
     */
    public final void bindPeriodTabs() {
        // Each period button sets currentPeriod, restyles the three buttons and reloads with
        // animation through markDataReady.
        if (fullMatchTab != null) {
            fullMatchTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPeriod = TAB_FULL_MATCH;
                    updatePeriodTabs();
                    markDataReady();
                }
            });
        }
        if (firstHalfTab != null) {
            firstHalfTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPeriod = TAB_FIRST_HALF;
                    updatePeriodTabs();
                    markDataReady();
                }
            });
        }
        if (secondHalfTab != null) {
            secondHalfTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPeriod = TAB_SECOND_HALF;
                    updatePeriodTabs();
                    markDataReady();
                }
            });
        }
    }

    /** Highlight the currently selected stats tab. */
    public final void updatePeriodTabs() {
        // All three buttons are reset to the unselected color with no background, then only the
        // current period's button gets the selected color and background; an unknown period leaves
        // all three unselected.
        if (fullMatchTab == null || firstHalfTab == null || secondHalfTab == null) return;

        fullMatchTab.setTextColor(context.getResources().getColor(R.color.font11));
        fullMatchTab.setBackground(null);
        firstHalfTab.setTextColor(context.getResources().getColor(R.color.font11));
        firstHalfTab.setBackground(null);
        secondHalfTab.setTextColor(context.getResources().getColor(R.color.font11));
        secondHalfTab.setBackground(null);

        switch (currentPeriod) {
            case TAB_FULL_MATCH:
                fullMatchTab.setTextColor(context.getResources().getColor(R.color.main_color));
                fullMatchTab.setBackgroundResource(R.drawable.tab_number_check);
                break;
            case TAB_FIRST_HALF:
                firstHalfTab.setTextColor(context.getResources().getColor(R.color.main_color));
                firstHalfTab.setBackgroundResource(R.drawable.tab_number_check);
                break;
            case TAB_SECOND_HALF:
                secondHalfTab.setTextColor(context.getResources().getColor(R.color.main_color));
                secondHalfTab.setBackgroundResource(R.drawable.tab_number_check);
                break;
        }
    }

    /**
     * Initialize RecyclerView and adapter for stats list.
     */
    public final void setupStatsRecycler() {
        // Runs once per team-page instantiation; the adapter it creates is what reloadStatsTable
        // and the live handler work through.
        if (statsRecycler == null) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        statsRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list does not take part in nested scrolling with its
        // parent.
        statsRecycler.setNestedScrollingEnabled(false);

        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getResources().getDrawable(R.drawable.divider_recyclerview_white));
        statsRecycler.addItemDecoration(divider);

        statsAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveStats>(R.layout.item_match_common_live_stat) {
            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchDetailLiveStats model, int position) {
                // Both bars share one scale: the max is (home + away) * 100, and when the sum is
                // zero a base of 2 is used so the max never drops to zero. Example: home 3 and
                // away 5 give base 8 and max 800, and the home bar targets 300.
                int win = NumberXQ.toInt(model.home);
                int lose = NumberXQ.toInt(model.away);
                int baseValue = (win + lose) > 0 ? (win + lose) : 2;

                int winProgress = Math.max(1, baseValue * 100);
                ProgressBar pbStatWin = (ProgressBar) holder.getView(R.id.pb_stat_win);
                // The home bar fills up to its own share; with dataReady set it animates up from
                // zero, otherwise it is set at once, clamped to the max.
                int winTarget = Math.max(0, win * 100);
                pbStatWin.setMax(winProgress);
                if (dataReady) {
                    animateBarFromZero(pbStatWin, winTarget);
                } else {
                    pbStatWin.setProgress(Math.min(winTarget, winProgress));
                }

                ProgressBar pbStatLose = (ProgressBar) holder.getView(R.id.pb_stat_lose);
                // The away bar's progress is the part not taken by the away value, (base - away) *
                // 100, so its unfilled part shows the away share. Example: base 8 and away 5 give
                // 300 of 800, animated down from full; with both sides zero, base 2 gives 200 of
                // 200 and the bar stays full.
                int loseStart = Math.max(0, (baseValue - lose) * 100);
                int loseProgress = Math.max(1, baseValue * 100);
                pbStatLose.setMax(loseProgress);
                if (dataReady) {
                    animateBarFromMax(pbStatLose, loseStart);
                } else {
                    pbStatLose.setProgress(Math.min(loseStart, loseProgress));
                }

                // The title comes from the stat-type enum; the two numbers are shown as NumberXQ
                // renders the raw strings.
                holder.setText2(R.id.tv_stat_title, EnumMatchFootballStat.getByCode(model.type).getInfo());
                holder.setText2(R.id.tv_stat_win, NumberXQ.toText(model.home));
                holder.setText2(R.id.tv_stat_lose, NumberXQ.toText(model.away));
            }
        };
        // Adapter-level item animation is switched off, so the bar animations are the only motion
        // in the list.
        statsAdapter.setAnimationEnabled(false);
        statsRecycler.setAdapter(statsAdapter);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Fill the score header with team names and values from the score list.
     */
    public final void fillScoreHeader() {
        // Needs the team page and at least four entries in scoreList; entry 2 feeds the row shown
        // beside hteam_name and entry 3 the row beside ateam_name.
        if (teamContentView == null) return;
        if (scoreList == null || scoreList.size() <= 3) return;

        try {
            if (match == null) return;

            Object winData = scoreList.get(2);
            Object loseData = scoreList.get(3);
            if (!(winData instanceof List)) return;
            if (!(loseData instanceof List)) return;

            List winList = (List) winData;
            List loseList = (List) loseData;

            TextView tvWinTeamName = teamContentView.findViewById(R.id.team_name_win);
            TextView tvWinFirstHalf = teamContentView.findViewById(R.id.event_flag1_win);
            TextView tvWinSecondHalf = teamContentView.findViewById(R.id.event_flag2_win);
            TextView tvWinOvertime = teamContentView.findViewById(R.id.event_flag3_win);
            TextView tvWinPenalty = teamContentView.findViewById(R.id.event_flag4_win);

            TextView tvLoseTeamName = teamContentView.findViewById(R.id.team_name_lose);
            TextView tvLoseFirstHalf = teamContentView.findViewById(R.id.event_flag1_lose);
            TextView tvLoseSecondHalf = teamContentView.findViewById(R.id.event_flag2_lose);
            TextView tvLoseOvertime = teamContentView.findViewById(R.id.event_flag3_lose);
            TextView tvLosePenalty = teamContentView.findViewById(R.id.event_flag4_lose);

                // Each view is written only if its list is long enough for the index it reads:
                // index 4 goes to the first flag, 2 to the second, 3 to the third, and index 0 to
                // the fourth when the list holds more than one entry.
                if (tvWinTeamName != null && match.hteam_name != null) {
                    tvWinTeamName.setText(match.hteam_name);
                }
                if (tvWinFirstHalf != null && winList.size() > 4) {
                    tvWinFirstHalf.setText(com.live.shuoqiudi.utils.NumberXQ.toText(winList.get(4)));
                }
                if (tvWinSecondHalf != null && winList.size() > 2) {
                    tvWinSecondHalf.setText(com.live.shuoqiudi.utils.NumberXQ.toText(winList.get(2)));
                }
                if (tvWinOvertime != null && winList.size() > 3) {
                    tvWinOvertime.setText(com.live.shuoqiudi.utils.NumberXQ.toText(winList.get(3)));
                }
                if (tvWinPenalty != null && winList.size() > 1) {
                    tvWinPenalty.setText(com.live.shuoqiudi.utils.NumberXQ.toText(winList.get(0)));
                }

                if (tvLoseTeamName != null && match.ateam_name != null) {
                    tvLoseTeamName.setText(match.ateam_name);
                }
                if (tvLoseFirstHalf != null && loseList.size() > 4) {
                    tvLoseFirstHalf.setText(com.live.shuoqiudi.utils.NumberXQ.toText(loseList.get(4)));
                }
                if (tvLoseSecondHalf != null && loseList.size() > 2) {
                    tvLoseSecondHalf.setText(com.live.shuoqiudi.utils.NumberXQ.toText(loseList.get(2)));
                }
                if (tvLoseOvertime != null && loseList.size() > 3) {
                    tvLoseOvertime.setText(com.live.shuoqiudi.utils.NumberXQ.toText(loseList.get(3)));
                }
                if (tvLosePenalty != null && loseList.size() > 1) {
                    tvLosePenalty.setText(com.live.shuoqiudi.utils.NumberXQ.toText(loseList.get(0)));
                }

        } catch (Exception e) {
            // Any exception while reading the lists is logged and stops the fill, so later views
            // keep their previous text.
            e.printStackTrace();
        }
    }

    /**
     * Writes team names and logos into both player-section headers; needs both the player page and
     * match, and skips any logo whose URL is empty.
     */
    public final void fillTeamHeaders() {
        if (playerPlaceholderView == null || match == null) return;

        if (homeSection != null) {
            if (homeSection.teamName != null && match.hteam_name != null) {
                homeSection.teamName.setText(match.hteam_name);
            }
            if (homeSection.teamLogo != null && !TextUtils.isEmpty(match.hteam_logo)) {
                XQ.loadImage(context, match.hteam_logo, homeSection.teamLogo);
            }
        }
        if (awaySection != null) {
            if (awaySection.teamName != null && match.ateam_name != null) {
                awaySection.teamName.setText(match.ateam_name);
            }
            if (awaySection.teamLogo != null && !TextUtils.isEmpty(match.ateam_logo)) {
                XQ.loadImage(context, match.ateam_logo, awaySection.teamLogo);
            }
        }
    }

    /** Bind references for the player tab content. */
    public final void bindPlayerViews() {
        // Finds the page-level content and empty views, builds and wires both sections, then fills
        // headers and visibility from whatever data is already stored.
        if (playerPlaceholderView == null) return;

        playerContentScroll = playerPlaceholderView.findViewById(R.id.player_content_scroll);
        playerEmptyView = playerPlaceholderView.findViewById(R.id.recycler_view_empty);

        homeSection = createPlayerSection(true);
        awaySection = createPlayerSection(false);
        setupPlayerSection(homeSection);
        setupPlayerSection(awaySection);
        fillTeamHeaders();
        updatePlayerVisibility();
    }

    /**
     * Looks up one team's views through a parallel set of home or away IDs; a new section starts
     * on category 0 and all positions. If the player page is missing, it returns an empty holder
     * whose isHome is false.
     */
    public final PlayerSectionViews createPlayerSection(boolean isHome) {
        PlayerSectionViews views = new PlayerSectionViews();
        if (playerPlaceholderView == null) {
            return views;
        }
        views.isHome = isHome;
        if (isHome) {
            views.teamLogo = playerPlaceholderView.findViewById(R.id.player_home_logo);
            views.teamName = playerPlaceholderView.findViewById(R.id.player_home_name);
            views.attackTab = playerPlaceholderView.findViewById(R.id.player_home_tab_attack);
            views.defenseTab = playerPlaceholderView.findViewById(R.id.player_home_tab_defense);
            views.passingTab = playerPlaceholderView.findViewById(R.id.player_home_tab_passing);
            views.positionAllTab = playerPlaceholderView.findViewById(R.id.player_home_pos_all);
            views.forwardTab = playerPlaceholderView.findViewById(R.id.player_home_pos_forward);
            views.midfieldTab = playerPlaceholderView.findViewById(R.id.player_home_pos_midfield);
            views.defenderTab = playerPlaceholderView.findViewById(R.id.player_home_pos_defender);
            views.goalkeeperTab = playerPlaceholderView.findViewById(R.id.player_home_pos_goalkeeper);
            views.headerScroll = playerPlaceholderView.findViewById(R.id.player_home_header_scroll);
            views.column1 = playerPlaceholderView.findViewById(R.id.player_home_col_1);
            views.column2 = playerPlaceholderView.findViewById(R.id.player_home_col_2);
            views.column3 = playerPlaceholderView.findViewById(R.id.player_home_col_3);
            views.column4 = playerPlaceholderView.findViewById(R.id.player_home_col_4);
            views.column5 = playerPlaceholderView.findViewById(R.id.player_home_col_5);
            views.column6 = playerPlaceholderView.findViewById(R.id.player_home_col_6);
            views.column7 = playerPlaceholderView.findViewById(R.id.player_home_col_7);
            views.column8 = playerPlaceholderView.findViewById(R.id.player_home_col_8);
            views.column9 = playerPlaceholderView.findViewById(R.id.player_home_col_9);
            views.emptyView = playerPlaceholderView.findViewById(R.id.player_home_empty);
            views.recyclerView = playerPlaceholderView.findViewById(R.id.player_home_recycler);
        } else {
            views.teamLogo = playerPlaceholderView.findViewById(R.id.player_away_logo);
            views.teamName = playerPlaceholderView.findViewById(R.id.player_away_name);
            views.attackTab = playerPlaceholderView.findViewById(R.id.player_away_tab_attack);
            views.defenseTab = playerPlaceholderView.findViewById(R.id.player_away_tab_defense);
            views.passingTab = playerPlaceholderView.findViewById(R.id.player_away_tab_passing);
            views.positionAllTab = playerPlaceholderView.findViewById(R.id.player_away_pos_all);
            views.forwardTab = playerPlaceholderView.findViewById(R.id.player_away_pos_forward);
            views.midfieldTab = playerPlaceholderView.findViewById(R.id.player_away_pos_midfield);
            views.defenderTab = playerPlaceholderView.findViewById(R.id.player_away_pos_defender);
            views.goalkeeperTab = playerPlaceholderView.findViewById(R.id.player_away_pos_goalkeeper);
            views.headerScroll = playerPlaceholderView.findViewById(R.id.player_away_header_scroll);
            views.column1 = playerPlaceholderView.findViewById(R.id.player_away_col_1);
            views.column2 = playerPlaceholderView.findViewById(R.id.player_away_col_2);
            views.column3 = playerPlaceholderView.findViewById(R.id.player_away_col_3);
            views.column4 = playerPlaceholderView.findViewById(R.id.player_away_col_4);
            views.column5 = playerPlaceholderView.findViewById(R.id.player_away_col_5);
            views.column6 = playerPlaceholderView.findViewById(R.id.player_away_col_6);
            views.column7 = playerPlaceholderView.findViewById(R.id.player_away_col_7);
            views.column8 = playerPlaceholderView.findViewById(R.id.player_away_col_8);
            views.column9 = playerPlaceholderView.findViewById(R.id.player_away_col_9);
            views.emptyView = playerPlaceholderView.findViewById(R.id.player_away_empty);
            views.recyclerView = playerPlaceholderView.findViewById(R.id.player_away_recycler);
        }
        views.categoryType = 0;
        views.positionType = POSITION_ALL;
        return views;
    }

    /**
     * Wires one section: creates its row adapter once, links horizontal scrolling between the
     * header and the rows, sets the category and position tab clicks, then styles both tab rows,
     * each of which rebinds the rows.
     */
    public final void setupPlayerSection(final PlayerSectionViews section) {
        if (section == null) {
            return;
        }
        // The layout manager is set on every call but the adapter only once, so a repeated setup
        // keeps the same adapter and its rows.
        if (section.recyclerView != null) {
            section.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            section.recyclerView.setNestedScrollingEnabled(false);
            if (section.adapter == null) {
                section.adapter = new PlayerRowAdapter();
                section.recyclerView.setAdapter(section.adapter);
            }
        }
        if (section.adapter != null) {
            section.adapter.setCategoryType(section.categoryType);
            // Horizontal drags on a row's content are forwarded to the header scroll view; the
            // header's own scroll listener below then moves every row, keeping the rows and the
            // header aligned.
            section.adapter.setOnContentScrollListener(new PlayerRowAdapter.OnContentScrollListener() {
                @Override
                public void onContentScroll(MotionEvent event) {
                    if (section.headerScroll != null) {
                        section.headerScroll.onTouchEvent(event);
                    }
                }
            });
        }
        // The scroll listeners are added only once per section, because addOnScrollListener
        // accumulates listeners and a repeated setup would otherwise stack duplicates.
        if (!section.listenersBound) {
            section.listenersBound = true;
            if (section.recyclerView != null) {
                // When the vertical scroll state changes, rows bound in the meantime may sit at
                // another horizontal offset, so each holder the adapter reports is moved to the
                // stored offset.
                section.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                        if (section.adapter == null) {
                            return;
                        }
                        int x = section.adapter.getScrollOffsetX();
                        for (PlayerRowAdapter.RowViewHolder holder : section.adapter.getHolders()) {
                            if (holder.scrollView != null) {
                                holder.scrollView.scrollTo(x, 0);
                            }
                        }
                    }
                });
            }
            PlayerHorizontalScrollView scrollView = section.headerScroll;
            if (scrollView != null) {
                // The header is the source of the horizontal offset: it stores x in the adapter
                // for rows bound later and scrolls every current row to it.
                scrollView.setOnCustomScrollChangeListener(new PlayerHorizontalScrollView.OnCustomScrollChangeListener() {
                    @Override
                    public void onScrollChanged(PlayerHorizontalScrollView v, int x, int y, int oldX, int oldY) {
                        if (section.adapter == null) {
                            return;
                        }
                        section.adapter.setScrollOffsetX(x);
                        for (PlayerRowAdapter.RowViewHolder holder : section.adapter.getHolders()) {
                            if (holder.scrollView != null) {
                                holder.scrollView.scrollTo(x, 0);
                            }
                        }
                    }
                });
            }
        }

        // Category values are 0 from attackTab, 1 from defenseTab and 2 from passingTab, matching
        // the header text in updateSectionTabs and the columns in buildPlayerRows.
        if (section.attackTab != null) {
            section.attackTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.categoryType = 0;
                    updateSectionTabs(section);
                }
            });
        }
        if (section.defenseTab != null) {
            section.defenseTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.categoryType = 1;
                    updateSectionTabs(section);
                }
            });
        }
        if (section.passingTab != null) {
            section.passingTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.categoryType = 2;
                    updateSectionTabs(section);
                }
            });
        }
        // Position clicks only change the filter; categoryType and the horizontal offset stay as
        // they are.
        if (section.positionAllTab != null) {
            section.positionAllTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.positionType = POSITION_ALL;
                    updatePlayerPositionTabs(section);
                }
            });
        }
        if (section.forwardTab != null) {
            section.forwardTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.positionType = POSITION_FORWARD;
                    updatePlayerPositionTabs(section);
                }
            });
        }
        if (section.midfieldTab != null) {
            section.midfieldTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.positionType = POSITION_MIDFIELD;
                    updatePlayerPositionTabs(section);
                }
            });
        }
        if (section.defenderTab != null) {
            section.defenderTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.positionType = POSITION_DEFENDER;
                    updatePlayerPositionTabs(section);
                }
            });
        }
        if (section.goalkeeperTab != null) {
            section.goalkeeperTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section.positionType = POSITION_GOALKEEPER;
                    updatePlayerPositionTabs(section);
                }
            });
        }

        // Both calls end in bindPlayerSection, so the rows are built twice here, with the same
        // result.
        updateSectionTabs(section);
        updatePlayerPositionTabs(section);
    }

    /**
     * Page 0 gives the team tab text the first color and shows its indicator; any other page swaps
     * the colors and indicators. Nothing changes if either tab text is missing.
     */
    public final void updateTabIndicators() {
        if (teamTabText == null || playerTabText == null) {
            return;
        }
        if (currentPage == 0) {
            teamTabText.setTextColor(0xFF333333);
            playerTabText.setTextColor(0xFF999999);
            if (teamIndicator != null) {
                teamIndicator.setVisibility(View.VISIBLE);
            }
            if (playerIndicator != null) {
                playerIndicator.setVisibility(View.GONE);
            }
        } else {
            teamTabText.setTextColor(0xFF999999);
            playerTabText.setTextColor(0xFF333333);
            if (teamIndicator != null) {
                teamIndicator.setVisibility(View.GONE);
            }
            if (playerIndicator != null) {
                playerIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updatePlayerVisibility() {
        // Player content is shown when either team has at least one player; both lists null or
        // empty, or no playerStats at all, shows the page-level empty view instead.
        boolean hasData = playerStats != null && (!isEmptyList(playerStats.homePlayer) || !isEmptyList(playerStats.awayPlayer));
        if (playerContentScroll != null) {
            playerContentScroll.setVisibility(hasData ? View.VISIBLE : View.GONE);
        }
        if (playerEmptyView != null) {
            playerEmptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    public final boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Restyles the three category tabs, relabels up to nine header columns for the category, then
     * rebinds the rows. If any of columns 1 to 4 is missing it stops after the tab styling, and
     * the rows are not rebound.
     */
    public final void updateSectionTabs(PlayerSectionViews section) {
        if (section == null) {
            return;
        }
        styleTabBackground(section.attackTab, section.categoryType == 0, 0xFF27C5C3, 0xFFFFFFFF);
        styleTabBackground(section.defenseTab, section.categoryType == 1, 0xFF27C5C3, 0xFFFFFFFF);
        styleTabBackground(section.passingTab, section.categoryType == 2, 0xFF27C5C3, 0xFFFFFFFF);

        if (section.column1 == null || section.column2 == null || section.column3 == null || section.column4 == null) {
            return;
        }
        // Each header position lines up with the same column of buildPlayerRows for that category;
        // for category 1, column 8 is labeled but hidden and column 9 is emptied and hidden,
        // matching the two blank row cells.
        if (section.categoryType == 0) {
            setColumnText(section.column1, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0210), true);
            setColumnText(section.column2, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0638), true);
            setColumnText(section.column3, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0035), true);
            setColumnText(section.column4, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0639), true);
            setColumnText(section.column5, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0463), true);
            setColumnText(section.column6, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0464), true);
            setColumnText(section.column7, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0640), true);
            setColumnText(section.column8, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0641), true);
            setColumnText(section.column9, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0550), true);
        } else if (section.categoryType == 1) {
            setColumnText(section.column1, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0210), true);
            setColumnText(section.column2, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0036), true);
            setColumnText(section.column3, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0642), true);
            setColumnText(section.column4, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0643), true);
            setColumnText(section.column5, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0553), true);
            setColumnText(section.column6, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0639), true);
            setColumnText(section.column7, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0039), true);
            setColumnText(section.column8, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0038), false);
            setColumnText(section.column9, "", false);
        } else if (section.categoryType == 2) {
            setColumnText(section.column1, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0210), true);
            setColumnText(section.column2, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0644), true);
            setColumnText(section.column3, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0645), true);
            setColumnText(section.column4, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0646), true);
            setColumnText(section.column5, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0639), true);
            setColumnText(section.column6, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0647), true);
            setColumnText(section.column7, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0648), true);
            setColumnText(section.column8, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0649), true);
            setColumnText(section.column9, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0650), true);
        }
        bindPlayerSection(section);
    }

    /**
     * Styles the five position tabs, the selected one in the main color and the rest in a fixed
     * color, then rebinds the rows with the new filter.
     */
    public final void updatePlayerPositionTabs(PlayerSectionViews section) {
        if (section == null) {
            return;
        }
        int selectedText = context.getResources().getColor(R.color.main_color);
        int normalText = 0xFF999999;
        stylePositionTab(section.positionAllTab, section.positionType == POSITION_ALL, selectedText, normalText);
        stylePositionTab(section.forwardTab, section.positionType == POSITION_FORWARD, selectedText, normalText);
        stylePositionTab(section.midfieldTab, section.positionType == POSITION_MIDFIELD, selectedText, normalText);
        stylePositionTab(section.defenderTab, section.positionType == POSITION_DEFENDER, selectedText, normalText);
        stylePositionTab(section.goalkeeperTab, section.positionType == POSITION_GOALKEEPER, selectedText, normalText);
        bindPlayerSection(section);
    }

    /**
     * Builds the rows for one section from that team's player list, filtered by position and laid
     * out by category, and pushes them with the jersey color into the adapter. With no playerStats
     * the adapter gets an empty list and its jersey color is left as it was.
     */
    public final void bindPlayerSection(PlayerSectionViews section) {
        if (section == null || section.adapter == null) {
            return;
        }
        List<PlayerPreviewRow> rows = new ArrayList<>();
        if (playerStats != null) {
            List<PlayerStatItem> players = section.isHome ? playerStats.homePlayer : playerStats.awayPlayer;
            players = filterPlayersByPosition(players, section.positionType);
            rows = buildPlayerRows(players, section.categoryType);

            String argb = section.isHome ? playerStats.homeColor : playerStats.awayColor;
            Integer resolvedColor = null;
            // An empty or unparsable color string yields null, passed on as no jersey color;
            // Color.parseColor throws on bad input, and that is swallowed here.
            if (!TextUtils.isEmpty(argb)) {
                try {
                    resolvedColor = Color.parseColor(argb);
                } catch (Exception ignored) {}
            }
            section.adapter.setJerseyColor(resolvedColor);
        }
        section.adapter.setCategoryType(section.categoryType);
        section.adapter.setRows(rows);
        // Either the rows or the section's empty view is visible, never both.
        boolean hasRows = rows != null && !rows.isEmpty();
        if (section.emptyView != null) {
            section.emptyView.setVisibility(hasRows ? View.GONE : View.VISIBLE);
        }
        if (section.recyclerView != null) {
            section.recyclerView.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The selected tab gets the first color and the check background; resource 0 removes the
     * background from the others.
     */
    public final void styleTabBackground(TextView tab, boolean selected, int selectedColor, int normalColor) {
        if (tab == null) {
            return;
        }
        tab.setTextColor(selected ? selectedColor : normalColor);
        tab.setBackgroundResource(selected ? R.drawable.tab_number_check : 0);
    }

    /**
     * Unlike the category tabs, unselected position tabs keep a background of their own, and the
     * selected one is also drawn in bold.
     */
    public final void stylePositionTab(TextView tab, boolean selected, int selectedText, int normalText) {
        if (tab == null) {
            return;
        }
        tab.setTextColor(selected ? selectedText : normalText);
        tab.setBackgroundResource(selected
                ? R.drawable.depth_data_player_position_selected
                : R.drawable.depth_data_player_position_unselected);
        if (selected) {
            tab.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tab.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Text and visibility are always set together, so a hidden column never keeps text from
     * another category.
     */
    public final void setColumnText(TextView column, String text, boolean visible) {
        if (column == null) {
            return;
        }
        column.setText(text);
        column.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Rebuild and refresh the stats table for current period. */
    public final void reloadStatsTable() {
        // Does nothing until setupStatsRecycler has created the adapter; data set earlier is shown
        // when instantiateItem calls this again.
        if (statsAdapter == null) return;

        List<EntryMatchDetailLiveStats> list = null;
        // The full match reads the full-time map or the summed halves; each half reads its own map
        // and gives an empty list when that map is null or empty.
        if (currentPeriod == TAB_FULL_MATCH) {
            if (halfTeamStats != null) {
                list = buildStatsFromHalf(halfTeamStats);
            }
        } else if (currentPeriod == TAB_FIRST_HALF) {
            if (halfTeamStats != null && halfTeamStats.getP1() != null && !halfTeamStats.getP1().isEmpty()) {
                list = toStatList(halfTeamStats.getP1());
            }
        } else if (currentPeriod == TAB_SECOND_HALF) {
            if (halfTeamStats != null && halfTeamStats.getP2() != null && !halfTeamStats.getP2().isEmpty()) {
                list = toStatList(halfTeamStats.getP2());
            }
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        // Every path ends in the same sorted nine supported types, missing ones filled with zeros,
        // so the table never changes length. Example: if only type 21 is present as 4 and 2, the
        // result has nine rows, 21 showing 4 and 2 and the others 0 and 0.
        list = filterSupportedStats(list);
        list = completeStatTypes(list);

        statsAdapter.replaceItems(list);
        // After completion the list always holds nine rows, so the empty text is always hidden
        // here.
        toggleEmptyView(false);

        // Clearing the flag is posted to the recycler instead of done at once, so the bind pass
        // that follows replaceItems can still read it as true; later rebinds, such as from
        // scrolling, then set the bars without animating.
        if (statsRecycler != null) {
            statsRecycler.post(() -> dataReady = false);
        } else {
            dataReady = false;
        }

        // The flag header follows the selected period too; when called from setMatchData or
        // instantiateItem, fillScoreHeader runs afterwards and may overwrite these views.
        fillEventFlags();
    }

    /**
     * Populate flag values for the centre header.
     */
    public final void fillEventFlags() {
        // Fills the four home/away flag pairs from the selected period's map; with half stats
        // present but no map for that period, all eight show 0.
        if (halfTeamStats == null || teamContentView == null) return;

        Map<String, List<Integer>> raw = selectPeriodStats();

        TextView f1Win = teamContentView.findViewById(R.id.event_flag1_win);
        TextView f1Lose = teamContentView.findViewById(R.id.event_flag1_lose);
        TextView f2Win = teamContentView.findViewById(R.id.event_flag2_win);
        TextView f2Lose = teamContentView.findViewById(R.id.event_flag2_lose);
        TextView f3Win = teamContentView.findViewById(R.id.event_flag3_win);
        TextView f3Lose = teamContentView.findViewById(R.id.event_flag3_lose);
        TextView f4Win = teamContentView.findViewById(R.id.event_flag4_win);
        TextView f4Lose = teamContentView.findViewById(R.id.event_flag4_lose);

        if (raw == null || raw.isEmpty()) {
            if (f1Win != null) f1Win.setText("0");
            if (f1Lose != null) f1Lose.setText("0");
            if (f2Win != null) f2Win.setText("0");
            if (f2Lose != null) f2Lose.setText("0");
            if (f3Win != null) f3Win.setText("0");
            if (f3Lose != null) f3Lose.setText("0");
            if (f4Win != null) f4Win.setText("0");
            if (f4Lose != null) f4Lose.setText("0");
            return;
        }

        // Only keys 1 to 4 are read, which is why selectPeriodStats merges just those four when
        // full-time data is absent.
        setStatPair(raw, "2", f1Win, f1Lose);
        setStatPair(raw, "4", f2Win, f2Lose);
        setStatPair(raw, "3", f3Win, f3Lose);
        setStatPair(raw, "1", f4Win, f4Lose);
    }

    /**
     * Shows element 0 as the home value and element 1 as the away value; a missing key or a list
     * shorter than two shows 0 for both.
     */
    public final void setStatPair(Map<String, List<Integer>> raw, String key, TextView winView, TextView loseView) {
        List<Integer> pair = raw.get(key);
        String win = "0";
        String lose = "0";
        if (pair != null && pair.size() >= 2) {
            win = String.valueOf(pair.get(0));
            lose = String.valueOf(pair.get(1));
        }
        if (winView != null) {
            winView.setText(win);
        }
        if (loseView != null) {
            loseView.setText(lose);
        }
    }

    /**
     * Convert raw MatchHalfTeamStats data (per period maps) into a flat list of
     * EntryMatchDetailLiveStats. Each map key is a stat type; without full-time
     * data both halves are summed.
     */
    public final List<EntryMatchDetailLiveStats> buildStatsFromHalf(MatchHalfTeamStats half) {
        List<EntryMatchDetailLiveStats> out = new ArrayList<>();
        if (half == null) return out;

        // A non-empty full-time map is used as it is and the halves are ignored.
        Map<String, List<Integer>> fullSource = half.getFt();
        if (fullSource != null && !fullSource.isEmpty()) {
            return toStatList(fullSource);
        }

        // Union of the keys of both halves, so a type reported in only one half still appears, its
        // other half counting as 0 and 0. Example: p1 has 21 as 3,1 and p2 has 21 as 2,4, giving
        // home 5 and away 5.
        Set<String> keys = new HashSet<>();
        Map<String, List<Integer>> p1 = half.getP1();
        Map<String, List<Integer>> p2 = half.getP2();

        if (p1 != null) {
            keys.addAll(p1.keySet());
        }
        if (p2 != null) {
            keys.addAll(p2.keySet());
        }

        List<Integer> zeros = Arrays.asList(0, 0);
        for (String type : keys) {
            try {
                List<Integer> a = (p1 != null && p1.containsKey(type)) ? p1.get(type) : zeros;
                List<Integer> b = (p2 != null && p2.containsKey(type)) ? p2.get(type) : zeros;

                // A key present with a null value is treated like a missing one.
                if (a == null) a = zeros;
                if (b == null) b = zeros;

                // A short list gives 0 for the side it lacks.
                int winA = a.size() > 0 ? a.get(0) : 0;
                int loseA = a.size() > 1 ? a.get(1) : 0;
                int winB = b.size() > 0 ? b.get(0) : 0;
                int loseB = b.size() > 1 ? b.get(1) : 0;

                int homeTotal = winA + winB;
                int awayTotal = loseA + loseB;
                // A key that is not a decimal integer, or a null element in a pair, throws; the
                // catch below logs it and drops only that type.
                int code = Integer.parseInt(type);
                // This type is averaged rather than summed when both halves have it, using
                // integer division. For example, 55 and 45 become 100 / 2 = 50, and 51 and 50
                // become 101 / 2 = 50. If only one half has the type, that half's value
                // is kept whole.
                if (code == 25 && p1 != null && p1.containsKey(type) && p2 != null && p2.containsKey(type)) {
                    homeTotal = homeTotal / 2;
                    awayTotal = awayTotal / 2;
                }

                EntryMatchDetailLiveStats item = new EntryMatchDetailLiveStats();
                item.type = code;
                item.home = String.valueOf(homeTotal);
                item.away = String.valueOf(awayTotal);
                out.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Order follows the HashSet, not the type code; completeStatTypes sorts afterwards.
        return out;
    }

    /**
     * Converts one period map directly: pairs shorter than two are skipped, a non-numeric key or
     * null element is logged and skipped, and elements after the second are ignored.
     */
    public final List<EntryMatchDetailLiveStats> toStatList(Map<String, List<Integer>> raw) {
        List<EntryMatchDetailLiveStats> out = new ArrayList<>();
        if (raw == null || raw.isEmpty()) return out;

        for (Map.Entry<String, List<Integer>> e : raw.entrySet()) {
            try {
                String key = e.getKey();
                List<Integer> pair = e.getValue();
                if (pair == null || pair.size() < 2) continue;
                int type = Integer.parseInt(key);
                int home = pair.get(0);
                int away = pair.get(1);
                EntryMatchDetailLiveStats item = new EntryMatchDetailLiveStats();
                item.type = type;
                item.home = String.valueOf(home);
                item.away = String.valueOf(away);
                out.add(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Returns the chosen half's raw map, which may be null; for the full match, the full-time map
     * when non-empty, otherwise a fresh map summing both halves for keys 1 to 4 only. Example: key
     * 1 as 1,0 in p1 and 0,2 in p2 gives 1,2.
     */
    public final Map<String, List<Integer>> selectPeriodStats() {
        if (halfTeamStats == null) {
            return null;
        }
        if (currentPeriod == TAB_FIRST_HALF) {
            return halfTeamStats.getP1();
        }
        if (currentPeriod == TAB_SECOND_HALF) {
            return halfTeamStats.getP2();
        }
        Map<String, List<Integer>> ft = halfTeamStats.getFt();
        if (ft != null && !ft.isEmpty()) {
            return ft;
        }
        Map<String, List<Integer>> p1 = halfTeamStats.getP1();
        Map<String, List<Integer>> p2 = halfTeamStats.getP2();
        Map<String, List<Integer>> merged = new HashMap<>();
        List<Integer> zeros = Arrays.asList(0, 0);
        String[] keys = new String[]{"1", "2", "3", "4"};
        for (String key : keys) {
            List<Integer> a = (p1 != null && p1.containsKey(key)) ? p1.get(key) : zeros;
            List<Integer> b = (p2 != null && p2.containsKey(key)) ? p2.get(key) : zeros;
            if (a == null) a = zeros;
            if (b == null) b = zeros;
            int home = (a.size() > 0 ? a.get(0) : 0) + (b.size() > 0 ? b.get(0) : 0);
            int away = (a.size() > 1 ? a.get(1) : 0) + (b.size() > 1 ? b.get(1) : 0);
            merged.put(key, Arrays.asList(home, away));
        }
        return merged;
    }

    /**
     * Searches the team page first and falls back to the dialog's decor view when the page does
     * not exist yet; the recycler and the empty text are shown opposite each other.
     */
    public final void toggleEmptyView(boolean empty) {
        View searchRoot = teamContentView != null ? teamContentView : getWindow().getDecorView();
        TextView tvEmpty = searchRoot.findViewById(R.id.tv_empty_stats);
        if (tvEmpty != null) {
            tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (statsRecycler != null) {
            statsRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Keeps items whose type is in SUPPORTED_STAT_TYPES, in their input order; a null input gives
     * an empty list.
     */
    public final List<EntryMatchDetailLiveStats> filterSupportedStats(List<EntryMatchDetailLiveStats> raw) {
        if (raw == null) return new ArrayList<>();
        List<EntryMatchDetailLiveStats> out = new ArrayList<>();
        for (EntryMatchDetailLiveStats s : raw) {
            if (SUPPORTED_STAT_TYPES.contains(s.type)) out.add(s);
        }
        return out;
    }

    /**
     * Produces exactly one item per supported type in ascending order: null items and unsupported
     * types are dropped, a type given twice keeps the later item, and a missing type becomes a new
     * row of zeros.
     */
    public final List<EntryMatchDetailLiveStats> completeStatTypes(List<EntryMatchDetailLiveStats> raw) {
        Map<Integer, EntryMatchDetailLiveStats> mapped = new HashMap<>();
        if (raw != null) {
            for (EntryMatchDetailLiveStats item : raw) {
                if (item == null) continue;
                if (SUPPORTED_STAT_TYPES.contains(item.type)) {
                    mapped.put(item.type, item);
                }
            }
        }
        // Sorted because a HashSet has no defined order, and row positions must stay stable for
        // the live-change comparison.
        List<Integer> keys = new ArrayList<>(SUPPORTED_STAT_TYPES);
        Collections.sort(keys);
        List<EntryMatchDetailLiveStats> complete = new ArrayList<>();
        for (Integer type : keys) {
            EntryMatchDetailLiveStats item = mapped.get(type);
            if (item == null) {
                item = new EntryMatchDetailLiveStats();
                item.type = type;
                item.home = "0";
                item.away = "0";
            }
            complete.add(item);
        }
        return complete;
    }

    /**
     * Returns a new list even when every player matches; null or empty input gives an empty list.
     */
    public final List<PlayerStatItem> filterPlayersByPosition(List<PlayerStatItem> players, int type) {
        List<PlayerStatItem> filtered = new ArrayList<>();
        if (players == null || players.isEmpty()) {
            return filtered;
        }
        for (PlayerStatItem player : players) {
            if (matchesPosition(player, type)) {
                filtered.add(player);
            }
        }
        return filtered;
    }

    /**
     * POSITION_ALL accepts everything, null players included; for any other filter a null player
     * never matches.
     */
    public final boolean matchesPosition(PlayerStatItem player, int type) {
        if (type == POSITION_ALL) {
            return true;
        }
        if (player == null) {
            return false;
        }
        int position = positionToCode(player.position);
        return position == type;
    }

    /**
     * Uses only the first letter of the trimmed, upper-cased text, upper-cased with Locale.US so
     * the device language cannot change the letter. Example: " forward" becomes F and maps to
     * POSITION_FORWARD, and GK maps to POSITION_GOALKEEPER; empty or unknown text gives -1, which
     * only POSITION_ALL includes.
     */
    public final int positionToCode(String position) {
        if (TextUtils.isEmpty(position)) {
            return -1;
        }
        String code = position.trim().toUpperCase(Locale.US);
        if (code.length() > 1) {
            code = code.substring(0, 1);
        }
        switch (code) {
            case "F":
                return POSITION_FORWARD;
            case "M":
                return POSITION_MIDFIELD;
            case "D":
                return POSITION_DEFENDER;
            case "G":
                return POSITION_GOALKEEPER;
            default:
                return -1;
        }
    }

    /** Build the table rows of one player section for the given category (attack/defense/passing). */
    public final List<PlayerPreviewRow> buildPlayerRows(List<PlayerStatItem> players, int categoryType) {
        // One row per player, with a null player shown as a blank name, an empty shirt number and
        // zeros. A category other than 0, 1 or 2 leaves all nine columns unset.
        List<PlayerPreviewRow> rows = new ArrayList<>();
        if (players == null || players.isEmpty()) {
            return rows;
        }
        for (PlayerStatItem item : players) {
            PlayerPreviewRow row = new PlayerPreviewRow();
            row.name = item != null ? item.name : "";
            row.shirtNumber = formatShirtNumber(item != null ? item.shirtNumber : null);
            String minutes = formatMinutes(item != null ? item.minutesPlayed : null);
            // Pairs are shown as first/second: goals 2 and penalty 1 give 2/1, and a null side
            // shows 0, so null goals with penalty 1 give 0/1.
            if (categoryType == 0) {
                row.column1 = minutes;
                row.column2 = formatPair(item != null ? item.goals : null, item != null ? item.penalty : null);
                row.column3 = formatCount(item != null ? item.assists : null);
                row.column4 = formatPair(item != null ? item.yellowCards : null, item != null ? item.redCards : null);
                row.column5 = formatCount(item != null ? item.shots : null);
                row.column6 = formatCount(item != null ? item.shotsOnTarget : null);
                row.column7 = formatPair(item != null ? item.dribble : null, item != null ? item.dribbleSucc : null);
                row.column8 = formatCount(item != null ? item.offsides : null);
                row.column9 = formatCount(item != null ? item.wasFouled : null);
            } else if (categoryType == 1) {
                row.column1 = minutes;
                row.column2 = formatCount(item != null ? item.tackles : null);
                row.column3 = formatCount(item != null ? item.interceptions : null);
                row.column4 = formatCount(item != null ? item.blockedShots : null);
                row.column5 = formatCount(item != null ? item.clearances : null);
                row.column6 = formatPair(item != null ? item.yellowCards : null, item != null ? item.redCards : null);
                row.column7 = formatCount(item != null ? item.fouls : null);
                // Category 1 fills seven columns; the last two are blank, matching the hidden
                // headers.
                row.column8 = "";
                row.column9 = "";
            } else if (categoryType == 2) {
                row.column1 = minutes;
                row.column2 = formatCount(item != null ? item.keyPasses : null);
                row.column3 = formatCount(item != null ? item.passesAccuracy : null);
                row.column4 = formatPercent(item != null ? item.passesAccuracyRate : null);
                row.column5 = formatPair(item != null ? item.yellowCards : null, item != null ? item.redCards : null);
                row.column6 = formatCount(item != null ? item.longBallsAccuracy : null);
                row.column7 = formatPercent(item != null ? item.longBallsAccuracyRate : null);
                row.column8 = formatCount(item != null ? item.crossesAccuracy : null);
                row.column9 = formatPercent(item != null ? item.crossesAccuracyRate : null);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * null counts as 0.
     */
    public final String formatCount(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    /**
     * Appends a minute mark: 90 gives 90' and null gives 0'.
     */
    public final String formatMinutes(Integer value) {
        return formatCount(value) + "'";
    }

    public final String formatPair(Integer first, Integer second) {
        return formatCount(first) + "/" + formatCount(second);
    }

    /** Values up to 1.0 are treated as fractions and scaled to percent. */
    public final String formatPercent(Double value) {
        // null shows 0%.
        if (value == null) {
            return "0%";
        }
        double percent = value;
        // Values at or below 1.0 are taken as fractions: 0.5 becomes 50 and 1.0 becomes 100, while
        // 75 stays 75.
        if (percent <= 1.0) {
            percent *= 100.0;
        }
        // A value within 0.01 of a whole number prints as an integer, so 0.5 gives 50%; otherwise
        // two decimals are printed, so 0.756 gives 75.60%.
        if (Math.abs(percent - Math.round(percent)) < 0.01) {
            return String.valueOf((int) Math.round(percent)) + "%";
        }
        return String.format(Locale.US, "%.2f%%", percent);
    }

    /**
     * Both 0 and null give an empty string, so no number is shown.
     */
    public final String formatShirtNumber(Integer value) {
        if (value != null && value != 0) {
            return String.valueOf(value);
        }
        return "";
    }

    /** Mark the dataset ready, triggers bar animations once. */
    public final void markDataReady() {
        // Called from the period buttons: the rows bound right after this reload animate, and
        // reloadStatsTable then clears the flag by posting.
        dataReady = true;
        reloadStatsTable();
    }

    /**
     * Animate ProgressBar progress from max down to target value.
     */
    private void animateBarFromMax(ProgressBar bar, int targetProgress) {
        // The target is clamped into the range 0 to max; for the away bar it is the part left
        // after the away value.
        if (bar == null) return;
        int max = bar.getMax();
        int target = Math.max(0, Math.min(targetProgress, max));

        // The running animator is kept in the bar's tag, and cancelling it first stops an earlier
        // animation on a recycled row from competing with the new one. The tag holds the new
        // animator afterwards, replacing any other tag on the bar.
        Object tag = bar.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }

        // Starts visually full and runs linearly down to the target over ANIM_DURATION_MS.
        bar.setProgress(max);
        ValueAnimator animator = ValueAnimator.ofInt(max, target);
        animator.setDuration(ANIM_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setBarProgressFromMax(bar, animation));
        bar.setTag(animator);
        animator.start();
    }

    /**
     * Listener body for animateBarFromMax; the animated value is an int because the animator was
     * built with ofInt.
     */
    private static void setBarProgressFromMax(ProgressBar bar, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        bar.setProgress(value);
    }

    /** Animate ProgressBar progress from 0 to target value. */
    private void animateBarFromZero(ProgressBar bar, int targetProgress) {
        // Same as animateBarFromMax but rising from 0 to the clamped target.
        if (bar == null) return;
        int target = Math.max(0, Math.min(targetProgress, bar.getMax()));
        Object tag = bar.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }
        bar.setProgress(0);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(ANIM_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setBarProgressFromZero(bar, animation));
        bar.setTag(animator);
        animator.start();
    }

    /**
     * Listener body for animateBarFromZero, identical in effect to setBarProgressFromMax.
     */
    private static void setBarProgressFromZero(ProgressBar bar, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        bar.setProgress(value);
    }

    /**
     * Tints only rows currently laid out: child i is taken to show adapter position first visible
     * + i, and changed positions off screen are not flashed.
     */
    private void flashChangedRows(Set<Integer> changedPositions) {
        if (statsRecycler == null || changedPositions == null || changedPositions.isEmpty()) return;
        if (!(statsRecycler.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager lm = (LinearLayoutManager) statsRecycler.getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        int childCount = statsRecycler.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int adapterPos = first + i;
            if (changedPositions.contains(adapterPos)) {
                View child = statsRecycler.getChildAt(i);
                if (child == null) continue;
                // Fades the background from opaque white to the parsed tint over 600 ms and then
                // reverses once, so each flash lasts 1200 ms and ends on white.
                ValueAnimator bg = ValueAnimator.ofObject(
                        new ArgbEvaluator(),
                        0xFFFFFFFF,
                        Color.parseColor("#FFECEC")
                );
                bg.setDuration(600);
                bg.setRepeatMode(ValueAnimator.REVERSE);
                bg.setRepeatCount(1);
                bg.addUpdateListener(anim -> setViewBackgroundFromAnimator(child, anim));
                bg.start();
            }
        }
    }

    /**
     * Applies each animated ARGB value as the row's background color; when the flash ends, the row
     * keeps a solid white background.
     */
    public static void setViewBackgroundFromAnimator(View child, ValueAnimator anim) {
        child.setBackgroundColor((int) anim.getAnimatedValue());
    }

    /**
     * Callback type held by setOnConfirmListener, carrying a home score and an away score.
     */
    public interface OnConfirmListener {
        void onConfirm(int homeScore, int awayScore);
    }


    /** The views and choices of one team's player table (home or away) on the player page. */
    public static class PlayerSectionViews {
        /**
         * True for the home team; selects playerStats.homePlayer and homeColor in
         * bindPlayerSection.
         */
        public boolean isHome;
        public ImageView teamLogo;
        public TextView teamName;
        public TextView attackTab;
        public TextView defenseTab;
        public TextView passingTab;
        public TextView positionAllTab;
        public TextView forwardTab;
        public TextView midfieldTab;
        public TextView defenderTab;
        public TextView goalkeeperTab;
        /**
         * Header row whose horizontal scroll drives the scroll position of every row.
         */
        public PlayerHorizontalScrollView headerScroll;
        public TextView column1;
        public TextView column2;
        public TextView column3;
        public TextView column4;
        public TextView column5;
        public TextView column6;
        public TextView column7;
        public TextView column8;
        public TextView column9;
        public View emptyView;
        public RecyclerView recyclerView;
        /**
         * Created once in setupPlayerSection; bindPlayerSection does nothing while it is null.
         */
        public PlayerRowAdapter adapter;
        /**
         * 0, 1 or 2 as set by the category tab clicks; selects both the header labels and the row
         * columns.
         */
        public int categoryType;
        /**
         * One of the POSITION_ values, used by filterPlayersByPosition.
         */
        public int positionType;
        /**
         * Set by setupPlayerSection so that its scroll listeners are added only once.
         */
        public boolean listenersBound;
    }
}
