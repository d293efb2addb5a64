/*
 * Copies the "id" extra into PromotionDetailActivity.promotionId. When the intent has no such
 * extra, the field keeps its current value, so inject has to run before promotionId is read.
 */
package com.mt.jxf.ui.discovery.promocenter.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PromotionDetailActivity substitute = (PromotionDetailActivity)target;
        substitute.promotionId = substitute.getIntent().getIntExtra("id", substitute.promotionId);
    }
}
