/*
 * Declares the two coin exchange calls: one loads the initial exchange data, and one submits a
 * conversion carrying a remit string.
 */
package com.mt.jxf.data.model.promocenter.coinexchange;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse;

import io.reactivex.Flowable;

public interface CoinExchangeDataSource {
    Flowable<CoinExchangeInitResponse> getCoinsInitData();

    Flowable<NullData> convertCoins(String remit);
}
