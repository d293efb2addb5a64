/*
 * Fills RechargeProgressActivity's fields from its launch intent when ARouter injects it. The
 * parcelable order is copied only when non-null and is logged otherwise. Every other field takes
 * its extra when present and keeps its current value when the extra is absent.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean;

public class RechargeProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeProgressActivity substitute = (RechargeProgressActivity)target;
    RechargeOrderBean model = substitute.getIntent().getParcelableExtra("detailOrder");
    if (model != null) {
      substitute.model = model;
    } else {
      Log.e("ARouter::", "The field 'model' is null, in class '" + RechargeProgressActivity.class.getName() + "!");
    }
    // Extra keys differ from field names here: "type" goes to rechargeType, "name" to
    // chargeTypeName, "point" to points, "origin" to isOriginWake and "maintain" to isNeedBank.
    substitute.rechargeType = substitute.getIntent().getIntExtra("type", substitute.rechargeType);
    // getExtras() returns null for an intent with no extras, so each String read checks it first;
    // getString with a default then covers a missing key.
    substitute.subType = substitute.getIntent().getExtras() == null ? substitute.subType : substitute.getIntent().getExtras().getString("subType", substitute.subType);
    substitute.chargeTypeName = substitute.getIntent().getExtras() == null ? substitute.chargeTypeName : substitute.getIntent().getExtras().getString("name", substitute.chargeTypeName);
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.actualAmount = substitute.getIntent().getExtras() == null ? substitute.actualAmount : substitute.getIntent().getExtras().getString("actualAmount", substitute.actualAmount);
    substitute.points = substitute.getIntent().getIntExtra("point", substitute.points);
    substitute.isOriginWake = substitute.getIntent().getBooleanExtra("origin", substitute.isOriginWake);
    substitute.isNeedBank = substitute.getIntent().getBooleanExtra("maintain", substitute.isNeedBank);
  }
}
