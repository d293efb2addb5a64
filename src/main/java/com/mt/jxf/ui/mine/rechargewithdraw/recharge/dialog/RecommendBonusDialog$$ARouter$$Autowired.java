/*
 * Fills the fields of RecommendBonusDialog from its fragment arguments: the "originalAmount"
 * string goes into originalAmount and the "recommendAmount" parcelable goes into recommendAmount.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.capital.entity.GiftAmount;

public class RecommendBonusDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RecommendBonusDialog whose arguments are set; otherwise the cast or the
    // argument reads throw.
    RecommendBonusDialog substitute = (RecommendBonusDialog)target;
    substitute.originalAmount = substitute.getArguments().getString("originalAmount", substitute.originalAmount);
    // Unlike the string above, a missing key sets recommendAmount to null instead of keeping its
    // current value.
    substitute.recommendAmount = substitute.getArguments().getParcelable("recommendAmount");
  }
}
