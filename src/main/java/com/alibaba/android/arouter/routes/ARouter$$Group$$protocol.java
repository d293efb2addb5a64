/*
 * Registers the single route of the protocol group, which opens ProtocolActivity at
 * /protocol/privacy.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.login.ProtocolActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$protocol implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // toolbarTitle is declared as a String (TypeKind ordinal 8). Here the key and the lowercased
    // path argument are identical.
    atlas.put("/protocol/privacy", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/protocol/privacy", "protocol", new HashMap<String, Integer>() {{put("toolbarTitle", 8); }}, -1, Integer.MIN_VALUE));
  }
}
