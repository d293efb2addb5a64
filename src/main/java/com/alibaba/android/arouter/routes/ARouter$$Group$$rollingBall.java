/*
 * Registers the rollingBall group's one FRAGMENT route, which maps to RollingBallFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.sport.RollingBallFragment;

import java.util.Map;

public class ARouter$$Group$$rollingBall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameters are declared, so null is passed and HashMap is not imported. The key ends in
    // FragmentFragment, and callers must use it exactly as written.
    atlas.put("/rollingBall/rollingBallFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, RollingBallFragment.class, "/rollingball/rollingballfragmentfragment", "rollingball", null, -1, Integer.MIN_VALUE));
  }
}
