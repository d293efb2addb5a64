/*
 * Copies the "id" int from the fragment's arguments bundle into
 * PromotionDetailFragment.promotionId. The field's current value is the default when the key is
 * missing. getArguments must be non-null here, or inject throws NullPointerException.
 */
package com.mt.jxf.ui.discovery.promocenter.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionDetailFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PromotionDetailFragment substitute = (PromotionDetailFragment)target;
        substitute.promotionId = substitute.getArguments().getInt("id", substitute.promotionId);
    }
}
