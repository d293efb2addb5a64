/*
 * Registers one parameterless fragment route for MoreFragment in the atlas passed to loadInto. The
 * RouteMeta keeps the lowercased path "/more/morefragmentfragment" and the group "more".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.entertainment.more.MoreFragment;

import java.util.Map;

public class ARouter$$Group$$more implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/more/moreFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, MoreFragment.class, "/more/morefragmentfragment", "more", null, -1, Integer.MIN_VALUE));
  }
}
