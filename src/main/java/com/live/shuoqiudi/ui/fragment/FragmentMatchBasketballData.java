/*
 * Loads and shows a basketball match's data tab. newInstance puts the match into the arguments,
 * onCreate reads it back, and onInitView binds three lists and the pull-to-refresh. The first
 * resume or each pull calls loadData. OkHttpConnect answers through onResult on its own thread,
 * where the JSON is parsed and showData is posted to the view's thread to fill the three adapters
 * and end the refresh. An answer that fails, does not parse, or carries a code other than "0" is
 * shown as no data.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabBasketballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.DataBasketballAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import timber.log.Timber;

/**
 * The data tab of a basketball match (the football data tab's counterpart): the head-to-head
 * record and both teams' recent matches, from the match's detail tabs (tabtype 3).
 */
public class FragmentMatchBasketballData extends FragmentBase implements OkHttpConnect.FeatureCallback {

    /**
     * Argument key shared by newInstance and onCreate. The match travels as a Serializable in the
     * bundle.
     */
    public static final String ENTRY_KEY = "entry";

    public MatchEntry matchEntry;
    public SmartRefreshLayout refreshLayout;
    public TextView emptyText;
    public DataBasketballAdapter vsAdapter;
    public DataBasketballAdapter homeAdapter;
    public DataBasketballAdapter awayAdapter;
    public OkHttpConnect httpConnect;

    public static FragmentMatchBasketballData newInstance(MatchEntry matchEntry) {
        FragmentMatchBasketballData fragment = new FragmentMatchBasketballData();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTRY_KEY, matchEntry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchEntry stays null: the team titles are then left unset and
        // loadData returns at once.
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_basketball_data, container, false);
    }

    @Override
    public void onInitView() {
        refreshLayout = findView(R.id.smart_refresh);
        emptyText = findView(R.id.tv_basketball_data_empty);
        // As in the football tab, the home team's list marks results from the home side and the
        // away team's from the away side.
        vsAdapter = new DataBasketballAdapter(getContext(), matchEntry, 2);
        homeAdapter = new DataBasketballAdapter(getContext(), matchEntry, 2);
        awayAdapter = new DataBasketballAdapter(getContext(), matchEntry, 0);
        ((MyNoBarListView) findView(R.id.lv_basketball_vs)).setAdapter(vsAdapter);
        ((MyNoBarListView) findView(R.id.lv_basketball_home)).setAdapter(homeAdapter);
        ((MyNoBarListView) findView(R.id.lv_basketball_away)).setAdapter(awayAdapter);
        if (matchEntry != null) {
            ((TextView) findView(R.id.tv_basketball_home_title)).setText(matchEntry.hteam_name);
            ((TextView) findView(R.id.tv_basketball_away_title)).setText(matchEntry.ateam_name);
        }
        // Load-more is switched off; a pull down reruns loadData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadData());
        // The connection exists only after onInitView, so a loadData call before it finds
        // httpConnect null and does nothing. The fragment itself is the callback that receives the
        // answer.
        httpConnect = new OkHttpConnect();
        httpConnect.setCallback(this);
    }

    @Override
    public void lazyInit() {
        loadData();
    }

    public final void loadData() {
        // Guards against both a missing match and a call made before onInitView.
        if (matchEntry == null || httpConnect == null) {
            return;
        }
        httpConnect.loadBasketballTabs(matchEntry.id);
    }

    /** OkHttp's thread: the answer is parsed here and shown on the main thread. */
    @Override
    public void onResult(int code, String result) {
        TabBasketballDataBean bean = null;
        // Any status other than 200, or text that fastjson cannot read, leaves bean null.
        if (code == 200) {
            try {
                bean = JSON.parseObject(result, TabBasketballDataBean.class);
            } catch (Exception e) {
                Timber.e(e, "basketball data tab: unreadable answer");
            }
        }
        // Only an answer whose own code field is "0" counts. For example, status 200 with code "1"
        // in the body shows the empty state.
        final TabBasketballDataBean data = bean != null && "0".equals(bean.getCode()) ? bean : null;
        View root = getView();
        // When the view is already gone, the result is dropped instead of being posted.
        if (root != null) {
            root.post(() -> showData(data));
        }
    }

    public final void showData(@Nullable TabBasketballDataBean bean) {
        // The refresh is finished on every outcome, including no data.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Each level of the answer may be missing; a null at any level turns the lists below it
        // into null, which is what setData receives.
        TabBasketballDataBean.DataBean data = bean == null ? null : bean.getData();
        TabBasketballDataBean.DataBean.ResultBean result = data == null ? null : data.getResult();
        List<List<String>> vs = result == null ? null : result.getVs();
        List<List<String>> home = result == null ? null : result.getHome();
        List<List<String>> away = result == null ? null : result.getAway();
        vsAdapter.setData(vs);
        homeAdapter.setData(home);
        awayAdapter.setData(away);
        // The empty text shows only when all three lists are null or empty; one row in any list
        // hides it.
        boolean empty = isEmpty(vs) && isEmpty(home) && isEmpty(away);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }
}
