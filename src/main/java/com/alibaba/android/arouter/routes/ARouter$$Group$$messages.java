/*
 * Registers two message fragment routes in the atlas passed to loadInto, each declaring one
 * parameter with type code 3: messageIndex for MessageFragment and subType for
 * MessagesSubFragment. The stored paths are the lowercased keys, while lookup uses the keys as
 * written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.mine.help.MessageFragment;
import com.mt.jxf.ui.mine.help.sub.MessagesSubFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$messages implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/messages/messagesBox", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/messages/messagesbox", "messages", new HashMap<String, Integer>() {{put("messageIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/messages/messagesSub", RouteMeta.build(RouteType.FRAGMENT, MessagesSubFragment.class, "/messages/messagessub", "messages", new HashMap<String, Integer>() {{put("subType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
