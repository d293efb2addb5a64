/*
 * Sets a CommonHtmlDescriptionFragment's url from its arguments Bundle, keeping the field's
 * current value when the key is absent.
 */
package com.mt.jxf.ui.common.description;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonHtmlDescriptionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonHtmlDescriptionFragment substitute = (CommonHtmlDescriptionFragment)target;
    substitute.url = substitute.getArguments().getString("url", substitute.url);
    // A null url is logged but not rejected, so the fragment still goes on to load it.
    if (substitute.url == null) {
      Log.e("ARouter::", "The field 'url' is null, in class '" + CommonHtmlDescriptionFragment.class.getName() + "!");
    }
  }
}
