/*
 * Pairs a record list view, which only receives lists of SelfRebateModel entries, with a presenter
 * that adds nothing beyond IPresenter.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;

import java.util.List;

public interface SelfDepositDiscountRecordContract {

    interface SelfDepositDiscountRecordView extends BaseView {
        void showRecords(List<SelfRebateModel> records);
    }

    interface SelfDepositDiscountRecordPresenter extends IPresenter<SelfDepositDiscountRecordView> {
    }
}
