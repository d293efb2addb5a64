/*
 * Copies ReadMessageActivity's routed extras into its fields when ARouter injection runs. hasRead
 * keeps its current value when the extra is absent, while model is always overwritten by the
 * serializable extra and becomes null when none was passed.
 */
package com.mt.jxf.ui.mine.help;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.mine.help.model.MessageModel;

public class ReadMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadMessageActivity substitute = (ReadMessageActivity)target;
    substitute.hasRead = substitute.getIntent().getBooleanExtra("hasRead", substitute.hasRead);
    substitute.model = (MessageModel) substitute.getIntent().getSerializableExtra("model");
  }
}
