/*
 * Registers two login routes in the atlas passed to loadInto. One is a fragment declaring four
 * flags, each with type code 0. The other is an activity declaring a single "type" parameter with
 * code 3. Keys keep their mixed case for lookup, while each RouteMeta stores the lowercased path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.login.LoginFragment;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/loginFragment", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/login/loginfragment", "login", new HashMap<String, Integer>() {{put("isAgentKickOffline", 0); put("fromSplash", 0); put("fromGame", 0); put("toHome", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/verifyPhoneEmail", RouteMeta.build(RouteType.ACTIVITY, VerifyPhoneAndEmailActivity.class, "/login/verifyphoneemail", "login", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
