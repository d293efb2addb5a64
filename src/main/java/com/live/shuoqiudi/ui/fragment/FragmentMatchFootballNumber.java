/*
 * Shows the odds tabs of one football match: four tab buttons switch between four panels, and each
 * panel is a list fed by its own adapter. The match comes in through the arguments bundle built by
 * newInstance and read back in onCreate. onViewCreated builds the views and adapters, and lazyInit
 * then starts the request. OkHttpConnect reports to onResult, which stores the parsed
 * TabNumberBean in tabNumberBean and posts a message; messageHandler then fills every adapter from
 * that shared bean and wires row clicks that open TabNumberDetailActivity with the tapped list.
 * Pull-to-refresh repeats the same request, and each success replaces tabNumberBean and refills
 * all lists.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabNumberBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.TabNumberDetailActivity;
import com.live.shuoqiudi.ui.adapter.NumberAdapter;
import com.live.shuoqiudi.ui.adapter.NumberFootballWinAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class FragmentMatchFootballNumber extends FragmentBase
        implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the MatchEntry and onCreate reads it back.
     */
    public static final String ENTRY_KEY = "entry";
    /**
     * Match whose id is sent with every request and every detail launch; it stays null if the
     * fragment was built without arguments, and then those id lookups throw.
     */
    public MatchEntry matchEntry;
    public SmartRefreshLayout refreshLayout;
    public TextView winDrawLoseTab;//胜平负
    public TextView goalTotalTab;//进球数
    public TextView asiaTab;//亚盘
    public TextView cornerTab;//角球
    public LinearLayout asiaLayout;//亚盘布局
    public MyNoBarListView asiaListView;
    public LinearLayout winDrawLoseLayout;//胜平负布局
    public MyNoBarListView winDrawLoseListView;//主客队胜平负
    public MyNoBarListView europeOddsListView;//欧赔
    public LinearLayout goalTotalLayout;//进球数布局
    public MyNoBarListView overUnderListView;//大小球
    public LinearLayout cornerLayout;//角球布局
    public MyNoBarListView cornerListView;//角球
    public NestedScrollView scrollView;
    /**
     * Latest parsed response. onResult writes it before posting message 1, and the handler and
     * every row-click listener read it, so a tap always works on the most recent load.
     */
    public TabNumberBean tabNumberBean;
    /**
     * The adapters are created once in initViews and attached to their lists there; the handler
     * later only swaps their items.
     */
    public NumberAdapter yazhiAdapter;
    public NumberFootballWinAdapter handicapSummaryAdapter;
    public NumberFootballWinAdapter europeOddsAdapter;
    public NumberAdapter overUnderAdapter, cornerAdapter;
    /**
     * Moves the response onto the thread that built the fragment: the no-argument Handler binds to
     * that thread's Looper, so onResult can send from the network callback while adapters and
     * listeners are touched here. Message 0 reports a failed request, and message 1 means
     * tabNumberBean holds fresh data.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // getActivity() and getString fail once the fragment is detached, so the catch
                    // keeps a late failure callback from crashing.
                    try {
                        Toast.makeText(getActivity(), getString(R.string.app_i18n_0228), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // The Asian-handicap rows go straight into the first panel's adapter.
                    yazhiAdapter.setItems(tabNumberBean.getData().getYazhi());
                    try {
                        // Builds three summary rows for the win/draw/lose panel, labelled maximum,
                        // minimum and average, by copying initial and realtime values from
                        // getOuzhi_max, getOuzhi_min and getOuzhi_avg into YazhiBean rows so the
                        // same row type serves them. If any of those three objects is missing, the
                        // exception lands in the catch below and this panel keeps its previous
                        // rows while the other lists still refresh.
                        List<TabNumberBean.DataBean.YazhiBean> listSum = new ArrayList<>();
                        TabNumberBean.DataBean.YazhiBean shengTitile = new TabNumberBean.DataBean.YazhiBean();
                        shengTitile.setCompany_name(FanYiUtils.translate("match_maxNum", getString(R.string.app_i18n_0385)));
                        shengTitile.setInitial(tabNumberBean.getData().getOuzhi_max().getInitial());
                        shengTitile.setRealtime(tabNumberBean.getData().getOuzhi_max().getRealtime());

                        TabNumberBean.DataBean.YazhiBean pingTitile = new TabNumberBean.DataBean.YazhiBean();
                        pingTitile.setCompany_name(FanYiUtils.translate("match_minNum", getString(R.string.app_i18n_0386)));
                        pingTitile.setInitial(tabNumberBean.getData().getOuzhi_min().getInitial());
                        pingTitile.setRealtime(tabNumberBean.getData().getOuzhi_min().getRealtime());

                        TabNumberBean.DataBean.YazhiBean fuTitile = new TabNumberBean.DataBean.YazhiBean();
                        fuTitile.setCompany_name(FanYiUtils.translate("match_averageValue", getString(R.string.app_i18n_0387)));
                        fuTitile.setInitial(tabNumberBean.getData().getOuzhi_avg().getInitial());
                        fuTitile.setRealtime(tabNumberBean.getData().getOuzhi_avg().getRealtime());

                        listSum.add(shengTitile);
                        listSum.add(pingTitile);
                        listSum.add(fuTitile);
                        // Passes 1 here but 0 for europeOddsAdapter. Both adapters are the same
                        // class built the same way, so this flag is the only difference in how
                        // they are set up.
                        handicapSummaryAdapter.setData(listSum, 1);
                    } catch (Exception e) {
                    }
                    europeOddsAdapter.setData(tabNumberBean.getData().getOuzhi(), 0);
                    overUnderAdapter.setItems(tabNumberBean.getData().getDaxiao());
                    cornerAdapter.setItems(tabNumberBean.getData().getJiaoqiu());
                    //亚盘详情
                    asiaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Copies the rows into a new list, clears every checked flag and marks
                            // only the tapped row, so the JSON sent to TabNumberDetailActivity
                            // carries the whole list plus which row was chosen. position is used
                            // directly as an index into getYazhi(), the list given to
                            // yazhiAdapter.
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(tabNumberBean.getData().getYazhi());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : list) {
                                yazhiBean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            // The last argument selects the list kind: 1 here, 2 for the odds
                            // list, 3 for the over/under list and 4 for corners.
                            TabNumberDetailActivity.start(1,
                                    matchEntry.id,
                                    JSON.toJSONString(list),
                                    1);
                        }
                    });
                    //欧赔详情列表
                    europeOddsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same pattern as the handicap list, but over getOuzhi(), the data
                            // shown by europeOddsAdapter.
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(tabNumberBean.getData().getOuzhi());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : list) {
                                yazhiBean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.start(1,
                                    matchEntry.id,
                                    JSON.toJSONString(list),
                                    2);
                        }
                    });
                    //大小球详情列表
                    overUnderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same pattern over getDaxiao(), the rows given to overUnderAdapter.
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(tabNumberBean.getData().getDaxiao());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : list) {
                                yazhiBean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.start(1,
                                    matchEntry.id,
                                    JSON.toJSONString(list),
                                    3);
                        }
                    });
                    //角球详情列表
                    cornerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same pattern over getJiaoqiu(), the rows given to cornerAdapter.
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(tabNumberBean.getData().getJiaoqiu());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : list) {
                                yazhiBean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.start(1,
                                    matchEntry.id,
                                    JSON.toJSONString(list),
                                    4);
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Created in requestData and reused by the pull-to-refresh listener, so manual refreshes go
     * through the same callback.
     */
    public OkHttpConnect httpConnect;

    /**
     * Sets this fragment as the connection's callback before any load. It then hooks
     * pull-to-refresh to repeat the request for the same match id and makes the first load. It
     * needs refreshLayout from initViews and a non-null matchEntry.
     */
    private void requestData() {
        httpConnect = new OkHttpConnect();
        httpConnect.setCallback(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpConnect.loadFootballTab6(matchEntry.id);
            }
        });
        httpConnect.loadFootballTab6(matchEntry.id);
    }

    /**
     * Looks up every view, sets the translated labels and attaches empty adapters, so the lists
     * exist before data arrives and the handler only has to refill them. refreshLayout is found
     * through rootView, while the rest use findView.
     */
    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        asiaTab = findView(R.id.btn1);
        winDrawLoseTab = findView(R.id.btn2);
        goalTotalTab = findView(R.id.btn3);
        cornerTab = findView(R.id.btn4);
        asiaLayout = findView(R.id.layout1);
        asiaListView = findView(R.id.lv_1);
        winDrawLoseLayout = findView(R.id.layout2);
        winDrawLoseListView = findView(R.id.lv_2);
        europeOddsListView = findView(R.id.lv_3);
        goalTotalLayout = findView(R.id.layout3);
        overUnderListView = findView(R.id.lv_4);
        cornerLayout = findView(R.id.layout4);
        cornerListView = findView(R.id.lv_5);

        TextView tvChu = findView(R.id.tv_chu);
        TextView tvJi = findView(R.id.tv_ji);
        TextView tvChu3 = findView(R.id.tv_chu3);
        TextView tvJi3 = findView(R.id.tv_ji3);
        TextView tvChu4 = findView(R.id.tv_chu4);
        TextView tvJi4 = findView(R.id.tv_ji4);

        // The six initial/instant column headers are optional in the layout and are skipped when
        // absent.
        if (tvChu != null) {
            tvChu.setText(FanYiUtils.translate("match_initial", getString(R.string.app_i18n_0272)));
        }

        if (tvJi != null) {
            tvJi.setText(FanYiUtils.translate("match_instant", getString(R.string.app_i18n_0273)));
        }

        if (tvChu3 != null) {
            tvChu3.setText(FanYiUtils.translate("match_initial", getString(R.string.app_i18n_0272)));
        }

        if (tvJi3 != null) {
            tvJi3.setText(FanYiUtils.translate("match_instant", getString(R.string.app_i18n_0273)));
        }

        if (tvChu4 != null) {
            tvChu4.setText(FanYiUtils.translate("match_initial", getString(R.string.app_i18n_0272)));
        }

        if (tvJi4 != null) {
            tvJi4.setText(FanYiUtils.translate("match_instant", getString(R.string.app_i18n_0273)));
        }

        // The four tab labels and the company and result headers below are required. The tabs are
        // dereferenced directly and the headers pass through Objects.requireNonNull, so a layout
        // missing any of them throws here.
        asiaTab.setText(FanYiUtils.translate("match_asia", getString(R.string.app_i18n_0215)));
        winDrawLoseTab.setText(FanYiUtils.translate("match_WinEvenLose", getString(R.string.app_i18n_0218)));
        goalTotalTab.setText(FanYiUtils.translate("match_goalTotal", getString(R.string.app_i18n_0226)));
        cornerTab.setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));

        ((TextView) Objects.requireNonNull(findView(R.id.tv_company1))).setText(FanYiUtils.translate("match_company", getString(R.string.app_i18n_0209)));
        ((TextView) Objects.requireNonNull(findView(R.id.tv_company2))).setText(FanYiUtils.translate("match_company", getString(R.string.app_i18n_0209)));
        ((TextView) Objects.requireNonNull(findView(R.id.tv_company3))).setText(FanYiUtils.translate("match_company", getString(R.string.app_i18n_0209)));
        ((TextView) Objects.requireNonNull(findView(R.id.tv_company4))).setText(FanYiUtils.translate("match_company", getString(R.string.app_i18n_0209)));

        ((TextView) Objects.requireNonNull(findView(R.id.tv_zs))).setText(FanYiUtils.translate("match_homeWin", getString(R.string.app_i18n_0219)));
        ((TextView) Objects.requireNonNull(findView(R.id.tv_pj))).setText(FanYiUtils.translate("match_endsDraw", getString(R.string.app_i18n_0220)));
        ((TextView) Objects.requireNonNull(findView(R.id.tv_ks))).setText(FanYiUtils.translate("match_awayWin", getString(R.string.app_i18n_0221)));

        // All four tabs share this fragment's onClick, which tells them apart by view id.
        asiaTab.setOnClickListener(this);
        winDrawLoseTab.setOnClickListener(this);
        goalTotalTab.setOnClickListener(this);
        cornerTab.setOnClickListener(this);
        yazhiAdapter = new NumberAdapter(getContext());
        handicapSummaryAdapter = new NumberFootballWinAdapter(getContext());
        europeOddsAdapter = new NumberFootballWinAdapter(getContext());
        overUnderAdapter = new NumberAdapter(getContext());
        cornerAdapter = new NumberAdapter(getContext());
        asiaListView.setAdapter(yazhiAdapter);
        winDrawLoseListView.setAdapter(handicapSummaryAdapter);
        europeOddsListView.setAdapter(europeOddsAdapter);
        overUnderListView.setAdapter(overUnderAdapter);
        cornerListView.setAdapter(cornerAdapter);
    }


    /**
     * Stores the match in the arguments bundle rather than in a field, so Android can recreate the
     * fragment with the same match; onCreate reads it back.
     */
    public static FragmentMatchFootballNumber newInstance(MatchEntry info) {

        FragmentMatchFootballNumber fragment = new FragmentMatchFootballNumber();
        Bundle args = new Bundle();
        args.putSerializable(ENTRY_KEY, info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by OkHttpConnect when a request ends, and the refresh spinner is stopped first for
     * every outcome. With code 200 the body is parsed, and only when its own code is "0" is it
     * stored and handed to the handler. A 200 with any other code changes nothing and shows no
     * message, while any other status posts the failure toast.
     */
    @Override
    public void onResult(int code, String data) {
        refreshLayout.finishRefresh();
        if (code == 200) {
            TabNumberBean bean = JSON.parseObject(data, TabNumberBean.class);
            if (bean.getCode().equals("0")) {
                Timber.e("成功获取到数据=" + bean.getData());
                // Assigned before sending the message so the handler reads this response.
                tabNumberBean = bean;
                messageHandler.sendEmptyMessage(1);
            }
        } else {
            messageHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void lazyInit() {
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                asiaLayout.setVisibility(View.VISIBLE);
                winDrawLoseLayout.setVisibility(View.GONE);
                goalTotalLayout.setVisibility(View.GONE);
                asiaTab.setBackgroundResource(R.drawable.tab_number_check);
                winDrawLoseTab.setBackgroundResource(R.color.transparent);
                goalTotalTab.setBackgroundResource(R.color.transparent);
                asiaTab.setTextColor(getResources().getColor(R.color.main_color));
                winDrawLoseTab.setTextColor(getResources().getColor(R.color.font11));
                goalTotalTab.setTextColor(getResources().getColor(R.color.font11));
                cornerLayout.setVisibility(View.GONE);
                cornerTab.setTextColor(getResources().getColor(R.color.font11));
                cornerTab.setBackgroundResource(R.color.transparent);
                break;
            case R.id.btn2:
                asiaLayout.setVisibility(View.GONE);
                winDrawLoseLayout.setVisibility(View.VISIBLE);
                goalTotalLayout.setVisibility(View.GONE);
                winDrawLoseTab.setBackgroundResource(R.drawable.tab_number_check);
                asiaTab.setBackgroundResource(R.color.transparent);
                goalTotalTab.setBackgroundResource(R.color.transparent);
                asiaTab.setTextColor(getResources().getColor(R.color.font11));
                winDrawLoseTab.setTextColor(getResources().getColor(R.color.main_color));
                goalTotalTab.setTextColor(getResources().getColor(R.color.font11));
                cornerLayout.setVisibility(View.GONE);
                cornerTab.setTextColor(getResources().getColor(R.color.font11));
                cornerTab.setBackgroundResource(R.color.transparent);
                break;
            case R.id.btn3:
                asiaLayout.setVisibility(View.GONE);
                winDrawLoseLayout.setVisibility(View.GONE);
                goalTotalLayout.setVisibility(View.VISIBLE);
                cornerLayout.setVisibility(View.GONE);
                cornerTab.setTextColor(getResources().getColor(R.color.font11));
                cornerTab.setBackgroundResource(R.color.transparent);
                goalTotalTab.setBackgroundResource(R.drawable.tab_number_check);
                winDrawLoseTab.setBackgroundResource(R.color.transparent);
                asiaTab.setBackgroundResource(R.color.transparent);
                asiaTab.setTextColor(getResources().getColor(R.color.font11));
                winDrawLoseTab.setTextColor(getResources().getColor(R.color.font11));
                goalTotalTab.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.btn4:
                asiaLayout.setVisibility(View.GONE);
                winDrawLoseLayout.setVisibility(View.GONE);
                goalTotalLayout.setVisibility(View.GONE);
                cornerLayout.setVisibility(View.VISIBLE);
                cornerTab.setBackgroundResource(R.drawable.tab_number_check);
                goalTotalTab.setBackgroundResource(R.color.transparent);
                winDrawLoseTab.setBackgroundResource(R.color.transparent);
                asiaTab.setBackgroundResource(R.color.transparent);
                asiaTab.setTextColor(getResources().getColor(R.color.font11));
                winDrawLoseTab.setTextColor(getResources().getColor(R.color.font11));
                goalTotalTab.setTextColor(getResources().getColor(R.color.font11));
                cornerTab.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_football_number, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
