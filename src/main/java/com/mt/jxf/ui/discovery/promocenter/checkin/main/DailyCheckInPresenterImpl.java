/*
 * Drives the daily check-in screen. It loads this month's sign records and the self-help transfer
 * balance and platform list, and it runs plain or transfer check-ins. Each request goes through
 * the check-in data source, is bound to the presenter's lifecycle and reports to the view from
 * onNext. A successful check-in of either kind calls onInit again, so both queries rerun and the
 * view is refreshed from the server.
 */
package com.mt.jxf.ui.discovery.promocenter.checkin.main;

import com.mt.jxf.core.net.error.ResponseThrowable;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.promocenter.checkin.DailyCheckInDataSource;
import com.mt.jxf.data.model.promocenter.checkin.DailyCheckInRepository;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferInitResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.discovery.promocenter.checkin.mapper.CheckInMapper;

public class DailyCheckInPresenterImpl extends BasePresenter<DailyCheckInContract.DailyCheckInView>
        implements DailyCheckInContract.DailyCheckInPresenter {
  public final DailyCheckInDataSource checkInDataSource;

  public final VipCenterDataSource vipCenterDataSource;


  public DailyCheckInPresenterImpl() {
    checkInDataSource = DailyCheckInRepository.getInstance();
    vipCenterDataSource = VipCenterRepository.getInstance();
  }

  @Override public void onInit() {
    super.onInit();
    // The two requests run independently, so the month data and the balance info may reach the
    // view in either order.
    queryCheckIn();
    getCheckInBalanceAndPlatforms();
  }

  @Override public void transferCheckIn(String amount, String platform) {
    // The data source takes the platform first and then the amount, the reverse of this method's
    // parameters.
    checkInDataSource.transferSelfHelpCheckIn(platform, amount)
        .compose(new SchedulersTransformer<>())
        .as(bindToLifecycle())
        .subscribe(new BaseSubscriber<ReceiveResultResponse>(view, false, true) {
          @Override public void onNext(ReceiveResultResponse response) {
            DailyCheckInPresenterImpl.this.view.showTransferResult(response, platform);
            // Reruns both queries so the calendar and balance reflect the transfer check-in.
            onInit();
          }
        });
  }

  @Override public void checkIn() {
    checkInDataSource.checkIn()
        .compose(new SchedulersTransformer<>())
        .as(bindToLifecycle())
        .subscribe(new BaseSubscriber<CheckInResponse>(view, false, false) {

          // Besides the base handling, the failure message is passed on to the view's showError.
          @Override public void handleError(ResponseThrowable rt) {
            super.handleError(rt);
            DailyCheckInPresenterImpl.this.view.showError(rt.getMessage());
          }

          @Override public void onNext(CheckInResponse checkInResponse) {
            DailyCheckInPresenterImpl.this.view.showSignAmount(checkInResponse.getSignAmount());
            // The view shows the awarded amount first, then the month and balance are reloaded so
            // the new sign appears.
            onInit();
          }
        });
  }

  @Override public void getCheckInBalanceAndPlatforms() {
    checkInDataSource.getCheckInBalanceAndPlatforms()
        .compose(new SchedulersTransformer<>())
            .as(bindToLifecycle())
            .subscribe(new BaseSubscriber<CheckInTransferInitResponse>(view, false, false) {
              @Override public void onNext(CheckInTransferInitResponse checkInTransferResponse) {
                UserInfoResponse userInfo = GlobalCache.getInstance().getUserInfo();
                // Without cached user info the level stays 0; otherwise the level code must be a
                // decimal integer string, because Integer.parseInt throws on anything else.
                int level = 0;
                if (userInfo != null) {
                  level = Integer.parseInt(userInfo.getLevelCode());
                }
                DailyCheckInPresenterImpl.this.view.showBalanceInfo(checkInTransferResponse, level);
              }
            });
  }

  @Override public void queryCheckIn() {
    checkInDataSource.queryCheckIn()
        .compose(new SchedulersTransformer<>())
        .as(bindToLifecycle())
        .subscribe(new BaseSubscriber<CheckInResponse>(view, false, false) {
          @Override public void onNext(CheckInResponse checkInResponse) {
            // Passing false makes the mapper rebuild the whole month from the response records
            // instead of adding a single day.
            DailyCheckInPresenterImpl.this.view.showMonthSignData(CheckInMapper.buildMonthSignData(checkInResponse, false));
          }
        });
  }
}
