/*
 * Registers the transfer group's single route, a FRAGMENT route to SuccessfulTransferFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.mine.personal.cashflow.transfer.success.SuccessfulTransferFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$transfer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // toAccount, amount and fromAccount are all declared with ordinal 8, so the amount is typed as
    // a String like the two account names.
    atlas.put("/transfer/transferSuccessFragment", RouteMeta.build(RouteType.FRAGMENT, SuccessfulTransferFragment.class, "/transfer/transfersuccessfragment", "transfer", new HashMap<String, Integer>() {{put("toAccount", 8); put("amount", 8); put("fromAccount", 8); }}, -1, Integer.MIN_VALUE));
  }
}
