/*
 * Loads VIP level and task data for the privilege view and handles three actions: claiming the
 * free chip, self upgrade, and claiming the self gift. Every request goes through the shared data
 * source and the schedulers transformer, and is bound to the presenter's lifecycle. The server
 * string "10000" means success. Each result reaches the view through showDialog3 with a success or
 * failure icon and title. A successful upgrade reloads the VIP info, while a successful chip or
 * gift claim first fires its view callback.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip;

import android.text.TextUtils;
import android.util.Pair;

import com.mt.jxf.R;
import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.DrawVipMoneyResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.ReceiveSelfGiftResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipUpdateLevel;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;

import io.reactivex.Flowable;

public class VipCenterPresenterImpl extends BasePresenter<VipCenterContract.VipCenterPrivilegeView> implements VipCenterContract.VipCenterPrivilegePresenter {

    /**
     * A single repository instance serves as the source for every request this presenter makes.
     */
    public final VipCenterDataSource dataSource = VipCenterRepository.getInstance();

    /**
     * Loads VIP info as soon as the presenter initialises.
     */
    @Override
    public void onInit() {
        super.onInit();
        loadVipInfo();
    }

    /**
     * Re-queries both level and task data whenever the base class asks for a reload.
     */
    @Override
    public void loadData() {
        super.loadData();
        loadVipInfo();
    }

    public final void loadVipInfo() {
        // zip pairs the first emission of each request, so the view is updated only after both
        // have emitted. If level data arrives first, it waits for task data, and the Pair then
        // carries level as first and task as second.
        Flowable.zip(dataSource.queryVipInfo(), dataSource.isVipTask(), Pair::create)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(it -> view.showVipInfo(it.first, it.second));
    }

    @Override
    public void drawFreeChip() {
        dataSource.getVipFreeChip()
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
                        // Only status "10000" counts as success; every other status falls to
                        // default and shows the server's message as the failure content.
                        switch (response.status) {
                            case "10000":
                                // The view is told about the received chip first, then shown the
                                // success dialog.
                                VipCenterPresenterImpl.this.view.onFreeChipReceived();
                                // The amount is turned into a string and substituted into the
                                // format resource; for example, an amount of 50 fills the
                                // placeholder with "50".
                                VipCenterPresenterImpl.this.view.showDialog3(
                                        R.mipmap.dialog_common_success,
                                        VipCenterPresenterImpl.this.view.getContext().getString(R.string.receive_successful),
                                        String.format(VipCenterPresenterImpl.this.view.getContext().getString(R.string.receive_successful_free_chip_in_main_account), String.valueOf(response.amount)));
                                break;
                            default:
                                VipCenterPresenterImpl.this.view.showDialog3(R.mipmap.dialog_common_fail, VipCenterPresenterImpl.this.view.getContext().getString(R.string.receive_failure), response.message);
                                break;
                        }
                    }
                });
    }

    @Override
    public void selfUpgrade() {
        dataSource.checkUpgrade()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<VipUpdateLevel>(view) {
                    @Override
                    public void onNext(VipUpdateLevel vipUpdateLevel) {
                        super.onNext(vipUpdateLevel);
                        // This checks the code field rather than status; TextUtils.equals is
                        // null-safe, so a missing code is treated as failure.
                        if (TextUtils.equals(vipUpdateLevel.code, "10000")) {
                            VipCenterPresenterImpl.this.view.showDialog3(
                                    R.mipmap.dialog_common_success,
                                    VipCenterPresenterImpl.this.view.getContext().getString(R.string.self_upgrade_success),
                                    vipUpdateLevel.message);
                            // Reloads level and task data so the view shows the new level; upgrade
                            // has no dedicated view callback.
                            loadVipInfo();
                        } else {
                            VipCenterPresenterImpl.this.view.showDialog3(
                                    R.mipmap.dialog_common_fail,
                                    VipCenterPresenterImpl.this.view.getContext().getString(R.string.self_upgrade_fail),
                                    vipUpdateLevel.message);
                        }
                    }
                });
    }

    @Override
    public void receiveSelfGift() {
        dataSource.receiveSelfGift()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveSelfGiftResponse>(view) {
                    @Override
                    public void onNext(ReceiveSelfGiftResponse receiveSelfGiftResponse) {
                        super.onNext(receiveSelfGiftResponse);
                        // The same "10000" code rule applies. On success the view callback runs
                        // before the dialog, and the server message becomes the dialog content in
                        // both branches.
                        if (TextUtils.equals(receiveSelfGiftResponse.code, "10000")) {
                            VipCenterPresenterImpl.this.view.onSelfGiftReceived();
                            VipCenterPresenterImpl.this.view.showDialog3(
                                    R.mipmap.dialog_common_success,
                                    VipCenterPresenterImpl.this.view.getContext().getString(R.string.receive_successful),
                                    receiveSelfGiftResponse.message);
                        } else {
                            VipCenterPresenterImpl.this.view.showDialog3(
                                    R.mipmap.dialog_common_fail,
                                    VipCenterPresenterImpl.this.view.getContext().getString(R.string.receive_failure),
                                    receiveSelfGiftResponse.message);
                        }
                    }
                });
    }
}
