/*
 * Registers ten deposit screens (eight fragments or dialogs and two activities) with the router by
 * putting one RouteMeta per path into the atlas map passed to loadInto. Each entry pairs the
 * lookup key with the target class, a lowercased copy of the path, the group "deposit" and an
 * optional map from parameter name to an integer type code. Every entry also passes the same
 * trailing -1 and Integer.MIN_VALUE. No state is kept between calls, so each call rewrites the
 * same ten keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.DepositAnnouncementDialog;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.DepositH5CountTImeDialog;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.VoucherDepositCardDialog;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main.DepositFragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main.DepositVoucherExampleFragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main.DepositVoucherExamplesActivity;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressActivity;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressAppFragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressH5Fragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.SuccessfulDepositFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$deposit implements IRouteGroup {
  /**
   * Map.put replaces any earlier value for a key, so a second call leaves the atlas as it was, and
   * a path repeated within this method would keep only its last class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case ("announcementDialogFragment") while the path stored in
    // RouteMeta is all lower case, so callers must request the key exactly as written here.
    atlas.put("/deposit/deposit/announcementDialogFragment", RouteMeta.build(RouteType.FRAGMENT, DepositAnnouncementDialog.class, "/deposit/deposit/announcementdialogfragment", "deposit", new HashMap<String, Integer>() {{put("mAnnouncementModels", 9); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/deposit/successfulFragment", RouteMeta.build(RouteType.FRAGMENT, SuccessfulDepositFragment.class, "/deposit/deposit/successfulfragment", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("actualAmount", 8); put("name", 8); put("point", 3); put("order", 10); }}, -1, Integer.MIN_VALUE));
    // A null parameter map marks a route with no declared typed parameters; this route and the H5
    // countdown dialog are the two such routes in this group.
    atlas.put("/deposit/depositFragment", RouteMeta.build(RouteType.FRAGMENT, DepositFragment.class, "/deposit/depositfragment", "deposit", null, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/deposit_example", RouteMeta.build(RouteType.ACTIVITY, DepositVoucherExamplesActivity.class, "/deposit/deposit_example", "deposit", new HashMap<String, Integer>() {{put("isBank", 0); put("isReceipt", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/deposit_exampleFragment", RouteMeta.build(RouteType.FRAGMENT, DepositVoucherExampleFragment.class, "/deposit/deposit_examplefragment", "deposit", new HashMap<String, Integer>() {{put("isBank", 0); put("isReceipt", 0); }}, -1, Integer.MIN_VALUE));
    // A name shared between routes always carries the same code here. For example, amount,
    // actualAmount and name are 8, point is 3 and order is 10 in every progress and success entry.
    atlas.put("/deposit/progress", RouteMeta.build(RouteType.ACTIVITY, DepositProgressActivity.class, "/deposit/progress", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("maintain", 0); put("actualAmount", 8); put("origin", 0); put("name", 8); put("type", 3); put("point", 3); put("order", 10); }}, -1, Integer.MIN_VALUE));
    // Same parameters as the progress activity except that typeOrder takes the place of origin.
    atlas.put("/deposit/progress/APPFragment", RouteMeta.build(RouteType.FRAGMENT, DepositProgressAppFragment.class, "/deposit/progress/appfragment", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("typeOrder", 3); put("maintain", 0); put("actualAmount", 8); put("name", 8); put("type", 3); put("point", 3); put("order", 10); }}, -1, Integer.MIN_VALUE));
    // The H5 variant drops maintain and type but keeps origin, leaving six parameters.
    atlas.put("/deposit/progress/H5Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositProgressH5Fragment.class, "/deposit/progress/h5fragment", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("actualAmount", 8); put("origin", 0); put("name", 8); put("point", 3); put("order", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/progressH5DialogFragment", RouteMeta.build(RouteType.FRAGMENT, DepositH5CountTImeDialog.class, "/deposit/progressh5dialogfragment", "deposit", null, -1, Integer.MIN_VALUE));
    // isBank keeps code 0 as in the two example routes; merchantOrderId uses code 8.
    atlas.put("/deposit/voucherDepositDialogFragment", RouteMeta.build(RouteType.FRAGMENT, VoucherDepositCardDialog.class, "/deposit/voucherdepositdialogfragment", "deposit", new HashMap<String, Integer>() {{put("isBank", 0); put("merchantOrderId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
