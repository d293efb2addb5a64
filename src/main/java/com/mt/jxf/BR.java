/*
 * Holds one int constant per data binding variable or bindable property name. Apart from _all, the
 * names run from 1 in ASCII order, so upper-case names sort ahead of lower-case ones. As static
 * final ints, the values are copied into the classes that use them when those compile, so code
 * built against other numbers would address the wrong variable.
 */
package com.mt.jxf;

/**
 * Integer ids for data binding variables and bindable properties, passed to setVariable and
 * notifyPropertyChanged (the ids of DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  /**
   * Reserved id 0: notifyPropertyChanged with it, or notifyChange, refreshes every binding
   * expression of the object rather than one property.
   */
  public static final int _all = 0;

  /**
   * Sorts first among the names because its capital M comes before every lower-case letter.
   */
  public static final int MainviewModel = 1;

  /**
   * The ids are positions in a sorted list, not stable keys: inserting a name ahead of this one
   * would renumber it and everything after it.
   */
  public static final int aboutUsH5Url = 2;

  public static final int activity = 3;

  public static final int actualAmount = 4;

  public static final int actualAmountText = 5;

  public static final int adapter = 6;

  public static final int alipayH5Url = 7;

  public static final int balanceNotEnoughtAmount = 8;

  public static final int bank = 9;

  public static final int bankModel = 10;

  public static final int bannerList = 11;

  public static final int betTypePosition = 12;

  public static final int bonusRatio = 13;

  public static final int canClickBirthday = 14;

  public static final int canEditUserName = 15;

  public static final int canSubmit = 16;

  public static final int cashOut = 17;

  public static final int chargeTypeName = 18;

  public static final int coinBalance = 19;

  public static final int complaintEmail = 20;

  public static final int countdownSeconds = 21;

  public static final int couponCount = 22;

  public static final int createOrderDetail = 23;

  public static final int curSelectAccountModel = 24;

  public static final int currentConfig = 25;

  public static final int currentDigitalItem = 26;

  public static final int currentRmbItem = 27;

  public static final int currentSelectAmount = 28;

  public static final int customerServiceEmail = 29;

  public static final int dataManager = 30;

  public static final int deposit = 31;

  public static final int depositAdH5Url = 32;

  public static final int depositAmount = 33;

  public static final int detail = 34;

  public static final int detailData = 35;

  public static final int digitalRechargeFragment = 36;

  public static final int dm = 37;

  public static final int emailDisplay = 38;

  public static final int enable = 39;

  public static final int expired = 40;

  public static final int fragment = 41;

  public static final int futureScheduleAdapter = 42;

  public static final int hasBoundWithdrawalAccount = 43;

  public static final int historyAdapter = 44;

  public static final int homeBannerAdapter = 45;

  public static final int host = 46;

  public static final int isExpanded = 47;

  public static final int isSelected = 48;

  /**
   * Each name gets one id however many layouts declare a variable with it, so every layout's
   * variable called item is set through 49.
   */
  public static final int item = 49;

  public static final int keyword = 50;

  public static final int leaguePointsAdapter = 51;

  public static final int loading = 52;

  public static final int loginViewModel = 53;

  public static final int m = 54;

  public static final int maintain = 55;

  public static final int needSmsVerification = 56;

  public static final int orderType = 57;

  public static final int partnershipH5Url = 58;

  public static final int payType = 59;

  public static final int phoneDisplay = 60;

  public static final int playRulesH5Url = 61;

  public static final int poundageRatio = 62;

  public static final int preferredLineupAdapter = 63;

  public static final int protectionCheckBoxState = 64;

  public static final int queryVoucherH5Url = 65;

  public static final int quickLoading = 66;

  public static final int rebateRatio = 67;

  public static final int receipt = 68;

  public static final int rechargeChainType = 69;

  public static final int rechargeMainViewModel = 70;

  public static final int rechargePointRate = 71;

  public static final int rechargeRate = 72;

  public static final int recommendAmount = 73;

  public static final int recommendBankH5Url = 74;

  public static final int registerViewModel = 75;

  public static final int rememberPassword = 76;

  public static final int resultsAdapter = 77;

  public static final int savedAccount = 78;

  public static final int savedPassword = 79;

  public static final int selectExclusive = 80;

  public static final int selectedFragment = 81;

  public static final int selectedType = 82;

  public static final int showBank = 83;

  public static final int showCountdownControls = 84;

  public static final int showEmptyLayout = 85;

  public static final int showPhone = 86;

  public static final int showUserNameAndPhone = 87;

  public static final int splashImageUrl = 88;

  public static final int subType = 89;

  public static final int submitted = 90;

  public static final int substitutesLineupAdapter = 91;

  public static final int toast = 92;

  public static final int totalStake = 93;

  public static final int totalWinAmount = 94;

  public static final int type = 95;

  public static final int ubitExchangeRate = 96;

  public static final int uimodel = 97;

  public static final int usdtActualAmountText = 98;

  public static final int usdtExchangeRate = 99;

  public static final int userBalance = 100;

  public static final int userBalanceLoading = 101;

  public static final int userHeaderUrl = 102;

  public static final int userRealName = 103;

  public static final int verifyPassword = 104;

  /**
   * Passing an id to a binding's setVariable for a layout that declares no such variable makes it
   * return false and sets nothing.
   */
  public static final int view = 105;

  public static final int viewModel = 106;

  /**
   * Differs from viewModel only by case yet gets its own id, 107 against 106, so setting one never
   * sets a variable declared with the other.
   */
  public static final int viewmodel = 107;

  public static final int whichTeam = 108;

  public static final int withdrawAmount = 109;

  public static final int withdrawAmountState = 110;

  public static final int withdrawBankMoreH5Url = 111;

  public static final int withdrawPwd = 112;

  public static final int withdrawVoucherTutorialH5Url = 113;

  public static final int withdrawalAmountLimit = 114;

  public static final int withdrawalRecordModel = 115;

  /**
   * The last id: 117 constants in all, 0 through 116 with no gaps.
   */
  public static final int ybfCheckBoxState = 116;
}
