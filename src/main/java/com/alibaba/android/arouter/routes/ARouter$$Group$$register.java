/*
 * Registers /register/registerFragment, the only route of the register group, as a FRAGMENT route
 * to RegisterFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.login.RegisterFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // fromGame is declared boolean (ordinal 0). The priority of -1 and extra of Integer.MIN_VALUE
    // match every other entry in these groups.
    atlas.put("/register/registerFragment", RouteMeta.build(RouteType.FRAGMENT, RegisterFragment.class, "/register/registerfragment", "register", new HashMap<String, Integer>() {{put("fromGame", 0); }}, -1, Integer.MIN_VALUE));
  }
}
