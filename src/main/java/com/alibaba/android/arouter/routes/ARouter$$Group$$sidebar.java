/*
 * Registers the sidebar group's single route, which maps to SidebarFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.main.SidebarFragment;

import java.util.Map;

public class ARouter$$Group$$sidebar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is a FRAGMENT route with no declared parameters, hence the null map and no HashMap
    // import.
    atlas.put("/sidebar/sidebarFragment", RouteMeta.build(RouteType.FRAGMENT, SidebarFragment.class, "/sidebar/sidebarfragment", "sidebar", null, -1, Integer.MIN_VALUE));
  }
}
