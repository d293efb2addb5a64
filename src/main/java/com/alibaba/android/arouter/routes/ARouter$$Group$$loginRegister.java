/*
 * Registers one activity route for LoginRegisterActivity in the atlas passed to loadInto. It
 * declares the same four code-0 flags as the login fragment route, plus an "action" parameter with
 * code 3. Its group and stored path are lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.login.LoginRegisterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$loginRegister implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/loginRegister/loginRegister", RouteMeta.build(RouteType.ACTIVITY, LoginRegisterActivity.class, "/loginregister/loginregister", "loginregister", new HashMap<String, Integer>() {{put("isAgentKickOffline", 0); put("fromSplash", 0); put("fromGame", 0); put("action", 3); put("toHome", 0); }}, -1, Integer.MIN_VALUE));
  }
}
