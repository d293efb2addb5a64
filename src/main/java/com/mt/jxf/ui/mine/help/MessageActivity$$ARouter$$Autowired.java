/*
 * Copies MessageActivity's routed intent extras into its fields when ARouter injection runs. Each
 * read passes the field's current value as the default, so a missing extra leaves fromKey or
 * messageIndex unchanged.
 */
package com.mt.jxf.ui.mine.help;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageActivity substitute = (MessageActivity)target;
    substitute.fromKey = substitute.getIntent().getIntExtra("fromKey", substitute.fromKey);
    substitute.messageIndex = substitute.getIntent().getIntExtra("messageIndex", substitute.messageIndex);
  }
}
