/*
 * Backs the VIP-day screen: on init it loads the claimable platforms, caches them, and has the
 * view build its grid; showPlatforms then picks that cache's list for one category to fill the
 * chooser dialog. pickupBonus claims the bonus for a platform code and reports success, or either
 * of two known failure codes, through the view's showClaimResult.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.vipday;

import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformsResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.coupons.mapper.DepositGiftMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class VipDayPresenterImpl extends BasePresenter<VipDayContract.VipDayView>
        implements VipDayContract.VipDayPresenter {

    public final VipCenterDataSource dataSource;

    /**
     * Null until loadPlatforms succeeds; showPlatforms does nothing before then.
     */
    public PlatformsResponse platforms;

    public String bonusAmount;

    public VipDayPresenterImpl() {
        this.dataSource = VipCenterRepository.getInstance();
    }

    @Override
    public void onInit() {
        super.onInit();
        loadPlatforms();
    }

    @Override
    public void showPlatforms(String categoryKey, String checkedId) {
        if (platforms != null) {
            Map<String, ArrayList<PlatformBean>> map = platforms.getGamePlatform();
            if (map != null && !map.isEmpty()) {
                ArrayList<PlatformBean> bonuses = map.get(categoryKey);
                // DepositGiftMapper marks checkedId as selected in the category's list before the
                // dialog shows it.
                ArrayList<PlatformBean> newBonuses = DepositGiftMapper.markPlatformSelection(bonuses, checkedId);
                view.showChoosePlatformDialog(newBonuses);
            }
        }
    }

    @Override
    public void pickupBonus(final String bonusAmount, String platCode) {
        // bonusAmount is the caller's amount, echoed to the view on success and on the handled
        // errors; only platCode goes to the server.
        dataSource.pickupVipDay(platCode)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveResultResponse>(view) {
                    @Override
                    public boolean interceptError(String errorCode, String msg) {
                        if ("20003".equals(errorCode) || "20006".equals(errorCode)) {
                            VipDayPresenterImpl.this.view.showClaimResult(bonusAmount, "", null, errorCode);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onNext(ReceiveResultResponse response) {
                        super.onNext(response);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // An empty errorCode marks success to the VipDayPresenterImpl.this.view. The time is the device's
                        // current date as yyyy-MM-dd.
                        VipDayPresenterImpl.this.view.showClaimResult(bonusAmount, format.format(new Date()), response, "");
                    }
                });
    }

    @Override
    public void loadPlatforms() {
        dataSource.getVipDayPlatform()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<PlatformsResponse>(view) {
                    @Override
                    public void onNext(PlatformsResponse response) {
                        super.onNext(response);
                        // The grid is set up before rows are rendered, and the response is cached
                        // for later showPlatforms calls.
                        VipDayPresenterImpl.this.view.showPlatformList();
                        platforms = response;
                        ArrayList<TransferPlatInfo> list = DepositGiftMapper.toTransferPlatInfos(response.getGamePlatform());
                        VipDayPresenterImpl.this.view.renderPagingData(true, false, list);
                    }
                });
    }
}
