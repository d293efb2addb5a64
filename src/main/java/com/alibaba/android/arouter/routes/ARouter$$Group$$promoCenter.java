/*
 * Registers every route of the promoCenter group. When loadInto is called with the atlas map, it
 * puts one RouteMeta per path, pairing a RouteType (ACTIVITY or FRAGMENT) with the screen class
 * that path opens. Each RouteMeta.build call passes, in order: the type, the target class, a
 * lowercased copy of the path, the lowercased group name, an optional map of parameter names to
 * ARouter TypeKind ordinals, a priority of -1 and an extra value of Integer.MIN_VALUE. The class
 * holds no state, so a repeated call only overwrites the same keys with new RouteMeta objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.discovery.promocenter.checkin.main.DailyCheckInActivity;
import com.mt.jxf.ui.discovery.promocenter.checkin.main.DailyCheckInFragment;
import com.mt.jxf.ui.discovery.promocenter.coinexchange.CoinExchangeActivity;
import com.mt.jxf.ui.discovery.promocenter.coinexchange.CoinExchangeFragment;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog.DepositDiscountChoosePlatformDialog;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog.DepositDiscountSelectDialog;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.SelfDepositDiscountActivity;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.SelfDepositDiscountFragment;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.SelfDepositDiscountRecordActivity;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.SelfDepositDiscountRecordFragment;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.detail.SelfDepositDiscountRecordDetailActivity;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.detail.SelfDepositDiscountRecordDetailFragment;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.RebateDirectionsActivity;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.SelfRebateActivity;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.SelfRebateFragment;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.SelfRebateRecordActivity;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.SelfRebateRecordFragment;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.detail.SelfRebateRecordDetailActivity;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.detail.SelfRebateRecordDetailFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no constructor of its own, so every instance behaves alike and all of its work
 * happens in loadInto.
 */
public class ARouter$$Group$$promoCenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps camel case ("/promoCenter/coinExchange") while the path and group arguments
    // are all lowercase ("/promocenter/coinexchange", "promocenter"). String keys compare with
    // equals, which is case-sensitive, so a lookup must use the mixed-case key exactly. A null
    // parameter map means the route declares no typed extras.
    atlas.put("/promoCenter/coinExchange", RouteMeta.build(RouteType.ACTIVITY, CoinExchangeActivity.class, "/promocenter/coinexchange", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/coinExchangeFragment", RouteMeta.build(RouteType.FRAGMENT, CoinExchangeFragment.class, "/promocenter/coinexchangefragment", "promocenter", null, -1, Integer.MIN_VALUE));
    // fromSignInBonus is declared with TypeKind ordinal 0, a boolean. The map uses double-brace
    // initialisation, an anonymous HashMap subclass whose initialiser calls put, so every call to
    // loadInto builds a new map.
    atlas.put("/promoCenter/dailyCheckIn", RouteMeta.build(RouteType.ACTIVITY, DailyCheckInActivity.class, "/promocenter/dailycheckin", "promocenter", new HashMap<String, Integer>() {{put("fromSignInBonus", 0); }}, -1, Integer.MIN_VALUE));
    // The fragment route repeats the activity's fromSignInBonus declaration as a separate map, so
    // changing that parameter's type means editing both entries.
    atlas.put("/promoCenter/dailyCheckInFragment", RouteMeta.build(RouteType.FRAGMENT, DailyCheckInFragment.class, "/promocenter/dailycheckinfragment", "promocenter", new HashMap<String, Integer>() {{put("fromSignInBonus", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfDepositDiscount", RouteMeta.build(RouteType.ACTIVITY, SelfDepositDiscountActivity.class, "/promocenter/selfdepositdiscount", "promocenter", null, -1, Integer.MIN_VALUE));
    // Ordinal 9 is SERIALIZABLE, so discountModels is typed as a Serializable value. This key
    // nests one segment deeper, under /promoCenter/selfDepositDiscount/, but its group argument is
    // still promocenter.
    atlas.put("/promoCenter/selfDepositDiscount/depositDiscountSelectDialogFragment", RouteMeta.build(RouteType.FRAGMENT, DepositDiscountSelectDialog.class, "/promocenter/selfdepositdiscount/depositdiscountselectdialogfragment", "promocenter", new HashMap<String, Integer>() {{put("discountModels", 9); }}, -1, Integer.MIN_VALUE));
    // Declares two parameters: transferPlatInfos as Serializable (9) and title as String (8).
    // HashMap does not keep insertion order, so nothing should depend on the order of these puts.
    atlas.put("/promoCenter/selfDepositDiscountChoosePlatformDialogFragment", RouteMeta.build(RouteType.FRAGMENT, DepositDiscountChoosePlatformDialog.class, "/promocenter/selfdepositdiscountchooseplatformdialogfragment", "promocenter", new HashMap<String, Integer>() {{put("transferPlatInfos", 9); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfDepositDiscountFragment", RouteMeta.build(RouteType.FRAGMENT, SelfDepositDiscountFragment.class, "/promocenter/selfdepositdiscountfragment", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfDepositDiscountRecord", RouteMeta.build(RouteType.ACTIVITY, SelfDepositDiscountRecordActivity.class, "/promocenter/selfdepositdiscountrecord", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfDepositDiscountRecordDetail", RouteMeta.build(RouteType.ACTIVITY, SelfDepositDiscountRecordDetailActivity.class, "/promocenter/selfdepositdiscountrecorddetail", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfDepositDiscountRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelfDepositDiscountRecordDetailFragment.class, "/promocenter/selfdepositdiscountrecorddetailfragment", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfDepositDiscountRecordFragment", RouteMeta.build(RouteType.FRAGMENT, SelfDepositDiscountRecordFragment.class, "/promocenter/selfdepositdiscountrecordfragment", "promocenter", null, -1, Integer.MIN_VALUE));
    // The selfRebate screens follow the same activity-and-fragment pairing as the deposit discount
    // ones above, and none declares parameters. RebateDirectionsActivity is the exception, with an
    // activity route but no fragment route.
    atlas.put("/promoCenter/selfRebate", RouteMeta.build(RouteType.ACTIVITY, SelfRebateActivity.class, "/promocenter/selfrebate", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfRebateDirections", RouteMeta.build(RouteType.ACTIVITY, RebateDirectionsActivity.class, "/promocenter/selfrebatedirections", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfRebateFragment", RouteMeta.build(RouteType.FRAGMENT, SelfRebateFragment.class, "/promocenter/selfrebatefragment", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfRebateRecord", RouteMeta.build(RouteType.ACTIVITY, SelfRebateRecordActivity.class, "/promocenter/selfrebaterecord", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfRebateRecordDetail", RouteMeta.build(RouteType.ACTIVITY, SelfRebateRecordDetailActivity.class, "/promocenter/selfrebaterecorddetail", "promocenter", null, -1, Integer.MIN_VALUE));
    atlas.put("/promoCenter/selfRebateRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelfRebateRecordDetailFragment.class, "/promocenter/selfrebaterecorddetailfragment", "promocenter", null, -1, Integer.MIN_VALUE));
    // This is the last of the 19 puts, and all 19 keys are distinct, so no entry replaces another
    // within one call.
    atlas.put("/promoCenter/selfRebateRecordFragment", RouteMeta.build(RouteType.FRAGMENT, SelfRebateRecordFragment.class, "/promocenter/selfrebaterecordfragment", "promocenter", null, -1, Integer.MIN_VALUE));
  }
}
