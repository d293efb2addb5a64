/*
 * Pairs the self-rebate record view, which only receives a list of SelfRebateModel to display,
 * with a presenter that declares nothing beyond IPresenter.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;

import java.util.List;

public interface SelfRebateRecordContract {

    public interface SelfRebateRecordView extends BaseView {
        /**
         * 展示活动列表
         */
        void showRebates(List<SelfRebateModel> list);
    }

    public interface SelfRebateRecordPresenter extends IPresenter<SelfRebateRecordView> {
    }

}
