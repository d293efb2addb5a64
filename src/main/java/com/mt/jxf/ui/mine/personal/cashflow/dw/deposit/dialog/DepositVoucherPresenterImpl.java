/*
 * Sends a deposit voucher picture to the capital data source and maps the single response onto the
 * view. The request runs through SchedulersTransformer and is bound to the presenter lifecycle. A
 * success reaches showVoucherSubmitted, error code 30066 is diverted to onDuplicateVoucher, and
 * any other error is left to the base subscriber.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.capital.CapitalDataSource;
import com.mt.jxf.data.model.capital.CapitalRepository;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;

public class DepositVoucherPresenterImpl extends BasePresenter<DepositVoucherAppContract.DepositVoucherView> implements DepositVoucherAppContract.DepositVoucherPresenter {

    public final CapitalDataSource dataSource = CapitalRepository.getInstance();

    @Override
    public void submitVoucherPic(String orderId, String picUrl, String remark) {
        // The contract's third argument (payChannel) arrives here as remark and is passed on
        // unchanged.
        dataSource.voucherDepositPic(orderId, picUrl, remark)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view, true, true) {
                    @Override
                    public boolean interceptError(String code, String message) {
                        // Error code 30066 is handed to the view instead of the default error handling
                        if ("30066".equals(code)) {
                            DepositVoucherPresenterImpl.this.view.onDuplicateVoucher();
                            // Returning true tells the base subscriber the error is consumed;
                            // every other code returns false and keeps the default handling.
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onNext(NullData nullData) {
                        // The base onNext runs before the view is told the voucher went through.
                        super.onNext(nullData);
                        DepositVoucherPresenterImpl.this.view.showVoucherSubmitted();
                    }
                });
    }
}
