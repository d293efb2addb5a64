/*
 * Copies the channel, amount and date strings from a CancelOrderDialog's argument bundle into its
 * fields when ARouter injects it. Each key is checked on its own. A present value overwrites the
 * field, while an absent one leaves the field as it was and logs an error naming it. Injection
 * goes on either way.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelOrderDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelOrderDialog substitute = (CancelOrderDialog)target;
    // getArguments() must be non-null here, or this first read throws.
    String channel = substitute.getArguments().getString("channel");
    if (channel != null) {
      substitute.channel = channel;
    } else {
      Log.e("ARouter::", "The field 'channel' is null, in class '" + CancelOrderDialog.class.getName() + "!");
    }
    String amount = substitute.getArguments().getString("amount");
    if (amount != null) {
      substitute.amount = amount;
    } else {
      Log.e("ARouter::", "The field 'amount' is null, in class '" + CancelOrderDialog.class.getName() + "!");
    }
    String date = substitute.getArguments().getString("date");
    if (date != null) {
      substitute.date = date;
    } else {
      Log.e("ARouter::", "The field 'date' is null, in class '" + CancelOrderDialog.class.getName() + "!");
    }
  }
}
