/*
 * Shows one basketball match's number tables: it requests data for the match id, parses the JSON
 * reply into a TabNumberBean and fills four list views from it. onCreate reads the MatchEntry from
 * the arguments, onViewCreated builds the views and adapters, and lazyInit starts the first
 * request; pull-to-refresh repeats the same request. Replies arrive in onResult, which stores the
 * parsed bean in tabNumberBean and posts message 1 to the Handler, where the adapters are filled
 * and the row-click listeners are set. Three buttons switch which of three layouts is visible.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.live.shuoqiudi.ui.adapter.NumberBasketballWinAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the OkHttpConnect callback for replies and as the click listener for the three tab
 * buttons.
 */
public class FragmentMatchBasketballNumber extends FragmentBase implements OkHttpConnect.FeatureCallback,
        View.OnClickListener {

    /**
     * Last reply whose code was "0". It is written in onResult before message 1 is sent, and read
     * by the Handler and by the row-click lambdas, so clicks always use the newest reply.
     */
    private TabNumberBean tabNumberBean;
    /**
     * Adapters by list: firstAdapter to listView1 (yazhi), secondAdapter to listView2 (three
     * summary rows), thirdAdapter to listView3 (ouzhi), fourthAdapter to listView4 (daxiao).
     */
    private NumberAdapter firstAdapter;
    private NumberBasketballWinAdapter secondAdapter;
    private NumberBasketballWinAdapter thirdAdapter;
    private NumberAdapter fourthAdapter;

    private View rootView;

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String ENTRY_KEY = "entry";

    private MatchEntry matchEntry;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView nestedScrollView;
    private OkHttpConnect httpConnect;

    private TextView btn1, btn2, btn3;
    private LinearLayout layout1;
    private MyNoBarListView listView1;
    private LinearLayout layout2;
    private MyNoBarListView listView2, listView3;
    private LinearLayout layout3;
    private MyNoBarListView listView4;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and the
     * view updates below rely on that thread being the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 means a non-200 status and shows a toast; message 1 means tabNumberBean
            // holds fresh data.
            switch (msg.what) {
                case 0:
                    try {
                        // getString needs an attached fragment and throws otherwise, so a late
                        // failure reply is caught here instead of crashing.
                        Toast.makeText(XQ.getApplication(), getString(R.string.app_i18n_0228), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    firstAdapter.setItems(tabNumberBean.getData().getYazhi());
                    try {
                        // Builds three rows for listView2 from ouzhi_max, ouzhi_min and ouzhi_avg,
                        // in that order, each labelled with a string resource. If any of them is
                        // missing, the exception is swallowed: secondAdapter keeps its old rows
                        // and the other tables still fill.
                        List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                        TabNumberBean.DataBean.YazhiBean bean = new TabNumberBean.DataBean.YazhiBean();
                        bean.setCompany_name(getString(R.string.app_i18n_0385));
                        bean.setInitial(tabNumberBean.getData().getOuzhi_max().getInitial());
                        bean.setRealtime(tabNumberBean.getData().getOuzhi_max().getRealtime());
                        TabNumberBean.DataBean.YazhiBean bean1 = new TabNumberBean.DataBean.YazhiBean();
                        bean1.setCompany_name(getString(R.string.app_i18n_0386));
                        bean1.setInitial(tabNumberBean.getData().getOuzhi_min().getInitial());
                        bean1.setRealtime(tabNumberBean.getData().getOuzhi_min().getRealtime());
                        TabNumberBean.DataBean.YazhiBean bean2 = new TabNumberBean.DataBean.YazhiBean();
                        bean2.setCompany_name(getString(R.string.app_i18n_0387));
                        bean2.setInitial(tabNumberBean.getData().getOuzhi_avg().getInitial());
                        bean2.setRealtime(tabNumberBean.getData().getOuzhi_avg().getRealtime());
                        list.add(bean);
                        list.add(bean1);
                        list.add(bean2);
                        secondAdapter.setItems(list, 1);
                    } catch (Exception e) {
                    }
                    thirdAdapter.setItems(tabNumberBean.getData().getOuzhi(), 0);
                    fourthAdapter.setItems(tabNumberBean.getData().getDaxiao());
                    // Listeners are set again on every reply. The list is copied, but the beans
                    // are the same objects, so clearing and setting checked changes the beans the
                    // adapter holds. For example, a tap on the third row leaves only item 2
                    // checked. The whole list is then sent as JSON with the match id and a table
                    // index: 1 for yazhi, 2 for ouzhi, 3 for daxiao.
                    listView1.setOnItemClickListener((parent, view, position, id) -> {
                        List<TabNumberBean.DataBean.YazhiBean> newList = new ArrayList<>();
                        newList.addAll(tabNumberBean.getData().getYazhi());
                        for (TabNumberBean.DataBean.YazhiBean bean : newList) {
                            bean.setChecked(false);
                        }
                        newList.get(position).setChecked(true);
                        TabNumberDetailActivity.start(2, matchEntry.id, JSON.toJSONString(newList), 1);
                    });
                    // Same as above for the ouzhi rows, with table index 2.
                    listView3.setOnItemClickListener((parent, view, position, id) -> {
                        List<TabNumberBean.DataBean.YazhiBean> newList = new ArrayList<>();
                        newList.addAll(tabNumberBean.getData().getOuzhi());
                        for (TabNumberBean.DataBean.YazhiBean bean : newList) {
                            bean.setChecked(false);
                        }
                        newList.get(position).setChecked(true);
                        TabNumberDetailActivity.start(2, matchEntry.id, JSON.toJSONString(newList), 2);
                    });
                    // Same as above for the daxiao rows, with table index 3.
                    listView4.setOnItemClickListener((parent, view, position, id) -> {
                        List<TabNumberBean.DataBean.YazhiBean> newList = new ArrayList<>();
                        newList.addAll(tabNumberBean.getData().getDaxiao());
                        for (TabNumberBean.DataBean.YazhiBean bean : newList) {
                            bean.setChecked(false);
                        }
                        newList.get(position).setChecked(true);
                        TabNumberDetailActivity.start(2, matchEntry.id, JSON.toJSONString(newList), 3);
                    });
                    break;
            }
        }
    };

    /**
     * The entry travels as a Serializable argument, so onCreate can read it again when the
     * fragment is recreated.
     */
    public static FragmentMatchBasketballNumber newInstance(MatchEntry entry) {
        FragmentMatchBasketballNumber fragmentMatchNumber = new FragmentMatchBasketballNumber();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTRY_KEY, entry);
        fragmentMatchNumber.setArguments(bundle);
        return fragmentMatchNumber;
    }

    /**
     * Starts the first request. refreshLayout must already be set by initViews, because loadData
     * puts a listener on it.
     */
    @Override
    public void lazyInit() {
        loadData();
    }

    /**
     * Makes a new OkHttpConnect on each call and registers this fragment as its callback, so every
     * reply, initial or refreshed, lands in onResult.
     */
    private void loadData() {
        httpConnect = new OkHttpConnect();
        httpConnect.setCallback(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh asks for the same match id; matchEntry must have come from the
                // arguments in onCreate.
                httpConnect.loadBasketballTab6(matchEntry.id);
            }
        });

        // 请求网络
        httpConnect.loadBasketballTab6(matchEntry.id);
    }

    /**
     * The refresh spinner is stopped whatever the status, through runOnUiThread, while the table
     * update goes through the Handler. A 200 reply that fails to parse, or whose code is not "0",
     * changes nothing and shows no toast; any other status posts message 0.
     */
    @Override
    public void onResult(int status, String data) {
        // Once the fragment is detached, getActivity is null and the spinner is not stopped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh(true);
                }
            });
        }
        if (status == 200) {
            TabNumberBean tab = null;
            try {
                // A parse error is only logged; tab stays null and the check below skips it.
                tab = JSON.parseObject(data, TabNumberBean.class);
            } catch (Exception e) {
                Timber.e(e);
            }
            // "0".equals(...) also handles a null code without throwing.
            if (tab != null && "0".equals(tab.getCode())) {
                Timber.e("成功获取到数据=" + tab.getData());
                this.tabNumberBean = tab;
                messageHandler.sendEmptyMessage(1);
            }
        } else {
            messageHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Finds the views and creates all four adapters. This must happen before any reply arrives,
     * because the Handler calls these adapters without a null check.
     */
    private void initViews(View root) {
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.smart_refresh);

        btn1 = (TextView) findView(R.id.btn1);
        btn2 = (TextView) findView(R.id.btn2);
        btn3 = (TextView) findView(R.id.btn3);

        layout1 = (LinearLayout) findView(R.id.layout1);
        listView1 = (MyNoBarListView) findView(R.id.lv_1);

        layout2 = (LinearLayout) findView(R.id.layout2);
        listView2 = (MyNoBarListView) findView(R.id.lv_2);
        listView3 = (MyNoBarListView) findView(R.id.lv_3);

        layout3 = (LinearLayout) findView(R.id.layout3);
        listView4 = (MyNoBarListView) findView(R.id.lv_4);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        firstAdapter = new NumberAdapter(getContext());
        secondAdapter = new NumberBasketballWinAdapter(getContext());
        thirdAdapter = new NumberBasketballWinAdapter(getContext());
        fourthAdapter = new NumberAdapter(getContext());
        listView1.setAdapter(firstAdapter);
        listView2.setAdapter(secondAdapter);
        listView3.setAdapter(thirdAdapter);
        listView4.setAdapter(fourthAdapter);
    }

    /**
     * Each button shows one layout and hides the other two: btn1 shows layout1 (listView1), btn2
     * shows layout2 (listView2 and listView3), btn3 shows layout3 (listView4). The tapped button
     * gets the check background and blue text; the others get a transparent background and font11.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);

                btn1.setBackgroundResource(R.drawable.tab_number_check);
                btn2.setBackgroundResource(R.color.transparent);
                btn3.setBackgroundResource(R.color.transparent);

                // Text colours follow the same pattern in every case: tab_data_blue for the tapped
                // button, font11 for the rest.
                btn1.setTextColor(getResources().getColor(R.color.tab_data_blue));
                btn2.setTextColor(getResources().getColor(R.color.font11));
                btn3.setTextColor(getResources().getColor(R.color.font11));
                break;
            case R.id.btn2:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);

                btn2.setBackgroundResource(R.drawable.tab_number_check);
                btn1.setBackgroundResource(R.color.transparent);
                btn3.setBackgroundResource(R.color.transparent);

                btn1.setTextColor(getResources().getColor(R.color.font11));
                btn2.setTextColor(getResources().getColor(R.color.tab_data_blue));
                btn3.setTextColor(getResources().getColor(R.color.font11));
                break;
            case R.id.btn3:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);

                btn3.setBackgroundResource(R.drawable.tab_number_check);
                btn2.setBackgroundResource(R.color.transparent);
                btn1.setBackgroundResource(R.color.transparent);

                btn1.setTextColor(getResources().getColor(R.color.font11));
                btn2.setTextColor(getResources().getColor(R.color.font11));
                btn3.setTextColor(getResources().getColor(R.color.tab_data_blue));
                break;
        }
    }


    // ------------------- fragment生命周期 -----------------


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments matchEntry stays null, and the first request would then fail on
        // matchEntry.id.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable(ENTRY_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_match_basketball_number, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are wired here, once the view exists, so initViews can find them before
        // lazyInit issues the first request.
        initViews(view);
    }
}
