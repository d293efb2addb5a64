/*
 * Registers the sport group's two routes, one FRAGMENT and one ACTIVITY, into the atlas passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.main.SportActivity;
import com.mt.jxf.ui.main.SportFragment;

import java.util.Map;

public class ARouter$$Group$$sport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key reads entertainmentFragmentFragment while the class is SportFragment. Lookups match
    // the key string, not the class name.
    atlas.put("/sport/entertainmentFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, SportFragment.class, "/sport/entertainmentfragmentfragment", "sport", null, -1, Integer.MIN_VALUE));
    // Shares the sport group with the fragment route above and likewise declares no parameters.
    atlas.put("/sport/sportActivity", RouteMeta.build(RouteType.ACTIVITY, SportActivity.class, "/sport/sportactivity", "sport", null, -1, Integer.MIN_VALUE));
  }
}
