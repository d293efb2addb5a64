/*
 * Registers one parameterless fragment route for HomeSportFragment in the atlas passed to
 * loadInto. The mixed-case key is the lookup string, while the RouteMeta keeps the lowercased path
 * and the group "homesport".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.sport.HomeSportFragment;

import java.util.Map;

public class ARouter$$Group$$homeSport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homeSport/homeSportFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, HomeSportFragment.class, "/homesport/homesportfragmentfragment", "homesport", null, -1, Integer.MIN_VALUE));
  }
}
