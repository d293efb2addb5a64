/*
 * Activity registered at the coin-exchange route; its only behaviour is giving BaseActivity the
 * route path of the coin-exchange fragment.
 */
package com.mt.jxf.ui.discovery.promocenter.coinexchange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;

@Route(path = "/promoCenter/coinExchange")
public class CoinExchangeActivity extends BaseActivity {

    @Override
    public String getRouterPath() {
        return "/promoCenter/coinExchangeFragment";
    }
}
