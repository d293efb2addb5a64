/*
 * Couples the coin-exchange view and presenter. The presenter sends one exchange request, and the
 * view receives the balance and ratio, the success result and tip text.
 */
package com.mt.jxf.ui.discovery.promocenter.coinexchange;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface CoinExchangeContract {

    interface CoinExchangeView extends BaseView {
        //初始化界面
        void showExchangeInfo(String integral, String ratio);

        void showExchangeSuccess(String integral,String amount,String integralNum);

        void showTip(String tip);
    }


    interface CoinExchangePresenter extends IPresenter<CoinExchangeView> {
        /**
         * integral is the current balance, price the points the exchange costs, integralNum the
         * entered amount, and ratio the points per unit.
         */
        void exchangeCoins(String integral,String price, String integralNum, String ratio);
    }
}
