/*
 * Shows a dialog that compares season-average statistics for a home team and an away team, and
 * lists each side's players with filtering and sorting. Callers store team names, the match id and
 * a RespMatchDetailLineupAnalysis through the setters. Each setter binds at once if the views
 * exist, and onCreate binds again whatever was stored before the layout was inflated. Team
 * averages flow through toStatArray and buildCompareRows into two compare adapters, while
 * applyPlayerFilter picks the home or away list, filters it by starter or on-field flags and sorts
 * it by position rank or average minutes. The tab and sort click handlers change the shared mode
 * fields, then restyle the controls and rebuild the affected list, and a horizontal header scroll
 * view keeps every bound player row at its offset.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LineupAnalysisAvgStats;
import com.live.shuoqiudi.entity.LineupAnalysisPlayerSummary;
import com.live.shuoqiudi.entity.LineupAnalysisSeasonData;
import com.live.shuoqiudi.entity.RespMatchDetailLineupAnalysis;
import com.live.shuoqiudi.ui.fragment.FragmentMatchLineupPlayer;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Views are looked up only in onCreate, so the methods that touch a view or adapter check it for
 * null and skip it while the layout does not exist yet.
 */
public class LineupAnalysisDialog extends DialogBase {

    /**
     * Sort modes advance OFF, then ASCENDING, then DESCENDING, then back to OFF; cycling one of
     * the position or minutes sorts resets the other, so the click handlers never leave both
     * active.
     */
    public static final int SORT_OFF = 0;
    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;
    /**
     * Filter modes for the player list: FILTER_STARTERS keeps rows whose isStarter is 1 and
     * FILTER_ON_FIELD keeps rows whose isOnField is 1.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_STARTERS = 1;
    public static final int FILTER_ON_FIELD = 2;
    /**
     * Row titles are resolved once from the application's resources when the class is initialised,
     * so they keep the language in effect at that moment. Their order must match the slots filled
     * by toStatArray, and buildCompareRows treats index 1 and index 4 specially.
     */
    public static final String[] STAT_LABELS = {
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0026),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0450),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0463),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0464),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0651),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0644),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0652),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0024),
            CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0023)
    };

    public final Context context;
    public TextView titleView;
    public TextView leftView;
    public TextView centerView;
    public TextView rightView;
    public TextView progressText;
    public View progressFill;
    public LinearLayout progressTrack;
    public TextView startCompareTab;
    public TextView onFieldCompareTab;
    public View startCompareLayout;
    public View onFieldCompareLayout;
    public RecyclerView startCompareList;
    public LineupAnalysisCompareAdapter startCompareAdapter;
    public RecyclerView onFieldCompareList;
    public LineupAnalysisCompareAdapter onFieldCompareAdapter;
    public ImageView onFieldHomeLogo;
    public ImageView onFieldAwayLogo;
    public TextView onFieldHomeName;
    public TextView onFieldAwayName;
    public ImageView startHomeLogo;
    public ImageView startAwayLogo;
    public TextView startHomeName;
    public TextView startAwayName;
    public TextView startSideLeft;
    public TextView startSideRight;
    public TextView onFieldSideLeft;
    public TextView onFieldSideRight;
    public TextView teamTabLeft;
    public TextView teamTabRight;
    public TextView startFilterTab;
    public TextView onFieldFilterTab;
    public View positionSortLayout;
    public View minutesSortLayout;
    public ImageView positionSortIcon;
    public ImageView minutesSortIcon;
    public RecyclerView playerList;
    public LineupAnalysisPlayerAdapter playerAdapter;
    /**
     * The header row scrolls horizontally, and its offset is copied to each player row holder the
     * adapter tracks.
     */
    public PlayerHorizontalScrollView playerHeaderScroll;
    /**
     * Stays null until setAnalysisData is called; while it is null the bind methods return early
     * and the player list is emptied.
     */
    public RespMatchDetailLineupAnalysis analysis;
    /**
     * Chooses the home (true) or away player list, and the value 1 or 2 passed as the season
     * argument when a player is opened.
     */
    public boolean homeSelected = true;
    public int filterMode = FILTER_ALL;
    public int positionSortMode = SORT_OFF;
    public int minutesSortMode = SORT_OFF;
    /**
     * True while the start compare tab is selected. It decides which four average sets from
     * analysis fill the homeS/homeI/awayS/awayI slots, and which slot is the numerator of each
     * bar.
     */
    public boolean teamStatsMode = true;
    public String homeName;
    public String awayName;
    public String homeLogoUrl;
    public String awayLogoUrl;
    /**
     * Must be positive for openPlayerDetail to open anything; it defaults to 0.
     */
    public int matchId;

    /**
     * Applies the shared dialog theme and keeps the context for layout managers, image loading and
     * reaching the fragment manager in openPlayerDetail.
     */
    public LineupAnalysisDialog(@NonNull Context context) {
        super(context, R.style.theme_dialogBase);
        this.context = context;
    }

    /**
     * Before onCreate the views are null, so only the fields are stored; onCreate calls
     * bindTeamNames again to show them.
     */
    public void setTeamInfo(String homeName, String homeLogo, String awayName, String awayLogo) {
        this.homeName = homeName;
        this.homeLogoUrl = homeLogo;
        this.awayName = awayName;
        this.awayLogoUrl = awayLogo;
        bindTeamNames();
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * Each bind step reads the stored field, so it must be assigned first. Before onCreate every
     * step finds null views or adapters and does nothing, and onCreate together with
     * bindClickListeners repeats the binding.
     */
    public void setAnalysisData(RespMatchDetailLineupAnalysis analysis) {
        this.analysis = analysis;
        bindSeasonData();
        refreshCompareStats();
        applyPlayerFilter();
    }

    /**
     * Draws the round bar with layout weights rather than pixels: the track's weightSum is total
     * and the fill's weight is current clamped to 0..total. For example, current 12 of total 38
     * fills 12/38 of the track. A total of zero or less returns without touching the text or the
     * bar, leaving whatever was shown before.
     */
    public void setRoundProgress(int current, int total) {
        if (total <= 0) {
            return;
        }
        if (progressText != null) {
            // The text uses the raw current value, so it can exceed total even though the bar is
            // clamped.
            progressText.setText(current + "/" + total + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0653));
        }
        if (progressFill != null && progressTrack != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressFill.getLayoutParams();
            // A width of 0 lets the weight alone decide how much of the track the fill takes.
            layoutParams.width = 0;
            layoutParams.weight = Math.max(0, Math.min(current, total));
            progressFill.setLayoutParams(layoutParams);
            progressTrack.setWeightSum(total);
        }
    }

    /**
     * Fills the three season header cells; bindSeasonData passes the formatted start date, the
     * year and the formatted end date.
     */
    public void setSeasonHeader(String left, String center, String right) {
        if (leftView != null) {
            leftView.setText(left);
        }
        if (centerView != null) {
            centerView.setText(center);
        }
        if (rightView != null) {
            rightView.setText(right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lineup_analysis);
        // The back key and touches outside the dialog both close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.tv_lineup_analysis_title);
        leftView = findViewById(R.id.tv_lineup_analysis_left);
        centerView = findViewById(R.id.tv_lineup_analysis_center);
        rightView = findViewById(R.id.tv_lineup_analysis_right);
        progressText = findViewById(R.id.tv_lineup_analysis_progress_text);
        progressFill = findViewById(R.id.view_lineup_analysis_progress_fill);
        progressTrack = findViewById(R.id.layout_lineup_analysis_progress_track);
        startCompareTab = findViewById(R.id.tab_lineup_start);
        onFieldCompareTab = findViewById(R.id.tab_lineup_onfield);
        startCompareLayout = findViewById(R.id.layout_lineup_analysis_compare_start);
        onFieldCompareLayout = findViewById(R.id.layout_lineup_analysis_compare_onfield);
        startHomeLogo = findViewById(R.id.iv_lineup_analysis_start_home_logo);
        startAwayLogo = findViewById(R.id.iv_lineup_analysis_start_away_logo);
        startHomeName = findViewById(R.id.tv_lineup_analysis_start_home_name);
        startAwayName = findViewById(R.id.tv_lineup_analysis_start_away_name);
        startSideLeft = findViewById(R.id.tv_lineup_analysis_start_side_left);
        startSideRight = findViewById(R.id.tv_lineup_analysis_start_side_right);
        onFieldHomeLogo = findViewById(R.id.iv_lineup_analysis_onfield_home_logo);
        onFieldAwayLogo = findViewById(R.id.iv_lineup_analysis_onfield_away_logo);
        onFieldHomeName = findViewById(R.id.tv_lineup_analysis_onfield_home_name);
        onFieldAwayName = findViewById(R.id.tv_lineup_analysis_onfield_away_name);
        onFieldSideLeft = findViewById(R.id.tv_lineup_analysis_onfield_side_left);
        onFieldSideRight = findViewById(R.id.tv_lineup_analysis_onfield_side_right);
        teamTabLeft = findViewById(R.id.tv_lineup_team_left);
        teamTabRight = findViewById(R.id.tv_lineup_team_right);
        startFilterTab = findViewById(R.id.tv_lineup_tab_start);
        onFieldFilterTab = findViewById(R.id.tv_lineup_tab_onfield);
        positionSortLayout = findViewById(R.id.layout_lineup_sort_position);
        minutesSortLayout = findViewById(R.id.layout_lineup_sort_minutes);
        positionSortIcon = findViewById(R.id.iv_lineup_sort_position);
        minutesSortIcon = findViewById(R.id.iv_lineup_sort_minutes);
        playerHeaderScroll = findViewById(R.id.scroll_lineup_analysis_player_header);
        playerList = findViewById(R.id.rv_lineup_analysis_players);

        // Each list gets its own adapter instance. A list missing from the layout leaves its
        // adapter null, and the later bind methods check for that.
        startCompareList = findViewById(R.id.rv_lineup_analysis_start);
        if (startCompareList != null) {
            startCompareList.setLayoutManager(new LinearLayoutManager(context));
            startCompareList.setNestedScrollingEnabled(false);
            startCompareAdapter = new LineupAnalysisCompareAdapter();
            startCompareList.setAdapter(startCompareAdapter);
        }
        onFieldCompareList = findViewById(R.id.rv_lineup_analysis_onfield);
        if (onFieldCompareList != null) {
            onFieldCompareList.setLayoutManager(new LinearLayoutManager(context));
            onFieldCompareList.setNestedScrollingEnabled(false);
            onFieldCompareAdapter = new LineupAnalysisCompareAdapter();
            onFieldCompareList.setAdapter(onFieldCompareAdapter);
        }
        if (playerList != null) {
            playerList.setLayoutManager(new LinearLayoutManager(context));
            playerList.setNestedScrollingEnabled(false);
            playerAdapter = new LineupAnalysisPlayerAdapter(context);
            playerList.setAdapter(playerAdapter);
        }

        // Selects the start compare tab before any click. setStartMode also calls
        // refreshCompareStats, which already binds rows if analysis was stored earlier.
        setStartMode(true);
        if (startCompareTab != null) {
            startCompareTab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setStartMode(true);
                }
            });
        }
        if (onFieldCompareTab != null) {
            onFieldCompareTab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setStartMode(false);
                }
            });
        }

        // Anchors the window to the top, pushed down by a 100dp offset, at full screen width, with
        // its height set to the screen height minus that offset so its bottom meets the screen's
        // bottom. If the offset comes to 300px on a 2000px screen, the window is 1700px tall.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = SystemUtils.dp2px(context, 100.0F);
            params.width = SystemUtils.getScreenWidth(context);
            params.height = SystemUtils.getScreenHeight(context) - params.y;

            window.setAttributes(params);
        }
        // Re-binds data that was stored before onCreate, when the views did not exist yet; the
        // player list itself is filled at the end of bindClickListeners.
        if (analysis != null) {
            bindSeasonData();
            refreshCompareStats();
        }
        bindTeamNames();
        bindClickListeners();

    }

    /**
     * Wires the clickable controls and the scroll sync, then applies the current fields to the
     * tabs, sort icons and player list. It needs the views found in onCreate; called earlier it
     * would find null views and wire nothing.
     */
    public final void bindClickListeners() {
        if (teamTabLeft != null) {
            teamTabLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching team keeps the current filter and sort modes and rebuilds the list
                    // from the other side's players.
                    homeSelected = true;
                    refreshTeamTabs();
                    applyPlayerFilter();
                }
            });
        }
        if (teamTabRight != null) {
            teamTabRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeSelected = false;
                    refreshTeamTabs();
                    applyPlayerFilter();
                }
            });
        }
        if (startFilterTab != null) {
            startFilterTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the active filter tab turns filtering off, and tapping the other tab
                    // switches to it, so at most one filter tab is highlighted.
                    filterMode = filterMode == FILTER_STARTERS ? FILTER_ALL : FILTER_STARTERS;
                    refreshFilterTabs();
                    applyPlayerFilter();
                }
            });
        }
        if (onFieldFilterTab != null) {
            onFieldFilterTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterMode = filterMode == FILTER_ON_FIELD ? FILTER_ALL : FILTER_ON_FIELD;
                    refreshFilterTabs();
                    applyPlayerFilter();
                }
            });
        }
        if (positionSortLayout != null) {
            positionSortLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cyclePositionSort();
                }
            });
        }
        if (minutesSortLayout != null) {
            minutesSortLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleMinutesSort();
                }
            });
        }
        if (playerAdapter != null) {
            // Touch events from a row's content are forwarded to the header scroll view, so a
            // horizontal drag on any row scrolls the header, whose listener below then moves all
            // the rows.
            playerAdapter.setOnContentScrollListener(new LineupAnalysisPlayerAdapter.OnContentScrollListener() {

                @Override
                public void onContentScroll(MotionEvent event) {
                    if (playerHeaderScroll != null) {
                        playerHeaderScroll.onTouchEvent(event);
                    }
                }
            });
            playerAdapter.setOnPlayerClickListener(new LineupAnalysisPlayerAdapter.OnPlayerClickListener() {
                @Override
                public void onPlayerClick(LineupAnalysisPlayerSummary player) {
                    openPlayerDetail(player);
                }
            });
        }
        if (playerHeaderScroll != null) {
            // The header offset is stored in the adapter and applied to each row holder the
            // adapter currently returns, which keeps the row columns aligned with the header.
            playerHeaderScroll.setOnCustomScrollChangeListener(new PlayerHorizontalScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onScrollChanged(PlayerHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                    if (null == playerAdapter) {
                        return;
                    }
                    playerAdapter.setScrollOffset(x);
                    for (LineupAnalysisPlayerAdapter.RowViewHolder item : playerAdapter.getRowHolders()) {
                        if (null != item.scrollView) {
                            item.scrollView.scrollTo(x, 0);
                        }
                    }
                }
            });
        }
        // Styles the controls from the current fields before the first render, so modes set before
        // onCreate show correctly.
        refreshTeamTabs();
        refreshFilterTabs();
        refreshSortIcons();
        applyPlayerFilter();
    }

    /**
     * Returns silently without a player, a player id or a positive matchId, or when the context is
     * not a FragmentActivity, because the detail dialog is shown through that activity's support
     * fragment manager. The season argument is 1 while the home tab is selected and 2 otherwise.
     */
    public final void openPlayerDetail(LineupAnalysisPlayerSummary player) {
        if (player == null || player.player_id == null || matchId <= 0) {
            return;
        }
        int playerId = player.player_id.intValue();
        int season = homeSelected ? 1 : 2;
        String playerLogo = player.logo;
        if (context instanceof FragmentActivity) {
            FragmentMatchLineupPlayer.showDialog(((FragmentActivity) context).getSupportFragmentManager(), matchId, playerId, season, playerLogo);
        }
    }

    /**
     * Null names become empty strings, so setText never receives null. Logos load only for
     * non-empty URLs, so an empty URL leaves whatever image the view already shows.
     */
    public final void bindTeamNames() {
        String home = nonNullString(homeName);
        String away = nonNullString(awayName);
        if (teamTabLeft != null) {
            teamTabLeft.setText(home);
        }
        if (teamTabRight != null) {
            teamTabRight.setText(away);
        }
        if (startHomeName != null) {
            startHomeName.setText(home);
        }
        if (startAwayName != null) {
            startAwayName.setText(away);
        }
        if (onFieldHomeName != null) {
            onFieldHomeName.setText(home);
        }
        if (onFieldAwayName != null) {
            onFieldAwayName.setText(away);
        }
        if (!TextUtils.isEmpty(homeLogoUrl)) {
            if (startHomeLogo != null) {
                XQ.loadImage(context, homeLogoUrl, startHomeLogo);
            }
            if (onFieldHomeLogo != null) {
                XQ.loadImage(context, homeLogoUrl, onFieldHomeLogo);
            }
        }
        if (!TextUtils.isEmpty(awayLogoUrl)) {
            if (startAwayLogo != null) {
                XQ.loadImage(context, awayLogoUrl, startAwayLogo);
            }
            if (onFieldAwayLogo != null) {
                XQ.loadImage(context, awayLogoUrl, onFieldAwayLogo);
            }
        }
        setSideLabels(home, away);
    }

    /**
     * Needs both analysis and its seasonData; if either is missing the header is left as it was.
     * Null round numbers count as 0, and a zero round_count then makes setRoundProgress return
     * without drawing.
     */
    public final void bindSeasonData() {
        if (analysis == null) {
            return;
        }
        LineupAnalysisSeasonData seasonData = analysis.seasonData;
        if (seasonData == null) {
            return;
        }
        // The title is set only for a non-empty season name; otherwise the layout's own title
        // stays.
        if (titleView != null) {
            String seasonName = nonNullString(seasonData.name_zh);
            if (!TextUtils.isEmpty(seasonName)) {
                titleView.setText(seasonName + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0654));
            }
        }
        setSeasonHeader(
                formatDate(seasonData.start_time),
                nonNullString(seasonData.year),
                formatDate(seasonData.end_time)
        );
        int cur = seasonData.cur_round == null ? 0 : seasonData.cur_round;
        int total = seasonData.round_count == null ? 0 : seasonData.round_count;
        setRoundProgress(cur, total);
    }

    /**
     * Shows one compare layout and hides the other, and highlights the matching tab. It rebuilds
     * the rows because teamStatsMode changes the numbers each row shows.
     */
    public final void setStartMode(boolean startMode) {
        teamStatsMode = startMode;
        if (startCompareLayout != null) {
            startCompareLayout.setVisibility(startMode ? View.VISIBLE : View.GONE);
        }
        if (onFieldCompareLayout != null) {
            onFieldCompareLayout.setVisibility(startMode ? View.GONE : View.VISIBLE);
        }
        styleFilterTab(startCompareTab, startMode);
        styleFilterTab(onFieldCompareTab, !startMode);
        refreshCompareStats();
    }

    /**
     * With teamStatsMode on, homeS/awayS take the team averages and homeI/awayI the first-player
     * averages. With it off, homeS/awayS take the player averages and homeI/awayI the team
     * averages. Both compare adapters then receive rows built from the same four sets.
     */
    public final void refreshCompareStats() {
        if (analysis == null) {
            return;
        }
        LineupAnalysisAvgStats homeS;
        LineupAnalysisAvgStats homeI;
        LineupAnalysisAvgStats awayS;
        LineupAnalysisAvgStats awayI;
        if (teamStatsMode) {
            homeS = analysis.seasonHomeTeamAvg;
            homeI = analysis.seasonHomeFirstPlayerAvg;
            awayS = analysis.seasonAwayTeamAvg;
            awayI = analysis.seasonAwayFirstPlayerAvg;
        } else {
            homeS = analysis.seasonHomePlayerAvg;
            homeI = analysis.seasonHomeTeamAvg;
            awayS = analysis.seasonAwayPlayerAvg;
            awayI = analysis.seasonAwayTeamAvg;
        }
        bindStartCompare(homeS, homeI, awayS, awayI);
        bindOnFieldCompare(homeS, homeI, awayS, awayI);
    }

    public final void refreshTeamTabs() {
        styleTeamTab(teamTabLeft, homeSelected);
        styleTeamTab(teamTabRight, !homeSelected);
    }

    /**
     * Filter tabs reuse the team tab styling; with FILTER_ALL neither tab is highlighted.
     */
    public final void refreshFilterTabs() {
        styleTeamTab(startFilterTab, filterMode == FILTER_STARTERS);
        styleTeamTab(onFieldFilterTab, filterMode == FILTER_ON_FIELD);
    }

    public final void refreshSortIcons() {
        updateSortIcon(positionSortIcon, positionSortMode);
        updateSortIcon(minutesSortIcon, minutesSortMode);
    }

    /**
     * Each tap moves minutes sorting to its next mode and clears the position sort, so the two
     * sorts never combine.
     */
    public final void cycleMinutesSort() {
        if (minutesSortMode == SORT_OFF) {
            minutesSortMode = SORT_ASCENDING;
        } else if (minutesSortMode == SORT_ASCENDING) {
            minutesSortMode = SORT_DESCENDING;
        } else {
            minutesSortMode = SORT_OFF;
        }
        positionSortMode = SORT_OFF;
        refreshSortIcons();
        applyPlayerFilter();
    }

    /**
     * Mirrors cycleMinutesSort for position, clearing the minutes sort.
     */
    public final void cyclePositionSort() {
        if (positionSortMode == SORT_OFF) {
            positionSortMode = SORT_ASCENDING;
        } else if (positionSortMode == SORT_ASCENDING) {
            positionSortMode = SORT_DESCENDING;
        } else {
            positionSortMode = SORT_OFF;
        }
        minutesSortMode = SORT_OFF;
        refreshSortIcons();
        applyPlayerFilter();
    }

    /**
     * Any mode other than ascending or descending, SORT_OFF included, shows the neutral icon.
     */
    public final void updateSortIcon(ImageView icon, int mode) {
        if (icon == null) {
            return;
        }
        if (mode == SORT_ASCENDING) {
            icon.setImageResource(R.mipmap.ic_lineup_ascending);
        } else if (mode == SORT_DESCENDING) {
            icon.setImageResource(R.mipmap.ic_lineup_reverse);
        } else {
            icon.setImageResource(R.mipmap.ic_lineup_normal);
        }
    }

    /**
     * Rebuilds the player list from scratch. The selected side's entries are copied into a new
     * ArrayList, so sorting never reorders the lists held in analysis, and the result is handed to
     * the adapter. Without analysis, or with a null side list, the adapter gets an empty list.
     */
    public final void applyPlayerFilter() {
        if (playerAdapter == null) {
            return;
        }
        if (analysis == null) {
            playerAdapter.setData(new ArrayList<LineupAnalysisPlayerSummary>());
            return;
        }
        List<LineupAnalysisPlayerSummary> source = homeSelected
                ? analysis.seasonHomePlayerList
                : analysis.seasonAwayPlayerList;
        List<LineupAnalysisPlayerSummary> filtered = new ArrayList<LineupAnalysisPlayerSummary>();
        if (source != null) {
            // Null entries pass through when no filter is set but fail both flag filters, because
            // isStarter and isOnField return 0 for null.
            for (LineupAnalysisPlayerSummary item : source) {
                if (filterMode == FILTER_STARTERS) {
                    if (isStarter(item) == 1) {
                        filtered.add(item);
                    }
                } else if (filterMode == FILTER_ON_FIELD) {
                    if (isOnField(item) == 1) {
                        filtered.add(item);
                    }
                } else {
                    filtered.add(item);
                }
            }
        }
        sortPlayers(filtered);
        playerAdapter.setData(filtered);
    }

    /**
     * Position sort wins if both modes are set, and with both off the list keeps its source order.
     * Collections.sort is stable, so players with equal rank or equal minutes keep their source
     * order too.
     */
    public final void sortPlayers(List<LineupAnalysisPlayerSummary> list) {
        if (list == null || list.size() <= 1) {
            return;
        }
        if (positionSortMode != SORT_OFF) {
            Collections.sort(list, (o1, o2) -> comparePosition(o1, o2));
        } else if (minutesSortMode != SORT_OFF) {
            Collections.sort(list, (o1, o2) -> compareMinutes(o1, o2));
        }
    }

    /**
     * Ascending puts the lowest rank first, so forwards lead and injured players come last;
     * descending reverses the order.
     */
    public final int comparePosition(LineupAnalysisPlayerSummary o1, LineupAnalysisPlayerSummary o2) {
        int p1 = positionRank(o1);
        int p2 = positionRank(o2);
        if (positionSortMode == SORT_ASCENDING) {
            return Integer.compare(p1, p2);
        }
        return Integer.compare(p2, p1);
    }

    /**
     * Missing minutes count as 0, so those players sort first when ascending and last when
     * descending.
     */
    public final int compareMinutes(LineupAnalysisPlayerSummary o1, LineupAnalysisPlayerSummary o2) {
        double m1 = o1 != null && o1.minutes_played_avg != null ? o1.minutes_played_avg : 0D;
        double m2 = o2 != null && o2.minutes_played_avg != null ? o2.minutes_played_avg : 0D;
        if (minutesSortMode == SORT_ASCENDING) {
            return Double.compare(m1, m2);
        }
        return Double.compare(m2, m1);
    }

    /**
     * Gives a rank from 0 to 5 for comparePosition. Injury overrides everything and gives 5.
     * Starters and on-field players rank by the first letter of position, falling back to
     * cur_position when position is empty: F is 0, M is 1, D is 2, G is 3, and any other letter or
     * a blank is 4. Everyone else gets 4. For example, " mid" is trimmed and upper-cased to "MID",
     * cut to "M", and ranks 1.
     */
    public final int positionRank(LineupAnalysisPlayerSummary item) {
        if (isInjured(item) == 1) {
            return 5;
        }
        if (isStarter(item) == 1 || isOnField(item) == 1) {
            String pos = item == null || TextUtils.isEmpty(item.position) ? item == null ? "" : item.cur_position : item.position;
            if (pos == null) {
                pos = "";
            }
            // Locale.US keeps upper-casing independent of the device language, so locale-specific
            // case rules cannot change the letter.
            pos = pos.trim().toUpperCase(Locale.US);
            if (pos.length() > 1) {
                pos = pos.substring(0, 1);
            }
            switch (pos) {
                case "F":
                    return 0;
                case "M":
                    return 1;
                case "D":
                    return 2;
                case "G":
                    return 3;
                default:
                    return 4;
            }
        }
        return 4;
    }

    /**
     * Returns the raw flag, and callers treat only 1 as a starter. is_first takes priority over
     * first, and a null item or null flags give 0.
     */
    public final int isStarter(LineupAnalysisPlayerSummary item) {
        if (item == null) {
            return 0;
        }
        if (item.is_first != null) {
            return item.is_first;
        }
        return item.first == null ? 0 : item.first;
    }

    /**
     * A null item or a null is_in_jury counts as not injured; positionRank compares the result
     * with 1.
     */
    public final int isInjured(LineupAnalysisPlayerSummary item) {
        if (item == null) {
            return 0;
        }
        return item.is_in_jury == null ? 0 : item.is_in_jury;
    }

    public final void bindStartCompare(LineupAnalysisAvgStats homeS,
                                  LineupAnalysisAvgStats homeI,
                                  LineupAnalysisAvgStats awayS,
                                  LineupAnalysisAvgStats awayI) {
        if (startCompareAdapter == null) {
            return;
        }
        startCompareAdapter.setRows(buildCompareRows(homeS, homeI, awayS, awayI));
    }

    public final void bindOnFieldCompare(LineupAnalysisAvgStats homeS,
                                    LineupAnalysisAvgStats homeI,
                                    LineupAnalysisAvgStats awayS,
                                    LineupAnalysisAvgStats awayI) {
        if (onFieldCompareAdapter == null) {
            return;
        }
        onFieldCompareAdapter.setRows(buildCompareRows(homeS, homeI, awayS, awayI));
    }

    /**
     * Builds one row per label; count is 9 because STAT_LABELS and every toStatArray result have
     * nine entries. winValue and winProgress describe the home side, and loseValue and
     * loseProgress the away side, whose bar is stored as 100 minus its percent.
     */
    public final List<LineupAnalysisCompareAdapter.CompareRow> buildCompareRows(LineupAnalysisAvgStats homeS,
                                                                           LineupAnalysisAvgStats homeI,
                                                                           LineupAnalysisAvgStats awayS,
                                                                           LineupAnalysisAvgStats awayI) {
        double[] hs = toStatArray(homeS);
        double[] hi = toStatArray(homeI);
        double[] as = toStatArray(awayS);
        double[] ai = toStatArray(awayI);
        int count = Math.min(STAT_LABELS.length, hs.length);
        List<LineupAnalysisCompareAdapter.CompareRow> rows = new ArrayList<LineupAnalysisCompareAdapter.CompareRow>();
        for (int i = 0; i < count; i++) {
            LineupAnalysisCompareAdapter.CompareRow row = new LineupAnalysisCompareAdapter.CompareRow();
            row.title = STAT_LABELS[i];
            // Index 1 ignores the mode and always reads goals_against_avg from the two team
            // averages in analysis, dividing each by 3. For example, home 1.2 gives "-(1.2)" and
            // 40, while away 0.9 gives "(0.9)-" and a lose progress of 100 - 30 = 70.
            if (i == 1) {
                double hv = analysis == null || analysis.seasonHomeTeamAvg == null ? 0D : unboxDouble(analysis.seasonHomeTeamAvg.goals_against_avg);
                double av = analysis == null || analysis.seasonAwayTeamAvg == null ? 0D : unboxDouble(analysis.seasonAwayTeamAvg.goals_against_avg);
                row.winValue = "-(" + formatStat(hv) + ")";
                row.loseValue = "(" + formatStat(av) + ")-";
                row.winProgress = toPercent(safeRatio(hv, 3D));
                row.loseProgress = 100 - toPercent(safeRatio(av, 3D));
            } else if (i == 4) {
                // Index 4 shows one value per side and divides it by 90. A home value of 72 gives
                // "72" and 80; an away value of 45 gives a lose progress of 100 - 50 = 50.
                double hv = teamStatsMode ? hi[i] : hs[i];
                double av = teamStatsMode ? ai[i] : as[i];
                row.winValue = formatStat(hv);
                row.loseValue = formatStat(av);
                int bar = toPercent(safeRatio(hv, 90D));
                int bar2 = toPercent(safeRatio(av, 90D));
                row.winProgress = bar;
                row.loseProgress = 100 - bar2;
            } else {
                // Other indexes show the numerator with the denominator in parentheses and a bar
                // of their ratio. With teamStatsMode on, home values 1.2 from homeI and 1.6 from
                // homeS give "1.2(1.6)" and 75, and the away text puts the parenthesised value
                // first, such as "(1.6)1.2". A zero denominator gives a bar of 0.
                double hv = teamStatsMode ? hi[i] : hs[i];
                double hov = teamStatsMode ? hs[i] : hi[i];
                double av = teamStatsMode ? ai[i] : as[i];
                double aov = teamStatsMode ? as[i] : ai[i];
                row.winValue = formatOuterInner(hv, hov);
                row.loseValue = formatInnerOuter(av, aov);
                int bar = toPercent(safeRatio(hv, hov));
                int bar2 = toPercent(safeRatio(av, aov));
                row.winProgress = bar;
                row.loseProgress = 100 - bar2;
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Returns nine slots in STAT_LABELS order; a null stats object or a null field gives 0, so
     * missing data shows as 0 rather than failing.
     */
    public final double[] toStatArray(LineupAnalysisAvgStats item) {
        double[] values = new double[9];
        if (item == null) {
            return values;
        }
        values[0] = unboxDouble(item.goals_avg);
        values[1] = unboxDouble(item.goals_against_avg);
        values[2] = unboxDouble(item.shots_avg);
        values[3] = unboxDouble(item.shots_on_target_avg);
        values[4] = unboxDouble(item.minutes_played_avg);
        values[5] = unboxDouble(item.key_passes_avg);
        values[6] = unboxDouble(item.passes_success_rate);
        values[7] = unboxDouble(item.yellow_cards_avg);
        values[8] = unboxDouble(item.red_cards_avg);
        return values;
    }

    public final double unboxDouble(Double value) {
        return value == null ? 0D : value;
    }

    /**
     * A zero or negative denominator yields 0 instead of an infinite or NaN ratio.
     */
    public final double safeRatio(double first, double second) {
        if (second <= 0D) {
            return 0D;
        }
        return first / second;
    }

    /**
     * Ratios of zero or less give 0, and others round to the nearest whole percent. There is no
     * upper cap: a ratio of 1.5 gives 150, and the mirrored away progress becomes -50.
     */
    public final int toPercent(double ratio) {
        if (ratio <= 0D) {
            return 0;
        }
        return (int) Math.round(ratio * 100D);
    }

    /**
     * Values within 0.01 of a whole number print without decimals, so 2.004 gives "2". Others
     * print with one decimal in US formatting, so the separator is always a dot and 1.26 gives
     * "1.3".
     */
    public final String formatStat(double value) {
        if (Math.abs(value - Math.round(value)) < 0.01D) {
            return String.valueOf((int) Math.round(value));
        }
        return String.format(Locale.US, "%.1f", value);
    }

    public final String formatOuterInner(double outer, double inner) {
        return formatStat(outer) + "(" + formatStat(inner) + ")";
    }

    /**
     * The first argument is printed last and the second first, in parentheses: (2, 3) gives
     * "(3)2".
     */
    public final String formatInnerOuter(double outer, double inner) {
        return "(" + formatStat(inner) + ")" + formatStat(outer);
    }

    /**
     * Wraps the names between localised text from resources and literal parentheses; an empty name
     * still yields the brackets.
     */
    public final void setSideLabels(String home, String away) {
        if (startSideLeft != null) {
            startSideLeft.setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0655) + home + ")");
        }
        if (startSideRight != null) {
            startSideRight.setText("(" + away + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0656));
        }
        if (onFieldSideLeft != null) {
            onFieldSideLeft.setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0657) + home + ")");
        }
        if (onFieldSideRight != null) {
            onFieldSideRight.setText("(" + away + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0658));
        }
    }

    /**
     * Accepts a number, a digit-only string or a text date. Numbers and digit strings go through
     * formatTimestamp, and a digit string too long for a long falls through to the text handling.
     * Anything not matched below is returned trimmed.
     */
    public final String formatDate(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            return formatTimestamp(((Number) value).longValue());
        }
        String text = String.valueOf(value).trim();
        if (TextUtils.isDigitsOnly(text)) {
            try {
                return formatTimestamp(Long.parseLong(text));
            } catch (Exception ignore) {
            }
        }
        if (text.length() >= 10) {
            try {
                // Only the first ten characters are split on hyphens. Three or more parts give
                // month/day with single digits zero-padded; fewer parts fall through to the
                // trimmed text.
                String[] arr = text.substring(0, 10).split("-");
                if (arr.length >= 3) {
                    String month = arr[1];
                    String day = arr[2];
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    return month + "/" + day;
                }
            } catch (Exception ignore) {
            }
        }
        return text;
    }

    /**
     * Zero and negative values are taken as milliseconds unchanged. The result is "MM/dd" in the
     * device's default locale and time zone, so the same value can show a different day in a
     * different zone.
     */
    public final String formatTimestamp(long value) {
        long millis = value;
        // values below 10^10 are treated as seconds
        if (value > 0L && value < 10000000000L) {
            millis = value * 1000L;
        }
        return new java.text.SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Callers treat only an is_exist of 1 as on the field; a null item or flag gives 0.
     */
    public final int isOnField(LineupAnalysisPlayerSummary item) {
        if (item == null) {
            return 0;
        }
        return item.is_exist == null ? 0 : item.is_exist;
    }

    /**
     * Also styles the filter tabs: a selected tab gets the selected drawable, the accent text
     * colour and bold type.
     */
    public final void styleTeamTab(TextView tab, boolean selected) {
        if (tab == null) {
            return;
        }
        tab.setBackgroundResource(selected ? R.drawable.depth_data_player_position_selected : R.drawable.depth_data_player_position_unselected);
        tab.setTextColor(selected ? 0xFF27C5C3 : 0xFF999999);
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Unselected compare tabs get background resource 0, which removes the background entirely.
     */
    public final void styleFilterTab(TextView tab, boolean selected) {
        if (tab == null) {
            return;
        }
        tab.setTextColor(selected ? 0xFF27C5C3 : 0xFF999999);
        tab.setBackgroundResource(selected ? R.drawable.bg_lineup_analysis_tab_selected : 0);
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Lets setText and the string concatenations use an empty string instead of null.
     */
    public final String nonNullString(String value) {
        return value == null ? "" : value;
    }
}
