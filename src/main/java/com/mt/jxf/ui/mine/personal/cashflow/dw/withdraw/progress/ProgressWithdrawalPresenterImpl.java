/*
 * Implements the withdrawal-progress presenter over the shared CapitalRepository. Each call runs
 * its data-source request through SchedulersTransformer, ties it to the presenter's lifecycle with
 * bindToLifecycle, and subscribes a BaseSubscriber that forwards the result to the view. Loading
 * the record and confirming arrival are independent calls with no shared state beyond the data
 * source.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.capital.CapitalDataSource;
import com.mt.jxf.data.model.capital.CapitalRepository;
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;

public class ProgressWithdrawalPresenterImpl extends BasePresenter<ProgressWithdrawalContract.ProgressWithdrawalView> implements ProgressWithdrawalContract.ProgressWithdrawalPresenter {
    public final CapitalDataSource dataSource;

    /**
     * Takes the data source from the repository's getInstance, so every presenter uses the same
     * one.
     */
    public ProgressWithdrawalPresenterImpl() {
        this.dataSource = CapitalRepository.getInstance();
    }

    @Override
    public void loadUnDoneRecord() {
        dataSource.getWithdrawalUnDoneRecord()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<WithdrawalUnDoneRecordResponse>(view, false, false) {
                    @Override
                    public void onNext(WithdrawalUnDoneRecordResponse response) {
                        // super.onNext runs first so the subscriber's base handling happens before
                        // the view is updated.
                        super.onNext(response);
                        // Qualified with the outer class so the presenter's view field is used,
                        // not a same-named member of the anonymous subscriber.
                        ProgressWithdrawalPresenterImpl.this.view.showUnDoneRecord(response);
                    }
                });
    }

    @Override
    public void markWithdrawalDone(String billNo) {
        dataSource.withdrawalDone(billNo)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view, false, true) {
                    @Override
                    public void onNext(NullData nullData) {
                        super.onNext(nullData);
                        // Called only after the request succeeds, so the view hears of arrival
                        // only once it has been recorded.
                        ProgressWithdrawalPresenterImpl.this.view.onWithdrawalDone();
                    }
                });
    }

}
