package com.norvonor.sport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.databinding.ActivityAnnouncementDetailBindingImpl;
import com.norvonor.sport.databinding.ActivityBettingSlipBindingImpl;
import com.norvonor.sport.databinding.ActivityMatchDetailBindingImpl;
import com.norvonor.sport.databinding.ActivityMatchListBindingImpl;
import com.norvonor.sport.databinding.ActivitySearchAndFilterBindingImpl;
import com.norvonor.sport.databinding.DialogBetNotEnoughBalanceBindingImpl;
import com.norvonor.sport.databinding.DialogBetResultBindingImpl;
import com.norvonor.sport.databinding.DialogBetResultStatusBindingImpl;
import com.norvonor.sport.databinding.DialogCashOutConfirmBindingImpl;
import com.norvonor.sport.databinding.DialogComboBetBindingImpl;
import com.norvonor.sport.databinding.DialogSingleBetBindingImpl;
import com.norvonor.sport.databinding.FragmentBettingSlipBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisFundamentalsBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisHandicapBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisTechnicalBindingImpl;
import com.norvonor.sport.databinding.FragmentEventStatusAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.FragmentLeagueFilterBindingImpl;
import com.norvonor.sport.databinding.FragmentLineupAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentLineupAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.FragmentLiveBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchDetailBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchDetailHandicapBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchListBindingImpl;
import com.norvonor.sport.databinding.FragmentOddsAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentOddsAnalysisHandicapBindingImpl;
import com.norvonor.sport.databinding.FragmentQuickSelectBindingImpl;
import com.norvonor.sport.databinding.FragmentRedLishPushBetOptionsBindingImpl;
import com.norvonor.sport.databinding.FragmentSearchBindingImpl;
import com.norvonor.sport.databinding.FragmentSearchContentBindingImpl;
import com.norvonor.sport.databinding.FragmentSearchResultBindingImpl;
import com.norvonor.sport.databinding.FragmentSettledBindingImpl;
import com.norvonor.sport.databinding.FragmentUnsettledBindingImpl;
import com.norvonor.sport.databinding.ItemBetResultSelectionBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipComboContentBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipComboContentChildBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipContentBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipFooterBindingImpl;
import com.norvonor.sport.databinding.ItemChampionsOddsBindingImpl;
import com.norvonor.sport.databinding.ItemComboBetMatchesBindingImpl;
import com.norvonor.sport.databinding.ItemComboBetSelectionBindingImpl;
import com.norvonor.sport.databinding.ItemComboBetSelectionFooterBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapTitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisLeaguePointsTitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalTitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleContentBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleTitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataHistoryContentBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataHistorySubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataHistoryTitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataResultsContentBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataResultsSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataResultsTitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventStatusAnalysisBindingImpl;
import com.norvonor.sport.databinding.ItemFilterBindingImpl;
import com.norvonor.sport.databinding.ItemFilterLetterBindingImpl;
import com.norvonor.sport.databinding.ItemHistoryBindingImpl;
import com.norvonor.sport.databinding.ItemHotLeaguesBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableContentBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableTitleBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisUnfavorableContentBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisUnfavorableTitleBindingImpl;
import com.norvonor.sport.databinding.ItemKeyboardBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredContentBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredTitleBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteContentBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteTitleBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDataAnalysisFooterBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailBettypeTitleBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c1BindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2LrBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2UdBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3List3BindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3UdBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c4UdBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListBannnerBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListChampionsLeagueBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeNoviceBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventNoviceBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListLeagueTitleBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListLiveStatusBindingImpl;
import com.norvonor.sport.databinding.ItemMatchesBottomSheetBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisAsiaHandicapTitleBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapContentBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapTitleBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisHandicapContentBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisOverUnderTitleBindingImpl;
import com.norvonor.sport.databinding.ItemQuickMatchListEventBetTypeBindingImpl;
import com.norvonor.sport.databinding.ItemQuickMatchListEventBetTypeNoviceBindingImpl;
import com.norvonor.sport.databinding.ItemRedListPushBetOptionsContentBindingImpl;
import com.norvonor.sport.databinding.ItemResultComboBetMatchesBindingImpl;
import com.norvonor.sport.databinding.ItemScoreBoardBindingImpl;
import com.norvonor.sport.databinding.ItemSeachLeagueTitleBindingImpl;
import com.norvonor.sport.databinding.ItemSeachMatchBindingImpl;
import com.norvonor.sport.databinding.ItemSeachSportTitleBindingImpl;
import com.norvonor.sport.databinding.ItemSettledTitleBindingImpl;
import com.norvonor.sport.databinding.JxfViewMarketTypeBindingImpl;
import com.norvonor.sport.databinding.JxfViewSportTypeBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailToolbarBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c1LrBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c2LrBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c2OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c2UdBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c3OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c3UdBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c4UdBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemLiveListBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemMatchListBindingImpl;
import com.norvonor.sport.databinding.LayoutOdds2xBindingImpl;
import com.norvonor.sport.databinding.LayoutQuickOdds2xBindingImpl;
import com.norvonor.sport.databinding.MergeMatchListBannerBindingImpl;
import com.norvonor.sport.databinding.QuickItemMatchListEventBindingImpl;
import com.norvonor.sport.databinding.QuickItemMatchListEventNoviceBindingImpl;
import com.norvonor.sport.databinding.SettingsBottomSheetContentBindingImpl;
import com.norvonor.sport.databinding.StubEventStatusBasketballAnalysisBindingImpl;
import com.norvonor.sport.databinding.StubEventStatusSoccerAnalysisBindingImpl;
import com.norvonor.sport.databinding.StubLineupBasketballAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.StubLineupSoccerAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBindingImpl;
import com.norvonor.sport.databinding.ViewBetOptionItemBindingImpl;
import com.norvonor.sport.databinding.ViewBetResultItemBindingImpl;
import com.norvonor.sport.databinding.ViewFunctionsBindingImpl;
import com.norvonor.sport.databinding.ViewHandicapItemBindingImpl;
import com.norvonor.sport.databinding.ViewInputEdittextWithClearBindingImpl;
import com.norvonor.sport.databinding.ViewKeyboardBindingImpl;
import com.norvonor.sport.databinding.ViewSportSearchBarBindingImpl;
import com.norvonor.sport.databinding.ViewSportTypeBindingImpl;
import com.norvonor.sport.databinding.ViewTypeChampionsLeagueBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c1BindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c2LrBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c2OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c2UdBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c3OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c3UdBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c4UdBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The sport module's data binding mapper: maps each of its layouts (by R.layout id and by root tag
 * "layout/<name>_0") to its binding class, and its binding variable ids to their names. Internal
 * ids run from 1 in alphabetical order of layout name; 0 means "not a layout of this module".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBETTINGSLIP = 2;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMATCHLIST = 4;

  private static final int LAYOUT_ACTIVITYSEARCHANDFILTER = 5;

  private static final int LAYOUT_DIALOGBETNOTENOUGHBALANCE = 6;

  private static final int LAYOUT_DIALOGBETRESULT = 7;

  private static final int LAYOUT_DIALOGBETRESULTSTATUS = 8;

  private static final int LAYOUT_DIALOGCASHOUTCONFIRM = 9;

  private static final int LAYOUT_DIALOGCOMBOBET = 10;

  private static final int LAYOUT_DIALOGSINGLEBET = 11;

  private static final int LAYOUT_FRAGMENTBETTINGSLIP = 12;

  private static final int LAYOUT_FRAGMENTDATAANALYSIS = 13;

  private static final int LAYOUT_FRAGMENTDATAANALYSISFUNDAMENTALS = 14;

  private static final int LAYOUT_FRAGMENTDATAANALYSISHANDICAP = 15;

  private static final int LAYOUT_FRAGMENTDATAANALYSISTECHNICAL = 16;

  private static final int LAYOUT_FRAGMENTEVENTSTATUSANALYSIS = 17;

  private static final int LAYOUT_FRAGMENTINTELLIGENCEANALYSIS = 18;

  private static final int LAYOUT_FRAGMENTINTELLIGENCEANALYSISTEAMS = 19;

  private static final int LAYOUT_FRAGMENTLEAGUEFILTER = 20;

  private static final int LAYOUT_FRAGMENTLINEUPANALYSIS = 21;

  private static final int LAYOUT_FRAGMENTLINEUPANALYSISTEAMS = 22;

  private static final int LAYOUT_FRAGMENTLIVE = 23;

  private static final int LAYOUT_FRAGMENTMATCHANALYSIS = 24;

  private static final int LAYOUT_FRAGMENTMATCHDETAIL = 25;

  private static final int LAYOUT_FRAGMENTMATCHDETAILHANDICAP = 26;

  private static final int LAYOUT_FRAGMENTMATCHLIST = 27;

  private static final int LAYOUT_FRAGMENTODDSANALYSIS = 28;

  private static final int LAYOUT_FRAGMENTODDSANALYSISHANDICAP = 29;

  private static final int LAYOUT_FRAGMENTQUICKSELECT = 30;

  private static final int LAYOUT_FRAGMENTREDLISHPUSHBETOPTIONS = 31;

  private static final int LAYOUT_FRAGMENTSEARCH = 32;

  private static final int LAYOUT_FRAGMENTSEARCHCONTENT = 33;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 34;

  private static final int LAYOUT_FRAGMENTSETTLED = 35;

  private static final int LAYOUT_FRAGMENTUNSETTLED = 36;

  private static final int LAYOUT_ITEMBETRESULTSELECTION = 37;

  private static final int LAYOUT_ITEMBETTINGSLIPCOMBOCONTENT = 38;

  private static final int LAYOUT_ITEMBETTINGSLIPCOMBOCONTENTCHILD = 39;

  private static final int LAYOUT_ITEMBETTINGSLIPCONTENT = 40;

  private static final int LAYOUT_ITEMBETTINGSLIPFOOTER = 41;

  private static final int LAYOUT_ITEMCHAMPIONSODDS = 42;

  private static final int LAYOUT_ITEMCOMBOBETMATCHES = 43;

  private static final int LAYOUT_ITEMCOMBOBETSELECTION = 44;

  private static final int LAYOUT_ITEMCOMBOBETSELECTIONFOOTER = 45;

  private static final int LAYOUT_ITEMDATAANALYSISHANDICAPCONTENT = 46;

  private static final int LAYOUT_ITEMDATAANALYSISHANDICAPSUBTITLE = 47;

  private static final int LAYOUT_ITEMDATAANALYSISHANDICAPTITLE = 48;

  private static final int LAYOUT_ITEMDATAANALYSISLEAGUEPOINTSTITLE = 49;

  private static final int LAYOUT_ITEMDATAANALYSISTECHNICALCONTENT = 50;

  private static final int LAYOUT_ITEMDATAANALYSISTECHNICALSUBTITLE = 51;

  private static final int LAYOUT_ITEMDATAANALYSISTECHNICALTITLE = 52;

  private static final int LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSCONTENT = 53;

  private static final int LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSSUBTITLE = 54;

  private static final int LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSCONTENT = 55;

  private static final int LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSSUBTITLE = 56;

  private static final int LAYOUT_ITEMEVENTDATAFUTURESCHEDULECONTENT = 57;

  private static final int LAYOUT_ITEMEVENTDATAFUTURESCHEDULESUBTITLE = 58;

  private static final int LAYOUT_ITEMEVENTDATAFUTURESCHEDULETITLE = 59;

  private static final int LAYOUT_ITEMEVENTDATAHISTORYCONTENT = 60;

  private static final int LAYOUT_ITEMEVENTDATAHISTORYSUBTITLE = 61;

  private static final int LAYOUT_ITEMEVENTDATAHISTORYTITLE = 62;

  private static final int LAYOUT_ITEMEVENTDATARESULTSCONTENT = 63;

  private static final int LAYOUT_ITEMEVENTDATARESULTSSUBTITLE = 64;

  private static final int LAYOUT_ITEMEVENTDATARESULTSTITLE = 65;

  private static final int LAYOUT_ITEMEVENTSTATUSANALYSIS = 66;

  private static final int LAYOUT_ITEMFILTER = 67;

  private static final int LAYOUT_ITEMFILTERLETTER = 68;

  private static final int LAYOUT_ITEMHISTORY = 69;

  private static final int LAYOUT_ITEMHOTLEAGUES = 70;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLECONTENT = 71;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLETITLE = 72;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLECONTENT = 73;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLETITLE = 74;

  private static final int LAYOUT_ITEMKEYBOARD = 75;

  private static final int LAYOUT_ITEMLINEUPANALYSISPREFERREDCONTENT = 76;

  private static final int LAYOUT_ITEMLINEUPANALYSISPREFERREDSUBTITLE = 77;

  private static final int LAYOUT_ITEMLINEUPANALYSISPREFERREDTITLE = 78;

  private static final int LAYOUT_ITEMLINEUPANALYSISSUBSTITUTECONTENT = 79;

  private static final int LAYOUT_ITEMLINEUPANALYSISSUBSTITUTESUBTITLE = 80;

  private static final int LAYOUT_ITEMLINEUPANALYSISSUBSTITUTETITLE = 81;

  private static final int LAYOUT_ITEMMATCHDATAANALYSISFOOTER = 82;

  private static final int LAYOUT_ITEMMATCHDATAANALYSISNOMORE = 83;

  private static final int LAYOUT_ITEMMATCHDETAILBETTYPETITLE = 84;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C1 = 85;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C2LR = 86;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C2ONLYODDS = 87;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C2UD = 88;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C3LIST3 = 89;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C3ONLYODDS = 90;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C3UD = 91;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C4UD = 92;

  private static final int LAYOUT_ITEMMATCHLISTBANNNER = 93;

  private static final int LAYOUT_ITEMMATCHLISTCHAMPIONSLEAGUE = 94;

  private static final int LAYOUT_ITEMMATCHLISTEVENT = 95;

  private static final int LAYOUT_ITEMMATCHLISTEVENTBETTYPE = 96;

  private static final int LAYOUT_ITEMMATCHLISTEVENTBETTYPENOVICE = 97;

  private static final int LAYOUT_ITEMMATCHLISTEVENTNOVICE = 98;

  private static final int LAYOUT_ITEMMATCHLISTLEAGUETITLE = 99;

  private static final int LAYOUT_ITEMMATCHLISTLIVESTATUS = 100;

  private static final int LAYOUT_ITEMMATCHESBOTTOMSHEET = 101;

  private static final int LAYOUT_ITEMODDSANALYSISASIAHANDICAPTITLE = 102;

  private static final int LAYOUT_ITEMODDSANALYSISEUHANDICAPCONTENT = 103;

  private static final int LAYOUT_ITEMODDSANALYSISEUHANDICAPTITLE = 104;

  private static final int LAYOUT_ITEMODDSANALYSISHANDICAPCONTENT = 105;

  private static final int LAYOUT_ITEMODDSANALYSISOVERUNDERTITLE = 106;

  private static final int LAYOUT_ITEMQUICKMATCHLISTEVENTBETTYPE = 107;

  private static final int LAYOUT_ITEMQUICKMATCHLISTEVENTBETTYPENOVICE = 108;

  private static final int LAYOUT_ITEMREDLISTPUSHBETOPTIONSCONTENT = 109;

  private static final int LAYOUT_ITEMRESULTCOMBOBETMATCHES = 110;

  private static final int LAYOUT_ITEMSCOREBOARD = 111;

  private static final int LAYOUT_ITEMSEACHLEAGUETITLE = 112;

  private static final int LAYOUT_ITEMSEACHMATCH = 113;

  private static final int LAYOUT_ITEMSEACHSPORTTITLE = 114;

  private static final int LAYOUT_ITEMSETTLEDTITLE = 115;

  private static final int LAYOUT_JXFVIEWMARKETTYPE = 116;

  private static final int LAYOUT_JXFVIEWSPORTTYPE = 117;

  private static final int LAYOUT_LAYOUTMATCHDETAILMATCHINFO = 118;

  private static final int LAYOUT_LAYOUTMATCHDETAILSCOREBOARD = 119;

  private static final int LAYOUT_LAYOUTMATCHDETAILTOOLBAR = 120;

  private static final int LAYOUT_LAYOUTMATCHDETAILVIDEOPLAYERINFO = 121;

  private static final int LAYOUT_LAYOUTODDITEML1C1LR = 122;

  private static final int LAYOUT_LAYOUTODDITEML1C2LR = 123;

  private static final int LAYOUT_LAYOUTODDITEML1C2ONLYODDS = 124;

  private static final int LAYOUT_LAYOUTODDITEML1C2UD = 125;

  private static final int LAYOUT_LAYOUTODDITEML1C3ONLYODDS = 126;

  private static final int LAYOUT_LAYOUTODDITEML1C3UD = 127;

  private static final int LAYOUT_LAYOUTODDITEML1C4UD = 128;

  private static final int LAYOUT_LAYOUTODDITEMLIVELIST = 129;

  private static final int LAYOUT_LAYOUTODDITEMMATCHLIST = 130;

  private static final int LAYOUT_LAYOUTODDS2X = 131;

  private static final int LAYOUT_LAYOUTQUICKODDS2X = 132;

  private static final int LAYOUT_MERGEMATCHLISTBANNER = 133;

  private static final int LAYOUT_QUICKITEMMATCHLISTEVENT = 134;

  private static final int LAYOUT_QUICKITEMMATCHLISTEVENTNOVICE = 135;

  private static final int LAYOUT_SETTINGSBOTTOMSHEETCONTENT = 136;

  private static final int LAYOUT_STUBEVENTSTATUSBASKETBALLANALYSIS = 137;

  private static final int LAYOUT_STUBEVENTSTATUSSOCCERANALYSIS = 138;

  private static final int LAYOUT_STUBLINEUPBASKETBALLANALYSISTEAMS = 139;

  private static final int LAYOUT_STUBLINEUPSOCCERANALYSISTEAMS = 140;

  private static final int LAYOUT_VIEWBETAMOUNTINPUTEDITTEXT = 141;

  private static final int LAYOUT_VIEWBETOPTIONITEM = 142;

  private static final int LAYOUT_VIEWBETRESULTITEM = 143;

  private static final int LAYOUT_VIEWFUNCTIONS = 144;

  private static final int LAYOUT_VIEWHANDICAPITEM = 145;

  private static final int LAYOUT_VIEWINPUTEDITTEXTWITHCLEAR = 146;

  private static final int LAYOUT_VIEWKEYBOARD = 147;

  private static final int LAYOUT_VIEWSPORTSEARCHBAR = 148;

  private static final int LAYOUT_VIEWSPORTTYPE = 149;

  private static final int LAYOUT_VIEWTYPECHAMPIONSLEAGUE = 150;

  private static final int LAYOUT_VIEWTYPEODDITEML1C1 = 151;

  private static final int LAYOUT_VIEWTYPEODDITEML1C2LR = 152;

  private static final int LAYOUT_VIEWTYPEODDITEML1C2ONLYODDS = 153;

  private static final int LAYOUT_VIEWTYPEODDITEML1C2UD = 154;

  private static final int LAYOUT_VIEWTYPEODDITEML1C3ONLYODDS = 155;

  private static final int LAYOUT_VIEWTYPEODDITEML1C3UD = 156;

  private static final int LAYOUT_VIEWTYPEODDITEML1C4UD = 157;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.activity_announcement_detail, LAYOUT_ACTIVITYANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.activity_betting_slip, LAYOUT_ACTIVITYBETTINGSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.activity_match_list, LAYOUT_ACTIVITYMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.activity_search_and_filter, LAYOUT_ACTIVITYSEARCHANDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.dialog_bet_not_enough_balance, LAYOUT_DIALOGBETNOTENOUGHBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.dialog_bet_result, LAYOUT_DIALOGBETRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.dialog_bet_result_status, LAYOUT_DIALOGBETRESULTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.dialog_cash_out_confirm, LAYOUT_DIALOGCASHOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.dialog_combo_bet, LAYOUT_DIALOGCOMBOBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.dialog_single_bet, LAYOUT_DIALOGSINGLEBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_betting_slip, LAYOUT_FRAGMENTBETTINGSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_data_analysis, LAYOUT_FRAGMENTDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_data_analysis_fundamentals, LAYOUT_FRAGMENTDATAANALYSISFUNDAMENTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_data_analysis_handicap, LAYOUT_FRAGMENTDATAANALYSISHANDICAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_data_analysis_technical, LAYOUT_FRAGMENTDATAANALYSISTECHNICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_event_status_analysis, LAYOUT_FRAGMENTEVENTSTATUSANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_intelligence_analysis, LAYOUT_FRAGMENTINTELLIGENCEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_intelligence_analysis_teams, LAYOUT_FRAGMENTINTELLIGENCEANALYSISTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_league_filter, LAYOUT_FRAGMENTLEAGUEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_lineup_analysis, LAYOUT_FRAGMENTLINEUPANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_lineup_analysis_teams, LAYOUT_FRAGMENTLINEUPANALYSISTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_match_analysis, LAYOUT_FRAGMENTMATCHANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_match_detail, LAYOUT_FRAGMENTMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_match_detail_handicap, LAYOUT_FRAGMENTMATCHDETAILHANDICAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_match_list, LAYOUT_FRAGMENTMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_odds_analysis, LAYOUT_FRAGMENTODDSANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_odds_analysis_handicap, LAYOUT_FRAGMENTODDSANALYSISHANDICAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_quick_select, LAYOUT_FRAGMENTQUICKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_red_lish_push_bet_options, LAYOUT_FRAGMENTREDLISHPUSHBETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_search_content, LAYOUT_FRAGMENTSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_settled, LAYOUT_FRAGMENTSETTLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.fragment_unsettled, LAYOUT_FRAGMENTUNSETTLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_bet_result_selection, LAYOUT_ITEMBETRESULTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_betting_slip_combo_content, LAYOUT_ITEMBETTINGSLIPCOMBOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_betting_slip_combo_content_child, LAYOUT_ITEMBETTINGSLIPCOMBOCONTENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_betting_slip_content, LAYOUT_ITEMBETTINGSLIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_betting_slip_footer, LAYOUT_ITEMBETTINGSLIPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_champions_odds, LAYOUT_ITEMCHAMPIONSODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_combo_bet_matches, LAYOUT_ITEMCOMBOBETMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_combo_bet_selection, LAYOUT_ITEMCOMBOBETSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_combo_bet_selection_footer, LAYOUT_ITEMCOMBOBETSELECTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_handicap_content, LAYOUT_ITEMDATAANALYSISHANDICAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_handicap_subtitle, LAYOUT_ITEMDATAANALYSISHANDICAPSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_handicap_title, LAYOUT_ITEMDATAANALYSISHANDICAPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_league_points_title, LAYOUT_ITEMDATAANALYSISLEAGUEPOINTSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_technical_content, LAYOUT_ITEMDATAANALYSISTECHNICALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_technical_subtitle, LAYOUT_ITEMDATAANALYSISTECHNICALSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_analysis_technical_title, LAYOUT_ITEMDATAANALYSISTECHNICALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_basketball_analysis_league_points_content, LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_basketball_analysis_league_points_subtitle, LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_content, LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_subtitle, LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_future_schedule_content, LAYOUT_ITEMEVENTDATAFUTURESCHEDULECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_future_schedule_subtitle, LAYOUT_ITEMEVENTDATAFUTURESCHEDULESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_future_schedule_title, LAYOUT_ITEMEVENTDATAFUTURESCHEDULETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_history_content, LAYOUT_ITEMEVENTDATAHISTORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_history_subtitle, LAYOUT_ITEMEVENTDATAHISTORYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_history_title, LAYOUT_ITEMEVENTDATAHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_results_content, LAYOUT_ITEMEVENTDATARESULTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_results_subtitle, LAYOUT_ITEMEVENTDATARESULTSSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_data_results_title, LAYOUT_ITEMEVENTDATARESULTSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_event_status_analysis, LAYOUT_ITEMEVENTSTATUSANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_filter_letter, LAYOUT_ITEMFILTERLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_hot_leagues, LAYOUT_ITEMHOTLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_intelligence_analysis_favorable_content, LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_intelligence_analysis_favorable_title, LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_intelligence_analysis_unfavorable_content, LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_intelligence_analysis_unfavorable_title, LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_keyboard, LAYOUT_ITEMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_lineup_analysis_preferred_content, LAYOUT_ITEMLINEUPANALYSISPREFERREDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_lineup_analysis_preferred_subtitle, LAYOUT_ITEMLINEUPANALYSISPREFERREDSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_lineup_analysis_preferred_title, LAYOUT_ITEMLINEUPANALYSISPREFERREDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_lineup_analysis_substitute_content, LAYOUT_ITEMLINEUPANALYSISSUBSTITUTECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_lineup_analysis_substitute_subtitle, LAYOUT_ITEMLINEUPANALYSISSUBSTITUTESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_lineup_analysis_substitute_title, LAYOUT_ITEMLINEUPANALYSISSUBSTITUTETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_data_analysis_footer, LAYOUT_ITEMMATCHDATAANALYSISFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_data_analysis_no_more, LAYOUT_ITEMMATCHDATAANALYSISNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_bettype_title, LAYOUT_ITEMMATCHDETAILBETTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c1, LAYOUT_ITEMMATCHDETAILHANDICAPL1C1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c2_lr, LAYOUT_ITEMMATCHDETAILHANDICAPL1C2LR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c2_only_odds, LAYOUT_ITEMMATCHDETAILHANDICAPL1C2ONLYODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c2_ud, LAYOUT_ITEMMATCHDETAILHANDICAPL1C2UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c3_list3, LAYOUT_ITEMMATCHDETAILHANDICAPL1C3LIST3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c3_only_odds, LAYOUT_ITEMMATCHDETAILHANDICAPL1C3ONLYODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c3_ud, LAYOUT_ITEMMATCHDETAILHANDICAPL1C3UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_detail_handicap_l1c4_ud, LAYOUT_ITEMMATCHDETAILHANDICAPL1C4UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_bannner, LAYOUT_ITEMMATCHLISTBANNNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_champions_league, LAYOUT_ITEMMATCHLISTCHAMPIONSLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_event, LAYOUT_ITEMMATCHLISTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_event_bet_type, LAYOUT_ITEMMATCHLISTEVENTBETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_event_bet_type_novice, LAYOUT_ITEMMATCHLISTEVENTBETTYPENOVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_event_novice, LAYOUT_ITEMMATCHLISTEVENTNOVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_league_title, LAYOUT_ITEMMATCHLISTLEAGUETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_match_list_live_status, LAYOUT_ITEMMATCHLISTLIVESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_matches_bottom_sheet, LAYOUT_ITEMMATCHESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_odds_analysis_asia_handicap_title, LAYOUT_ITEMODDSANALYSISASIAHANDICAPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_odds_analysis_eu_handicap_content, LAYOUT_ITEMODDSANALYSISEUHANDICAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_odds_analysis_eu_handicap_title, LAYOUT_ITEMODDSANALYSISEUHANDICAPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_odds_analysis_handicap_content, LAYOUT_ITEMODDSANALYSISHANDICAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_odds_analysis_over_under_title, LAYOUT_ITEMODDSANALYSISOVERUNDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_quick_match_list_event_bet_type, LAYOUT_ITEMQUICKMATCHLISTEVENTBETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_quick_match_list_event_bet_type_novice, LAYOUT_ITEMQUICKMATCHLISTEVENTBETTYPENOVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_red_list_push_bet_options_content, LAYOUT_ITEMREDLISTPUSHBETOPTIONSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_result_combo_bet_matches, LAYOUT_ITEMRESULTCOMBOBETMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_score_board, LAYOUT_ITEMSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_seach_league_title, LAYOUT_ITEMSEACHLEAGUETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_seach_match, LAYOUT_ITEMSEACHMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_seach_sport_title, LAYOUT_ITEMSEACHSPORTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.item_settled_title, LAYOUT_ITEMSETTLEDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.jxf_view_market_type, LAYOUT_JXFVIEWMARKETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.jxf_view_sport_type, LAYOUT_JXFVIEWSPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_match_detail_match_info, LAYOUT_LAYOUTMATCHDETAILMATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_match_detail_score_board, LAYOUT_LAYOUTMATCHDETAILSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_match_detail_toolbar, LAYOUT_LAYOUTMATCHDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_match_detail_video_player_info, LAYOUT_LAYOUTMATCHDETAILVIDEOPLAYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c1_lr, LAYOUT_LAYOUTODDITEML1C1LR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c2_lr, LAYOUT_LAYOUTODDITEML1C2LR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c2_only_odds, LAYOUT_LAYOUTODDITEML1C2ONLYODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c2_ud, LAYOUT_LAYOUTODDITEML1C2UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c3_only_odds, LAYOUT_LAYOUTODDITEML1C3ONLYODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c3_ud, LAYOUT_LAYOUTODDITEML1C3UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_l1c4_ud, LAYOUT_LAYOUTODDITEML1C4UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_live_list, LAYOUT_LAYOUTODDITEMLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odd_item_match_list, LAYOUT_LAYOUTODDITEMMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_odds_2x, LAYOUT_LAYOUTODDS2X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.layout_quick_odds_2x, LAYOUT_LAYOUTQUICKODDS2X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.merge_match_list_banner, LAYOUT_MERGEMATCHLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.quick_item_match_list_event, LAYOUT_QUICKITEMMATCHLISTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.quick_item_match_list_event_novice, LAYOUT_QUICKITEMMATCHLISTEVENTNOVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.settings_bottom_sheet_content, LAYOUT_SETTINGSBOTTOMSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.stub_event_status_basketball_analysis, LAYOUT_STUBEVENTSTATUSBASKETBALLANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.stub_event_status_soccer_analysis, LAYOUT_STUBEVENTSTATUSSOCCERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.stub_lineup_basketball_analysis_teams, LAYOUT_STUBLINEUPBASKETBALLANALYSISTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.stub_lineup_soccer_analysis_teams, LAYOUT_STUBLINEUPSOCCERANALYSISTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_bet_amount_input_edittext, LAYOUT_VIEWBETAMOUNTINPUTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_bet_option_item, LAYOUT_VIEWBETOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_bet_result_item, LAYOUT_VIEWBETRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_functions, LAYOUT_VIEWFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_handicap_item, LAYOUT_VIEWHANDICAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_input_edittext_with_clear, LAYOUT_VIEWINPUTEDITTEXTWITHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_keyboard, LAYOUT_VIEWKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_sport_search_bar, LAYOUT_VIEWSPORTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_sport_type, LAYOUT_VIEWSPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_champions_league, LAYOUT_VIEWTYPECHAMPIONSLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c1, LAYOUT_VIEWTYPEODDITEML1C1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c2_lr, LAYOUT_VIEWTYPEODDITEML1C2LR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c2_only_odds, LAYOUT_VIEWTYPEODDITEML1C2ONLYODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c2_ud, LAYOUT_VIEWTYPEODDITEML1C2UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c3_only_odds, LAYOUT_VIEWTYPEODDITEML1C3ONLYODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c3_ud, LAYOUT_VIEWTYPEODDITEML1C3UD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvonor.sport.R.layout.view_type_odd_item_l1c4_ud, LAYOUT_VIEWTYPEODDITEML1C4UD);
  }

  private final ViewDataBinding internalGetViewDataBindingOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYANNOUNCEMENTDETAIL: {
        if ("layout/activity_announcement_detail_0".equals(tag)) {
          return new ActivityAnnouncementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_announcement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBETTINGSLIP: {
        if ("layout/activity_betting_slip_0".equals(tag)) {
          return new ActivityBettingSlipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_betting_slip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHDETAIL: {
        if ("layout/activity_match_detail_0".equals(tag)) {
          return new ActivityMatchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHLIST: {
        if ("layout/activity_match_list_0".equals(tag)) {
          return new ActivityMatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHANDFILTER: {
        if ("layout/activity_search_and_filter_0".equals(tag)) {
          return new ActivitySearchAndFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_and_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBETNOTENOUGHBALANCE: {
        if ("layout/dialog_bet_not_enough_balance_0".equals(tag)) {
          return new DialogBetNotEnoughBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bet_not_enough_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBETRESULT: {
        if ("layout/dialog_bet_result_0".equals(tag)) {
          return new DialogBetResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bet_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBETRESULTSTATUS: {
        if ("layout/dialog_bet_result_status_0".equals(tag)) {
          return new DialogBetResultStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bet_result_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCASHOUTCONFIRM: {
        if ("layout/dialog_cash_out_confirm_0".equals(tag)) {
          return new DialogCashOutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cash_out_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMBOBET: {
        if ("layout/dialog_combo_bet_0".equals(tag)) {
          return new DialogComboBetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_combo_bet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLEBET: {
        if ("layout/dialog_single_bet_0".equals(tag)) {
          return new DialogSingleBetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_bet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBETTINGSLIP: {
        if ("layout/fragment_betting_slip_0".equals(tag)) {
          return new FragmentBettingSlipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_betting_slip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAANALYSIS: {
        if ("layout/fragment_data_analysis_0".equals(tag)) {
          return new FragmentDataAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAANALYSISFUNDAMENTALS: {
        if ("layout/fragment_data_analysis_fundamentals_0".equals(tag)) {
          return new FragmentDataAnalysisFundamentalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_analysis_fundamentals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAANALYSISHANDICAP: {
        if ("layout/fragment_data_analysis_handicap_0".equals(tag)) {
          return new FragmentDataAnalysisHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_analysis_handicap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAANALYSISTECHNICAL: {
        if ("layout/fragment_data_analysis_technical_0".equals(tag)) {
          return new FragmentDataAnalysisTechnicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_analysis_technical is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTSTATUSANALYSIS: {
        if ("layout/fragment_event_status_analysis_0".equals(tag)) {
          return new FragmentEventStatusAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_status_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTELLIGENCEANALYSIS: {
        if ("layout/fragment_intelligence_analysis_0".equals(tag)) {
          return new FragmentIntelligenceAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligence_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTELLIGENCEANALYSISTEAMS: {
        if ("layout/fragment_intelligence_analysis_teams_0".equals(tag)) {
          return new FragmentIntelligenceAnalysisTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligence_analysis_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAGUEFILTER: {
        if ("layout/fragment_league_filter_0".equals(tag)) {
          return new FragmentLeagueFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINEUPANALYSIS: {
        if ("layout/fragment_lineup_analysis_0".equals(tag)) {
          return new FragmentLineupAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lineup_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINEUPANALYSISTEAMS: {
        if ("layout/fragment_lineup_analysis_teams_0".equals(tag)) {
          return new FragmentLineupAnalysisTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lineup_analysis_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHANALYSIS: {
        if ("layout/fragment_match_analysis_0".equals(tag)) {
          return new FragmentMatchAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAIL: {
        if ("layout/fragment_match_detail_0".equals(tag)) {
          return new FragmentMatchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILHANDICAP: {
        if ("layout/fragment_match_detail_handicap_0".equals(tag)) {
          return new FragmentMatchDetailHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_handicap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHLIST: {
        if ("layout/fragment_match_list_0".equals(tag)) {
          return new FragmentMatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTODDSANALYSIS: {
        if ("layout/fragment_odds_analysis_0".equals(tag)) {
          return new FragmentOddsAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_odds_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTODDSANALYSISHANDICAP: {
        if ("layout/fragment_odds_analysis_handicap_0".equals(tag)) {
          return new FragmentOddsAnalysisHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_odds_analysis_handicap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKSELECT: {
        if ("layout/fragment_quick_select_0".equals(tag)) {
          return new FragmentQuickSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDLISHPUSHBETOPTIONS: {
        if ("layout/fragment_red_lish_push_bet_options_0".equals(tag)) {
          return new FragmentRedLishPushBetOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_lish_push_bet_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONTENT: {
        if ("layout/fragment_search_content_0".equals(tag)) {
          return new FragmentSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTLED: {
        if ("layout/fragment_settled_0".equals(tag)) {
          return new FragmentSettledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settled is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSETTLED: {
        if ("layout/fragment_unsettled_0".equals(tag)) {
          return new FragmentUnsettledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unsettled is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBETRESULTSELECTION: {
        if ("layout/item_bet_result_selection_0".equals(tag)) {
          return new ItemBetResultSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bet_result_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBETTINGSLIPCOMBOCONTENT: {
        if ("layout/item_betting_slip_combo_content_0".equals(tag)) {
          return new ItemBettingSlipComboContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_betting_slip_combo_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBETTINGSLIPCOMBOCONTENTCHILD: {
        if ("layout/item_betting_slip_combo_content_child_0".equals(tag)) {
          return new ItemBettingSlipComboContentChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_betting_slip_combo_content_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBETTINGSLIPCONTENT: {
        if ("layout/item_betting_slip_content_0".equals(tag)) {
          return new ItemBettingSlipContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_betting_slip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBETTINGSLIPFOOTER: {
        if ("layout/item_betting_slip_footer_0".equals(tag)) {
          return new ItemBettingSlipFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_betting_slip_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAMPIONSODDS: {
        if ("layout/item_champions_odds_0".equals(tag)) {
          return new ItemChampionsOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_champions_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMBOBETMATCHES: {
        if ("layout/item_combo_bet_matches_0".equals(tag)) {
          return new ItemComboBetMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combo_bet_matches is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMBOBETSELECTION: {
        if ("layout/item_combo_bet_selection_0".equals(tag)) {
          return new ItemComboBetSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combo_bet_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMBOBETSELECTIONFOOTER: {
        if ("layout/item_combo_bet_selection_footer_0".equals(tag)) {
          return new ItemComboBetSelectionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combo_bet_selection_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISHANDICAPCONTENT: {
        if ("layout/item_data_analysis_handicap_content_0".equals(tag)) {
          return new ItemDataAnalysisHandicapContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_handicap_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISHANDICAPSUBTITLE: {
        if ("layout/item_data_analysis_handicap_subtitle_0".equals(tag)) {
          return new ItemDataAnalysisHandicapSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_handicap_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISHANDICAPTITLE: {
        if ("layout/item_data_analysis_handicap_title_0".equals(tag)) {
          return new ItemDataAnalysisHandicapTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_handicap_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISLEAGUEPOINTSTITLE: {
        if ("layout/item_data_analysis_league_points_title_0".equals(tag)) {
          return new ItemDataAnalysisLeaguePointsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_league_points_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISTECHNICALCONTENT: {
        if ("layout/item_data_analysis_technical_content_0".equals(tag)) {
          return new ItemDataAnalysisTechnicalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_technical_content is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBindingTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMDATAANALYSISTECHNICALSUBTITLE: {
        if ("layout/item_data_analysis_technical_subtitle_0".equals(tag)) {
          return new ItemDataAnalysisTechnicalSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_technical_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISTECHNICALTITLE: {
        if ("layout/item_data_analysis_technical_title_0".equals(tag)) {
          return new ItemDataAnalysisTechnicalTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_technical_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSCONTENT: {
        if ("layout/item_data_basketball_analysis_league_points_content_0".equals(tag)) {
          return new ItemDataBasketballAnalysisLeaguePointsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_basketball_analysis_league_points_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSSUBTITLE: {
        if ("layout/item_data_basketball_analysis_league_points_subtitle_0".equals(tag)) {
          return new ItemDataBasketballAnalysisLeaguePointsSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_basketball_analysis_league_points_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSCONTENT: {
        if ("layout/item_data_soccer_analysis_league_points_content_0".equals(tag)) {
          return new ItemDataSoccerAnalysisLeaguePointsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_soccer_analysis_league_points_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSSUBTITLE: {
        if ("layout/item_data_soccer_analysis_league_points_subtitle_0".equals(tag)) {
          return new ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_soccer_analysis_league_points_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATAFUTURESCHEDULECONTENT: {
        if ("layout/item_event_data_future_schedule_content_0".equals(tag)) {
          return new ItemEventDataFutureScheduleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_future_schedule_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATAFUTURESCHEDULESUBTITLE: {
        if ("layout/item_event_data_future_schedule_subtitle_0".equals(tag)) {
          return new ItemEventDataFutureScheduleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_future_schedule_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATAFUTURESCHEDULETITLE: {
        if ("layout/item_event_data_future_schedule_title_0".equals(tag)) {
          return new ItemEventDataFutureScheduleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_future_schedule_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATAHISTORYCONTENT: {
        if ("layout/item_event_data_history_content_0".equals(tag)) {
          return new ItemEventDataHistoryContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_history_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATAHISTORYSUBTITLE: {
        if ("layout/item_event_data_history_subtitle_0".equals(tag)) {
          return new ItemEventDataHistorySubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_history_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATAHISTORYTITLE: {
        if ("layout/item_event_data_history_title_0".equals(tag)) {
          return new ItemEventDataHistoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_history_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATARESULTSCONTENT: {
        if ("layout/item_event_data_results_content_0".equals(tag)) {
          return new ItemEventDataResultsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_results_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATARESULTSSUBTITLE: {
        if ("layout/item_event_data_results_subtitle_0".equals(tag)) {
          return new ItemEventDataResultsSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_results_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDATARESULTSTITLE: {
        if ("layout/item_event_data_results_title_0".equals(tag)) {
          return new ItemEventDataResultsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_data_results_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTSTATUSANALYSIS: {
        if ("layout/item_event_status_analysis_0".equals(tag)) {
          return new ItemEventStatusAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_status_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERLETTER: {
        if ("layout/item_filter_letter_0".equals(tag)) {
          return new ItemFilterLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTLEAGUES: {
        if ("layout/item_hot_leagues_0".equals(tag)) {
          return new ItemHotLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_leagues is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLECONTENT: {
        if ("layout/item_intelligence_analysis_favorable_content_0".equals(tag)) {
          return new ItemIntelligenceAnalysisFavorableContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_analysis_favorable_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLETITLE: {
        if ("layout/item_intelligence_analysis_favorable_title_0".equals(tag)) {
          return new ItemIntelligenceAnalysisFavorableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_analysis_favorable_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLECONTENT: {
        if ("layout/item_intelligence_analysis_unfavorable_content_0".equals(tag)) {
          return new ItemIntelligenceAnalysisUnfavorableContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_analysis_unfavorable_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLETITLE: {
        if ("layout/item_intelligence_analysis_unfavorable_title_0".equals(tag)) {
          return new ItemIntelligenceAnalysisUnfavorableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_analysis_unfavorable_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARD: {
        if ("layout/item_keyboard_0".equals(tag)) {
          return new ItemKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINEUPANALYSISPREFERREDCONTENT: {
        if ("layout/item_lineup_analysis_preferred_content_0".equals(tag)) {
          return new ItemLineupAnalysisPreferredContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lineup_analysis_preferred_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINEUPANALYSISPREFERREDSUBTITLE: {
        if ("layout/item_lineup_analysis_preferred_subtitle_0".equals(tag)) {
          return new ItemLineupAnalysisPreferredSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lineup_analysis_preferred_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINEUPANALYSISPREFERREDTITLE: {
        if ("layout/item_lineup_analysis_preferred_title_0".equals(tag)) {
          return new ItemLineupAnalysisPreferredTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lineup_analysis_preferred_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINEUPANALYSISSUBSTITUTECONTENT: {
        if ("layout/item_lineup_analysis_substitute_content_0".equals(tag)) {
          return new ItemLineupAnalysisSubstituteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lineup_analysis_substitute_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINEUPANALYSISSUBSTITUTESUBTITLE: {
        if ("layout/item_lineup_analysis_substitute_subtitle_0".equals(tag)) {
          return new ItemLineupAnalysisSubstituteSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lineup_analysis_substitute_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINEUPANALYSISSUBSTITUTETITLE: {
        if ("layout/item_lineup_analysis_substitute_title_0".equals(tag)) {
          return new ItemLineupAnalysisSubstituteTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lineup_analysis_substitute_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDATAANALYSISFOOTER: {
        if ("layout/item_match_data_analysis_footer_0".equals(tag)) {
          return new ItemMatchDataAnalysisFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_data_analysis_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDATAANALYSISNOMORE: {
        if ("layout/item_match_data_analysis_no_more_0".equals(tag)) {
          return new ItemMatchDataAnalysisNoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_data_analysis_no_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILBETTYPETITLE: {
        if ("layout/item_match_detail_bettype_title_0".equals(tag)) {
          return new ItemMatchDetailBettypeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_bettype_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C1: {
        if ("layout/item_match_detail_handicap_l1c1_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C2LR: {
        if ("layout/item_match_detail_handicap_l1c2_lr_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c2LrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c2_lr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C2ONLYODDS: {
        if ("layout/item_match_detail_handicap_l1c2_only_odds_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c2_only_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C2UD: {
        if ("layout/item_match_detail_handicap_l1c2_ud_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c2UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c2_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C3LIST3: {
        if ("layout/item_match_detail_handicap_l1c3_list3_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c3List3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c3_list3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C3ONLYODDS: {
        if ("layout/item_match_detail_handicap_l1c3_only_odds_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c3_only_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C3UD: {
        if ("layout/item_match_detail_handicap_l1c3_ud_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c3UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c3_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C4UD: {
        if ("layout/item_match_detail_handicap_l1c4_ud_0".equals(tag)) {
          return new ItemMatchDetailHandicapL1c4UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c4_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTBANNNER: {
        if ("layout/item_match_list_bannner_0".equals(tag)) {
          return new ItemMatchListBannnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_bannner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTCHAMPIONSLEAGUE: {
        if ("layout/item_match_list_champions_league_0".equals(tag)) {
          return new ItemMatchListChampionsLeagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_champions_league is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTEVENT: {
        if ("layout/item_match_list_event_0".equals(tag)) {
          return new ItemMatchListEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTEVENTBETTYPE: {
        if ("layout/item_match_list_event_bet_type_0".equals(tag)) {
          return new ItemMatchListEventBetTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_event_bet_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTEVENTBETTYPENOVICE: {
        if ("layout/item_match_list_event_bet_type_novice_0".equals(tag)) {
          return new ItemMatchListEventBetTypeNoviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_event_bet_type_novice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTEVENTNOVICE: {
        if ("layout/item_match_list_event_novice_0".equals(tag)) {
          return new ItemMatchListEventNoviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_event_novice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTLEAGUETITLE: {
        if ("layout/item_match_list_league_title_0".equals(tag)) {
          return new ItemMatchListLeagueTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_league_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHLISTLIVESTATUS: {
        if ("layout/item_match_list_live_status_0".equals(tag)) {
          return new ItemMatchListLiveStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_list_live_status is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBindingThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMMATCHESBOTTOMSHEET: {
        if ("layout/item_matches_bottom_sheet_0".equals(tag)) {
          return new ItemMatchesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_matches_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODDSANALYSISASIAHANDICAPTITLE: {
        if ("layout/item_odds_analysis_asia_handicap_title_0".equals(tag)) {
          return new ItemOddsAnalysisAsiaHandicapTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odds_analysis_asia_handicap_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODDSANALYSISEUHANDICAPCONTENT: {
        if ("layout/item_odds_analysis_eu_handicap_content_0".equals(tag)) {
          return new ItemOddsAnalysisEuHandicapContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odds_analysis_eu_handicap_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODDSANALYSISEUHANDICAPTITLE: {
        if ("layout/item_odds_analysis_eu_handicap_title_0".equals(tag)) {
          return new ItemOddsAnalysisEuHandicapTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odds_analysis_eu_handicap_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODDSANALYSISHANDICAPCONTENT: {
        if ("layout/item_odds_analysis_handicap_content_0".equals(tag)) {
          return new ItemOddsAnalysisHandicapContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odds_analysis_handicap_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODDSANALYSISOVERUNDERTITLE: {
        if ("layout/item_odds_analysis_over_under_title_0".equals(tag)) {
          return new ItemOddsAnalysisOverUnderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odds_analysis_over_under_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKMATCHLISTEVENTBETTYPE: {
        if ("layout/item_quick_match_list_event_bet_type_0".equals(tag)) {
          return new ItemQuickMatchListEventBetTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_match_list_event_bet_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKMATCHLISTEVENTBETTYPENOVICE: {
        if ("layout/item_quick_match_list_event_bet_type_novice_0".equals(tag)) {
          return new ItemQuickMatchListEventBetTypeNoviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_match_list_event_bet_type_novice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDLISTPUSHBETOPTIONSCONTENT: {
        if ("layout/item_red_list_push_bet_options_content_0".equals(tag)) {
          return new ItemRedListPushBetOptionsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_list_push_bet_options_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESULTCOMBOBETMATCHES: {
        if ("layout/item_result_combo_bet_matches_0".equals(tag)) {
          return new ItemResultComboBetMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_combo_bet_matches is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCOREBOARD: {
        if ("layout/item_score_board_0".equals(tag)) {
          return new ItemScoreBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEACHLEAGUETITLE: {
        if ("layout/item_seach_league_title_0".equals(tag)) {
          return new ItemSeachLeagueTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seach_league_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEACHMATCH: {
        if ("layout/item_seach_match_0".equals(tag)) {
          return new ItemSeachMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seach_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEACHSPORTTITLE: {
        if ("layout/item_seach_sport_title_0".equals(tag)) {
          return new ItemSeachSportTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seach_sport_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTLEDTITLE: {
        if ("layout/item_settled_title_0".equals(tag)) {
          return new ItemSettledTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settled_title is invalid. Received: " + tag);
      }
      case  LAYOUT_JXFVIEWMARKETTYPE: {
        if ("layout/jxf_view_market_type_0".equals(tag)) {
          return new JxfViewMarketTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jxf_view_market_type is invalid. Received: " + tag);
      }
      case  LAYOUT_JXFVIEWSPORTTYPE: {
        if ("layout/jxf_view_sport_type_0".equals(tag)) {
          return new JxfViewSportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jxf_view_sport_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMATCHDETAILMATCHINFO: {
        if ("layout/layout_match_detail_match_info_0".equals(tag)) {
          return new LayoutMatchDetailMatchInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_detail_match_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMATCHDETAILSCOREBOARD: {
        if ("layout/layout_match_detail_score_board_0".equals(tag)) {
          return new LayoutMatchDetailScoreBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_detail_score_board is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMATCHDETAILTOOLBAR: {
        if ("layout/layout_match_detail_toolbar_0".equals(tag)) {
          return new LayoutMatchDetailToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_detail_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMATCHDETAILVIDEOPLAYERINFO: {
        if ("layout/layout_match_detail_video_player_info_0".equals(tag)) {
          return new LayoutMatchDetailVideoPlayerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_detail_video_player_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C1LR: {
        if ("layout/layout_odd_item_l1c1_lr_0".equals(tag)) {
          return new LayoutOddItemL1c1LrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c1_lr is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C2LR: {
        if ("layout/layout_odd_item_l1c2_lr_0".equals(tag)) {
          return new LayoutOddItemL1c2LrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c2_lr is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C2ONLYODDS: {
        if ("layout/layout_odd_item_l1c2_only_odds_0".equals(tag)) {
          return new LayoutOddItemL1c2OnlyOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c2_only_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C2UD: {
        if ("layout/layout_odd_item_l1c2_ud_0".equals(tag)) {
          return new LayoutOddItemL1c2UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c2_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C3ONLYODDS: {
        if ("layout/layout_odd_item_l1c3_only_odds_0".equals(tag)) {
          return new LayoutOddItemL1c3OnlyOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c3_only_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C3UD: {
        if ("layout/layout_odd_item_l1c3_ud_0".equals(tag)) {
          return new LayoutOddItemL1c3UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c3_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEML1C4UD: {
        if ("layout/layout_odd_item_l1c4_ud_0".equals(tag)) {
          return new LayoutOddItemL1c4UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_l1c4_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEMLIVELIST: {
        if ("layout/layout_odd_item_live_list_0".equals(tag)) {
          return new LayoutOddItemLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTODDITEMMATCHLIST: {
        if ("layout/layout_odd_item_match_list_0".equals(tag)) {
          return new LayoutOddItemMatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odd_item_match_list is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKITEMMATCHLISTEVENT: {
        if ("layout/quick_item_match_list_event_0".equals(tag)) {
          return new QuickItemMatchListEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_item_match_list_event is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKITEMMATCHLISTEVENTNOVICE: {
        if ("layout/quick_item_match_list_event_novice_0".equals(tag)) {
          return new QuickItemMatchListEventNoviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_item_match_list_event_novice is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSBOTTOMSHEETCONTENT: {
        if ("layout/settings_bottom_sheet_content_0".equals(tag)) {
          return new SettingsBottomSheetContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_bottom_sheet_content is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBEVENTSTATUSBASKETBALLANALYSIS: {
        if ("layout/stub_event_status_basketball_analysis_0".equals(tag)) {
          return new StubEventStatusBasketballAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_event_status_basketball_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBEVENTSTATUSSOCCERANALYSIS: {
        if ("layout/stub_event_status_soccer_analysis_0".equals(tag)) {
          return new StubEventStatusSoccerAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_event_status_soccer_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLINEUPBASKETBALLANALYSISTEAMS: {
        if ("layout/stub_lineup_basketball_analysis_teams_0".equals(tag)) {
          return new StubLineupBasketballAnalysisTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_lineup_basketball_analysis_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_STUBLINEUPSOCCERANALYSISTEAMS: {
        if ("layout/stub_lineup_soccer_analysis_teams_0".equals(tag)) {
          return new StubLineupSoccerAnalysisTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_lineup_soccer_analysis_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBETAMOUNTINPUTEDITTEXT: {
        if ("layout/view_bet_amount_input_edittext_0".equals(tag)) {
          return new ViewBetAmountInputEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_amount_input_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBETOPTIONITEM: {
        if ("layout/view_bet_option_item_0".equals(tag)) {
          return new ViewBetOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBETRESULTITEM: {
        if ("layout/view_bet_result_item_0".equals(tag)) {
          return new ViewBetResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNCTIONS: {
        if ("layout/view_functions_0".equals(tag)) {
          return new ViewFunctionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHANDICAPITEM: {
        if ("layout/view_handicap_item_0".equals(tag)) {
          return new ViewHandicapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_handicap_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINPUTEDITTEXTWITHCLEAR: {
        if ("layout/view_input_edittext_with_clear_0".equals(tag)) {
          return new ViewInputEdittextWithClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_input_edittext_with_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKEYBOARD: {
        if ("layout/view_keyboard_0".equals(tag)) {
          return new ViewKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPORTSEARCHBAR: {
        if ("layout/view_sport_search_bar_0".equals(tag)) {
          return new ViewSportSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sport_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPORTTYPE: {
        if ("layout/view_sport_type_0".equals(tag)) {
          return new ViewSportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sport_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPECHAMPIONSLEAGUE: {
        if ("layout/view_type_champions_league_0".equals(tag)) {
          return new ViewTypeChampionsLeagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_champions_league is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private final ViewDataBinding internalGetViewDataBindingFour(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWTYPEODDITEML1C1: {
        if ("layout/view_type_odd_item_l1c1_0".equals(tag)) {
          return new ViewTypeOddItemL1c1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPEODDITEML1C2LR: {
        if ("layout/view_type_odd_item_l1c2_lr_0".equals(tag)) {
          return new ViewTypeOddItemL1c2LrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c2_lr is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPEODDITEML1C2ONLYODDS: {
        if ("layout/view_type_odd_item_l1c2_only_odds_0".equals(tag)) {
          return new ViewTypeOddItemL1c2OnlyOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c2_only_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPEODDITEML1C2UD: {
        if ("layout/view_type_odd_item_l1c2_ud_0".equals(tag)) {
          return new ViewTypeOddItemL1c2UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c2_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPEODDITEML1C3ONLYODDS: {
        if ("layout/view_type_odd_item_l1c3_only_odds_0".equals(tag)) {
          return new ViewTypeOddItemL1c3OnlyOddsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c3_only_odds is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPEODDITEML1C3UD: {
        if ("layout/view_type_odd_item_l1c3_ud_0".equals(tag)) {
          return new ViewTypeOddItemL1c3UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c3_ud is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTYPEODDITEML1C4UD: {
        if ("layout/view_type_odd_item_l1c4_ud_0".equals(tag)) {
          return new ViewTypeOddItemL1c4UdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_type_odd_item_l1c4_ud is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary becausefirst id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBindingOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBindingTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBindingThree(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBindingFour(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTODDS2X: {
          if("layout/layout_odds_2x_0".equals(tag)) {
            return new LayoutOdds2xBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_odds_2x is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUICKODDS2X: {
          if("layout/layout_quick_odds_2x_0".equals(tag)) {
            return new LayoutQuickOdds2xBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_quick_odds_2x is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEMATCHLISTBANNER: {
          if("layout/merge_match_list_banner_0".equals(tag)) {
            return new MergeMatchListBannerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_match_list_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvonor.runtime.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(117);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "MainviewModel");
      sKeys.put(2, "aboutUsH5Url");
      sKeys.put(3, "activity");
      sKeys.put(4, "actualAmount");
      sKeys.put(5, "actualAmountText");
      sKeys.put(6, "adapter");
      sKeys.put(7, "alipayH5Url");
      sKeys.put(8, "balanceNotEnoughtAmount");
      sKeys.put(9, "bank");
      sKeys.put(10, "bankModel");
      sKeys.put(11, "bannerList");
      sKeys.put(12, "betTypePosition");
      sKeys.put(13, "bonusRatio");
      sKeys.put(14, "canClickBirthday");
      sKeys.put(15, "canEditUserName");
      sKeys.put(16, "canSubmit");
      sKeys.put(17, "cashOut");
      sKeys.put(18, "chargeTypeName");
      sKeys.put(19, "coinBalance");
      sKeys.put(20, "complaintEmail");
      sKeys.put(21, "countdownSeconds");
      sKeys.put(22, "couponCount");
      sKeys.put(23, "createOrderDetail");
      sKeys.put(24, "curSelectAccountModel");
      sKeys.put(25, "currentConfig");
      sKeys.put(26, "currentDigitalItem");
      sKeys.put(27, "currentRmbItem");
      sKeys.put(28, "currentSelectAmount");
      sKeys.put(29, "customerServiceEmail");
      sKeys.put(30, "dataManager");
      sKeys.put(31, "deposit");
      sKeys.put(32, "depositAdH5Url");
      sKeys.put(33, "depositAmount");
      sKeys.put(34, "detail");
      sKeys.put(35, "detailData");
      sKeys.put(36, "digitalRechargeFragment");
      sKeys.put(37, "dm");
      sKeys.put(38, "emailDisplay");
      sKeys.put(39, "enable");
      sKeys.put(40, "expired");
      sKeys.put(41, "fragment");
      sKeys.put(42, "futureScheduleAdapter");
      sKeys.put(43, "hasBoundWithdrawalAccount");
      sKeys.put(44, "historyAdapter");
      sKeys.put(45, "homeBannerAdapter");
      sKeys.put(46, "host");
      sKeys.put(47, "isExpanded");
      sKeys.put(48, "isSelected");
      sKeys.put(49, "item");
      sKeys.put(50, "keyword");
      sKeys.put(51, "leaguePointsAdapter");
      sKeys.put(52, "loading");
      sKeys.put(53, "loginViewModel");
      sKeys.put(54, "m");
      sKeys.put(55, "maintain");
      sKeys.put(56, "needSmsVerification");
      sKeys.put(57, "orderType");
      sKeys.put(58, "partnershipH5Url");
      sKeys.put(59, "payType");
      sKeys.put(60, "phoneDisplay");
      sKeys.put(61, "playRulesH5Url");
      sKeys.put(62, "poundageRatio");
      sKeys.put(63, "preferredLineupAdapter");
      sKeys.put(64, "protectionCheckBoxState");
      sKeys.put(65, "queryVoucherH5Url");
      sKeys.put(66, "quickLoading");
      sKeys.put(67, "rebateRatio");
      sKeys.put(68, "receipt");
      sKeys.put(69, "rechargeChainType");
      sKeys.put(70, "rechargeMainViewModel");
      sKeys.put(71, "rechargePointRate");
      sKeys.put(72, "rechargeRate");
      sKeys.put(73, "recommendAmount");
      sKeys.put(74, "recommendBankH5Url");
      sKeys.put(75, "registerViewModel");
      sKeys.put(76, "rememberPassword");
      sKeys.put(77, "resultsAdapter");
      sKeys.put(78, "savedAccount");
      sKeys.put(79, "savedPassword");
      sKeys.put(80, "selectExclusive");
      sKeys.put(81, "selectedFragment");
      sKeys.put(82, "selectedType");
      sKeys.put(83, "showBank");
      sKeys.put(84, "showCountdownControls");
      sKeys.put(85, "showEmptyLayout");
      sKeys.put(86, "showPhone");
      sKeys.put(87, "showUserNameAndPhone");
      sKeys.put(88, "splashImageUrl");
      sKeys.put(89, "subType");
      sKeys.put(90, "submitted");
      sKeys.put(91, "substitutesLineupAdapter");
      sKeys.put(92, "toast");
      sKeys.put(93, "totalStake");
      sKeys.put(94, "totalWinAmount");
      sKeys.put(95, "type");
      sKeys.put(96, "ubitExchangeRate");
      sKeys.put(97, "uimodel");
      sKeys.put(98, "usdtActualAmountText");
      sKeys.put(99, "usdtExchangeRate");
      sKeys.put(100, "userBalance");
      sKeys.put(101, "userBalanceLoading");
      sKeys.put(102, "userHeaderUrl");
      sKeys.put(103, "userRealName");
      sKeys.put(104, "verifyPassword");
      sKeys.put(105, "view");
      sKeys.put(106, "viewModel");
      sKeys.put(107, "viewmodel");
      sKeys.put(108, "whichTeam");
      sKeys.put(109, "withdrawAmount");
      sKeys.put(110, "withdrawAmountState");
      sKeys.put(111, "withdrawBankMoreH5Url");
      sKeys.put(112, "withdrawPwd");
      sKeys.put(113, "withdrawVoucherTutorialH5Url");
      sKeys.put(114, "withdrawalAmountLimit");
      sKeys.put(115, "withdrawalRecordModel");
      sKeys.put(116, "ybfCheckBoxState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

    static {
      sKeys.put("layout/activity_announcement_detail_0", com.norvonor.sport.R.layout.activity_announcement_detail);
      sKeys.put("layout/activity_betting_slip_0", com.norvonor.sport.R.layout.activity_betting_slip);
      sKeys.put("layout/activity_match_detail_0", com.norvonor.sport.R.layout.activity_match_detail);
      sKeys.put("layout/activity_match_list_0", com.norvonor.sport.R.layout.activity_match_list);
      sKeys.put("layout/activity_search_and_filter_0", com.norvonor.sport.R.layout.activity_search_and_filter);
      sKeys.put("layout/dialog_bet_not_enough_balance_0", com.norvonor.sport.R.layout.dialog_bet_not_enough_balance);
      sKeys.put("layout/dialog_bet_result_0", com.norvonor.sport.R.layout.dialog_bet_result);
      sKeys.put("layout/dialog_bet_result_status_0", com.norvonor.sport.R.layout.dialog_bet_result_status);
      sKeys.put("layout/dialog_cash_out_confirm_0", com.norvonor.sport.R.layout.dialog_cash_out_confirm);
      sKeys.put("layout/dialog_combo_bet_0", com.norvonor.sport.R.layout.dialog_combo_bet);
      sKeys.put("layout/dialog_single_bet_0", com.norvonor.sport.R.layout.dialog_single_bet);
      sKeys.put("layout/fragment_betting_slip_0", com.norvonor.sport.R.layout.fragment_betting_slip);
      sKeys.put("layout/fragment_data_analysis_0", com.norvonor.sport.R.layout.fragment_data_analysis);
      sKeys.put("layout/fragment_data_analysis_fundamentals_0", com.norvonor.sport.R.layout.fragment_data_analysis_fundamentals);
      sKeys.put("layout/fragment_data_analysis_handicap_0", com.norvonor.sport.R.layout.fragment_data_analysis_handicap);
      sKeys.put("layout/fragment_data_analysis_technical_0", com.norvonor.sport.R.layout.fragment_data_analysis_technical);
      sKeys.put("layout/fragment_event_status_analysis_0", com.norvonor.sport.R.layout.fragment_event_status_analysis);
      sKeys.put("layout/fragment_intelligence_analysis_0", com.norvonor.sport.R.layout.fragment_intelligence_analysis);
      sKeys.put("layout/fragment_intelligence_analysis_teams_0", com.norvonor.sport.R.layout.fragment_intelligence_analysis_teams);
      sKeys.put("layout/fragment_league_filter_0", com.norvonor.sport.R.layout.fragment_league_filter);
      sKeys.put("layout/fragment_lineup_analysis_0", com.norvonor.sport.R.layout.fragment_lineup_analysis);
      sKeys.put("layout/fragment_lineup_analysis_teams_0", com.norvonor.sport.R.layout.fragment_lineup_analysis_teams);
      sKeys.put("layout/fragment_live_0", com.norvonor.sport.R.layout.fragment_live);
      sKeys.put("layout/fragment_match_analysis_0", com.norvonor.sport.R.layout.fragment_match_analysis);
      sKeys.put("layout/fragment_match_detail_0", com.norvonor.sport.R.layout.fragment_match_detail);
      sKeys.put("layout/fragment_match_detail_handicap_0", com.norvonor.sport.R.layout.fragment_match_detail_handicap);
      sKeys.put("layout/fragment_match_list_0", com.norvonor.sport.R.layout.fragment_match_list);
      sKeys.put("layout/fragment_odds_analysis_0", com.norvonor.sport.R.layout.fragment_odds_analysis);
      sKeys.put("layout/fragment_odds_analysis_handicap_0", com.norvonor.sport.R.layout.fragment_odds_analysis_handicap);
      sKeys.put("layout/fragment_quick_select_0", com.norvonor.sport.R.layout.fragment_quick_select);
      sKeys.put("layout/fragment_red_lish_push_bet_options_0", com.norvonor.sport.R.layout.fragment_red_lish_push_bet_options);
      sKeys.put("layout/fragment_search_0", com.norvonor.sport.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_content_0", com.norvonor.sport.R.layout.fragment_search_content);
      sKeys.put("layout/fragment_search_result_0", com.norvonor.sport.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_settled_0", com.norvonor.sport.R.layout.fragment_settled);
      sKeys.put("layout/fragment_unsettled_0", com.norvonor.sport.R.layout.fragment_unsettled);
      sKeys.put("layout/item_bet_result_selection_0", com.norvonor.sport.R.layout.item_bet_result_selection);
      sKeys.put("layout/item_betting_slip_combo_content_0", com.norvonor.sport.R.layout.item_betting_slip_combo_content);
      sKeys.put("layout/item_betting_slip_combo_content_child_0", com.norvonor.sport.R.layout.item_betting_slip_combo_content_child);
      sKeys.put("layout/item_betting_slip_content_0", com.norvonor.sport.R.layout.item_betting_slip_content);
      sKeys.put("layout/item_betting_slip_footer_0", com.norvonor.sport.R.layout.item_betting_slip_footer);
      sKeys.put("layout/item_champions_odds_0", com.norvonor.sport.R.layout.item_champions_odds);
      sKeys.put("layout/item_combo_bet_matches_0", com.norvonor.sport.R.layout.item_combo_bet_matches);
      sKeys.put("layout/item_combo_bet_selection_0", com.norvonor.sport.R.layout.item_combo_bet_selection);
      sKeys.put("layout/item_combo_bet_selection_footer_0", com.norvonor.sport.R.layout.item_combo_bet_selection_footer);
      sKeys.put("layout/item_data_analysis_handicap_content_0", com.norvonor.sport.R.layout.item_data_analysis_handicap_content);
      sKeys.put("layout/item_data_analysis_handicap_subtitle_0", com.norvonor.sport.R.layout.item_data_analysis_handicap_subtitle);
      sKeys.put("layout/item_data_analysis_handicap_title_0", com.norvonor.sport.R.layout.item_data_analysis_handicap_title);
      sKeys.put("layout/item_data_analysis_league_points_title_0", com.norvonor.sport.R.layout.item_data_analysis_league_points_title);
      sKeys.put("layout/item_data_analysis_technical_content_0", com.norvonor.sport.R.layout.item_data_analysis_technical_content);
      sKeys.put("layout/item_data_analysis_technical_subtitle_0", com.norvonor.sport.R.layout.item_data_analysis_technical_subtitle);
      sKeys.put("layout/item_data_analysis_technical_title_0", com.norvonor.sport.R.layout.item_data_analysis_technical_title);
      sKeys.put("layout/item_data_basketball_analysis_league_points_content_0", com.norvonor.sport.R.layout.item_data_basketball_analysis_league_points_content);
      sKeys.put("layout/item_data_basketball_analysis_league_points_subtitle_0", com.norvonor.sport.R.layout.item_data_basketball_analysis_league_points_subtitle);
      sKeys.put("layout/item_data_soccer_analysis_league_points_content_0", com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_content);
      sKeys.put("layout/item_data_soccer_analysis_league_points_subtitle_0", com.norvonor.sport.R.layout.item_data_soccer_analysis_league_points_subtitle);
      sKeys.put("layout/item_event_data_future_schedule_content_0", com.norvonor.sport.R.layout.item_event_data_future_schedule_content);
      sKeys.put("layout/item_event_data_future_schedule_subtitle_0", com.norvonor.sport.R.layout.item_event_data_future_schedule_subtitle);
      sKeys.put("layout/item_event_data_future_schedule_title_0", com.norvonor.sport.R.layout.item_event_data_future_schedule_title);
      sKeys.put("layout/item_event_data_history_content_0", com.norvonor.sport.R.layout.item_event_data_history_content);
      sKeys.put("layout/item_event_data_history_subtitle_0", com.norvonor.sport.R.layout.item_event_data_history_subtitle);
      sKeys.put("layout/item_event_data_history_title_0", com.norvonor.sport.R.layout.item_event_data_history_title);
      sKeys.put("layout/item_event_data_results_content_0", com.norvonor.sport.R.layout.item_event_data_results_content);
      sKeys.put("layout/item_event_data_results_subtitle_0", com.norvonor.sport.R.layout.item_event_data_results_subtitle);
      sKeys.put("layout/item_event_data_results_title_0", com.norvonor.sport.R.layout.item_event_data_results_title);
      sKeys.put("layout/item_event_status_analysis_0", com.norvonor.sport.R.layout.item_event_status_analysis);
      sKeys.put("layout/item_filter_0", com.norvonor.sport.R.layout.item_filter);
      sKeys.put("layout/item_filter_letter_0", com.norvonor.sport.R.layout.item_filter_letter);
      sKeys.put("layout/item_history_0", com.norvonor.sport.R.layout.item_history);
      sKeys.put("layout/item_hot_leagues_0", com.norvonor.sport.R.layout.item_hot_leagues);
      sKeys.put("layout/item_intelligence_analysis_favorable_content_0", com.norvonor.sport.R.layout.item_intelligence_analysis_favorable_content);
      sKeys.put("layout/item_intelligence_analysis_favorable_title_0", com.norvonor.sport.R.layout.item_intelligence_analysis_favorable_title);
      sKeys.put("layout/item_intelligence_analysis_unfavorable_content_0", com.norvonor.sport.R.layout.item_intelligence_analysis_unfavorable_content);
      sKeys.put("layout/item_intelligence_analysis_unfavorable_title_0", com.norvonor.sport.R.layout.item_intelligence_analysis_unfavorable_title);
      sKeys.put("layout/item_keyboard_0", com.norvonor.sport.R.layout.item_keyboard);
      sKeys.put("layout/item_lineup_analysis_preferred_content_0", com.norvonor.sport.R.layout.item_lineup_analysis_preferred_content);
      sKeys.put("layout/item_lineup_analysis_preferred_subtitle_0", com.norvonor.sport.R.layout.item_lineup_analysis_preferred_subtitle);
      sKeys.put("layout/item_lineup_analysis_preferred_title_0", com.norvonor.sport.R.layout.item_lineup_analysis_preferred_title);
      sKeys.put("layout/item_lineup_analysis_substitute_content_0", com.norvonor.sport.R.layout.item_lineup_analysis_substitute_content);
      sKeys.put("layout/item_lineup_analysis_substitute_subtitle_0", com.norvonor.sport.R.layout.item_lineup_analysis_substitute_subtitle);
      sKeys.put("layout/item_lineup_analysis_substitute_title_0", com.norvonor.sport.R.layout.item_lineup_analysis_substitute_title);
      sKeys.put("layout/item_match_data_analysis_footer_0", com.norvonor.sport.R.layout.item_match_data_analysis_footer);
      sKeys.put("layout/item_match_data_analysis_no_more_0", com.norvonor.sport.R.layout.item_match_data_analysis_no_more);
      sKeys.put("layout/item_match_detail_bettype_title_0", com.norvonor.sport.R.layout.item_match_detail_bettype_title);
      sKeys.put("layout/item_match_detail_handicap_l1c1_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c1);
      sKeys.put("layout/item_match_detail_handicap_l1c2_lr_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c2_lr);
      sKeys.put("layout/item_match_detail_handicap_l1c2_only_odds_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c2_only_odds);
      sKeys.put("layout/item_match_detail_handicap_l1c2_ud_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c2_ud);
      sKeys.put("layout/item_match_detail_handicap_l1c3_list3_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c3_list3);
      sKeys.put("layout/item_match_detail_handicap_l1c3_only_odds_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c3_only_odds);
      sKeys.put("layout/item_match_detail_handicap_l1c3_ud_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c3_ud);
      sKeys.put("layout/item_match_detail_handicap_l1c4_ud_0", com.norvonor.sport.R.layout.item_match_detail_handicap_l1c4_ud);
      sKeys.put("layout/item_match_list_bannner_0", com.norvonor.sport.R.layout.item_match_list_bannner);
      sKeys.put("layout/item_match_list_champions_league_0", com.norvonor.sport.R.layout.item_match_list_champions_league);
      sKeys.put("layout/item_match_list_event_0", com.norvonor.sport.R.layout.item_match_list_event);
      sKeys.put("layout/item_match_list_event_bet_type_0", com.norvonor.sport.R.layout.item_match_list_event_bet_type);
      sKeys.put("layout/item_match_list_event_bet_type_novice_0", com.norvonor.sport.R.layout.item_match_list_event_bet_type_novice);
      sKeys.put("layout/item_match_list_event_novice_0", com.norvonor.sport.R.layout.item_match_list_event_novice);
      sKeys.put("layout/item_match_list_league_title_0", com.norvonor.sport.R.layout.item_match_list_league_title);
      sKeys.put("layout/item_match_list_live_status_0", com.norvonor.sport.R.layout.item_match_list_live_status);
      sKeys.put("layout/item_matches_bottom_sheet_0", com.norvonor.sport.R.layout.item_matches_bottom_sheet);
      sKeys.put("layout/item_odds_analysis_asia_handicap_title_0", com.norvonor.sport.R.layout.item_odds_analysis_asia_handicap_title);
      sKeys.put("layout/item_odds_analysis_eu_handicap_content_0", com.norvonor.sport.R.layout.item_odds_analysis_eu_handicap_content);
      sKeys.put("layout/item_odds_analysis_eu_handicap_title_0", com.norvonor.sport.R.layout.item_odds_analysis_eu_handicap_title);
      sKeys.put("layout/item_odds_analysis_handicap_content_0", com.norvonor.sport.R.layout.item_odds_analysis_handicap_content);
      sKeys.put("layout/item_odds_analysis_over_under_title_0", com.norvonor.sport.R.layout.item_odds_analysis_over_under_title);
      sKeys.put("layout/item_quick_match_list_event_bet_type_0", com.norvonor.sport.R.layout.item_quick_match_list_event_bet_type);
      sKeys.put("layout/item_quick_match_list_event_bet_type_novice_0", com.norvonor.sport.R.layout.item_quick_match_list_event_bet_type_novice);
      sKeys.put("layout/item_red_list_push_bet_options_content_0", com.norvonor.sport.R.layout.item_red_list_push_bet_options_content);
      sKeys.put("layout/item_result_combo_bet_matches_0", com.norvonor.sport.R.layout.item_result_combo_bet_matches);
      sKeys.put("layout/item_score_board_0", com.norvonor.sport.R.layout.item_score_board);
      sKeys.put("layout/item_seach_league_title_0", com.norvonor.sport.R.layout.item_seach_league_title);
      sKeys.put("layout/item_seach_match_0", com.norvonor.sport.R.layout.item_seach_match);
      sKeys.put("layout/item_seach_sport_title_0", com.norvonor.sport.R.layout.item_seach_sport_title);
      sKeys.put("layout/item_settled_title_0", com.norvonor.sport.R.layout.item_settled_title);
      sKeys.put("layout/jxf_view_market_type_0", com.norvonor.sport.R.layout.jxf_view_market_type);
      sKeys.put("layout/jxf_view_sport_type_0", com.norvonor.sport.R.layout.jxf_view_sport_type);
      sKeys.put("layout/layout_match_detail_match_info_0", com.norvonor.sport.R.layout.layout_match_detail_match_info);
      sKeys.put("layout/layout_match_detail_score_board_0", com.norvonor.sport.R.layout.layout_match_detail_score_board);
      sKeys.put("layout/layout_match_detail_toolbar_0", com.norvonor.sport.R.layout.layout_match_detail_toolbar);
      sKeys.put("layout/layout_match_detail_video_player_info_0", com.norvonor.sport.R.layout.layout_match_detail_video_player_info);
      sKeys.put("layout/layout_odd_item_l1c1_lr_0", com.norvonor.sport.R.layout.layout_odd_item_l1c1_lr);
      sKeys.put("layout/layout_odd_item_l1c2_lr_0", com.norvonor.sport.R.layout.layout_odd_item_l1c2_lr);
      sKeys.put("layout/layout_odd_item_l1c2_only_odds_0", com.norvonor.sport.R.layout.layout_odd_item_l1c2_only_odds);
      sKeys.put("layout/layout_odd_item_l1c2_ud_0", com.norvonor.sport.R.layout.layout_odd_item_l1c2_ud);
      sKeys.put("layout/layout_odd_item_l1c3_only_odds_0", com.norvonor.sport.R.layout.layout_odd_item_l1c3_only_odds);
      sKeys.put("layout/layout_odd_item_l1c3_ud_0", com.norvonor.sport.R.layout.layout_odd_item_l1c3_ud);
      sKeys.put("layout/layout_odd_item_l1c4_ud_0", com.norvonor.sport.R.layout.layout_odd_item_l1c4_ud);
      sKeys.put("layout/layout_odd_item_live_list_0", com.norvonor.sport.R.layout.layout_odd_item_live_list);
      sKeys.put("layout/layout_odd_item_match_list_0", com.norvonor.sport.R.layout.layout_odd_item_match_list);
      sKeys.put("layout/layout_odds_2x_0", com.norvonor.sport.R.layout.layout_odds_2x);
      sKeys.put("layout/layout_quick_odds_2x_0", com.norvonor.sport.R.layout.layout_quick_odds_2x);
      sKeys.put("layout/merge_match_list_banner_0", com.norvonor.sport.R.layout.merge_match_list_banner);
      sKeys.put("layout/quick_item_match_list_event_0", com.norvonor.sport.R.layout.quick_item_match_list_event);
      sKeys.put("layout/quick_item_match_list_event_novice_0", com.norvonor.sport.R.layout.quick_item_match_list_event_novice);
      sKeys.put("layout/settings_bottom_sheet_content_0", com.norvonor.sport.R.layout.settings_bottom_sheet_content);
      sKeys.put("layout/stub_event_status_basketball_analysis_0", com.norvonor.sport.R.layout.stub_event_status_basketball_analysis);
      sKeys.put("layout/stub_event_status_soccer_analysis_0", com.norvonor.sport.R.layout.stub_event_status_soccer_analysis);
      sKeys.put("layout/stub_lineup_basketball_analysis_teams_0", com.norvonor.sport.R.layout.stub_lineup_basketball_analysis_teams);
      sKeys.put("layout/stub_lineup_soccer_analysis_teams_0", com.norvonor.sport.R.layout.stub_lineup_soccer_analysis_teams);
      sKeys.put("layout/view_bet_amount_input_edittext_0", com.norvonor.sport.R.layout.view_bet_amount_input_edittext);
      sKeys.put("layout/view_bet_option_item_0", com.norvonor.sport.R.layout.view_bet_option_item);
      sKeys.put("layout/view_bet_result_item_0", com.norvonor.sport.R.layout.view_bet_result_item);
      sKeys.put("layout/view_functions_0", com.norvonor.sport.R.layout.view_functions);
      sKeys.put("layout/view_handicap_item_0", com.norvonor.sport.R.layout.view_handicap_item);
      sKeys.put("layout/view_input_edittext_with_clear_0", com.norvonor.sport.R.layout.view_input_edittext_with_clear);
      sKeys.put("layout/view_keyboard_0", com.norvonor.sport.R.layout.view_keyboard);
      sKeys.put("layout/view_sport_search_bar_0", com.norvonor.sport.R.layout.view_sport_search_bar);
      sKeys.put("layout/view_sport_type_0", com.norvonor.sport.R.layout.view_sport_type);
      sKeys.put("layout/view_type_champions_league_0", com.norvonor.sport.R.layout.view_type_champions_league);
      sKeys.put("layout/view_type_odd_item_l1c1_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c1);
      sKeys.put("layout/view_type_odd_item_l1c2_lr_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c2_lr);
      sKeys.put("layout/view_type_odd_item_l1c2_only_odds_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c2_only_odds);
      sKeys.put("layout/view_type_odd_item_l1c2_ud_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c2_ud);
      sKeys.put("layout/view_type_odd_item_l1c3_only_odds_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c3_only_odds);
      sKeys.put("layout/view_type_odd_item_l1c3_ud_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c3_ud);
      sKeys.put("layout/view_type_odd_item_l1c4_ud_0", com.norvonor.sport.R.layout.view_type_odd_item_l1c4_ud);
    }
  }
}
