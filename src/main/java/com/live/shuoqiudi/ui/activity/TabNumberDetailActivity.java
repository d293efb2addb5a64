/*
 * Shows the change history of one match's index data for a selected company, with a company list
 * beside the history rows. start packs etype, type, the match id and a JSON company list into the
 * intent. onCreate parses the list, takes the first checked company as companyId, sets up headers
 * and adapters in initViews, then calls loadData. The OkHttpConnect callback onResult parses the
 * reply into detailBean and signals handler, which fills the history adapter. Tapping a company
 * moves the check mark to it and reloads; companyId, detailBean and yazhiList are the state these
 * steps share.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;
import com.live.shuoqiudi.entity.TabNumberDetailBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.NumberCompanyAdapter;
import com.live.shuoqiudi.ui.adapter.NumberDetailAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.FanYiUtils;

import java.util.List;

import timber.log.Timber;

/**
 * 全场盘口详情
 */
public class TabNumberDetailActivity extends ActivityBase implements OkHttpConnect.FeatureCallback {
    public Context                     context;
    public FrameLayout                 leftButton;//返回
    public TextView                    titleText;//标题
    public TextView                    text1;//列1
    public TextView                    text2;//列2
    public TextView                    text3;//列3
    public TextView                    text4;//列4
    public ListView                    companyListView;//公司列表
    public ListView                    dataListView;//数据列表

    public NumberCompanyAdapter        companyAdapter;//公司列表适配器
    public NumberDetailAdapter         detailAdapter;//盘口列表数据适配器

    public OkHttpConnect               httpConnect;//请求接口

    /**
     * The company whose history is requested. It stays null if no entry of the passed list is
     * checked, and is then sent as null.
     */
    public String                      companyId;//当前点击的公司id
    /**
     * etype selects the column and title layout in initViews. Values 1 to 4 are handled; any other
     * value leaves the layout's own text. Both etype and type are also sent with each request and
     * given to NumberDetailAdapter.
     */
    public int                         etype = 0;//指数类型
    public int                         type  = 1;
    /**
     * Parsed from the "lists" JSON. The click handler indexes it by list position, so it must stay
     * in the order given to companyAdapter.
     */
    public List<TabNumberBean.DataBean.YazhiBean> yazhiList;
    public int                   matchId;

    /**
     * The last successful reply, written by onResult and read by handler message 1.
     */
    public TabNumberDetailBean detailBean;


