/*
 * Registers the splash group's two routes into the atlas: SplashActivity at /splash/splash and
 * SplashFragment at /splash/splashFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.splash.SplashActivity;
import com.mt.jxf.ui.splash.SplashFragment;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither route declares parameters, so both pass null. The two keys differ only in their last
    // segment.
    atlas.put("/splash/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splash", "splash", null, -1, Integer.MIN_VALUE));
    atlas.put("/splash/splashFragment", RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/splash/splashfragment", "splash", null, -1, Integer.MIN_VALUE));
  }
}
