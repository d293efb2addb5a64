/*
 * Registers one parameterless activity route for ForgotPasswordActivity in the atlas passed to
 * loadInto. Both the stored path and the group are the lowercased forms
 * "/forgotpassword/forgotpassword" and "forgotpassword".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.login.ForgotPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$forgotPassword implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/forgotPassword/forgotPassword", RouteMeta.build(RouteType.ACTIVITY, ForgotPasswordActivity.class, "/forgotpassword/forgotpassword", "forgotpassword", null, -1, Integer.MIN_VALUE));
  }
}
