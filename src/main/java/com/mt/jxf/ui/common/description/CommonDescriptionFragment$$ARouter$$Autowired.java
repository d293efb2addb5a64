/*
 * Fills a CommonDescriptionFragment's title resource id and content url from its arguments Bundle,
 * keeping the current values as defaults for missing keys.
 */
package com.mt.jxf.ui.common.description;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonDescriptionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonDescriptionFragment substitute = (CommonDescriptionFragment)target;
    // getArguments() must return a Bundle here, because it is dereferenced directly.
    substitute.titleBarText = substitute.getArguments().getInt("titleBarText", substitute.titleBarText);
    substitute.contentUrl = substitute.getArguments().getString("contentUrl", substitute.contentUrl);
    // A missing url is only logged, not rejected, so the fragment still goes on with null.
    if (substitute.contentUrl == null) {
      Log.e("ARouter::", "The field 'contentUrl' is null, in class '" + CommonDescriptionFragment.class.getName() + "!");
    }
  }
}
