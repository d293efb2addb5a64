/*
 * When a router injects WaterRecordDetailFragment, its model field is copied from the Parcelable
 * under "model" in the fragment's arguments. A missing value is only logged, and the field stays
 * as it was.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel;

public class WaterRecordDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterRecordDetailFragment substitute = (WaterRecordDetailFragment)target;
    // If the fragment was created without an arguments bundle, getArguments() is null and this
    // line throws NullPointerException.
    BaseRecordModel model = substitute.getArguments().getParcelable("model");
    if (model != null) {
      substitute.model = model;
    } else {
      Log.e("ARouter::", "The field 'model' is null, in class '" + WaterRecordDetailFragment.class.getName() + "!");
    }
  }
}
