/*
 * Reads AnnouncementDialog's position and announcement list from its arguments when ARouter
 * injects it. If "position" is missing, the field keeps its current value.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeAnnouncementModel;

public class AnnouncementDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnnouncementDialog substitute = (AnnouncementDialog)target;
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
    // Assigned without a null check, so a missing "mAnnouncementModels" key sets the field to
    // null, and the unchecked cast does not verify element types.
    substitute.announcementModels = (ArrayList<RechargeAnnouncementModel>) substitute.getArguments().getSerializable("mAnnouncementModels");
  }
}
