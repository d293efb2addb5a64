/*
 * Fills RechargeH5DetailFragment's fields from its arguments bundle when ARouter injects it. The
 * order, string and parcelable values are copied only when present; a missing one is logged and
 * its field keeps its current value. The int and boolean values use the field's current value as
 * their default.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean;

public class RechargeH5DetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeH5DetailFragment substitute = (RechargeH5DetailFragment)target;
    // The bundle key is "detailOrder" but the field is model; getArguments() is dereferenced
    // directly, so the fragment must have arguments set before injection.
    RechargeOrderBean model = substitute.getArguments().getParcelable("detailOrder");
    if (model != null) {
      substitute.model = model;
    } else {
      Log.e("ARouter::", "The field 'model' is null, in class '" + RechargeH5DetailFragment.class.getName() + "!");
    }
    String amount = substitute.getArguments().getString("amount");
    if (amount != null) {
      substitute.amount = amount;
    } else {
      Log.e("ARouter::", "The field 'amount' is null, in class '" + RechargeH5DetailFragment.class.getName() + "!");
    }
    String actualAmount = substitute.getArguments().getString("actualAmount");
    if (actualAmount != null) {
      substitute.actualAmount = actualAmount;
    } else {
      Log.e("ARouter::", "The field 'actualAmount' is null, in class '" + RechargeH5DetailFragment.class.getName() + "!");
    }
    String name = substitute.getArguments().getString("name");
    if (name != null) {
      substitute.name = name;
    } else {
      Log.e("ARouter::", "The field 'name' is null, in class '" + RechargeH5DetailFragment.class.getName() + "!");
    }
    // Keys differ from field names: "point" fills points and "origin" fills isOriginWake, and
    // arguments without "point" leave points unchanged.
    substitute.points = substitute.getArguments().getInt("point", substitute.points);
    substitute.isOriginWake = substitute.getArguments().getBoolean("origin", substitute.isOriginWake);
  }
}
