/*
 * Maps the app's layout resource ids and view tags to binding objects for the data binding
 * runtime. getDataBinder looks a layout id up in INTERNAL_LAYOUT_ID_LOOKUP to get a dense internal
 * id from 1 to 147, checks the root view's tag, and picks one of three createBindingGroup methods
 * by blocks of 50 ids. That method checks the tag string and builds the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a numeric binding variable id into its name through InnerBrLookup.
 * All tables are static and filled once when the class is loaded.
 */
package com.mt.jxf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.databinding.ActivityAboutBindingImpl;
import com.mt.jxf.databinding.ActivityAccountBalanceBindingImpl;
import com.mt.jxf.databinding.ActivityAccountThawingBindingImpl;
import com.mt.jxf.databinding.ActivityAddShippingAddressBindingImpl;
import com.mt.jxf.databinding.ActivityAuthenticationBindingImpl;
import com.mt.jxf.databinding.ActivityAuthenticationPhoneOrEmailBindingImpl;
import com.mt.jxf.databinding.ActivityBankCardListBindingImpl;
import com.mt.jxf.databinding.ActivityBindAlipayBindingImpl;
import com.mt.jxf.databinding.ActivityBindBankCardBindingImpl;
import com.mt.jxf.databinding.ActivityBindEmailBindingImpl;
import com.mt.jxf.databinding.ActivityBindUsdtWalletBindingImpl;
import com.mt.jxf.databinding.ActivityChangePhoneOrEmialBindingImpl;
import com.mt.jxf.databinding.ActivityCouponRulesBindingImpl;
import com.mt.jxf.databinding.ActivityCustomerServiceBindingImpl;
import com.mt.jxf.databinding.ActivityCustomerSubProblemBindingImpl;
import com.mt.jxf.databinding.ActivityDemoBindingImpl;
import com.mt.jxf.databinding.ActivityDiscoveryBindingImpl;
import com.mt.jxf.databinding.ActivityForgotPasswordBindingImpl;
import com.mt.jxf.databinding.ActivityGameRecordBindingImpl;
import com.mt.jxf.databinding.ActivityGameRecordDetailBindingImpl;
import com.mt.jxf.databinding.ActivityGuideBindingImpl;
import com.mt.jxf.databinding.ActivityMainBindingImpl;
import com.mt.jxf.databinding.ActivityManageShippingAddressBindingImpl;
import com.mt.jxf.databinding.ActivityMessageBindingImpl;
import com.mt.jxf.databinding.ActivityModifyWithdrawPwdBindingImpl;
import com.mt.jxf.databinding.ActivityMyCollectionBindingImpl;
import com.mt.jxf.databinding.ActivityMyCustomerBindingImpl;
import com.mt.jxf.databinding.ActivityPersonalDataBindingImpl;
import com.mt.jxf.databinding.ActivityPlayRulesBindingImpl;
import com.mt.jxf.databinding.ActivityProblemDetailBindingImpl;
import com.mt.jxf.databinding.ActivityProfilePictureBindingImpl;
import com.mt.jxf.databinding.ActivityProtocolPrivacyBindingImpl;
import com.mt.jxf.databinding.ActivityReadMessageBindingImpl;
import com.mt.jxf.databinding.ActivityRealNameBindingImpl;
import com.mt.jxf.databinding.ActivityRebateDirectionsBindingImpl;
import com.mt.jxf.databinding.ActivityRechargeExampleBindingImpl;
import com.mt.jxf.databinding.ActivityRechargeWithdrawBindingImpl;
import com.mt.jxf.databinding.ActivityRecordQueryBindingImpl;
import com.mt.jxf.databinding.ActivityScannerBindingImpl;
import com.mt.jxf.databinding.ActivitySetNewLoginPwdBindingImpl;
import com.mt.jxf.databinding.ActivitySetPasswordBindingImpl;
import com.mt.jxf.databinding.ActivitySlotMachineSearchBindingImpl;
import com.mt.jxf.databinding.ActivitySportBindingImpl;
import com.mt.jxf.databinding.ActivitySportSettingBindingImpl;
import com.mt.jxf.databinding.ActivityUnbindBankCardBindingImpl;
import com.mt.jxf.databinding.ActivityVerifyPhoneEmailBindingImpl;
import com.mt.jxf.databinding.ActivityWithdrawPwdBindingImpl;
import com.mt.jxf.databinding.ActivityWithdrawPwdOneBindingImpl;
import com.mt.jxf.databinding.ConcessionaryRecordDetailFragmentBindingImpl;
import com.mt.jxf.databinding.DepositAnnouncementDialogBindingImpl;
import com.mt.jxf.databinding.DialogAlipayQrBindingImpl;
import com.mt.jxf.databinding.DialogChooseRechargeCardBindingImpl;
import com.mt.jxf.databinding.DialogChooseWithdrawAccountBindingImpl;
import com.mt.jxf.databinding.DialogCustomTabBindingImpl;
import com.mt.jxf.databinding.DialogDepositCancelOrderBindingImpl;
import com.mt.jxf.databinding.DialogImageBindingImpl;
import com.mt.jxf.databinding.DialogLoginPwdBindingImpl;
import com.mt.jxf.databinding.DialogPhoneVerifyBindingImpl;
import com.mt.jxf.databinding.DialogPhotoPickerBindingImpl;
import com.mt.jxf.databinding.DialogRechargeGuideBindingImpl;
import com.mt.jxf.databinding.DialogRechargeH5CountBindingImpl;
import com.mt.jxf.databinding.DialogRecommendBonusBindingImpl;
import com.mt.jxf.databinding.DialogRecordQueryFilterBindingImpl;
import com.mt.jxf.databinding.DialogUpdateVersionBindingImpl;
import com.mt.jxf.databinding.DialogVerifyWithdrawPwdBindingImpl;
import com.mt.jxf.databinding.FavoriteItemMatchListEventBetTypeBindingImpl;
import com.mt.jxf.databinding.FavoriteItemMatchListEventBetTypeNoviceBindingImpl;
import com.mt.jxf.databinding.FavoriteItemMatchListEventBindingImpl;
import com.mt.jxf.databinding.FavoriteItemMatchListEventNoviceBindingImpl;
import com.mt.jxf.databinding.FavoriteLayoutOdds2xBindingImpl;
import com.mt.jxf.databinding.FragmentAgliveBindingImpl;
import com.mt.jxf.databinding.FragmentAnnouncementBindingImpl;
import com.mt.jxf.databinding.FragmentChessBindingImpl;
import com.mt.jxf.databinding.FragmentChessPlatformBindingImpl;
import com.mt.jxf.databinding.FragmentCustomerServiceBindingImpl;
import com.mt.jxf.databinding.FragmentDepositRecordDetailBindingImpl;
import com.mt.jxf.databinding.FragmentDigitalRechargeBindingImpl;
import com.mt.jxf.databinding.FragmentEntertainmentBindingImpl;
import com.mt.jxf.databinding.FragmentFavoriteListBindingImpl;
import com.mt.jxf.databinding.FragmentGameRecordBindingImpl;
import com.mt.jxf.databinding.FragmentGameRecordSubBindingImpl;
import com.mt.jxf.databinding.FragmentHomeContentBindingImpl;
import com.mt.jxf.databinding.FragmentHomeSportBindingImpl;
import com.mt.jxf.databinding.FragmentLivePlatformBindingImpl;
import com.mt.jxf.databinding.FragmentMessageBindingImpl;
import com.mt.jxf.databinding.FragmentMessageSubBindingImpl;
import com.mt.jxf.databinding.FragmentMineBindingImpl;
import com.mt.jxf.databinding.FragmentMoreBindingImpl;
import com.mt.jxf.databinding.FragmentRechargeAppDetailBindingImpl;
import com.mt.jxf.databinding.FragmentRechargeH5DetailBindingImpl;
import com.mt.jxf.databinding.FragmentRechargeMainBindingImpl;
import com.mt.jxf.databinding.FragmentRmbRechargeBindingImpl;
import com.mt.jxf.databinding.FragmentRollingBallBindingImpl;
import com.mt.jxf.databinding.FragmentSidebarBindingImpl;
import com.mt.jxf.databinding.FragmentSoltMachineBindingImpl;
import com.mt.jxf.databinding.FragmentSoltMachineHomeBindingImpl;
import com.mt.jxf.databinding.FragmentSoltMachinePlatformBindingImpl;
import com.mt.jxf.databinding.FragmentSportBindingImpl;
import com.mt.jxf.databinding.FragmentSuccessfulRechargeBindingImpl;
import com.mt.jxf.databinding.FragmentSuccessfulWithdrawalBindingImpl;
import com.mt.jxf.databinding.FragmentWithdrawDetailBindingImpl;
import com.mt.jxf.databinding.FragmentWithdrawMainBindingImpl;
import com.mt.jxf.databinding.HomeItemMatchListEventBetTypeBindingImpl;
import com.mt.jxf.databinding.HomeItemMatchListEventBetTypeNoviceBindingImpl;
import com.mt.jxf.databinding.HomeItemMatchListEventBindingImpl;
import com.mt.jxf.databinding.HomeItemMatchListEventNoviceBindingImpl;
import com.mt.jxf.databinding.HomeLayoutOdds2xBindingImpl;
import com.mt.jxf.databinding.HomeTitleBarBindingImpl;
import com.mt.jxf.databinding.IndoorTransferRecordDetailFragmentBindingImpl;
import com.mt.jxf.databinding.ItemAddMoreBankBindingImpl;
import com.mt.jxf.databinding.ItemAddWithdrawalAccountBindingImpl;
import com.mt.jxf.databinding.ItemAmountListBindingImpl;
import com.mt.jxf.databinding.ItemChooseRechargeContentBindingImpl;
import com.mt.jxf.databinding.ItemChooseRechargeTitleBindingImpl;
import com.mt.jxf.databinding.ItemChooseWithdrawBankCardBindingImpl;
import com.mt.jxf.databinding.ItemCustomerServiceCommonProblemBindingImpl;
import com.mt.jxf.databinding.ItemCustomerServiceSearchResultBindingImpl;
import com.mt.jxf.databinding.ItemCustomerSubProblemBindingImpl;
import com.mt.jxf.databinding.ItemFilterOptionBindingImpl;
import com.mt.jxf.databinding.ItemFishModuleGroupBindingImpl;
import com.mt.jxf.databinding.ItemGameRecordBindingImpl;
import com.mt.jxf.databinding.ItemGameRecordDetailBindingImpl;
import com.mt.jxf.databinding.ItemHomeBannerBindingImpl;
import com.mt.jxf.databinding.ItemLeagueListBindingImpl;
import com.mt.jxf.databinding.ItemManageShippingAddressesBindingImpl;
import com.mt.jxf.databinding.ItemMatchCardBindingImpl;
import com.mt.jxf.databinding.ItemProfilePictureBindingImpl;
import com.mt.jxf.databinding.ItemRechargeBankBindingImpl;
import com.mt.jxf.databinding.ItemRechargeRecommendAppBindingImpl;
import com.mt.jxf.databinding.ItemRechrgeTagBindingImpl;
import com.mt.jxf.databinding.ItemRecordQueryFilterBindingImpl;
import com.mt.jxf.databinding.ItemRecordQueryListBindingImpl;
import com.mt.jxf.databinding.ItemSplitPaymentBindingImpl;
import com.mt.jxf.databinding.ItemSportModuleGroupBindingImpl;
import com.mt.jxf.databinding.LayoutWithdrawSkeletonBindingImpl;
import com.mt.jxf.databinding.LoginFragmentBindingImpl;
import com.mt.jxf.databinding.LoginRegisterActivityBindingImpl;
import com.mt.jxf.databinding.ModifyLoginPwdActivityBindingImpl;
import com.mt.jxf.databinding.OtherRecordDetailFragmentBindingImpl;
import com.mt.jxf.databinding.PointsRecordDetailFragmentBindingImpl;
import com.mt.jxf.databinding.RegisterFragmentBindingImpl;
import com.mt.jxf.databinding.SplashFragmentBindingImpl;
import com.mt.jxf.databinding.ViewSportSectionBindingImpl;
import com.mt.jxf.databinding.ViewTopSportTypeBindingImpl;
import com.mt.jxf.databinding.VoucherRechargeFragmentBindingImpl;
import com.mt.jxf.databinding.WaterRecordDetailFragmentBindingImpl;
import com.mt.jxf.databinding.WithdrawalRecordDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper with no instance state, so any number of instances behave
 * the same. It holds three static tables that must agree: INTERNAL_LAYOUT_ID_LOOKUP from layout id
 * to internal id, InnerLayoutIdLookup from tag string to layout id, and InnerBrLookup from
 * variable id to name. The LAYOUT_ constants tie them to the switch cases. To add a layout, add a
 * constant, a lookup entry, a tag entry and a case in the group method chosen by (id - 1) / 50.
 * Leaving any of these out makes that layout's lookup return 0 or null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats an internal id of 0 as "not a layout of this module" through its
   * internalId > 0 test, so a layout given id 0 could never be bound. The constants go up by one
   * in alphabetical order of layout name, so ids 1 to 147 have no gaps.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYACCOUNTBALANCE = 2;

  public static final int LAYOUT_ACTIVITYACCOUNTTHAWING = 3;

  public static final int LAYOUT_ACTIVITYADDSHIPPINGADDRESS = 4;

  public static final int LAYOUT_ACTIVITYAUTHENTICATION = 5;

  public static final int LAYOUT_ACTIVITYAUTHENTICATIONPHONEOREMAIL = 6;

  public static final int LAYOUT_ACTIVITYBANKCARDLIST = 7;

  public static final int LAYOUT_ACTIVITYBINDALIPAY = 8;

  public static final int LAYOUT_ACTIVITYBINDBANKCARD = 9;

  public static final int LAYOUT_ACTIVITYBINDEMAIL = 10;

  public static final int LAYOUT_ACTIVITYBINDUSDTWALLET = 11;

  public static final int LAYOUT_ACTIVITYCHANGEPHONEOREMIAL = 12;

  public static final int LAYOUT_ACTIVITYCOUPONRULES = 13;

  public static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 14;

  public static final int LAYOUT_ACTIVITYCUSTOMERSUBPROBLEM = 15;

  public static final int LAYOUT_ACTIVITYDEMO = 16;

  public static final int LAYOUT_ACTIVITYDISCOVERY = 17;

  public static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 18;

  public static final int LAYOUT_ACTIVITYGAMERECORD = 19;

  public static final int LAYOUT_ACTIVITYGAMERECORDDETAIL = 20;

  public static final int LAYOUT_ACTIVITYGUIDE = 21;

  public static final int LAYOUT_ACTIVITYMAIN = 22;

  public static final int LAYOUT_ACTIVITYMANAGESHIPPINGADDRESS = 23;

  public static final int LAYOUT_ACTIVITYMESSAGE = 24;

  public static final int LAYOUT_ACTIVITYMODIFYWITHDRAWPWD = 25;

  public static final int LAYOUT_ACTIVITYMYCOLLECTION = 26;

  public static final int LAYOUT_ACTIVITYMYCUSTOMER = 27;

  public static final int LAYOUT_ACTIVITYPERSONALDATA = 28;

  public static final int LAYOUT_ACTIVITYPLAYRULES = 29;

  public static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 30;

  public static final int LAYOUT_ACTIVITYPROFILEPICTURE = 31;

  public static final int LAYOUT_ACTIVITYPROTOCOLPRIVACY = 32;

  public static final int LAYOUT_ACTIVITYREADMESSAGE = 33;

  public static final int LAYOUT_ACTIVITYREALNAME = 34;

  public static final int LAYOUT_ACTIVITYREBATEDIRECTIONS = 35;

  public static final int LAYOUT_ACTIVITYRECHARGEEXAMPLE = 36;

  public static final int LAYOUT_ACTIVITYRECHARGEWITHDRAW = 37;

  public static final int LAYOUT_ACTIVITYRECORDQUERY = 38;

  public static final int LAYOUT_ACTIVITYSCANNER = 39;

  public static final int LAYOUT_ACTIVITYSETNEWLOGINPWD = 40;

  public static final int LAYOUT_ACTIVITYSETPASSWORD = 41;

  public static final int LAYOUT_ACTIVITYSLOTMACHINESEARCH = 42;

  public static final int LAYOUT_ACTIVITYSPORT = 43;

  public static final int LAYOUT_ACTIVITYSPORTSETTING = 44;

  public static final int LAYOUT_ACTIVITYUNBINDBANKCARD = 45;

  public static final int LAYOUT_ACTIVITYVERIFYPHONEEMAIL = 46;

  public static final int LAYOUT_ACTIVITYWITHDRAWPWD = 47;

  public static final int LAYOUT_ACTIVITYWITHDRAWPWDONE = 48;

  public static final int LAYOUT_CONCESSIONARYRECORDDETAILFRAGMENT = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * createBindingGroupOne, whose switch ends with this case.
   */
  public static final int LAYOUT_DEPOSITANNOUNCEMENTDIALOG = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBindingGroupTwo. If this id were handed to createBindingGroupOne instead, that switch
   * would have no matching case and the method would return null.
   */
  public static final int LAYOUT_DIALOGALIPAYQR = 51;

  public static final int LAYOUT_DIALOGCHOOSERECHARGECARD = 52;

  public static final int LAYOUT_DIALOGCHOOSEWITHDRAWACCOUNT = 53;

  public static final int LAYOUT_DIALOGCUSTOMTAB = 54;

  public static final int LAYOUT_DIALOGDEPOSITCANCELORDER = 55;

  public static final int LAYOUT_DIALOGIMAGE = 56;

  public static final int LAYOUT_DIALOGLOGINPWD = 57;

  public static final int LAYOUT_DIALOGPHONEVERIFY = 58;

  public static final int LAYOUT_DIALOGPHOTOPICKER = 59;

  public static final int LAYOUT_DIALOGRECHARGEGUIDE = 60;

  public static final int LAYOUT_DIALOGRECHARGEH5COUNT = 61;

  public static final int LAYOUT_DIALOGRECOMMENDBONUS = 62;

  public static final int LAYOUT_DIALOGRECORDQUERYFILTER = 63;

  public static final int LAYOUT_DIALOGUPDATEVERSION = 64;

  public static final int LAYOUT_DIALOGVERIFYWITHDRAWPWD = 65;

  public static final int LAYOUT_FAVORITEITEMMATCHLISTEVENT = 66;

  public static final int LAYOUT_FAVORITEITEMMATCHLISTEVENTBETTYPE = 67;

  public static final int LAYOUT_FAVORITEITEMMATCHLISTEVENTBETTYPENOVICE = 68;

  public static final int LAYOUT_FAVORITEITEMMATCHLISTEVENTNOVICE = 69;

  /**
   * One of only two ids that also have a case in the View[] overload of getDataBinder. In the
   * single-view path, createBindingGroupTwo wraps the lone view in a one-element array before
   * calling the constructor, because this binding class is built from an array of root views.
   */
  public static final int LAYOUT_FAVORITELAYOUTODDS2X = 70;

  public static final int LAYOUT_FRAGMENTAGLIVE = 71;

  public static final int LAYOUT_FRAGMENTANNOUNCEMENT = 72;

  public static final int LAYOUT_FRAGMENTCHESS = 73;

  public static final int LAYOUT_FRAGMENTCHESSPLATFORM = 74;

  public static final int LAYOUT_FRAGMENTCUSTOMERSERVICE = 75;

  public static final int LAYOUT_FRAGMENTDEPOSITRECORDDETAIL = 76;

  public static final int LAYOUT_FRAGMENTDIGITALRECHARGE = 77;

  public static final int LAYOUT_FRAGMENTENTERTAINMENT = 78;

  public static final int LAYOUT_FRAGMENTFAVORITELIST = 79;

  public static final int LAYOUT_FRAGMENTGAMERECORD = 80;

  public static final int LAYOUT_FRAGMENTGAMERECORDSUB = 81;

  public static final int LAYOUT_FRAGMENTHOMECONTENT = 82;

  public static final int LAYOUT_FRAGMENTHOMESPORT = 83;

  public static final int LAYOUT_FRAGMENTLIVEPLATFORM = 84;

  public static final int LAYOUT_FRAGMENTMESSAGE = 85;

  public static final int LAYOUT_FRAGMENTMESSAGESUB = 86;

  public static final int LAYOUT_FRAGMENTMINE = 87;

  public static final int LAYOUT_FRAGMENTMORE = 88;

  public static final int LAYOUT_FRAGMENTRECHARGEAPPDETAIL = 89;

  public static final int LAYOUT_FRAGMENTRECHARGEH5DETAIL = 90;

  public static final int LAYOUT_FRAGMENTRECHARGEMAIN = 91;

  public static final int LAYOUT_FRAGMENTRMBRECHARGE = 92;

  public static final int LAYOUT_FRAGMENTROLLINGBALL = 93;

  public static final int LAYOUT_FRAGMENTSIDEBAR = 94;

  public static final int LAYOUT_FRAGMENTSOLTMACHINE = 95;

  public static final int LAYOUT_FRAGMENTSOLTMACHINEHOME = 96;

  public static final int LAYOUT_FRAGMENTSOLTMACHINEPLATFORM = 97;

  public static final int LAYOUT_FRAGMENTSPORT = 98;

  public static final int LAYOUT_FRAGMENTSUCCESSFULRECHARGE = 99;

  /**
   * Last id of the second group: (100 - 1) / 50 = 1. Id 101 is the first one that goes to
   * createBindingGroupThree.
   */
  public static final int LAYOUT_FRAGMENTSUCCESSFULWITHDRAWAL = 100;

  /**
   * First id of the third group: (101 - 1) / 50 = 2, matching case 2 of the group switch in
   * getDataBinder.
   */
  public static final int LAYOUT_FRAGMENTWITHDRAWDETAIL = 101;

  public static final int LAYOUT_FRAGMENTWITHDRAWMAIN = 102;

  public static final int LAYOUT_HOMEITEMMATCHLISTEVENT = 103;

  public static final int LAYOUT_HOMEITEMMATCHLISTEVENTBETTYPE = 104;

  public static final int LAYOUT_HOMEITEMMATCHLISTEVENTBETTYPENOVICE = 105;

  public static final int LAYOUT_HOMEITEMMATCHLISTEVENTNOVICE = 106;

  /**
   * The other layout whose binding takes an array of root views. Like id 70, it has a case both in
   * createBindingGroupThree, which wraps the single view, and in the View[] overload of
   * getDataBinder.
   */
  public static final int LAYOUT_HOMELAYOUTODDS2X = 107;

  public static final int LAYOUT_HOMETITLEBAR = 108;

  public static final int LAYOUT_INDOORTRANSFERRECORDDETAILFRAGMENT = 109;

  public static final int LAYOUT_ITEMADDMOREBANK = 110;

  public static final int LAYOUT_ITEMADDWITHDRAWALACCOUNT = 111;

  public static final int LAYOUT_ITEMAMOUNTLIST = 112;

  public static final int LAYOUT_ITEMCHOOSERECHARGECONTENT = 113;

  public static final int LAYOUT_ITEMCHOOSERECHARGETITLE = 114;

  public static final int LAYOUT_ITEMCHOOSEWITHDRAWBANKCARD = 115;

  public static final int LAYOUT_ITEMCUSTOMERSERVICECOMMONPROBLEM = 116;

  public static final int LAYOUT_ITEMCUSTOMERSERVICESEARCHRESULT = 117;

  public static final int LAYOUT_ITEMCUSTOMERSUBPROBLEM = 118;

  public static final int LAYOUT_ITEMFILTEROPTION = 119;

  public static final int LAYOUT_ITEMFISHMODULEGROUP = 120;

  public static final int LAYOUT_ITEMGAMERECORD = 121;

  public static final int LAYOUT_ITEMGAMERECORDDETAIL = 122;

  public static final int LAYOUT_ITEMHOMEBANNER = 123;

  public static final int LAYOUT_ITEMLEAGUELIST = 124;

  public static final int LAYOUT_ITEMMANAGESHIPPINGADDRESSES = 125;

  public static final int LAYOUT_ITEMMATCHCARD = 126;

  public static final int LAYOUT_ITEMPROFILEPICTURE = 127;

  public static final int LAYOUT_ITEMRECHARGEBANK = 128;

  public static final int LAYOUT_ITEMRECHARGERECOMMENDAPP = 129;

  public static final int LAYOUT_ITEMRECHRGETAG = 130;

  public static final int LAYOUT_ITEMRECORDQUERYFILTER = 131;

  public static final int LAYOUT_ITEMRECORDQUERYLIST = 132;

  public static final int LAYOUT_ITEMSPLITPAYMENT = 133;

  public static final int LAYOUT_ITEMSPORTMODULEGROUP = 134;

  public static final int LAYOUT_LAYOUTWITHDRAWSKELETON = 135;

  public static final int LAYOUT_LOGINFRAGMENT = 136;

  public static final int LAYOUT_LOGINREGISTERACTIVITY = 137;

  public static final int LAYOUT_MODIFYLOGINPWDACTIVITY = 138;

  public static final int LAYOUT_OTHERRECORDDETAILFRAGMENT = 139;

  public static final int LAYOUT_POINTSRECORDDETAILFRAGMENT = 140;

  public static final int LAYOUT_REGISTERFRAGMENT = 141;

  public static final int LAYOUT_SPLASHFRAGMENT = 142;

  public static final int LAYOUT_VIEWSPORTSECTION = 143;

  public static final int LAYOUT_VIEWTOPSPORTTYPE = 144;

  public static final int LAYOUT_VOUCHERRECHARGEFRAGMENT = 145;

  public static final int LAYOUT_WATERRECORDDETAILFRAGMENT = 146;

  /**
   * Highest internal id. It equals the 147 entries given as the starting capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. (147 - 1) / 50 = 2, so it falls in the
   * third group. Ids from 148 up to 150 would still be in group 2, but 151 would give group 3,
   * which the switch in getDataBinder has no case for, so getDataBinder would return null.
   */
  public static final int LAYOUT_WITHDRAWALRECORDDETAILFRAGMENT = 147;

  /**
   * Maps a layout resource id from R.layout to the internal id above. SparseIntArray keeps its
   * keys sorted and uses binary search, so each lookup costs about log2(147), or eight,
   * comparisons. The capacity of 147 fits every entry without growing. The field is public, static
   * and changeable: a put from outside would redirect or add layouts for all callers.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);

  static {
    // The static block runs once when the class is first used, before getDataBinder can read the
    // table. Each line pairs a resource id with its constant. If two puts used the same resource
    // id, the later one would win and the earlier layout would resolve to the wrong internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_account_balance, LAYOUT_ACTIVITYACCOUNTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_account_thawing, LAYOUT_ACTIVITYACCOUNTTHAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_add_shipping_address, LAYOUT_ACTIVITYADDSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_authentication_phone_or_email, LAYOUT_ACTIVITYAUTHENTICATIONPHONEOREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_bank_card_list, LAYOUT_ACTIVITYBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_bind_bank_card, LAYOUT_ACTIVITYBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_bind_usdt_wallet, LAYOUT_ACTIVITYBINDUSDTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_change_phone_or_emial, LAYOUT_ACTIVITYCHANGEPHONEOREMIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_coupon_rules, LAYOUT_ACTIVITYCOUPONRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_customer_sub_problem, LAYOUT_ACTIVITYCUSTOMERSUBPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_discovery, LAYOUT_ACTIVITYDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_game_record, LAYOUT_ACTIVITYGAMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_game_record_detail, LAYOUT_ACTIVITYGAMERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_manage_shipping_address, LAYOUT_ACTIVITYMANAGESHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_modify_withdraw_pwd, LAYOUT_ACTIVITYMODIFYWITHDRAWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_my_customer, LAYOUT_ACTIVITYMYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_play_rules, LAYOUT_ACTIVITYPLAYRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_profile_picture, LAYOUT_ACTIVITYPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_protocol_privacy, LAYOUT_ACTIVITYPROTOCOLPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_read_message, LAYOUT_ACTIVITYREADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_rebate_directions, LAYOUT_ACTIVITYREBATEDIRECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_recharge_example, LAYOUT_ACTIVITYRECHARGEEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_recharge_withdraw, LAYOUT_ACTIVITYRECHARGEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_record_query, LAYOUT_ACTIVITYRECORDQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_set_new_login_pwd, LAYOUT_ACTIVITYSETNEWLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_slot_machine_search, LAYOUT_ACTIVITYSLOTMACHINESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_sport, LAYOUT_ACTIVITYSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_sport_setting, LAYOUT_ACTIVITYSPORTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_unbind_bank_card, LAYOUT_ACTIVITYUNBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_verify_phone_email, LAYOUT_ACTIVITYVERIFYPHONEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_withdraw_pwd, LAYOUT_ACTIVITYWITHDRAWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.activity_withdraw_pwd_one, LAYOUT_ACTIVITYWITHDRAWPWDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.concessionary_record_detail_fragment, LAYOUT_CONCESSIONARYRECORDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.deposit_announcement_dialog, LAYOUT_DEPOSITANNOUNCEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_alipay_qr, LAYOUT_DIALOGALIPAYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_choose_recharge_card, LAYOUT_DIALOGCHOOSERECHARGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_choose_withdraw_account, LAYOUT_DIALOGCHOOSEWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_custom_tab, LAYOUT_DIALOGCUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_deposit_cancel_order, LAYOUT_DIALOGDEPOSITCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_login_pwd, LAYOUT_DIALOGLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_phone_verify, LAYOUT_DIALOGPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_photo_picker, LAYOUT_DIALOGPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_recharge_guide, LAYOUT_DIALOGRECHARGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_recharge_h5_count, LAYOUT_DIALOGRECHARGEH5COUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_recommend_bonus, LAYOUT_DIALOGRECOMMENDBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_record_query_filter, LAYOUT_DIALOGRECORDQUERYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_update_version, LAYOUT_DIALOGUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.dialog_verify_withdraw_pwd, LAYOUT_DIALOGVERIFYWITHDRAWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.favorite_item_match_list_event, LAYOUT_FAVORITEITEMMATCHLISTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.favorite_item_match_list_event_bet_type, LAYOUT_FAVORITEITEMMATCHLISTEVENTBETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.favorite_item_match_list_event_bet_type_novice, LAYOUT_FAVORITEITEMMATCHLISTEVENTBETTYPENOVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.favorite_item_match_list_event_novice, LAYOUT_FAVORITEITEMMATCHLISTEVENTNOVICE);
    // Resource id of favorite_layout_odds_2x maps to 70, the first of the two layouts bound from
    // an array of root views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.favorite_layout_odds_2x, LAYOUT_FAVORITELAYOUTODDS2X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_aglive, LAYOUT_FRAGMENTAGLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_chess, LAYOUT_FRAGMENTCHESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_chess_platform, LAYOUT_FRAGMENTCHESSPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_customer_service, LAYOUT_FRAGMENTCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_deposit_record_detail, LAYOUT_FRAGMENTDEPOSITRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_digital_recharge, LAYOUT_FRAGMENTDIGITALRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_entertainment, LAYOUT_FRAGMENTENTERTAINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_favorite_list, LAYOUT_FRAGMENTFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_game_record, LAYOUT_FRAGMENTGAMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_game_record_sub, LAYOUT_FRAGMENTGAMERECORDSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_home_content, LAYOUT_FRAGMENTHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_home_sport, LAYOUT_FRAGMENTHOMESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_live_platform, LAYOUT_FRAGMENTLIVEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_message_sub, LAYOUT_FRAGMENTMESSAGESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_recharge_app_detail, LAYOUT_FRAGMENTRECHARGEAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_recharge_h5_detail, LAYOUT_FRAGMENTRECHARGEH5DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_recharge_main, LAYOUT_FRAGMENTRECHARGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_rmb_recharge, LAYOUT_FRAGMENTRMBRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_rolling_ball, LAYOUT_FRAGMENTROLLINGBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_sidebar, LAYOUT_FRAGMENTSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_solt_machine, LAYOUT_FRAGMENTSOLTMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_solt_machine_home, LAYOUT_FRAGMENTSOLTMACHINEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_solt_machine_platform, LAYOUT_FRAGMENTSOLTMACHINEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_sport, LAYOUT_FRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_successful_recharge, LAYOUT_FRAGMENTSUCCESSFULRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_successful_withdrawal, LAYOUT_FRAGMENTSUCCESSFULWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_withdraw_detail, LAYOUT_FRAGMENTWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.fragment_withdraw_main, LAYOUT_FRAGMENTWITHDRAWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.home_item_match_list_event, LAYOUT_HOMEITEMMATCHLISTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.home_item_match_list_event_bet_type, LAYOUT_HOMEITEMMATCHLISTEVENTBETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.home_item_match_list_event_bet_type_novice, LAYOUT_HOMEITEMMATCHLISTEVENTBETTYPENOVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.home_item_match_list_event_novice, LAYOUT_HOMEITEMMATCHLISTEVENTNOVICE);
    // Resource id of home_layout_odds_2x maps to 107, the second array-of-roots layout. It
    // resolves through group three in the single-view path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.home_layout_odds_2x, LAYOUT_HOMELAYOUTODDS2X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.home_title_bar, LAYOUT_HOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.indoor_transfer_record_detail_fragment, LAYOUT_INDOORTRANSFERRECORDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_add_more_bank, LAYOUT_ITEMADDMOREBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_add_withdrawal_account, LAYOUT_ITEMADDWITHDRAWALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_amount_list, LAYOUT_ITEMAMOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_choose_recharge_content, LAYOUT_ITEMCHOOSERECHARGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_choose_recharge_title, LAYOUT_ITEMCHOOSERECHARGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_choose_withdraw_bank_card, LAYOUT_ITEMCHOOSEWITHDRAWBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_customer_service_common_problem, LAYOUT_ITEMCUSTOMERSERVICECOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_customer_service_search_result, LAYOUT_ITEMCUSTOMERSERVICESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_customer_sub_problem, LAYOUT_ITEMCUSTOMERSUBPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_filter_option, LAYOUT_ITEMFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_fish_module_group, LAYOUT_ITEMFISHMODULEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_game_record, LAYOUT_ITEMGAMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_game_record_detail, LAYOUT_ITEMGAMERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_league_list, LAYOUT_ITEMLEAGUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_manage_shipping_addresses, LAYOUT_ITEMMANAGESHIPPINGADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_match_card, LAYOUT_ITEMMATCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_profile_picture, LAYOUT_ITEMPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_recharge_bank, LAYOUT_ITEMRECHARGEBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_recharge_recommend_app, LAYOUT_ITEMRECHARGERECOMMENDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_rechrge_tag, LAYOUT_ITEMRECHRGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_record_query_filter, LAYOUT_ITEMRECORDQUERYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_record_query_list, LAYOUT_ITEMRECORDQUERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_split_payment, LAYOUT_ITEMSPLITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.item_sport_module_group, LAYOUT_ITEMSPORTMODULEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.layout_withdraw_skeleton, LAYOUT_LAYOUTWITHDRAWSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.login_register_activity, LAYOUT_LOGINREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.modify_login_pwd_activity, LAYOUT_MODIFYLOGINPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.other_record_detail_fragment, LAYOUT_OTHERRECORDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.points_record_detail_fragment, LAYOUT_POINTSRECORDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.view_sport_section, LAYOUT_VIEWSPORTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.view_top_sport_type, LAYOUT_VIEWTOPSPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.voucher_recharge_fragment, LAYOUT_VOUCHERRECHARGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.water_record_detail_fragment, LAYOUT_WATERRECORDDETAILFRAGMENT);
    // Last put; after it the table holds 147 keys, one per LAYOUT_ constant. A layout resource
    // with no line here gets 0 from get, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mt.jxf.R.layout.withdrawal_record_detail_fragment, LAYOUT_WITHDRAWALRECORDDETAILFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller passes the internal id, not the
   * resource id, together with the root view's tag. Each case compares the tag to the one string
   * that layout's root should carry. On a match it constructs the layout's BindingImpl with the
   * component and view; otherwise it throws. The method is public, so it can be called directly,
   * even with an id from another group, in which case no case matches and it returns null.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Switches on the dense internal id rather than on R.layout values. The case labels are
    // compile-time constants from this class.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is on the left of equals, so a tag that is not a String, or is null when
        // this method is called directly, compares false and leads to the throw below instead of a
        // NullPointerException. The tag must be exactly "layout/" followed by the layout name and
        // "_0". A different suffix or a tag meant for another layout does not match.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(bindingComponent, view);
        }
        // Thrown when the view was found for this layout but its tag is wrong, for example when a
        // view inflated from one layout is passed with another layout's resource id. String
        // concatenation puts the received tag into the message; a null tag prints as "null". Since
        // the case ends in return or throw, control never falls through to the next case.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBALANCE: {
        if ("layout/activity_account_balance_0".equals(tag)) {
          return new ActivityAccountBalanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTTHAWING: {
        if ("layout/activity_account_thawing_0".equals(tag)) {
          return new ActivityAccountThawingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_thawing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSHIPPINGADDRESS: {
        if ("layout/activity_add_shipping_address_0".equals(tag)) {
          return new ActivityAddShippingAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ActivityAuthenticationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONPHONEOREMAIL: {
        if ("layout/activity_authentication_phone_or_email_0".equals(tag)) {
          return new ActivityAuthenticationPhoneOrEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_phone_or_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDLIST: {
        if ("layout/activity_bank_card_list_0".equals(tag)) {
          return new ActivityBankCardListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDALIPAY: {
        if ("layout/activity_bind_alipay_0".equals(tag)) {
          return new ActivityBindAlipayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDBANKCARD: {
        if ("layout/activity_bind_bank_card_0".equals(tag)) {
          return new ActivityBindBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDEMAIL: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new ActivityBindEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDUSDTWALLET: {
        if ("layout/activity_bind_usdt_wallet_0".equals(tag)) {
          return new ActivityBindUsdtWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_usdt_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONEOREMIAL: {
        if ("layout/activity_change_phone_or_emial_0".equals(tag)) {
          return new ActivityChangePhoneOrEmialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_or_emial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONRULES: {
        if ("layout/activity_coupon_rules_0".equals(tag)) {
          return new ActivityCouponRulesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSUBPROBLEM: {
        if ("layout/activity_customer_sub_problem_0".equals(tag)) {
          return new ActivityCustomerSubProblemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_sub_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEMO: {
        if ("layout/activity_demo_0".equals(tag)) {
          return new ActivityDemoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERY: {
        if ("layout/activity_discovery_0".equals(tag)) {
          return new ActivityDiscoveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMERECORD: {
        if ("layout/activity_game_record_0".equals(tag)) {
          return new ActivityGameRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMERECORDDETAIL: {
        if ("layout/activity_game_record_detail_0".equals(tag)) {
          return new ActivityGameRecordDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      // Same check-then-construct pattern as every other case. A binding object is created only
      // after the tag string has been confirmed for activity_main, so a mismatched view is never
      // wrapped by the wrong binding class.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGESHIPPINGADDRESS: {
        if ("layout/activity_manage_shipping_address_0".equals(tag)) {
          return new ActivityManageShippingAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYWITHDRAWPWD: {
        if ("layout/activity_modify_withdraw_pwd_0".equals(tag)) {
          return new ActivityModifyWithdrawPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_withdraw_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTION: {
        if ("layout/activity_my_collection_0".equals(tag)) {
          return new ActivityMyCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCUSTOMER: {
        if ("layout/activity_my_customer_0".equals(tag)) {
          return new ActivityMyCustomerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALDATA: {
        if ("layout/activity_personal_data_0".equals(tag)) {
          return new ActivityPersonalDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYRULES: {
        if ("layout/activity_play_rules_0".equals(tag)) {
          return new ActivityPlayRulesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
        if ("layout/activity_problem_detail_0".equals(tag)) {
          return new ActivityProblemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPICTURE: {
        if ("layout/activity_profile_picture_0".equals(tag)) {
          return new ActivityProfilePictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTOCOLPRIVACY: {
        if ("layout/activity_protocol_privacy_0".equals(tag)) {
          return new ActivityProtocolPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADMESSAGE: {
        if ("layout/activity_read_message_0".equals(tag)) {
          return new ActivityReadMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREBATEDIRECTIONS: {
        if ("layout/activity_rebate_directions_0".equals(tag)) {
          return new ActivityRebateDirectionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rebate_directions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEEXAMPLE: {
        if ("layout/activity_recharge_example_0".equals(tag)) {
          return new ActivityRechargeExampleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEWITHDRAW: {
        if ("layout/activity_recharge_withdraw_0".equals(tag)) {
          return new ActivityRechargeWithdrawBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDQUERY: {
        if ("layout/activity_record_query_0".equals(tag)) {
          return new ActivityRecordQueryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ActivityScannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWLOGINPWD: {
        if ("layout/activity_set_new_login_pwd_0".equals(tag)) {
          return new ActivitySetNewLoginPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_login_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLOTMACHINESEARCH: {
        if ("layout/activity_slot_machine_search_0".equals(tag)) {
          return new ActivitySlotMachineSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_slot_machine_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORT: {
        if ("layout/activity_sport_0".equals(tag)) {
          return new ActivitySportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTSETTING: {
        if ("layout/activity_sport_setting_0".equals(tag)) {
          return new ActivitySportSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNBINDBANKCARD: {
        if ("layout/activity_unbind_bank_card_0".equals(tag)) {
          return new ActivityUnbindBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYPHONEEMAIL: {
        if ("layout/activity_verify_phone_email_0".equals(tag)) {
          return new ActivityVerifyPhoneEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWPWD: {
        if ("layout/activity_withdraw_pwd_0".equals(tag)) {
          return new ActivityWithdrawPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWPWDONE: {
        if ("layout/activity_withdraw_pwd_one_0".equals(tag)) {
          return new ActivityWithdrawPwdOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_pwd_one is invalid. Received: " + tag);
      }
      // Internal id 49. The binding class name here ends in FragmentBindingImpl because the layout
      // name ends in fragment, not because of its id or group.
      case  LAYOUT_CONCESSIONARYRECORDDETAILFRAGMENT: {
        if ("layout/concessionary_record_detail_fragment_0".equals(tag)) {
          return new ConcessionaryRecordDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for concessionary_record_detail_fragment is invalid. Received: " + tag);
      }
      // Internal id 50, the last case of this group, matching the bound checked by (internalId -
      // 1) / 50 in getDataBinder.
      case  LAYOUT_DEPOSITANNOUNCEMENTDIALOG: {
        if ("layout/deposit_announcement_dialog_0".equals(tag)) {
          return new DepositAnnouncementDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deposit_announcement_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50, since every case above either returns or
    // throws. getDataBinder never gets here because it picks the group from the same arithmetic.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, in the same way as createBindingGroupOne.
   * Splitting the 147 cases into three methods of at most 50 keeps each switch and method body
   * smaller. The split has to match the division by 50 in getDataBinder.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, the first case reached through group 1 of getDataBinder.
      case  LAYOUT_DIALOGALIPAYQR: {
        if ("layout/dialog_alipay_qr_0".equals(tag)) {
          return new DialogAlipayQrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alipay_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSERECHARGECARD: {
        if ("layout/dialog_choose_recharge_card_0".equals(tag)) {
          return new DialogChooseRechargeCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_recharge_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEWITHDRAWACCOUNT: {
        if ("layout/dialog_choose_withdraw_account_0".equals(tag)) {
          return new DialogChooseWithdrawAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_withdraw_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMTAB: {
        if ("layout/dialog_custom_tab_0".equals(tag)) {
          return new DialogCustomTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEPOSITCANCELORDER: {
        if ("layout/dialog_deposit_cancel_order_0".equals(tag)) {
          return new DialogDepositCancelOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deposit_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGE: {
        if ("layout/dialog_image_0".equals(tag)) {
          return new DialogImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINPWD: {
        if ("layout/dialog_login_pwd_0".equals(tag)) {
          return new DialogLoginPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONEVERIFY: {
        if ("layout/dialog_phone_verify_0".equals(tag)) {
          return new DialogPhoneVerifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOPICKER: {
        if ("layout/dialog_photo_picker_0".equals(tag)) {
          return new DialogPhotoPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECHARGEGUIDE: {
        if ("layout/dialog_recharge_guide_0".equals(tag)) {
          return new DialogRechargeGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECHARGEH5COUNT: {
        if ("layout/dialog_recharge_h5_count_0".equals(tag)) {
          return new DialogRechargeH5CountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_h5_count is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDBONUS: {
        if ("layout/dialog_recommend_bonus_0".equals(tag)) {
          return new DialogRecommendBonusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDQUERYFILTER: {
        if ("layout/dialog_record_query_filter_0".equals(tag)) {
          return new DialogRecordQueryFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_query_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEVERSION: {
        if ("layout/dialog_update_version_0".equals(tag)) {
          return new DialogUpdateVersionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERIFYWITHDRAWPWD: {
        if ("layout/dialog_verify_withdraw_pwd_0".equals(tag)) {
          return new DialogVerifyWithdrawPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_withdraw_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEITEMMATCHLISTEVENT: {
        if ("layout/favorite_item_match_list_event_0".equals(tag)) {
          return new FavoriteItemMatchListEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_item_match_list_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEITEMMATCHLISTEVENTBETTYPE: {
        if ("layout/favorite_item_match_list_event_bet_type_0".equals(tag)) {
          return new FavoriteItemMatchListEventBetTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_item_match_list_event_bet_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEITEMMATCHLISTEVENTBETTYPENOVICE: {
        if ("layout/favorite_item_match_list_event_bet_type_novice_0".equals(tag)) {
          return new FavoriteItemMatchListEventBetTypeNoviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_item_match_list_event_bet_type_novice is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEITEMMATCHLISTEVENTNOVICE: {
        if ("layout/favorite_item_match_list_event_novice_0".equals(tag)) {
          return new FavoriteItemMatchListEventNoviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_item_match_list_event_novice is invalid. Received: " + tag);
      }
      // Id 70. The tag check is the same as elsewhere, but the constructor below takes View[]
      // rather than a single View.
      case  LAYOUT_FAVORITELAYOUTODDS2X: {
        if ("layout/favorite_layout_odds_2x_0".equals(tag)) {
          // Wraps the single root view in a new one-element array so this constructor can be used
          // from the single-view entry point. The binding therefore sees exactly one root. The
          // View[] overload of getDataBinder passes the caller's own array instead, possibly with
          // more roots.
          return new FavoriteLayoutOdds2xBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for favorite_layout_odds_2x is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGLIVE: {
        if ("layout/fragment_aglive_0".equals(tag)) {
          return new FragmentAgliveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aglive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENT: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new FragmentAnnouncementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHESS: {
        if ("layout/fragment_chess_0".equals(tag)) {
          return new FragmentChessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chess is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHESSPLATFORM: {
        if ("layout/fragment_chess_platform_0".equals(tag)) {
          return new FragmentChessPlatformBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chess_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSERVICE: {
        if ("layout/fragment_customer_service_0".equals(tag)) {
          return new FragmentCustomerServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITRECORDDETAIL: {
        if ("layout/fragment_deposit_record_detail_0".equals(tag)) {
          return new FragmentDepositRecordDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALRECHARGE: {
        if ("layout/fragment_digital_recharge_0".equals(tag)) {
          return new FragmentDigitalRechargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERTAINMENT: {
        if ("layout/fragment_entertainment_0".equals(tag)) {
          return new FragmentEntertainmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entertainment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITELIST: {
        if ("layout/fragment_favorite_list_0".equals(tag)) {
          return new FragmentFavoriteListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMERECORD: {
        if ("layout/fragment_game_record_0".equals(tag)) {
          return new FragmentGameRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMERECORDSUB: {
        if ("layout/fragment_game_record_sub_0".equals(tag)) {
          return new FragmentGameRecordSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_record_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECONTENT: {
        if ("layout/fragment_home_content_0".equals(tag)) {
          return new FragmentHomeContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESPORT: {
        if ("layout/fragment_home_sport_0".equals(tag)) {
          return new FragmentHomeSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLATFORM: {
        if ("layout/fragment_live_platform_0".equals(tag)) {
          return new FragmentLivePlatformBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESUB: {
        if ("layout/fragment_message_sub_0".equals(tag)) {
          return new FragmentMessageSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGEAPPDETAIL: {
        if ("layout/fragment_recharge_app_detail_0".equals(tag)) {
          return new FragmentRechargeAppDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_app_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGEH5DETAIL: {
        if ("layout/fragment_recharge_h5_detail_0".equals(tag)) {
          return new FragmentRechargeH5DetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_h5_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGEMAIN: {
        if ("layout/fragment_recharge_main_0".equals(tag)) {
          return new FragmentRechargeMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRMBRECHARGE: {
        if ("layout/fragment_rmb_recharge_0".equals(tag)) {
          return new FragmentRmbRechargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rmb_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROLLINGBALL: {
        if ("layout/fragment_rolling_ball_0".equals(tag)) {
          return new FragmentRollingBallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rolling_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIDEBAR: {
        if ("layout/fragment_sidebar_0".equals(tag)) {
          return new FragmentSidebarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sidebar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLTMACHINE: {
        if ("layout/fragment_solt_machine_0".equals(tag)) {
          return new FragmentSoltMachineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solt_machine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLTMACHINEHOME: {
        if ("layout/fragment_solt_machine_home_0".equals(tag)) {
          return new FragmentSoltMachineHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solt_machine_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLTMACHINEPLATFORM: {
        if ("layout/fragment_solt_machine_platform_0".equals(tag)) {
          return new FragmentSoltMachinePlatformBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solt_machine_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORT: {
        if ("layout/fragment_sport_0".equals(tag)) {
          return new FragmentSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESSFULRECHARGE: {
        if ("layout/fragment_successful_recharge_0".equals(tag)) {
          return new FragmentSuccessfulRechargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_successful_recharge is invalid. Received: " + tag);
      }
      // Id 100, the last case of the second group; (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSUCCESSFULWITHDRAWAL: {
        if ("layout/fragment_successful_withdrawal_0".equals(tag)) {
          return new FragmentSuccessfulWithdrawalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_successful_withdrawal is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids outside 51 to 100, for example when this public method is
    // called directly with id 50 or 101.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 147, in the same way as the other two group methods.
   * It is the only group with fewer than 50 cases, 47 here, so adding layouts up to id 150 would
   * extend this switch. From id 151 on, a fourth group would be needed, along with a case 3 in
   * getDataBinder.
   */
  public final ViewDataBinding createBindingGroupThree(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, so getDataBinder sends it here as the first case of case 2.
      case  LAYOUT_FRAGMENTWITHDRAWDETAIL: {
        if ("layout/fragment_withdraw_detail_0".equals(tag)) {
          return new FragmentWithdrawDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWMAIN: {
        if ("layout/fragment_withdraw_main_0".equals(tag)) {
          return new FragmentWithdrawMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_main is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMMATCHLISTEVENT: {
        if ("layout/home_item_match_list_event_0".equals(tag)) {
          return new HomeItemMatchListEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_match_list_event is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMMATCHLISTEVENTBETTYPE: {
        if ("layout/home_item_match_list_event_bet_type_0".equals(tag)) {
          return new HomeItemMatchListEventBetTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_match_list_event_bet_type is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMMATCHLISTEVENTBETTYPENOVICE: {
        if ("layout/home_item_match_list_event_bet_type_novice_0".equals(tag)) {
          return new HomeItemMatchListEventBetTypeNoviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_match_list_event_bet_type_novice is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMMATCHLISTEVENTNOVICE: {
        if ("layout/home_item_match_list_event_novice_0".equals(tag)) {
          return new HomeItemMatchListEventNoviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_match_list_event_novice is invalid. Received: " + tag);
      }
      // Id 107, the second layout whose binding is built from an array of root views.
      case  LAYOUT_HOMELAYOUTODDS2X: {
        if ("layout/home_layout_odds_2x_0".equals(tag)) {
          // As for id 70, the one view is wrapped in a fresh one-element array. Without the wrap,
          // the call would not match this binding's View[] constructor.
          return new HomeLayoutOdds2xBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for home_layout_odds_2x is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETITLEBAR: {
        if ("layout/home_title_bar_0".equals(tag)) {
          return new HomeTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INDOORTRANSFERRECORDDETAILFRAGMENT: {
        if ("layout/indoor_transfer_record_detail_fragment_0".equals(tag)) {
          return new IndoorTransferRecordDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for indoor_transfer_record_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDMOREBANK: {
        if ("layout/item_add_more_bank_0".equals(tag)) {
          return new ItemAddMoreBankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_more_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDWITHDRAWALACCOUNT: {
        if ("layout/item_add_withdrawal_account_0".equals(tag)) {
          return new ItemAddWithdrawalAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_withdrawal_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMOUNTLIST: {
        if ("layout/item_amount_list_0".equals(tag)) {
          return new ItemAmountListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_amount_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSERECHARGECONTENT: {
        if ("layout/item_choose_recharge_content_0".equals(tag)) {
          return new ItemChooseRechargeContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_recharge_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSERECHARGETITLE: {
        if ("layout/item_choose_recharge_title_0".equals(tag)) {
          return new ItemChooseRechargeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_recharge_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEWITHDRAWBANKCARD: {
        if ("layout/item_choose_withdraw_bank_card_0".equals(tag)) {
          return new ItemChooseWithdrawBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_withdraw_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERSERVICECOMMONPROBLEM: {
        if ("layout/item_customer_service_common_problem_0".equals(tag)) {
          return new ItemCustomerServiceCommonProblemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_service_common_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERSERVICESEARCHRESULT: {
        if ("layout/item_customer_service_search_result_0".equals(tag)) {
          return new ItemCustomerServiceSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_service_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERSUBPROBLEM: {
        if ("layout/item_customer_sub_problem_0".equals(tag)) {
          return new ItemCustomerSubProblemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_sub_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTEROPTION: {
        if ("layout/item_filter_option_0".equals(tag)) {
          return new ItemFilterOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFISHMODULEGROUP: {
        if ("layout/item_fish_module_group_0".equals(tag)) {
          return new ItemFishModuleGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fish_module_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMERECORD: {
        if ("layout/item_game_record_0".equals(tag)) {
          return new ItemGameRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMERECORDDETAIL: {
        if ("layout/item_game_record_detail_0".equals(tag)) {
          return new ItemGameRecordDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEAGUELIST: {
        if ("layout/item_league_list_0".equals(tag)) {
          return new ItemLeagueListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_league_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGESHIPPINGADDRESSES: {
        if ("layout/item_manage_shipping_addresses_0".equals(tag)) {
          return new ItemManageShippingAddressesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_shipping_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHCARD: {
        if ("layout/item_match_card_0".equals(tag)) {
          return new ItemMatchCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_match_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEPICTURE: {
        if ("layout/item_profile_picture_0".equals(tag)) {
          return new ItemProfilePictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEBANK: {
        if ("layout/item_recharge_bank_0".equals(tag)) {
          return new ItemRechargeBankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGERECOMMENDAPP: {
        if ("layout/item_recharge_recommend_app_0".equals(tag)) {
          return new ItemRechargeRecommendAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_recommend_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHRGETAG: {
        if ("layout/item_rechrge_tag_0".equals(tag)) {
          return new ItemRechrgeTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rechrge_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDQUERYFILTER: {
        if ("layout/item_record_query_filter_0".equals(tag)) {
          return new ItemRecordQueryFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_record_query_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDQUERYLIST: {
        if ("layout/item_record_query_list_0".equals(tag)) {
          return new ItemRecordQueryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_record_query_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLITPAYMENT: {
        if ("layout/item_split_payment_0".equals(tag)) {
          return new ItemSplitPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_split_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPORTMODULEGROUP: {
        if ("layout/item_sport_module_group_0".equals(tag)) {
          return new ItemSportModuleGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_module_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWSKELETON: {
        if ("layout/layout_withdraw_skeleton_0".equals(tag)) {
          return new LayoutWithdrawSkeletonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINREGISTERACTIVITY: {
        if ("layout/login_register_activity_0".equals(tag)) {
          return new LoginRegisterActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYLOGINPWDACTIVITY: {
        if ("layout/modify_login_pwd_activity_0".equals(tag)) {
          return new ModifyLoginPwdActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for modify_login_pwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERRECORDDETAILFRAGMENT: {
        if ("layout/other_record_detail_fragment_0".equals(tag)) {
          return new OtherRecordDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for other_record_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSRECORDDETAILFRAGMENT: {
        if ("layout/points_record_detail_fragment_0".equals(tag)) {
          return new PointsRecordDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for points_record_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRAGMENT: {
        if ("layout/register_fragment_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPORTSECTION: {
        if ("layout/view_sport_section_0".equals(tag)) {
          return new ViewSportSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sport_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPSPORTTYPE: {
        if ("layout/view_top_sport_type_0".equals(tag)) {
          return new ViewTopSportTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_sport_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERRECHARGEFRAGMENT: {
        if ("layout/voucher_recharge_fragment_0".equals(tag)) {
          return new VoucherRechargeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_recharge_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERRECORDDETAILFRAGMENT: {
        if ("layout/water_record_detail_fragment_0".equals(tag)) {
          return new WaterRecordDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for water_record_detail_fragment is invalid. Received: " + tag);
      }
      // Id 147, the highest internal id and the last case of the last group.
      case  LAYOUT_WITHDRAWALRECORDDETAILFRAGMENT: {
        if ("layout/withdrawal_record_detail_fragment_0".equals(tag)) {
          return new WithdrawalRecordDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal_record_detail_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids outside 101 to 147. An id at or below 0 can't reach any group
    // method from getDataBinder, because of its internalId > 0 test.
    return null;
  }

  /**
   * Entry point for a layout with one root view. Path: resource id to internal id through
   * INTERNAL_LAYOUT_ID_LOOKUP, then a tag null check, then a group index, then a group method that
   * checks the tag text and constructs the binding. It returns null when the resource id is not in
   * this module's table, so the caller can try other mappers, and throws when the view is untagged
   * or tagged for a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table, including any layout from another module, gives the
    // SparseIntArray default of 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 147 come from the table, so this test separates known from unknown layouts.
    // Unknown ones skip straight to the final return null, without reading the view's tag.
    if(internalId > 0) {
      // Reads the root view's tag only after the layout is known to be one of this module's, so
      // views of other layouts are never touched here.
      Object tag = view.getTag();
      // The tag is required to choose and check the binding. An untagged view of a known layout is
      // an error rather than a null result, so callers can tell "wrong view" apart from "not my
      // layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts ids into blocks of 50. Worked cases: id 1 gives 0 / 50 = 0; id 50
      // gives 49 / 50 = 0; id 51 gives 50 / 50 = 1; id 100 gives 99 / 50 = 1; id 101 gives 100 /
      // 50 = 2; id 147 gives 146 / 50 = 2. The subtraction of 1 is what keeps 50 and 100 in the
      // lower block; without it id 50 would go to group 1 and fall through that switch to null.
      int group = (internalId - 1) / 50;
      // Only groups 0, 1 and 2 exist. With the highest id at 147, no valid id yields any other
      // group, so the switch needs no default.
      switch(group) {
        // Ids 1 to 50.
        case 0: {
          return createBindingGroupOne(bindingComponent, view, internalId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return createBindingGroupTwo(bindingComponent, view, internalId, tag);
        }
        // Ids 101 to 147.
        case 2: {
          return createBindingGroupThree(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Also the result for an unknown layout. Control reaches here without a tag check in that
    // case.
    return null;
  }

  /**
   * Entry point for a layout inflated with several root views. Only the two array-of-roots
   * layouts, ids 70 and 107, are handled. Any other known layout still has its first view's tag
   * checked for null, and then returns null because the switch has no case for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // An absent or empty array returns null before any lookup, which also guards the view[0] read
    // below against an index error.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload; 0 means the layout is not one
    // of this module's.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root's tag is read and checked. Tags on the other views in the array are
      // not looked at here.
      Object tag = view[0].getTag();
      // A null first tag throws even when the layout is known but has no case below, so an
      // untagged view is reported before the null result for unsupported layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, without the group split, because only two layouts
      // accept several roots.
      switch(internalId) {
        // Id 70: the whole array goes to the constructor unchanged, so the binding gets every root
        // the caller passed.
        case  LAYOUT_FAVORITELAYOUTODDS2X: {
          if ("layout/favorite_layout_odds_2x_0".equals(tag)) {
            // Unlike createBindingGroupTwo, no wrapping array is made here; the caller's array is
            // passed on, so later changes the caller makes to it are visible to whatever keeps
            // that reference.
            return new FavoriteLayoutOdds2xBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorite_layout_odds_2x is invalid. Received: " + tag);
        }
        // Id 107, the home counterpart of case 70, treated the same way.
        case  LAYOUT_HOMELAYOUTODDS2X: {
          if ("layout/home_layout_odds_2x_0".equals(tag)) {
            return new HomeLayoutOdds2xBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_odds_2x is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layouts and for known layouts that are not built from several roots.
    return null;
  }

  /**
   * Turns a tag string into the layout resource id, the reverse of the tag checks in the group
   * methods. Its result is the kind of id getDataBinder takes as layoutId, so a tag read from a
   * view can be resolved here and then passed there. It returns 0, not null, for anything it
   * cannot map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without looking it up. HashMap would accept a null key, but no null
    // key is ever put, so the result would be the same; the early return skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly, including the "layout/" prefix and "_0" suffix. For example,
    // "layout/activity_about_0" yields R.layout.activity_about, while "activity_about" yields
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException. Zero is not a valid resource id, so callers can use it to mean "not
    // found".
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so unlike getLayoutId this method can return null to its caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, so layouts and variables that this class returns
   * null or 0 for can be looked up there. The list is built anew on each call, so callers may
   * change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper comes first; the remaining five come from library modules.
    // Each is a new instance on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvonor.runtime.DataBinderMapperImpl());
    result.add(new com.norvonor.sport.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.nonreflection.DataBinderMapperImpl());
    // Returns six DataBinderMapper instances. This class is not among them, so a caller that walks
    // the list together with this mapper does not visit it twice.
    return result;
  }

  /**
   * Static holder for the variable-id-to-name table used by convertBrIdToString. Its static block
   * runs the first time sKeys is touched, not when the outer class loads, so the table is built
   * only if a name is asked for.
   */
  public static class InnerBrLookup {
    /**
     * Keys are the dense variable ids 0 to 116, so the capacity of 117 holds every entry without
     * growing. The field is public and changeable: a put from outside changes what
     * convertBrIdToString returns for everyone.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(117);

    static {
      // Id 0 maps to "_all", the data binding runtime's name for "all variables" rather than a
      // single field. Real variable names start at id 1.
      sKeys.put(0, "_all");
      // Names keep the case used in the layouts. Ids are given in sorted name order, and an
      // uppercase first letter sorts before lowercase ones, which is why this name has id 1.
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
      // A one-letter variable name, used as it stands; nothing in this class reads it.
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
      // "viewModel" and "viewmodel" are two different keys, ids 106 and 107. The lookup is
      // case-sensitive, so neither id resolves to the other's name.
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
      // Last entry, id 116, giving 117 names in all for ids 0 to 116, matching the capacity above.
      sKeys.put(116, "ybfCheckBoxState");
    }

    /**
     * A private constructor prevents instances; the class only holds the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static holder for the tag-to-layout table read by getLayoutId. As with InnerBrLookup, its
   * static block runs the first time sKeys is used, which is the first non-null call to
   * getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap with a starting capacity of 147, one key per layout. With the default load factor of
     * 0.75 the map may still resize once while being filled; that only affects speed, not results.
     * Keys are the exact tag strings the group methods compare against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(147);

    static {
      // Each key here must be the same string as the tag check in the matching case. If the two
      // drifted apart, a view that passes getLayoutId would fail in getDataBinder, or the reverse.
      sKeys.put("layout/activity_about_0", com.mt.jxf.R.layout.activity_about);
      sKeys.put("layout/activity_account_balance_0", com.mt.jxf.R.layout.activity_account_balance);
      sKeys.put("layout/activity_account_thawing_0", com.mt.jxf.R.layout.activity_account_thawing);
      sKeys.put("layout/activity_add_shipping_address_0", com.mt.jxf.R.layout.activity_add_shipping_address);
      sKeys.put("layout/activity_authentication_0", com.mt.jxf.R.layout.activity_authentication);
      sKeys.put("layout/activity_authentication_phone_or_email_0", com.mt.jxf.R.layout.activity_authentication_phone_or_email);
      sKeys.put("layout/activity_bank_card_list_0", com.mt.jxf.R.layout.activity_bank_card_list);
      sKeys.put("layout/activity_bind_alipay_0", com.mt.jxf.R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_bank_card_0", com.mt.jxf.R.layout.activity_bind_bank_card);
      sKeys.put("layout/activity_bind_email_0", com.mt.jxf.R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_usdt_wallet_0", com.mt.jxf.R.layout.activity_bind_usdt_wallet);
      sKeys.put("layout/activity_change_phone_or_emial_0", com.mt.jxf.R.layout.activity_change_phone_or_emial);
      sKeys.put("layout/activity_coupon_rules_0", com.mt.jxf.R.layout.activity_coupon_rules);
      sKeys.put("layout/activity_customer_service_0", com.mt.jxf.R.layout.activity_customer_service);
      sKeys.put("layout/activity_customer_sub_problem_0", com.mt.jxf.R.layout.activity_customer_sub_problem);
      sKeys.put("layout/activity_demo_0", com.mt.jxf.R.layout.activity_demo);
      sKeys.put("layout/activity_discovery_0", com.mt.jxf.R.layout.activity_discovery);
      sKeys.put("layout/activity_forgot_password_0", com.mt.jxf.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_game_record_0", com.mt.jxf.R.layout.activity_game_record);
      sKeys.put("layout/activity_game_record_detail_0", com.mt.jxf.R.layout.activity_game_record_detail);
      sKeys.put("layout/activity_guide_0", com.mt.jxf.R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", com.mt.jxf.R.layout.activity_main);
      sKeys.put("layout/activity_manage_shipping_address_0", com.mt.jxf.R.layout.activity_manage_shipping_address);
      sKeys.put("layout/activity_message_0", com.mt.jxf.R.layout.activity_message);
      sKeys.put("layout/activity_modify_withdraw_pwd_0", com.mt.jxf.R.layout.activity_modify_withdraw_pwd);
      sKeys.put("layout/activity_my_collection_0", com.mt.jxf.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_customer_0", com.mt.jxf.R.layout.activity_my_customer);
      sKeys.put("layout/activity_personal_data_0", com.mt.jxf.R.layout.activity_personal_data);
      sKeys.put("layout/activity_play_rules_0", com.mt.jxf.R.layout.activity_play_rules);
      sKeys.put("layout/activity_problem_detail_0", com.mt.jxf.R.layout.activity_problem_detail);
      sKeys.put("layout/activity_profile_picture_0", com.mt.jxf.R.layout.activity_profile_picture);
      sKeys.put("layout/activity_protocol_privacy_0", com.mt.jxf.R.layout.activity_protocol_privacy);
      sKeys.put("layout/activity_read_message_0", com.mt.jxf.R.layout.activity_read_message);
      sKeys.put("layout/activity_real_name_0", com.mt.jxf.R.layout.activity_real_name);
      sKeys.put("layout/activity_rebate_directions_0", com.mt.jxf.R.layout.activity_rebate_directions);
      sKeys.put("layout/activity_recharge_example_0", com.mt.jxf.R.layout.activity_recharge_example);
      sKeys.put("layout/activity_recharge_withdraw_0", com.mt.jxf.R.layout.activity_recharge_withdraw);
      sKeys.put("layout/activity_record_query_0", com.mt.jxf.R.layout.activity_record_query);
      sKeys.put("layout/activity_scanner_0", com.mt.jxf.R.layout.activity_scanner);
      sKeys.put("layout/activity_set_new_login_pwd_0", com.mt.jxf.R.layout.activity_set_new_login_pwd);
      sKeys.put("layout/activity_set_password_0", com.mt.jxf.R.layout.activity_set_password);
      sKeys.put("layout/activity_slot_machine_search_0", com.mt.jxf.R.layout.activity_slot_machine_search);
      sKeys.put("layout/activity_sport_0", com.mt.jxf.R.layout.activity_sport);
      sKeys.put("layout/activity_sport_setting_0", com.mt.jxf.R.layout.activity_sport_setting);
      sKeys.put("layout/activity_unbind_bank_card_0", com.mt.jxf.R.layout.activity_unbind_bank_card);
      sKeys.put("layout/activity_verify_phone_email_0", com.mt.jxf.R.layout.activity_verify_phone_email);
      sKeys.put("layout/activity_withdraw_pwd_0", com.mt.jxf.R.layout.activity_withdraw_pwd);
      sKeys.put("layout/activity_withdraw_pwd_one_0", com.mt.jxf.R.layout.activity_withdraw_pwd_one);
      sKeys.put("layout/concessionary_record_detail_fragment_0", com.mt.jxf.R.layout.concessionary_record_detail_fragment);
      sKeys.put("layout/deposit_announcement_dialog_0", com.mt.jxf.R.layout.deposit_announcement_dialog);
      sKeys.put("layout/dialog_alipay_qr_0", com.mt.jxf.R.layout.dialog_alipay_qr);
      sKeys.put("layout/dialog_choose_recharge_card_0", com.mt.jxf.R.layout.dialog_choose_recharge_card);
      sKeys.put("layout/dialog_choose_withdraw_account_0", com.mt.jxf.R.layout.dialog_choose_withdraw_account);
      sKeys.put("layout/dialog_custom_tab_0", com.mt.jxf.R.layout.dialog_custom_tab);
      sKeys.put("layout/dialog_deposit_cancel_order_0", com.mt.jxf.R.layout.dialog_deposit_cancel_order);
      sKeys.put("layout/dialog_image_0", com.mt.jxf.R.layout.dialog_image);
      sKeys.put("layout/dialog_login_pwd_0", com.mt.jxf.R.layout.dialog_login_pwd);
      sKeys.put("layout/dialog_phone_verify_0", com.mt.jxf.R.layout.dialog_phone_verify);
      sKeys.put("layout/dialog_photo_picker_0", com.mt.jxf.R.layout.dialog_photo_picker);
      sKeys.put("layout/dialog_recharge_guide_0", com.mt.jxf.R.layout.dialog_recharge_guide);
      sKeys.put("layout/dialog_recharge_h5_count_0", com.mt.jxf.R.layout.dialog_recharge_h5_count);
      sKeys.put("layout/dialog_recommend_bonus_0", com.mt.jxf.R.layout.dialog_recommend_bonus);
      sKeys.put("layout/dialog_record_query_filter_0", com.mt.jxf.R.layout.dialog_record_query_filter);
      sKeys.put("layout/dialog_update_version_0", com.mt.jxf.R.layout.dialog_update_version);
      sKeys.put("layout/dialog_verify_withdraw_pwd_0", com.mt.jxf.R.layout.dialog_verify_withdraw_pwd);
      sKeys.put("layout/favorite_item_match_list_event_0", com.mt.jxf.R.layout.favorite_item_match_list_event);
      sKeys.put("layout/favorite_item_match_list_event_bet_type_0", com.mt.jxf.R.layout.favorite_item_match_list_event_bet_type);
      sKeys.put("layout/favorite_item_match_list_event_bet_type_novice_0", com.mt.jxf.R.layout.favorite_item_match_list_event_bet_type_novice);
      sKeys.put("layout/favorite_item_match_list_event_novice_0", com.mt.jxf.R.layout.favorite_item_match_list_event_novice);
      // The tag for favorite_layout_odds_2x resolves like any other. The layout id it returns is
      // accepted by both getDataBinder overloads.
      sKeys.put("layout/favorite_layout_odds_2x_0", com.mt.jxf.R.layout.favorite_layout_odds_2x);
      sKeys.put("layout/fragment_aglive_0", com.mt.jxf.R.layout.fragment_aglive);
      sKeys.put("layout/fragment_announcement_0", com.mt.jxf.R.layout.fragment_announcement);
      sKeys.put("layout/fragment_chess_0", com.mt.jxf.R.layout.fragment_chess);
      sKeys.put("layout/fragment_chess_platform_0", com.mt.jxf.R.layout.fragment_chess_platform);
      sKeys.put("layout/fragment_customer_service_0", com.mt.jxf.R.layout.fragment_customer_service);
      sKeys.put("layout/fragment_deposit_record_detail_0", com.mt.jxf.R.layout.fragment_deposit_record_detail);
      sKeys.put("layout/fragment_digital_recharge_0", com.mt.jxf.R.layout.fragment_digital_recharge);
      sKeys.put("layout/fragment_entertainment_0", com.mt.jxf.R.layout.fragment_entertainment);
      sKeys.put("layout/fragment_favorite_list_0", com.mt.jxf.R.layout.fragment_favorite_list);
      sKeys.put("layout/fragment_game_record_0", com.mt.jxf.R.layout.fragment_game_record);
      sKeys.put("layout/fragment_game_record_sub_0", com.mt.jxf.R.layout.fragment_game_record_sub);
      sKeys.put("layout/fragment_home_content_0", com.mt.jxf.R.layout.fragment_home_content);
      sKeys.put("layout/fragment_home_sport_0", com.mt.jxf.R.layout.fragment_home_sport);
      sKeys.put("layout/fragment_live_platform_0", com.mt.jxf.R.layout.fragment_live_platform);
      sKeys.put("layout/fragment_message_0", com.mt.jxf.R.layout.fragment_message);
      sKeys.put("layout/fragment_message_sub_0", com.mt.jxf.R.layout.fragment_message_sub);
      sKeys.put("layout/fragment_mine_0", com.mt.jxf.R.layout.fragment_mine);
      sKeys.put("layout/fragment_more_0", com.mt.jxf.R.layout.fragment_more);
      sKeys.put("layout/fragment_recharge_app_detail_0", com.mt.jxf.R.layout.fragment_recharge_app_detail);
      sKeys.put("layout/fragment_recharge_h5_detail_0", com.mt.jxf.R.layout.fragment_recharge_h5_detail);
      sKeys.put("layout/fragment_recharge_main_0", com.mt.jxf.R.layout.fragment_recharge_main);
      sKeys.put("layout/fragment_rmb_recharge_0", com.mt.jxf.R.layout.fragment_rmb_recharge);
      sKeys.put("layout/fragment_rolling_ball_0", com.mt.jxf.R.layout.fragment_rolling_ball);
      sKeys.put("layout/fragment_sidebar_0", com.mt.jxf.R.layout.fragment_sidebar);
      sKeys.put("layout/fragment_solt_machine_0", com.mt.jxf.R.layout.fragment_solt_machine);
      sKeys.put("layout/fragment_solt_machine_home_0", com.mt.jxf.R.layout.fragment_solt_machine_home);
      sKeys.put("layout/fragment_solt_machine_platform_0", com.mt.jxf.R.layout.fragment_solt_machine_platform);
      sKeys.put("layout/fragment_sport_0", com.mt.jxf.R.layout.fragment_sport);
      sKeys.put("layout/fragment_successful_recharge_0", com.mt.jxf.R.layout.fragment_successful_recharge);
      sKeys.put("layout/fragment_successful_withdrawal_0", com.mt.jxf.R.layout.fragment_successful_withdrawal);
      sKeys.put("layout/fragment_withdraw_detail_0", com.mt.jxf.R.layout.fragment_withdraw_detail);
      sKeys.put("layout/fragment_withdraw_main_0", com.mt.jxf.R.layout.fragment_withdraw_main);
      sKeys.put("layout/home_item_match_list_event_0", com.mt.jxf.R.layout.home_item_match_list_event);
      sKeys.put("layout/home_item_match_list_event_bet_type_0", com.mt.jxf.R.layout.home_item_match_list_event_bet_type);
      sKeys.put("layout/home_item_match_list_event_bet_type_novice_0", com.mt.jxf.R.layout.home_item_match_list_event_bet_type_novice);
      sKeys.put("layout/home_item_match_list_event_novice_0", com.mt.jxf.R.layout.home_item_match_list_event_novice);
      // The tag for home_layout_odds_2x. Its layout id resolves to internal id 107 whether one
      // view or an array of roots is passed.
      sKeys.put("layout/home_layout_odds_2x_0", com.mt.jxf.R.layout.home_layout_odds_2x);
      sKeys.put("layout/home_title_bar_0", com.mt.jxf.R.layout.home_title_bar);
      sKeys.put("layout/indoor_transfer_record_detail_fragment_0", com.mt.jxf.R.layout.indoor_transfer_record_detail_fragment);
      sKeys.put("layout/item_add_more_bank_0", com.mt.jxf.R.layout.item_add_more_bank);
      sKeys.put("layout/item_add_withdrawal_account_0", com.mt.jxf.R.layout.item_add_withdrawal_account);
      sKeys.put("layout/item_amount_list_0", com.mt.jxf.R.layout.item_amount_list);
      sKeys.put("layout/item_choose_recharge_content_0", com.mt.jxf.R.layout.item_choose_recharge_content);
      sKeys.put("layout/item_choose_recharge_title_0", com.mt.jxf.R.layout.item_choose_recharge_title);
      sKeys.put("layout/item_choose_withdraw_bank_card_0", com.mt.jxf.R.layout.item_choose_withdraw_bank_card);
      sKeys.put("layout/item_customer_service_common_problem_0", com.mt.jxf.R.layout.item_customer_service_common_problem);
      sKeys.put("layout/item_customer_service_search_result_0", com.mt.jxf.R.layout.item_customer_service_search_result);
      sKeys.put("layout/item_customer_sub_problem_0", com.mt.jxf.R.layout.item_customer_sub_problem);
      sKeys.put("layout/item_filter_option_0", com.mt.jxf.R.layout.item_filter_option);
      sKeys.put("layout/item_fish_module_group_0", com.mt.jxf.R.layout.item_fish_module_group);
      sKeys.put("layout/item_game_record_0", com.mt.jxf.R.layout.item_game_record);
      sKeys.put("layout/item_game_record_detail_0", com.mt.jxf.R.layout.item_game_record_detail);
      sKeys.put("layout/item_home_banner_0", com.mt.jxf.R.layout.item_home_banner);
      sKeys.put("layout/item_league_list_0", com.mt.jxf.R.layout.item_league_list);
      sKeys.put("layout/item_manage_shipping_addresses_0", com.mt.jxf.R.layout.item_manage_shipping_addresses);
      sKeys.put("layout/item_match_card_0", com.mt.jxf.R.layout.item_match_card);
      sKeys.put("layout/item_profile_picture_0", com.mt.jxf.R.layout.item_profile_picture);
      sKeys.put("layout/item_recharge_bank_0", com.mt.jxf.R.layout.item_recharge_bank);
      sKeys.put("layout/item_recharge_recommend_app_0", com.mt.jxf.R.layout.item_recharge_recommend_app);
      sKeys.put("layout/item_rechrge_tag_0", com.mt.jxf.R.layout.item_rechrge_tag);
      sKeys.put("layout/item_record_query_filter_0", com.mt.jxf.R.layout.item_record_query_filter);
      sKeys.put("layout/item_record_query_list_0", com.mt.jxf.R.layout.item_record_query_list);
      sKeys.put("layout/item_split_payment_0", com.mt.jxf.R.layout.item_split_payment);
      sKeys.put("layout/item_sport_module_group_0", com.mt.jxf.R.layout.item_sport_module_group);
      sKeys.put("layout/layout_withdraw_skeleton_0", com.mt.jxf.R.layout.layout_withdraw_skeleton);
      sKeys.put("layout/login_fragment_0", com.mt.jxf.R.layout.login_fragment);
      sKeys.put("layout/login_register_activity_0", com.mt.jxf.R.layout.login_register_activity);
      sKeys.put("layout/modify_login_pwd_activity_0", com.mt.jxf.R.layout.modify_login_pwd_activity);
      sKeys.put("layout/other_record_detail_fragment_0", com.mt.jxf.R.layout.other_record_detail_fragment);
      sKeys.put("layout/points_record_detail_fragment_0", com.mt.jxf.R.layout.points_record_detail_fragment);
      sKeys.put("layout/register_fragment_0", com.mt.jxf.R.layout.register_fragment);
      sKeys.put("layout/splash_fragment_0", com.mt.jxf.R.layout.splash_fragment);
      sKeys.put("layout/view_sport_section_0", com.mt.jxf.R.layout.view_sport_section);
      sKeys.put("layout/view_top_sport_type_0", com.mt.jxf.R.layout.view_top_sport_type);
      sKeys.put("layout/voucher_recharge_fragment_0", com.mt.jxf.R.layout.voucher_recharge_fragment);
      sKeys.put("layout/water_record_detail_fragment_0", com.mt.jxf.R.layout.water_record_detail_fragment);
      // Last of the 147 keys; every LAYOUT_ constant has one tag string here and one resource-id
      // entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/withdrawal_record_detail_fragment_0", com.mt.jxf.R.layout.withdrawal_record_detail_fragment);
    }

    /**
     * A private constructor prevents instances; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
