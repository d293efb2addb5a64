/*
 * Copies the toolbarTitle extra from a CustomerSubProblemActivity's intent into that activity's
 * field when inject is called with it.
 */
package com.mt.jxf.ui.customerservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerSubProblemActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CustomerSubProblemActivity substitute = (CustomerSubProblemActivity)target;
        // The field's current value serves as the default, so it is kept when there are no extras
        // or no toolbarTitle string.
        substitute.toolbarTitle = substitute.getIntent().getExtras() == null ? substitute.toolbarTitle : substitute.getIntent().getExtras().getString("toolbarTitle", substitute.toolbarTitle);
    }
}
