/*
 * Loads the self-rebate list and claims one or all rebates, passing each result to SelfRebateView.
 * Every request goes through the shared SelfRebateRepository instance. Each one is composed with
 * SchedulersTransformer, tied to the presenter's lifecycle by bindToLifecycle, and received by a
 * BaseSubscriber built with the view. onInit and loadData both call loadSelfRebates, so the list
 * is fetched at start and again on each reload.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main;

import android.text.TextUtils;

import com.mt.jxf.R;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.promocenter.selfrebate.SelfRebateDataSource;
import com.mt.jxf.data.model.promocenter.selfrebate.SelfRebateRepository;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveAllSelfRebateResponse;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.SelfRebateInitResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.mapper.SelfRebateMapper;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;
import java.util.Map;

public class SelfRebatePresenterImpl extends BasePresenter<SelfRebateContract.SelfRebateView>
    implements SelfRebateContract.SelfRebatePresenter {

  public final SelfRebateDataSource dataSource = SelfRebateRepository.getInstance();

  public SelfRebatePresenterImpl() {}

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
  public final void loadSelfRebates() {
    dataSource.selfRebateInit().compose(new SchedulersTransformer<>()).as(bindToLifecycle())
        .subscribe(new BaseSubscriber<SelfRebateInitResponse>(view) {
          @Override public void handleError(ResponseThrowable e) {
            super.handleError(e);
            // Only error code "20001" reaches showError with the server message; other errors get
            // only BaseSubscriber's default handling.
            if (TextUtils.equals("20001", e.getCode())) {
              SelfRebatePresenterImpl.this.view.showError(e.getMessage());
            }
          }

          @Override public void onNext(SelfRebateInitResponse userSelfRebateResponse) {
            super.onNext(userSelfRebateResponse);
            // The view receives the autoXima list from the response after SelfRebateMapper turns
            // it into SelfRebateModel items.
            List<SelfRebateModel> list = SelfRebateMapper.toRebateModels(userSelfRebateResponse.getAutoXimaList());
            SelfRebatePresenterImpl.this.view.showRebates(list);
          }
        });
  }

  @Override public void receiveSelfRebate(String amount, String id, String sum) {
    dataSource.receiveSelfRebate(id).compose(new SchedulersTransformer<>())
        .as(bindToLifecycle())
        .subscribe(new BaseSubscriber<NullData>(view) {
          @Override public void onNext(NullData nullData) {
            super.onNext(nullData);
            // The success text formats sum into the self_help_water_received_successfully string,
            // isAll is false, and amount is passed as the last argument with the id.
            SelfRebatePresenterImpl.this.view.showReceived(
                String.format(UiUtils.getStringById(R.string.self_help_water_received_successfully),
                    sum), false, id, amount);
          }
        });
  }

  @Override public void receiveAllSelfRebate(String amount) {
    dataSource.receiveAllSelfRebate().compose(new SchedulersTransformer<>()).as(bindToLifecycle())
        .subscribe(new BaseSubscriber<List<ReceiveAllSelfRebateResponse>>(view) {
          @Override public void onNext(List<ReceiveAllSelfRebateResponse> receiveAllSelfRebateResponses) {
            super.onNext(receiveAllSelfRebateResponses);
            Map<CharSequence, String> result =
                SelfRebateMapper.buildReceiveResultMessages(receiveAllSelfRebateResponses);
            // A null map shows nothing. Otherwise each entry gives its own showReceived call, with
            // the key as the message and the value as the id. Each call has isAll true and the
            // same amount, so two entries produce two calls.
            if (result != null) {
              for (Map.Entry<CharSequence, String> entry : result.entrySet()) {
                SelfRebatePresenterImpl.this.view.showReceived(entry.getKey(), true, entry.getValue(), amount);
              }
            }
          }
        });
  }

}
