/*
 * Shows a basketball match's live tab. The match comes in through the arguments, and onInitView
 * builds a statistics list with a two-bar row per statistic plus the text-live list. The first
 * resume or a pull down calls loadLive, which cancels any earlier request and subscribes to
 * ApiLoader.getBasketballLive. Success and error both end in showLive, the error case with null.
 * showLive rebuilds both lists and shows the empty text when neither has rows; onDestroyView
 * disposes any pending request.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.EnumMatchBasketballStat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.RecyclerAdapterMatchFootballLiveText;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * The live tab of a basketball match (the football live tab's counterpart): both teams'
 * statistics side by side and the text live of every quarter, latest quarter first.
 */
public class FragmentMatchBasketballLive extends FragmentBase {

    public static final String ENTRY_KEY = "entry";

    public MatchEntry matchEntry;
    public SmartRefreshLayout refreshLayout;
    public TextView emptyText;
    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;
    public RecyclerAdapterMatchFootballLiveText textLiveAdapter;
    public RecyclerView textLiveList;
    public Disposable liveDisposable;

    public static FragmentMatchBasketballLive newInstance(MatchEntry matchEntry) {
        FragmentMatchBasketballLive fragment = new FragmentMatchBasketballLive();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTRY_KEY, matchEntry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_basketball_live, container, false);
    }

    @Override
    public void onInitView() {
        refreshLayout = findView(R.id.smart_refresh);
        emptyText = findView(R.id.tv_basketball_live_empty);
        // The football tab's statistics row: home bar and value on the left, away on the right.
        statsAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveStats>(R.layout.item_match_common_live_stat) {
            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchDetailLiveStats model, int position) {
                int home = NumberXQ.toInt(model.home);
                int away = NumberXQ.toInt(model.away);
                // Both bars take the sum of the two values as their max, so each shows its side's
                // share, and Math.max keeps the max at least 1. For example, home 30 and away 20
                // give max 50 with the bars at 30 and 20; 0 and 0 give max 1 and two empty bars.
                int total = Math.max(1, home + away);
                ProgressBar homeBar = holder.getView(R.id.pb_stat_win);
                homeBar.setMax(total);
                homeBar.setProgress(home);
                ProgressBar awayBar = holder.getView(R.id.pb_stat_lose);
                awayBar.setMax(total);
                awayBar.setProgress(away);
                // getInfo is called directly on getByCode's result, so every type the answer sends
                // must map to an entry.
                holder.setText2(R.id.tv_stat_title, EnumMatchBasketballStat.getByCode(model.type).getInfo());
                holder.setText2(R.id.tv_stat_win, NumberXQ.toText(model.home));
                holder.setText2(R.id.tv_stat_lose, NumberXQ.toText(model.away));
            }
        };
        RecyclerView statsList = findView(R.id.rv_basketball_stats);
        statsList.setLayoutManager(new LinearLayoutManager(getContext()));
        statsList.setAdapter(statsAdapter);
        // Only the layout manager is set here; the text-live adapter is set each time showLive
        // runs.
        textLiveList = findView(R.id.rv_basketball_text_live);
        textLiveList.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadLive());
    }

    @Override
    public void lazyInit() {
        loadLive();
    }

    public final void loadLive() {
        if (matchEntry == null) {
            return;
        }
        // A refresh while a request is pending cancels the old one, so only the latest answer
        // reaches showLive.
        if (liveDisposable != null) {
            liveDisposable.dispose();
        }
        // Errors are logged and shown as no data, which also ends the refresh.
        liveDisposable = ApiLoader.getBasketballLive(matchEntry.id).subscribe(this::showLive, e -> {
            Timber.e(e, "basketball live tab");
            showLive(null);
        });
    }

    public final void showLive(@Nullable RespMatchDetailLive live) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // statsAdapter is null until onInitView has run, and without it there are no lists to
        // fill.
        if (statsAdapter == null) {
            return;
        }
        List<EntryMatchDetailLiveStats> stats = new ArrayList<>();
        if (live != null && live.statMap != null) {
            // Rows follow getAllStats order, not the map's, and any statistic the answer lacks is
            // left out. For example, a map holding two of the listed codes gives two rows in the
            // enum's order.
            for (EnumMatchBasketballStat stat : EnumMatchBasketballStat.getAllStats()) {
                EntryMatchDetailLiveStats item = live.statMap.get(stat.getCode());
                if (item != null) {
                    stats.add(item);
                }
            }
        }
        statsAdapter.replaceItems(stats);
        List<EntryMatchDetailLiveTextLive> textLive = new ArrayList<>();
        if (live != null && live.textLiveEventList != null) {
            // Latest quarter first; within a quarter the answer is already latest first.
            for (int i = live.textLiveEventList.size() - 1; i >= 0; i--) {
                // A null quarter is skipped: quarters [Q1, null, Q3] give Q3's events, then Q1's.
                List<EntryMatchDetailLiveTextLive> quarter = live.textLiveEventList.get(i);
                if (quarter != null) {
                    textLive.addAll(quarter);
                }
            }
        }
        // A fresh adapter each time replaces the old rows outright, since appendMessages only adds
        // to what an adapter holds.
        textLiveAdapter = new RecyclerAdapterMatchFootballLiveText(getContext(), null);
        textLiveAdapter.appendMessages(textLive);
        textLiveList.setAdapter(textLiveAdapter);
        // The empty text shows only when neither the statistics nor the text live have a row.
        emptyText.setVisibility(stats.isEmpty() && textLive.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // A disposed subscription delivers nothing more, so an answer still pending when the view
        // goes never reaches showLive.
        if (liveDisposable != null) {
            liveDisposable.dispose();
            liveDisposable = null;
        }
        super.onDestroyView();
    }
}
