/*
 * Copies the launch intent's extras into the public fields of a CommonDescriptionActivity; each
 * lookup passes the field's current value as the default, so a missing extra leaves that field
 * unchanged.
 */
package com.mt.jxf.ui.common.description;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonDescriptionActivity substitute = (CommonDescriptionActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getIntExtra("titleBarText", substitute.title);
    // The url is read from the extras Bundle only when one exists; with no extras, the field keeps
    // its prior value.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
