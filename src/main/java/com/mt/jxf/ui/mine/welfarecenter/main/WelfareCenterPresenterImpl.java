/*
 * Loads the welfare centre's data and carries out its claims. onInit fetches the welfare records
 * for the list, zips the VIP info and VIP task queries into one renderVipInfo call, and registers
 * the DepositManager's LiveData with the view. Each claim subscribes to a repository call through
 * SchedulersTransformer and reports back with a dialog. A successful VIP claim, or a non-null
 * rebate result, calls onInit again, which reloads every section and registers the deposit
 * LiveData once more. Recharge only asks the DepositManager to resolve the deposit type.
 */
package com.mt.jxf.ui.mine.welfarecenter.main;

import android.util.Pair;

import com.mt.jxf.R;
import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.DrawVipMoneyResponse;
import com.mt.jxf.data.model.accountcenter.welfarecenter.WelfareCenterDataSource;
import com.mt.jxf.data.model.accountcenter.welfarecenter.WelfareCenterRepository;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordResponse;
import com.mt.jxf.data.model.promocenter.selfrebate.SelfRebateDataSource;
import com.mt.jxf.data.model.promocenter.selfrebate.SelfRebateRepository;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveAllSelfRebateResponse;
import com.mt.jxf.manager.DepositManager;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.mapper.SelfRebateMapper;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 福利中心接口类实现
 *
 */
public class WelfareCenterPresenterImpl extends BasePresenter<WelfareCenterContract.WelfareCenterView> implements WelfareCenterContract.WelfareCenterPresenter {

    public final WelfareCenterDataSource welfareCenterDataSource;
    public final VipCenterDataSource vipCenterDataSource;
    public final SelfRebateDataSource selfRebateDataSource;
    public final DepositManager depositManager;

    /**
     * 构造方法
     */
    public WelfareCenterPresenterImpl() {
        // Data sources come from getInstance, while the DepositManager is built per presenter
        // around the account repository, so its deposit LiveData belongs to this presenter.
        welfareCenterDataSource = WelfareCenterRepository.getInstance();
        vipCenterDataSource = VipCenterRepository.getInstance();
        selfRebateDataSource = SelfRebateRepository.getInstance();
        depositManager = new DepositManager(AccountRepository.getInstance());
    }

    @Override
    public void onInit() {
        super.onInit();
        welfareCenterDataSource.getWelfareRecord()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<WelfareRecordResponse>>(view) {
                    @Override
                    public void onNext(List<WelfareRecordResponse> records) {
                        super.onNext(records);
                        WelfareCenterPresenterImpl.this.view
                                .renderPagingData(true, false, records);
                    }
                });
        // VIP 信息
        Flowable.zip(vipCenterDataSource.queryVipInfo(),
                vipCenterDataSource.isVipTask(),
                Pair::create)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(pair -> {
                    view.renderVipInfo(pair.first, pair.second);
                });
        // 充值跳转
        view.observeDepositEvent(depositManager.getDepositType());
    }

    /**
     * 领取VIP专享彩金
     */
    @Override
    public void claimVipFreeChip() {
        vipCenterDataSource.getVipFreeChip()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<DrawVipMoneyResponse>(view) {
                    @Override
                    public void handleError(ResponseThrowable throwable) {
                        super.handleError(throwable);
                    }

                    @Override
                    public void onNext(DrawVipMoneyResponse response) {
                        super.onNext(response);
                        WelfareCenterContract.WelfareCenterView resultView =
                                WelfareCenterPresenterImpl.this.view;
                        // Status is compared as a string. "10000" shows the success icon with the
                        // amount formatted into the main-account message and then reloads via
                        // onInit; any other status shows the failure icon with the server's
                        // message.
                        switch (response.status) {
                            case "10000":
                                resultView.showResultDialog(R.mipmap.dialog_common_success,
                                        resultView.getContext().getString(R.string.receive_successful),
                                        String.format(resultView.getContext().getString(R.string.receive_successful_free_chip_in_main_account), String.valueOf(response.amount)));
                                WelfareCenterPresenterImpl.this.onInit();
                                break;

                            default:
                                resultView.showResultDialog(R.mipmap.dialog_common_fail,
                                        resultView.getContext().getString(R.string.receive_failure),
                                        response.message);
                                break;
                        }
                    }
                });
    }

    /**
     * 充值
     */
    @Override
    public void recharge() {
        // Nothing is rendered here; the view reacts only when the DepositManager posts to the
        // LiveData registered in onInit.
        depositManager.checkDepositTypeAndQueryUrl();
    }

    /**
     * 一键返水
     */
    @Override
    public void receiveAllRebates() {
        selfRebateDataSource.receiveAllSelfRebate()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<ReceiveAllSelfRebateResponse>>(view) {
                    @Override
                    public void onNext(List<ReceiveAllSelfRebateResponse> result) {
                        super.onNext(result);
                        // A null map skips both the refresh and the dialogs. An empty map still
                        // reloads via onInit but shows no dialog. Otherwise one reminder is shown
                        // per entry, with the message as the key and the button text as the value.
                        Map<CharSequence, String> messages = SelfRebateMapper.buildReceiveResultMessages(result);
                        if (messages != null) {
                            WelfareCenterPresenterImpl.this.onInit();
                            for (Map.Entry<CharSequence,String> entry : messages.entrySet()) {
                                CharSequence message = entry.getKey();
                                String buttonText = entry.getValue();
                                WelfareCenterPresenterImpl.this.view
                                        .showRebateReminder(message, buttonText);
                            }
                        }
                    }
                });
    }
}
