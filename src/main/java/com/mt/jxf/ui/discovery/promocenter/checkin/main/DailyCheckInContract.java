package com.mt.jxf.ui.discovery.promocenter.checkin.main;

import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferInitResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.widget.checkin.model.MonthSignData;

/**
 * Pairs the presenter and view of the daily check-in screen.
 */
public interface DailyCheckInContract {
  interface DailyCheckInPresenter extends IPresenter<DailyCheckInView> {

    /**
     * check in with transfer
     *
     * @param amount    transfer amount
     * @param platforms selected platform
     */
    void transferCheckIn(String amount, String platforms);

    /**
     * check in
     */
    void checkIn();

    /**
     * query self help check in balance and platform list
     */
    void getCheckInBalanceAndPlatforms();

    /**
     * query check in data
     */
    void queryCheckIn();
  }

  interface DailyCheckInView extends BaseView {
    void showMonthSignData(MonthSignData monthSignData);

    /**
     * Receives the sign amount returned by a successful check-in.
     */
    void showSignAmount(String s);

    void showError(String message);

    /**
     * platforms is the same value that was passed to transferCheckIn.
     */
    void showTransferResult(ReceiveResultResponse response, String platforms);

    /**
     * level is the cached user's level code as an int, or 0 when no user info is cached.
     */
    void showBalanceInfo(CheckInTransferInitResponse checkInTransferResponse, int level);
  }
}
