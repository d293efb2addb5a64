/*
 * Registers one fragment route for EntertainmentFragment in group "entertainment" by putting its
 * RouteMeta into the atlas passed to loadInto; it declares no parameters, so its parameter map is
 * null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.main.EntertainmentFragment;

import java.util.Map;

public class ARouter$$Group$$entertainment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/entertainment/entertainmentFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, EntertainmentFragment.class, "/entertainment/entertainmentfragmentfragment", "entertainment", null, -1, Integer.MIN_VALUE));
  }
}
