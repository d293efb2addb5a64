/*
 * Registers one ACTIVITY route, /setLoginPassword/setLoginPassword, pointing at
 * SetLoginPasswordActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.login.SetLoginPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$setLoginPassword implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // loginName is declared with ordinal 8, a String. The same word serves as both group and page
    // segment, lowercased to setloginpassword in the path and group arguments.
    atlas.put("/setLoginPassword/setLoginPassword", RouteMeta.build(RouteType.ACTIVITY, SetLoginPasswordActivity.class, "/setloginpassword/setloginpassword", "setloginpassword", new HashMap<String, Integer>() {{put("loginName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
