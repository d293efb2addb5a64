/*
 * Registers the single readMessage route, mapping /readMessage/readMessage to ReadMessageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.mine.help.ReadMessageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$readMessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // hasRead is typed boolean (ordinal 0) and model is typed Serializable (ordinal 9). The group
    // name is lowercased to readmessage.
    atlas.put("/readMessage/readMessage", RouteMeta.build(RouteType.ACTIVITY, ReadMessageActivity.class, "/readmessage/readmessage", "readmessage", new HashMap<String, Integer>() {{put("hasRead", 0); put("model", 9); }}, -1, Integer.MIN_VALUE));
  }
}
