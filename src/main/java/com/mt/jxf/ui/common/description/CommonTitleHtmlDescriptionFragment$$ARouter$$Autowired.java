/*
 * Sets a CommonTitleHtmlDescriptionFragment's fromAct flag, title resource id and url from its
 * arguments Bundle; each missing key keeps the field's current value.
 */
package com.mt.jxf.ui.common.description;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonTitleHtmlDescriptionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonTitleHtmlDescriptionFragment substitute = (CommonTitleHtmlDescriptionFragment)target;
    // fromAct stays false unless the caller sets it, as CommonDescriptionActivity does.
    substitute.fromAct = substitute.getArguments().getBoolean("fromAct", substitute.fromAct);
    substitute.title = substitute.getArguments().getInt("titleBarText", substitute.title);
    substitute.url = substitute.getArguments().getString("url", substitute.url);
    // Only url is checked for null, and a null value is only logged.
    if (substitute.url == null) {
      Log.e("ARouter::", "The field 'url' is null, in class '" + CommonTitleHtmlDescriptionFragment.class.getName() + "!");
    }
  }
}
