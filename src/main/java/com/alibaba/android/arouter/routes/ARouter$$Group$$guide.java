/*
 * Puts one parameterless activity route, /guide/guide for GuideActivity, into the atlas passed to
 * loadInto. The key is already lower case, so it equals the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.common.guide.GuideActivity;

import java.util.Map;

public class ARouter$$Group$$guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/guide/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/guide/guide", "guide", null, -1, Integer.MIN_VALUE));
  }
}
