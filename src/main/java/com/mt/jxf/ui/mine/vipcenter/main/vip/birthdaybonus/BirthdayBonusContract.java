/*
 * Pairs the presenter and view of the birthday bonus screen. Calls into the presenter cover
 * fetching the bonus and its platforms, setting the birthday, checking or claiming for a chosen
 * platform, and starting a deposit. The view answers with one of several screen states, a platform
 * chooser, a claim result, or a deposit event stream to observe.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus;

import androidx.lifecycle.LiveData;

import com.norvonor.runtime.extension.event.Event;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.manager.DepositTypeAndUrl;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.ArrayList;

public interface BirthdayBonusContract {
    public interface BirthdayBonusPresenter extends IPresenter<BirthdayBonusView> {


        void getBirthdayBonusPlatforms();

        /**
         * The fragment passes the picked date as a yyyy-MM-dd string.
         */
        void setBirthday(String t);

        /**
         * The fragment passes the tapped platform's key first and its current selectedCode second.
         */
        void checkBonusForPlatform(String select, String platformCode);

        void receiveBirthdayBonus(String selectedCode);

        void goToDeposit();

        void getBirthdayBonus();
    }

    public interface BirthdayBonusView extends BaseView {

        void showReceivableBonus(String t, String selectedCode, String selectedName, String key, String amount);

        void observeDepositEvents(LiveData<Event<DepositTypeAndUrl>> depositEvent);

        void showIncompleteData();

        void showGoToDepositState();

        void showPlatformChooser(ArrayList<PlatformBean> platformBeanResponse);

        void showReceiveSuccess(String t, String t1, ReceiveResultResponse receiveResultResponse);

        void showBonusReceived(String t, String t1, String t2, String t3, String t4);

        void showPlatformList();
    }
}