    @SuppressLint("HandlerLeak")
    public Handler               handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    Toast.makeText(context, getString(R.string.app_i18n_0228), Toast.LENGTH_SHORT).show();
                    break;
                }
                case 1: {
                    detailAdapter.setItems(detailBean.getData().getHistoryList());
                    break;
                }
            }
        }
    };

    @Override
    public void onResult(int errorCode, String t) {
        // Only errorCode 200 with reply code "0" updates the list. A 200 reply with any other code
        // is dropped without a toast, and any non-200 errorCode shows the toast.
        if (errorCode == 200) {
            TabNumberDetailBean result = JSON.parseObject(t, TabNumberDetailBean.class);
            if (result.getCode().equals("0")) {
                Timber.e("成功获取到数据=" + result.getData());
                // detailBean is assigned before the message is sent, so handler reads the new
                // reply.
                detailBean = result;
                handler.sendEmptyMessage(1);
            }

        } else {
            handler.sendEmptyMessage(0);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_number_detail);
        context = this;
        etype = getIntent().getIntExtra("etype", 0);
        type = getIntent().getIntExtra("type", 1);
        matchId = getIntent().getIntExtra("mid", 0);

        yazhiList = JSON.parseArray(getIntent().getStringExtra("lists"), TabNumberBean.DataBean.YazhiBean.class);
        // Keeps the first checked entry. For example, entries [unchecked, checked, checked] select
        // the second.
        for (TabNumberBean.DataBean.YazhiBean yazhiBean : yazhiList) {
            if (yazhiBean.isChecked()) {
                companyId = yazhiBean.getCompany_id();
                break;
            }
        }

        // initViews must run before setItems and the click listener because it creates
        // companyAdapter and the list views. httpConnect must exist before loadData.
        initViews();
        companyAdapter.setItems(yazhiList);

        httpConnect = new OkHttpConnect();
        loadData();
        companyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first leaves only the tapped entry checked. companyId is
                // updated before loadData so the request uses the new company, and
                // notifyDataSetChanged redraws the highlight.
                for (TabNumberBean.DataBean.YazhiBean bean : yazhiList) {
                    bean.setChecked(false);
                }
                yazhiList.get(position).setChecked(true);
                companyId = yazhiList.get(position).getCompany_id();
                loadData();
                companyAdapter.notifyDataSetChanged();
            }
        });

    }

    private void loadData() {
        // The callback is set again before every request, so each reply reaches onResult.
        httpConnect.setCallback(this);
        httpConnect.loadExponentChange(type, matchId, companyId, etype);
    }

    private void initViews() {
        leftButton = findViewById(R.id.btn_left);
        titleText = findViewById(R.id.tv_title);
        text1 = findViewById(R.id.tv1);
        text2 = findViewById(R.id.tv2);
        text3 = findViewById(R.id.tv3);
        text4 = findViewById(R.id.tv4);
        companyListView = findViewById(R.id.lv_company);
        dataListView = findViewById(R.id.lv_data);
        TextView comName = findViewById(R.id.tv_company);
        TextView time = findViewById(R.id.tv_time);
        comName.setText(FanYiUtils.translate("match_company", getString(R.string.app_i18n_0209)));
        time.setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0210)));

        // Both adapters depend on context, and the detail adapter also takes etype and type, which
        // onCreate reads from the intent before calling initViews.
        companyAdapter = new NumberCompanyAdapter(context);
        detailAdapter = new NumberDetailAdapter(context, etype, type);

        companyListView.setAdapter(companyAdapter);
        dataListView.setAdapter(detailAdapter);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each label and title part comes from FanYiUtils.translate with a key and a string
        // resource. The title is three parts joined; for example, etype 1 with type 1 gives the
        // full-court, asia and index-movement parts in that order.
        switch (etype) {
            case 1: {//主客队
                // type 1 puts home in the first column and away in the third. Other types swap
                // them and use the give-points title part.
                if (type == 1) {
                    text1.setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
                    text2.setText(FanYiUtils.translate("match_trend", getString(R.string.app_i18n_0212)));
                    text3.setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
                    titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)) +
                            FanYiUtils.translate("match_asia", getString(R.string.app_i18n_0215)) +
                            FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216))
                    );
                } else {
                    text1.setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
                    text2.setText(FanYiUtils.translate("match_trend", getString(R.string.app_i18n_0212)));
                    text3.setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
                    titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)) +
                            FanYiUtils.translate("match_givePoints", getString(R.string.app_i18n_0217)) +
                            FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216))
                    );
                }

                break;
            }
            case 2: {//胜负
                // Only type 1 shows the fourth column, giving four headers: home win, draw, away
                // win, return rate. Other types keep three: away win, home win, return rate.
                if (type == 1) {
                    titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)) +
                            FanYiUtils.translate("match_WinEvenLose", getString(R.string.app_i18n_0218)) +
                            FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216))
                    );
                    text4.setVisibility(View.VISIBLE);
                    text1.setText(FanYiUtils.translate("match_homeWin", getString(R.string.app_i18n_0219)));
                    text2.setText(FanYiUtils.translate("match_endsDraw", getString(R.string.app_i18n_0220)));
                    text3.setText(FanYiUtils.translate("match_awayWin", getString(R.string.app_i18n_0221)));
                    text4.setText(FanYiUtils.translate("match_returnRate", getString(R.string.app_i18n_0222)));
                } else {
                    text1.setText(FanYiUtils.translate("match_awayWin", getString(R.string.app_i18n_0221)));
                    text2.setText(FanYiUtils.translate("match_homeWin", getString(R.string.app_i18n_0219)));
                    text3.setText(FanYiUtils.translate("match_returnRate", getString(R.string.app_i18n_0222)));
                    titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)) +
                            FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) +
                            FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216))
                    );
                }


                break;
            }
            // etype 3 and 4 share the same more / trend / less columns. etype 3 chooses its title
            // part by type, while etype 4 always uses the corner part.
            case 3: {
                text1.setText(FanYiUtils.translate("match_more", getString(R.string.app_i18n_0224)));
                text2.setText(FanYiUtils.translate("match_trend", getString(R.string.app_i18n_0212)));
                text3.setText(FanYiUtils.translate("match_less", getString(R.string.app_i18n_0225)));
                if (type == 1) {
                    titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)) +
                            FanYiUtils.translate("match_goalTotal", getString(R.string.app_i18n_0226)) +
                            FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216))
                    );
                } else {
                    titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)) +
                            FanYiUtils.translate("match_totalScore", getString(R.string.app_i18n_0227)) +
                            FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216))
                    );
                }
                break;
            }
            case 4: {
                text1.setText(FanYiUtils.translate("match_more", getString(R.string.app_i18n_0224)));
                text2.setText(FanYiUtils.translate("match_trend", getString(R.string.app_i18n_0212)));
                text3.setText(FanYiUtils.translate("match_less", getString(R.string.app_i18n_0225)));
                titleText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214))
                        + FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025))
                        + FanYiUtils.translate("match_indexMovement", getString(R.string.app_i18n_0216)));
                break;
            }
        }

    }

    /**
     * The keys etype, type, lists and mid match what onCreate reads; missing ints fall back to 0,
     * 1 and 0 there. Launches from AppManagerXQ's top activity with CLEAR_TOP and NEW_TASK.
     */
    public static void start(int type, int mid, String lists, int etype) {
        final Activity activity = AppManagerXQ.getInstance().getTopActivity();
        Intent         intent   = new Intent(activity, TabNumberDetailActivity.class);
        intent.putExtra("etype", etype);
        intent.putExtra("type", type);
        intent.putExtra("lists", lists);
        intent.putExtra("mid", mid);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
