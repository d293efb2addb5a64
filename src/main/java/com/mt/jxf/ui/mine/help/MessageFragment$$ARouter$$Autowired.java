/*
 * Copies the routed messageIndex argument into MessageFragment's field when ARouter injection
 * runs. The arguments bundle is read directly, so it must be set before injection, and a missing
 * key keeps the current value.
 */
package com.mt.jxf.ui.mine.help;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageFragment substitute = (MessageFragment)target;
    substitute.messageIndex = substitute.getArguments().getInt("messageIndex", substitute.messageIndex);
  }
}
