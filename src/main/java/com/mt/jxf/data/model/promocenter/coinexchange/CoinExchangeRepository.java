/*
 * Implements the coin exchange data source as a lazily created singleton. Each call obtains the
 * CoinExchangeService proxy from BaseRepository, invokes one endpoint and composes
 * CommonResponseTransformer. That transformer turns the Flowable of ResponseInfo-wrapped results
 * into a Flowable of the bare payload type the interface promises.
 */
package com.mt.jxf.data.model.promocenter.coinexchange;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse;
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeRequest;

import io.reactivex.Flowable;

public class CoinExchangeRepository extends BaseRepository implements CoinExchangeDataSource {
    /**
     * volatile makes a fully constructed instance visible to other threads after the
     * unsynchronized first null check in getInstance.
     */
    private static volatile CoinExchangeRepository mInstance;

    private CoinExchangeRepository() {
    }

    public static CoinExchangeRepository getInstance() {
        if (mInstance == null) {
            synchronized (CoinExchangeRepository.class) {
                // Second check inside the lock, so two threads that both saw null create only one
                // instance.
                if (mInstance == null) {
                    mInstance = new CoinExchangeRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<NullData> convertCoins(String remit) {
        // The remit string is wrapped in a CoinExchangeRequest, which becomes the requestData form
        // field.
        return obtainApiService(CoinExchangeService.class)
                .convertCoins(new CoinExchangeRequest(remit))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CoinExchangeInitResponse> getCoinsInitData() {
        // No input is needed, so the shared NullData instance fills the required requestData
        // field.
        return obtainApiService(CoinExchangeService.class)
                .getIntegralAndRatio(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }
}
