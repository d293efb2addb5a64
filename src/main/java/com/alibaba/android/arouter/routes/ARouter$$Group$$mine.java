/*
 * Fills a caller-supplied map with every route of the router group "mine", so the ARouter runtime
 * can resolve a path string to an activity or fragment class. The single method, loadInto, makes
 * one RouteMeta per path. Each RouteMeta holds the route kind, the target class, a lower-case copy
 * of the path, the group name and, where the target takes arguments, a map from argument name to
 * an integer code. The class keeps no fields, so all state ends up in the map passed in. The
 * method can be run again to refill a cleared map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.discovery.GameRecordActivity;
import com.mt.jxf.ui.discovery.GameRecordDetailActivity;
import com.mt.jxf.ui.discovery.GameRecordFragment;
import com.mt.jxf.ui.discovery.GameRecordSubFragment;
import com.mt.jxf.ui.favorite.MyCollectionActivity;
import com.mt.jxf.ui.mine.MineFragment;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceActivity;
import com.mt.jxf.ui.mine.help.AboutActivity;
import com.mt.jxf.ui.mine.help.MessageActivity;
import com.mt.jxf.ui.mine.help.PlayRulesActivity;
import com.mt.jxf.ui.mine.personal.AddShippingAddressActivity;
import com.mt.jxf.ui.mine.personal.ManageShippingAddressesActivity;
import com.mt.jxf.ui.mine.personal.PersonalDataActivity;
import com.mt.jxf.ui.mine.personal.RealNameActivity;
import com.mt.jxf.ui.mine.personal.bind.BindEmailAndPhoneActivity;
import com.mt.jxf.ui.mine.personal.bind.ChangePhoneOrEmailActivity;
import com.mt.jxf.ui.mine.personal.cashflow.CashflowMainActivity;
import com.mt.jxf.ui.mine.personal.cashflow.dw.CashflowDWFragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main.WithdrawalFragment;
import com.mt.jxf.ui.mine.personal.cashflow.transfer.main.TransferFragment;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureActivity;
import com.mt.jxf.ui.mine.personal.loginpassword.AuthenticationActivity;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdActivity;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPassword;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdActivity;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPwdActivity;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordOneActivity;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordTwoActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BindAlipayActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BindUsdtActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.DigitalRechargeFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeMainFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeVoucherExampleActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RmbRechargeFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeAppDetailFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeH5DetailFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeProgressActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.SuccessfulRechargeFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.AnnouncementDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ChooseRechargeCardDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ImageDialogFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RechargeGuideDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RechargeH5CountTimeDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RecommendBonusDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.VoucherRechargeCardDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.WithdrawMainFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawDetailFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawProgressActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.ChooseWithdrawTypeDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.VerifyWithdrawPwdDialog;
import com.mt.jxf.ui.mine.recordquery.RecordQueryActivity;
import com.mt.jxf.ui.sport.SportSettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can load this group through loadInto. With no fields and
 * only the default constructor, every instance behaves the same.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Makes 59 put calls on atlas, one per distinct key. An existing entry under any of these keys
   * is replaced, and keys not listed here are left untouched. A null atlas throws
   * NullPointerException at the first put, and a read-only map throws
   * UnsupportedOperationException there, leaving nothing added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key keeps the mixed case callers use, while the third build argument stores the
    // same path in lower case. For example, "/mine/AccountBalanceActivity" is stored as
    // "/mine/accountbalanceactivity". The fourth argument, "mine", is the group this class loads.
    // The last two arguments, -1 and -2147483648 (Integer.MIN_VALUE), are the priority and extra
    // values, and they are identical on every entry below. A null parameter map means the route
    // records no typed arguments.
    atlas.put("/mine/AccountBalanceActivity", RouteMeta.build(RouteType.ACTIVITY, AccountBalanceActivity.class, "/mine/accountbalanceactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/aboutus", "mine", null, -1, -2147483648));
    atlas.put("/mine/addBankCard", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/mine/addbankcard", "mine", null, -1, -2147483648));
    // Double-brace initialisation: each argument map is an anonymous HashMap subclass whose
    // instance initializer runs the puts. A fresh map object is therefore built on every loadInto
    // call. Keys are the argument names a caller places in the navigation extras, and values are
    // the integer code recorded for each name.
    atlas.put("/mine/addScanner", RouteMeta.build(RouteType.ACTIVITY, AddScanActivity.class, "/mine/addscanner", "mine", new HashMap<String, Integer>() {{put("isScanBankCard", 0); }}, -1, -2147483648));
    // Insertion order inside an argument map carries no meaning, because HashMap does not keep it.
    // Listing "model" before "edit" would give the same result.
    atlas.put("/mine/addShippingAddress", RouteMeta.build(RouteType.ACTIVITY, AddShippingAddressActivity.class, "/mine/addshippingaddress", "mine", new HashMap<String, Integer>() {{put("edit", 0); put("model", 9); }}, -1, -2147483648));
    // A FRAGMENT route whose key does not contain its class name. Searching the keys for
    // ImageDialogFragment will not find it, so callers reach that class only through this exact
    // path.
    atlas.put("/mine/alipayBigPictureDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ImageDialogFragment.class, "/mine/alipaybigpicturedialogfragment", "mine", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/mine/authentication", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/mine/authentication", "mine", null, -1, -2147483648));
    // Codes belong to a route, not to an argument name: phoneAndEmail is 8 here but 3 on
    // "/mine/bindEmail". Any change to a code must be checked route by route.
    atlas.put("/mine/authenticationPhoneOrEmail", RouteMeta.build(RouteType.ACTIVITY, PhoneOrEmailPassword.class, "/mine/authenticationphoneoremail", "mine", new HashMap<String, Integer>() {{put("phoneAndEmail", 8); put("toolbarTitle", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/bindAlipay", RouteMeta.build(RouteType.ACTIVITY, BindAlipayActivity.class, "/mine/bindalipay", "mine", new HashMap<String, Integer>() {{put("model", 10); }}, -1, -2147483648));
    // The argument name from_page appears again on "/mine/rechargeWithdrawMain" with the same
    // code, 8.
    atlas.put("/mine/bindBankCard", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/mine/bindbankcard", "mine", new HashMap<String, Integer>() {{put("from_page", 8); }}, -1, -2147483648));
    atlas.put("/mine/bindEmail", RouteMeta.build(RouteType.ACTIVITY, BindEmailAndPhoneActivity.class, "/mine/bindemail", "mine", new HashMap<String, Integer>() {{put("phoneAndEmail", 3); put("toolbarTitle", 8); }}, -1, -2147483648));
    atlas.put("/mine/bindUsdt", RouteMeta.build(RouteType.ACTIVITY, BindUsdtActivity.class, "/mine/bindusdt", "mine", new HashMap<String, Integer>() {{put("walletType", 3); }}, -1, -2147483648));
    // This fragment and the "/mine/cashflowMain" activity on the next line each declare only
    // "type", with the same code. One extras bundle therefore matches either route.
    atlas.put("/mine/cashflowDWFragment", RouteMeta.build(RouteType.FRAGMENT, CashflowDWFragment.class, "/mine/cashflowdwfragment", "mine", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/cashflowMain", RouteMeta.build(RouteType.ACTIVITY, CashflowMainActivity.class, "/mine/cashflowmain", "mine", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/changePhoneOrEmail", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneOrEmailActivity.class, "/mine/changephoneoremail", "mine", null, -1, -2147483648));
    // This key names an edit action, but its target is ManageShippingAddressesActivity with no
    // arguments. The separate "/mine/addShippingAddress" route is the one that declares "edit".
    atlas.put("/mine/editShippingAddress", RouteMeta.build(RouteType.ACTIVITY, ManageShippingAddressesActivity.class, "/mine/editshippingaddress", "mine", null, -1, -2147483648));
    atlas.put("/mine/gameRecord", RouteMeta.build(RouteType.ACTIVITY, GameRecordActivity.class, "/mine/gamerecord", "mine", null, -1, -2147483648));
    // "/mine/gameRecord", "/mine/gameRecord/detail" and "/mine/gameRecord/sub" are independent map
    // keys, since the map does not nest paths. All three stay in group "mine" because the group
    // comes from the explicit fourth argument, not from path depth.
    atlas.put("/mine/gameRecord/detail", RouteMeta.build(RouteType.ACTIVITY, GameRecordDetailActivity.class, "/mine/gamerecord/detail", "mine", new HashMap<String, Integer>() {{put("platCode", 8); put("commonValue", 9); put("startTime", 8); put("endTime", 8); }}, -1, -2147483648));
    atlas.put("/mine/gameRecord/sub", RouteMeta.build(RouteType.FRAGMENT, GameRecordSubFragment.class, "/mine/gamerecord/sub", "mine", null, -1, -2147483648));
    atlas.put("/mine/gameRecordFragment", RouteMeta.build(RouteType.FRAGMENT, GameRecordFragment.class, "/mine/gamerecordfragment", "mine", null, -1, -2147483648));
    // Both argument names share code 3. Two distinct names are still needed, because extras are
    // looked up by name.
    atlas.put("/mine/messages", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/mine/messages", "mine", new HashMap<String, Integer>() {{put("messageIndex", 3); put("fromKey", 3); }}, -1, -2147483648));
    atlas.put("/mine/mineFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragmentfragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/modifyLoginPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyLoginPwdActivity.class, "/mine/modifyloginpwd", "mine", null, -1, -2147483648));
    atlas.put("/mine/modifyWithdrawPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyWithdrawPwdActivity.class, "/mine/modifywithdrawpwd", "mine", null, -1, -2147483648));
    atlas.put("/mine/myFavorite", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/mine/myfavorite", "mine", null, -1, -2147483648));
    atlas.put("/mine/personalDataActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalDataActivity.class, "/mine/personaldataactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/playRules", RouteMeta.build(RouteType.ACTIVITY, PlayRulesActivity.class, "/mine/playrules", "mine", null, -1, -2147483648));
    atlas.put("/mine/profilePicture", RouteMeta.build(RouteType.ACTIVITY, ProfilePictureActivity.class, "/mine/profilepicture", "mine", null, -1, -2147483648));
    atlas.put("/mine/realNameCertification", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/mine/realnamecertification", "mine", new HashMap<String, Integer>() {{put("which", 3); put("content", 8); }}, -1, -2147483648));
    // From here on, keys share the prefix "/mine/recharegewithdraw/". Lookup is by exact string,
    // so callers must reproduce that spelling and case for every recharge and withdraw route
    // below.
    atlas.put("/mine/recharegewithdraw/recharge/announcementDialogFragment", RouteMeta.build(RouteType.FRAGMENT, AnnouncementDialog.class, "/mine/recharegewithdraw/recharge/announcementdialogfragment", "mine", new HashMap<String, Integer>() {{put("mAnnouncementModels", 9); put("position", 3); }}, -1, -2147483648));
    // Declares two arguments with different codes, bankCardModels (9) and selectModel (10). The
    // code 10 paired with "selectModel" recurs on the withdraw success and password-dialog routes
    // further down.
    atlas.put("/mine/recharegewithdraw/recharge/choose/recharged/cardDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ChooseRechargeCardDialog.class, "/mine/recharegewithdraw/recharge/choose/recharged/carddialogfragment", "mine", new HashMap<String, Integer>() {{put("bankCardModels", 9); put("selectModel", 10); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/digitalFragment", RouteMeta.build(RouteType.FRAGMENT, DigitalRechargeFragment.class, "/mine/recharegewithdraw/recharge/digitalfragment", "mine", null, -1, -2147483648));
    // Both flags use code 0. The same isBank name and code appear on the voucher dialog at
    // "/mine/recharegewithdraw/recharge/voucherRechargeDialogFragment".
    atlas.put("/mine/recharegewithdraw/recharge/example", RouteMeta.build(RouteType.ACTIVITY, RechargeVoucherExampleActivity.class, "/mine/recharegewithdraw/recharge/example", "mine", new HashMap<String, Integer>() {{put("isBank", 0); put("isReceipt", 0); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/guideDialogFragment", RouteMeta.build(RouteType.FRAGMENT, RechargeGuideDialog.class, "/mine/recharegewithdraw/recharge/guidedialogfragment", "mine", new HashMap<String, Integer>() {{put("subType", 8); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/h5/progressDialogFragment", RouteMeta.build(RouteType.FRAGMENT, RechargeH5CountTimeDialog.class, "/mine/recharegewithdraw/recharge/h5/progressdialogfragment", "mine", null, -1, -2147483648));
    // Nine arguments, the largest map in this group. The app detail fragment on the next line
    // declares the same names and codes, minus "origin" and plus "typeOrder". That lets most of
    // one bundle serve both routes.
    atlas.put("/mine/recharegewithdraw/recharge/progress", RouteMeta.build(RouteType.ACTIVITY, RechargeProgressActivity.class, "/mine/recharegewithdraw/recharge/progress", "mine", new HashMap<String, Integer>() {{put("detailOrder", 10); put("amount", 8); put("maintain", 0); put("actualAmount", 8); put("origin", 0); put("name", 8); put("subType", 8); put("type", 3); put("point", 3); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/progress/app/detailFragment", RouteMeta.build(RouteType.FRAGMENT, RechargeAppDetailFragment.class, "/mine/recharegewithdraw/recharge/progress/app/detailfragment", "mine", new HashMap<String, Integer>() {{put("detailOrder", 10); put("amount", 8); put("typeOrder", 3); put("maintain", 0); put("actualAmount", 8); put("name", 8); put("subType", 8); put("type", 3); put("point", 3); }}, -1, -2147483648));
    // The six names here (detailOrder, amount, actualAmount, origin, name, point) are a subset of
    // the progress activity's nine, each with the same code.
    atlas.put("/mine/recharegewithdraw/recharge/progress/h5/detailFragment", RouteMeta.build(RouteType.FRAGMENT, RechargeH5DetailFragment.class, "/mine/recharegewithdraw/recharge/progress/h5/detailfragment", "mine", new HashMap<String, Integer>() {{put("detailOrder", 10); put("amount", 8); put("actualAmount", 8); put("origin", 0); put("name", 8); put("point", 3); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/recommendBonusDialogFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendBonusDialog.class, "/mine/recharegewithdraw/recharge/recommendbonusdialogfragment", "mine", new HashMap<String, Integer>() {{put("originalAmount", 8); put("recommendAmount", 10); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/rmbFragment", RouteMeta.build(RouteType.FRAGMENT, RmbRechargeFragment.class, "/mine/recharegewithdraw/recharge/rmbfragment", "mine", null, -1, -2147483648));
    // Declares five names, exactly those of the H5 detail fragment minus "origin", again with
    // matching codes. So the recharge screens agree on detailOrder 10, amount 8, actualAmount 8,
    // name 8 and point 3.
    atlas.put("/mine/recharegewithdraw/recharge/successfulFragment", RouteMeta.build(RouteType.FRAGMENT, SuccessfulRechargeFragment.class, "/mine/recharegewithdraw/recharge/successfulfragment", "mine", new HashMap<String, Integer>() {{put("detailOrder", 10); put("amount", 8); put("actualAmount", 8); put("name", 8); put("point", 3); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/recharge/voucherRechargeDialogFragment", RouteMeta.build(RouteType.FRAGMENT, VoucherRechargeCardDialog.class, "/mine/recharegewithdraw/recharge/voucherrechargedialogfragment", "mine", new HashMap<String, Integer>() {{put("isBank", 0); put("merchantOrderId", 8); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/rechargeFragment", RouteMeta.build(RouteType.FRAGMENT, RechargeMainFragment.class, "/mine/recharegewithdraw/rechargefragment", "mine", null, -1, -2147483648));
    // Two arguments: accountGroup with code 10 and currentSelectedId with code 8.
    atlas.put("/mine/recharegewithdraw/withdraw/chooseWithdrawTypeDialogDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ChooseWithdrawTypeDialog.class, "/mine/recharegewithdraw/withdraw/choosewithdrawtypedialogdialogfragment", "mine", new HashMap<String, Integer>() {{put("accountGroup", 10); put("currentSelectedId", 8); }}, -1, -2147483648));
    // The withdraw progress activity and the fragment on the next line each declare only
    // withdrawal_progress with code 10. A bundle built for one also fits the other.
    atlas.put("/mine/recharegewithdraw/withdraw/detail/withdrawProgress", RouteMeta.build(RouteType.ACTIVITY, WithdrawProgressActivity.class, "/mine/recharegewithdraw/withdraw/detail/withdrawprogress", "mine", new HashMap<String, Integer>() {{put("withdrawal_progress", 10); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/withdraw/detail/withdrawProgressFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawDetailFragment.class, "/mine/recharegewithdraw/withdraw/detail/withdrawprogressfragment", "mine", new HashMap<String, Integer>() {{put("withdrawal_progress", 10); }}, -1, -2147483648));
    // Same five names and codes as the fragment route on the next line. Adding or changing an
    // argument on one of these two entries without the other breaks that match.
    atlas.put("/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessful", RouteMeta.build(RouteType.ACTIVITY, WithdrawSuccessActivity.class, "/mine/recharegewithdraw/withdraw/detail/withdrawalsuccessful", "mine", new HashMap<String, Integer>() {{put("networkFee", 8); put("usdtActualAmountText", 8); put("selectModel", 10); put("resultDesc", 8); put("withdrawAmount", 8); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessfulFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawSuccessfulFragment.class, "/mine/recharegewithdraw/withdraw/detail/withdrawalsuccessfulfragment", "mine", new HashMap<String, Integer>() {{put("networkFee", 8); put("usdtActualAmountText", 8); put("selectModel", 10); put("resultDesc", 8); put("withdrawAmount", 8); }}, -1, -2147483648));
    // Takes three of the success routes' names (usdtActualAmountText, selectModel, withdrawAmount)
    // with the same codes, plus requiresSmsVerification with code 0. It omits networkFee and
    // resultDesc.
    atlas.put("/mine/recharegewithdraw/withdraw/dialog/vertifyWithdrawPwdDialogDialogFragment", RouteMeta.build(RouteType.FRAGMENT, VerifyWithdrawPwdDialog.class, "/mine/recharegewithdraw/withdraw/dialog/vertifywithdrawpwddialogdialogfragment", "mine", new HashMap<String, Integer>() {{put("requiresSmsVerification", 0); put("usdtActualAmountText", 8); put("selectModel", 10); put("withdrawAmount", 8); }}, -1, -2147483648));
    atlas.put("/mine/recharegewithdraw/withdrawFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawMainFragment.class, "/mine/recharegewithdraw/withdrawfragment", "mine", null, -1, -2147483648));
    // Declares from_page (8) and type (3). The same pair of names and codes appears on
    // "/mine/bindBankCard" and on the cashflow routes respectively.
    atlas.put("/mine/rechargeWithdrawMain", RouteMeta.build(RouteType.ACTIVITY, RechargeWithdrawActivity.class, "/mine/rechargewithdrawmain", "mine", new HashMap<String, Integer>() {{put("from_page", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/setNewLoginPwd", RouteMeta.build(RouteType.ACTIVITY, SetNewLoginPwdActivity.class, "/mine/setnewloginpwd", "mine", null, -1, -2147483648));
    // First of two password-setting steps; it takes only "type". The next step's route declares
    // the same "type" code plus withdrawPwd, so a caller moving to step two must add the password
    // string.
    atlas.put("/mine/setWithdrawPwdOne", RouteMeta.build(RouteType.ACTIVITY, WithdrawPasswordOneActivity.class, "/mine/setwithdrawpwdone", "mine", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/setWithdrawPwdTwo", RouteMeta.build(RouteType.ACTIVITY, WithdrawPasswordTwoActivity.class, "/mine/setwithdrawpwdtwo", "mine", new HashMap<String, Integer>() {{put("withdrawPwd", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/sportSetting", RouteMeta.build(RouteType.ACTIVITY, SportSettingActivity.class, "/mine/sportsetting", "mine", null, -1, -2147483648));
    // Here "type" carries code 8, while the cashflow, recharge-withdraw and password routes give
    // "type" code 3. This is another case where the same name is coded differently per route.
    atlas.put("/mine/transactionRecord", RouteMeta.build(RouteType.ACTIVITY, RecordQueryActivity.class, "/mine/transactionrecord", "mine", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/mine/transferFragment", RouteMeta.build(RouteType.FRAGMENT, TransferFragment.class, "/mine/transferfragment", "mine", null, -1, -2147483648));
    // "model" has code 10 here and on "/mine/bindAlipay", but 9 on "/mine/addShippingAddress".
    // That follows the per-route rule noted above.
    atlas.put("/mine/unbindBankCard", RouteMeta.build(RouteType.ACTIVITY, UnBindBankCardActivity.class, "/mine/unbindbankcard", "mine", new HashMap<String, Integer>() {{put("model", 10); }}, -1, -2147483648));
    // Differs from "/mine/recharegewithdraw/withdrawFragment" only by its middle segment, yet maps
    // to WithdrawalFragment instead of WithdrawMainFragment. Using the wrong one of the two paths
    // opens a different fragment.
    atlas.put("/mine/withdrawFragment", RouteMeta.build(RouteType.FRAGMENT, WithdrawalFragment.class, "/mine/withdrawfragment", "mine", null, -1, -2147483648));
  }
}
