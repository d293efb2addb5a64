/*
 * Registers the update group's one route, which points at UpdateVersionDialog.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.main.update.UpdateVersionDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$update implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The dialog is registered as a FRAGMENT route, and updateAppVersionUiModel is declared with
    // ordinal 10, a Parcelable. The key's DialogFragment segment is mixed case, while the path
    // argument is all lowercase.
    atlas.put("/update/dialog/DialogFragment", RouteMeta.build(RouteType.FRAGMENT, UpdateVersionDialog.class, "/update/dialog/dialogfragment", "update", new HashMap<String, Integer>() {{put("updateAppVersionUiModel", 10); }}, -1, Integer.MIN_VALUE));
  }
}
