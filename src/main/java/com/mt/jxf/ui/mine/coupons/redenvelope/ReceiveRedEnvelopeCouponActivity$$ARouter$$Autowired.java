/*
 * Fills ReceiveRedEnvelopeCouponActivity's model and gameTypes fields from the Intent that
 * launched it when inject is called with that activity. Both values are read before the activity
 * hands them on to its fragment.
 */
package com.mt.jxf.ui.mine.coupons.redenvelope;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

public class ReceiveRedEnvelopeCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveRedEnvelopeCouponActivity substitute = (ReceiveRedEnvelopeCouponActivity)target;
    substitute.model = (ConcessionaryCouponModel)substitute.getIntent().getSerializableExtra("model");
    // With no extras the field keeps its current value; otherwise the "gameTypes" string extra is
    // read, falling back to that same value.
    substitute.gameTypes = substitute.getIntent().getExtras() == null ? substitute.gameTypes : substitute.getIntent().getExtras().getString("gameTypes", substitute.gameTypes);
    // Although gameTypes is marked required, a null value is only logged and the activity carries
    // on.
    if (null == substitute.gameTypes) {
      Log.e("ARouter::", "The field \'gameTypes\' is null, in class \'" + ReceiveRedEnvelopeCouponActivity.class.getName() + "!");
    }
  }
}
