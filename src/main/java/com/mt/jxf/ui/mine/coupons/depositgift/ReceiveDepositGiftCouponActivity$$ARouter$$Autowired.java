/*
 * Copies extras from the launching intent into a ReceiveDepositGiftCouponActivity's model and
 * gameTypes fields. model is read as a Serializable extra and gameTypes as a String from the
 * extras bundle. If gameTypes is still null afterwards, only an error is logged.
 */
package com.mt.jxf.ui.mine.coupons.depositgift;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

public class ReceiveDepositGiftCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveDepositGiftCouponActivity substitute = (ReceiveDepositGiftCouponActivity)target;
    // getSerializableExtra returns null when "model" is absent, so the field becomes null; a value
    // of another type makes the cast throw ClassCastException.
    substitute.model = (ConcessionaryCouponModel) substitute.getIntent().getSerializableExtra("model");
    // With no extras bundle the field keeps its value; otherwise Bundle.getString falls back to
    // the current value when the key is missing or not a String.
    substitute.gameTypes = substitute.getIntent().getExtras() == null ? substitute.gameTypes : substitute.getIntent().getExtras().getString("gameTypes", substitute.gameTypes);
    if (null == substitute.gameTypes) {
      // required = true only produces this log; the field stays null and inject returns normally.
      Log.e("ARouter::" ,"The field 'gameTypes' is null, in class '" + ReceiveDepositGiftCouponActivity.class.getName() + "!");
    }
  }
}
