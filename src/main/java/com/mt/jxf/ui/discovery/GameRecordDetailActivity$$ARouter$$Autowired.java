/*
 * Copies intent data into a GameRecordDetailActivity's fields when ARouter injects it: a
 * serializable record plus three strings read from the extras bundle.
 */
package com.mt.jxf.ui.discovery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean;

public class GameRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GameRecordDetailActivity substitute = (GameRecordDetailActivity)target;
        // Null when the extra is absent; a stored value of another type makes this cast throw
        // ClassCastException.
        substitute.model = (ListBean) substitute.getIntent().getSerializableExtra("commonValue");
        // Each string keeps its current value when there are no extras or the key is missing; with
        // no "platCode" extra, platformType stays whatever the activity set.
        substitute.platformType = substitute.getIntent().getExtras() == null ? substitute.platformType : substitute.getIntent().getExtras().getString("platCode", substitute.platformType);
        substitute.startTime = substitute.getIntent().getExtras() == null ? substitute.startTime : substitute.getIntent().getExtras().getString("startTime", substitute.startTime);
        substitute.endTime = substitute.getIntent().getExtras() == null ? substitute.endTime : substitute.getIntent().getExtras().getString("endTime", substitute.endTime);
    }
}
