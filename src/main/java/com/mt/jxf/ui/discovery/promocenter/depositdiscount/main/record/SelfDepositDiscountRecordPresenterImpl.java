/*
 * Loads record rows from the self-rebate data source, both when the presenter initialises and
 * whenever loadData is called. The response's auto xima list is mapped into SelfRebateModel items
 * for the view. Each load is a fresh request bound to the presenter lifecycle, and nothing is
 * cached, so every emission replaces the list the view shows.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record;

import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.promocenter.selfrebate.SelfRebateDataSource;
import com.mt.jxf.data.model.promocenter.selfrebate.SelfRebateRepository;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.SelfRebateInitResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.mapper.SelfRebateMapper;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;

import java.util.List;

public class SelfDepositDiscountRecordPresenterImpl
        extends BasePresenter<SelfDepositDiscountRecordContract.SelfDepositDiscountRecordView>
        implements SelfDepositDiscountRecordContract.SelfDepositDiscountRecordPresenter {

    public final SelfRebateDataSource dataSource;

    public SelfDepositDiscountRecordPresenterImpl() {
        this.dataSource = SelfRebateRepository.getInstance();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Loads at once, so the list fills without waiting for an explicit reload.
        loadRecords();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Repeats the same request. If loads overlap, each one calls showRecords, and whichever
        // response arrives last decides the displayed list.
        loadRecords();
    }

    public final void loadRecords() {
        dataSource.selfRebateInit()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<SelfRebateInitResponse>(view) {

                    @Override
                    public void handleError(ResponseThrowable rt) {
                        super.handleError(rt);
                    }

                    @Override
                    public void onNext(SelfRebateInitResponse selfRebateInitResponse) {
                        super.onNext(selfRebateInitResponse);
                        // Only getAutoXimaList() from the response is used here, and the other
                        // fields of the response are ignored.
                        List<SelfRebateModel> models = SelfRebateMapper.toRebateModels(selfRebateInitResponse.getAutoXimaList());
                        SelfDepositDiscountRecordPresenterImpl.this.view.showRecords(models);
                    }
                });
    }
}
