/*
 * Registers PictureChooseDialog as a fragment route in group "picturecrop", declaring one
 * parameter, showTakePhone, with type code 0. The lookup key keeps its mixed case, while the
 * stored path and group are lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.common.dialog.PictureChooseDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pictureCrop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pictureCrop/pictureChooseDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PictureChooseDialog.class, "/picturecrop/picturechoosedialogfragment", "picturecrop", new HashMap<String, Integer>() {{put("showTakePhone", 0); }}, -1, Integer.MIN_VALUE));
  }
}
