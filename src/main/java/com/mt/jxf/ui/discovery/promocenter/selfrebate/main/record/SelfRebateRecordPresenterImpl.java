/*
 * Fetches the same selfRebateInit data as SelfRebatePresenterImpl from the shared repository and
 * sends the mapped autoXima list to SelfRebateRecordView. The request runs on onInit and again on
 * each loadData.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record;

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

public class SelfRebateRecordPresenterImpl extends BasePresenter<SelfRebateRecordContract.SelfRebateRecordView>
    implements SelfRebateRecordContract.SelfRebateRecordPresenter {

  public final SelfRebateDataSource dataSource = SelfRebateRepository.getInstance();

  public SelfRebateRecordPresenterImpl() {}

  @Override public void onInit() {
    super.onInit();
    loadSelfRebates();
  }

  @Override public void loadData() {
    super.loadData();
    loadSelfRebates();
  }

  /**
   * 加载系统指定返水列表
   */
  private void loadSelfRebates() {
    dataSource.selfRebateInit().compose(new SchedulersTransformer<>()).as(bindToLifecycle())
        .subscribe(new BaseSubscriber<SelfRebateInitResponse>(view) {
          // Only BaseSubscriber's default handling applies; unlike the main presenter, no error
          // code is forwarded to the view.
          @Override public void handleError(ResponseThrowable e) {
            super.handleError(e);
          }

          @Override public void onNext(SelfRebateInitResponse userSelfRebateResponse) {
            super.onNext(userSelfRebateResponse);
            // Uses the same SelfRebateMapper conversion as the main list, so both screens show
            // identical SelfRebateModel items.
            List<SelfRebateModel> list = SelfRebateMapper.toRebateModels(userSelfRebateResponse.getAutoXimaList());
            SelfRebateRecordPresenterImpl.this.view.showRebates(list);
          }
        });
  }

}
