/*
 * Registers the four discovery routes, two activities and two fragments, by putting a RouteMeta
 * for each path into the atlas passed to loadInto. Only /discovery/main declares a parameter,
 * toPromo with type code 0; the other three pass null for the parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.discovery.DiscoveryActivity;
import com.mt.jxf.ui.discovery.promocenter.PromotionCenterFragment;
import com.mt.jxf.ui.discovery.promocenter.PromotionMainActivity;
import com.mt.jxf.ui.discovery.shareapp.ShareAppFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$discovery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/discovery/main", RouteMeta.build(RouteType.ACTIVITY, DiscoveryActivity.class, "/discovery/main", "discovery", new HashMap<String, Integer>() {{put("toPromo", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/promotion/main", RouteMeta.build(RouteType.ACTIVITY, PromotionMainActivity.class, "/discovery/promotion/main", "discovery", null, -1, Integer.MIN_VALUE));
    // The key "mainFragment" is stored as "mainfragment" inside RouteMeta, but lookups go through
    // the mixed-case key, so its case matters.
    atlas.put("/discovery/promotion/mainFragment", RouteMeta.build(RouteType.FRAGMENT, PromotionCenterFragment.class, "/discovery/promotion/mainfragment", "discovery", null, -1, Integer.MIN_VALUE));
    atlas.put("/discovery/shareAppDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ShareAppFragment.class, "/discovery/shareappdialogfragment", "discovery", null, -1, Integer.MIN_VALUE));
  }
}
