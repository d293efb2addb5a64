/*
 * Loads the deposit discount configuration on init, caches it and passes it to the view. Later
 * filterDiscounts calls map the cached type list into display models for a given game id. Claims
 * go straight to the data source, and each emitted result is returned to the view with its title.
 * Both requests use SchedulersTransformer and are bound via bindToLifecycle().
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main;

import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.data.model.promocenter.depositdiscount.SelfDepositDiscountDataSource;
import com.mt.jxf.data.model.promocenter.depositdiscount.SelfDepositDiscountRepository;
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel;
import com.mt.jxf.ui.mine.coupons.mapper.DepositGiftMapper;

import java.util.ArrayList;

public class SelfDepositDiscountPresenterImpl extends BasePresenter<SelfDepositDiscountContract.SelfDepositDiscountView>
        implements SelfDepositDiscountContract.SelfDepositDiscountPresenter {

    /**
     * Stays null until the init request emits and is reassigned only there. filterDiscounts reads
     * it, so filtering before that point has no effect.
     */
    public DepositDiscountInitResponse initResponse;
    public final SelfDepositDiscountDataSource dataSource;

    public SelfDepositDiscountPresenterImpl() {
        this.dataSource = SelfDepositDiscountRepository.getInstance();
    }

    @Override
    public void onInit() {
        super.onInit();

        dataSource.queryDepositDiscount()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<DepositDiscountInitResponse>(view) {

                    @Override
                    public void onNext(DepositDiscountInitResponse depositDiscountInitResponse) {
                        super.onNext(depositDiscountInitResponse);

                        // The response is cached before the view is notified, so that a
                        // filterDiscounts call made from inside showInitResponse already finds the
                        // data.
                        initResponse = depositDiscountInitResponse;
                        SelfDepositDiscountPresenterImpl.this.view.showInitResponse(depositDiscountInitResponse);
                    }
                });
    }

    @Override
    public void filterDiscounts(String gameId) {
        // A call made before the init response arrives, or after the init request has failed, is
        // dropped without any callback. The view must therefore filter only after
        // showInitResponse.
        if (initResponse != null) {
            // The models are rebuilt from the full cached type list on every call, so switching
            // from one game id to another never filters an already filtered list.
            ArrayList<DepositDiscountModel> models = DepositGiftMapper.toDepositDiscountModels(initResponse.getTypeList(), gameId);
            view.showDiscounts(models);
        }
    }

    @Override
    public void useDepositDiscount(int configId, String depositDate, String activityType, String activityTitle) {
        dataSource.useDepositDiscount(configId, depositDate, activityType, activityTitle)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveResultResponse>(view) {

                    @Override
                    public void handleError(ResponseThrowable rt) {
                        super.handleError(rt);
                    }

                    @Override
                    public void onNext(ReceiveResultResponse receiveResultResponse) {
                        super.onNext(receiveResultResponse);

                        // activityTitle is captured from the method arguments, so each claim
                        // reports its own title even when several claims are in flight.
                        SelfDepositDiscountPresenterImpl.this.view.onDiscountUsed(receiveResultResponse, activityTitle);
                    }
                });
    }
}
