/*
 * Pairs a view and a presenter for tracking one pending withdrawal: loadUnDoneRecord leads to
 * showUnDoneRecord, and markWithdrawalDone, given the record's bill number, leads to
 * onWithdrawalDone.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress;

import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface ProgressWithdrawalContract {

    interface ProgressWithdrawalView extends BaseView {

        void showUnDoneRecord(WithdrawalUnDoneRecordResponse withdrawalRecord);

        /**
         * 确认已到账
         */
        void onWithdrawalDone();
    }

    interface ProgressWithdrawalPresenter extends IPresenter<ProgressWithdrawalView> {
        /**
         * 获取未完成的提现记录
         */
        void loadUnDoneRecord();

        /**
         * 确认已到账
         */
        void markWithdrawalDone(String billNo);

    }
}
