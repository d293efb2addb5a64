/*
 * Runs the deposit-order requests for its view through the shared CapitalRepository instance. Each
 * public method builds a request stream, passes it through the scheduler transformer and the
 * lifecycle binding, then subscribes a BaseSubscriber. On each emitted value, that subscriber
 * first lets the base handling run and then hands the result to the view. Cancelling leads to
 * view.cancelOrder, and a fetched rate string goes unchanged to view.renderRate.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.capital.CapitalDataSource;
import com.mt.jxf.data.model.capital.CapitalRepository;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;

public class DepositOrderAppPresenterImpl extends BasePresenter<DepositOrderAppContract.DepositOrderAppView>
        implements DepositOrderAppContract.DepositOrderAppPresenter {
    /**
     * Assigned once, in the constructor, from CapitalRepository.getInstance(), so every presenter
     * built this way uses that same source.
     */
    public final CapitalDataSource dataSource;


    public DepositOrderAppPresenterImpl() {
        this.dataSource = CapitalRepository.getInstance();
    }

    @Override
    public void cancelDepositOrder(String depositId) {
        this.dataSource.cancelDepositOrder(depositId)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view) {
                    @Override
                    public void onNext(NullData nullData) {
                        super.onNext(nullData);
                        // The qualified this reaches the presenter's view field rather than any
                        // member of the same name inside the anonymous subscriber. The view is
                        // told to cancel only after a value arrives, not when the request starts.
                        DepositOrderAppPresenterImpl.this.view.cancelOrder();
                    }
                });
    }

    @Override
    public void renderRate(String params) {
        this.dataSource.getRate(params)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        // Passes the raw string from getRate straight to the view; no parsing or
                        // formatting happens here.
                        DepositOrderAppPresenterImpl.this.view.renderRate(data);
                    }
                });
    }
}
