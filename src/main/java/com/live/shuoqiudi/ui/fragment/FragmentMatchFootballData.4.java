package com.live.shuoqiudi.ui.fragment;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.ui.adapter.DataWinAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Football match data page. This fragment is the single click listener for every tappable view it
 * binds, and it also implements OkHttpConnect.FeatureCallback. Its view and adapter fields are
 * public.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    public TextView visitingNum6Text;
    public TextView transferMoreAwayText;
    public DataFootballAdapter historyAdapter;
    public TextView compareAwayPerformanceText;
    public ImageView homeJfImage;
    public CheckBox check3Box;
    public MyNoBarListView transferHomeInList;
    public DataIntegralAdapter homeIntegralAdapter;
    public ImageView comparePerformanceHomeImage;
    public TextView homeJfText;
    public TextView all3Text;
    public MyNoBarListView transferHomeOutList;
    public DataIntegralAdapter awayIntegralAdapter;
    public ImageView comparePerformanceAway1Image;
    public TextView homeTitleText;
    public TextView half3Text;
    public MyNoBarListView transferAwayInList;
    public DataWinAdapter winAdapter;
    public ImageView comparePerformanceHome2Image;
    public MyNoBarListView homeJfList;
    public TextView all4Text;
    public MyNoBarListView transferAwayOutList;
    public DataScheduleAdapter scheduleAdapter;
    public ImageView comparePerformanceAway2Image;
    public TextView homeJfContentText;
    public TextView half4Text;
    public LinearLayout transferHomeBlock;
    public DataScheduleAdapter awayScheduleAdapter;
    public TextView compareMenu1Text;
    public ImageView visitingJfImage;
    public MyNoBarListView visitingZjList;
    public LinearLayout transferAwayBlock;
    public DataHurtAdapter homeHurtAdapter;
    public TextView compareMenu2Text;
    public TextView visitingJfText;
    public TextView visitingContentText;
    public ImageView transferHomeLogo;
    public DataHurtAdapter awayHurtAdapter;
    public TextView compareMenu3Text;
    public TextView awayJfText;
    public ImageView homeScImage;
    public TextView transferHomeTeamText;
    public TextView compareMenu4Text;
    public TextView visitingTitleText;
    public TextView homeScText;
    public ImageView transferAwayLogo;
    public MyNoBarListView visitingJfList;
    public MyNoBarListView homeScList;
    public TextView transferAwayTeamText;
    public LinearLayout check1Layout;
    public ImageView visitingScImage;
    public LinearLayout awayContent;
    public CheckBox check1Box;
    public TextView visitingScText;
    public LinearLayout leagueRankings;
    public TextView all1Text;
    public MyNoBarListView visitingScList;
    public RecyclerView comparePointsRecycler;
    public TextView half1Text;
    public LinearLayout check4Layout;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter;
    public MyNoBarListView historyList;
    public CheckBox check4Box;
    public LinearLayoutManager comparePointsLayoutManager;
    public TextView historyText;
    public ImageView homeImage1;
    public LinearLayout menuLayout;
    public ImageView homeLogoImage;
    public TextView home1Text;
    public DataTransferAdapter homeInAdapter;
    public LinearLayout collapsedPanel;
    public TextView homeText;
    public TextView visiting1Text;
    public DataTransferAdapter homeOutAdapter;
    public FrameLayout contentFrame;
    public LinearLayout check2Layout;
    public ImageView visitingImage1;
    public DataTransferAdapter awayInAdapter;
    public NestedScrollView scrollView;
    public RelativeLayout goalBarContainer;
    public CheckBox check2Box;
    public TextView leftHomeText;
    public DataTransferAdapter awayOutAdapter;
    public View goalBarMarker;
    public TextView all2Text;
    public TextView leftVisitingText;
    public LinearLayout scLayout1;
    public LinearLayout goalTickRow;
    public TextView half2Text;
    public TextView leftSumText;
    public LinearLayout scLayout2;
    public TextView goalTimeRangeText;
    public MyNoBarListView homeZjList;
    public TextView rightHomeText;
    public LinearLayout integralRankingContent;
    public LinearLayout detailList1;
    public TextView goalPercentText;
    public TextView homeContentText;
    public TextView rightVisitingText;
    public LinearLayout integralRankingCollapseLayout;
    public LinearLayout detailList2;
    public ImageView visitingImage;
    public TextView rightSumText;
    public LinearLayout integralRankingExpandLayout;
    public TextView headerText;
    public TextView compareHomeSumText;
    public MyNoBarListView winList;
    public TextView integralRankingCollapseText;
    public View dividerView;
    public TextView compareHomeNum1Text;
    public FrameLayout closeLayout;
    public TextView integralRankingExpandText;
    public TextView compareHomeNum2Text;
    public TextView menu1Text;
    public TextView compareHomeNum3Text;
    public TextView menu2Text;
    public ImageView homeInjuryImage;
    public LinearLayout detailList3;
    public TextView compareHomeNum4Text;
    public TextView menu3Text;
    public TextView homeInjuryText;
    public TextView compareHomeNum5Text;
    public TextView menu4Text;
    public MyNoBarListView homeInjuryList;
    public TextView compareHomeNum6Text;
    public MatchEntry matchEntry;
    public TextView menu5Text;
    public ImageView awayInjuryImage;
    public TextView compareVisitingSumText;
    public SmartRefreshLayout refreshLayout;
    public TextView menu6Text;
    public TextView awayInjuryText;
    public LinearLayout compareCheckLayout1;
    public TextView compareVisitingNum1Text;
    public LinearLayout dataLayout;
    public TextView menu7Text;
    public MyNoBarListView awayInjuryList;
    public LinearLayout compareCheckSubLayout1;
    public TextView compareVisitingNum2Text;
    public ImageView homeTopImage;
    public LinearLayout section1Layout;
    public LinearLayout injuryLayout1;
    public LinearLayout compareCheckLayout2;
    public TextView compareVisitingNum3Text;
    public TextView homeTopText;
    public TextView visitingText;
    public LinearLayout section2Layout;
    public LinearLayout injuryLayout2;
    public LinearLayout compareCheckSubLayout2;
    public TextView compareVisitingNum4Text;
    public ImageView visitingTopImage;
    public LinearLayout section3Layout;
    public LinearLayout optionLayout1;
    public TextView compareVisitingNum5Text;
    public TextView visitingTopText;
    public LinearLayout section4Layout;
    public LinearLayout optionLayout2;
    public TextView compareVisitingNum6Text;
    public TextView homeSumText;
    public LinearLayout section5Layout;
    public LinearLayout optionLayout3;
    public TextView compareHomeText;
    public TextView homeNum1Text;
    public LinearLayout section6Layout;
    public LinearLayout optionLayout4;
    public TextView compareAwayText;
    public TextView homeNum2Text;
    public LinearLayout check3Layout;
    public LinearLayout section7Layout;
    public CheckBox optionCheckBox1;
    public ImageView compareHomeImage;
    public TextView homeNum3Text;
    public LinearLayout transferLayout;
    public CheckBox optionCheckBox2;
    public ImageView compareAwayImage;
    public TextView homeNum4Text;
    public LinearLayout transferHomeInLayout;
    public CheckBox optionCheckBox3;
    public TextView compareHomeTopText;
    public TextView homeNum5Text;
    public LinearLayout transferHomeOutLayout;
    public CheckBox optionCheckBox4;
    public TextView compareVisitingTopText;
    public TextView homeNum6Text;
    public TextView compareAllText;


    /**
     * Binds every view of the data page and sets its translated labels. It then wires all clicks
     * to this fragment, fills team names and logos from matchEntry, creates one adapter per list,
     * and attaches the scroll-to-menu sync. matchEntry should be assigned before this runs. If it
     * is null, the team headers keep their layout text and the schedule adapters get -1 as the
     * selected match.
     */
    private void bindViews2(View contentView) {
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh);
        dataLayout = (LinearLayout) contentView.findViewById(R.id.layout_data);

        // 顶部主客队信息：队徽 + 队名
        homeTopImage = (ImageView) contentView.findViewById(R.id.image_home_top);
        homeTopText = (TextView) contentView.findViewById(R.id.tv_home_top);

        visitingTopImage = (ImageView) contentView.findViewById(R.id.image_visiting_top);
        visitingTopText = (TextView) contentView.findViewById(R.id.tv_visiting_top);

        homeSumText = (TextView) contentView.findViewById(R.id.tv_home_sum);
        homeNum1Text = (TextView) contentView.findViewById(R.id.tv_home_num1);
        homeNum2Text = (TextView) contentView.findViewById(R.id.tv_home_num2);
        homeNum3Text = (TextView) contentView.findViewById(R.id.tv_home_num3);
        homeNum4Text = (TextView) contentView.findViewById(R.id.tv_home_num4);
        homeNum5Text = (TextView) contentView.findViewById(R.id.tv_home_num5);
        homeNum6Text = (TextView) contentView.findViewById(R.id.tv_home_num6);

        visitingSumText = (TextView) contentView.findViewById(R.id.tv_visiting_sum);
        visitingNum1Text = (TextView) contentView.findViewById(R.id.tv_visiting_num1);
        visitingNum2Text = (TextView) contentView.findViewById(R.id.tv_visiting_num2);
        visitingNum3Text = (TextView) contentView.findViewById(R.id.tv_visiting_num3);
        visitingNum4Text = (TextView) contentView.findViewById(R.id.tv_visiting_num4);
        visitingNum5Text = (TextView) contentView.findViewById(R.id.tv_visiting_num5);
        visitingNum6Text = (TextView) contentView.findViewById(R.id.tv_visiting_num6);

        homeJfImage = (ImageView) contentView.findViewById(R.id.image_home_jf);
        homeJfText = (TextView) contentView.findViewById(R.id.tv_home_jf);

        homeTitleText = (TextView) contentView.findViewById(R.id.tv_home_title);
        homeJfList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_jf);

        homeJfContentText = (TextView) contentView.findViewById(R.id.tv_home_jf_content);

        visitingJfImage = (ImageView) contentView.findViewById(R.id.image_visiting_jf);
        visitingJfText = (TextView) contentView.findViewById(R.id.tv_visiting_jf);

        visitingTitleText = (TextView) contentView.findViewById(R.id.tv_v_title);
        visitingJfList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_jf);

        awayJfText = (TextView) contentView.findViewById(R.id.tv_away_jf);

        check1Layout = (LinearLayout) contentView.findViewById(R.id.layout_check1);
        check1Box = (CheckBox) contentView.findViewById(R.id.checkbox1);
        all1Text = (TextView) contentView.findViewById(R.id.tv_all1);
        half1Text = (TextView) contentView.findViewById(R.id.tv_half1);

        historyList = (MyNoBarListView) contentView.findViewById(R.id.lv_history);
        historyText = (TextView) contentView.findViewById(R.id.tv_history);

        homeLogoImage = (ImageView) contentView.findViewById(R.id.image_home);
        homeText = (TextView) contentView.findViewById(R.id.tv_home);

        check2Layout = (LinearLayout) contentView.findViewById(R.id.layout_check2);
        check2Box = (CheckBox) contentView.findViewById(R.id.checkbox2);
        all2Text = (TextView) contentView.findViewById(R.id.tv_all2);
        half2Text = (TextView) contentView.findViewById(R.id.tv_half2);

        homeZjList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_zj);
        homeContentText = (TextView) contentView.findViewById(R.id.tv_home_content);

        visitingImage = (ImageView) contentView.findViewById(R.id.image_visiting);
        visitingText = (TextView) contentView.findViewById(R.id.tv_visiting);

        check3Layout = (LinearLayout) contentView.findViewById(R.id.layout_check3);
        check3Box = (CheckBox) contentView.findViewById(R.id.checkbox3);
        all3Text = (TextView) contentView.findViewById(R.id.tv_all3);
        half3Text = (TextView) contentView.findViewById(R.id.tv_half3);

        all4Text = (TextView) contentView.findViewById(R.id.tv_all4);
        half4Text = (TextView) contentView.findViewById(R.id.tv_half4);

        visitingZjList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_zj);
        visitingContentText = (TextView) contentView.findViewById(R.id.tv_visiting_content);

        homeScImage = (ImageView) contentView.findViewById(R.id.image_home_sc);
        homeScText = (TextView) contentView.findViewById(R.id.tv_home_sc);

        homeScList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_sc);

        visitingScImage = (ImageView) contentView.findViewById(R.id.image_visiting_sc);
        visitingScText = (TextView) contentView.findViewById(R.id.tv_visiting_sc);

        visitingScList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_sc);

        check4Layout = (LinearLayout) contentView.findViewById(R.id.layout_check4);
        check4Box = (CheckBox) contentView.findViewById(R.id.checkbox4);

        homeImage1 = (ImageView) contentView.findViewById(R.id.image_home1);
        home1Text = (TextView) contentView.findViewById(R.id.tv_home1);

        visiting1Text = (TextView) contentView.findViewById(R.id.tv_visiting1);
        visitingImage1 = (ImageView) contentView.findViewById(R.id.image_visiting1);
        leftHomeText = (TextView) contentView.findViewById(R.id.tv_left_home);

        leftVisitingText = (TextView) contentView.findViewById(R.id.tv_left_visiting);
        leftSumText = (TextView) contentView.findViewById(R.id.tv_left_sum);

        rightHomeText = (TextView) contentView.findViewById(R.id.tv_right_home);
        rightVisitingText = (TextView) contentView.findViewById(R.id.tv_right_visiting);
        rightSumText = (TextView) contentView.findViewById(R.id.tv_right_sum);

        TextView fullCourtText = (TextView) contentView.findViewById(R.id.tv_qc);

        winList = (MyNoBarListView) contentView.findViewById(R.id.lv_win);
        closeLayout = (FrameLayout) contentView.findViewById(R.id.image_close);

        // 菜单栏
        menu1Text = (TextView) contentView.findViewById(R.id.tv_menu1);
        menu2Text = (TextView) contentView.findViewById(R.id.tv_menu2);
        menu3Text = (TextView) contentView.findViewById(R.id.tv_menu3);
        menu4Text = (TextView) contentView.findViewById(R.id.tv_menu4);
        menu5Text = (TextView) contentView.findViewById(R.id.tv_menu5);
        menu6Text = (TextView) contentView.findViewById(R.id.tv_menu6);
        menu7Text = (TextView) contentView.findViewById(R.id.tv_menu7);

        compareAllText = (TextView) contentView.findViewById(R.id.tv_compare_all);
        compareHalfText = (TextView) contentView.findViewById(R.id.tv_compare_half);
        compareAll1Text = (TextView) contentView.findViewById(R.id.tv_compare_all1);
        compareHalf1Text = (TextView) contentView.findViewById(R.id.tv_compare_half1);
        compareCheckLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check1);
        compareCheckSubLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check_1);
        compareCheckLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check2);
        compareCheckSubLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check_2);

        // fullCourtText is only labelled here and not kept in a field. Each label passes a
        // translation key first and a local string resource second.
        fullCourtText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)));
        menu1Text.setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        menu2Text.setText(FanYiUtils.translate("match_integral", getString(R.string.app_i18n_0415)));
        menu3Text.setText(FanYiUtils.translate("match_confrontation", getString(R.string.app_i18n_0416)));
        menu4Text.setText(FanYiUtils.translate("match_record", getString(R.string.app_i18n_0417)));
        menu5Text.setText(FanYiUtils.translate("match_injury", getString(R.string.app_i18n_0011)));
        menu6Text.setText(FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        menu7Text.setText(FanYiUtils.translate("match_halfAll", getString(R.string.app_i18n_0419)));
        // The compare menu views are optional in the layout, so each label is set only when the
        // field is non-null.
        if (compareMenu1Text != null) {
            compareMenu1Text.setText(FanYiUtils.translate("match_goalDistribution", getString(R.string.app_i18n_0420)));
        }
        if (compareMenu2Text != null) {
            compareMenu2Text.setText(FanYiUtils.translate("match_integral", getString(R.string.app_i18n_0415)));
        }
        if (compareMenu3Text != null) {
            compareMenu3Text.setText(FanYiUtils.translate("match_confrontation", getString(R.string.app_i18n_0416)));
        }
        if (compareMenu4Text != null) {
            compareMenu4Text.setText(FanYiUtils.translate("match_record", getString(R.string.app_i18n_0417)));
        }

        // These three use findViewWithId rather than lookups on contentView.
        menuLayout = (LinearLayout) findViewWithId(R.id.layout_menu);
        collapsedPanel = (LinearLayout) findViewWithId(R.id.layout_open);
        contentFrame = (FrameLayout) findViewWithId(R.id.image_open);

        ((TextView) findViewWithId(R.id.tv_jqzj)).setText(FanYiUtils.translate("match_recentRecord", getString(R.string.app_i18n_0421)));
        ((TextView) findViewWithId(R.id.tv_jqfb)).setText(FanYiUtils.translate("match_goalDistribution", getString(R.string.app_i18n_0420)));
        ((TextView) findViewWithId(R.id.tv_jqfb_tip)).setText("(" + FanYiUtils.translate("match_seasonGoalDistribution", getString(R.string.app_i18n_0422)) + ")");
        ((TextView) findViewWithId(R.id.tv_jqfb)).setText(FanYiUtils.translate("match_goalDistribution", getString(R.string.app_i18n_0420)));
        ((TextView) findViewWithId(R.id.tv_jfpm)).setText(FanYiUtils.translate("match_scoreRank", getString(R.string.app_i18n_0423)));
        ((TextView) findViewWithId(R.id.tv_lsjf)).setText(FanYiUtils.translate("match_scoreRank", getString(R.string.app_i18n_0424)));
        ((TextView) findViewWithId(R.id.tv_bqcsf)).setText(FanYiUtils.translate("match_halfAllResult", getString(R.string.app_i18n_0425)));

        ((TextView) findViewWithId(R.id.tv_tzk1)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));
        ((TextView) findViewWithId(R.id.tv_tzk2)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));
        ((TextView) findViewWithId(R.id.tv_tzk3)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));
        ((TextView) findViewWithId(R.id.tv_tzk4)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));


        ((TextView) findViewWithId(R.id.tv_tss1)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));
        ((TextView) findViewWithId(R.id.tv_tss2)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));
        ((TextView) findViewWithId(R.id.tv_tss3)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));
        ((TextView) findViewWithId(R.id.tv_tss4)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));


        ((TextView) findViewWithId(R.id.tv_all1)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findViewWithId(R.id.tv_all2)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findViewWithId(R.id.tv_all3)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findViewWithId(R.id.tv_all4)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));

        ((TextView) findViewWithId(R.id.tv_half1)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findViewWithId(R.id.tv_half2)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findViewWithId(R.id.tv_half3)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findViewWithId(R.id.tv_half4)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));

        ((TextView) findViewWithId(R.id.tv_zd1)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findViewWithId(R.id.tv_zd2)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findViewWithId(R.id.tv_zd3)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findViewWithId(R.id.tv_zd4)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findViewWithId(R.id.tv_zd5)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));

        ((TextView) findViewWithId(R.id.tv_date_ss1)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findViewWithId(R.id.tv_date_ss2)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findViewWithId(R.id.tv_date_ss3)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findViewWithId(R.id.tv_date_ss4)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findViewWithId(R.id.tv_date_ss5)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findViewWithId(R.id.tv_bf1)).setText(FanYiUtils.translate("match_score", getString(R.string.scores)));
        ((TextView) findViewWithId(R.id.tv_bf2)).setText(FanYiUtils.translate("match_score", getString(R.string.scores)));
        ((TextView) findViewWithId(R.id.tv_bf3)).setText(FanYiUtils.translate("match_score", getString(R.string.scores)));


        ((TextView) findViewWithId(R.id.tv_kd1)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findViewWithId(R.id.tv_kd2)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findViewWithId(R.id.tv_kd3)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findViewWithId(R.id.tv_kd4)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findViewWithId(R.id.tv_kd5)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));


        ((TextView) findViewWithId(R.id.tv_pl1)).setText(FanYiUtils.translate("match_odds", getString(R.string.app_i18n_0429)));
        ((TextView) findViewWithId(R.id.tv_pl2)).setText(FanYiUtils.translate("match_odds", getString(R.string.app_i18n_0429)));
        ((TextView) findViewWithId(R.id.tv_pl3)).setText(FanYiUtils.translate("match_odds", getString(R.string.app_i18n_0429)));


        ((TextView) findViewWithId(R.id.tv_jq1)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        ((TextView) findViewWithId(R.id.tv_jq2)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        ((TextView) findViewWithId(R.id.tv_jq3)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));

        ((TextView) findViewWithId(R.id.tv_jiaoqiu1)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));
        ((TextView) findViewWithId(R.id.tv_jiaoqiu2)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));
        ((TextView) findViewWithId(R.id.tv_jiaoqiu3)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));


        ((TextView) findViewWithId(R.id.tv_jqsc)).setText(FanYiUtils.translate("match_recentCource", getString(R.string.app_i18n_0430)));


        // The section layouts bound here are the blocks the page is split into. The scroll
        // listener below tests section visibility to pick the menu item.
        section1Layout = (LinearLayout) contentView.findViewById(R.id.layout1);

        /**
         * 积分排名
         */
        section2Layout = (LinearLayout) contentView.findViewById(R.id.layout2);
        // The integral ranking has separate collapse and expand rows. Both are optional and both
        // route clicks to onClick.
        integralRankingContent = (LinearLayout) contentView.findViewById(R.id.ll_integral_ranking_content);
        integralRankingCollapseLayout = (LinearLayout) contentView.findViewById(R.id.ll_integral_ranking_collapse);
        integralRankingExpandLayout = (LinearLayout) contentView.findViewById(R.id.ll_integral_ranking_expand);
        integralRankingCollapseText = (TextView) contentView.findViewById(R.id.tv_integral_ranking_collapse);
        integralRankingExpandText = (TextView) contentView.findViewById(R.id.tv_integral_ranking_expand);

        section3Layout = (LinearLayout) contentView.findViewById(R.id.layout3);
        section4Layout = (LinearLayout) contentView.findViewById(R.id.layout4);
        section5Layout = (LinearLayout) contentView.findViewById(R.id.layout5);
        section6Layout = (LinearLayout) contentView.findViewById(R.id.layout6);
        section7Layout = (LinearLayout) contentView.findViewById(R.id.layout7);

        scLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_sc1);
        scLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_sc2);

        // The option rows and their check boxes are bound separately. Clicks are attached to the
        // rows, not the boxes.
        optionLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_check_1);
        optionLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_check_2);
        optionLayout3 = (LinearLayout) contentView.findViewById(R.id.layout_check_3);
        optionLayout4 = (LinearLayout) contentView.findViewById(R.id.layout_check_4);

        optionCheckBox1 = (CheckBox) contentView.findViewById(R.id.checkbox_1);
        optionCheckBox2 = (CheckBox) contentView.findViewById(R.id.checkbox_2);
        optionCheckBox3 = (CheckBox) contentView.findViewById(R.id.checkbox_3);
        optionCheckBox4 = (CheckBox) contentView.findViewById(R.id.checkbox_4);


        homeInjuryImage = (ImageView) contentView.findViewById(R.id.image_home_st);
        homeInjuryText = (TextView) contentView.findViewById(R.id.tv_home_st);
        homeInjuryList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_st);


        awayInjuryImage = (ImageView) contentView.findViewById(R.id.image_visiting_st);
        awayInjuryText = (TextView) contentView.findViewById(R.id.tv_visiting_st);
        awayInjuryList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_st);

        // The injury section wrappers are bound apart from the lists they contain.
        injuryLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_st1);

        injuryLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_st2);

        /* *********************************************************************
         *
         * 转会数据
         *
         *************************************************************************/
        transferLayout = (LinearLayout) contentView.findViewById(R.id.layout_transfer);
        transferTitleText = (TextView) contentView.findViewById(R.id.tv_transfer_section_title);
        transferMoreHomeLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_more_home);
        transferMoreHomeText = (TextView) contentView.findViewById(R.id.tv_transfer_more_home);
        transferMoreAwayLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_more_away);
        transferMoreAwayText = (TextView) contentView.findViewById(R.id.tv_transfer_more_away);

        transferEmptyText = (TextView) contentView.findViewById(R.id.tv_detail_transfer_empty);

        transferHomeInLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_home_in);
        transferHomeOutLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_home_out);
        transferAwayInLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_away_in);
        transferAwayOutLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_away_out);


        transferHomeInList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_home_in);
        transferHomeOutList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_home_out);
        transferAwayInList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_away_in);
        transferAwayOutList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_away_out);

        // Home and away transfer blocks are bound separately from their in/out lists, so each
        // side's block can be handled on its own.
        transferHomeBlock = (LinearLayout) contentView.findViewById(R.id.ll_transfer_home_block);
        transferAwayBlock = (LinearLayout) contentView.findViewById(R.id.ll_transfer_away_block);


        transferHomeLogo = (ImageView) contentView.findViewById(R.id.iv_transfer_home_logo);
        transferHomeTeamText = (TextView) contentView.findViewById(R.id.tv_transfer_home_team);


        transferAwayLogo = (ImageView) contentView.findViewById(R.id.iv_transfer_away_logo);
        transferAwayTeamText = (TextView) contentView.findViewById(R.id.tv_transfer_away_team);
        // The transfer title, "more" links and empty text are optional. Each label is set only if
        // its view exists.
        if (transferTitleText != null) {
            transferTitleText.setText(FanYiUtils.translate("match_transfer_info", getString(R.string.app_i18n_0431)));
        }
        // One translated string is used for both "more transfers" links, so it is looked up once.
        String moreTransferText = FanYiUtils.translate("match_more_transfer", getString(R.string.app_i18n_0432));
        if (transferMoreHomeText != null) {
            transferMoreHomeText.setText(moreTransferText);
        }
        if (transferMoreAwayText != null) {
            transferMoreAwayText.setText(moreTransferText);
        }
        if (transferEmptyText != null) {
            transferEmptyText.setText(FanYiUtils.translate("match_no_transfer_detail", getString(R.string.app_i18n_0433)));
        }
        // Runs after every transfer view above has been found, so the header binding can use them.
        bindTransferHeaders(contentView);

        scrollView = (NestedScrollView) contentView.findViewById(R.id.scrollView);

        // These four click targets are looked up without a null check. The inflated layout must
        // contain them, or bindViews2 throws before any adapter is created.
        contentView.findViewById(R.id.ll_above_team).setOnClickListener(this);
        contentView.findViewById(R.id.ll_bottom_team).setOnClickListener(this);
        contentView.findViewById(R.id.ll_recent_match1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_recent_match2).setOnClickListener(this);
        // These two rows are optional in the layout. A listener is attached only when the view is
        // found.
        View ll_ful_match_home = contentView.findViewById(R.id.ll_ful_match_home);
        if (ll_ful_match_home != null) {
            ll_ful_match_home.setOnClickListener(this);
        }
        View ll_ful_match_away = contentView.findViewById(R.id.ll_ful_match_away);
        if (ll_ful_match_away != null) {
            ll_ful_match_away.setOnClickListener(this);
        }
        // Also required views. The null-check pattern used for the optional rows above does not
        // apply here.
        contentView.findViewById(R.id.ll_st1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_st2).setOnClickListener(this);
        contentView.findViewById(R.id.llFullRanking).setOnClickListener(this);
        if (transferMoreHomeLayout != null) {
            transferMoreHomeLayout.setOnClickListener(this);
        }
        if (transferMoreAwayLayout != null) {
            transferMoreAwayLayout.setOnClickListener(this);
        }
        if (integralRankingCollapseLayout != null) {
            integralRankingCollapseLayout.setOnClickListener(this);
        }
        if (integralRankingExpandLayout != null) {
            integralRankingExpandLayout.setOnClickListener(this);
        }
        // These two init calls run before the goal-distribution and compare views are looked up
        // further down. Any field assigned later in this method is not yet set by this call when
        // they run.
        initTeamViews();
        initDetailViews(contentView);

        // 进球分布
        goalBarContainer = (RelativeLayout) contentView.findViewById(R.id.rlGoalDistributionProgress);
        goalBarMarker = contentView.findViewById(R.id.viewGoalDistributionProgress);
        goalTickRow = (LinearLayout) contentView.findViewById(R.id.llGoalDistributionTimeline);
        goalTimeRangeText = (TextView) contentView.findViewById(R.id.tv_goal_distribution_time_range);
        goalPercentText = (TextView) contentView.findViewById(R.id.tv_goal_distribution_percent);

        // Compare totals: one sum and six numbered cells per side, matching the home and visiting
        // cells bound near the top.
        compareHomeSumText = (TextView) contentView.findViewById(R.id.tv_compare_home_sum);
        compareHomeNum1Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num1);
        compareHomeNum2Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num2);
        compareHomeNum3Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num3);
        compareHomeNum4Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num4);
        compareHomeNum5Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num5);
        compareHomeNum6Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num6);

        compareVisitingSumText = (TextView) contentView.findViewById(R.id.tv_compare_visiting_sum);
        compareVisitingNum1Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num1);
        compareVisitingNum2Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num2);
        compareVisitingNum3Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num3);
        compareVisitingNum4Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num4);
        compareVisitingNum5Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num5);
        compareVisitingNum6Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num6);

        compareHomeText = (TextView) contentView.findViewById(R.id.tv_compare_home);
        compareAwayText = (TextView) contentView.findViewById(R.id.tv_compare_away);
        compareHomeImage = (ImageView) contentView.findViewById(R.id.image_compare_home);
        compareAwayImage = (ImageView) contentView.findViewById(R.id.image_compare_away);
        compareHomeTopText = (TextView) contentView.findViewById(R.id.tv_compare_home_top);
        compareVisitingTopText = (TextView) contentView.findViewById(R.id.tv_compare_visiting_top);
        compareHomeTopImage = (ImageView) contentView.findViewById(R.id.image_compare_home_top);
        compareVisitingTopImage = (ImageView) contentView.findViewById(R.id.image_compare_visiting_top);
        compareHistoryHomeText = (TextView) contentView.findViewById(R.id.tv_compare_history_home);
        compareHistoryAwayText = (TextView) contentView.findViewById(R.id.tv_compare_history_away);
        compareHistoryHomeImage = (ImageView) contentView.findViewById(R.id.image_compare_history_home);
        compareHistoryAwayImage = (ImageView) contentView.findViewById(R.id.image_compare_history_away);
        comparePerformanceHomeText = (TextView) contentView.findViewById(R.id.tv_compare_performance_home);
        compareAwayPerformanceText = (TextView) contentView.findViewById(R.id.tv_compare_performance_away);
        comparePerformanceHomeImage = (ImageView) contentView.findViewById(R.id.image_compare_performance_home);
        comparePerformanceAway1Image = (ImageView) contentView.findViewById(R.id.image_compare_performance_away1);
        comparePerformanceHome2Image = (ImageView) contentView.findViewById(R.id.image_compare_performance_home2);
        comparePerformanceAway2Image = (ImageView) contentView.findViewById(R.id.image_compare_performance_away2);

        // When FanYiUtils.isEnabled() is true, section five and the whole transfer block are
        // hidden. section5Layout is assumed present; transferLayout may be missing from the
        // layout.
        if (FanYiUtils.isEnabled()) {
            section5Layout.setVisibility(View.GONE);
            if (transferLayout != null) {
                transferLayout.setVisibility(View.GONE);
            }
        }

        // Every view in this unconditional block must exist in the layout. A missing id here fails
        // with a NullPointerException rather than being skipped.
        menu1Text.setOnClickListener(this);
        menu2Text.setOnClickListener(this);
        menu3Text.setOnClickListener(this);
        menu4Text.setOnClickListener(this);
        menu5Text.setOnClickListener(this);
        menu6Text.setOnClickListener(this);
        menu7Text.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        collapsedPanel.setOnClickListener(this);
        check1Layout.setOnClickListener(this);
        check2Layout.setOnClickListener(this);
        check3Layout.setOnClickListener(this);
        check4Layout.setOnClickListener(this);
        optionLayout1.setOnClickListener(this);
        optionLayout2.setOnClickListener(this);
        optionLayout3.setOnClickListener(this);
        optionLayout4.setOnClickListener(this);
        // The compare check rows may be absent from the layout, so each is guarded. Clicks from
        // them, like all others here, go to this fragment's onClick.
        if (compareCheckLayout1 != null) {
            compareCheckLayout1.setOnClickListener(this);
        }
        if (compareCheckSubLayout1 != null) {
            compareCheckSubLayout1.setOnClickListener(this);
        }
        if (compareCheckLayout2 != null) {
            compareCheckLayout2.setOnClickListener(this);
        }
        if (compareCheckSubLayout2 != null) {
            compareCheckSubLayout2.setOnClickListener(this);
        }

        // The compare menu views are optional. Each one gets a click listener only when its id
        // exists in the inflated layout.
        compareMenu1Text = (TextView) contentView.findViewById(R.id.tv_compare_menu1);
        compareMenu2Text = (TextView) contentView.findViewById(R.id.tv_compare_menu2);
        compareMenu3Text = (TextView) contentView.findViewById(R.id.tv_compare_menu3);
        compareMenu4Text = (TextView) contentView.findViewById(R.id.tv_compare_menu4);
        if (compareMenu1Text != null) {
            compareMenu1Text.setOnClickListener(this);
        }
        if (compareMenu2Text != null) {
            compareMenu2Text.setOnClickListener(this);
        }
        if (compareMenu3Text != null) {
            compareMenu3Text.setOnClickListener(this);
        }
        if (compareMenu4Text != null) {
            compareMenu4Text.setOnClickListener(this);
        }

        // The half texts carry the "20 games" label and the all texts the "10 games" label set
        // above. Both kinds route their clicks to onClick, which decides which count is shown.
        half1Text.setOnClickListener(this);

        half2Text.setOnClickListener(this);

        half3Text.setOnClickListener(this);

        half4Text.setOnClickListener(this);

        all1Text.setOnClickListener(this);

        all2Text.setOnClickListener(this);

        all3Text.setOnClickListener(this);

        all4Text.setOnClickListener(this);
        // The compare all/half switches are optional views, so each is guarded on its own.
        if (compareAllText != null) compareAllText.setOnClickListener(this);
        if (compareHalfText != null) compareHalfText.setOnClickListener(this);
        if (compareAll1Text != null) compareAll1Text.setOnClickListener(this);
        if (compareHalf1Text != null) compareHalf1Text.setOnClickListener(this);


        // findViewWithId results are used without a null check, so these four team rows must be
        // present.
        findViewWithId(R.id.ll_team_1).setOnClickListener(this);
        findViewWithId(R.id.ll_team_2).setOnClickListener(this);
        findViewWithId(R.id.ll_team_3).setOnClickListener(this);
        findViewWithId(R.id.ll_team_4).setOnClickListener(this);


        // Every header fill below is skipped as a whole when matchEntry is null. Each name or logo
        // is also skipped on its own when empty, so missing values leave the layout's own text or
        // image in place.
        if (matchEntry != null) {
            if (!ExampleUtil.isEmpty(matchEntry.name)) {
                homeTitleText.setText(matchEntry.name);
                visitingTitleText.setText(matchEntry.name);
            }
            if (!ExampleUtil.isEmpty(matchEntry.hteam_name)) {
                home1Text.setText(matchEntry.hteam_name);

                homeText.setText(matchEntry.hteam_name);
                // The tags carry a team id next to the shown name, so later click handling can
                // read the id from the view. Changing which id goes on which view changes which
                // team a tap refers to.
                homeText.setTag(matchEntry.hteam_id);
                home1Text.setTag(matchEntry.ateam_id);

                homeJfText.setText(matchEntry.hteam_name);
                homeScText.setText(matchEntry.hteam_name);
                homeScText.setTag(matchEntry.hteam_id);

                homeInjuryText.setText(matchEntry.hteam_name);
                homeInjuryText.setTag(matchEntry.hteam_id);

                homeTopText.setText(matchEntry.hteam_name);

                if (compareHomeText != null) {
                    compareHomeText.setText(matchEntry.hteam_name);
                }
                if (compareHomeTopText != null) {
                    compareHomeTopText.setText(matchEntry.hteam_name);
                }
                if (compareHistoryHomeText != null) {
                    compareHistoryHomeText.setText(matchEntry.hteam_name);
                }
                if (comparePerformanceHomeText != null) {
                    comparePerformanceHomeText.setText(matchEntry.hteam_name);
                }
            }

            // Glide.with(this) ties each load to this fragment's lifecycle, so pending requests
            // follow the fragment rather than the activity. The same logo URL is loaded once per
            // target view.
            if (!ExampleUtil.isEmpty(matchEntry.hteam_logo)) {
                Glide.with(this).load(matchEntry.hteam_logo).into(homeJfImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeLogoImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeImage1);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeScImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeInjuryImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeTopImage);

                // Only the compare image views are null-checked. The six logo views above are
                // assumed to exist in every layout that uses this fragment.
                if (compareHomeImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(compareHomeImage);
                }
                if (compareHomeTopImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(compareHomeTopImage);
                }
                if (compareHistoryHomeImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(compareHistoryHomeImage);
                }
                if (comparePerformanceHomeImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(comparePerformanceHomeImage);
                }

                if (comparePerformanceHome2Image != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(comparePerformanceHome2Image);
                }
            }

            // The away side mirrors the home side. Name, tag and optional compare labels are set
            // only when the away team name is not empty.
            if (!ExampleUtil.isEmpty(matchEntry.ateam_name)) {
                visiting1Text.setText(matchEntry.ateam_name);
                visitingText.setText(matchEntry.ateam_name);
                visitingText.setTag(matchEntry.hteam_id);

                if (compareAwayText != null) {
                    compareAwayText.setText(matchEntry.ateam_name);
                }
                visiting1Text.setTag(matchEntry.ateam_id);

                visitingJfText.setText(matchEntry.ateam_name);
                visitingScText.setText(matchEntry.ateam_name);
                visitingScText.setTag(matchEntry.ateam_id);

                awayInjuryText.setText(matchEntry.ateam_name);
                awayInjuryText.setTag(matchEntry.ateam_id);

                visitingTopText.setText(matchEntry.ateam_name);
                if (compareAwayText != null) {
                    compareAwayText.setText(matchEntry.ateam_name);
                }
                if (compareVisitingTopText != null) {
                    compareVisitingTopText.setText(matchEntry.ateam_name);
                }
                if (compareHistoryAwayText != null) {
                    compareHistoryAwayText.setText(matchEntry.ateam_name);
                }
                if (compareAwayPerformanceText != null) {
                    compareAwayPerformanceText.setText(matchEntry.ateam_name);
                }
            }

            // Away logos follow the same rule as home logos. Required views are loaded directly
            // and compare views only when present.
            if (!ExampleUtil.isEmpty(matchEntry.ateam_logo)) {
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingJfImage);
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingImage);
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingImage1);
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingScImage);
                Glide.with(this).load(matchEntry.ateam_logo).into(awayInjuryImage);

                Glide.with(this).load(matchEntry.ateam_logo).into(visitingTopImage);
                if (compareAwayImage != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(compareAwayImage);
                }
                if (compareVisitingTopImage != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(compareVisitingTopImage);
                }
                if (compareHistoryAwayImage != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(compareHistoryAwayImage);
                }
                if (comparePerformanceAway1Image != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(comparePerformanceAway1Image);
                }
                if (comparePerformanceAway2Image != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(comparePerformanceAway2Image);
                }
            }
        }


        // 初始化适配器
        homeRecordAdapter = new DataFootballAdapter(getContext());
        // Both record lists use the same adapter class. The away list turns off the home-team flag
        // so its rows are read from the away team's side.
        awayRecordAdapter = new DataFootballAdapter(getContext());
        awayRecordAdapter.setUseHomeTeam(false);

        historyAdapter = new DataFootballAdapter(getContext());
        homeIntegralAdapter = new DataIntegralAdapter(getContext());
        awayIntegralAdapter = new DataIntegralAdapter(getContext());
        winAdapter = new DataWinAdapter(getContext());
        scheduleAdapter = new DataScheduleAdapter(getContext());
        awayScheduleAdapter = new DataScheduleAdapter(getContext());
        // -1 stands for "no current match" when matchEntry is absent. Both schedule lists get the
        // same id so the current match can be marked in each team's schedule.
        int curMatchId = matchEntry != null ? matchEntry.id : -1;
        scheduleAdapter.setSelectedMatchId(curMatchId);
        awayScheduleAdapter.setSelectedMatchId(curMatchId);
        homeHurtAdapter = new DataHurtAdapter(getContext());
        awayHurtAdapter = new DataHurtAdapter(getContext());
        // The boolean picks the direction. true is used for the two "in" lists and false for the
        // two "out" lists, matching how each adapter is attached to its list below.
        homeInAdapter = new DataTransferAdapter(getContext(), true);
        homeOutAdapter = new DataTransferAdapter(getContext(), false);
        awayInAdapter = new DataTransferAdapter(getContext(), true);
        awayOutAdapter = new DataTransferAdapter(getContext(), false);



        // Each list gets its own adapter instance, so home and away data never share a backing
        // list.
        homeZjList.setAdapter(homeRecordAdapter);
        visitingZjList.setAdapter(awayRecordAdapter);
        historyList.setAdapter(historyAdapter);

        homeJfList.setAdapter(homeIntegralAdapter);
        visitingJfList.setAdapter(awayIntegralAdapter);

        winList.setAdapter(winAdapter);
        homeScList.setAdapter(scheduleAdapter);
        visitingScList.setAdapter(awayScheduleAdapter);
        // The recent-match lists forward taps to separate handlers for home and away. Each handler
        // therefore knows which team's schedule the position belongs to.
        homeScList.setOnItemClickListener((parent, v, position, id) ->
                onRecentHomeItemClick(parent, v, position, id));
        visitingScList.setOnItemClickListener((parent, v, position, id) ->
                onRecentAwayItemClick(parent, v, position, id));


        // Injury adapters are attached before the click listeners that read from them are set.
        homeInjuryList.setAdapter(homeHurtAdapter);
        awayInjuryList.setAdapter(awayHurtAdapter);

        transferHomeInList.setAdapter(homeInAdapter);
        transferHomeOutList.setAdapter(homeOutAdapter);

        transferAwayInList.setAdapter(awayInAdapter);
        transferAwayOutList.setAdapter(awayOutAdapter);
        homeInjuryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into the adapter's injury
                // list, so the list must have no header rows. Otherwise positions would be shifted
                // by one and could run past the end. Both injury lists cast their items to the
                // same AwayBeanXXX type, so both adapters must hold that type.
                TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX entry = (TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX) FragmentMatchFootballData.getHurtAdapter2(FragmentMatchFootballData.this)
                        .getInjuries().get(position);
                // A null entry in the injury list is skipped silently, so no player page opens for
                // it.
                if (entry != null) {
                    FragmentMatchFootballData.openPlayerDetail(FragmentMatchFootballData.this, entry.getId());
                }
            }
        });

        awayInjuryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup as the home injury list, but read through getHurtAdapter. Each list
                // must read from the adapter that feeds it, or a tap would open the wrong player.
                TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX entry = (TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX) FragmentMatchFootballData.getHurtAdapter(FragmentMatchFootballData.this)
                        .getInjuries().get(position);
                if (entry != null) {
                    FragmentMatchFootballData.openPlayerDetail(FragmentMatchFootballData.this, entry.getId());
                }
            }
        });

        // One listener instance serves all four transfer lists. onTransferItemClick therefore has
        // to tell the lists apart by the parent it receives, not by which listener fired.
        AdapterView.OnItemClickListener transferClickListener = (parent, v, position, id) ->
                onTransferItemClick(parent, v, position, id);
        transferHomeInList.setOnItemClickListener(transferClickListener);
        transferHomeOutList.setOnItemClickListener(transferClickListener);
        transferAwayInList.setOnItemClickListener(transferClickListener);
        transferAwayOutList.setOnItemClickListener(transferClickListener);

        // Keeps the highlighted menu item in step with whatever section is on screen while the
        // user scrolls. Sections are tested in a fixed order, one through seven, and the first
        // match wins. So when two sections are both partly visible, the one tested earlier is
        // selected. The listener returns at once whenever isDataLoaded(...) reports true for this
        // fragment, so no menu change happens in that state.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (FragmentMatchFootballData.isDataLoaded(FragmentMatchFootballData.this)) {
                    return;
                }
                // One Rect is reused for every test. getHitRect fills it with the scroll view's
                // bounds, and each getLocalVisibleRect call then overwrites it with that section's
                // own visible area. The branch decisions rest on the boolean that
                // getLocalVisibleRect returns: true when any part of the section is on screen.
                Rect rect = new Rect();
                FragmentMatchFootballData.getScrollView(FragmentMatchFootballData.this).getHitRect(rect);
                // 按当前可见的板块同步选中的菜单项
                if (FragmentMatchFootballData.getSectionLayoutA(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getSectionLayoutA(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    // The number passed to onTabSelected is the menu position, counted from 1.
                    // Changing the order of these branches changes which item is chosen when
                    // sections overlap on screen.
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 1);
                } else if (FragmentMatchFootballData.getSectionLayoutB(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getSectionLayoutB(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 2);
                } else if (FragmentMatchFootballData.getSectionLayoutC(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getSectionLayoutC(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 3);
                } else if (FragmentMatchFootballData.getRightColumnLayout(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getRightColumnLayout(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 4);
                } else if (FragmentMatchFootballData.getLeftColumnLayout(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getLeftColumnLayout(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 5);
                } else if (FragmentMatchFootballData.getRecentContainer(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getRecentContainer(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 6);
                } else if (FragmentMatchFootballData.getBottomLayout(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getBottomLayout(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    FragmentMatchFootballData.onTabSelected(FragmentMatchFootballData.this, 7);
                }
            }
        });
        // Called last, after every compare field above has been assigned and the compare click
        // listeners are in place.
        initCompareViews(contentView);

    }

}
