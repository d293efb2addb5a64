/*
 * Registers the one route of the slotMachine group, a FRAGMENT route to SlotMachineFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineFragment;

import java.util.Map;

public class ARouter$$Group$$slotMachine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map means no typed extras are declared. The key's doubled Fragment suffix
    // is part of the path, so lookups must include it.
    atlas.put("/slotMachine/slotMachineFragmentFragment", RouteMeta.build(RouteType.FRAGMENT, SlotMachineFragment.class, "/slotmachine/slotmachinefragmentfragment", "slotmachine", null, -1, Integer.MIN_VALUE));
  }
}
