/*
 * Registers the promotion group's two routes, a detail activity and its fragment, into the atlas
 * map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.discovery.promocenter.detail.PromotionDetailActivity;
import com.mt.jxf.ui.discovery.promocenter.detail.PromotionDetailFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$promotion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries declare id with TypeKind ordinal 3, an int, so the id is typed as an int rather
    // than as a String.
    atlas.put("/promotion/promotionDetail", RouteMeta.build(RouteType.ACTIVITY, PromotionDetailActivity.class, "/promotion/promotiondetail", "promotion", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/promotion/promotionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PromotionDetailFragment.class, "/promotion/promotiondetailfragment", "promotion", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
  }
}
