/*
 * Fills DepositProgressActivity's annotated fields from its launching Intent, matching each field
 * to an extra key. Most keys equal the field names, but "point" feeds points, "origin" feeds
 * isOriginWake and "maintain" feeds isMaintain. Every read except "order" falls back to the
 * field's current value, so a missing extra leaves any default untouched.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel;

public class DepositProgressActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a DepositProgressActivity, or this cast throws ClassCastException.
        DepositProgressActivity substitute = (DepositProgressActivity)target;
        // getParcelableExtra yields null when "order" is absent, so model can end up null here.
        substitute.model = (CreateDepositOrderModel) substitute.getIntent().getParcelableExtra("order");
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        // getExtras() can be null when the Intent has no extras at all; the check avoids calling
        // getString on null and keeps the old amount instead. The next two lines follow the same
        // pattern.
        substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
        substitute.actualAmount = substitute.getIntent().getExtras() == null ? substitute.actualAmount : substitute.getIntent().getExtras().getString("actualAmount", substitute.actualAmount);
        substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
        substitute.points = substitute.getIntent().getIntExtra("point", substitute.points);
        substitute.isOriginWake = substitute.getIntent().getBooleanExtra("origin", substitute.isOriginWake);
        substitute.isMaintain = substitute.getIntent().getBooleanExtra("maintain", substitute.isMaintain);
    }
}
